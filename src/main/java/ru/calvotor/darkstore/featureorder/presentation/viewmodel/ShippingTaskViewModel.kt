/*
 * Drives the multi-step shipping task screen. It loads an order task into LiveData and turns user
 * actions into use-case calls whose results all come back through one path. Each successful
 * response goes through handleOrderTaskSuccess: it rebuilds taskState from preferences and the new
 * task, then recomputes the current group, the step to show, and the toolbar and button state, in
 * that order. Failures go through handleOrderTaskError, or through handleUpdateDataError for
 * loads. requestTask must set taskId before updateData does anything, and taskState exists only
 * after the first successful response. Screen changes are either steps, which taskState remembers,
 * or fullscreen overlays, which it does not.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.TimeUnit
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
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.coredi.qualifier.BuildType
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.shipping.DeliveryShippingMethod
import ru.calvotor.darkstore.featureorder.domain.model.shipping.ShippingButtonState
import ru.calvotor.darkstore.featureorder.domain.model.shipping.ShippingButtonState.ShippingButtonType
import ru.calvotor.darkstore.featureorder.domain.model.shipping.ShippingDialogState
import ru.calvotor.darkstore.featureorder.domain.model.shipping.ShippingDialogState.DialogName
import ru.calvotor.darkstore.featureorder.domain.model.shipping.ShippingFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.shipping.ShippingFragmentState.FragmentName
import ru.calvotor.darkstore.featureorder.domain.model.shipping.ShippingGroupState
import ru.calvotor.darkstore.featureorder.domain.model.shipping.ShippingTaskState
import ru.calvotor.darkstore.featureorder.domain.model.shipping.ShippingToolbarState
import ru.calvotor.darkstore.featureorder.domain.model.shipping.ShippingToolbarState.ShippingToolbarType
import ru.calvotor.darkstore.featureorder.domain.model.task.CancellationDictionary
import ru.calvotor.darkstore.featureorder.domain.model.task.CustomerCallButtonState
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderGroupDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderGroupStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent
import ru.calvotor.darkstore.featureorder.domain.model.task.TaskCancellationForm
import ru.calvotor.darkstore.featureorder.domain.usecase.admin.CancelOrderAdminUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostDeliveryRefuseUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostStartDeliveryTaskUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.shipping.PostShippingGroupFinishUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.shipping.PostShippingGroupReorderUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.shipping.PostShippingTaskFinishUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.GetOrderTaskUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase
import javax.inject.Provider

/**
 * Use cases and settings are held as Providers and resolved with get() only when an action runs.
 * preferences is the store handed to every new ShippingTaskState.
 */
