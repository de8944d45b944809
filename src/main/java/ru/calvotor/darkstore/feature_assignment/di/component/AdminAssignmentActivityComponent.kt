/*
 * Dagger subcomponent for the admin assignment screen, obtained through AssignmentProvider.plus
 * with an AdminAssignmentActivityModule; each inject overload fills the @Inject members of the
 * instance passed in.
 */
package ru.calvotor.darkstore.feature_assignment.di.component

import dagger.Subcomponent
import ru.calvotor.darkstore.feature_assignment.di.module.AdminAssignmentActivityModule
import ru.calvotor.darkstore.feature_assignment.presentation.activity.AdminAssignmentActivity
import ru.calvotor.darkstore.feature_assignment.presentation.fragment.AdminAssignmentFragment
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment

@Subcomponent(modules = [AdminAssignmentActivityModule::class])
interface AdminAssignmentActivityComponent {
    fun inject(activity: AdminAssignmentActivity)
    fun inject(fragment: AdminAssignmentFragment)
    /**
     * LoadingFailedFragment belongs to the network feature, so this overload lets it be injected
     * from this screen's graph.
     */
    fun inject(fragment: LoadingFailedFragment)
}
