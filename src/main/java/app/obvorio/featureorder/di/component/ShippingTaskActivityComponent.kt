/*
 * Dagger subcomponent for the shipping task screen, created with a ShippingTaskActivityModule. Its
 * inject overloads cover the activity, the order and task info fragments, the four delivery step
 * fragments and the loading-failed fragment. Each overload draws bindings from this subcomponent
 * and its parent.
 */
package app.obvorio.featureorder.di.component

import app.obvorio.featureorder.di.module.ShippingTaskActivityModule
import app.obvorio.featureorder.presentation.activity.ShippingTaskActivity
import app.obvorio.featureorder.presentation.fragment.DeliveryAddressingFragment
import app.obvorio.featureorder.presentation.fragment.DeliveryFinishFragment
import app.obvorio.featureorder.presentation.fragment.DeliveryPostProcessingFragment
import app.obvorio.featureorder.presentation.fragment.DeliveryStartFragment
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment
import dagger.Subcomponent
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment

@Subcomponent(modules = [ShippingTaskActivityModule::class])
interface ShippingTaskActivityComponent {
    fun inject(activity: ShippingTaskActivity)
    fun inject(fragment: OrderInfoFragment)
    fun inject(fragment: OrderTaskInfoFragment)
    /**
     * Each delivery step fragment needs its own overload, because Dagger looks up the
     * members-injection method by exact parameter type.
     */
    fun inject(fragment: DeliveryStartFragment)
    fun inject(fragment: DeliveryAddressingFragment)
    fun inject(fragment: DeliveryPostProcessingFragment)
    fun inject(fragment: DeliveryFinishFragment)
    fun inject(fragment: LoadingFailedFragment)
}
