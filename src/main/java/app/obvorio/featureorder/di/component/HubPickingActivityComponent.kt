/*
 * Dagger subcomponent, obtained through OrderProvider with a HubPickingActivityModule. It injects
 * the hub picking task activity and its bag, boxing, products and oversized fragments. It also
 * injects the shared order info, task info, edit, cancellation and loading-failed fragments, so
 * all of them draw on one graph built from that module and its parent.
 */
package app.obvorio.featureorder.di.component

import app.obvorio.featureorder.di.module.HubPickingActivityModule
import app.obvorio.featureorder.presentation.activity.HubPickingTaskActivity
import app.obvorio.featureorder.presentation.fragment.HubPickingBagFragment
import app.obvorio.featureorder.presentation.fragment.HubPickingBoxingFragment
import app.obvorio.featureorder.presentation.fragment.OrderCancellationFragment
import app.obvorio.featureorder.presentation.fragment.OrderEditFragment
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment
import app.obvorio.featureorder.presentation.fragment.PickingOversizedFragment
import app.obvorio.featureorder.presentation.fragment.PickingProductsFragment

import dagger.Subcomponent

import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment

/**
 * It has no scope annotation, so its module cannot declare scoped bindings.
 */
@Subcomponent(
    modules = [
        HubPickingActivityModule::class,
    ]
)
interface HubPickingActivityComponent {

    fun inject(activity: HubPickingTaskActivity)
    fun inject(fragment: HubPickingBagFragment)
    fun inject(fragment: HubPickingBoxingFragment)
    fun inject(fragment: OrderInfoFragment)
    fun inject(fragment: OrderCancellationFragment)
    fun inject(fragment: OrderTaskInfoFragment)
    fun inject(fragment: PickingProductsFragment)
    fun inject(fragment: PickingOversizedFragment)
    fun inject(fragment: OrderEditFragment)
    fun inject(fragment: LoadingFailedFragment)
}
