/*
 * Drives the screen for a single admin assignment and exposes its state through LiveData. The task
 * id must be set with requestTask before updateData can load anything. Both loading and finishing
 * feed their responses into the same success and error handlers. On success the task is stored,
 * and its status chooses either the info screen or the finished dialog. On error, the handler
 * picks the no-shift screen, a snackbar or a full failure screen, depending on whether a task is
 * already on screen.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.viewmodel

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import app.obvorio.common.exception.ApiException
import app.obvorio.common.exception.CriticalApiException
import app.obvorio.common.exception.NetworkException
import app.obvorio.common.exception.NoActiveShiftApiException
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.launchSilent
import app.obvorio.coreui.presentation.viewmodel.BaseViewModel
import app.obvorio.coreui.presentation.viewmodel.Event
import app.obvorio.network.model.Response

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.Job

import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentTask
import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentTaskStatus
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentTaskUseCase
import ru.calvotor.darkstore.feature_assignment.domain.usecase.PostFinishAdminAssignmentUseCase
import ru.calvotor.darkstore.feature_assignment.presentation.model.SnackbarState
import ru.calvotor.darkstore.feature_assignment.presentation.model.adminassignment.AdminAssignmentDialogState
import ru.calvotor.darkstore.feature_assignment.presentation.model.adminassignment.AdminAssignmentFragmentState

class AdminAssignmentViewModel @Inject constructor(
    private val getTaskUseCaseProvider: Provider<GetAssignmentTaskUseCase>,
    private val postFinishAdminAssignmentUseCase: Provider<PostFinishAdminAssignmentUseCase>,
    private val analytics: Analytics,
) : BaseViewModel() {

    /**
     * Set only through requestTask. updateData checks isInitialized so that it does nothing,
     * rather than throwing, when no id has been set yet.
     */
    lateinit var taskId: String

    val assignmentTask = MutableLiveData<AssignmentTask>()
    val fragmentState = MutableLiveData<AdminAssignmentFragmentState>()
    val progressVisibility = MutableLiveData<Boolean>()
    val customerCallState = MutableLiveData<Event<String>>()
    val snackbarContent = MutableLiveData<Event<SnackbarState>>()
    val dialogState = MutableLiveData<Event<AdminAssignmentDialogState>>()

    /**
     * Lets a CriticalApiException trigger exactly one automatic reload. handleUpdateDataSuccess
     * clears it, so another retry is allowed after the next successful load.
     */
    private var criticalRetryPending = false

    init {
        Log.d("init $this")
    }

    private fun postExceptionSnackbar(e: Exception) {
        snackbarContent.postValue(
            Event(
                SnackbarState(
                    exception = e
                )
            )
        )
    }

    /**
     * RUNNING and PENDING open the info screen. FINISHED, POST_PROCESSING and UNKNOWN show the
     * finished dialog. Any other status changes nothing here.
     */
    private fun updateAssignmentTask(task: AssignmentTask) {
        when (task.status) {
            AssignmentTaskStatus.RUNNING, AssignmentTaskStatus.PENDING -> {
                postFragmentState(AdminAssignmentFragmentState.FragmentName.ASSIGNMENT_INFO)
            }
            AssignmentTaskStatus.FINISHED, AssignmentTaskStatus.POST_PROCESSING, AssignmentTaskStatus.UNKNOWN -> {
                showAssignmentTaskFinishedDialog()
            }
            else -> {}
        }
    }

    /**
     * Takes errors from both updateData and onAssignmentFinishClicked. A missing shift ends
     * handling at once. Every other error is always shown to the user, even when a critical retry
     * has just been started.
     */
    internal fun handleUpdateDataError(e: Exception) {
        progressVisibility.value = false

        if (e is NoActiveShiftApiException) {
            postFragmentState(AdminAssignmentFragmentState.FragmentName.ACTIVE_SHIFT_FAILED)
            return
        }
        // The flag is set before updateData is called, so if the retry fails with another critical
        // error, this branch is skipped the second time.
        if (e is CriticalApiException && !criticalRetryPending) {
            criticalRetryPending = true
            updateData()
        }
        // When a task is already displayed, the error appears as a snackbar over it. Only a first
        // load with no task falls back to a full failure screen.
        if (assignmentTask.value != null) {
            postExceptionSnackbar(e)
        } else {
            postFailedLoadingFragment(e)
        }
    }

    /**
     * The task is stored before updateAssignmentTask runs, so onAssignmentFinishClicked can read
     * it later.
     */
    internal fun handleUpdateDataSuccess(task: AssignmentTask) {
        criticalRetryPending = false
        progressVisibility.value = false
        assignmentTask.value = task
        updateAssignmentTask(task)
    }

    override fun onCleared() {
        Log.d("onCleared $this")
        super.onCleared()
    }

    fun requestTask(taskId: String) {
        this.taskId = taskId
    }

    fun onResponsibleCommunicationClicked(phoneNumber: String) {
        customerCallState.postValue(Event(phoneNumber))
    }

    fun postDialogState(state: AdminAssignmentDialogState) {
        dialogState.postValue(Event(state))
    }

    fun postFragmentState(
        fragmentName: AdminAssignmentFragmentState.FragmentName,
        arguments: Bundle? = null
    ) {
        fragmentState.postValue(AdminAssignmentFragmentState(fragmentName, arguments))
    }

    /**
     * Does nothing until a task has loaded. The analytics event is sent before the request. Since
     * the response goes through handleUpdateDataSuccess, a task returned as FINISHED then opens
     * the finished dialog.
     */
    fun onAssignmentFinishClicked(): Job = launchSilent(coroutineContext, job) {
        val taskUi = assignmentTask.value ?: return@launchSilent
        progressVisibility.postValue(true)
        analytics.track(
            "hv_admin_assignment_finish",
            taskUi.analyticParams
        )
        postFinishAdminAssignmentUseCase.get().execute(
            PostFinishAdminAssignmentUseCase.RequestValues(taskUi.taskId)
        ).collect {
            when (it) {
                is Response.Success -> {
                    handleUpdateDataSuccess(it.data)
                }
                is Response.Error -> {
                    handleUpdateDataError(it.exception)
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

    fun showAssignmentTaskFinishedDialog() {
        postDialogState(
            AdminAssignmentDialogState(
            AdminAssignmentDialogState.DialogName.DIALOG_ASSIGNMENT_FINISHED
        ))
    }

    /**
     * Loading, Canceled, Success and Error each update progressVisibility, directly or through the
     * handlers, so the spinner follows the flow's latest response.
     */
    fun updateData(): Job = launchSilent(coroutineContext, job) {
        if (!::taskId.isInitialized) return@launchSilent
        getTaskUseCaseProvider.get().execute(
            GetAssignmentTaskUseCase.RequestValues(
                taskId
            )
        ).collect {
            when (it) {
                is Response.Success -> {
                    handleUpdateDataSuccess(it.data)
                }
                is Response.Error -> {
                    handleUpdateDataError(it.exception)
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

    fun onNextActiveTaskClicked() {
        postFragmentState(AdminAssignmentFragmentState.FragmentName.ASSIGNMENT_FINISHED)
    }

    /**
     * Отправляет намерение открыть failed фрагмент загрузки заданий
     */
    internal fun postFailedLoadingFragment(
        e: Exception?
    ) {
        // For an ApiException, the bundle carries the error code and the server message. For any
        // other exception it carries only the message, which is null when e is null.
        val bundle = Bundle()
        if (e is ApiException) {
            bundle.putString("params_api_code", e.errorCode.toString())
            bundle.putString("params_error_msg", e.errorMessage)
        } else {
            bundle.putString("params_error_msg", e?.message)
        }
        // Only a NetworkException leads to the network failure screen. Every other error,
        // ApiException included, leads to the API failure screen.
        if (e is NetworkException) {
            postFragmentState(AdminAssignmentFragmentState.FragmentName.NETWORK_LOADING_FAILED, arguments = bundle)
        } else {
            postFragmentState(AdminAssignmentFragmentState.FragmentName.API_LOADING_FAILED, arguments = bundle)
        }
    }

}
