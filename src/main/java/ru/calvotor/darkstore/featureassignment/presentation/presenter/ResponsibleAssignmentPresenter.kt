/*
 * Shows an assignment task as rows in a list adapter. linkView stores the fragment view as a weak
 * reference. observeTask stores the view model and subscribes to its assignmentTask LiveData. Each
 * emitted task is rebuilt into fields and handed to the adapter with replace. Both view and
 * viewModel are lateinit, so linkView must run before the first emission and before unlinkView.
 */
package ru.calvotor.darkstore.featureassignment.presentation.presenter

import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentTask
import ru.calvotor.darkstore.featureassignment.presentation.adapter.ResponsibleAssignmentAdapter
import ru.calvotor.darkstore.featureassignment.presentation.adapter.ResponsibleAssignmentHeaderValue
import ru.calvotor.darkstore.featureassignment.presentation.adapter.ResponsibleAssignmentInfoValue
import ru.calvotor.darkstore.featureassignment.presentation.adapter.item.ResponsibleAssignmentField
import ru.calvotor.darkstore.featureassignment.presentation.interfaces.ResponsibleAssignmentFragmentView
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.ResponsibleAssignmentViewModel

import java.text.SimpleDateFormat
import javax.inject.Provider

class ResponsibleAssignmentPresenter(
    val analytics: Analytics,
    val fragmentAdapter: ResponsibleAssignmentAdapter,
    val dateFormatter: Provider<SimpleDateFormat>
) {
    /**
     * Reading this before linkView throws. unlinkView clears the referent but keeps the wrapper,
     * so later reads of get() return null instead of throwing.
     */
    lateinit var view: WeakReference<ResponsibleAssignmentFragmentView>
    lateinit var viewModel: ResponsibleAssignmentViewModel

    init {
        Log.d("init presenter")
    }

    /**
     * This always builds exactly two fields in a fixed order. The header carries only the task
     * description. The info field carries the whole task plus the owner-notice string resource id.
     */
    private fun createFragmentFields(assignmentTask: AssignmentTask) =
        buildList<ResponsibleAssignmentField> {
            this += ResponsibleAssignmentField(
                ResponsibleAssignmentField.ResponsibleAssignmentViewType.VIEW_ASSIGNMENT_HEADER,
                ResponsibleAssignmentHeaderValue(assignmentTask.assignmentTaskDescription)
            )

            this += ResponsibleAssignmentField(
                ResponsibleAssignmentField.ResponsibleAssignmentViewType.VIEW_ASSIGNMENT_INFO,
                ResponsibleAssignmentInfoValue(
                    assignmentTask,
                    R.string.assignment_responsible_task_notice_owner
                )
            )
        }


    fun linkView(fragmentView: ResponsibleAssignmentFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    fun observeTask(
        assignmentViewModel: ResponsibleAssignmentViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        viewModel = assignmentViewModel
        viewModel.assignmentTask.observe(lifecycleOwner) { task ->
            Log.dr("ResponsibleAssignmentTask observed")
            // The adapter changes only while the linked view is still reachable. Emissions after
            // unlinkView or garbage collection are dropped, but the LiveData observer stays
            // registered until lifecycleOwner is destroyed.
            if (view.get() != null) {
                fragmentAdapter.replace(createFragmentFields(task))
            }
        }
    }

    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        view.clear()
    }
}
