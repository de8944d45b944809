/*
 * Declares inject overloads for the package unpack task activity and six fragments. They are the
 * unpack, pickup unpack and cell-binding fragments, plus the shared order info, task info and
 * loading-failure fragments.
 */
package ru.calvotor.darkstore.featureorder.di.component

import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureorder.presentation.activity.PackageUnpackTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PackageUnpackBindCellFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PackageUnpackFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickupPackageUnpackFragment

/**
 * PackageUnpackBindCellFragment is also listed in UnpackTaskActivityComponent, so it has an inject
 * overload in both components.
 */
interface PackageUnpackTaskActivityComponent {
    fun inject(target: LoadingFailedFragment)
    fun inject(target: OrderInfoFragment)
    fun inject(target: OrderTaskInfoFragment)
    fun inject(target: PackageUnpackBindCellFragment)
    fun inject(target: PackageUnpackFragment)
    fun inject(target: PickupPackageUnpackFragment)
    fun inject(target: PackageUnpackTaskActivity)
}
