/*
 * Drives the screen for one shipping task: it loads the task, walks the courier through start,
 * addressing and finish steps for each order group, and reports errors, dialogs and navigation to
 * the UI through LiveData. Each server action (start, finish group, finish task, refuse, reorder,
 * reload) runs in a coroutine that calls a use case and then goes through the shared success or
 * error handler. The success handler rebuilds taskState from preferences and the returned task,
 * then recomputes the current group, the visible fragment, and the toolbar and button state, in
 * that order. The rule to keep is that a non-null orderTask value means taskState is initialized,
 * because both are set only in updateOrderTask. requestTask must run before updateData, since
 * loading depends on taskId.
 */
package app.obvorio.featureorder.presentation.viewmodel

import android.location.Location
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
import app.obvorio.common.utils.extensions.launchSilent
import app.obvorio.core_di.qualifier.BuildType
import app.obvorio.coreui.presentation.viewmodel.BaseViewModel
import app.obvorio.coreui.presentation.viewmodel.Event
import app.obvorio.featureorder.domain.model.location.Coordinates
import app.obvorio.featureorder.domain.model.location.CoordinatesFetchDetails
import app.obvorio.featureorder.domain.model.location.CoordinatesFetchError
import app.obvorio.featureorder.domain.model.location.LocationDetails
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.shipping.DeliveryShippingMethod
import app.obvorio.featureorder.domain.model.shipping.ShippingButtonState
import app.obvorio.featureorder.domain.model.shipping.ShippingDialogState
import app.obvorio.featureorder.domain.model.shipping.ShippingFragmentState
import app.obvorio.featureorder.domain.model.shipping.ShippingGroupState
import app.obvorio.featureorder.domain.model.shipping.ShippingTaskState
import app.obvorio.featureorder.domain.model.shipping.ShippingToolbarState
import app.obvorio.featureorder.domain.model.task.CustomerCallButtonState
import app.obvorio.featureorder.domain.model.task.OrderGroupDetails
import app.obvorio.featureorder.domain.model.task.OrderGroupStatus
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskCompact
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.domain.usecase.delivery.PostDeliveryRefuseUseCase
import app.obvorio.featureorder.domain.usecase.delivery.PostStartDeliveryTaskUseCase
import app.obvorio.featureorder.domain.usecase.shipping.PostShippingGroupFinishUseCase
import app.obvorio.featureorder.domain.usecase.shipping.PostShippingGroupReorderUseCase
import app.obvorio.featureorder.domain.usecase.shipping.PostShippingTaskFinishUseCase
import app.obvorio.featureorder.domain.usecase.task.GetOrderTaskUseCase
import app.obvorio.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase
import app.obvorio.network.model.Response
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider

/**
 * Every use case and settings object is resolved through Provider.get() at the moment of each
 * action, not at construction. preferences is handed to each new ShippingTaskState and is also
 * written directly by resetCurrentFragment.
 */
