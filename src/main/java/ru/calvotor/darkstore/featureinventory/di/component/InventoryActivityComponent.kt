/*
 * Defines the activity-scoped Dagger component that builds its graph from InventoryActivityModule
 * and injects the inventory activity and the fragments it hosts, including fragments from the
 * network and product features. Because the component carries @ActivityScope, bindings marked with
 * that scope, such as the module's InventoryDataState, are created once per component instance, so
 * every target injected through the same instance shares them.
 */
package ru.calvotor.darkstore.featureinventory.di.component

import dagger.Component
import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featureinventory.di.module.InventoryActivityModule
import ru.calvotor.darkstore.featureinventory.presentation.activity.InventoryActivity
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryDiscrepancyFragment
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryInfoFragment
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryProductPartsRecordFragment
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventorySpecificProductRecordFragment
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryTaskFragment
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductWeightManualEditFragment

@ActivityScope
@[Component(modules = [InventoryActivityModule::class])]
interface InventoryActivityComponent {

    fun inject(target: InventoryActivity)

    fun inject(target: InventoryInfoFragment)
    fun inject(target: InventoryTaskFragment)
    fun inject(target: InventoryDiscrepancyFragment)
    /**
     * Fragments from other features are injected here too, so each dependency they declare must be
     * resolvable from this component's modules.
     */
    fun inject(target: LoadingFailedFragment)
    fun inject(target: InventorySpecificProductRecordFragment)
    fun inject(target: InventoryProductPartsRecordFragment)
    fun inject(target: ProductSearchFragment)
    fun inject(target: ProductWeightManualEditFragment)
}
