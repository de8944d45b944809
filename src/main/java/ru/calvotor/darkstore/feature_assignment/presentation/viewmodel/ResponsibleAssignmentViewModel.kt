/*
 * Loads one assignment task by id and turns the result into LiveData for the shown fragment,
 * toolbar, dialog, snackbar and progress indicator. A caller sets the id with requestTask and then
 * calls updateData, which collects the use case's flow through UpdateDataCollector, and that
 * collector calls back into handleUpdateDataSuccess or handleUpdateDataError. Success stores the
 * task and maps its status to screen states. Errors lead to a shift failure screen, a snackbar
 * over data that is already loaded, or a loading-failure screen. A critical error also starts a
 * single reload, and the next success clears that guard.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.viewmodel

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import app.obvorio.common.exception.ApiException
import app.obvorio.common.exception.CriticalApiException
import app.obvorio.common.exception.NetworkException
import app.obvorio.common.exception.NoActiveShiftApiException
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.launchSilent
import app.obvorio.coreui.presentation.viewmodel.BaseViewModel
import app.obvorio.coreui.presentation.viewmodel.Event

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.Job

import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentTask
import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentTaskStatus
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentTaskUseCase
import ru.calvotor.darkstore.feature_assignment.presentation.model.SnackbarState
import ru.calvotor.darkstore.feature_assignment.presentation.model.responsibleassignment.ResponsibleAssignmentDialogState
import ru.calvotor.darkstore.feature_assignment.presentation.model.responsibleassignment.ResponsibleAssignmentFragmentState
import ru.calvotor.darkstore.feature_assignment.presentation.model.responsibleassignment.ResponsibleAssignmentToolbarState

class ResponsibleAssignmentViewModel @Inject constructor(
    private val getTaskUseCaseProvider: Provider<GetAssignmentTaskUseCase>
) : BaseViewModel() {

    lateinit var taskId: String

    val fragmentState = MutableLiveData<ResponsibleAssignmentFragmentState>()
    val dialogState = MutableLiveData<Event<ResponsibleAssignmentDialogState>>()
    val toolbarState = MutableLiveData<ResponsibleAssignmentToolbarState>()
    val snackbarContent = MutableLiveData<Event<SnackbarState>>()
    val progressVisibility = MutableLiveData<Boolean>()

    /**
     * Holds the last task that loaded. It stays set through later failures, so an error after a
     * successful load shows a snackbar instead of replacing the screen.
     */
    val assignmentTask = MutableLiveData<AssignmentTask>()

    /**
     * Limits reloads after critical errors: it is set when a reload starts and cleared by each
     * successful load.
     */
    private var reloadedAfterCriticalError = false


    init {
        Log.d("init $this")
    }

    override fun onCleared() {
        Log.d("onCleared $this")
        super.onCleared()
    }

    /**
     * Only stores the id and does not start a load; updateData must be called afterwards.
     */
    fun requestTask(taskId: String) {
        this.taskId = taskId
    }
    fun postFragmentState(fragmentName: ResponsibleAssignmentFragmentState.FragmentName, arguments: Bundle? = null, fullscreen: Boolean = false) {
        fragmentState.postValue(ResponsibleAssignmentFragmentState(fragmentName, arguments))
    }

    private fun postException(exception: Exception) {
        snackbarContent.postValue(
            Event(
                SnackbarState(
                    exception = exception
                )
            )
        )
    }

    fun postDialogState(dialogState: ResponsibleAssignmentDialogState) {
        this.dialogState.postValue(Event(dialogState))
    }

    fun postToolbarState(toolbarState: ResponsibleAssignmentToolbarState) {
        this.toolbarState.postValue(toolbarState)
    }

    fun onNextActiveTaskClicked() {
        postFragmentState(ResponsibleAssignmentFragmentState.FragmentName.ASSIGNMENT_FINISHED)
    }

    private fun updateAssignmentTask(assignmentTask: AssignmentTask) {
        // Active tasks show the info screen, with the toolbar timer counting from acceptedAt.
        when (assignmentTask.status) {
            AssignmentTaskStatus.PENDING, AssignmentTaskStatus.RUNNING -> {
                postFragmentState(ResponsibleAssignmentFragmentState.FragmentName.ASSIGNMENT_INFO)
                postToolbarState(
                    ResponsibleAssignmentToolbarState(
                        type = ResponsibleAssignmentToolbarState.ResponsibleToolbarType.TLBR_ASSIGNMENT_IN_PROGRESS,
                        timerStartedAt = assignmentTask.acceptedAt
                    )
                )
            }
            // Finished-like states reset the toolbar without a timer and open the finished dialog,
            // leaving the current fragment unchanged.
            AssignmentTaskStatus.POST_PROCESSING, AssignmentTaskStatus.FINISHED, AssignmentTaskStatus.UNKNOWN -> {
                postToolbarState(
                    ResponsibleAssignmentToolbarState(
                        type = ResponsibleAssignmentToolbarState.ResponsibleToolbarType.TLBR_ASSIGNMENT_DEFAULT,
                        timerStartedAt = null
                    )
                )
                showAssignmentTaskFinishedDialog()
            }
        }

    }

    fun updateData(): Job {
        return launchSilent(coroutineContext, job) {
            // Nothing to load until a task has been requested
            if (!this@ResponsibleAssignmentViewModel::taskId.isInitialized) return@launchSilent
            // A use case instance is taken from the provider on each load, and every emission is
            // routed back through UpdateDataCollector.
            getTaskUseCaseProvider.get()
                .execute(
                    GetAssignmentTaskUseCase.RequestValues(
                        id = taskId
                    )
                )
                .collect(UpdateDataCollector(this@ResponsibleAssignmentViewModel))
        }
    }

    internal fun handleUpdateDataSuccess(assignmentTask: AssignmentTask) {
        // These writes use setValue, which LiveData allows only on the main thread. The task is
        // stored before updateAssignmentTask runs, so later error handling sees the current value.
        progressVisibility.value = false
        reloadedAfterCriticalError = false

        this.assignmentTask.value = assignmentTask
        updateAssignmentTask(assignmentTask)
    }

    internal fun handleUpdateDataError(exception: Exception) {
        progressVisibility.value = false
        // A missing shift ends handling here. A critical error starts one new load until a load
        // succeeds, and then still falls through to report this error.
        when (exception) {
            is NoActiveShiftApiException -> {
                postFragmentState(ResponsibleAssignmentFragmentState.FragmentName.ACTIVE_SHIFT_FAILED)
                return
            }
            is CriticalApiException -> {
                // For example, the first critical error sets the flag and reloads. If that reload
                // also fails critically, no further reload happens until a success resets the
                // flag.
                if (!reloadedAfterCriticalError) {
                    reloadedAfterCriticalError = true
                    updateData()
                }
            }
        }
        // For example, a refresh that fails after a task was shown yields a snackbar, while a
        // failure before any task loaded opens a failure screen.
        if (assignmentTask.value != null) {
            postException(exception)
            return
        }
        postFailedLoadingFragment(exception)
    }

    internal fun postFailedLoadingFragment(exception: Exception?) {
        // For an ApiException the arguments carry its error code and message. Any other exception
        // contributes only its message, and a null exception leaves params_error_msg null.
        val args = Bundle()
        if (exception is ApiException) {
            args.putString("params_api_code", exception.errorCode.toString())
            args.putString("params_error_msg", exception.errorMessage)
        } else {
            args.putString("params_error_msg", exception?.message)
        }
        // Only network exceptions get the network screen; every other case, including null, gets
        // the API failure screen.
        if (exception is NetworkException) {
            postFragmentState(ResponsibleAssignmentFragmentState.FragmentName.NETWORK_LOADING_FAILED, args)
        } else {
            postFragmentState(ResponsibleAssignmentFragmentState.FragmentName.API_LOADING_FAILED, args)
        }
    }

    fun showAssignmentTaskFinishedDialog() {
        postDialogState(
            ResponsibleAssignmentDialogState(
                dialogName = ResponsibleAssignmentDialogState.DialogName.DIALOG_ASSIGNMENT_FINISHED
            )
        )
    }

}
