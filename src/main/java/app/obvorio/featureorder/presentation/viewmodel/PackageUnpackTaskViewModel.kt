/*
 * Drives the screen for one package-unpack task: it loads the task, tracks which order and step
 * are on screen, turns package barcode scans into one-unit "picked" requests, and sends start and
 * finish requests for the task. Every task result goes through updateOrderTask, which rebuilds
 * taskState from preferences and the task, then updates the current order, the fragment and the
 * action button in that order. Scans go from onBarcodeReceived to postPickingTaskBarcode to
 * updatePickedItemQueue, and the queue handles one item at a time, using pickedQueueJob as its
 * busy flag. requestTask must come before updateData, and most handlers do nothing until a task
 * has loaded. Results reach the UI only through the LiveData fields, as fragment, dialog,
 * snackbar, sound and button states.
 */
package app.obvorio.featureorder.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.exception.ApiException
import app.obvorio.common.exception.CriticalApiException
import app.obvorio.common.exception.CustomerCommunicationDeniedException
import app.obvorio.common.exception.NetworkException
import app.obvorio.common.exception.NoActiveShiftApiException
import app.obvorio.common.exception.OverflowApiException
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserPhoneSettings
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.ActionSoundManager.SoundType
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.launchSilent
import app.obvorio.core_di.qualifier.BuildType
import app.obvorio.coreui.presentation.viewmodel.BaseViewModel
import app.obvorio.coreui.presentation.viewmodel.Event
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderPackageItem
import app.obvorio.featureorder.domain.model.order.OrderStatus
import app.obvorio.featureorder.domain.model.package_unpack.PackageUnpackButtonState
import app.obvorio.featureorder.domain.model.package_unpack.PackageUnpackButtonState.PackageUnpackButtonType.BTN_PACKAGE_UNPACK_DONE
import app.obvorio.featureorder.domain.model.package_unpack.PackageUnpackButtonState.PackageUnpackButtonType.BTN_PACKAGE_UNPACK_FINISH
import app.obvorio.featureorder.domain.model.package_unpack.PackageUnpackButtonState.PackageUnpackButtonType.BTN_PACKAGE_UNPACK_START
import app.obvorio.featureorder.domain.model.package_unpack.PackageUnpackFragmentState
import app.obvorio.featureorder.domain.model.package_unpack.PackageUnpackFragmentState.FragmentName
import app.obvorio.featureorder.domain.model.package_unpack.PackageUnpackFragmentState.FragmentName.ACTIVE_SHIFT_FAILED
import app.obvorio.featureorder.domain.model.package_unpack.PackageUnpackFragmentState.FragmentName.API_LOADING_FAILED
import app.obvorio.featureorder.domain.model.package_unpack.PackageUnpackFragmentState.FragmentName.NETWORK_LOADING_FAILED
import app.obvorio.featureorder.domain.model.package_unpack.PackageUnpackFragmentState.FragmentName.ORDER_INFO
import app.obvorio.featureorder.domain.model.package_unpack.PackageUnpackFragmentState.FragmentName.TASK_INFO
import app.obvorio.featureorder.domain.model.package_unpack.PackageUnpackFragmentState.FragmentName.UNPACK_PACKAGES
import app.obvorio.featureorder.domain.model.package_unpack.PackageUnpackTaskState
import app.obvorio.featureorder.domain.model.picking.PickingDialogState
import app.obvorio.featureorder.domain.model.picking.PickingDialogState.DialogName.DIALOG_ALREADY_STARTED
import app.obvorio.featureorder.domain.model.picking.PickingDialogState.DialogName.DIALOG_CHOOSE_PICKING_ITEM
import app.obvorio.featureorder.domain.model.picking.PickingDialogState.DialogName.DIALOG_PICKING_CANCELLED
import app.obvorio.featureorder.domain.model.picking.PickingDialogState.DialogName.DIALOG_PICKING_FINISHED
import app.obvorio.featureorder.domain.model.picking.PickingDialogState.DialogName.DIALOG_PICKING_SUSPENDED
import app.obvorio.featureorder.domain.model.task.CustomerCallButtonState
import app.obvorio.featureorder.domain.model.task.ItemQuantityIncrease
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskBarcode
import app.obvorio.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_EAPTEKA_PACKAGES
import app.obvorio.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_HUB_BOXES
import app.obvorio.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_IDENTIFY_MARKED
import app.obvorio.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_IDENTIFY_PRODUCTS
import app.obvorio.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_PACKAGES
import app.obvorio.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_UNKNOWN
import app.obvorio.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_WAREHOUSE_BOXES
import app.obvorio.featureorder.domain.model.task.OrderTaskCompact
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus.PENDING
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus.RUNNING
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase
import app.obvorio.featureorder.domain.usecase.picking.PostOrderPackagePickedUseCase
import app.obvorio.featureorder.domain.usecase.task.GetOrderTaskUseCase
import app.obvorio.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase
import app.obvorio.featureorder.domain.usecase.task.StartOrderTaskUseCase
import app.obvorio.featureorder.domain.usecase.unpack.FinishUnpackTaskUseCase
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem.PickingQueueProcessName
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem.PickingQueueProcessSource
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem.PickingQueueProcessSource.BARCODE
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem.PickingQueueProcessType.PACKAGE
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem.PickingTypePayload
import app.obvorio.network.model.Response
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Each use case is injected as a Provider and resolved with get() at the moment it is used, not
 * when the view model is built.
 */
