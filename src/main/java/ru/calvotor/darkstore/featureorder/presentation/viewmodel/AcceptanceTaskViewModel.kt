/*
 * Drives the screen for an acceptance task. It loads the task by id and keeps three things in
 * step: the task, the order being worked on and an AcceptanceTaskActivityState built from
 * preferences. Scans, button taps and server replies become LiveData events for fragments,
 * dialogs, snackbars, scanner sounds and the action button. The start, finish, refuse and reload
 * calls each fetch a use case from its Provider and return a Response. Success ends in
 * handleOrderTaskSuccess and updateOrderTask; errors go to handleOrderTaskError, or to
 * handleUpdateDataError for reloads. Scanned boxes and oversized products are appended to
 * processQueueList and drained one item at a time under pickedQueueJob. requestTask must run
 * before updateData, and taskState exists only after the first successful load.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderBoxPickedUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderOversizedPickedUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.CriticalApiException
import ru.calvotor.darkstore.common.exception.CustomerCommunicationDeniedException
import ru.calvotor.darkstore.common.exception.ItemNotFoundException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.exception.OverflowApiException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserPhoneSettings
import ru.calvotor.darkstore.common.utils.AudioAnalyticsMapper
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxInfo
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductOversized
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.CustomerCallButtonState
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.usecase.acceptance.FinishAcceptanceTaskUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostDeliveryRefuseUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.GetOrderTaskUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.StartOrderTaskUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem
import ru.calvotor.darkstore.featureorder.presentation.model.acceptance.AcceptanceButtonState
import ru.calvotor.darkstore.featureorder.presentation.model.acceptance.AcceptanceDialogState
import ru.calvotor.darkstore.featureorder.presentation.model.acceptance.AcceptanceFragmentState
import ru.calvotor.darkstore.featureorder.presentation.model.acceptance.AcceptanceTaskActivityState

import javax.inject.Provider

/**
 * Each use case is fetched through Provider.get() at the moment of the call. preferences is handed
 * to every AcceptanceTaskActivityState built in updateOrderTask.
 */
