/*
 * Declares the activity-scoped injection entry points for the roll cage list screen. They cover
 * the list activity, its list, root task info and history fragments, and the loading failure
 * fragment. SupplyRollCageProvider builds it from RollCageActivityListModule.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.di

import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageListActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageListFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RootRollCageTaskInfoFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.accounting.RollCageHistoryFragment

/**
 * Carries the same scope annotation as the provider method in RollCageActivityListModule.
 */
@ActivityScope
interface RollCageActivityListComponent {

    fun inject(fragment: LoadingFailedFragment)

    fun inject(activity: RollCageListActivity)

    fun inject(fragment: RollCageListFragment)

    fun inject(fragment: RootRollCageTaskInfoFragment)

    fun inject(fragment: RollCageHistoryFragment)

}
