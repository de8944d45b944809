/*
 * Loads one assignment task by id and turns the results into LiveData states for a fragment: a
 * progress flag, which screen to show, the toolbar, one-off dialogs and snackbars. requestTask
 * must store an id before updateData can do anything. Each response from the use case's flow goes
 * to the success or error handler. The success handler picks the screen and toolbar from the task
 * status. The error handler picks between a snackbar and a full error screen, depending on whether
 * a task was already loaded.
 */
package ru.calvotor.darkstore.featureassignment.presentation.viewmodel

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import javax.inject.Provider

import kotlinx.coroutines.Job

import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.CriticalApiException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentTask
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentTaskStatus
import ru.calvotor.darkstore.featureassignment.domain.usecase.GetAssignmentTaskUseCase
import ru.calvotor.darkstore.featureassignment.presentation.model.SnackbarState
import ru.calvotor.darkstore.featureassignment.presentation.model.responsibleassignment.ResponsibleAssignmentDialogState
import ru.calvotor.darkstore.featureassignment.presentation.model.responsibleassignment.ResponsibleAssignmentFragmentState
import ru.calvotor.darkstore.featureassignment.presentation.model.responsibleassignment.ResponsibleAssignmentToolbarState

class ResponsibleAssignmentViewModel(private val getTaskUseCaseProvider: Provider<GetAssignmentTaskUseCase>) :
    BaseViewModel() {

    /**
     * Holds the last task that loaded successfully and stays null until then. Whether it is null
     * decides whether a later error shows a snackbar or a full failed-loading screen.
     */
    val assignmentTask = MutableLiveData<AssignmentTask>()
    val fragmentState = MutableLiveData<ResponsibleAssignmentFragmentState>()
    val progressVisibility = MutableLiveData<Boolean>()
    val dialogState: MutableLiveData<Event<ResponsibleAssignmentDialogState>> = MutableLiveData()
    val snackbarContent: MutableLiveData<Event<SnackbarState>> = MutableLiveData()
    val toolbarState = MutableLiveData<ResponsibleAssignmentToolbarState>()
    lateinit var taskId: String
    /**
     * Guards against repeated reloads on CriticalApiException. It is set before the reload starts
     * and cleared only by a successful load.
     */
    private var criticalReloadStarted = false

    init {
        Log.d("init $this")
    }

    /**
     * This only records the id. No load starts until updateData is called.
     */
    fun requestTask(taskId: String) {
        this.taskId = taskId
    }

    override fun onCleared() {
        Log.d("onCleared $this")
        super.onCleared()
    }

    /**
     * Runs in the view model's own context and job. handleUpdateDataError can call it again, so
     * one critical error can start a second collection while this one is still running.
     */
    fun updateData(): Job = launchSilent(coroutineContext, job) {
        // Nothing to load until a task has been requested
        if (!::taskId.isInitialized) return@launchSilent
        // The provider is asked for a use case on every load. The flow may emit several responses,
        // and each one is handled in the order it arrives.
        getTaskUseCaseProvider.get().execute(GetAssignmentTaskUseCase.RequestValues(taskId))
            .collect { response ->
                when (response) {
                    is Response.Success ->
                        handleUpdateDataSuccess(response.data)

                    is Response.Error ->
                        handleUpdateDataError(response.exception)

                    is Response.Loading -> progressVisibility.value = true
                    is Response.Canceled -> progressVisibility.value = false
                }
            }
    }

    internal fun handleUpdateDataSuccess(task: AssignmentTask) {
        progressVisibility.value = false
        // Uses setValue rather than postValue, so the value is visible at once to any later
        // handleUpdateDataError call. LiveData requires setValue to be called on the main thread.
        assignmentTask.value = task
        // Clearing the flag lets a later CriticalApiException trigger another reload.
        criticalReloadStarted = false
        updateAssignmentTask(task)
    }

    /**
     * A NoActiveShiftApiException only switches to the shift screen and skips both error paths
     * below. A CriticalApiException starts one new load with the same taskId until a load succeeds,
     * and then still reports this error below.
     */
    internal fun handleUpdateDataError(e: Exception) {
        progressVisibility.value = false

        when (e) {

            is NoActiveShiftApiException -> {
                postFragmentState(
                    ResponsibleAssignmentFragmentState.FragmentName.ACTIVE_SHIFT_FAILED,
                )
                return
            }

            is CriticalApiException -> {
                // Example: a critical error arrives with no task loaded. The flag goes true, a
                // reload starts, and the failed-loading screen is still posted. If the reload
                // fails critically too, no third load starts, and the screen is posted again.
                if (!criticalReloadStarted) {
                    criticalReloadStarted = true
                    updateData()
                }
            }

        }
        when {
            // A task is already on screen, so the error appears as a snackbar and the loaded data
            // stays visible.
            assignmentTask.value != null -> {
                postException(e)
            }

            else -> {
                postFailedLoadingFragment(e)
            }
        }
    }

    fun onNextActiveTaskClicked() {
        postFragmentState(ResponsibleAssignmentFragmentState.FragmentName.ASSIGNMENT_FINISHED)
    }

    fun showAssignmentTaskFinishedDialog() {
        postDialogState(
            ResponsibleAssignmentDialogState(
                dialog = ResponsibleAssignmentDialogState.DialogName.DIALOG_ASSIGNMENT_FINISHED
            )
        )
    }

    fun postDialogState(state: ResponsibleAssignmentDialogState) {
        dialogState.postValue(Event(state))
    }

    /**
     * Chooses the screen and toolbar from the status. Only PENDING and RUNNING post a fragment
     * state.
     */
    private fun updateAssignmentTask(task: AssignmentTask) {
        when (task.status) {
            AssignmentTaskStatus.PENDING,
            AssignmentTaskStatus.RUNNING -> {
                postFragmentState(ResponsibleAssignmentFragmentState.FragmentName.ASSIGNMENT_INFO)
                postToolbarState(
                    ResponsibleAssignmentToolbarState(
                        ResponsibleAssignmentToolbarState.ResponsibleToolbarType.TLBR_ASSIGNMENT_IN_PROGRESS,
                        task.acceptedAt
                    )
                )
            }
            // These statuses post no fragment state, so whatever screen was shown before stays
            // visible. Only a default toolbar with no time and the finished dialog are posted.
            AssignmentTaskStatus.POST_PROCESSING,
            AssignmentTaskStatus.FINISHED,
            AssignmentTaskStatus.UNKNOWN -> {
                postToolbarState(
                    ResponsibleAssignmentToolbarState(
                        ResponsibleAssignmentToolbarState.ResponsibleToolbarType.TLBR_ASSIGNMENT_DEFAULT,
                        null
                    )
                )
                showAssignmentTaskFinishedDialog()
            }
        }
    }

    private fun postException(exception: Exception) {
        snackbarContent.postValue(Event(SnackbarState(exception = exception)))
    }

    /**
     * An ApiException adds its code as text plus its own message. Any other exception gives only
     * its message, which may be null.
     */
    internal fun postFailedLoadingFragment(exception: Exception?) {
        val bundle = Bundle().apply {
            if (exception is ApiException) {
                putString("params_api_code", exception.errorCode.toString())
                putString("params_error_msg", exception.errorMessage)
            } else {
                putString("params_error_msg", exception?.message)
            }
        }
        // A null exception, or any exception that is not a NetworkException, leads to the API
        // failure screen.
        when (exception) {
            is NetworkException -> {
                postFragmentState(
                    ResponsibleAssignmentFragmentState.FragmentName.NETWORK_LOADING_FAILED,
                    bundle
                )
            }
            else -> {
                postFragmentState(
                    ResponsibleAssignmentFragmentState.FragmentName.API_LOADING_FAILED,
                    bundle
                )
            }
        }
    }

    /**
     * postValue hands the value to the main thread later. Several posts made before that run can
     * collapse into only the last one for this LiveData.
     */
    fun postFragmentState(fragmentName: ResponsibleAssignmentFragmentState.FragmentName, params: Bundle? = null) {
        fragmentState.postValue(
            ResponsibleAssignmentFragmentState(fragmentName, params)
        )
    }

    fun postToolbarState(state: ResponsibleAssignmentToolbarState) {
        toolbarState.postValue(state)
    }
}
