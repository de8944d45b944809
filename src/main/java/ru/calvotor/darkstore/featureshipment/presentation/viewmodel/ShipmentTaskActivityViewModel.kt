/*
 * Mirrors a ShipmentDataState into LiveData for the shipment screen and drives one shipment task
 * through its steps: load by id, pick a recipient store to create or re-target a task, prepare it
 * for shipment, or delete it. The init block starts one collector per dataState flow, and each
 * collector posts to the matching LiveData. Action methods call use cases and write their results
 * back into dataState rather than into LiveData, so the UI sees a change only after the collectors
 * repost it. buttonState is derived from four of those LiveData sources. Every use case error
 * passes through handleFailureError, which turns it into a fragment, fullscreen or snackbar state.
 */
package ru.calvotor.darkstore.featureshipment.presentation.viewmodel

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import dagger.Lazy

import kotlinx.coroutines.async

import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.combine
import ru.calvotor.darkstore.coreui.utils.extentions.map
import ru.calvotor.darkstore.featureshipment.domain.datastate.ShipmentDataState
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTask
import ru.calvotor.darkstore.featureshipment.domain.usecase.CreateShipmentTaskUseCase
import ru.calvotor.darkstore.featureshipment.domain.usecase.DeleteShipmentUseCase
import ru.calvotor.darkstore.featureshipment.domain.usecase.GetShipmentTaskUseCase
import ru.calvotor.darkstore.featureshipment.domain.usecase.PrepareForShipmentUseCase
import ru.calvotor.darkstore.featureshipment.domain.usecase.UpdateShipmentRecipientUseCase
import ru.calvotor.darkstore.featureshipment.presentation.model.ButtonState
import ru.calvotor.darkstore.featureshipment.presentation.model.ButtonStateBundle
import ru.calvotor.darkstore.featureshipment.presentation.model.DialogState
import ru.calvotor.darkstore.featureshipment.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featureshipment.presentation.model.FragmentState
import ru.calvotor.darkstore.featureshipment.presentation.model.FragmentStateBundle
import ru.calvotor.darkstore.featureshipment.presentation.model.SnackbarState
import ru.calvotor.darkstore.featureshipment.presentation.model.SnackbarStateBundle

/**
 * Use cases and settings arrive as Dagger Lazy, so each one is built on its first get() and then
 * reused.
 */
