/*
 * Drives the screen for one supply-defect task. initData loads the task once, then keeps it
 * current by collecting an update flow into the task LiveData, and the bottom button's visibility,
 * enabled state and label are mapped from that value. A click on the button starts the task while
 * it is CREATED, asks for finish confirmation once every product is reviewed, and otherwise shows
 * a hint. Scanned barcodes open a planned product, falling back to a calibration request. Every
 * failed request goes through handleResponseError, which turns the exception into one-shot events
 * or snackbars for the view.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.feature_supply_defects.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectTask
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectTaskStatus
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.CalibrateWeightProductUseCase
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.FinishTaskSupplyDefectUseCase
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.ForceFetchSupplyDefectTaskUseCase
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.GetTaskSupplyDefectFlowUpdatesUseCase
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.StartTaskSupplyDefectUseCase
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SnackbarStateBundle

/**
 * Use cases are injected as Providers, so each request gets its instance through get() at call
 * time rather than at construction.
 */
class SupplyDefectsTaskTabsViewModel(
    private val getTaskFlowUseCase: Provider<GetTaskSupplyDefectFlowUpdatesUseCase>,
    private val fetchTaskUseCase: Provider<ForceFetchSupplyDefectTaskUseCase>,
    private val startTaskUseCase: Provider<StartTaskSupplyDefectUseCase>,
    private val finishTaskUseCase: Provider<FinishTaskSupplyDefectUseCase>,
    private val calibrateWeightProductUseCase: Provider<CalibrateWeightProductUseCase>,
) :
    BaseViewModel() {

    /**
     * These events are posted from background coroutines, so postValue is used instead of
     * setValue.
     */
    internal val snackbarState = EventLiveData<SnackbarStateBundle>()
    val activeShiftFailedEvent = EventLiveData<Boolean>()
    val loadingFailedEvent =
        EventLiveData<Pair<LoadingFailedFragmentView.LoadingFailedType, String?>>()
    val showFinishDialogEvent = EventLiveData<Boolean>()
    val showFinishCompletedEvent = EventLiveData<Boolean>()
    val showFailureStartReviewDialogEvent = EventLiveData<Boolean>()

    /**
     * Set true before and false after each request in startTask, finishTaskConfirmed,
     * handleBarcode and initData, but not around the flow collection.
     */
    val progressIsVisible = MutableLiveData<Boolean>()

    val openProductFragment = EventLiveData<String>()

    /**
     * The single source for the button state, set only by initData after the first fetch and by
     * each emission of the update flow.
     */
    val task = MutableLiveData<SupplyDefectTask>()

    val bottomButtonIsVisible = task.map { it != null }

    /**
     * Enabled while the task is CREATED so it can be started, or once allProductsAreReviewed
     * returns true so it can be finished; in between, the button stays disabled.
     */
    val bottomButtonEnabled = task.map {
        (it.status == SupplyDefectTaskStatus.CREATED || it.allProductsAreReviewed())
    }

    /**
     * For example, a CREATED task shows the start label, and any other status shows the finish
     * label, even while the button is disabled.
     */
    val bottomButtonTextRes = task.map {
        if (it.status == SupplyDefectTaskStatus.CREATED) R.string.supply_defects_tab_button_start else R.string.supply_defects_tab_button_finish
    }

    /**
     * Sends no request; it only asks the view for confirmation, which leads to
     * finishTaskConfirmed.
     */
    private fun finishTask() {
        showFinishDialogEvent.postValue(true)
    }

    /**
     * The checks run in a fixed order. A missing shift and network errors are reported first, even
     * before a task is loaded. With no task loaded, every other error becomes a generic loading
     * failure, so API codes map to snackbars or dialogs only once a task is shown.
     */
    private fun handleResponseError(exception: Exception) {
        if (exception is NoActiveShiftApiException) {
            activeShiftFailedEvent.postValue(true)
            return
        }

        if (exception is NetworkException) {
            loadingFailedEvent.postValue(Pair(LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED, task.value?.taskId))
            return
        }

        if (task.value == null) {
            loadingFailedEvent.postValue(Pair(LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED, task.value?.taskId))
            return
        }

        when (exception) {
            is ApiException -> when (ApiException.createApiCodeError(exception.message)) {
                ApiException.ApiCodeError.TASK_STATE_ALREADY_CHANGED -> {
                    loadingFailedEvent.postValue(Pair(LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED, task.value?.taskId))
                }

                ApiException.ApiCodeError.SHIFT_NOT_FOUND -> {
                    activeShiftFailedEvent.postValue(true)
                }

                ApiException.ApiCodeError.TECHNICAL_ERROR -> snackbarState.postValue(
                    SnackbarState.SOMETHING_WENT_WRONG.pack()
                )

                ApiException.ApiCodeError.TASK_NOT_FOUND -> {
                    loadingFailedEvent.postValue(Pair(LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED, task.value?.taskId))
                }

                ApiException.ApiCodeError.USER_ALREADY_HAS_TASK -> {
                    snackbarState.postValue(SnackbarState.USER_ALREADY_HAS_TASK.pack())
                }

                ApiException.ApiCodeError.SUPPLY_TASK_ALREADY_IN_PROGRESS -> {
                    showFailureStartReviewDialogEvent.postValue(true)
                }

                ApiException.ApiCodeError.BARCODE_NOT_FOUND -> {
                    snackbarState.postValue(SnackbarState.BARCODE_NOT_FOUND.pack())
                }

                else -> snackbarState.postValue(SnackbarStateBundle(exception = exception))
            }

            else -> {
                snackbarState.postValue(SnackbarStateBundle(exception = exception))
            }
        }
    }

    /**
     * Returns without a request when no task is loaded. On success nothing is posted here; the
     * task value changes only through the fetch or the update flow.
     */
    private fun startTask() = viewModelScope.launch(Dispatchers.IO) {
        val taskId = task.value?.taskId ?: return@launch
        progressIsVisible.postValue(true)
        val response =
            startTaskUseCase.get().execute(StartTaskSupplyDefectUseCase.RequestValues(taskId))
        progressIsVisible.postValue(false)
        if (response is Response.Error) {
            handleResponseError(response.exception)
            return@launch
        }
    }

    /**
     * Each emitted task replaces the task value, which re-evaluates the three button mappings for
     * as long as the collection runs.
     */
    private fun startTaskFlowUpdates(taskId: String) = launchSilent(coroutineContext, job) {
        val response = getTaskFlowUseCase.get().execute(
            GetTaskSupplyDefectFlowUpdatesUseCase.RequestValues(
                taskId
            )
        )
        response.collect {
            Log.dr("startTaskFlowUpdates:: COLLECT")
            task.postValue(it)
        }
    }

    fun finishTaskConfirmed() = viewModelScope.launch(Dispatchers.IO) {
        // Uses the id and version from the last task value held here.
        val task = task.value ?: return@launch

        progressIsVisible.postValue(true)
        val response = finishTaskUseCase.get().execute(
            FinishTaskSupplyDefectUseCase.RequestValues(
                task.taskId,
                task.version
            )
        )
        progressIsVisible.postValue(false)

        if (response is Response.Success) {
            showFinishCompletedEvent.postValue(true)
            return@launch
        }

        if (response is Response.Error) {
            handleResponseError(response.exception)
            return@launch
        }
    }

    /**
     * Ignored until a task is loaded, and rejected with a hint while the task is still CREATED.
     */
    fun handleBarcode(barcode: String) = viewModelScope.launch(Dispatchers.IO) {
        val task = task.value ?: return@launch
        if (task.status == SupplyDefectTaskStatus.CREATED) {
            snackbarState.postValue(SnackbarState.NEED_START_TASK.pack())
            return@launch
        }
        // Local lookup comes first: a barcode listed among a planned product's barcodes opens that
        // product without a request.
        task.plannedProducts.firstOrNull {
            it.productInfo.barcodes.contains(barcode)
        }?.productInfo?.let {
            openProductFragment.postValue(it.productId)
            return@launch
        }

        progressIsVisible.postValue(true)

        // For an unknown barcode the server is asked to resolve it. The returned product opens
        // only if its id matches a planned product; otherwise the barcode is reported as not
        // found.
        val response =
            calibrateWeightProductUseCase.get()
                .execute(CalibrateWeightProductUseCase.RequestValues(task.taskId, barcode))

        progressIsVisible.postValue(false)

        if (response is Response.Success) {
            val product = response.data
            task.plannedProducts.find { it.productInfo.productId == product.productId }?.productInfo?.let {
                openProductFragment.postValue(it.productId)
                return@launch
            }
            snackbarState.postValue(SnackbarState.BARCODE_NOT_FOUND.pack())
            return@launch
        }

        if (response is Response.Error) {
            handleResponseError(response.exception)
            return@launch
        }
    }

    /**
     * The forced fetch must succeed before the update flow starts, so the first task value comes
     * from the fetch and later values come from the flow. On error, no flow is started.
     */
    fun initData(taskId: String) = launchSilent(coroutineContext, job) {
        progressIsVisible.postValue(true)
        val response =
            fetchTaskUseCase.get().execute(ForceFetchSupplyDefectTaskUseCase.RequestValues(taskId))
        progressIsVisible.postValue(false)
        if (response is Response.Success) {
            task.postValue(response.data)
            startTaskFlowUpdates(taskId)
            return@launchSilent
        }
        if (response is Response.Error) {
            handleResponseError(response.exception)
            return@launchSilent
        }
    }

    /**
     * Mirrors bottomButtonEnabled: a CREATED task starts, an all-reviewed task asks to finish, and
     * anything else shows the processing hint.
     */
    fun onBottomButtonClick() {
        val task = task.value ?: return
        if (task.status == SupplyDefectTaskStatus.CREATED) {
            startTask()
        } else if (task.allProductsAreReviewed()) {
            finishTask()
        } else {
            snackbarState.postValue(SnackbarState.TASK_PROCESSING_HINT.pack())
        }
    }
}
