/*
 * Parent-side contract for building the assignment feature's subcomponents: a component that
 * implements it acts as a Dagger factory, so `provider + SomeModule(activity)` returns the
 * matching subcomponent.
 */
package ru.calvotor.darkstore.feature_assignment.di.component

import app.obvorio.core_di.provider.FeatureProvider
import ru.calvotor.darkstore.feature_assignment.di.module.AdminAssignmentActivityModule
import ru.calvotor.darkstore.feature_assignment.di.module.AdminAssignmentListActivityModule
import ru.calvotor.darkstore.feature_assignment.di.module.CreateAssignmentActivityModule
import ru.calvotor.darkstore.feature_assignment.di.module.ResponsibleAssignmentActivityModule

interface AssignmentProvider: FeatureProvider {
    /**
     * The module's type picks the overload, and Dagger builds a new subcomponent each time one of
     * these is called, so each caller should keep the result it gets instead of calling again for
     * every injection.
     */
    operator fun plus(module: AdminAssignmentActivityModule): AdminAssignmentActivityComponent
    operator fun plus(module: AdminAssignmentListActivityModule): AdminAssignmentListActivityComponent
    operator fun plus(module: ResponsibleAssignmentActivityModule): ResponsibleAssignmentActivityComponent
    operator fun plus(module: CreateAssignmentActivityModule): CreateAssignmentActivityComponent
}
