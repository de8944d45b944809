/*
 * The view model mirrors the flows of InventoryDataState into LiveData for the inventory screens
 * and turns user actions into use-case calls whose results are written back into that same data
 * state. The init block starts one collector per flow, so the view sees changes only after they
 * pass through dataState and come back through these collectors. Loading, starting, finishing and
 * cancelling a task each wrap one use-case call in progress toggles and send failures to
 * handleFailureResponse, which picks a screen, dialog or snackbar. buttonState is never set
 * directly; it is recomputed from the task, the current fragment and the progress flag.
 * cancelTask, finishTask and startTask do nothing until inventoryTask holds a task with a taskId.
 */
package ru.calvotor.darkstore.featureinventory.presentation.viewmodel

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.Job

import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.combine
import ru.calvotor.darkstore.featureinventory.domain.datastate.InventoryDataState
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTaskStatus
import ru.calvotor.darkstore.featureinventory.domain.usecase.CancelInventoryTaskUseCase
import ru.calvotor.darkstore.featureinventory.domain.usecase.FinishInventoryTaskUseCase
import ru.calvotor.darkstore.featureinventory.domain.usecase.GetInventoryTaskUseCase
import ru.calvotor.darkstore.featureinventory.domain.usecase.PostInventoryStartPlannedTaskUseCase
import ru.calvotor.darkstore.featureinventory.presentation.model.ButtonState
import ru.calvotor.darkstore.featureinventory.presentation.model.ButtonStateBundle
import ru.calvotor.darkstore.featureinventory.presentation.model.DialogState
import ru.calvotor.darkstore.featureinventory.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featureinventory.presentation.model.FragmentState
import ru.calvotor.darkstore.featureinventory.presentation.model.FragmentStateBundle
import ru.calvotor.darkstore.featureinventory.presentation.model.SnackbarState
import ru.calvotor.darkstore.featureinventory.presentation.model.SnackbarStateBundle

import javax.inject.Provider

/**
 * Each use case arrives as an untyped Provider and is cast to its concrete class at the moment of
 * the call, so get() runs once per action.
 */
