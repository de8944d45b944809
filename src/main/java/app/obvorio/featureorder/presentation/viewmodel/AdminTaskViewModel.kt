/*
 * Drives the admin task screen: it holds the loaded order group, the selected order and cached
 * cancellation reasons, and publishes UI state through LiveData, mostly wrapped in Event. Data
 * enters through requestTask, then flows through handleOrderTaskSuccess into updateOrderTask,
 * which creates taskState on the first group and picks the opening screen. Cancel, suspend,
 * dictionary and customer-call actions run as coroutines through launchSilent and take their use
 * case from a Provider at call time. Results go back through handleOrderTaskSuccess, and errors go
 * through handleOrderTaskError. Most actions return early until a group has been loaded.
 */
package app.obvorio.featureorder.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.exception.ApiException
import app.obvorio.common.exception.CustomerCommunicationDeniedException
import app.obvorio.common.exception.NetworkException
import app.obvorio.common.exception.NoActiveShiftApiException
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserPhoneSettings
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.launchSilent
import app.obvorio.core_di.qualifier.BuildType
import app.obvorio.coreui.presentation.viewmodel.BaseViewModel
import app.obvorio.coreui.presentation.viewmodel.Event
import app.obvorio.featureorder.domain.model.admin.AdminDialogState
import app.obvorio.featureorder.domain.model.admin.AdminFragmentState
import app.obvorio.featureorder.domain.model.admin.AdminTaskState
import app.obvorio.featureorder.domain.model.admin.OrderGroupAdmin
import app.obvorio.featureorder.domain.model.order.LogisticalStrategy
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderStatus
import app.obvorio.featureorder.domain.model.task.CancellationDictionary
import app.obvorio.featureorder.domain.model.task.CustomerCallButtonState
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.domain.model.task.TaskCancellationForm
import app.obvorio.featureorder.domain.usecase.admin.CancelOrderAdminUseCase
import app.obvorio.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase
import app.obvorio.featureorder.domain.usecase.admin.RefuseOrderAdminUseCase
import app.obvorio.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase
import app.obvorio.network.model.Response
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.delay

/**
 * Each use case is injected as a Provider, so it is obtained with get() only when an action runs,
 * not when the ViewModel is built.
 */
