/*
 * Builds the duration-choosing rows for the assignment being created, from durations held by the
 * shared CreateAssignmentViewModel. observeTask sets the view model, requests durations, clears
 * the selected interval and observes two streams: the duration list and a custom-interval validity
 * flag. Either stream rebuilds every row from the last known values of both while a view is
 * linked. Row callbacks write the chosen minutes into the view model and rebuild the list. The
 * custom row takes its value from minutes the user typed, kept in taskCustomDuration.
 */
package ru.calvotor.darkstore.featureassignment.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentDuration
import ru.calvotor.darkstore.featureassignment.presentation.adapter.CreateAssignmentResponsibleDurationCustomersPayload
import ru.calvotor.darkstore.featureassignment.presentation.adapter.CreateAssignmentTaskDurationAdapter
import ru.calvotor.darkstore.featureassignment.presentation.adapter.CreateAssignmentTaskDurationPayload
import ru.calvotor.darkstore.featureassignment.presentation.adapter.item.CreateAssignmentChooseTaskDurationField
import ru.calvotor.darkstore.featureassignment.presentation.interfaces.CreateAssignmentTaskDurationFragmentView
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.CreateAssignmentViewModel

class CreateAssignmentTaskDurationPresenter(
    val analytics: Analytics,
    val fragmentAdapter: CreateAssignmentTaskDurationAdapter
) {

    lateinit var viewModel: CreateAssignmentViewModel
    lateinit var view: WeakReference<CreateAssignmentTaskDurationFragmentView>
    /**
     * Minutes typed into the custom row; null until the user enters something, and it stays as
     * typed across rebuilds.
     */
    private var taskCustomDuration: Int? = null
    /**
     * Mirror of the view model's validity stream. Rows receive its negation, so until the first
     * emission every row gets true in that payload slot.
     */
    private var customDurationIntervalValid: Boolean = false

    /**
     * Must be assigned by the durations observer before createFragmentFields runs from any path.
     */
    private lateinit var assignmentActionTypesDurations: List<AssignmentDuration>

    /**
     * Order is header, an info row with candidate names and the selected assignment name, then one
     * row per duration. For the third payload value, a fixed 30-minute duration gives 30, while
     * the custom row gives taskCustomDuration, or null if nothing was typed.
     */
    private fun createFragmentFields(
        assignmentActionTypesDurations: List<AssignmentDuration>,
        customDurationIntervalValid: Boolean
    ): List<CreateAssignmentChooseTaskDurationField> {
        val list = mutableListOf<CreateAssignmentChooseTaskDurationField>()
        list.add(
            CreateAssignmentChooseTaskDurationField(
                CreateAssignmentChooseTaskDurationField.ViewType.VIEW_HEADER,
                R.string.assignment_choose_task_duration_header
            )
        )
        list.add(
            CreateAssignmentChooseTaskDurationField(
                CreateAssignmentChooseTaskDurationField.ViewType.VIEW_ASSIGNMENT_INFO,
                CreateAssignmentResponsibleDurationCustomersPayload(
                    viewModel.getSelectedCandidatesNames(),
                    viewModel.getSelectedAssignmentName()
                )
            )
        )
        // Matched by assignmentDurationId. After the null reset in observeTask, no row matches
        // unless an id itself is null.
        assignmentActionTypesDurations.forEach { duration ->
            val isSelected: Boolean =
                viewModel.selectedTaskActionDurationIntervalId == duration.assignmentDurationId
            list.add(
                CreateAssignmentChooseTaskDurationField(
                    CreateAssignmentChooseTaskDurationField.ViewType.VIEW_TASK_DURATION_ITEM,
                    CreateAssignmentTaskDurationPayload(
                        duration.durationMinutes,
                        duration.isCustomDuration,
                        if (duration.isCustomDuration) taskCustomDuration
                        else duration.durationMinutes,
                        isSelected,
                        !customDurationIntervalValid
                    ),
                    object : CreateAssignmentChooseTaskDurationField.FieldClickCallback {
                        override fun onFieldClicked() {
                            viewModel.selectedTaskActionDurationIntervalId = duration.assignmentDurationId
                            // The previous duration is cleared first. Picking the custom row
                            // before typing then sets null, so an old fixed value is not kept.
                            viewModel.clearChosenActionTypeDuration()

                            if (duration.isCustomDuration) viewModel.setChosenActionTypeDuration(
                                taskCustomDuration
                            )
                            else viewModel.setChosenActionTypeDuration(duration.durationMinutes)

                            // Here the rows are rebuilt before updateActivityUIState; in the task
                            // presenter the order is the reverse.
                            fragmentAdapter.replace(
                                createFragmentFields(
                                    assignmentActionTypesDurations,
                                    customDurationIntervalValid
                                )
                            )
                            viewModel.updateActivityUIState()
                        }

                        // Typing stores the minutes here and in the view model, so a later click
                        // on the custom row reuses them.
                        override fun onInputFieldChanged(fieldValue: Int?) {
                            taskCustomDuration = fieldValue

                            viewModel.setChosenActionTypeDuration(taskCustomDuration)
                            // The rows are rebuilt so their payloads carry the typed minutes,
                            // using replaceNoNotify instead of the replace used on click.
                            fragmentAdapter.replaceNoNotify(
                                createFragmentFields(
                                    assignmentActionTypesDurations,
                                    customDurationIntervalValid
                                )
                            )
                        }
                    }
                )
            )
        }
        return list
    }

    fun linkView(fragmentView: CreateAssignmentTaskDurationFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        view.clear()
    }

    fun observeTask(
        createAssignmentViewModel: CreateAssignmentViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        viewModel = createAssignmentViewModel

        viewModel.requestAssignmentTaskTypesDurations()
        // The selection is cleared so that no interval starts out selected.
        viewModel.selectedTaskActionDurationIntervalId = null
        viewModel.updateActivityUIState()

        viewModel.assignmentActionDurations.observe(lifecycleOwner) {
            Log.dr("Assignment action types durations observed")

            assignmentActionTypesDurations = it
            // Durations are always stored, but rows are only rebuilt while a view is linked.
            view.get()?.let {
                fragmentAdapter.replace(
                    createFragmentFields(
                        assignmentActionTypesDurations,
                        customDurationIntervalValid
                    )
                )
            }
        }

        // A validity change rebuilds the rows with the durations already stored, so the durations
        // must have arrived first.
        viewModel.customDurationIntervalValid.observe(lifecycleOwner) {
            Log.dr("Assignment custom duration error observed")

            customDurationIntervalValid = it
            view.get()?.let {
                fragmentAdapter.replace(
                    createFragmentFields(
                        assignmentActionTypesDurations,
                        customDurationIntervalValid
                    )
                )
            }
        }
    }

    init {
        Log.d("init presenter")
    }
}
