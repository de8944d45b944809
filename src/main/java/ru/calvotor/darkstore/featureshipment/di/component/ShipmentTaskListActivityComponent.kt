/*
 * Lists the classes injected while ShipmentTaskListActivity is shown: the activity plus three
 * fragments, two of which (ShipmentInfoFragment, LoadingFailedFragment)
 * ShipmentTaskActivityComponent also injects.
 */
package ru.calvotor.darkstore.featureshipment.di.component

import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureshipment.presentation.activity.ShipmentTaskListActivity
import ru.calvotor.darkstore.featureshipment.presentation.fragment.ShipmentInfoFragment
import ru.calvotor.darkstore.featureshipment.presentation.fragment.ShipmentTaskListFragment

/**
 * Matches the scope of ShipmentListDataState's provider, giving one instance per component.
 */
@ActivityScope
interface ShipmentTaskListActivityComponent {

    fun inject(activity: ShipmentTaskListActivity)
    fun inject(fragment: ShipmentTaskListFragment)
    fun inject(fragment: ShipmentInfoFragment)
    fun inject(fragment: LoadingFailedFragment)

}
