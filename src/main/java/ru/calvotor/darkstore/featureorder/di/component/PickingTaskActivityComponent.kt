/*
 * Declares inject overloads for the picking task activity and eleven fragments. Six are
 * picking-step fragments: boxing, cross-docking, oversized, packing, products and skip-mark
 * reasons. The other five are the shared order info, task info, edit, cancellation and
 * loading-failure fragments.
 */
package ru.calvotor.darkstore.featureorder.di.component

import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureorder.presentation.activity.PickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderEditFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingBoxingFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingCrossDockingFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingOversizedFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingPackingFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingProductsFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingSkipMarkReasonsFragment

/**
 * Holds the widest set of picking-step fragments in the package. The three it shares with
 * HubPickingActivityComponent need overloads in both.
 */
interface PickingTaskActivityComponent {
    fun inject(target: PickingBoxingFragment)
    fun inject(target: PickingCrossDockingFragment)
    fun inject(target: PickingOversizedFragment)
    fun inject(target: PickingPackingFragment)
    fun inject(target: PickingProductsFragment)
    fun inject(target: PickingSkipMarkReasonsFragment)
    /**
     * The activity overload sits among the fragment overloads rather than first; the order of
     * overloads has no effect on which one a call resolves to.
     */
    fun inject(target: PickingTaskActivity)
    fun inject(target: LoadingFailedFragment)
    fun inject(target: OrderCancellationFragment)
    fun inject(target: OrderEditFragment)
    fun inject(target: OrderInfoFragment)
    fun inject(target: OrderTaskInfoFragment)
}
