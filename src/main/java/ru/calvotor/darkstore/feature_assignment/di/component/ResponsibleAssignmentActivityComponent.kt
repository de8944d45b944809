/*
 * Dagger subcomponent for the responsible user's assignment screen, obtained through
 * AssignmentProvider.plus with a ResponsibleAssignmentActivityModule; each inject overload fills
 * the @Inject members of the instance passed in.
 */
package ru.calvotor.darkstore.feature_assignment.di.component

import dagger.Subcomponent
import ru.calvotor.darkstore.feature_assignment.di.module.ResponsibleAssignmentActivityModule
import ru.calvotor.darkstore.feature_assignment.presentation.activity.ResponsibleAssignmentActivity
import ru.calvotor.darkstore.feature_assignment.presentation.fragment.ResponsibleAssignmentFragment
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment

@Subcomponent(modules = [ResponsibleAssignmentActivityModule::class])
interface ResponsibleAssignmentActivityComponent {
    fun inject(activity: ResponsibleAssignmentActivity)
    fun inject(fragment: ResponsibleAssignmentFragment)
    fun inject(fragment: LoadingFailedFragment)
}
