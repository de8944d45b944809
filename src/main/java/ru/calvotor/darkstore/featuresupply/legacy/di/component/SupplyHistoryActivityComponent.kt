/*
 * Lists what the supply-history component can inject: its activity, the history list fragment and
 * the shared loading-failure fragment. SupplyProvider builds it from a
 * SupplyHistoryActivityModule.
 */
package ru.calvotor.darkstore.featuresupply.legacy.di.component

import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyHistoryActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyHistoryListFragment

interface SupplyHistoryActivityComponent {
    fun inject(activity: SupplyHistoryActivity)

    fun inject(fragment: SupplyHistoryListFragment)

    fun inject(fragment: LoadingFailedFragment)
}
