/*
 * Supports a supply history screen: it loads the list of completed supply tasks, loads one
 * completed task by id, and reopens a task, publishing each result through LiveData that the UI
 * observes. Each public method starts one coroutine through launchSilent on the shared
 * coroutineContext and job, taking a use case from its Provider for that request. Every request
 * first posts a progress-on event. On success it posts a progress-off event and then the data. On
 * Error, handleRequestError hides progress and sends the failure to one of two error streams. All
 * updates use postValue, so they can be made from background threads.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

import javax.inject.Provider

import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyListErrorState
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompleted
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskHistory
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.GetSupplyTaskCompletedUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyTaskFindUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyTaskReopenUseCase

class SupplyHistoryViewModel(
    private val getSupplyTaskCompletedUseCase: Provider<GetSupplyTaskCompletedUseCase>,
    private val postSupplyTaskFindUseCase: Provider<PostSupplyTaskFindUseCase>,
    private val postSupplyTaskReopenUseCase: Provider<PostSupplyTaskReopenUseCase>,
    val analytics: Analytics,
    val account: IAccount
) : BaseViewModel() {

    val supplyHistoryItems = MutableLiveData<SupplyTaskHistory>()
    /**
     * The Boolean records the source of the task: false when getCompletedTask fetched it by id,
     * true when getCompletedTaskFromRollCage passed it in.
     */
    val supplyTaskCompleted = MutableLiveData<Pair<SupplyTaskCompleted, Boolean>>()
    val supplyTaskReopened = MutableLiveData<SupplyTask>()
    val errorState = MutableLiveData<Event<SupplyListErrorState>>()
    /**
     * Receives only failures whose exception is NoActiveShiftApiException; errorState receives
     * every other request error.
     */
    val supplyNoActiveShiftException = MutableLiveData<Event<SupplyListErrorState>>()
    val visibilityProgressBar = MutableLiveData<Event<Boolean>>()

    private fun callGetSupplyTaskCompleted(id: String) = launchSilent(coroutineContext, job) {
        visibilityProgressBar.postValue(Event(true))

        // A use case instance is taken from the Provider on each call rather than held for the
        // life of the view model.
        when (val response = getSupplyTaskCompletedUseCase.get().execute(
            GetSupplyTaskCompletedUseCase.RequestValues(taskId = id)
        )) {
            is Response.Success -> {
                visibilityProgressBar.postValue(Event(false))
                // false here marks a task loaded from the server by its id.
                supplyTaskCompleted.postValue(
                    Pair(
                        response.data,
                        false
                    )
                )
            }

            is Response.Error -> {
                handleRequestError(response.exception)
            }
            else -> {}
        }
    }


    private fun callGetSupplyTaskHistory() = launchSilent(coroutineContext, job) {
        visibilityProgressBar.postValue(Event(true))

        // Requests only tasks with COMPLETED status, and the result replaces the whole value of
        // supplyHistoryItems.
        when (val response = postSupplyTaskFindUseCase.get().execute(
            PostSupplyTaskFindUseCase.RequestValues(taskStatus = SupplyTaskStatus.COMPLETED)
        )) {
            is Response.Success -> {
                visibilityProgressBar.postValue(Event(false))
                supplyHistoryItems.postValue(response.data)
            }

            is Response.Error -> {
                handleRequestError(response.exception)
            }
            else -> {}
        }
    }

    private fun callPostSupplyTaskReopen(id: String) = launchSilent(coroutineContext, job) {
        visibilityProgressBar.postValue(Event(true))

        when (val response = postSupplyTaskReopenUseCase.get().execute(
            PostSupplyTaskReopenUseCase.RequestValues(taskId = id)
        )) {
            is Response.Success -> {
                visibilityProgressBar.postValue(Event(false))
                // Posts the task returned by the reopen request, so observers receive its state
                // after reopening.
                supplyTaskReopened.postValue(response.data)
            }

            is Response.Error -> {
                handleRequestError(response.exception)
            }
            else -> {}
        }
    }

    /**
     * Shared by all three Error branches; it turns the progress bar off here because the success
     * branches each do that themselves.
     */
    private fun handleRequestError(e: Exception) {
        visibilityProgressBar.postValue(Event(false))

        if (e is NoActiveShiftApiException)
            supplyNoActiveShiftException.postValue(
                Event(
                    SupplyListErrorState(
                        e
                    )
                )
            )
        else errorState.postValue(Event(SupplyListErrorState(e)))
    }

    fun getCompletedTask(taskId: String) {
        callGetSupplyTaskCompleted(taskId)
    }

    fun getCompletedTaskFromRollCage(task: SupplyTaskCompleted) {
        // Makes no request and posts the given task with true, so observers can tell it apart from
        // a task loaded by getCompletedTask.
        supplyTaskCompleted.postValue(Pair(task, true))
    }

    fun getHistoryCollections() {
        callGetSupplyTaskHistory()
    }

    /**
     * On success the reopened task arrives in supplyTaskReopened, and on failure it arrives in one
     * of the two error streams.
     */
    fun reopenTask(taskId: String) {
        callPostSupplyTaskReopen(id = taskId)
    }
}
