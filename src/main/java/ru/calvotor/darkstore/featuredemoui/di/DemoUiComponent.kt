/*
 * Dagger component for the demo UI feature; it is built from a DiProvider dependency, injects
 * DemoUiActivity and lists no modules of its own.
 */
package ru.calvotor.darkstore.featuredemoui.di

import dagger.Component

import ru.calvotor.darkstore.coredi.provider.DiProvider
import ru.calvotor.darkstore.featuredemoui.presentation.activity.DemoUiActivity

@Component(dependencies = [DiProvider::class])
internal interface DemoUiComponent {

    companion object {
        fun init(diProvider: DiProvider): DemoUiComponent = DaggerDemoUiComponent
            .builder()
            .diProvider(diProvider)
            .build()
    }

    fun inject(target: DemoUiActivity)
}
