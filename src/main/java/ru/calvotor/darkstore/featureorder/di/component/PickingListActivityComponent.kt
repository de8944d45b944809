/*
 * Declares inject overloads for the picking list activity, its picking, hub picking and acceptance
 * list fragments, and the loading-failure fragment.
 */
package ru.calvotor.darkstore.featureorder.di.component

import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureorder.presentation.activity.PickingListActivity
import ru.calvotor.darkstore.featureorder.presentation.fragment.AcceptanceListFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.HubPickingListFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingListFragment

/**
 * Annotated with ActivityScope. PickingListFragment also appears in DeliveryListActivityComponent,
 * which carries no scope annotation.
 */
@ActivityScope
interface PickingListActivityComponent {
    fun inject(target: LoadingFailedFragment)
    fun inject(target: PickingListActivity)
    fun inject(target: PickingListFragment)
    fun inject(target: HubPickingListFragment)
    fun inject(target: AcceptanceListFragment)
}
