/*
 * Carries the create-assignment activity into AssignmentProvider.plus to build its component.
 */
package ru.calvotor.darkstore.featureassignment.di.module

import ru.calvotor.darkstore.featureassignment.presentation.activity.CreateAssignmentActivity

data class CreateAssignmentActivityModule(val activity: CreateAssignmentActivity)
