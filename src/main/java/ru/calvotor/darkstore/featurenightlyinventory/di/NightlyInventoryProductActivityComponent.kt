/*
 * Dagger subcomponent for the product activity under ActivityScope, combining its activity module
 * with the shared view-model bindings and inheriting every fragment inject method from
 * NightlyInventoryFragmentsInjector.
 */
package ru.calvotor.darkstore.featurenightlyinventory.di

import dagger.Subcomponent
import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featurenightlyinventory.presentation.activity.NightlyInventoryProductActivity

@ActivityScope
@Subcomponent(
    modules = [
        NightlyInventoryProductActivityModule::class,
        NightlyInventoryViewModelModule::class
    ]
)
interface NightlyInventoryProductActivityComponent : NightlyInventoryFragmentsInjector {

    fun inject(activity: NightlyInventoryProductActivity)
}
