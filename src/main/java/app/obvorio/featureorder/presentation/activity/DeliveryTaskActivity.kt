/*
 * Hosts one delivery task as a step-by-step screen: it loads the task named in its launch intent,
 * then renders whatever DeliveryTaskViewModel publishes. Step screens (start, type, addressing,
 * cash payment, confirmation, finish, post-processing) are stacked in the content frame from
 * fragmentState. Task info, order info, editing, cancellation and load errors go into the
 * fullscreen frame from fullscreenState. Toolbar, bottom button or finish slider, dialogs,
 * snackbars and progress indicators each follow their own LiveData, and user actions go back as
 * view model calls, so the view model drives the flow. Dependencies come from the subcomponent
 * built in inject(diApp), which must exist before onCreate injects.
 */
package app.obvorio.featureorder.presentation.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.NotificationHelper
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.interfaces.location.GeoLocationHelper
import app.obvorio.common.utils.CommonUtils
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.Permission
import app.obvorio.core_di.mediator.AppMediator
import app.obvorio.core_di.provider.DiApp
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity.AnimationVariant
import app.obvorio.coreui.presentation.dialog.ActionDialog
import app.obvorio.coreui.presentation.dialog.EventDialog
import app.obvorio.coreui.presentation.dialog.ProgressDialog
import app.obvorio.coreui.presentation.interfaces.CallActionActivityContract
import app.obvorio.coreui.presentation.interfaces.SupportChatActivityContract
import app.obvorio.coreui.utils.DialogUtils
import app.obvorio.coreui.utils.extentions.launchSupportChatActivity
import app.obvorio.coreui.utils.extentions.showSnackbar
import app.obvorio.coreui.view.HiveActionButtonView
import app.obvorio.coreui.view.HiveInteractButtonView.InteractBtn
import app.obvorio.coreui.view.HiveSliderButtonView
import app.obvorio.coreui.view.HiveToolbarView
import app.obvorio.featureorder.R
import app.obvorio.featureorder.databinding.ActivityDeliveryTaskBinding
import app.obvorio.featureorder.di.component.DeliveryTaskActivityComponent
import app.obvorio.featureorder.di.component.OrderProvider
import app.obvorio.featureorder.di.module.DeliveryTaskActivityModule
import app.obvorio.featureorder.domain.model.delivery.DeliveryButtonState.DeliveryButtonType
import app.obvorio.featureorder.domain.model.delivery.DeliveryDialogState
import app.obvorio.featureorder.domain.model.delivery.DeliveryFragmentState
import app.obvorio.featureorder.domain.model.delivery.DeliveryFragmentState.FragmentName
import app.obvorio.featureorder.domain.model.delivery.DeliveryToolbarState.DeliveryToolbarType
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskCompact
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.domain.model.task.SnackbarState.SnackbarEvent
import app.obvorio.featureorder.presentation.fragment.DeliveryAddressingFragment
import app.obvorio.featureorder.presentation.fragment.DeliveryCashPaymentFragment
import app.obvorio.featureorder.presentation.fragment.DeliveryConfirmationFragment
import app.obvorio.featureorder.presentation.fragment.DeliveryFinishFragment
import app.obvorio.featureorder.presentation.fragment.DeliveryPostProcessingFragment
import app.obvorio.featureorder.presentation.fragment.DeliveryStartFragment
import app.obvorio.featureorder.presentation.fragment.DeliveryTypeFragment
import app.obvorio.featureorder.presentation.fragment.OrderCancellationFragment
import app.obvorio.featureorder.presentation.fragment.OrderEditFragment
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment
import app.obvorio.featureorder.presentation.utils.getOrderDispatchTimeSpannableString
import app.obvorio.featureorder.presentation.utils.getOrderSlaSpannableString
import app.obvorio.featureorder.presentation.utils.getOrderTaskSupportMsg
import app.obvorio.featureorder.presentation.utils.getSnackbarDuration
import app.obvorio.featureorder.presentation.utils.getSnackbarEventText
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentView

/**
 * Besides the base fragment activity, it supplies phoneNumber and makeCallAction, createInfoMsg
 * and sendMsgToSupport, and the loading-failed hooks injectLoadingFailedFragment and
 * hideLoadingFailed that the three implemented interfaces declare.
 */
