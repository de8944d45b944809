/*
 * Builds the rows of the task-choosing screen from the action types held by a shared
 * CreateAssignmentViewModel and hands them to the adapter. observeTask must run first: it stores
 * the view model, requests the types, clears the selection and starts observing. Each emission
 * rebuilds the rows while a view is linked, and linkView has to come before the first emission
 * because the observer reads view. Every row's callback writes the choice back into the view model
 * and rebuilds the whole list, so what is shown always comes from view model state plus
 * otherTaskComment.
 */
package ru.calvotor.darkstore.featureassignment.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentActionType
import ru.calvotor.darkstore.featureassignment.presentation.adapter.CreateAssignmentChooseTaskAdapter
import ru.calvotor.darkstore.featureassignment.presentation.adapter.CreateAssignmentResponsibleCustomersPayload
import ru.calvotor.darkstore.featureassignment.presentation.adapter.CreateAssignmentTaskPayload
import ru.calvotor.darkstore.featureassignment.presentation.adapter.item.CreateAssignmentChooseTaskField
import ru.calvotor.darkstore.featureassignment.presentation.interfaces.CreateAssignmentTaskTypeFragmentView
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.CreateAssignmentViewModel

class CreateAssignmentChooseTaskPresenter(
    val analytics: Analytics,
    val fragmentAdapter: CreateAssignmentChooseTaskAdapter
) {

    lateinit var viewModel: CreateAssignmentViewModel
    lateinit var view: WeakReference<CreateAssignmentTaskTypeFragmentView>
    lateinit var assignmentActionTypes: List<AssignmentActionType>

    /**
     * Typed comment text, held here so it survives each rebuild; every row whose type requires a
     * comment shows this same value.
     */
    var otherTaskComment: String? = null

    /**
     * Rows come in a fixed order: header, responsible customers, then one row per type in input
     * order, so an empty list still gives two rows. This reads viewModel, so observeTask must have
     * set it.
     */
    private fun createFragmentFields(assignmentActionTypes: List<AssignmentActionType>): List<CreateAssignmentChooseTaskField> {
        val list = mutableListOf<CreateAssignmentChooseTaskField>()
        list.add(
            CreateAssignmentChooseTaskField(
                CreateAssignmentChooseTaskField.ViewType.VIEW_HEADER,
                R.string.assignment_choose_task_header
            )
        )
        list.add(
            CreateAssignmentChooseTaskField(
                CreateAssignmentChooseTaskField.ViewType.VIEW_RESPONSIBLE_CUSTOMERS,
                CreateAssignmentResponsibleCustomersPayload(viewModel.getSelectedCandidatesNames())
            )
        )
        // Selection is matched by actionTypeId. After the -1 reset in observeTask, no row is
        // selected unless a type has id -1.
        assignmentActionTypes.forEach { task ->
            val isSelected: Boolean = viewModel.selectedTaskActionTypeId == task.actionTypeId
            list.add(
                CreateAssignmentChooseTaskField(
                    CreateAssignmentChooseTaskField.ViewType.VIEW_TASK_ITEM,
                    CreateAssignmentTaskPayload(
                        task.description,
                        if (task.commentRequired) otherTaskComment else null,
                        task.commentRequired,
                        isSelected
                    ),
                    object : CreateAssignmentChooseTaskField.FieldClickCallback {
                        // The id, description and due-date flag go into the view model before
                        // updateActivityUIState, so the activity state is worked out from the new
                        // choice.
                        override fun onFieldClicked() {
                            viewModel.selectedTaskActionTypeId = task.actionTypeId
                            viewModel.selectedTaskActionTypeDescription = task.description
                            viewModel.selectedTaskActionTypeRequireDuration = task.dueDateRequired
                            viewModel.updateActivityUIState()

                            // Choosing a type that needs no comment clears the stored comment in
                            // the view model, so text typed for another type is not kept.
                            if (task.commentRequired) viewModel.setChosenOtherActionTypeComment(
                                otherTaskComment
                            )
                            else viewModel.clearOtherActionTypeComment()

                            // A full rebuild with replace lets the selection mark move to the
                            // clicked row.
                            fragmentAdapter.replace(createFragmentFields(assignmentActionTypes))
                        }

                        override fun onInputFieldChanged(fieldValue: String?) {
                            otherTaskComment = fieldValue
                            viewModel.setChosenOtherActionTypeComment(otherTaskComment)
                            // The rows are rebuilt so their payloads carry the new text. Unlike a
                            // click, this path uses replaceNoNotify.
                            fragmentAdapter.replaceNoNotify(createFragmentFields(assignmentActionTypes))
                        }
                    }
                )
            )
        }
        return list
    }

    fun linkView(fragmentView: CreateAssignmentTaskTypeFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        // Only a weak reference is kept, so the presenter does not hold the fragment alive.
        view = WeakReference(fragmentView)
    }

    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        // After clearing, view.get() returns null and the types observer stops rebuilding rows.
        view.clear()
    }

    fun observeTask(
        createAssignmentViewModel: CreateAssignmentViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        viewModel = createAssignmentViewModel

        viewModel.requestAssignmentTaskTypes()
        // The selection is reset to -1 so that no row starts out selected.
        viewModel.selectedTaskActionTypeId = -1
        viewModel.updateActivityUIState()

        viewModel.assignmentActionTypes.observe(lifecycleOwner) {
            Log.dr("Assignment action types observed")

            assignmentActionTypes = it
            // Types are always stored, but rows are only rebuilt while a view is linked.
            view.get()?.let {
                fragmentAdapter.replace(createFragmentFields(assignmentActionTypes))
            }
        }
    }

    init {
        Log.d("init presenter")
    }
}
