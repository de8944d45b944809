/*
 * Loads one nightly inventory task by its id on an IO coroutine and exposes the result through
 * LiveData for an activity to observe. initWithTaskId stores the id and then starts fetchTask.
 * fetchTask shows the progress flag around the use case call, publishes a successful task, and
 * passes errors to handleResponseError, which posts either a loading-failed screen event or a
 * snackbar.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView.LoadingFailedType
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTask
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.FetchNightlyInventoryTaskUseCase
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.SnackbarStateBundle

import javax.inject.Provider

internal class NightlyInventoryTaskActivityViewModel(
    private val fetchTaskUseCase: Provider<FetchNightlyInventoryTaskUseCase>
) : BaseViewModel() {

    /**
     * fetchTask reads this, and failure events carry it back; null is sent to the use case as an
     * empty string through orEmpty.
     */
    var taskId: String? = null

    internal val snackbarState = EventLiveData<SnackbarStateBundle>()
    val currentTask = MutableLiveData<NightlyInventoryTask>()

    val progressIsVisible = MutableLiveData<Boolean>()

    val openLoadingFailedFragmentEvent = EventLiveData<Pair<LoadingFailedType, String?>>()

    /**
     * Every error is logged, but only an ApiException produces an event; any other exception is
     * only logged.
     */
    private fun handleResponseError(e: Exception) {
        Log.ec(e)
        if (e is ApiException) {
            // The API code is derived from the exception message. Task-not-found and
            // responsible-mismatch open the failure screen with the current taskId, and any other
            // code shows a snackbar.
            when (ApiException.createApiCodeError(e.message)) {
                ApiException.ApiCodeError.TASK_NOT_FOUND -> {
                    openLoadingFailedFragmentEvent.postValue(LoadingFailedType.LOADING_FAILED to taskId)
                }
                ApiException.ApiCodeError.RESPONSIBLE_MISMATCH -> {
                    openLoadingFailedFragmentEvent.postValue(LoadingFailedType.RESPONSIBLE_MISMATCH to taskId)
                }
                else -> {
                    snackbarState.postValue(SnackbarStateBundle(exception = e))
                }
            }
        }
    }

    /**
     * postValue is used throughout because this body runs on Dispatchers.IO, off the main thread.
     */
    fun fetchTask() = viewModelScope.launch(Dispatchers.IO) {
        progressIsVisible.postValue(true)
        val response = fetchTaskUseCase.get().execute(
            FetchNightlyInventoryTaskUseCase.RequestValues(taskId.orEmpty())
        )
        // The flag is cleared before the response is examined, so progress hides on success and on
        // error.
        progressIsVisible.postValue(false)
        when (response) {
            is Response.Success -> {
                currentTask.postValue(response.data)
            }
            is Response.Error -> {
                handleResponseError(response.exception)
            }
            else -> {}
        }
    }

    fun initWithTaskId(taskId: String) {
        // Must be assigned before fetchTask starts, because the coroutine reads taskId when it
        // builds the request.
        this.taskId = taskId
        fetchTask()
    }

}
