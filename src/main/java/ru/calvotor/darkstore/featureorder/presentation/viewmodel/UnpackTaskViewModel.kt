/*
 * Drives the screen for an unpicking task. It loads the task, tracks which order and screen
 * section are current, and turns scans and button taps into server calls whose results flow back
 * into the LiveData the view observes. Every successful call returns a fresh OrderTask, which goes
 * through handleOrderTaskSuccess into updateOrderTask; that rebuilds taskState, then refreshes the
 * current order, the shown section and the main button, in that order. Scans are first resolved to
 * a barcode kind, then product, marked and weighed items are appended to one in-memory queue and
 * posted one at a time, each finished post starting the next. requestTask must set taskId before
 * updateData can fetch anything.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import javax.inject.Provider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError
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
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager.SoundType
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.CustomerCallButtonState
import ru.calvotor.darkstore.featureorder.domain.model.task.CustomerCallButtonState.CustomerCallButtonType
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_HUB_BOXES
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_IDENTIFY_MARKED
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_IDENTIFY_PRODUCTS
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_UNKNOWN
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_WAREHOUSE_BOXES
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_WEIGHT_PRODUCTS
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus.CANCELLED
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus.PENDING
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus.RUNNING
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskWeightingIdentifiers
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT_UNDEFINED
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_CODE_IS_CORRUPTED
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_EXCESS
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_FORBIDDEN
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_USED_OR_UNKNOWN
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_ALREADY_INIT
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_FAILED
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_OWNED
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.UNPACK_NOT_ALL_POSITIONS_PROCESSED
import ru.calvotor.darkstore.featureorder.domain.model.unpack.UnpackButtonState
import ru.calvotor.darkstore.featureorder.domain.model.unpack.UnpackButtonState.UnpackButtonType.BTN_UNPACK_FINISH
import ru.calvotor.darkstore.featureorder.domain.model.unpack.UnpackButtonState.UnpackButtonType.BTN_UNPACK_PRODUCTS
import ru.calvotor.darkstore.featureorder.domain.model.unpack.UnpackButtonState.UnpackButtonType.BTN_UNPACK_START
import ru.calvotor.darkstore.featureorder.domain.model.unpack.UnpackDialogState
import ru.calvotor.darkstore.featureorder.domain.model.unpack.UnpackDialogState.DialogName
import ru.calvotor.darkstore.featureorder.domain.model.unpack.UnpackFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.unpack.UnpackFragmentState.FragmentName
import ru.calvotor.darkstore.featureorder.domain.model.unpack.UnpackFragmentState.FragmentName.ACTIVE_SHIFT_FAILED
import ru.calvotor.darkstore.featureorder.domain.model.unpack.UnpackFragmentState.FragmentName.API_LOADING_FAILED
import ru.calvotor.darkstore.featureorder.domain.model.unpack.UnpackFragmentState.FragmentName.NETWORK_LOADING_FAILED
import ru.calvotor.darkstore.featureorder.domain.model.unpack.UnpackFragmentState.FragmentName.ORDER_INFO
import ru.calvotor.darkstore.featureorder.domain.model.unpack.UnpackFragmentState.FragmentName.TASK_INFO
import ru.calvotor.darkstore.featureorder.domain.model.unpack.UnpackFragmentState.FragmentName.UNPACK_BOXING
import ru.calvotor.darkstore.featureorder.domain.model.unpack.UnpackFragmentState.FragmentName.UNPACK_PRODUCTS
import ru.calvotor.darkstore.featureorder.domain.model.unpack.UnpackTaskState
import ru.calvotor.darkstore.featureorder.domain.usecase.task.GetOrderTaskUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.StartOrderTaskUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.unpack.FinishUnpackTaskUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem.PickingQueueProcessName
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem.PickingQueueProcessSource
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem.PickingQueueProcessType
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem.PickingQueueProcessType.PRODUCT
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_MARKED
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_WEIGHTING
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem.PickingTypePayload
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem.PickingTypePayload.WeightingProduct
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderItemPickedUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderMarkedPickedUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderItemWeightingPickedUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityIncrease

/**
 * Use-case dependencies arrive as untyped providers and are cast to their concrete use case at
 * each call site. The object a provider yields must match that cast, or a ClassCastException is
 * thrown inside the launched coroutine.
 */
