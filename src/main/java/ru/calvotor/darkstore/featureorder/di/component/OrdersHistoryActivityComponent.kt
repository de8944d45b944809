/*
 * Declares inject overloads for the history orders activity, its delivery and hub delivery history
 * list fragments, and the shared order info, task info and loading-failure fragments.
 */
package ru.calvotor.darkstore.featureorder.di.component

import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureorder.presentation.activity.HistoryOrdersActivity
import ru.calvotor.darkstore.featureorder.presentation.fragment.HistoryOrderListDeliveryFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.HistoryOrderListHubDeliveryFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment

/**
 * Annotated with ActivityScope. The activity class is HistoryOrdersActivity, while this interface
 * and its module, OrdersHistoryActivityModule, use the OrdersHistory name.
 */
@ActivityScope
interface OrdersHistoryActivityComponent {
    fun inject(target: HistoryOrdersActivity)
    fun inject(target: HistoryOrderListDeliveryFragment)
    fun inject(target: HistoryOrderListHubDeliveryFragment)
    fun inject(target: LoadingFailedFragment)
    fun inject(target: OrderInfoFragment)
    fun inject(target: OrderTaskInfoFragment)
}
