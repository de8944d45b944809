/*
 * Drives the roll cage accounting screen, where a user enters accepted and returned counts and
 * then starts, edits or finishes the task. The caller sets taskId and calls subscribeTask, which
 * posts each emitted task to currentTask and seeds the accepted and returned fields from the
 * calculation use case. The screen fields and bottom button visibility are derived from
 * currentTask. Start, edit and finish requests run on the IO dispatcher, and their errors go
 * through handleResponseError, which turns them into shift, loading-failed, dialog or snackbar
 * events. A successful edit chains into finishTask, which cancels the subscription and posts the
 * finished dialog.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.accounting

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import javax.inject.Provider

import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.map
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.CalculateAcceptedAndReturnedUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.EditRollCageContainerInfoUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.FinishRollCageTaskUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.GetRollCageTaskUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.StartRollCageTaskUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.PartQuantityViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageAccountingField
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarStateBundle

/**
 * Upper bound given to both quantity inputs and checked again by hasErrors.
 */
private const val MAX_ALLOWED_QUANTITY = 9999
private const val MILLISECONDS_IN_HOUR = 3600 * 1000
/**
 * An Int in milliseconds, divided into a Long by millisecondsToMinutesAndHours.
 */
private const val MILLISECONDS_IN_MINUTE = 60 * 1000

