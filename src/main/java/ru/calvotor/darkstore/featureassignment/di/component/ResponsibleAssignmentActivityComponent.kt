/*
 * Declares the injection targets for the responsible-user assignment screen; AssignmentProvider
 * returns it for a ResponsibleAssignmentActivityModule holding that activity.
 */
package ru.calvotor.darkstore.featureassignment.di.component

import ru.calvotor.darkstore.featureassignment.presentation.activity.ResponsibleAssignmentActivity
import ru.calvotor.darkstore.featureassignment.presentation.fragment.ResponsibleAssignmentFragment
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment

interface ResponsibleAssignmentActivityComponent {
    fun inject(activity: ResponsibleAssignmentActivity)
    fun inject(fragment: ResponsibleAssignmentFragment)
    fun inject(fragment: LoadingFailedFragment)
}
