/*
 * Mirrors a shared HistoryOrdersDataState into LiveData for the order history screen and turns
 * user clicks into navigation, call and snackbar events. At construction it starts five collectors
 * under the view model's job, each copying flow values into the matching LiveData. Click handlers
 * either post phone numbers to one-shot call events or switch the shown fragment with a Bundle of
 * arguments. A customer callback request disables the call button, runs the use case and, on the
 * paths that re-enable it, handles the result first.
 */
package app.obvorio.featureorder.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.obvorio.common.exception.ApiException
import app.obvorio.common.exception.CustomerCommunicationDeniedException
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserPhoneSettings
import app.obvorio.common.utils.EventLiveData
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.launchSilent
import app.obvorio.coreui.presentation.viewmodel.BaseViewModel
import app.obvorio.featureorder.domain.datastate.HistoryOrdersDataState
import app.obvorio.featureorder.domain.model.history.HistoryFragmentState
import app.obvorio.featureorder.domain.model.history.OrderHistoryDetails
import app.obvorio.featureorder.domain.model.task.CustomerCallButtonState
import app.obvorio.featureorder.domain.model.task.OrderHistoryTask
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase
import app.obvorio.featureorder.presentation.activity.HistoryOrdersActivity
import app.obvorio.network.model.Response
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

/**
 * The use case and phone settings are fetched through their Provider at the moment of use rather
 * than at construction.
 */
