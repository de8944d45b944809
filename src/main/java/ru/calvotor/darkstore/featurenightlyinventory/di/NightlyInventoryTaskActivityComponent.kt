/*
 * Dagger subcomponent for the single-task activity under ActivityScope, joining its activity
 * module with the shared view models and inheriting all fragment inject methods.
 */
package ru.calvotor.darkstore.featurenightlyinventory.di

import dagger.Subcomponent
import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featurenightlyinventory.presentation.activity.NightlyInventoryTaskActivity

@ActivityScope
@Subcomponent(
    modules = [
        NightlyInventoryTaskActivityModule::class,
        NightlyInventoryViewModelModule::class
    ]
)
interface NightlyInventoryTaskActivityComponent : NightlyInventoryFragmentsInjector {

    fun inject(activity: NightlyInventoryTaskActivity)
}
