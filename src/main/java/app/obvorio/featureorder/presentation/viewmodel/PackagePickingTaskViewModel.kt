/*
 * Drives the package picking screen for one order task: requestTask stores the task id, updateData
 * loads the task, and every successful server response goes through handleOrderTaskSuccess, which
 * rebuilds taskState and republishes the task, current order, fragment and button states. Scanned
 * barcodes are resolved against the current order, and each matched package is appended to
 * processQueueList, which is drained one item at a time under pickedQueueJob, so package-picked
 * requests go out in scan order. Start, finish, cancel and pick requests send their errors to
 * handleOrderTaskError, which chooses a dialog, fragment or snackbar by exception type or API
 * code. The UI observes only the LiveData fields; sounds, dialogs and snackbars are posted wrapped
 * in Event.
 */
package app.obvorio.featureorder.presentation.viewmodel

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.exception.ApiException
import app.obvorio.common.exception.ApiException.ApiCodeError
import app.obvorio.common.exception.ApiException.Companion.isValidCode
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
import app.obvorio.featureorder.domain.model.order.LogisticalStrategy
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderPackageItem
import app.obvorio.featureorder.domain.model.order.OrderStatus
import app.obvorio.featureorder.domain.model.package_picking.PackagePickingButtonState
import app.obvorio.featureorder.domain.model.package_picking.PackagePickingButtonState.PackagePickingButtonType.BTN_PACKAGE_PICKING_DONE
import app.obvorio.featureorder.domain.model.package_picking.PackagePickingButtonState.PackagePickingButtonType.BTN_PACKAGE_PICKING_FINISH
import app.obvorio.featureorder.domain.model.package_picking.PackagePickingButtonState.PackagePickingButtonType.BTN_PACKAGE_PICKING_START
import app.obvorio.featureorder.domain.model.package_picking.PackagePickingFragmentState
import app.obvorio.featureorder.domain.model.package_picking.PackagePickingFragmentState.FragmentName
import app.obvorio.featureorder.domain.model.package_picking.PackagePickingFragmentState.FragmentName.PICKING_PACKAGES
import app.obvorio.featureorder.domain.model.package_picking.PackagePickingTaskState
import app.obvorio.featureorder.domain.model.picking.PickingDialogState
import app.obvorio.featureorder.domain.model.picking.PickingDialogState.DialogName.DIALOG_ALREADY_STARTED
import app.obvorio.featureorder.domain.model.picking.PickingDialogState.DialogName.DIALOG_CHOOSE_PICKING_ITEM
import app.obvorio.featureorder.domain.model.picking.PickingDialogState.DialogName.DIALOG_PICKING_CANCELLED
import app.obvorio.featureorder.domain.model.picking.PickingDialogState.DialogName.DIALOG_PICKING_FINISHED
import app.obvorio.featureorder.domain.model.picking.PickingDialogState.DialogName.DIALOG_PICKING_SUSPENDED
import app.obvorio.featureorder.domain.model.task.CancellationDictionary
import app.obvorio.featureorder.domain.model.task.CustomerCallButtonState
import app.obvorio.featureorder.domain.model.task.CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED
import app.obvorio.featureorder.domain.model.task.CustomerCallButtonState.CustomerCallButtonType.BUTTON_PROGRESS_DISABLED
import app.obvorio.featureorder.domain.model.task.ItemQuantityIncrease
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskBarcode
import app.obvorio.featureorder.domain.model.task.OrderTaskBarcode.Identification
import app.obvorio.featureorder.domain.model.task.OrderTaskCompact
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.domain.model.task.SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT
import app.obvorio.featureorder.domain.model.task.SnackbarState.SnackbarEvent.BARCODE_PACKAGE_PICKING_UNKNOWN
import app.obvorio.featureorder.domain.model.task.SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_ALREADY_INIT
import app.obvorio.featureorder.domain.model.task.SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_FAILED
import app.obvorio.featureorder.domain.model.task.SnackbarState.SnackbarEvent.NEED_START_PICKING_CANCEL
import app.obvorio.featureorder.domain.model.task.SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION
import app.obvorio.featureorder.domain.model.task.SnackbarState.SnackbarEvent.PICKING_NOT_ALL_POSITIONS_PROCESSED
import app.obvorio.featureorder.domain.model.task.TaskCancellationForm
import app.obvorio.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase
import app.obvorio.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase
import app.obvorio.featureorder.domain.usecase.picking.FinishPackagePickingTaskUseCase
import app.obvorio.featureorder.domain.usecase.picking.PostOrderPackagePickedUseCase
import app.obvorio.featureorder.domain.usecase.task.CancelOrderTaskUseCase
import app.obvorio.featureorder.domain.usecase.task.GetOrderTaskUseCase
import app.obvorio.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase
import app.obvorio.featureorder.domain.usecase.task.StartOrderTaskUseCase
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
 * Each use case is taken from its Provider with get() at the moment it is needed rather than held
 * as a field. buildType and compactTask's source are not read by the methods here; account is used
 * for the responsible check and the fallback call-back number.
 */
