/*
 * Dagger subcomponent for the admin assignment list screen, obtained through
 * AssignmentProvider.plus with an AdminAssignmentListActivityModule; each inject overload fills
 * the @Inject members of the instance passed in.
 */
package ru.calvotor.darkstore.feature_assignment.di.component

import dagger.Subcomponent
import ru.calvotor.darkstore.feature_assignment.di.module.AdminAssignmentListActivityModule
import ru.calvotor.darkstore.feature_assignment.presentation.activity.AdminAssignmentListActivity
import ru.calvotor.darkstore.feature_assignment.presentation.fragment.AdminAssignmentListFragment
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment

@Subcomponent(modules = [AdminAssignmentListActivityModule::class])
interface AdminAssignmentListActivityComponent {
    fun inject(activity: AdminAssignmentListActivity)
    fun inject(fragment: AdminAssignmentListFragment)
    /**
     * This overload lets the shared LoadingFailedFragment be injected from this screen's graph.
     */
    fun inject(fragment: LoadingFailedFragment)
}
