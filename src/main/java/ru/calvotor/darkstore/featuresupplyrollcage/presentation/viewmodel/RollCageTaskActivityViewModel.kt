/*
 * Loads a roll cage supply task by id and turns the result into live data updates and one-shot
 * events for the screen: navigation, dialogs, snackbars and error screens. fetchTask runs the use
 * case inside launchSilent with the view model's job and shows progress around the call. It then
 * publishes the task, picks a navigation event from the supply type and status, and finally calls
 * showTaskContinueDialog. Failures go to handleResponseError, which checks whether rollCageTask
 * holds a value to tell a first load from a reload. Set taskId before calling fetchTask, because
 * the request is built from it.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView.LoadingFailedType
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyType
import ru.calvotor.darkstore.featuresupplyrollcage.domain.datastate.RollCageDataState
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.FetchRollCageTaskUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarStateBundle
import javax.inject.Provider

/**
 * ViewModel on rollcage task screen
 *
 */
class RollCageTaskActivityViewModel(
    private val fetchTaskUseCase: Provider<FetchRollCageTaskUseCase>,
    private val rollCageDataState: RollCageDataState
) : BaseViewModel() {

    internal val snackbarState: EventLiveData<SnackbarStateBundle> = EventLiveData()
    internal val dialogState: EventLiveData<DialogStateBundle> = EventLiveData()
    val rollCageTask: MutableLiveData<SupplyRollCageTask> = MutableLiveData()
    val progressIsVisible: MutableLiveData<Boolean> = MutableLiveData()
    val isDiscrepancyCommitted: MutableLiveData<Boolean> = MutableLiveData()

    internal val openRollCageAccountingEvent: EventLiveData<String> = EventLiveData()
    internal val openRollCageAccountingInfoEvent: EventLiveData<String> = EventLiveData()
    internal val openLogisticScanBarcodeInfo: EventLiveData<String> = EventLiveData()
    internal val openLogisticScanBarcode: EventLiveData<String> = EventLiveData()
    val activeShiftFailedCommand: EventLiveData<Boolean> = EventLiveData()
    val openLoadingFailedFragmentEvent: EventLiveData<Pair<LoadingFailedType, String>> =
        EventLiveData()
    /**
     * Empty until the caller assigns it. fetchTask sends whatever value is present, and the
     * loading-failed events carry it too.
     */
    var taskId: String = ""

    /**
     * When isNeedReopenTask is true, a completed task opens the editing event instead of the info
     * event. The returned Job lets the caller wait for the load or cancel it.
     */
    fun fetchTask(isNeedReopenTask: Boolean): Job {
        return launchSilent(coroutineContext, job) {
            // This uses setValue rather than postValue, so LiveData requires the block to run on
            // the main thread.
            progressIsVisible.value = true
            val response =
                fetchTaskUseCase.get().execute(
                    FetchRollCageTaskUseCase.RequestValues(
                        taskId = taskId
                    )
                )
            // The spinner is hidden before branching, so both the success and error paths leave it
            // off.
            progressIsVisible.value = false
            when (response) {
                is Response.Success -> {
                    val task = response.data
                    // postValue is asynchronous, so rollCageTask.value updates on a later
                    // main-thread pass, not immediately.
                    rollCageTask.postValue(task)
                    val supplyInfo = task.supplyInfo
                    // For example, a LOGISTICS_SCAN_BARCODE task with status COMPLETED and
                    // isNeedReopenTask false posts openLogisticScanBarcodeInfo. The same task with
                    // isNeedReopenTask true, or with any other status, posts
                    // openLogisticScanBarcode.
                    when (supplyInfo.supplyType) {
                        SupplyType.LOGISTICS_SCAN_BARCODE -> {
                            if (supplyInfo.status == SupplyTaskStatus.COMPLETED && !isNeedReopenTask) {
                                openLogisticScanBarcodeInfo.postValue(supplyInfo.taskId)
                            } else {
                                openLogisticScanBarcode.postValue(supplyInfo.taskId)
                            }
                        }
                        SupplyType.LOGISTICS_CONTAINER_ACCEPTANCE -> {
                            if (supplyInfo.status == SupplyTaskStatus.COMPLETED && !isNeedReopenTask) {
                                openRollCageAccountingInfoEvent.postValue(supplyInfo.taskId)
                            } else {
                                openRollCageAccountingEvent.postValue(supplyInfo.taskId)
                            }
                        }
                        else -> {
                            // Only supply types other than the two logistics ones publish the
                            // discrepancy flag here.
                            isDiscrepancyCommitted.postValue(task.isDiscrepancyCommitted)
                        }
                    }
                    // Runs for every supply type, after the navigation event has been posted.
                    showTaskContinueDialog(task)
                }
                is Response.Error -> {
                    handleResponseError(response.exception)
                }
                else -> Unit
            }
        }
    }

    /**
     * At READY_FOR_ACCEPTANCE, a committed discrepancy takes precedence: a task that has both a
     * committed discrepancy and accepted products shows only ROLL_CAGE_ALREADY_COMMITTED. In any
     * other status, only a committed discrepancy produces output, and it is a snackbar.
     */
    private fun showTaskContinueDialog(task: SupplyRollCageTask) {
        if (task.supplyInfo.status == SupplyTaskStatus.READY_FOR_ACCEPTANCE) {
            if (task.isDiscrepancyCommitted) {
                dialogState.postValue(DialogState.ROLL_CAGE_ALREADY_COMMITTED.pack())
            } else if (task.hasAcceptedProducts()) {
                dialogState.postValue(DialogState.ROLL_CAGE_ALREADY_ACCEPTED.pack())
            }
        } else {
            if (task.isDiscrepancyCommitted) {
                snackbarState.postValue(SnackbarState.DISCREPANCY_COMMITTED.pack())
            }
        }
    }

    /**
     * Posts through the shared rollCageDataState instead of this view model's dialogState. The
     * bundle carries extra_is_exit_after_saving set to true.
     */
    fun onBackBtnClicked() {
        rollCageDataState.setDialogState(DialogState.ROLL_CAGE_SAVE_AND_EXIT.pack(
            Bundle().apply {
                putBoolean("extra_is_exit_after_saving", true)
            }
        ))
    }

    /**
     * The order of branches matters. A no-active-shift exception is checked first. Next, if no
     * task has been loaded yet, any other error opens the loading-failed screen whatever its API
     * code. API codes are mapped only after a task has loaded. For example, TASK_MUST_BE_RUNNING
     * gives LOADING_FAILED on the first load but the ROLL_CAGE_MUST_BE_RUNNING dialog on a reload.
     */
    private fun handleResponseError(e: Exception) {
        when {
            e is NoActiveShiftApiException -> {
                activeShiftFailedCommand.postValue(true)
            }
            rollCageTask.value == null -> {
                openLoadingFailedFragmentEvent.postValue(
                    LoadingFailedType.LOADING_FAILED to taskId
                )
            }
            // The error code is derived from the exception message.
            e is ApiException -> when (ApiException.createApiCodeError(e.message)) {
                ApiException.ApiCodeError.TASK_NOT_FOUND -> {
                    openLoadingFailedFragmentEvent.postValue(
                        LoadingFailedType.LOADING_FAILED to taskId
                    )
                }
                ApiException.ApiCodeError.SHIFT_NOT_FOUND -> {
                    activeShiftFailedCommand.postValue(true)
                }
                ApiException.ApiCodeError.TASK_MUST_BE_RUNNING -> {
                    dialogState.postValue(DialogState.ROLL_CAGE_MUST_BE_RUNNING.pack())
                }
                // These three codes share one user-mismatch dialog.
                ApiException.ApiCodeError.RESPONSIBLE_MISMATCH,
                ApiException.ApiCodeError.USER_ALREADY_HAS_TASK,
                ApiException.ApiCodeError.TASK_ALREADY_STARTED -> {
                    dialogState.postValue(DialogState.ROLL_CAGE_USER_MISMATCH.pack())
                }
                else -> {
                    // API codes not listed above fall back to a snackbar that carries the
                    // exception.
                    snackbarState.postValue(SnackbarStateBundle(exception = e))
                }
            }
            else -> {
                // Exceptions that are not ApiException get the same snackbar fallback.
                snackbarState.postValue(SnackbarStateBundle(exception = e))
            }
        }
    }
}
