/*
 * Declares inject overloads for the self-pickup task activity, its self-pickup fragment,
 * DeliveryPostProcessingFragment, and the shared order info, task info, edit, cancellation and
 * loading-failure fragments.
 */
package ru.calvotor.darkstore.featureorder.di.component

import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureorder.presentation.activity.SelfPickupTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryPostProcessingFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderEditFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.SelfPickupFragment

interface SelfPickupTaskActivityComponent {
    /**
     * DeliveryPostProcessingFragment is injected here as well as through the delivery and shipping
     * task components, so it needs an overload in all three.
     */
    fun inject(target: DeliveryPostProcessingFragment)
    fun inject(target: LoadingFailedFragment)
    fun inject(target: OrderCancellationFragment)
    fun inject(target: OrderEditFragment)
    fun inject(target: OrderInfoFragment)
    fun inject(target: OrderTaskInfoFragment)
    fun inject(target: SelfPickupFragment)
    fun inject(target: SelfPickupTaskActivity)
}