class UnpackTaskViewModel(
    private val getOrderTaskUseCaseProvider: Provider<*>,
    private val startOrderTaskUseCaseProvider: Provider<*>,
    internal val postItemPickedUseCaseProvider: Provider<*>,
    internal val postItemPickedMarkedUseCaseProvider: Provider<*>,
    internal val postItemPickedWeightingUseCaseProvider: Provider<*>,
    internal val getOrderTaskBarcodeUseCaseProvider: Provider<*>,
    private val finishOrderTaskUseCaseProvider: Provider<*>,
    private val customerCommunicationUseCaseProvider: Provider<*>,
    internal val analytics: Analytics,
    internal val amMapper: AudioAnalyticsMapper,
    private val phoneSettings: Provider<*>,
    private val preferences: PreferencesStorage,
    private val account: IAccount,
    internal var userShift: Provider<*>,
) : BaseViewModel() {

    /**
     * Read only by updateApplyButtonState, where it enables the next button while the boxing
     * section is shown for a running task. Changing it does not refresh the button by itself;
     * updateApplyButtonState has to be called afterwards.
     */
    var isBoxOversizedChecked = false
    /**
     * Job the current queue item runs under. It stays uninitialized until the first queue start. A
     * cancelled job means no item is in flight, and startPickedQueueJob relies on exactly that
     * before taking the next item.
     */
    internal lateinit var pickedQueueJob: Job

    /**
     * Latest task from the server. It is null until the first successful load, and most handlers
     * return early while it is null. updateOrderTask assigns it through value =, which LiveData
     * accepts only on the main thread.
     */
    val orderTask = MutableLiveData<OrderTask>()
    /**
     * Order being unpacked now. It comes from taskState when a task arrives, or from
     * task.activeOrder when moving on. Barcode lookups and item posts take their orderId from it.
     */
    val currentOrder = MutableLiveData<OrderDetails>()
    /**
     * Set by requestTask only when a compact task is passed; otherwise it keeps its previous
     * value.
     */
    val compactTask = MutableLiveData<OrderTaskCompact>()
    /**
     * Set to true when a request starts, and back to false on each success path and each handled
     * error path.
     */
    val progressVisibility = MutableLiveData<Boolean>()

    /**
     * SUCCESS_SCAN after an item post succeeds; FAILED_SCAN on any rejected scan or failed item
     * post.
     */
    val scannerState = MutableLiveData<Event<SoundType>>()
    val snackbarContent = MutableLiveData<Event<SnackbarState>>()
    /**
     * In-place section of the screen. postFragmentState also records it in taskState, so it
     * survives a task reload.
     */
    val fragmentState = MutableLiveData<UnpackFragmentState>()
    /**
     * Error screens and info pages shown over the whole screen. These are never written into
     * taskState, so the in-place section is kept underneath them.
     */
    val fullscreenState = MutableLiveData<UnpackFragmentState>()
    val buttonState = MutableLiveData<UnpackButtonState>()
    val dialogState = MutableLiveData<Event<UnpackDialogState>>()
    /**
     * Carries the customer's phone number when the server denies a call-back request, so the view
     * can offer it directly.
     */
    val customerCallState = MutableLiveData<Event<String?>>()
    /**
     * Starts enabled. onCustomerCommunicationClicked switches it to a disabled progress state
     * while the request runs, and back to enabled after a success or error result.
     */
    val customerCallButtonState = MutableLiveData(CustomerCallButtonState(CustomerCallButtonType.BUTTON_ENABLED))

    /**
     * First-in-first-out list of items waiting to be posted. The updatePicked...Queue methods
     * append at the end, and startPickedQueueJob removes from index 0.
     */
    private val processQueueList: MutableList<PickingProcessQueueItem> = mutableListOf()
    /**
     * Rebuilt from preferences and the task on every update; it holds the current order and
     * section name. Reading it before the first task arrives throws. Readers guard against that by
     * checking orderTask first, which is only set after taskState has been built.
     */
    lateinit var taskState: UnpackTaskState
    /**
     * Set by requestTask. updateData checks isInitialized and does nothing while it is unset.
     */
    lateinit var taskId: String

    companion object {
        /**
         * Минимальная длительность запроса звонка клиенту, в секундах.
         */
        const val MINIMAL_EXECUTE_DURATION: Long = 10
    }

    init {
        Log.d("init $this")
    }

    /**
     * Finishing returns the updated task, which is applied like any other task update.
     */
    private fun handleFinishUnpackTask(task: OrderTask) {
        handleOrderTaskSuccess(task)
    }

    /**
     * Plays the failure sound first, then handles overflow here instead of in the shared handler,
     * so the snackbar can name the item. For example, identifyValue "Milk" gives
     * BARCODE_EXTRA_UNIT with extra "Milk". The weighed path passes "", which gives
     * BARCODE_EXTRA_UNIT_UNDEFINED.
     */
    internal fun handleItemPickedError(throwable: Exception, identifyValue: String) {
        postScannerState(SoundType.FAILED_SCAN)
        when (throwable) {
            is OverflowApiException -> {
                progressVisibility.postValue(false)
                val event = if (identifyValue.isNotEmpty()) {
                    BARCODE_EXTRA_UNIT
                } else {
                    BARCODE_EXTRA_UNIT_UNDEFINED
                }
                snackbarContent.postValue(
                    Event(SnackbarState(event = event, extra = identifyValue))
                )
            }
            else -> {
                // Every other error goes to the shared handler, which hides the progress indicator
                // itself.
                handleOrderTaskError(throwable)
            }
        }
    }

    /**
     * Success sound, then the returned task replaces the current one through the normal update
     * path.
     */
    internal fun handleItemPickedSuccess(task: OrderTask) {
        postScannerState(SoundType.SUCCESS_SCAN)
        handleOrderTaskSuccess(task)
    }

    /**
     * The first matching branch wins. A type check or API code higher up therefore shadows later
     * ones, so reordering branches changes which message appears. Branches that call updateData
     * reload the task, so the screen shows server state after a rejected mark or item.
     */
    internal fun handleOrderTaskError(throwable: Exception) {
        progressVisibility.postValue(false)
        when {
            throwable is NoActiveShiftApiException -> {
                postFragmentState(
                    fragmentName = ACTIVE_SHIFT_FAILED,
                    fullscreen = true,
                )
            }

            // Codes are tested against the exception's message text, so any exception type
            // carrying this code lands here.
            ApiException.isValidCode(throwable.message, ApiCodeError.RESPONSIBLE_MISMATCH) -> {
                showTaskAlreadyStartedDialog()
            }

            // Checked by type, so it takes priority over the ITEM_NOT_FOUND code check further
            // down.
            throwable is ItemNotFoundException -> {
                errorScanEvent(BARCODE_POSITION_UNKNOWN)
            }

            ApiException.isValidCode(throwable.message, ApiCodeError.UNKNOWN_IDENTIFICATION_MARK) -> {
                postSnackbarState(SnackbarState(event = BARCODE_PICKING_MARKED_CODE_IS_CORRUPTED))
            }

            ApiException.isValidCode(throwable.message, ApiCodeError.IDENTIFICATION_MARK_ALREADY_USED) -> {
                postSnackbarState(SnackbarState(event = BARCODE_PICKING_MARKED_USED_OR_UNKNOWN))
                updateData()
            }

            ApiException.isValidCode(throwable.message, ApiCodeError.IDENTIFICATION_MARK_DUPLICATE) -> {
                postSnackbarState(SnackbarState(event = BARCODE_PICKING_MARKED_EXCESS))
                updateData()
            }

            ApiException.isValidCode(throwable.message, ApiCodeError.ITEM_NOT_FOUND) -> {
                postSnackbarState(SnackbarState(event = BARCODE_POSITION_OTHER))
                updateData()
            }

            // Only reached by overflow errors that did not go through handleItemPickedError, such
            // as those from barcode lookup, start or finish.
            throwable is OverflowApiException &&
                    ApiException.isValidCode(throwable.message, ApiCodeError.ITEM_INCREMENT_OVERFLOW) -> {
                postSnackbarState(SnackbarState(event = BARCODE_EXTRA_UNIT_UNDEFINED))
                updateData()
            }

            // No reload here, unlike the other mark errors; the task is left as it is.
            ApiException.isValidCode(throwable.message, ApiCodeError.PRODUCT_REQUIRES_IDENTIFICATION) -> {
                postSnackbarState(SnackbarState(event = BARCODE_PICKING_MARKED_FORBIDDEN))
            }

            else -> {
                // Критическая ошибка перезапрашивает задачу, но разбор ошибки продолжается
                if (throwable is CriticalApiException) {
                    updateData()
                }
                when {
                    // Checked whether or not the error was critical. A critical error carrying one
                    // of these codes therefore both reloads the task and shows its specific
                    // message.
                    ApiException.isValidCode(throwable.message, ApiCodeError.NOT_ALL_ITEMS_PROCESSED) -> {
                        postSnackbarState(SnackbarState(event = UNPACK_NOT_ALL_POSITIONS_PROCESSED))
                    }
                    ApiException.isValidCode(throwable.message, ApiCodeError.PRODUCT_CIS_NOT_OWNED) -> {
                        postSnackbarState(SnackbarState(event = PRODUCT_CIS_NOT_OWNED))
                    }

                    else -> {
                        // Anything unrecognized becomes a generic snackbar carrying the exception
                        // itself.
                        postException(throwable)
                    }
                }
            }
        }
    }

    /**
     * Each wrapper hands the freshly created pickedQueueJob to launchSilent. That is the job the
     * queue logic and onCleared cancel.
     */
    private fun handlePickedMarkedJobQueue(pickingProcessQueueItem: PickingProcessQueueItem): Job {
        return launchSilent(job = pickedQueueJob) {
            pickedMarkedJobQueue(pickingProcessQueueItem = pickingProcessQueueItem)
        }
    }

    /**
     * Same pattern, for products found by barcode.
     */
    private fun handlePickedProductJobQueue(pickingProcessQueueItem: PickingProcessQueueItem): Job {
        return launchSilent(job = pickedQueueJob) {
            pickedProductJobQueue(pickingProcessQueueItem = pickingProcessQueueItem)
        }
    }

    /**
     * Same pattern, for weighed products.
     */
    private fun handlePickedWeightingProductJobQueue(pickingProcessQueueItem: PickingProcessQueueItem): Job {
        return launchSilent(job = pickedQueueJob) {
            pickedWeightingProductJobQueue(pickingProcessQueueItem = pickingProcessQueueItem)
        }
    }

    /**
     * Posts one queued unpick of an item found by its barcode, then moves the queue on. With no task
     * or order loaded the item is dropped.
     */
    private suspend fun pickedProductJobQueue(pickingProcessQueueItem: PickingProcessQueueItem) {
        // Progress is shown for every item, including one that is dropped below.
        progressVisibility.postValue(true)
        val task = orderTask.value
        val order = currentOrder.value
        val payload = pickingProcessQueueItem.payload as? PickingTypePayload.Product
        if (task != null && order != null && payload != null) {
            // Each queued scan counts as exactly one unit through ItemQuantityIncrease(1).
            // Scanning the same item three times queues three separate posts.
            val response = (postItemPickedUseCaseProvider.get() as PostOrderItemPickedUseCase).execute(
                PostOrderItemPickedUseCase.RequestValues(
                    task.type, task.taskId, order.orderId, payload.itemId, null, ItemQuantityIncrease(1)
                )
            )
            // On success the whole task is replaced. On error, payloadName is passed so an
            // overflow snackbar can name the item.
            when (response) {
                is Response.Success -> handleItemPickedSuccess(response.data)
                is Response.Error -> handleItemPickedError(response.exception, payload.payloadName)
                else -> Unit
            }
        } else {
            // Without a task, an order or a Product payload, only the indicator is hidden and the
            // item is discarded.
            progressVisibility.postValue(false)
        }
        // переходим к следующему элементу очереди
        pickedQueueJob.cancel()
        // The cancel on the line above is required. startPickedQueueJob returns at once while the
        // current job is still active, so without it the queue would stall after this item.
        startPickedQueueJob()
    }

    /**
     * Posts one queued identification mark; the mark itself travels as the payload id.
     */
    private suspend fun pickedMarkedJobQueue(pickingProcessQueueItem: PickingProcessQueueItem) {
        progressVisibility.postValue(true)
        val task = orderTask.value
        val order = currentOrder.value
        // updatePickedMarkedQueue builds this payload with the mark string as both itemId and
        // name. An overflow message therefore shows the raw mark.
        val payload = pickingProcessQueueItem.payload as? PickingTypePayload.Product
        if (task != null && order != null && payload != null) {
            // Only the mark is sent, in the item-id slot; no quantity is given.
            val response = (postItemPickedMarkedUseCaseProvider.get() as PostOrderMarkedPickedUseCase).execute(
                PostOrderMarkedPickedUseCase.RequestValues(task.type, task.taskId, order.orderId, payload.itemId)
            )
            when (response) {
                is Response.Success -> handleItemPickedSuccess(response.data)
                is Response.Error -> handleItemPickedError(response.exception, payload.payloadName)
                else -> Unit
            }
        } else {
            progressVisibility.postValue(false)
        }
        // Same hand-over as for products: cancel this item's job, then take the next one.
        pickedQueueJob.cancel()
        startPickedQueueJob()
    }

    /**
     * Posts one queued weighed item. A failure has no name to show, so the undefined-unit text is
     * used for overflow.
     */
    private suspend fun pickedWeightingProductJobQueue(pickingProcessQueueItem: PickingProcessQueueItem) {
        progressVisibility.postValue(true)
        val task = orderTask.value
        val order = currentOrder.value
        // Weighed items use their own payload type. A Product payload placed here would fail the
        // cast and be dropped.
        val payload = pickingProcessQueueItem.payload as? WeightingProduct
        if (task != null && order != null && payload != null) {
            // This request carries the task type and order id, but no task id. The weighting
            // identifiers, optional mark and ignore reason come from the payload.
            val response = (postItemPickedWeightingUseCaseProvider.get() as PostOrderItemWeightingPickedUseCase).execute(
                PostOrderItemWeightingPickedUseCase.RequestValues(
                    task.type,
                    order.orderId,
                    payload.weightingIdentifiers,
                    payload.identificationMark,
                    payload.identificationIgnoreReason,
                )
            )
            when (response) {
                is Response.Success -> handleItemPickedSuccess(response.data)
                is Response.Error -> handleItemPickedError(response.exception, "")
                else -> Unit
            }
        } else {
            progressVisibility.postValue(false)
        }
        // Hand-over to the next queued item, exactly as in the other two queue paths.
        pickedQueueJob.cancel()
        startPickedQueueJob()
    }

    /**
     * An empty scan is rejected first. Scans count only while the task runs; the barcode is then
     * looked up against the current order and the result is routed by postUnpackTaskBarcode.
     */
    private suspend fun barcodeReceived(barcode: String) {
        Log.dr(barcode)
        // An empty scan fails at once, before any task check.
        if (barcode.isEmpty()) {
            errorScanEvent(BARCODE_POSITION_UNKNOWN)
            return
        }
        // Without a loaded task or order the scan is ignored silently, with no sound and no
        // message.
        val task = orderTask.value ?: return
        val order = currentOrder.value ?: return
        // For example, a PENDING task gives a failure sound and NEED_START_TASK_EXECUTION.
        if (task.status != RUNNING) {
            errorScanEvent(SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION)
            return
        }
        // The lookup is scoped to the current order, so one barcode can resolve differently for
        // different orders.
        val response = (getOrderTaskBarcodeUseCaseProvider.get() as GetOrderTaskBarcodeUseCase).execute(
            GetOrderTaskBarcodeUseCase.RequestValues(order, barcode)
        )
        // Lookup errors go through the shared handler. An ItemNotFoundException therefore shows
        // BARCODE_POSITION_UNKNOWN with the failure sound.
        when (response) {
            is Response.Success -> postUnpackTaskBarcode(response.data)
            is Response.Error -> handleOrderTaskError(response.exception)
            else -> Unit
        }
    }

    /**
     * Used only for task reloads. Once a task is on screen, a failed reload is just a snackbar.
     * Before the first task has loaded, it replaces the screen with a loading-failure view.
     */
    private fun handleUpdateDataError(throwable: Exception) {
        progressVisibility.postValue(false)
        when {
            throwable is NoActiveShiftApiException -> {
                postFragmentState(
                    fragmentName = ACTIVE_SHIFT_FAILED,
                    fullscreen = true,
                )
            }

            orderTask.value != null -> {
                postException(throwable)
            }

            else -> {
                postFailedLoadingFragment(throwable)
            }
        }
    }

    /**
     * Shows the exception itself in a snackbar.
     */
    private fun postException(throwable: Exception) {
        this.snackbarContent.postValue(Event(SnackbarState(exception = throwable)))
    }

    /**
     * At most one item is posted at a time. If a live job exists, an item is in flight, so a newly
     * added item just waits in the list until that item's cancel-and-call hands over. For example,
     * with three quick scans the first starts now, and the second and third follow in order.
     */
    internal fun startPickedQueueJob() {
        if (::pickedQueueJob.isInitialized && !pickedQueueJob.isCancelled) return
        // A new job is created for every item because a cancelled Job cannot run new coroutines.
        pickedQueueJob = Job()
        if (processQueueList.isNotEmpty()) {
            // Removing from index 0 keeps posting in the order the items were queued.
            val queueItem = processQueueList.removeAt(0)
            when (queueItem.processType) {
                PickingQueueProcessType.PRODUCT -> handlePickedProductJobQueue(
                    pickingProcessQueueItem = queueItem
                )

                PickingQueueProcessType.PRODUCT_MARKED -> handlePickedMarkedJobQueue(
                    pickingProcessQueueItem = queueItem
                )

                PickingQueueProcessType.PRODUCT_WEIGHTING -> handlePickedWeightingProductJobQueue(
                    pickingProcessQueueItem = queueItem
                )

                else -> Unit
            }
        } else {
            // With nothing queued, the new job is cancelled at once. The queue stays idle, and the
            // next append starts it again.
            pickedQueueJob.cancel()
        }
    }

    /**
     * Copies taskState's current order into currentOrder. A FINISHED order immediately moves on to
     * the next active order, or to the finished dialog when none is left.
     */
    private fun updateCurrentOrder() {
        orderTask.value ?: return
        val currentOrder = taskState.currentOrder

        if (currentOrder == null) {
            return
        } else {
            this.currentOrder.value = currentOrder
            if (currentOrder.status == OrderStatus.FINISHED) {
                onNextActiveOrderClicked()
            }
        }
    }

    private fun updateOrderTask(task: OrderTask) {
        // taskState is built before orderTask is set, so every refresh step below sees the new
        // state.
        taskState = UnpackTaskState(preferences, task)

        // Suspension is found by comparing the old and new status: RUNNING before and PENDING now.
        // On the first load there is no previous task, so it never counts as suspended.
        val isSuspended = orderTask.value?.status == RUNNING &&
                task.status == PENDING
        if (isSuspended) {
            showTaskSuspendedDialog()
        }

        // Checked against the current account on every update. It can post a second dialog in the
        // same update as the suspended one.
        val hasResponsible = task.isAlreadyHasResponsible(account)
        if (hasResponsible) {
            postDialogState(UnpackDialogState(dialog = DialogName.DIALOG_ALREADY_STARTED))
        }

        // Must be set before the three refreshes below, because each of them returns early while
        // orderTask.value is null.
        orderTask.value = task

        // Apply changes
        updateCurrentOrder()
        // Runs before the button update. postFragmentState writes taskState.fragmentName right
        // away, and updateApplyButtonState then reads it.
        updateFragmentState()
        updateApplyButtonState()
    }

    /**
     * Failure sound plus a snackbar for the given event, with no extra text.
     */
    fun errorScanEvent(event: SnackbarState.SnackbarEvent) {
        postScannerState(SoundType.FAILED_SCAN)
        snackbarContent.postValue(Event(SnackbarState(event = event)))
    }

    /**
     * Task entries first, then order entries. On a shared key the order's value wins, because +=
     * overwrites. It is empty when neither is loaded.
     */
    val analyticParams: Map<String, String>  get() {
        val analyticParams = mutableMapOf<String, String>()
        analyticParams += orderTask.value?.analyticParams ?: emptyMap()
        analyticParams += currentOrder.value?.analyticParams ?: emptyMap()
        return analyticParams
    }

    /**
     * Single entry point for applying any task returned by the server: hide progress, then rebuild
     * all state.
     */
    fun handleOrderTaskSuccess(result: OrderTask) {
        progressVisibility.postValue(false)
        updateOrderTask(result)
    }

    /**
     * The lookup runs under the base view-model job, not pickedQueueJob; only the posting of found
     * items goes through the queue.
     */
    fun onBarcodeReceived(barcode: String): Job {
        return launchSilent(coroutineContext, job) { barcodeReceived(barcode = barcode) }
    }

    /**
     * The queue job is cancelled only if one was ever created, since reading an unset lateinit
     * property throws.
     */
    override fun onCleared() {
        Log.d("onCleared $this")
        if (::pickedQueueJob.isInitialized) {
            pickedQueueJob.cancel()
        }
        super.onCleared()
    }

    /**
     * Disables the button, sends the request, then keeps the progress state for at least
     * MINIMAL_EXECUTE_DURATION on success and on generic failure, before re-enabling. For example,
     * a reply after 3000 ms waits another 7000 ms, and a reply after 12000 ms waits nothing.
     * Denied and already-initiated errors react at once, without the wait.
     */
    fun onCustomerCommunicationClicked(orderDetails: OrderDetails) = launchSilent(coroutineContext, job) {
        orderTask.value ?: return@launchSilent
        val startTime = System.currentTimeMillis()
        val delay = TimeUnit.SECONDS.toMillis(MINIMAL_EXECUTE_DURATION)
        customerCallButtonState.postValue(
            CustomerCallButtonState(
                type = CustomerCallButtonType.BUTTON_PROGRESS_DISABLED,
            )
        )
        // Built up front and posted at the end of every handled branch.
        val stateACtivate = CustomerCallButtonState(
            type = CustomerCallButtonType.BUTTON_ENABLED,
        )
        val response = (customerCommunicationUseCaseProvider.get() as RequestCustomerCommunicationUseCase).execute(
            params = RequestCustomerCommunicationUseCase.RequestValues(orderId = orderDetails.orderId)
        )
        // Elapsed time is measured here, after the request, so the wait only fills up the
        // remaining part of the minimum.
        val executeTime = System.currentTimeMillis() - startTime
        when (response) {
            is Response.Success -> {
                if (executeTime < delay) {
                    delay(delay - executeTime)
                }
            }

            is Response.Error -> {
                // A denied request hands the customer's phone to the view instead of showing a
                // snackbar.
                when (response.exception) {
                    is CustomerCommunicationDeniedException -> {
                        val phoneNumber = orderDetails.customer.phone
                        customerCallState.postValue(Event(phoneNumber))
                    }

                    else -> {
                        when {
                            ApiException.isValidCode(response.exception.message, ApiCodeError.CALL_ALREADY_INITIATED) -> {
                                val event = CUSTOMER_BACK_CALL_ALREADY_INIT
                                // Number shown in the message: the replacement number when the
                                // user's phone settings say to use it, otherwise the account's
                                // mobile. It is null when the provider yields no settings.
                                val identifyValue = (phoneSettings.get() as IUserPhoneSettings?)?.let { phoneSettings ->
                                    if (phoneSettings.useReplacementNumber) {
                                        phoneSettings.replacementNumber
                                    } else {
                                        account.mobile
                                    }
                                }
                                val snackbarState = SnackbarState(event = event, extra = identifyValue)
                                postSnackbarState(snackbarState)
                            }

                            else -> {
                                if (executeTime < delay) {
                                    delay(delay - executeTime)
                                }
                                postSnackbarState(SnackbarState(event = CUSTOMER_BACK_CALL_FAILED))
                            }

                        }
                    }
                }
            }

            else -> return@launchSilent
        }
        // Re-enables the button after every success or error result.
        customerCallButtonState.postValue(stateACtivate)
    }

    fun onFinishUnpackClicked(): Job {
        return launchSilent(coroutineContext, job) {
            // Finishing needs both a task and a current order; the tracked analytics combine both
            // parameter sets.
            val task = orderTask.value ?: return@launchSilent
            val order = currentOrder.value ?: return@launchSilent
            progressVisibility.postValue(true)
            analytics.track("hv_unpack_task_finish", task.analyticParams + order.analyticParams)
            when (val response = (finishOrderTaskUseCaseProvider.get() as FinishUnpackTaskUseCase).execute(
                params = FinishUnpackTaskUseCase.RequestValues(taskId = task.taskId, orderId = order.orderId)
            )) {
                is Response.Success -> {
                    // The updated task is applied first, which may move on to the next active
                    // order. Saved preferences are cleared only afterwards, and only when no
                    // active order remains.
                    val updatedTask = response.data
                    handleFinishUnpackTask(updatedTask)
                    // Если активных заказов не осталось, сохранённое состояние задачи больше не нужно
                    if (updatedTask.hasActiveOrder().not()) {
                        taskState.clearTaskPreferences()
                    }
                }

                is Response.Error -> handleOrderTaskError(response.exception)
                else -> Unit
            }
        }
    }

    /**
     * Switches to the task's next active order, records it in taskState and resets the section to
     * taskState.initialFragmentName. With none left, it shows the finished dialog.
     * updateCurrentOrder also calls this when the current order is FINISHED.
     */
    fun onNextActiveOrderClicked() {
        val task = orderTask.value ?: return
        val activeOrder = task.activeOrder

        // apply returns its non-null receiver, so the run block runs only when activeOrder is
        // null.
        activeOrder?.apply {
            currentOrder.value = activeOrder
            taskState.currentOrder = activeOrder
            postFragmentState(taskState.initialFragmentName)
            updateApplyButtonState()
        } ?: run { showUnpackTaskFinishedDialog() }
    }

    /**
     * Opens the order's info page full screen, passing only its id.
     */
    fun onOrderInfoClicked(orderDetails: OrderDetails) {
        orderTask.value ?: return
        val args = Bundle()
        args.putString("params_order_id", orderDetails.orderId)
        postFragmentState(
            fragmentName = ORDER_INFO,
            bundle = args,
            fullscreen = true,
        )
    }

    /**
     * A task with exactly one order opens that order's info directly. With two or more orders, the
     * task info page lists them.
     */
    fun onOrderTaskInfoClicked() {
        val task = orderTask.value ?: return
        if (task.orders.size == 1) {
            onOrderInfoClicked(task.orders.first())
        } else {
            postFragmentState(
                fragmentName = TASK_INFO,
                fullscreen = true,
            )
        }
    }

    /**
     * Start tracks analytics with task parameters only, since no order is needed to start.
     */
    fun onStartUnpackClicked(): Job {
        return launchSilent(coroutineContext, job) {
            val task = orderTask.value ?: return@launchSilent
            progressVisibility.postValue(true)
            analytics.track("hv_unpack_task_start", task.analyticParams)
            when (val response = (startOrderTaskUseCaseProvider.get() as StartOrderTaskUseCase).execute(
                params = StartOrderTaskUseCase.RequestValues(taskId = task.taskId, taskType = task.type)
            )) {
                is Response.Success -> handleOrderTaskSuccess(response.data)
                is Response.Error -> handleOrderTaskError(response.exception)
                else -> Unit
            }
        }
    }

    /**
     * Switches the in-place section to the product list, then refreshes the button for the new
     * section.
     */
    fun onUnpackProductsClicked() {
        orderTask.value ?: return
        postFragmentState(fragmentName = UNPACK_PRODUCTS)
        updateApplyButtonState()
    }

    fun postDialogState(state: UnpackDialogState) {
        dialogState.postValue(Event(state))
    }

    /**
     * API errors add their code and message from the ApiException fields. Other errors carry only
     * their message, which is null when throwable is null, as updateFragmentState passes for
     * unknown statuses. A NetworkException picks the network screen; everything else gets the API
     * screen.
     */
    fun postFailedLoadingFragment(throwable: Exception?) {
        val bundle = Bundle()
        bundle.putString("task_id", taskId)

        if (throwable is ApiException) {
            bundle.putString("params_api_code", throwable.errorCode.toString())
            bundle.putString("params_error_msg", throwable.errorMessage)
        } else {
            bundle.putString("params_error_msg", throwable?.message)
        }

        if (throwable is NetworkException) {
            postFragmentState(
                fragmentName = NETWORK_LOADING_FAILED,
                bundle = bundle,
                fullscreen = true,
            )
        } else {
            postFragmentState(
                fragmentName = API_LOADING_FAILED,
                bundle = bundle,
                fullscreen = true,
            )
        }
    }

    /**
     * Full-screen states are not written into taskState, so leaving them keeps the saved section.
     * In-place states are recorded in taskState only once it exists.
     */
    fun postFragmentState(
        fragmentName: FragmentName,
        bundle: Bundle? = null,
        fullscreen: Boolean = false,
    ) {
        if (fullscreen) {
            fullscreenState.postValue(UnpackFragmentState(fragmentName, bundle))
        } else {
            if (::taskState.isInitialized) {
                taskState.fragmentName = fragmentName
            }
            fragmentState.postValue(UnpackFragmentState(fragmentName, bundle))
        }
    }

    fun postScannerState(state: SoundType) {
        scannerState.postValue(Event(state))
    }

    fun postSnackbarState(state: SnackbarState) {
        this.snackbarContent.postValue(Event(state))
    }

    fun postUnpackItemPickedNoBarcode(productItem: OrderProductItem): Job {
        return launchSilent(coroutineContext, job) {
            unpackItemPickedNoBarcode(productItem)
        }
    }

    /**
     * Routes a resolved barcode by its kind. Box barcodes and unknown codes are all rejected as an
     * unknown position.
     */
    fun postUnpackTaskBarcode(taskBarcode: OrderTaskBarcode) {
        when (taskBarcode.identification) {
            BARCODE_IDENTIFY_PRODUCTS -> {
                val order = currentOrder.value ?: return
                // Keeps the current order's items whose itemId appears among the barcode's
                // identifiers.
                val itemsWithIdentifier = order.products.filter { productItem ->
                    taskBarcode.itemIdentifiers.any { productItem.itemId == it }
                }
                // For example, two matching items open a dialog to choose between them, and
                // nothing is queued yet. One match is queued. Zero matches do nothing, with no
                // sound.
                if (itemsWithIdentifier.count() > 1) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("arg.ARG_ITEMS", ArrayList(itemsWithIdentifier))
                    val dialogState = UnpackDialogState(
                        dialog = DialogName.DIALOG_CHOOSE_PICKING_ITEM,
                        arguments = bundle,
                    )
                    postDialogState(dialogState)
                    return
                }
                val productItem = itemsWithIdentifier.firstOrNull()
                productItem?.let {
                    updatePickedProductQueue(
                        productItem = it,
                        source = PickingQueueProcessSource.BARCODE
                    )
                }
            }

            BARCODE_WEIGHT_PRODUCTS -> {
                // Only the first identifier set is queued, even when the lookup returned several.
                val weightingIdentifiers = taskBarcode.weightingIdentifiers.firstOrNull()
                if (weightingIdentifiers != null) {
                    updatePickedWeightingProductQueue(
                        identifiers = weightingIdentifiers,
                        source = PickingQueueProcessSource.BARCODE
                    )
                } else {
                    errorScanEvent(BARCODE_POSITION_UNKNOWN)
                }
            }

            BARCODE_IDENTIFY_MARKED -> {
                // Only the first identifier is used as the mark.
                val markedIdentifier = taskBarcode.itemIdentifiers.firstOrNull()
                if (markedIdentifier != null) {
                    updatePickedMarkedQueue(
                        idMarkItem = markedIdentifier,
                        source = PickingQueueProcessSource.BARCODE
                    )
                } else {
                    errorScanEvent(BARCODE_POSITION_UNKNOWN)
                }
            }

            BARCODE_UNKNOWN -> {
                errorScanEvent(BARCODE_POSITION_UNKNOWN)
            }

            // Box barcodes are not accepted in this flow.
            BARCODE_WAREHOUSE_BOXES -> {
                errorScanEvent(BARCODE_POSITION_UNKNOWN)
            }

            BARCODE_HUB_BOXES -> {
                errorScanEvent(BARCODE_POSITION_UNKNOWN)
            }

            else -> Unit
        }
    }

    /**
     * Only stores the id and optional compact task; nothing is loaded. updateData must be called
     * afterwards to fetch the task.
     */
    fun requestTask(taskId: String, compact: OrderTaskCompact? = null) {
        this.taskId = taskId
        if (compact != null) {
            compactTask.value = compact
        }
    }

    /**
     * Needs a loaded task, unlike the suspended dialog below.
     */
    fun showTaskAlreadyStartedDialog() {
        orderTask.value ?: return
        val dialogState = UnpackDialogState(dialog = DialogName.DIALOG_ALREADY_STARTED)
        postDialogState(dialogState)
    }

    fun showTaskSuspendedDialog() {
        val dialogState = UnpackDialogState(dialog = DialogName.DIALOG_UNPICKING_SUSPENDED)
        postDialogState(dialogState)
    }

    /**
     * Needs a loaded task; reached from onNextActiveOrderClicked when no active order remains.
     */
    fun showUnpackTaskFinishedDialog() {
        orderTask.value ?: return
        val dialogState = UnpackDialogState(dialog = DialogName.DIALOG_UNPICKING_FINISHED)
        postDialogState(dialogState)
    }

    /**
     * Maps the section and status to the main button. A pending task offers Start in either
     * section. While running, boxing shows the products button enabled by isBoxOversizedChecked,
     * and the product list shows Finish enabled once the current order's progress is completed
     * (false when no order is set). Any other pair, including finished or cancelled tasks or
     * another section, gives BTN_UNPACK_DONE.
     */
    fun updateApplyButtonState() {
        val task = orderTask.value ?: return
        when (Pair(taskState.fragmentName, task.status)) {
            Pair(UNPACK_BOXING, PENDING) ->
                buttonState.postValue(
                    UnpackButtonState(type = BTN_UNPACK_START)
                )
            Pair(UNPACK_BOXING, RUNNING) -> buttonState.postValue(
                UnpackButtonState(
                    type = BTN_UNPACK_PRODUCTS,
                    nextEnabled = isBoxOversizedChecked,
                )
            )
            Pair(UNPACK_PRODUCTS, PENDING) -> buttonState.postValue(
                UnpackButtonState(type = BTN_UNPACK_START)
            )
            Pair(UNPACK_PRODUCTS, RUNNING) -> buttonState.postValue(
                UnpackButtonState(
                    type = BTN_UNPACK_FINISH,
                    nextEnabled = currentOrder.value?.progress?.isCompleted() ?: false,
                )
            )
            else -> buttonState.postValue(
                UnpackButtonState(
                    type = UnpackButtonState.UnpackButtonType.BTN_UNPACK_DONE,
                )
            )
        }
    }

    /**
     * Always fetches the task as UNPICKING. Success goes through the normal update path; errors go
     * through handleUpdateDataError.
     */
    fun updateData(): Job {
        return launchSilent(coroutineContext, job) {
            // Без идентификатора задачи запрашивать нечего
            if (!::taskId.isInitialized) return@launchSilent
            progressVisibility.postValue(true)
            when (val response = (getOrderTaskUseCaseProvider.get() as GetOrderTaskUseCase).execute(
                params = GetOrderTaskUseCase.RequestValues(
                    taskId = taskId,
                    taskType = OrderTaskType.UNPICKING,
                )
            )) {
                is Response.Success -> handleOrderTaskSuccess(response.data)
                is Response.Error -> handleUpdateDataError(response.exception)
                else -> Unit
            }
        }
    }

    /**
     * PENDING always returns to the initial section, while RUNNING restores the section saved in
     * taskState. Finished and cancelled tasks leave the screen as it is, and any other status
     * shows the API failure screen with no exception.
     */
    fun updateFragmentState() {
        val task = orderTask.value ?: return
        when (task.status) {
            OrderTaskStatus.FINISHED, CANCELLED -> Unit
            PENDING -> postFragmentState(fragmentName = taskState.initialFragmentName)
            RUNNING -> postFragmentState(fragmentName = taskState.fragmentName)
            else -> postFailedLoadingFragment(null)
        }
    }

    /**
     * The mark string is used as both the item id and the name of the payload.
     */
    fun updatePickedMarkedQueue(idMarkItem: String, source: PickingQueueProcessSource) {
        processQueueList.add(
            PickingProcessQueueItem(
                payload = PickingTypePayload.Product(idMarkItem, idMarkItem),
                processType = PRODUCT_MARKED,
                processSource = source,
                processQueueName = PickingQueueProcessName.UNPICKING,
            )
        )
        startPickedQueueJob()
    }

    /**
     * Queues one unit of the item, named after its product for the overflow message.
     */
    fun updatePickedProductQueue(productItem: OrderProductItem, source: PickingQueueProcessSource) {
        processQueueList.add(
            PickingProcessQueueItem(
                payload = PickingTypePayload.Product(
                    itemId = productItem.itemId,
                    name = productItem.product.name
                ),
                processType = PRODUCT,
                processSource = source,
                processQueueName = PickingQueueProcessName.UNPICKING,
            )
        )
        startPickedQueueJob()
    }

    /**
     * The optional mark and ignore reason default to null; the barcode path passes neither.
     */
    fun updatePickedWeightingProductQueue(
        identifiers: OrderTaskWeightingIdentifiers, identificationMark: String? = null, identificationIgnoreReason: Int? = null,
        source: PickingQueueProcessSource
    ) {
        processQueueList.add(
            PickingProcessQueueItem(
                payload = WeightingProduct(
                    weightingIdentifiers = identifiers,
                    identificationMark = identificationMark,
                    identificationIgnoreReason = identificationIgnoreReason
                ),
                processType = PRODUCT_WEIGHTING,
                processSource = source,
                processQueueName = PickingQueueProcessName.PICKING,
            )
        )
        startPickedQueueJob()
    }
}