class ShipmentTaskActivityViewModel(
    private val dataState: ShipmentDataState,
    private val getShipmentTaskUseCase: Lazy<GetShipmentTaskUseCase>,
    private val createShipmentTaskUseCase: Lazy<CreateShipmentTaskUseCase>,
    private val updateShipmentRecipientUseCase: Lazy<UpdateShipmentRecipientUseCase>,
    private val deleteShipmentTaskUseCase: Lazy<DeleteShipmentUseCase>,
    private val prepareForShipmentTaskUseCase: Lazy<PrepareForShipmentUseCase>,
    private val settingsContract: Lazy<SettingsApiContract>
) : BaseViewModel() {

    /**
     * Written only by the dataState collector through postValue, so reads of value in the action
     * methods can lag behind a task that dataState has just set.
     */
    val shipmentTask = MutableLiveData<ShipmentTask>()
    val selectedStoreId = MutableLiveData<String?>()
    val progressIsVisible = EventLiveData<Boolean>()
    val progressDialogIsVisible = MutableLiveData<Boolean>()
    val scannerState = EventLiveData<SoundManager.SoundType>()
    internal val dialogState = EventLiveData<DialogStateBundle>()
    internal val fragmentState = EventLiveData<FragmentStateBundle>()
    /**
     * A bundle whose fragmentState is null counts as not STORE_SELECT, so the info button is
     * visible in that case.
     */
    internal val infoButtonIsVisible = fragmentState.map { it?.fragmentState != FragmentState.STORE_SELECT }
    internal val snackbarState = EventLiveData<SnackbarStateBundle>()
    internal val fullscreenFragmentState = MutableLiveData<FragmentStateBundle>()
    /**
     * Set only in getShipmentTask; it stays false for a task created through store selection.
     */
    internal var isNotForSaleLabelEnabled = false
    /**
     * Read from dataState on every access, not cached here.
     */
    internal val openedProductId: String? get() = dataState.openedProductId

    // While progress is shown, the previous button keeps its state but is disabled
    internal val buttonState: LiveData<ButtonStateBundle> = combine(shipmentTask, fragmentState, progressIsVisible, selectedStoreId) { task, fs, isProgress, storeId, previousState ->
        return@combine if (isProgress == true && previousState != null) {
            with(previousState) {
                ButtonStateBundle(state, false, errorMessage, prevEnabled, textRes)
            }
        } else {
            when (fs?.fragmentState) {
                // The STORE_SELECT button is enabled only once a store id exists, and the TASK
                // button only when the task is present and preparableForShipment is true; any
                // other fragment state hides the button.
                FragmentState.STORE_SELECT -> ButtonState.STORE_SELECT.pack(storeId != null)
                FragmentState.TASK -> ButtonState.TASK.pack(task?.preparableForShipment == true)
                else -> ButtonState.HIDDEN.pack()
            }
        }
    }

    /**
     * Each flow gets its own coroutine because collect suspends for as long as the flow keeps
     * emitting, so a second collector in the same coroutine would never start.
     */
    init {

        launchSilent(coroutineContext, job) {
            dataState.shipmentTask.collect {
                shipmentTask.postValue(it)
            }
        }

        launchSilent(coroutineContext, job) {
            dataState.selectedStoreId.collect{ storeId ->
                selectedStoreId.postValue(storeId)
            }
        }

        launchSilent(coroutineContext, job) {
            dataState.progressVisible.collect {
                progressIsVisible.postValue(it)
            }
        }

        launchSilent(coroutineContext, job) {
            dataState.progressDialogIsVisible.collect {
                progressDialogIsVisible.postValue(it)
            }
        }

        launchSilent(coroutineContext, job) {
            dataState.scannerState.collect {
                scannerState.postValue(it)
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
            dataState.dialogState.collect {
                dialogState.postValue(it)
            }
        }

        launchSilent(coroutineContext, job) {
            dataState.snackbarState.collect {
                snackbarState.postValue(it)
            }
        }
    }

    fun getOpenedProductId() = dataState.openedProductId

    /**
     * A null id starts a new shipment on the store picker; a non-null id loads that existing task.
     */
    fun initData(id: String?) {
        if (id == null) {
            dataState.setFragmentState(FragmentState.STORE_SELECT.pack())
        }else {
            getShipmentTask(id)
        }
    }

    private fun getShipmentTask(taskId: String) = launchSilent(coroutineContext, job) {
        dataState.setProgressState(true)
        val response = getShipmentTaskUseCase.get().execute(GetShipmentTaskUseCase.RequestValues(taskId))
        // The settings request starts only after the task response is back and is awaited at once,
        // so the two requests run one after the other.
        val settingsResponseDeferred = async { settingsContract.get().getDarkStoreSettings() }

        val settingsResponse = settingsResponseDeferred.await()
        // A null settings response leaves the label disabled.
        isNotForSaleLabelEnabled = settingsResponse != null && settingsResponse.isNotForSaleLabelEnabled

        when (response) {
            is Response.Success -> {
                dataState.setShipmentTask(response.data)
                // Preselects the task's current recipient, which onClickStoreListToTask later
                // compares against to skip a redundant update.
                dataState.setSelectedStoreId(response.data.recipientStore?.id)
                dataState.setFragmentState(FragmentState.TASK.pack())
            }
            is Response.Error -> handleFailureError(response.exception)
            else -> Unit
        }
        // Reached after success and error alike, so progress is cleared in both cases.
        dataState.setProgressState(false)
    }

    fun onClickStoreListToTask() = launchSilent(coroutineContext, job) {
        val storeId = selectedStoreId.value ?: return@launchSilent

        val task = shipmentTask.value

        // Choosing the store the task already ships to skips the network call. Example: recipient
        // "A" and selection "A" just return to the task screen.
        if (task?.recipientStore?.id == storeId) {
            dataState.setFragmentState(FragmentState.TASK.pack())
            return@launchSilent
        }

        dataState.setProgressState(true)

        // An existing task is re-targeted to the new store; without one a new task is created for
        // it.
        val response = if (task != null)
            updateShipmentRecipientUseCase.get().execute(
                UpdateShipmentRecipientUseCase.RequestValues(task.taskId, storeId)
            )
        else
            createShipmentTaskUseCase.get().execute(
                CreateShipmentTaskUseCase.RequestValues(storeId)
            )

        // Progress is cleared before the result is handled, so the button freeze ends before the
        // fragment switches.
        dataState.setProgressState(false)

        when (response) {
            is Response.Success -> {
                dataState.setShipmentTask(response.data)
                dataState.setFragmentState(FragmentState.TASK.pack())
            }
            is Response.Error -> handleFailureError(response.exception)
            else -> Unit
        }

    }

    /**
     * Only raises the confirmation dialog; no request is sent here.
     */
    fun onClickTaskComplete() {
        dataState.setDialogState(DialogState.SHIPMENT_CREATE.pack())
    }

    fun completeShipmentTask() = launchSilent(coroutineContext, job) {
        val shipmentTask = shipmentTask.value ?: return@launchSilent
        dataState.setProgressState(true)
        val prepareResult = prepareForShipmentTaskUseCase.get()
            .execute(PrepareForShipmentUseCase.RequestValues(shipmentTask.taskId))
        when(prepareResult) {
            is Response.Success -> {
                dataState.setShipmentTask(prepareResult.data)
                // The number returned by the prepare call is passed to the dialog in a Bundle
                // under this key.
                dataState.setDialogState(DialogState.SHIPMENT_TASK_NUMBER.pack(Bundle().apply {
                    putString("extra_shipment_task_number", prepareResult.data.taskNumber)
                }))
            }
            is Response.Error -> handleFailureError(prepareResult.exception)
            else -> Unit
        }
        dataState.setProgressState(false)
    }

    fun onClickTaskNumberSuccess() {
        dataState.setDialogState(DialogState.SHIPMENT_TASK_NUMBER_SUCCESS.pack())
    }

    fun cancelShipmentTask() = launchSilent(coroutineContext, job) {
        val task = shipmentTask.value ?: return@launchSilent
        // Uses the progress dialog flag instead of the progress state, so buttonState, which
        // reacts only to the progress state, is not frozen during deletion.
        dataState.setProgressDialogIsVisible(true)
        val response = deleteShipmentTaskUseCase.get().execute(DeleteShipmentUseCase.RequestValues(task.taskId))
        when(response) {
            is Response.Success -> {
                // On success the task stays in dataState; only the deleted dialog is shown.
                dataState.setDialogState(DialogState.SHIPMENT_TASK_DELETED.pack())
            }
            is Response.Error -> handleFailureError(response.exception)
            else -> Unit
        }
        dataState.setProgressDialogIsVisible(false)
    }

    fun onClickTaskToStoreList() {
        dataState.setFragmentState(FragmentState.STORE_SELECT.pack())
    }

    fun openInfoFragment() {
        dataState.setFullscreenFragmentState(FragmentState.TASK_INFO.pack())
    }

    /**
     * Returns after setting ACTIVE_SHIFT_FAILED, so the error does not also reach the snackbar or
     * API code handling below.
     */
    private fun handleFailureError(error: Exception?) {
        if (error is NoActiveShiftApiException) {
            dataState.setFragmentState(FragmentState.ACTIVE_SHIFT_FAILED.pack())
            return
        }

        // Captured before dispatch; the fallback branch uses it to tell a failed first load (no
        // task yet) from a failed action on a loaded task.
        val task = shipmentTask.value

        // Null and non-API exceptions go to the snackbar carrying the raw exception.
        if (error !is ApiException) {
            dataState.setSnackbarState(SnackbarStateBundle(exception = error))
            return
        }
        // The API error code is parsed from the exception message.
        when(ApiException.createApiCodeError(error.message)) {
            // Handled the same way as NoActiveShiftApiException above.
            ApiException.ApiCodeError.SHIFT_NOT_FOUND -> dataState.setFragmentState(FragmentState.ACTIVE_SHIFT_FAILED.pack())
            ApiException.ApiCodeError.TECHNICAL_ERROR -> dataState.setSnackbarState(SnackbarState.SOMETHING_WENT_WRONG.pack())
            ApiException.ApiCodeError.ITEM_INCREMENT_OVERFLOW -> dataState.setSnackbarState(SnackbarState.PRODUCT_STOCKS_CHANGED.pack())
            // Unlike the fallback branch, a missing task always shows the fullscreen failure, even
            // when a task is loaded.
            ApiException.ApiCodeError.TASK_NOT_FOUND -> dataState.setFullscreenFragmentState(FragmentState.API_LOADING_FAILED.pack())
            ApiException.ApiCodeError.USER_ALREADY_HAS_TASK -> dataState.setSnackbarState(SnackbarState.USER_ALREADY_HAS_TASK.pack())
            else -> {
                // With no task loaded there is no screen to show a snackbar over, so the
                // fullscreen loading failure is shown; otherwise the snackbar carries the
                // exception.
                if (task == null)
                    dataState.setFullscreenFragmentState(FragmentState.API_LOADING_FAILED.pack())
                else dataState.setSnackbarState(SnackbarStateBundle(exception = error))
            }
        }
    }
}
