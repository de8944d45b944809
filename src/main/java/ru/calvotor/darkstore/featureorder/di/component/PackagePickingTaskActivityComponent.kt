/*
 * Declares inject overloads for the package picking task activity, its package picking fragment,
 * and the shared order info, task info, cancellation and loading-failure fragments.
 */
package ru.calvotor.darkstore.featureorder.di.component

import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureorder.presentation.activity.PackagePickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PackagePickingFragment

/**
 * Has no OrderEditFragment overload, so that fragment cannot be injected through this component.
 */
interface PackagePickingTaskActivityComponent {
    fun inject(target: LoadingFailedFragment)
    fun inject(target: OrderCancellationFragment)
    fun inject(target: OrderInfoFragment)
    fun inject(target: OrderTaskInfoFragment)
    fun inject(target: PackagePickingFragment)
    fun inject(target: PackagePickingTaskActivity)
}
