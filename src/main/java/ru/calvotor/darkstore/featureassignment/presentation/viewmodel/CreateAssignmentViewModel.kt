/*
 * Drives a step-by-step flow for creating an assignment: choose responsible employees, choose a
 * task type, optionally set a duration, then assign. Selections live in mutable fields written by
 * the UI, while LiveData fields publish the current step, the action button, progress, dialogs and
 * snackbars. createAssignment reloads the candidates and drops selected employees who are no
 * longer available. Only when all selected employees are still there does it send the assignment.
 * fragmentState is set synchronously, so updateActivityUIState, which by default reads the current
 * step, sees the step just posted and sets the matching button. API errors are sorted by code into
 * a snackbar, a return to employee choice, or a failed-loading screen.
 */
package ru.calvotor.darkstore.featureassignment.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.INCORRECT_REQUEST_SEMANTICS
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.NO_TASK_TYPE_FOUND
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.TECHNICAL_ERROR
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.UNKNOWN_ERROR
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.USER_ALREADY_HAS_TASK
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.WAREHOUSE_MISMATCH
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.EmptyFlowRequestValues
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentActionType
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentDuration
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentDurations
import ru.calvotor.darkstore.featureassignment.domain.usecase.GetAssignmentTaskTypesUseCase
import ru.calvotor.darkstore.featureassignment.domain.usecase.GetAssignmentsCandidatesUseCase
import ru.calvotor.darkstore.featureassignment.domain.usecase.PutAdminAssignmentsUseCase
import ru.calvotor.darkstore.featureassignment.presentation.model.SnackbarState
import ru.calvotor.darkstore.featureassignment.presentation.model.SnackbarState.SnackbarEvent
import ru.calvotor.darkstore.featureassignment.presentation.model.SnackbarState.SnackbarEvent.ERROR
import ru.calvotor.darkstore.featureassignment.presentation.model.SnackbarState.SnackbarEvent.SELECTED_RESPONSIBLE_ARE_NOT_AVAILABLE
import ru.calvotor.darkstore.featureassignment.presentation.model.createassignment.CreateAssignmentButtonState
import ru.calvotor.darkstore.featureassignment.presentation.model.createassignment.CreateAssignmentDialogState
import ru.calvotor.darkstore.featureassignment.presentation.model.createassignment.CreateAssignmentDialogState.DialogName.DIALOG_CANCEL_TASK
import ru.calvotor.darkstore.featureassignment.presentation.model.createassignment.CreateAssignmentDialogState.DialogName.DIALOG_NO_FREE_EMPLOYEES
import ru.calvotor.darkstore.featureassignment.presentation.model.createassignment.CreateAssignmentFragmentState
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile
import javax.inject.Provider

/**
 * Same value as the literal -1 that updateActivityUIState and getErrorUIStateFragmentName compare
 * selectedTaskActionTypeId against.
 */
const val DEFAULT_SELECTED_ACTION_TYPE_ID = -1