class DeliveryTaskActivity : HiveFragmentActivity(), SupportChatActivityContract, CallActionActivityContract,
	LoadingFailedFragmentActivityContract {

	/**
	 * Held as a Provider, so createInfoMsg looks up the shift through get() each time it builds a
	 * support message rather than once at injection.
	 */
	@Inject
	lateinit var userShift: Provider<IUserShift>

	@Inject
	lateinit var account: IAccount

	@Inject
	lateinit var settingsDataSource: SettingsDataSource

	/**
	 * makeCallAction checks this permission and requests it with code 1001, which
	 * onRequestPermissionsResult handles.
	 */
	@Inject
	@Named("CallPhone")
	lateinit var callPermission: Permission

	@Inject
	lateinit var geoLocationHelper: GeoLocationHelper

	@Inject
	lateinit var appMediator: AppMediator

	@Inject
	lateinit var notificationHelper: NotificationHelper

	@Inject
	lateinit var analytics: Analytics

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	/**
	 * Created lazily on first access with the injected factory, so nothing may touch viewModel
	 * before activityComponent.inject(this) runs in onCreate.
	 */
	internal val viewModel: DeliveryTaskViewModel by viewModels { viewModelFactory }

	private lateinit var binding: ActivityDeliveryTaskBinding
	/**
	 * Bound from the layout in onCreate; bottomButton and finishDeliverySlide take turns as the
	 * main action control, depending on the button type.
	 */
	private lateinit var bottomButton: HiveActionButtonView
	private lateinit var bottomSubButton: HiveActionButtonView
	private lateinit var finishDeliverySlide: HiveSliderButtonView
	private lateinit var toolbarViewHolder: HiveToolbarView
	/**
	 * Set back to null when hidden, so showProgress can tell whether the dialog is still on
	 * screen.
	 */
	private var progressDialog: ProgressDialog? = null
	/**
	 * Each dialog field keeps only the latest dialog, so the dialogState observer can dismiss the
	 * current one before building the next.
	 */
	private var actionDialog: ActionDialog? = null
	private var eventDialog: EventDialog? = null
	/**
	 * The single running title refresh timer; every new toolbar title cancels and replaces it, so
	 * at most one refresh loop runs.
	 */
	private var toolbarCountDownUpdateTimer: CountDownTimer? = null

	/**
	 * Assigned in inject(diApp) and reused to inject this activity and the LoadingFailedFragment.
	 */
	lateinit var activityComponent: DeliveryTaskActivityComponent

	/**
	 * Kept in a field so makeCallAction can retry the same number from onRequestPermissionsResult
	 * once the user grants the permission.
	 */
	override var phoneNumber: String? = null

	/**
	 * 30 000 ms, used as both the total and the tick time of the title timers, so each timer does
	 * its work only in onFinish after 30 s.
	 */
	val timerInterval = TimeUnit.SECONDS.toMillis(30) // 30 seconds

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		Log.dr("onCreate")
		binding = ActivityDeliveryTaskBinding.inflate(layoutInflater)
		setContentView(binding.root)

		// Needs activityComponent to be set by inject(diApp) beforehand; the lateinit property
		// throws if it is not.
		activityComponent.inject(this)

		bottomButton = binding.bottomButton
		finishDeliverySlide = binding.finishDeliverySlide
		toolbarViewHolder = binding.toolbarHeader
		bottomSubButton = binding.subButton

		// Back in the toolbar closes the whole activity, not just the current step.
		toolbarViewHolder.setBackBtn(
			visible = true,
			listener = { finish() },
		)

		// Hides the keyboard, opens task info, and calls onFinish() on the running timer, which
		// re-runs the title setter at once: the title is redrawn and a fresh 30 s cycle starts.
		toolbarViewHolder.setCloseBtn(
			visible = true,
			index = 3,
			listener = {
				CommonUtils.hideKeyboard(this, toolbarViewHolder.binding.root)
				viewModel.onOrderTaskInfoClicked()
				toolbarCountDownUpdateTimer?.onFinish()
			},
		)

		// Shown before any data arrives; hideProgress dismisses it once progressVisibility turns
		// false.
		showProgressDialog()

		observeUIState()
		observeOrderTask()
		observeCurrentOrder()
		observeFragmentState()

		// The task id extra wins when present; otherwise a parcelled OrderTaskCompact is used and
		// its taskId is passed along with it. With neither extra, or a null value, no task is
		// requested here.
		if (intent.hasExtra(EXTRAS_DELIVERY_TASK_ID)) {
			val requestTaskId = intent.getStringExtra(EXTRAS_DELIVERY_TASK_ID)
			requestTaskId?.let { viewModel.requestTask(requestTaskId) }
		} else if (intent.hasExtra(EXTRAS_DELIVERY_TASK_COMPACT)) {
			val deliveryTaskCompact: OrderTaskCompact? = intent.getParcelableExtra(EXTRAS_DELIVERY_TASK_COMPACT)
			deliveryTaskCompact?.let { viewModel.requestTask(taskId = it.taskId, deliveryTaskCompact = it) }
		}

		// Applied only on a fresh start: after recreation savedInstanceState is non-null, so the
		// reset asked for by the launch intent is not repeated.
		if (savedInstanceState == null) {
			if (intent.getBooleanExtra(EXTRAS_DELIVERY_RESET_INITIAL_FRAGMENT, false)) {
				viewModel.resetCurrentFragment()
			}
		}
	}

	override fun onStart() {
		super.onStart()
		// Runs every time the screen returns to the foreground, so the task is refreshed on each
		// visit; the displayed event pairs with the closed event in onStop.
		viewModel.updateData()
		analytics.track("hv_delivery_task_displayed")
	}

	override fun onStop() {
		super.onStop()
		analytics.track("hv_delivery_task_closed")
	}

	private fun observeCurrentOrder() {
	}

	private fun observeFragmentState() {
		// For each step: if its fragment is not visible it is created and pushed under its class
		// name; if it is already there and no fullscreen overlay is open, popBackStack(tag, 0)
		// drops the steps above it, which is how a step back is shown. With an overlay open, a
		// step already present is left as is.
		viewModel.fragmentState.observe(this) { state ->
			when (state.fragment) {
				FragmentName.DELIVERY_START -> {
					val tag = DeliveryStartFragment::class.java.simpleName
					when {
						// The start step uses replaceFragment with no animation, unlike the later
						// steps, which are added on top with a horizontal animation.
						!hasVisibleFragment(tag) ->
							replaceFragment(DeliveryStartFragment.create(), DeliveryStartFragment::class.java.simpleName, true, AnimationVariant.NONE)
						!hasFullscreenFragment() -> supportFragmentManager.popBackStack(DeliveryStartFragment::class.java.simpleName, 0)
					}
				}

				FragmentName.DELIVERY_TYPE -> {
					val tag = DeliveryTypeFragment::class.java.simpleName
					when {
						!hasVisibleFragment(tag) ->
							addFragment(DeliveryTypeFragment.create(), DeliveryTypeFragment::class.java.simpleName, true, AnimationVariant.HORIZONTAL)
						!hasFullscreenFragment() -> supportFragmentManager.popBackStack(DeliveryTypeFragment::class.java.simpleName, 0)
					}
				}

				FragmentName.DELIVERY_ADDRESSING -> {
					val tag = DeliveryAddressingFragment::class.java.simpleName
					when {
						!hasVisibleFragment(tag) ->
							addFragment(DeliveryAddressingFragment.create(), DeliveryAddressingFragment::class.java.simpleName, true, AnimationVariant.HORIZONTAL)
						!hasFullscreenFragment() -> supportFragmentManager.popBackStack(DeliveryAddressingFragment::class.java.simpleName, 0)
					}
				}

				FragmentName.DELIVERY_CASH_PAYMENT -> {
					val tag = DeliveryCashPaymentFragment::class.java.simpleName
					when {
						!hasVisibleFragment(tag) ->
							addFragment(DeliveryCashPaymentFragment.create(), DeliveryCashPaymentFragment::class.java.simpleName, true, AnimationVariant.HORIZONTAL)
						!hasFullscreenFragment() -> supportFragmentManager.popBackStack(DeliveryCashPaymentFragment::class.java.simpleName, 0)
					}
				}

				FragmentName.DELIVERY_CONFIRMATION -> {
					val tag = DeliveryConfirmationFragment::class.java.simpleName
					when {
						!hasVisibleFragment(tag) ->
							addFragment(DeliveryConfirmationFragment.create(), DeliveryConfirmationFragment::class.java.simpleName, true, AnimationVariant.HORIZONTAL)
						!hasFullscreenFragment() -> supportFragmentManager.popBackStack(DeliveryConfirmationFragment::class.java.simpleName, 0)
					}
				}

				FragmentName.DELIVERY_FINISH -> {
					val tag = DeliveryFinishFragment::class.java.simpleName
					when {
						!hasVisibleFragment(tag) ->
							addFragment(DeliveryFinishFragment.create(), DeliveryFinishFragment::class.java.simpleName, true, AnimationVariant.HORIZONTAL)
						!hasFullscreenFragment() -> supportFragmentManager.popBackStack(DeliveryFinishFragment::class.java.simpleName, 0)
					}
				}

				FragmentName.DELIVERY_POST_PROCESSING -> {
					val tag = DeliveryPostProcessingFragment::class.java.simpleName
					when {
						!hasVisibleFragment(tag) ->
							addFragment(DeliveryPostProcessingFragment.create(), DeliveryPostProcessingFragment::class.java.simpleName, true, AnimationVariant.HORIZONTAL)
						!hasFullscreenFragment() -> supportFragmentManager.popBackStack(DeliveryPostProcessingFragment::class.java.simpleName, 0)
					}
				}

				else -> {
					// Any name not listed above, including error names, ends up on the
					// loading-failed screen.
					showLoadingFailedApiError(state)
				}
			}
		}

		// Overlays for the fullscreen frame, each added with a vertical animation only if its tag
		// is not already visible.
		viewModel.fullscreenState.observe(this) { state ->
			when (state.fragment) {
				FragmentName.TASK_INFO -> {
					val tag = OrderTaskInfoFragment::class.java.simpleName
					when {
						!hasVisibleFragment(tag) ->
							addFullScreenFragment(OrderTaskInfoFragment.create(), OrderTaskInfoFragment::class.java.simpleName, true, AnimationVariant.VERTICAL)
						// When task info is already present, popping to its entry closes any
						// overlays pushed above it.
						hasFullscreenFragment() ->
							supportFragmentManager.popBackStack(OrderTaskInfoFragment::class.java.simpleName, 0)
					}
				}

				FragmentName.ORDER_INFO -> {
					val tag = OrderInfoFragment::class.java.simpleName
					when {
						!hasVisibleFragment(tag) -> {
							// The order id comes from the arguments bundle under params_order_id;
							// a missing bundle or key gives an empty string.
							val orderId = state.arguments?.getString("params_order_id") ?: ""
							addFullScreenFragment(OrderInfoFragment.create(orderId), OrderInfoFragment::class.java.simpleName, true, AnimationVariant.VERTICAL)
						}
					}
				}

				FragmentName.ORDER_EDIT -> {
					val tag = OrderEditFragment::class.java.simpleName
					when {
						!hasVisibleFragment(tag) -> {
							val orderId = state.arguments?.getString("params_order_id") ?: ""
							addFullScreenFragment(OrderEditFragment.create(orderId), OrderEditFragment::class.java.simpleName, true, AnimationVariant.VERTICAL)
						}
					}
				}

				FragmentName.ORDER_CANCEL -> {
					val tag = OrderCancellationFragment::class.java.simpleName
					when {
						!hasVisibleFragment(tag) ->
							addFullScreenFragment(OrderCancellationFragment.create(state.arguments), OrderCancellationFragment::class.java.simpleName, true, AnimationVariant.VERTICAL)
					}
				}

				// Closes the activity; no fragment is shown for this state.
				FragmentName.TASK_FINISHED -> {
					Log.ir("state: $state, finish activity")
					finish()
				}

				// Restarts the main flow through AppMediator instead of showing an error screen.
				FragmentName.ACTIVE_SHIFT_FAILED -> {
					Log.ir("Relaunch main: No active shift found")
					appMediator.relaunchMain(this)
				}

				// API and network failures share one error screen; showLoadingFailedApiError picks
				// the failure type from the state name.
				FragmentName.API_LOADING_FAILED -> {
					showLoadingFailedApiError(state)
				}

				FragmentName.NETWORK_LOADING_FAILED -> {
					Log.ir("No network connection")
					showLoadingFailedApiError(state)
				}
				else -> showLoadingFailedApiError(state)
			}
		}
	}

	/**
	 * Pops task info and order info together with everything above them
	 * (POP_BACK_STACK_INCLUSIVE); a name that is not on the back stack pops nothing. Called before
	 * moving on to the next order after a cancellation.
	 */
	private fun hideOrderInfoFragments(){
		supportFragmentManager.popBackStack(OrderTaskInfoFragment::class.java.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
		supportFragmentManager.popBackStack(OrderInfoFragment::class.java.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
	}

	private fun observeOrderTask() {
		viewModel.orderTask.observe(this) { orderTask ->
			Log.dr("DeliveryTask observed")
			// Every task update removes the task's and its orders' system notifications, see
			// hideTaskNotification.
			hideTaskNotification(orderTask)
		}
	}

	private fun observeUIState() {
		// The helper gets the listener from the view model and starts updates after its permission
		// check; the handlers below forward the 1002 and 1003 results to the same helper.
		viewModel.locationListenerEvent.observe(this) { data ->
			data.contentIfNotHandled
				?.let { locationListener ->
					geoLocationHelper.locationListener = locationListener
					geoLocationHelper.startLocationUpdatesWithPermissionCheck(this)
				}
		}

		viewModel.customerCallState.observe(this) { data ->
			data.contentIfNotHandled
				?.let { phone ->
					Log.dr("customerCallState observed makeCallAction($phone)")
					makeCallAction(phone)
				}
		}

		// Exception and event are independent: a state carrying both shows the error snackbar and
		// then the event snackbar.
		viewModel.snackbarContent.observe(this) { data ->
			Log.dr("Snackbar Event: $data")
			data.contentIfNotHandled
				?.let { snackbarState ->
					snackbarState.exception?.let { e -> showError(e) }
					snackbarState.event?.let { showSnackbar(snackbarState) }
				}
		}

		// Only a flag arrives; showProgress may show nothing if another indicator is active, while
		// hideProgress always clears every indicator.
		viewModel.progressVisibility.observe(this) { progressVisible ->
			if (progressVisible) {
				showProgress()
			} else {
				hideProgress()
			}
		}

		// Each type sets close button and title visibility; the three timed types restart the 30 s
		// refresh loop, while the default type cancels it so the hidden title stops updating.
		viewModel.toolbarState.observe(this) { state ->
			Log.dr("ToolbarState observed")
			when(state.type){
				DeliveryToolbarType.TLBR_DELIVERY_DEFAULT -> {
					toolbarViewHolder.setBtnCloseVisibility(true)
					toolbarViewHolder.setTitleTextVisibility(false)
					toolbarCountDownUpdateTimer?.cancel()
				}
				DeliveryToolbarType.TLBR_DELIVERY_PENDING -> {
					toolbarViewHolder.setBtnCloseVisibility(true)
					toolbarViewHolder.setTitleTextVisibility(true)
					setToolbarDispatchTimeTitle(state.dateValue)
				}
				DeliveryToolbarType.TLBR_DELIVERY_IN_PROGRESS -> {
					toolbarViewHolder.setBtnCloseVisibility(true)
					toolbarViewHolder.setTitleTextVisibility(true)
					setToolbarSlaTitle(state.dateValue)
				}
				DeliveryToolbarType.TLBR_DELIVERY_POST_PROCESSING -> {
					// Post-processing hides the close button, so task info cannot be opened from
					// the toolbar in this state.
					toolbarViewHolder.setBtnCloseVisibility(false)
					toolbarViewHolder.setTitleTextVisibility(true)
					setToolbarSlaTitle(state.dateValue)
				}
				else -> {}
			}
		}

		// Each type rebinds the next and prev handlers and sets visibility, and nextEnabled drives
		// setClickableDisabled; several next handlers also check nextEnabled and show a hint in
		// the else case. Every type except an enabled FINISH_SLIDE hides finishDeliverySlide.
		viewModel.buttonState.observe(this) { data ->
			when (data.type) {
				DeliveryButtonType.BTN_DELIVERY_START -> {
					bottomButton.setNextBtn({
						// This spinner stays until hideProgress runs on the next
						// progressVisibility false; while it spins, showProgress skips the toolbar
						// spinner.
						bottomButton.setProgress(true)
						viewModel.onStartDeliveryClicked()
					}, R.string.delivery_button_state_start, showArrow = false)
					bottomButton.setPrevBtn({ viewModel.onPrevFragmentClicked() }, enabled = data.prevEnabled)
					bottomButton.setVisibility(true)
					finishDeliverySlide.visibility = View.GONE
				}
				DeliveryButtonType.BTN_DELIVERY_TYPE -> {
					bottomButton.setNextBtn({
						if (data.nextEnabled) {
							viewModel.onDeliveryTypeClicked()
						}
					}, R.string.delivery_button_state_type, showArrow = true)
					bottomButton.setPrevBtn({ viewModel.onPrevFragmentClicked() }, enabled = data.prevEnabled)
					bottomButton.setVisibility(true)
					bottomButton.setClickableDisabled(!data.nextEnabled)
					finishDeliverySlide.visibility = View.GONE
				}
				DeliveryButtonType.BTN_DELIVERY_ADDRESS -> {
					bottomButton.setNextBtn({
						when {
							data.nextEnabled -> {
                                // The button spinner is shown only while isDeliveryDispatched() is
                                // false; the view model call happens either way.
                                if (!viewModel.isDeliveryDispatched()) {
                                    bottomButton.setProgress(true)
                                }
								viewModel.onOrderAddressingClicked()
							}
							else -> {
								// Handles a click while the step is not ready: a hint snackbar
								// anchored above the bottom button, with no view model call.
								val message = resources.getString(R.string.snackbar_delivery_type)
								showSnackbar(this, message, anchorId = 0, anchorId2 = R.id.bottomButton)
							}
						}
					}, R.string.delivery_button_state_address, showArrow = true)
					bottomButton.setPrevBtn({ viewModel.onPrevFragmentClicked() }, enabled = data.prevEnabled)
					bottomButton.setVisibility(true)
					bottomButton.setClickableDisabled(!data.nextEnabled)
					finishDeliverySlide.visibility = View.GONE
				}
				// Uses the customer label like the next type, but forwards to onOrderCodeClicked.
				DeliveryButtonType.BTN_DELIVERY_CUSTOMER_CONFIRMATION -> {
					bottomButton.setNextBtn({
						viewModel.onOrderCodeClicked()
					}, R.string.delivery_button_state_customer, showArrow = true)
					bottomButton.setPrevBtn({ viewModel.onPrevFragmentClicked() }, enabled = data.prevEnabled)
					bottomButton.setVisibility(true)
					bottomButton.setClickableDisabled(!data.nextEnabled)
					finishDeliverySlide.visibility = View.GONE
				}
				DeliveryButtonType.BTN_DELIVERY_CUSTOMER -> {
					bottomButton.setNextBtn({
						viewModel.onOrderCustomerClicked()
					}, R.string.delivery_button_state_customer, showArrow = true)
					bottomButton.setPrevBtn({ viewModel.onPrevFragmentClicked() }, enabled = data.prevEnabled)
					bottomButton.setVisibility(true)
					bottomButton.setClickableDisabled(!data.nextEnabled)
					finishDeliverySlide.visibility = View.GONE
				}
				// The code is checked locally by displayVerificationCodeDialog; the keyboard is
				// hidden before the dialog or the previous step appears.
				DeliveryButtonType.BTN_DELIVERY_CODE -> {
					bottomButton.setNextBtn({
						if (data.nextEnabled) {
							CommonUtils.hideKeyboard(this, binding.root)
							displayVerificationCodeDialog()
						}
					}, R.string.package_delivery_code, showArrow = true)
					bottomButton.setPrevBtn({
						CommonUtils.hideKeyboard(this, binding.root)
						viewModel.onPrevFragmentClicked()
					}, enabled = data.prevEnabled)
					bottomButton.setVisibility(true)
					bottomButton.setClickableDisabled(!data.nextEnabled)
					finishDeliverySlide.visibility = View.GONE
				}
				// A click while disabled goes through postSnackbarState, so the hint comes back
				// through the snackbarContent observer above.
				DeliveryButtonType.BTN_DELIVERY_PAYMENT -> {
					bottomButton.setNextBtn({
						when {
							data.nextEnabled -> viewModel.onOrderPaymentClicked()
							else -> viewModel.postSnackbarState(
								snackbarState = SnackbarState(event = SnackbarEvent.NEED_SELECT_DELIVERING_FINISH)
							)
						}
					}, R.string.delivery_button_state_payment, showArrow = true)
					bottomButton.setPrevBtn({ viewModel.onPrevFragmentClicked() }, enabled = data.prevEnabled)
					bottomButton.setVisibility(true)
					bottomButton.setClickableDisabled(!data.nextEnabled)
					finishDeliverySlide.visibility = View.GONE
				}
				// Finishing needs confirmation: the dialog's button, not this click, calls
				// onFinishDeliveryOrderClicked.
				DeliveryButtonType.BTN_DELIVERY_FINISH -> {
					bottomButton.setNextBtn({
						when {
							data.nextEnabled -> displayCheckFinishDialog()
							else -> viewModel.postSnackbarState(
								snackbarState = SnackbarState(event = SnackbarEvent.NEED_SELECT_DELIVERING_FINISH)
							)
						}
					}, R.string.delivery_button_state_finish, showArrow = false)
					bottomButton.setPrevBtn({ viewModel.onPrevFragmentClicked() }, enabled = data.prevEnabled)
					bottomButton.setVisibility(true)
					bottomButton.setClickableDisabled(!data.nextEnabled)
					finishDeliverySlide.visibility = View.GONE
				}
				// When enabled, the slider takes the button's place: sliding marks it in progress
				// and finishes the order, and hideProgress resets it. When disabled, the button
				// returns as a disabled finish button whose click only posts the
				// NEED_SELECT_DELIVERING_FINISH hint.
				DeliveryButtonType.BTN_DELIVERY_FINISH_SLIDE -> {
					when {
						data.nextEnabled -> {
							bottomButton.setVisibility(false)
							finishDeliverySlide.setVisible(true)
							finishDeliverySlide.setInProgress(false)
							finishDeliverySlide.setSliderBtn(R.string.delivery_button_state_finish) {
								finishDeliverySlide.setInProgress(true)
								viewModel.onFinishDeliveryOrderClicked()
							}
						}
						else -> {
							finishDeliverySlide.visibility = View.GONE
							bottomButton.setVisibility(true)
							bottomButton.setClickableDisabled(true)
							bottomButton.setNextBtn({
								viewModel.postSnackbarState(
									snackbarState = SnackbarState(event = SnackbarEvent.NEED_SELECT_DELIVERING_FINISH)
								)
							}, R.string.delivery_button_state_finish, showArrow = false)
							bottomButton.setPrevBtn({ viewModel.onPrevFragmentClicked() }, enabled = data.prevEnabled)
							bottomButton.setClickableDisabled(!data.nextEnabled)
						}
					}
				}

				// A click while disabled does nothing; an enabled one opens
				// displayCheckFinishPostProcessing, whose button calls
				// onFinishDeliveryTaskClicked.
				DeliveryButtonType.BTN_DELIVERY_POST_PROCESSING -> {
					bottomButton.setNextBtn({
						when {
							data.nextEnabled -> {
								displayCheckFinishPostProcessing()
							}
						}
					}, R.string.delivery_button_state_post_processing, showArrow = false)
					bottomButton.setPrevBtn({ viewModel.onPrevFragmentClicked() }, enabled = data.prevEnabled)
					bottomButton.setVisibility(true)
					bottomButton.setClickableDisabled(!data.nextEnabled)
					finishDeliverySlide.visibility = View.GONE
				}
				// No bottom control remains for a done task.
				DeliveryButtonType.BTN_DELIVERY_DONE -> {
					bottomButton.setVisibility(false)
					finishDeliverySlide.visibility = View.GONE
				}
				else -> {}
			}
		}

		// Modal: any open action or event dialog is dismissed before the new one is built, so at
		// most one of each stays on screen. The _LAST and plain variants share a builder and
		// differ only in the isLastOrder flag passed on.
		viewModel.dialogState.observe(this) { data ->
			data.contentIfNotHandled
				?.let { state ->
					//modal state, close all dialogs before
					actionDialog?.dismiss()
					eventDialog?.dismiss()
					when (state.dialog) {
						DeliveryDialogState.DialogName.DIALOG_DELIVERY_CANCELLED_LAST, DeliveryDialogState.DialogName.DIALOG_DELIVERY_CANCELLED
                        -> displayCancellationDoneDialog(state.dialog == DeliveryDialogState.DialogName.DIALOG_DELIVERY_CANCELLED_LAST)

						DeliveryDialogState.DialogName.DIALOG_DELIVERY_FINISHED_LAST, DeliveryDialogState.DialogName.DIALOG_DELIVERY_FINISHED
                        -> displayFinishedDialog(state.dialog == DeliveryDialogState.DialogName.DIALOG_DELIVERY_FINISHED_LAST)

						DeliveryDialogState.DialogName.DIALOG_DELIVERY_SUSPENDED -> {
							displayOrderSuspendedDialog()
						}

						DeliveryDialogState.DialogName.DIALOG_ALREADY_STARTED -> {
							displayAlreadyStartedDialog()
						}

						DeliveryDialogState.DialogName.DIALOG_DELIVERY_CHECK_FINISH -> {
							displayCheckFinishDialog()
						}

						DeliveryDialogState.DialogName.DIALOG_DELIVERY_REFUSED -> {
							displayOrderRefusedDialog()
						}

						else -> {}
					}
				}
		}
	}

	/**
	 * Writes the dispatch time now and arms a 30 s timer whose onFinish calls this method again,
	 * forming a refresh loop; cancelling the previous timer first keeps a single loop. A null date
	 * clears the title, but the loop still runs.
	 */
	private fun setToolbarDispatchTimeTitle(dispatchStartDate: Date?) {
		// refreshes the title once per interval
		val timerDispatchTime = object : CountDownTimer(timerInterval, timerInterval) {
			override fun onTick(millisUntilFinished: Long) {}

			override fun onFinish() {
				setToolbarDispatchTimeTitle(dispatchStartDate)
			}
		}
		toolbarCountDownUpdateTimer?.cancel()
		toolbarViewHolder.getToolbarTitle().text = dispatchStartDate?.let { getOrderDispatchTimeSpannableString(this, it) }
		toolbarCountDownUpdateTimer = timerDispatchTime
		toolbarCountDownUpdateTimer?.start()
	}

	/**
	 * Same loop as the dispatch title, formatting the due date with the text1Color and errorColor
	 * theme attributes.
	 */
	private fun setToolbarSlaTitle(dueDate: Date?) {
		// refreshes the title once per interval
		val timerSla = object : CountDownTimer(timerInterval, timerInterval) {
			override fun onTick(millisUntilFinished: Long) {}

			override fun onFinish() {
				setToolbarSlaTitle(dueDate)
			}
		}
		toolbarCountDownUpdateTimer?.cancel()
		toolbarViewHolder.getToolbarTitle().text = dueDate?.let { getOrderSlaSpannableString(this, it, R.attr.text1Color, R.attr.errorColor) }
		toolbarCountDownUpdateTimer = timerSla
		toolbarCountDownUpdateTimer?.start()
	}

	/**
	 * Adds the error overlay only if none is visible, so repeated failure states do not stack it.
	 * Code and message come from params_api_code and params_error_msg, the message falling back to
	 * the unknown error string, and are joined by request_error_msg.
	 */
	private fun showLoadingFailedApiError(state: DeliveryFragmentState) {
		val tag = LoadingFailedFragment::class.java.simpleName
		when {
			!hasVisibleFragment(tag) -> {
				val errCode = state.arguments?.getString("params_api_code", "")
				val errMsg = state.arguments?.getString("params_error_msg", resources.getString(R.string.unknown_error_mgs))
				val errMsgFull = resources.getString(R.string.request_error_msg, errCode.toString(), errMsg)
				// API and network failures get their own types; any other name, such as an
				// unlisted step, becomes TASK_COMMON_LOADING_FAILED.
				val loadingFailedType = when (state.fragment) {
					FragmentName.API_LOADING_FAILED -> LoadingFailedFragmentView.LoadingFailedType.TASK_LOADING_FAILED
					FragmentName.NETWORK_LOADING_FAILED -> LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
					else -> LoadingFailedFragmentView.LoadingFailedType.TASK_COMMON_LOADING_FAILED
				}

				addFullScreenFragment(LoadingFailedFragment.create(loadingFailedType, errMsgFull), LoadingFailedFragment::class.java.simpleName, true, AnimationVariant.NONE)
			}
		}
	}

	/**
	 * Task details come from compactTask if loaded, else from orderTask, else only the task id;
	 * the result is then joined with user name, shift address and warehouse (empty when null),
	 * mobile and the screen description.
	 */
	override fun createInfoMsg(): String {
		val orderTaskDataMsg = viewModel.compactTask.value?.let { getOrderTaskSupportMsg(this, it) }
			?: viewModel.orderTask.value?.let { getOrderTaskSupportMsg(this, it) }
			?: resources.getString(R.string.task_error_msg_task_id, viewModel.taskId)

		return resources.getString(R.string.full_user_error_msg,
			account.name, userShift.get().address ?: "", userShift.get().warehouseId ?: "",
			account.mobile, getScreenDescription(), orderTaskDataMsg
		)
	}

	/**
	 * Its only button dismisses the dialog and closes the activity.
	 */
	fun displayAlreadyStartedDialog() {
		eventDialog = EventDialog.Builder(this)
			.setTextHeader(R.string.order_task_dialog_already_started_header)
			.setTextSubHeader(R.string.order_task_dialog_already_started_text)
			.setEventType(EventDialog.EventType.CANCEL)
			.setInteractBtns(
				listOf(
					InteractBtn(text = R.string.order_task_dialog_already_started_button, listener = {
						eventDialog?.dismiss()
						finish()
					})
				)
			).show()
	}

	/**
	 * Both buttons dismiss, pop the task and order info overlays and move to the next active
	 * order; isLastOrder only changes the button label.
	 */
	fun displayCancellationDoneDialog(isLastOrder: Boolean){
		eventDialog = EventDialog.Builder(this)
			.setTextHeader(R.string.order_cancellation_dialog_done)
			.setTextSubHeader(R.string.order_cancellation_dialog_done_subheader)
			.setEventType(EventDialog.EventType.CANCEL)
            .run {
                if (isLastOrder){
                    setInteractBtns(listOf(
                        InteractBtn(text = R.string.order_cancellation_dialog_btn, listener = {
                            eventDialog?.dismiss()
							hideOrderInfoFragments()
                            viewModel.onNextActiveOrderClicked()
                        })
                    ))
                } else {
                    setInteractBtns(listOf(
                        InteractBtn(text = R.string.order_cancellation_dialog_btn_next, listener = {
                            eventDialog?.dismiss()
							hideOrderInfoFragments()
                            viewModel.onNextActiveOrderClicked()
                        })
                    ))
                }
            }.show()
	}

	/**
	 * Logs analytics with the view model's params, then asks for confirmation; confirming spins
	 * the bottom button and finishes the order. The dialog stays in actionDialog so the next
	 * dialogState can dismiss it.
	 */
	fun displayCheckFinishDialog() {
		analytics.track("hv_delivery_dialog_check_finish", viewModel.getAnalyticParams())
		actionDialog = ActionDialog.Builder(this)
			.setTextHeader(R.string.delivery_dialog_check_finish_header)
			.setInteractBtns(
				listOf(
					InteractBtn(text = R.string.delivery_dialog_check_finish_btn, listener = {
						bottomButton.setProgress(true)
						viewModel.onFinishDeliveryOrderClicked()
					},)
				)
			)
			.setCloseBtn()
			.show()
	}

	/**
	 * Same pattern for post-processing: confirming spins the bottom button and calls
	 * onFinishDeliveryTaskClicked.
	 */
	fun displayCheckFinishPostProcessing() {
		actionDialog = ActionDialog.Builder(this)
			.setTextHeader(R.string.delivery_dialog_finish_post_processing_header)
			.setInteractBtns(
				listOf(
					InteractBtn(text = R.string.delivery_dialog_finish_post_processing_btn, listener = {
						bottomButton.setProgress(true)
						viewModel.onFinishDeliveryTaskClicked()
					},)
				)
			)
			.setCloseBtn()
			.show()
	}

	/**
	 * The sub header is added only when more orders follow; both buttons dismiss and move to the
	 * next active order.
	 */
	fun displayFinishedDialog(isLastOrder: Boolean) {
		eventDialog = EventDialog.Builder(this)
			.setEventType(EventDialog.EventType.SUCCESS)
			.setTextHeader(R.string.delivery_dialog_finish_header)
			.run {
				if(isLastOrder) {
					setInteractBtns(listOf(
						InteractBtn(text = R.string.delivery_dialog_finish_btn_last, listener = {
							eventDialog?.dismiss()
							viewModel.onNextActiveOrderClicked()
						})
					))
				} else {
					setTextSubHeader(R.string.delivery_dialog_finish_text_next).setInteractBtns(listOf(
						InteractBtn(text = R.string.delivery_dialog_finish_btn_next, listener = {
							eventDialog?.dismiss()
							viewModel.onNextActiveOrderClicked()
						})
					))
				}
			}.show()
	}

	/**
	 * Has no button: binding.root.postDelayed dismisses it 1200 ms later and then moves to the
	 * next active order.
	 */
	fun displayOrderRefusedDialog() {
		eventDialog = EventDialog.Builder(this)
			.setTextHeader(R.string.order_suspended_dialog_title)
			.setEventType(EventDialog.EventType.CANCEL)
			.show()

		binding.root.postDelayed({
			eventDialog?.dismiss()
			viewModel.onNextActiveOrderClicked()
		}, 1200L)
	}

	/**
	 * Stays until the user taps its button, then moves to the next active order.
	 */
	fun displayOrderSuspendedDialog() {
		eventDialog = EventDialog.Builder(this)
			.setTextHeader(R.string.order_suspended_dialog_title)
			.setTextSubHeader(R.string.order_suspended_dialog_subheader)
			.setEventType(EventDialog.EventType.CANCEL)
			.setInteractBtns(listOf(
				InteractBtn(text = R.string.order_suspended_dialog_btn, listener = {
					eventDialog?.dismiss()
					viewModel.onNextActiveOrderClicked()
				})
			)).show()
	}

	/**
	 * A correct code shows a success dialog that closes itself and calls onOrderCustomerClicked
	 * 1200 ms later; a wrong code shows an error whose button only dismisses, leaving the user on
	 * the code step.
	 */
	fun displayVerificationCodeDialog() {
		if (viewModel.isVerificationCodeCorrect()) {
			eventDialog = EventDialog.Builder(this)
				.setTextHeader(R.string.package_code_correct_header)
				.setEventType(EventDialog.EventType.SUCCESS)
				.show()

			binding.root.postDelayed({
				eventDialog?.dismiss()
				viewModel.onOrderCustomerClicked()
			}, 1200L)
		} else {
			eventDialog = EventDialog.Builder(this)
				.setTextHeader(R.string.package_code_error_header)
				.setEventType(EventDialog.EventType.ERROR)
				.setInteractBtns(listOf(
					InteractBtn(text = R.string.package_code_error_btn, listener = {
						eventDialog?.dismiss()
					})
				)).show()
		}
	}

	/**
	 * Back closes only fullscreen overlays; without one it ends the activity instead of stepping
	 * back, which is left to the prev button.
	 */
	override fun onBackPressed() {
		if (hasFullscreenFragment()) {
			super.onBackPressed()
		} else {
			finish()
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// location settings request
		if (requestCode == 1003) {
			geoLocationHelper.onRequestSettingsResult(this, data)
		}
	}

	/**
	 * Code 1001 matches callPermission.request in makeCallAction: on grant the call is retried
	 * with the stored phoneNumber. 1002 results go to the location helper; other codes are
	 * ignored.
	 */
	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		when (requestCode) {
			// call phone permission
			1001 -> {
				if (Permission.arePermissionsGranted(grantResults)) {
					analytics.track("hv_perm_granted")
					makeCallAction()
				} else {
					analytics.track("hv_perm_denied")
				}
			}
			// location permission
			1002 -> {
				geoLocationHelper.onRequestPermissionsResult(this)
			}
		}
	}

	/**
	 * Stops location updates and the title refresh loop before teardown; an uncancelled timer
	 * would keep re-arming itself and writing to this activity's toolbar.
	 */
	override fun onDestroy() {
		geoLocationHelper.stopLocationUpdate()
		toolbarCountDownUpdateTimer?.cancel()
		super.onDestroy()
	}

	override fun getScreenDescription(): String = getString(R.string.screen_description_delivery)

	/**
	 * Step fragments are placed in contentFrame and overlays in fullscreenFrame.
	 */
	override fun getContentContainer(): View? = binding.contentFrame

	override fun getFullscreenContainer(): View? = binding.fullscreenFrame

	/**
	 * The loading-failed fragment is injected from this activity's component.
	 */
	override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
		activityComponent.inject(fragment)
	}

	/**
	 * Retry from the error screen: removes it, shows the progress dialog again and reloads; the
	 * dialog goes away when progressVisibility turns false.
	 */
	override fun hideLoadingFailed() {
		val tag = LoadingFailedFragment::class.java.simpleName
		removeFragmentFromStack(tag)
		showProgressDialog()
		viewModel.updateData()
	}

	/**
	 * Appends a non-empty error on its own line, so info X and error timeout become X, a line
	 * break, then timeout; a null or empty error adds nothing.
	 */
	override fun sendMsgToSupport(errorMsg: String?) {
		var msg = createInfoMsg()
		if (!errorMsg.isNullOrEmpty()) {
			msg += "\n$errorMsg"
		}
		launchSupportChatActivity(this, msg, settingsDataSource.isInAppSupportChatEnabled)
	}

	fun showError(e: Exception) {
		showSnackbar(this, DialogUtils.getErrorMessage(this, e), anchorId = R.id.interactionButton, anchorId2 = R.id.bottomButton)
	}

	/**
	 * The toolbar spinner appears only if neither the bottom button spinner nor the progress
	 * dialog is already showing, so two indicators never run at once.
	 */
	fun showProgress() {
		if (!bottomButton.getProgress() && progressDialog?.isShowing != true) {
			toolbarViewHolder.setProgress(true)
		}
	}

	/**
	 * Clears every indicator at once: progress dialog, button spinner, toolbar spinner and the
	 * slider's progress.
	 */
	fun hideProgress() {
		hideProgressDialog()
		bottomButton.setProgress(false)
		toolbarViewHolder.setProgress(false)
		finishDeliverySlide.resetSlider()
	}

	/**
	 * Both the text and the duration are derived from the state's event.
	 */
	fun showSnackbar(taskState: SnackbarState) {
		showSnackbar(
			this,
			getSnackbarEventText(this, taskState),
			duration = getSnackbarDuration(taskState.event),
			anchorId = R.id.interactionButton,
			anchorId2 = R.id.bottomButton
		)
	}

	fun showProgressDialog() {
		progressDialog = ProgressDialog.Builder(this).show()
	}

	/**
	 * The field is set to null after dismissing, so a second call does nothing and showProgress
	 * sees no dialog.
	 */
	fun hideProgressDialog() {
		progressDialog?.let {
			it.dismiss()
			progressDialog = null
		}
	}

	/**
	 * Does nothing for a null or empty number. Without permission it requests it with 1001 and
	 * relies on onRequestPermissionsResult to call this again; the lint suppression covers
	 * ACTION_CALL, whose permission is checked through callPermission.
	 */
	@SuppressLint("MissingPermission")
	override fun makeCallAction() {
		if (!phoneNumber.isNullOrEmpty()) {
			if (callPermission.isGranted(this)) {
				val intent = Intent(Intent.ACTION_CALL)
				intent.data = Uri.parse("tel:$phoneNumber")
				startActivity(intent)
			} else {
				analytics.track("hv_perm_request")
				callPermission.request(this, 1001)
			}
		}
	}

	/**
	 * The task's notification is removed only once the task is no longer PENDING, while every
	 * order's three notifications are removed on each update.
	 */
	fun hideTaskNotification(orderTask: OrderTask) {
		if (orderTask.status != OrderTaskStatus.PENDING) {
			notificationHelper.removeNotification(orderTask.taskId, 9)
		}
		orderTask.orders.forEach { orderDetails: OrderDetails ->
			notificationHelper.removeNotification(orderDetails.orderId, 5)
			notificationHelper.removeNotification(orderDetails.orderId, 6)
			notificationHelper.removeNotification(orderDetails.orderId, 8)
		}
	}

	/**
	 * Builds the activity subcomponent from the feature provider, which must be an OrderProvider
	 * or the cast throws; the result is only stored here and used by onCreate and
	 * injectLoadingFailedFragment.
	 */
	override fun inject(diApp: DiApp) {
		val component = (diApp.getFeatureProvider() as OrderProvider).plus(DeliveryTaskActivityModule(this))
		activityComponent = component
	}

	companion object {
		const val EXTRAS_DELIVERY_TASK_ID = "extras_delivery_task_id"
		const val EXTRAS_DELIVERY_TASK_COMPACT = "extras_delivery_task_compact"
		const val EXTRAS_DELIVERY_PACKAGE_EXIST = "extras_delivery_package_exist"
		const val EXTRAS_DELIVERY_RESET_INITIAL_FRAGMENT = "extras_delivery_reset_initial_fragment"

		/**
		 * Each overload puts exactly one of the two task extras, matching the id-first check in
		 * onCreate, plus the reset flag that onCreate reads only on a fresh start.
		 */
		fun start(context: Context, taskId: String, resetFragment: Boolean) {
			val starter = Intent(context, DeliveryTaskActivity::class.java)
				.putExtra(EXTRAS_DELIVERY_TASK_ID, taskId)
				.putExtra(EXTRAS_DELIVERY_RESET_INITIAL_FRAGMENT, resetFragment)
			context.startActivity(starter)
		}

		fun start(
			context: Context,
			deliveryTaskCompact: OrderTaskCompact,
			resetFragment: Boolean
		) {
			val starter = Intent(context, DeliveryTaskActivity::class.java)
				.putExtra(EXTRAS_DELIVERY_TASK_COMPACT, deliveryTaskCompact)
				.putExtra(EXTRAS_DELIVERY_RESET_INITIAL_FRAGMENT, resetFragment)
			context.startActivity(starter)
		}
	}
}
