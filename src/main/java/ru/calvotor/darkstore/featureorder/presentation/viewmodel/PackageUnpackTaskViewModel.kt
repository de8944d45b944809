/*
 * Runs the screen for an unpacking task. It loads the task by id, follows the task's current
 * order, turns scanned barcodes into package choices, and sends each chosen package to the server
 * through a queue that handles one item at a time. Every successful server answer is an OrderTask
 * that goes through handleOrderTaskSuccess, which rebuilds taskState and then re-derives the
 * current order, the visible fragment and the button from it. The view observes the LiveData
 * fields, and sounds, snackbars and dialogs are posted wrapped in Event. requestTask must run
 * before updateData does anything. A package must be recorded by onPackageBarcodeReceived before
 * processPackageBarcodeReceived is called for it.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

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
import ru.calvotor.darkstore.common.utils.AudioAnalyticsMapper
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderPackageItem
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.packageunpack.PackageUnpackButtonState
import ru.calvotor.darkstore.featureorder.domain.model.packageunpack.PackageUnpackFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.packageunpack.PackageUnpackTaskState
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingDialogState
import ru.calvotor.darkstore.featureorder.domain.model.task.CustomerCallButtonState
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.model.unpack.UnpackParcel
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityIncrease
import ru.calvotor.darkstore.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderPackagePickedUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.GetOrderTaskUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.StartOrderTaskUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.unpack.FinishUnpackTaskUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.unpack.PostOrderUnpickingPackageAcceptUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem

import javax.inject.Provider

/**
 * Use cases, the user shift and the phone settings arrive as Provider, and each call site calls
 * get() at the moment it needs them rather than holding an instance.
 */
