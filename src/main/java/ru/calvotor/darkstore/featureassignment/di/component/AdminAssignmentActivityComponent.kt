/*
 * Declares the injection targets for the admin assignment screen: the activity, its main fragment
 * and the shared loading-failure fragment each get an inject overload.
 */
package ru.calvotor.darkstore.featureassignment.di.component

import ru.calvotor.darkstore.featureassignment.presentation.activity.AdminAssignmentActivity
import ru.calvotor.darkstore.featureassignment.presentation.fragment.AdminAssignmentFragment
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment

interface AdminAssignmentActivityComponent {
    fun inject(fragment: AdminAssignmentFragment)
    fun inject(fragment: LoadingFailedFragment)
    fun inject(activity: AdminAssignmentActivity)
}
