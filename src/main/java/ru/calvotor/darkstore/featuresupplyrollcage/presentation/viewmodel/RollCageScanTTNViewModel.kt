/*
 * Drives a screen where a roll cage supply task's document number is typed or scanned, and the
 * task is then started or finished. subscribeTask collects the task into currentTask, and together
 * with documentNumber it feeds fragmentFields and the bottom button. That button either starts the
 * task or asks for confirmation to finish it. editTask saves the number first, and only its
 * success launches finishTask. Use-case calls run on the IO dispatcher and report back through
 * postValue, and every failure goes through handleResponseError.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.combineWith
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.EditDocumentNumberUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.FinishRollCageTaskUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.GetRollCageTaskUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.StartRollCageTaskUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.BarcodeTTNEditTextViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageScanTTNField
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.BottomBtnState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarStateBundle
import javax.inject.Provider

/**
 * Each request asks its Provider for a use case through get() at the moment the request is made.
 */
class RollCageScanTTNViewModel(
    private val getTaskUseCase: Provider<GetRollCageTaskUseCase>,
    private val startTaskUseCase: Provider<StartRollCageTaskUseCase>,
    private val editTaskUseCase: Provider<EditDocumentNumberUseCase>,
    private val finishTaskUseCase: Provider<FinishRollCageTaskUseCase>,
    private val account: IAccount,
) : BaseViewModel() {

    /**
     * Stays null until the first non-null task arrives; while it is null, handleResponseError
     * treats any failure as a failed load.
     */
    private val currentTask = MutableLiveData<SupplyRollCageTask?>()
    private val progressIsVisible = MutableLiveData<Boolean>()
    internal val dialogState = MutableLiveData<DialogStateBundle?>()
    internal val snackbarState = MutableLiveData<SnackbarStateBundle?>()
    internal val activeShiftFailedCommand = EventLiveData<Boolean>()
    internal val scannerState = EventLiveData<SoundManager.SoundType>()
    val openLoadingFailedFragmentEvent = EventLiveData<Pair<LoadingFailedFragmentView.LoadingFailedType, String>>()

    internal val bottomButtonState = MutableLiveData<BottomBtnState>()
    internal val isAnotherUserTask = MutableLiveData<Boolean>()
    /**
     * Null means nothing has been typed or scanned yet, so subscribeTask may still seed it from
     * the task's saved number.
     */
    private val documentNumber = MutableLiveData<String?>(null)
    /**
     * The field list is built by createFragmentFields from the current task and the entered
     * number.
     */
    internal val fragmentFields : LiveData<List<RollCageScanTTNField>> = currentTask.combineWith(documentNumber) { task, number ->
        createFragmentFields(task, number)
    }

    /**
     * Every request sends this id, so it must be set before subscribeTask or any other call; the
     * empty default is sent as is.
     */
    var taskId = ""

    fun editTask() = viewModelScope.launch(Dispatchers.IO) {
        progressIsVisible.postValue(true)

        // A null number is sent as an empty string.
        editTaskUseCase.get().execute(
            EditDocumentNumberUseCase.RequestValues(
                taskId,
                documentNumber.value ?: ""
            )
        ).also {
            // On success the progress indicator stays visible, because finishTask hides it when
            // the second request returns.
            when(it) {
                is Response.Success -> finishTask()
                is Response.Error -> {
                    // Progress is hidden before the error is handled so that the dialog or
                    // snackbar is not shown behind it.
                    progressIsVisible.postValue(false)
                    handleResponseError(it.exception)
                }
                else -> Unit
            }
        }
    }

    /**
     * Runs only after the document number was saved, and closes the task with the same taskId.
     */
    private fun finishTask() = viewModelScope.launch(Dispatchers.IO) {
        finishTaskUseCase.get().execute(
            FinishRollCageTaskUseCase.RequestValues(taskId)
        ).also { response ->
            progressIsVisible.postValue(false)
            when(response) {
                is Response.Success -> dialogState.postValue(DialogState.ROLL_CAGE_TASK_FINISHED.pack())
                is Response.Error -> handleResponseError(response.exception)
                else -> Unit
            }
        }
    }
    /**
     * Branch order matters: a missing shift wins over everything else, and a task that never
     * loaded wins over any API code.
     */
    private fun handleResponseError(e: Exception) {
        when {
            e is NoActiveShiftApiException -> activeShiftFailedCommand.postValue(true)
            currentTask.value == null -> {
                openLoadingFailedFragmentEvent.postValue(LOADING_FAILED to taskId)
            }
            e is ApiException -> {
                // The error code is parsed from the exception message, and codes not listed below
                // fall through to a snackbar.
                when (ApiException.createApiCodeError(e.message)) {
                    ApiCodeError.SHIFT_NOT_FOUND -> activeShiftFailedCommand.postValue(true)
                    ApiCodeError.TASK_NOT_FOUND -> {
                        openLoadingFailedFragmentEvent.postValue(LOADING_FAILED to taskId)
                    }
                    // These four codes all show the same mismatch dialog.
                    ApiCodeError.RESPONSIBLE_MISMATCH,
                    ApiCodeError.USER_ALREADY_HAS_TASK,
                    ApiCodeError.DOCUMENT_LOCKED,
                    ApiCodeError.TASK_ALREADY_STARTED -> dialogState.postValue(DialogState.ROLL_CAGE_USER_MISMATCH.pack())

                    ApiCodeError.TASK_MUST_BE_RUNNING ->
                        dialogState.postValue(DialogState.ROLL_CAGE_MUST_BE_RUNNING.pack())

                    else -> snackbarState.postValue(SnackbarStateBundle(exception = e))
                }
            }
            else -> snackbarState.postValue(SnackbarStateBundle(exception = e))
        }
    }

    /**
     * Each emission of the task flow refreshes the screen, and null emissions are skipped.
     */
    fun subscribeTask() = launchSilent(coroutineContext, job) {
        getTaskUseCase.get().execute(
            GetRollCageTaskUseCase.RequestValues(taskId)
        ).collect {task->
            task?.also {
                // This reports through postValue, so it can run before the switch to the main
                // thread.
                checkIsAnotherUserTask(it)
                // currentTask, documentNumber and bottomButtonState are set with setValue here,
                // which has to happen on the main thread.
                withContext(Dispatchers.Main) {
                    currentTask.value = it
                    // Until a number is typed or scanned, the saved one that the field shows is it.
                    if (documentNumber.value == null) documentNumber.value = it.supplyInfo.documentNumber
                    // The button is recomputed for the new status using the number the field
                    // currently holds.
                    checkInputErrors(documentNumber.value)
                }
            }
        }
    }

    private fun createFragmentFields(
        rollCageTask: SupplyRollCageTask?,
        barcode: String? = null,
    ): List<RollCageScanTTNField> {
        val status = rollCageTask?.supplyInfo?.status
        // Only a task in PROCESSING accepts input; the status is captured when the list is built.
        val isEditableStatus = status == SupplyTaskStatus.PROCESSING

        // The field shows the entered number, or otherwise the task's saved number. It is editable
        // only for a loaded task of this user in PROCESSING.
        return listOf(
            RollCageScanTTNField(
                viewType = RollCageScanTTNField.ViewType.HEADER,
                value = R.string.roll_cage_scan_barcode_title,
            ),
            RollCageScanTTNField(
                viewType = RollCageScanTTNField.ViewType.BARCODE_FIELD,
                value = BarcodeTTNEditTextViewHolder.ProductQuantityPayload(
                    input = barcode ?: rollCageTask?.supplyInfo?.documentNumber.orEmpty(),
                    isEditable =
                    rollCageTask != null
                            && !rollCageTask.isAnotherUserTask(account.profileId)
                            && isEditableStatus,
                ),
            ){ barcodeValue ->
                if(isEditableStatus){
                    // Setting the number rebuilds fragmentFields and, through checkInputErrors,
                    // the button.
                    documentNumber.value = barcodeValue
                    checkInputErrors(barcodeValue)
                } else {
                    // Edits arriving while the task was not in PROCESSING are dropped with a
                    // prompt to start the task.
                    snackbarState.postValue(SnackbarState.NEED_START_ACCOUNTING_TASK.pack())
                }
            },
        )
    }

    /**
     * Sets the bottom button from the task status and the given input, and returns whether that
     * button is enabled.
     */
    private fun checkInputErrors(currentQuantity: String?): Boolean {
        val buttonState = when (currentTask.value?.supplyInfo?.status) {
            SupplyTaskStatus.READY_FOR_ACCEPTANCE -> BottomBtnState(true, R.string.roll_cage_accounting_start_task) {
                startTask()
            }
            // Example: in PROCESSING, an input of "" gives a disabled finish button, while "123"
            // enables it.
            SupplyTaskStatus.PROCESSING -> BottomBtnState(!currentQuantity.isNullOrEmpty(), R.string.roll_cage_accounting_finish_task) {
                onFinishClicked()
            }
            else -> BottomBtnState()
        }

        // This uses setValue, so callers must be on the main thread.
        bottomButtonState.value = buttonState
        return buttonState.enabled
    }

    /**
     * A null task is treated as belonging to another user, and the snackbar is posted again on
     * each such emission.
     */
    private fun checkIsAnotherUserTask(task: SupplyRollCageTask?) {
        if(task != null && !task.isAnotherUserTask(account.profileId)) {
            isAnotherUserTask.postValue(false)
        } else {
            snackbarState.postValue(SnackbarState.TASK_TAKEN_BY_ANOTHER_USER.pack())
            isAnotherUserTask.postValue(true)
        }
    }

    /**
     * The enabled check relies on the last state computed by checkInputErrors.
     */
    private fun onFinishClicked() {
        if (bottomButtonState.value?.enabled == true)
            dialogState.postValue(DialogState.ROLL_CAGE_IS_FINISH_TASK.pack())
        else
            snackbarState.postValue(SnackbarState.INPUT_ERROR.pack())
    }

    /**
     * A successful start posts nothing here; the button changes only when checkInputErrors runs
     * again, for example when subscribeTask receives the task.
     */
    private fun startTask() {
        viewModelScope.launch(Dispatchers.IO) {
            progressIsVisible.postValue(true)
            startTaskUseCase.get().execute(
                StartRollCageTaskUseCase.RequestValues(taskId)
            ).also { startResponse ->
                progressIsVisible.postValue(false)
                when (startResponse) {
                    is Response.Error -> handleResponseError(startResponse.exception)
                    else -> Unit
                }
            }
        }
    }

    /**
     * Scans are accepted only while the task reports isInProgress.
     */
    fun handleBarcode(barcode: String) {
        if (currentTask.value?.isInProgress == true) {
            val newValue = barcode
            // The button is recomputed from the scanned value before it is stored. Under
            // PROCESSING, an empty scan disables the button and plays the failed sound.
            val isEnabled = checkInputErrors(newValue)
            if (isEnabled) {
                scannerState.postValue(SoundManager.SoundType.SUCCESS_SCAN)
                // Stored only when valid; a rejected scan leaves the previous number in place.
                documentNumber.value = newValue
            } else {
                snackbarState.postValue(SnackbarState.BARCODE_NOT_FOUND.pack())
                scannerState.postValue(SoundManager.SoundType.FAILED_SCAN)
            }
        } else {
            snackbarState.postValue(SnackbarState.NEED_START_ACCOUNTING_TASK.pack())
        }
    }
}
