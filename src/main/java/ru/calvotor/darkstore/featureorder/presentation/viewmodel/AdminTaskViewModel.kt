/*
 * Drives the admin screens for a group of orders. It keeps the loaded group and the selected order
 * in LiveData and turns use case results into one-shot Event values for navigation, dialogs,
 * snackbars and phone calls. requestTask seeds the state through handleOrderTaskSuccess and
 * updateOrderTask, which on the first load also picks the opening screen. User actions (cancel,
 * suspend, customer call, dictionary fetch) run as coroutines through launchSilent and get their
 * use case from a Provider at call time. Success goes back through handleOrderTaskSuccess and
 * errors through handleOrderTaskError. Most actions return early while orderGroup is empty, so
 * requestTask has to run before them.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError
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
import ru.calvotor.darkstore.featureorder.domain.model.admin.AdminDialogState
import ru.calvotor.darkstore.featureorder.domain.model.admin.AdminFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.admin.AdminTaskState
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdmin
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.CancellationDictionary
import ru.calvotor.darkstore.featureorder.domain.model.task.CustomerCallButtonState
import ru.calvotor.darkstore.featureorder.domain.model.task.CustomerCallButtonState.CustomerCallButtonType
import ru.calvotor.darkstore.featureorder.domain.model.task.CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED
import ru.calvotor.darkstore.featureorder.domain.model.task.CustomerCallButtonState.CustomerCallButtonType.BUTTON_PROGRESS_DISABLED
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.CONSOLIDATION_INCORRECT_STATE
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.CONSOLIDATION_NEW_ORDER
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_ALREADY_INIT
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_FAILED
import ru.calvotor.darkstore.featureorder.domain.model.task.TaskCancellationForm
import ru.calvotor.darkstore.featureorder.domain.usecase.admin.CancelOrderAdminUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.admin.RefuseDeliveryOrderAdminUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.admin.RefuseOrderAdminUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase
import javax.inject.Provider
import java.util.concurrent.TimeUnit
import ru.calvotor.darkstore.featureorder.presentation.utils.analyticValues

/**
 * Each use case is resolved with get() inside the action that needs it, not when the view model is
 * built; the phone settings are resolved the same way.
 */
