/*
 * Runs one picking task screen. It loads the task by id, derives the current order, visible tab
 * and action button from it, and turns scans and taps into use-case calls whose results come back
 * through LiveData. requestTask must store the id before updateData can load anything. Every
 * successful call returns a whole OrderTask that goes through handleOrderTaskSuccess and
 * updateOrderTask, which rebuilds taskState and then the order, fragment and button state. Errors
 * go through handleOrderTaskError, which maps server codes to snackbars, dialogs or a reload. Pick
 * requests from scans are queued in processQueueList and sent one at a time under pickedQueueJob,
 * so a later scan waits until the earlier request has finished.
 */
package app.obvorio.featureorder.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.exception.ApiException
import app.obvorio.common.exception.CriticalApiException
import app.obvorio.common.exception.CustomerCommunicationDeniedException
import app.obvorio.common.exception.ItemNotFoundException
import app.obvorio.common.exception.NetworkException
import app.obvorio.common.exception.NoActiveShiftApiException
import app.obvorio.common.exception.OverflowApiException
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserPhoneSettings
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.ActionSoundManager.SoundType
import app.obvorio.common.utils.CommonUtils
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.launchSilent
import app.obvorio.core_di.qualifier.BuildType
import app.obvorio.coreui.presentation.viewmodel.BaseViewModel
import app.obvorio.coreui.presentation.viewmodel.Event
import app.obvorio.featureorder.domain.model.hub_picking.PickingConsolidation
import app.obvorio.featureorder.domain.model.order.LogisticalStrategy
import app.obvorio.featureorder.domain.model.order.OrderBoxInfo
import app.obvorio.featureorder.domain.model.order.OrderBoxOwner
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderProduct
import app.obvorio.featureorder.domain.model.order.OrderProductItem
import app.obvorio.featureorder.domain.model.order.OrderProductOversized
import app.obvorio.featureorder.domain.model.order.OrderPromoItem
import app.obvorio.featureorder.domain.model.order.OrderStatus
import app.obvorio.featureorder.domain.model.order.TemperatureMode
import app.obvorio.featureorder.domain.model.picking.PickingButtonState
import app.obvorio.featureorder.domain.model.picking.PickingButtonState.PickingButtonType.BNT_PICKING_START
import app.obvorio.featureorder.domain.model.picking.PickingButtonState.PickingButtonType.BTN_PICKING_BOXING
import app.obvorio.featureorder.domain.model.picking.PickingButtonState.PickingButtonType.BTN_PICKING_BOXING_FINISH
import app.obvorio.featureorder.domain.model.picking.PickingButtonState.PickingButtonType.BTN_PICKING_CROSS_DOCKING_FINISH
import app.obvorio.featureorder.domain.model.picking.PickingButtonState.PickingButtonType.BTN_PICKING_DONE
import app.obvorio.featureorder.domain.model.picking.PickingDialogState
import app.obvorio.featureorder.domain.model.picking.PickingFragmentState
import app.obvorio.featureorder.domain.model.picking.PickingFragmentState.FragmentName
import app.obvorio.featureorder.domain.model.picking.PickingFragmentState.FragmentName.PICKING_BOXING
import app.obvorio.featureorder.domain.model.picking.PickingFragmentState.FragmentName.PICKING_CROSS_DOCKING
import app.obvorio.featureorder.domain.model.picking.PickingFragmentState.FragmentName.PICKING_PRODUCTS
import app.obvorio.featureorder.domain.model.picking.PickingTaskState
import app.obvorio.featureorder.domain.model.task.CancellationDictionary
import app.obvorio.featureorder.domain.model.task.CustomerCallButtonState
import app.obvorio.featureorder.domain.model.task.CustomerCallButtonState.CustomerCallButtonType
import app.obvorio.featureorder.domain.model.task.ItemQuantityModify
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskBarcode
import app.obvorio.featureorder.domain.model.task.OrderTaskCompact
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.featureorder.domain.model.task.OrderTaskWeightingIdentifiers
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.domain.model.task.TaskCancellationForm
import app.obvorio.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase
import app.obvorio.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase
import app.obvorio.featureorder.domain.usecase.hub_picking.GetPickingConsolidationUseCase
import app.obvorio.featureorder.domain.usecase.hub_picking.PostPickingConsolidationUseCase
import app.obvorio.featureorder.domain.usecase.hub_picking.PutPickingConsolidationUseCase
import app.obvorio.featureorder.domain.usecase.order.PostOversizedProductUseCase
import app.obvorio.featureorder.domain.usecase.picking.FinishPickingTaskUseCase
import app.obvorio.featureorder.domain.usecase.picking.PostOrderBoxPickedUseCase
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemPickedNoBarcodeUseCase
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemPickedUseCase
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemWeightingPickedUseCase
import app.obvorio.featureorder.domain.usecase.picking.PostOrderMarkedPickedUseCase
import app.obvorio.featureorder.domain.usecase.picking.PostOrderOversizedPickedUseCase
import app.obvorio.featureorder.domain.usecase.picking.PostOrderPromoPickedUseCase
import app.obvorio.featureorder.domain.usecase.task.CancelOrderTaskUseCase
import app.obvorio.featureorder.domain.usecase.task.GetOrderTaskUseCase
import app.obvorio.featureorder.domain.usecase.task.PostOrderTaskItemDeleteUseCase
import app.obvorio.featureorder.domain.usecase.task.PostOrderTaskItemEditUseCase
import app.obvorio.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase
import app.obvorio.featureorder.domain.usecase.task.StartOrderTaskUseCase
import app.obvorio.featureorder.presentation.model.BoxesEnterType
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem.PickingQueueProcessName
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem.PickingQueueProcessSource
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem.PickingQueueProcessType
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem.PickingTypePayload
import app.obvorio.network.model.Response
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * ViewModel for the picking task screen. Each use case is injected as a Provider and fetched with
 * get() at the point of the call rather than kept as a field. The remaining dependencies feed
 * analytics (analytics, userShift), task-state persistence (preferences), the customer-call
 * fallback number (phoneSettings, account) and the debug-only navigation check (buildType).
 */
