/*
 * Dagger subcomponent, obtained through OrderProvider with a DeliveryTaskActivityModule. It
 * injects the delivery task activity and its start, type, addressing, confirmation, cash payment,
 * finish and post-processing fragments. It also injects the order info, task info, edit,
 * cancellation and loading-failed fragments, which other task components inject as well.
 */
package app.obvorio.featureorder.di.component

import app.obvorio.featureorder.di.module.DeliveryTaskActivityModule
import app.obvorio.featureorder.presentation.activity.DeliveryTaskActivity
import app.obvorio.featureorder.presentation.fragment.DeliveryAddressingFragment
import app.obvorio.featureorder.presentation.fragment.DeliveryCashPaymentFragment
import app.obvorio.featureorder.presentation.fragment.DeliveryConfirmationFragment
import app.obvorio.featureorder.presentation.fragment.DeliveryFinishFragment
import app.obvorio.featureorder.presentation.fragment.DeliveryPostProcessingFragment
import app.obvorio.featureorder.presentation.fragment.DeliveryStartFragment
import app.obvorio.featureorder.presentation.fragment.DeliveryTypeFragment
import app.obvorio.featureorder.presentation.fragment.OrderCancellationFragment
import app.obvorio.featureorder.presentation.fragment.OrderEditFragment
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment

import dagger.Subcomponent

import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment

/**
 * It has no scope annotation, so its module cannot declare scoped bindings.
 */
@Subcomponent(
    modules = [
        DeliveryTaskActivityModule::class,
    ]
)
interface DeliveryTaskActivityComponent {

    /**
     * The same fragment classes also appear in the admin and hub picking components. Which graph
     * fills them depends on which component's inject the caller uses.
     */
    fun inject(fragment: OrderInfoFragment)
    fun inject(fragment: OrderTaskInfoFragment)
    fun inject(fragment: DeliveryStartFragment)
    fun inject(fragment: OrderCancellationFragment)
    fun inject(fragment: DeliveryAddressingFragment)
    fun inject(fragment: DeliveryConfirmationFragment)
    fun inject(fragment: OrderEditFragment)
    fun inject(fragment: DeliveryFinishFragment)
    fun inject(fragment: DeliveryPostProcessingFragment)
    /**
     * Dagger picks the overload by parameter type, so the activity's position among the fragment
     * overloads has no effect.
     */
    fun inject(activity: DeliveryTaskActivity)
    fun inject(fragment: DeliveryCashPaymentFragment)
    fun inject(fragment: DeliveryTypeFragment)
    fun inject(fragment: LoadingFailedFragment)
}
