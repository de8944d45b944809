/*
 * Drives the screen for one parcel placement task: initWithTask loads the task by id, and after a
 * successful load a flow subscription keeps parcelTask current. Every network result and flow
 * emission is written into parcelTask with postValue. The bottom button's visibility, enablement
 * and text are derived from parcelTask with map. Errors from fetch, start and finish all go
 * through one handler, which chooses between a no-shift command, a loading-failed screen, a
 * user-mismatch dialog and a snackbar. Until a task has been posted, the button click and
 * finishTask return without doing anything.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import kotlinx.coroutines.flow.collect

import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.BaseFlowWithoutInterceptorUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.feature_parcel_placement.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTask
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTaskStatus
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.FetchTaskParcelPlacementUseCase
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.FinishTaskParcelPlacementUseCase
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.GetTaskParcelPlacementUseCase
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.StartTaskParcelPlacementUseCase
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.DialogState
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.SnackbarState
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.SnackbarStateBundle

import javax.inject.Provider

/**
 * Each request calls get() on its Provider rather than holding a use case instance.
 */
internal class ParcelPlacementTabHostViewModel(
    private val getTaskUseCase: Provider<GetTaskParcelPlacementUseCase>,
    private val fetchTaskUseCase: Provider<FetchTaskParcelPlacementUseCase>,
    private val startTaskUseCase: Provider<StartTaskParcelPlacementUseCase>,
    private val finishTaskUseCase: Provider<FinishTaskParcelPlacementUseCase>,
    private val account: IAccount
): BaseViewModel() {

    /**
     * Set only by initWithTask and used to tag loading-failed events, so an error that arrives
     * before initialization carries null.
     */
    private var taskId: String? = null

    /**
     * Carries the failure type together with the task id from the field above.
     */
    val openLoadingFailedFragmentEvent = EventLiveData<Pair<LoadingFailedFragmentView.LoadingFailedType, String?>>()
    /**
     * Posted true for NoActiveShiftApiException and for the SHIFT_NOT_FOUND API code.
     */
    val activeShiftFailedCommand = EventLiveData<Boolean>()

    val parcelTask = MutableLiveData<ParcelPlacementTask>()

    /**
     * Set true before each fetch, start or finish request and false once its response arrives,
     * whether it succeeded or failed.
     */
    val progressIsVisible = MutableLiveData<Boolean>()
    /**
     * Hidden when there is no task or when the task belongs to another profile than the account's.
     * The value is recomputed only when parcelTask changes.
     */
    val bottomButtonIsVisible = parcelTask.map {
        it != null && !it.isAnotherUserTask(account.profileId)
    }
    /**
     * Enabled only for NEW and IN_PROGRESS, so every other status shows a disabled button.
     */
    val bottomButtonEnabled = parcelTask.map { task ->
        task.status == ParcelPlacementTaskStatus.NEW || task.status == ParcelPlacementTaskStatus.IN_PROGRESS
    }
    val bottomButtonTextRes = parcelTask.map { task ->
        when (task.status) {
            ParcelPlacementTaskStatus.NEW -> R.string.parcel_placement_bottom_button_start
            ParcelPlacementTaskStatus.IN_PROGRESS -> {
                // Partial finish needs both lists to be non-empty. For example, 3 pending and 2
                // completed gives partially finish, while 0 pending gives plain finish.
                if (task.pendingParcels.isNotEmpty() && task.completedParcels.isNotEmpty()) {
                    R.string.parcel_placement_bottom_button_partially_finish
                } else {
                    R.string.parcel_placement_bottom_button_finish
                }
            }
            else -> R.string.parcel_placement_bottom_button_finish
        }
    }

    /**
     * One-shot dialog requests, packed from DialogState values or built as a bundle.
     */
    internal var dialogState = EventLiveData<DialogStateBundle>()
    internal var snackbarState = EventLiveData<SnackbarStateBundle>()

    /**
     * On success it posts the task before subscribing for updates. The completed-parcels dialog is
     * raised only from this first load, never from later flow emissions.
     */
    private fun fetchTask(taskId: String) = launchSilent(coroutineContext, job) {
        progressIsVisible.postValue(true)
        val response = fetchTaskUseCase.get().execute(FetchTaskParcelPlacementUseCase.RequestValues(taskId))
        progressIsVisible.postValue(false)
        if (response is Response.Success) {
            val task = response.data
            parcelTask.postValue(task)
            subscribeOnTask(taskId)
            if (task.status == ParcelPlacementTaskStatus.NEW && task.hasCompletedParcels()) {
                dialogState.postValue(DialogState.PARCEL_PLACEMENT_TASK_HAS_COMPLETED_PARCELS.pack())
            }
        } else if (response is Response.Error) {
            handleResponseError(response.exception)
        }
    }

    /**
     * Branch order matters. A missing shift wins over everything else. While no task has been
     * shown yet, any other error opens the loading-failed screen, so API codes are examined only
     * once a task is on screen.
     */
    private fun handleResponseError(e: Exception) {
        when {
            e is NoActiveShiftApiException -> {
                activeShiftFailedCommand.postValue(true)
            }
            parcelTask.value == null -> {
                openLoadingFailedFragmentEvent.postValue(LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED to taskId)
            }
            e is ApiException -> {
                // The API code is derived from the exception message.
                when (ApiException.createApiCodeError(e.message)) {
                    ApiException.ApiCodeError.SHIFT_NOT_FOUND -> {
                        activeShiftFailedCommand.postValue(true)
                    }
                    ApiException.ApiCodeError.TASK_NOT_FOUND -> {
                        openLoadingFailedFragmentEvent.postValue(LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED to taskId)
                    }
                    // Both codes lead to the same mismatch dialog that a click by a
                    // non-responsible user gets.
                    ApiException.ApiCodeError.RESPONSIBLE_MISMATCH,
                    ApiException.ApiCodeError.USER_ALREADY_HAS_TASK -> {
                        dialogState.postValue(DialogState.PARCEL_PLACEMENT_USER_MISMATCH.pack())
                    }
                    else -> {
                        snackbarState.postValue(SnackbarStateBundle(exception = e))
                    }
                }
            }
            else -> {
                snackbarState.postValue(SnackbarStateBundle(exception = e))
            }
        }
    }

    /**
     * On success it posts the returned task, typically IN_PROGRESS, which changes the button text
     * through the mapped LiveData.
     */
    private fun startTask(taskId: String) = launchSilent(coroutineContext, job) {
        progressIsVisible.postValue(true)
        val response = startTaskUseCase.get().execute(StartTaskParcelPlacementUseCase.RequestValues(taskId))
        progressIsVisible.postValue(false)
        if (response is Response.Success) {
            val task = response.data
            parcelTask.postValue(task)
        } else if (response is Response.Error) {
            handleResponseError(response.exception)
        }
    }

    /**
     * Null emissions are skipped, so an empty result never clears the task already shown.
     */
    private fun subscribeOnTask(taskId: String) = launchSilent(coroutineContext, job) {
        getTaskUseCase.get().execute(GetTaskParcelPlacementUseCase.RequestValues(taskId))
            .collect {
                if (it != null) {
                    parcelTask.postValue(it)
                }
            }
    }

    fun finishTask() = launchSilent(coroutineContext, job) {
        // Takes the id from the task currently shown, not from the field set by initWithTask.
        val taskId = parcelTask.value?.taskId ?: return@launchSilent

        progressIsVisible.postValue(true)
        val response = finishTaskUseCase.get().execute(FinishTaskParcelPlacementUseCase.RequestValues(taskId))
        progressIsVisible.postValue(false)

        if (response is Response.Success) {
            val task = response.data
            parcelTask.postValue(task)
            dialogState.postValue(DialogState.PARCEL_PLACEMENT_COMPLETED.pack())
        } else if (response is Response.Error) {
            handleResponseError(response.exception)
        }
    }

    /**
     * Entry point, which must be called before anything else so that taskId and the first load are
     * in place.
     */
    fun initWithTask(taskId: String) {
        this.taskId = taskId
        fetchTask(taskId)
    }

    fun onBottomButtonClick() = launchSilent(coroutineContext, job) {
        val task = parcelTask.value ?: return@launchSilent

        // A task with no responsible user passes this check. If the responsible profile differs
        // from the account's, only the mismatch dialog is shown and nothing is started.
        if (task.responsible != null && task.responsible?.profileId != account.profileId) {
            dialogState.postValue(DialogState.PARCEL_PLACEMENT_USER_MISMATCH.pack())
            return@launchSilent
        }

        when (task.status) {
            ParcelPlacementTaskStatus.NEW -> {
                startTask(task.taskId)
            }
            ParcelPlacementTaskStatus.IN_PROGRESS -> {
                when {
                    // With nothing left pending, a full-completion warning is shown. With nothing
                    // completed yet, a scan is requested. With both lists non-empty, a
                    // partial-completion warning is shown.
                    task.pendingParcels.isEmpty() -> {
                        dialogState.postValue(DialogState.PARCEL_PLACEMENT_COMPLETE_WARNING.pack())
                    }
                    task.completedParcels.isEmpty() -> {
                        snackbarState.postValue(SnackbarState.NEED_SCAN_PARCEL.pack())
                    }
                    else -> {
                        dialogState.postValue(DialogState.PARCEL_PLACEMENT_COMPLETE_PARTIAL_WARNING.pack())
                    }
                }
            }
            else -> {
                // do nothing
            }
        }
    }

}