open class PickingTaskViewModel @Inject constructor(
    private val getOrderTaskUseCaseProvider: Provider<app.obvorio.featureorder.domain.usecase.task.GetOrderTaskUseCase>,
    private val startOrderTaskUseCaseProvider: Provider<app.obvorio.featureorder.domain.usecase.task.StartOrderTaskUseCase>,
    private val postItemPickedUseCaseProvider: Provider<app.obvorio.featureorder.domain.usecase.picking.PostOrderItemPickedUseCase>,
    private val postItemPickedNoBarcodeUseCaseProvider: Provider<app.obvorio.featureorder.domain.usecase.picking.PostOrderItemPickedNoBarcodeUseCase>,
    private val postItemPickedMarkedUseCaseProvider: Provider<app.obvorio.featureorder.domain.usecase.picking.PostOrderMarkedPickedUseCase>,
    private val postItemPickedWeightingUseCaseProvider: Provider<app.obvorio.featureorder.domain.usecase.picking.PostOrderItemWeightingPickedUseCase>,
    private val postPromoPickedUseCaseProvider: Provider<app.obvorio.featureorder.domain.usecase.picking.PostOrderPromoPickedUseCase>,
    private val postBoxPickedUseCaseProvider: Provider<app.obvorio.featureorder.domain.usecase.picking.PostOrderBoxPickedUseCase>,
    private val postOversizesPickedUseCaseProvider: Provider<app.obvorio.featureorder.domain.usecase.picking.PostOrderOversizedPickedUseCase>,
    private val getOrderTaskBarcodeUseCaseProvider: Provider<app.obvorio.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase>,
    private val postOversizedProductUseCase: Provider<PostOversizedProductUseCase>,
    private val getConsolidationUseCaseProvider: Provider<app.obvorio.featureorder.domain.usecase.hub_picking.GetPickingConsolidationUseCase>,
    private val putConsolidationUseCaseProvider: Provider<app.obvorio.featureorder.domain.usecase.hub_picking.PutPickingConsolidationUseCase>,
    private val postConsolidationUseCaseProvider: Provider<app.obvorio.featureorder.domain.usecase.hub_picking.PostPickingConsolidationUseCase>,
    private val postItemEditUseCaseProvider: Provider<app.obvorio.featureorder.domain.usecase.task.PostOrderTaskItemEditUseCase>,
    private val postItemDeleteUseCaseProvider: Provider<app.obvorio.featureorder.domain.usecase.task.PostOrderTaskItemDeleteUseCase>,
    private val finishOrderTaskUseCaseProvider: Provider<app.obvorio.featureorder.domain.usecase.picking.FinishPickingTaskUseCase>,
    private val cancelOrderTaskUseCaseProvider: Provider<app.obvorio.featureorder.domain.usecase.task.CancelOrderTaskUseCase>,
    private val customerCommunicationUseCaseProvider: Provider<app.obvorio.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase>,
    private val getCancellationDictionaryUseCaseProvider: Provider<app.obvorio.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase>,
    private val analytics: Analytics,
    private var preferences: PreferencesStorage,
    private val phoneSettings: Provider<IUserPhoneSettings>,
    @BuildType private val buildType: String,
    private val account: IAccount,
    private val userShift: Provider<IUserShift>
) : BaseViewModel() {

    // Latest task returned by any use case. It stays null until the first successful load, and
    // most user actions return early while it is null.
    val orderTask = MutableLiveData<OrderTask>()
    // Order being worked on inside the task. It is taken from taskState.currentOrder on each
    // update, or from task.activeOrder when the picker moves to the next order.
    val currentOrder = MutableLiveData<OrderDetails>()

    // Set only by requestTask, and only when a compact task is passed in; nothing else in this
    // class reads it.
    val compactTask = MutableLiveData<OrderTaskCompact>()
    // Cancellation reasons cached per logistical strategy, keyed by LogisticalStrategy.toString().
    // The map starts empty and is filled one strategy at a time by requestCancellationDictionary.
    val cancellationDictionary = MutableLiveData<HashMap<String, CancellationDictionary>>(hashMapOf())
    // Box consolidation for the current order. It is loaded in updateCurrentPackageConsolidation,
    // changed locally in updateCurrentPackageBoxes, and its validity decides whether the boxing
    // finish button is visible.
    val currentPackage = MutableLiveData<PickingConsolidation>()

    // Must be set through requestTask before anything reads it. updateData checks isInitialized,
    // but postFailedLoadingFragment reads it directly.
    lateinit var taskId: String

    // Rebuilt from preferences and the task on every successful update. It holds the stored tab
    // (fragmentName), the initial tab and the current order that scan routing and button logic
    // read.
    lateinit var taskState: PickingTaskState

    var lastInputLabel: String? = null

    // Parent job for the pick queue. If it is uninitialized or cancelled the queue is idle; while
    // it is active, one queued request is in flight and startPickedQueueJob returns without
    // starting another.
    private lateinit var pickedQueueJob: Job
    // FIFO of pending pick requests. The update*Queue methods append to it, and
    // startPickedQueueJob removes items from the head one at a time.
    private val processQueueList = mutableListOf<PickingProcessQueueItem>()

    val progressVisibility = MutableLiveData<Boolean>()
    // Scan feedback sound, wrapped in Event like the dialog and snackbar states. Success and
    // failure sounds are posted from the scan and queue handlers.
    val scannerState = MutableLiveData<Event<SoundType>>()
    val snackbarContent = MutableLiveData<Event<SnackbarState>>()
    // Regular tab content. Every non-fullscreen post also updates taskState.fragmentName, which is
    // what scan routing and button logic use.
    val fragmentState = MutableLiveData<PickingFragmentState>()
    // Fullscreen overlays such as order info, cancellation or error screens. Posting here leaves
    // taskState.fragmentName unchanged, so the tab underneath keeps its scan and button behaviour.
    val fullscreenState = MutableLiveData<PickingFragmentState>()
    val dialogState = MutableLiveData<Event<PickingDialogState>>()
    // Always derived by updateApplyButtonState from the stored tab, task status, order and
    // package.
    val buttonState = MutableLiveData<PickingButtonState>()
    // Posted with the current order after a failed item delete or oversized update, so the UI can
    // redraw a line it may already have changed.
    val isRestoreOrderLine = MutableLiveData<OrderDetails>()

    // Carries the customer phone when the server denies a brokered call, so the UI can dial
    // directly.
    val customerCallState = MutableLiveData<Event<String>>()
    // Starts enabled. It switches to a disabled progress state for the length of a customer
    // communication request.
    val customerCallButtonState = MutableLiveData(CustomerCallButtonState(CustomerCallButtonType.BUTTON_ENABLED))

    init {
        Log.d("init $this")
    }

    // Builds a fresh map on every read. Task params go in first and order params second, so on a
    // duplicate key the order value wins; if both are null the map is empty.
    val analyticParams: Map<String, String>
        get() = hashMapOf<String, String>().apply {
            putAll(orderTask.value?.analyticParams.orEmpty())
            putAll(currentOrder.value?.analyticParams.orEmpty())
        }

    override fun onCleared() {
        Log.d("onCleared $this")
        // Reading a lateinit property before it is assigned throws, and the queue job exists only
        // after the first enqueue, so the check must come first.
        if (::pickedQueueJob.isInitialized) {
            pickedQueueJob.cancel()
        }
        super.onCleared()
    }

    //region Base
    /**
     * Запускает открытие требуемого фрагмента.
     */
    fun postFragmentState(fragmentName: FragmentName, arguments: Bundle? = null,  fullscreen: Boolean = false) {
        // Uses postValue, so it can be called from coroutines. If several states are posted before
        // the main thread runs, LiveData delivers only the last one.
        Log.dr("$fragmentName fullscreen: $fullscreen arguments: $arguments")
        if (fullscreen) {
            fullscreenState.postValue(PickingFragmentState(fragmentName, arguments))
        } else {
            // Before the first successful load taskState is unassigned, so a tab posted at that
            // point is shown but not recorded.
            if (::taskState.isInitialized) {
                taskState.fragmentName = fragmentName
            }
            fragmentState.postValue(PickingFragmentState(fragmentName, arguments))
        }
    }

    /**
     * Открывает диалоговое окно с заданным состоянием.
     * @param dialog [PickingDialogState]
     */
    fun postDialogState(dialog: PickingDialogState) {
        // Every dialog goes through this single wrapper, so a dialog state is always delivered
        // inside an Event.
        dialogState.postValue(Event(dialog))
    }

    /**
     * Звуковое событие сканирования кода
     * @param event [SoundType] тип события (успех, ошибка)
     */
    fun postScannerState(event: SoundType) {
        scannerState.postValue(Event(event))
    }

    /**
     * Отправка ошибки [e] для отображения сообщения в Snackbar'e.
     */
    fun postException(e: Exception) {
        // The snackbar text is built from the exception itself; the event-based snackbars use
        // postSnackbarState instead.
        snackbarContent.postValue(Event(SnackbarState(e)))
    }

    /**
     * Вывод сообщения в SnackBar о результата выполнения операций.
     */
    fun postSnackbarState(snackbarState: SnackbarState) {
        snackbarContent.postValue(Event(snackbarState))
    }

    /**
     * Открытие фрагмента ошибки загрузки таска.
     * @param e
     */
    fun postFailedLoadingFragment(e: Exception?) {
        // The arguments always carry the task id. An ApiException adds its code and message; any
        // other exception adds only its message, which is null when e is null, as happens from
        // updateFragmentState.
        val arguments = Bundle().apply {
            putString("params_task_id", taskId)
            if (e is ApiException) {
                putString("params_api_code", e.errorCode.toString())
                putString("params_error_msg", e.errorMessage)
            } else {
                putString("params_error_msg", e?.message)
            }
        }

        // Only a NetworkException leads to the network-failure screen. Every other error,
        // including a null one, opens the API-failure screen, and both are fullscreen.
        if (e is NetworkException) {
            postFragmentState(FragmentName.NETWORK_LOADING_FAILED, arguments, fullscreen = true)
        } else {
            postFragmentState(FragmentName.API_LOADING_FAILED, arguments, fullscreen = true)
        }
    }
    //endregion

    //region OrderTask base states
    /**
     * Открывает диалоговое окно об отмене задания.
     */
    fun showPickingTaskCancelledDialog() {
        // Does nothing, not even analytics, while no task is loaded. The same holds for the other
        // task dialogs below.
        orderTask.value?.let {
            analytics.track("hv_picking_dialog_cancel", it.analyticParams)
            postDialogState(
                PickingDialogState(PickingDialogState.DialogName.DIALOG_PICKING_CANCELLED)
            )
        }
    }

    /**
     * Открытие диалога сообщения об успешно завершенном таске сборки заказов.
     */
    fun showPickingTaskFinishedDialog() {
        // Unlike the cancelled, already-started and suspended dialogs, this one records no
        // analytics event.
        orderTask.value?.let {
            postDialogState(
                PickingDialogState(PickingDialogState.DialogName.DIALOG_PICKING_FINISHED)
            )
        }
    }

    /**
     * На случай, когда один пользователь вошел на задание.
     * Второй пытается зайти на то же задание
     */
    fun showTaskAlreadyStartedDialog() {
        orderTask.value?.let {
            analytics.track("hv_picking_dialog_already", it.analyticParams)
            postDialogState(
                PickingDialogState(PickingDialogState.DialogName.DIALOG_ALREADY_STARTED)
            )
        }
    }

    /**
     * Открывает диалоговое окно с заданием, который был приостановлен
     */
    fun showTaskSuspendedDialog() {
        orderTask.value?.let {
            analytics.track("hv_picking_dialog_suspend", it.analyticParams)
            postDialogState(
                PickingDialogState(PickingDialogState.DialogName.DIALOG_PICKING_SUSPENDED)
            )
        }
    }

    // Snackbar for a scan or server response that touches a partner kitchen position.
    fun showKitchenPartnerPositionsForbidden() {
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.PICKING_KITCHEN_POSITIONS_FORBIDDEN))
    }

    // Shown when boxing is finished before the partner positions are done; see
    // onPickingBoxingFinishClicked.
    fun showPartnerPositionsNotProcessedSnackbar() {
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.PICKING_KITCHEN_POSITIONS_NOT_ALL_PROCESSED))
    }

    /**
     * Проверка на пустое значение OrderTask.
     * В случае пустого значения переходим на FailedLoadingFragment, иначе всплывающее
     * сообщение в Snackbar
     *
     * @param e - вид Exception'ов
     */
    private fun handleUpdateDataError(e: Exception) {
        // Error path used only by updateData. With no active shift it opens the shift screen;
        // otherwise it shows a snackbar if a task is already on screen, or the failed-loading
        // screen if nothing has been loaded yet.
        progressVisibility.postValue(false)
        when (e) {
            is NoActiveShiftApiException -> {
                postFragmentState(FragmentName.ACTIVE_SHIFT_FAILED, fullscreen = true)
            }

            else -> {
                // Если таск уже загружен, показываем ошибку в Snackbar
                if (orderTask.value != null) {
                    postException(e)
                    return
                }
                postFailedLoadingFragment(e)
            }
        }
    }

    /**
     * Стандартный обработчик ошибок на экране выполнения тасков
     * Закрывает прогресс бар и уведомляет. Для критических ошибок доп запрос сервера (обновление данных)
     */
    internal fun handleOrderTaskError(e: Exception) {
        // Shared error handler for all task actions. The branches are tried in order and the first
        // match wins; server codes are recognised with ApiException.isValidCode applied to the
        // exception message. The handler always hides progress first, even for branches that only
        // post a message.
        progressVisibility.postValue(false)
        when {
            e is NoActiveShiftApiException -> {
                postFragmentState(FragmentName.ACTIVE_SHIFT_FAILED, fullscreen = true)
            }

            // updateData starts an asynchronous reload, and the dialog is posted at once. It
            // checks only that the current orderTask is non-null, so it does not wait for the
            // reload.
            ApiException.isValidCode(e.message, ApiException.ApiCodeError.TASK_CANCELLED) -> {
                //При отмене задания обновляем все данные
                updateData()
                showPickingTaskCancelledDialog()
            }

            ApiException.isValidCode(e.message, ApiException.ApiCodeError.RESPONSIBLE_MISMATCH) -> {
                showTaskAlreadyStartedDialog()
            }

            // Both branches post the same snackbar and differ only in the tab they return to:
            // cross-docking for CROSS_DOCKING or EAPTEKA orders, products otherwise.
            // postFragmentState records the tab synchronously, so the following
            // updateApplyButtonState already sees it.
            ApiException.isValidCode(e.message, ApiException.ApiCodeError.NOT_ALL_ITEMS_PROCESSED) -> {
                if (isCrossDocking() || isEApteka()) {
                    postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.PICKING_NOT_ALL_POSITIONS_PROCESSED))
                    postFragmentState(FragmentName.PICKING_CROSS_DOCKING)
                } else {
                    postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.PICKING_NOT_ALL_POSITIONS_PROCESSED))
                    postFragmentState(FragmentName.PICKING_PRODUCTS)
                }
                updateApplyButtonState()
            }

            // An item the server cannot find and an unknown identification mark get the same
            // "other position" message.
            e is ItemNotFoundException ||
                    ApiException.isValidCode(e.message, ApiException.ApiCodeError.UNKNOWN_IDENTIFICATION_MARK) -> {
                postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER))
            }

            // A mark that is already used also reloads the task, so the picked counts on screen
            // match the server.
            ApiException.isValidCode(e.message, ApiException.ApiCodeError.IDENTIFICATION_MARK_ALREADY_USED) -> {
                postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_EXCESS))
                updateData()
            }

            // The server asks for the item's identification mark instead of a plain barcode.
            ApiException.isValidCode(e.message, ApiException.ApiCodeError.PRODUCT_REQUIRES_IDENTIFICATION) ->  {
                postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_FORBIDDEN))
            }

            ApiException.isValidCode(e.message, ApiException.ApiCodeError.ACTION_WITH_PARTNER_PRODUCT_FORBIDDEN) ->  {
                showKitchenPartnerPositionsForbidden()
            }

            else -> {
                // Устанавливаем значение ошибки в mutable
                if (e is CriticalApiException) {
                    // Critical API errors reload the task in addition to showing the snackbar.
                    updateData()
                }
                postException(e)
            }
        }
    }

    /**
     * стандартный обработчик успеха исполнения тасков
     */
    fun handleOrderTaskSuccess(result: OrderTask) {
        // Every successful use-case call in this class ends here. It hides progress and applies
        // the returned task.
        progressVisibility.postValue(false)
        updateOrderTask(result)
    }

    // Used by the queue handlers and the no-barcode pick. The success sound is posted before the
    // task is applied.
    private fun handleItemPickedSuccess(result: OrderTask) {
        postScannerState(SoundType.SUCCESS_SCAN)
        handleOrderTaskSuccess(result)
    }

    // The failure sound is always posted. An overflow (an extra unit) gets its own snackbar that
    // carries the item name: "Milk" gives BARCODE_EXTRA_UNIT with "Milk", and an empty name, as
    // the weighting handler passes, gives the UNDEFINED variant. Other errors go to the shared
    // handler, which hides progress itself.
    private fun handleItemPickedError(e: Exception, name: String) {
        postScannerState(SoundType.FAILED_SCAN)
        if (e is OverflowApiException) {
            progressVisibility.postValue(false)
            val event = if (name.isNotEmpty()) {
                SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT
            } else {
                SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT_UNDEFINED
            }
            snackbarContent.postValue(Event(SnackbarState(event = event, additionData = name)))
        } else {
            handleOrderTaskError(e)
        }
    }

    // False when no order is loaded. The same holds for isEApteka.
    fun isCrossDocking(): Boolean =
        currentOrder.value?.logisticalStrategy == LogisticalStrategy.CROSS_DOCKING

    fun isEApteka(): Boolean =
        currentOrder.value?.logisticalStrategy == LogisticalStrategy.EAPTEKA

    // Works as a single-worker loop. If a job is active, an item is already being processed and
    // this returns. Otherwise it creates a new parent job, pops the head item and launches its
    // handler on that job; the handler cancels the job when done and calls back here. Example:
    // scans A and B in quick succession: A starts a job, B is queued and this returns, and when A
    // finishes B is popped.
    private fun startPickedQueueJob() {
        if (::pickedQueueJob.isInitialized && !pickedQueueJob.isCancelled) {
            return
        } else {
            // A bare Job is used as the parent for the handler's launch, and its cancelled state
            // marks the queue as idle.
            pickedQueueJob = Job()
        }

        // removeAt(0) gives first-in, first-out order.
        if (processQueueList.isNotEmpty()) {
            val processItem = processQueueList.removeAt(0)

            when (processItem.processType) {
                PickingQueueProcessType.PRODUCT -> {
                    handlePickedProductJobQueue(processItem)
                }
                PickingQueueProcessType.PRODUCT_OVERSIZED -> {
                    handlePickedOversizedJobQueue(processItem)
                }
                PickingQueueProcessType.PRODUCT_MARKED -> {
                    handlePickedMarkedJobQueue(processItem)
                }
                PickingQueueProcessType.PRODUCT_WEIGHTING -> {
                    handlePickedWeightingProductJobQueue(processItem)
                }
                // Boxes and EAPTEKA packages go through the same box-picked request.
                PickingQueueProcessType.BOX, PickingQueueProcessType.PACKAGE_APTEKA -> {
                    handlePickedBoxJobQueue(processItem)
                }
                else -> { }
            }

        } else {
            // Nothing is left to process, so the fresh job is cancelled at once and the next
            // enqueue starts a new one.
            pickedQueueJob.cancel()
        }

    }
    //endregion

    //region Инициация OrderTask
    /**
     * Сохраняет идентификатор таска и его краткие данные.
     */
    fun requestTask(taskId: String, taskCompact: OrderTaskCompact? = null) {
        // Only stores the id; the task is loaded later by updateData. compactTask is set through
        // value rather than postValue, and LiveData allows that only on the main thread.
        this.taskId = taskId
        taskCompact?.let {
            this.compactTask.value = it
        }
    }

    /**
     * Запрос на обновление данных таска
     */
    fun updateData() = launchSilent(coroutineContext, job) {
        // Does nothing until requestTask has stored an id.
        if (!::taskId.isInitialized) {
            return@launchSilent
        }
        progressVisibility.postValue(true)
        // Always asks for the PICKING task type.
        val response = getOrderTaskUseCaseProvider.get().execute(
            GetOrderTaskUseCase.RequestValues(
                type = OrderTaskType.PICKING,
                taskId = taskId
            )
        )
        if (response is Response.Success) {
            handleOrderTaskSuccess(response.data)
        } else if (response is Response.Error) {
            // Load failures take the load-specific path, which can open the failed-loading screen
            // when nothing is shown yet.
            handleUpdateDataError(response.exception)
        }
    }

    // Applies a task returned by the server. taskState must be rebuilt first because the update
    // methods called afterwards read it.
    private fun updateOrderTask(task: OrderTask) {
        taskState = PickingTaskState(preferences, task)

        // Если задание было приостановлено
        if (orderTask.value?.status == OrderTaskStatus.RUNNING && task.status == OrderTaskStatus.PENDING) {
            showTaskSuspendedDialog()
        }

        orderTask.value = task
        // The server may report another responsible user for the task, so the already-started
        // dialog is shown here as well as for the RESPONSIBLE_MISMATCH error.
        if (task.isAlreadyHasResponsible(account)) {
            showTaskAlreadyStartedDialog()
        }
        // The order is updated before the fragment and button, because the button logic needs
        // currentOrder.
        updateCurrentOrder()
        updateFragmentState()
        updateApplyButtonState()
    }

    // If taskState has no current order, nothing changes and currentOrder keeps its previous
    // value.
    private fun updateCurrentOrder() {
        if (orderTask.value == null) {
            return
        }
        // Обновляем текущий заказ
        taskState.currentOrder?.let { order ->
            currentOrder.value = order
            // The consolidation and the dictionary are fetched in their own coroutines and finish
            // after this method returns.
            updateCurrentPackageConsolidation(order)
            requestCancellationDictionary(order.logisticalStrategy)
            when (order.status) {
                // A finished order moves on to the next active order, or to the finished dialog if
                // there is none.
                OrderStatus.FINISHED -> onNextActiveOrderClicked()
                OrderStatus.CANCELLED -> showPickingTaskCancelledDialog()
                else -> Unit
            }
        }
    }

    // The current package is passed in along with the order, and the result replaces it. On error
    // currentPackage keeps its old value. Because this runs after updateOrderTask has computed the
    // button, the boxing button may reflect the previous package until the next update.
    private fun updateCurrentPackageConsolidation(orderDetails: OrderDetails) = launchSilent(coroutineContext, job) {
        val response = getConsolidationUseCaseProvider.get().execute(
            GetPickingConsolidationUseCase.RequestValues(orderDetails, currentPackage.value)
        )
        if (response is Response.Success) {
            currentPackage.value = response.data
        }
    }

    /**
     * Переключение fragmentState по статусу таска
     */
    private fun updateFragmentState() {
        // PENDING shows the task's initial tab and RUNNING restores the stored tab. FINISHED posts
        // nothing here, because finished orders are handled in updateCurrentOrder. Any other
        // status opens the API-failure screen with only the task id.
        orderTask.value?.let { task ->
            when (task.status) {
                OrderTaskStatus.PENDING -> {
                    postFragmentState(taskState.initialFragmentName)
                }
                OrderTaskStatus.RUNNING -> {
                    postFragmentState(taskState.fragmentName)
                }
                OrderTaskStatus.FINISHED -> Unit
                else -> {
                    postFailedLoadingFragment(null)
                }
            }
        }
    }

    // The button is chosen from the stored tab and the task status. Without a task or an order it
    // falls back to the DONE type with default flags.
    fun updateApplyButtonState() {
        val task = orderTask.value ?: return buttonState.postValue(PickingButtonState(BTN_PICKING_DONE))
        val order = currentOrder.value ?: return buttonState.postValue(PickingButtonState(BTN_PICKING_DONE))
        // The match is on a Pair of tab and status, so both must be equal. Example: the boxing tab
        // with a PENDING task matches no branch and gives a hidden DONE button.
        val state = taskState.fragmentName to task.status

        when(state) {
            // Ожидает старта сборки, по кнопке меняет состояние на сбор продуктов
            PICKING_PRODUCTS to OrderTaskStatus.PENDING -> {
                buttonState.postValue(PickingButtonState(
                    type = BNT_PICKING_START,
                    isVisible = true,
                    isFragmentState = false))
            }

            //Идёт сборка основных продуктов
            PICKING_PRODUCTS to OrderTaskStatus.RUNNING -> {
                // During product picking the button moves to boxing, and it appears only once the
                // order reports picking as completed.
                buttonState.postValue(PickingButtonState(
                    type = BTN_PICKING_BOXING,
                    isVisible = order.isPickingCompleted,
                    isFragmentState = false))
            }

            //Ожидает старта кросс-докинга
            PICKING_CROSS_DOCKING to OrderTaskStatus.PENDING -> {
                buttonState.postValue(PickingButtonState(
                    type = BNT_PICKING_START,
                    isVisible = true,
                    isFragmentState = false))
            }

            //Идёт сборка товаров кросс-докинга
            PICKING_CROSS_DOCKING to OrderTaskStatus.RUNNING -> {
                buttonState.postValue(PickingButtonState(
                    type = BTN_PICKING_CROSS_DOCKING_FINISH,
                    isVisible = order.isCrossDockingPickingCompleted,
                    isFragmentState = false))
            }

            //Выкладка по коробам
            PICKING_BOXING to OrderTaskStatus.RUNNING -> {
                // Boxing can be finished only with a package that is valid for the order and
                // partner positions that are all done. With no package loaded the button stays
                // hidden.
                val visibleState = (currentPackage.value?.isPackageValid(order) ?: false) &&
                        order.isPartnersPickingCompleted
                buttonState.postValue(PickingButtonState(
                    type = BTN_PICKING_BOXING_FINISH,
                    isVisible = visibleState,
                    isFragmentState = true
                ))
            }

            //В иных состояниях не происходит никаких действий по кнопке
            else -> {
                buttonState.postValue(PickingButtonState(
                    type = BTN_PICKING_DONE,
                    isVisible = false,
                    isFragmentState = false))
            }
        }

    }
    //endregion

    //region OrderTask Actions
    /**
     * Запуск таска.
     */
    fun onStartPickingClicked() = launchSilent(coroutineContext, job) {
        // No request is sent while no task is loaded. The returned task replaces the state, and
        // the fragment and button are recomputed from its new status.
        val task = orderTask.value ?: return@launchSilent

        progressVisibility.postValue(true)
        analytics.track("hv_picking_task_start", task.analyticParams)

        val response = startOrderTaskUseCaseProvider.get().execute(
            StartOrderTaskUseCase.RequestValues(
                type = task.type,
                taskId = task.taskId
            )
        )
        if (response is Response.Success) {
            handleOrderTaskSuccess(response.data)
        } else if (response is Response.Error) {
            handleOrderTaskError(response.exception)
        }
    }

    // Needs both a task and an order. The merged analytics map takes the order's value on a
    // duplicate key.
    fun onFinishPickingClicked() = launchSilent(coroutineContext, job) {
        val task = orderTask.value ?: return@launchSilent
        val order = currentOrder.value ?: return@launchSilent

        progressVisibility.postValue(true)
        analytics.track("hv_picking_task_finish", task.analyticParams + order.analyticParams)
        val response = finishOrderTaskUseCaseProvider.get().execute(
            FinishPickingTaskUseCase.RequestValues(
                taskId = task.taskId,
                orderId = order.orderId
            )
        )
        if (response is Response.Success) {
            handleOrderTaskSuccess(response.data)
            // Runs only after a successful finish, once the returned task has been applied. On
            // error the stored task preferences are kept.
            taskState.clearTaskPreferences() // Очищаем настрйоки task'а
        } else if (response is Response.Error) {
            handleOrderTaskError(response.exception)
        }
    }

    /**
     * Открытие информации о заказе внутри OrderTask
     */
    fun onOrderInfoClicked(order: OrderDetails) {
        // The order id is passed in the bundle, and info opens as a fullscreen overlay.
        if (orderTask.value == null) { return }

        val callerBundle = Bundle().apply { putString("params_order_id", order.orderId) }
        postFragmentState(FragmentName.ORDER_INFO, callerBundle, fullscreen = true)
    }

    // The cancellation dictionary is requested even before the task check, so the reasons may be
    // cached by the time the cancel screen opens.
    fun onOrderCancelClicked(order: OrderDetails) {
        requestCancellationDictionary(order.logisticalStrategy)
        val task = orderTask.value ?: return
        analytics.track("hv_picking_cancel_clicked", task.analyticParams + order.analyticParams)
        // A PENDING task must be started first. RUNNING with an IN_PROGRESS order opens the cancel
        // screen with arguments from taskState. Every other combination does nothing.
        when (task.status) {
            OrderTaskStatus.PENDING -> {
                postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.NEED_START_PICKING_CANCEL))
            }
            OrderTaskStatus.RUNNING -> {
                when (order.status) {
                    OrderStatus.IN_PROGRESS -> {
                        val arguments = taskState.getCancellationArguments(order)
                        postFragmentState(FragmentName.ORDER_CANCEL, arguments, fullscreen = true)
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    // Called from the finish flow in updateCurrentOrder as well as by the user.
    fun onNextActiveOrderClicked() {
        orderTask.value?.let { task ->
            val activeOrder = task.activeOrder
            // No active order left means the whole task is done.
            if (activeOrder == null) {
                showPickingTaskFinishedDialog()
                return
            }
            // Берем следующий активный заказ
            currentOrder.value = activeOrder
            // Both copies of the current order are kept in step, because taskState is read for
            // routing and currentOrder for the UI.
            taskState.currentOrder = activeOrder
            postFragmentState(taskState.initialFragmentName)
            updateApplyButtonState()
        }
    }

    // Ignored while no task is loaded. Back navigation depends on the current tab: products and
    // cross-docking go to the fullscreen finished screen, and boxing returns to products.
    fun onPrevFragmentClicked() {
        val task = orderTask.value ?: return
        analytics.track("hv_picking_prev_clicked", task.analyticParams)

        // Логика перехода между вкладками в зависимости от текущей
        val nextFragment = when(taskState.fragmentName) {
            FragmentName.PICKING_PRODUCTS ->      FragmentName.TASK_FINISHED

            FragmentName.PICKING_CROSS_DOCKING -> FragmentName.TASK_FINISHED
            FragmentName.PICKING_BOXING ->        FragmentName.PICKING_PRODUCTS
            else -> null
        }

        if (nextFragment != null) {
            // TASK_FINISHED is shown fullscreen, so the stored tab stays the same;
            // PICKING_PRODUCTS is a regular tab and replaces it.
            postFragmentState(nextFragment, fullscreen = nextFragment == FragmentName.TASK_FINISHED)
        } else if (CommonUtils.isDebugBuildType(buildType)) {
            throw Exception("Navigation error for current Fragment state (curState = ${taskState.fragmentName}")
        }
        updateApplyButtonState()
    }

    /**
     * Отмена заказа в текущем таске.
     */
    fun cancelPickingTask(taskCancellationForm: TaskCancellationForm, orderId: String) = launchSilent(coroutineContext, job) {
        val task = orderTask.value ?: return@launchSilent
        // По orderId ищем текущую корзину задания

        val order = task.orders.firstOrNull { it.orderId == orderId } ?: return@launchSilent
        progressVisibility.postValue(true)
        analytics.track("hv_picking_task_cancel", task.analyticParams + order.analyticParams)

        val response = cancelOrderTaskUseCaseProvider.get().execute(
            CancelOrderTaskUseCase.RequestValues(
                type = task.type,
                taskId = task.taskId,
                orderId = order.orderId,
                cancellationForm = taskCancellationForm
            )
        )
        if (response is Response.Success) {
            // The stored cancellation arguments are cleared only on success, before the returned
            // task is applied.
            taskState.clearCancellationArguments()
            handleOrderTaskSuccess(response.data)
        } else if (response is Response.Error) {
            handleOrderTaskError(response.exception)
        }
    }


    fun onOrderTaskInfoClicked() {
        orderTask.value?.let { task ->
            analytics.track("hv_picking_info_clicked", task.analyticParams)
            // With exactly one order the task info is skipped and the order info opens directly;
            // an empty order list still opens TASK_INFO.
            if (task.orders.size == 1) {
                onOrderInfoClicked(task.orders.first())
                return
            }
            postFragmentState(FragmentName.TASK_INFO, fullscreen = true)
        }
    }

    fun onOrderEditClicked(order: OrderDetails) {
        val task = orderTask.value ?: return
        analytics.track("hv_picking_edit_clicked", task.analyticParams + order.analyticParams)
        // Same gating as cancellation: a PENDING task needs a start, and only an IN_PROGRESS order
        // in a RUNNING task opens the editor.
        when (task.status) {
            OrderTaskStatus.PENDING -> {
                postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.NEED_START_PICKING_EDIT))
            }
            OrderTaskStatus.RUNNING -> {
                when (order.status) {
                    OrderStatus.IN_PROGRESS -> {
                        val arguments = Bundle().apply {
                            putString("params_order_id", order.orderId)
                        }
                        postFragmentState(FragmentName.ORDER_EDITING, arguments, fullscreen = true)
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    /**
     * Изменение количества позиции заказа
     */
    fun postPickingTaskItemEdit(
        item: OrderProductItem,
        modify: ItemQuantityModify,
        orderDetails: OrderDetails?
    ) = launchSilent(coroutineContext, job) {
        // The order comes from the caller, not from currentOrder, and null stops the call.
        val task = orderTask.value ?: return@launchSilent
        val order = orderDetails ?: return@launchSilent

        // A requested quantity above the actual one counts as an increase, and anything else as a
        // reduce. Example: actual 2 and requested 3 gives increase; requested 2 gives reduce.
        analytics.track(
            if (modify.quantity > item.quantityActual) "hv_picking_edit_increase" else "hv_picking_edit_reduce",
            task.analyticParams + order.analyticParams + item.analyticParams
        )
        progressVisibility.postValue(true)
        val response = postItemEditUseCaseProvider.get().execute(
            PostOrderTaskItemEditUseCase.RequestValues(task.type, task.taskId, order.orderId, item.itemId, modify)
        )
        if (response is Response.Success) {
            handleOrderTaskSuccess(response.data)
        } else if (response is Response.Error) {
            handleOrderTaskError(response.exception)
        }
    }

    /**
     * Удаление позиции из заказа
     */
    fun postPickingTaskItemDelete(item: OrderProductItem, orderDetails: OrderDetails?) = launchSilent(coroutineContext, job) {
        val task = orderTask.value ?: return@launchSilent
        val order = orderDetails ?: return@launchSilent

        analytics.track("hv_picking_edit_remove", task.analyticParams + order.analyticParams + item.analyticParams)
        progressVisibility.postValue(true)
        val response = postItemDeleteUseCaseProvider.get().execute(
            PostOrderTaskItemDeleteUseCase.RequestValues(task.type, task.taskId, order.orderId, item.itemId)
        )
        // On success the returned task redraws the lines; on failure the restore event comes
        // first.
        if (response is Response.Success) {
            handleOrderTaskSuccess(response.data)
        } else if (response is Response.Error) {
            // Возвращаем отображение позиции после неудачного удаления
            currentOrder.value?.let { isRestoreOrderLine.postValue(it) }
            handleOrderTaskError(response.exception)
        }
    }
    //endregion


    //region Обработка сканирования
    /**
     * Основная обработка получения штрих-кода с ТСД
     */
    fun onBarcodeReceived(barcode: String) = launchSilent(coroutineContext, job) {
        // The server turns the raw barcode into an identification type and ids. Scans with no task
        // loaded are dropped without a sound, and resolve errors go to the shared handler without
        // a failure sound.
        val task = orderTask.value ?: return@launchSilent
        val response = getOrderTaskBarcodeUseCaseProvider.get().execute(
            GetOrderTaskBarcodeUseCase.RequestValues(task.type, task.taskId, barcode)
        )
        if (response is Response.Success) {
            postPickingTaskBarcode(response.data)
        } else if (response is Response.Error) {
            handleOrderTaskError(response.exception)
        }
    }

    // Routes a resolved barcode by its identification type and the current tab. It is public, so a
    // barcode resolved elsewhere can be fed in directly.
    fun postPickingTaskBarcode(barcodeItem: OrderTaskBarcode) {
        Log.dr(barcodeItem.toString())
        // Adding maps gives the right-hand value on a duplicate key, so the barcode entry always
        // wins.
        val params = orderTask.value?.analyticParams.orEmpty() +
                currentOrder.value?.analyticParams.orEmpty() +
                ("barcode" to barcodeItem.barcode)

        when (barcodeItem.identification) {
            OrderTaskBarcode.Identification.BARCODE_IDENTIFY_PRODUCTS -> {
                // The success event is recorded before the current-order check.
                analytics.track("hv_picking_scan_success", params)
                val order = currentOrder.value ?: return
                // Keeps the current order's lines whose itemId is among the returned identifiers.
                val orderItems = order.products.filter {
                    barcodeItem.itemIdentifiers.contains(it.itemId)
                }
                val isKitchenPartner = orderItems.any { it.product.isPartner }

                // More than one match opens a chooser, unless any match is a partner position, in
                // which case the whole scan is refused.
                if (orderItems.size > 1) {
                    analytics.track("hv_picking_dialog_choose_item", params)
                    if (isKitchenPartner) {
                        errorScanEvent(SnackbarState.SnackbarEvent.PICKING_KITCHEN_POSITIONS_FORBIDDEN)
                        return
                    }

                    val arguments = Bundle().apply {
                        // The matching lines are passed to the chooser as a parcelable list.
                        putParcelableArrayList("arg.ARG_ITEMS", ArrayList(orderItems))
                    }
                    postDialogState(PickingDialogState(
                        PickingDialogState.DialogName.DIALOG_CHOOSE_PICKING_ITEM,
                        arguments))
                    return
                }

                // Exactly one match is handled as a product scan. Zero matches give neither a
                // sound nor a message.
                orderItems.firstOrNull()?.let { onProductBarcodeReceived(it) }
            }

            OrderTaskBarcode.Identification.BARCODE_WEIGHT_PRODUCTS -> {
                analytics.track("hv_picking_scan_weight_product", params)
                // Only the first weighting identifier set is queued; an empty list is reported as
                // an unknown position.
                barcodeItem.weightingIdentifiers.firstOrNull()?.also {
                    updatePickedWeightingProductQueue(it, PickingQueueProcessSource.BARCODE)
                } ?: run {
                    errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
                }
            }

            OrderTaskBarcode.Identification.BARCODE_IDENTIFY_MARKED -> {
                analytics.track("hv_picking_scan_success", params)
                // The first identifier is taken as the identification mark.
                val idMark = barcodeItem.itemIdentifiers.firstOrNull()
                if (idMark != null) {
                    onIdentificationMarkReceived(idMark)
                } else {
                    errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
                }
            }

            OrderTaskBarcode.Identification.BARCODE_UNKNOWN -> {
                analytics.track("hv_picking_scan_unknown", params)
                // The unknown-barcode message depends on the tab: the boxing tab shows the boxes
                // variant, and every other tab the positions variant.
                when(taskState.fragmentName) {
                    FragmentName.PICKING_BOXING -> {
                        errorScanEvent(event = SnackbarState.SnackbarEvent.BARCODE_BOXES_UNKNOWN)
                    }

                    else -> {
                        errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
                    }
                }
            }

            // Warehouse box labels are useful only on the boxing tab; see
            // onWarehouseBoxBarcodeReceived.
            OrderTaskBarcode.Identification.BARCODE_WAREHOUSE_BOXES -> {
                analytics.track("hv_picking_scan_label", params)
                val label = barcodeItem.itemIdentifiers.firstOrNull()
                if (label != null) {
                    onWarehouseBoxBarcodeReceived(label)
                } else {
                    errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER)
                }
            }

            OrderTaskBarcode.Identification.BARCODE_HUB_BOXES -> {
                analytics.track("hv_picking_scan_hub_box", params)
                val label = barcodeItem.itemIdentifiers.firstOrNull()
                if (label != null) {
                    onHubBoxBarcodeReceived(label)
                } else {
                    errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER)
                }
            }

            // EAPTEKA package labels are matched the same way as hub boxes.
            OrderTaskBarcode.Identification.BARCODE_EAPTEKA_PACKAGES -> {
                analytics.track("hv_picking_scan_eapteka_package", params)
                val label = barcodeItem.itemIdentifiers.firstOrNull()
                if (label != null) {
                    onHubBoxBarcodeReceived(label)
                } else {
                    errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER)
                }
            }

            else -> Unit
        }
    }

    // Reads taskState directly, so a task must already be loaded. Reached from the product scan,
    // the identification-mark scan and the chooser dialog.
    fun onProductBarcodeReceived(product: OrderProductItem) {
        when (taskState.fragmentName) {
            FragmentName.PICKING_PRODUCTS -> {
                // Marked products must be picked by their identification mark, and partner
                // positions are not scanned here; only other products are queued.
                if (product.product.isMarked) {
                    errorScanEvent(
                        SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_FORBIDDEN
                    )
                } else if (product.product.isPartner) {
                    errorScanEvent(
                        SnackbarState.SnackbarEvent.PICKING_KITCHEN_POSITIONS_FORBIDDEN
                    )
                } else {
                    updatePickedProductQueue(product, PickingProcessQueueItem.PickingQueueProcessSource.BARCODE)
                }
            }

            FragmentName.PICKING_CROSS_DOCKING -> {
                // On cross-docking the scan is matched by productId against the order's oversized
                // products, not by itemId.
                val oversized = currentOrder.value?.oversizedProducts?.firstOrNull {
                    it.product.productId == product.product.productId
                }
                if (oversized == null) {
                    errorScanEvent(
                        SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN
                    )
                } else {
                    updatePickedOversizesQueue(oversized, PickingProcessQueueItem.PickingQueueProcessSource.BARCODE)
                }
            }

            FragmentName.PICKING_BOXING -> {
                // Если уже был ранее добавлен данный Oversized
                val isOversized = (currentPackage.value?.oversizedProducts?.firstOrNull {
                    it.product.productId == product.product.productId
                })
                if (isOversized == null) {
                    updateOversizedProduct(product.product, 1)
                    // The success sound is posted as soon as the update is launched, before the
                    // server has answered.
                    postScannerState(SoundType.SUCCESS_SCAN)
                } else {
                    if (isOversized.quantityActual < product.quantityActual) {
                        updateOversizedProduct(product.product, 1)
                        postScannerState(SoundType.SUCCESS_SCAN)
                    } else {
                        errorScanEvent(
                            SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT,
                            isOversized.product.name
                        )
                    }
                }
            }

            else -> {
                errorScanEvent(
                    SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN
                )
            }
        }
    }

    // Every scan rejection goes through here: a failure sound plus a snackbar, with optional data
    // such as a product name.
    fun errorScanEvent(event: SnackbarState.SnackbarEvent, additionData: String? = null) {
        val result = SnackbarState(event = event, additionData = additionData)
        postScannerState(SoundType.FAILED_SCAN)
        snackbarContent.postValue(Event(result))
    }

    // Hub boxes are accepted only on the cross-docking tab, where the label must equal the number
    // of one of the order's boxes.
    fun onHubBoxBarcodeReceived(label: String) {
        when(taskState.fragmentName) {
            FragmentName.PICKING_CROSS_DOCKING -> {
                val order = currentOrder.value ?: return
                val needBox = order.boxesInfo.firstOrNull {
                    label == it.number
                }

                // Если найден требуемый для обработки короб
                if (needBox != null) {
                    // A matching box is queued, and its success or failure sound comes from the
                    // queue handler.
                    updatePickedBoxQueue(needBox, PickingProcessQueueItem.PickingQueueProcessSource.BARCODE)
                    return
                }
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER)
            }

            FragmentName.PICKING_BOXING -> {
                errorScanEvent(event = SnackbarState.SnackbarEvent.BARCODE_BOXES_UNKNOWN)
            }

            else -> {
                // Сообщение о том, что не в том состоянии
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
            }
        }
    }

    // Warehouse labels are accepted only on the boxing tab, where they are added to the current
    // package.
    fun onWarehouseBoxBarcodeReceived(label: String) {
        when(taskState.fragmentName) {
            FragmentName.PICKING_CROSS_DOCKING -> {
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER)
            }

            FragmentName.PICKING_BOXING -> {
                Log.d("Adding new Label from barcode: $label")

                // With no package loaded the scan is dropped without a sound.
                val pack = currentPackage.value ?: return
                // Проверка на случай, если короб уже добавлен
                if (pack.containLabel(label)) {
                    errorScanEvent(SnackbarState.SnackbarEvent.PICKING_BOXING_DOUBLE)
                } else {
                    addCurrentPackageBoxItem(label)
                    postScannerState(SoundType.SUCCESS_SCAN)
                }
            }

            else -> {
                // Сообщение о том что не в том состоянии
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
            }
        }
    }

    // Looks for a line in the current order whose identification marks already include the scanned
    // mark.
    fun onIdentificationMarkReceived(idMark: String) {
        val needProduct = currentOrder.value?.products?.firstOrNull { p ->
            p.identificationMarks.contains(idMark)
        }

        when(taskState.fragmentName) {
            FragmentName.PICKING_PRODUCTS -> {
                // On the products tab a mark that is already on a line has already been picked, so
                // it is reported as excess; an unseen mark is queued for the server to resolve.
                if (needProduct != null) {
                    errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_EXCESS)
                } else {
                    updatePickedMarkedQueue(idMark, PickingProcessQueueItem.PickingQueueProcessSource.BARCODE)
                }
            }

            FragmentName.PICKING_CROSS_DOCKING -> {
                // On cross-docking and boxing a known mark stands for its product and is handled
                // as a product scan.
                if (needProduct != null) {
                    onProductBarcodeReceived(needProduct)
                } else {
                    errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
                }
            }

            FragmentName.PICKING_BOXING -> {
                if (needProduct != null) {
                    onProductBarcodeReceived(needProduct)
                } else {
                    errorScanEvent(event = SnackbarState.SnackbarEvent.BARCODE_BOXES_UNKNOWN)
                }
            }

            else -> {
                // Сообщение о том что не в том состоянии
                // Применяется ко всем fragments где нет продуктов
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
            }
        }
    }

    //endregion

    //region Фрагмент: Выкладка ТЗ
    /**
     * Отображение фрагмента для выкладки товаров
     */
    fun onPickingBoxingClicked() {
        // Switches to the boxing tab and recomputes the button for it.
        if (orderTask.value == null) { return }
        postFragmentState(FragmentName.PICKING_BOXING)
        updateApplyButtonState()
    }

    /**
     * Завершение выкладки: отправка коробов и завершение сборки при выполненных условиях.
     */
    fun onPickingBoxingFinishClicked() = launchSilent(coroutineContext, job) {
        // Needs both an order and a package. If picking is complete, the package must be valid and
        // partner positions done before the boxes are sent and the task is finished. If picking is
        // incomplete, the boxes are still saved, and the picker is sent back to products.
        val order = currentOrder.value ?: return@launchSilent
        val pack = currentPackage.value ?: return@launchSilent

        if (order.isPickingCompleted) {
            if (!pack.isPackageValid(order)) {
                progressVisibility.postValue(false)
                postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.CONSOLIDATION_EMPTY_PACKAGE_FORBIDDEN))
                return@launchSilent
            }

            if (order.isPartnersPickingCompleted) {
                // join makes the finish request start only after the consolidation post has
                // completed, whether it succeeded or not. The finish itself is launched and not
                // awaited.
                postPickingBoxesInfo().join()
                onFinishPickingClicked()
            } else {
                progressVisibility.postValue(false)
                showPartnerPositionsNotProcessedSnackbar()
            }
        } else {
            // The boxes entered so far are saved even though picking must continue.
            postPickingBoxesInfo().join()
            progressVisibility.postValue(false)
            postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.PICKING_NOT_ALL_POSITIONS_PROCESSED))
            postFragmentState(FragmentName.PICKING_PRODUCTS)
            updateApplyButtonState()
        }
    }

    fun onOversizedNoBarcodeClicked() = launchSilent(coroutineContext, job) {
        if (orderTask.value == null) { return@launchSilent }
        // The boxes entered so far are saved before the fullscreen oversized screen opens.
        postPickingBoxesInfo().join()
        postFragmentState(FragmentName.PICKING_OVERSIZED, fullscreen = true)
    }

    // Returns its Job so callers can join it. Without a task, order or package it returns at once,
    // and a join then ends immediately.
    private fun postPickingBoxesInfo() = launchSilent(coroutineContext, job) {
        val task = orderTask.value ?: return@launchSilent
        val order = currentOrder.value ?: return@launchSilent
        val pack = currentPackage.value ?: return@launchSilent

        progressVisibility.postValue(true)
        val response = postConsolidationUseCaseProvider.get().execute(
            PostPickingConsolidationUseCase.RequestValues(
                type = task.type,
                taskId = task.taskId,
                orderId = order.orderId,
                order = order,
                pack = pack
            )
        )
        if (response is Response.Success) {
            handleOrderTaskSuccess(response.data)
        } else if (response is Response.Error) {
            handleOrderTaskError(response.exception)
        }
    }

    /**
     * Добавление короба склада в текущую консолидацию
     */
    fun addCurrentPackageBoxItem(boxLabel: String) {
        // Copies the DIRECT_WAREHOUSE list, or starts an empty one, and appends the label.
        // Example: ["A1"] plus "B2" gives ["A1", "B2"]. The list is saved without posting boxes
        // info, with notify set and BARCODE as the entry type.
        val pack = currentPackage.value ?: return
        val owner = OrderBoxOwner.DIRECT_WAREHOUSE
        val boxes = pack.ownerCategoriesBoxes[owner]?.toMutableList() ?: mutableListOf()
        boxes.add(boxLabel)
        updateCurrentPackageBoxes(owner, boxes, false, true, BoxesEnterType.BARCODE)
    }

    /**
     * Обновление списка коробов владельца в текущей консолидации
     */
    fun updateCurrentPackageBoxes(
        boxOwner: OrderBoxOwner,
        boxes: List<String>,
        postBoxesInfo: Boolean,
        notify: Boolean = false,
        enterType: BoxesEnterType
    ) = launchSilent(coroutineContext, job) {
        // With no package loaded nothing changes.
        val pack = currentPackage.value ?: return@launchSilent

        // The package is copied with the new notify flag. The boxes are set for the given owner
        // under the REGULAR temperature mode only.
        val updatedPack = pack.copy(notify = notify)
        updatedPack.setOwnerCategoriesBoxes(boxOwner, TemperatureMode.REGULAR, boxes)
        currentPackage.value = updatedPack
        // Package validity feeds the boxing finish button, so the button is recomputed right after
        // the local change.
        updateApplyButtonState()

        // The updated package is sent to the consolidation PUT use case, and its response is not
        // checked.
        currentOrder.value?.let { order ->
            putConsolidationUseCaseProvider.get().execute(
                PutPickingConsolidationUseCase.RequestValues(order, updatedPack)
            )
        }

        // Either the boxes are posted to the server or, otherwise, only the entry type is recorded
        // in analytics.
        if (postBoxesInfo) {
            postPickingBoxesInfo()
        } else {
            val task = orderTask.value ?: return@launchSilent
            val order = currentOrder.value ?: return@launchSilent
            analytics.track(
                "hv_task_boxes_enter_type",
                task.analyticParams + userShift.get().analyticParams + order.analyticParams +
                        ("enter_type" to enterType.toString())
            )
        }
    }

    /**
     * Изменение количества крупногабаритного товара на [difference]
     */
    fun updateOversizedProduct(product: OrderProduct, difference: Int) = launchSilent(coroutineContext, job) {
        // difference is a signed change in units; the boxing scan path always passes +1.
        val task = orderTask.value ?: return@launchSilent
        val order = currentOrder.value ?: return@launchSilent

        progressVisibility.postValue(true)
        val response = postOversizedProductUseCase.get().execute(
            PostOversizedProductUseCase.RequestValues(task.type, task.taskId, order.orderId, product.productId, difference)
        )
        if (response is Response.Success) {
            handleOrderTaskSuccess(response.data)
        } else if (response is Response.Error) {
            // On failure the line is restored from currentOrder before the shared error handling.
            currentOrder.value?.let { isRestoreOrderLine.postValue(it) }
            handleOrderTaskError(response.exception)
        }
    }
    //endregion

    //region Фрагмент: Сбор основных позиций
    /**
     * Ручной отбор позиции без сканирования штрих-кода
     */
    fun postPickingItemPickedNoBarcode(
        productItem: OrderProductItem,
        modify: ItemQuantityModify) = launchSilent(coroutineContext, job) {
        // Sent directly instead of through the queue, but it uses the pick handlers, so success
        // and failure sounds and the extra-unit snackbar apply.
        val task = orderTask.value ?: return@launchSilent
        val order = currentOrder.value ?: return@launchSilent

        progressVisibility.postValue(true)
        val response = postItemPickedNoBarcodeUseCaseProvider.get().execute(
            PostOrderItemPickedNoBarcodeUseCase.RequestValues(task.type, task.taskId, order.orderId, productItem.itemId, modify)
        )
        if (response is Response.Success) {
            handleItemPickedSuccess(response.data)
        } else if (response is Response.Error) {
            handleItemPickedError(response.exception, productItem.product.name)
        }
    }

    /**
     * Отбор промо-позиции
     */
    fun postPickingPromoPicked(promo: OrderPromoItem) = launchSilent(coroutineContext, job) {
        // Uses the plain task handlers, so no scan sound is played.
        val task = orderTask.value ?: return@launchSilent
        val order = currentOrder.value ?: return@launchSilent

        progressVisibility.postValue(true)
        val response = postPromoPickedUseCaseProvider.get().execute(
            PostOrderPromoPickedUseCase.RequestValues(task.type, task.taskId, order.orderId, promo)
        )
        if (response is Response.Success) {
            handleOrderTaskSuccess(response.data)
        } else if (response is Response.Error) {
            handleOrderTaskError(response.exception)
        }
    }

    /**
     * Добавляет товар в очередь обработки и запускает её
     */
    fun updatePickedProductQueue(
        product: OrderProductItem,
        source: PickingQueueProcessSource) {
        // The payload carries the item id for the request and the product name for the extra-unit
        // snackbar.
        processQueueList.add(PickingProcessQueueItem(
            processType = PickingQueueProcessType.PRODUCT,
            position = PickingTypePayload.Product(
                id = product.itemId,
                name = product.product.name
            ),
            processSource = source,
            processName =  PickingQueueProcessName.PICKING
        ))
        startPickedQueueJob()
    }
    //endregion

    //region Фрагмент: Сбор весовых позиций
    /**
     * Добавляет весовой товар в очередь обработки и запускает её
     */
    fun updatePickedWeightingProductQueue(
        identifiers: OrderTaskWeightingIdentifiers,
        source: PickingQueueProcessSource) {
        // The whole identifier set is queued; the handler sends it as is.
        processQueueList.add(
            PickingProcessQueueItem(
                processType = PickingQueueProcessType.PRODUCT_WEIGHTING,
                position = PickingTypePayload.WeightingProduct(identifiers),
                processSource = source,
                processName =  PickingQueueProcessName.PICKING
            ))
        startPickedQueueJob()
    }
    //endregion

    //region Фрагмент: Сбор короб
    /**
     * Добавляет короб (или пакет ЕАптеки) в очередь обработки и запускает её
     */
    fun updatePickedBoxQueue(
        boxItem: OrderBoxInfo,
        source: PickingQueueProcessSource) {
        // EAPTEKA boxes are tagged PACKAGE_APTEKA, and every other owner is tagged BOX; both reach
        // the same handler.
        val type = if (boxItem.owner == OrderBoxOwner.EAPTEKA) {
            PickingQueueProcessType.PACKAGE_APTEKA
        } else {
            PickingQueueProcessType.BOX
        }

        // The payload id is the box itemId and the name is the box number, which the extra-unit
        // snackbar shows.
        processQueueList.add(
            PickingProcessQueueItem(
                processType = type,
                position = PickingTypePayload.Product(
                    id = boxItem.itemId,
                    name = boxItem.number
                ),
                processSource = source,
                processName =  PickingQueueProcessName.PICKING
            ))
        startPickedQueueJob()
    }
    //endregion

    //region Фрагмент: Сбор маркированной продукции
    /**
     * Добавляет маркированный товар в очередь обработки и запускает её
     */
    fun updatePickedMarkedQueue(
        idMarkItem: String,
        source: PickingQueueProcessSource) {
        // The mark string serves as both id and name, so an overflow snackbar shows the mark
        // itself.
        processQueueList.add(PickingProcessQueueItem(
            processType = PickingQueueProcessType.PRODUCT_MARKED,
            position = PickingTypePayload.Product(
                id = idMarkItem,
                name = idMarkItem
            ),
            processSource = source,
            processName =  PickingQueueProcessName.PICKING
        ))
        startPickedQueueJob()
    }
    //endregion

    //region Фрагмент: Кросс-докинг
    /**
     * Добавляет крупногабаритный товар в очередь обработки и запускает её
     */
    fun updatePickedOversizesQueue(
        oversizedItem: OrderProductOversized,
        source: PickingQueueProcessSource) {
        // The id is the productId, not a line itemId, which is what the oversized-picked request
        // receives.
        processQueueList.add(PickingProcessQueueItem(
            processType = PickingQueueProcessType.PRODUCT_OVERSIZED,
            position = PickingTypePayload.Product(
               id = oversizedItem.product.productId,
               name = oversizedItem.product.name
            ),
            processSource = source,
            processName =  PickingQueueProcessName.PICKING
        ))

        startPickedQueueJob()
    }
    //endregion

    //region Фоновый процесс выполнения продуктов (block)
    private fun handlePickedBoxJobQueue(
        item: PickingProcessQueueItem) = launchSilent(job = pickedQueueJob) {
        // Runs as a child of pickedQueueJob. Without a task or order the request is skipped, but
        // the queue still moves on.
        val payload = item.position as PickingTypePayload.Product
        val task = orderTask.value
        val order = currentOrder.value
        if (task != null && order != null) {
            val response = postBoxPickedUseCaseProvider.get().execute(
                PostOrderBoxPickedUseCase.RequestValues(task.type, task.taskId, order.orderId, payload.id)
            )
            if (response is Response.Success) {
                handleItemPickedSuccess(response.data)
            } else if (response is Response.Error) {
                handleItemPickedError(response.exception, payload.name)
            }
        }
        // Переходим к следующему элементу очереди
        pickedQueueJob.cancel()
        startPickedQueueJob()
    }

    // Same queue step as the box handler, but it sends the identification mark.
    private fun handlePickedMarkedJobQueue(
        item: PickingProcessQueueItem) = launchSilent(job = pickedQueueJob) {
        val payload = item.position as PickingTypePayload.Product
        val task = orderTask.value
        val order = currentOrder.value
        if (task != null && order != null) {
            val response = postItemPickedMarkedUseCaseProvider.get().execute(
                PostOrderMarkedPickedUseCase.RequestValues(task.type, task.taskId, order.orderId, payload.id)
            )
            if (response is Response.Success) {
                handleItemPickedSuccess(response.data)
            } else if (response is Response.Error) {
                handleItemPickedError(response.exception, payload.name)
            }
        }
        // Переходим к следующему элементу очереди
        pickedQueueJob.cancel()
        startPickedQueueJob()
    }

    // Same queue step, sending the oversized product id.
    private fun handlePickedOversizedJobQueue(
        item: PickingProcessQueueItem) = launchSilent(job = pickedQueueJob) {
        val payload = item.position as PickingTypePayload.Product
        val task = orderTask.value
        val order = currentOrder.value
        if (task != null && order != null) {
            val response = postOversizesPickedUseCaseProvider.get().execute(
                PostOrderOversizedPickedUseCase.RequestValues(task.type, task.taskId, order.orderId, payload.id)
            )
            if (response is Response.Success) {
                handleItemPickedSuccess(response.data)
            } else if (response is Response.Error) {
                handleItemPickedError(response.exception, payload.name)
            }
        }
        // Переходим к следующему элементу очереди
        pickedQueueJob.cancel()
        startPickedQueueJob()
    }

    // Same queue step, sending the order line's item id.
    private fun handlePickedProductJobQueue(
        item: PickingProcessQueueItem) = launchSilent(job = pickedQueueJob) {
        val payload = item.position as PickingTypePayload.Product
        val task = orderTask.value
        val order = currentOrder.value
        if (task != null && order != null) {
            val response = postItemPickedUseCaseProvider.get().execute(
                PostOrderItemPickedUseCase.RequestValues(task.type, task.taskId, order.orderId, payload.id)
            )
            if (response is Response.Success) {
                handleItemPickedSuccess(response.data)
            } else if (response is Response.Error) {
                handleItemPickedError(response.exception, payload.name)
            }
        }
        // Переходим к следующему элементу очереди
        pickedQueueJob.cancel()
        startPickedQueueJob()
    }

    // Same queue step with the weighting identifiers. There is no name to show, so an overflow
    // gives the UNDEFINED extra-unit message.
    private fun handlePickedWeightingProductJobQueue(
        item: PickingProcessQueueItem) = launchSilent(job = pickedQueueJob) {
        val payload = item.position as PickingTypePayload.WeightingProduct
        val task = orderTask.value
        val order = currentOrder.value
        if (task != null && order != null) {
            val response = postItemPickedWeightingUseCaseProvider.get().execute(
                PostOrderItemWeightingPickedUseCase.RequestValues(task.type, task.taskId, order.orderId, payload.identifiers)
            )
            if (response is Response.Success) {
                handleItemPickedSuccess(response.data)
            } else if (response is Response.Error) {
                handleItemPickedError(response.exception, "")
            }
        }
        // Переходим к следующему элементу очереди
        pickedQueueJob.cancel()
        startPickedQueueJob()
    }
    //endregion

    //region Контроллер соединений с покупателем
    /**
     * Запрос на связь с покупателем по заказу.
     */
    fun onCustomerCommunicationClicked(order: OrderDetails) = launchSilent(coroutineContext, job) {
        // Requires a loaded task. The button stays in its progress state until the request ends,
        // and on success or a generic failure for at least 10 seconds from the start.
        orderTask.value ?: return@launchSilent

        val beginTime = System.currentTimeMillis()
        val animationTimeout = TimeUnit.SECONDS.toMillis(10)

        // Блокирование клика до завершения запроса, отображение механики загрузки
        customerCallButtonState.postValue(CustomerCallButtonState(CustomerCallButtonType.BUTTON_PROGRESS_DISABLED))

        val response = customerCommunicationUseCaseProvider.get().execute(
            RequestCustomerCommunicationUseCase.RequestValues(
                orderId = order.orderId
            ))
        // The delay fills the rest of the 10 seconds. Example: a response after 3000 ms waits 7000
        // ms more before the button is re-enabled.
        val resultTime = System.currentTimeMillis() - beginTime
        if (response is Response.Success) {
            if (resultTime < animationTimeout) {
                delay(animationTimeout - resultTime)
            }
        } else if (response is Response.Error) {
            val error = response.exception
            // A denial does not wait; the customer's phone is posted at once for a direct call.
            if (error is CustomerCommunicationDeniedException) {
                // Передаем номер покупателя для прямого звонка
                customerCallState.postValue(Event(order.customer.phone))
            } else if (ApiException.isValidCode(error.message, ApiException.ApiCodeError.CALL_ALREADY_INITIATED)) {
                // Информационное сообщение о том что звонок уже совершен ранее
                val consultantPhone = phoneSettings.get()?.let {
                    if (it.useReplacementNumber) {
                        it.replacementNumber
                    } else account.mobile
                }
                val type = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_ALREADY_INIT
                val result = SnackbarState(event = type, additionData = consultantPhone)
                postSnackbarState(result)
            } else {
                if (resultTime < animationTimeout) {
                    delay(animationTimeout - resultTime)
                }
                postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_FAILED))
            }
        } else {
            return@launchSilent
        }

        // Reached after success and after every error branch, so the button becomes clickable
        // again.
        customerCallButtonState.postValue(CustomerCallButtonState(CustomerCallButtonType.BUTTON_ENABLED))
    }
    //endregion

    //region Диалоги причин отмены заданий

    fun requestCancellationDictionary(logisticalStrategy: LogisticalStrategy) = launchSilent(coroutineContext, job) {
        // The fetch is skipped only when this strategy already has a non-empty reasons list; a
        // missing entry or empty reasons triggers a request.
        if (!cancellationDictionary.value?.get(logisticalStrategy.toString())?.reasons.isNullOrEmpty()) {
            return@launchSilent
        }

        val response = getCancellationDictionaryUseCaseProvider.get().execute(
            GetOrderCancellationDictionaryUseCase.RequestValues(
                taskType = OrderTaskType.PICKING,
                logisticalStrategy = logisticalStrategy
            )
        )
        if (response is Response.Success) {
            // The existing map is updated in place and posted again, so entries for other
            // strategies are kept. A failed request leaves the cache unchanged.
            val value = cancellationDictionary.value ?: hashMapOf()
            value[logisticalStrategy.toString()] = response.data
            cancellationDictionary.postValue(value)
        }
    }

    //endregion
}
