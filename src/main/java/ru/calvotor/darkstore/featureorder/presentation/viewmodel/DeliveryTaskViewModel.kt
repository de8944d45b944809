/*
 * Runs one delivery task screen. It loads the order task through a flow use case, rebuilds the
 * per-task saved state from preferences, and from the task status and the saved fragment name
 * works out which step fragment, toolbar, bottom button, dialogs and current-order notification
 * the view should show. Each user action (start, dispatch, package or marked-item scan, code
 * check, finish order or task, cancel, refuse, reorder, line edits) calls one use case in a
 * coroutine. Actions that return an updated OrderTask pass it through handleOrderTaskSuccess into
 * updateOrderTask, which refreshes every derived LiveData in a fixed order. requestTask must set
 * taskId before updateData does anything. taskState exists only after the first task arrives, so
 * anything that reads it assumes a task has loaded.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Provider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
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
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.compareSha256
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.coredi.qualifier.BuildType
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryButtonState
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryCurrentNotificationState
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryCurrentNotificationState.NotificationState.HIDE
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryCurrentNotificationState.NotificationState.SHOW
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryDialogState
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryFragmentState.FragmentName
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryFragmentState.FragmentName.API_LOADING_FAILED
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryFragmentState.FragmentName.DELIVERY_ADDRESSING
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryFragmentState.FragmentName.DELIVERY_CONFIRMATION
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryFragmentState.FragmentName.DELIVERY_FINISH
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryFragmentState.FragmentName.DELIVERY_PICKUP_COURIER_PACK
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryFragmentState.FragmentName.DELIVERY_POST_PROCESSING
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryFragmentState.FragmentName.DELIVERY_START
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryFragmentState.FragmentName.DELIVERY_TYPE
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryFragmentState.FragmentName.NETWORK_LOADING_FAILED
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryFragmentState.FragmentName.ORDER_EDIT
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryFragmentState.FragmentName.ORDER_INFO
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryFragmentState.FragmentName.TASK_FINISHED
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryFragmentState.FragmentName.TASK_INFO
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryTaskState
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryToolbarState
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryTypeFrom
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.CancellationDictionary
import ru.calvotor.darkstore.featureorder.domain.model.task.CustomerCallButtonState
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityModify
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent
import ru.calvotor.darkstore.featureorder.domain.model.task.TaskCancellationForm
import ru.calvotor.darkstore.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.GetDeliveryTaskFlowUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostDeliveryCourierOutUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostDeliveryOrderPackageAcceptUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostDeliveryOrderPackageRemoveUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostDeliveryRefuseUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostDeliveryReorderUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostFinishDeliveryTaskUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostFinishOrderDeliveryUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostOrderTaskMarkedItemRemoveUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostStartDeliveryTaskUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.location.CheckLocationsUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.location.SendDeliveryLocationUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.CancelOrderTaskUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.PostOrderTaskItemDeleteUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.PostOrderTaskItemEditUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase
import ru.calvotor.darkstore.featureshift.domain.model.TransportState
import ru.calvotor.qrscan.DataMatrixFormat
import java.util.concurrent.TimeUnit

/**
 * Most dependencies arrive as javax.inject Providers and are resolved with get() at the moment
 * each action runs, not when the view model is built. preferences backs both DeliveryTaskState and
 * the direct preference writes in resetCurrentFragment.
 */
