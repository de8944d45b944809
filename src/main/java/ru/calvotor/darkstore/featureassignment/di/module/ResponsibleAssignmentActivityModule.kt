/*
 * Carries the responsible assignment activity into AssignmentProvider.plus to build its component.
 */
package ru.calvotor.darkstore.featureassignment.di.module

import ru.calvotor.darkstore.featureassignment.presentation.activity.ResponsibleAssignmentActivity

data class ResponsibleAssignmentActivityModule(val activity: ResponsibleAssignmentActivity)