class PackagePickingTaskViewModel @Inject constructor(
    private val getOrderTaskUseCaseProvider: Provider<GetOrderTaskUseCase>,
    private val startOrderTaskUseCaseProvider: Provider<StartOrderTaskUseCase>,
    internal val postPackagePickedUseCaseProvider: Provider<PostOrderPackagePickedUseCase>,
    internal val getOrderTaskBarcodeUseCaseProvider: Provider<GetOrderTaskBarcodeUseCase>,
    private val finishOrderTaskUseCaseProvider: Provider<FinishPackagePickingTaskUseCase>,
    private val cancelOrderTaskUseCaseProvider: Provider<CancelOrderTaskUseCase>,
    private val customerCommunicationUseCaseProvider: Provider<RequestCustomerCommunicationUseCase>,
    private val getCancellationDictionaryUseCaseProvider: Provider<GetOrderCancellationDictionaryUseCase>,
    internal val analytics: Analytics,
    private var preferences: PreferencesStorage,
    private val phoneSettings: Provider<IUserPhoneSettings>,
    @param:BuildType private val buildType: String,
    private val account: IAccount,
    internal var userShift: Provider<IUserShift>,
) : BaseViewModel() {

    /**
     * Set only by requestTask. updateData returns early while it is uninitialized, so requestTask
     * must run before any load.
     */
    lateinit var taskId: String
    /**
     * Rebuilt from preferences and the latest task on every updateOrderTask. Its fragmentName
     * records the current non-fullscreen screen, which updateApplyButtonState and
     * onPackageBarcodeReceived read.
     */
    lateinit var taskState: PackagePickingTaskState
    /**
     * Acts as a busy flag for the pick queue: while it is active, startPickedQueueJob does
     * nothing. A cancelled or uninitialized job means the queue is idle and the next item may
     * start.
     */
    internal lateinit var pickedQueueJob: Job

    /**
     * Written only in updateOrderTask, right after taskState is assigned, so a non-null value here
     * means taskState is initialized. Most actions return early while it is null.
     */
    val orderTask = MutableLiveData<OrderTask>()
    /**
     * The order currently being picked; it is taken from taskState.currentOrder on each task
     * update, and onNextActiveOrderClicked switches it to the task's next active order.
     */
    val currentOrder = MutableLiveData<OrderDetails>()

    // compact task holder
    val compactTask = MutableLiveData<OrderTaskCompact>()

    // cancellation dictionary for cancellation order case
    // logistical strategy: dictionary
    val cancellationDictionary = MutableLiveData<HashMap<String, CancellationDictionary>>(hashMapOf())

    // progress visibility holder
    val progressVisibility = MutableLiveData<Boolean>()

    // picking action sound manager type
    val scannerState = MutableLiveData<Event<SoundType>>()

    // snackbar state holder
    val snackbarContent = MutableLiveData<Event<SnackbarState>>()

    // picking fragment state holder
    val fragmentState = MutableLiveData<PackagePickingFragmentState>()

    // fullscreen state holder
    val fullscreenState = MutableLiveData<PackagePickingFragmentState>()

    // picking dialog state holder
    val dialogState = MutableLiveData<Event<PickingDialogState>>()

    // picking button state holder
    val buttonState = MutableLiveData<PackagePickingButtonState>()

    /**
     * Carries the customer's phone number when the server refuses to place a call-back with
     * CustomerCommunicationDeniedException.
     */
    val customerCallState = MutableLiveData<Event<String?>>()

    /**
     * Starts enabled. onCustomerCommunicationClicked disables it for the length of a request and
     * re-enables it once every branch has finished.
     */
    val customerCallButtonState = MutableLiveData(CustomerCallButtonState(BUTTON_ENABLED))

    // picked item process queue
    private val processQueueList = arrayListOf<PickingProcessQueueItem>()

    /**
     * Logs the instance identity, which onCleared logs again, so a ViewModel's lifetime can be
     * matched in the log.
     */
    init {
        Log.d("init $this")
    }

    /**
     * Plays the failed-scan sound first in every case. An overflow means the package already has
     * its full quantity, so the snackbar names the item instead of taking the generic error path.
     */
    internal fun handleItemPickedError(exception: Exception, itemName: String?) {
        postScannerState(SoundType.FAILED_SCAN)
        // Progress is hidden here directly because this branch skips handleOrderTaskError, which
        // would otherwise hide it.
        if (exception is OverflowApiException) {
            progressVisibility.postValue(false)
            val state = SnackbarState(
                event = BARCODE_EXTRA_UNIT,
                data = itemName
            )
            snackbarContent.postValue(Event(state))
        } else {
            handleOrderTaskError(exception)
        }
    }

    /**
     * The success sound plays before the returned task replaces the current one through
     * handleOrderTaskSuccess.
     */
    internal fun handleItemPickedSuccess(task: OrderTask) {
        postScannerState(SoundType.SUCCESS_SCAN)
        handleOrderTaskSuccess(task)
    }

    /**
     * The checks run in a fixed order and each returns on a match, so an exception that fits
     * several cases gets only the first handling. Only a critical exception and unmatched errors
     * reach the generic snackbar at the end.
     */
    private fun handleOrderTaskError(exception: Exception) {
        progressVisibility.postValue(false)

        // A missing shift blocks the whole task, so a fullscreen state is used and
        // taskState.fragmentName is left unchanged.
        if (exception is NoActiveShiftApiException) {
            postFragmentState(
                FragmentName.ACTIVE_SHIFT_FAILED,
                fullscreen = true
            )
            return
        }

        // The task was cancelled on the server: a reload is started so the local task reflects
        // that, and the cancelled dialog is posted.
        if (isValidCode(exception.message, ApiCodeError.TASK_CANCELLED)) {
            updateData()
            showPickingTaskCancelledDialog()
            return
        }

        // Another user is responsible for the task, so the already-started dialog is shown and no
        // reload is made.
        if (isValidCode(exception.message, ApiCodeError.RESPONSIBLE_MISMATCH)) {
            showTaskAlreadyStartedDialog()
            return
        }

        // The server rejected finishing because some packages are still open; the user is sent
        // back to the package list and the finish button is recomputed against the current order.
        if (isValidCode(exception.message, ApiCodeError.NOT_ALL_ITEMS_PROCESSED)) {
            postSnackbarState(SnackbarState(event = PICKING_NOT_ALL_POSITIONS_PROCESSED))
            postFragmentState(FragmentName.PICKING_PACKAGES)
            updateApplyButtonState()
            return
        }

        // A critical error also reloads the task, then falls through so its snackbar is still
        // shown.
        if (exception is CriticalApiException) {
            updateData()
        }

        postException(exception)
    }

    /**
     * Runs one queue item under pickedQueueJob. Each item asks the server to add quantity 1 to one
     * package, so two scans of the same package become two queued items and two requests.
     */
    private fun handlePickedPackageJobQueue(item: PickingProcessQueueItem) = launchSilent(
        job = pickedQueueJob
    ) {
        Log.dr("process $item")
        // If the task or order is missing, the request is skipped but the code at the end still
        // runs, so the queue keeps moving to the next item.
        orderTask.value?.let { task ->
            currentOrder.value?.let { order ->
                val analyticParams = task.analyticParams + userShift.get().analyticParams + order.analyticParams + item.analyticParams
                analytics.track("hv_task_item_process", analyticParams)
                progressVisibility.postValue(true)

                // The cast holds for items built by updatePickedItemQueue, which always wraps a
                // PickingTypePayload.Product for PACKAGE items.
                val payload = item.payload as PickingProcessQueueItem.PickingTypePayload.Product
                val requestValues = PostOrderPackagePickedUseCase.RequestValues(
                    taskType = task.type,
                    taskId = task.taskId,
                    orderId = order.orderId,
                    packageId = payload.itemId,
                    quantity = ItemQuantityIncrease(1)
                )

                val useCase = postPackagePickedUseCaseProvider.get()
                when (val response = useCase.execute(requestValues)) {
                    is Response.Success -> {
                        handleItemPickedSuccess(response.data)
                    }

                    is Response.Error -> {
                        handleItemPickedError(response.exception, payload.name)
                    }
                }
            }
        }

        // after picking process queue start next job
        pickedQueueJob.cancel()
        // Cancelling first marks the current job as finished, so startPickedQueueJob passes its
        // idle check, creates a new job and takes the next item, or cancels the new job when the
        // list is empty.
        startPickedQueueJob()
    }

    /**
     * Used only for reload failures. It keeps an already loaded task on screen and shows a full
     * failure screen only when nothing has loaded yet.
     */
    private fun handleUpdateDataError(exception: Exception) {
        progressVisibility.postValue(false)

        if (exception is NoActiveShiftApiException) {
            postFragmentState(
                FragmentName.ACTIVE_SHIFT_FAILED,
                fullscreen = true
            )
            return
        }

        // Data is already displayed, so a snackbar is enough and the user stays on the current
        // screen.
        if (orderTask.value != null) {
            postException(exception)
            return
        }
        postFailedLoadingFragment(exception)
    }

    /**
     * Only stores the id and an optional compact preview; no request is made until updateData is
     * called.
     */
    fun requestTask(taskId: String, compact: OrderTaskCompact? = null) {
        this.taskId = taskId
        compact?.let { compactTask.value = it }
    }

    /**
     * Starts at most one queue item at a time. Example: scans A and B arrive while A's request is
     * running; B only joins the list, and when A's coroutine cancels its job and calls back in, B
     * is removed and processed.
     */
    internal fun startPickedQueueJob() {
        if (!::pickedQueueJob.isInitialized || pickedQueueJob.isCancelled) {
            this@PackagePickingTaskViewModel.pickedQueueJob = Job()
            // The head is removed before processing, which keeps first-in, first-out order and
            // stops an item from being sent twice.
            if (processQueueList.isNotEmpty()) {
                val item = processQueueList.removeAt(0)
                when (item.processType) {
                    PickingQueueProcessType.PACKAGE -> handlePickedPackageJobQueue(item)
                    else -> return
                }
            } else {
                // With nothing to do, the new job is cancelled at once so the next
                // updatePickedItemQueue call can start work.
                pickedQueueJob.cancel()
            }
        }
    }

    /**
     * Takes the current order from the rebuilt taskState, fetches its cancellation reasons,
     * publishes it and reacts to a terminal status. A finished order moves on to the next active
     * order, and a cancelled one shows the cancelled dialog.
     */
    private fun updateCurrentOrder() {
        if (orderTask.value != null) {
            val newCurrentOrder = taskState.currentOrder
            if (newCurrentOrder != null) {
                // request cancellation dictionary
                requestCancellationDictionary(newCurrentOrder.logisticalStrategy)
                currentOrder.value = newCurrentOrder

                when (newCurrentOrder.status) {
                    OrderStatus.FINISHED -> {
                        onNextActiveOrderClicked()
                    }
                    OrderStatus.CANCELLED -> {
                        showPickingTaskCancelledDialog()
                    }
                    else -> {
                        return
                    }
                }
            }
        }
    }

    /**
     * Chooses the screen from the task status: pending tasks show the state's initial screen,
     * running tasks resume the screen last stored in taskState, and finished tasks keep whatever
     * is shown. Any other status posts the API failure screen with no error details.
     */
    private fun updateFragmentState() {
        orderTask.value?.let {
            when (it.status) {
                OrderTaskStatus.PENDING -> {
                    postFragmentState(taskState.initialFragmentName)
                }
                OrderTaskStatus.RUNNING -> {
                    postFragmentState(taskState.fragmentName)
                }
                OrderTaskStatus.FINISHED -> {
                    return
                }
                else -> {
                    postFailedLoadingFragment(null)
                }
            }
        }
    }

    /**
     * Called for every task returned by the server. The suspended check compares the previous
     * status with the new one, so it must run before orderTask is overwritten; the order and
     * fragment updates after it read the new task value.
     */
    private fun updateOrderTask(task: OrderTask) {
        taskState = PackagePickingTaskState(preferences, task)
        orderTask.value?.let {
            // A task that went from RUNNING back to PENDING was suspended, so the user is told.
            if (it.status == OrderTaskStatus.RUNNING && task.status == OrderTaskStatus.PENDING) {
                showTaskSuspendedDialog()
            }
        }
        // The responsible check is evaluated against the signed-in account.
        if (task.isAlreadyHasResponsible(account)) {
            showTaskAlreadyStartedDialog()
        }
        orderTask.value = task
        updateCurrentOrder()
        updateFragmentState()
        updateApplyButtonState()
    }

    /**
     * Cancels one order inside the task. If orderId does not match any order of the loaded task,
     * nothing is sent and the progress indicator is never shown.
     */
    fun cancelPickingTask(taskCancellationForm: TaskCancellationForm, orderId: String) = launchSilent(
        context = coroutineContext,
        job = job
    ) {
        orderTask.value?.let { task ->
            val order = task.orders.firstOrNull { it.orderId == orderId } ?: return@launchSilent
            progressVisibility.postValue(true)
            val analyticParams = task.analyticParams + order.analyticParams
            analytics.track("hv_package_picking_cancel", analyticParams)
            val requestValues = CancelOrderTaskUseCase.RequestValues(
                taskType = task.type,
                taskId = task.taskId,
                orderId = order.orderId,
                cancellationForm = taskCancellationForm
            )
            val useCase = cancelOrderTaskUseCaseProvider.get()
            when (val response = useCase.execute(requestValues)) {
                is Response.Success -> {
                    // clear cancellation arguments
                    taskState.clearCancellationArguments()
                    handleOrderTaskSuccess(response.data)
                }
                is Response.Error -> {
                    handleOrderTaskError(response.exception)
                }
            }
        }
    }

    /**
     * Plays the failed-scan sound and shows the given event; it is used for every scan that cannot
     * be used on the current screen or status.
     */
    fun errorScanEvent(event: SnackbarState.SnackbarEvent) {
        val state = SnackbarState(event = event)
        postScannerState(SoundType.FAILED_SCAN)
        snackbarContent.postValue(Event(state))
    }

    /**
     * Merges task parameters first and order parameters second; on a shared key the order's value
     * is kept. Either part is empty when its value is not loaded.
     */
    fun getAnalyticParams(): Map<String, String> {
        return buildMap {
            putAll(orderTask.value?.analyticParams ?: emptyMap())
            putAll(currentOrder.value?.analyticParams ?: emptyMap())
        }
    }

    /**
     * Common sink for every successful task response: hides progress, then rebuilds state and UI
     * through updateOrderTask.
     */
    fun handleOrderTaskSuccess(task: OrderTask) {
        progressVisibility.postValue(false)
        updateOrderTask(task)
    }

    /**
     * Entry point for raw scanner input. The barcode is looked up on the server only while the
     * task is RUNNING and the current order is IN_PROGRESS; every other combination ends in a
     * failed sound, a dialog or a snackbar.
     */
    fun onBarcodeReceived(barcode: String) = launchSilent(
        context = coroutineContext,
        job = job
    ) {
        Log.dr(barcode)

        // check for current task
        val task = orderTask.value ?: return@launchSilent
        // Without a loaded task and order the scan is dropped silently, without a sound or
        // analytics.
        val order = currentOrder.value ?: return@launchSilent

        val analyticParams = task.analyticParams + order.analyticParams + ("barcode" to barcode)
        analytics.track("hv_package_picking_barcode_received", analyticParams)

        when (task.status) {
            OrderTaskStatus.RUNNING -> {
                when (order.status) {
                    OrderStatus.IN_PROGRESS -> {
                        val useCase = getOrderTaskBarcodeUseCaseProvider.get()
                        val requestValues = GetOrderTaskBarcodeUseCase.RequestValues(
                            currentOrder = order,
                            barcode = barcode
                        )

                        when (val response = useCase.execute(requestValues)) {
                            is Response.Success -> {
                                postPickingTaskBarcode(response.data)
                            }
                            is Response.Error -> {
                                // post scanner state
                                postScannerState(SoundType.FAILED_SCAN)
                            }
                        }
                    }
                    // A scan on a cancelled order also posts the cancelled dialog, which may be
                    // the first sign of the cancellation the user sees.
                    OrderStatus.CANCELLED -> {
                        postScannerState(SoundType.FAILED_SCAN)
                        showPickingTaskCancelledDialog()
                    }
                    else -> {
                        postScannerState(SoundType.FAILED_SCAN)
                    }
                }
            }
            // errorScanEvent plays the failed sound as well, so the user hears and reads that
            // picking must be started first.
            OrderTaskStatus.PENDING -> {
                // notify need start picking process event
                errorScanEvent(NEED_START_TASK_EXECUTION)
            }
            else -> {
                postScannerState(SoundType.FAILED_SCAN)
            }
        }
    }

    /**
     * The queue job is created separately from job, so it is cancelled here explicitly; the
     * isInitialized check covers a ViewModel whose queue was never used.
     */
    override fun onCleared() {
        Log.d("onCleared $this")
        if (::pickedQueueJob.isInitialized) {
            pickedQueueJob.cancel()
        }
        super.onCleared()
    }

    /**
     * Requests a call-back for the given order and keeps the button disabled for at least 10
     * seconds on success and on generic failure. Example: the request returns after 3,000 ms, so
     * the code waits 7,000 ms more before enabling the button again.
     */
    fun onCustomerCommunicationClicked(orderDetails: OrderDetails) = launchSilent(
        context = coroutineContext,
        job = job
    ) {
        // Nothing is done until a task is loaded, though the order comes from the argument rather
        // than currentOrder.
        orderTask.value ?: return@launchSilent
        val order = orderDetails
        val startTimestamp = System.currentTimeMillis()
        val timeBetweenRequests = TimeUnit.SECONDS.toMillis(10)

        // disable button while calling
        customerCallButtonState.postValue(
            CustomerCallButtonState(BUTTON_PROGRESS_DISABLED)
        )
        val requestValues = RequestCustomerCommunicationUseCase.RequestValues(
            orderId = order.orderId
        )
        val useCase = customerCommunicationUseCaseProvider.get()
        when (val response = useCase.execute(requestValues)) {
            is Response.Success -> {
                val endTimestamp = System.currentTimeMillis() - startTimestamp
                if (endTimestamp < timeBetweenRequests) {
                    delay(timeBetweenRequests - endTimestamp)
                }
            }
            is Response.Error -> when {
                response.exception is CustomerCommunicationDeniedException -> {
                    // No delay on this branch: the customer's phone is posted at once and the
                    // button is re-enabled right away.
                    customerCallState.postValue(Event(order.customer.phone))
                }
                isValidCode(response.exception.message, ApiCodeError.CALL_ALREADY_INITIATED) -> {
                    val event = CUSTOMER_BACK_CALL_ALREADY_INIT
                    // The snackbar shows the replacement number when the phone settings say to use
                    // it and the account mobile otherwise; when the provider returns null the data
                    // is null.
                    val data = phoneSettings.get()?.let {
                        if (it.useReplacementNumber) it.replacementNumber else account.mobile
                    }
                    postSnackbarState(SnackbarState(event = event, data = data))
                }
                else -> {
                    val endTimestamp = System.currentTimeMillis() - startTimestamp
                    if (endTimestamp < timeBetweenRequests) {
                        delay(timeBetweenRequests - endTimestamp)
                    }
                    postSnackbarState(SnackbarState(event = CUSTOMER_BACK_CALL_FAILED))
                }
            }
        }
        customerCallButtonState.postValue(
            CustomerCallButtonState(BUTTON_ENABLED)
        )
    }

    /**
     * The completion check runs locally first, so an incomplete order produces the snackbar
     * without a request or analytics event.
     */
    fun onFinishPickingClicked() = launchSilent(
        context = coroutineContext,
        job = job
    ) {
        val task = orderTask.value ?: return@launchSilent
        val order = currentOrder.value ?: return@launchSilent
        if (!order.isPackagePickingCompleted) {
            // notify not all positions are processed
            postSnackbarState(SnackbarState(event = PICKING_NOT_ALL_POSITIONS_PROCESSED))
            return@launchSilent
        }
        progressVisibility.postValue(true)
        val analyticParams = task.analyticParams + order.analyticParams
        analytics.track("hv_package_picking_finish", analyticParams)
        val requestValues = FinishPackagePickingTaskUseCase.RequestValues(
            taskId = task.taskId,
            orderId = order.orderId
        )
        val useCase = finishOrderTaskUseCaseProvider.get()
        when (val response = useCase.execute(requestValues)) {
            is Response.Success -> {
                handleOrderTaskSuccess(response.data)
                // Runs after handleOrderTaskSuccess, so it acts on the taskState that was just
                // rebuilt from the finished task.
                taskState.clearTaskPreferences()
            }
            is Response.Error -> {
                handleOrderTaskError(response.exception)
            }
        }
    }

    /**
     * Called by the user and automatically from updateCurrentOrder when the current order has
     * finished. It moves to the task's active order and returns to the initial screen, or posts
     * the finished dialog when no active order is left.
     */
    fun onNextActiveOrderClicked() {
        orderTask.value?.let {
            val nextOrder = it.activeOrder
            if (nextOrder != null) {
                currentOrder.value = nextOrder
                // taskState is updated too, so the next rebuild and screen choice follow the new
                // order rather than the old one.
                taskState.currentOrder = nextOrder
                postFragmentState(taskState.initialFragmentName)
                updateApplyButtonState()
            } else {
                showPickingTaskFinishedDialog()
            }
        }
    }

    /**
     * The dictionary is requested before any status check, so the cancellation reasons start
     * loading even when the form cannot open yet. The form opens only for an IN_PROGRESS order of
     * a RUNNING task.
     */
    fun onOrderCancelClicked(orderDetails: OrderDetails) {
        // request dictionary for current logistical strategy
        requestCancellationDictionary(orderDetails.logisticalStrategy)

        orderTask.value?.let {
            when (it.status) {
                OrderTaskStatus.PENDING -> {
                    val event = NEED_START_PICKING_CANCEL
                    postSnackbarState(SnackbarState(event = event))
                }
                OrderTaskStatus.RUNNING -> {
                    when (orderDetails.status) {
                        OrderStatus.IN_PROGRESS -> {
                            val arguments = taskState.getCancellationArguments(orderDetails)
                            postFragmentState(FragmentName.ORDER_CANCEL, arguments, true)
                        }
                        else -> {
                            return
                        }
                    }
                }
                else -> {
                    return
                }
            }
        }
    }

    /**
     * Opens order details fullscreen, which leaves taskState.fragmentName unchanged. The order id
     * is passed under params_order_id.
     */
    fun onOrderInfoClicked(orderDetails: OrderDetails) {
        orderTask.value?.let {
            val arguments = Bundle().apply {
                putString("params_order_id", orderDetails.orderId)
            }
            postFragmentState(FragmentName.ORDER_INFO, arguments, true)
        }
    }

    /**
     * With exactly one order the order details open directly; with zero or several orders the task
     * overview opens instead.
     */
    fun onOrderTaskInfoClicked() {
        orderTask.value?.let {
            when {
                it.orders.size == 1 -> {
                    val order = it.orders.first()
                    onOrderInfoClicked(order)
                }
                else -> {
                    postFragmentState(FragmentName.TASK_INFO, fullscreen = true)
                }
            }
        }
    }

    /**
     * Packages are queued only while the package list is on screen; the stored fragmentName
     * decides this, not the barcode.
     */
    fun onPackageBarcodeReceived(packageItem: OrderPackageItem) {
        when (taskState.fragmentName) {
            FragmentName.PICKING_PACKAGES -> {
                updatePickedItemQueue(
                    packageItem,
                    source = PickingQueueProcessSource.BARCODE
                )
            }
            else -> {
                // notify barcode scanned not in picking fragment
                errorScanEvent(BARCODE_PACKAGE_PICKING_UNKNOWN)
            }
        }
    }

    /**
     * Starts the whole task on the server; success and failure follow the same paths as the other
     * task actions.
     */
    fun onStartPickingClicked() = launchSilent(
        context = coroutineContext,
        job = job
    ) {
        val task = orderTask.value ?: return@launchSilent
        progressVisibility.postValue(true)
        val analyticParams = task.analyticParams
        analytics.track("hv_package_picking_start", analyticParams)
        val requestValues = StartOrderTaskUseCase.RequestValues(
            taskId = task.taskId,
            taskType = task.type
        )
        val useCase = startOrderTaskUseCaseProvider.get()
        when (val response = useCase.execute(requestValues)) {
            is Response.Success -> {
                handleOrderTaskSuccess(response.data)
            }
            is Response.Error -> {
                handleOrderTaskError(response.exception)
            }
        }
    }

    /**
     * All dialog requests go through here, so each is delivered as a new Event.
     */
    fun postDialogState(state: PickingDialogState) {
        dialogState.postValue(Event(state))
    }

    /**
     * The snackbar state carries the exception itself rather than an event type.
     */
    fun postException(exception: Exception) {
        val state = SnackbarState(exception = exception)
        snackbarContent.postValue(Event(state))
    }

    /**
     * Builds failure screen arguments from the stored task id. An ApiException passes its code and
     * its own error message; other exceptions pass only their message, which is null when
     * exception is null.
     */
    fun postFailedLoadingFragment(exception: Exception?) {
        val arguments = Bundle().apply {
            putString("params_task_id", taskId)
            if (exception is ApiException) {
                putString("params_api_code", exception.errorCode.toString())
                putString("params_error_msg", exception.errorMessage)
            } else {
                putString("params_error_msg", exception?.message)
            }
        }
        // Network errors get their own screen, while every other case, including a null exception,
        // shows the API failure screen.
        if (exception is NetworkException) {
            postFragmentState(FragmentName.NETWORK_LOADING_FAILED, arguments, true)
        } else {
            postFragmentState(FragmentName.API_LOADING_FAILED, arguments, true)
        }
    }

    /**
     * Fullscreen states go to fullscreenState and leave the stored screen alone, so closing an
     * overlay keeps the package list context. Only non-fullscreen names are recorded in taskState,
     * and only once it exists.
     */
    fun postFragmentState(
        fragmentName: FragmentName,
        arguments: Bundle? = null,
        fullscreen: Boolean = false
    ) {
        Log.dr("$fragmentName fullscreen: $fullscreen arguments: $arguments")
        if (fullscreen) {
            fullscreenState.postValue(PackagePickingFragmentState(fragmentName, arguments))
        } else {
            if (::taskState.isInitialized) taskState.fragmentName = fragmentName
            fragmentState.postValue(PackagePickingFragmentState(fragmentName, arguments))
        }
    }

    /**
     * Handles a barcode the server has identified. Only package barcodes are used on this screen;
     * every other recognised kind gives the unknown-barcode error.
     */
    fun postPickingTaskBarcode(taskBarcode: OrderTaskBarcode) {
        Log.dr(taskBarcode.toString())

        val analyticParams = buildMap {
            putAll(orderTask.value?.analyticParams ?: emptyMap())
            putAll(currentOrder.value?.analyticParams ?: emptyMap())
            put("barcode", taskBarcode.barcode)
        }

        when (taskBarcode.identification) {
            Identification.BARCODE_PACKAGES -> {
                analytics.track("hv_package_picking_scan_success", analyticParams)
                val order = currentOrder.value ?: return
                // Matches the current order's packages by item id. Example: identifiers [p1, p2]
                // against packages p1, p2 and p3 gives two matches, so the choose dialog lists p1
                // and p2.
                val packageItems = ArrayList(order.packages.filter {
                    it.itemId in taskBarcode.itemIdentifiers
                })
                if (packageItems.size > 1) {
                    val name = DIALOG_CHOOSE_PICKING_ITEM
                    val data = Bundle().apply {
                        putParcelableArrayList("arg.ARG_ITEMS", packageItems)
                    }
                    postDialogState(PickingDialogState(name, data))
                } else {
                    // With no match the scan ends here silently, without a sound or snackbar.
                    val packageItem = packageItems.firstOrNull() ?: return
                    onPackageBarcodeReceived(packageItem)
                }
            }
            Identification.BARCODE_IDENTIFY_PRODUCTS -> errorScanEvent(BARCODE_PACKAGE_PICKING_UNKNOWN)
            Identification.BARCODE_IDENTIFY_MARKED -> errorScanEvent(BARCODE_PACKAGE_PICKING_UNKNOWN)
            Identification.BARCODE_WAREHOUSE_BOXES -> errorScanEvent(BARCODE_PACKAGE_PICKING_UNKNOWN)
            Identification.BARCODE_HUB_BOXES -> errorScanEvent(BARCODE_PACKAGE_PICKING_UNKNOWN)
            Identification.BARCODE_EAPTEKA_PACKAGES -> errorScanEvent(BARCODE_PACKAGE_PICKING_UNKNOWN)
            Identification.BARCODE_UNKNOWN -> errorScanEvent(BARCODE_PACKAGE_PICKING_UNKNOWN)
            else -> return
        }
    }

    fun postScannerState(state: SoundType) {
        scannerState.postValue(Event(state))
    }

    fun postSnackbarState(state: SnackbarState) {
        snackbarContent.postValue(Event(state))
    }

    /**
     * Caches reasons per logistical strategy, keyed by its toString(). The fetch is skipped only
     * when the cached entry has a non-empty reason list, so a missing or empty entry is fetched
     * again. Errors are ignored and the cache stays as it was.
     */
    fun requestCancellationDictionary(logisticalStrategy: LogisticalStrategy) = launchSilent(
        context = coroutineContext,
        job = job
    ) {
        // check for existing dictionary
        if (!cancellationDictionary.value?.get(logisticalStrategy.toString())?.reasons.isNullOrEmpty()) {
            return@launchSilent
        }
        val requestValues = GetOrderCancellationDictionaryUseCase.RequestValues(
            taskType = OrderTaskType.PICKING,
            logisticalStrategy = logisticalStrategy
        )
        val useCase = getCancellationDictionaryUseCaseProvider.get()
        when (val response = useCase.execute(requestValues)) {
            is Response.Success -> {
                // The existing map is changed in place and then posted again, so observers receive
                // the same map instance with the new entry.
                val dictionary = cancellationDictionary.value ?: hashMapOf()
                dictionary.put(logisticalStrategy.toString(), response.data)
                cancellationDictionary.postValue(dictionary)
            }
            is Response.Error -> return@launchSilent
        }
    }

    /**
     * This and the three dialog helpers below post only while a task is loaded.
     */
    fun showPickingTaskCancelledDialog() {
        orderTask.value?.let {
            postDialogState(PickingDialogState(DIALOG_PICKING_CANCELLED))
        }
    }

    fun showPickingTaskFinishedDialog() {
        orderTask.value?.let {
            postDialogState(PickingDialogState(DIALOG_PICKING_FINISHED))
        }
    }

    fun showTaskAlreadyStartedDialog() {
        orderTask.value?.let {
            postDialogState(PickingDialogState(DIALOG_ALREADY_STARTED))
        }
    }

    fun showTaskSuspendedDialog() {
        orderTask.value?.let {
            postDialogState(PickingDialogState(DIALOG_PICKING_SUSPENDED))
        }
    }

    /**
     * Chooses the main button from the stored screen and the task status. On the package list a
     * pending task gets an enabled start button, and a running task gets a finish button that is
     * enabled only when all packages are picked; any other pair gets the done button with default
     * settings.
     */
    fun updateApplyButtonState() {
        orderTask.value?.let { orderTask ->
            currentOrder.value?.let { currentOrder ->
                when (taskState.fragmentName to orderTask.status) {
                    PICKING_PACKAGES to OrderTaskStatus.PENDING -> {
                        buttonState.postValue(PackagePickingButtonState(
                            type = BTN_PACKAGE_PICKING_START,
                            isEnabled = true,
                            isFloatingActionButton = false
                        ))
                    }
                    PICKING_PACKAGES to OrderTaskStatus.RUNNING -> {
                        buttonState.postValue(PackagePickingButtonState(
                            type = BTN_PACKAGE_PICKING_FINISH,
                            isEnabled = currentOrder.isPackagePickingCompleted,
                            isFloatingActionButton = false
                        ))
                    }
                    else -> {
                        buttonState.postValue(PackagePickingButtonState(
                            type = BTN_PACKAGE_PICKING_DONE
                        ))
                    }
                }
            }
        }
    }

    /**
     * Reloads the task by its stored id as a picking task; success replaces the whole displayed
     * state, and failure goes through handleUpdateDataError.
     */
    fun updateData() = launchSilent(
        context = coroutineContext,
        job = job
    ) {
        if (!::taskId.isInitialized) {
            return@launchSilent
        }
        progressVisibility.postValue(true)

        val requestValues = GetOrderTaskUseCase.RequestValues(
            taskId = taskId,
            type = OrderTaskType.PICKING
        )

        val useCase = getOrderTaskUseCaseProvider.get()
        when (val response = useCase.execute(requestValues)) {
            is Response.Success -> {
                handleOrderTaskSuccess(response.data)
            }
            is Response.Error -> {
                handleUpdateDataError(response.exception)
            }
        }
    }

    /**
     * Wraps a package in a PACKAGE queue item whose name is the package's displayId, the text
     * later shown in the extra-unit snackbar. Adding it starts the queue if it is idle.
     */
    fun updatePickedItemQueue(
        packageItem: OrderPackageItem,
        source: PickingQueueProcessSource
    ) {
        val item = PickingProcessQueueItem(
            payload = PickingTypePayload.Product(
                itemId = packageItem.itemId,
                name = packageItem.displayId
            ),
            processType = PickingQueueProcessType.PACKAGE,
            processSource = source,
            processName = PickingQueueProcessName.PACKAGE_PICKING,
        )
        processQueueList.add(item)
        startPickedQueueJob()
    }
}