class ShippingTaskViewModel @Inject constructor(
        private val getTaskUseCaseProvider: Provider<GetOrderTaskUseCase>,
        private val startTaskUseCaseProvider: Provider<PostStartDeliveryTaskUseCase>,
        private val finishTaskUseCaseProvider: Provider<PostShippingTaskFinishUseCase>,
        private val refuseOrderUseCaseProvider: Provider<PostDeliveryRefuseUseCase>,
        private val customerCommunicationUseCaseProvider: Provider<RequestCustomerCommunicationUseCase>,
        private val reorderGroupUseCaseProvider: Provider<PostShippingGroupReorderUseCase>,
        private val finishGroupUseCaseProvider: Provider<PostShippingGroupFinishUseCase>,
        private val analytics: Analytics,
        private val userSettings: Provider<IUserSettings>,
        private val phoneSettings: Provider<IUserPhoneSettings>,
        @BuildType private val buildType: String,
        private var preferences: PreferencesStorage,
        private val account: IAccount,
        private val userShift: Provider<IUserShift>
        ) : BaseViewModel() {
    /**
     * Set by the UI when the finish confirmation is ticked. updateActivityUIState reads it as the
     * enabled flag of the SHIPPING_FINISH button, and a successful group finish clears it.
     */
    var isFinishDeliveryChecked: Boolean = false
    /**
     * Set only by requestTask. Code that reads it without an isInitialized check would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var taskId: String

    /**
     * Holds the last task the server returned. It is assigned only in updateOrderTask, right after
     * taskState, so many methods treat a null value here as "nothing loaded yet" and return
     * without doing anything.
     */
    val orderTask = MutableLiveData<OrderTask>()
    /**
     * Set with setValue from updateCurrentGroup and onNextActiveGroupClicked.
     * onFinishShippingGroupClicked and onPrevFragmentClicked do nothing while it is null.
     */
    val currentGroup = MutableLiveData<ShippingGroupState>()
    /**
     * Only written when requestTask receives a compact task, so an earlier value survives a later
     * call made without one.
     */
    val compactTask = MutableLiveData<OrderTaskCompact>()
    /**
     * Rebuilt from preferences and the task on each successful response. Its fragmentName is what
     * the navigation and updateActivityUIState logic branches on.
     */
    lateinit var taskState: ShippingTaskState

    /**
     * Screens inside the step flow are posted here and recorded in taskState.fragmentName.
     * Full-screen pages such as errors, info and finished go to fullscreenState and are never
     * recorded.
     */
    val fragmentState = MutableLiveData<ShippingFragmentState>()
    val fullscreenState = MutableLiveData<ShippingFragmentState>()
    val buttonState = MutableLiveData<ShippingButtonState>()
    val toolbarState = MutableLiveData<ShippingToolbarState>()
    val progressVisibility = MutableLiveData<Boolean>()
    /**
     * Snackbar, dialog, location and call outputs are wrapped in Event so that each one is handled
     * once rather than replayed to a new observer.
     */
    val snackbarContent = MutableLiveData<Event<SnackbarState>>()
    val dialogState = MutableLiveData<Event<ShippingDialogState>>()
    /**
     * Carries a GeoLocationListener that the observer is expected to drive. Whichever listener
     * method it calls decides the LocationDetails that the pending action receives.
     */
    val locationListenerEvent = MutableLiveData<Event<GeoLocationListener>>()
    /**
     * Carries a phone number for the UI to dial. It is used both for the customer when a callback
     * is denied and for the intermediate warehouse.
     */
    val customerCallState = MutableLiveData<Event<String>>()
    /**
     * Starts enabled. onCustomerCommunicationClicked switches it to a disabled progress state
     * while a callback request runs.
     */
    val customerCallButtonState = MutableLiveData<CustomerCallButtonState>(
            CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED)
    )

    init {
        Log.d("init $this")
    }

    /**
     * Shared error path for every action that posts to the server. Branches are tested top to
     * bottom and the first match wins, so a NoActiveShiftApiException is never checked against API
     * codes. API codes are matched on the exception message through ApiException.isValidCode. The
     * progress indicator is hidden first in every branch.
     */
    private fun handleOrderTaskError(e: Exception) {
        progressVisibility.postValue(false)
        when {
            e is NoActiveShiftApiException -> {
                postFragmentState(
                        fragmentName = ShippingFragmentState.FragmentName.ACTIVE_SHIFT_FAILED,
                        fullscreen = true
                )
            }

            ApiException.isValidCode(
                    e.message,
                    ApiException.ApiCodeError.DISPATCH_DETAILS_IS_ABSENT
            ) -> {
                // The step view falls back to the task's initial fragment and a fresh copy of the
                // task is loaded, so the UI does not keep acting on stale data.
                postFragmentState(taskState.initialFragmentName)
                updateData()
            }

            ApiException.isValidCode(
                    e.message,
                    ApiException.ApiCodeError.RESPONSIBLE_MISMATCH
            ) -> {
                showTaskAlreadyStartedDialog()
            }

            ApiException.isValidCode(
                    e.message,
                    ApiException.ApiCodeError.MANUAL_CONSOLIDATION_FORBIDDEN
            ) -> {
                val snackEvent = SnackbarState(
                        snackEvent = SnackbarState.SnackbarEvent.CONSOLIDATION_MANUAL_FORBIDDEN
                )
                postSnackbarState(snackEvent)
            }

            // Two different server codes lead to the same snackbar.
            ApiException.isValidCode(
                    e.message,
                    ApiException.ApiCodeError.UNCONFIRMED_RESERVE_PRESENT
            ) || ApiException.isValidCode(
                    e.message,
                    ApiException.ApiCodeError.NEW_ORDER_CONSOLIDATED
            ) -> {
                val snackEvent = SnackbarState(
                        snackEvent = SnackbarState.SnackbarEvent.CONSOLIDATION_NEW_ORDER
                )
                postSnackbarState(snackEvent)
            }

            else -> {
                // A critical API error reloads the task and also shows the error. Every other
                // error only shows a snackbar and leaves the screen as it was.
                if (e is CriticalApiException) updateData()
                postException(e)
            }
        }
    }

    /**
     * Hides progress before updateOrderTask. This matters because handlers such as
     * onGroupAddressingClicked run right after and can change visibility again.
     */
    private fun handleOrderTaskSuccess(result: OrderTask) {
        progressVisibility.postValue(false)
        updateOrderTask(result)
    }

    /**
     * Error path used only by updateData. A missing shift replaces the whole screen; otherwise the
     * outcome depends on whether a task has already been loaded.
     */
    private fun handleUpdateDataError(e: Exception) {
        progressVisibility.postValue(false)
        when {
            e is NoActiveShiftApiException -> {
                postFragmentState(
                        fragmentName = ShippingFragmentState.FragmentName.ACTIVE_SHIFT_FAILED,
                        fullscreen = true
                )
            }

            // A task is already on screen, so the screen is kept and only a snackbar reports the
            // failed reload.
            orderTask.value != null -> {
                postException(e)
            }

            else -> {
                // Nothing has been loaded yet, so a full-screen failure page is shown instead of
                // an empty screen.
                postFailedLoadingFragment(e)
            }
        }
    }

    private fun postDialogState(dialog: ShippingDialogState) {
        dialogState.postValue(Event(dialog))
    }

    private fun postException(ex: Exception) {
        snackbarContent.postValue(Event(state = SnackbarState(fetchException = ex)))
    }

    /**
     * Builds the arguments for the full-screen failure page. It reads taskId without a check,
     * which holds because its only caller path starts from updateData after the isInitialized
     * test.
     */
    private fun postFailedLoadingFragment(exception: Exception?) {
        val arguments = Bundle().apply {
            putString("params_task_id", taskId)
            // An ApiException contributes both its code, turned into a string, and its own
            // errorMessage. Any other exception contributes only its message, which may be null.
            if (exception is ApiException) {
                putString("params_api_code", "${exception.errorCode}")
                putString("params_error_msg", exception.errorMessage)
            } else {
                putString("params_error_msg", exception?.message)
            }
        }

        // Network failures and all other failures lead to different full-screen pages. Both pages
        // get the same arguments.
        if (exception is NetworkException) {
            postFragmentState(
                    fragmentName = ShippingFragmentState.FragmentName.NETWORK_LOADING_FAILED,
                    arguments = arguments,
                    fullscreen = true
            )
        } else {
            postFragmentState(
                    fragmentName = ShippingFragmentState.FragmentName.API_LOADING_FAILED,
                    arguments = arguments,
                    fullscreen = true
            )
        }
    }

    /**
     * Closes the given group on the server with the location that was collected. Nothing happens
     * if no task is loaded. The group's analytics parameters are added to the task's parameters
     * before the event is tracked.
     */
    private fun postFinishShippingGroup(groupState: ShippingGroupState, locationDetails: LocationDetails): Job {
        return launchSilent(coroutineContext, job) {
            orderTask.value?.let { orderTask ->
                progressVisibility.postValue(true)

                analytics.track(
                        name = "hv_shipping_task_finish",
                        params = orderTask.getAnalyticParams() + groupState.analyticParams
                )

                // On success, the returned task replaces the current one through the normal update
                // path. That path can move to the next group or show the finished dialog through
                // updateCurrentGroup.
                when (val response = finishGroupUseCaseProvider.get().execute(
                        PostShippingGroupFinishUseCase.RequestValues(
                                taskId = orderTask.taskId,
                                groupId = groupState.groupId,
                                locationDetails = locationDetails
                        )
                )) {
                    is Response.Success -> {
                        val updatedOrderTask = response.data

                        // Runs before handleOrderTaskSuccess, so the UI state posted during that
                        // call sees the cleared value.
                        isFinishDeliveryChecked = false
                        handleOrderTaskSuccess(updatedOrderTask)

                        // Если задача окончательно завершена – удаляем её настройки
                        if (!updatedOrderTask.hasActiveOrder()
                                && updatedOrderTask.status != OrderTaskStatus.POST_PROCESSING) {
                            // Stored task settings are cleared only when both conditions hold. A
                            // task that still has an active order, or is in post-processing, keeps
                            // them.
                            taskState.clearTaskPreferences()
                        }
                    }

                    is Response.Error -> {
                        handleOrderTaskError(response.exception)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Finishes the whole shipping step using the chosen delivery method. The method decides what
     * happens after success.
     */
    private fun postFinishShippingTask(locationDetails: LocationDetails, method: DeliveryShippingMethod): Job {
        return launchSilent(coroutineContext, job) {
            // It returns without a request if the task is not loaded or taskState was never built.
            // The latter can happen when this is called before the first successful load.
            val orderTaskRef = orderTask.value ?: return@launchSilent
            if (!::taskState.isInitialized) return@launchSilent

            progressVisibility.postValue(true)

            when (val response = finishTaskUseCaseProvider.get().execute(
                    PostShippingTaskFinishUseCase.RequestValues(
                            orderTaskId = orderTaskRef.taskId,
                            locationDetails = locationDetails,
                            shippingMethod = method
                    )
            )) {
                is Response.Success -> {
                    // Only STAFFER applies the returned task and moves on to the next active
                    // group. CITY_MOBIL and PARTNER_SERVICE just hide progress and show their own
                    // dialog, leaving orderTask as it was.
                    when (method) {
                        DeliveryShippingMethod.STAFFER -> {
                            handleOrderTaskSuccess(response.data)
                            onNextActiveGroupClicked()
                        }

                        DeliveryShippingMethod.CITY_MOBIL -> {
                            progressVisibility.postValue(false)
                            showSippingFinishedCityMobilDialog()
                        }

                        DeliveryShippingMethod.PARTNER_SERVICE -> {
                            progressVisibility.postValue(false)
                            showShippingFinishedPartnerServiceDialog()
                        }

                        else -> {}
                    }
                }

                is Response.Error -> {
                    handleOrderTaskError(response.exception)
                }

                else -> {}
            }
        }
    }

    /**
     * Single entry point for navigation. Full-screen pages go to fullscreenState and leave
     * taskState untouched. Step screens update taskState.fragmentName synchronously before the
     * asynchronous post, so a following updateActivityUIState call already sees the new screen
     * even though observers get the value later.
     */
    private fun postFragmentState(
            fragmentName: ShippingFragmentState.FragmentName,
            arguments: Bundle? = null,
            fullscreen: Boolean = false
    ) {
        if (fullscreen) {
            fullscreenState.postValue(ShippingFragmentState(fragmentName, arguments))
        } else {
            // The check allows navigation to be posted before the first successful load, for
            // example after an error, without hitting an uninitialized lateinit.
            if (::taskState.isInitialized) {
                taskState.fragmentName = fragmentName
            }

            fragmentState.postValue(ShippingFragmentState(fragmentName, arguments))
        }
    }

    /**
     * Turns a location-dependent action into a listener handed to the UI. Each of the four
     * outcomes is converted into a LocationDetails holding either an error kind or coordinates, so
     * the action always runs, with or without a position fix.
     */
    private fun postLocationListenerCallback(locationCallback: (LocationDetails) -> Unit) {
        locationListenerEvent.postValue(Event(object : GeoLocationListener {
            override fun onLocationNotAvailable() {
                locationCallback(LocationDetails(
                        coordinatesFetchError = CoordinatesFetchError.POSITIONING_NOT_AVAILABLE
                ))
            }

            override fun onLocationNotPermitted() {
                locationCallback(LocationDetails(
                        coordinatesFetchError = CoordinatesFetchError.POSITIONING_NOT_PERMITTED
                ))
            }

            // Location.accuracy is the estimated horizontal accuracy in meters, which is why it
            // maps to accuracyInMeters.
            override fun onLocationResult(location: Location) {
                locationCallback(LocationDetails(
                        coordinatesFetchDetails = CoordinatesFetchDetails(
                                accuracyInMeters = location.accuracy,
                                coordinates = Coordinates(
                                        latitude = location.latitude,
                                        longitude = location.longitude
                                )
                        )
                ))
            }

            override fun onLocationTimeout() {
                locationCallback(LocationDetails(
                        coordinatesFetchError = CoordinatesFetchError.TIMEOUT
                ))
            }
        }))
    }

    /**
     * Starts the task on the server with its id, type and location. On success it applies the
     * returned task and then jumps straight to the addressing step.
     */
    private fun postStartShippingTask(location: LocationDetails): Job {
        return launchSilent(coroutineContext, job) {
            orderTask.value?.let { orderTask ->
                progressVisibility.postValue(true)

                analytics.track(
                        name = "hv_shipping_task_start",
                        params = orderTask.getAnalyticParams())

                when (val response = startTaskUseCaseProvider.get().execute(
                        PostStartDeliveryTaskUseCase.RequestValues(
                                orderTaskId = orderTask.taskId,
                                orderTaskType = orderTask.type,
                                locationDetails = location)
                )) {
                    is Response.Success -> {
                        handleOrderTaskSuccess(response.data)
                        // This runs after handleOrderTaskSuccess, so it overrides whatever
                        // fragment updateFragmentState had just chosen for the running task.
                        onGroupAddressingClicked()
                    }

                    is Response.Error -> {
                        handleOrderTaskError(response.exception)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Each show*Dialog helper posts its dialog only while a task is loaded, so errors or responses
     * that arrive before the first load produce no dialog.
     */
    private fun showOrderRefusedDialog() {
        orderTask.value?.let {
            postDialogState(ShippingDialogState(ShippingDialogState.DialogName.DIALOG_ORDER_REFUSED))
        }
    }

    private fun showShippingFinishedPartnerServiceDialog() {
        orderTask.value?.let {
            postDialogState(ShippingDialogState(
                    ShippingDialogState.DialogName.DIALOG_SHIPPING_FINISHED_PARTNER_SERVICE))
        }
    }

    /**
     * DIALOG_SHIPPING_FINISHED is chosen while the task still has an active group, and
     * DIALOG_SHIPPING_FINISHED_LAST is chosen once none is left.
     */
    private fun showShippingTaskFinishedDialog() {
        orderTask.value?.let { value ->
            // Проверка на наличие следующей активной группы
            postDialogState(ShippingDialogState(
                    when {
                        value.hasActiveGroup() -> ShippingDialogState.DialogName.DIALOG_SHIPPING_FINISHED
                        else -> ShippingDialogState.DialogName.DIALOG_SHIPPING_FINISHED_LAST
                    }
            ))
        }
    }

    private fun showSippingFinishedCityMobilDialog() {
        orderTask.value?.let {
            postDialogState(ShippingDialogState(
                    ShippingDialogState.DialogName.DIALOG_SHIPPING_FINISHED_CITY_MOBIL))
        }
    }

    private fun showTaskAlreadyStartedDialog() {
        // Показываем диалог только если уже загрузилась задача
        orderTask.value?.let {
            postDialogState(ShippingDialogState(ShippingDialogState.DialogName.DIALOG_ALREADY_STARTED))
        }
    }

    private fun showTaskSuspendedDialog() {
        // Показываем диалог только если уже загрузилась задача
        orderTask.value?.let {
            postDialogState(ShippingDialogState(ShippingDialogState.DialogName.DIALOG_SHIPPING_SUSPENDED))
        }
    }

    /**
     * Reconciles the remembered current group with the freshly loaded task. It reads taskState
     * without a check, which is valid because it is only called from updateOrderTask after
     * taskState is assigned.
     */
    private fun updateCurrentGroup() {
        orderTask.value?.let { orderTaskRef ->
            val groupState = taskState.currentGroupState

            when (groupState?.status) {
                // No current group can be resolved, so the task is reported as suspended. The
                // exception is the post-processing screen, where having no group is expected.
                null -> {
                    if (taskState.fragmentName != ShippingFragmentState.FragmentName.SHIPPING_POST_PROCESSING) {
                        showTaskSuspendedDialog()
                    }
                }

                OrderGroupStatus.IN_PROGRESS -> {
                    val activeGroup = orderTaskRef.getActiveGroup();

                    // Example: if the remembered group is A but the server now reports B as
                    // active, A's status is still IN_PROGRESS locally, yet the ids differ, so the
                    // flow jumps to B instead of showing A.
                    if (groupState.groupId != activeGroup?.groupId) {
                        // Текущая группа больше не активна – переходим к активной
                        onNextActiveGroupClicked()
                    } else {
                        currentGroup.value = groupState
                    }
                }

                // A completed group is still published so that its details remain visible while
                // the finished dialog is shown.
                OrderGroupStatus.COMPLETED -> {
                    currentGroup.value = groupState

                    // Вне постобработки – показываем уведомление о завершении отгрузки группы
                    if (taskState.fragmentName != ShippingFragmentState.FragmentName.SHIPPING_POST_PROCESSING) {
                        showShippingTaskFinishedDialog()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Chooses the step screen after a reload based on the task status. Full-screen pages are not
     * recorded, so taskState.fragmentName still holds the last step screen here.
     */
    private fun updateFragmentState() {
        orderTask.value?.let { orderTaskRef ->
            when (orderTaskRef.status) {
                OrderTaskStatus.PENDING -> {
                    postFragmentState(taskState.initialFragmentName)
                }

                OrderTaskStatus.RUNNING -> {
                    // Если находимся в состоянии завершения или уже закончили смену – берём исходный фрагмент
                    if (taskState.fragmentName == ShippingFragmentState.FragmentName.TASK_FINISHED
                            || taskState.fragmentName == ShippingFragmentState.FragmentName.SHIPPING_POST_PROCESSING) {
                        postFragmentState(taskState.initialFragmentName)
                    } else {
                        postFragmentState(taskState.fragmentName)
                    }
                }

                // In post-processing, the recorded screen is restored exactly as it was.
                OrderTaskStatus.POST_PROCESSING -> {
                    postFragmentState(taskState.fragmentName)
                }

                OrderTaskStatus.FINISHED -> {

                }

                else -> {
                    // Any status not listed above shows the full-screen finished page.
                    postFragmentState(
                            fragmentName = ShippingFragmentState.FragmentName.TASK_FINISHED,
                            fullscreen = true
                    )
                }
            }
        }
    }

    /**
     * Applies a task returned by the server. It is called on every successful response and uses
     * setValue on LiveData, which Android only permits on the main thread.
     */
    private fun updateOrderTask(task: OrderTask) {
        // taskState is replaced before orderTask is set. That order keeps the rule that a non-null
        // orderTask means taskState exists.
        taskState = ShippingTaskState(preferences, task)

        // Показываем диалог, если у задачи уже есть другой ответственный
        if (task.isAlreadyHasResponsible(account)) {
            postDialogState(ShippingDialogState(ShippingDialogState.DialogName.DIALOG_ALREADY_STARTED))
        }

        // This is set synchronously so that the update steps below read the new task instead of
        // the previous one.
        orderTask.value = task
        // The group is resolved before the fragment, because updateCurrentGroup can itself
        // navigate through onNextActiveGroupClicked. updateFragmentState then posts the
        // status-based screen after it.
        updateCurrentGroup()
        updateFragmentState()
        updateActivityUIState()
    }

    override fun onCleared() {
        Log.d("onCleared $this")
        super.onCleared()
    }

    /**
     * Asks the server to connect the courier with the customer. The button shows progress for at
     * least 10 seconds on success and on generic failure. Example: if the request returns after
     * 3000 ms, the code waits another 7000 ms before the button is enabled again.
     */
    fun onCustomerCommunicationClicked(orderDetails: OrderDetails): Job {
        return launchSilent(coroutineContext, job) {
            orderTask.value ?: return@launchSilent

            // 10 seconds converted to 10000 ms.
            val minWaitIntervalMs = TimeUnit.SECONDS.toMillis(10)
            val startCallbackMs = System.currentTimeMillis()

            // postValue is used here, so the button change reaches observers asynchronously.
            customerCallButtonState.postValue(
                    CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_PROGRESS_DISABLED)
            )

            val callbackParams = RequestCustomerCommunicationUseCase.RequestValues(
                    orderId = orderDetails.orderId
            )

            when (val callbackState = customerCommunicationUseCaseProvider.get().execute(callbackParams)) {
                is Response.Success -> {
                    val elapsedTime = System.currentTimeMillis() - startCallbackMs
                    if (elapsedTime < minWaitIntervalMs) {
                        delay(minWaitIntervalMs - elapsedTime)
                    }
                }

                is Response.Error -> {
                    // A denied request falls back to a direct call to the customer's phone. An
                    // "already initiated" call shows a snackbar at once, without the minimum wait.
                    // Any other error waits out the remaining interval and then reports failure.
                    when (val exception = callbackState.exception) {
                        is CustomerCommunicationDeniedException -> {
                            customerCallState.postValue(Event(orderDetails.customer.phone))
                        }

                        else -> {
                            val isAlreadyInit = ApiException.isValidCode(
                                    exception.message,
                                    ApiException.ApiCodeError.CALL_ALREADY_INITIATED
                            )

                            if (isAlreadyInit) {
                                val iUserPhoneSettings = phoneSettings.get()

                                // The snackbar includes the number the call is expected on: the
                                // replacement number if that setting is on, otherwise the
                                // account's mobile. If no phone settings object is available, no
                                // number is included.
                                val existingMsg = if (iUserPhoneSettings != null) {
                                    if (iUserPhoneSettings.getUseReplacementNumber()) {
                                        iUserPhoneSettings.getReplacementNumber()
                                    } else {
                                        account.mobile
                                    }
                                } else {
                                    null
                                }

                                val snackState = SnackbarState(
                                        snackEvent = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_ALREADY_INIT,
                                        additionalInfo = existingMsg
                                )

                                postSnackbarState(snackState)
                            } else {
                                val elapsedTime = System.currentTimeMillis() - startCallbackMs
                                if (elapsedTime < minWaitIntervalMs) {
                                    delay(minWaitIntervalMs - elapsedTime)
                                }

                                postSnackbarState(SnackbarState(snackEvent = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_FAILED))
                            }
                        }
                    }
                }

                else -> return@launchSilent
            }

            // This is reached after Success and after Error. The else branch above returns before
            // this line, so the button stays in its disabled state in that case.
            customerCallButtonState.postValue(
                    CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED)
            )
        }
    }

    /**
     * It posts only when an intermediate warehouse with a phone exists; otherwise the click does
     * nothing.
     */
    fun onDarkstoreCommunicationClicked(orderDetails: OrderDetails) {
        orderDetails.intermediateWarehouse?.phone?.let {
            customerCallState.postValue(Event(it))
        }
    }

    /**
     * It only acts when a current group is set. With coordinate fetching enabled, the finish
     * request waits for the UI to deliver a location result; otherwise it is sent straight away
     * with an UNKNOWN location error as a marker.
     */
    fun onFinishShippingGroupClicked() {
        currentGroup.value?.let { groupState ->
            if (userSettings.get().hasFetchCoordinates()) {
                postLocationListenerCallback {
                    Log.ir(it.toString())
                    postFinishShippingGroup(groupState, it)
                }
            } else {
                postFinishShippingGroup(
                        groupState,
                        LocationDetails(coordinatesFetchError = CoordinatesFetchError.UNKNOWN)
                )
            }
        }
    }

    /**
     * Progress is shown at once for methods other than STAFFER, before any location is fetched.
     * STAFFER only shows it once postFinishShippingTask starts its request.
     */
    fun onFinishShippingTaskClicked(method: DeliveryShippingMethod) {
        if (method != DeliveryShippingMethod.STAFFER) {
            // Для всех способов, кроме STAFFER, сразу показываем прогресс загрузки
            progressVisibility.postValue(true)
        }

        // Same location choice as for finishing a group: either wait for the listener or send an
        // UNKNOWN error marker.
        if (userSettings.get().hasFetchCoordinates()) {
            postLocationListenerCallback {
                Log.ir(it.toString())
                postFinishShippingTask(it, method)
            }
        } else {
            postFinishShippingTask(
                    LocationDetails(coordinatesFetchError = CoordinatesFetchError.UNKNOWN),
                    method
            )
        }
    }

    /**
     * Also called right after a successful start, which is why it hides the progress indicator
     * that the start request had shown.
     */
    fun onGroupAddressingClicked() {
        orderTask.value?.let {
            progressVisibility.postValue(false)
            postFragmentState(ShippingFragmentState.FragmentName.SHIPPING_ADDRESSING)
            updateActivityUIState()
        }
    }

    /**
     * Moves to the customer handover step and refreshes the toolbar and button for it.
     */
    fun onGroupCustomerClicked() {
        orderTask.value?.let {
            postFragmentState(ShippingFragmentState.FragmentName.SHIPPING_FINISH)
            updateActivityUIState()
        }
    }

    /**
     * Moves to the task's active group. If no group is active, it moves to post-processing or the
     * finished page depending on status. Any other status leaves the screen unchanged.
     */
    fun onNextActiveGroupClicked() {
        orderTask.value?.let { taskRef ->
            if (taskRef.getActiveGroup() == null) {
                if (taskRef.status == OrderTaskStatus.POST_PROCESSING) {
                    postFragmentState(ShippingFragmentState.FragmentName.SHIPPING_POST_PROCESSING)
                    updateActivityUIState()
                } else if (taskRef.status == OrderTaskStatus.FINISHED) {
                    postFragmentState(
                            fragmentName = ShippingFragmentState.FragmentName.TASK_FINISHED,
                            fullscreen = true
                    )
                }

                // Only this lambda is exited, and the active-group branch below is skipped.
                return@let
            }

            // The current group is stored in taskState first and then read back, so currentGroup
            // holds the state object that taskState built, not the raw group.
            val activeGroup = taskRef.getActiveGroup()
            activeGroup?.let {
                taskState.setCurrentGroup(activeGroup)
                currentGroup.value = taskState.currentGroupState

                // Возвращаем состояние к исходному фрагменту
                postFragmentState(taskState.initialFragmentName)
                updateActivityUIState()
            }
        }
    }

    /**
     * Shown full-screen, so taskState.fragmentName stays on the step the user came from.
     */
    fun onOrderInfoClicked(orderDetails: OrderDetails) {
        orderTask.value?.let {
            postFragmentState(
                    fragmentName = ShippingFragmentState.FragmentName.ORDER_INFO,
                    arguments = Bundle().apply {
                        putString("params_order_id", orderDetails.orderId)
                    },
                    fullscreen = true
            )
        }
    }

    /**
     * A task with exactly one order opens that order's page directly. Tasks with zero or several
     * orders open the task info page.
     */
    fun onOrderTaskInfoClicked() {
        orderTask.value?.let { taskValue ->
            val orderHasSingleOrder = taskValue.orders.size == 1
            if (orderHasSingleOrder) {
                onOrderInfoClicked(taskValue.orders.first())
            } else {
                postFragmentState(
                        fragmentName = ShippingFragmentState.FragmentName.TASK_INFO,
                        fullscreen = true
                )
            }
        }
    }

    /**
     * Steps back one screen: SHIPPING_FINISH goes to SHIPPING_ADDRESSING, SHIPPING_ADDRESSING goes
     * to SHIPPING_START, and SHIPPING_START goes to the full-screen TASK_FINISHED page. It needs
     * both the task and the current group to be loaded.
     */
    fun onPrevFragmentClicked() {
        // Если задача и текущая группа уже загружены
        if (orderTask.value != null && currentGroup.value != null) {
            val previousState = when (taskState.fragmentName) {
                ShippingFragmentState.FragmentName.SHIPPING_START -> {
                    ShippingFragmentState.FragmentName.TASK_FINISHED
                }

                ShippingFragmentState.FragmentName.SHIPPING_ADDRESSING -> {
                    ShippingFragmentState.FragmentName.SHIPPING_START
                }

                ShippingFragmentState.FragmentName.SHIPPING_FINISH -> {
                    ShippingFragmentState.FragmentName.SHIPPING_ADDRESSING
                }

                else -> null
            }

            previousState?.let {
                postFragmentState(
                        fragmentName = previousState,
                        fullscreen = previousState == ShippingFragmentState.FragmentName.TASK_FINISHED)
            } ?: run {
                // Any other screen has no previous step. A debug build throws to make this
                // visible; other builds post nothing and only refresh the toolbar and button.
                if (CommonUtils.isDebugBuildType(buildType)) {
                    throw Exception("Navigation error for current Fragment state (curState = ${taskState.fragmentName}")
                }
            }

            // This refreshes from taskState.fragmentName. When the previous screen is
            // TASK_FINISHED, posted full-screen, that name is not updated, so the toolbar and
            // button still describe the step left behind.
            updateActivityUIState()
        }
    }

    /**
     * Refuses a single order of the task and tracks the refusal with both task and order analytics
     * parameters. It returns without a request when no task is loaded.
     */
    fun onRefuseOrderClicked(orderDetails: OrderDetails): Job {
        return launchSilent(coroutineContext, job) {
            orderTask.value?.let { task ->
                progressVisibility.postValue(true)

                analytics.track(
                        name = "hv_shipping_task_refuse",
                        params = task.getAnalyticParams() + orderDetails.getAnalyticParams()
                )

                when (val refuseState = refuseOrderUseCaseProvider.get().execute(
                        PostDeliveryRefuseUseCase.RequestValues(
                                orderTaskType = task.type,
                                orderId = orderDetails.orderId
                        )
                )) {
                    is Response.Success -> {
                        val updatedOrderTask = refuseState.data

                        // The returned task is applied first, then the refusal dialog is shown.
                        // The navigation below waits 1200 ms so the dialog can be seen.
                        handleOrderTaskSuccess(updatedOrderTask)
                        showOrderRefusedDialog()

                        // Перенаправляем пользователя на следующий фрагмент с задержкой
                        delay(1200)

                        // If orders remain after the refusal, the task info page is shown; if the
                        // refused order was the last one, the finished page is shown. Both are
                        // full-screen.
                        if (updatedOrderTask.orders.isNotEmpty()) {
                            postFragmentState(
                                    fragmentName = ShippingFragmentState.FragmentName.TASK_INFO,
                                    fullscreen = true
                            )
                        } else {
                            postFragmentState(
                                    fragmentName = ShippingFragmentState.FragmentName.TASK_FINISHED,
                                    fullscreen = true
                            )
                        }
                    }

                    is Response.Error -> {
                        handleOrderTaskError(refuseState.exception)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Sends the target group id together with the current order of all group ids in the task,
     * copied into a new ArrayList. The returned task is then applied as usual.
     */
    fun onReorderGroupClicked(orderGroupDetails: OrderGroupDetails): Job {
        return launchSilent(coroutineContext, job) {
            orderTask.value?.let { task ->
                progressVisibility.postValue(true)

                when (val reorderState = reorderGroupUseCaseProvider.get().execute(
                        PostShippingGroupReorderUseCase.RequestValues(
                                taskId = task.taskId,
                                groupId = orderGroupDetails.groupId,
                                orderGroupIds = ArrayList(task.groups.map { state -> state.groupId })
                        )
                )) {
                    is Response.Success -> {
                        handleOrderTaskSuccess(reorderState.data)
                    }

                    is Response.Error -> {
                        handleOrderTaskError(reorderState.exception)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Same location choice as the finish actions, but the action called is the start request.
     */
    fun onStartDeliveryClicked() {
        if (userSettings.get().hasFetchCoordinates()) {
            postLocationListenerCallback {
                Log.ir(it.toString())
                postStartShippingTask(it)
            }
        } else {
            postStartShippingTask(
                    LocationDetails(coordinatesFetchError = CoordinatesFetchError.UNKNOWN)
            )
        }
    }

    /**
     * Public, so the UI can post its own snackbar through the same one-shot channel used for
     * errors.
     */
    fun postSnackbarState(state: SnackbarState) {
        snackbarContent.postValue(Event(state))
    }

    /**
     * It only records which task to show and does not load anything; updateData does the loading.
     * A null compactTask leaves any earlier compact value in place.
     */
    fun requestTask(taskId: String, compactTask: OrderTaskCompact? = null) {
        this.taskId = taskId
        compactTask?.let {
            this.compactTask.value = compactTask
        }
    }

    /**
     * Writes the SHIPPING_START ordinal under a key tied to this task. Because an enum ordinal
     * depends on declaration order, reordering FragmentName would change what stored values mean.
     * Nothing is written before requestTask has set taskId.
     */
    fun resetCurrentFragment() {
        if (::taskId.isInitialized) {
            preferences.putInt(
                    key = "pref_shipping_fragment_name_$taskId",
                    value = ShippingFragmentState.FragmentName.SHIPPING_START.ordinal
            )
        }
    }

    /**
     * Derives the toolbar type and main button from the recorded step screen. Only the
     * SHIPPING_START screen also looks at task status. It does nothing until a task is loaded,
     * which also guarantees that taskState exists.
     */
    fun updateActivityUIState() {
        orderTask.value?.let { orderTaskRef ->
            val groupRef = currentGroup.value
            when (taskState.fragmentName) {
                // On the start screen, the button depends on status: a pending task offers start,
                // a running task offers addressing, and any other status shows done.
                ShippingFragmentState.FragmentName.SHIPPING_START -> {
                    toolbarState.postValue(ShippingToolbarState(ShippingToolbarState.ShippingToolbarType.TLBT_SHIPPING_PENDING, null))

                    when (orderTaskRef.status) {
                        OrderTaskStatus.PENDING -> {
                            buttonState.postValue(ShippingButtonState(ShippingButtonState.ShippingButtonType.BTN_SHIPPING_START, false, true))
                        }

                        OrderTaskStatus.RUNNING -> {
                            buttonState.postValue(ShippingButtonState(ShippingButtonState.ShippingButtonType.BTN_SHIPPING_ADDRESS, false, true))
                        }

                        else -> {
                            buttonState.postValue(ShippingButtonState(ShippingButtonState.ShippingButtonType.BTN_SHIPPING_DONE, false, false))
                        }
                    }
                }

                // The toolbar shows the due date of the current group. It is null if no group is
                // set.
                ShippingFragmentState.FragmentName.SHIPPING_ADDRESSING -> {
                    toolbarState.postValue(
                            ShippingToolbarState(
                                    toolbarType = ShippingToolbarState.ShippingToolbarType.TLBT_SHIPPING_IN_PROGRESS,
                                    dateTime = groupRef?.dueDate
                            )
                    )

                    buttonState.postValue(
                            ShippingButtonState(
                                    buttonType = ShippingButtonState.ShippingButtonType.BTN_SHIPPING_CUSTOMER,
                                    clickableState = true,
                                    buttonEnabled = true
                            )
                    )
                }

                ShippingFragmentState.FragmentName.SHIPPING_FINISH -> {
                    toolbarState.postValue(
                            ShippingToolbarState(
                                    toolbarType = ShippingToolbarState.ShippingToolbarType.TLBT_SHIPPING_IN_PROGRESS,
                                    dateTime = groupRef?.dueDate)
                    )

                    // This is the only button whose enabled state comes from the user's input,
                    // through isFinishDeliveryChecked. The UI must call this method again after
                    // that flag changes.
                    buttonState.postValue(
                            ShippingButtonState(
                                    buttonType = ShippingButtonState.ShippingButtonType.BTN_SHIPPING_FINISH,
                                    clickableState = true,
                                    buttonEnabled = isFinishDeliveryChecked
                            ))
                }

                // In post-processing, the toolbar uses the whole task's due date instead of a
                // group's.
                ShippingFragmentState.FragmentName.SHIPPING_POST_PROCESSING -> {
                    toolbarState.postValue(
                            ShippingToolbarState(
                                    toolbarType = ShippingToolbarState.ShippingToolbarType.TLBT_SHIPPING_POST_PROCESSING,
                                    dateTime = orderTaskRef.dueDate
                            )
                    )

                    buttonState.postValue(
                            ShippingButtonState(
                                    buttonType = ShippingButtonState.ShippingButtonType.BTN_SHIPPING_POST_PROCESSING,
                                    clickableState = false,
                                    buttonEnabled = true
                            )
                    )
                }

                ShippingFragmentState.FragmentName.TASK_FINISHED -> {
                    toolbarState.postValue(ShippingToolbarState(ShippingToolbarState.ShippingToolbarType.TLBT_SHIPPING_DEFAULT, null))
                    buttonState.postValue(ShippingButtonState(ShippingButtonState.ShippingButtonType.BTN_SHIPPING_DONE, false))
                }

                else -> {
                    toolbarState.postValue(ShippingToolbarState(ShippingToolbarState.ShippingToolbarType.TLBT_SHIPPING_DEFAULT, null))
                    buttonState.postValue(ShippingButtonState(ShippingButtonState.ShippingButtonType.BTN_SHIPPING_DONE, false))
                }
            }
        }
    }

    /**
     * Reloads the task by id as a SHIPPING task. Success goes through the normal update path.
     * Failure goes to handleUpdateDataError, which decides between a snackbar and a full-screen
     * error page.
     */
    fun updateData(): Job {
        return launchSilent(coroutineContext, job) {
            // Before requestTask has run there is no id, so the returned job finishes without
            // showing progress or sending a request.
            if (::taskId.isInitialized) {
                progressVisibility.postValue(true)

                when (val response = getTaskUseCaseProvider.get().execute(GetOrderTaskUseCase.RequestValues(taskId, OrderTaskType.SHIPPING))) {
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
    }
}
