/*
 * Declares inject overloads for the unpack task activity and six fragments. They are the boxing,
 * products and cell-binding fragments, plus the shared order info, task info and loading-failure
 * fragments.
 */
package ru.calvotor.darkstore.featureorder.di.component

import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureorder.presentation.activity.UnpackTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PackageUnpackBindCellFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.UnpackBoxingFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.UnpackProductsFragment

/**
 * Like PackageUnpackTaskActivityComponent, it has no overload for the cancellation or edit
 * fragment, so those fragments cannot be injected through it.
 */
interface UnpackTaskActivityComponent {
    fun inject(target: LoadingFailedFragment)
    fun inject(target: OrderInfoFragment)
    fun inject(target: OrderTaskInfoFragment)
    fun inject(target: PackageUnpackBindCellFragment)
    fun inject(target: UnpackBoxingFragment)
    fun inject(target: UnpackProductsFragment)
    fun inject(target: UnpackTaskActivity)
}
