/*
 * Declares the injection targets for the admin assignment list screen; AssignmentProvider returns
 * it for an AdminAssignmentListActivityModule, and its overloads inject the activity and both
 * fragments.
 */
package ru.calvotor.darkstore.featureassignment.di.component

import ru.calvotor.darkstore.featureassignment.presentation.activity.AdminAssignmentListActivity
import ru.calvotor.darkstore.featureassignment.presentation.fragment.AdminAssignmentListFragment
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment

interface AdminAssignmentListActivityComponent {
    fun inject(fragment: AdminAssignmentListFragment)
    fun inject(fragment: LoadingFailedFragment)
    fun inject(activity: AdminAssignmentListActivity)
}