class DeliveryTaskViewModel(
    private val sendLocationUseCase: Provider<SendDeliveryLocationUseCase>,
    private val checkLocationsUseCase: Provider<CheckLocationsUseCase>,
    private val getTaskUseCaseProvider: Provider<GetDeliveryTaskFlowUseCase>,
    private val startTaskUseCaseProvider: Provider<PostStartDeliveryTaskUseCase>,
    private val finishTaskUseCaseProvider: Provider<PostFinishDeliveryTaskUseCase>,
    private val postItemEditUseCaseProvider: Provider<PostOrderTaskItemEditUseCase>,
    private val postItemDeleteUseCaseProvider: Provider<PostOrderTaskItemDeleteUseCase>,
    private val postMarkedItemRemoveUseCaseProvider: Provider<PostOrderTaskMarkedItemRemoveUseCase>,
    private val finishOrderUseCaseProvider: Provider<PostFinishOrderDeliveryUseCase>,
    private val cancelOrderTaskUseCaseProvider: Provider<CancelOrderTaskUseCase>,
    private val postCourierOutUseCaseProvider: Provider<PostDeliveryCourierOutUseCase>,
    private val customerCommunicationUseCaseProvider: Provider<RequestCustomerCommunicationUseCase>,
    private val postReorderUseCaseProvider: Provider<PostDeliveryReorderUseCase>,
    private val postRefuseUseCaseProvider: Provider<PostDeliveryRefuseUseCase>,
    private val postDeliveryOrderPackageAcceptBarcodeUseCaseProvider: Provider<PostDeliveryOrderPackageAcceptUseCase>,
    private val removeBarcodeUseCase: Provider<PostDeliveryOrderPackageRemoveUseCase>,
    private val getCancellationDictionaryUseCaseProvider: Provider<GetOrderCancellationDictionaryUseCase>,
    private val analytics: Analytics,
    private val settingsContract: Provider<SettingsApiContract>,
    private val phoneSettings: Provider<IUserPhoneSettings>,
    @BuildType private val buildType: String,
    private var preferences: PreferencesStorage,
    private val account: IAccount,
    private val userShift: Provider<IUserShift>
) : BaseViewModel() {

    // onCustomerCommunicationClicked turns this into milliseconds and uses it as a floor on how
    // long the call button stays in its progress state.
    companion object {
        /** защита от слишком быстрого клика на кнопку ответить на звонок покупателя */
        const val MINIMAL_EXECUTE_DURATION = 10L // seconds
    }

    // Holds the latest task from the server. updateOrderTask writes it with setValue rather than
    // postValue, so the update steps that follow immediately read the new task instead of the
    // previous one.
    val orderTask = MutableLiveData<OrderTask>()
    // Posted true only by onStartDeliveryClicked, and only when the location fix has no error and
    // a non-null location.
    val isLocationWorkerStarted = MutableLiveData<Boolean>()
    // Posted true when the courier finishes the whole task, before the finish request is sent.
    val isLocationWorkerStoped = MutableLiveData<Boolean>()
    // The order currently being delivered. It is taken from the saved taskState.currentOrder in
    // updateCurrentOrder, or from the task's activeOrder in onNextActiveOrderClicked.
    val currentOrder = MutableLiveData<OrderDetails>()
    // Set only by requestTask, and only when a compact task is passed in.
    val compactTask = MutableLiveData<OrderTaskCompact>()
    // Caches cancellation dictionaries keyed by logisticalStrategy.toString(). It starts as an
    // empty map, so the first lookup for any strategy yields null and triggers a request.
    val cancellationDictionary = MutableLiveData<HashMap<String, CancellationDictionary>>(HashMap())

    val buttonState = MutableLiveData<DeliveryButtonState>()
    val toolbarState = MutableLiveData<DeliveryToolbarState>()
    val fragmentState = MutableLiveData<DeliveryFragmentState>()
    // Carries screens shown over the step flow, such as order info, edit, cancel, task info, error
    // and finished screens. Posting here never changes taskState.fragmentName, so the saved step
    // survives these overlays.
    val fullscreenState = MutableLiveData<DeliveryFragmentState>()

    val progressVisibility = MutableLiveData<Boolean>()

    val isProgressDialogVisible = MutableLiveData<Boolean>()
    val snackbarContent = MutableLiveData<Event<SnackbarState>>()
    val dialogState = MutableLiveData<Event<DeliveryDialogState>>()
    // Posted with the current order when a line delete or marked-item removal fails, so the view
    // can put the line back.
    val isRestoreOrderLine = MutableLiveData<OrderDetails>()
    // Carries the customer's phone number when the server denies a call-back. It is an empty
    // string when the order has no phone.
    val customerCallState = MutableLiveData<Event<String>>()
    val customerCallButtonState = MutableLiveData(
        CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED)
    )
    // Carries a callback that the view is expected to call with a location fix. When coordinate
    // fetching is enabled, start delivery, finish order and finish task continue only inside that
    // callback.
    val locationListenerEvent = MutableLiveData<Event<(LocationDetails) -> Unit>>()
    val currentDeliveryNotification = MutableLiveData<DeliveryCurrentNotificationState>()
    // Posted true on finish task and on reorder, next to the HIDE notification state.
    val currentDeliveryNotificationCancel = MutableLiveData<Boolean>()
    // Set by the code check. verifyCode and a successful finish order reset it to false.
    val isInputVerificationCodeError = MutableLiveData(false)
    val keyboardVisibility = MutableLiveData<Boolean>()

    // Mirrors taskState.courierInfoForm. updateOrderTask reloads it and updateDeliveryTypeForm
    // writes both together. On the delivery-type step, the next button is enabled only while this
    // is non-null.
    var deliveryTypeForm: DeliveryTypeFrom? = null

    // On non-pickup orders it gates the finish slider on the DELIVERY_FINISH step. It is reset
    // after a successful finish order.
    var isFinishDeliveryChecked = false

    // Set only by requestTask. updateData and resetCurrentFragment check isInitialized first;
    // postFailedLoadingFragment reads it without a check.
    lateinit var taskId: String
    // Rebuilt from preferences on every task update. It stores the saved step, current order,
    // dispatch flag, per-order verification results, cancellation arguments and courier form.
    // Reading it before the first load throws UninitializedPropertyAccessException.
    lateinit var taskState: DeliveryTaskState

    // Read once by updateCurrentOrderNotificationWithDelay, which resets it to false after use.
    var wasReorderClicked : Boolean = false
    // Compared against the order's smsCodeHash with compareSha256. It enables the next button on
    // the confirmation step only when non-empty, and it is cleared after a successful finish
    // order.
    var inputVerificationCode = ""   //вводимый пользователем код подтверждения

    init {
        Log.d("init $this")
    }

    // Task parameters are added first and order parameters second, so on a shared key the order's
    // value wins. With neither loaded the map is empty.
    val analyticParams: Map<String, String>  get() {
        val params = mutableMapOf<String, String>()
        params += orderTask.value?.analyticParams.orEmpty()
        params += currentOrder.value?.analyticParams.orEmpty()
        return params
    }

    // Only posts a HIDE state. It leaves taskState.currentDeliveryNotificationOrderId as it is, so
    // a later update for the same order will not show the notification again.
    private fun hideCurrentOrderNotification(orderTaskId: String) {
        currentDeliveryNotification.postValue(
            DeliveryCurrentNotificationState(orderTaskId, HIDE)
        )
    }

    private fun postException(e: Exception) {
        snackbarContent.postValue(Event(SnackbarState(exception = e)))
    }

    // Fullscreen states go only to fullscreenState. Non-fullscreen states also overwrite the saved
    // taskState.fragmentName, which drives back navigation and the toolbar and button state.
    // Before taskState exists, non-fullscreen states are still posted but nothing is saved.
    private fun postFragmentState(
        state: FragmentName,
        args: Bundle? = null,
        fullscreen: Boolean = false
    ) {
        if (fullscreen) {
            fullscreenState.postValue(DeliveryFragmentState(state, args))
        } else {
            // изменяем сохраняемое состояние
            if (::taskState.isInitialized) taskState.fragmentName = state
            // информируем View
            fragmentState.postValue(DeliveryFragmentState(state, args))
        }
    }

    // Wraps the callback in an Event so each request for a location fix is handled once by the
    // view.
    private fun postLocationListenerCallback(callback: (LocationDetails) -> Unit) {
        locationListenerEvent.postValue(Event<(LocationDetails) -> Unit>({ callback(it) }))
    }

    // Only records the task id and the optional compact preview. Nothing is loaded until
    // updateData runs. compactTask is set with setValue, so this must be called on the main
    // thread.
    fun requestTask(taskId: String, compactTask: OrderTaskCompact? = null) {
        this.taskId = taskId
        compactTask?.let {
            this.compactTask.value = it
        }
    }

    // Saves the shown order id in taskState, so updateCurrentOrderNotificationWithDelay posts
    // again only when the current order changes.
    private fun showCurrentOrderNotification(
        orderTask: OrderTask,
        order: OrderDetails,
        delay: Long
    ) {
        taskState.currentDeliveryNotificationOrderId = order.orderId
        // needSnapUp is false only for a delay of exactly 10000. A delay of 0 gives true, 10000
        // gives false, and 5000 gives true.
        val needSnapUp = (delay == 0L || delay != 10000L)
        currentDeliveryNotification.postValue(
            DeliveryCurrentNotificationState(
                orderTask.taskId,
                SHOW,
                DeliveryCurrentNotificationState.CurrentNotification(
                    order.deliveryDestination,
                    order.dueDate
                ),
                needSnapUp,
                delay
            )
        )
    }

    // Works from the order saved in taskState, not from the currentOrder LiveData. The saved
    // order's status decides whether to show a dialog, switch orders or just publish it.
    private fun updateCurrentOrder() {
        val orderTask = orderTask.value ?: return
        val currentOrder = taskState.currentOrder

        // обновляем информацию по текущему заказу:
        when (currentOrder?.status) {
            // No saved order means the task has no order in progress; the suspended dialog is
            // skipped on the post-processing step.
            null -> {
                // текущий заказ не определен и пользователь не на фрагменте с результатами работы (post-processing)
                if (taskState.fragmentName != FragmentName.DELIVERY_POST_PROCESSING) {
                    showTaskSuspendedDialog()
                    hideCurrentOrderNotification(orderTask.taskId)
                }
            }
            // Loads the cancellation reasons for this order's strategy. If the saved order is no
            // longer the task's active order, it switches to the active one through
            // onNextActiveOrderClicked.
            OrderStatus.IN_PROGRESS -> {
                requestCancellationDictionary(currentOrder.logisticalStrategy)
                if (currentOrder.orderId != orderTask.activeOrder?.orderId) {
                    onNextActiveOrderClicked()
                } else {
                    this.currentOrder.value = currentOrder
                }
            }
            // A finished or cancelled saved order is still published, so the dialogs below can
            // read it.
            OrderStatus.FINISHED -> {
                this.currentOrder.value = currentOrder
                if (taskState.fragmentName != FragmentName.DELIVERY_POST_PROCESSING) {
                    showDeliveryTaskFinishedDialog()
                    hideCurrentOrderNotification(orderTask.taskId)
                }
            }
            // The dialog picks its wording by whether the task still has an active order and
            // whether this is a pickup order.
            OrderStatus.CANCELLED -> {
                this.currentOrder.value = currentOrder
                if (taskState.fragmentName != FragmentName.DELIVERY_POST_PROCESSING) {
                    showDeliveryTaskCancelledDialog(currentOrder.orderId)
                    hideCurrentOrderNotification(orderTask.taskId)
                }
            }
            else -> {}
        }
    }

    // On the first update, when no order has been shown yet, an in-progress order is shown with a
    // 10000 ms delay and anything else hides the notification. Later updates go through the change
    // check in updateCurrentOrderNotificationWithDelay.
    private fun updateCurrentOrderNotification() {
        val orderTask = orderTask.value ?: return
        val order = currentOrder.value ?: return
        // изначально текущий заказ неизвестен, подшапка скрыта
        if (taskState.currentDeliveryNotificationOrderId == null) {
            if (order.status == OrderStatus.IN_PROGRESS) {
                showCurrentOrderNotification(orderTask, order, 10000L)
            } else {
                hideCurrentOrderNotification(orderTask.taskId)
            }
        } else {
            updateCurrentOrderNotificationWithDelay()
        }
    }

    // Posts only when the current order differs from the last one shown. For example, after order
    // A is delivered and order B becomes current, B is shown with a 10000 ms delay, or with 0
    // right after a reorder.
    private fun updateCurrentOrderNotificationWithDelay() {
        val orderTask = orderTask.value ?: return
        currentOrder.value?.takeIf { it.orderId != taskState.currentDeliveryNotificationOrderId }
            ?.let { order ->
                if (wasReorderClicked) {
                    wasReorderClicked = false
                    // не задерживаем показ раскрытой подшапки для повторно отгружаемого заказа
                    showCurrentOrderNotification(orderTask, order, 0)
                } else {
                    showCurrentOrderNotification(orderTask, order, 10000)
                }
            }
    }

    // Only a running task updates the current-order notification and only post-processing hides
    // it; other statuses post nothing.
    private fun updateDeliveryTaskNotification(orderTask: OrderTask) {
        when (orderTask.status) {
            OrderTaskStatus.RUNNING -> {
                updateCurrentOrderNotification()
            }
            OrderTaskStatus.POST_PROCESSING -> {
                currentDeliveryNotification.postValue(
                    DeliveryCurrentNotificationState(
                        orderTask.taskId,
                        HIDE
                    )
                )
            }
            else -> Unit
        }
    }

    // Chooses the step from the task status. PENDING restarts at the initial step. RUNNING resumes
    // the saved step unless that step was TASK_FINISHED or DELIVERY_POST_PROCESSING, which go back
    // to the initial step. POST_PROCESSING resumes the saved step. FINISHED posts nothing, and any
    // other status shows the finished screen fullscreen.
    private fun updateFragmentState() {
        val orderTask = orderTask.value ?: return
        when (orderTask.status) {
            OrderTaskStatus.PENDING -> {
                postFragmentState(taskState.initialFragmentName)
            }
            OrderTaskStatus.RUNNING -> {
                // Определяем в каком состоянии экрана/фрагмента пользователь
                when (taskState.fragmentName) {
                    FragmentName.TASK_FINISHED, FragmentName.DELIVERY_POST_PROCESSING -> {
                        postFragmentState(taskState.initialFragmentName)
                    }
                    else -> {
                        postFragmentState(taskState.fragmentName)
                    }
                }
            }
            OrderTaskStatus.POST_PROCESSING -> {
                postFragmentState(taskState.fragmentName)
            }
            OrderTaskStatus.FINISHED -> Unit
            else -> {
                var fullscreen = true
                postFragmentState(TASK_FINISHED, fullscreen = fullscreen)
            }
        }
    }

    // The order of steps matters. taskState must be rebuilt first because every later step reads
    // it. orderTask is set before the update calls because each of them starts from
    // orderTask.value. updateActivityUIState and the notification update run last, after
    // updateCurrentOrder may have switched currentOrder.
    private fun updateOrderTask(orderTask: OrderTask) {

        // загружаем сохранённое состояние задачи
        taskState = DeliveryTaskState(preferences, orderTask)
        // Keeps the in-memory courier form in step with what the saved task state holds for this
        // task.
        deliveryTypeForm = taskState.courierInfoForm

        // обновляем информацию для пользователя
        if (orderTask.isAlreadyHasResponsible(account)) {
            // The dialog is informational; the task is still applied and shown below.
            showTaskAlreadyStartedDialog()
        }

        this.orderTask.value = orderTask

        updateCurrentOrder()
        updateFragmentState()
        updateActivityUIState()

        updateDeliveryTaskNotification(orderTask)
    }

    // Collects every emission of the task flow, so the returned job ends only when the flow
    // completes. postFinishDeliveryOrder joins it for that reason. Emissions that are neither
    // Success nor Error are ignored.
    fun updateData() = launchSilent(coroutineContext, job) {

        // Does nothing until requestTask has supplied an id.
        if (!::taskId.isInitialized) return@launchSilent

        val values = GetDeliveryTaskFlowUseCase.RequestValues(
            taskId = taskId,
            taskType = OrderTaskType.DELIVERY
        )

        getTaskUseCaseProvider.get().execute(values).collect { response ->
            when (response) {
                is Response.Success -> handleOrderTaskSuccess(response.data)
                is Response.Error -> handleUpdateDataError(response.exception)
                else -> {}
            }
        }

    }

    // Uses setValue for progress, unlike the error handlers, so callers are expected to be on the
    // main thread.
    internal fun handleOrderTaskSuccess(orderTask: OrderTask) {
        progressVisibility.value = false
        updateOrderTask(orderTask)
    }

    // Used for loads. A missing shift opens its fullscreen screen. When a task is already on
    // screen, the error is only a snackbar. On a first load with no task, the fullscreen failure
    // screen replaces the content.
    internal fun handleUpdateDataError(e: Exception) {
        progressVisibility.postValue(false)
        if (e is NoActiveShiftApiException) {
            postFragmentState(DeliveryFragmentState.FragmentName.ACTIVE_SHIFT_FAILED, fullscreen = true)
        } else {
            if (orderTask.value != null) {
                postException(e)
            } else {
                postFailedLoadingFragment(e)
            }
        }
    }

    // Used for actions. Known API codes are matched in order and the first match wins; anything
    // unmatched falls to the generic snackbar.
    internal fun handleOrderTaskError(e: Exception) {
        progressVisibility.postValue(false)
        when {
            e is NoActiveShiftApiException -> {
                postFragmentState(DeliveryFragmentState.FragmentName.ACTIVE_SHIFT_FAILED, fullscreen = true)
            }
            // The server has no dispatch record. The local dispatch flag is cleared, the initial
            // step is shown and the task is reloaded, so the courier repeats the dispatch.
            ApiException.isValidCode(e.message, ApiException.ApiCodeError.DISPATCH_DETAILS_IS_ABSENT) -> {
                taskState.setDeliveryDispatched(false)
                postFragmentState(taskState.initialFragmentName)
                updateData()
            }
            ApiException.isValidCode(e.message, ApiException.ApiCodeError.RESPONSIBLE_MISMATCH) -> {
                showTaskAlreadyStartedDialog()
            }
            ApiException.isValidCode(e.message, ApiException.ApiCodeError.MANUAL_CONSOLIDATION_FORBIDDEN) -> {
                postSnackbarState(SnackbarState(event = SnackbarEvent.CONSOLIDATION_MANUAL_FORBIDDEN))
            }
            ApiException.isValidCode(e.message, ApiException.ApiCodeError.IDENTIFICATION_MARK_IS_NOT_VALID) -> {
                postSnackbarState(SnackbarState(event = SnackbarEvent.PICKUP_CODE_IS_NOT_VALID))
            }
            // Two different codes lead to the same snackbar.
            ApiException.isValidCode(e.message, ApiException.ApiCodeError.UNCONFIRMED_RESERVE_PRESENT) ||
                    ApiException.isValidCode(e.message, ApiException.ApiCodeError.NEW_ORDER_CONSOLIDATED) -> {
                postSnackbarState(SnackbarState(event = SnackbarEvent.CONSOLIDATION_NEW_ORDER))
            }
            ApiException.isValidCode(e.message, ApiException.ApiCodeError.NON_UNIQ_BARCODE) -> {
                postSnackbarState(SnackbarState(event = SnackbarEvent.NON_UNIQ_BARCODE))
            }
            else -> {
                // A critical API error also triggers a reload before the snackbar, so the screen
                // shows the server's current task.
                if (e is CriticalApiException) {
                    updateData()
                }
                postException(e)
            }
        }
    }

    // orderId must belong to the loaded task. Otherwise the call returns before any request,
    // analytics event or progress indicator.
    fun cancelDeliveryTask(taskCancellationForm: TaskCancellationForm, orderId: String) =
        launchSilent(coroutineContext, job) {
            val orderTask = orderTask.value ?: return@launchSilent
            val order = orderTask.orders.find { it.orderId == orderId } ?: return@launchSilent

            progressVisibility.postValue(true)

            analytics.track("hv_delivery_task_cancel", orderTask.analyticParams + order.analyticParams)

            val values = CancelOrderTaskUseCase.RequestValues(
                taskType = orderTask.type,
                taskId = orderTask.taskId,
                orderId = order.orderId,
                taskCancellationForm = taskCancellationForm
            )
            when (val response = cancelOrderTaskUseCaseProvider.get().execute(values)) {
                is Response.Success -> {
                    val response = response.data
                    // очищаем аргументы отмены задачи при успешном запросе
                    taskState.clearCancellationArguments()
                    // updateCurrentOrder only shows a cancellation dialog for the current order,
                    // so cancelling another order in the task gets its dialog here.
                    handleOrderTaskSuccess(response)
                    // в случае отмены заказа, не текущего заказа, то показываем отдельный диалог
                    if (currentOrder.value?.orderId != orderId) {
                        showDeliveryTaskCancelledDialog(orderId)
                    }
                    // When the cancellation leaves no active order, the stored per-task
                    // preferences are dropped.
                    if (!response.hasActiveOrder()) {
                        taskState.clearTaskPreferences()
                    }
                }
                is Response.Error -> handleOrderTaskError(response.exception)
                else -> {}
            }
        }

    // Returns true for any of the five listed transport states, and false for null or any other
    // value. Callers treat true as "the transport is already known".
    fun checkExcludedDeliveryTypeStatuses(transportState: TransportState?): Boolean {
        val statusList = arrayListOf(
            TransportState.ON_FOOT,
            TransportState.BY_BIKE,
            TransportState.BY_ELECTRIC_BICYCLE,
            TransportState.BY_MOTORCYCLE,
            TransportState.BY_CAR
        )
        return statusList.contains(transportState)
    }

    // Reads the dispatch flag from taskState, so it needs a loaded task.
    fun isDeliveryDispatched(): Boolean {
        return taskState.isDeliveryDispatched()
    }

    // Returns false when there is no current order or the order has no smsCodeHash. For a current
    // order, the result is saved in taskState under that order's id and reflected in the error
    // flag.
    fun isVerificationCodeCorrect(): Boolean {
        val userInputHash = currentOrder.value?.verification?.smsCodeHash?.let { smsCodeHash ->
            inputVerificationCode.compareSha256(smsCodeHash)
        } ?: false

        // With no current order the method returns false without touching the saved state or the
        // error flag.
        currentOrder.value?.let {
            taskState.setIsVerificationCodeChecked(it.orderId, userInputHash)
            isInputVerificationCodeError.value = !userInputHash
        } ?: return false
        return userInputHash
    }

    // The delivery-type step is needed only before dispatch and only when the stored transport
    // state is not one of the five known ones, for example null.
    fun needDisplayDeliveryType(): Boolean {
        val transportState = TransportState.createTransportState(preferences)
        return !isDeliveryDispatched() && !checkExcludedDeliveryTypeStatuses(transportState)
    }

    // Once a correct code has been saved for the order, verification is no longer shown for it,
    // even after reloads.
    fun needDisplayVerification(order: OrderDetails): Boolean {
        return order.isVerificationRequired() && !taskState.isVerificationCodeChecked(
            order.orderId
        )
    }

    override fun onCleared() {
        Log.d("onCleared $this")
        super.onCleared()
    }

    // Only DataMatrix marks are sent to the server; any other format shows the unknown-mark
    // snackbar. On success the flow jumps to the finish step and reloads the task.
    fun onCourierPackagePickupBarcodeScanResult(identificationMark: String, identificationMarkFormat: String) {
        Log.d("Scanned pickup package identification mark: \n format: $identificationMarkFormat \n mark: $identificationMark \n ")
        val order = currentOrder.value ?: return
        // Проверяем что идентификационным код является актуальным штрихкодом
        if (identificationMarkFormat == DataMatrixFormat.DATA_MATRIX) {
            postDeliveryOrderPackageAcceptBarcode(identificationMark, order) { response ->
                when (response) {
                    is Response.Success -> {
                        handleOrderTaskSuccess(response.data)
                        // Posted after handleOrderTaskSuccess, so it replaces the step that
                        // updateFragmentState has just posted.
                        postFragmentState(DELIVERY_FINISH)
                        updateData()
                    }
                    is Response.Error -> {
                        handleOrderTaskError(response.exception)
                    }
                    else -> {}
                }
            }

        } else {
            postSnackbarState(SnackbarState(event = SnackbarEvent.MARKED_UNKNOWN))
        }
    }

    // Keeps the call button in progress for at least MINIMAL_EXECUTE_DURATION on success and on
    // generic failure. For example, a reply after 3000 ms waits another 7000 ms, while a reply
    // after 12000 ms waits nothing. A denied request and an already-started call respond at once.
    fun onCustomerCommunicationClicked(orderDetails: OrderDetails) = launchSilent(coroutineContext, job) {
        orderTask.value ?: return@launchSilent

        // time tag
        val startExecuteTimestamp = System.currentTimeMillis()
        val minimalExecuteDuration = TimeUnit.SECONDS.toMillis(MINIMAL_EXECUTE_DURATION)

        // показываем в кнопке вызова покупателя progress
        customerCallButtonState.postValue(
            CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_PROGRESS_DISABLED)
        )
        // запрашиваем call-back
        val values = RequestCustomerCommunicationUseCase.RequestValues(orderDetails.orderId)
        // The request is made for the order passed in, not for currentOrder.
        val response = customerCommunicationUseCaseProvider.get().execute(values)

        // поптимизируем время выполнения
        val curExecuteDuration = System.currentTimeMillis() - startExecuteTimestamp

        // Denied communication shows the customer's number instead. An already-started call shows
        // a snackbar with a number. Any other error waits out the minimum time and then shows the
        // failure snackbar.
        when (response) {
            is Response.Success -> {
                // еще слишком рано, сделаем небольшую паузу
                if (curExecuteDuration < minimalExecuteDuration) {
                    delay(minimalExecuteDuration - curExecuteDuration)
                }
                Unit
            }
            is Response.Error -> when (response.exception) {
                is CustomerCommunicationDeniedException -> {
                    // покажем телефон покупателя
                    customerCallState.postValue(Event(orderDetails.customer.phone.orEmpty()))
                }
                else -> when {
                    ApiException.isValidCode(response.exception.message, ApiException.ApiCodeError.CALL_ALREADY_INITIATED) -> {
                        // покажем сообщение, что уже была запрошена связь
                        val event = SnackbarEvent.CUSTOMER_BACK_CALL_ALREADY_INIT
                        // The number comes from the phone settings: the replacement number when
                        // useReplacementNumber is set, otherwise the account's mobile number. It
                        // is null when the settings provider yields null.
                        val replacementNumber = phoneSettings.get()?.let { platformPhone ->
                            if (platformPhone.useReplacementNumber) platformPhone.replacementNumber
                            else account.mobile
                        }
                        postSnackbarState(SnackbarState(event = event, extra = replacementNumber))
                    }
                    else -> {
                        // еще слишком рано, сделаем небольшую паузу
                        if (curExecuteDuration < minimalExecuteDuration) {
                            delay(minimalExecuteDuration - curExecuteDuration)
                        }
                        postSnackbarState(SnackbarState(event = SnackbarEvent.CUSTOMER_BACK_CALL_FAILED))
                    }
                }
            }
            else -> return@launchSilent
        }

        // Reached after every Success or Error branch. A response of another type returns earlier
        // and skips this reset.
        customerCallButtonState.postValue(
            CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED)
        )
    }

    // Sends an analytics event only; it does not navigate.
    fun onDeliveryAddressChoice() {
        val orderTask = orderTask.value ?: return
        analytics.track("hv_address_choice", orderTask.analyticParams + userShift.get().analyticParams)
    }

    // Combines shift, task and order parameters with the name of the screen the map was opened
    // from.
    fun onDeliveryShowMap(screen: String) {
        analytics.track("hv_map_click", userShift.get().analyticParams + analyticParams + mapOf("parent_screen" to screen))
    }

    // Moves to the delivery-type step and refreshes the buttons, so the next button there reflects
    // whether deliveryTypeForm is set.
    fun onDeliveryTypeClicked() {
        orderTask.value ?: return
        postFragmentState(DELIVERY_TYPE)
        updateActivityUIState()
    }

    // With coordinate fetching on, the finish request waits for the view to return a fix through
    // the callback. Otherwise it goes out at once with an UNKNOWN error and no location. Progress
    // is shown in both cases.
    fun onFinishDeliveryOrderClicked() {
        val order = currentOrder.value ?: return
        if (settingsContract.get().settings.hasFetchCoordinates()) {
            postLocationListenerCallback {
                Log.ir("$it")
                postFinishDeliveryOrder(order, it)
            }
        } else {
            postFinishDeliveryOrder(order, LocationDetails(CoordinatesFetchError.UNKNOWN, null))
        }
        progressVisibility.postValue(true)
    }

    // отправка координат
    fun onFinishDeliveryTaskClicked() {
        // The location worker is stopped and the notification removed before the finish request,
        // whether or not coordinates are fetched.
        isLocationWorkerStoped.postValue(true)
        orderTask.value?.let { hideCurrentOrderNotification(it.taskId) }
        currentDeliveryNotificationCancel.postValue(true)
        if (settingsContract.get().settings.hasFetchCoordinates()) {
            postLocationListenerCallback {
                Log.ir("$it")
                sendLocationsAndPostFinishDeliveryTask(coordinates = it)
            }
        } else {
            postFinishDeliveryTask(locationDetails = LocationDetails(CoordinatesFetchError.UNKNOWN, null))
        }
    }

    // Sends a location request first, then finishes the task after either a Success or an Error
    // from it, so a failed send does not block finishing. The coordinates from the callback go
    // with the finish request.
    private fun sendLocationsAndPostFinishDeliveryTask(coordinates: LocationDetails) {
        launchSilent(coroutineContext, job) {
            val orderTask = orderTask.value ?: return@launchSilent

            progressVisibility.postValue(true)
            val deliveryLocationRequestValues = SendDeliveryLocationUseCase.RequestValues(
                taskType = orderTask.type,
                taskId = orderTask.taskId,
                locationDetails = emptyList()
            )
            val sendLocationResponse = sendLocationUseCase.get().execute(deliveryLocationRequestValues)
            when (sendLocationResponse) {
                is Response.Success, is Response.Error -> {
                    postFinishDeliveryTask(locationDetails = coordinates)
                }
                else -> {}
            }
        }
    }

    // Takes the first product of the current order whose known marks include the scanned one. An
    // unknown mark and a mark on a differently named product both give the same mismatch snackbar.
    // Non-DataMatrix codes are rejected before the search.
    fun onMarkedProductBarcodeScanResult(
        identificationMark: String,
        identificationMarkFormat: String,
        identificationProductName: String
    ) {
        Log.d("Scanned identification mark: \n format: $identificationMarkFormat \n mark: $identificationMark \n productName: $identificationProductName")
        val orderDetails = currentOrder.value ?: return
        // Проверяем что идентификационным код является актуальным штрихкодом
        if (identificationMarkFormat == DataMatrixFormat.DATA_MATRIX) {
            orderDetails.products.firstOrNull {
                it.identificationMarks.contains(identificationMark)
            }?.let {
                if (identificationProductName == it.product.name) {
                    postDeliveryTaskMarkedItemRemove(identificationMark, it, orderDetails)
                } else {
                    postSnackbarState(
                        SnackbarState(
                            event = SnackbarEvent.MARKED_NOT_MATCH_SELECTED_ITEM
                        )
                    )
                }
            } ?: postSnackbarState(
                SnackbarState(
                    event = SnackbarEvent.MARKED_NOT_MATCH_SELECTED_ITEM
                )
            )

        } else {
            postSnackbarState(SnackbarState(event = SnackbarEvent.MARKED_NOT_SUPPORTED_CODE))
        }
    }

    // Prefers the next active order. Without one, it goes to post-processing or the finished
    // screen by task status. Any other status changes nothing.
    fun onNextActiveOrderClicked() {
        val orderTask = orderTask.value ?: return
        // Если еще есть заказы, то переходим к следующему активному заказу
        when {
            orderTask.activeOrder != null -> {
                orderTask.activeOrder?.let { order ->
                    currentOrder.value = order
                    // Saving the order in taskState makes later reloads, through
                    // updateCurrentOrder, resume with this order.
                    taskState.currentOrder = order
                    requestCancellationDictionary(order.logisticalStrategy)
                    postFragmentState(taskState.initialFragmentName)
                    updateActivityUIState()
                    updateDeliveryTaskNotification(orderTask)
                }
            }
            // В противном случае, если внутренний статус задачи - завершение,
            // то пользователя переводим на одноименный фрагмент для проведения операции постобработки
            orderTask.status == OrderTaskStatus.POST_PROCESSING -> {
                postFragmentState(DELIVERY_POST_PROCESSING)
                updateActivityUIState()
            }
            orderTask.status == OrderTaskStatus.FINISHED -> {
                var fullscreen = true
                postFragmentState(TASK_FINISHED, fullscreen = fullscreen)
            }
        }
    }

    // After dispatch this only moves to the addressing step. Before dispatch it sends the
    // courier-out form, and a successful response both marks dispatch and opens addressing. With
    // no known transport and no form chosen, nothing happens.
    fun onOrderAddressingClicked() {
        orderTask.value ?: return
        if (isDeliveryDispatched()) {
            postFragmentState(DELIVERY_ADDRESSING)
            updateActivityUIState()
        } else {
            // Фиксируем на сервере отметку что курьер выехал на доставку
            val transportState = TransportState.createTransportState(preferences)
            if (checkExcludedDeliveryTypeStatuses(transportState)) {
                // Maps the stored transport state to a delivery method. For example, BY_CAR gives
                // BY_CAR, and ON_FOOT reaches the else branch and also gives ON_FOOT.
                val method = when (transportState) {
                    TransportState.BY_BIKE -> DeliveryTypeFrom.DeliveryMethod.BY_BIKE
                    TransportState.BY_CAR -> DeliveryTypeFrom.DeliveryMethod.BY_CAR
                    TransportState.BY_ELECTRIC_BICYCLE -> DeliveryTypeFrom.DeliveryMethod.BY_ELECTRIC_BICYCLE
                    TransportState.BY_MOTORCYCLE -> DeliveryTypeFrom.DeliveryMethod.BY_MOTORCYCLE
                    else -> DeliveryTypeFrom.DeliveryMethod.ON_FOOT
                }
                // Writes the derived form into both deliveryTypeForm and taskState before it is
                // sent below.
                updateDeliveryTypeForm(DeliveryTypeFrom(method))
            }
            deliveryTypeForm?.let { postDeliveryTypeForm(it) }
        }

    }

    // The dictionary is requested before the checks, so reasons can load even when the cancel
    // screen is not opened. The screen opens only for pending or running tasks and in-progress
    // orders.
    fun onOrderCancelClicked(orderDetails: OrderDetails) {
        requestCancellationDictionary(orderDetails.logisticalStrategy)
        orderTask.value?.let { orderTask ->
            analytics.track("hv_delivery_cancel_clicked", orderTask.analyticParams + orderDetails.analyticParams)
            when (orderTask.status) {
                OrderTaskStatus.PENDING, OrderTaskStatus.RUNNING -> {
                    if (orderDetails.status == OrderStatus.IN_PROGRESS) {

                        val arguments = taskState.getCancellationArguments(orderDetails)
                        // The cancel screen is fullscreen, so the saved step is untouched and the
                        // arguments come from taskState.
                        postFragmentState(FragmentName.ORDER_CANCEL, arguments, true)

                    }
                }
                else -> Unit
            }
        }
    }

    // Unlike its neighbours, this does not check for a loaded task. updateActivityUIState returns
    // early without one.
    fun onOrderCodeClicked() {
        postFragmentState(DELIVERY_CONFIRMATION)
        updateActivityUIState()
    }

    fun onOrderCourierPackClicked() {
        orderTask.value ?: return
        postFragmentState(DELIVERY_PICKUP_COURIER_PACK)
        updateActivityUIState()
    }

    fun onOrderCustomerClicked() {
        orderTask.value ?: return
        postFragmentState(DELIVERY_FINISH)
        updateActivityUIState()
    }

    // Editing is offered only while the task is running and the order is still in progress; other
    // combinations do nothing.
    fun onOrderEditClicked(orderDetails: OrderDetails) {
        orderTask.value?.let {
            if (it.status == OrderTaskStatus.RUNNING) {
                if (orderDetails.status == OrderStatus.IN_PROGRESS) {
                    val arguments = Bundle()
                    arguments.putString("params_order_id", orderDetails.orderId)
                    postFragmentState(ORDER_EDIT, arguments, true)
                }
            }
        }
    }

    // Opens the order's details as a fullscreen overlay; the saved step is not changed.
    fun onOrderInfoClicked(orderDetails: OrderDetails) {
        orderTask.value ?: return
        val arguments = Bundle()
        arguments.putString("params_order_id", orderDetails.orderId)
        postFragmentState(ORDER_INFO, arguments, true)
    }

    // A task with exactly one order opens that order's info directly; any other count opens the
    // task info overlay.
    fun onOrderTaskInfoClicked() {
        orderTask.value?.let {
            analytics.track("hv_delivery_info_clicked", it.analyticParams)
            if (it.orders.size == 1) {
                onOrderInfoClicked(it.orders.first())
            } else {
                postFragmentState(TASK_INFO, fullscreen = true)
            }
        }
    }

    // Maps the saved step to its previous step. For example, DELIVERY_FINISH on a package order
    // that still needs verification goes back to DELIVERY_CONFIRMATION, and one already verified
    // goes to DELIVERY_ADDRESSING. Going back from DELIVERY_START opens the finished screen
    // fullscreen.
    fun onPrevFragmentClicked() {
        orderTask.value ?: return
        val order = currentOrder.value ?: return

        val newFragmentName: FragmentName? = when (taskState.fragmentName) {
            DELIVERY_START -> TASK_FINISHED
            DELIVERY_TYPE -> DELIVERY_START
            // The delivery-type step is skipped on the way back when it would not be shown going
            // forward.
            DELIVERY_ADDRESSING -> if (needDisplayDeliveryType()) DELIVERY_TYPE else DELIVERY_START
            DELIVERY_PICKUP_COURIER_PACK -> DELIVERY_ADDRESSING
            DELIVERY_CONFIRMATION -> DELIVERY_ADDRESSING
            DELIVERY_FINISH -> when {
                order.isPackageOrderTask() -> {
                    if (needDisplayVerification(order)) DELIVERY_CONFIRMATION else DELIVERY_ADDRESSING
                }
                order.isPackagePickupOrderTask() -> DELIVERY_PICKUP_COURIER_PACK
                else -> DELIVERY_ADDRESSING
            }
            else -> null
        }
        newFragmentName?.let {
            var fullscreen = it == TASK_FINISHED
            postFragmentState(it, fullscreen = fullscreen)
        } ?: run {
            // Debug builds throw for a step with no back mapping. Other builds only refresh the
            // toolbar and buttons.
            if (CommonUtils.isDebugBuildType(buildType)) {
                throw NoSuchElementException("Navigation error for current Fragment state (curState = ${taskState.fragmentName}")
            }
        }
        updateActivityUIState()
    }

    // After a successful refusal, the dialog is shown and the overlay waits 1200 ms. Then it opens
    // task info if orders remain, or the finished screen if none do.
    fun onRefuseOrderClicked(orderDetails: OrderDetails) = launchSilent(coroutineContext, job) {
        val orderTask = orderTask.value ?: return@launchSilent
        progressVisibility.postValue(true)
        val values = PostDeliveryRefuseUseCase.RequestValues(
            type = orderTask.type,
            orderId = orderDetails.orderId
        )
        when (val response = postRefuseUseCaseProvider.get().execute(values)) {
            is Response.Success -> {
                handleOrderTaskSuccess(response.data)
                showOrderRefusedDialog()
                delay(1200)
                if (response.data.orders.isNotEmpty()) {
                    postFragmentState(TASK_INFO, fullscreen = true)
                } else {
                    postFragmentState(TASK_FINISHED, fullscreen = true)
                }
            }
            is Response.Error -> handleOrderTaskError(response.exception)
            else -> Unit
        }
    }

    // The flag is set before the request, so the next notification update shows the reordered
    // order with no delay. The request carries the ids of all orders in the task.
    fun onReorderOrderClicked(orderDetails: OrderDetails) = launchSilent(coroutineContext, job) {
        val orderTask = orderTask.value ?: return@launchSilent

        wasReorderClicked = true

        progressVisibility.postValue(true)

        hideCurrentOrderNotification(orderTask.taskId)
        currentDeliveryNotificationCancel.postValue(true)

        val values = PostDeliveryReorderUseCase.RequestValues(
            taskId = orderTask.taskId,
            orderId = orderDetails.orderId,
            deliveryOrderIds = ArrayList(orderTask.orders.map { it.orderId })
        )
        when (val response = postReorderUseCaseProvider.get().execute(values)) {
            is Response.Success -> handleOrderTaskSuccess(response.data)
            is Response.Error -> handleOrderTaskError(response.exception)
            else -> {}
        }
    }

    // The location check runs in viewModelScope, separate from the start request; its result is
    // not used and start does not wait for it. When coordinates are fetched, the start request is
    // sent even without a usable fix, but the location worker starts only with one.
    fun onStartDeliveryClicked() {
        viewModelScope.launch {
            val params = EmptyRequestValues.NO_VALUES
            checkLocationsUseCase.get().execute(params)
        }

        if (settingsContract.get().settings.hasFetchCoordinates()) {
            postLocationListenerCallback {
                Log.ir("start delivery $it")
                if (it.coordinatesFetchError == null && it.location != null) {
                    isLocationWorkerStarted.postValue(true)
                }
                postStartDeliveryTask(it)
            }
        } else {
            postStartDeliveryTask(LocationDetails(CoordinatesFetchError.UNKNOWN, null))
        }

    }

    // The package id comes from the first entry of the order's packages, so the order must have at
    // least one package. The raw response goes to resultListener, and the caller decides how to
    // handle success and failure.
    fun postDeliveryOrderPackageAcceptBarcode(
        identificationMark: String,
        orderDetails: OrderDetails,
        resultListener: (Response<OrderTask>) -> Unit
    ) = launchSilent(coroutineContext, job) {
        orderTask.value ?: return@launchSilent
        Log.d("mark: $identificationMark")
        progressVisibility.postValue(true)

        val values = PostDeliveryOrderPackageAcceptUseCase.RequestValues(
            orderId = orderDetails.orderId,
            packageId = orderDetails.packages.first().itemId,
            identificationMark = identificationMark
        )
        resultListener(postDeliveryOrderPackageAcceptBarcodeUseCaseProvider.get().execute(values))
    }

    // Returns without a request when either the task or the order is missing. On failure the line
    // is restored before the error is handled.
    fun postDeliveryTaskItemDelete(item: OrderProductItem, orderDetails: OrderDetails?) =
        launchSilent(coroutineContext, job) {
            val orderTask = orderTask.value ?: return@launchSilent
            val order = orderDetails ?: return@launchSilent

            progressVisibility.postValue(true)
            val values = PostOrderTaskItemDeleteUseCase.RequestValues(
                taskType = orderTask.type,
                taskId = orderTask.taskId,
                orderId = order.orderId,
                itemId = item.itemId
            )
            when (val response = postItemDeleteUseCaseProvider.get().execute(values)) {
                is Response.Success -> handleOrderTaskSuccess(response.data)
                is Response.Error -> {
                    currentOrder.value?.let { isRestoreOrderLine.postValue(it) }
                    handleOrderTaskError(response.exception)
                }
                else -> {}
            }
        }

    fun postDeliveryTaskItemEdit(
        item: OrderProductItem,
        modify: ItemQuantityModify,
        orderDetails: OrderDetails?
    ) = launchSilent(coroutineContext, job) {
        val orderTask = orderTask.value ?: return@launchSilent
        val order = orderDetails ?: return@launchSilent

        // The event name compares the new quantity with the actual one. For example, 3 against an
        // actual 2 is an increase, while 2 against 2 or 1 against 2 is a reduce.
        analytics.track(
            if (modify.quantity > item.quantityActual) "hv_delivery_edit_increase" else "hv_delivery_edit_reduce",
            orderTask.analyticParams + order.analyticParams + item.analyticParams)
        progressVisibility.postValue(true)
        val values = PostOrderTaskItemEditUseCase.RequestValues(
            taskType = orderTask.type,
            taskId = orderTask.taskId,
            orderId = order.orderId,
            itemId = item.itemId,
            params = modify
        )
        when (val response = postItemEditUseCaseProvider.get().execute(values)) {
            is Response.Success -> handleOrderTaskSuccess(response.data)
            is Response.Error -> handleOrderTaskError(response.exception)
            else -> {}
        }
    }

    // The request carries only the mark, not the product line. The product name is used only for
    // the success snackbar.
    fun postDeliveryTaskMarkedItemRemove(
        identificationMark: String,
        productItem: OrderProductItem,
        orderDetails: OrderDetails?
    ) = launchSilent(coroutineContext, job) {
        val orderTask = orderTask.value ?: return@launchSilent
        val order = orderDetails ?: return@launchSilent

        analytics.track("hv_delivery_edit_marked_remove", orderTask.analyticParams + order.analyticParams + productItem.analyticParams)
        progressVisibility.postValue(true)
        val values = PostOrderTaskMarkedItemRemoveUseCase.RequestValues(
            taskType = orderTask.type,
            taskId = orderTask.taskId,
            orderId = order.orderId,
            identificationMark = identificationMark
        )
        when (val response = postMarkedItemRemoveUseCaseProvider.get().execute(values)) {
            is Response.Success -> {
                handleOrderTaskSuccess(response.data)
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarEvent.MARKED_SUCCESS_DELETE_ITEM,
                        extra = productItem.product.name
                    )
                )
            }
            is Response.Error -> {
                currentOrder.value?.let { isRestoreOrderLine.postValue(it) }
                handleOrderTaskError(response.exception)
            }
            else -> {}
        }
    }

    // On success the dispatch flag is set before the task update. Addressing is posted afterwards,
    // so it overrides the step chosen by updateFragmentState.
    fun postDeliveryTypeForm(form: DeliveryTypeFrom) = launchSilent(coroutineContext, job) {
        val orderTask = orderTask.value ?: return@launchSilent

        analytics.track("hv_delivery_dispatch", orderTask.analyticParams + userShift.get().analyticParams + form.analyticParams)
        progressVisibility.postValue(true)
        val values = PostDeliveryCourierOutUseCase.RequestValues(
            taskId = orderTask.taskId,
            params = form
        )
        when (val response = postCourierOutUseCaseProvider.get().execute(values)) {
            is Response.Success -> {
                // сохраняем в состоянии задачи информацию об отметки курьера выезда на доставку
                taskState.setDeliveryDispatched(true)
                // показываем пользователю
                handleOrderTaskSuccess(response.data)
                postFragmentState(DELIVERY_ADDRESSING)
                updateActivityUIState()
            }
            is Response.Error -> handleOrderTaskError(response.exception)
            else -> {}
        }
    }

    fun postDialogState(state: DeliveryDialogState) {
        dialogState.postValue(Event(state))
    }

    // The task id and error details go to the failure screen as arguments. NetworkException
    // selects the network screen; any other exception, including null, selects the API screen.
    // ApiException also adds its code.
    fun postFailedLoadingFragment(e: Exception?) {
        var fragmentState: FragmentName? = null
        val arguments = Bundle()
        arguments.putString("params_task_id", taskId)
        if (e is ApiException) {
            arguments.putString("params_api_code", e.errorCode.toString())
            arguments.putString("params_error_msg", e.errorMessage)
        } else {
            arguments.putString("params_error_msg", e?.message)
        }
        if (e is NetworkException) {
            fragmentState = NETWORK_LOADING_FAILED
        } else {
            fragmentState = API_LOADING_FAILED
        }
        postFragmentState(fragmentState, arguments, true)
    }

    // The task is reloaded and joined first. If the task is no longer running, updateCurrentOrder
    // is only re-run, which may show the finished or cancelled dialog, and no finish request is
    // sent.
    fun postFinishDeliveryOrder(
        orderDetails: OrderDetails,
        locationDetails: LocationDetails
    ) = launchSilent(coroutineContext, job) {
        // сначала получим актуальное состояние задачи
        updateData().join()

        val orderTask = orderTask.value ?: return@launchSilent

        // Проверяем что задача не завершена
        if (orderTask.status != OrderTaskStatus.RUNNING) {
            // обновим информацию о заказе для проверки завершения задачи
            updateCurrentOrder()
            return@launchSilent
        }

        progressVisibility.postValue(true)

        analytics.track("hv_delivery_task_finish",
            orderTask.analyticParams + orderDetails.analyticParams)

        // пробуем завершить заказ на сервере
        val values = PostFinishOrderDeliveryUseCase.RequestValues(
            taskId = orderTask.taskId,
            orderId = orderDetails.orderId,
            locationDetails = locationDetails
        )
        when (val response = finishOrderUseCaseProvider.get().execute(values)) {
            is Response.Success -> {

                val responseOrder = response.data
                // The code inputs are reset after the task update, so the next order starts with
                // an empty code and no error.
                handleOrderTaskSuccess(responseOrder)
                isFinishDeliveryChecked = false
                inputVerificationCode = ""
                isInputVerificationCodeError.value = false
                // Stored task preferences are dropped only when no active order remains and the
                // task is not entering post-processing, which still needs the saved step.
                if (responseOrder.hasActiveOrder().not() && responseOrder.status != OrderTaskStatus.POST_PROCESSING) {
                    taskState.clearTaskPreferences()
                }
            }
            is Response.Error -> handleOrderTaskError(response.exception)
            else -> {}
        }
    }

    // After success, onNextActiveOrderClicked moves on to the next order, post-processing or the
    // finished screen, based on the returned task.
    fun postFinishDeliveryTask(locationDetails: LocationDetails) =
        launchSilent(coroutineContext, job) {
            val orderTask = orderTask.value ?: return@launchSilent

            progressVisibility.postValue(true)
            val values = PostFinishDeliveryTaskUseCase.RequestValues(
                taskId = orderTask.taskId,
                locationDetails = locationDetails
            )
            when (val response = finishTaskUseCaseProvider.get().execute(values)) {
                is Response.Success -> {
                    handleOrderTaskSuccess(response.data)
                    onNextActiveOrderClicked()
                }
                is Response.Error -> handleOrderTaskError(response.exception)
                else -> Unit
            }
        }

    fun postSnackbarState(state: SnackbarState) {
        snackbarContent.postValue(Event(state))
    }

    // After a successful start that leaves the task running, the flow goes straight to the
    // delivery-type step or to addressing. Addressing may itself send the courier-out form.
    fun postStartDeliveryTask(locationDetails: LocationDetails) =
        launchSilent(coroutineContext, job) {
            val orderTask = orderTask.value ?: return@launchSilent

            progressVisibility.postValue(true)
            analytics.track("hv_delivery_task_start", orderTask.analyticParams)
            val values = PostStartDeliveryTaskUseCase.RequestValues(
                taskId = orderTask.taskId,
                taskType = orderTask.type,
                locationDetails = locationDetails
            )
            when (val response = startTaskUseCaseProvider.get().execute(values)) {
                is Response.Success -> {
                    val responseOrderTask = response.data
                    handleOrderTaskSuccess(responseOrderTask)
                    if (::taskState.isInitialized && responseOrderTask.status == OrderTaskStatus.RUNNING) {
                        if (needDisplayDeliveryType()) {
                            onDeliveryTypeClicked()
                        } else {
                            onOrderAddressingClicked()
                        }
                    }
                }
                is Response.Error -> handleOrderTaskError(response.exception)
                else -> Unit
            }

        }

    /**
     * Request admin cancellation dictionary
     */
    fun requestCancellationDictionary(logisticalStrategy: LogisticalStrategy) =
        launchSilent(coroutineContext, job) {
            // Requests a dictionary only when none is cached for the strategy or the cached one
            // has no reasons. Errors are ignored, so the next call for that strategy tries again.
            val existsHashMap = cancellationDictionary.value
            val existsDictionary = existsHashMap?.get(logisticalStrategy.toString())
            // проверяем что списка доступных причин отмены не был ранее загружен
            if (existsDictionary?.reasons.isNullOrEmpty()) {
                // Without a loaded task the request is skipped, because the task type is needed.
                val orderTask = orderTask.value ?: return@launchSilent
                val values = GetOrderCancellationDictionaryUseCase.RequestValues(
                    taskType = orderTask.type,
                    logisticalStrategy = logisticalStrategy
                )
                when (val response = getCancellationDictionaryUseCaseProvider.get().execute(values)) {
                    // сохраняем словарь и пытаемся отобразить админскую отмену если она доступна
                    is Response.Success -> {
                        // Adds to the same map instance held by the LiveData and posts it again,
                        // so observers receive the same object with the new entry.
                        val hashmap =
                            cancellationDictionary.value ?: hashMapOf()
                        val cacheKey = logisticalStrategy.toString()
                        hashmap[cacheKey] = response.data
                        cancellationDictionary.postValue(hashmap)
                    }
                    is Response.Error -> {
                    }
                    else -> {}
                }
            }
        }

    /**
     * Сброс сохранённого состояния фрагмента задачи в начальное (DELIVERY_START).
     */
    fun resetCurrentFragment() {
        // Writes the ordinal of DELIVERY_START straight into preferences. taskState.fragmentName
        // in memory is not changed.
        if (::taskId.isInitialized) {
            val keyFragmentName = "pref_delivery_fragment_name_v3_0_$taskId"
            preferences.putInt(keyFragmentName, FragmentName.DELIVERY_START.ordinal)
        }
    }

    /**
     * Сброс сохраненного штрихкода упаковки заказа
     */
    fun resetDeliveryOrderPackageAcceptedBarcode() {
        // Runs in viewModelScope and collects every emission of the remove flow with
        // collectLatest. The package id comes from the first of the order's packages.
        viewModelScope.launch {
            val orderDetails = currentOrder.value ?: return@launch
            PostDeliveryOrderPackageRemoveUseCase.RequestValues(
                orderId = orderDetails.orderId,
                packageId = orderDetails.packages.first().itemId
            ).also {
                removeBarcodeUseCase.get().execute(it).collectLatest { response ->
                    when (response) {
                        is Response.Success -> handleOrderTaskSuccess(response.data)
                        is Response.Error -> handleOrderTaskError(response.exception)
                        else -> {}
                    }
                }
            }
        }
    }

    // Chooses one of four dialogs by two conditions: whether the task still has an active order
    // (intermediate or last) and whether the order is a pickup. An order id not in the task shows
    // nothing.
    fun showDeliveryTaskCancelledDialog(orderId: String) {
        orderTask.value?.let { orderTask ->
            orderTask.orders.find { it.orderId == orderId }?.let { orderDetails ->
                val dialogState = if (orderTask.hasActiveOrder()) {
                    when {
                        orderDetails.isPackagePickupOrderTask() -> DeliveryDialogState.DialogName.DIALOG_DELIVERY_PICKUP_CANCELLED
                        else -> DeliveryDialogState.DialogName.DIALOG_DELIVERY_CANCELLED
                    }
                } else {
                    when {
                        orderDetails.isPackagePickupOrderTask() -> DeliveryDialogState.DialogName.DIALOG_DELIVERY_PICKUP_CANCELLED_LAST
                        else -> DeliveryDialogState.DialogName.DIALOG_DELIVERY_CANCELLED_LAST
                    }
                }
                postDialogState(
                    DeliveryDialogState(
                        dialogState
                    )
                )
            }
        }
    }

    // Uses the same four-way choice for finished orders and reads the order from currentOrder.
    fun showDeliveryTaskFinishedDialog() {
        val orderTask = orderTask.value ?: return
        val orderDetails = currentOrder.value ?: return
        val dialogState =  if (orderTask.hasActiveOrder()) {
            when {
                orderDetails.isPackagePickupOrderTask() -> DeliveryDialogState.DialogName.DIALOG_DELIVERY_PICKUP_FINISHED
                else -> DeliveryDialogState.DialogName.DIALOG_DELIVERY_FINISHED
            }
        } else {
            when {
                orderDetails.isPackagePickupOrderTask() -> DeliveryDialogState.DialogName.DIALOG_DELIVERY_PICKUP_FINISHED_LAST
                else -> DeliveryDialogState.DialogName.DIALOG_DELIVERY_FINISHED_LAST
            }
        }
        postDialogState(
            DeliveryDialogState(
                dialogState
            )
        )
    }

    // Posts the refused dialog only when a task is loaded.
    fun showOrderRefusedDialog() {
        orderTask.value?.let { order ->
            postDialogState(
                DeliveryDialogState(
                    dialog = DeliveryDialogState.DialogName.DIALOG_DELIVERY_REFUSED
                )
            )
        }
    }

    fun showTaskAlreadyStartedDialog() {
        postDialogState(
            DeliveryDialogState(
                dialog = DeliveryDialogState.DialogName.DIALOG_ALREADY_STARTED
            )
        )
    }

    fun showTaskSuspendedDialog() {
        postDialogState(
            DeliveryDialogState(
                dialog = DeliveryDialogState.DialogName.DIALOG_DELIVERY_SUSPENDED
            )
        )
    }

    /** Обновляем состояние кнопки и тулбара (состояние со слайдером)
     *  в зависимости от текущего фрагмента задачи */
    fun updateActivityUIState() {
        val orderTask = orderTask.value ?: return
        val orderDetails = currentOrder.value

        // Derives the toolbar and bottom button from the saved step. currentOrder may be null
        // here, so branches that depend on the order check it first.
        when (taskState.fragmentName) {
            // On the start step the toolbar shows the recommended start date only while the task
            // is pending. The button starts the task when it is pending, moves forward when it is
            // running, and becomes done for any other status.
            DELIVERY_START -> {
                if (orderTask.status == OrderTaskStatus.PENDING) {
                    toolbarState.postValue(
                        DeliveryToolbarState(
                            type = DeliveryToolbarState.DeliveryToolbarType.TLBR_DELIVERY_PENDING,
                            dateValue = orderTask.recommendedStartDate,
                            deliveryTimeInterval = null
                        )
                    )
                } else {
                    toolbarState.postValue(
                        DeliveryToolbarState(
                            type = DeliveryToolbarState.DeliveryToolbarType.TLBR_DELIVERY_DEFAULT,
                            dateValue = null,
                            deliveryTimeInterval = null
                        )
                    )
                }
                if (orderTask.status == OrderTaskStatus.PENDING) {
                    buttonState.postValue(
                        DeliveryButtonState(
                            DeliveryButtonState.DeliveryButtonType.BTN_DELIVERY_START,
                            prevEnabled = false,
                            nextEnabled = true
                        )
                    )
                } else if (orderTask.status == OrderTaskStatus.RUNNING) {
                    // A running task shows the type button until dispatch or a known transport.
                    // After that it shows the pickup-address button for pickup orders and the
                    // address button otherwise.
                    if (needDisplayDeliveryType()) {
                        buttonState.postValue(
                            DeliveryButtonState(
                                DeliveryButtonState.DeliveryButtonType.BTN_DELIVERY_TYPE,
                                prevEnabled = false,
                                nextEnabled = true
                            )
                        )
                    } else {
                        if (orderDetails != null && orderDetails.isPackagePickupOrderTask()) {
                            buttonState.postValue(
                                DeliveryButtonState(
                                    DeliveryButtonState.DeliveryButtonType.BTN_DELIVERY_PICKUP_ADDRESS,
                                    prevEnabled = false,
                                    nextEnabled = true
                                )
                            )
                        } else {
                            buttonState.postValue(
                                DeliveryButtonState(
                                    DeliveryButtonState.DeliveryButtonType.BTN_DELIVERY_ADDRESS,
                                    prevEnabled = false,
                                    nextEnabled = true
                                )
                            )
                        }
                    }
                } else {
                    // Any status other than pending or running ends in a done button with back
                    // enabled.
                    buttonState.postValue(
                        DeliveryButtonState(
                            DeliveryButtonState.DeliveryButtonType.BTN_DELIVERY_DONE,
                            prevEnabled = true
                        )
                    )
                }
            }
            DELIVERY_TYPE -> {
                toolbarState.postValue(
                    DeliveryToolbarState(
                        type = DeliveryToolbarState.DeliveryToolbarType.TLBR_DELIVERY_DEFAULT,
                        dateValue = null,
                        deliveryTimeInterval = null
                    )
                )
                // Next is disabled until a courier form is chosen.
                if (orderDetails != null && orderDetails.isPackagePickupOrderTask()) {
                    buttonState.postValue(
                        DeliveryButtonState(
                            DeliveryButtonState.DeliveryButtonType.BTN_DELIVERY_PICKUP_ADDRESS,
                            prevEnabled = true,
                            nextEnabled = deliveryTypeForm != null
                        )
                    )
                } else {
                    buttonState.postValue(
                        DeliveryButtonState(
                            DeliveryButtonState.DeliveryButtonType.BTN_DELIVERY_ADDRESS,
                            prevEnabled = true,
                            nextEnabled = deliveryTypeForm != null
                        )
                    )
                }
            }
            DELIVERY_ADDRESSING -> {
                toolbarState.postValue(DeliveryToolbarState(
                    type = DeliveryToolbarState.DeliveryToolbarType.TLBR_DELIVERY_IN_PROGRESS,
                    dateValue = orderDetails?.dueDate,
                    deliveryTimeInterval = orderDetails?.deliveryTimeInterval
                )
                )
                // The first match wins: required verification, then pickup code, then package
                // list, then customer. For example, a package order that needs verification gets
                // the confirmation button.
                buttonState.postValue(
                    DeliveryButtonState(
                        when {
                            orderDetails != null && needDisplayVerification(orderDetails) -> {
                                DeliveryButtonState.DeliveryButtonType.BTN_DELIVERY_CUSTOMER_CONFIRMATION
                            }
                            orderDetails != null && orderDetails.isPackagePickupOrderTask() -> {
                                DeliveryButtonState.DeliveryButtonType.BTN_DELIVERY_PICKUP_CODE
                            }
                            orderDetails != null && orderDetails.isPackageOrderTask() -> {
                                DeliveryButtonState.DeliveryButtonType.BTN_DELIVERY_PACKAGES_LIST
                            }
                            else -> {
                                DeliveryButtonState.DeliveryButtonType.BTN_DELIVERY_CUSTOMER
                            }
                        },
                        prevEnabled = true
                    )
                )
            }
            DELIVERY_PICKUP_COURIER_PACK -> {
                toolbarState.postValue(DeliveryToolbarState(
                    type = DeliveryToolbarState.DeliveryToolbarType.TLBR_DELIVERY_IN_PROGRESS,
                    dateValue = orderDetails?.dueDate,
                    deliveryTimeInterval = orderDetails?.deliveryTimeInterval
                )
                )
                buttonState.postValue(
                    DeliveryButtonState(
                        DeliveryButtonState.DeliveryButtonType.BTN_DELIVERY_PICKUP_SCAN,
                        prevEnabled = true
                    )
                )

            }
            DELIVERY_CONFIRMATION -> {
                toolbarState.postValue(
                    DeliveryToolbarState(
                        type = DeliveryToolbarState.DeliveryToolbarType.TLBR_DELIVERY_IN_PROGRESS,
                        dateValue = orderDetails?.dueDate,
                        deliveryTimeInterval = orderDetails?.deliveryTimeInterval
                    )
                )
                // Next stays disabled until some code has been typed.
                buttonState.postValue(
                    DeliveryButtonState(
                        DeliveryButtonState.DeliveryButtonType.BTN_DELIVERY_CODE,
                        prevEnabled = true,
                        nextEnabled = inputVerificationCode.isNotEmpty()
                    )
                )
            }
            DELIVERY_FINISH -> {
                toolbarState.postValue(DeliveryToolbarState(
                    type = DeliveryToolbarState.DeliveryToolbarType.TLBR_DELIVERY_IN_PROGRESS,
                    dateValue = orderDetails?.dueDate,
                    deliveryTimeInterval = orderDetails?.deliveryTimeInterval
                )
                )
                // The pickup finish slider is always enabled. The regular one needs
                // isFinishDeliveryChecked.
                if (orderDetails != null && orderDetails.isPackagePickupOrderTask()) {
                    buttonState.postValue(
                        DeliveryButtonState(
                            DeliveryButtonState.DeliveryButtonType.BTN_DELIVERY_PICKUP_FINISH_SLIDE,
                            prevEnabled = true,
                            nextEnabled = true
                        )
                    )
                } else {
                    buttonState.postValue(
                        DeliveryButtonState(
                            DeliveryButtonState.DeliveryButtonType.BTN_DELIVERY_FINISH_SLIDE,
                            prevEnabled = true,
                            nextEnabled = isFinishDeliveryChecked
                        )
                    )
                }
            }
            DELIVERY_POST_PROCESSING -> {
                // The post-processing toolbar shows the task's due date rather than an order's.
                toolbarState.postValue(
                    DeliveryToolbarState(
                        type = DeliveryToolbarState.DeliveryToolbarType.TLBR_DELIVERY_POST_PROCESSING,
                        dateValue = orderTask.dueDate,
                        deliveryTimeInterval = null
                    )
                )
                buttonState.postValue(
                    DeliveryButtonState(
                        DeliveryButtonState.DeliveryButtonType.BTN_DELIVERY_POST_PROCESSING_SLIDE,
                        prevEnabled = false, nextEnabled = true
                    )
                )
            }
            TASK_FINISHED -> {
                toolbarState.postValue(
                    DeliveryToolbarState(
                        type = DeliveryToolbarState.DeliveryToolbarType.TLBR_DELIVERY_DEFAULT,
                        dateValue = null,
                        deliveryTimeInterval = null
                    )
                )
                buttonState.postValue(
                    DeliveryButtonState(
                        DeliveryButtonState.DeliveryButtonType.BTN_DELIVERY_DONE,
                        prevEnabled = false
                    )
                )
            }
            else -> {
                // Any other saved step, such as an error or overlay name, falls back to the
                // default toolbar and a done button with back disabled.
                toolbarState.postValue(
                    DeliveryToolbarState(
                        type = DeliveryToolbarState.DeliveryToolbarType.TLBR_DELIVERY_DEFAULT,
                        dateValue = null,
                        deliveryTimeInterval = null
                    )
                )
                buttonState.postValue(
                    DeliveryButtonState(
                        DeliveryButtonState.DeliveryButtonType.BTN_DELIVERY_DONE,
                        prevEnabled = false
                    )
                )
            }

        }
    }

    /**
     * Обновление выбранного способа доставки курьера в состоянии задачи.
     */
    fun updateDeliveryTypeForm(form: DeliveryTypeFrom) {
        // Ignored until a task has loaded, because taskState would not exist yet.
        if (orderTask.value != null) {
            deliveryTypeForm = form
            taskState.courierInfoForm = form
            updateActivityUIState()
        }
    }

    /** Проверить код на совпадение с кодом от покупателя */
    fun verifyCode() {
        // isVerificationCodeCorrect has already saved the result and set the error flag. On a
        // match, the keyboard is hidden, the success snackbar shown and the flow moves to the
        // finish step.
        if (isVerificationCodeCorrect()) {
            isInputVerificationCodeError.value = false
            keyboardVisibility.value = false
            postSnackbarState(
                SnackbarState(
                    event = SnackbarEvent.PACKAGE_CODE_CORRECT
                )
            )
            onOrderCustomerClicked()
        } else {
            isInputVerificationCodeError.value = true
        }
    }

}
