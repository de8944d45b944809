/*
 * Runs one courier delivery task screen: it loads the task, works out which order is current, and
 * publishes the step fragment, toolbar, action button, dialogs and snackbars through LiveData.
 * Data enters through updateData, whose flow results and every action's success response go
 * through handleOrderTaskSuccess and updateOrderTask. That path rebuilds taskState, picks the
 * current order, then derives the fragment and the activity UI in that order. User actions run a
 * use case inside launchSilent, and errors go to handleOrderTaskError or handleUpdateDataError,
 * which branch on exception type or API error code. requestTask must set taskId before updateData
 * can load anything, and taskState only exists after the first task is applied, so methods that
 * read it directly need a loaded task.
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
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserPhoneSettings
import app.obvorio.common.interfaces.account.IUserSettings
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.interfaces.location.GeoLocationListener
import app.obvorio.common.utils.CommonUtils
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.compareSha256
import app.obvorio.common.utils.extensions.launchSilent
import app.obvorio.core_di.qualifier.BuildType
import app.obvorio.coreui.presentation.viewmodel.BaseViewModel
import app.obvorio.coreui.presentation.viewmodel.Event
import app.obvorio.feature_shift.domain.model.TransportState
import app.obvorio.featureorder.domain.model.delivery.DeliveryButtonState
import app.obvorio.featureorder.domain.model.delivery.DeliveryButtonState.DeliveryButtonType
import app.obvorio.featureorder.domain.model.delivery.DeliveryDialogState
import app.obvorio.featureorder.domain.model.delivery.DeliveryDialogState.DialogName
import app.obvorio.featureorder.domain.model.delivery.DeliveryFragmentState
import app.obvorio.featureorder.domain.model.delivery.DeliveryFragmentState.FragmentName
import app.obvorio.featureorder.domain.model.delivery.DeliveryTaskState
import app.obvorio.featureorder.domain.model.delivery.DeliveryToolbarState
import app.obvorio.featureorder.domain.model.delivery.DeliveryToolbarState.DeliveryToolbarType
import app.obvorio.featureorder.domain.model.delivery.DeliveryTypeFrom
import app.obvorio.featureorder.domain.model.delivery.DeliveryTypeFrom.DeliveryMethod
import app.obvorio.featureorder.domain.model.location.CoordinatesFetchError
import app.obvorio.featureorder.domain.model.location.LocationDetails
import app.obvorio.featureorder.domain.model.order.LogisticalStrategy
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderProductItem
import app.obvorio.featureorder.domain.model.order.OrderStatus
import app.obvorio.featureorder.domain.model.task.CancellationDictionary
import app.obvorio.featureorder.domain.model.task.CustomerCallButtonState
import app.obvorio.featureorder.domain.model.task.CustomerCallButtonState.CustomerCallButtonType
import app.obvorio.featureorder.domain.model.task.ItemQuantityModify
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskCompact
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.domain.model.task.SnackbarState.SnackbarEvent
import app.obvorio.featureorder.domain.model.task.TaskCancellationForm
import app.obvorio.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase
import app.obvorio.featureorder.domain.usecase.delivery.GetDeliveryTaskFlowUseCase
import app.obvorio.featureorder.domain.usecase.delivery.PostDeliveryCourierOutUseCase
import app.obvorio.featureorder.domain.usecase.delivery.PostDeliveryRefuseUseCase
import app.obvorio.featureorder.domain.usecase.delivery.PostDeliveryReorderUseCase
import app.obvorio.featureorder.domain.usecase.delivery.PostFinishDeliveryTaskUseCase
import app.obvorio.featureorder.domain.usecase.delivery.PostFinishOrderDeliveryUseCase
import app.obvorio.featureorder.domain.usecase.delivery.PostStartDeliveryTaskUseCase
import app.obvorio.featureorder.domain.usecase.task.CancelOrderTaskUseCase
import app.obvorio.featureorder.domain.usecase.task.PostOrderTaskItemDeleteUseCase
import app.obvorio.featureorder.domain.usecase.task.PostOrderTaskItemEditUseCase
import app.obvorio.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase
import app.obvorio.network.model.Response

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

/**
 * Wraps a lambda as a GeoLocationListener so the UI can receive it through locationListenerEvent
 * and hand back LocationDetails when a location is ready; the start, finish-task and finish-order
 * actions use it to delay their requests until then.
 */
data class LocationListenerCallback(val locationCallback: (locationDetails: LocationDetails) -> Unit) :
    GeoLocationListener


/**
 * Each use case is injected as a Provider and fetched with get() at the moment of the request, and
 * the same holds for user settings, phone settings and the shift. All task-changing actions funnel
 * their Response into the shared success and error handlers below.
 */
