/*
 * Drives the self-pickup screen for one order task. It accepts and starts the task, edits and
 * deletes items, removes marked items found by a scanned Data Matrix code, cancels, refuses and
 * finishes orders and the whole task, and asks for customer callbacks. Each server call gets its
 * use case from a Provider and runs inside launchSilent on the view model's job. Every success
 * goes through handleOrderTaskSuccess into updateOrderTask, which rebuilds taskState from the
 * preferences and the new task, then refreshes currentOrder, the shown screen and the activity
 * buttons. Errors go through handleOrderTaskError, which turns known API codes into dialogs,
 * snackbars, screens or a reload. The UI observes the LiveData fields, and one-shot signals are
 * wrapped in Event.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import java.util.concurrent.TimeUnit

import javax.inject.Provider

import kotlinx.coroutines.delay

import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.domain.location.CoordinatesFetchError
import ru.calvotor.darkstore.common.domain.location.LocationDetails
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.CriticalApiException
import ru.calvotor.darkstore.common.exception.CustomerCommunicationDeniedException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserPhoneSettings
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryOrdersForm
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetailsCompact
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.selfpickup.SelfPickupButtonState
import ru.calvotor.darkstore.featureorder.domain.model.selfpickup.SelfPickupDialogState
import ru.calvotor.darkstore.featureorder.domain.model.selfpickup.SelfPickupFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.selfpickup.SelfPickupTaskState
import ru.calvotor.darkstore.featureorder.domain.model.task.CancellationDictionary
import ru.calvotor.darkstore.featureorder.domain.model.task.CustomerCallButtonState
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityModify
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.model.task.TaskCancellationForm
import ru.calvotor.darkstore.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.AcceptDeliveryOrdersUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.GetDeliveryTaskFlowUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostDeliveryRefuseUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostFinishDeliveryTaskUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostFinishOrderDeliveryUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostOrderTaskMarkedItemRemoveUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostStartDeliveryTaskUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.CancelOrderTaskUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.PostOrderTaskItemDeleteUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.PostOrderTaskItemEditUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase

import ru.calvotor.qrscan.DataMatrixFormat

/**
 * Each use case is injected as a Provider and fetched with get() at the moment an action runs, so
 * no use case instance is held between calls.
 */
