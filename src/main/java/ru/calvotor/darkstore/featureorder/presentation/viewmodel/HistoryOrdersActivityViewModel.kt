/*
 * Serves the order-history screen by copying the flows of HistoryOrdersDataState into LiveData
 * fields and turning user clicks into one-shot call events, snackbar events or fragment switches.
 * Collectors started in init keep historyTask, historyOrder, progressVisibility, fragmentState and
 * snackbarContent in step with the data state. Click handlers read that shared state and post to
 * the same fields. The customer callback request only runs once historyTask has a value, and its
 * button holds a progress state for at least MINIMAL_EXECUTE_DURATION seconds.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.CustomerCommunicationDeniedException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserPhoneSettings
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.featureorder.domain.datastate.HistoryOrdersDataState
import ru.calvotor.darkstore.featureorder.domain.model.history.HistoryFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistoryDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.CustomerCallButtonState
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderHistoryTask
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase
import ru.calvotor.darkstore.featureorder.presentation.activity.HistoryOrdersActivity

/**
 * activityType is only stored and exposed for the view, while the phone settings and use case come
 * through Providers and are fetched on each customer callback.
 */
class HistoryOrdersActivityViewModel(
    private val customerCommunicationUseCaseProvider: Provider<RequestCustomerCommunicationUseCase>,
    private val account: IAccount,
    private val phoneSettings: Provider<IUserPhoneSettings>,
    private val dataState: HistoryOrdersDataState,
    private val analytics: Analytics,
    val activityType: HistoryOrdersActivity.Companion.HistoryActivityType
) : BaseViewModel() {

    val historyTask = MutableLiveData<OrderHistoryTask>()
    val historyOrder = MutableLiveData<OrderHistoryDetails>()
    val progressVisibility = MutableLiveData<Boolean>()
    val snackbarContent = EventLiveData<SnackbarState>()
    val fragmentState = MutableLiveData<HistoryFragmentState>()
    val customerCallState = EventLiveData<String>()
    val courierCallState = EventLiveData<String>()
    /**
     * Starts enabled, is switched to progress-disabled while a customer callback request runs, and
     * is set back to enabled when that request ends in success or error.
     */
    val customerCallButtonState = MutableLiveData(CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED))

    init {
        Log.d("init $this")

        // Each collector runs on the view model's job and uses postValue, so emissions may arrive
        // off the main thread; null emissions are skipped in every collector except the progress
        // one.
        launchSilent(coroutineContext, job) {
            dataState.getSnackbarState().collect {
                it?.peekContent()?.let { data -> postSnackbarState(data) }
            }
        }
        launchSilent(coroutineContext, job) {
            dataState.getFragmentState().collect {
                it?.let { data -> postFragmentState(data.fragment, data.arguments) }
            }
        }
        launchSilent(coroutineContext, job) {
            dataState.getHistoryTask().collect {
                it?.let { historyTask.postValue(it) }
            }
        }
        launchSilent(coroutineContext, job) {
            dataState.getHistoryOrder().collect {
                it?.let { historyOrder.postValue(it) }
            }
        }
        launchSilent(coroutineContext, job) {
            // Progress values are posted as they come, with no null filter.
            dataState.getProgressIsVisible().collect {
                progressVisibility.postValue(it)
            }
        }
    }

    /**
     * historyOrder is set synchronously with value before the fragment switch is posted, so this
     * must be called on the main thread.
     */
    fun onOrderInfoClicked(orderHistoryDetails: OrderHistoryDetails) {
        historyOrder.value = orderHistoryDetails
        val arguments = Bundle()
        // The fragment reads the order id under the key "params_order_id".
        arguments.putString("params_order_id", orderHistoryDetails.orderId)
        postFragmentState(HistoryFragmentState.FragmentName.ORDER_INFO, arguments)
    }

    fun onDarkstoreCommunicationClicked(orderHistoryDetails: OrderHistoryDetails) {
        // The darkstore phone reuses customerCallState, the same event used for dialing the
        // customer, and nothing is posted if the warehouse or its phone is null.
        orderHistoryDetails.intermediateWarehouse?.phone?.let { customerCallState.postValue(it) }
    }

    fun onCourierCommunicationClicked(orderHistoryTask: OrderHistoryTask) {
        orderHistoryTask.responsible?.phone?.let { courierCallState.postValue(it) }
    }

    fun onCustomerCommunicationClicked(orderHistoryDetails: OrderHistoryDetails): Job = launchSilent(coroutineContext, job) {
        // Without a loaded history task the request is skipped and the button state is left
        // untouched.
        if (historyTask.value == null) {
            return@launchSilent
        }

        val startTime = System.currentTimeMillis()
        // MINIMAL_EXECUTE_DURATION of 10 seconds becomes 10000 ms.
        val minimalTime = TimeUnit.SECONDS.toMillis(MINIMAL_EXECUTE_DURATION)

        customerCallButtonState.postValue(CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_PROGRESS_DISABLED))

        val values = RequestCustomerCommunicationUseCase.RequestValues(orderId = orderHistoryDetails.orderId)
        // Example: a success after 3000 ms waits another 7000 ms before re-enabling. A denied
        // error posts the customer's phone at once, or an empty string if it is null. An
        // already-initiated call shows a snackbar with the replacement number when
        // useReplacementNumber is set, otherwise the account mobile, and null when settings are
        // null. Any other error waits out the same minimum and then shows the failure snackbar.
        when (val useCaseResult = customerCommunicationUseCaseProvider.get().execute(values)) {
            is Response.Success -> {
                val duration = (System.currentTimeMillis() - startTime)
                if (duration < minimalTime) delay(minimalTime - duration)
            }
            is Response.Error -> {
                val duration = (System.currentTimeMillis() - startTime)
                when {
                    useCaseResult.exception is CustomerCommunicationDeniedException -> {
                        customerCallState.postValue(orderHistoryDetails.customer.phone.orEmpty())
                    }
                    // Matches the API error code against the exception message, not the exception
                    // type.
                    ApiException.isValidCode(useCaseResult.exception.message, ApiException.ApiCodeError.CALL_ALREADY_INITIATED) -> {
                        val settings = phoneSettings.get()
                        val phoneNumber = settings?.let { if (it.useReplacementNumber) it.replacementNumber else account.mobile }
                        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_ALREADY_INIT, extra = phoneNumber))
                    }
                    else -> {
                        if (duration < minimalTime) delay(minimalTime - duration)
                        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_FAILED))
                    }
                }
            }
            else -> {
                return@launchSilent
            }
        }

        // Reached after the success and error branches.
        customerCallButtonState.postValue(CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED))
    }

    /**
     * Every call, including those made by the fragment-state collector in init, tracks the same
     * analytics event with parent_screen set to history_order.
     */
    fun postFragmentState(fragmentName: HistoryFragmentState.FragmentName, arguments: Bundle? = null) {
        Log.dr("$fragmentName arguments: $arguments")
        analytics.track("hv_admin_click_order", mapOf("parent_screen" to "history_order"))
        fragmentState.postValue(HistoryFragmentState(fragmentName, arguments))
    }

    fun postSnackbarState(state: SnackbarState) {
        snackbarContent.postValue(state)
    }

    fun updateData() {
        // Only raises the update flag on the data state.
        dataState.setUpdateEvent(true)
    }

    override fun onCleared() {
        Log.d("onCleared $this")
        super.onCleared()
    }

    companion object {
        /**
         * In seconds.
         */
        const val MINIMAL_EXECUTE_DURATION = 10L
    }
}
