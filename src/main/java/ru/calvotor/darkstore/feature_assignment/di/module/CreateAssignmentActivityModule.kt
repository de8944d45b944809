/*
 * Holds the CreateAssignmentActivity passed in when the subcomponent is built; it declares no
 * @Provides methods.
 */
package ru.calvotor.darkstore.feature_assignment.di.module

import dagger.Module
import ru.calvotor.darkstore.feature_assignment.presentation.activity.CreateAssignmentActivity

@Module
class CreateAssignmentActivityModule(val activity: CreateAssignmentActivity){
}