class CreateAssignmentViewModel(
    private val getAssignmentTaskTypesUseCase: Provider<GetAssignmentTaskTypesUseCase>,
    private val getAssignmentsCandidatesUseCase: Provider<GetAssignmentsCandidatesUseCase>,
    private val putAdminAssignmentsUseCase: Provider<PutAdminAssignmentsUseCase>
) : BaseViewModel() {

    /**
     * createAssignment replaces this set rather than changing it in place when some chosen
     * employees are no longer available. An empty set disables the choose-task button and skips
     * the cancel confirmation.
     */
    var selectedCandidateIds: MutableSet<String> = mutableSetOf<String>()
    /**
     * Assigned only from a non-empty candidate list, so it can stay uninitialized; every reader
     * checks isInitialized first.
     */
    lateinit var candidatesProfiles: List<UserProfile>
    /**
     * Null until the UI sets it; putAdminAssignments sends nothing while it is null.
     */
    var selectedTaskActionTypeId: Int? = null
    var selectedTaskActionDurationIntervalId: String? = null
    var selectedTaskActionTypeDescription: String? = null
    internal var selectedTaskActionTypeComment: String? = null
    var selectedTaskActionTypeRequireDuration: Boolean = false
    /**
     * Stored in seconds, not minutes, and reset to null whenever the task-type step is shown
     * again.
     */
    internal var selectedTaskDurationSeconds: Int? = null
    /**
     * Shown by showAssignmentErrorSnackbar; each validation step overwrites it with the hint for
     * what is still missing.
     */
    private var taskTypeValidationSnackbarMessage: SnackbarEvent? = null

    val fragmentState = MutableLiveData<CreateAssignmentFragmentState>()

    val buttonState = MutableLiveData<CreateAssignmentButtonState>()

    val snackbarContent = MutableLiveData<Event<SnackbarState>>()

    val dialogState = MutableLiveData<Event<CreateAssignmentDialogState>>()

    val progressVisibility = MutableLiveData<Boolean>()
    val assignmentActionTypes = MutableLiveData<List<AssignmentActionType>>()
    val assignmentsCandidates = MutableLiveData<List<UserProfile>>()
    val assignmentActionDurations = MutableLiveData<List<AssignmentDuration>>()
    val customDurationIntervalValid = MutableLiveData<Boolean>()

    companion object {
        const val CUSTOM_DURATION_RANGE_START = 1 // 1 minute
        const val CUSTOM_DURATION_RANGE_END = 130 // 2:10 hours
        const val DURATION_SECONDS_MULTIPLIER = 60 // seconds in minute
    }

    init {
        Log.d("init $this")
    }

    override fun onCleared() {
        Log.d("onCleared $this")
        super.onCleared()
    }

    /**
     * A null duration counts as valid here; only a value outside 1 to 130 minutes fails. Example:
     * 0 and 131 fail, while 1 and 130 pass, since 131 >= 130 + 1.
     */
    private fun isActionTypeDurationValid(duration: Int?): Boolean {
        var isValid = true
        duration?.let {
            if (CUSTOM_DURATION_RANGE_START > duration
                || duration >= CUSTOM_DURATION_RANGE_END + 1 // upper bound is inclusive
            ) {
                isValid = false
            }
        }
        return isValid
    }

    /**
     * Checks availability against a fresh candidate list right before assigning. An empty
     * selection passes containsAll and goes straight to putAdminAssignments.
     */
    fun createAssignment() = launchSilent(coroutineContext, job) {
        val validateCandidatesExistence = getAssignmentsCandidatesUseCase.get().execute(
            EmptyFlowRequestValues()
        )
        validateCandidatesExistence.collect { response ->
            when (response) {
                is Response.Success -> {
                    val availableCandidatesIds = response.data.map { it.profileId }
                    if (availableCandidatesIds.containsAll(selectedCandidateIds)) {
                        putAdminAssignments()
                    } else {
                        // Example: selected {a, b}, available [a, c]. The selection becomes {a},
                        // the candidate list is refreshed, and the user goes back to employee
                        // choice with a snackbar instead of assigning.
                        selectedCandidateIds = selectedCandidateIds.filter { candidateId ->
                            availableCandidatesIds.contains(candidateId)
                        }.toMutableSet()
                        handleAssignmentsCandidatesSuccess(response.data)
                        handleSelectedResponsibleNotAvailable()
                    }
                }
                is Response.Error -> {
                    handleApiError(response.exception)
                }
                is Response.Loading -> {
                    progressVisibility.value = true
                }
                is Response.Canceled -> {
                    progressVisibility.value = false
                }
            }
        }
    }

    /**
     * Names follow the selection set's iteration order. The list is empty until candidate profiles
     * are loaded, and ids with no matching profile or a null name are left out.
     */
    fun getSelectedCandidatesNames() : List<String> {
        val names = mutableListOf<String>()
        if (::candidatesProfiles.isInitialized) {
            selectedCandidateIds.forEach { assignee ->
                candidatesProfiles.find {
                    it.profileId == assignee
                }?.let { candidate -> candidate.userFullName?.let { name -> names.add(name) } }
            }
        }
        return names
    }

    /**
     * Empty string when no description has been chosen.
     */
    fun getSelectedAssignmentName(): String {
        return selectedTaskActionTypeDescription ?: ""
    }

    /**
     * Codes are matched against the exception message through ApiException.isValidCode, not by
     * exception type; only NoActiveShiftApiException is checked by type.
     */
    fun handleApiError(e: Exception) {
        progressVisibility.value = false
        if (e is NoActiveShiftApiException) {
            postFragmentState(CreateAssignmentFragmentState.FragmentName.ACTIVE_SHIFT_FAILED)
        } else {
            val exceptionMessage = e.message
            when {
                ApiException.isValidCode(exceptionMessage, UNKNOWN_ERROR)
                        || ApiException.isValidCode(exceptionMessage, TECHNICAL_ERROR)
                        || ApiException.isValidCode(exceptionMessage,
                        NO_TASK_TYPE_FOUND)
                        || ApiException.isValidCode(exceptionMessage,
                        INCORRECT_REQUEST_SEMANTICS) -> {
                    postSnackbarState(SnackbarState(ERROR))
                }
                // For these two codes the candidates are reloaded and the flow returns to employee
                // choice with the not-available snackbar.
                ApiException.isValidCode(exceptionMessage,
                    USER_ALREADY_HAS_TASK)
                        || ApiException.isValidCode(exceptionMessage, WAREHOUSE_MISMATCH) -> {
                    requestAssignmentsCandidates()
                    handleSelectedResponsibleNotAvailable()
                }
                else -> {
                    // Any other error, including one whose message matches none of the codes,
                    // replaces the step with a failed-loading screen.
                    postFailedLoadingFragment(e)
                }
            }
        }
    }

    /**
     * The list is posted as received, even when empty.
     */
    fun handleAssignmentTaskTypesSuccess(actionTypes: List<AssignmentActionType>) {
        assignmentActionTypes.postValue(actionTypes)
        progressVisibility.value = false
    }

    fun handleAssignmentsCandidatesSuccess(candidates: List<UserProfile>) {
        // An empty list leaves candidatesProfiles as it was, possibly never assigned, hides the
        // progress indicator and shows the no-free-employees dialog.
        if (candidates.isNotEmpty()) {
            candidatesProfiles = candidates
            assignmentsCandidates.postValue(candidatesProfiles)
            progressVisibility.value = false
        } else {
            progressVisibility.value = false
            showNoFreeEmployeesDialog()
        }
    }

    /**
     * postFragmentState sets the step synchronously, so the updateActivityUIState call that
     * follows sets the button for employee choice.
     */
    fun handleSelectedResponsibleNotAvailable() {
        postFragmentState(CreateAssignmentFragmentState.FragmentName.CHOOSE_RESPONSIBLE)
        updateActivityUIState()
        postSnackbarState(SnackbarState(SELECTED_RESPONSIBLE_ARE_NOT_AVAILABLE))
    }

    /**
     * The starting step shows employee choice with the choose-task button hidden and disabled.
     */
    fun initStartState() {
        postFragmentState(CreateAssignmentFragmentState.FragmentName.CHOOSE_RESPONSIBLE)
        postButtonState(CreateAssignmentButtonState.CreateAssignmentButtonType.BTN_CHOOSE_TASK, false, false)
    }

    fun onChooseTaskDurationClicked() {
        postFragmentState(CreateAssignmentFragmentState.FragmentName.CHOOSE_TASK_DURATION)
        postButtonState(CreateAssignmentButtonState.CreateAssignmentButtonType.BTN_ASSIGN_TASK, true)
    }

    /**
     * Continue is shown enabled at once; the comment validation in setChosenOtherActionTypeComment
     * can disable it later.
     */
    fun onChooseTaskTypeClicked() {
        postFragmentState(CreateAssignmentFragmentState.FragmentName.CHOOSE_TASK_TYPE)
        postButtonState(CreateAssignmentButtonState.CreateAssignmentButtonType.BTN_CONTINUE, true)
    }

    fun onPrevFragmentClicked() {
        // Target for leaving an error screen: employee choice when a non-empty candidate list was
        // loaded, otherwise TASK_ASSIGNED.
        val prevFragment = if (::candidatesProfiles.isInitialized && candidatesProfiles.isNotEmpty()) {
            CreateAssignmentFragmentState.FragmentName.CHOOSE_RESPONSIBLE
        } else {
            CreateAssignmentFragmentState.FragmentName.TASK_ASSIGNED
        }
        // Each step goes back one, and employee choice goes to TASK_ASSIGNED. Any other step,
        // TASK_ASSIGNED and TASK_CANCELED included, stays as it is but still gets its button
        // refreshed.
        when (fragmentState.value?.fragment) {
            CreateAssignmentFragmentState.FragmentName.CHOOSE_RESPONSIBLE -> {
                postFragmentState(CreateAssignmentFragmentState.FragmentName.TASK_ASSIGNED)
            }
            CreateAssignmentFragmentState.FragmentName.CHOOSE_TASK_TYPE -> {
                postFragmentState(CreateAssignmentFragmentState.FragmentName.CHOOSE_RESPONSIBLE)
            }
            CreateAssignmentFragmentState.FragmentName.CHOOSE_TASK_DURATION -> {
                postFragmentState(CreateAssignmentFragmentState.FragmentName.CHOOSE_TASK_TYPE)
            }
            CreateAssignmentFragmentState.FragmentName.NETWORK_LOADING_FAILED,
            CreateAssignmentFragmentState.FragmentName.API_LOADING_FAILED -> {
                postFragmentState(prevFragment)
            }
            else -> { }
        }
        // Reads the step set just above, because postFragmentState changes fragmentState.value at
        // once.
        updateActivityUIState()
    }

    /**
     * enabled defaults to true, so callers that pass only the visibility get an enabled button.
     */
    fun postButtonState(
        type: CreateAssignmentButtonState.CreateAssignmentButtonType,
        visible: Boolean,
        enabled: Boolean = true) {
        buttonState.postValue(
            CreateAssignmentButtonState(type, visible, enabled)
        )
    }

    fun postDialogState(state: CreateAssignmentDialogState) {
        dialogState.postValue(
            Event(state)
        )
    }

    internal fun postFailedLoadingFragment(exception: Exception?) {
        val fragmentResultBundle = Bundle()
        if (exception is ApiException) {
            fragmentResultBundle.putString("params_api_code", exception.errorCode.toString())
            fragmentResultBundle.putString("params_error_msg", exception.errorMessage)
        } else {
            fragmentResultBundle.putString("params_error_msg", exception?.message)
        }
        if (exception is NetworkException) {
            postFragmentState(
                CreateAssignmentFragmentState.FragmentName.NETWORK_LOADING_FAILED,
                fragmentResultBundle)
        } else {
            postFragmentState(
                CreateAssignmentFragmentState.FragmentName.API_LOADING_FAILED,
                fragmentResultBundle)
        }
    }

    fun postFragmentState(
        fragmentName: CreateAssignmentFragmentState.FragmentName,
        payload: Bundle? = null) {
        // Uses value, not postValue, so callers that read fragmentState.value right afterwards,
        // such as updateActivityUIState with its default argument, see the new step. With
        // postValue they would read the old one.
        fragmentState.value = CreateAssignmentFragmentState(fragmentName, payload)
    }

    fun postSnackbarState(state: SnackbarState) {
        snackbarContent.postValue(Event(state))
    }

    /**
     * Does nothing while no task type is chosen. The comment and the duration are sent as they
     * are, so either may be null.
     */
    fun putAdminAssignments() = launchSilent(coroutineContext, job) {
        selectedTaskActionTypeId?.let { selectedType ->
            putAdminAssignmentsUseCase.get().execute(
                PutAdminAssignmentsUseCase.RequestValues(
                    selectedCandidateIds.toList(),
                    selectedType,
                    selectedTaskActionTypeComment,
                    selectedTaskDurationSeconds
                )
            ).collect { response ->
                when (response) {
                    is Response.Success -> {
                        // Only success moves to TASK_ASSIGNED; the selection fields keep their
                        // values.
                        postFragmentState(CreateAssignmentFragmentState.FragmentName.TASK_ASSIGNED)
                    }
                    is Response.Error -> {
                        handleApiError(response.exception)
                    }
                    is Response.Loading -> {
                        progressVisibility.value = true
                    }
                    is Response.Canceled -> {
                        progressVisibility.value = false
                    }
                }
            }
        }
    }

    /**
     * Unlike the candidate requests, this use case returns a single Response instead of a stream,
     * so exactly one branch runs. Progress is shown before the call.
     */
    fun requestAssignmentTaskTypes() = launchSilent(coroutineContext, job) {
        progressVisibility.value = true
        val response = getAssignmentTaskTypesUseCase.get().execute(EmptyRequestValues())
        when (response) {
            is Response.Success -> {
                handleAssignmentTaskTypesSuccess(response.data)
            }
            is Response.Error -> {
                handleApiError(response.exception)
            }
            is Response.Loading -> {
                progressVisibility.value = true
            }
            is Response.Canceled -> {
                progressVisibility.value = false
            }
        }
    }

    /**
     * Durations come from AssignmentDurations without any network request.
     */
    fun requestAssignmentTaskTypesDurations() {
        val options = AssignmentDurations.getDurations()
        assignmentActionDurations.postValue(options)
    }

    fun requestAssignmentsCandidates() = launchSilent(coroutineContext, job) {
        val response = getAssignmentsCandidatesUseCase.get().execute(EmptyFlowRequestValues())
        response.collect { response ->
            when (response) {
                is Response.Success -> {
                    handleAssignmentsCandidatesSuccess(response.data)
                    // Refreshes the button for the current step; for example, on employee choice
                    // an empty selection disables choose-task.
                    updateActivityUIState()
                }
                is Response.Error -> {
                    handleApiError(response.exception)
                }
                is Response.Loading -> {
                    progressVisibility.value = true
                }
                is Response.Canceled -> {
                    progressVisibility.value = false
                }
            }
        }
    }

    /**
     * Example: 45 is in range, so 2700 seconds are stored and the assign button is enabled. For
     * null the range check passes, so no error is posted to customDurationIntervalValid, but the
     * button is disabled and the hint becomes SETUP_ASSIGN_TIME. Out-of-range input disables the
     * button but leaves any earlier stored duration as it was.
     */
    fun setChosenActionTypeDuration(duration: Int?) {
        val validInput = isActionTypeDurationValid(duration)
        customDurationIntervalValid.postValue(validInput)
        if (!validInput || duration == null) {
            taskTypeValidationSnackbarMessage = SnackbarEvent.SETUP_ASSIGN_TIME
        }
        if (validInput && duration != null) {
            selectedTaskDurationSeconds = duration * DURATION_SECONDS_MULTIPLIER
        }
        setupAssignTaskButton(validInput && (duration != null))
    }

    /**
     * The comment is stored even when empty. Only a non-empty comment enables continue; otherwise
     * the hint asks for a comment.
     */
    fun setChosenOtherActionTypeComment(comment: String?) {
        selectedTaskActionTypeComment = comment
        val validInput = !selectedTaskActionTypeComment.isNullOrEmpty()
        if (!validInput) taskTypeValidationSnackbarMessage =
            SnackbarEvent.ADD_COMMENT_TO_OTHER_TYPE_TASK
        setupContinueButton(validInput)
    }

    fun setupAssignTaskButton(isEnabled: Boolean) {
        postButtonState(
            CreateAssignmentButtonState.CreateAssignmentButtonType.BTN_ASSIGN_TASK,
            true,
            isEnabled
        )
    }

    fun setupContinueButton(isEnabled: Boolean) {
        postButtonState(
            CreateAssignmentButtonState.CreateAssignmentButtonType.BTN_CONTINUE,
            true,
            isEnabled
        )
    }

    /**
     * Carries whatever hint the last validation step stored in taskTypeValidationSnackbarMessage.
     */
    fun showAssignmentErrorSnackbar() {
        postSnackbarState(SnackbarState(taskTypeValidationSnackbarMessage))
    }

    /**
     * Confirmation is asked only when at least one employee is selected; otherwise the task is
     * canceled at once.
     */
    fun showCancelTaskDialog() {
        if (selectedCandidateIds.size > 0) {
            dialogState.postValue(
                Event(CreateAssignmentDialogState(DIALOG_CANCEL_TASK))
            )
        } else {
            cancelTask()
        }
    }

    fun cancelTask() {
        postFragmentState(CreateAssignmentFragmentState.FragmentName.TASK_CANCELED)
    }

    fun showNoFreeEmployeesDialog() {
        postDialogState(CreateAssignmentDialogState(DIALOG_NO_FREE_EMPLOYEES))
    }

    fun clearChosenActionTypeDuration() {
        selectedTaskDurationSeconds = null
    }

    fun clearOtherActionTypeComment() {
        selectedTaskActionTypeComment = null
    }

    /**
     * Example: with employees selected and a type id of 5 or null, the result is task-type choice.
     * With a type id of -1, or with no employees, it is employee choice.
     */
    private fun getErrorUIStateFragmentName(): CreateAssignmentFragmentState.FragmentName {
        return if (selectedCandidateIds.isNotEmpty()) {
            if (selectedTaskActionTypeId == null || selectedTaskActionTypeId != -1) {
                CreateAssignmentFragmentState.FragmentName.CHOOSE_TASK_TYPE
            } else {
                CreateAssignmentFragmentState.FragmentName.CHOOSE_RESPONSIBLE
            }
        } else {
            CreateAssignmentFragmentState.FragmentName.CHOOSE_RESPONSIBLE
        }
    }

    /**
     * The default argument is read at call time from fragmentState.value, so it follows the step
     * set by the most recent postFragmentState.
     */
    fun updateActivityUIState(fragmentName: CreateAssignmentFragmentState.FragmentName? = fragmentState.value?.fragment) {
        when (fragmentName) {
            CreateAssignmentFragmentState.FragmentName.CHOOSE_RESPONSIBLE -> {
                postButtonState(
                    CreateAssignmentButtonState.CreateAssignmentButtonType.BTN_CHOOSE_TASK,
                    false, selectedCandidateIds.isNotEmpty()
                )
            }
            CreateAssignmentFragmentState.FragmentName.CHOOSE_TASK_TYPE -> {
                // Entering task-type choice drops any chosen duration, so coming back here from
                // the duration step means setting it again.
                taskTypeValidationSnackbarMessage = SnackbarEvent.CHOOSE_TASK_TYPE
                clearChosenActionTypeDuration()
                // -1 disables continue, and a type that requires a duration shows the set-duration
                // button instead of continue. A null id is handled like any id other than -1.
                if (selectedTaskActionTypeId == -1) {
                    setupContinueButton(false)
                } else if (selectedTaskActionTypeRequireDuration) {
                    postButtonState(
                        CreateAssignmentButtonState.CreateAssignmentButtonType.BTN_SET_TASK_DURATION,
                        true, true
                    )
                } else {
                    setupContinueButton(true)
                }
            }
            CreateAssignmentFragmentState.FragmentName.CHOOSE_TASK_DURATION -> {
                taskTypeValidationSnackbarMessage = SnackbarEvent.SETUP_ASSIGN_TIME
                setupAssignTaskButton(selectedTaskDurationSeconds != null)
            }
            CreateAssignmentFragmentState.FragmentName.NETWORK_LOADING_FAILED,
            CreateAssignmentFragmentState.FragmentName.API_LOADING_FAILED -> {
                // Buttons are set for the fallback step before the step itself changes. Both calls
                // compute the same target, because the recursive call changes neither the
                // selection nor the type id.
                updateActivityUIState(getErrorUIStateFragmentName())
                postFragmentState(getErrorUIStateFragmentName())
            }
            else -> {}
        }
    }
}
