/*
 * Injects the create-assignment flow: the activity, its choose-responsible, task-type and
 * task-duration step fragments, and the shared loading-failure fragment; AssignmentProvider
 * returns it for a CreateAssignmentActivityModule.
 */
package ru.calvotor.darkstore.featureassignment.di.component

import ru.calvotor.darkstore.featureassignment.presentation.activity.CreateAssignmentActivity
import ru.calvotor.darkstore.featureassignment.presentation.fragment.CreateAssignmentChooseResponsibleFragment
import ru.calvotor.darkstore.featureassignment.presentation.fragment.CreateAssignmentTaskDurationFragment
import ru.calvotor.darkstore.featureassignment.presentation.fragment.CreateAssignmentTaskTypeFragment
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment

interface CreateAssignmentActivityComponent {
    fun inject(activity: CreateAssignmentActivity)
    fun inject(fragment: CreateAssignmentChooseResponsibleFragment)
    fun inject(fragment: CreateAssignmentTaskTypeFragment)
    fun inject(fragment: CreateAssignmentTaskDurationFragment)
    /**
     * LoadingFailedFragment also has an inject overload in every other assignment component, so
     * each screen's graph can fill it.
     */
    fun inject(fragment: LoadingFailedFragment)
}
