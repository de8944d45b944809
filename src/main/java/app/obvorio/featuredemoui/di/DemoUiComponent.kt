/*
 * Dagger component for the demo screen, built from the app-wide DiProvider dependency plus
 * PresentationModule.
 */
package app.obvorio.featuredemoui.di

import app.obvorio.core_di.provider.DiProvider
import app.obvorio.featuredemoui.presentation.activity.DemoUiActivity
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        PresentationModule::class
    ],
    dependencies = [
        DiProvider::class
    ]
)
interface DemoUiComponent {
    fun inject(activity: DemoUiActivity)

    companion object {
        // Builds a new component on every call, so @Singleton objects live only as long as that
        // one instance.
        fun init(diProvider: DiProvider): DemoUiComponent {
            return DaggerDemoUiComponent
                .builder()
                .diProvider(diProvider)
                .build()
        }
    }
}