class PackageUnpackTaskViewModel(
    private val getOrderTaskUseCaseProvider: Provider<GetOrderTaskUseCase>,
    private val startOrderTaskUseCaseProvider: Provider<StartOrderTaskUseCase>,
    private val postPackagePickedUseCaseProvider: Provider<PostOrderPackagePickedUseCase>,
    private val getOrderTaskBarcodeUseCaseProvider: Provider<GetOrderTaskBarcodeUseCase>,
    private val postOrderUnpickingPackageAcceptUseCaseProvider: Provider<PostOrderUnpickingPackageAcceptUseCase>,
    private val finishOrderTaskUseCaseProvider: Provider<FinishUnpackTaskUseCase>,
    private val customerCommunicationUseCaseProvider: Provider<RequestCustomerCommunicationUseCase>,
    private val analytics: Analytics,
    private val amMapper: AudioAnalyticsMapper,
    private var preferences: PreferencesStorage,
    private val phoneSettings: Provider<IUserPhoneSettings>,
    private val account: IAccount,
    private var userShift: Provider<IUserShift>,
) : BaseViewModel() {

    /**
     * Set only by requestTask. updateData returns without effect until it is set, and
     * postFailedLoadingFragment reads it directly.
     */
    lateinit var taskId: String
    /**
     * Rebuilt from preferences and the task on every updateOrderTask. orderTask is assigned only
     * after it, so a non-null orderTask value means this is initialized, which
     * updateApplyButtonState and updateFragmentState rely on.
     */
    lateinit var taskState: PackageUnpackTaskState

    val orderTask = MutableLiveData<OrderTask?>()
    val currentOrder = MutableLiveData<OrderDetails?>()
    val compactTask = MutableLiveData<OrderTaskCompact?>()
    val progressVisibility = MutableLiveData<Boolean>()
    val scannerState = MutableLiveData<Event<SoundManager.SoundType>>()
    val snackbarContent = MutableLiveData<Event<SnackbarState>>()
    /**
     * fragmentState carries inline screens whose names are remembered in taskState.
     * fullscreenState carries overlays such as order info, the cell chooser or error pages, and
     * postFragmentState does not record those.
     */
    val fragmentState = MutableLiveData<PackageUnpackFragmentState>()
    val fullscreenState = MutableLiveData<PackageUnpackFragmentState>()
    val dialogState = MutableLiveData<Event<PickingDialogState>>()
    val buttonState = MutableLiveData<PackageUnpackButtonState>()
    val customerCallState = MutableLiveData<Event<String>>()
    /**
     * Starts enabled. onCustomerCommunicationClicked switches it to a disabled progress state
     * while its request runs.
     */
    val customerCallButtonState = MutableLiveData(CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED))

    /**
     * Packages whose cell chooser has been opened, in order of opening. Only the last entry is
     * read, by processPackageBarcodeReceived, and nothing here removes entries.
     */
    private val currentUnpackPackageItem = mutableListOf<OrderPackageItem>()

    /**
     * Marks whether a queue item is in flight. Uninitialized or cancelled means idle; any other
     * state makes startPickedQueueJob return without taking the next item.
     */
    private lateinit var pickedQueueJob: Job
    /**
     * Pending package submissions in arrival order: appended at the end and taken from index 0.
     */
    private val processQueueList = mutableListOf<PickingProcessQueueItem>()

    init {
        Log.d("init $this")
    }

    /**
     * An overflow from a package submission gets an extra-unit snackbar naming the package and
     * skips the general handler. handleOrderTaskError's own overflow branch is therefore reached
     * only from the start and finish flows. The failure sound plays in both cases.
     */
    private fun handleItemPickedError(exception: Exception, packageName: String?) {
        postScannerState(SoundManager.SoundType.FAILED_SCAN)
        if (exception is OverflowApiException) {
            progressVisibility.postValue(false)
            val errorMessage = SnackbarState(event = SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT, extra = packageName)
            snackbarContent.postValue(Event(errorMessage))
        } else {
            handleOrderTaskError(exception)
        }
    }

    /**
     * Plays the success sound, then applies the returned task like any other server result.
     */
    private fun handleItemPickedSuccess(orderTask: OrderTask) {
        postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
        handleOrderTaskSuccess(orderTask)
    }

    /**
     * Branches are tested top to bottom and only the first match runs, so a
     * NoActiveShiftApiException shows the shift screen even if its message also carries a code
     * below. The codes are matched on the exception message, so those checks apply to any
     * exception type.
     */
    private fun handleOrderTaskError(exception: Exception) {
        progressVisibility.postValue(false)
        when {
            exception is NoActiveShiftApiException -> {
                postFragmentState(PackageUnpackFragmentState.FragmentName.ACTIVE_SHIFT_FAILED, fullscreen = true)
            }

            // The task is reloaded before the cancelled dialog is posted. The dialog itself
            // appears only while a task is loaded.
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.TASK_CANCELLED) -> {
                updateData()
                showPickingTaskCancelledDialog()
            }

            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.RESPONSIBLE_MISMATCH) -> {
                showTaskAlreadyStartedDialog()
            }

            // Unlike the overflow handled in handleItemPickedError, this one shows no package name
            // and triggers a reload.
            exception is OverflowApiException
                && ApiException.isValidCode(exception.message, ApiException.ApiCodeError.ITEM_INCREMENT_OVERFLOW) -> {
                postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT_UNDEFINED))
                updateData()
            }

            // Sends the user back to the inline package list and recomputes the button, whose
            // finish variant depends on isPackagePickingCompleted.
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.NOT_ALL_ITEMS_PROCESSED) -> {
                postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.PICKING_NOT_ALL_POSITIONS_PROCESSED))
                postFragmentState(PackageUnpackFragmentState.FragmentName.UNPACK_PACKAGES)
                updateApplyButtonState()
            }

            else -> {
                // Critical errors also reload the task before the generic snackbar; other errors
                // only get the snackbar.
                if (exception is CriticalApiException) {
                    updateData()
                }
                postException(exception)
            }
        }
    }

    /**
     * Runs one PACKAGE queue item in a coroutine launched with pickedQueueJob. It tracks
     * analytics, posts the package with a quantity increase of 1, and on success plays the success
     * sound, applies the returned task and then reloads it with updateData.
     */
    private fun handlePickedPackageJobQueue(item: PickingProcessQueueItem) = launchSilent(job = pickedQueueJob) {
        Log.dr("process $item")
        val task = orderTask.value
        val order = currentOrder.value
        // If the task or order is not loaded, the item is dropped without a request, but the queue
        // still advances below.
        if (task != null && order != null) {
            analytics.track(
                name = "hv_task_item_process",
                params = task.analyticParams + userShift.get().analyticParams + order.analyticParams + item.analyticParams +
                        mapOf("user_sound_settings" to amMapper.volumeAnalytics)
            )
            progressVisibility.postValue(true)
            // startPickedQueueJob routes only PACKAGE items here, and updatePickedItemQueue always
            // builds those with a Package payload.
            val payload = item.payload as PickingProcessQueueItem.PickingTypePayload.Package
            postPackagePickedUseCaseProvider.get()
                .execute(PostOrderPackagePickedUseCase.RequestValues(
                    task.type, task.taskId, order.orderId, payload.itemId, payload.cellNumber, ItemQuantityIncrease(1))
                ).apply {
                    when (this) {
                        is Response.Success -> {
                            handleItemPickedSuccess(data)
                            updateData()
                        }
                        is Response.Error -> {
                            handleItemPickedError(exception = exception, packageName = payload.payloadName)
                        }
                        else -> { }
                    }
                }
        }
        // Cancelling marks the queue idle so that startPickedQueueJob can create a fresh job and
        // take the next item. Without this step the queue would stall after its first item.
        pickedQueueJob.cancel()
        startPickedQueueJob()
    }

    /**
     * Same flow as handlePickedPackageJobQueue, for PACKAGE_PICKUP items. It calls the accept use
     * case with the order id, item id, scanned barcode and the package's own cell, and on success
     * it does not follow up with updateData.
     */
    private fun handlePickedPickupPackageJobQueue(item: PickingProcessQueueItem) = launchSilent(job = pickedQueueJob) {
        Log.dr("process $item")
        val task = orderTask.value
        val order = currentOrder.value
        if (task != null && order != null) {
            analytics.track(
                name = "hv_task_item_process",
                params = task.analyticParams + userShift.get().analyticParams + order.analyticParams + item.analyticParams +
                        mapOf("user_sound_settings" to amMapper.volumeAnalytics)
            )
            progressVisibility.postValue(true)
            // Only PACKAGE_PICKUP items reach this handler, and updatePickedPickupItemQueue builds
            // them with a PickupPackage payload.
            val payload = item.payload as PickingProcessQueueItem.PickingTypePayload.PickupPackage
            postOrderUnpickingPackageAcceptUseCaseProvider.get()
                .execute(PostOrderUnpickingPackageAcceptUseCase.RequestValues(
                    order.orderId, payload.itemId, payload.barcode, payload.cellNumber)
                ).apply {
                    when (this) {
                        is Response.Success -> {
                            handleItemPickedSuccess(data)
                        }
                        is Response.Error -> {
                            // Here the overflow snackbar is given the scanned barcode as its
                            // extra.
                            handleItemPickedError(exception = exception, packageName = payload.barcode)
                        }
                        else -> { }
                    }
                }
        }
        // Advances the queue the same way as the PACKAGE handler.
        pickedQueueJob.cancel()
        startPickedQueueJob()
    }

    /**
     * A package found by barcode lookup opens the cell chooser with isSkipBarcode false; outside
     * callers of onPackageBarcodeReceived pass their own flag.
     */
    private fun handleReceivedPackageItem(packageItem: OrderPackageItem) {
        onPackageBarcodeReceived(packageItem, false)
    }

    /**
     * A shift error always shows the fullscreen shift screen. For other errors, a snackbar is
     * enough while a task is already on screen, but a failed first load replaces the screen with a
     * failed-loading page.
     */
    private fun handleUpdateDataError(exception: Exception) {
        progressVisibility.postValue(false)
        if (exception is NoActiveShiftApiException) {
            postFragmentState(PackageUnpackFragmentState.FragmentName.ACTIVE_SHIFT_FAILED, fullscreen = true)
            return
        }
        if (orderTask.value != null) {
            postException(exception)
        } else {
            postFailedLoadingFragment(exception)
        }
    }

    /**
     * Packs the order id, the skip flag and an UnpackParcel built from the package into the bundle
     * for the fullscreen cell chooser. A missing package barcode is sent as an empty string.
     */
    private fun openChoosePackageUnpackCell(order: OrderDetails, packageItem: OrderPackageItem, isSkipBarcode: Boolean) {
        val params = Bundle().apply {
            putString("bundle_arg_order_id", order.orderId)
            putBoolean("bundle_arg_is_skip_barcode", isSkipBarcode)
            putParcelable(
                "bundle_arg_parcel",
                UnpackParcel(
                    parcelId = packageItem.itemId,
                    parcelNumber = packageItem.displayId,
                    barcode = packageItem.barcode.orEmpty(),
                    temperatureMode = packageItem.temperatureMode,
                    cellNumber = packageItem.cellNumber
                )
            )
        }
        postFragmentState(
            fragmentName = PackageUnpackFragmentState.FragmentName.UNPACK_CHOOSE_PACKAGES_CELL,
            bundle = params,
            fullscreen = true
        )
    }

    // Processes queued scans one at a time: a new job starts only when the previous one is cancelled.
    private fun startPickedQueueJob(){
        // Returns while an item is in flight. Otherwise the new job is created first, because the
        // handler chosen below is launched with it, and further calls stay blocked until that
        // handler cancels it.
        if (::pickedQueueJob.isInitialized && !pickedQueueJob.isCancelled) return
        pickedQueueJob = Job()

        // With an empty queue the fresh job is cancelled at once, leaving the queue idle so that
        // the next enqueue starts processing.
        if (processQueueList.isNotEmpty()) {
            val item = processQueueList.removeAt(0)
            when (item.processType) {
                PickingProcessQueueItem.PickingQueueProcessType.PACKAGE -> handlePickedPackageJobQueue(item)
                PickingProcessQueueItem.PickingQueueProcessType.PACKAGE_PICKUP -> handlePickedPickupPackageJobQueue(item)
                else -> { }
            }
        } else {
            pickedQueueJob.cancel()
        }
    }

    /**
     * Copies the order held by taskState into currentOrder, then reacts to its status. A finished
     * order moves on to the next active order, or to the finished dialog if none is left. A
     * cancelled order shows the cancelled dialog. If taskState holds no order, currentOrder keeps
     * its previous value.
     */
    private fun updateCurrentOrder() {
        if (orderTask.value != null) {
            taskState.currentOrder?.let { order ->
                currentOrder.value = order
                when (order.status) {
                    OrderStatus.FINISHED -> onNextActiveOrderClicked()
                    OrderStatus.CANCELLED -> showPickingTaskCancelledDialog()
                    else -> { }
                }
            }
        }
    }

    /**
     * A PENDING task shows the state's initial fragment and a RUNNING task the remembered one.
     * Cancelled and finished tasks leave the screen as it is. Any other status shows the API
     * failed-loading page with a null exception, so its message argument is null.
     */
    private fun updateFragmentState() {
        orderTask.value?.let { task ->
            when (task.status) {
                OrderTaskStatus.PENDING -> postFragmentState(taskState.initialFragmentName)
                OrderTaskStatus.RUNNING -> postFragmentState(taskState.fragmentName)
                OrderTaskStatus.CANCELLED, OrderTaskStatus.FINISHED -> { }
                else -> postFailedLoadingFragment(null)
            }
        }
    }

    /**
     * The order of steps matters. taskState is replaced first because every later update reads it.
     * The suspended check compares the previous LiveData value with the new task before that value
     * is overwritten. Example: old RUNNING and new PENDING shows the suspended dialog; old PENDING
     * and new RUNNING shows nothing.
     */
    private fun updateOrderTask(orderTask: OrderTask) {
        taskState = PackageUnpackTaskState(preferences, orderTask)
        if (this.orderTask.value?.status == OrderTaskStatus.RUNNING && orderTask.status == OrderTaskStatus.PENDING) {
            showTaskSuspendedDialog()
        }
        // Posted directly rather than through showTaskAlreadyStartedDialog, so it also appears on
        // the first load, when no task is loaded yet, and again on every update for which the
        // check holds.
        if (orderTask.isAlreadyHasResponsible(account)) {
            postDialogState(PickingDialogState(PickingDialogState.DialogName.DIALOG_ALREADY_STARTED))
        }
        this.orderTask.value = orderTask
        updateCurrentOrder()
        updateFragmentState()
        updateApplyButtonState()
    }

    /**
     * Plays the failure sound and shows a snackbar for the given event with no extra text.
     */
    fun errorScanEvent(event: SnackbarState.SnackbarEvent) {
        val errorMessage = SnackbarState(event = event)
        postScannerState(SoundManager.SoundType.FAILED_SCAN)
        snackbarContent.postValue(Event(errorMessage))
    }

    /**
     * Built fresh on each read. With Map plus, later maps win on key clashes, so order params
     * override task params with the same key; a missing task or order contributes nothing.
     */
    val analyticParams: Map<String, String> get() = HashMap<String, String>() + orderTask.value?.analyticParams.orEmpty() +
            currentOrder.value?.analyticParams.orEmpty()

    /**
     * Single entry point for every successful task response: loading, starting, finishing and item
     * submissions all pass through here.
     */
    fun handleOrderTaskSuccess(result: OrderTask) {
        progressVisibility.postValue(false)
        updateOrderTask(result)
    }

    /**
     * Scans are ignored until both task and order are loaded. A pending task asks the user to
     * start first. A running task accepts scans only while the current order is IN_PROGRESS, and
     * every other combination plays the failure sound.
     */
    fun onBarcodeReceived(barcode: String) = launchSilent(coroutineContext, job) {
        Log.dr(barcode)
        val currentOrderTask = orderTask.value
        val order = currentOrder.value
        if (currentOrderTask != null && order != null) {
            when (currentOrderTask.status) {
                OrderTaskStatus.PENDING -> errorScanEvent(SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION)
                OrderTaskStatus.RUNNING ->
                    when (order.status) {
                        OrderStatus.CANCELLED -> {
                            postScannerState(SoundManager.SoundType.FAILED_SCAN)
                            showPickingTaskCancelledDialog()
                        }
                        OrderStatus.IN_PROGRESS -> {
                            // A recognized barcode is dispatched by postPickingTaskBarcode and
                            // followed by a reload. A lookup error only plays the failure sound,
                            // with no snackbar.
                            getOrderTaskBarcodeUseCaseProvider.get().execute(GetOrderTaskBarcodeUseCase.RequestValues(order, barcode)).apply {
                                when (this) {
                                    is Response.Success -> {
                                        postPickingTaskBarcode(data)
                                        updateData()
                                    }
                                    is Response.Error -> {
                                        postScannerState(SoundManager.SoundType.FAILED_SCAN)
                                    }
                                    else -> { }
                                }
                            }
                        }
                        else -> postScannerState(SoundManager.SoundType.FAILED_SCAN)
                    }
                else -> postScannerState(SoundManager.SoundType.FAILED_SCAN)
            }
        }
    }

    /**
     * Stops any in-flight queue item. The lateinit check is needed because no job exists until the
     * first enqueue.
     */
    override fun onCleared() {
        Log.d("onCleared $this")
        if (::pickedQueueJob.isInitialized) {
            pickedQueueJob.cancel()
        }
        super.onCleared()
    }

    /**
     * Requests a customer call for the given order while the call button shows progress. Success
     * and generic failures are held back until MINIMAL_EXECUTE_DURATION has passed since the
     * start, while denial and already-initiated answers are shown at once. Example: a success
     * after 3000 ms waits a further 7000 ms.
     */
    fun onCustomerCommunicationClicked(orderDetails: OrderDetails) = launchSilent(coroutineContext, job) {
        orderTask.value ?: return@launchSilent
        val startTask = System.currentTimeMillis()
        // The progress state stays visible for at least the minimal duration.
        val minimalExecuteDuration = TimeUnit.SECONDS.toMillis(MINIMAL_EXECUTE_DURATION)
        customerCallButtonState.postValue(CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_PROGRESS_DISABLED))
        val response = customerCommunicationUseCaseProvider.get().execute(RequestCustomerCommunicationUseCase.RequestValues(orderDetails.orderId))
        val finishTime = System.currentTimeMillis()
        val executedTime = finishTime - startTask
        when (response) {
            is Response.Success -> {
                if (executedTime < minimalExecuteDuration) {
                    delay(minimalExecuteDuration - executedTime)
                }
            }
            is Response.Error -> {
                when (val errorException = response.exception) {
                    is CustomerCommunicationDeniedException -> {
                        // On denial, the customer's phone, or an empty string if it is null, is
                        // posted to customerCallState.
                        customerCallState.postValue(Event(orderDetails.customer.phone.orEmpty()))
                    }
                    else -> {
                        if (ApiException.isValidCode(errorException.message, ApiException.ApiCodeError.CALL_ALREADY_INITIATED)) {
                            // The snackbar extra is the replacement number when the phone settings
                            // enable it, otherwise the account's mobile. It is null when the
                            // settings provider returns null.
                            postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_ALREADY_INIT,
                                extra = phoneSettings.get()?.let { if (it.useReplacementNumber) it.replacementNumber else account.mobile }
                            ))
                        } else {
                            if (executedTime < minimalExecuteDuration) {
                                delay(minimalExecuteDuration - executedTime)
                            }
                            postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_FAILED))
                        }
                    }
                }
            }
            else -> return@launchSilent
        }
        // Reached after both the success and the error branches, so the button returns to enabled
        // after either.
        customerCallButtonState.postValue(CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED))
    }

    /**
     * Refuses to finish while the order still has unprocessed packages. On success the returned
     * task is applied first, and clearTaskPreferences then runs on the taskState that this step
     * just rebuilt.
     */
    fun onFinishUnpackClicked() = launchSilent(coroutineContext, job) {
        val currentOrderTask = orderTask.value ?: return@launchSilent
        val order = currentOrder.value ?: return@launchSilent
        if (!order.isPackagePickingCompleted()) {
            postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.UNPACK_NOT_ALL_POSITIONS_PROCESSED))
            return@launchSilent
        }
        progressVisibility.postValue(true)
        finishOrderTaskUseCaseProvider.get().execute(FinishUnpackTaskUseCase.RequestValues(
            taskId = currentOrderTask.taskId,
            orderId = order.orderId
        )).apply {
            when (this) {
                is Response.Success -> {
                    handleOrderTaskSuccess(data)
                    taskState.clearTaskPreferences()
                }
                is Response.Error -> {
                    handleOrderTaskError(exception)
                }
                else -> { }
            }
        }
    }

    /**
     * Switches to the task's next active order, storing it in both currentOrder and taskState, and
     * resets to the initial fragment. When there is no active order, the finished dialog is shown
     * instead.
     */
    fun onNextActiveOrderClicked() {
        orderTask.value?.activeOrder?.let {
            currentOrder.value = it
            taskState.currentOrder = it
            postFragmentState(taskState.initialFragmentName)
            updateApplyButtonState()
        } ?: showUnpackTaskFinishedDialog()
    }

    /**
     * Opens order info fullscreen with the order id, but only while a task is loaded.
     */
    fun onOrderInfoClicked(orderDetails: OrderDetails) {
        if (orderTask.value != null) {
            postFragmentState(
                fragmentName = PackageUnpackFragmentState.FragmentName.ORDER_INFO,
                bundle = Bundle().apply {
                    putString("params_order_id", orderDetails.orderId)
                },
                fullscreen = true
            )
        }
    }

    /**
     * A task with exactly one order skips the task overview and opens that order's info directly.
     */
    fun onOrderTaskInfoClicked() {
        orderTask.value?.let { task ->
            if (task.orders.size == 1) {
                onOrderInfoClicked(task.orders.first())
            } else {
                postFragmentState(PackageUnpackFragmentState.FragmentName.TASK_INFO, fullscreen = true)
            }
        }
    }

    /**
     * Records the package before opening the chooser, so that a later
     * processPackageBarcodeReceived finds it through last(). Without a current order the package
     * is still recorded, but no chooser opens.
     */
    fun onPackageBarcodeReceived(packageItem: OrderPackageItem, isSkipBarcode: Boolean) {
        currentUnpackPackageItem.add(packageItem)
        currentOrder.value?.let { order ->
            openChoosePackageUnpackCell(order, packageItem, isSkipBarcode)
        }
    }

    /**
     * Starts the loaded task on the server. The returned task then decides the next fragment and
     * button through handleOrderTaskSuccess.
     */
    fun onStartUnpackClicked() = launchSilent(coroutineContext, job) {
        val currentOrderTask = orderTask.value ?: return@launchSilent
        progressVisibility.postValue(true)
        startOrderTaskUseCaseProvider.get().execute(
            StartOrderTaskUseCase.RequestValues(currentOrderTask.taskId, currentOrderTask.type)
        ).apply {
            when (this) {
                is Response.Success -> {
                    handleOrderTaskSuccess(data)
                }
                is Response.Error -> handleOrderTaskError(exception = exception)
                else -> { }
            }
        }
    }

    fun postDialogState(state: PickingDialogState) {
        dialogState.postValue(Event(state))
    }

    fun postException(e: Exception) {
        snackbarContent.postValue(Event(SnackbarState(e)))
    }

    /**
     * ApiException details go into separate code and message arguments; any other exception
     * supplies only its message. Network errors get the network failure screen, and everything
     * else, a null exception included, gets the API failure screen.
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
        if (exception is NetworkException) {
            postFragmentState(PackageUnpackFragmentState.FragmentName.NETWORK_LOADING_FAILED, params, true)
        } else {
            postFragmentState(PackageUnpackFragmentState.FragmentName.API_LOADING_FAILED, params, true)
        }
    }

    /**
     * Only inline states are remembered in taskState, where processPackageBarcodeReceived and
     * updateApplyButtonState later read them. Fullscreen states leave the remembered name
     * unchanged.
     */
    fun postFragmentState(
        fragmentName: PackageUnpackFragmentState.FragmentName,
        bundle: Bundle? = null,
        fullscreen: Boolean = false,
    ) {
        Log.dr("$fragmentName fullscreen: $fullscreen arguments: ${bundle.toString()}")
        if (fullscreen) {
            fullscreenState.postValue(
                PackageUnpackFragmentState(fragmentName, bundle)
            )
        } else {
            // Guarded because error screens can be posted before the first task response has built
            // taskState.
            if (::taskState.isInitialized) {
                taskState.setFragmentName(fragmentName)
            }
            fragmentState.postValue(
                PackageUnpackFragmentState(fragmentName, bundle)
            )
        }
    }

    /**
     * Maps a barcode lookup result to an action. Only package barcodes lead on to the cell chooser
     * or the choice dialog; the listed non-package identifications produce an error snackbar; an
     * identification outside the listed ones is ignored.
     */
    fun postPickingTaskBarcode(taskBarcode: OrderTaskBarcode) {
        Log.dr(taskBarcode.toString())
        when (taskBarcode.identification) {
            OrderTaskBarcode.Identification.BARCODE_IDENTIFY_PRODUCTS -> {
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
            }
            OrderTaskBarcode.Identification.BARCODE_PACKAGES -> {
                currentOrder.value?.let { order ->
                    val itemsList = ArrayList(order.packages.filter {
                        taskBarcode.itemIdentifiers.contains(it.itemId)
                    })
                    // Several matches ask the user to pick one, exactly one goes straight to the
                    // cell chooser, and no match does nothing.
                    if (itemsList.size > 1) {
                        postDialogState(
                            PickingDialogState(
                                dialog = PickingDialogState.DialogName.DIALOG_CHOOSE_PICKING_ITEM,
                                arguments = Bundle().apply {
                                    putParcelableArrayList("arg.ARG_ITEMS", itemsList)
                                }
                            )
                        )
                    } else {
                        itemsList.firstOrNull()?.let { packageItem ->
                            handleReceivedPackageItem(packageItem)
                        }
                    }
                }
            }
            OrderTaskBarcode.Identification.BARCODE_WAREHOUSE_BOXES, OrderTaskBarcode.Identification.BARCODE_HUB_BOXES, OrderTaskBarcode.Identification.BARCODE_IDENTIFY_MARKED -> {
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
            }
            OrderTaskBarcode.Identification.BARCODE_UNKNOWN -> {
                currentOrder.value?.let { order ->
                    errorScanEvent(
                        if (order.isPackagePickupOrderTask()) {
                            SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER
                        } else {
                            SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN
                        }
                    )
                }
            }
            else -> { }
        }
    }

    fun postScannerState(state: SoundManager.SoundType) {
        scannerState.postValue(Event(state))
    }

    fun postSnackbarState(state: SnackbarState) {
        snackbarContent.postValue(Event(state))
    }

    /**
     * Queues the second scan for the package last recorded by onPackageBarcodeReceived; last()
     * throws if none was recorded, and taskState must already exist. The remembered inline
     * fragment picks the queue. In UNPACK_PACKAGES the scanned value becomes the cell number, in
     * UNPACK_PICKUP_PACKAGES it becomes the barcode, and any other fragment rejects the scan.
     */
    fun processPackageBarcodeReceived(barcode: String?, isManual: Boolean) {
        val payloadSource =
            if (isManual) PickingProcessQueueItem.PickingQueueProcessSource.MANUAL
            else PickingProcessQueueItem.PickingQueueProcessSource.BARCODE
        val packageItem = currentUnpackPackageItem.last()
        when (taskState.fragmentName) {
            PackageUnpackFragmentState.FragmentName.UNPACK_PACKAGES -> updatePickedItemQueue(packageItem, barcode, payloadSource)
            PackageUnpackFragmentState.FragmentName.UNPACK_PICKUP_PACKAGES -> updatePickedPickupItemQueue(packageItem, barcode, payloadSource)
            else -> errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
        }
    }

    /**
     * Only stores the id and the optional compact task; nothing loads until updateData is called.
     */
    fun requestTask(taskId: String, task: OrderTaskCompact? = null) {
        this.taskId = taskId
        if (task != null) {
            compactTask.value = task
        }
    }

    /**
     * Each show*Dialog helper posts only while a task is loaded, so errors during the first load
     * produce no dialog from them.
     */
    fun showPickingTaskCancelledDialog() {
        if (orderTask.value != null) {
            postDialogState(PickingDialogState(PickingDialogState.DialogName.DIALOG_PICKING_CANCELLED))
        }
    }

    fun showTaskAlreadyStartedDialog() {
        if (orderTask.value != null) {
            postDialogState(PickingDialogState(PickingDialogState.DialogName.DIALOG_ALREADY_STARTED))
        }
    }

    fun showTaskSuspendedDialog() {
        if (orderTask.value != null) {
            postDialogState(PickingDialogState(PickingDialogState.DialogName.DIALOG_PICKING_SUSPENDED))
        }
    }

    fun showUnpackTaskFinishedDialog() {
        if (orderTask.value != null) {
            postDialogState(PickingDialogState(PickingDialogState.DialogName.DIALOG_PICKING_FINISHED))
        }
    }

    /**
     * Chooses the bottom button from the remembered inline fragment and the task status, and needs
     * both task and order loaded. Start buttons pass true as the second argument and finish
     * buttons pass isPackagePickingCompleted(). Any other pair, such as a finished task or a
     * different fragment, gets the DONE button.
     */
    fun updateApplyButtonState() {
        orderTask.value?.let { task ->
            currentOrder.value?.let { order ->
                val data = taskState.fragmentName to task.status
                when (data) {
                    PackageUnpackFragmentState.FragmentName.UNPACK_PACKAGES to OrderTaskStatus.PENDING -> {
                        buttonState.postValue(PackageUnpackButtonState(PackageUnpackButtonState.PackageUnpackButtonType.BTN_PACKAGE_UNPACK_START, true, false))
                    }
                    PackageUnpackFragmentState.FragmentName.UNPACK_PACKAGES to OrderTaskStatus.RUNNING -> {
                        buttonState.postValue(PackageUnpackButtonState(
                            PackageUnpackButtonState.PackageUnpackButtonType.BTN_PACKAGE_UNPACK_FINISH,
                            order.isPackagePickingCompleted(),
                            false
                        ))
                    }
                    PackageUnpackFragmentState.FragmentName.UNPACK_PICKUP_PACKAGES to OrderTaskStatus.PENDING -> {
                        buttonState.postValue(PackageUnpackButtonState(PackageUnpackButtonState.PackageUnpackButtonType.BTN_PACKAGE_PICKUP_UNPACK_START,
                            true, false))
                    }
                    PackageUnpackFragmentState.FragmentName.UNPACK_PICKUP_PACKAGES to OrderTaskStatus.RUNNING -> {
                        buttonState.postValue(PackageUnpackButtonState(
                            PackageUnpackButtonState.PackageUnpackButtonType.BTN_PACKAGE_PICKUP_UNPACK_FINISH,
                            order.isPackagePickingCompleted(),
                            false
                        ))
                    }
                    else -> {
                        buttonState.postValue(PackageUnpackButtonState(PackageUnpackButtonState.PackageUnpackButtonType.BTN_PACKAGE_UNPACK_DONE))
                    }
                }
            }
        }
    }

    /**
     * Reloads the task by the stored id as an UNPICKING task. Success flows through
     * handleOrderTaskSuccess and failure through handleUpdateDataError.
     */
    fun updateData() = launchSilent(coroutineContext, job) {
        if (!::taskId.isInitialized) return@launchSilent
        progressVisibility.postValue(true)
        getOrderTaskUseCaseProvider.get().execute(GetOrderTaskUseCase.RequestValues(taskId, OrderTaskType.UNPICKING)).apply {
            when (this) {
                is Response.Success -> {
                    handleOrderTaskSuccess(data)
                }
                is Response.Error -> handleUpdateDataError(exception)
                else -> { }
            }
        }
    }

    /**
     * Enqueues a PACKAGE item that stores the second scan as cellNumber and the package's own
     * barcode, or an empty string, as name, then tries to start processing. If an item is already
     * in flight, this one waits in the queue.
     */
    fun updatePickedItemQueue(packageItem: OrderPackageItem, payloadName: String?, source: PickingProcessQueueItem.PickingQueueProcessSource) {
        processQueueList.add(
            PickingProcessQueueItem(
                payload = PickingProcessQueueItem.PickingTypePayload.Package(
                    itemId = packageItem.itemId,
                    cellNumber = payloadName,
                    name = packageItem.barcode.orEmpty()),
                processType = PickingProcessQueueItem.PickingQueueProcessType.PACKAGE,
                processSource = source,
                processQueueName = PickingProcessQueueItem.PickingQueueProcessName.PACKAGE_UNPICKING
            )
        )
        startPickedQueueJob()
    }

    /**
     * Enqueues a PACKAGE_PICKUP item whose barcode is the scanned value, or an empty string if
     * null, and whose cell comes from the package itself, then tries to start processing.
     */
    fun updatePickedPickupItemQueue(packageItem: OrderPackageItem, payloadName: String?, source: PickingProcessQueueItem.PickingQueueProcessSource) {
        processQueueList.add(
            PickingProcessQueueItem(
                payload = PickingProcessQueueItem.PickingTypePayload.PickupPackage(
                    itemId = packageItem.itemId,
                    name = packageItem.barcode.orEmpty(),
                    barcode = payloadName.orEmpty(),
                    cellNumber = packageItem.cellNumber
                ),
                processType = PickingProcessQueueItem.PickingQueueProcessType.PACKAGE_PICKUP,
                processSource = source,
                processQueueName = PickingProcessQueueItem.PickingQueueProcessName.PACKAGE_UNPICKING
            )
        )
        startPickedQueueJob()
    }

    companion object {
        /**
         * Counted in seconds: TimeUnit turns 10 into 10000 ms for the customer-call minimum.
         */
        const val MINIMAL_EXECUTE_DURATION = 10L
    }
}
