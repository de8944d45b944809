/*
 * Declares inject overloads for the delivery task activity and twelve fragments. Seven are
 * delivery-step fragments: addressing, confirmation, finish, courier pack pickup, post-processing,
 * start and type. The other five are the shared order info, task info, edit, cancellation and
 * loading-failure fragments. The argument's static type picks the overload at compile time.
 */
package ru.calvotor.darkstore.featureorder.di.component

import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureorder.presentation.activity.DeliveryTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryAddressingFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryConfirmationFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryFinishFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryPickupCourierPackFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryPostProcessingFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryStartFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryTypeFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderEditFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment

/**
 * Its fragment set overlaps ShippingTaskActivityComponent, which lacks the confirmation, courier
 * pack pickup, type and edit fragments. A fragment reused across tasks needs an overload in every
 * component that injects it.
 */
interface DeliveryTaskActivityComponent {
    fun inject(target: DeliveryAddressingFragment)
    fun inject(target: DeliveryConfirmationFragment)
    fun inject(target: DeliveryFinishFragment)
    fun inject(target: DeliveryPickupCourierPackFragment)
    fun inject(target: DeliveryPostProcessingFragment)
    fun inject(target: DeliveryStartFragment)
    fun inject(target: DeliveryTaskActivity)
    fun inject(target: DeliveryTypeFragment)
    fun inject(target: LoadingFailedFragment)
    fun inject(target: OrderCancellationFragment)
    fun inject(target: OrderEditFragment)
    fun inject(target: OrderInfoFragment)
    fun inject(target: OrderTaskInfoFragment)
}
