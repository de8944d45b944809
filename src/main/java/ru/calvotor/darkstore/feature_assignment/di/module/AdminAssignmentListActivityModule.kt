/*
 * Empty Dagger module whose type alone selects the list subcomponent's plus overload.
 */
package ru.calvotor.darkstore.feature_assignment.di.module

import dagger.Module

@Module
class AdminAssignmentListActivityModule {
}
