/*
 * Carries the admin assignment activity into AssignmentProvider.plus to build its component.
 */
package ru.calvotor.darkstore.featureassignment.di.module

import ru.calvotor.darkstore.featureassignment.presentation.activity.AdminAssignmentActivity

data class AdminAssignmentActivityModule(val activity: AdminAssignmentActivity)