class RollCageAccountingViewModel(
    private val getTaskUseCase: Provider<GetRollCageTaskUseCase>,
    private val startTaskUseCase: Provider<StartRollCageTaskUseCase>,
    private val editTaskUseCase: Provider<EditRollCageContainerInfoUseCase>,
    private val finishTaskUseCase: Provider<FinishRollCageTaskUseCase>,
    private val calculateAcceptedAndReturned: Provider<CalculateAcceptedAndReturnedUseCase>,
    private val account: Provider<IAccount>
) : BaseViewModel() {

    /**
     * Posted by the task subscription and null until the first emission or whenever the use case
     * emits null. Both fragmentFields and isHideBottomBtn are derived from it.
     */
    internal val currentTask = MutableLiveData<SupplyRollCageTask?>()

    /**
     * Must be set before subscribeTask, startTask, editTask or finishTask runs, since each of them
     * reads it.
     */
    lateinit var taskId: String
    /**
     * Overwritten from the calculation on every emission that has consolidated info, and by user
     * input while the task is processing. A later emission therefore replaces typed values.
     */
    private var accepted: Int = 0
    private var returned: Int = 0

    /**
     * Rebuilt on each currentTask value, reading accepted and returned as they stand at that
     * moment.
     */
    internal val fragmentFields: LiveData<List<RollCageAccountingField>> = currentTask.map { task ->
        createFragmentFields(task)
    }

    /**
     * Returns an empty list when there is no task or no consolidated info. Otherwise it returns
     * four rows: header, accepted, returned and hint.
     */
    private fun createFragmentFields(task: SupplyRollCageTask?): List<RollCageAccountingField> {
        if (task == null) return emptyList()
        val fields = mutableListOf<RollCageAccountingField>()
        val consolidatedInfo = task.supplyInfo.consolidatedContainersInfo ?: return emptyList()

        fields.add(
            RollCageAccountingField(
                RollCageAccountingField.ViewType.HEADER,
                R.string.roll_cage_accounting_header
            )
        )

        // Only a PROCESSING task accepts input. A READY_FOR_ACCEPTANCE task has to be started
        // first through the bottom button.
        val editable = task.supplyInfo.status == SupplyTaskStatus.PROCESSING
        val acceptedPayload = PartQuantityViewHolder.ProductQuantityPayload(
            inputQuantity = accepted,
            maxAllowedPieceQuantity = MAX_ALLOWED_QUANTITY,
            isEditable = editable,
            stocksQuantityValue = consolidatedInfo.accountedQuantityPlan,
            shouldCheckStocks = false,
            stocksLabelRes = R.string.roll_cage_accounting_planned,
        )
        // Typing 15 in an editable task stores accepted = 15 and posts hasErrors(), which is
        // false. On a non-editable task the value is dropped and a snackbar asks the user to start
        // the task.
        val quantityChanged = fun(quantity: Int) {
            if (editable) {
                accepted = quantity
                bottomBtnState.postValue(hasErrors())
            } else {
                snackbarState.postValue(SnackbarState.NEED_START_ACCOUNTING_TASK.pack())
            }
        }
        fields.add(
            RollCageAccountingField(
                RollCageAccountingField.ViewType.ACCEPTED, acceptedPayload, { quantityChanged(it) }
            )
        )

        val returnedPayload = PartQuantityViewHolder.ProductQuantityPayload(
            inputQuantity = returned,
            maxAllowedPieceQuantity = MAX_ALLOWED_QUANTITY,
            isEditable = editable,
            stocksQuantityValue = consolidatedInfo.totalReturnQuantity,
            shouldCheckStocks = false,
            stocksLabelRes = R.string.roll_cage_accounting_stocks,
        )
        // Does the same as quantityChanged, but for the returned count.
        val changed = fun(quantity: Int) {
            if (editable) {
                returned = quantity
                bottomBtnState.postValue(hasErrors())
            } else {
                snackbarState.postValue(SnackbarState.NEED_START_ACCOUNTING_TASK.pack())
            }
        }
        fields.add(
            RollCageAccountingField(
                RollCageAccountingField.ViewType.RETURNED, returnedPayload, { changed(it) }
            )
        )

        fields.add(
            RollCageAccountingField(
                RollCageAccountingField.ViewType.HINT,
                R.string.roll_cage_accounting_info
            )
        )

        return fields
    }

    internal val openLoadingFailedFragmentEvent =
        EventLiveData<Pair<LoadingFailedFragmentView.LoadingFailedType, String>>()
    /**
     * Posted with true when the error points to a missing or inactive shift.
     */
    val activeShiftFailedCommand = EventLiveData<Boolean>()
    internal val progressIsVisible: MutableLiveData<Boolean> = MutableLiveData()

    internal val dialogState = EventLiveData<DialogStateBundle>()

    internal val snackbarState = EventLiveData<SnackbarStateBundle>()

    /**
     * Carries the latest hasErrors result, so true marks invalid input.
     */
    internal val bottomBtnState: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Assigned by subscribeTask. finishTask cancels it, so subscribeTask must have run before any
     * finish.
     */
    private lateinit var subscriptionJob: Job

    /**
     * Hidden only while the task is PROCESSING and belongs to a different profile than the current
     * account. A null task keeps the button visible.
     */
    internal val isHideBottomBtn = currentTask.map {
        it?.let { task ->
            task.isAnotherUserTask(account.get().profileId) && task.supplyInfo.status == SupplyTaskStatus.PROCESSING
        } ?: false
    }

    /**
     * Launched only after a successful edit. Progress is hidden first whatever the result. On
     * success the subscription is cancelled so no further task updates reach the screen, and the
     * finished dialog is posted.
     */
    private fun finishTask() = viewModelScope.launch(Dispatchers.IO) {
        with(
            finishTaskUseCase.get().execute(
                FinishRollCageTaskUseCase.RequestValues(taskId)
            )
        ) {
            progressIsVisible.postValue(false)
            when (this) {
                is Response.Success -> {
                    subscriptionJob.cancel()
                    dialogState.postValue(DialogState.ROLL_CAGE_TASK_FINISHED.pack())
                }

                is Response.Error -> handleResponseError(exception)
                else -> Unit
            }
        }
    }

    /**
     * Checks run in this order: no active shift, then no loaded task, then API error codes, then
     * any other error. A missing task shows the loading-failed screen whatever the error type.
     */
    private fun handleResponseError(e: Exception) {
        progressIsVisible.postValue(false)
        if (e is NoActiveShiftApiException) {
            activeShiftFailedCommand.postValue(true)
            return
        }
        if (currentTask.value == null) {
            openLoadingFailedFragmentEvent.postValue(
                LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED to taskId
            )
            return
        }
        if (e is ApiException) {
            // The error code is derived from the exception message. Unlisted codes fall through to
            // a snackbar carrying the exception.
            when (ApiException.createApiCodeError(e.message)) {
                ApiCodeError.SHIFT_NOT_FOUND -> {
                    activeShiftFailedCommand.postValue(true)
                }

                ApiCodeError.TASK_NOT_FOUND -> {
                    openLoadingFailedFragmentEvent.postValue(
                        LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED to taskId
                    )
                }

                // These three codes share one mismatch dialog.
                ApiCodeError.RESPONSIBLE_MISMATCH,
                ApiCodeError.USER_ALREADY_HAS_TASK,
                ApiCodeError.TASK_ALREADY_STARTED, -> dialogState.postValue(DialogState.ROLL_CAGE_USER_MISMATCH.pack())

                ApiCodeError.TASK_MUST_BE_RUNNING -> {
                    dialogState.postValue(DialogState.ROLL_CAGE_MUST_BE_RUNNING.pack())
                }

                ApiCodeError.EDITING_TIME_EXPIRED -> {
                    dialogState.postValue(DialogState.EDITING_TIME_EXPIRED.pack())
                }

                else -> {
                    snackbarState.postValue(SnackbarStateBundle(exception = e))
                }
            }
        } else {
            snackbarState.postValue(SnackbarStateBundle(exception = e))
        }
    }

    /**
     * MAX_ALLOWED_QUANTITY is also the max of both quantity payloads. A true result means the
     * input is invalid.
     */
    private fun hasErrors(): Boolean {
        return accepted > MAX_ALLOWED_QUANTITY ||
            returned > MAX_ALLOWED_QUANTITY
    }

    /**
     * Returns hours first, then the minutes left over. For example, 5,400,000 ms is 90 minutes,
     * which gives Pair(1, 30). Seconds are truncated.
     */
    private fun millisecondsToMinutesAndHours(allowedEditingTaskTime: Long): Pair<Long, Long> {
        val milliseconds = allowedEditingTaskTime
        val minutes = milliseconds / MILLISECONDS_IN_MINUTE
        val hours = minutes / 60
        return Pair(hours, minutes % 60)
    }

    /**
     * Progress stays visible through the chained finishTask call and is hidden by it or by the
     * error handler.
     */
    fun editTask() = viewModelScope.launch(Dispatchers.IO) {
        progressIsVisible.postValue(true)
        with(
            editTaskUseCase.get().execute(
                EditRollCageContainerInfoUseCase.RequestValues(taskId, accepted, returned)
            )
        ) {
            when (this) {
                is Response.Success -> finishTask()
                is Response.Error -> handleResponseError(exception)
                else -> Unit
            }
        }
    }

    /**
     * Does nothing without a task. A ready task is started. A processing task is validated, then
     * either asks for confirmation with the allowed editing time or shows an input-error snackbar.
     * Every other status is ignored.
     */
    fun onBottomBtnClicked() {
        val currentTask = currentTask.value ?: return
        when (currentTask.supplyInfo?.status) {
            SupplyTaskStatus.READY_FOR_ACCEPTANCE -> startTask()
            SupplyTaskStatus.PROCESSING -> {
                val hasError = hasErrors()
                bottomBtnState.postValue(hasError)
                if (!hasError) {
                    // Missing editing time becomes 0L, which is sent as Pair(0, 0) under the
                    // "allowed_editing_task_time" key.
                    dialogState.postValue(
                        DialogState
                            .ROLL_CAGE_IS_FINISH_TASK
                            .pack(
                                bundleOf(
                                    "allowed_editing_task_time" to millisecondsToMinutesAndHours(
                                        currentTask.supplyInfo?.consolidatedContainersInfo?.allowedEditingTaskTime
                                            ?: 0L
                                    )
                                )
                            )
                    )
                } else {
                    snackbarState.postValue(SnackbarState.INPUT_ERROR.pack())
                }
            }

            else -> {}
        }
    }

    /**
     * Nothing is updated locally on success, because the new status arrives through the task
     * subscription.
     */
    internal fun startTask() = viewModelScope.launch(Dispatchers.IO) {
        progressIsVisible.postValue(true)
        with(
            startTaskUseCase.get().execute(
                StartRollCageTaskUseCase.RequestValues(taskId)
            )
        ) {
            progressIsVisible.postValue(false)
            when (this) {
                is Response.Success -> {
                    // Nothing to do here, currentTask is updated by the task subscription
                }

                is Response.Error -> handleResponseError(exception)
                else -> Unit
            }
        }
    }

    /**
     * Each call replaces subscriptionJob with a new collection.
     */
    internal fun subscribeTask() {
        subscriptionJob =
            viewModelScope.launch(Dispatchers.IO) {
                getTaskUseCase.get()
                    .execute(
                        GetRollCageTaskUseCase.RequestValues(taskId)
                    ).collect {
                        // The task is posted even when it is null, which clears the fields to an
                        // empty list.
                        currentTask.postValue(it)
                        it?.supplyInfo?.consolidatedContainersInfo?.let { consolidatedInfo ->
                            // A failed calculation is turned into a cancellation, which ends
                            // this collection.
                            val (accepted, returned) = try {
                                calculateAcceptedAndReturned.get()
                                    .execute(
                                        CalculateAcceptedAndReturnedUseCase
                                            .RequestValues(consolidatedInfo)
                                    ).getOrThrow()
                            } catch (e: Exception) {
                                throw CancellationException(e.message)
                            }
                            this@RollCageAccountingViewModel.accepted = accepted
                            this@RollCageAccountingViewModel.returned = returned
                        }
                    }
            }
    }
}