class SelfPickupTaskViewModel(
    private val getTaskUseCaseProvider: Provider<GetDeliveryTaskFlowUseCase>,
    private val startTaskUseCaseProvider: Provider<PostStartDeliveryTaskUseCase>,
    private val finishTaskUseCaseProvider: Provider<PostFinishDeliveryTaskUseCase>,
    private val postItemEditUseCaseProvider: Provider<PostOrderTaskItemEditUseCase>,
    private val postItemDeleteUseCaseProvider: Provider<PostOrderTaskItemDeleteUseCase>,
    private val postMarkedItemRemoveUseCaseProvider: Provider<PostOrderTaskMarkedItemRemoveUseCase>,
    private val acceptDeliveryOrdersUseCaseProvider: Provider<AcceptDeliveryOrdersUseCase>,
    private val finishOrderUseCaseProvider: Provider<PostFinishOrderDeliveryUseCase>,
    private val cancelOrderTaskUseCaseProvider: Provider<CancelOrderTaskUseCase>,
    private val customerCommunicationUseCaseProvider: Provider<RequestCustomerCommunicationUseCase>,
    private val postRefuseUseCaseProvider: Provider<PostDeliveryRefuseUseCase>,
    private val getCancellationDictionaryUseCaseProvider: Provider<GetOrderCancellationDictionaryUseCase>,
    private val analytics: Analytics,
    private val phoneSettings: Provider<IUserPhoneSettings>,
    private var preferences: PreferencesStorage,
    private val account: IAccount
) : BaseViewModel() {

    /**
     * Within this class it is assigned only in updateOrderTask, just before orderTask.value is
     * set. So methods that first check orderTask.value for null can then read taskState, while
     * postFragmentState checks isInitialized itself.
     */
    lateinit var taskState: SelfPickupTaskState
    /**
     * Set from the compact task in setupCompactOrderData or from the accept response in
     * onStartSelfPickupClicked. updateData and resetCurrentFragment do nothing until it is set.
     */
    lateinit var taskId: String

    /**
     * The full task from the last successful response. A null value means no task has been
     * received yet, and most actions return early in that case.
     */
    val orderTask = MutableLiveData<OrderTask>()
    /**
     * The order currently shown. It is set synchronously, so code that runs right after an
     * assignment reads the new order.
     */
    val currentOrder = MutableLiveData<OrderDetails>()

    /**
     * Compact task data used before the full task loads, for example to pick the start button in
     * setupStartUIState.
     */
    val compactTask = MutableLiveData<OrderTaskCompact>()
    /**
     * Supplies the single order id that onStartSelfPickupClicked accepts.
     */
    val orderDetailsCompact = MutableLiveData<OrderDetailsCompact>()

    /**
     * Cancellation reasons keyed by logisticalStrategy.toString(). It starts as an empty map and
     * is filled in place by requestCancellationDictionary.
     */
    val cancellationDictionary = MutableLiveData<HashMap<String, CancellationDictionary>>(HashMap())

    val buttonState = MutableLiveData<SelfPickupButtonState>()
    /**
     * Embedded screens go to fragmentState and are remembered in taskState. Full-screen overlays
     * go to fullscreenState and are not remembered, so the embedded screen stays as the one to
     * come back to.
     */
    val fragmentState = MutableLiveData<SelfPickupFragmentState>()
    val fullscreenState = MutableLiveData<SelfPickupFragmentState>()
    val dialogState = MutableLiveData<Event<SelfPickupDialogState>>()
    val snackbarContent = MutableLiveData<Event<SnackbarState>>()
    val infoVisibility = MutableLiveData<Boolean>()
    val progressVisibility = MutableLiveData<Boolean>()
    /**
     * Posted with the current order when a delete or a marked-item removal fails, so the UI can
     * put back a line it has already removed.
     */
    val isRestoreOrderLine = MutableLiveData<OrderDetails>()

    /**
     * Carries the customer's phone number, or an empty string, when the server refuses a callback,
     * so the UI can offer a direct call instead.
     */
    val customerCallState = MutableLiveData<Event<String?>>()
    /**
     * The button starts enabled. onCustomerCommunicationClicked disables it for the length of a
     * request and enables it again on every path that finishes.
     */
    val customerCallButtonState = MutableLiveData(
        CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED)
    )

    init {
        Log.d("init $this")
    }

    /**
     * Any exception becomes a one-shot snackbar event. SnackbarState decides how it is shown.
     */
    private fun postException(exception: Exception) {
        snackbarContent.postValue(Event(SnackbarState(exception)))
    }

    /**
     * Only non-fullscreen states update taskState.fragmentName, and only once taskState exists.
     * updateActivityUIState and updateFragmentState choose buttons and screens from that
     * remembered name.
     */
    private fun postFragmentState(
        fragmentName: SelfPickupFragmentState.FragmentName,
        args: Bundle? = null,
        isFullscreen: Boolean = false,
    ) {
        if (isFullscreen) {
            fullscreenState.postValue(SelfPickupFragmentState(fragmentName, args))
        } else {
            if (::taskState.isInitialized) {
                taskState.fragmentName = fragmentName
            }
            fragmentState.postValue(SelfPickupFragmentState(fragmentName, args))
        }
    }

    fun postSnackbarState(state: SnackbarState) {
        snackbarContent.postValue(Event(state))
    }

    fun postDialogState(state: SelfPickupDialogState) {
        dialogState.postValue(Event(state))
    }

    /**
     * Only a Data Matrix mark that appears in the current order and whose scanned product name
     * matches that item's product name leads to a server removal. Every other case shows a
     * snackbar and makes no request.
     */
    fun onMarkedProductBarcodeScanResult(
        identificationMark: String,
        identificationMarkFormat: String,
        identificationProductName: String,
    ) {
        Log.d(
            "Scanned identification mark: \n" +
                    " format: $identificationMarkFormat \n" +
                    " mark: $identificationMark \n" +
                    " productName: $identificationProductName"
        )
        // With no current order there is nothing to match against, so the scan is dropped
        // silently.
        val currentOrder = currentOrder.value ?: return
        if (identificationMarkFormat == DataMatrixFormat.DATA_MATRIX) {

            // The first product whose identificationMarks list contains the exact scanned string
            // is used.
            val orderProductItem =
                currentOrder.products.find { it.identificationMarks.contains(identificationMark) }
                    ?: run {
                        // mark не содержится в order либо он уже удалён из order
                        postSnackbarState(
                            SnackbarState(event = SnackbarState.SnackbarEvent.MARKED_NOT_MATCH_SELECTED_ITEM)
                        )
                        return
                    }

            // The name decoded with the mark must equal the item's product name exactly. Otherwise
            // the same mismatch snackbar is shown as for an unknown mark.
            if (identificationProductName != orderProductItem.product.name) {
                // отсканировать не получится
                postSnackbarState(
                    SnackbarState(event = SnackbarState.SnackbarEvent.MARKED_NOT_MATCH_SELECTED_ITEM)
                )
                return
            }

            postSelfPickupTaskMarkedItemRemove(
                identificationMark = identificationMark,
                productItem = orderProductItem,
                orderDetails = currentOrder
            )
        } else {
            // Any format other than Data Matrix is reported as unsupported.
            postSnackbarState(
                SnackbarState(event = SnackbarState.SnackbarEvent.MARKED_NOT_SUPPORTED_CODE)
            )
        }
    }

    /**
     * Accepts the order from orderDetailsCompact as a DELIVERY task. If no compact order is set,
     * the request goes out with an empty list. On success taskId is stored and
     * handleOrderTaskSuccess fills orderTask before startSelfPickupTask runs, which matters
     * because startSelfPickupTask returns early when orderTask.value is null.
     */
    fun onStartSelfPickupClicked() {
        launchSilent(coroutineContext, job) {
            val useCase = acceptDeliveryOrdersUseCaseProvider.get()
            val requestValues = AcceptDeliveryOrdersUseCase.RequestValues(
                taskType = OrderTaskType.DELIVERY,
                deliveryAcceptOrders = DeliveryOrdersForm(orderDetailsCompact.value?.let { listOf(it.orderId) } ?: emptyList())
            )

            when (val result = useCase.execute(requestValues)) {
                is Response.Success<OrderTask> -> {
                    taskId = result.data.taskId
                    handleOrderTaskSuccess(result.data)
                    startSelfPickupTask()
                }
                is Response.Error -> {
                    handleOrderTaskError(result.exception)
                }
                else -> {}
            }
        }
    }

    /**
     * Picks what to show next from the loaded task. An active order becomes the current order and
     * shows the task's initial screen. With no active order, a POST_PROCESSING task shows the
     * post-processing screen and a FINISHED task shows the full-screen finish. Any other status
     * without an active order changes nothing.
     */
    fun onNextActiveOrderClicked() {
        val task = orderTask.value ?: return
        val activeOrder = task.activeOrder
        if (activeOrder != null) {
            // Both the LiveData and taskState.currentOrder are updated, so later calls to
            // updateCurrentOrder see the same order the UI shows.
            currentOrder.value = activeOrder
            taskState.currentOrder = activeOrder
            // Loads the reasons ahead of time, so a cancel screen for this order can show them
            // without waiting.
            requestCancellationDictionary(activeOrder.logisticalStrategy)

            postFragmentState(taskState.initialFragmentName)
            updateActivityUIState()
        } else if (task.status == OrderTaskStatus.POST_PROCESSING) {
            postFragmentState(SelfPickupFragmentState.FragmentName.SELF_PICKUP_POST_PROCESSING)
            updateActivityUIState()
        } else if (task.status == OrderTaskStatus.FINISHED) {
            postFragmentState(
                SelfPickupFragmentState.FragmentName.TASK_FINISHED,
                isFullscreen = true
            )
        }
    }

    /**
     * The dictionary request is sent before the task check, but requestCancellationDictionary
     * itself returns when no task is loaded. The cancel screen opens only for a PENDING or RUNNING
     * task and an IN_PROGRESS order. Otherwise only the analytics event is sent.
     */
    fun onOrderCancelClicked(orderDetails: OrderDetails) {
        requestCancellationDictionary(orderDetails.logisticalStrategy)

        val task = orderTask.value ?: return
        analytics.track("hv_delivery_cancel_clicked", task.analyticParams + orderDetails.analyticParams)

        when (task.status) {
            OrderTaskStatus.PENDING,
            OrderTaskStatus.RUNNING -> {
                if (orderDetails.status == OrderStatus.IN_PROGRESS) {
                    // taskState builds the arguments for the cancel screen. cancelSelfPickupTask
                    // clears them again after a successful cancel.
                    val bundle = taskState.getCancellationArguments(orderDetails)
                    postFragmentState(
                        SelfPickupFragmentState.FragmentName.ORDER_CANCEL,
                        bundle,
                        isFullscreen = true
                    )
                }
            }
            else -> {
            }
        }
    }

    /**
     * Editing is allowed only while the task is RUNNING and the order is IN_PROGRESS. A PENDING
     * task cannot be edited, unlike cancelling.
     */
    fun onOrderEditClicked(orderDetails: OrderDetails) {
        val task = orderTask.value ?: return
        if ((task.status == OrderTaskStatus.RUNNING) &&
            (orderDetails.status == OrderStatus.IN_PROGRESS)
        ) {
            val bundle = Bundle().apply {
                putString("params_order_id", orderDetails.orderId)
            }
            postFragmentState(
                SelfPickupFragmentState.FragmentName.ORDER_EDIT,
                bundle,
                isFullscreen = true
            )
        }
    }

    /**
     * Needs a loaded task but does not check that the order belongs to it. The order id is the
     * only argument passed to the info screen.
     */
    fun onOrderInfoClicked(orderDetails: OrderDetails) {
        orderTask.value ?: return
        val bundle = Bundle().apply {
            putString("params_order_id", orderDetails.orderId)
        }
        postFragmentState(
            SelfPickupFragmentState.FragmentName.ORDER_INFO,
            bundle,
            isFullscreen = true
        )
    }

    fun onOrderTaskInfoClicked() {
        val task = orderTask.value ?: return
        analytics.track("hv_delivery_info_clicked", task.analyticParams)

        // With exactly one order, the task info screen is skipped and that order's info opens
        // directly.
        if (task.orders.size == 1) {
            onOrderInfoClicked(task.orders.first())
        } else {
            postFragmentState(SelfPickupFragmentState.FragmentName.TASK_INFO, isFullscreen = true)
        }
    }

    /**
     * Finishes the whole task with a location marked as an unknown fetch error and no coordinates.
     */
    fun onFinishTaskClicked() {
        postFinishSelfPickupTask(
            locationDetails = LocationDetails(CoordinatesFetchError.UNKNOWN, null)
        )
    }

    /**
     * Self-pickup finishes the first order of the task. The progress indicator is posted before
     * the coroutine starts.
     */
    fun onFinishSelfPickupClicked() {
        orderTask.value?.let { task ->
            progressVisibility.postValue(true)
            postFinishSelfPickupOrder(
                orderDetails = task.orders.first(),
                locationDetails = LocationDetails(CoordinatesFetchError.UNKNOWN, null)
            )
        }
    }

    /**
     * Requests a callback to the customer while keeping the button in its progress state for at
     * least MINIMAL_EXECUTE_DURATION seconds on success and on generic failure. For example, if
     * the request returns after 3 000 ms, the code waits 7 000 ms more. A denied request or an
     * already-started call re-enables the button at once and skips the final post.
     */
    fun onCustomerCommunicationClicked(orderDetails: OrderDetails) = launchSilent(coroutineContext, job) {
        orderTask.value ?: return@launchSilent
        // Taken before the button changes, so the time spent posting states also counts toward the
        // minimum.
        val startTime = System.currentTimeMillis()
        // кнопка остаётся в состоянии прогресса не меньше минимального времени
        val minimalDuration = TimeUnit.SECONDS.toMillis(MINIMAL_EXECUTE_DURATION)

        customerCallButtonState.postValue(
            CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_PROGRESS_DISABLED)
        )

        val useCase = customerCommunicationUseCaseProvider.get()
        val requestValues = RequestCustomerCommunicationUseCase.RequestValues(
            orderId = orderDetails.orderId
        )

        // Success shows no message. Its only visible effect is the minimum wait followed by the
        // final re-enable.
        when (val result = useCase.execute(requestValues)) {
            is Response.Success -> {
                val duration = System.currentTimeMillis() - startTime
                if (duration < minimalDuration) {
                    delay(minimalDuration - duration)
                }
            }
            is Response.Error -> {
                when {
                    // A denied callback is passed to the UI as the customer's phone number, empty
                    // if it is null, so the UI can offer a direct call.
                    result.exception is CustomerCommunicationDeniedException -> {
                        customerCallState.postValue(Event(orderDetails.customer.phone.orEmpty()))
                        customerCallButtonState.postValue(
                            CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED)
                        )
                        return@launchSilent
                    }
                    // A call that is already in progress is reported with the number the call is
                    // expected to reach.
                    ApiException.isValidCode(
                        result.exception.message,
                        ApiException.ApiCodeError.CALL_ALREADY_INITIATED
                    ) -> {
                        val eventType = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_ALREADY_INIT
                        // The number is null when the provider gives no settings, the replacement
                        // number when useReplacementNumber is set, and otherwise the account's
                        // mobile number.
                        val phoneSettings: IUserPhoneSettings? = phoneSettings.get()
                        val number = if (phoneSettings == null) {
                            null
                        } else if (phoneSettings.useReplacementNumber) {
                            phoneSettings.replacementNumber
                        } else {
                            account.mobile
                        }

                        postSnackbarState(
                            SnackbarState(event = eventType, extra = number)
                        )
                        customerCallButtonState.postValue(
                            CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED)
                        )
                        return@launchSilent
                    }
                    else -> {
                        // Generic failures keep the same minimum progress time as success before
                        // showing the failure snackbar.
                        val duration = System.currentTimeMillis() - startTime
                        if (duration < minimalDuration) {
                            delay(minimalDuration - duration)
                        }

                        postSnackbarState(
                            SnackbarState(event = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_FAILED)
                        )
                    }
                }
            }
            else -> {}
        }

        // Reached after success and after generic failure. The two early-return branches have
        // already re-enabled the button.
        customerCallButtonState.postValue(
            CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED)
        )
    }

    /**
     * Starts the loaded task on the server with an unknown location. It does nothing until
     * orderTask has a value, which is why onStartSelfPickupClicked handles the accept result
     * first.
     */
    fun startSelfPickupTask() {
        launchSilent(coroutineContext, job) {
            val task = orderTask.value ?: return@launchSilent
            progressVisibility.postValue(true)

            val useCase = startTaskUseCaseProvider.get()
            val requestValues = PostStartDeliveryTaskUseCase.RequestValues(
                taskId = task.taskId,
                taskType = task.type,
                locationDetails = LocationDetails(CoordinatesFetchError.UNKNOWN, null)
            )

            when (val result = useCase.execute(requestValues)) {
                is Response.Success -> {
                    handleOrderTaskSuccess(result.data)
                }
                is Response.Error -> {
                    handleOrderTaskError(result.exception)
                }
                else -> {}
            }
        }
    }

    /**
     * On success the new task is applied, and then onNextActiveOrderClicked picks the next screen.
     * For a FINISHED task that is the full-screen finish.
     */
    fun postFinishSelfPickupTask(locationDetails: LocationDetails) = launchSilent(coroutineContext, job) {
        val task = orderTask.value ?: return@launchSilent
        progressVisibility.postValue(true)

        val useCase = finishTaskUseCaseProvider.get()
        val requestValues = PostFinishDeliveryTaskUseCase.RequestValues(task.taskId, locationDetails)

        when (val result = useCase.execute(requestValues)) {
            is Response.Success -> {
                handleOrderTaskSuccess(result.data)
                onNextActiveOrderClicked()
            }
            is Response.Error -> {
                handleOrderTaskError(result.exception)
            }
            else -> {}
        }
    }

    /**
     * A null orderDetails or a missing task means no request is made.
     */
    fun postSelfPickupTaskItemDelete(
        item: OrderProductItem,
        orderDetails: OrderDetails?
    ) = launchSilent(coroutineContext, job) {
        val task = orderTask.value ?: return@launchSilent
        val order = orderDetails ?: return@launchSilent
        progressVisibility.postValue(true)

        val useCase = postItemDeleteUseCaseProvider.get()
        val requestValues = PostOrderTaskItemDeleteUseCase.RequestValues(
            taskType = task.type,
            taskId = task.taskId,
            orderId = order.orderId,
            itemId = item.itemId
        )

        when (val result = useCase.execute(requestValues)) {
            is Response.Success -> {
                handleOrderTaskSuccess(result.data)
            }
            is Response.Error -> {
                // On failure the current order is re-posted through isRestoreOrderLine before the
                // error is handled, so the UI can restore the deleted line.
                currentOrder.value?.let { currentOrder ->
                    isRestoreOrderLine.postValue(currentOrder)
                }

                handleOrderTaskError(result.exception)
            }
            else -> {}
        }
    }

    /**
     * Sends a new quantity for one item of the given order.
     */
    fun postSelfPickupTaskItemEdit(
        item: OrderProductItem,
        modify: ItemQuantityModify,
        orderDetails: OrderDetails?,
    ) = launchSilent(coroutineContext, job) {
        val task = orderTask.value ?: return@launchSilent
        val order = orderDetails ?: return@launchSilent
        // A requested quantity above quantityActual is logged as an increase, and anything else as
        // a reduction. With an actual quantity of 3, a request for 5 logs an increase, and a
        // request for 3 or 2 logs a reduction.
        analytics.track(
            if (modify.quantity > item.quantityActual) "hv_delivery_edit_increase" else "hv_delivery_edit_reduce",
            task.analyticParams + order.analyticParams + item.analyticParams
        )

        progressVisibility.postValue(true)

        val useCase = postItemEditUseCaseProvider.get()
        val requestValues = PostOrderTaskItemEditUseCase.RequestValues(
            taskType = task.type,
            taskId = task.taskId,
            orderId = order.orderId,
            itemId = item.itemId,
            params = modify
        )

        when (val result = useCase.execute(requestValues)) {
            is Response.Success -> {
                handleOrderTaskSuccess(result.data)
            }
            is Response.Error -> {
                handleOrderTaskError(result.exception)
            }
            else -> {}
        }
    }

    /**
     * Removes one marked unit, identified by its scanned mark, from the order. It is called from
     * onMarkedProductBarcodeScanResult after the mark and name checks.
     */
    fun postSelfPickupTaskMarkedItemRemove(
        identificationMark: String,
        productItem: OrderProductItem,
        orderDetails: OrderDetails?
    ) = launchSilent(coroutineContext, job) {
        val task = orderTask.value ?: return@launchSilent
        val order = orderDetails ?: return@launchSilent
        analytics.track(
            "hv_delivery_edit_marked_remove",
            task.analyticParams + order.analyticParams + productItem.analyticParams
        )

        progressVisibility.postValue(true)

        val useCase = postMarkedItemRemoveUseCaseProvider.get()
        val requestValues = PostOrderTaskMarkedItemRemoveUseCase.RequestValues(
            taskType = task.type,
            taskId = task.taskId,
            orderId = order.orderId,
            identificationMark = identificationMark
        )

        when (val result = useCase.execute(requestValues)) {
            is Response.Success -> {
                handleOrderTaskSuccess(result.data)
                // The snackbar names the product, which comes from the item passed in and not from
                // the refreshed task.
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.MARKED_SUCCESS_DELETE_ITEM,
                        extra = productItem.product.name
                    )
                )
            }
            is Response.Error -> {
                // As with a delete, a failure re-posts the current order so the UI can restore the
                // line.
                currentOrder.value?.let { currentOrder ->
                    isRestoreOrderLine.postValue(currentOrder)
                }

                handleOrderTaskError(result.exception)
            }
            else -> {}
        }
    }

    /**
     * Cancels one order of the task with the chosen reason form. An orderId that is not in the
     * loaded task means no request is made.
     */
    fun cancelSelfPickupTask(
        taskCancellationForm: TaskCancellationForm,
        orderId: String,
    ) = launchSilent(coroutineContext, job) {
        val task = orderTask.value ?: return@launchSilent
        val data = task.orders.find { order -> order.orderId == orderId } ?: return@launchSilent
        progressVisibility.postValue(true)
        analytics.track(
            "hv_delivery_task_cancel",
            task.analyticParams + data.analyticParams
        )

        val useCase = cancelOrderTaskUseCaseProvider.get()

        val requestValues = CancelOrderTaskUseCase.RequestValues(
            taskType = task.type,
            taskId = task.taskId,
            orderId = data.orderId,
            taskCancellationForm = taskCancellationForm
        )

        when (val result = useCase.execute(requestValues)) {
            is Response.Success -> {
                // The stored cancel-screen arguments are dropped only after the server accepts the
                // cancellation.
                taskState.clearCancellationArguments()
                handleOrderTaskSuccess(result.data)

                // Read after handleOrderTaskSuccess, so this is the current order derived from the
                // new task. The dialog is shown here only when the cancelled order is not that
                // order.
                val current = currentOrder.value
                if (current?.orderId != orderId) {
                    showSelfPickupTaskCancelledDialog(orderId)
                }
                // Once no active order remains, the preferences saved for this task are cleared.
                if (!result.data.hasActiveOrder()) {
                    taskState.clearTaskPreferences()
                }
            }
            is Response.Error -> {
                handleOrderTaskError(result.exception)
            }
            else -> {}
        }
    }

    /**
     * Refreshes the task with updateData and waits for that job to end, so the RUNNING check uses
     * fresh data. If the task is no longer RUNNING, it only re-evaluates the current order, which
     * may show a finished, cancelled or suspended dialog instead of sending the finish.
     */
    fun postFinishSelfPickupOrder(
        orderDetails: OrderDetails,
        locationDetails: LocationDetails,
    ) = launchSilent(coroutineContext, job) {
        updateData().join()
        val currentTask = orderTask.value ?: return@launchSilent
        if (currentTask.status != OrderTaskStatus.RUNNING) {
            updateCurrentOrder()
            return@launchSilent
        }
        progressVisibility.postValue(true)

        val useCase = finishOrderUseCaseProvider.get()
        val requestValues = PostFinishOrderDeliveryUseCase.RequestValues(
            taskId = currentTask.taskId,
            orderId = orderDetails.orderId,
            locationDetails = locationDetails
        )

        when (val result = useCase.execute(requestValues)) {
            is Response.Success -> {
                handleOrderTaskSuccess(result.data)

                // Task preferences are kept while an active order remains or while the task is in
                // post-processing, because the screen still depends on them.
                if (!result.data.hasActiveOrder() && result.data.status != OrderTaskStatus.POST_PROCESSING) {
                    taskState.clearTaskPreferences()
                }
                // The next active order (or the post-processing or finished screen) is shown
                // first. After that, when no active order remains and the task is not in
                // post-processing, the finish of the whole task is posted with an unknown
                // location.
                onNextActiveOrderClicked()
                if (!result.data.hasActiveOrder() && result.data.status != OrderTaskStatus.POST_PROCESSING) {
                    onFinishTaskClicked()
                }
            }
            is Response.Error -> {
                handleOrderTaskError(result.exception)
            }
            else -> {}
        }
    }

    /**
     * Refuses the order. On success it shows the refused dialog, waits 1.2 seconds so the dialog
     * can be seen, then opens task info if any orders remain, or the full-screen finish if none
     * remain.
     */
    fun onRefuseOrderClicked(orderDetails: OrderDetails) = launchSilent(coroutineContext, job) {
        val task = orderTask.value ?: return@launchSilent
        progressVisibility.postValue(true)

        val useCase = postRefuseUseCaseProvider.get()
        val requestValues = PostDeliveryRefuseUseCase.RequestValues(
            type = task.type,
            orderId = orderDetails.orderId
        )
        when (val result = useCase.execute(requestValues)) {
            is Response.Success -> {
                handleOrderTaskSuccess(result.data)
                showOrderRefusedDialog()
                delay(1200L)
                val isFragmentNameTaskInfo = result.data.orders.isNotEmpty()
                when {
                    isFragmentNameTaskInfo -> {
                        postFragmentState(
                            SelfPickupFragmentState.FragmentName.TASK_INFO,
                            isFullscreen = true
                        )
                    }
                    else -> {
                        postFragmentState(
                            SelfPickupFragmentState.FragmentName.TASK_FINISHED,
                            isFullscreen = true
                        )
                    }
                }
            }
            is Response.Error -> {
                handleOrderTaskError(result.exception)
            }
            else -> {}
        }
    }

    fun showTaskAlreadyStartedDialog() {
        postDialogState(SelfPickupDialogState(SelfPickupDialogState.DialogName.DIALOG_ALREADY_STARTED))
    }

    /**
     * Shown only when both a task and a current order are loaded.
     */
    fun showSelfPickupTaskFinishedDialog() {
        orderTask.value ?: return
        currentOrder.value ?: return
        postDialogState(SelfPickupDialogState(SelfPickupDialogState.DialogName.DIALOG_SELF_PICKUP_FINISHED))
    }

    /**
     * Shown only when the given order id belongs to the loaded task.
     */
    fun showSelfPickupTaskCancelledDialog(orderId: String) {
        val task = orderTask.value ?: return
        task.orders.find { order -> order.orderId == orderId } ?: return
        postDialogState(SelfPickupDialogState(SelfPickupDialogState.DialogName.DIALOG_SELF_PICKUP_CANCELLED))
    }

    fun showOrderRefusedDialog() {
        orderTask.value ?: return
        postDialogState(SelfPickupDialogState(SelfPickupDialogState.DialogName.DIALOG_SELF_PICKUP_REFUSED))
    }

    /**
     * Posted by updateCurrentOrder when taskState has no current order outside the post-processing
     * screen.
     */
    fun showTaskSuspendedDialog() {
        postDialogState(SelfPickupDialogState(SelfPickupDialogState.DialogName.DIALOG_SELF_PICKUP_SUSPENDED))
    }

    /**
     * The order of these steps matters. taskState must be rebuilt first because every later step
     * reads it, and orderTask is set synchronously so updateCurrentOrder and updateFragmentState
     * see the new task. The already-started dialog is raised when the task's responsible person is
     * someone other than this account, as decided by isAlreadyHasResponsible.
     */
    private fun updateOrderTask(task: OrderTask) {
        taskState = SelfPickupTaskState(preferences, task)
        if (task.isAlreadyHasResponsible(account)) {
            showTaskAlreadyStartedDialog()
        }
        orderTask.value = task
        updateCurrentOrder()
        updateFragmentState()
        updateActivityUIState()
    }

    /**
     * PENDING shows the initial screen. RUNNING keeps the remembered screen unless it is the
     * finish or post-processing screen, which fall back to the initial one. POST_PROCESSING keeps
     * the remembered screen. FINISHED changes nothing here, and any other status shows the
     * full-screen finish.
     */
    private fun updateFragmentState() {
        val task = orderTask.value ?: return
        when (task.status) {
            OrderTaskStatus.PENDING -> {
                postFragmentState(taskState.initialFragmentName)
            }
            OrderTaskStatus.RUNNING -> {
                when {
                    taskState.fragmentName != SelfPickupFragmentState.FragmentName.TASK_FINISHED &&
                            taskState.fragmentName != SelfPickupFragmentState.FragmentName.SELF_PICKUP_POST_PROCESSING
                    -> {
                        postFragmentState(taskState.fragmentName)
                    }
                    else -> {
                        postFragmentState(taskState.initialFragmentName)
                    }
                }
            }
            OrderTaskStatus.FINISHED -> {
            }
            OrderTaskStatus.POST_PROCESSING -> {
                postFragmentState(taskState.fragmentName)
            }
            else -> {
                postFragmentState(
                    SelfPickupFragmentState.FragmentName.TASK_FINISHED,
                    isFullscreen = true
                )
            }
        }
    }

    /**
     * Uses taskState.currentOrder, not the LiveData. With no current order the task counts as
     * suspended, except on the post-processing screen. An IN_PROGRESS order that is no longer the
     * task's active order hands over to onNextActiveOrderClicked. FINISHED and CANCELLED orders
     * are still published, and their dialogs are held back on the post-processing screen.
     */
    private fun updateCurrentOrder() {
        val task = orderTask.value ?: return
        val currentOrder = taskState.currentOrder
        val status = currentOrder?.status ?: run {
            if (taskState.fragmentName != SelfPickupFragmentState.FragmentName.SELF_PICKUP_POST_PROCESSING) {
                showTaskSuspendedDialog()
            }
            return
        }

        when (status) {
            OrderStatus.IN_PROGRESS -> {
                requestCancellationDictionary(logisticalStrategy = currentOrder.logisticalStrategy)

                // If the task has no active order, the comparison is false and the next-order
                // logic decides the screen.
                val orderIsInProgress = (currentOrder.orderId == task.activeOrder?.orderId)
                if (!orderIsInProgress) {
                    onNextActiveOrderClicked()
                } else {
                    this.currentOrder.value = currentOrder
                }
            }
            OrderStatus.FINISHED -> {
                this.currentOrder.value = currentOrder
                if (taskState.fragmentName != SelfPickupFragmentState.FragmentName.SELF_PICKUP_POST_PROCESSING) {
                    showSelfPickupTaskFinishedDialog()
                }
            }
            OrderStatus.CANCELLED -> {
                this.currentOrder.value = currentOrder
                if (taskState.fragmentName != SelfPickupFragmentState.FragmentName.SELF_PICKUP_POST_PROCESSING) {
                    showSelfPickupTaskCancelledDialog(currentOrder.orderId)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Sets the info icon and bottom button from the remembered screen name. Only the SELF_PICKUP
     * screen with a task that is not RUNNING shows the start button and hides info. Every other
     * case shows info with a slide button, which is the post-processing slide on that screen and
     * the finish slide elsewhere.
     */
    fun updateActivityUIState() {
        val task = orderTask.value ?: return
        val currentOrder = currentOrder.value

        when (taskState.fragmentName) {
            SelfPickupFragmentState.FragmentName.SELF_PICKUP -> {
                if (task.status == OrderTaskStatus.RUNNING) {
                    infoVisibility.postValue(true)
                    buttonState.postValue(
                        SelfPickupButtonState(
                            type = SelfPickupButtonState.SelfPickupButtonType.BTN_SELF_PICKUP_FINISH_SLIDE,
                            prevEnabled = false,
                            nextEnabled = true,
                        )
                    )
                } else {
                    infoVisibility.postValue(false)
                    buttonState.postValue(
                        SelfPickupButtonState(
                            type = SelfPickupButtonState.SelfPickupButtonType.BTN_SELF_PICKUP_START,
                            prevEnabled = false,
                            nextEnabled = true,
                        )
                    )
                }
            }
            SelfPickupFragmentState.FragmentName.SELF_PICKUP_POST_PROCESSING -> {
                infoVisibility.postValue(true)
                buttonState.postValue(
                    SelfPickupButtonState(
                        type = SelfPickupButtonState.SelfPickupButtonType.BTN_SELF_PICKUP_POST_PROCESSING_SLIDE,
                        prevEnabled = false,
                        nextEnabled = true,
                    )
                )
            }
            SelfPickupFragmentState.FragmentName.TASK_FINISHED -> {
                infoVisibility.postValue(true)
                buttonState.postValue(
                    SelfPickupButtonState(
                        type = SelfPickupButtonState.SelfPickupButtonType.BTN_SELF_PICKUP_FINISH_SLIDE,
                        prevEnabled = false,
                        nextEnabled = true,
                    )
                )
            }
            else -> {
                infoVisibility.postValue(true)
                buttonState.postValue(
                    SelfPickupButtonState(
                        type = SelfPickupButtonState.SelfPickupButtonType.BTN_SELF_PICKUP_FINISH_SLIDE,
                        prevEnabled = false,
                        nextEnabled = true,
                    )
                )
            }
        }
    }

    /**
     * Progress is cleared synchronously, before the new task is applied.
     */
    internal fun handleOrderTaskSuccess(orderTask: OrderTask) {
        progressVisibility.value = false
        updateOrderTask(orderTask)
    }

    /**
     * Maps failures to UI in order: no active shift shows a full-screen screen; already started or
     * responsible mismatch shows the started dialog; some consolidation and mark codes show
     * snackbars. Codes meaning the order was processed or taken elsewhere show a snackbar and
     * reload. Anything else is shown as an exception and also reloads when it is a
     * CriticalApiException. Codes are matched through ApiException.isValidCode on the exception
     * message.
     */
    internal fun handleOrderTaskError(exception: Exception) {
        progressVisibility.postValue(false)
        when {
            exception is NoActiveShiftApiException -> {
                postFragmentState(
                    SelfPickupFragmentState.FragmentName.ACTIVE_SHIFT_FAILED,
                    isFullscreen = true
                )
            }
            ApiException.isValidCode(
                exception.message,
                ApiException.ApiCodeError.TASK_ALREADY_STARTED
            ) ||
                    ApiException.isValidCode(
                        exception.message,
                        ApiException.ApiCodeError.RESPONSIBLE_MISMATCH
                    ) -> {
                showTaskAlreadyStartedDialog()
            }
            ApiException.isValidCode(
                exception.message,
                ApiException.ApiCodeError.MANUAL_CONSOLIDATION_FORBIDDEN
            ) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.CONSOLIDATION_MANUAL_FORBIDDEN
                    )
                )
            }
            ApiException.isValidCode(
                exception.message,
                ApiException.ApiCodeError.IDENTIFICATION_MARK_IS_NOT_VALID
            ) -> {
                postSnackbarState(
                    SnackbarState(event = SnackbarState.SnackbarEvent.PICKUP_CODE_IS_NOT_VALID)
                )
            }
            ApiException.isValidCode(
                exception.message,
                ApiException.ApiCodeError.NO_ORDER_FOUND
            ) ||
                    ApiException.isValidCode(
                        exception.message,
                        ApiException.ApiCodeError.ORDER_ALREADY_PROCESSED
                    ) ||
                    ApiException.isValidCode(
                        exception.message,
                        ApiException.ApiCodeError.ORDER_ASSIGNED_TO_ANOTHER_USER
                    ) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.SELF_PICKUP_ORDER_ALREADY_PROCESSED_OR_TAKEN
                    )
                )
                // The local task is stale in these cases, so it is fetched again.
                updateData()
            }
            ApiException.isValidCode(
                exception.message,
                ApiException.ApiCodeError.UNCONFIRMED_RESERVE_PRESENT
            ) ||
                    ApiException.isValidCode(
                        exception.message,
                        ApiException.ApiCodeError.NEW_ORDER_CONSOLIDATED
                    ) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.CONSOLIDATION_NEW_ORDER
                    )
                )
            }
            else -> {
                if (exception is CriticalApiException) {
                    updateData()
                }
                postException(exception)
            }
        }
    }

    /**
     * Used for load failures. Once a task is shown, an error only shows a snackbar. Before any
     * task has loaded, it replaces the screen with a loading-failure screen.
     */
    internal fun handleUpdateDataError(exception: Exception) {
        progressVisibility.postValue(false)
        when {
            exception is NoActiveShiftApiException -> {
                postFragmentState(
                    SelfPickupFragmentState.FragmentName.ACTIVE_SHIFT_FAILED,
                    isFullscreen = true
                )
            }
            orderTask.value != null -> {
                postException(exception)
            }
            else -> {
                postFailedLoadingFragment(exception)
            }
        }
    }

    /**
     * Passes the task id and error details to the failure screen. An ApiException supplies its
     * code and message, and any other exception supplies only its message, which may be null. A
     * NetworkException picks the network failure screen, and everything else picks the API failure
     * screen.
     */
    fun postFailedLoadingFragment(exception: Exception?) {
        val bundle = Bundle().apply {
            putString("params_task_id", taskId)
            if (exception is ApiException) {
                putString("params_api_code", exception.errorCode.toString())
                putString("params_error_msg", exception.errorMessage)
            } else {
                putString("params_error_msg", exception?.message)
            }
        }
        if (exception is NetworkException) {
            postFragmentState(
                SelfPickupFragmentState.FragmentName.NETWORK_LOADING_FAILED, bundle,
                isFullscreen = true
            )
        } else {
            postFragmentState(
                SelfPickupFragmentState.FragmentName.API_LOADING_FAILED, bundle,
                isFullscreen = true
            )
        }
    }

    /**
     * Needs taskId. Each value the flow emits is handled like an action response, so a success
     * rebuilds taskState and the whole UI, and an error goes to handleUpdateDataError. The
     * returned job ends when collection ends, which postFinishSelfPickupOrder waits for.
     */
    fun updateData() = launchSilent(coroutineContext, job) {
        if (!::taskId.isInitialized) return@launchSilent
        getTaskUseCaseProvider.get().execute(
            GetDeliveryTaskFlowUseCase.RequestValues(taskId, OrderTaskType.DELIVERY)
        ).collect { response ->
            when (response) {
                is Response.Success -> {
                    handleOrderTaskSuccess(response.data)
                }
                is Response.Error -> {
                    handleUpdateDataError(response.exception)
                }
                else -> {}
            }
        }
    }

    fun requestCancellationDictionary(logisticalStrategy: LogisticalStrategy) = launchSilent(coroutineContext, job) {
        // A cached entry is reused only when it has at least one reason, so a cached empty list is
        // requested again.
        if (cancellationDictionary.value?.get(logisticalStrategy.toString())?.reasons?.isNotEmpty() == true) return@launchSilent

        val task = orderTask.value ?: return@launchSilent
        val useCase = getCancellationDictionaryUseCaseProvider.get()
        val requestValues = GetOrderCancellationDictionaryUseCase.RequestValues(
            taskType = task.type, logisticalStrategy = logisticalStrategy
        )

        // Errors are ignored and the cache is left unchanged.
        when (val result = useCase.execute(requestValues)) {
            is Response.Success -> {
                // The same map instance is updated in place and then re-posted to notify
                // observers.
                val wrapper = cancellationDictionary.value ?: hashMapOf()
                wrapper[logisticalStrategy.toString()] = result.data
                cancellationDictionary.postValue(wrapper)
            }
            is Response.Error -> {
            }
            else -> {}
        }
    }

    /**
     * Shows the self-pickup screen before the full task is known. A loaded task gives the finish
     * slide. Otherwise a RUNNING compact task gives the finish slide, while any other compact
     * status, or no compact task at all, gives the start button with info hidden.
     */
    fun setupStartUIState() {
        postFragmentState(SelfPickupFragmentState.FragmentName.SELF_PICKUP)
        progressVisibility.value = false

        val task = orderTask.value
        if (task != null) {
            infoVisibility.postValue(true)
            buttonState.postValue(
                SelfPickupButtonState(
                    type = SelfPickupButtonState.SelfPickupButtonType.BTN_SELF_PICKUP_FINISH_SLIDE,
                    prevEnabled = false,
                    nextEnabled = true,
                )
            )
        } else {
            val compactTask = compactTask.value
            if (compactTask != null) {
                if (compactTask.status == OrderTaskStatus.RUNNING) {
                    infoVisibility.postValue(true)
                    buttonState.postValue(
                        SelfPickupButtonState(
                            type = SelfPickupButtonState.SelfPickupButtonType.BTN_SELF_PICKUP_FINISH_SLIDE,
                            prevEnabled = false,
                            nextEnabled = true,
                        )
                    )
                } else {
                    infoVisibility.postValue(false)
                    buttonState.postValue(
                        SelfPickupButtonState(
                            type = SelfPickupButtonState.SelfPickupButtonType.BTN_SELF_PICKUP_START,
                            prevEnabled = false,
                            nextEnabled = true,
                        )
                    )
                }
            } else {
                infoVisibility.postValue(false)
                buttonState.postValue(
                    SelfPickupButtonState(
                        type = SelfPickupButtonState.SelfPickupButtonType.BTN_SELF_PICKUP_START,
                        prevEnabled = false,
                        nextEnabled = true,
                    )
                )
            }
        }
    }

    /**
     * Null arguments keep the previous values. A non-null compact task also sets taskId, which
     * makes updateData able to run.
     */
    fun setupCompactOrderData(compactTask: OrderTaskCompact?, compactOrder: OrderDetailsCompact?) {
        if (compactOrder != null) {
            this.orderDetailsCompact.value = compactOrder
        }

        if (compactTask != null) {
            this.compactTask.value = compactTask
            this.taskId = compactTask.taskId
        }
        setupStartUIState()
    }

    /**
     * Writes the ordinal of SELF_PICKUP under a key made from taskId, and does nothing before
     * taskId is set. It does not change taskState.fragmentName in memory.
     */
    fun resetCurrentFragment() {
        if (::taskId.isInitialized) {
            preferences.putInt(
                "pref_self_pickup_fragment_name_" + taskId,
                SelfPickupFragmentState.FragmentName.SELF_PICKUP.ordinal
            )
        }
    }

    override fun onCleared() {
        Log.d("onCleared $this")
        super.onCleared()
    }

    companion object {
        /**
         * Converted to milliseconds before use, so 10 becomes 10 000 ms of minimum progress for a
         * callback request.
         */
        const val MINIMAL_EXECUTE_DURATION = 10L // секунды
    }
}