class AcceptanceTaskViewModel(
    private val getOrderTaskUseCaseProvider: Provider<GetOrderTaskUseCase>,
    private val startOrderTaskUseCaseProvider: Provider<StartOrderTaskUseCase>,
    internal val postBoxPickedUseCaseProvider: Provider<PostOrderBoxPickedUseCase>,
    internal val postOversizesPickedUseCaseProvider: Provider<PostOrderOversizedPickedUseCase>,
    internal val getOrderTaskBarcodeUseCaseProvider: Provider<GetOrderTaskBarcodeUseCase>,
    private val finishOrderTaskUseCaseProvider: Provider<FinishAcceptanceTaskUseCase>,
    private val customerCommunicationUseCaseProvider: Provider<RequestCustomerCommunicationUseCase>,
    private val refuseOrderUseCaseProvider: Provider<PostDeliveryRefuseUseCase>,
    internal val analytics: Analytics,
    private var preferences: PreferencesStorage,
    private val phoneSettings: Provider<IUserPhoneSettings>,
    internal val amMapper: AudioAnalyticsMapper,
    private val account: IAccount,
    internal var userShift: Provider<IUserShift>
) : BaseViewModel() {

    /**
     * Set only by requestTask. updateData returns early until it is set, but
     * postFailedLoadingFragment reads it without a check, so it must be assigned before any
     * failed-load screen is posted.
     */
    lateinit var taskId: String
    /**
     * Rebuilt on each updateOrderTask and assigned before orderTask.value. Code that first checks
     * orderTask for non-null therefore always finds this initialized.
     */
    lateinit var taskState: AcceptanceTaskActivityState

    /**
     * Null until the first successful load. Many handlers return early while it is null, and
     * handleUpdateDataError uses it to choose between a snackbar and a full-screen failure.
     */
    val orderTask = MutableLiveData<OrderTask?>()
    /**
     * Set from taskState.currentOrder after each load and moved forward by
     * onNextActiveOrderClicked.
     */
    val currentOrder = MutableLiveData<OrderDetails?>()
    /**
     * Written only by requestTask, and only when compact data is passed.
     */
    val compactTask = MutableLiveData<OrderTaskCompact?>()

    val progressVisibility = MutableLiveData<Boolean>()
    /**
     * SUCCESS_SCAN comes from handleItemPickedSuccess; FAILED_SCAN comes from errorScanEvent and
     * handleItemPickedError.
     */
    val scannerState = MutableLiveData<Event<SoundManager.SoundType>>()
    val snackbarContent = MutableLiveData<Event<SnackbarState>>()

    /**
     * Non-full-screen states land here and are also recorded in taskState. Full-screen states go
     * only to fullscreenState.
     */
    val fragmentState = MutableLiveData<AcceptanceFragmentState>()
    val fullscreenState = MutableLiveData<AcceptanceFragmentState>()
    val dialogState = MutableLiveData<Event<AcceptanceDialogState>>()

    val buttonState = MutableLiveData<AcceptanceButtonState>()

    val customerCallState = MutableLiveData<Event<String>>()
    /**
     * Starts enabled. onCustomerCommunicationClicked switches it to a disabled progress state for
     * the request and back to enabled at the end.
     */
    val customerCallButtonState =
        MutableLiveData(CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED))
    /**
     * FIFO queue of picked items waiting for processing. Items are appended by the update...Queue
     * methods and taken from index 0 by startPickedQueueJob.
     */
    private val processQueueList: MutableList<PickingProcessQueueItem> = mutableListOf()
    /**
     * While this job exists and is not cancelled, startPickedQueueJob takes nothing new. The queue
     * therefore only advances after this job has been cancelled.
     */
    internal lateinit var pickedQueueJob: Job

    init {
        Log.d("init $this")
    }

    /**
     * Overflow errors are handled here with a barcode-specific snackbar; every other exception
     * goes through handleOrderTaskError. The failed-scan sound is posted first in both cases.
     */
    internal fun handleItemPickedError(exception: Exception, itemBarcode: String) {
        postScannerState(SoundManager.SoundType.FAILED_SCAN)
        when (exception) {
            is OverflowApiException -> {
                progressVisibility.postValue(false)

                // An empty barcode selects the UNDEFINED variant: itemBarcode "" gives
                // BARCODE_EXTRA_UNIT_UNDEFINED. The barcode is still passed as the extra either
                // way.
                val eventType = if (itemBarcode.isNotEmpty()) {
                    SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT
                } else {
                    SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT_UNDEFINED
                }

                val snackbarState = SnackbarState(event = eventType, extra = itemBarcode)

                snackbarContent.postValue(Event(snackbarState))
            }
            else -> handleOrderTaskError(exception)
        }
    }

    /**
     * Plays the success sound, then applies the returned task exactly like any other successful
     * task call.
     */
    internal fun handleItemPickedSuccess(orderTask: OrderTask) {
        postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
        handleOrderTaskSuccess(orderTask)
    }

    /**
     * Each of the three launchers runs its processing function through launchSilent, passing the
     * current pickedQueueJob as the job.
     */
    private fun handlePickedBoxJobQueue(item: PickingProcessQueueItem) = launchSilent(
        job = pickedQueueJob
    ) { processPickedBox(item) }

    private fun handlePickedOversizedJobQueue(item: PickingProcessQueueItem) = launchSilent(
        job = pickedQueueJob
    ) { processPickedOversized(item) }

    private fun handlePickedPackageJobQueue(item: PickingProcessQueueItem) = launchSilent(
        job = pickedQueueJob
    ) { processPickedPackage(item) }

    /**
     * Used only for reload failures from updateData. A missing shift always gives the full-screen
     * shift screen. With no task loaded yet, other errors replace the screen with a full-screen
     * failure; once a task exists, they only show a snackbar. This path never reloads or opens
     * dialogs.
     */
    private fun handleUpdateDataError(exception: Exception) {
        progressVisibility.postValue(false)

        if (exception is NoActiveShiftApiException) {
            postFragmentState(
                fragmentName = AcceptanceFragmentState.FragmentName.ACTIVE_SHIFT_FAILED,
                isFullScreen = true
            )
        } else {
            if (orderTask.value != null) {
                postException(exception)
            } else {
                postFailedLoadingFragment(exception)
            }
        }
    }


    /**
     * Does nothing before a task has loaded.
     */
    private fun showOrderRefusedDialog() {
        if (orderTask.value != null) {
            postDialogState(AcceptanceDialogState.DialogName.DIALOG_ACCEPTANCE_REFUSED)
        }
    }


    internal fun startPickedQueueJob() {
        // Следующий элемент очереди берется, только если pickedQueueJob еще не создана или уже отменена
        if (this::pickedQueueJob.isInitialized && !pickedQueueJob.isCancelled) return

        // A fresh Job is created before dispatch, so further calls return at the guard until it is
        // cancelled. With an empty queue the new job is cancelled at once, which leaves the guard
        // open for the next enqueue.
        pickedQueueJob = Job()
        if (processQueueList.isNotEmpty()) {
            // Takes the oldest item. With [boxA, productB] queued, boxA is dispatched and productB
            // waits for a later call made after the job is cancelled.
            val pickedQueueItem = processQueueList.removeAt(0)

            // Only BOX, PRODUCT_OVERSIZED and PACKAGE_APTEKA have launchers here.
            when (pickedQueueItem.processType) {
                PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_OVERSIZED -> handlePickedOversizedJobQueue(
                    pickedQueueItem
                )
                PickingProcessQueueItem.PickingQueueProcessType.BOX -> handlePickedBoxJobQueue(
                    pickedQueueItem
                )
                PickingProcessQueueItem.PickingQueueProcessType.PACKAGE_APTEKA -> handlePickedPackageJobQueue(
                    pickedQueueItem
                )
                else -> startPickedQueueJob()
            }
        } else {
            pickedQueueJob.cancel()
        }
    }

    /**
     * Requires a loaded task and takes the order chosen in taskState. A FINISHED order moves on to
     * the next active order; a CANCELLED one opens the cancelled dialog. If taskState has no
     * current order, the currentOrder LiveData keeps its old value.
     */
    private fun updateCurrentOrder() {
        orderTask.value ?: return
        taskState.currentOrder?.let { order ->
            currentOrder.value = order

            when (order.status) {
                OrderStatus.FINISHED -> onNextActiveOrderClicked()
                OrderStatus.CANCELLED -> showTaskCancelledDialog()
                else -> Unit
            }
        }
    }

    /**
     * PENDING shows the state's initial fragment and RUNNING restores the last fragment recorded
     * in taskState. FINISHED and CANCELLED post nothing. Any other status shows the API
     * loading-failed screen with a null error message.
     */
    private fun updateFragmentState() {
        orderTask.value?.let {
            when (it.status) {
                OrderTaskStatus.PENDING -> postFragmentState(taskState.initialFragmentName)
                OrderTaskStatus.RUNNING -> postFragmentState(taskState.fragmentName)
                OrderTaskStatus.FINISHED -> Unit
                OrderTaskStatus.CANCELLED -> Unit
                else -> postFailedLoadingFragment(null)
            }
        }
    }

    /**
     * Order matters. taskState is rebuilt first because the follow-up updates read it, and the old
     * task is compared before it is overwritten. orderTask is assigned before the three update
     * calls, which all return early while it is null.
     */
    private fun updateOrderTask(orderTask: OrderTask) {
        taskState = AcceptanceTaskActivityState(preferences, orderTask)

        // A RUNNING to PENDING change between two loads shows the suspended dialog. The first load
        // has no old task, so it never shows it.
        this.orderTask.value?.let { oldOrderTask ->
            if (oldOrderTask.status == OrderTaskStatus.RUNNING && orderTask.status == OrderTaskStatus.PENDING) {
                showTaskSuspendedDialog()
            }
        }

        // Checked on every update, so each load for which isAlreadyHasResponsible(account) returns
        // true posts the already-started dialog again.
        if (orderTask.isAlreadyHasResponsible(account)) {
            showTaskAlreadyStartedDialog()
        }

        // This uses setValue, so it must run on the main thread. The following steps read the new
        // value synchronously.
        this.orderTask.value = orderTask

        updateCurrentOrder()
        updateFragmentState()
        updateApplyButtonState()
    }

    /**
     * Shared failure path for scans: it posts the failed-scan sound plus a snackbar with the given
     * event and optional extra text.
     */
    fun errorScanEvent(event: SnackbarState.SnackbarEvent, data: String? = null) {
        val snackbarState = SnackbarState(event = event, extra = data)
        postScannerState(SoundManager.SoundType.FAILED_SCAN)
        snackbarContent.postValue(Event(snackbarState))
    }

    /**
     * Computed on each read. A missing task or order contributes an empty map, and on a shared key
     * the current order's value wins because the right operand of Map plus overrides.
     */
    val analyticParams: Map<String, String?>  get() {
        val orderTaskParams = orderTask.value?.analyticParams ?: emptyMap()
        val currentOrderParams = currentOrder.value?.analyticParams ?: emptyMap()

        return orderTaskParams + currentOrderParams
    }

    /**
     * Branches are tried top to bottom and the first match wins. Most return after their own
     * snackbar, dialog or reload. Only CriticalApiException (after starting a reload) and
     * exceptions matching no branch reach postException. API codes are matched against the
     * exception message through ApiException.isValidCode.
     */
    internal fun handleOrderTaskError(e: Exception) {
        progressVisibility.postValue(false)

        when {
            e is NoActiveShiftApiException -> {
                postFragmentState(
                    fragmentName = AcceptanceFragmentState.FragmentName.ACTIVE_SHIFT_FAILED,
                    isFullScreen = true
                )
                return
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.TASK_CANCELLED
            ) -> {
                updateData()
                showTaskCancelledDialog()
                return
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.RESPONSIBLE_MISMATCH
            ) -> {
                showTaskAlreadyStartedDialog()
                return
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.NOT_ALL_ITEMS_PROCESSED
            ) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.ACCEPTANCE_NOT_ALL_POSITIONS_PROCESSED
                    )
                )
                // Returns to the cross-docking fragment and refreshes the button, whose finish
                // variant depends on isCrossDockingPickingCompleted for the current order.
                postFragmentState(AcceptanceFragmentState.FragmentName.ACCEPTANCE_CROSS_DOCKING)
                updateApplyButtonState()
                return
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.UNKNOWN_IDENTIFICATION_MARK
            ) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_USED_OR_UNKNOWN
                    )
                )
                return
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.IDENTIFICATION_MARK_ALREADY_USED
            ) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_USED_OR_UNKNOWN
                    )
                )
                // Same snackbar as the unknown-mark case above, but this one also reloads the
                // task.
                updateData()
                return
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.IDENTIFICATION_MARK_DUPLICATE
            ) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_EXCESS
                    )
                )
                updateData()
                return
            }
            e is ItemNotFoundException -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER
                    )
                )
                updateData()
                return
            }
            // Needs both the OverflowApiException type and the ITEM_INCREMENT_OVERFLOW code. An
            // OverflowApiException with another code matches no branch and reaches postException.
            e is OverflowApiException && ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.ITEM_INCREMENT_OVERFLOW
            ) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT_UNDEFINED
                    )
                )
                updateData()
                return
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.PRODUCT_REQUIRES_IDENTIFICATION
            ) -> {
                // Shown without a reload, like the unknown-mark case.
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_FORBIDDEN
                    )
                )
                return
            }
            // There is no return here, so a critical error both reloads the task and reaches the
            // generic snackbar below.
            e is CriticalApiException -> {
                updateData()
            }
        }

        postException(e)
    }

    /**
     * Common success path for start, finish, refuse, reload and picking results: hides the
     * progress indicator and applies the task through updateOrderTask.
     */
    fun handleOrderTaskSuccess(result: OrderTask) {
        progressVisibility.postValue(false)

        updateOrderTask(result)
    }

    /**
     * Each scan is handed to processBarcode inside launchSilent, with the view model's
     * coroutineContext and job.
     */
    fun onBarcodeReceived(barcode: String) = launchSilent(
        coroutineContext,
        job
    ) { processBarcode(barcode) }

    override fun onCleared() {
        Log.d("onCleared $this")
        // The lateinit check avoids reading pickedQueueJob when nothing was ever queued.
        if (this::pickedQueueJob.isInitialized) pickedQueueJob.cancel()
        super.onCleared()
    }

    /**
     * Keeps the call button in a disabled progress state for the whole request and re-enables it
     * after every result. With no task loaded it returns before touching the button.
     */
    fun onCustomerCommunicationClicked(orderDetails: OrderDetails) = launchSilent(coroutineContext, job) {
        orderTask.value ?: return@launchSilent
        val order = orderDetails
        val startTime = System.currentTimeMillis()
        // Успех и общая ошибка показываются не раньше, чем через MINIMAL_EXECUTE_DURATION секунд
        val minDelay = TimeUnit.SECONDS.toMillis(MINIMAL_EXECUTE_DURATION)
        customerCallButtonState.postValue(CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_PROGRESS_DISABLED))
        val result =
            customerCommunicationUseCaseProvider.get()
                .execute(RequestCustomerCommunicationUseCase.RequestValues(order.orderId))
        val executeTime = System.currentTimeMillis() - startTime
        when (result) {
            is Response.Success -> {
                // Pads success to at least MINIMAL_EXECUTE_DURATION. A reply after 3,000 ms waits
                // another 7,000 ms; a reply after 12,000 ms does not wait.
                if (executeTime < minDelay) {
                    delay(minDelay - executeTime)
                }
            }
            is Response.Error -> {
                when {
                    // A denied request emits the customer's phone on customerCallState, or an
                    // empty string when the phone is null. No minimum delay applies here.
                    result.exception is CustomerCommunicationDeniedException -> {
                        customerCallState.postValue(Event(order.customer.phone.orEmpty()))
                    }
                    ApiException.isValidCode(
                        result.exception.message,
                        ApiException.ApiCodeError.CALL_ALREADY_INITIATED
                    ) -> {
                        // The extra is the replacement number when the phone settings say to use
                        // it, otherwise the account's mobile. It is null when the provider returns
                        // no settings.
                        postSnackbarState(
                            SnackbarState(
                                event = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_ALREADY_INIT,
                                extra = phoneSettings.get()?.run {
                                    if (useReplacementNumber) replacementNumber else account.mobile
                                }
                            )
                        )
                    }
                    else -> {
                        // Only this generic failure branch is padded; the two specific errors
                        // above are reported at once.
                        if (executeTime < minDelay) {
                            delay(minDelay - executeTime)
                        }
                        postSnackbarState(
                            SnackbarState(
                                event = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_FAILED
                            )
                        )
                    }
                }
            }
            else -> {}
        }
        customerCallButtonState.postValue(CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED))
    }

    /**
     * Nothing is emitted when the order has no intermediate warehouse or that warehouse has no
     * phone.
     */
    fun onDarkstoreCommunicationClicked(orderDetails: OrderDetails) {
        orderDetails.intermediateWarehouse?.phone?.let { warehousePhone ->
            customerCallState.postValue(Event(warehousePhone))
        }
    }

    /**
     * Needs both a loaded task and a current order. On success the returned task is applied first.
     * The task preferences are then cleared on the taskState that updateOrderTask has just
     * rebuilt.
     */
    fun onFinishOrderClicked() = launchSilent(coroutineContext, job) {
        val orderTask = orderTask.value ?: return@launchSilent
        val currentOrder = currentOrder.value ?: return@launchSilent

        progressVisibility.postValue(true)
        val result =
            finishOrderTaskUseCaseProvider.get().execute(
                FinishAcceptanceTaskUseCase.RequestValues(
                    orderTask.taskId,
                    currentOrder.orderId
                )
            )
        when (result) {
            is Response.Success -> {
                handleOrderTaskSuccess(result.data)
                taskState.clearTaskPreferences()
            }
            is Response.Error -> handleOrderTaskError(result.exception)
            else -> {}
        }
    }

    /**
     * Finds a box of the current order whose number equals the scanned label. A match is queued as
     * a barcode pick; no match takes the failed-scan path. Without a current order the scan is
     * ignored silently.
     */
    fun onHubBoxBarcodeReceived(label: String) {
        currentOrder.value?.let { order ->
            order.boxesInfo.firstOrNull { it.number == label }?.let {
                updatePickedBoxQueue(
                    it,
                    PickingProcessQueueItem.PickingQueueProcessSource.BARCODE
                )
            } ?: errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER)
        }
    }

    /**
     * Finds the first product whose identification marks contain the scanned mark and reuses the
     * product-barcode path. That product must also be among the order's oversized products to be
     * queued.
     */
    fun onIdentificationMarkReceived(idMark: String) {
        val productItem =
            currentOrder.value?.products.orEmpty()
                .firstOrNull { it.identificationMarks.contains(idMark) }

        if (productItem != null) {
            onProductBarcodeReceived(productItem)
        } else {
            errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER)
        }
    }

    /**
     * Switches to the task's active order, stores it in both LiveData and taskState, resets to the
     * initial fragment and refreshes the button. With no active order the finished dialog is
     * shown. Also reached from updateCurrentOrder when the saved order is FINISHED.
     */
    fun onNextActiveOrderClicked() {
        orderTask.value?.let {
            val nextOrder = it.activeOrder
            if (nextOrder != null) {
                currentOrder.value = nextOrder
                taskState.currentOrder = nextOrder

                postFragmentState(taskState.initialFragmentName)

                updateApplyButtonState()
            } else {
                showTaskFinishedDialog()
            }
        }
    }

    fun onOrderInfoClicked(orderDetails: OrderDetails) {
        orderTask.value ?: return
        // The order id reaches the full-screen order info fragment under the key params_order_id.
        val bundle = Bundle().apply { putString("params_order_id", orderDetails.orderId) }
        postFragmentState(
            fragmentName = AcceptanceFragmentState.FragmentName.ORDER_INFO,
            bundle = bundle,
            isFullScreen = true
        )
    }

    fun onOrderTaskInfoClicked() {
        orderTask.value?.let {
            // A task with exactly one order goes straight to that order's info. Zero or several
            // orders show the task info screen.
            if (it.orders.size == 1) {
                onOrderInfoClicked(orderDetails = it.orders.first())
            } else {
                postFragmentState(
                    fragmentName = AcceptanceFragmentState.FragmentName.TASK_INFO,
                    isFullScreen = true
                )
            }
        }
    }

    /**
     * Only products listed among the current order's oversized products, matched by productId, are
     * queued. Any other product triggers BARCODE_POSITION_OTHER.
     */
    fun onProductBarcodeReceived(product: OrderProductItem) {
        val oversizedItem =
            currentOrder.value?.oversizedProducts
                ?.firstOrNull { it.product.productId == product.product.productId }

        if (oversizedItem != null) {
            updatePickedOversizesQueue(
                oversizedItem,
                PickingProcessQueueItem.PickingQueueProcessSource.BARCODE
            )
        } else {
            errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER)
        }
    }

    /**
     * Tracks the suspend analytics event with the task's parameters, then calls the refuse use
     * case with the task type and the chosen order's id.
     */
    fun onRefuseOrderClicked(orderDetails: OrderDetails) = launchSilent(coroutineContext, job) {
        val orderTask = orderTask.value ?: return@launchSilent

        progressVisibility.postValue(true)
        analytics.track("hv_admin_task_suspend", orderTask.analyticParams)
        val result =
            refuseOrderUseCaseProvider.get().execute(
                PostDeliveryRefuseUseCase.RequestValues(orderTask.type, orderDetails.orderId)
            )
        when (result) {
            is Response.Success -> {
                handleOrderTaskSuccess(result.data)
                showOrderRefusedDialog()

                // Waits 1200 ms after posting the refused dialog before switching screens. Whether
                // the returned task still has orders decides between task info and task finished.
                delay(1200)
                // Если в таске остались другие заказы, показываем информацию о таске
                if (result.data.orders.isNotEmpty()) {
                    postFragmentState(AcceptanceFragmentState.FragmentName.TASK_INFO, isFullScreen = true)
                } else {
                    postFragmentState(
                        AcceptanceFragmentState.FragmentName.TASK_FINISHED,
                        isFullScreen = true
                    )
                }
            }
            is Response.Error -> handleOrderTaskError(result.exception)
            else -> {}
        }
    }

    /**
     * Starts the loaded task. The returned task's status then drives the fragment and button
     * updates through updateOrderTask.
     */
    fun onStartPickingClicked() = launchSilent(coroutineContext, job) {
        val orderTask = orderTask.value ?: return@launchSilent

        progressVisibility.postValue(true)
        val result =
            startOrderTaskUseCaseProvider.get().execute(
                StartOrderTaskUseCase.RequestValues(orderTask.taskId, orderTask.type)
            )
        when (result) {
            is Response.Success -> handleOrderTaskSuccess(result.data)
            is Response.Error -> handleOrderTaskError(result.exception)
            else -> {}
        }
    }

    fun postDialogState(dialogName: AcceptanceDialogState.DialogName, args: Bundle? = null) {
        dialogState.postValue(Event(AcceptanceDialogState(dialogName, args)))
    }

    /**
     * The snackbar state carries the exception itself and no event type.
     */
    fun postException(e: Exception) {
        snackbarContent.postValue(Event(SnackbarState(exception = e)))
    }

    /**
     * Builds arguments for a full-screen failure screen and always includes the task id, so taskId
     * must be set. An ApiException adds its code, formatted with %s, and its message; any other
     * exception adds only its message, which is null when no exception is given. NetworkException
     * picks the network failure screen; everything else, null included, picks the API one.
     */
    fun postFailedLoadingFragment(exception: Exception?) {
        val args = Bundle().apply { putString("params_task_id", taskId) }

        when (exception) {
            is ApiException -> {
                args.putString("params_api_code", String.format("%s", exception.errorCode))
                args.putString("params_error_msg", exception.errorMessage)
            }
            else -> args.putString("params_error_msg", exception?.message)
        }

        when (exception) {
            is NetworkException -> postFragmentState(
                AcceptanceFragmentState.FragmentName.NETWORK_LOADING_FAILED,
                args,
                true
            )
            else -> postFragmentState(
                AcceptanceFragmentState.FragmentName.API_LOADING_FAILED,
                args,
                true
            )
        }
    }

    /**
     * Full-screen states go to fullscreenState and leave taskState untouched. Regular states are
     * also recorded in taskState.fragmentName, which updateFragmentState restores for RUNNING
     * tasks and updateApplyButtonState reads. The recording is skipped until taskState exists.
     */
    fun postFragmentState(
        fragmentName: AcceptanceFragmentState.FragmentName,
        bundle: Bundle? = null,
        isFullScreen: Boolean = false
    ) {
        Log.dr("$fragmentName fullscreen: $isFullScreen arguments: $bundle")

        if (isFullScreen) {
            fullscreenState.postValue(AcceptanceFragmentState(fragmentName, bundle))
        } else {
            // Состояние может быть еще не инициализировано
            if (this::taskState.isInitialized) taskState.fragmentName = fragmentName
            fragmentState.postValue(AcceptanceFragmentState(fragmentName, bundle))
        }
    }

    /**
     * Routes a resolved task barcode by its identification type. Product barcodes are matched
     * against the current order's products by item id, while hub boxes and identification marks
     * use only the first identifier. Weight products, warehouse boxes and unlisted types give
     * BARCODE_POSITION_OTHER; unknown codes give BARCODE_POSITION_UNKNOWN.
     */
    fun postPickingTaskBarcode(taskBarcode: OrderTaskBarcode) {
        Log.dr(taskBarcode.toString())

        when (taskBarcode.identification) {
            OrderTaskBarcode.Identification.BARCODE_IDENTIFY_PRODUCTS -> {
                currentOrder.value?.let { order ->
                    val foundProducts =
                        order.products!!.filter { item -> item.itemId in taskBarcode.itemIdentifiers }
                            .toCollection(ArrayList())

                    // Several matching items open a chooser dialog with the list. Exactly one is
                    // handled directly, and no match posts nothing at all.
                    if (foundProducts.size > 1) {
                        val dialog = AcceptanceDialogState.DialogName.DIALOG_CHOOSE_ACCEPTANCE_ITEM
                        val dialogArgs = Bundle().apply {
                            putParcelableArrayList("arg.ARG_ITEMS", foundProducts)
                        }

                        postDialogState(dialog, dialogArgs)
                    } else {
                        foundProducts.firstOrNull()?.let { productItem ->
                            onProductBarcodeReceived(productItem)
                        }
                    }
                }
            }
            OrderTaskBarcode.Identification.BARCODE_WEIGHT_PRODUCTS -> {
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER)
            }
            OrderTaskBarcode.Identification.BARCODE_WAREHOUSE_BOXES -> {
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER)
            }
            OrderTaskBarcode.Identification.BARCODE_HUB_BOXES -> {
                taskBarcode.itemIdentifiers.firstOrNull()?.let {
                    onHubBoxBarcodeReceived(it)
                } ?: errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER)
            }
            OrderTaskBarcode.Identification.BARCODE_IDENTIFY_MARKED -> {
                taskBarcode.itemIdentifiers.firstOrNull()?.let {
                    onIdentificationMarkReceived(it)
                } ?: errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
            }
            OrderTaskBarcode.Identification.BARCODE_UNKNOWN -> {
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
            }
            else -> {
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER)
            }
        }
    }

    fun postScannerState(state: SoundManager.SoundType) {
        scannerState.postValue(Event(state))
    }

    fun postSnackbarState(state: SnackbarState) {
        snackbarContent.postValue(Event(state))
    }

    /**
     * Only stores the id and the optional compact data; nothing loads until updateData is called.
     * compactTask keeps its old value when compactData is null.
     */
    fun requestTask(taskId: String, compactData: OrderTaskCompact? = null) {
        this.taskId = taskId
        compactData?.let { compactTask.value = it }
    }

    fun showTaskAlreadyStartedDialog() {
        postDialogState(AcceptanceDialogState.DialogName.DIALOG_ACCEPTANCE_ALREADY_STARTED)
    }

    fun showTaskCancelledDialog() {
        postDialogState(AcceptanceDialogState.DialogName.DIALOG_ACCEPTANCE_CANCELLED)
    }

    fun showTaskFinishedDialog() {
        postDialogState(AcceptanceDialogState.DialogName.DIALOG_ACCEPTANCE_FINISHED)
    }

    fun showTaskSuspendedDialog() {
        postDialogState(AcceptanceDialogState.DialogName.DIALOG_ACCEPTANCE_SUSPENDED)
    }

    /**
     * The button depends on the recorded fragment paired with the task status. Only the
     * cross-docking fragment gets the start button (PENDING) or the finish button (RUNNING). Every
     * other pair, and a missing task or current order, gets the done button.
     */
    fun updateApplyButtonState() {
        orderTask.value?.let { orderTask ->
            currentOrder.value?.let { order ->
                when (taskState.fragmentName to orderTask.status) {
                    AcceptanceFragmentState.FragmentName.ACCEPTANCE_CROSS_DOCKING to OrderTaskStatus.PENDING -> {
                        buttonState.postValue(
                            AcceptanceButtonState(
                                AcceptanceButtonState.AcceptanceButtonType.BTN_ACCEPTANCE_START,
                                true,
                                false
                            )
                        )
                    }
                    // For RUNNING, the second argument comes from the current order's
                    // isCrossDockingPickingCompleted().
                    AcceptanceFragmentState.FragmentName.ACCEPTANCE_CROSS_DOCKING to OrderTaskStatus.RUNNING -> {
                        buttonState.postValue(
                            AcceptanceButtonState(
                                AcceptanceButtonState.AcceptanceButtonType.BTN_ACCEPTANCE_FINISH,
                                order.isCrossDockingPickingCompleted(),
                                false
                            )
                        )
                    }
                    else -> {
                        buttonState.postValue(
                            AcceptanceButtonState(
                                type = AcceptanceButtonState.AcceptanceButtonType.BTN_ACCEPTANCE_DONE
                            )
                        )
                    }
                }
                return
            }
        }

        buttonState.postValue(
            AcceptanceButtonState(
                type = AcceptanceButtonState.AcceptanceButtonType.BTN_ACCEPTANCE_DONE
            )
        )
    }

    /**
     * Reloads the task as an ACCEPTANCE task by the stored id and is skipped until requestTask has
     * run. Errors go to handleUpdateDataError rather than handleOrderTaskError, so a failed reload
     * starts no further reload.
     */
    fun updateData() = launchSilent(coroutineContext, job) {
        if (!this@AcceptanceTaskViewModel::taskId.isInitialized) return@launchSilent

        progressVisibility.postValue(true)
        val result =
            getOrderTaskUseCaseProvider.get().execute(
                GetOrderTaskUseCase.RequestValues(
                    taskType = OrderTaskType.ACCEPTANCE,
                    taskId = taskId
                )
            )
        when (result) {
            is Response.Success -> handleOrderTaskSuccess(result.data)
            is Response.Error -> handleUpdateDataError(result.exception)
            else -> {}
        }
    }

    /**
     * Queues a box using its itemId, with its number as the name, then tries to start processing.
     * If an item is already in progress, the new one waits its turn.
     */
    fun updatePickedBoxQueue(
        boxItem: OrderBoxInfo,
        source: PickingProcessQueueItem.PickingQueueProcessSource
    ) {
        processQueueList.add(
            PickingProcessQueueItem(
                payload = PickingProcessQueueItem.PickingTypePayload.Box(
                    itemId = boxItem.itemId,
                    name = boxItem.number
                ),
                processType = PickingProcessQueueItem.PickingQueueProcessType.BOX,
                processSource = source,
                processQueueName = PickingProcessQueueItem.PickingQueueProcessName.ACCEPTANCE
            )
        )
        startPickedQueueJob()
    }

    /**
     * Works like the box queue, using the oversized product's id and name as the payload.
     */
    fun updatePickedOversizesQueue(
        oversizedItem: OrderProductOversized,
        source: PickingProcessQueueItem.PickingQueueProcessSource
    ) {
        processQueueList.add(
            PickingProcessQueueItem(
                payload = PickingProcessQueueItem.PickingTypePayload.Product(
                    itemId = oversizedItem.product.productId,
                    name = oversizedItem.product.name
                ),
                processType = PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_OVERSIZED,
                processSource = source,
                processQueueName = PickingProcessQueueItem.PickingQueueProcessName.ACCEPTANCE
            )
        )
        startPickedQueueJob()
    }

    companion object {
        /**
         * Given in seconds and converted to milliseconds in onCustomerCommunicationClicked.
         */
        const val MINIMAL_EXECUTE_DURATION = 10L
    }
}
