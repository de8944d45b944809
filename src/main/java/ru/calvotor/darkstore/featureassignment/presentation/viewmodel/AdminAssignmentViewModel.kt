/*
 * Loads one assignment task for an administrator by its id, lets the user finish it, and publishes
 * the outcome through LiveData fields that the screen observes. The caller stores the id with
 * requestTask and then calls updateData. Both the load and the finish request stream Response
 * values into the same success and error handlers. On success the task's status picks either the
 * info screen or the finished dialog. On failure the handlers pick a shift error screen, a
 * snackbar over the last shown task, or a failed-loading screen with the error details in a
 * Bundle.
 */
package ru.calvotor.darkstore.featureassignment.presentation.viewmodel

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.flow.collect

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
import ru.calvotor.darkstore.featureassignment.domain.usecase.PostFinishAdminAssignmentUseCase
import ru.calvotor.darkstore.featureassignment.presentation.model.SnackbarState
import ru.calvotor.darkstore.featureassignment.presentation.model.adminassignment.AdminAssignmentDialogState
import ru.calvotor.darkstore.featureassignment.presentation.model.adminassignment.AdminAssignmentFragmentState

import javax.inject.Provider

/**
 * Use cases come through Providers, and get() is called again for each request rather than once at
 * construction.
 */
class AdminAssignmentViewModel(
    private val getTaskUseCaseProvider: Provider<GetAssignmentTaskUseCase>,
    private val postFinishAdminAssignmentUseCase: Provider<PostFinishAdminAssignmentUseCase>
) : BaseViewModel() {

    val progressVisibility = MutableLiveData<Boolean>()
    val assignmentTask = MutableLiveData<AssignmentTask>()
    val fragmentState = MutableLiveData<AdminAssignmentFragmentState>()
    val customerCallState = MutableLiveData<Event<String>>()
    val snackbarContent: MutableLiveData<Event<SnackbarState>> = MutableLiveData()
    val dialogState = MutableLiveData<Event<AdminAssignmentDialogState>>()

    /**
     * Set only through requestTask; until then updateData returns without loading anything.
     */
    lateinit var taskId: String

    /**
     * Keeps a critical failure from reloading endlessly: it is set before the automatic reload and
     * cleared only by a successful response.
     */
    private var criticalReloadDone = false

    init {
        Log.d("init $this")
    }

    private fun updateAssignmentTask(task: AssignmentTask) {
        // PENDING and RUNNING keep the info screen. FINISHED, POST_PROCESSING and UNKNOWN all show
        // the finished dialog, so a task that comes back finished after a finish request ends in
        // that dialog.
        when (task.status) {
            AssignmentTaskStatus.PENDING, AssignmentTaskStatus.RUNNING -> postFragmentState(AdminAssignmentFragmentState.FragmentName.ASSIGNMENT_INFO)
            AssignmentTaskStatus.FINISHED, AssignmentTaskStatus.POST_PROCESSING, AssignmentTaskStatus.UNKNOWN -> showAssignmentTaskFinishedDialog()
        }
    }

    /**
     * Shared by the initial load, the automatic reload and the finish request; the task is stored
     * before its status decides what to show.
     */
    internal fun handleUpdateDataSuccess(task: AssignmentTask) {
        progressVisibility.value = false
        criticalReloadDone = false
        assignmentTask.value = task
        updateAssignmentTask(task)
    }

    internal fun handleUpdateDataError(e: Exception) {
        progressVisibility.value = false
        if (e is NoActiveShiftApiException) {
            postFragmentState(AdminAssignmentFragmentState.FragmentName.ACTIVE_SHIFT_FAILED)
        } else {
            // Critical errors trigger one fresh load of the task until a load succeeds, but still
            // fall through to the snackbar or error screen below.
            if (e is CriticalApiException && !criticalReloadDone) {
                // The flag is set before the reload starts, so a second critical failure from that
                // reload shows the error but does not reload again.
                criticalReloadDone = true
                updateData()
            }
            // Показываем изменения из прошлых успешных запросов
            if (assignmentTask.value != null) {
                // Example: a load succeeded earlier, then a critical error arrives; the old task
                // stays on screen and a snackbar reports the error while the reload runs.
                postExceptionSnackbar(e)
            }
            // Нет данных, которые можно было бы показать, поэтому показываем экран ошибки
            else {
                postFailedLoadingFragment(e)
            }
        }
    }

    /**
     * Does nothing until a task has been loaded. It sends the taskId of the loaded task, not the
     * taskId field, and expects an updated AssignmentTask back, which is handled exactly like a
     * load.
     */
    fun onAssignmentFinishClicked() =
        launchSilent(coroutineContext, job) {
            assignmentTask.value?.let {
                progressVisibility.postValue(true)
                val params = PostFinishAdminAssignmentUseCase.RequestValues(
                    it.taskId
                )
                postFinishAdminAssignmentUseCase.get()
                    .execute(params)
                    .collect { response ->
                        when (response) {
                            is Response.Success -> handleUpdateDataSuccess(response.data)
                            is Response.Error -> handleUpdateDataError(response.exception)
                            is Response.Loading -> progressVisibility.value = true
                            is Response.Canceled -> progressVisibility.value = false
                        }
                    }
            }
        }

    override fun onCleared() {
        Log.d("onCleared $this")
        super.onCleared()
    }

    fun onNextActiveTaskClicked() {
        postFragmentState(AdminAssignmentFragmentState.FragmentName.ASSIGNMENT_FINISHED)
    }

    fun onResponsibleCommunicationClicked(phoneNumber: String) {
        customerCallState.postValue(Event(phoneNumber))
    }

    fun postDialogState(state: AdminAssignmentDialogState) {
        dialogState.postValue(Event(state))
    }

    private fun postExceptionSnackbar(e: Exception) {
        snackbarContent.postValue(Event(SnackbarState(exception = e)))
    }

    /**
     * For an ApiException the bundle holds the code as a string and the API message; otherwise it
     * holds only the plain message, which is null when the exception is null. NetworkException
     * picks the network screen, and any other exception, null included, picks the API screen.
     */
    internal fun postFailedLoadingFragment(e: Exception?) {
        val bundle = Bundle()
        if (e is ApiException) {
            bundle.putString("params_api_code", e.errorCode.toString())
            bundle.putString("params_error_msg", e.errorMessage)
        } else
            bundle.putString("params_error_msg", e?.message)

        if (e is NetworkException)
            postFragmentState(AdminAssignmentFragmentState.FragmentName.NETWORK_LOADING_FAILED, bundle)
        else postFragmentState(AdminAssignmentFragmentState.FragmentName.API_LOADING_FAILED, bundle)
    }

    fun postFragmentState(
        fragmentName: AdminAssignmentFragmentState.FragmentName,
        bundle: Bundle? = null
    ) {
        fragmentState.postValue(AdminAssignmentFragmentState(fragmentName, bundle))
    }

    /**
     * Only stores the id; loading starts with the next updateData call.
     */
    fun requestTask(taskId: String) {
        this.taskId = taskId
    }

    fun showAssignmentTaskFinishedDialog() {
        postDialogState(
            AdminAssignmentDialogState(
                AdminAssignmentDialogState.DialogName.DIALOG_ASSIGNMENT_FINISHED
            )
        )
    }

    fun updateData() =
        launchSilent(coroutineContext, job) {
            // Without a stored id no request is made and no LiveData changes, so the progress
            // indicator is left as it is.
            if (this@AdminAssignmentViewModel::taskId.isInitialized) {
                val requestValues = GetAssignmentTaskUseCase.RequestValues(taskId)

                getTaskUseCaseProvider.get()
                    .execute(requestValues)
                    .collect { response ->
                        when (response) {
                            is Response.Success -> handleUpdateDataSuccess(response.data)
                            is Response.Error -> handleUpdateDataError(response.exception)
                            is Response.Loading -> progressVisibility.value = true
                            is Response.Canceled -> progressVisibility.value = false
                        }
                    }
            }
        }
}
