/*
 * Drives the host screen of a roll-cage supply task: it keeps the latest task, derives which
 * bottom action to offer and starts the task on request. subscribeTask, which needs taskId, feeds
 * non-null tasks into rollCageTask, and bottomButtonState is mapped from it using the current
 * user's profileId. Starting goes either through onStartTaskClicked, which raises a dialog, or
 * through onContinueTaskClicked, which reuses the task's stored wrapping flag. Both paths end in
 * onTaskStart, which does nothing until a task has loaded. startTask shows progress around the
 * request and routes failures through handleResponseError.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.map
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.GetRollCageTaskUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.StartRollCageTaskUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.BottomButtonState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarStateBundle
import javax.inject.Provider

internal class RollCageTabHostViewModel(
    private val getTaskUseCase: Provider<GetRollCageTaskUseCase>,
    private val startTaskUseCase: Provider<StartRollCageTaskUseCase>,
    private val account: IAccount
) : BaseViewModel() {

    private val rollCageTask: MutableLiveData<SupplyRollCageTask?> = MutableLiveData()

    internal val snackbarState: EventLiveData<SnackbarStateBundle> = EventLiveData()
    internal val dialogState: EventLiveData<DialogStateBundle> = EventLiveData()
    internal val openDiscrepancyFragmentEvent: EventLiveData<Boolean> = EventLiveData()
    /**
     * Example: a READY_FOR_ACCEPTANCE task owned by this user gives ROLL_CAGE_CONTINUE_TASK when
     * it has accepted products and ROLL_CAGE_START_TASK when it has none. PROCESSING gives
     * ROLL_CAGE_DISCREPANCY. A missing task, another user's task or any other status gives
     * UNKNOWN.
     */
    internal val bottomButtonState: LiveData<BottomButtonState> = rollCageTask.map { task ->
        if (task == null || task.isAnotherUserTask(account.profileId)) return@map BottomButtonState.UNKNOWN

        when (task.supplyInfo.status) {
            SupplyTaskStatus.READY_FOR_ACCEPTANCE -> {
                if (task.hasAcceptedProducts()) {
                    BottomButtonState.ROLL_CAGE_CONTINUE_TASK
                } else {
                    BottomButtonState.ROLL_CAGE_START_TASK
                }
            }
            SupplyTaskStatus.PROCESSING -> BottomButtonState.ROLL_CAGE_DISCREPANCY
            else -> BottomButtonState.UNKNOWN
        }
    }

    val progressIsVisible: MutableLiveData<Boolean> = MutableLiveData()

    val openLoadingFailedFragmentEvent: EventLiveData<Pair<LoadingFailedFragmentView.LoadingFailedType, String>> =
        EventLiveData()
    val activeShiftFailedCommand: EventLiveData<Boolean> = EventLiveData()

    var taskId = ""

    /**
     * Reuses the wrapping-damaged value already stored on the task instead of asking the user
     * again.
     */
    fun onContinueTaskClicked() {
        rollCageTask.value?.let {
            onTaskStart(it.isWrappingDamaged)
        }
    }

    fun onDiscrepancyClicked() {
        openDiscrepancyFragmentEvent.postValue(true)
    }

    /**
     * Only raises the wrapping-damaged question as a dialog event; the request itself is sent
     * later through onTaskStart with the answer.
     */
    fun onStartTaskClicked() {
        dialogState.postValue(DialogState.ROLL_CAGE_WRAPPING_DAMAGED.pack())
    }

    fun onTaskStart(isWrappingDamaged: Boolean) {
        rollCageTask.value?.let {
            startTask(it.supplyInfo.taskId, isWrappingDamaged)
        }
    }

    /**
     * The taskId parameter comes from the loaded task's supplyInfo and shadows the taskId property
     * inside this method.
     */
    private fun startTask(taskId: String, isWrappingDamaged: Boolean): Job = launchSilent(coroutineContext, job) {
        progressIsVisible.value = true
        val result = startTaskUseCase.get().execute(
            StartRollCageTaskUseCase.RequestValues(taskId, isWrappingDamaged)
        )
        progressIsVisible.value = false
        when (result) {
            is Response.Success -> {
                snackbarState.postValue(SnackbarState.TASK_STARTED.pack())
            }
            is Response.Error -> {
                handleResponseError(result.exception)
            }
            else -> Unit
        }
    }

    /**
     * postValue applies the task later on the main thread, so rollCageTask.value read by the click
     * handlers can briefly lag the newest emission.
     */
    fun subscribeTask(): Job = launchSilent(coroutineContext, job) {
        getTaskUseCase.get().execute(GetRollCageTaskUseCase.RequestValues(taskId)).collect { task ->
            if (task != null) {
                rollCageTask.postValue(task)
            }
        }
    }

    /**
     * Order matters. A missing active shift takes priority over everything else. Next, if no task
     * has been loaded yet, any error is shown as a loading failure for taskId. Only after that are
     * API error codes inspected.
     */
    private fun handleResponseError(exception: Exception) {
        if (exception is NoActiveShiftApiException) {
            activeShiftFailedCommand.postValue(true)
            return
        }
        if (rollCageTask.value == null) {
            openLoadingFailedFragmentEvent.postValue(
                LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED to taskId
            )
            return
        }
        if (exception is ApiException) {
            // The code is derived from the exception message. Codes without a case here, and
            // exceptions that are not ApiException, fall through to a snackbar carrying the
            // exception.
            when (ApiException.createApiCodeError(exception.message)) {
                ApiException.ApiCodeError.TASK_NOT_FOUND -> {
                    openLoadingFailedFragmentEvent.postValue(
                        LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED to taskId
                    )
                }
                ApiException.ApiCodeError.SHIFT_NOT_FOUND -> {
                    activeShiftFailedCommand.postValue(true)
                }
                // Three different server codes share the same user-mismatch dialog.
                ApiException.ApiCodeError.RESPONSIBLE_MISMATCH,
                ApiException.ApiCodeError.USER_ALREADY_HAS_TASK,
                ApiException.ApiCodeError.TASK_ALREADY_STARTED -> {
                    dialogState.postValue(DialogState.ROLL_CAGE_USER_MISMATCH.pack())
                }
                ApiException.ApiCodeError.TASK_MUST_BE_RUNNING -> {
                    dialogState.postValue(DialogState.ROLL_CAGE_MUST_BE_RUNNING.pack())
                }
                else -> {
                    snackbarState.postValue(SnackbarStateBundle(exception = exception))
                }
            }
        } else {
            snackbarState.postValue(SnackbarStateBundle(exception = exception))
        }
    }
}
