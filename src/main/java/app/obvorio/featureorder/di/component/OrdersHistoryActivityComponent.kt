/*
 * Dagger subcomponent that injects the orders history activity and its delivery and hub delivery
 * history fragments. It also injects the order info, task info and loading-failed fragments.
 * Bindings come from both the history activity module and the history view model module.
 */
package app.obvorio.featureorder.di.component

import app.obvorio.core_di.scope.ActivityScope
import app.obvorio.featureorder.di.module.OrdersHistoryActivityModule
import app.obvorio.featureorder.di.module.OrdersHistoryViewModelModule
import app.obvorio.featureorder.presentation.activity.HistoryOrdersActivity
import app.obvorio.featureorder.presentation.fragment.HistoryOrderListDeliveryFragment
import app.obvorio.featureorder.presentation.fragment.HistoryOrderListHubDeliveryFragment
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment

import dagger.Subcomponent

import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment

/**
 * ActivityScope makes each binding with that scope a single instance per component, shared by the
 * activity and every fragment injected through it.
 */
@ActivityScope
@Subcomponent(
    modules = [
        OrdersHistoryActivityModule::class,
        OrdersHistoryViewModelModule::class
    ]
)
interface OrdersHistoryActivityComponent {

    fun inject(activity: HistoryOrdersActivity)
    fun inject(fragment: HistoryOrderListDeliveryFragment)
    fun inject(fragment: HistoryOrderListHubDeliveryFragment)
    fun inject(fragment: OrderInfoFragment)
    fun inject(fragment: OrderTaskInfoFragment)
    fun inject(fragment: LoadingFailedFragment)
}
