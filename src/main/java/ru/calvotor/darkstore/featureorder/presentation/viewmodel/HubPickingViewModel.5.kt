package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import javax.inject.Provider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.CustomerCommunicationDeniedException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserPhoneSettings
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingTaskState
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.task.CustomerCallButtonState
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskWeightingIdentifiers
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.model.task.TaskCancellationForm
import ru.calvotor.darkstore.featureorder.domain.usecase.task.CancelOrderTaskUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase

class HubPickingViewModel(
    private val cancelOrderTaskUseCaseProvider: Provider<CancelOrderTaskUseCase>,
    private val customerCommunicationUseCaseProvider: Provider<RequestCustomerCommunicationUseCase>,
    internal val analytics: Analytics,
    private val phoneSettings: Provider<IUserPhoneSettings?>,
    private val account: IAccount,
    private val settingsContract: SettingsApiContract
) : BaseViewModel() {

    companion object

    /**
     * Both lateinit fields must be set before cancelPickingTask, handleGoBack or
     * isHubPickingItemSkipMark runs. Otherwise the first access throws.
     */
    lateinit var taskId: String
    lateinit var taskState: HubPickingTaskState
    private lateinit var pickedQueueJob: Job

    val orderTask = MutableLiveData<OrderTask>()
    val currentOrder = MutableLiveData<OrderDetails?>()
    val compactTask = MutableLiveData<CompactTaskDetails>()
    val cancellationDictionary = MutableLiveData<List<TaskCancellationReason>>()
    val pickingSkipMarkReasonsDictionary = MutableLiveData<List<PickingSkipMarkReason>>()
    val currentPackage = MutableLiveData<String?>()
    val currentBags = MutableLiveData<List<OrderBag>>()
    val selectedTemperatureMode = MutableLiveData<DeliveryTemperatureMode?>()
    val progressVisibility = MutableLiveData<Boolean>()
    val scannerState = MutableLiveData<Event<SoundManager.SoundType>>()
    val snackbarContent = MutableLiveData<Event<SnackbarState>>()
    val fragmentState = MutableLiveData<Event<HubPickingFragmentState>>()
    val fullscreenState = MutableLiveData<Event<HubPickingFullscreenState>>()
    val dialogState = MutableLiveData<Event<HubPickingDialogState>>()
    val buttonState = MutableLiveData<HubPickingButtonState>()
    val isRestoreOrderLine = MutableLiveData<Boolean>()
    val customerCallState = MutableLiveData<Event<String>>()
    val customerCallButtonState = MutableLiveData<CustomerCallButtonState>()

    var lastInputLabel: String? = null
    var lastWeightingIdentifiers: OrderTaskWeightingIdentifiers? = null
    var wasWeightingMarkedInterrupted: Boolean = false

    fun cancelPickingTask(taskCancellationForm: TaskCancellationForm, orderId: String): Job =
        launchSilent(coroutineContext, job) {
            // A missing task or unknown orderId ends the call before the progress indicator is
            // shown, so nothing needs to be hidden.
            val currentOrderTask = orderTask.value ?: return@launchSilent
            val order = currentOrderTask.orders.firstOrNull { it.orderId == orderId } ?: return@launchSilent
            progressVisibility.postValue(true)

            // Tracked before the request, so failed cancellations are counted as well. On
            // duplicate keys, the order params override the task params.
            analytics.track("hv_hub_picking_cancel", currentOrderTask.analyticParams + order.analyticParams)

            val args = CancelOrderTaskUseCase.RequestValues(
                currentOrderTask.type,
                currentOrderTask.taskId,
                order.orderId,
                taskCancellationForm
            )
            val response = cancelOrderTaskUseCaseProvider.get().execute(args)
            if (response is Response.Success) {
                // The stored cancellation arguments are cleared only on success, so a failed
                // attempt keeps them for a retry.
                taskState.clearCancellationArguments()
                handleOrderTaskSuccess(response.data)
            } else if (response is Response.Error) {
                handleOrderTaskError(response.exception)
            }
        }

    fun errorScanEvent(event: SnackbarState.SnackbarEvent, message: String?) {
        val snackbarState = SnackbarState(snackbarEvent = event, message = message)
        // The failure sound is posted before the snackbar, so both reach observers from the same
        // call.
        postScannerState(SoundManager.SoundType.FAILED_SCAN)
        snackbarContent.postValue(Event(snackbarState))
    }

    fun getAnalyticParams(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            // Entries from the current order are added second, so they win on any key shared with
            // the task.
            this += orderTask.value?.analyticParams.orEmpty()
            this += currentOrder.value?.analyticParams.orEmpty()
        }
    }

    fun handleGoBack() {
        val currentTask = orderTask.value ?: return
        // Only the products screen of a running task is handled; every other screen/status pair
        // leaves goBack untouched.
        when (taskState.fragmentName to currentTask.status) {
            HubPickingFragmentState.FragmentName.HUB_PICKING_PRODUCTS to OrderTaskStatus.RUNNING -> {
                // goBack is set only when no-clicks picking is enabled in the settings.
                if (settingsContract.settings.hasNoClicksPicking()) {
                    taskState.goBack = true
                } else {
                    return
                }
            }
        }
    }

    fun handleOrderTaskSuccess(result: OrderTask) {
        progressVisibility.postValue(false)
        updateOrderTask(result)
    }

    fun isHubPickingItemSkipMark(item: OrderProductItem): Boolean {
        // An item counts as skip-marked exactly when taskState holds skip-mark arguments for its
        // itemId.
        return taskState.getSkipMarkPickingItemArguments(item.itemId) != null
    }

    fun onBarcodeReceived(barcode: String) =
        launchSilent(coroutineContext, job) {
            handleBarcode(barcode)
        }

    override fun onCleared() {
        Log.d("onCleared $this")
        // pickedQueueJob is lateinit and may never have been assigned. Calling cancel() without
        // this check would throw UninitializedPropertyAccessException.
        if (::pickedQueueJob.isInitialized) {
            pickedQueueJob.cancel()
        }
        super.onCleared()
    }

    fun onCustomerCommunicationClicked(orderDetails: OrderDetails) = launchSilent(coroutineContext, job) {
        val task = orderTask.value ?: return@launchSilent

        // The progress state of the call button stays visible for at least this long
        val startTime = System.currentTimeMillis()
        // Worked example: if the request returns after 3,000 ms, the success path waits another
        // 7,000 ms so the button stays in progress for 10 s in total.
        val minimumLoaderTime = TimeUnit.SECONDS.toMillis(10L)
        customerCallButtonState.postValue(
            CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_PROGRESS_DISABLED)
        )
        val response = customerCommunicationUseCaseProvider.get()
            .execute(RequestCustomerCommunicationUseCase.RequestValues(orderDetails.orderId))

        // Measured after the request returns, so it covers the whole network round trip. Only
        // success and the generic failure use it for padding. Denied and already-initiated errors
        // respond at once.
        val timeDelta = System.currentTimeMillis() - startTime
        when (response) {
            is Response.Success -> {
                if (timeDelta < minimumLoaderTime) {
                    delay(minimumLoaderTime - timeDelta)
                }
                customerCallButtonState.postValue(
                    CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED)
                )
            }
            is Response.Error -> {
                // Every error branch falls through to re-enabling the call button below, so the
                // button never stays stuck in progress.
                when (response.exception) {
                    is CustomerCommunicationDeniedException -> {
                        // Emits the customer's phone number so the screen can offer a direct call
                        // instead of the requested call-back.
                        customerCallState.postValue(Event(orderDetails.customer.phone))
                    }
                    else -> {
                        when {
                            ApiException.isValidCode(
                                response.exception.message,
                                ApiException.ApiCodeError.CALL_ALREADY_INITIATED
                            ) -> {
                                // The snackbar shows the number the call was placed from: the
                                // replacement number when the user enabled it, otherwise the
                                // account mobile. If there are no phone settings, the message is
                                // null.
                                with(phoneSettings.get()) {
                                    val lastCallNumber = if (this != null) {
                                        if (useReplacementNumber) replacementNumber else account.mobile
                                    } else {
                                        null
                                    }
                                    postSnackbarState(
                                        SnackbarState(
                                            snackbarEvent = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_ALREADY_INIT,
                                            message = lastCallNumber
                                        )
                                    )
                                }
                            }
                            else -> {
                                if (timeDelta < minimumLoaderTime) {
                                    delay(minimumLoaderTime - timeDelta)
                                }
                                postSnackbarState(
                                    SnackbarState(snackbarEvent = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_FAILED)
                                )
                            }
                        }
                    }
                }
                customerCallButtonState.postValue(
                    CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED)
                )
            }
        }
    }
}