class InventoryActivityViewModel(
    private val dataState: InventoryDataState,
    private val getInventoryTaskUseCase: Provider<*>,
    private val startTaskUseCase: Provider<*>,
    private val finishTaskUseCase: Provider<*>,
    private val cancelTaskUseCase: Provider<*>,
) : BaseViewModel() {

    /**
     * Fed from dataState.progressIsVisible, and also one of the three inputs to buttonState.
     */
    val progressIsVisible = EventLiveData<Boolean>()

    /**
     * Carries the sound type for the scanner; null values from the data state are dropped before
     * they get here.
     */
    val scannerState = EventLiveData<SoundManager.SoundType>()

    /**
     * The task actions read this synchronously through value, and it is filled by postValue, so it
     * can briefly lag behind the task stored in dataState.
     */
    val inventoryTask =
        MutableLiveData<InventoryTask>()

    internal val snackbarState = EventLiveData<SnackbarStateBundle>()

    internal val dialogState = EventLiveData<DialogStateBundle>()

    /**
     * Only non-null fragment states are posted, so the last shown screen stays in place when the
     * flow emits null.
     */
    internal val fragmentState =
        MutableLiveData<FragmentStateBundle>()

    /**
     * Kept apart from fragmentState, so opening a fullscreen screen such as INFO does not change
     * buttonState.
     */
    internal val fullscreenFragmentState =
        MutableLiveData<FragmentStateBundle>()

    /**
     * Example: a task with status IN_PROGRESS and finishable true, on the TASK fragment, with
     * progress false, gives ButtonState.TASK_RUNNING.pack(true).
     */
    internal val buttonState: LiveData<ButtonStateBundle> =
        combine(inventoryTask, fragmentState, progressIsVisible) { task, fragmentBundle, progress, buttonStateBundle ->
            // While progress is shown, keep the previous button but disable it
            if (progress == true && buttonStateBundle != null) {
                // Copies every field of the previous bundle except enabled, which is forced to
                // false.
                ButtonStateBundle(
                    buttonStateBundle.stateName,
                    false,
                    buttonStateBundle.errorMessage,
                    buttonStateBundle.prevEnabled,
                    buttonStateBundle.textRes
                )
            } else {
                // A null task, or any status other than CREATED and IN_PROGRESS, hides the button.
                when {
                    task?.status == InventoryTaskStatus.CREATED -> ButtonState.TASK_PENDING.pack()
                    task?.status == InventoryTaskStatus.IN_PROGRESS -> when (fragmentBundle?.fragmentName) {
                        // task is known to be non-null here, because its status has just matched
                        // IN_PROGRESS.
                        FragmentState.TASK -> ButtonState.TASK_RUNNING.pack(task.finishable)
                        FragmentState.DISCREPANCY -> ButtonState.TASK_DISCREPANCY.pack()
                        else -> ButtonState.HIDDEN.pack()
                    }
                    else -> ButtonState.HIDDEN.pack()
                }
            }
        }

    init {
        // All collectors run under the view model's job and use postValue, which can be called
        // from any thread and delivers on the main thread; if several posts happen before
        // delivery, only the latest value is delivered.
        launchSilent(coroutineContext, job) {
            dataState.inventoryTask.collect {
                inventoryTask.postValue(it)
            }
        }
        launchSilent(coroutineContext, job) {
            dataState.progressIsVisible.collect {
                progressIsVisible.postValue(it)
            }
        }
        launchSilent(coroutineContext, job) {
            dataState.scannerState.collect {
                // Null scanner states are skipped rather than posted.
                it?.let { scannerState.postValue(it) }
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
        launchSilent(coroutineContext, job) {
            dataState.fragmentState.collect {
                if (it != null) fragmentState.postValue(it)
            }
        }
        launchSilent(coroutineContext, job) {
            dataState.fullscreenFragmentState.collect {
                if (it != null) fullscreenFragmentState.postValue(it)
            }
        }
    }

    /**
     * Read from dataState on every access; nothing is cached here.
     */
    val openedProductId
        get() = dataState.openedProductId

    /**
     * Returns to the TASK fragment; the planned flag falls back to false when no task is loaded.
     */
    fun backFromDiscrepancy() {
        dataState.setFragmentState(
            FragmentState.TASK.pack(inventoryTask.value?.isPlannedTask() ?: false)
        )
    }

    fun cancelTask(): Job = launchSilent(coroutineContext, job) {
        val task = inventoryTask.value ?: return@launchSilent
        val taskId = task.taskId ?: return@launchSilent
        // Progress is hidden again before the result is handled, so buttonState is recomputed
        // before any dialog or failure screen is requested.
        dataState.setProgressIsVisible(true)
        val response = (cancelTaskUseCase.get() as CancelInventoryTaskUseCase)
            .execute(CancelInventoryTaskUseCase.RequestValues(taskId))
        dataState.setProgressIsVisible(false)

        // Only Success and Error are handled; any other Response type leaves the state unchanged.
        if (response is Response.Success<*>) {
            dataState.setDialogState(DialogState.TASK_CANCEL_COMPLETED.pack())
        } else if (response is Response.Error) {
            handleFailureResponse(response.exception)
        }
    }

    fun finishTask(): Job = launchSilent(coroutineContext, job) {
        val task = inventoryTask.value ?: return@launchSilent
        val taskId = task.taskId ?: return@launchSilent
        dataState.setProgressIsVisible(true)
        val response = (finishTaskUseCase.get() as FinishInventoryTaskUseCase)
            .execute(FinishInventoryTaskUseCase.RequestValues(taskId))
        dataState.setProgressIsVisible(false)

        if (response is Response.Success) {
            // When a follow-up task exists, the whole result is put into the dialog's Bundle under
            // the extra_inventory_task_finish key.
            if (response.data.hasNewTaskForUser()) {
                dataState.setDialogState(
                    DialogState.TASK_FINISH_WITH_NEW_TASK.pack(
                        Bundle().apply {
                            putParcelable("extra_inventory_task_finish", response.data)
                        }
                    )
                )
            } else {
                dataState.setDialogState(DialogState.TASK_FINISH_COMPLETED.pack())
            }
        } else if (response is Response.Error) {
            handleFailureResponse(response.exception)
        }
    }

    /**
     * Unlike the other task actions, this one needs no loaded task. A failure here usually finds
     * inventoryTask empty, so handleFailureResponse shows the loading-failed screen unless no
     * shift is active.
     */
    fun initWithTaskId(taskId: String): Job = launchSilent(coroutineContext, job) {
        dataState.setProgressIsVisible(true)
        val response = (getInventoryTaskUseCase.get() as GetInventoryTaskUseCase)
            .execute(GetInventoryTaskUseCase.RequestValues(taskId))
        dataState.setProgressIsVisible(false)

        if (response is Response.Success) {
            // The task is stored first and the fragment is switched second. The task reaches
            // inventoryTask only through the collector in init.
            dataState.setInventoryTask(this, response.data)
            dataState.setFragmentState(FragmentState.TASK.pack(response.data.isPlannedTask()))
        } else if (response is Response.Error) {
            handleFailureResponse(response.exception)
        }
    }

    fun onClickDiscrepancyTask() {
        dataState.setFragmentState(FragmentState.DISCREPANCY.pack())
    }

    /**
     * Only asks for confirmation here; the finish request itself is sent by finishTask. A missing
     * task or one that is not finishable shows the TASK_IS_EMPTY snackbar instead.
     */
    fun onClickFinishTask() {
        if (inventoryTask.value?.finishable == true) {
            dataState.setDialogState(DialogState.TASK_FINISH_CONFIRMATION.pack())
        } else {
            dataState.setSnackbarState(SnackbarState.TASK_IS_EMPTY.pack())
        }
    }

    /**
     * Uses the fullscreen channel, so fragmentState and therefore buttonState stay as they are.
     */
    fun openInfoFragment() {
        dataState.setFullscreenFragmentState(FragmentState.INFO.pack())
    }

    /**
     * Unlike cancelTask and finishTask, progress is hidden only after the result is handled. A
     * failure is therefore reported while progress is still shown, and the button stays disabled
     * until then.
     */
    fun startTask() = launchSilent(coroutineContext, job) {
        val task = inventoryTask.value ?: return@launchSilent
        val taskId = task.taskId ?: return@launchSilent
        dataState.setProgressIsVisible(true)
        // On success the returned task replaces the stored one, and buttonState then follows its
        // new status.
        when (val response = (startTaskUseCase.get() as PostInventoryStartPlannedTaskUseCase)
            .execute(PostInventoryStartPlannedTaskUseCase.RequestValues(taskId))) {
            is Response.Success ->
                dataState.setInventoryTask(this, response.data)
            is Response.Error ->
                handleFailureResponse(response.exception)
            else -> {}
        }
        dataState.setProgressIsVisible(false)
    }

    /**
     * A missing active shift shows the active-shift-failed screen. Otherwise, with no task loaded,
     * any failure shows the loading-failed screen. Otherwise API errors are
     * mapped by code, and everything else goes to a generic error snackbar.
     */
    private fun handleFailureResponse(exception: Exception) {
        // This check returns, so no other screen, snackbar or dialog is requested after it.
        if (exception is NoActiveShiftApiException) {
            dataState.setFragmentState(FragmentState.ACTIVE_SHIFT_FAILED.pack())
            return
        }

        // With no task loaded, even a mapped API error leads to the loading-failed screen.
        if (inventoryTask.value == null) {
            dataState.setFragmentState(FragmentState.LOADING_FAILED_FRAGMENT.pack())
        } else if (exception is ApiException) {
            // The error code is parsed from the exception message text.
            val apiCodeError = ApiException.createApiCodeError(exception.message)
            when (apiCodeError) {
                ApiException.ApiCodeError.TASK_NOT_FOUND -> {
                    dataState.setFragmentState(FragmentState.LOADING_FAILED_FRAGMENT.pack())
                }
                ApiException.ApiCodeError.SHIFT_NOT_FOUND -> {
                    dataState.setFragmentState(FragmentState.ACTIVE_SHIFT_FAILED.pack())
                }
                ApiException.ApiCodeError.USER_ALREADY_HAS_TASK -> {
                    dataState.setSnackbarState(SnackbarState.USER_ALREADY_HAS_TASK.pack())
                }
                ApiException.ApiCodeError.TASK_IS_EMPTY -> {
                    dataState.setSnackbarState(SnackbarState.TASK_IS_EMPTY.pack())
                }
                ApiException.ApiCodeError.PRODUCT_NOT_SCANNED -> {
                    dataState.setSnackbarState(
                        SnackbarState.PRODUCT_NOT_SCANNED_ON_STOCKS.pack()
                    )
                }
                ApiException.ApiCodeError.EXPECTED_PIECE_PRODUCT -> {
                    dataState.setDialogState(DialogState.PRODUCT_NOT_PIECE.pack())
                }
                else -> {
                    // Codes with no mapping here pass the exception itself to a generic snackbar.
                    dataState.setSnackbarState(SnackbarStateBundle(exception = exception))
                }
            }
        } else {
            // Errors that are not API errors also reach the generic snackbar, but only when a task
            // is already loaded.
            dataState.setSnackbarState(SnackbarStateBundle(exception = exception))
        }
    }
}
