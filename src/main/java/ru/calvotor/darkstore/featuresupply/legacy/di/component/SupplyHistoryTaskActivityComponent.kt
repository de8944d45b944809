/*
 * Injection targets for the history-task screen are its activity, the task fragment and the shared
 * loading-failure fragment. SupplyProvider builds this component from a
 * SupplyHistoryTaskActivityModule holding that activity.
 */
package ru.calvotor.darkstore.featuresupply.legacy.di.component

import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyHistoryTaskActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyHistoryTaskFragment

interface SupplyHistoryTaskActivityComponent {
    fun inject(activity: SupplyHistoryTaskActivity)

    fun inject(fragment: SupplyHistoryTaskFragment)

    fun inject(fragment: LoadingFailedFragment)
}
