/*
 * Declares inject overloads for the hub picking task activity and ten fragments. They are the hub
 * bag and hub boxing fragments, the oversized, products and skip-mark-reason picking fragments,
 * and the shared order info, task info, edit, cancellation and loading-failure fragments.
 */
package ru.calvotor.darkstore.featureorder.di.component

import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureorder.presentation.activity.HubPickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.fragment.HubPickingBagFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.HubPickingBoxingFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderEditFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingOversizedFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingProductsFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingSkipMarkReasonsFragment

/**
 * Shares PickingOversizedFragment, PickingProductsFragment and PickingSkipMarkReasonsFragment with
 * PickingTaskActivityComponent. In place of that component's boxing, cross-docking and packing
 * fragments, it has the two hub fragments.
 */
interface HubPickingActivityComponent {
    fun inject(target: HubPickingBagFragment)
    fun inject(target: HubPickingBoxingFragment)
    fun inject(target: HubPickingTaskActivity)
    fun inject(target: LoadingFailedFragment)
    fun inject(target: OrderCancellationFragment)
    fun inject(target: OrderEditFragment)
    fun inject(target: OrderInfoFragment)
    fun inject(target: OrderTaskInfoFragment)
    fun inject(target: PickingOversizedFragment)
    fun inject(target: PickingProductsFragment)
    fun inject(target: PickingSkipMarkReasonsFragment)
}
