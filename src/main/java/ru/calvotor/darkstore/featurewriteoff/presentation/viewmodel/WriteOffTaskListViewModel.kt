/*
 * Drives the write-off task list screen: it loads active goods-accounting tasks, creates custom
 * write-off or inventory tasks, and reports every outcome through LiveData fields that the
 * fragments observe. Each request runs in launchSilent on the view model's coroutineContext and
 * job, and progressVisibility is shown before the request starts. All error responses pass through
 * handleResponseFailure, which chooses between a snackbar and a failed-loading fragment state. The
 * use-case Providers are resolved with get() at each call rather than once.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureinventory.domain.usecase.StartCustomInventoryTaskUseCase
import ru.calvotor.darkstore.featurewriteoff.domain.model.SnackbarState
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffDialogState
import ru.calvotor.darkstore.featurewriteoff.domain.model.GoodsAccountingActiveTasksCollection
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskListFragmentState
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskListFragmentState.WriteOffTaskListFragmentName
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetGoodsAccountingActiveTasksUseCase
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffCustomUseCase
import javax.inject.Provider

/**
 * ViewModel for fragments that show the list of write-off tasks
 * */
class WriteOffTaskListViewModel(
    private val getGoodsAccountingActiveTasksUseCase: Provider<GetGoodsAccountingActiveTasksUseCase>,
    private val postCustomTaskUseCase: Provider<PostWriteOffCustomUseCase>,
    private val postCustomInventoryTaskUseCase: Provider<StartCustomInventoryTaskUseCase>,
    val account: IAccount,
) : BaseViewModel() {

    /**
     * This is only set on a successful load, so a failed refresh leaves the previously loaded
     * collection in place.
     */
    val taskList = MutableLiveData<GoodsAccountingActiveTasksCollection?>()
    /**
     * Tells the fragment what to show next: a failure screen or a task activity. Failure screens
     * other than the no-active-shift one, and the task activities, carry a Bundle of string
     * arguments.
     */
    val fragmentState = MutableLiveData<WriteOffTaskListFragmentState>()
    val snackbarState = MutableLiveData<Event<SnackbarState>>()
    val progressVisibility = MutableLiveData<Event<Boolean>>()
    /**
     * Only the two create-task methods post to this, so loading the list never touches it.
     */
    val progressDialogVisibility = MutableLiveData<Event<Boolean>>()
    /**
     * Only onClickCreateCustomTask sets this.
     */
    val dialogState = MutableLiveData<WriteOffDialogState>()

    /**
     * This is shared by loadTaskList and refreshTaskList. Responses other than Success and Error,
     * such as Loading, fall into the empty branch and change nothing.
     */
    private fun getActiveTasks() = launchSilent(coroutineContext, job) {
        progressVisibility.postValue(Event(true))
        val result = getGoodsAccountingActiveTasksUseCase.get().execute(EmptyRequestValues())
        when (result) {
            is Response.Success -> {
                progressVisibility.postValue(Event(false))
                taskList.postValue(result.data)
            }
            is Response.Error -> handleResponseFailure(result.exception)
            else -> {}
        }
    }

    /**
     * Hides the progress indicator, then routes the exception. NoActiveShiftApiException is tested
     * first, so it takes priority if it is also an ApiException. An ApiException mapped to
     * USER_ALREADY_HAS_TASK becomes a snackbar, and every other case goes to
     * postFailedLoadingFragment.
     */
    private fun handleResponseFailure(e: Exception) {
        progressVisibility.postValue(Event(false))
        when (e) {
            is NoActiveShiftApiException -> {
                fragmentState.postValue(
                    WriteOffTaskListFragmentState(WriteOffTaskListFragmentName.ACTIVE_SHIFT_FAILED)
                )
            }
            is ApiException -> {
                // The code is derived from the exception message, not from errorCode; any other
                // result falls to the else branch.
                when (ApiException.createApiCodeError(e.message)) {
                    // if a user already have a task
                    ApiException.ApiCodeError.USER_ALREADY_HAS_TASK -> {
                        snackbarState.postValue(
                            Event(
                                SnackbarState(
                                    snackbarEvent = SnackbarState.SnackbarEvent.USER_ALREADY_HAS_TASK
                                )
                            )
                        )
                    }
                    else -> {
                        postFailedLoadingFragment(e)
                    }
                }
            }
            else -> {
                postFailedLoadingFragment(e)
            }
        }
    }

    /**
     * Packs error details into a Bundle for the failure fragment. An ApiException contributes its
     * errorCode as a string and its errorMessage, while any other exception contributes only its
     * message, which may be null. For example, an ApiException with errorCode 500 yields
     * params_api_code "500".
     */
    private fun postFailedLoadingFragment(e: Exception?) {

        val args = Bundle().apply {
            if (e is ApiException) {
                putString("params_api_code", e.errorCode.toString())
                putString("params_error_msg", e.errorMessage)
            } else {
                putString("params_error_msg", e?.message)
            }
        }

        // A NetworkException selects the network failure screen, and every other exception gets
        // the API failure screen with the same args.
        if (e is NetworkException) {
            fragmentState.postValue(
                WriteOffTaskListFragmentState(
                    WriteOffTaskListFragmentName.NETWORK_LOADING_FAILED,
                    args,
                )
            )
        } else {
            fragmentState.postValue(
                WriteOffTaskListFragmentState(
                    WriteOffTaskListFragmentName.API_LOADING_FAILED,
                    args
                )
            )
        }
    }

    /**
     * Create a custom inventory task
     * */
    fun createCustomInventoryTask() = launchSilent(coroutineContext, job) {
        // Both indicators are shown here. On success both are hidden and the fragment is told to
        // open the inventory task activity with the returned task id under params_task_id.
        progressVisibility.postValue(Event(true))
        progressDialogVisibility.postValue(Event(true))
        val result = postCustomInventoryTaskUseCase.get().execute(EmptyRequestValues.NO_VALUES)
        when (result) {
            is Response.Success -> {
                progressVisibility.postValue(Event(false))
                progressDialogVisibility.postValue(Event(false))
                fragmentState.postValue(
                    WriteOffTaskListFragmentState(
                        fragment = WriteOffTaskListFragmentName.INVENTORY_TASK_ACTIVITY,
                        bundle = Bundle().apply {
                            putString("params_task_id", result.data.taskId)
                        }
                    )
                )
            }
            is Response.Error -> {
                // Only the dialog indicator is hidden here, because handleResponseFailure hides
                // progressVisibility itself.
                progressDialogVisibility.postValue(Event(false))
                handleResponseFailure(result.exception)
            }
            else -> {}
        }
    }

    /**
     * Follows the same steps as createCustomInventoryTask, but posts a custom write-off task and
     * targets the write-off task activity with the returned taskId.
     */
    fun createCustomWriteOffTask() = launchSilent(coroutineContext, job) {
        progressVisibility.postValue(Event(true))
        progressDialogVisibility.postValue(Event(true))
        val result = postCustomTaskUseCase.get().execute(EmptyRequestValues.NO_VALUES)
        when (result) {
            is Response.Success -> {
                progressVisibility.postValue(Event(false))
                progressDialogVisibility.postValue(Event(false))
                fragmentState.postValue(
                    WriteOffTaskListFragmentState(
                        fragment = WriteOffTaskListFragmentName.WRITE_OFF_TASK_ACTIVITY,
                        bundle = Bundle().apply {
                            putString("params_task_id", result.data.taskId)
                        }
                    )
                )
            }
            is Response.Error -> {
                progressDialogVisibility.postValue(Event(false))
                handleResponseFailure(result.exception)
            }
            else -> {}
        }
    }

    /**
     * This behaves the same as refreshTaskList; both simply start getActiveTasks.
     */
    fun loadTaskList() {
        getActiveTasks()
    }

    fun onClickCreateCustomTask() {
        // Only asks the fragment to show the custom-task dialog; no request is made here.
        dialogState.postValue(WriteOffDialogState(WriteOffDialogState.DialogName.WRITE_OFF_CUSTOM_TASK))
    }

    /**
     * Lets the fragment push its own snackbar state through the same LiveData that
     * handleResponseFailure uses for USER_ALREADY_HAS_TASK.
     */
    fun postSnackbarState(state: SnackbarState) {
        snackbarState.postValue(Event(state))
    }

    fun refreshTaskList() {
        getActiveTasks()
    }

}