class HistoryOrdersActivityViewModel @Inject constructor(
    private val customerCommunicationUseCaseProvider: Provider<RequestCustomerCommunicationUseCase>,
    private val account: IAccount,
    private val phoneSettings: Provider<IUserPhoneSettings>,
    private val dataState: HistoryOrdersDataState,
    val activityType: HistoryOrdersActivity.Companion.HistoryActivityType
) : BaseViewModel() {

    /**
     * Besides feeding the UI, a missing value here makes onCustomerCommunicationClicked return at
     * once.
     */
    val historyTask = MutableLiveData<OrderHistoryTask>()
    val historyOrder = MutableLiveData<OrderHistoryDetails>()
    val progressVisibility = MutableLiveData<Boolean>()
    val snackbarContent = EventLiveData<SnackbarState>()
    val fragmentState = MutableLiveData<HistoryFragmentState>()
    /**
     * Carries a phone number to dial; both the darkstore and the customer paths post here.
     */
    val customerCallState = EventLiveData<String>()
    val courierCallState = EventLiveData<String>()
    /**
     * Starts enabled; the customer communication coroutine switches it to progress-disabled and
     * back.
     */
    val customerCallButtonState =
        MutableLiveData(CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED))

    init {
        Log.d("init $this")
        launchSilent(coroutineContext, job) {
            // Null flow values and events whose peeked content is null are skipped, so only real
            // snackbar states reach the UI.
            dataState.snackbarState.collect {
                it?.let {
                    it.peekContent()?.let {
                        postSnackbarState(it)
                    }
                }
            }
        }

        launchSilent(coroutineContext, job) {
            dataState.fragmentState.collect {
                it?.let {
                    // Unwraps the emitted state into name and arguments and posts a fresh
                    // HistoryFragmentState through postFragmentState.
                    postFragmentState(it.fragment, it.arguments)
                }
            }
        }

        launchSilent(coroutineContext, job) {
            dataState.historyTask.collect {
                it?.let {
                    historyTask.postValue(it)
                }
            }
        }

        launchSilent(coroutineContext, job) {
            dataState.historyOrder.collect {
                it?.let {
                    historyOrder.postValue(it)
                }
            }
        }

        launchSilent(coroutineContext, job) {
            // Unlike the other collectors, this one has no null check and posts every emission as
            // is.
            dataState.progressIsVisible.collect {
                progressVisibility.postValue(it)
            }
        }
    }

    /**
     * postValue lets collectors on background coroutines call this; rapid repeated posts may merge
     * into the last value.
     */
    fun postFragmentState(fragmentName: HistoryFragmentState.FragmentName, arguments: Bundle? = null) {
        Log.dr("$fragmentName arguments: $arguments")
        fragmentState.postValue(HistoryFragmentState(fragmentName, arguments))
    }

    override fun onCleared() {
        Log.d("onCleared $this")
        super.onCleared()
    }

    fun onOrderInfoClicked(orderHistoryDetails: OrderHistoryDetails) {
        // Set synchronously before the fragment switch is posted, so the order info fragment finds
        // the details already present.
        historyOrder.value = orderHistoryDetails
        postFragmentState(HistoryFragmentState.FragmentName.ORDER_INFO, Bundle().apply {
            putString("params_order_id", orderHistoryDetails.orderId)
        })
    }

    /**
     * If the order has no intermediate warehouse or that warehouse has no phone, nothing is
     * posted.
     */
    fun onDarkstoreCommunicationClicked(orderHistoryDetails: OrderHistoryDetails) {
        orderHistoryDetails.intermediateWarehouse
            ?.phone
            ?.let {
                customerCallState.postValue(it)
            }
    }

    /**
     * A task without a responsible person or phone posts nothing.
     */
    fun onCourierCommunicationClicked(orderHistoryTask: OrderHistoryTask) {
        orderHistoryTask
            .responsible
            ?.phone
            ?.let {
                courierCallState.postValue(it)
            }
    }

    /**
     * Returns the launched Job so the caller can wait on or cancel the request.
     */
    fun onCustomerCommunicationClicked(orderHistoryDetails: OrderHistoryDetails): Job =
            launchSilent(coroutineContext, job) {
                historyTask.value ?: return@launchSilent

                val startTimestamp = System.currentTimeMillis()
                // With a 3000 ms request, delta is 3000 and the coroutine waits 7000 ms more, so
                // the button comes back 10 s after the click; a 12000 ms request waits nothing.
                val timeoutDuration = TimeUnit.SECONDS.toMillis(10L)

                customerCallButtonState.postValue(
                        CustomerCallButtonState(
                                CustomerCallButtonState.CustomerCallButtonType.BUTTON_PROGRESS_DISABLED
                        )
                )

                // A new use case is obtained from the Provider on each click and given only the
                // order id.
                val communicationResult = customerCommunicationUseCaseProvider
                    .get()
                    .execute(RequestCustomerCommunicationUseCase.RequestValues(orderHistoryDetails.orderId))

                val delta = System.currentTimeMillis() - startTimestamp

                when (communicationResult) {
                    is Response.Success -> {
                        // Ждем оставшееся время тайм-аута, прежде чем снова включить кнопку
                        if (delta < timeoutDuration) {
                            kotlinx.coroutines.delay(timeoutDuration - delta)
                        }
                    }
                    is Response.Error -> {
                        // A denial is not shown as an error: the customer's own phone is posted
                        // for a direct call, without the timeout wait.
                        when (communicationResult.exception) {
                            // Номер не может быть запрошен автоматически и/или недоступен для обзвона
                            is CustomerCommunicationDeniedException -> customerCallState.postValue(orderHistoryDetails.customer.phone)
                            else -> {
                                // По заказу уже имеется обратный звонок
                                if (ApiException.isValidCode(
                                            communicationResult.exception.message,
                                            ApiException.ApiCodeError.CALL_ALREADY_INITIATED
                                    )
                                ) {
                                    // Показываем номер, на который придет звонок
                                    val no = phoneSettings.get()?.let {
                                        // The number shown is the replacement number when the user
                                        // enabled it, otherwise the account mobile; if the
                                        // settings Provider yields null, the snackbar gets a null
                                        // number.
                                        if (it.useReplacementNumber) {
                                            it.replacementNumber
                                        } else {
                                            account.getMobile()
                                        }
                                    }
                                    // Posted at once, with no timeout wait before the button is
                                    // re-enabled.
                                    postSnackbarState(SnackbarState(
                                        messageDescription = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_ALREADY_INIT,
                                        phoneNumber = no
                                    ))
                                } else {
                                    // Во всех других случаях ждем оставшееся время тайм-аута
                                    if (delta < timeoutDuration) {
                                        kotlinx.coroutines.delay(timeoutDuration - delta)
                                    }

                                    // Posted only after the timeout wait, so the failure message
                                    // and the re-enabled button appear together.
                                    postSnackbarState(SnackbarState(messageDescription = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_FAILED))
                                }
                            }
                        }
                    }
                    else -> return@launchSilent
                }

                // Reached after success, a denial or either API error branch.
                customerCallButtonState.postValue(
                        CustomerCallButtonState(
                                CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED
                        )
                )
            }

    fun postSnackbarState(snackbarState: SnackbarState) {
        snackbarContent.postValue(snackbarState)
    }

    fun updateData() {
        // Only raises the flag on the shared state; the refresh itself and any resulting emissions
        // come from that state.
        dataState.updateEvent = true
    }
}
