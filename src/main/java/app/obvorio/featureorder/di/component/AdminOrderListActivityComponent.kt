/*
 * Dagger subcomponent that injects the admin order-list activity and its delivery, hub delivery,
 * picking and loading-failed fragments, using bindings from both the activity module and the view
 * model module. It is marked ActivityScope, so every binding with that scope is created once per
 * component instance and shared by all members it injects.
 */
package app.obvorio.featureorder.di.component

import app.obvorio.core_di.scope.ActivityScope
import app.obvorio.featureorder.di.module.AdminOrderListActivityModule
import app.obvorio.featureorder.di.module.AdminOrderListViewModelModule
import app.obvorio.featureorder.presentation.activity.AdminOrderListActivity
import app.obvorio.featureorder.presentation.fragment.AdminOrderListDeliveryFragment
import app.obvorio.featureorder.presentation.fragment.AdminOrderListHubDeliveryFragment
import app.obvorio.featureorder.presentation.fragment.AdminOrderListPickingFragment

import dagger.Subcomponent

import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment

@ActivityScope
@Subcomponent(
    modules = [
        AdminOrderListActivityModule::class,
        AdminOrderListViewModelModule::class
    ]
)
interface AdminOrderListActivityComponent {

    fun inject(activity: AdminOrderListActivity)
    fun inject(fragment: AdminOrderListHubDeliveryFragment)
    fun inject(fragment: AdminOrderListDeliveryFragment)
    fun inject(fragment: AdminOrderListPickingFragment)
    fun inject(fragment: LoadingFailedFragment)
}
