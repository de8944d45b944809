/*
 * Loads completed supply tasks, loads one completed task's details, or reopens a task, and exposes
 * each outcome through LiveData for the screen to observe. The three public methods only start the
 * matching private request. Each request shows the progress indicator and runs its use case,
 * obtained from its Provider. On success it hides the indicator and posts the data. Errors go
 * through handleRequestError, which hides the indicator and sends a missing-shift failure to its
 * own stream, apart from all other errors; each failure is also tracked in analytics.
 */
package app.obvorio.featuresupply.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

import app.obvorio.common.exception.NoActiveShiftApiException
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.utils.extensions.launchSilent
import app.obvorio.coreui.presentation.viewmodel.BaseViewModel
import app.obvorio.coreui.presentation.viewmodel.Event
import app.obvorio.featuresupply.domain.model.SupplyListErrorState
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.featuresupply.domain.model.SupplyTaskCompact
import app.obvorio.featuresupply.domain.model.SupplyTaskCompleted
import app.obvorio.featuresupply.domain.model.SupplyTaskStatus
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskCompletedUseCase
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskFindUseCase
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskReopenUseCase
import app.obvorio.network.model.Response

import javax.inject.Inject
import javax.inject.Provider

class SupplyHistoryViewModel @Inject constructor(
    private val getSupplyTaskCompletedUseCase: Provider<GetSupplyTaskCompletedUseCase>,
    private val postSupplyTaskFindUseCase: Provider<PostSupplyTaskFindUseCase>,
    private val postSupplyTaskReopenUseCase: Provider<PostSupplyTaskReopenUseCase>,
    val analytics: Analytics,
    val account: IAccount
) : BaseViewModel() {

    /**
     * Completed tasks from the last history request; the whole list is replaced on each successful
     * load.
     */
    val supplyHistoryItems = MutableLiveData<List<SupplyTaskCompact>>()
    val supplyTaskCompleted = MutableLiveData<SupplyTaskCompleted>()
    val supplyTaskReopened = MutableLiveData<SupplyTask>()
    val errorState = MutableLiveData<Event<SupplyListErrorState>>()
    /**
     * Receives only NoActiveShiftApiException failures, so the screen can react to a closed shift
     * separately from errorState.
     */
    val supplyNoActiveShiftException = MutableLiveData<Event<SupplyListErrorState>>()
    /**
     * Values are posted from coroutines. LiveData postValue hands them to the main thread, and if
     * true and false are both posted before it runs, observers see only false.
     */
    val visibilityProgressBar = MutableLiveData<Event<Boolean>>()

    /**
     * Requests one completed task by id; the result feeds supplyTaskCompleted, which is kept
     * separate from the history list.
     */
    private fun callGetSupplyTaskCompleted(id: String) =
        launchSilent(coroutineContext, job) {
            visibilityProgressBar.postValue(Event(true))
            val response = getSupplyTaskCompletedUseCase.get().execute(
                GetSupplyTaskCompletedUseCase.RequestValues(id)
            )
            if (response is Response.Success) {
                visibilityProgressBar.postValue(Event(false))
                supplyTaskCompleted.postValue(response.data)
            } else if (response is Response.Error) {
                handleRequestError(response.exception)
                analytics.track("hv_supply_history_completed_task_failed")
            }
        }

    private fun callGetSupplyTaskHistory() = launchSilent(coroutineContext, job) {
        visibilityProgressBar.postValue(Event(true))
        // The find request is filtered to COMPLETED, so the list holds only what the backend
        // returns for that status.
        val response = postSupplyTaskFindUseCase.get().execute(
            PostSupplyTaskFindUseCase.RequestValues(status = SupplyTaskStatus.COMPLETED)
        )
        if (response is Response.Success) {
            visibilityProgressBar.postValue(Event(false))
            supplyHistoryItems.postValue(response.data)
        } else if (response is Response.Error) {
            handleRequestError(response.exception)
            analytics.track("hv_supply_history_list_failed")
        }
    }

    private fun callPostSupplyTaskReopen(id: String) =
        launchSilent(coroutineContext, job) {
            visibilityProgressBar.postValue(Event(true))
            val response = postSupplyTaskReopenUseCase.get().execute(
                PostSupplyTaskReopenUseCase.RequestValues(id)
            )
            if (response is Response.Success) {
                visibilityProgressBar.postValue(Event(false))
                supplyTaskReopened.postValue(response.data)
            } else if (response is Response.Error) {
                handleRequestError(response.exception)
                analytics.track("hv_supply_history_task_reopen_failed")
            }
        }

    /**
     * Hides the progress indicator first so a failed request does not leave it showing, then picks
     * the stream by exception type.
     */
    private fun handleRequestError(e: Exception) {
        visibilityProgressBar.postValue(Event(false))
        if (e is NoActiveShiftApiException) {
            supplyNoActiveShiftException.postValue(Event(SupplyListErrorState(e)))
        } else {
            errorState.postValue(Event(SupplyListErrorState(e)))
        }
    }

    fun getCompletedTask(taskId: String) {
        callGetSupplyTaskCompleted(taskId)
    }

    fun getHistoryCollections() {
        callGetSupplyTaskHistory()
    }

    fun reopenTask(taskId: String) {
        callPostSupplyTaskReopen(taskId)
    }
}
