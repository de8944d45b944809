/*
 * Holds the AdminAssignmentActivity passed in when the subcomponent is built; it declares no
 * @Provides methods.
 */
package ru.calvotor.darkstore.feature_assignment.di.module

import dagger.Module
import ru.calvotor.darkstore.feature_assignment.presentation.activity.AdminAssignmentActivity

@Module
class AdminAssignmentActivityModule(val activity: AdminAssignmentActivity) {
}
