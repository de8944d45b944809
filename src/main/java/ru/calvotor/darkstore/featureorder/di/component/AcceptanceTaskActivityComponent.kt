/*
 * Declares one inject overload for each class this component can fill with dependencies: the
 * acceptance task activity and four fragments. Which overload a call uses is fixed at compile time
 * by the static type of the argument.
 */
package ru.calvotor.darkstore.featureorder.di.component

import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureorder.presentation.activity.AcceptanceTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.fragment.AcceptanceCrossDockingFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment

interface AcceptanceTaskActivityComponent {
    fun inject(target: AcceptanceCrossDockingFragment)
    fun inject(target: AcceptanceTaskActivity)
    fun inject(target: LoadingFailedFragment)
    fun inject(target: OrderInfoFragment)
    fun inject(target: OrderTaskInfoFragment)
}