class PackageUnpackTaskViewModel @Inject constructor(
    private val getOrderTaskUseCaseProvider: Provider<GetOrderTaskUseCase>,
    private val startOrderTaskUseCaseProvider: Provider<StartOrderTaskUseCase>,
    val postPackagePickedUseCaseProvider: Provider<PostOrderPackagePickedUseCase>,
    val getOrderTaskBarcodeUseCaseProvider: Provider<GetOrderTaskBarcodeUseCase>,
    private val finishOrderTaskUseCaseProvider: Provider<FinishUnpackTaskUseCase>,
    private val customerCommunicationUseCaseProvider: Provider<RequestCustomerCommunicationUseCase>,
    val analytics: Analytics,
    private var preferences: PreferencesStorage,
    private val phoneSettings: Provider<IUserPhoneSettings>,
    @BuildType private val buildType: String,
    private val account: IAccount,
    var userShift: Provider<IUserShift>
) : BaseViewModel() {

    /**
     * Set only by requestTask; updateData checks that it is initialized, but
     * postFailedLoadingFragment reads it directly, so that call needs requestTask to have run
     * first.
     */
    lateinit var taskId: String
    /**
     * Rebuilt from preferences on every task result in updateOrderTask; it holds the remembered
     * fragment and current order, so any method that reads it needs a task to have loaded first.
     */
    lateinit var taskState: PackageUnpackTaskState

    /**
     * FIFO queue of scanned packages waiting to be sent; startPickedQueueJob always takes index 0,
     * so items are sent in scan order.
     */
    private val processQueueList = mutableListOf<PickingProcessQueueItem>()
    /**
     * Works as the queue's busy flag: an active job means an item is in flight, and a cancelled
     * job means the next item may start; a new Job is created for each item.
     */
    lateinit var pickedQueueJob: Job

    val orderTask = MutableLiveData<OrderTask>()
    val currentOrder = MutableLiveData<OrderDetails>()
    val compactTask = MutableLiveData<OrderTaskCompact>()
    val progressVisibility = MutableLiveData<Boolean>()
    val scannerState = MutableLiveData<Event<SoundType>>()
    val snackbarContent = MutableLiveData<Event<SnackbarState>>()
    /**
     * Inline steps of the task flow; posting here also records the step in taskState.fragmentName.
     */
    val fragmentState = MutableLiveData<PackageUnpackFragmentState>()
    /**
     * Overlay screens (order info, task info, failures) that leave the remembered inline step
     * unchanged.
     */
    val fullscreenState = MutableLiveData<PackageUnpackFragmentState>()
    val dialogState = MutableLiveData<Event<PickingDialogState>>()
    val buttonState = MutableLiveData<PackageUnpackButtonState>()
    /**
     * Carries the customer's phone number when the backend refuses to set up the call, so the UI
     * can place the call itself.
     */
    val customerCallState = MutableLiveData<Event<String>>()
    val customerCallButtonState =
        MutableLiveData(CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED))

    init {
        Log.d("init $this")
    }

    /**
     * Plays the failed-scan sound before the snackbar, so every rejected scan gives both audio and
     * visual feedback.
     */
    fun errorScanEvent(event: SnackbarState.SnackbarEvent) {
        val snackbarState = SnackbarState(snackbarEvent = event)
        postScannerState(SoundType.FAILED_SCAN)
        snackbarContent.postValue(Event(snackbarState))
    }

    /**
     * Map.plus lets the right-hand map win on duplicate keys, so order parameters override task
     * parameters; a value not yet loaded adds nothing.
     */
    fun getAnalyticParams(): Map<String, String> {
        return mapOf<String, String>()
            .plus(orderTask.value?.getAnalyticParams().orEmpty())
            .plus(currentOrder.value?.getAnalyticParams().orEmpty())
    }

    /**
     * An overflow means the scan exceeded the expected quantity, so it gets an extra-unit snackbar
     * naming the item; every other error goes through the shared task error handling. The failure
     * sound plays in both cases.
     */
    fun handleItemPickedError(exception: Exception, itemName: String) {
        postScannerState(SoundType.FAILED_SCAN)
        if (exception is OverflowApiException) {
            progressVisibility.postValue(false)
            val snackbarContent = SnackbarState(
                snackbarEvent = SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT,
                errorMessage = itemName
            )
            this.snackbarContent.postValue(Event(snackbarContent))
        } else {
            handleOrderTaskError(exception)
        }
    }

    fun handleItemPickedSuccess(orderTask: OrderTask) {
        postScannerState(SoundType.SUCCESS_SCAN)
        handleOrderTaskSuccess(orderTask)
    }

    /**
     * Hides the progress indicator before applying the result, because updateOrderTask may post
     * dialogs and fragments of its own.
     */
    fun handleOrderTaskSuccess(result: OrderTask) {
        progressVisibility.postValue(false)
        updateOrderTask(result)
    }

    /**
     * Scans are ignored without sound until both task and order have loaded. A scan is resolved on
     * the server only when the task is RUNNING and the order is IN_PROGRESS; for example, a
     * PENDING task gives the "start the task first" snackbar, and a cancelled order plays the
     * failure sound and shows the cancelled dialog.
     */
    fun onBarcodeReceived(barcode: String) = launchSilent(coroutineContext, job) {
        Log.dr(barcode)
        val orderTask = orderTask.value ?: return@launchSilent
        val orderDetails = currentOrder.value ?: return@launchSilent

        analytics.track(
            "hv_package_unpack_barcode_received",
            orderTask.getAnalyticParams().plus(orderDetails.getAnalyticParams())
                .plus("barcode" to barcode)
        )

        when (orderTask.status) {
            OrderTaskStatus.PENDING -> errorScanEvent(SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION)
            OrderTaskStatus.RUNNING -> {
                when (orderDetails.status) {
                    OrderStatus.IN_PROGRESS -> {
                        val requestValues =
                            GetOrderTaskBarcodeUseCase.RequestValues(orderDetails, barcode)
                        when (val result =
                            getOrderTaskBarcodeUseCaseProvider.get().execute(requestValues)) {
                            is Response.Success ->
                                postPickingTaskBarcode(result.data)

                            is Response.Error ->
                                postScannerState(SoundType.FAILED_SCAN)
                        }
                    }

                    OrderStatus.CANCELLED -> {
                        postScannerState(SoundType.FAILED_SCAN)
                        showPickingTaskCancelledDialog()
                    }

                    else -> postScannerState(SoundType.FAILED_SCAN)
                }
            }

            else -> postScannerState(SoundType.FAILED_SCAN)
        }
    }

    /**
     * Checks are ordered: the shift exception type is tested first, then API codes parsed from the
     * message. The first match wins, so an exception carrying several codes is handled only for
     * the earliest one listed.
     */
    private fun handleOrderTaskError(exception: Exception) {
        progressVisibility.postValue(false)
        when {
            exception is NoActiveShiftApiException ->
                postFragmentState(ACTIVE_SHIFT_FAILED, fullscreen = true)

            // A cancelled task is reloaded so the screen reflects the server, and the dialog tells
            // the user why.
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.TASK_CANCELLED) -> {
                updateData()
                showPickingTaskCancelledDialog()
            }

            ApiException.isValidCode(
                exception.message,
                ApiException.ApiCodeError.RESPONSIBLE_MISMATCH
            ) -> showTaskAlreadyStartedDialog()

            ApiException.isValidCode(
                exception.message,
                ApiException.ApiCodeError.NOT_ALL_ITEMS_PROCESSED
            ) -> {
                // The server refused to finish because packages remain, so the user is sent back
                // to the unpack list and the button is recomputed from the current order.
                postSnackbarState(
                    SnackbarState(
                        snackbarEvent = SnackbarState.SnackbarEvent.PICKING_NOT_ALL_POSITIONS_PROCESSED
                    )
                )
                postFragmentState(UNPACK_PACKAGES)
                updateApplyButtonState()
            }

            else -> {
                // Critical errors reload the task before the snackbar, so the state on screen does
                // not stay stale.
                if (exception is CriticalApiException) updateData()
                postException(exception)
            }
        }
    }

    /**
     * Separates a refresh failure from a first-load failure: with a task already on screen, only a
     * snackbar is shown and the screen is kept; without one, a full-screen failure replaces it.
     */
    private fun handleUpdateDataError(exception: Exception) {
        progressVisibility.postValue(false)
        when {
            exception is NoActiveShiftApiException ->
                postFragmentState(ACTIVE_SHIFT_FAILED, fullscreen = true)

            orderTask.value != null -> postException(exception)
            else -> postFailedLoadingFragment(exception)
        }
    }

    override fun onCleared() {
        Log.d("onCleared $this")
        // The job exists only after the first scan; cancelling it stops any item still being sent.
        if (::pickedQueueJob.isInitialized) pickedQueueJob.cancel()
        super.onCleared()
    }

    /**
     * Disables the call button with a progress state while the request runs. On success, and on
     * generic failure, the button stays disabled until at least ten seconds have passed since the
     * click. For example, a request that takes 3000 ms waits a further 7000 ms; one that takes 12
     * s waits no further.
     */
    fun onCustomerCommunicationClicked(orderDetails: OrderDetails) = launchSilent(coroutineContext, job) {
        orderTask.value ?: return@launchSilent

        val startedAt = System.currentTimeMillis()
        val delayTime = TimeUnit.SECONDS.toMillis(10)

        customerCallButtonState.postValue(
            CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_PROGRESS_DISABLED)
        )
        val requestValues =
            RequestCustomerCommunicationUseCase.RequestValues(orderDetails.orderId)
        val result = customerCommunicationUseCaseProvider.get().execute(requestValues)
        // Milliseconds spent on the request, compared below with the ten-second minimum.
        val models = System.currentTimeMillis() - startedAt
        when (result) {
            is Response.Success -> {
                if (models < delayTime) delay(delayTime - models)
            }

            is Response.Error -> {
                when (result.exception) {
                    is CustomerCommunicationDeniedException -> {
                        // A denied request is not shown as an error; the phone number is posted
                        // instead, with no minimum wait.
                        customerCallState.postValue(Event(orderDetails.customer.phone))
                    }

                    else -> {
                        @Suppress("MoveVariableDeclarationIntoWhen")
                        val errorMessage = result.exception.message
                        when {
                            ApiException.isValidCode(
                                errorMessage,
                                ApiException.ApiCodeError.CALL_ALREADY_INITIATED
                            ) -> {
                                // The message carries the number the call goes to: the replacement
                                // number when the user has enabled it, otherwise the account's
                                // mobile; it is null when no phone settings are available.
                                val snackbarState = SnackbarState(
                                    snackbarEvent = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_ALREADY_INIT,
                                    errorMessage = phoneSettings.get()?.let {
                                        if (it.useReplacementNumber) it.replacementNumber
                                        else account.mobile
                                    }
                                )
                                postSnackbarState(snackbarState)
                            }

                            else -> {
                                val snackbarState = SnackbarState(
                                    snackbarEvent = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_FAILED
                                )
                                if (models < delayTime) delay(delayTime - models)
                                postSnackbarState(snackbarState)
                            }
                        }
                    }
                }
            }

            else -> return@launchSilent
        }
        // Re-enables the button after each handled Success or Error outcome, once its delay has
        // passed.
        customerCallButtonState.postValue(
            CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED)
        )
    }

    /**
     * Checks completion locally first, so no request is sent while packages remain unprocessed;
     * only a complete order shows progress and calls the server.
     */
    fun onFinishUnpackClicked() = launchSilent(coroutineContext, job) {
        val orderTask = orderTask.value ?: return@launchSilent
        val orderDetails = currentOrder.value ?: return@launchSilent
        if (!orderDetails.isPackagePickingCompleted) {
            postSnackbarState(
                SnackbarState(snackbarEvent = SnackbarState.SnackbarEvent.UNPACK_NOT_ALL_POSITIONS_PROCESSED)
            )
            return@launchSilent
        }
        progressVisibility.postValue(true)
        analytics.track(
            "hv_package_unpack_finish",
            orderTask.getAnalyticParams().plus(orderDetails.getAnalyticParams())
        )
        val requestValues = FinishUnpackTaskUseCase.RequestValues(
            taskId = orderTask.taskId,
            orderId = orderDetails.orderId
        )
        when (val result = finishOrderTaskUseCaseProvider.get().execute(requestValues)) {
            is Response.Success -> {
                handleOrderTaskSuccess(result.data)
                // Runs after handleOrderTaskSuccess has rebuilt taskState, so the persisted
                // preferences of the new state are the ones cleared.
                taskState.clearTaskPreferences()
            }

            is Response.Error -> handleOrderTaskError(result.exception)
        }
    }

    /**
     * Moves to the task's next active order, or shows the finished dialog when none is left. The
     * order is also stored in taskState so a rebuild keeps it, and the flow restarts at the
     * initial step. LiveData is set directly here, so this must run on the main thread.
     */
    fun onNextActiveOrderClicked() {
        val orderTask = orderTask.value ?: return
        val activeOrder = orderTask.activeOrder
        if (activeOrder == null) {
            showUnpackTaskFinishedDialog()
        } else {
            this.currentOrder.value = activeOrder
            taskState.currentOrder = activeOrder
            postFragmentState(taskState.initialFragmentName)
            updateApplyButtonState()
        }
    }

    fun onOrderInfoClicked(orderDetails: OrderDetails) {
        orderTask.value ?: return
        // The order id is the only argument the order info screen receives.
        val bundle = Bundle().apply { putString("params_order_id", orderDetails.orderId) }
        postFragmentState(ORDER_INFO, bundle, true)
    }

    fun onOrderTaskInfoClicked() {
        val orderTask = orderTask.value ?: return
        // With a single order the task overview is skipped and that order's details open directly.
        if (orderTask.orders.size == 1) {
            onOrderInfoClicked(orderTask.orders.first())
        } else {
            postFragmentState(TASK_INFO, fullscreen = true)
        }
    }

    fun onPackageBarcodeReceived(packageItem: OrderPackageItem) {
        // Package scans count only on the unpack list; on any other step they are rejected as an
        // unknown position.
        when (taskState.fragmentName) {
            UNPACK_PACKAGES -> updatePickedItemQueue(packageItem, BARCODE)
            else -> errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
        }
    }

    /**
     * On success the returned task, now expected to be RUNNING, rebuilds the whole screen through
     * handleOrderTaskSuccess.
     */
    fun onStartUnpackClicked() = launchSilent(coroutineContext, job) {
        val orderTask = orderTask.value ?: return@launchSilent
        progressVisibility.postValue(true)
        analytics.track("hv_package_unpack_start", orderTask.getAnalyticParams())
        val requestValues =
            StartOrderTaskUseCase.RequestValues(orderTask.taskId, orderTask.type)
        when (val result = startOrderTaskUseCaseProvider.get().execute(requestValues)) {
            is Response.Success -> handleOrderTaskSuccess(result.data)

            is Response.Error -> handleOrderTaskError(result.exception)
        }
    }

    /**
     * Runs on pickedQueueJob, so onCleared can stop it. Without both a task and an order, nothing
     * is sent, but the queue still advances.
     */
    private fun handlePickedPackageJobQueue(item: PickingProcessQueueItem) = launchSilent(
        job = pickedQueueJob
    ) {
        Log.dr("process $item")
        val orderTask = orderTask.value
        val orderDetails = if (orderTask != null) currentOrder.value else null

        if (orderTask != null && orderDetails != null) {
            analytics.track(
                "hv_task_item_process",
                orderTask.getAnalyticParams()
                    .plus(userShift.get().getAnalyticParams())
                    .plus(orderDetails.getAnalyticParams())
                    .plus(item.getAnalyticParams())
            )
            progressVisibility.postValue(true)
            // updatePickedItemQueue always builds a Product payload for PACKAGE items, so the cast
            // holds for items queued through it.
            val payload = item.payload as PickingTypePayload.Product
            val requestValues = PostOrderPackagePickedUseCase.RequestValues(
                type = orderTask.type,
                taskId = orderTask.taskId,
                orderId = orderDetails.orderId,
                itemId = payload.itemId,
                itemQuantityIncrease = ItemQuantityIncrease(1)
            )
            when (val result = postPackagePickedUseCaseProvider.get().execute(requestValues)) {
                is Response.Success -> handleItemPickedSuccess(result.data)

                is Response.Error -> handleItemPickedError(result.exception, payload.name)
            }
        }
        // the queue moves on even when there is no task or order to process the item for
        pickedQueueJob.cancel()
        // The cancel above makes startPickedQueueJob see a cancelled job; since that call does not
        // suspend, it still runs here and either starts the next item on a new Job or finds the
        // queue empty.
        startPickedQueueJob()
    }

    fun postDialogState(state: PickingDialogState) {
        this.dialogState.postValue(Event(state))
    }

    fun postException(e: Exception) {
        snackbarContent.postValue(Event(SnackbarState(errorException = e)))
    }

    /**
     * ApiException details go into the arguments as code and message; other exceptions give only
     * their message, which is null when no exception is passed. Network errors get their own
     * screen, and every other case, including null, gets the API failure screen.
     */
    fun postFailedLoadingFragment(exception: Exception?) {
        val params = Bundle().apply {
            putString("params_task_id", taskId)
            if (exception is ApiException) {
                putString("params_api_code", exception.errorCode.toString())
                putString("params_error_msg", exception.errorMessage)
            } else {
                putString("params_error_msg", exception?.message)
            }
        }
        when (exception) {
            is NetworkException ->
                postFragmentState(NETWORK_LOADING_FAILED, params, fullscreen = true)

            else -> postFragmentState(API_LOADING_FAILED, params, fullscreen = true)
        }
    }

    /**
     * Only inline states are remembered in taskState, so closing an overlay returns to the right
     * step. The isInitialized guard is needed because errors can post states before the first task
     * result has built taskState.
     */
    fun postFragmentState(
        fragmentName: FragmentName,
        arguments: Bundle? = null,
        fullscreen: Boolean = false
    ) {
        Log.dr("$fragmentName fullscreen: $fullscreen arguments: $arguments")
        if (fullscreen) {
            fullscreenState.postValue(PackageUnpackFragmentState(fragmentName, arguments))
        } else {
            if (::taskState.isInitialized)
                taskState.fragmentName = fragmentName
            fragmentState.postValue(PackageUnpackFragmentState(fragmentName, arguments))
        }
    }

    /**
     * Logs analytics first, then sends package barcodes to the packages of the current order whose
     * item ids the server returned. Other known barcode kinds are rejected as unknown positions;
     * any identification not listed is ignored.
     */
    fun postPickingTaskBarcode(taskBarcode: OrderTaskBarcode) {
        Log.dr(taskBarcode.toString())
        val analyticParams =
            orderTask.value?.getAnalyticParams().orEmpty().plus(
                currentOrder.value?.getAnalyticParams().orEmpty()
            ).plus("barcode" to taskBarcode.barcode)

        when (taskBarcode.identification) {
            BARCODE_PACKAGES -> {
                analytics.track("hv_package_unpack_scan_success", analyticParams)
                val orderDetails = currentOrder.value ?: return
                val items = orderDetails.packages.filter { itemState ->
                    taskBarcode.itemIdentifiers.contains(itemState.itemId)
                }.toMutableList()
                // One barcode can match several packages: with more than one match, the user picks
                // from a dialog; with exactly one, it is queued directly; with none, the scan ends
                // with no sound or message.
                if (items.size > 1) {
                    val bundle = Bundle().apply {
                        // The list is copied into an ArrayList because
                        // Bundle.putParcelableArrayList takes only that type.
                        putParcelableArrayList("arg.ARG_ITEMS", ArrayList(items))
                    }
                    val dialogState = PickingDialogState(DIALOG_CHOOSE_PICKING_ITEM, bundle)
                    postDialogState(dialogState)
                } else {
                    onPackageBarcodeReceived(items.firstOrNull() ?: return)
                }
            }

            BARCODE_IDENTIFY_PRODUCTS,
            BARCODE_UNKNOWN,
            BARCODE_WAREHOUSE_BOXES,
            BARCODE_HUB_BOXES,
            BARCODE_EAPTEKA_PACKAGES,
            BARCODE_IDENTIFY_MARKED,
            -> errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)

            else -> Unit
        }
    }

    fun postScannerState(state: SoundType) {
        scannerState.postValue(Event(state))
    }

    fun postSnackbarState(state: SnackbarState) {
        snackbarContent.postValue(Event(state))
    }

    /**
     * Only records the task id (and the compact summary, if one is given, set directly so on the
     * main thread); loading starts with updateData.
     */
    fun requestTask(taskId: String, compact: OrderTaskCompact? = null) {
        this.taskId = taskId
        if (compact != null) compactTask.value = compact
    }

    /**
     * This dialog, like the three below, is shown only once a task has loaded, so early errors
     * never open dialogs.
     */
    fun showPickingTaskCancelledDialog() {
        orderTask.value ?: return
        postDialogState(PickingDialogState(DIALOG_PICKING_CANCELLED))
    }

    fun showTaskAlreadyStartedDialog() {
        orderTask.value ?: return
        postDialogState(PickingDialogState(DIALOG_ALREADY_STARTED))
    }

    fun showTaskSuspendedDialog() {
        orderTask.value ?: return
        postDialogState(PickingDialogState(DIALOG_PICKING_SUSPENDED))
    }

    fun showUnpackTaskFinishedDialog() {
        orderTask.value ?: return
        postDialogState(PickingDialogState(DIALOG_PICKING_FINISHED))
    }

    /**
     * Does nothing while the current job is still active, so items are processed strictly one at a
     * time. For example, scans A and B in quick order: A starts a job; B is queued, and its call
     * returns at once; when A's request ends, the job is cancelled and this call takes B. With an
     * empty queue, the fresh job is cancelled at once so the next scan can start.
     */
    fun startPickedQueueJob() {
        if (!::pickedQueueJob.isInitialized || pickedQueueJob.isCancelled) {
            pickedQueueJob = Job()
            if (processQueueList.isNotEmpty()) {
                val item = processQueueList.removeAt(0)
                when (item.processType) {
                    PACKAGE -> handlePickedPackageJobQueue(item)
                    else -> Unit
                }
            } else {
                pickedQueueJob.cancel()
            }
        }
    }

    /**
     * Chosen from the pair of remembered step and task status. A pending task on the unpack list
     * gets the start button with its first flag true; a running one gets the finish button, whose
     * first flag follows isPackagePickingCompleted; every other pair gets the done button.
     */
    fun updateApplyButtonState() {
        val orderTask = orderTask.value ?: return
        val orderDetails = currentOrder.value ?: return
        when (taskState.fragmentName to orderTask.status) {
            UNPACK_PACKAGES to PENDING ->
                buttonState.postValue(
                    PackageUnpackButtonState(BTN_PACKAGE_UNPACK_START, true, false)
                )

            UNPACK_PACKAGES to RUNNING ->
                buttonState.postValue(
                    PackageUnpackButtonState(
                        BTN_PACKAGE_UNPACK_FINISH,
                        orderDetails.isPackagePickingCompleted,
                        false
                    )
                )

            else ->
                buttonState.postValue(PackageUnpackButtonState(buttonType = BTN_PACKAGE_UNPACK_DONE))
        }
    }

    /**
     * The order comes from the rebuilt taskState, not from the previous LiveData value. A
     * cancelled order opens the cancelled dialog, and a finished one moves straight to the next
     * active order or the finished dialog.
     */
    private fun updateCurrentOrder() {
        orderTask.value ?: return
        val orderDetails = taskState.currentOrder ?: return
        currentOrder.value = orderDetails
        when (orderDetails.status) {
            OrderStatus.CANCELLED -> showPickingTaskCancelledDialog()
            OrderStatus.FINISHED -> onNextActiveOrderClicked()
            else -> Unit
        }
    }

    /**
     * A no-op until requestTask has set the id; the task is always requested as the UNPICKING
     * type.
     */
    fun updateData() = launchSilent(coroutineContext, job) {
        if (!::taskId.isInitialized) return@launchSilent

        progressVisibility.postValue(true)
        val requestValues = GetOrderTaskUseCase.RequestValues(taskId, OrderTaskType.UNPICKING)
        when (val result = getOrderTaskUseCaseProvider.get().execute(requestValues)) {
            is Response.Success -> handleOrderTaskSuccess(result.data)

            is Response.Error -> handleUpdateDataError(result.exception)
        }
    }

    /**
     * A pending task restarts at its initial step, while a running one resumes its remembered
     * step. A finished task changes nothing here, and any other status shows the API failure
     * screen with no message.
     */
    private fun updateFragmentState() {
        when (orderTask.value?.status ?: return) {
            PENDING -> postFragmentState(taskState.initialFragmentName)
            RUNNING -> postFragmentState(taskState.fragmentName)
            OrderTaskStatus.FINISHED -> Unit
            else -> postFailedLoadingFragment(null)
        }
    }

    /**
     * taskState must be rebuilt first, because every later step reads it. The suspended check
     * compares the previous LiveData value with the new task, so it must run before the
     * assignment: for example, RUNNING before and PENDING now shows the suspended dialog.
     */
    private fun updateOrderTask(orderTask: OrderTask) {
        taskState = PackageUnpackTaskState(preferences, orderTask)
        if (this.orderTask.value?.status == RUNNING && orderTask.status == PENDING) {
            showTaskSuspendedDialog()
        }
        if (orderTask.isAlreadyHasResponsible(account)) {
            showTaskAlreadyStartedDialog()
        }
        // Set directly, not posted, so the updates below read the new task at once; this requires
        // the main thread.
        this.orderTask.value = orderTask
        updateCurrentOrder()
        updateFragmentState()
        updateApplyButtonState()
    }

    /**
     * Queues the scan and then tries to start it; if another item is in flight, it waits in the
     * queue until that one finishes.
     */
    fun updatePickedItemQueue(packageItem: OrderPackageItem, source: PickingQueueProcessSource) {
        processQueueList.add(
            PickingProcessQueueItem(
                payload = PickingTypePayload.Product(packageItem.itemId, packageItem.displayId),
                processType = PACKAGE,
                processSource = source,
                processName = PickingQueueProcessName.PACKAGE_UNPICKING
            )
        )
        startPickedQueueJob()
    }
}
