/*
 * Drives a package-picking screen: it loads a picking task, reacts to scanned barcodes, sends each
 * picked package to the server and publishes screen, dialog, snackbar, sound and button states
 * through LiveData. Responses from loading, starting, finishing, cancelling and picking all pass
 * through handleOrderTaskSuccess or handleOrderTaskError. On success, updateOrderTask rebuilds
 * taskState and then refreshes the current order, the shown fragment and the apply button, in that
 * order. Scanned packages are queued in processQueueList and sent one at a time under
 * pickedQueueJob. requestTask must set taskId before updateData can load anything, and taskState
 * exists only after the first successful task response.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.CriticalApiException
import ru.calvotor.darkstore.common.exception.CustomerCommunicationDeniedException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.exception.OverflowApiException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserPhoneSettings
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.AudioAnalyticsMapper
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager.SoundType
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderPackageItem
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.packagepicking.PackagePickingButtonState
import ru.calvotor.darkstore.featureorder.domain.model.packagepicking.PackagePickingFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.packagepicking.PackagePickingTaskState
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingDialogState
import ru.calvotor.darkstore.featureorder.domain.model.task.CancellationDictionary
import ru.calvotor.darkstore.featureorder.domain.model.task.CustomerCallButtonState
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityIncrease
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.model.task.TaskCancellationForm
import ru.calvotor.darkstore.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.FinishPackagePickingTaskUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderPackagePickedUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.CancelOrderTaskUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.GetOrderTaskUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.StartOrderTaskUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem.PickingQueueProcessName
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem.PickingQueueProcessSource
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem.PickingQueueProcessType
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem.PickingTypePayload
import javax.inject.Provider

/**
 * Use cases are taken through Providers, and get() is called at the moment a request is made.
 */