class ShippingTaskViewModel(
    private val getTaskUseCaseProvider: Provider<GetOrderTaskUseCase>,
    private val startTaskUseCaseProvider: Provider<PostStartDeliveryTaskUseCase>,
    private val finishTaskUseCaseProvider: Provider<PostShippingTaskFinishUseCase>,
    private val refuseOrderUseCaseProvider: Provider<PostDeliveryRefuseUseCase>,
    private val customerCommunicationUseCaseProvider: Provider<RequestCustomerCommunicationUseCase>,
    private val cancelOrderAdminUseCaseProvider: Provider<CancelOrderAdminUseCase>,
    private val getCancellationDictionaryUseCaseProvider: Provider<GetOrderCancellationDictionaryUseCase>,
    private val reorderGroupUseCaseProvider: Provider<PostShippingGroupReorderUseCase>,
    private val finishGroupUseCaseProvider: Provider<PostShippingGroupFinishUseCase>,
    private val analytics: Analytics,
    private val settingsContract: Provider<SettingsApiContract>,
    private val phoneSettings: Provider<IUserPhoneSettings>,
    @BuildType private val buildType: String,
    private var preferences: PreferencesStorage,
    private val account: IAccount,
    private val userShift: Provider<IUserShift>,
) : BaseViewModel() {

    /**
     * Set by requestTask. updateData and resetCurrentFragment return early while it is
     * uninitialized, and postFailedLoadingFragment puts it into the error page arguments.
     */
    lateinit var taskId: String

    // task data state holder
    val orderTask = MutableLiveData<OrderTask>()
    /**
     * The group being shown, kept in step with taskState.currentGroupState by updateCurrentGroup
     * and onNextActiveGroupClicked. It stays null until a group is resolved, and its
     * analyticParams feed analyticParams below.
     */
    val currentGroup = MutableLiveData<ShippingGroupState?>()
    /**
     * Published only when requestTask receives a compact form, so passing null keeps the previous
     * value.
     */
    val compactTask = MutableLiveData<OrderTaskCompact>()

    // cancellation dictionary holder
    val cancellationDictionary = MutableLiveData<HashMap<String, CancellationDictionary>>(HashMap())

    // UI holder state
    val fragmentState = MutableLiveData<ShippingFragmentState>()
    /**
     * Receives overlay screens such as order info, cancellation and loading errors. Unlike
     * fragmentState, posting here leaves taskState.fragmentName unchanged.
     */
    val fullscreenState = MutableLiveData<ShippingFragmentState>()
    /**
     * Written only by updateActivityUIState, which derives it from the remembered step and the
     * task status.
     */
    val buttonState = MutableLiveData<ShippingButtonState>()
    /**
     * Written only by updateActivityUIState, together with buttonState.
     */
    val toolbarState = MutableLiveData<ShippingToolbarState>()
    /**
     * Set to true when a request starts. It is set back to false by handleOrderTaskSuccess,
     * handleOrderTaskError, handleUpdateDataError, or the dialog-only branches of
     * postFinishShippingTask.
     */
    val progressVisibility = MutableLiveData<Boolean>()
    /**
     * Each snackbar is posted wrapped in a new Event, by postSnackbarState or postException.
     */
    val snackbarContent = MutableLiveData<Event<SnackbarState>>()
    val dialogState = MutableLiveData<Event<ShippingDialogState>>()
    /**
     * The posted callback is what sends the start or finish request once it is invoked with a
     * LocationDetails. Nothing in this class invokes it, so those requests wait for the observer.
     */
    val locationListenerEvent = MutableLiveData<Event<((LocationDetails) -> Unit)>>()
    /**
     * Carries a phone number to dial: the customer's when in-app communication is denied, or the
     * intermediate warehouse's.
     */
    val customerCallState = MutableLiveData<Event<String>?>()

    /**
     * Starts enabled. onCustomerCommunicationClicked switches it to a disabled progress state for
     * the duration of its request and back.
     */
    val customerCallButtonState =
        MutableLiveData(CustomerCallButtonState(
            type = CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED
        ))

    /**
     * Supplies the last argument of the BTN_SHIPPING_FINISH button state. It is reset to false
     * after each successful group finish.
     */
    var isFinishDeliveryChecked: Boolean = false

    /**
     * Replaced on every successful response in updateOrderTask. orderTask only becomes non-null
     * after this is assigned, so methods that first check orderTask.value can read it.
     */
    lateinit var taskState: ShippingTaskState

    /**
     * Logs the instance here and in onCleared, so creation and clearing of the same instance can
     * be matched in the log.
     */
    init {
        Log.d("init $this")
    }

    override fun onCleared() {
        Log.d("onCleared $this")
        super.onCleared()
    }

    /**
     * Steps back one screen: finish to addressing, addressing to start, and start to the
     * fullscreen TASK_FINISHED page. Other steps have no predecessor: debug builds throw, and
     * other builds only refresh the toolbar and buttons.
     */
    fun onPrevFragmentClicked() {
        if (orderTask.value == null || currentGroup.value == null) return
        val nextFragmentName = when (taskState.fragmentName) {
            FragmentName.SHIPPING_START -> FragmentName.TASK_FINISHED
            FragmentName.SHIPPING_ADDRESSING -> FragmentName.SHIPPING_START
            FragmentName.SHIPPING_FINISH -> FragmentName.SHIPPING_ADDRESSING
            else -> {
                if (CommonUtils.isDebugBuildType(buildType)) {
                    throw NoSuchElementException("Navigation error for current Fragment state (curState = ${taskState.fragmentName}")
                }

                null
            }
        }

        nextFragmentName?.let {
            // TASK_FINISHED is fullscreen, so taskState.fragmentName stays SHIPPING_START in that
            // case, and updateActivityUIState below still renders the start step's controls.
            postFragmentState(nextFragmentName, fullscreen = nextFragmentName == FragmentName.TASK_FINISHED)
        }

        updateActivityUIState()
    }

    /**
     * The group is captured at the tap, not when the location arrives. The finish therefore
     * targets the group that was shown, even if currentGroup changes while waiting.
     */
    fun onFinishShippingGroupClicked() {
        val groupState = currentGroup.value ?: return
        // When settings require coordinates, the request waits for the location callback.
        // Otherwise it is sent at once with an UNKNOWN fetch error and no coordinates.
        if (settingsContract.get().settings.hasFetchCoordinates()) {
            postLocationListenerCallback {
                Log.ir(it.toString())
                postFinishShippingGroup(groupState, it)
            }
        } else {
            postFinishShippingGroup(groupState, LocationDetails(CoordinatesFetchError.UNKNOWN, null))
        }
    }

    /**
     * Progress is shown up front, covering the wait for location, except for STAFFER. In every
     * case postFinishShippingTask shows it again once its request starts.
     */
    fun onFinishShippingTaskClicked(method: DeliveryShippingMethod) {
        if (method != DeliveryShippingMethod.STAFFER) {
            progressVisibility.postValue(true)
        }
        if (settingsContract.get().settings.hasFetchCoordinates()) {
            postLocationListenerCallback {
                Log.ir(it.toString())
                postFinishShippingTask(it, method)
            }
        } else {
            postFinishShippingTask(LocationDetails(CoordinatesFetchError.UNKNOWN, null), method)
        }
    }

    /**
     * Also called right after a successful start in postStartShippingTask, which moves a fresh
     * task straight to addressing.
     */
    fun onGroupAddressingClicked() {
        if (orderTask.value != null) {
            progressVisibility.postValue(false)
            postFragmentState(FragmentName.SHIPPING_ADDRESSING)
            updateActivityUIState()
        }
    }

    fun onGroupCustomerClicked() {
        if (orderTask.value != null) {
            postFragmentState(FragmentName.SHIPPING_FINISH)
            updateActivityUIState()
        }
    }

    /**
     * If the task has an activeGroup, it becomes current and the screen resets to
     * taskState.initialFragmentName. Otherwise the task status picks post-processing or the
     * fullscreen finished page; any other status with no active group changes nothing. It is also
     * reached from updateCurrentGroup and after a STAFFER finish.
     */
    fun onNextActiveGroupClicked() {
        val orderTask = orderTask.value ?: return
        val nextGroup = orderTask.activeGroup

        if (nextGroup != null) {
            taskState.setCurrentGroup(nextGroup)
            // Set synchronously so that updateActivityUIState below reads the new group's dueDate.
            currentGroup.value = taskState.currentGroupState
            postFragmentState(taskState.initialFragmentName)
            updateActivityUIState()
        } else if (orderTask.status == OrderTaskStatus.POST_PROCESSING) {
            postFragmentState(taskName = FragmentName.SHIPPING_POST_PROCESSING)
            updateActivityUIState()
        } else if (orderTask.status == OrderTaskStatus.FINISHED) {
            postFragmentState(taskName = FragmentName.TASK_FINISHED, fullscreen = true)
        }
    }

    /**
     * The dictionary request is launched first, even without a loaded task, so reasons can be
     * cached before the cancel screen needs them. The screen opens only for a PENDING or RUNNING
     * task whose order is still IN_PROGRESS; anything else is ignored.
     */
    fun onOrderCancelClicked(orderDetails: OrderDetails) {
        requestCancellationDictionary(orderDetails.logisticalStrategy)

        val task = orderTask.value ?: return
        when (task.status) {
            OrderTaskStatus.PENDING,
            OrderTaskStatus.RUNNING ->
                if (orderDetails.status == OrderStatus.IN_PROGRESS) {
                    // The arguments come from taskState; cancelShippingTask clears them after a
                    // successful cancel.
                    val args = taskState.getCancellationArguments(orderDetails)
                    postFragmentState(
                        taskName = FragmentName.ORDER_CANCEL,
                        bundle = args,
                        fullscreen = true
                    )
                }
            else -> {
            }
        }
    }

    /**
     * Opens the fullscreen order page with the order id under params_order_id. Nothing happens
     * before a task is loaded.
     */
    fun onOrderInfoClicked(orderDetails: OrderDetails) {
        if (orderTask.value != null) {
            val args = Bundle().apply {
                putString("params_order_id", orderDetails.orderId)
            }
            postFragmentState(taskName = FragmentName.ORDER_INFO, bundle = args, fullscreen = true)
        }
    }

    /**
     * Later maps win on duplicate keys. parent_screen therefore overrides any same key, and task
     * and group parameters override shift ones.
     */
    fun onOrderOnMapClicked(screen: String) {
        analytics.track(
            "hv_map_click",
            userShift.get().analyticParams + analyticParams + mapOf("parent_screen" to screen)
        )
    }

    /**
     * With exactly one order, the task page is skipped and that order's info opens directly. Zero
     * or several orders open the task-wide page.
     */
    fun onOrderTaskInfoClicked() {
        val orderTask = orderTask.value ?: return
        if (orderTask.orders.size == 1) onOrderInfoClicked(
            orderTask.orders.first()
        )
        else postFragmentState(taskName = FragmentName.TASK_INFO, fullscreen = true)
    }

    /**
     * Cancels one order by id, and returns quietly if no task is loaded or the id is not among its
     * orders. On success, the task already held, not response data, is passed to
     * handleOrderTaskSuccess, which builds a new taskState after the arguments are cleared. The
     * refusal dialog with a button follows.
     */
    fun cancelShippingTask(taskCancellationForm: TaskCancellationForm, orderId: String) =
        launchSilent(coroutineContext, job) {
            val orderTask = orderTask.value ?: return@launchSilent
            val orderDetails = orderTask.orders.find { it.orderId == orderId } ?: return@launchSilent

            progressVisibility.postValue(true)

            val useCase = cancelOrderAdminUseCaseProvider.get()
            val requestValues =
                CancelOrderAdminUseCase.RequestValues(orderTask.type, orderDetails.orderId, taskCancellationForm)
            val response = useCase.execute(requestValues)
            if (response is Response.Success) {
                taskState.clearCancellationArguments()
                handleOrderTaskSuccess(orderTask)
                showOrderRefusedDialogWithButton()
            } else if (response is Response.Error) {
                handleOrderTaskError(response.exception)
            }
        }

    /**
     * The cache is keyed by the strategy's string form, and a non-empty reasons list for that key
     * skips the network call. A failed fetch leaves the cache untouched, so the next call tries
     * again.
     */
    fun requestCancellationDictionary(logisticalStrategy: LogisticalStrategy) = launchSilent(coroutineContext, job) {
        val dictionary = cancellationDictionary.value?.get(logisticalStrategy.toString())?.reasons
        if (dictionary != null && dictionary.isNotEmpty()) return@launchSilent

        val useCase = getCancellationDictionaryUseCaseProvider.get()
        val requestValues =
            GetOrderCancellationDictionaryUseCase.RequestValues(OrderTaskType.SHIPPING, logisticalStrategy)
        val response = useCase.execute(requestValues)
        if (response is Response.Success) {
            // Adds to the held map and posts it, so observers see every strategy fetched so far.
            val cancelDict = cancellationDictionary.value ?: HashMap()
            cancelDict[logisticalStrategy.toString()] = response.data
            cancellationDictionary.postValue(cancelDict)
        }
    }

    /**
     * Requests a call-back to the customer while the button shows a disabled progress state. On
     * success and on generic failure, the button stays in that state for at least
     * MINIMAL_EXECUTE_DURATION seconds from the tap: a reply after 3000 ms waits another 7000 ms.
     * A denied request instead passes the customer's phone to customerCallState, and
     * CALL_ALREADY_INITIATED shows a snackbar; neither case waits.
     */
    fun onCustomerCommunicationClicked(orderDetails: OrderDetails) = launchSilent(coroutineContext, job) {
        // Only checks that a task is loaded; the order to call comes from the argument.
        orderTask.value ?: return@launchSilent

        val start = System.currentTimeMillis()
        // 10 seconds converted to 10000 ms, compared with the elapsed dur below.
        val minDur = TimeUnit.SECONDS.toMillis(MINIMAL_EXECUTE_DURATION)
        customerCallButtonState.postValue(
            CustomerCallButtonState(
                type = CustomerCallButtonState.CustomerCallButtonType.BUTTON_PROGRESS_DISABLED
            )
        )

        val useCase = customerCommunicationUseCaseProvider.get()
        val requestValues = RequestCustomerCommunicationUseCase.RequestValues(orderDetails.orderId)
        val response = useCase.execute(requestValues)
        val dur = System.currentTimeMillis() - start
        when (response) {
            is Response.Success -> {
                if (dur < minDur) delay(minDur - dur)
            }
            is Response.Error -> {
                when (response.exception) {
                    is CustomerCommunicationDeniedException -> {
                        // orEmpty turns a missing phone into an empty string, so an event is still
                        // posted.
                        customerCallState.postValue(Event(orderDetails.customer.phone.orEmpty()))
                    }
                    else -> {
                        when {
                            ApiException.isValidCode(
                                response.exception.message, ApiException.ApiCodeError.CALL_ALREADY_INITIATED
                            ) -> {
                                postSnackbarState(
                                    SnackbarState(
                                        exception = null,
                                        event = SnackbarEvent.CUSTOMER_BACK_CALL_ALREADY_INIT,
                                        extra = phoneSettings.get()?.let {
                                            if (it.useReplacementNumber) {
                                                it.replacementNumber
                                            } else {
                                                account.mobile
                                            }
                                        }
                                    )
                                )
                            }
                            else -> {
                                if (dur < minDur) delay(minDur - dur)
                                postSnackbarState(SnackbarState(event = SnackbarEvent.CUSTOMER_BACK_CALL_FAILED))
                            }
                        }
                    }
                }
            }
            else -> {
                // Any other response kind returns here, so the re-enable step below is skipped.
                return@launchSilent
            }
        }
        customerCallButtonState.postValue(
            CustomerCallButtonState(
                type = CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED
            )
        )
    }

    /**
     * Posts only when the order has an intermediate warehouse with a phone; otherwise nothing
     * happens.
     */
    fun onDarkstoreCommunicationClicked(orderDetails: OrderDetails) {
        orderDetails.intermediateWarehouse?.phone?.let {
            customerCallState.postValue(Event(it))
        }
    }

    /**
     * On success, the task from the response is applied and the refusal dialog is posted. After
     * 1200 ms a fullscreen page follows: task info while orders remain, otherwise the finished
     * page.
     */
    fun onRefuseOrderClicked(orderDetails: OrderDetails)  = launchSilent(coroutineContext, job) {
        val orderTask = orderTask.value ?: return@launchSilent
        progressVisibility.postValue(true)

        analytics.track(
            "hv_shipping_task_refuse",
            orderTask.analyticParams + orderDetails.analyticParams
        )

        val useCase = refuseOrderUseCaseProvider.get()
        val requestValues = PostDeliveryRefuseUseCase.RequestValues(orderTask.type, orderDetails.orderId)
        val response = useCase.execute(requestValues)
        when(response) {
            is Response.Error -> {
                handleOrderTaskError(response.exception)
            }
            is Response.Success -> {
                // Shadows the earlier orderTask, so the refreshed task from the response decides
                // which page follows.
                val orderTask = response.data
                handleOrderTaskSuccess(orderTask)
                showOrderRefusedDialog()

                delay(1200)
                if (orderTask.orders.isNotEmpty())
                    postFragmentState(taskName = FragmentName.TASK_INFO, fullscreen = true)
                else
                    postFragmentState(taskName = FragmentName.TASK_FINISHED, fullscreen = true)
            }
            else -> return@launchSilent
        }
    }

    /**
     * Sends the current order of all groups as taskGroupIds together with the tapped groupId. The
     * resulting order comes back in the response task and is applied like any other update.
     */
    fun onReorderGroupClicked(orderGroupDetails: OrderGroupDetails) = launchSilent(coroutineContext, job) {
        val orderTask = orderTask.value ?: return@launchSilent
        progressVisibility.postValue(true)

        val useCase = reorderGroupUseCaseProvider.get()
        val requestValues = PostShippingGroupReorderUseCase.RequestValues(
            taskId = orderTask.taskId,
            groupId = orderGroupDetails.groupId,
            taskGroupIds = ArrayList(orderTask.groups.map { it.groupId })
        )
        val response = useCase.execute(requestValues)
        when (response) {
            is Response.Error -> {
                handleOrderTaskError(response.exception)
            }
            is Response.Success -> {
                handleOrderTaskSuccess(response.data)
            }
            else -> return@launchSilent
        }
    }

    /**
     * Uses the same location handling as the finish actions: the start request goes out from the
     * callback only when coordinates are required.
     */
    fun onStartDeliveryClicked() {
        if (settingsContract.get().settings.hasFetchCoordinates()) {
            postLocationListenerCallback {
                Log.ir("delivery start $it")
                postStartShippingTask(it)
            }
        } else {
            postStartShippingTask(LocationDetails(CoordinatesFetchError.UNKNOWN, null))
        }
    }

    /**
     * Public entry for snackbars; each state is posted once, wrapped in an Event.
     */
    fun postSnackbarState(state: SnackbarState) {
        snackbarContent.postValue(Event(state))
    }

    /**
     * Each dialog helper below posts only when a task is loaded.
     */
    private fun showOrderRefusedDialog() {
        if (orderTask.value == null) return
        postDialogState(
            ShippingDialogState(
                DialogName.DIALOG_ORDER_REFUSED
            )
        )
    }

    private fun showOrderRefusedDialogWithButton() {
        if (orderTask.value == null) return
        postDialogState(
            ShippingDialogState(
                DialogName.DIALOG_SHIPPING_REFUSED
            )
        )
    }

    private fun showSippingFinishedCityMobilDialog() {
        if (orderTask.value == null) return
        postDialogState(
            ShippingDialogState(
                DialogName.DIALOG_SHIPPING_FINISHED_CITY_MOBIL
            )
        )
    }

    private fun showShippingFinishedPartnerServiceDialog() {
        if (orderTask.value == null) return
        postDialogState(
            ShippingDialogState(
                DialogName.DIALOG_SHIPPING_FINISHED_PARTNER_SERVICE
            )
        )
    }

    private fun showTaskAlreadyStartedDialog() {
        if (orderTask.value == null) return
        postDialogState(
            ShippingDialogState(
                DialogName.DIALOG_ALREADY_STARTED
            )
        )
    }

    /**
     * DIALOG_SHIPPING_FINISHED_LAST is chosen when the task has no active group left, and
     * DIALOG_SHIPPING_FINISHED otherwise.
     */
    private fun showShippingTaskFinishedDialog() {
        val task = orderTask.value ?: return
        postDialogState(
            ShippingDialogState(
                if (task.hasActiveGroup()) DialogName.DIALOG_SHIPPING_FINISHED else DialogName.DIALOG_SHIPPING_FINISHED_LAST
            )
        )
    }

    private fun showTaskSuspendedDialog() {
        if (orderTask.value == null) return
        postDialogState(
            ShippingDialogState(
                DialogName.DIALOG_SHIPPING_SUSPENDED
            )
        )
    }

    private fun postDialogState(dialogState: ShippingDialogState) {
        this.dialogState.postValue(Event(dialogState))
    }

    /**
     * The start request carries the task id, type and location. On success the addressing step
     * follows immediately.
     */
    private fun postStartShippingTask(locationDetails: LocationDetails) = launchSilent(coroutineContext, job) {
        val orderTask = orderTask.value ?: return@launchSilent
        progressVisibility.postValue(true)

        analytics.track("hv_shipping_task_start", orderTask.analyticParams)

        val useCase = startTaskUseCaseProvider.get()
        val requestValues =
            PostStartDeliveryTaskUseCase.RequestValues(orderTask.taskId, orderTask.type, locationDetails)
        val response = useCase.execute(requestValues)
        when (response) {
            is Response.Error -> {
                handleOrderTaskError(response.exception)
            }
            is Response.Success -> {
                handleOrderTaskSuccess(response.data)
                onGroupAddressingClicked()
            }
            else -> return@launchSilent
        }
    }

    /**
     * The shift check comes first, then API codes read from the message, where the first matching
     * code wins; unmatched errors become a generic snackbar. DISPATCH_DETAILS_IS_ABSENT and a
     * CriticalApiException both trigger a full reload through updateData.
     */
    private fun handleOrderTaskError(exception: Exception) {
        progressVisibility.postValue(false)
        when (exception) {
            is NoActiveShiftApiException -> {
                postFragmentState(FragmentName.ACTIVE_SHIFT_FAILED, fullscreen = true)
            }
            else -> {
                val message = exception.message
                when {
                    ApiException.isValidCode(message, ApiException.ApiCodeError.DISPATCH_DETAILS_IS_ABSENT) -> {
                        // Every caller returns early without a loaded task, so taskState is
                        // already set here.
                        postFragmentState(taskState.initialFragmentName)
                        updateData()
                    }
                    ApiException.isValidCode(message, ApiException.ApiCodeError.RESPONSIBLE_MISMATCH) -> {
                        showTaskAlreadyStartedDialog()
                    }
                    ApiException.isValidCode(message, ApiException.ApiCodeError.MANUAL_CONSOLIDATION_FORBIDDEN) -> {
                        postSnackbarState(
                            SnackbarState(
                                exception = null,
                                event = SnackbarEvent.CONSOLIDATION_MANUAL_FORBIDDEN
                            )
                        )
                    }
                    // Two different codes lead to the same CONSOLIDATION_NEW_ORDER snackbar.
                    ApiException.isValidCode(message, ApiException.ApiCodeError.UNCONFIRMED_RESERVE_PRESENT) ||
                        ApiException.isValidCode(message, ApiException.ApiCodeError.NEW_ORDER_CONSOLIDATED) -> {
                        postSnackbarState(
                            SnackbarState(
                                exception = null,
                                event = SnackbarEvent.CONSOLIDATION_NEW_ORDER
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
        }
    }

    /**
     * The shared success path: it hides progress, then rebuilds all state from the given task.
     */
    private fun handleOrderTaskSuccess(data: OrderTask) {
        progressVisibility.postValue(false)
        updateOrderTask(data)
    }

    /**
     * Finishes one group at the captured location. On success, the finish flag resets, and task
     * preferences are cleared once no active order remains and the task is not in post-processing.
     */
    private fun postFinishShippingGroup(groupState: ShippingGroupState, locationDetails: LocationDetails) = launchSilent(coroutineContext, job) {
        val orderTask = orderTask.value ?: return@launchSilent
        progressVisibility.postValue(true)

        analytics.track("hv_shipping_task_finish", orderTask.analyticParams + groupState.analyticParams)

        val finishUseCase = finishGroupUseCaseProvider.get()
        val requestValues =
            PostShippingGroupFinishUseCase.RequestValues(
                taskId = orderTask.taskId,
                groupId = groupState.groupId,
                locationDetails = locationDetails
            )

        when (val result = finishUseCase.execute(requestValues)) {
            is Response.Success -> {
                handleOrderTaskSuccess(result.data)
                isFinishDeliveryChecked = false

                // Example: finishing the last group with a FINISHED status clears the preferences.
                // With POST_PROCESSING they are kept for the post-processing step.
                if (!result.data.hasActiveOrder() && result.data.status != OrderTaskStatus.POST_PROCESSING) {
                    taskState.clearTaskPreferences()
                }
            }
            is Response.Error -> {
                handleOrderTaskError(result.exception)
            }
            else -> {
                return@launchSilent
            }
        }
    }

    /**
     * Sends the whole-task finish with the chosen method. CITY_MOBIL and PARTNER_SERVICE only hide
     * progress and show their dialog, without applying the response task. STAFFER applies it and
     * moves to the next active group or the matching end page.
     */
    private fun postFinishShippingTask(
        locationDetails: LocationDetails, shippingMethod: DeliveryShippingMethod
    ) = launchSilent(coroutineContext, job) {
        val orderTask = orderTask.value ?: return@launchSilent
        if (!::taskState.isInitialized) return@launchSilent
        progressVisibility.postValue(true)

        val useCase = finishTaskUseCaseProvider.get()
        val requestValues =
            PostShippingTaskFinishUseCase.RequestValues(
                orderTask.taskId, locationDetails, shippingMethod
            )
        val response = useCase.execute(requestValues)
        when (response) {
            is Response.Success -> {
                when (shippingMethod) {
                    DeliveryShippingMethod.CITY_MOBIL -> {
                        progressVisibility.postValue(false)
                        showSippingFinishedCityMobilDialog()
                    }
                    DeliveryShippingMethod.PARTNER_SERVICE -> {
                        progressVisibility.postValue(false)
                        showShippingFinishedPartnerServiceDialog()
                    }
                    DeliveryShippingMethod.STAFFER -> {
                        handleOrderTaskSuccess(response.data)
                        onNextActiveGroupClicked()
                    }
                    else -> {}
                }
            }
            is Response.Error -> {
                handleOrderTaskError(response.exception)
            }
            else -> {
            }
        }
    }

    /**
     * Posts a snackbar carrying the raw exception rather than a predefined event.
     */
    private fun postException(exception: Exception) {
        snackbarContent.postValue(Event(SnackbarState(exception)))
    }

    /**
     * Builds the arguments for a fullscreen loading-error page. API errors add errorCode and
     * errorMessage, and others add only the message. Network failures pick NETWORK_LOADING_FAILED,
     * and everything else picks API_LOADING_FAILED.
     */
    private fun postFailedLoadingFragment(exception: Exception) {
        val args = Bundle().apply {
            putString("params_task_id", taskId)
            if (exception is ApiException) {
                putString("params_api_code", exception.errorCode.toString())
                putString("params_error_msg", exception.errorMessage)
            } else {
                putString("params_error_msg", exception.message)
            }
        }
        if (exception is NetworkException) {
            postFragmentState(FragmentName.NETWORK_LOADING_FAILED, bundle = args, fullscreen = true)
        } else {
            postFragmentState(FragmentName.API_LOADING_FAILED, bundle = args, fullscreen = true)
        }
    }

    /**
     * The single entry point for screen changes. Fullscreen states go to fullscreenState and leave
     * the remembered step alone. Step states also become taskState.fragmentName once taskState
     * exists, which is what updateActivityUIState and back navigation read.
     */
    private fun postFragmentState(
        taskName: FragmentName,
        bundle: Bundle? = null,
        fullscreen: Boolean = false
    ) {
        if (fullscreen) {
            fullscreenState.postValue(ShippingFragmentState(taskName, bundle))
        } else {
            if (this::taskState.isInitialized) taskState.fragmentName = taskName
            fragmentState.postValue(ShippingFragmentState(taskName, bundle))
        }
    }

    private fun postLocationListenerCallback(function: (LocationDetails) -> Unit) {
        // Wraps the function in a new lambda inside an Event for the observer to run.
        locationListenerEvent.postValue(Event<(LocationDetails) -> Unit> { function(it) })
    }

    /**
     * Derives the toolbar and button from the remembered step, not from any fullscreen overlay.
     * Addressing and finish use the current group's due date, while post-processing uses the whole
     * task's.
     */
    fun updateActivityUIState() {
        val orderTask = orderTask.value ?: return
        val currentGroup = currentGroup.value
        val dueDate = currentGroup?.dueDate
        when (taskState.fragmentName) {
            /** Экран "Начало работы"*/
            FragmentName.SHIPPING_START -> {
                toolbarState.postValue(
                    ShippingToolbarState(ShippingToolbarType.TLBT_SHIPPING_PENDING, null)
                )
                // On the start step, the button follows task status: PENDING offers start, RUNNING
                // continues to addressing, and any other status shows a done button whose last
                // flag is false.
                if (orderTask.status == OrderTaskStatus.PENDING) {
                    buttonState.postValue(
                        ShippingButtonState(ShippingButtonType.BTN_SHIPPING_START, false, true)
                    )
                } else if (orderTask.status == OrderTaskStatus.RUNNING) {
                    buttonState.postValue(
                        ShippingButtonState(ShippingButtonType.BTN_SHIPPING_ADDRESS, false, true)
                    )
                } else {
                    buttonState.postValue(
                        ShippingButtonState(
                            ShippingButtonType.BTN_SHIPPING_DONE,
                            false,
                            false
                        )
                    )
                }
            }
            /** Экран "Адреса"*/
            FragmentName.SHIPPING_ADDRESSING -> {
                toolbarState.postValue(
                    ShippingToolbarState(ShippingToolbarType.TLBT_SHIPPING_IN_PROGRESS, dueDate)
                )
                buttonState.postValue(
                    ShippingButtonState(ShippingButtonType.BTN_SHIPPING_CUSTOMER, true, true)
                )
            }
            /** Экран "Завершить"*/
            FragmentName.SHIPPING_FINISH -> {
                toolbarState.postValue(
                    ShippingToolbarState(ShippingToolbarType.TLBT_SHIPPING_IN_PROGRESS, dueDate)
                )
                buttonState.postValue(
                    ShippingButtonState(ShippingButtonType.BTN_SHIPPING_FINISH, true, isFinishDeliveryChecked)
                )
            }
            /** Выполнение постобработки*/
            FragmentName.SHIPPING_POST_PROCESSING -> {
                toolbarState.postValue(
                    ShippingToolbarState(ShippingToolbarType.TLBT_SHIPPING_POST_PROCESSING, orderTask.dueDate)
                )
                buttonState.postValue(
                    ShippingButtonState(
                        ShippingButtonType.BTN_SHIPPING_POST_PROCESSING_SLIDE,
                        false,
                        true
                    )
                )
            }
            /** Маршрутный лист*/
            FragmentName.TASK_FINISHED -> {
                toolbarState.postValue(
                    ShippingToolbarState(ShippingToolbarType.TLBT_SHIPPING_DEFAULT, null)
                )
                buttonState.postValue(
                    ShippingButtonState(ShippingButtonType.BTN_SHIPPING_DONE, false)
                )
            }
            else -> {
                toolbarState.postValue(
                    ShippingToolbarState(ShippingToolbarType.TLBT_SHIPPING_DEFAULT, null)
                )
                buttonState.postValue(
                    ShippingButtonState(ShippingButtonType.BTN_SHIPPING_DONE, false)
                )
            }
        }
    }

    /**
     * Reconciles the rebuilt taskState's group with the task. An in-progress group that is not the
     * task's activeGroup triggers a switch to the active one, and a cancelled or completed group
     * stays shown with a finished dialog. No group at all means the task is suspended. The dialogs
     * are skipped on the post-processing step.
     */
    private fun updateCurrentGroup() {
        val orderTask = orderTask.value ?: return
        val nextGroup = taskState.currentGroupState

        when (nextGroup?.status) {
            OrderGroupStatus.IN_PROGRESS -> {
                // Example: taskState still points at group A but the server made B active, so
                // onNextActiveGroupClicked moves the screen to B.
                if (nextGroup?.groupId != orderTask.activeGroup?.groupId) {
                    onNextActiveGroupClicked()
                } else {
                    // Assigned directly so updateActivityUIState, which runs right after in
                    // updateOrderTask, reads this group.
                    currentGroup.value = nextGroup
                }
            }
            OrderGroupStatus.CANCELLED, OrderGroupStatus.COMPLETED -> {
                currentGroup.value = nextGroup
                if (taskState.fragmentName != FragmentName.SHIPPING_POST_PROCESSING) {
                    showShippingTaskFinishedDialog()
                }
            }
            null -> {
                if (taskState.fragmentName != FragmentName.SHIPPING_POST_PROCESSING) {
                    showTaskSuspendedDialog()
                }
            }
            else -> {}
        }
    }

    /**
     * Chooses the step from the task status. RUNNING leaves the finished or post-processing pages
     * for the initial step, otherwise it re-posts the remembered step. POST_PROCESSING re-posts
     * the remembered step, FINISHED posts nothing, and any other status shows the fullscreen
     * finished page.
     */
    private fun updateFragmentState() {
        val orderTask = orderTask.value ?: return

        when (orderTask.status) {
            OrderTaskStatus.PENDING -> {
                postFragmentState(taskState.initialFragmentName)
            }
            // Нормальная работа
            OrderTaskStatus.RUNNING -> {
                if (taskState.fragmentName == FragmentName.TASK_FINISHED ||
                    taskState.fragmentName == FragmentName.SHIPPING_POST_PROCESSING) {
                    postFragmentState(taskState.initialFragmentName)
                } else {
                    postFragmentState(taskName = taskState.fragmentName)
                }
            }
            // постобработка
            OrderTaskStatus.POST_PROCESSING -> {
                postFragmentState(taskName = taskState.fragmentName)
            }
            // Задание выполнено
            OrderTaskStatus.FINISHED -> {
            }
            else -> {
                postFragmentState(taskName = FragmentName.TASK_FINISHED, fullscreen = true)
            }
        }
    }

    /**
     * A new ShippingTaskState is built from preferences and the response before the task is
     * published, so it is ready when the updates below read it. updateActivityUIState runs last
     * because it reads the currentGroup and taskState.fragmentName that the two calls before it
     * set.
     */
    private fun updateOrderTask(data: OrderTask) {
        taskState = ShippingTaskState(preferences, data)

        // The dialog is posted when isAlreadyHasResponsible holds for this account; loading
        // continues either way.
        if (data.isAlreadyHasResponsible(account)) {
            postDialogState(ShippingDialogState(DialogName.DIALOG_ALREADY_STARTED))
        }
        // Set synchronously because the three updates below read orderTask.value at once.
        orderTask.value = data

        updateCurrentGroup()
        updateFragmentState()
        updateActivityUIState()
    }

    /**
     * Reloads the task by taskId and does nothing before requestTask. Errors go to
     * handleUpdateDataError rather than handleOrderTaskError.
     */
    fun updateData() = launchSilent(coroutineContext, job) {
        if (!::taskId.isInitialized) return@launchSilent
        progressVisibility.postValue(true)

        val useCase = getTaskUseCaseProvider.get()
        val requestValues = GetOrderTaskUseCase.RequestValues(taskId, OrderTaskType.SHIPPING)
        val response = useCase.execute(requestValues)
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

    /**
     * A missing shift always opens the shift page. Otherwise, once a task is shown, a load failure
     * is only a snackbar; with no task yet, a fullscreen error page replaces the screen.
     */
    private fun handleUpdateDataError(exception: Exception) {
        progressVisibility.postValue(false)
        when {
            exception is NoActiveShiftApiException -> {
                postFragmentState(taskName = FragmentName.ACTIVE_SHIFT_FAILED, fullscreen = true)
            }
            orderTask.value != null -> postException(exception)
            else -> postFailedLoadingFragment(exception)
        }
    }

    /**
     * Only stores the id and optional compact form; loading starts with updateData.
     */
    fun requestTask(taskId: String, compactForm: OrderTaskCompact? = null) {
        this.taskId = taskId

        if (compactForm != null) {
            compactTask.value = compactForm
        }
    }

    fun resetCurrentFragment() {
        if (!::taskId.isInitialized) return
        // Stores SHIPPING_START's ordinal under a key built from the task id, e.g.
        // pref_shipping_fragment_name_42 for id 42.
        preferences.putInt("pref_shipping_fragment_name_$taskId", FragmentName.SHIPPING_START.ordinal)
    }

    /**
     * Task parameters merged with current group ones. Group values win on duplicate keys, and
     * either side adds nothing when absent.
     */
    val analyticParams: Map<String, String>
        get() {
            return (orderTask.value?.analyticParams ?: emptyMap()) +
                (currentGroup.value?.analyticParams ?: emptyMap())
        }

    companion object {
        /**
         * Seconds; converted to milliseconds in onCustomerCommunicationClicked.
         */
        const val MINIMAL_EXECUTE_DURATION = 10L
    }
}
