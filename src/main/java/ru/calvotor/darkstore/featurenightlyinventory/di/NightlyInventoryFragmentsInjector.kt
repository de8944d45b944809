/*
 * Declares the fragment inject methods that the discrepancies, product, task and task list
 * activity components all inherit, so whichever of them is active can fill any of these fragments
 * from its own graph.
 */
package ru.calvotor.darkstore.featurenightlyinventory.di

import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryDiscrepanciesFragment
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryNotInventoriedFragment
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryScanProductFragment
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventorySecondPassRecountedTabFragment
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventorySecondPassTabsFragment
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventorySecondPassToRecountTabFragment
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryTasksListFragment
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment

/**
 * Dagger picks the overload by the argument's static type and injects members of that declared
 * class and its supertypes, so a fragment must be passed as its own type to get its fields filled.
 */
interface NightlyInventoryFragmentsInjector {

    fun inject(fragment: NightlyInventoryTasksListFragment)

    fun inject(fragment: NightlyInventoryScanProductFragment)

    /**
     * ProductSearchFragment comes from the products feature, yet it is injected here with the
     * nightly inventory activity's bindings.
     */
    fun inject(fragment: ProductSearchFragment)

    fun inject(fragment: NightlyInventoryDiscrepanciesFragment)

    fun inject(fragment: NightlyInventoryNotInventoriedFragment)

    fun inject(fragment: NightlyInventorySecondPassTabsFragment)

    fun inject(fragment: NightlyInventorySecondPassToRecountTabFragment)

    fun inject(fragment: NightlyInventorySecondPassRecountedTabFragment)

    /**
     * LoadingFailedFragment belongs to the network feature and likewise draws its dependencies
     * from whichever activity component supplies this injector.
     */
    fun inject(fragment: LoadingFailedFragment)
}