open class AdminTaskViewModel(
    private val cancelOrderAdminUseCaseProvider: Provider<CancelOrderAdminUseCase>,
    private val refuseOrderAdminUseCaseProvider: Provider<RefuseOrderAdminUseCase>,
    private val refuseDeliveryOrderAdminUseCaseProvider: Provider<RefuseDeliveryOrderAdminUseCase>,
    private val customerCommunicationUseCaseProvider: Provider<RequestCustomerCommunicationUseCase>,
    private val getCancellationDictionaryUseCaseProvider: Provider<GetOrderCancellationDictionaryUseCase>,
    private val analytics: Analytics,
    private val phoneSettings: Provider<IUserPhoneSettings>,
    private var preferences: PreferencesStorage,
    private val account: IAccount
) : BaseViewModel() {

    /**
     * Created once, from the preferences and the first group passed to updateOrderTask; later
     * groups do not replace it. Within this class orderGroup is only set after this is
     * initialized, so code guarded by a non-null orderGroup can use it.
     */
    lateinit var taskState: AdminTaskState

    /**
     * Null until the first updateOrderTask; many methods use that null to mean "no task loaded
     * yet" and then do nothing.
     */
    val orderGroup = MutableLiveData<OrderGroupAdmin>()

    val currentOrder = MutableLiveData<OrderDetails>()
    /**
     * Keyed by LogisticalStrategy.toString(). requestCancellationDictionary adds to this same map
     * instance and reposts it.
     */
    val cancellationDictionary = MutableLiveData(HashMap<String, CancellationDictionary>())

    val progressVisibility = MutableLiveData<Boolean>()
    val progressDialogVisibility = MutableLiveData<Boolean>()

    /**
     * Event wrappers on this and the other state fields carry one-shot UI actions rather than
     * lasting state.
     */
    val snackbarContent = MutableLiveData<Event<SnackbarState>>()

    val fragmentState = MutableLiveData<Event<AdminFragmentState>>()

    val dialogState = MutableLiveData<Event<AdminDialogState>>()
    val isRestoreOrderLine = MutableLiveData<Boolean>()

    val customerCallState = MutableLiveData<Event<String>>()
    val courierCallState = MutableLiveData<Event<String>>()
    /**
     * Starts enabled; onCustomerCommunicationClicked switches it to a disabled progress state
     * while a call request runs.
     */
    val customerCallButtonState =
        MutableLiveData(CustomerCallButtonState(CustomerCallButtonType.BUTTON_ENABLED))

    val darkstoreCallState = MutableLiveData<Event<String>>()

    /**
     * Only read by sendEvent, which attaches it to analytics as parent_screen.
     */
    val parentScreenState = MutableLiveData<String>()

    init {
        Log.d("init $this")
    }

    private fun updateOrderTask(order: OrderGroupAdmin) {
        // Only the first group creates the task state; later updates keep the existing one.
        if (!::taskState.isInitialized) {
            taskState = AdminTaskState(preferences, order)
        }

        // A null group means nothing is shown yet, so the first load picks the screen. With
        // exactly one order it opens that order directly; with zero or several it shows the task
        // info list.
        if (orderGroup.value == null) {
            val orders = order.orders
            if (orders.size == 1) {
                onOrderInfoClicked(orders.first())
            } else {
                postFragmentState(
                    AdminFragmentState(
                        AdminFragmentState.FragmentName.TASK_INFO
                    )
                )
            }
        }

        // Uses setValue, which LiveData allows only on the main thread, unlike the postValue calls
        // used elsewhere. It is set last, so the null check above still sees the previous value.
        orderGroup.value = order
    }

    /**
     * Builds the failure screen arguments. An ApiException supplies both its code and its message,
     * other exceptions only their message, and a null exception gives a null message.
     */
    internal fun postFailedLoadingFragment(e: Exception?) {
        val params = Bundle()
        if (e is ApiException) {
            params.putString("params_api_code", e.errorCode.toString())
            params.putString("params_error_msg", e.errorMessage)
        } else {
            params.putString("params_error_msg", e?.message)
        }

        // Only NetworkException picks the network failure screen; any other error, including null,
        // picks the API failure screen.
        if (e is NetworkException) {
            postFragmentState(
                AdminFragmentState(
                    AdminFragmentState.FragmentName.NETWORK_LOADING_FAILED,
                    params
                )
            )
        } else {
            postFragmentState(
                AdminFragmentState(
                    AdminFragmentState.FragmentName.API_LOADING_FAILED,
                    params
                )
            )
        }
    }

    /**
     * The branches are checked from top to bottom and the first match wins. Except for the shift
     * check, each branch matches an API error code against the exception message through
     * ApiException.isValidCode.
     */
    private fun handleOrderTaskError(e: Exception) {
        progressVisibility.postValue(false)

        when {
            e is NoActiveShiftApiException -> {
                postFragmentState(AdminFragmentState(AdminFragmentState.FragmentName.ACTIVE_SHIFT_FAILED))
            }

            ApiException.isValidCode(
                e.message,
                ApiCodeError.TASK_CANCELLED
            ) -> {
                // заявка была удалена
                showOrderCancelledDialog()
            }

            ApiException.isValidCode(
                e.message,
                ApiCodeError.NEW_ORDER_CONSOLIDATED
            ) || ApiException.isValidCode(
                e.message,
                ApiCodeError.UNCONFIRMED_RESERVE_PRESENT
            ) -> {
                // новый заказ не проконсолидирован или неподтвержденный резервы остались
                postSnackbarState(
                    SnackbarState(
                        event = CONSOLIDATION_NEW_ORDER
                    )
                )
            }

            ApiException.isValidCode(
                e.message,
                ApiCodeError.INCORRECT_BAG_STATE
            ) -> {
                // сумкм еще не загружена
                postSnackbarState(
                    SnackbarState(
                        event = CONSOLIDATION_INCORRECT_STATE
                    )
                )
            }

            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.RESPONSIBLE_MISMATCH
            ) -> {
                // текущий courier - не отвественный. задача началась без него
                postDialogState(AdminDialogState(AdminDialogState.DialogName.DIALOG_ADMIN_ERROR_TASK_STARTED))
            }

            ApiException.isValidCode(
                e.message,
                ApiCodeError.TASK_MUST_BE_PENDING_FOR_REFUSE_HEAVY_ORDERS
            ) -> {
                // вывод тяжелоносушего заказа не из pending статуса
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarEvent.TASK_MUST_BE_PENDING_FOR_REFUSE_HEAVY_ORDERS
                    )
                )
            }

            else -> {
                // An unknown error with a task already loaded becomes a snackbar over the current
                // screen; without a task it replaces the screen with a loading failure view.
                if (orderGroup.value != null) {
                    postException(e)
                } else {
                    postFailedLoadingFragment(e)
                }
            }
        }
    }

    /**
     * A shared success path: hides progress, then updates the group and, on the first load, picks
     * the opening screen.
     */
    fun handleOrderTaskSuccess(result: OrderGroupAdmin) {
        progressVisibility.postValue(false)

        updateOrderTask(result)
    }

    /**
     * A snackbar that carries only the exception, with no event type.
     */
    private fun postException(e: Exception) {
        val event = Event(SnackbarState(
            exception = e
        ))

        snackbarContent.postValue(event)
    }

    fun postSnackbarState(state: SnackbarState) {
        val event = Event(state)
        snackbarContent.postValue(event)
    }

    fun postDialogState(state: AdminDialogState) {
        dialogState.postValue(Event(state))
    }

    fun postFragmentState(state: AdminFragmentState) {
        fragmentState.postValue(Event(state))
    }

    //region liveData listeners
    fun onOrderInfoClicked(orderDetails: OrderDetails) {
        // Set before the dictionary request and navigation so the order screen and analyticParams
        // see the selected order.
        currentOrder.value = orderDetails
        // Fetches the cancellation reasons in advance so they are ready if the cancel screen is
        // opened from the order screen.
        requestCancellationDictionary(orderDetails.logisticalStrategy)

        val params = Bundle().apply {
            putString("params_order_id", orderDetails.orderId)
        }
        postFragmentState(
            AdminFragmentState(
                AdminFragmentState.FragmentName.ORDER_ADMIN,
                params
            )
        )

    }

    /**
     * Does nothing beyond analytics and the dictionary fetch while no group is loaded, and also
     * for statuses other than CANCELLED and IN_PROGRESS.
     */
    fun onOrderCancelClicked(orderDetails: OrderDetails) {
        sendEvent("hv_admin_order_cancel_order")

        // на момент открытия экрана отмены заказа необходимо иметь список причин для выбора
        requestCancellationDictionary(orderDetails.logisticalStrategy)

        orderGroup.value?.let {  order ->
            when (orderDetails.status) {
                OrderStatus.CANCELLED -> { showOrderCancelledDialog() }
                OrderStatus.IN_PROGRESS -> {
                    // The cancel screen arguments come from the task state, which
                    // clearCancellationArguments resets after a successful cancellation.
                    val bundle = taskState.getCancellationArguments(orderDetails)
                    postFragmentState(
                        AdminFragmentState(
                            AdminFragmentState.FragmentName.ORDER_CANCEL,
                            bundle
                        )
                    )
                }
                else -> { /* мы можем не обрабатывать заказ со статусам */ }
            }
        }
    }

    fun onSuspendOrderClicked(orderDetails: OrderDetails): Job =
        launchSilent(coroutineContext, job) {
            sendEvent("hv_admin_order_task_suspend")
            // Returns before progress is shown, so an unloaded task leaves the UI unchanged.
            val loadedTask = orderGroup.value ?: return@launchSilent

            progressVisibility.postValue(true)

            val analyticParams = loadedTask.analyticParams
            analytics.track("hv_admin_task_suspend", params = analyticParams)

            // если это суммированное представление выдачи - вызовем другой метод
            val response: Response<*>? = if (
                loadedTask.stage == OrderTaskType.DELIVERY &&
                orderDetails.orderParts?.isNotEmpty() == true
            ) {
                // If the group has no groupId, or no part has a matching taskId, orderPartId is
                // null. The response is then null and the when below only hides progress.
                val orderPartId = loadedTask.groupId?.let { groupId ->
                    orderDetails.orderParts?.firstOrNull {
                        // The part that belongs to this group is the one whose taskId equals the
                        // group's groupId.
                        it.taskId == groupId
                    }?.orderPartId
                }

                orderPartId?.let { id ->
                    refuseDeliveryOrderAdminUseCaseProvider.get().execute(
                        RefuseDeliveryOrderAdminUseCase.RequestValues(
                            orderDetails.orderId,
                            id
                        )
                    )
                }
            } else {
                refuseOrderAdminUseCaseProvider.get().execute(
                    RefuseOrderAdminUseCase.RequestValues(
                        loadedTask.stage, orderDetails.orderId
                    )
                )
            }

            // On success the returned group replaces the current one before the dialog is chosen,
            // so the dialog follows the new group's stage. The 1200 ms delay keeps that dialog up
            // before navigation.
            when (response) {
                is Response.Success -> {
                    handleOrderTaskSuccess((response.data as OrderGroupAdmin))
                    showOrderSuspendedDialog()
                    delay(1200)

                    val data = response.data as OrderGroupAdmin
                    // A delivery group that still has orders goes back to the task list; an empty
                    // group or any other stage ends on the finished screen.
                    if (data.stage == OrderTaskType.DELIVERY && data.orders.isNotEmpty()) {
                        postFragmentState(
                            AdminFragmentState(
                                AdminFragmentState.FragmentName.TASK_INFO
                            )
                        )
                    } else {
                        postFragmentState(
                            AdminFragmentState(
                                AdminFragmentState.FragmentName.TASK_FINISHED
                            )
                        )
                    }
                }
                is Response.Error -> {
                    handleOrderTaskError(response.exception)
                }
                else -> { progressVisibility.postValue(false) }
            }
        }

    fun onCustomerCommunicationClicked(orderDetails: OrderDetails): Job =
        launchSilent(coroutineContext, job) {
            sendEvent("hv_admin_order_customer_call")

            orderGroup.value ?: return@launchSilent

            // The request is padded to a minimum visible duration. For example, a success after
            // 3000 ms waits another 7000 ms before the button is enabled again.
            val start = System.currentTimeMillis()
            // MINIMAL_EXECUTE_DURATION is 10 seconds, which is 10000 ms.
            val minimalDuration = TimeUnit.SECONDS.toMillis(MINIMAL_EXECUTE_DURATION)
            customerCallButtonState.postValue(
                CustomerCallButtonState(BUTTON_PROGRESS_DISABLED)
            )

            val response = customerCommunicationUseCaseProvider.get().execute(
                RequestCustomerCommunicationUseCase.RequestValues(
                    orderDetails.orderId
                )
            )

            val elapsed = System.currentTimeMillis() - start
            when (response) {
                is Response.Success -> if (elapsed < minimalDuration) {
                    delay(minimalDuration - elapsed)
                }
                is Response.Error -> when (response.exception) {
                    is CustomerCommunicationDeniedException -> {
                        // When the server denies the callback, the customer's phone (empty if
                        // absent) is posted so the UI can offer a direct call; this branch does
                        // not wait for the minimum duration.
                        customerCallState.postValue(
                            Event(orderDetails.customer.phone.orEmpty())
                        )
                    }
                    else -> if (ApiException.isValidCode(
                            response.exception.message, ApiCodeError.CALL_ALREADY_INITIATED
                        )
                    ) {
                        val event = CUSTOMER_BACK_CALL_ALREADY_INIT
                        // The number shown is the user's replacement number when phone settings
                        // say to use it, otherwise the account's mobile; it is null if the
                        // provider returns null.
                        val number = phoneSettings.get()?.run {
                            if (useReplacementNumber) replacementNumber else account.mobile
                        }
                        postSnackbarState(
                            SnackbarState(
                                event = event,
                                extra = number
                            )
                        )
                    } else {
                        if (elapsed < minimalDuration) {
                            delay(minimalDuration - elapsed)
                        }
                        postSnackbarState(
                            SnackbarState(
                                event = CUSTOMER_BACK_CALL_FAILED
                            )
                        )
                    }
                }
                else -> return@launchSilent
            }
            // Reached after the Success and Error branches only; the other response branch returns
            // before this line.
            customerCallButtonState.postValue(
                CustomerCallButtonState(BUTTON_ENABLED)
            )
        }

    /**
     * The parameter shadows the orderGroup property. Nothing is posted when the group has no
     * responsible person or that person has no phone.
     */
    fun onCourierCommunicationClicked(orderGroup: OrderGroupAdmin) {
        orderGroup.responsible?.phone?.also {
            courierCallState.postValue(Event(it))
        }
    }

    fun onDarkstoreCommunicationClicked(orderDetails: OrderDetails) {
        sendEvent("hv_admin_order_darkstore_call")
        // Nothing is posted when the order has no intermediate warehouse or the warehouse has no
        // phone.
        orderDetails.intermediateWarehouse?.phone?.also {
            darkstoreCallState.postValue(Event(it))
        }
    }
    //endregion

    //region Admin tasks
    /**
     * Запит заявки на полного администратора
     * @param orderGroupAdmin
     * @param parentScreen Название родительского экрана. Используется только для заполнения аналитики
     */
    fun requestTask(orderGroupAdmin: OrderGroupAdmin, parentScreen: String): Unit {
        Log.d("Requested Admin Task")
        // postValue applies the value asynchronously on the main thread, so
        // parentScreenState.value may still hold the old screen right after this call.
        parentScreenState.postValue(parentScreen)
        // The supplied group is treated as a successful load, so the first call also picks the
        // opening screen.
        handleOrderTaskSuccess(orderGroupAdmin)
    }

    fun requestCancellationDictionary(logisticalStrategy: LogisticalStrategy): Job =
        launchSilent(coroutineContext, job) {
            // Skips the request when this strategy already has a non-empty reasons list. A missing
            // or empty entry triggers a new fetch.
            if (cancellationDictionary.value?.get(logisticalStrategy.toString())?.reasons.isNullOrEmpty()
                .not()) return@launchSilent

            // The request needs the group's stage, so nothing is fetched before a task is loaded.
            val task = orderGroup.value ?: return@launchSilent
            val taskType = task.stage
            val result = getCancellationDictionaryUseCaseProvider.get().execute(
                GetOrderCancellationDictionaryUseCase.RequestValues(
                    taskType,
                    logisticalStrategy
                )
            )

            when (result) {
                is Response.Success -> {
                    // Stores the reasons under the strategy's string key in the existing map and
                    // reposts it so observers are notified.
                    val dict = cancellationDictionary.value ?: HashMap()
                    dict[logisticalStrategy.toString()] = result.data
                    cancellationDictionary.postValue(dict)
                }
                is Response.Error -> { /*NoOp*/ }
                else -> { /*NoOp*/ }
            }
        }

    /**
     * Start progress dialog's delay
     *
     * Задержка для отображения "ProgressDialog"
     */
    fun delayedProgressEvent(): Job = launchSilent(coroutineContext, job) {
        // Shows the progress dialog for one second and then hides it, whatever else is running.
        progressDialogVisibility.postValue(true)
        delay(1000)
        progressDialogVisibility.postValue(false)
    }

    /**
     * Метод отмены заказа заявки.
     * В качестве параметров передаются данные об отмене заказа.
     */
    fun cancelAdminTask(taskCancellationForm: TaskCancellationForm, orderId: String): Job =
        launchSilent(coroutineContext, job) {
            val task = orderGroup.value ?: return@launchSilent
            // The order to cancel must belong to the loaded group; an unknown orderId returns
            // without showing progress or calling the server.
            val order = task.orders.firstOrNull {
                it.orderId == orderId
            } ?: return@launchSilent

            progressVisibility.postValue(true)
            // The two maps are merged with plus, so the order's values overwrite the task's values
            // where keys repeat.
            analytics.track(
                "hv_admin_task_cancel",
                task.analyticParams + order.analyticParams
            )

            // использование useCase
            val result = cancelOrderAdminUseCaseProvider.get().execute(
                CancelOrderAdminUseCase.RequestValues(
                    task.stage,
                    order.orderId,
                    taskCancellationForm
                )
            )

            when (result) {
                is Response.Success -> {
                    // Clears the stored cancel screen arguments before the group is replaced and
                    // the cancelled dialog is shown.
                    taskState.clearCancellationArguments()
                    handleOrderTaskSuccess((result.data) as OrderGroupAdmin)
                    showOrderCancelledDialog()
                }

                is Response.Error -> {
                    handleOrderTaskError(result.exception)
                }
                else -> {}
            }
        }
    //endregion

    /**
     * dialogs
     */
    fun showOrderCancelledDialog() {
        // Shown only while a group is loaded.
        orderGroup.value?.let {
            postDialogState(AdminDialogState(AdminDialogState.DialogName.DIALOG_ADMIN_CANCELLED))
        }
    }

    fun showOrderSuspendedDialog() {
        // The group's stage picks the dialog: the delivery variant for DELIVERY and the general
        // one otherwise. Nothing is shown with no group loaded.
        if (orderGroup.value?.stage == OrderTaskType.DELIVERY) {
            orderGroup.value?.let {
                postDialogState(AdminDialogState(AdminDialogState.DialogName.DIALOG_ADMIN_SUSPENDED_DELIVERY))
            }
        } else {
            orderGroup.value?.let {
                postDialogState(AdminDialogState(AdminDialogState.DialogName.DIALOG_ADMIN_SUSPENDED))
            }
        }
    }

    override fun onCleared() {
        Log.d("onCleared $this")
        super.onCleared()
    }

    fun sendEvent(action: String) {
        // May be null when requestTask has not run or its postValue has not yet been applied.
        val parentScreen = parentScreenState.value
        analytics.track(action, params = mapOf("parent_screen" to parentScreen).analyticValues())
    }

    /**
     * Merges the group's parameters first and the current order's second, so the order's values
     * win on shared keys. It is empty when neither is set.
     */
    val analyticParams: Map<String, String>  get() {
        val params = hashMapOf<String, String>()
        orderGroup.value?.analyticParams?.let {
            params += it
        }
        currentOrder.value?.analyticParams?.let {
            params += it
        }
        return params
    }

    companion object {
        /**
         * In seconds; used as the minimum duration of a customer call request.
         */
        const val MINIMAL_EXECUTE_DURATION = 10L
    }
}
