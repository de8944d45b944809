/*
 * Dagger subcomponent for creating an assignment, obtained through AssignmentProvider.plus with a
 * CreateAssignmentActivityModule.
 */
package ru.calvotor.darkstore.feature_assignment.di.component

import dagger.Subcomponent
import ru.calvotor.darkstore.feature_assignment.di.module.CreateAssignmentActivityModule
import ru.calvotor.darkstore.feature_assignment.presentation.activity.CreateAssignmentActivity
import ru.calvotor.darkstore.feature_assignment.presentation.fragment.CreateAssignmentChooseResponsibleFragment
import ru.calvotor.darkstore.feature_assignment.presentation.fragment.CreateAssignmentTaskTypeFragment
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment

@Subcomponent(modules = [CreateAssignmentActivityModule::class])
interface CreateAssignmentActivityComponent {
    /**
     * The activity and both step fragments (choosing the task type and choosing the responsible
     * person) are injected from this one graph.
     */
    fun inject(activity: CreateAssignmentActivity)
    fun inject(fragment: CreateAssignmentTaskTypeFragment)
    fun inject(fragment: CreateAssignmentChooseResponsibleFragment)
    /**
     * This overload lets the shared LoadingFailedFragment be injected from this screen's graph.
     */
    fun inject(fragment: LoadingFailedFragment)
}