class PackagePickingTaskViewModel(
        private val getOrderTaskUseCaseProvider: Provider<GetOrderTaskUseCase>,
        private val startOrderTaskUseCaseProvider: Provider<StartOrderTaskUseCase>,
        private val postPackagePickedUseCaseProvider: Provider<PostOrderPackagePickedUseCase>,
        private val getOrderTaskBarcodeUseCaseProvider: Provider<GetOrderTaskBarcodeUseCase>,
        private val finishOrderTaskUseCaseProvider: Provider<FinishPackagePickingTaskUseCase>,
        private val cancelOrderTaskUseCaseProvider: Provider<CancelOrderTaskUseCase>,
        private val customerCommunicationUseCaseProvider: Provider<RequestCustomerCommunicationUseCase>,
        private val getCancellationDictionaryUseCaseProvider: Provider<GetOrderCancellationDictionaryUseCase>,
        private val analytics: Analytics,
        private val amMapper: AudioAnalyticsMapper,
        private var preferences: PreferencesStorage,
        private val phoneSettings: Provider<IUserPhoneSettings>,
        private val account: IAccount,
        private val settingsContract: SettingsApiContract,
        private val userShift: Provider<IUserShift>
) : BaseViewModel() {

    // task id to load task order-info
    lateinit var taskId: String

    // main task and current order data
    val orderTask = MutableLiveData<OrderTask>()
    /**
     * Order the picker is working on, chosen from the task by taskState and replaced by
     * onNextActiveOrderClicked when the current one finishes.
     */
    val currentOrder = MutableLiveData<OrderDetails>()

    // compact task data
    val compactTask = MutableLiveData<OrderTaskCompact>()

    // logistical strategy to cancellation dictionary
    val cancellationDictionary = MutableLiveData<HashMap<String, CancellationDictionary>>(hashMapOf())

    // progress visibility state for current view
    val progressVisibility = MutableLiveData<Boolean>()

    // screen handlers and states
    val scannerState = MutableLiveData<Event<SoundType>>()
    /**
     * One-shot events are wrapped in Event, while fragmentState and buttonState hold plain values
     * that describe the current state.
     */
    val snackbarContent = MutableLiveData<Event<SnackbarState>>()
    /**
     * Embedded screens. postFragmentState also records these in taskState; fullscreenState screens
     * are not recorded.
     */
    val fragmentState = MutableLiveData<PackagePickingFragmentState>()
    val fullscreenState = MutableLiveData<PackagePickingFragmentState>()
    val dialogState = MutableLiveData<Event<PickingDialogState>>()
    val buttonState = MutableLiveData<PackagePickingButtonState>()
    val customerCallState = MutableLiveData<Event<String>>()
    /**
     * Starts enabled; onCustomerCommunicationClicked disables it while a call request runs and
     * re-enables it afterwards.
     */
    val customerCallButtonState = MutableLiveData(CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED))

    // take into calculate picker settings and task status
    lateinit var taskState: PackagePickingTaskState

    // queue of picking processes handled one by one by the queue job
    private val processQueueList = mutableListOf<PickingProcessQueueItem>()
    /**
     * Each queue item gets a fresh Job. The job stays active while an item is in flight and is
     * cancelled once no item is being processed, which is the signal startPickedQueueJob checks.
     */
    private lateinit var pickedQueueJob: Job

    init {
        Log.d("init $this")
    }

    companion object {
        /**
         * Minimum time in seconds that the customer-call button stays in its progress state,
         * converted to milliseconds in onCustomerCommunicationClicked.
         */
        const val MINIMAL_EXECUTE_DURATION: Long = 10L
    }

    override fun onCleared() {
        Log.d("onCleared $this")
        // The job is created only when the first package is queued, so it may not exist yet when
        // the model is cleared.
        if (::pickedQueueJob.isInitialized) {
            pickedQueueJob.cancel()
        }
        super.onCleared()
    }

    /**
     * Barcodes scanned before a task and its current order are loaded are dropped without a sound
     * or message.
     */
    private suspend fun handleBarcode(barcode: String) {
        val task = orderTask.value ?: return
        val order = currentOrder.value ?: return
        handleTaskStatus(task, order, barcode)
    }

    private fun handleItemPickedError(e: Exception, msg: String?) {
        postScannerState(SoundType.FAILED_SCAN)

        // An overflow error means the item was scanned more times than needed. The item name
        // passed in msg becomes the snackbar extra, and the progress indicator is hidden here
        // because handleOrderTaskError is skipped.
        if (e is OverflowApiException) {
            progressVisibility.postValue(false)
            snackbarContent.postValue(Event(SnackbarState(
                extra = msg,
                event = SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT)))
        } else {
            handleOrderTaskError(e)
        }
    }

    /**
     * The success sound is posted before the task is merged, so the picker hears feedback even if
     * the refreshed state takes longer to render.
     */
    private fun handleItemPickedSuccess(result: OrderTask) {
        postScannerState(SoundType.SUCCESS_SCAN)
        handleOrderTaskSuccess(result)
    }

    /**
     * The checks run from most specific to generic, and each handled case returns early. Only
     * unmatched errors reach postException at the end. Error codes are matched against the
     * exception message, not the exception type.
     */
    private fun handleOrderTaskError(e: Exception) {
        progressVisibility.postValue(false)

        // check task execute permissions
        if (e is NoActiveShiftApiException) {
            postFragmentState(
                fragmentName = PackagePickingFragmentState.FragmentName.ACTIVE_SHIFT_FAILED,
                fullscreen = true)
            return
        }

        // check task status
        if (ApiException.isValidCode(e.message, ApiException.ApiCodeError.TASK_CANCELLED)) {
            updateData()
            showPickingTaskCancelledDialog()
            return
        }

        // check task responsible
        if (ApiException.isValidCode(e.message, ApiException.ApiCodeError.RESPONSIBLE_MISMATCH)) {
            showTaskAlreadyStartedDialog()
            return
        }

        // check if all items are not processed
        if (ApiException.isValidCode(e.message, ApiException.ApiCodeError.NOT_ALL_ITEMS_PROCESSED)) {
            postSnackbarState(SnackbarState(
                event = SnackbarState.SnackbarEvent.PICKING_NOT_ALL_POSITIONS_PROCESSED))
            postFragmentState(
                fragmentName = PackagePickingFragmentState.FragmentName.PICKING_PACKAGES,
                fullscreen = false)
            updateApplyButtonState()
            return
        }

        // Critical errors both reload the task and show the error snackbar.
        if (e is CriticalApiException) {
            updateData()
        }
        postException(e)
    }

    // Picking Queue handlers

    private fun handlePickedPackageJobQueue(item: PickingProcessQueueItem) = launchSilent(job = pickedQueueJob) {
        Log.dr("process $item")
        val task = orderTask.value
        val order = currentOrder.value
        // If the task or order is missing, the request is skipped but the queue still advances
        // below, so later items are not stuck behind this one.
        if (task != null && order != null) {

            // track analytics
            val params = task.analyticParams
            val shiftParams = userShift.get().analyticParams
            val orderParams = order.analyticParams
            val itemParams = item.analyticParams
            val volumeAnalyticsParams = mapOf("user_sound_settings" to amMapper.volumeAnalytics)
            // Map addition lets later maps win on duplicate keys, so item, order and shift values
            // override task values with the same name.
            val allParams = params + shiftParams + orderParams + itemParams + volumeAnalyticsParams
            analytics.track("hv_task_item_process", allParams)

            // picking request
            progressVisibility.postValue(true)
            // Only PACKAGE items reach this method, and updatePickedItemQueue always wraps them in
            // a Product payload, which makes this cast hold.
            val payload = item.payload as PickingTypePayload.Product

            // Each scan adds exactly one unit; the null argument is passed in place of a
            // barcode-specific value.
            val values = PostOrderPackagePickedUseCase.RequestValues(
                    task.type,
                    task.taskId,
                    order.orderId,
                    payload.itemId,
                    null,
                    ItemQuantityIncrease(1))

            // The response is awaited before moving on, which keeps package posts strictly
            // sequential.
            when (val result = postPackagePickedUseCaseProvider.get().execute(values)) {
                is Response.Success -> handleItemPickedSuccess(result.data)
                is Response.Error -> handleItemPickedError(result.exception, payload.payloadName)
                else -> {}
            }
        }

        // resume queue processing
        pickedQueueJob.cancel()
        // The cancel above marks the current job as cancelled. startPickedQueueJob then passes its
        // guard and either starts the next item or, if the queue is empty, leaves a cancelled job
        // so that the next enqueue starts processing again.
        startPickedQueueJob()
    }

    private suspend fun handleTaskStatus(task: OrderTask, order: OrderDetails, barcode: String) {
        when (task.status) {
            OrderTaskStatus.PENDING -> {
                if (settingsContract.settings.hasNoClicksPicking()) {
                    onStartPickingClicked(barcode)
                } else {
                    errorScanEvent(SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION)
                }
            }
            OrderTaskStatus.RUNNING -> when(order.status) {
                OrderStatus.IN_PROGRESS -> {
                    val values = GetOrderTaskBarcodeUseCase.RequestValues(order, barcode)

                    when (val result = getOrderTaskBarcodeUseCaseProvider.get().execute(values)) {
                        is Response.Success -> postPickingTaskBarcode(result.data)
                        is Response.Error -> postScannerState(SoundType.FAILED_SCAN)
                        else -> {}
                    }
                }
                OrderStatus.CANCELLED -> {
                    postScannerState(SoundType.FAILED_SCAN)
                    showPickingTaskCancelledDialog()
                }
                else -> {
                    postScannerState(SoundType.FAILED_SCAN)
                }
            }
            else -> postScannerState(SoundType.FAILED_SCAN)
        }
    }

    // Loading data handlers

    private fun handleUpdateDataError(e: Exception) {
        progressVisibility.postValue(false)

        // check task execute permissions
        if (e is NoActiveShiftApiException) {
            postFragmentState(
                fragmentName = PackagePickingFragmentState.FragmentName.ACTIVE_SHIFT_FAILED,
                fullscreen = true)
            return
        }

        // check data exists
        if (orderTask.value != null) {
            postException(e)
            return
        }

        // check initial (no data) requests (restart app or start fragment)
        postFailedLoadingFragment(e)
    }

    // Common task handlers and state

    private fun startPickedQueueJob() {
        // check actual and create new queue job
        if (::pickedQueueJob.isInitialized && !pickedQueueJob.isCancelled) {
            // An active job means an item is in flight; the newly added item waits in the list
            // until that item's handler restarts the queue. For example, with two quick scans A
            // and B, A starts at once, B returns here, and B runs only after A's response.
            return
        }

        // creating new job
        pickedQueueJob = Job()

        // processing queue
        if (processQueueList.isNotEmpty()) {
            // Items are taken in scan order. Only PACKAGE items are dispatched to
            // handlePickedPackageJobQueue.
            processQueueList.removeAt(0).let { item ->
                if (item.processType == PickingQueueProcessType.PACKAGE) {
                    handlePickedPackageJobQueue(item)
                }
            }
        } else {
            // With nothing to process, the fresh job is cancelled at once so that the next
            // updatePickedItemQueue call is not blocked by the guard.
            pickedQueueJob.cancel()
        }
    }

    // update main task data

    private fun updateCurrentOrder() {
        // check task exists
        orderTask.value ?: return

        // check order exists
        val order = taskState.getCurrentOrder() ?: return

        // request cancellation dictionary for task-order logistical strategy
        requestCancellationDictionary(order.logisticalStrategy)

        // set order model
        currentOrder.value = order

        // check order status to update orders or picker settings
        when (order.status) {
            // A finished order moves the picker on to the task's next active order, or to the
            // finished dialog if there is none. A cancelled order shows the cancellation dialog;
            // other statuses change nothing here.
            OrderStatus.FINISHED -> {
                // current order is finished, load next active order
                onNextActiveOrderClicked()
            }
            OrderStatus.CANCELLED -> {
                // current order is cancelled, show the cancelled dialog
                showPickingTaskCancelledDialog()
            }
            else -> {
            }
        }
    }

    /**
     * A pending task shows its initial screen, and a running task restores the screen saved in
     * taskState. Cancelled and finished tasks keep whatever is shown, and any other status is
     * treated as a failed load with no error.
     */
    private fun updateFragmentState() {
        val task = orderTask.value ?: return
        when (task.status) {
            OrderTaskStatus.PENDING -> postFragmentState(taskState.initialFragmentName)
            OrderTaskStatus.RUNNING -> postFragmentState(taskState.fragmentName)
            OrderTaskStatus.CANCELLED, OrderTaskStatus.FINISHED -> {
            }
            else -> postFailedLoadingFragment(null)
        }
    }

    /**
     * Must run on a thread that allows LiveData value assignment, because it sets orderTask
     * directly instead of posting.
     */
    private fun updateOrderTask(task: OrderTask) {

        // taskState is rebuilt from the new task and preferences before anything reads it, because
        // updateCurrentOrder, updateFragmentState and updateApplyButtonState all depend on it.
        taskState = PackagePickingTaskState(preferences, task)

        // if new status is PENDING and previous status was RUNNING - it means what task as suspended
        orderTask.value?.let {
            // This check must run before orderTask is overwritten below, since it compares the
            // previous status with the new one. RUNNING changing to PENDING triggers the suspended
            // dialog.
            if (it.status == OrderTaskStatus.RUNNING &&
                task.status == OrderTaskStatus.PENDING) {
                showTaskSuspendedDialog()
            }
        }

        // check responsible
        if (task.isAlreadyHasResponsible(account)) {
            // Posts the already-started dialog directly, because showTaskAlreadyStartedDialog
            // would return early while orderTask is still empty on the first load.
            postDialogState(PickingDialogState(PickingDialogState.DialogName.DIALOG_ALREADY_STARTED))
        }

        // set task
        orderTask.value = task

        // update fields and handlers
        updateCurrentOrder()
        // The fragment is updated after the current order so that the button state computed next
        // sees both the new order and the recorded fragment name.
        updateFragmentState()
        updateApplyButtonState()
    }

    // Picking processes (happy path)

    fun cancelPickingTask(taskCancellationForm: TaskCancellationForm, orderId: String) = launchSilent(coroutineContext, job) {
        // The order is looked up among all of the task's orders by id, so it can be any order in
        // the task, not only currentOrder.
        val task = orderTask.value ?: return@launchSilent
        val order = task.orders.find { it.orderId == orderId } ?: return@launchSilent
        progressVisibility.postValue(true)

        val cancellationUseCase = cancelOrderTaskUseCaseProvider.get()
        val values = CancelOrderTaskUseCase.RequestValues(
                task.type,
                task.taskId,
                order.orderId,
                taskCancellationForm)

        when (val result = cancellationUseCase.execute(values)) {
            is Response.Success -> {
                // Saved cancellation arguments are cleared only after the server accepts the
                // cancellation; on error they are kept.
                taskState.clearCancellationArguments()
                handleOrderTaskSuccess(result.data)
            }
            is Response.Error -> handleOrderTaskError(result.exception)
            else -> {}
        }
    }

    /**
     * Plays the failed-scan sound and shows the given message together.
     */
    fun errorScanEvent(event: SnackbarState.SnackbarEvent) {
        val state = SnackbarState(event = event)
        postScannerState(SoundType.FAILED_SCAN)
        snackbarContent.postValue(Event(state))
    }

    /**
     * Task values are added first, so an order value with the same key replaces the task value.
     * Missing task or order data simply contributes nothing.
     */
    val analyticParams: Map<String, String>  get() {
        val map = hashMapOf<String, String>()
        map += orderTask.value?.analyticParams.orEmpty()
        map += currentOrder.value?.analyticParams.orEmpty()
        return map
    }

    /**
     * Hides the progress indicator and then merges the returned task into the screen state.
     */
    fun handleOrderTaskSuccess(result: OrderTask) {
        progressVisibility.postValue(false)
        updateOrderTask(result)
    }

    /**
     * Entry point for scanned barcodes; the work runs in a coroutine because resolving a barcode
     * may need a request.
     */
    fun onBarcodeReceived(barcode: String) = launchSilent(coroutineContext, job) {
        Log.dr(barcode)
        handleBarcode(barcode)
    }

    /**
     * Requests a callback to the customer of the given order and reports the outcome. A denied
     * request posts the customer's phone, or an empty string, on customerCallState. A call already
     * in progress shows the picker's own number. Any other error shows a failure message after the
     * minimal wait.
     */
    fun onCustomerCommunicationClicked(orderDetails: OrderDetails) = launchSilent(coroutineContext, job) {
        // check task
        orderTask.value ?: return@launchSilent

        // remember request start to keep the progress state for a minimal duration
        val details = orderDetails
        val startWorkflow = System.currentTimeMillis()
        // For example, MINIMAL_EXECUTE_DURATION of 10 gives 10000 ms. If the request returns after
        // 3000 ms, the coroutine waits a further 7000 ms before re-enabling the button.
        val minimalDuration = TimeUnit.SECONDS.toMillis(MINIMAL_EXECUTE_DURATION)

        // change button state
        customerCallButtonState.postValue(CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_PROGRESS_DISABLED))

        // request customer communication
        val customerCommunicationUseCase = customerCommunicationUseCaseProvider.get()
        val values = RequestCustomerCommunicationUseCase.RequestValues(details.orderId)

        when (val result = customerCommunicationUseCase.execute(values)) {
            is Response.Success -> {
                // keep the progress state for at least the minimal duration
                val duration = System.currentTimeMillis() - startWorkflow
                if (duration < minimalDuration) {
                    delay(minimalDuration - duration)
                }
            }
            is Response.Error -> {
                // Denied communication is reported at once without the minimal wait.
                if (result.exception is CustomerCommunicationDeniedException) {
                    customerCallState.postValue(Event(details.customer.phone.orEmpty()))
                } else if (ApiException.isValidCode(result.exception.message, ApiException.ApiCodeError.CALL_ALREADY_INITIATED)) {

                    val snackbarKind = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_ALREADY_INIT
                    val settings = phoneSettings.get()
                    // The snackbar shows the replacement number when the settings ask for it,
                    // otherwise the account's mobile number; if no settings are provided the extra
                    // is null.
                    val phoneNumber = settings?.let {
                        if (it.useReplacementNumber) it.replacementNumber else account.mobile
                    }

                    postSnackbarState(SnackbarState(event = snackbarKind, extra = phoneNumber))
                } else {
                    // keep the progress state for at least the minimal duration
                    val duration = System.currentTimeMillis() - startWorkflow
                    // The same minimal wait as on success, so a quick failure does not re-enable
                    // the button immediately.
                    if (duration < minimalDuration) {
                        delay(minimalDuration - duration)
                    }
                    postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_FAILED))
                }
            }
            else -> {}
        }

        // unlock button state
        customerCallButtonState.postValue(CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED))
    }

    /**
     * Finishing is requested only when the current order reports all packages picked; otherwise
     * only a message is shown and no request is sent.
     */
    fun onFinishPickingClicked() = launchSilent(coroutineContext, job) {
        val task = orderTask.value ?: return@launchSilent
        val order = currentOrder.value ?: return@launchSilent
        when {
            order.isPackagePickingCompleted() -> {
                progressVisibility.postValue(true)
                val finishUseCase = finishOrderTaskUseCaseProvider.get()
                val values = FinishPackagePickingTaskUseCase.RequestValues(task.taskId, order.orderId)

                when (val result = finishUseCase.execute(values)) {
                    is Response.Success -> {
                        handleOrderTaskSuccess(result.data)
                        // Stored preferences for the task are cleared only after a successful
                        // finish, once the new task state has been applied.
                        taskState.clearTaskPreferences()
                    }
                    is Response.Error -> handleOrderTaskError(result.exception)
                    else -> {}
                }
            }
            else -> {
                postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.PICKING_NOT_ALL_POSITIONS_PROCESSED))
            }
        }
    }

    /**
     * Called by updateCurrentOrder when the current order finishes, and it can also be triggered
     * directly. It moves to the task's active order, or shows the finished dialog when none
     * remains.
     */
    fun onNextActiveOrderClicked() {

        // check task
        val task = orderTask.value ?: return

        // pick next and update taskState & start click handler
        val order = task.activeOrder
        when (order) {
            null -> {
                // no next active order
                showPickingTaskFinishedDialog()
            }
            else -> {
                // update with active order
                currentOrder.value = order
                // The order is stored in taskState as well, so that a taskState built later can
                // restore it, and the initial screen for that order is shown.
                taskState.setCurrentOrder(order)
                postFragmentState(taskState.initialFragmentName)
                updateApplyButtonState()
            }
        }
    }

    /**
     * Cancellation reasons are requested even before the task check, so they are usually cached by
     * the time the cancel screen opens.
     */
    fun onOrderCancelClicked(orderDetails: OrderDetails) {
        // load cancellation reasons
        requestCancellationDictionary(orderDetails.logisticalStrategy)

        // check running task status
        val task = orderTask.value ?: return
        // Cancelling needs a running task. A pending task gets a hint to start picking first, and
        // a running task opens the fullscreen cancel screen only for orders still in progress.
        when (task.status) {
            OrderTaskStatus.PENDING ->
                postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.NEED_START_PICKING_CANCEL))
            OrderTaskStatus.RUNNING -> {
                if (orderDetails.status == OrderStatus.IN_PROGRESS) {
                    // take into open cancel-order screen, this order cancellation needed
                    val args = taskState.getCancellationArguments(orderDetails)
                    postFragmentState(
                            PackagePickingFragmentState.FragmentName.ORDER_CANCEL,
                            args,
                            true)
                }
            }

            else -> {
            }
        }
    }

    /**
     * Opens the fullscreen order-info screen for the given order id, but only once a task has been
     * loaded.
     */
    fun onOrderInfoClicked(orderDetails: OrderDetails) {
        // check task exists
        orderTask.value ?: return

        // show info-screen only when task-details loaded
        val args = Bundle().apply { putString("params_order_id", orderDetails.orderId) }
        postFragmentState(
                PackagePickingFragmentState.FragmentName.ORDER_INFO,
                args,
                true)

    }

    /**
     * With exactly one order the task info is that order's info; zero or several orders open the
     * task info screen.
     */
    fun onOrderTaskInfoClicked() {
        // check task exists
        val task = orderTask.value ?: return

        // single order shows its own info, several orders show task info
        when {
            task.orders.size == 1 -> onOrderInfoClicked(task.orders.first())
            else -> postFragmentState(
                    PackagePickingFragmentState.FragmentName.TASK_INFO,
                    fullscreen = true)
        }
    }

    /**
     * Reads taskState, so it must not be called before a task has loaded. Package scans are
     * accepted only on the packages screen; on any other screen they fail with a message.
     */
    fun onPackageBarcodeReceived(packageItem: OrderPackageItem) {
        // handle barcode for fragment state and put to queue
        when (taskState.fragmentName) {
            PackagePickingFragmentState.FragmentName.PICKING_PACKAGES -> updatePickedItemQueue(packageItem, PickingQueueProcessSource.BARCODE)
        // unknown barcode to this state
            else -> errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_PACKAGE_PICKING_UNKNOWN)
        }
    }

    /**
     * The optional barcode is the scan that triggered the start when picking is configured to
     * start without clicks; it is replayed after a successful start.
     */
    fun onStartPickingClicked(barcode: String? = null) = launchSilent(coroutineContext, job) {
        val task = orderTask.value ?: return@launchSilent
        progressVisibility.postValue(true)

        val startUseCase = startOrderTaskUseCaseProvider.get()
        val values = StartOrderTaskUseCase.RequestValues(task.taskId, task.type)

        when (val result = startUseCase.execute(values)) {
            is Response.Success -> {

                // save merged response-task
                handleOrderTaskSuccess(result.data)

                // execute barcode if received before task start
                barcode?.let {
                    // Runs through the full barcode path again, which now sees the task as RUNNING
                    // and resolves the barcode normally.
                    onBarcodeReceived(it)
                }
            }
            is Response.Error -> handleOrderTaskError(result.exception)
            else -> {}
        }
    }

    // Fragment view model states

    fun postDialogState(state: PickingDialogState) {
        // Each dialog is wrapped in an Event.
        dialogState.postValue(Event(state))
    }

    /**
     * Shows the error itself as a snackbar.
     */
    fun postException(e: Exception) {
        snackbarContent.postValue(Event(SnackbarState(exception = e)))
    }

    /**
     * Always shown fullscreen, with the task id and whatever error details are available, so the
     * failure screen can describe the problem.
     */
    fun postFailedLoadingFragment(exception: Exception?) {
        val args = Bundle().apply { putString("params_task_id", taskId) }

        // pass error code and message to the screen
        when (exception) {
            is ApiException -> {
                // API errors pass their code and server message.
                args.putString("params_api_code", exception.errorCode.toString())
                args.putString("params_error_msg", exception.errorMessage)
            }
            else -> {
                // For other errors or a null exception only the message is passed, which may
                // itself be null.
                args.putString("params_error_msg", exception?.message)
            }
        }

        // Network failures get their own screen; every other case, including null, uses the API
        // failure screen.
        if (exception is NetworkException) {
            postFragmentState(
                    PackagePickingFragmentState.FragmentName.NETWORK_LOADING_FAILED,
                    args,
                    true)
        } else {
            postFragmentState(
                    PackagePickingFragmentState.FragmentName.API_LOADING_FAILED,
                    args,
                    true)
        }
    }

    /**
     * Fullscreen screens are posted only. Embedded screens are also remembered in taskState, which
     * onPackageBarcodeReceived and updateApplyButtonState read later, and which
     * updateFragmentState restores for a running task.
     */
    fun postFragmentState(fragmentName: PackagePickingFragmentState.FragmentName, arguments: Bundle? = null, fullscreen: Boolean = false) {
        Log.dr("$fragmentName fullscreen: $fullscreen arguments: $arguments")
        when {
            fullscreen -> fullscreenState.postValue(PackagePickingFragmentState(fragmentName, arguments))
            else -> {
                // set state to task order for next case!
                if (::taskState.isInitialized) {
                    // taskState may not exist yet when this is called before the first task
                    // response.
                    taskState.setFragmentName(fragmentName)
                }
                fragmentState.postValue(PackagePickingFragmentState(fragmentName, arguments))
            }
        }
    }

    /**
     * Acts only on package barcodes. The listed unrelated kinds give a failed-scan message, and
     * any other identification is ignored.
     */
    fun postPickingTaskBarcode(taskBarcode: OrderTaskBarcode) {
        Log.dr(taskBarcode.toString())

        when (taskBarcode.identification) {

            OrderTaskBarcode.Identification.BARCODE_PACKAGES -> {

                // packages matching the barcode item identifiers
                val pickingItems = currentOrder.value?.packages?.filter {
                    // Keeps the current order's packages whose item id was matched by the barcode.
                    // No current order or no packages gives an empty list.
                    taskBarcode.itemIdentifiers.contains(it.itemId)
                }?.toList() ?: listOf()

                // put state for dialog or buttons
                when {
                    // several matching items - let the user choose one
                    pickingItems.size > 1 -> postDialogState(PickingDialogState(
                            PickingDialogState.DialogName.DIALOG_CHOOSE_PICKING_ITEM,
                            Bundle().apply { putParcelableArrayList("arg.ARG_ITEMS", ArrayList(pickingItems)) }))
                    else -> pickingItems.firstOrNull()?.let {
                        // Exactly one match is queued for picking. Zero matches do nothing, with
                        // no sound and no message, while two or more matches open the choice
                        // dialog instead.
                        onPackageBarcodeReceived(it)
                    }
                }
            }
            // Box and product barcodes are valid elsewhere in the app but mean nothing while
            // picking packages.
            OrderTaskBarcode.Identification.BARCODE_UNKNOWN,
            OrderTaskBarcode.Identification.BARCODE_WAREHOUSE_BOXES,
            OrderTaskBarcode.Identification.BARCODE_HUB_BOXES,
            OrderTaskBarcode.Identification.BARCODE_IDENTIFY_PRODUCTS,
            OrderTaskBarcode.Identification.BARCODE_IDENTIFY_MARKED -> {
                // Unknown barcode
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_PACKAGE_PICKING_UNKNOWN)
            }
            else -> {}
        }
    }

    /**
     * Wraps the sound in an Event so that each scan result plays once.
     */
    fun postScannerState(state: SoundType) {
        scannerState.postValue(Event(state))
    }

    fun postSnackbarState(state: SnackbarState) {
        snackbarContent.postValue(Event(state))
    }

    /**
     * Reasons are cached per logistical strategy, keyed by its string form. A request is made only
     * when that key is missing or has no reasons, and failures leave the cache unchanged so the
     * next call tries again.
     */
    fun requestCancellationDictionary(logisticalStrategy: LogisticalStrategy) = launchSilent(coroutineContext, job) {
        if (cancellationDictionary.value?.get(logisticalStrategy.toString())?.reasons.isNullOrEmpty()) {
            val values = GetOrderCancellationDictionaryUseCase.RequestValues(OrderTaskType.PICKING, logisticalStrategy)

            when (val result = getCancellationDictionaryUseCaseProvider.get().execute(values)) {
                is Response.Success -> {
                    // The existing map is updated in place and posted again, so entries for other
                    // strategies are kept.
                    val dictionary = cancellationDictionary.value ?: hashMapOf()
                    dictionary[logisticalStrategy.toString()] = result.data
                    cancellationDictionary.postValue(dictionary)
                }
                is Response.Error -> {
                    // Silent error handler
                }
                else -> {}
            }
        }
    }

    /**
     * Only stores the id and the optional compact data; loading happens in updateData. A null
     * compactTask keeps the previous value.
     */
    fun requestTask(taskId: String, compactTask: OrderTaskCompact? = null) {
        this.taskId = taskId
        compactTask?.let {
            this.compactTask.value = compactTask
        }
    }

    /**
     * The dialogs below are shown only after a task has loaded, so early errors or scans do not
     * open them.
     */
    fun showPickingTaskCancelledDialog() {
        orderTask.value ?: return
        postDialogState(PickingDialogState(PickingDialogState.DialogName.DIALOG_PICKING_CANCELLED))
    }

    fun showPickingTaskFinishedDialog() {
        orderTask.value ?: return
        postDialogState(PickingDialogState(PickingDialogState.DialogName.DIALOG_PICKING_FINISHED))
    }

    fun showTaskAlreadyStartedDialog() {
        orderTask.value ?: return
        postDialogState(PickingDialogState(PickingDialogState.DialogName.DIALOG_ALREADY_STARTED))
    }

    fun showTaskSuspendedDialog() {
        orderTask.value ?: return
        postDialogState(PickingDialogState(PickingDialogState.DialogName.DIALOG_PICKING_SUSPENDED))
    }

    /**
     * Chooses the bottom button from the recorded screen and task status. On the packages screen,
     * a pending task gets an enabled start button. A running task gets a finish button that is
     * enabled only when all packages of the current order are picked. Every other combination
     * shows the done button.
     */
    fun updateApplyButtonState() {
        val task = orderTask.value ?: return
        val order = currentOrder.value ?: return
        when {
            // Infix to binds tighter than ==, so this compares two pairs.
            taskState.fragmentName to task.status ==
                    PackagePickingFragmentState.FragmentName.PICKING_PACKAGES to OrderTaskStatus.PENDING -> {
                buttonState.postValue(PackagePickingButtonState(
                        PackagePickingButtonState.PackagePickingButtonType.BTN_PACKAGE_PICKING_START,
                        true,
                        false))
            }
            taskState.fragmentName to task.status ==
                    PackagePickingFragmentState.FragmentName.PICKING_PACKAGES to OrderTaskStatus.RUNNING -> {
                buttonState.postValue(PackagePickingButtonState(
                        PackagePickingButtonState.PackagePickingButtonType.BTN_PACKAGE_PICKING_FINISH,
                        order.isPackagePickingCompleted(),
                        false))
            }
            else -> {
                buttonState.postValue(PackagePickingButtonState(
                        PackagePickingButtonState.PackagePickingButtonType.BTN_PACKAGE_PICKING_DONE))
            }
        }
    }

    /**
     * Reloads the full picking task from the server. Success goes through the normal task merge,
     * and errors go to the load-specific handler.
     */
    fun updateData() = launchSilent(coroutineContext, job) {
        // Nothing can be loaded until requestTask has set the id.
        if (!::taskId.isInitialized) {
            return@launchSilent
        }
        progressVisibility.postValue(true)

        val values = GetOrderTaskUseCase.RequestValues(taskId, OrderTaskType.PICKING)

        when (val result = getOrderTaskUseCaseProvider.get().execute(values)) {
            is Response.Success -> handleOrderTaskSuccess(result.data)
            is Response.Error -> handleUpdateDataError(result.exception)
            else -> {}
        }
    }

    fun updatePickedItemQueue(packageItem: OrderPackageItem, source: PickingQueueProcessSource) {
        // A missing package barcode is stored as an empty string. The item is appended to the end
        // of the queue so that scans are sent in order.
        processQueueList.add(
                PickingProcessQueueItem(
                        PickingTypePayload.Product(packageItem.itemId, packageItem.barcode
                                ?: ""),
                        PickingQueueProcessType.PACKAGE,
                        source,
                        PickingQueueProcessName.PACKAGE_PICKING)
        )

        // Starts processing if no item is in flight; otherwise the new item waits for the current
        // one to finish.
        startPickedQueueJob()
    }
}
