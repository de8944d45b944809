/*
 * Runs the create-assignment flow: first choose responsible employees, then choose a task type,
 * then assign. It publishes which screen to show, the button state, dialogs, snackbars and
 * progress through LiveData. Fragment state is set synchronously, so updateActivityUIState can
 * read the current screen right after navigating and set the bottom button to match. Creating an
 * assignment first re-fetches the candidates to check the selection. If anyone selected is no
 * longer available, the selection is cut down and the user is sent back to choosing. Otherwise the
 * put request runs. Errors are sorted into the no-shift screen, an error snackbar, a candidate
 * reload or a failure screen.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.viewmodel

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import app.obvorio.common.exception.ApiException
import app.obvorio.common.exception.NetworkException
import app.obvorio.common.exception.NoActiveShiftApiException
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.launchSilent
import app.obvorio.coreui.presentation.viewmodel.BaseViewModel
import app.obvorio.coreui.presentation.viewmodel.Event
import app.obvorio.network.model.Response
import app.obvorio.network.usecase.EmptyFlowRequestValues
import app.obvorio.network.usecase.EmptyRequestValues

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.flow.collect

import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentActionType
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentTaskTypesUseCase
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentsCandidatesUseCase
import ru.calvotor.darkstore.feature_assignment.domain.usecase.PutAdminAssignmentsUseCase
import ru.calvotor.darkstore.feature_assignment.presentation.model.SnackbarState
import ru.calvotor.darkstore.feature_assignment.presentation.model.createassignment.CreateAssignmentButtonState
import ru.calvotor.darkstore.feature_assignment.presentation.model.createassignment.CreateAssignmentDialogState
import ru.calvotor.darkstore.feature_assignment.presentation.model.createassignment.CreateAssignmentFragmentState
import ru.calvotor.darkstore.feature_profiles.domain.model.UserProfile

/**
 * ид типа задания по умолчанию
 */
const val DEFAULT_SELECTED_ACTION_TYPE_ID = -1

/**
 * The use cases come as Providers, so every call to get() may return a separate instance for that
 * request.
 */
