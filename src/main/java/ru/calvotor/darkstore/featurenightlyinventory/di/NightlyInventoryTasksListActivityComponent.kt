/*
 * Dagger subcomponent for the task list activity under ActivityScope, created from
 * NightlyInventoryTasksActivityModule together with the shared view-model bindings, and able to
 * inject the listed fragments.
 */
package ru.calvotor.darkstore.featurenightlyinventory.di

import dagger.Subcomponent
import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featurenightlyinventory.presentation.activity.NightlyInventoryTasksListActivity

@ActivityScope
@Subcomponent(
    modules = [
        NightlyInventoryTasksActivityModule::class,
        NightlyInventoryViewModelModule::class
    ]
)
interface NightlyInventoryTasksListActivityComponent : NightlyInventoryFragmentsInjector {

    fun inject(activity: NightlyInventoryTasksListActivity)
}
