/*
 * Declares inject overloads for the admin task activity and five fragments: order info, task info,
 * edit, cancellation and loading failure.
 */
package ru.calvotor.darkstore.featureorder.di.component

import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureorder.presentation.activity.AdminTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderEditFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment

/**
 * Unlike AcceptanceTaskActivityComponent, it lists OrderEditFragment and
 * OrderCancellationFragment, so those two fragments can be injected through this interface but not
 * through that one.
 */
interface AdminTaskActivityComponent {
    fun inject(target: AdminTaskActivity)
    fun inject(target: LoadingFailedFragment)
    fun inject(target: OrderCancellationFragment)
    fun inject(target: OrderEditFragment)
    fun inject(target: OrderInfoFragment)
    fun inject(target: OrderTaskInfoFragment)
}