class AdminTaskViewModel @Inject constructor(
	private val cancelOrderAdminUseCaseProvider: Provider<CancelOrderAdminUseCase>,
	private val refuseOrderAdminUseCaseProvider: Provider<RefuseOrderAdminUseCase>,
	private val customerCommunicationUseCaseProvider: Provider<RequestCustomerCommunicationUseCase>,
	private val getCancellationDictionaryUseCaseProvider: Provider<GetOrderCancellationDictionaryUseCase>,
	private val analytics: Analytics,
	private val phoneSettings: Provider<IUserPhoneSettings>,
	@BuildType private val buildType: String,
	private var preferences: PreferencesStorage,
	private val account: IAccount,
) : BaseViewModel() {

	/**
	 * Built once from the first group in updateOrderTask, and later groups never replace it. Every
	 * reader runs only after orderGroup is non-null, and orderGroup is assigned after this field,
	 * so those null checks also guard against reading it uninitialized.
	 */
	lateinit var taskState: AdminTaskState

	/**
	 * Stays null until the first group arrives; whether it is null decides both the first-time
	 * navigation and how errors are shown.
	 */
	val orderGroup = MutableLiveData<OrderGroupAdmin?>()
	val currentOrder = MutableLiveData<OrderDetails?>()

	/**
	 * Keyed by LogisticalStrategy.toString(); starts as an empty map rather than null.
	 */
	val cancellationDictionary = MutableLiveData<HashMap<String, CancellationDictionary>>(hashMapOf())

	/**
	 * UI state and navigation values
	 */
	val progressVisibility = MutableLiveData<Boolean>()
	/**
	 * Toggled only by delayedProgressEvent.
	 */
	val progressDialogVisibility = MutableLiveData<Boolean>()
	val snackbarContent = MutableLiveData<Event<SnackbarState>>()
	val fragmentState = MutableLiveData<Event<AdminFragmentState>>()
	val dialogState = MutableLiveData<Event<AdminDialogState>>()

	val isRestoreOrderLine = MutableLiveData<OrderDetails?>()

	val customerCallState = MutableLiveData<Event<String?>>()
	val courierCallState = MutableLiveData<Event<String?>>()
	/**
	 * Starts enabled; onCustomerCommunicationClicked switches it to a disabled progress state
	 * while a call request is pending.
	 */
	val customerCallButtonState = MutableLiveData<CustomerCallButtonState>(CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED))

	/* dark stores state */
	val darkstoreCallState = MutableLiveData<Event<String?>>()

	init {
		Log.d("init $this")
	}

	/**
	 * Hides progress, then checks cases in order: the no-active-shift exception first, then API
	 * error codes matched against the message. Anything else becomes a snackbar if a group is
	 * already shown, or a full failure screen if nothing has loaded yet.
	 */
	private fun handleOrderTaskError(e: Exception) {
		progressVisibility.postValue(false)
		when {
			e is NoActiveShiftApiException -> {
				postFragmentState(AdminFragmentState(AdminFragmentState.FragmentName.ACTIVE_SHIFT_FAILED))
			}
			ApiException.isValidCode(e.message, ApiException.ApiCodeError.TASK_CANCELLED) -> {
				showOrderCancelledDialog()
			}
			ApiException.isValidCode(e.message, ApiException.ApiCodeError.NEW_ORDER_CONSOLIDATED) ||
				ApiException.isValidCode(e.message, ApiException.ApiCodeError.UNCONFIRMED_RESERVE_PRESENT) -> {
				postSnackbarState(SnackbarState(snackbarEvent = SnackbarState.SnackbarEvent.CONSOLIDATION_NEW_ORDER))
			}
			ApiException.isValidCode(e.message, ApiException.ApiCodeError.INCORRECT_BAG_STATE) -> {
				postSnackbarState(SnackbarState(snackbarEvent = SnackbarState.SnackbarEvent.CONSOLIDATION_INCORRECT_STATE))
			}
			ApiException.isValidCode(e.message, ApiException.ApiCodeError.RESPONSIBLE_MISMATCH) -> {
				postDialogState(AdminDialogState(AdminDialogState.DialogName.DIALOG_ADMIN_ERROR_TASK_STARTED))
			}
			else -> {
				if (orderGroup.value != null) {
					postException(e)
				} else {
					postFailedLoadingFragment(e)
				}
			}
		}
	}

	private fun postException(e: Exception) {
		snackbarContent.postValue(Event(SnackbarState(errorMessage = e)))
	}

	/**
	 * Navigation happens only when no group was shown before, because the null check runs before
	 * the assignment. For example, a first group with 1 order opens that order's admin screen
	 * directly, while a first group with 3 orders opens TASK_INFO. Later groups only replace the
	 * value.
	 */
	private fun updateOrderTask(group: OrderGroupAdmin) {
		if (!::taskState.isInitialized) {
			taskState = AdminTaskState(preferences, group)
		}
		if (orderGroup.value == null) {
			if (group.orders.size == 1) {
				onOrderInfoClicked(group.orders.first())
			} else {
				postFragmentState(AdminFragmentState(AdminFragmentState.FragmentName.TASK_INFO))
			}
		}
		orderGroup.value = group
	}

	/**
	 * Returns without doing anything if no group is loaded or orderId is not in it. On success it
	 * clears the saved cancellation arguments, refreshes the group from the response and shows the
	 * cancelled dialog.
	 */
	fun cancelAdminTask(taskCancellationForm: TaskCancellationForm, orderId: String) = launchSilent(coroutineContext, job) {
		val group = orderGroup.value ?: return@launchSilent
		val details = group.orders.find { it.orderId == orderId } ?: return@launchSilent
		progressVisibility.postValue(true)
		analytics.track("hv_admin_task_cancel", group.analyticParams + details.analyticParams)
		when (val response = cancelOrderAdminUseCaseProvider.get().execute(CancelOrderAdminUseCase.RequestValues(group.stage, details.orderId, taskCancellationForm))) {
			is Response.Success -> {
				taskState.clearCancellationArguments()
				handleOrderTaskSuccess(response.data)
				showOrderCancelledDialog()
			}
			is Response.Error -> {
				handleOrderTaskError(response.exception)
			}
		}
	}

	/**
	 * Shows the progress dialog for 1000 ms, then hides it.
	 */
	fun delayedProgressEvent() = launchSilent(coroutineContext, job) {
		progressDialogVisibility.postValue(true)
		delay(1000)
		progressDialogVisibility.postValue(false)
	}

	/**
	 * Utility for Task to track ParamsAnalytics
	 */
	fun getAnalyticParams(): Map<String, String> {
		return HashMap<String, String>() +
			(orderGroup.value?.analyticParams ?: emptyMap()) +
			(currentOrder.value?.analyticParams ?: emptyMap())
	}

	fun handleOrderTaskSuccess(result: OrderGroupAdmin) {
		progressVisibility.postValue(false)
		updateOrderTask(result)
	}

	override fun onCleared() {
		Log.d("onCleared $this")
		super.onCleared()
	}

	/**
	 * Posts only when both a responsible person and that person's phone are present.
	 */
	fun onCourierCommunicationClicked(orderGroup: OrderGroupAdmin) {
		orderGroup.responsible?.phone?.let { courierCallState.postValue(Event(it)) }
	}

	/**
	 * On success or on a generic failure, the button stays in progress for at least 10 s; for
	 * example, a reply after 3 s adds a 7 s wait. A denied request posts the customer's phone for
	 * direct dialing without waiting. An already-initiated call shows a snackbar with the
	 * replacement number if the user enabled it, otherwise the account mobile. Reaching the end
	 * re-enables the button.
	 */
	fun onCustomerCommunicationClicked(orderDetails: OrderDetails) = launchSilent(coroutineContext, job) {
		if (orderGroup.value == null) {
			return@launchSilent
		}
		val details = orderDetails
		val timeStart = System.currentTimeMillis()
		val timeToWait = TimeUnit.SECONDS.toMillis(10)
		customerCallButtonState.postValue(CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_PROGRESS_DISABLED))
		when (val response = customerCommunicationUseCaseProvider.get().execute(RequestCustomerCommunicationUseCase.RequestValues(details.orderId))) {
			is Response.Success -> {
				val timeElapsed = System.currentTimeMillis() - timeStart
				if (timeElapsed < timeToWait) {
					delay(timeToWait - timeElapsed)
				}
			}
			is Response.Error -> {
				when {
					response.exception is CustomerCommunicationDeniedException -> {
						customerCallState.postValue(Event(details.customer.phone))
					}
					ApiException.isValidCode(response.exception.message, ApiException.ApiCodeError.CALL_ALREADY_INITIATED) -> {
						postSnackbarState(
							SnackbarState(
								snackbarEvent = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_ALREADY_INIT,
								actionPhoneNumber = phoneSettings.get()?.let {
									if (it.useReplacementNumber) it.replacementNumber else account.mobile
								}
							)
						)
					}
					else -> {
						val timeElapsed = System.currentTimeMillis() - timeStart
						if (timeElapsed < timeToWait) {
							delay(timeToWait - timeElapsed)
						}
						postSnackbarState(SnackbarState(snackbarEvent = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_FAILED))
					}
				}
			}
			else -> return@launchSilent
		}
		customerCallButtonState.postValue(CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED))
	}

	/**
	 * Posts only when the order has an intermediate warehouse with a phone.
	 */
	fun onDarkstoreCommunicationClicked(orderDetails: OrderDetails) {
		orderDetails.intermediateWarehouse?.phone?.let { darkstoreCallState.postValue(Event(it)) }
	}

	/**
	 * Starts fetching the cancellation dictionary before the status check, so reasons may be
	 * loaded by the time the cancel form opens. IN_PROGRESS opens the form with arguments from
	 * taskState, CANCELLED shows the dialog, and other statuses do nothing.
	 */
	fun onOrderCancelClicked(orderDetails: OrderDetails) {
		requestCancellationDictionary(orderDetails.logisticalStrategy)
		orderGroup.value?.let { group ->
			analytics.track("hv_admin_cancel_clicked", group.analyticParams + orderDetails.analyticParams)
			when (orderDetails.status) {
				OrderStatus.IN_PROGRESS -> {
					val arguments = taskState.getCancellationArguments(orderDetails)
					postFragmentState(AdminFragmentState(AdminFragmentState.FragmentName.ORDER_CANCEL, arguments))
				}
				OrderStatus.CANCELLED -> {
					showOrderCancelledDialog()
				}
				else -> {}
			}
		}
	}

	/**
	 * transitions for Fragment state in multiple order group
	 */
	fun onOrderInfoClicked(orderDetails: OrderDetails) {
		// Set synchronously, so currentOrder already holds the order when the fragment event is
		// posted.
		currentOrder.value = orderDetails
		requestCancellationDictionary(orderDetails.logisticalStrategy)
		postFragmentState(AdminFragmentState(AdminFragmentState.FragmentName.ORDER_ADMIN, Bundle().apply {
			putString("params_order_id", orderDetails.orderId)
		}))
	}

	/**
	 * After success it shows the suspended dialog, waits 1200 ms, then navigates. A DELIVERY stage
	 * with 2 remaining orders returns to TASK_INFO. Any other stage, or an empty order list, ends
	 * on TASK_FINISHED.
	 */
	fun onSuspendOrderClicked(orderDetails: OrderDetails) = launchSilent(coroutineContext, job) {
		val group = orderGroup.value ?: return@launchSilent
		val details = orderDetails
		progressVisibility.postValue(true)
		analytics.track("hv_admin_task_suspend", group.analyticParams)
		when (val response = refuseOrderAdminUseCaseProvider.get().execute(RefuseOrderAdminUseCase.RequestValues(group.stage, details.orderId))) {
			is Response.Success -> {
				handleOrderTaskSuccess(response.data)
				showOrderSuspendedDialog()
				delay(1200)
				if (response.data.stage != OrderTaskType.DELIVERY || response.data.orders.isEmpty()) {
					postFragmentState(AdminFragmentState(AdminFragmentState.FragmentName.TASK_FINISHED))
				} else {
					postFragmentState(AdminFragmentState(AdminFragmentState.FragmentName.TASK_INFO))
				}
			}
			is Response.Error -> {
				handleOrderTaskError(response.exception)
			}
		}
	}

	/**
	 * Skips the request only when the cached entry has non-empty reasons, so a missing entry or
	 * one with empty reasons is fetched again. A loaded group is required, because its stage is
	 * part of the request. Errors are ignored and leave the cache as it was.
	 */
	fun requestCancellationDictionary(logisticalStrategy: LogisticalStrategy) = launchSilent(coroutineContext, job) {
		if (!cancellationDictionary.value?.get(logisticalStrategy.toString())?.reasons.isNullOrEmpty()) {
			return@launchSilent
		}
		val group = orderGroup.value ?: return@launchSilent
		val strategy = logisticalStrategy
		when (val response = getCancellationDictionaryUseCaseProvider.get().execute(GetOrderCancellationDictionaryUseCase.RequestValues(group.stage, strategy))) {
			is Response.Success -> {
				// Updates the existing map in place and posts that same instance.
				val hashMap = cancellationDictionary.value ?: hashMapOf()
				hashMap[strategy.toString()] = response.data
				cancellationDictionary.postValue(hashMap)
			}
			is Response.Error -> {}
		}
	}

	fun postDialogState(state: AdminDialogState) {
		dialogState.postValue(Event(state))
	}

	/**
	 * An ApiException adds its code and message to the bundle. Any other exception adds only its
	 * message, which is null when e is null. Only a NetworkException leads to the network failure
	 * screen; everything else, including null, leads to the API failure screen.
	 */
	internal fun postFailedLoadingFragment(e: Exception?) {
		val bundle = Bundle()
		when (e) {
			is ApiException -> {
				bundle.putString("params_api_code", e.errorCode.toString())
				bundle.putString("params_error_msg", e.errorMessage)
			}
			else -> bundle.putString("params_error_msg", e?.message)
		}
		when (e) {
			is NetworkException -> {
				postFragmentState(AdminFragmentState(AdminFragmentState.FragmentName.NETWORK_LOADING_FAILED, bundle))
			}
			else -> {
				postFragmentState(AdminFragmentState(AdminFragmentState.FragmentName.API_LOADING_FAILED, bundle))
			}
		}
	}

	fun postFragmentState(state: AdminFragmentState) {
		fragmentState.postValue(Event(state))
	}

	fun postSnackbarState(state: SnackbarState) {
		snackbarContent.postValue(Event(state))
	}

	/**
	 * Entry point that feeds an already-loaded group through the same success path as the server
	 * responses.
	 */
	fun requestTask(orderGroupAdmin: OrderGroupAdmin) {
		Log.d("Requested Admin Task")
		handleOrderTaskSuccess(orderGroupAdmin)
	}

	/**
	 * Posts nothing until a group has been loaded.
	 */
	fun showOrderCancelledDialog() {
		if (orderGroup.value != null) {
			postDialogState(AdminDialogState(AdminDialogState.DialogName.DIALOG_ADMIN_CANCELLED))
		}
	}

	/**
	 * Posts nothing until a group has been loaded, matching showOrderCancelledDialog.
	 */
	fun showOrderSuspendedDialog() {
		if (orderGroup.value != null) {
			postDialogState(AdminDialogState(AdminDialogState.DialogName.DIALOG_ADMIN_SUSPENDED))
		}
	}
}
