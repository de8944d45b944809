/*
 * Declares what the supplies-list component can inject: the hosting activity and each of its
 * fragments, each through its own inject overload. Instances come from SupplyProvider by adding a
 * SuppliesListActivityModule.
 */
package ru.calvotor.darkstore.featuresupply.legacy.di.component

import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SuppliesListActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyDocumentBarcodeScanFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyDocumentReasonFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyListFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplySearchFragment

interface SuppliesListActivityComponent {
    fun inject(activity: SuppliesListActivity)

    fun inject(fragment: SupplyListFragment)

    /**
     * The shared network loading-failure fragment is injected here too, so it can receive its
     * dependencies inside this screen.
     */
    fun inject(fragment: LoadingFailedFragment)

    fun inject(fragment: SupplySearchFragment)

    fun inject(fragment: SupplyDocumentBarcodeScanFragment)

    fun inject(fragment: SupplyDocumentReasonFragment)
}
