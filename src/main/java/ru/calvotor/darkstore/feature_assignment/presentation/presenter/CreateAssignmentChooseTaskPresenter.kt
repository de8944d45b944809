/*
 * Drives a screen where the user picks one assignment action type, turning the view model's action
 * types and current selection into an ordered list of cells for the injected adapter. observeTask
 * must run first: it sets the view model that cell building reads, resets the selection and starts
 * observing the action types. linkView must also have run before the first emission, because the
 * observer reads the lateinit view reference. Each task cell's callback writes the choice or typed
 * comment back to the view model and rebuilds the whole list.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.presenter

import androidx.lifecycle.LifecycleOwner

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName

import java.lang.ref.WeakReference

import javax.inject.Inject

import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentActionType
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.CreateAssignmentChooseTaskAdapter
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.CreateAssignmentResponsibleCustomersPayload
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.CreateAssignmentTaskPayload
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.item.CreateAssignmentChooseTaskField
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.item.CreateAssignmentChooseTaskField.ViewType
import ru.calvotor.darkstore.feature_assignment.presentation.interfaces.CreateAssignmentTaskTypeFragmentView
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.CreateAssignmentViewModel

class CreateAssignmentChooseTaskPresenter @Inject constructor(val analytics: Analytics, val fragmentAdapter: CreateAssignmentChooseTaskAdapter) {
    /**
     * Weak so the presenter does not keep the fragment view alive; it must be assigned by linkView
     * before the action-type observer fires, or reading it throws.
     */
    lateinit var view: WeakReference<CreateAssignmentTaskTypeFragmentView>
    /**
     * Text typed for a comment-requiring task, kept across rebuilds and shown in every task cell
     * that requires a comment, null in the others.
     */
    var otherTaskComment: String? = null
    lateinit var viewModel: CreateAssignmentViewModel
    /**
     * Assigned by the observer; the cell callbacks rebuild from the list captured when their cells
     * were created, not from this field.
     */
    lateinit var assignmentActionTypes: List<AssignmentActionType>

    init {
        Log.d("init presenter")
    }
    /**
     * Создание прообразов ячеек и их заполнение
     * @param assignmentActionTypes - типы действий для поручений
     * @return - список прообразов ячеек
     */
    private fun createFragmentFields(assignmentActionTypes: List<AssignmentActionType>) : List<CreateAssignmentChooseTaskField> {
        val fields = mutableListOf<CreateAssignmentChooseTaskField>()

        // Fixed order: header, then the responsible customers row, then one cell per action type.
        fields.add(
            CreateAssignmentChooseTaskField(ViewType.VIEW_HEADER,R.string.assignment_choose_task_header)
            )

        fields.add(
            CreateAssignmentChooseTaskField(ViewType.VIEW_RESPONSIBLE_CUSTOMERS,
                CreateAssignmentResponsibleCustomersPayload(viewModel.getSelectedCandidatesNames()))
        )

        for ( task in assignmentActionTypes ) {
            // Checked only when a selection exists and equals this task's id, e.g. a selected id
            // of 3 and a task id of 3 give true.
            val isChecked = viewModel.getSelectedTaskActionTypeId()
                .let { selectedTaskActionTypeId ->
                    task.actionTypeId
                        .let { actionTytpeId ->
                            (selectedTaskActionTypeId != null && selectedTaskActionTypeId == actionTytpeId)
                        }
                }
            fields.add(
                CreateAssignmentChooseTaskField(
                    ViewType.VIEW_TASK_ITEM,
                    CreateAssignmentTaskPayload(task.description,
                        if(task.commentRequired) otherTaskComment else null,
                        task.commentRequired,
                        isChecked),
                    object : CreateAssignmentChooseTaskField.FieldClickCallback {
                        override fun onFieldClicked() {
                            viewModel.setSelectedTaskActionTypeId(task.actionTypeId)
                            viewModel.updateActivityUIState()
                            // Only a comment-requiring task carries the typed comment into the
                            // view model; choosing any other task clears it.
                            if (task.commentRequired) {
                                viewModel.setChosenOtherActionTypeComment(otherTaskComment)
                            } else viewModel.clearOtherActionTypeComment()
                            // Rebuilt after the selection is saved, so isChecked now marks the
                            // clicked task and unmarks the previous one.
                            fragmentAdapter.replace(createFragmentFields(assignmentActionTypes))
                        }
                        override fun onInputFieldChanged(fieldValue: String?) {
                            otherTaskComment = fieldValue
                            viewModel.setChosenOtherActionTypeComment(otherTaskComment)
                            // Rebuilds so the adapter's cells hold the current text; unlike a
                            // click, this uses replaceNoNotify.
                            fragmentAdapter.replaceNoNotify(createFragmentFields(assignmentActionTypes))
                        }

                    }
            ))
        }

        return fields
    }

    /**
     * Привязка view
     * @param fragmentView - класс view фрагмента
     */
    fun linkView(fragmentView: CreateAssignmentTaskTypeFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    /**
     * Начало наблюдения хранимого объекта
     * @param createAssignmentViewModel - вьюмодель для представления
     * @param lifecycleOwner - жизненный цикл
     */
    fun observeTask(createAssignmentViewModel: CreateAssignmentViewModel, lifecycleOwner: LifecycleOwner) {
        this.viewModel = createAssignmentViewModel

        viewModel.requestAssignmentTaskTypes()
        // Resets the selection each time observation starts, so an earlier choice does not show as
        // checked in the first build.
        viewModel.setSelectedTaskActionTypeId(-1)
        viewModel.updateActivityUIState()

        viewModel.getAssignmentActionTypes().observe(lifecycleOwner) { assignmentActionTypes ->
            Log.dr("Assignment action types observed")
            this.assignmentActionTypes = assignmentActionTypes
            // Emissions while no view is linked only store the list; no cells are built.
            if ( view.get() != null ) {
                fragmentAdapter.replace(createFragmentFields(assignmentActionTypes))
            }
        }
    }

    /**
     * Окончание наблюдения за хранимыми данными - сброс представления
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        // Clears the reference but leaves the observer registered, so later emissions skip the
        // rebuild.
        view.clear()
    }
}
