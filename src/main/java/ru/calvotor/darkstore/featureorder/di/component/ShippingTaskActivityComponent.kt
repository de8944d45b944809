/*
 * Declares inject overloads for the shipping task activity and eight fragments. Four are
 * delivery-step fragments: addressing, finish, post-processing and start. The other four are the
 * shared order info, task info, cancellation and loading-failure fragments.
 */
package ru.calvotor.darkstore.featureorder.di.component

import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureorder.presentation.activity.ShippingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryAddressingFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryFinishFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryPostProcessingFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryStartFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment

/**
 * Declares no shipping-specific fragment types; every fragment listed here also has an overload in
 * DeliveryTaskActivityComponent.
 */
interface ShippingTaskActivityComponent {
    fun inject(target: DeliveryAddressingFragment)
    fun inject(target: DeliveryFinishFragment)
    fun inject(target: DeliveryPostProcessingFragment)
    fun inject(target: DeliveryStartFragment)
    fun inject(target: LoadingFailedFragment)
    fun inject(target: OrderCancellationFragment)
    fun inject(target: OrderInfoFragment)
    fun inject(target: OrderTaskInfoFragment)
    fun inject(target: ShippingTaskActivity)
}
