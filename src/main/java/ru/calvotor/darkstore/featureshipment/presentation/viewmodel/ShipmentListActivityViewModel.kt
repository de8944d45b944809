/*
 * Mirrors a shared shipment-list data state into the activity's LiveData. On construction it
 * starts one coroutine per state flow, and each coroutine reposts every emitted value, so views
 * only observe while all writes go through the data state. Commands such as cancelling a task or
 * opening the task list never set the LiveData directly; they update the data state, and its flows
 * feed the change back through those collectors.
 */
package ru.calvotor.darkstore.featureshipment.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.featureshipment.domain.datastate.ShipmentListDataState
import ru.calvotor.darkstore.featureshipment.domain.usecase.CancelShipmentUseCase
import ru.calvotor.darkstore.featureshipment.presentation.model.DialogState
import ru.calvotor.darkstore.featureshipment.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featureshipment.presentation.model.FragmentState
import ru.calvotor.darkstore.featureshipment.presentation.model.FragmentStateBundle
import ru.calvotor.darkstore.featureshipment.presentation.model.SnackbarState
import ru.calvotor.darkstore.featureshipment.presentation.model.SnackbarStateBundle
import javax.inject.Provider

/**
 * The cancel use case is injected as a Provider and is only resolved when a cancel is requested.
 */
class ShipmentListActivityViewModel(
    private val dataState: ShipmentListDataState,
    private val cancelShipmentTaskUseCase: Provider<CancelShipmentUseCase>,
) : BaseViewModel() {

    /**
     * As a plain MutableLiveData, this keeps its latest value, so an observer that subscribes
     * again receives the current fragment.
     */
    internal val fragmentState = MutableLiveData<FragmentStateBundle>()
    internal val fullscreenFragmentState = EventLiveData<FragmentStateBundle>()

    internal val dialogState = EventLiveData<DialogStateBundle>()

    internal val snackbarState = EventLiveData<SnackbarStateBundle>()

    internal val progressDialogIsVisible = MutableLiveData<Boolean>()

    init {
        // postValue can be called from any thread, but if several values are posted before the
        // main thread runs, only the last one is delivered.
        launchSilent(coroutineContext, job) {
            dataState.dialogState.collect {
                dialogState.postValue(it)
            }
        }
        launchSilent(coroutineContext, job) {
            dataState.fragmentState.collect {
                fragmentState.postValue(it)
            }
        }
        launchSilent(coroutineContext, job) {
            dataState.fullscreenFragmentState.collect {
                fullscreenFragmentState.postValue(it)
            }
        }
        launchSilent(coroutineContext, job) {
            dataState.snackbarState.collect {
                snackbarState.postValue(it)
            }
        }
        launchSilent(coroutineContext, job) {
            dataState.progressDialogIsVisible.collect {
                progressDialogIsVisible.postValue(it)
            }
        }

    }

    /**
     * Progress is shown before the request and hidden after it, whatever the outcome.
     */
    fun cancelShipmentTask(taskId: String) = launchSilent(coroutineContext, job) {
        dataState.setProgressDialogIsVisible(true)

        val cancelReply = cancelShipmentTaskUseCase.get().execute(
            CancelShipmentUseCase.RequestValues(taskId)
        )

        dataState.setProgressDialogIsVisible(false)
        // Any reply other than Success or Error changes nothing, and no dialog or snackbar is
        // shown.
        when (cancelReply) {
            is Response.Success -> dataState.setDialogState(DialogState.SHIPMENT_TASK_CANCELLED.pack())
            is Response.Error -> dataState.setSnackbarState(SnackbarState.SOMETHING_WENT_WRONG.pack())
            else -> Unit
        }
    }

    /**
     * This only records the request; the fragment switch reaches the view through the
     * fragmentState collector.
     */
    fun openTaskListFragment() {
        dataState.setFragmentState(FragmentState.SHIPMENT_TASK_LIST_FRAGMENT.pack())
    }
}