internal class CreateAssignmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val getAssignmentTaskTypesUseCase: Provider<GetAssignmentTaskTypesUseCase>,
    private val getAssignmentsCandidatesUseCase: Provider<GetAssignmentsCandidatesUseCase>,
    private val putAdminAssignmentsUseCase: Provider<PutAdminAssignmentsUseCase>
) : BaseViewModel() {

    val fragmentState = MutableLiveData<CreateAssignmentFragmentState>()

    val buttonState = MutableLiveData<CreateAssignmentButtonState>()

    val snackbarContent = MutableLiveData<Event<SnackbarState>>()

    val dialogState = MutableLiveData<Event<CreateAssignmentDialogState>>()

    val progressVisibility = MutableLiveData<Boolean>()

    val assignmentActionTypes = MutableLiveData<List<AssignmentActionType>>()

    val assignmentsCandidates = MutableLiveData<List<UserProfile>>()

    /**
     * Holds the last non-empty candidate list. It stays uninitialized until one arrives, which is
     * why readers check isInitialized first.
     */
    lateinit var candidatesProfiles: List<UserProfile>
    /**
     * Replaced with a filtered copy in createAssignment when some selected candidates are no
     * longer returned by the server.
     */
    var selectedCandidateIds = mutableSetOf<String>()
    /**
     * null means no type has been chosen. Checks in this class compare it with -1, the same value
     * as DEFAULT_SELECTED_ACTION_TYPE_ID.
     */
    var selectedTaskActionTypeId: Int? = null
    /**
     * Sent with the put request. setChosenOtherActionTypeComment sets it and
     * clearOtherActionTypeComment sets it back to null.
     */
    internal var selectedTaskActionTypeComment: String? = null

    init {
        Log.d("init $this")
    }

    override fun onCleared() {
        Log.d("onCleared $this")
        super.onCleared()
    }

    /**
     * The assign button is always shown with its previous-step control enabled. Only the forward
     * state depends on isEnabled.
     */
    fun setupAssignButton(isEnabled: Boolean) {
        postButtonState(CreateAssignmentButtonState.CreateAssignmentButtonType.BTN_ASSIGN_TASK, true, isEnabled)
    }

    fun postSnackbarState(state: SnackbarState) {
        snackbarContent.postValue(Event(state))
    }

    fun postFragmentState(
        fragmentName: CreateAssignmentFragmentState.FragmentName,
        arguments: Bundle? = null
    ) {
        // Assigned with value, not postValue, so fragmentState.value is current at once for
        // updateActivityUIState and onPrevFragmentClicked.
        fragmentState.value = CreateAssignmentFragmentState(fragmentName, arguments)
    }

    fun postButtonState(
        type: CreateAssignmentButtonState.CreateAssignmentButtonType,
        prevEnabled: Boolean,
        nextEnabled: Boolean = true
    ) {
        buttonState.postValue(CreateAssignmentButtonState(type, prevEnabled, nextEnabled))
    }

    fun postDialogState(state: CreateAssignmentDialogState) {
        dialogState.postValue(Event(state))
    }

    fun onChooseTaskTypeClicked() {
        postFragmentState(CreateAssignmentFragmentState.FragmentName.CHOOSE_TASK_TYPE)
        postButtonState(CreateAssignmentButtonState.CreateAssignmentButtonType.BTN_ASSIGN_TASK, true)
    }

    fun initStartState() {
        postFragmentState(CreateAssignmentFragmentState.FragmentName.CHOOSE_RESPONSIBLE)
        postButtonState(CreateAssignmentButtonState.CreateAssignmentButtonType.BTN_CHOOSE_TASK, false, false)
    }

    /**
     * Shows whichever message taskTypeValidationSnackbarMessage currently holds.
     */
    fun showUnableToCreateAssignmentSnackbar() {
        postSnackbarState(SnackbarState(taskTypeValidationSnackbarMessage))
    }

    /**
     * Starts as CHOOSE_TASK_TYPE. Only setChosenOtherActionTypeComment changes it, and only to
     * ADD_COMMENT_TO_OTHER_TYPE_TASK, when the comment is empty.
     */
    private var taskTypeValidationSnackbarMessage = SnackbarState.SnackbarEvent.CHOOSE_TASK_TYPE

    private fun getErrorUIStateFragmentName(): CreateAssignmentFragmentState.FragmentName {
        // A null type id also passes the != -1 check. For example, selected ids {"a"} with a null
        // type id resolve to CHOOSE_TASK_TYPE.
        return if (selectedCandidateIds.isNotEmpty() && selectedTaskActionTypeId != -1)
            CreateAssignmentFragmentState.FragmentName.CHOOSE_TASK_TYPE
        else
            CreateAssignmentFragmentState.FragmentName.CHOOSE_RESPONSIBLE
    }

    /**
     * By default it acts on the screen currently stored in fragmentState. For the two error
     * screens it works out the step to return to, refreshes the button for that step and then
     * navigates there.
     */
    fun updateActivityUIState(
        fragmentName: CreateAssignmentFragmentState.FragmentName? = fragmentState.value?.fragment
    ) {

        when (fragmentName) {
            CreateAssignmentFragmentState.FragmentName.CHOOSE_TASK_TYPE -> {
                // The assign button is enabled for any id other than -1, null included.
                if (selectedTaskActionTypeId != -1) {
                    setupAssignButton(true)
                } else {
                    setupAssignButton(false)
                }
            }

            CreateAssignmentFragmentState.FragmentName.CHOOSE_RESPONSIBLE -> {
                // The forward button is enabled only when at least one employee is selected.
                postButtonState(CreateAssignmentButtonState.CreateAssignmentButtonType.BTN_CHOOSE_TASK, false, selectedCandidateIds.isNotEmpty())
            }

            CreateAssignmentFragmentState.FragmentName.API_LOADING_FAILED,
            CreateAssignmentFragmentState.FragmentName.NETWORK_LOADING_FAILED -> {
                // The recursive call always gets CHOOSE_TASK_TYPE or CHOOSE_RESPONSIBLE, so it
                // never comes back into this branch.
                updateActivityUIState(getErrorUIStateFragmentName())
                postFragmentState(getErrorUIStateFragmentName())
            }

            else -> {

            }
        }
    }

    fun onPrevFragmentClicked() {
        // Screen to return to from a loading error
        val failedLoadingPrevFragment = if (this::candidatesProfiles.isInitialized && candidatesProfiles.isNotEmpty()) {
            CreateAssignmentFragmentState.FragmentName.CHOOSE_RESPONSIBLE
        } else {
            CreateAssignmentFragmentState.FragmentName.TASK_ASSIGNED
        }

        // Going back from an error screen uses failedLoadingPrevFragment. From choosing a
        // responsible it goes to TASK_ASSIGNED, from choosing a task type it goes to choosing a
        // responsible, and any other screen stays put.
        val newFragment: CreateAssignmentFragmentState.FragmentName? = when (fragmentState.value?.fragment) {
            CreateAssignmentFragmentState.FragmentName.API_LOADING_FAILED,
            CreateAssignmentFragmentState.FragmentName.NETWORK_LOADING_FAILED -> failedLoadingPrevFragment

            CreateAssignmentFragmentState.FragmentName.CHOOSE_RESPONSIBLE ->
                CreateAssignmentFragmentState.FragmentName.TASK_ASSIGNED

            CreateAssignmentFragmentState.FragmentName.CHOOSE_TASK_TYPE ->
                CreateAssignmentFragmentState.FragmentName.CHOOSE_RESPONSIBLE

            else -> null
        }

        if (newFragment != null) {
            postFragmentState(newFragment)
        }

        // Because postFragmentState writes the value synchronously, this refreshes the button for
        // the screen just chosen.
        updateActivityUIState()
    }

    fun showNoFreeEmployeesDialog() {
        postDialogState(CreateAssignmentDialogState(CreateAssignmentDialogState.DialogName.DIALOG_NO_FREE_EMPLOYEES))
    }

    fun showCancelTaskDialog() {
        // Asks for confirmation only when someone is selected. With an empty selection the task is
        // canceled at once.
        if (selectedCandidateIds.size > 0) {
            dialogState.postValue(Event(CreateAssignmentDialogState(CreateAssignmentDialogState.DialogName.DIALOG_CANCEL_TASK)))
        } else {
            cancelTask()
        }
    }

    fun cancelTask() {
        postFragmentState(CreateAssignmentFragmentState.FragmentName.TASK_CANCELED)
    }

    /**
     * Re-fetches the candidates just before assigning. For example, if {"a","b"} is selected and
     * the server returns only "a" and "c", the selection becomes {"a"}, the stored profiles are
     * replaced, and the user goes back to choosing with a not-available snackbar. If the server
     * returns an empty list, the selection is cleared the same way and the no-free-employees
     * dialog appears.
     */
    fun createAssignment() = launchSilent(coroutineContext, job) {
        getAssignmentsCandidatesUseCase.get().execute(EmptyFlowRequestValues()).collect { result ->
            when (result) {
                is Response.Success -> {
                    val candidateIds = result.data.map { it.profileId }

                    // When every selected id is still a candidate, for example {"a"} against
                    // ["a","c"], the request goes straight to putAdminAssignments.
                    if (candidateIds.containsAll(selectedCandidateIds)) {
                        putAdminAssignments()
                    } else {
                        selectedCandidateIds = selectedCandidateIds.filter { candidateId ->
                            candidateId in candidateIds
                        }.toMutableSet()
                        handleAssignmentsCandidatesSuccess(result.data)
                        handleSelectedResponsibleNotAvailable()
                    }
                }
                is Response.Error -> {
                    handleApiError(result.exception)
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
     * Resolves the selected ids to full names using the stored profiles. Ids with no matching
     * profile, or with a null name, are skipped. With no profiles loaded the list is empty.
     */
    fun getSelectedCandidatesNames(): List<String> {
        return mutableListOf<String>().also { mutableList ->
            if (this::candidatesProfiles.isInitialized) {
                selectedCandidateIds.forEach { selectedCandidateId ->
                    candidatesProfiles.find { candidatesProfile ->
                        candidatesProfile.profileId == selectedCandidateId
                    }?.userFullName?.let { mutableList.add(it) }
                }
            }
        }
    }

    /**
     * Sends nothing when the type id is null. Success opens TASK_ASSIGNED and errors go through
     * handleApiError.
     */
    fun putAdminAssignments() = launchSilent(coroutineContext, job) {
        selectedTaskActionTypeId?.let { taskActionTypeId ->
            putAdminAssignmentsUseCase.get().execute(PutAdminAssignmentsUseCase.RequestValues(
                selectedCandidateIds.toList(),
                taskActionTypeId,
                selectedTaskActionTypeComment
            )).collect { result ->
                when (result) {
                    is Response.Success<*> -> {
                        postFragmentState(CreateAssignmentFragmentState.FragmentName.TASK_ASSIGNED)
                    }
                    is Response.Error -> {
                        handleApiError(result.exception)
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

    fun requestAssignmentTaskTypes() = launchSilent(coroutineContext, job) {
        progressVisibility.value = true
        // This use case returns a single Response instead of a flow, so it is handled once rather
        // than collected.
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

    fun requestAssignmentsCandidates() = launchSilent(coroutineContext, job) {
        getAssignmentsCandidatesUseCase.get().execute(EmptyFlowRequestValues()).collect {
            when (it) {
                is Response.Success -> {
                    // Stores the candidates first, then refreshes the button for the current
                    // screen, so a kept selection can enable it.
                    handleAssignmentsCandidatesSuccess(it.data)
                    updateActivityUIState()
                }
                is Response.Error -> {
                    handleApiError(it.exception)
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
     * A null or empty comment disables the assign button and switches the validation snackbar to
     * ask for a comment. For example, "" gives length 0, which counts as invalid, while "x"
     * enables the button.
     */
    fun setChosenOtherActionTypeComment(comment: String?) {
        selectedTaskActionTypeComment = comment
        val isCommentValid = (comment?.length ?: 0) > 0
        if (!isCommentValid) taskTypeValidationSnackbarMessage = SnackbarState.SnackbarEvent.ADD_COMMENT_TO_OTHER_TYPE_TASK
        setupAssignButton(isCommentValid)
    }

    fun clearOtherActionTypeComment() {
        selectedTaskActionTypeComment = null
    }

    fun handleAssignmentTaskTypesSuccess(actionTypes: List<AssignmentActionType>) {
        assignmentActionTypes.postValue(actionTypes)
        // Progress is hidden here as well as when the response is Canceled or Error.
        progressVisibility.value = false
    }

    fun handleAssignmentsCandidatesSuccess(candidates: List<UserProfile>) {
        // An empty candidate list keeps the previously loaded profiles, hides progress and shows
        // the no-free-employees dialog.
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
     * Navigation runs first so that updateActivityUIState sets the button for CHOOSE_RESPONSIBLE.
     * The snackbar then explains why the user was sent back.
     */
    fun handleSelectedResponsibleNotAvailable() {
        postFragmentState(CreateAssignmentFragmentState.FragmentName.CHOOSE_RESPONSIBLE)
        updateActivityUIState()
        postSnackbarState(SnackbarState(SnackbarState.SnackbarEvent.SELECTED_RESPONSIBLE_ARE_NOT_AVAILABLE))
    }

    /**
     * The cases are checked in order. A missing shift comes first. Then the API codes matched
     * against the exception message lead to either a snackbar or a candidate reload. Anything else
     * opens a failure screen.
     */
    fun handleApiError(e: Exception) {
        progressVisibility.value = false
        when {
            e is NoActiveShiftApiException -> {
                postFragmentState(CreateAssignmentFragmentState.FragmentName.ACTIVE_SHIFT_FAILED)
            }
            ApiException.isValidCode(e.message, ApiException.ApiCodeError.UNKNOWN_ERROR) ||
                ApiException.isValidCode(e.message, ApiException.ApiCodeError.TECHNICAL_ERROR) ||
                ApiException.isValidCode(e.message, ApiException.ApiCodeError.NO_TASK_TYPE_FOUND) ||
                ApiException.isValidCode(e.message, ApiException.ApiCodeError.INCORRECT_REQUEST_SEMANTICS) -> {
                postSnackbarState(SnackbarState(SnackbarState.SnackbarEvent.ERROR))
            }
            // Candidates changed on the server: reload them and go back to choosing
            ApiException.isValidCode(e.message, ApiException.ApiCodeError.USER_ALREADY_HAS_TASK) ||
                ApiException.isValidCode(e.message, ApiException.ApiCodeError.WAREHOUSE_MISMATCH) -> {
                requestAssignmentsCandidates()
                handleSelectedResponsibleNotAvailable()
            }
            else -> {
                postFailedLoadingFragment(e)
            }
        }
    }

    /**
     * Builds the same error bundle as the admin screen. NetworkException opens the network failure
     * screen, and every other error opens the API failure screen.
     */
    internal fun postFailedLoadingFragment(e: Exception?) {
        val bundle = Bundle()
        if (e is ApiException) {
            bundle.putString("params_api_code", e.errorCode.toString())
            bundle.putString("params_error_msg", e.errorMessage)
        } else {
            bundle.putString("params_error_msg", e?.message)
        }
        if (e is NetworkException) {
            postFragmentState(CreateAssignmentFragmentState.FragmentName.NETWORK_LOADING_FAILED, bundle)
        } else {
            postFragmentState(CreateAssignmentFragmentState.FragmentName.API_LOADING_FAILED, bundle)
        }
    }
}
