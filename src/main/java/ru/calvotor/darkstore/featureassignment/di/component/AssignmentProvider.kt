/*
 * Acts as the entry point for the assignment feature's screens: each plus overload takes a
 * per-screen module and returns the matching component, so callers write provider + module to get
 * an injector.
 */
package ru.calvotor.darkstore.featureassignment.di.component

import ru.calvotor.darkstore.coredi.provider.FeatureProvider
import ru.calvotor.darkstore.featureassignment.di.module.AdminAssignmentActivityModule
import ru.calvotor.darkstore.featureassignment.di.module.AdminAssignmentListActivityModule
import ru.calvotor.darkstore.featureassignment.di.module.CreateAssignmentActivityModule
import ru.calvotor.darkstore.featureassignment.di.module.ResponsibleAssignmentActivityModule

interface AssignmentProvider : FeatureProvider {
    /**
     * Only this overload takes a module with no activity field; the other three modules carry
     * their activity.
     */
    operator fun plus(module: AdminAssignmentListActivityModule): AdminAssignmentListActivityComponent
    operator fun plus(module: AdminAssignmentActivityModule): AdminAssignmentActivityComponent
    operator fun plus(module: CreateAssignmentActivityModule): CreateAssignmentActivityComponent
    operator fun plus(module: ResponsibleAssignmentActivityModule): ResponsibleAssignmentActivityComponent
}
