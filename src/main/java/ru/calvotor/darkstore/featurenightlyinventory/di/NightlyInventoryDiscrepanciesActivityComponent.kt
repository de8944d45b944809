/*
 * Dagger subcomponent for a discrepancies activity, built under ActivityScope from its activity
 * module plus the shared view-model bindings; by extending NightlyInventoryFragmentsInjector it
 * also injects the listed fragments.
 */
package ru.calvotor.darkstore.featurenightlyinventory.di

import dagger.Subcomponent
import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featurenightlyinventory.presentation.activity.NightlyInventoryDiscrepanciesActivity

@ActivityScope
@Subcomponent(
    modules = [
        NightlyInventoryDiscrepanciesActivityModule::class,
        NightlyInventoryViewModelModule::class
    ]
)
interface NightlyInventoryDiscrepanciesActivityComponent : NightlyInventoryFragmentsInjector {

    fun inject(activity: NightlyInventoryDiscrepanciesActivity)
}
