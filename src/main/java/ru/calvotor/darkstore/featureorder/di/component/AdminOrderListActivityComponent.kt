/*
 * Declares inject overloads for the admin order list activity, its acceptance, delivery, hub
 * delivery and picking list fragments, and the shared loading-failure fragment. A caller passes
 * itself, and the overload for its static type is chosen.
 */
package ru.calvotor.darkstore.featureorder.di.component

import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureorder.presentation.activity.AdminOrderListActivity
import ru.calvotor.darkstore.featureorder.presentation.fragment.AdminOrderListAcceptanceFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.AdminOrderListDeliveryFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.AdminOrderListHubDeliveryFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.AdminOrderListPickingFragment

/**
 * Annotated with ActivityScope, as are the OrdersHistory, PickingList and SelfPickupList
 * components. The other components in this package carry no scope annotation.
 */
@ActivityScope
interface AdminOrderListActivityComponent {
    fun inject(target: AdminOrderListActivity)
    fun inject(target: AdminOrderListAcceptanceFragment)
    fun inject(target: AdminOrderListDeliveryFragment)
    fun inject(target: AdminOrderListHubDeliveryFragment)
    fun inject(target: AdminOrderListPickingFragment)
    fun inject(target: LoadingFailedFragment)
}