class DeliveryTaskViewModel @Inject constructor(
    private val getTaskUseCaseProvider: Provider<GetDeliveryTaskFlowUseCase>,
    private val startTaskUseCaseProvider: Provider<PostStartDeliveryTaskUseCase>,
    private val finishTaskUseCaseProvider: Provider<PostFinishDeliveryTaskUseCase>,
    private val postItemEditUseCaseProvider: Provider<PostOrderTaskItemEditUseCase>,
    private val postItemDeleteUseCaseProvider: Provider<PostOrderTaskItemDeleteUseCase>,
    private val finishOrderUseCaseProvider: Provider<PostFinishOrderDeliveryUseCase>,
    private val cancelOrderTaskUseCaseProvider: Provider<CancelOrderTaskUseCase>,
    private val postCourierOutUseCaseProvider: Provider<PostDeliveryCourierOutUseCase>,
    private val customerCommunicationUseCaseProvider: Provider<RequestCustomerCommunicationUseCase>,
    private val postReorderUseCaseProvider: Provider<PostDeliveryReorderUseCase>,
    private val postRefuseUseCaseProvider: Provider<PostDeliveryRefuseUseCase>,
    private val getCancellationDictionaryUseCaseProvider: Provider<GetOrderCancellationDictionaryUseCase>,
    private val analytics: Analytics,
    private val userSettings: Provider<IUserSettings>,
    private val phoneSettings: Provider<IUserPhoneSettings>,
    @BuildType private val buildType: String,
    private var preferences: PreferencesStorage,
    private val account: IAccount,
    private val userShift: Provider<IUserShift>
) : BaseViewModel() {

    /**
     * Set only by requestTask. updateData and resetCurrentFragment check isInitialized first, but
     * postFailedLoadingFragment reads it directly.
     */
    lateinit var taskId: String
    /**
     * Replaced with a new DeliveryTaskState built from preferences and the task on every
     * successful response. It holds the saved fragment name, the current order, the dispatch flag
     * and the per-order verification results that the navigation code reads.
     */
    lateinit var taskState: DeliveryTaskState

    /**
     * Copied from taskState.courierInfoForm on each task update and changed by
     * updateDeliveryTypeForm. When it is non-null, the DELIVERY_TYPE button counts as completed,
     * and onOrderAddressingClicked can send it to the server.
     */
    var deliveryTypeForm: DeliveryTypeFrom? = null
    /**
     * Drives isCompletedButton on the DELIVERY_FINISH step and goes back to false after an order
     * is finished, so the next order starts unchecked.
     */
    var isFinishDeliveryChecked: Boolean = false

    val orderTask = MutableLiveData<OrderTask>()
    val currentOrder = MutableLiveData<OrderDetails>()

    val compactTask = MutableLiveData<OrderTaskCompact>()

    /**
     * Cache of cancellation reasons keyed by LogisticalStrategy.toString(). It starts as an empty
     * map, and requestCancellationDictionary fills it in place and then reposts it.
     */
    val cancellationDictionary = MutableLiveData<HashMap<String, CancellationDictionary>>(hashMapOf())

    val buttonState = MutableLiveData<DeliveryButtonState>()
    val toolbarState = MutableLiveData<DeliveryToolbarState>()
    val fragmentState = MutableLiveData<DeliveryFragmentState>()
    /**
     * Fullscreen screens go here instead of fragmentState and never change taskState.fragmentName,
     * so the step flow underneath keeps its position.
     */
    val fullscreenState = MutableLiveData<DeliveryFragmentState>()

    val progressVisibility = MutableLiveData<Boolean>()

    /**
     * Snackbars and dialogs are wrapped in Event so that each one is meant to be handled once by
     * the observer.
     */
    val snackbarContent = MutableLiveData<Event<SnackbarState>>()
    val dialogState = MutableLiveData<Event<DeliveryDialogState>>()

    /**
     * Receives the current order when an item delete fails, so the UI can bring back the line it
     * removed.
     */
    val isRestoreOrderLine = MutableLiveData<OrderDetails>()

    /**
     * Carries the customer phone number when the server refuses to connect the call, so the UI can
     * dial it directly.
     */
    val customerCallState = MutableLiveData<Event<String>>()
    val customerCallButtonState = MutableLiveData(CustomerCallButtonState(CustomerCallButtonType.BUTTON_ENABLED))

    val locationListenerEvent = MutableLiveData<Event<GeoLocationListener>>()

    /**
     * Holds the code the courier typed. isVerificationCodeCorrect compares it with the order's
     * hash, the confirmation button is completed once it is non-empty, and it is cleared after an
     * order is finished.
     */
    var inputVerificationCode: String = ""

    init {
        Log.d("init $this")
    }

    /**
     * Hides the progress indicator before applying the task, because every success path of the
     * network actions ends here.
     */
    private fun handleOrderTaskSuccess(result: OrderTask) {
        progressVisibility.value = false
        updateOrderTask(result)
    }

    /**
     * Wraps the raw exception in a SnackbarState so the UI decides how to word the error.
     */
    private fun postException(e: Exception) {
        snackbarContent.postValue(Event(SnackbarState(exception = e)))
    }

    /**
     * A non-fullscreen step is also saved as taskState.fragmentName, which onPrevFragmentClicked
     * and updateActivityUIState read later. The isInitialized check lets this run before any task
     * has loaded, for example from postFailedLoadingFragment.
     */
    private fun postFragmentState(name: FragmentName, arguments: Bundle? = null, fullscreen: Boolean = false) {
        if (fullscreen)
            fullscreenState.postValue(DeliveryFragmentState(name, arguments))
        else {
            if (::taskState.isInitialized)
                taskState.fragmentName = name
            fragmentState.postValue(DeliveryFragmentState(name, arguments))
        }
    }

    /**
     * Used only when user settings ask for coordinates. The request it wraps is sent later, from
     * the callback.
     */
    private fun postLocationListenerCallback(locationCallback: (locationDetails: LocationDetails) -> Unit) {
        locationListenerEvent.postValue(Event(LocationListenerCallback(locationCallback)))
    }

    /**
     * Runs on every task response. It rebuilds the state holder first because every later step
     * reads taskState.
     */
    private fun updateOrderTask(task: OrderTask) {
        taskState = DeliveryTaskState(preferences, task)
        deliveryTypeForm = taskState.courierInfoForm
        // Set before the responsible check: showTaskAlreadyStartedDialog reads orderTask.value.
        orderTask.value = task
        // The dialog is only a warning. The update continues and the screen is still refreshed
        // below.
        if (task.isAlreadyHasResponsible(account)) {
            showTaskAlreadyStartedDialog()
        }
        // Order matters here: the current order is settled first, because updateFragmentState,
        // updateActivityUIState and the dialogs read currentOrder and taskState.currentOrder.
        updateCurrentOrder()
        updateFragmentState()
        updateActivityUIState()
    }

    /**
     * Chooses what to do from the status of the order saved in taskState. A missing order or
     * status shows the suspended dialog. IN_PROGRESS loads the cancellation reasons and makes sure
     * it matches the task's active order. FINISHED and CANCELLED publish the order and show their
     * dialog. Any other status leaves currentOrder as it was. The dialogs are skipped while the
     * screen is on post-processing.
     */
    private fun updateCurrentOrder() {
        orderTask.value?.run {
            taskState.currentOrder.run {
                when {
                    this == null || status == null -> {
                        if (taskState.fragmentName != FragmentName.DELIVERY_POST_PROCESSING)
                            showTaskSuspendedDialog()
                    }
                    status == OrderStatus.IN_PROGRESS -> {
                        requestCancellationDictionary(logisticalStrategy)
                        // Say the saved order is A, still in progress, but the server now reports
                        // B as the active order: onNextActiveOrderClicked switches both
                        // currentOrder and taskState to B and opens B's first step.
                        if (orderId != activeOrder?.orderId) {
                            onNextActiveOrderClicked()
                        } else {
                            currentOrder.value = this
                        }
                    }
                    status == OrderStatus.FINISHED -> {
                        currentOrder.value = this
                        if (taskState.fragmentName != FragmentName.DELIVERY_POST_PROCESSING)
                            showDeliveryTaskFinishedDialog()
                    }
                    status == OrderStatus.CANCELLED -> {
                        currentOrder.value = this
                        if (taskState.fragmentName != FragmentName.DELIVERY_POST_PROCESSING)
                            showDeliveryTaskCancelledDialog()
                    }
                }
            }
        }
    }

    /**
     * Picks the step to show from the task status. The branch order matters: a RUNNING task whose
     * saved step is TASK_FINISHED or DELIVERY_POST_PROCESSING skips the first branch and falls
     * into the second, which restarts at initialFragmentName. PENDING also starts there,
     * POST_PROCESSING restores the saved step, FINISHED changes nothing, and any other status
     * opens TASK_FINISHED fullscreen.
     */
    private fun updateFragmentState() {
        orderTask.value?.run {
            when {
                status == OrderTaskStatus.RUNNING && (taskState.fragmentName != FragmentName.TASK_FINISHED
                        && taskState.fragmentName != FragmentName.DELIVERY_POST_PROCESSING) -> {
                    postFragmentState(taskState.fragmentName) // no arguments
                }
                status == OrderTaskStatus.RUNNING
                        || status == OrderTaskStatus.PENDING -> {
                    postFragmentState(taskState.initialFragmentName)
                }
                status == OrderTaskStatus.POST_PROCESSING -> {
                    postFragmentState(taskState.fragmentName)
                }
                status == OrderTaskStatus.FINISHED -> {
                    // do nothing
                }
                else -> postFragmentState(FragmentName.TASK_FINISHED, fullscreen = true)
            }
        }
    }

    /**
     * Only records the id, plus the compact task when one is given, so the screen has something to
     * show. Loading happens in updateData.
     */
    fun requestTask(taskId: String, orderTask: OrderTaskCompact? = null) {
        this.taskId = taskId
        orderTask?.run {
            compactTask.value = orderTask
        }
    }

    /**
     * Reads taskState directly, so a task must already be loaded.
     */
    fun isDeliveryDispatched(): Boolean {
        return taskState.isDeliveryDispatched
    }

    /**
     * Returns false when there is no current order. When the order has no verification data, the
     * result stays false but is still saved. When there is data, compareSha256 checks the typed
     * code against smsCodeHash. The result is stored per orderId so that needDisplayVerification
     * and back navigation can skip the confirmation step.
     */
    fun isVerificationCodeCorrect(): Boolean {
        return currentOrder.value?.run {
            var result = false
            verification?.let {
                result = inputVerificationCode.compareSha256(it.smsCodeHash)
            }
            taskState.setIsVerificationCodeChecked(orderId, result)
            result
        } ?: false
    }

    /**
     * True only for ON_FOOT, BY_BIKE or BY_CAR. A null or any other TransportState gives false,
     * because the list does not contain null.
     */
    fun checkExcludedDeliveryTypeStatuses(transportState: TransportState?): Boolean {
        val excludedDeliveryTypes: List<TransportState?> = arrayListOf(
            TransportState.ON_FOOT,
            TransportState.BY_BIKE,
            TransportState.BY_CAR
        )
        return excludedDeliveryTypes.contains(transportState)
    }

    /**
     * The delivery-type step is needed only before dispatch and only when the shift's transport is
     * not one of the three fixed states. For example, an undispatched task with BY_CAR returns
     * false, so the flow goes straight to addressing.
     */
    fun needDisplayDeliveryType(): Boolean {
        val transportState = TransportState.Companion.createTransportState(preferences)
        return !isDeliveryDispatched() && !checkExcludedDeliveryTypeStatuses(transportState)
    }

    /**
     * The confirmation step is shown only for orders that need verification and have not yet
     * passed isVerificationCodeCorrect.
     */
    fun needDisplayVerification(order: OrderDetails): Boolean {
        return order.isVerificationRequired && !taskState.isVerificationCodeChecked(order.orderId)
    }

    // UI Navigation events

    fun onStartDeliveryClicked() {
        // When coordinates are required, the start request waits for the UI to call the listener
        // back. Otherwise it is sent at once with a LocationDetails that carries
        // CoordinatesFetchError.UNKNOWN and no location.
        if (userSettings.get().hasFetchCoordinates()) {
            postLocationListenerCallback { locationDetails ->
                Log.ir(locationDetails.toString())
                postStartDeliveryTask(locationDetails)
            }
        } else {
            postStartDeliveryTask(LocationDetails(CoordinatesFetchError.UNKNOWN, null))
        }
    }

    fun onFinishDeliveryTaskClicked() {
        // Follows the same location rule as onStartDeliveryClicked, but for finishing the whole
        // task.
        if (userSettings.get().hasFetchCoordinates()) {
            postLocationListenerCallback { locationDetails ->
                Log.ir(locationDetails.toString())
                postFinishDeliveryTask(locationDetails)
            }
        } else {
            postFinishDeliveryTask(LocationDetails(CoordinatesFetchError.UNKNOWN, null))
        }
    }

    /**
     * Moves to the task's active order when there is one, and resets both currentOrder and
     * taskState.currentOrder so they agree. With no active order it goes to post-processing or the
     * fullscreen finished screen, depending on the task status. Any other status without an active
     * order does nothing.
     */
    fun onNextActiveOrderClicked() {
        orderTask.value?.run {
            // Cancellation reasons are loaded for the new order's strategy before its first step
            // opens.
            if (activeOrder != null) {
                activeOrder?.run {
                    currentOrder.value = this
                    taskState.currentOrder = this
                    requestCancellationDictionary(logisticalStrategy)
                    postFragmentState(taskState.initialFragmentName)
                    updateActivityUIState()
                }
            } else if (status == OrderTaskStatus.POST_PROCESSING) {
                postFragmentState(FragmentName.DELIVERY_POST_PROCESSING)
                updateActivityUIState()
            } else if (status == OrderTaskStatus.FINISHED) {
                postFragmentState(FragmentName.TASK_FINISHED, fullscreen = true)
            }
        }
    }

    fun onDeliveryTypeClicked() {
        // Used by postStartDeliveryTask to move a newly running task to the type step.
        orderTask.value?.run {
            analytics.track("hv_delivery_type_clicked", analyticParams)
            postFragmentState(FragmentName.DELIVERY_TYPE)
            updateActivityUIState()
        }
    }

    /**
     * A dispatched task opens the addressing step. Otherwise the courier-out request has to
     * succeed first, and its success handler opens addressing. With a fixed transport the form is
     * built automatically, for example BY_BIKE becomes DeliveryMethod.BY_BIKE. Without a fixed
     * transport, nothing is sent until a form has been chosen.
     */
    fun onOrderAddressingClicked() {
        orderTask.value?.run {
            analytics.track("hv_delivery_address_clicked", analyticParams)
            if (isDeliveryDispatched()) {
                postFragmentState(FragmentName.DELIVERY_ADDRESSING)
                updateActivityUIState()
            } else {
                val transportState = TransportState.Companion.createTransportState(preferences)
                if (checkExcludedDeliveryTypeStatuses(transportState)) {
                    val type = when (transportState) {
                        TransportState.BY_CAR -> DeliveryMethod.BY_CAR
                        TransportState.BY_BIKE -> DeliveryMethod.BY_BIKE
                        else -> DeliveryMethod.ON_FOOT
                    }
                    updateDeliveryTypeForm(DeliveryTypeFrom(type))
                }
                // If there is no form, the tap does nothing apart from the analytics event already
                // sent.
                deliveryTypeForm?.run { postDeliveryTypeForm(this) }
            }
        }
    }

    fun onOrderCodeClicked() {
        orderTask.value?.run {
            analytics.track("hv_delivery_code_clicked", analyticParams)
            postFragmentState(FragmentName.DELIVERY_CONFIRMATION)
            updateActivityUIState()
        }
    }

    fun onOrderPaymentClicked() {
        orderTask.value?.run {
            analytics.track("hv_delivery_payment_clicked", analyticParams)
            postFragmentState(FragmentName.DELIVERY_CASH_PAYMENT)
            updateActivityUIState()
        }
    }

    fun onOrderCustomerClicked() {
        orderTask.value?.run {
            analytics.track("hv_delivery_customer_clicked", analyticParams)
            postFragmentState(FragmentName.DELIVERY_FINISH)
            updateActivityUIState()
        }
    }

    fun onOrderTaskInfoClicked() {
        // A task with exactly one order goes straight to that order's info screen. Any other
        // count, empty included, opens the fullscreen task overview.
        orderTask.value?.run {
            analytics.track("hv_delivery_info_clicked", analyticParams)
            if (orders.size == 1) {
                onOrderInfoClicked(orders.first())
            } else {
                postFragmentState(FragmentName.TASK_INFO, fullscreen = true)
            }
        }
    }

    /**
     * The analytics event is always sent, but the edit screen opens only for a running task and an
     * in-progress order. It receives the order id as its argument.
     */
    fun onOrderEditClicked(orderDetails: OrderDetails) {
        orderTask.value?.run {
            analytics.track("hv_delivery_edit_clicked", analyticParams + orderDetails.analyticParams)
            if (status == OrderTaskStatus.RUNNING && orderDetails.status == OrderStatus.IN_PROGRESS) {
                val args = Bundle().apply {
                    putString("params_order_id", orderDetails.orderId)
                }
                postFragmentState(FragmentName.ORDER_EDIT, args, fullscreen = true)
            }
        }
    }

    /**
     * Cancellation reasons are requested before the status check, so the cache can fill even when
     * the screen does not open. The arguments come from taskState, which can hold a cancellation
     * form that is in progress.
     */
    fun onOrderCancelClicked(orderDetails: OrderDetails) {
        requestCancellationDictionary(orderDetails.logisticalStrategy)
        orderTask.value?.run {
            analytics.track("hv_delivery_cancel_clicked", analyticParams + orderDetails.analyticParams)
            if (status == OrderTaskStatus.RUNNING && orderDetails.status == OrderStatus.IN_PROGRESS) {
                val args = taskState.getCancellationArguments(orderDetails)
                postFragmentState(FragmentName.ORDER_CANCEL, args, fullscreen = true)
            }
        }
    }

    fun onOrderInfoClicked(orderDetails: OrderDetails) {
        orderTask.value?.run {
            val args = Bundle().apply {
                putString("params_order_id", orderDetails.orderId)
            }
            postFragmentState(FragmentName.ORDER_INFO, args, fullscreen = true)
        }
    }

    /**
     * Sends the chosen order id along with the ids of all orders in the task, and applies the
     * returned task like any other update.
     */
    fun onReorderOrderClicked(orderDetails: OrderDetails) = launchSilent(coroutineContext, job) {
        orderTask.value?.let { task ->
            progressVisibility.postValue(true)

            val bcuc = postReorderUseCaseProvider.get()
            val values = PostDeliveryReorderUseCase.RequestValues(task.taskId, orderDetails.orderId, ArrayList(task.orders.map { it.orderId }))
            when (val response = bcuc.execute(values)) {
                is Response.Success -> handleOrderTaskSuccess(response.data)
                is Response.Error -> handleOrderTaskError(response.exception)
            }
        }
    }

    /**
     * Maps the current step to the one before it, using the same checks that decide the forward
     * flow. Example: on DELIVERY_FINISH for an order that needs verification and has not been
     * checked, it goes back to DELIVERY_CONFIRMATION; otherwise it goes to DELIVERY_ADDRESSING.
     * Nothing happens until both a task and a current order exist.
     */
    fun onPrevFragmentClicked() {
        orderTask.value?.let { task ->
            currentOrder.value?.run {
                analytics.track("hv_delivery_prev_clicked", task.analyticParams)
                val prevFragment = when (taskState.fragmentName) {
                    FragmentName.DELIVERY_START -> FragmentName.TASK_FINISHED
                    FragmentName.DELIVERY_TYPE -> FragmentName.DELIVERY_START
                    FragmentName.DELIVERY_ADDRESSING -> {
                        if (needDisplayDeliveryType()) {
                            FragmentName.DELIVERY_TYPE
                        } else {
                            FragmentName.DELIVERY_START
                        }
                    }
                    FragmentName.DELIVERY_CONFIRMATION -> FragmentName.DELIVERY_ADDRESSING
                    FragmentName.DELIVERY_FINISH -> {
                        if (needDisplayVerification(this)) {
                            FragmentName.DELIVERY_CONFIRMATION
                        } else {
                            FragmentName.DELIVERY_ADDRESSING
                        }
                    }
                    FragmentName.DELIVERY_CASH_PAYMENT -> FragmentName.DELIVERY_FINISH
                    else -> null
                }
                if (prevFragment != null) {
                    // TASK_FINISHED opens fullscreen, so taskState.fragmentName keeps the previous
                    // step.
                    postFragmentState(prevFragment, fullscreen = (prevFragment == FragmentName.TASK_FINISHED))
                } else if (CommonUtils.isDebugBuildType(buildType)) {
                    throw Exception("Navigation error for current Fragment state (curState = ${taskState.fragmentName}")
                }
                updateActivityUIState()
            }
        }
    }

    /**
     * Disables the call button while the request runs, and on success or a generic failure keeps
     * it disabled until at least 10 s have passed since the tap. For example, a 3 s request is
     * followed by a 7 s wait. A denied request exposes the customer's phone for direct dialing,
     * and an already-started call shows a snackbar; neither waits. Every error branch re-enables
     * the button.
     */
    fun onCustomerCommunicationClicked(orderDetails: OrderDetails) = launchSilent(coroutineContext, job) {
        orderTask.value?.run {
            val postCallDuration = TimeUnit.SECONDS.toMillis(10)
            val requestStartTimestamp = System.currentTimeMillis()

            // keeps the call button in progress for at least the given time
            suspend fun waitRequestMinDuration(requestDuration: Long, minDuration: Long) {
                if (requestDuration < minDuration) {
                    delay(minDuration - requestDuration)
                }
            }

            customerCallButtonState.postValue(CustomerCallButtonState(CustomerCallButtonType.BUTTON_PROGRESS_DISABLED))
            val bcuc = customerCommunicationUseCaseProvider.get()
            val response = bcuc.execute(RequestCustomerCommunicationUseCase.RequestValues(orderDetails.orderId))
            val requestDuration = System.currentTimeMillis() - requestStartTimestamp
            when (response) {
                is Response.Success -> {
                    waitRequestMinDuration(requestDuration, postCallDuration)
                    customerCallButtonState.postValue(CustomerCallButtonState(CustomerCallButtonType.BUTTON_ENABLED))
                }
                is Response.Error -> {
                    if (response.exception is CustomerCommunicationDeniedException) {
                        customerCallState.postValue(Event(orderDetails.customer.phone))
                    } else if (ApiException.isValidCode(response.exception.message, ApiException.ApiCodeError.CALL_ALREADY_INITIATED)) {
                        postSnackbarState(SnackbarState(
                            eventMessage = SnackbarEvent.CUSTOMER_BACK_CALL_ALREADY_INIT,
                            eventMessageArgs = phoneSettings.get()?.run { if (useReplacementNumber) replacementNumber else account.mobile }
                        ))
                    } else {
                        waitRequestMinDuration(requestDuration, postCallDuration)
                        postSnackbarState(SnackbarState(eventMessage = SnackbarEvent.CUSTOMER_BACK_CALL_FAILED))
                    }
                    customerCallButtonState.postValue(CustomerCallButtonState(CustomerCallButtonType.BUTTON_ENABLED))
                }
            }
        }
    }

    // order task actions

    fun postSnackbarState(state: SnackbarState) {
        snackbarContent.postValue(Event(state))
    }

    /**
     * Sends the chosen delivery form as the courier-out request. On success the dispatch flag is
     * set before the new task is applied, and then the addressing step opens along with its
     * toolbar and button.
     */
    fun postDeliveryTypeForm(form: DeliveryTypeFrom) = launchSilent(coroutineContext, job) {
        orderTask.value?.let { task ->
            analytics.track("hv_delivery_task_dispatch", task.analyticParams + userShift.get().analyticParams + form.analyticParams)
            progressVisibility.postValue(true)
            val bcuc = postCourierOutUseCaseProvider.get()
            when (val response = bcuc.execute(PostDeliveryCourierOutUseCase.RequestValues(task.taskId, form))) {
                is Response.Success -> {
                    taskState.isDeliveryDispatched = true
                    handleOrderTaskSuccess(response.data)
                    postFragmentState(FragmentName.DELIVERY_ADDRESSING)
                    updateActivityUIState()
                }
                is Response.Error -> handleOrderTaskError(response.exception)
            }
        }
    }

    /**
     * After the task is started, a RUNNING task moves straight on to its first active step: the
     * type step when needDisplayDeliveryType is true, otherwise addressing, which for an
     * undispatched task may send the courier-out request itself.
     */
    fun postStartDeliveryTask(locationDetails: LocationDetails) = launchSilent(coroutineContext, job) {
        orderTask.value?.let { task ->
            progressVisibility.postValue(true)
            analytics.track("hv_delivery_task_start", task.analyticParams)
            val bcuc = startTaskUseCaseProvider.get()
            when (val response = bcuc.execute(PostStartDeliveryTaskUseCase.RequestValues(task.taskId, task.type, locationDetails))) {
                is Response.Success -> {
                    val data = response.data
                    handleOrderTaskSuccess(data)
                    if (this@DeliveryTaskViewModel::taskState.isInitialized && data.status == OrderTaskStatus.RUNNING) {
                        if (needDisplayDeliveryType()) {
                            onDeliveryTypeClicked()
                        } else {
                            onOrderAddressingClicked()
                        }
                    }
                }
                is Response.Error -> handleOrderTaskError(response.exception)
            }
        }
    }

    /**
     * On success it clears the finish checkbox and the typed code for the next order. Saved task
     * preferences are cleared only when no active order is left and the task is not waiting in
     * post-processing.
     */
    fun postFinishDeliveryOrder(orderDetails: OrderDetails, locationDetails: LocationDetails) = launchSilent(coroutineContext, job) {
        orderTask.value?.let { task ->
            progressVisibility.postValue(true)
            analytics.track("hv_delivery_task_finish", task.analyticParams + orderDetails.analyticParams)
            val bcuc = finishOrderUseCaseProvider.get()
            when (val response = bcuc.execute(PostFinishOrderDeliveryUseCase.RequestValues(task.taskId, orderDetails.orderId, locationDetails))) {
                is Response.Success -> {
                    val data = response.data
                    handleOrderTaskSuccess(data)
                    isFinishDeliveryChecked = false
                    inputVerificationCode = ""
                    if (!data.hasActiveOrder() && data.status != OrderTaskStatus.POST_PROCESSING) {
                        taskState.clearTaskPreferences()
                    }
                }
                is Response.Error -> handleOrderTaskError(response.exception)
            }
        }
    }

    /**
     * After the task is applied, onNextActiveOrderClicked picks the next screen from the new
     * status: the next active order, post-processing, or finished.
     */
    fun postFinishDeliveryTask(locationDetails: LocationDetails) = launchSilent(coroutineContext, job) {
        orderTask.value?.let { task ->
            progressVisibility.postValue(true)
            val bcuc = finishTaskUseCaseProvider.get()
            when (val response = bcuc.execute(PostFinishDeliveryTaskUseCase.RequestValues(task.taskId, locationDetails))) {
                is Response.Success -> {
                    handleOrderTaskSuccess(response.data)
                    onNextActiveOrderClicked()
                }
                is Response.Error -> handleOrderTaskError(response.exception)
            }
        }
    }

    /**
     * Does nothing without order details. The analytics event is chosen by comparing quantities:
     * with quantityActual 3, a new quantity of 5 records an increase, while 3 or less records a
     * reduction.
     */
    fun postDeliveryTaskItemEdit(item: OrderProductItem, modify: ItemQuantityModify, orderDetails: OrderDetails?) = launchSilent(coroutineContext, job) {
        orderTask.value?.let { task ->
            orderDetails?.run {
                analytics.track(
                    if(modify.quantity > item.quantityActual) "hv_delivery_edit_increase"
                    else "hv_delivery_edit_reduce", task.analyticParams + orderDetails.analyticParams + item.analyticParams)

                progressVisibility.postValue(true)
                val bcuc = postItemEditUseCaseProvider.get()
                when (val response = bcuc.execute(PostOrderTaskItemEditUseCase.RequestValues(task.type, task.taskId, orderId, item.itemId, modify))) {
                    is Response.Success -> handleOrderTaskSuccess(response.data)
                    is Response.Error -> handleOrderTaskError(response.exception)
                }
            }
        }
    }

    /**
     * Does nothing without order details. On failure, the current order is posted to
     * isRestoreOrderLine before the normal error handling.
     */
    fun postDeliveryTaskItemDelete(item: OrderProductItem, orderDetails: OrderDetails?) = launchSilent(coroutineContext, job) {
        orderTask.value?.let { task ->
            orderDetails?.run {
                analytics.track("hv_delivery_edit_remove", task.analyticParams + orderDetails.analyticParams + item.analyticParams)

                progressVisibility.postValue(true)
                val bcuc = postItemDeleteUseCaseProvider.get()
                when (val response = bcuc.execute(PostOrderTaskItemDeleteUseCase.RequestValues(task.type, task.taskId, orderId, item.itemId))) {
                    is Response.Success -> handleOrderTaskSuccess(response.data)
                    is Response.Error -> {
                        currentOrder.value?.run {
                            isRestoreOrderLine.postValue(this)
                        }
                        handleOrderTaskError(response.exception)
                    }
                }
            }
        }
    }

    /**
     * Goes to the server only when the cached entry is missing or has null or empty reasons.
     * Because of the != false comparison, a null dictionary and null reasons both count as
     * missing. Errors are ignored, so the next call tries again.
     */
    fun requestCancellationDictionary(logisticalStrategy: LogisticalStrategy) = launchSilent(coroutineContext, job) {
        val dictionary = cancellationDictionary.value?.run { get(logisticalStrategy.toString()) }
        if (dictionary?.reasons?.isNullOrEmpty() != false) {
            val bcuc = getCancellationDictionaryUseCaseProvider.get()
            when (val response = bcuc.execute(GetOrderCancellationDictionaryUseCase.RequestValues(OrderTaskType.DELIVERY, logisticalStrategy))) {
                is Response.Success -> {
                    // The same map instance is updated and posted again, so entries for other
                    // strategies stay.
                    val value = cancellationDictionary.value ?: hashMapOf()
                    value[logisticalStrategy.toString()] = response.data
                    cancellationDictionary.postValue(value)
                }
                is Response.Error -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Does nothing when orderId is not among the task's orders. On success it clears the saved
     * cancellation arguments before applying the new task.
     */
    fun cancelDeliveryTask(taskCancellationForm: TaskCancellationForm, orderId: String) = launchSilent(coroutineContext, job) {
        orderTask.value?.let { task ->
            task.orders
                .find { order -> order.orderId == orderId }
                ?.let { order ->
                    progressVisibility.postValue(true)
                    analytics.track("hv_delivery_task_cancel", task.analyticParams + order.analyticParams)
                    val bcuc = cancelOrderTaskUseCaseProvider.get()
                    val values = CancelOrderTaskUseCase.RequestValues(task.type, task.taskId, order.orderId, taskCancellationForm)

                    when (val response = bcuc.execute(values)) {
                        is Response.Success -> {
                            val data = response.data
                            taskState.clearCancellationArguments()
                            handleOrderTaskSuccess(data)
                            // updateCurrentOrder shows the cancelled dialog only when the current
                            // order itself became cancelled. When a different order was cancelled,
                            // the dialog is shown here instead.
                            if (currentOrder.value?.orderId != orderId) {
                                showDeliveryTaskCancelledDialog()
                            }
                            // Task preferences are cleared once no active order remains.
                            if (!data.hasActiveOrder())
                                taskState.clearTaskPreferences()
                        }
                        is Response.Error -> handleOrderTaskError(response.exception)
                    }
                }
        }
    }

    /**
     * Builds the arguments for the fullscreen error screen. An ApiException adds its code and its
     * own message; any other exception adds only its message, which is null when e is null. A
     * NetworkException selects the network failure screen, and everything else, null included,
     * selects the API failure screen.
     */
    fun postFailedLoadingFragment(e: Exception?) {
        val args = Bundle().apply {
            putString("params_task_id", taskId)
            if (e is ApiException) {
                putString("params_api_code", e.errorCode.toString())
                putString("params_error_msg", e.errorMessage)
            } else {
                putString("params_error_msg", e?.message)
            }
        }
        if (e is NetworkException) {
            postFragmentState(FragmentName.NETWORK_LOADING_FAILED, args, fullscreen = true)
        } else {
            postFragmentState(FragmentName.API_LOADING_FAILED, args, fullscreen = true)
        }
    }

    /**
     * Handles errors from task actions, checking a fixed order: a missing shift opens the
     * fullscreen shift error. Missing dispatch details reset the dispatch flag, go back to the
     * first step and reload. A responsible mismatch shows the already-started dialog, and the
     * consolidation codes show their snackbars. Anything else shows a generic snackbar, and a
     * CriticalApiException also reloads the task first.
     */
    internal fun handleOrderTaskError(e: Exception) {
        progressVisibility.postValue(false)
            if(e is NoActiveShiftApiException) {
                postFragmentState(FragmentName.ACTIVE_SHIFT_FAILED, fullscreen = true)
            } else if(ApiException.isValidCode(e.message, ApiException.ApiCodeError.DISPATCH_DETAILS_IS_ABSENT)) {
                taskState.isDeliveryDispatched = false
                postFragmentState(taskState.initialFragmentName)
                updateData()
            } else if (ApiException.isValidCode(e.message, ApiException.ApiCodeError.RESPONSIBLE_MISMATCH)) {
                showTaskAlreadyStartedDialog()
            } else if (ApiException.isValidCode(
                    e.message,
                    ApiException.ApiCodeError.MANUAL_CONSOLIDATION_FORBIDDEN
                )) {
                postSnackbarState(SnackbarState(eventMessage = SnackbarEvent.CONSOLIDATION_MANUAL_FORBIDDEN))
            } else if (ApiException.isValidCode(e.message, ApiException.ApiCodeError.UNCONFIRMED_RESERVE_PRESENT)
                    || ApiException.isValidCode(e.message, ApiException.ApiCodeError.NEW_ORDER_CONSOLIDATED)) {
                postSnackbarState(SnackbarState(eventMessage = SnackbarEvent.CONSOLIDATION_NEW_ORDER))
            } else {
                if (e is CriticalApiException) {
                    updateData()
                }
                postException(e)
            }
    }

    /**
     * Errors from loading the task keep the current screen with a snackbar once a task has been
     * shown. Before that, they replace the screen with a fullscreen loading-failure page, apart
     * from the missing-shift case.
     */
    internal fun handleUpdateDataError(e: Exception) {
        progressVisibility.postValue(false)
        if(e is NoActiveShiftApiException) {
            postFragmentState(FragmentName.ACTIVE_SHIFT_FAILED, fullscreen = true)
        } else if (orderTask.value != null) {
            postException(e)
        } else {
            postFailedLoadingFragment(e)
        }
    }

    /**
     * Needs a current order. The progress indicator is shown right after the request is scheduled,
     * so when coordinates are required it stays visible while the location callback is pending.
     */
    fun onFinishDeliveryOrderClicked() {
        currentOrder.value?.run {
            if (userSettings.get().hasFetchCoordinates()) {
                postLocationListenerCallback { locationDetails ->
                    Log.ir(locationDetails.toString())
                    postFinishDeliveryOrder(this, locationDetails)
                }
            } else {
                postFinishDeliveryOrder(this, LocationDetails(CoordinatesFetchError.UNKNOWN, null))
            }
            progressVisibility.postValue(true)
        }
    }

    /**
     * Derives the toolbar and the main button from the saved step and, where needed, the task
     * status and current order. Example: DELIVERY_START with a PENDING task shows the pending
     * toolbar with recommendedStartDate and a disabled start button. When RUNNING, it shows a type
     * or address button, and any other status shows an enabled done button.
     */
    fun updateActivityUIState() {
        orderTask.value?.run {
            val order = currentOrder.value
            when (taskState.fragmentName) {
                FragmentName.DELIVERY_START -> {
                    if (status == OrderTaskStatus.PENDING) {
                        toolbarState.postValue(DeliveryToolbarState(DeliveryToolbarType.TLBR_DELIVERY_PENDING, recommendedStartDate))
                    } else {
                        toolbarState.postValue(DeliveryToolbarState(DeliveryToolbarType.TLBR_DELIVERY_DEFAULT, null))
                    }
                    if(status == OrderTaskStatus.PENDING)
                        buttonState.postValue(DeliveryButtonState(type = DeliveryButtonType.BTN_DELIVERY_START, isEnabledButton = false, isCompletedButton = true))
                    else if(status == OrderTaskStatus.RUNNING) {
                        if (needDisplayDeliveryType()) {
                            buttonState.postValue(DeliveryButtonState(type = DeliveryButtonType.BTN_DELIVERY_TYPE, isEnabledButton = false, isCompletedButton = true))
                        } else {
                            buttonState.postValue(DeliveryButtonState(type = DeliveryButtonType.BTN_DELIVERY_ADDRESS, isEnabledButton = false, isCompletedButton = true))
                        }
                    } else {
                        buttonState.postValue(DeliveryButtonState(type = DeliveryButtonType.BTN_DELIVERY_DONE, isEnabledButton = true))
                    }
                }
                FragmentName.DELIVERY_TYPE -> {
                    toolbarState.postValue(DeliveryToolbarState(DeliveryToolbarType.TLBR_DELIVERY_DEFAULT, null))
                    buttonState.postValue(DeliveryButtonState(type = DeliveryButtonType.BTN_DELIVERY_ADDRESS, isEnabledButton = true, isCompletedButton = deliveryTypeForm != null))
                }
                FragmentName.DELIVERY_ADDRESSING -> {
                    toolbarState.postValue(DeliveryToolbarState(DeliveryToolbarType.TLBR_DELIVERY_IN_PROGRESS, order?.dueDate))
                    // The customer button changes to its confirmation variant while the current
                    // order still needs a verified code.
                    buttonState.postValue(DeliveryButtonState(type = if(order != null && needDisplayVerification(order)) DeliveryButtonType.BTN_DELIVERY_CUSTOMER_CONFIRMATION else DeliveryButtonType.BTN_DELIVERY_CUSTOMER, isEnabledButton = true))
                }
                FragmentName.DELIVERY_CONFIRMATION -> {
                    toolbarState.postValue(DeliveryToolbarState(DeliveryToolbarType.TLBR_DELIVERY_IN_PROGRESS, order?.dueDate))
                    buttonState.postValue(DeliveryButtonState(DeliveryButtonType.BTN_DELIVERY_CODE, isEnabledButton = true, isCompletedButton = inputVerificationCode.isNotEmpty()))
                }
                FragmentName.DELIVERY_FINISH -> {
                    toolbarState.postValue(DeliveryToolbarState(DeliveryToolbarType.TLBR_DELIVERY_IN_PROGRESS, order?.dueDate))
                    // Cash orders go on to the payment step. Other orders finish with the slide
                    // button. In both cases the button is completed only after the finish checkbox
                    // is set.
                    if (order?.payment?.isCashPayment == true) {
                        buttonState.postValue(DeliveryButtonState(type = DeliveryButtonType.BTN_DELIVERY_PAYMENT, isEnabledButton = true, isCompletedButton = isFinishDeliveryChecked))
                    } else {
                        buttonState.postValue(DeliveryButtonState(type = DeliveryButtonType.BTN_DELIVERY_FINISH_SLIDE, isEnabledButton = true, isCompletedButton = isFinishDeliveryChecked))
                    }
                }
                FragmentName.DELIVERY_CASH_PAYMENT -> {
                    toolbarState.postValue(DeliveryToolbarState(DeliveryToolbarType.TLBR_DELIVERY_IN_PROGRESS, order?.dueDate))
                    buttonState.postValue(DeliveryButtonState(DeliveryButtonType.BTN_DELIVERY_FINISH, isEnabledButton = true, isCompletedButton = true))
                }
                FragmentName.DELIVERY_POST_PROCESSING -> {
                    // Post-processing shows the task's own dueDate, not the current order's.
                    toolbarState.postValue(DeliveryToolbarState(DeliveryToolbarType.TLBR_DELIVERY_POST_PROCESSING, dueDate))
                    buttonState.postValue(DeliveryButtonState(type = DeliveryButtonType.BTN_DELIVERY_POST_PROCESSING, isEnabledButton = false, isCompletedButton = true))
                }
                else -> {
                    toolbarState.postValue(DeliveryToolbarState(DeliveryToolbarType.TLBR_DELIVERY_DEFAULT, null))
                    buttonState.postValue(DeliveryButtonState(type = DeliveryButtonType.BTN_DELIVERY_DONE, isEnabledButton = false))
                }
            }
        }
    }

    /**
     * Wraps the dialog in an Event so each one is handled once.
     */
    fun postDialogState(state: DeliveryDialogState) {
        dialogState.postValue(Event(state))
    }

    fun showTaskSuspendedDialog() {
        orderTask.value?.run {
            analytics.track("hv_delivery_dialog_suspend", analyticParams)
            postDialogState(DeliveryDialogState(DialogName.DIALOG_DELIVERY_SUSPENDED))
        }
    }

    fun showTaskAlreadyStartedDialog() {
        orderTask.value?.run {
            analytics.track("hv_delivery_dialog_already", analyticParams)
            postDialogState(DeliveryDialogState(DialogName.DIALOG_ALREADY_STARTED))
        }
    }

    fun showOrderRefusedDialog() {
        orderTask.value?.run {
            postDialogState(DeliveryDialogState(DialogName.DIALOG_DELIVERY_REFUSED))
        }
    }

    /**
     * Needs both a task and a current order. The LAST variant is chosen when the task has no
     * active order left.
     */
    fun showDeliveryTaskCancelledDialog() {
        orderTask.value?.let { task ->
            currentOrder.value?.run {
                analytics.track("hv_delivery_dialog_cancel", task.analyticParams + analyticParams)
                postDialogState(DeliveryDialogState(if (task.hasActiveOrder()) DialogName.DIALOG_DELIVERY_CANCELLED else DialogName.DIALOG_DELIVERY_CANCELLED_LAST))
            }
        }
    }

    /**
     * Like the cancelled dialog, the LAST variant marks that no active order remains after this
     * one finished.
     */
    fun showDeliveryTaskFinishedDialog() {
        orderTask.value?.let { task ->
            currentOrder.value?.run {
                analytics.track("hv_delivery_dialog_finish", task.analyticParams + analyticParams)
                postDialogState(DeliveryDialogState(if (task.hasActiveOrder()) DialogName.DIALOG_DELIVERY_FINISHED else DialogName.DIALOG_DELIVERY_FINISHED_LAST))
            }
        }
    }

    /**
     * On success it shows the refused dialog and waits 1200 ms before changing screens. If the
     * returned task still has orders, the task overview opens; otherwise the finished screen
     * opens, both fullscreen.
     */
    fun onRefuseOrderClicked(orderDetails: OrderDetails) = launchSilent(coroutineContext, job) {
        orderTask.value?.let { task ->
            progressVisibility.postValue(true)
            analytics.track("hv_delivery_task_refuse", task.analyticParams + orderDetails.analyticParams)

            val bcuc = postRefuseUseCaseProvider.get()
            when (val response = bcuc.execute(PostDeliveryRefuseUseCase.RequestValues(task.type, orderDetails.orderId))) {
                is Response.Success -> {
                    handleOrderTaskSuccess(response.data)
                    showOrderRefusedDialog()
                    delay(1200)
                    if (response.data.orders.isNotEmpty()) {
                        postFragmentState(FragmentName.TASK_INFO, fullscreen = true)
                    } else {
                        postFragmentState(FragmentName.TASK_FINISHED, fullscreen = true)
                    }
                }
                is Response.Error -> handleOrderTaskError(response.exception)
            }
        }
    }

    /**
     * Builds a new map on each read. Because Map plus lets the right-hand side win, order
     * parameters override task parameters that share a key.
     */
    val analyticParams: Map<String, String>
        get() = hashMapOf<String, String>() +
                (orderTask.value?.analyticParams ?: emptyMap()) +
                (currentOrder.value?.analyticParams ?: emptyMap())

    /**
     * Has no effect until a task is loaded. It keeps the view model field and
     * taskState.courierInfoForm equal and refreshes the button's completed state.
     */
    fun updateDeliveryTypeForm(form: DeliveryTypeFrom) {
        orderTask.value?.run {
            deliveryTypeForm = form
            taskState.courierInfoForm = form
            updateActivityUIState()
        }
    }

    /**
     * Does nothing before requestTask. Every value the flow emits is applied in full, so each
     * emission rebuilds taskState and the derived UI. Errors go to handleUpdateDataError, which
     * picks between a snackbar and a fullscreen failure page.
     */
    fun updateData() = launchSilent(coroutineContext, job) {
        if(this@DeliveryTaskViewModel::taskId.isInitialized) {
            val bcuc = getTaskUseCaseProvider.get()
            val flow = bcuc.execute(GetDeliveryTaskFlowUseCase.RequestValues(taskId, OrderTaskType.DELIVERY))
            flow.collect { response ->
                when (response) {
                    is Response.Success -> handleOrderTaskSuccess(response.data)
                    is Response.Error -> handleUpdateDataError(response.exception)
                }
            }
        }
    }

    /**
     * Before requestTask this does nothing. Afterwards it writes the DELIVERY_START ordinal into
     * preferences under a key made from a fixed prefix and taskId.
     */
    fun resetCurrentFragment() {
        if (::taskId.isInitialized) {
            preferences.putInt("pref_delivery_fragment_name_v3_0_$taskId", FragmentName.DELIVERY_START.ordinal)
        }
    }

    /**
     * Logs the instance, matching the log in init, so the view model's lifetime can be followed.
     */
    override fun onCleared() {
        Log.d("onCleared $this")
        super.onCleared()
    }
}
