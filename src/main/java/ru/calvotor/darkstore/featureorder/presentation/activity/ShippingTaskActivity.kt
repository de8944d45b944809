/*
 * Hosts the shipping flow for one order task and turns the view model's LiveData into screen
 * changes. onCreate builds the views, registers observers and asks the view model for the task,
 * either by id or from a compact task passed in the intent. Fragment-state emissions swap the step
 * fragments in the content frame, fullscreen-state emissions open overlays or close the screen,
 * and button, toolbar, dialog and snackbar emissions reconfigure the bottom controls and pop-ups.
 * Shared state kept here includes the open dialogs, the SLA countdown timer and the phone number
 * used for calls. The Dagger component must be built in inject(diApp) before onCreate injects the
 * activity and first touches the view model.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.NotificationHelper
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.interfaces.location.GeoLocationHelper
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.Permission
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity.AnimationVariant.HORIZONTAL
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity.AnimationVariant.NONE
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity.AnimationVariant.VERTICAL
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog.EventType.CANCEL
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog.EventType.SUCCESS
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.presentation.interfaces.CallActionActivityContract
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.launchSupportChatActivity
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveActionButtonView
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.coreui.view.HiveSliderButtonView
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.ActivityDeliveryTaskBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureorder.di.component.OrderProvider
import ru.calvotor.darkstore.featureorder.di.component.ShippingTaskActivityComponent
import ru.calvotor.darkstore.featureorder.di.module.ShippingTaskActivityModule
import ru.calvotor.darkstore.featureorder.domain.model.shipping.ShippingDialogState
import ru.calvotor.darkstore.featureorder.domain.model.shipping.ShippingFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryAddressingFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryFinishFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryPostProcessingFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryStartFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderTaskSupportMsg
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarDuration
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarEventText
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.ShippingTaskViewModel
import ru.calvotor.darkstore.featureorder.domain.model.shipping.ShippingFragmentState.FragmentName.*
import ru.calvotor.darkstore.featureorder.domain.model.shipping.ShippingButtonState.ShippingButtonType.*
import ru.calvotor.darkstore.featureorder.domain.model.shipping.ShippingToolbarState.ShippingToolbarType.*
import ru.calvotor.darkstore.featureorder.domain.model.shipping.ShippingDialogState.DialogName.*

import javax.inject.Provider
import ru.calvotor.darkstore.featureorder.presentation.utils.setSliderBtn
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.ShippingLocationListener

/**
 * Activity for the delivery steps of a shipping task; it also serves as the support-chat, call and
 * loading-failed contracts, so those fragments and helpers call back into it.
 */
class ShippingTaskActivity : HiveFragmentActivity(),
    SupportChatActivityContract, CallActionActivityContract, LoadingFailedFragmentActivityContract {

    companion object {
        /**
         * Intent extra holding a parcelable OrderTaskCompact, read in onCreate only when the
         * task-id extra is absent.
         */
        const val EXTRAS_SHIPPING_TASK_COMPACT = "extras_shipping_task_compact"
        /**
         * Intent extra holding the task id as a String; onCreate checks it before the compact-task
         * extra, so it wins when both are present.
         */
        const val EXTRAS_SHIPPING_TASK_ID = "extras_shipping_task_id"
        /**
         * Boolean extra; when true on a fresh start, onCreate asks the view model to reset the
         * current step fragment.
         */
        const val EXTRAS_SHIPPING_RESET_INITIAL_FRAGMENT = "extras_shipping_reset_initial_fragment"
        /**
         * Length in seconds of the one-shot SLA countdown, so the toolbar deadline text is
         * recomputed every 30 seconds.
         */
        const val TIMER_INTERVAL = 30L

        /**
         * Opens the screen for a task known only by id; the view model then loads the full task
         * itself.
         */
        fun start(context: Context, taskId: String, resetInitialFragment: Boolean) {
            context.startActivity(
                Intent(context, ShippingTaskActivity::class.java).apply {
                    putExtra(EXTRAS_SHIPPING_TASK_ID, taskId)
                    putExtra(EXTRAS_SHIPPING_RESET_INITIAL_FRAGMENT, resetInitialFragment)
                }
            )
        }

        /**
         * Opens the screen with a compact task already in hand, which is handed to requestTask
         * together with its taskId.
         */
        fun start(context: Context, taskCompact: OrderTaskCompact, resetInitialFragment: Boolean) {
            context.startActivity(
                Intent(context, ShippingTaskActivity::class.java).apply {
                    putExtra(EXTRAS_SHIPPING_TASK_COMPACT, taskCompact)
                    putExtra(EXTRAS_SHIPPING_RESET_INITIAL_FRAGMENT, resetInitialFragment)
                }
            )
        }
    }

    /**
     * View binding, set in onCreate; every view field below is taken from it.
     */
    private lateinit var binding: ActivityDeliveryTaskBinding
    /**
     * Main bottom action button, reconfigured on each buttonState emission and hidden for the
     * slider and done states.
     */
    private lateinit var bottomButton: HiveActionButtonView
    /**
     * Secondary button from the layout; it is assigned in onCreate but not used by the shown code.
     */
    private lateinit var bottomSubButton: HiveActionButtonView
    /**
     * Slide-to-confirm control that replaces the bottom button in the post-processing step.
     */
    private lateinit var finishShippingSlide: HiveSliderButtonView
    /**
     * Header toolbar with back and close buttons, a title for the SLA countdown and its own
     * progress indicator.
     */
    private lateinit var toolbarViewHolder: HiveToolbarView
    /**
     * One-shot timer that reschedules itself through setToolbarSlaTitle; null while no deadline is
     * shown.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Last shown event dialog; each dialog emission dismisses it before a new one is shown, so at
     * most one stays tracked.
     */
    private var eventDialog: EventDialog? = null
    /**
     * Check-finish confirmation dialog, dismissed alongside eventDialog on every dialog emission.
     */
    private var actionDialog: ActionDialog? = null
    /**
     * Full-screen progress dialog shown in onCreate and after a retry, cleared by hideProgress.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Created lazily through the injected factory, so it must not be read before
     * activityComponent.inject(this) in onCreate.
     */
    internal val viewModel: ShippingTaskViewModel by viewModels { viewModelFactory }

    /**
     * Screen description string, also embedded in the support message built by createInfoMsg.
     */
    override fun getScreenDescription(): String =
         getString(R.string.screen_description_shipping)

    /**
     * Container the step fragments go into through the base activity's fragment helpers.
     */
    override fun getContentContainer(): View = binding.contentFrame

    /**
     * Container for overlays such as task info, order info, cancellation and the loading-failed
     * screen.
     */
    override fun getFullscreenContainer(): View = binding.fullscreenFrame

    @Inject lateinit var appMediator: AppMediator
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var geoLocationHelper: GeoLocationHelper
    /**
     * Read through a Provider, so createInfoMsg calls get() for the current shift each time it
     * builds a message.
     */
    @Inject lateinit var userShift: Provider<IUserShift>
    @Inject lateinit var account: IAccount
    /**
     * Call permission wrapper; request code 1001 links its request to onRequestPermissionsResult.
     */
    @Inject lateinit var callPermission: Permission
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var settingsDataSource: SettingsDataSource
    @Inject lateinit var notificationHelper: NotificationHelper

    /**
     * Number dialled by the no-argument makeCallAction; if it is null or empty no call is made.
     */
    override var phoneNumber: String? = null

    /**
     * Activity-scoped Dagger component, built in inject(diApp) and used to inject this activity
     * and LoadingFailedFragment.
     */
    lateinit var activityComponent: ShippingTaskActivityComponent

    /**
     * Adds the activity module to the order feature component; the cast requires featureProvider
     * to be an OrderProvider.
     */
    override fun inject(diApp: DiApp) {
        activityComponent = (diApp.featureProvider as OrderProvider).plus(
            ShippingTaskActivityModule(this)
        )
    }

    /**
     * Lets LoadingFailedFragment get its dependencies from this activity's component.
     */
    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    /**
     * Order matters: views first, then injection, then observers, then the task request, so every
     * emission finds its observer registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Debug log marking screen creation.
        Log.dr("onCreate")

        // Inflates the layout before injection so the views exist when the fields below are taken
        // from the binding.
        binding = ActivityDeliveryTaskBinding.inflate(layoutInflater)
        // Shows the inflated layout as the activity content.
        setContentView(binding.root)

        // Needs activityComponent, so a missing inject(diApp) call before this line would throw
        // for the lateinit property.
        activityComponent.inject(this)

        // Caches the bottom views so the observers can reconfigure them without going through the
        // binding.
        bottomButton = binding.bottomButton
        // Cached slider that replaces the bottom button in the post-processing step.
        finishShippingSlide = binding.finishDeliverySlide
        // Cached toolbar, used for the back and close buttons, the SLA title and its progress
        // flag.
        toolbarViewHolder = binding.toolbarHeader
        // Cached secondary button.
        bottomSubButton = binding.subButton

        // The back button closes the screen; the close button opens task info.
        toolbarViewHolder.apply {
            // Back button shown; it simply finishes the activity.
            setBackBtn(true, { finish() })
            // Close button handler, shown with the argument 3 as passed; it also triggers an
            // immediate SLA refresh.
            setCloseBtn(true, 3, {
                // Hides any open keyboard before the task-info overlay covers the screen.
                CommonUtils.hideKeyboard(this@ShippingTaskActivity, binding.root)
                // The view model answers by posting TASK_INFO to fullscreenState.
                viewModel.onOrderTaskInfoClicked()
                // Calling onFinish by hand runs setToolbarSlaTitle at once, which cancels this
                // timer, redraws the deadline and starts a fresh 30-second timer.
                countDownTimer?.onFinish()
            })
        }

        // Blocking progress stays until progressVisibility emits false and hideProgress dismisses
        // it.
        showProgressDialog()
        // Registered before requestTask below, so no result from the request goes unobserved.
        observeUIState()
        // Keeps the orderTask LiveData active so its value can be read in createInfoMsg.
        observeOrderTask()
        // Step and overlay fragments follow the view model from here on.
        observeFragmentState()

        // Only one source is used; with neither extra nothing is requested and the progress dialog
        // stays until some state clears it.
        when {
            // The task-id branch is checked first.
            intent.hasExtra(EXTRAS_SHIPPING_TASK_ID) -> {
                // A null id (extra present but not a String) makes no request.
                val taskId = intent.getStringExtra(EXTRAS_SHIPPING_TASK_ID)
                // Loads the task by id alone.
                if (taskId != null) viewModel.requestTask(taskId)
            }
            // Used only when no task-id extra is present.
            intent.hasExtra(EXTRAS_SHIPPING_TASK_COMPACT) -> {
                // Reads the parcelable compact task; a null value skips the request.
                val compactTask = intent.getParcelableExtra(EXTRAS_SHIPPING_TASK_COMPACT) as OrderTaskCompact?
                if (compactTask != null) viewModel.requestTask(compactTask.taskId, compactTask)
            }
        }

        // Runs only on a fresh start, so a recreated activity keeps the step the view model
        // already holds.
        if (savedInstanceState == null) {
            // The reset flag defaults to false when the extra is missing.
            if (intent.getBooleanExtra(EXTRAS_SHIPPING_RESET_INITIAL_FRAGMENT, false)) {
                // Puts the flow back on its initial fragment.
                viewModel.resetCurrentFragment()
            }
        }
    }

    /**
     * Refreshes data each time the screen becomes visible, including returns from calls or other
     * apps.
     */
    override fun onStart() {
        super.onStart()
        // Data refresh on every start.
        viewModel.updateData()
    }

    /**
     * Stops work that would outlive the screen before the base class tears it down.
     */
    override fun onDestroy() {
        // Location updates are started from the locationListenerEvent observer and stopped here.
        geoLocationHelper.stopLocationUpdate()
        // Cancels the SLA timer so its onFinish no longer redraws the toolbar of a destroyed
        // activity.
        countDownTimer?.cancel()
        // Base-class teardown runs last.
        super.onDestroy()
    }

    /**
     * Sends the location-settings result back to the location helper that asked for it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1003 is handled; other results are left to the base class call above.
        when (requestCode) {
            // Location settings request
            1003 -> geoLocationHelper.onRequestSettingsResult(this, data)
        }
    }

    /**
     * Routes permission results by request code; codes other than 1001 and 1002 are ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // Call permission request
            1001 -> {
                // Retries the call once permission is granted, using the phoneNumber stored
                // earlier.
                if (Permission.arePermissionsGranted(grantResults)) makeCallAction()
            }
            // Location permission request
            1002 -> geoLocationHelper.onRequestPermissionsResult(this)
        }
    }

    /**
     * With an overlay open, back uses default handling; otherwise back closes the whole screen
     * instead of walking the step back stack.
     */
    override fun onBackPressed() {
        // Step fragments are left on the stack; the screen just closes.
        if (hasFullscreenFragment()) super.onBackPressed() else finish()
    }

    /**
     * Subscribes to the view model's one-shot and state LiveData for location, calls, snackbars,
     * progress, toolbar, buttons and dialogs.
     */
    private fun observeUIState() {
        // The Event wrapper delivers the listener once, so a configuration change does not
        // register it again.
        viewModel.locationListenerEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let { locationListener ->
                geoLocationHelper.setLocationListener(ShippingLocationListener(locationListener))
                // Starts location updates, asking for permission (code 1002) or settings (code
                // 1003) where needed.
                geoLocationHelper.startLocationUpdatesWithPermissionCheck(this)
            }
        }

        // One-shot request from the view model to phone a customer.
        viewModel.customerCallState.observe(this) { event: Event<String>? ->
            event?.getContentIfNotHandled()?.let { phoneNumber: String ->
                Log.dr("customerCallState observed makeCallAction($phoneNumber)")
                // Hands the number to the call contract's one-argument call action.
                makeCallAction(phoneNumber)
            }
        }

        // Errors and informational events come through one Event stream and are shown at most
        // once.
        viewModel.snackbarContent.observe(this) { event: Event<SnackbarState> ->
            Log.dr("Snackbar Event: $event")
            // Exception and event are checked separately, so a state with both shows both
            // snackbars.
            event.getContentIfNotHandled()?.let { uiState ->
                uiState.exception?.let { showError(it) }
                uiState.event?.let { showSnackbar(uiState) }
            }
        }

        // Progress state from the view model drives the indicators on every emission, not only
        // once.
        viewModel.progressVisibility.observe(this) { progressVisible ->
            if (progressVisible) {
                // Disables the bottom button and may show the toolbar spinner.
                showProgress()
            } else {
                // Clears every indicator and resets the slider.
                hideProgress()
            }
        }

        // Each toolbar type sets the close button and title visibility; types not listed leave the
        // toolbar unchanged.
        viewModel.toolbarState.observe(this) { toolbarState ->
            when (toolbarState.type) {
                // No deadline is shown here and any existing countdown keeps running, though its
                // title is hidden.
                TLBT_SHIPPING_DEFAULT,
                TLBT_SHIPPING_PENDING,
                -> {
                    toolbarViewHolder.btnCloseVisibility = true
                    toolbarViewHolder.titleTextVisibility = false
                }
                // In progress: close button and SLA title visible, with the countdown restarted
                // from dateValue.
                TLBT_SHIPPING_IN_PROGRESS -> {
                    toolbarViewHolder.btnCloseVisibility = true
                    toolbarViewHolder.titleTextVisibility = true
                    setToolbarSlaTitle(toolbarState.dateValue)
                }
                // Post-processing hides the close button, so task info cannot be opened from the
                // toolbar in this step.
                TLBT_SHIPPING_POST_PROCESSING -> {
                    toolbarViewHolder.btnCloseVisibility = false
                    toolbarViewHolder.titleTextVisibility = true
                    setToolbarSlaTitle(toolbarState.dateValue)
                }
                else -> {}
            }
        }

        // Each button type sets the bottom button's text, listener and prev button, and decides
        // whether the bottom button or the slider is shown.
        viewModel.buttonState.observe(this) { buttonState ->
            when (buttonState.type) {
                // Start: the next button is always enabled here, whatever nextEnabled says.
                BTN_SHIPPING_START -> {
                    bottomButton.apply {
                        // Next button starts the delivery; its spinner stays until hideProgress
                        // clears progress.
                        setNextBtn(
                            listener = {
                                progress = true
                                viewModel.onStartDeliveryClicked()
                            },
                            textRes = R.string.shipping_button_state_start,
                            iconVisibility = false
                        )
                        // Previous-step button, shown according to prevEnabled.
                        setPrevBtn(
                            listener = { viewModel.onPrevFragmentClicked() },
                            visibility = buttonState.prevEnabled
                        )
                        // Bottom button shown for this step.
                        visibility = true
                        // Start is never shown as disabled.
                        clickableDisabled = false
                    }
                    // Slider hidden while the bottom button is in use.
                    finishShippingSlide.setVisibility(View.GONE)
                }
                // Addressing: the button is drawn disabled until the view model sets nextEnabled.
                BTN_SHIPPING_ADDRESS -> {
                    bottomButton.apply {
                        // Next button runs group addressing, with its spinner on until
                        // hideProgress.
                        setNextBtn(
                            listener = {
                                progress = true
                                viewModel.onGroupAddressingClicked()
                            },
                            textRes = R.string.shipping_button_state_address,
                            iconVisibility = true
                        )
                        // Previous-step button, shown according to prevEnabled.
                        setPrevBtn(
                            listener = { viewModel.onPrevFragmentClicked() },
                            visibility = buttonState.prevEnabled
                        )
                        // Bottom button shown for this step.
                        visibility = true
                        // Disabled look follows nextEnabled.
                        clickableDisabled = !buttonState.nextEnabled
                    }
                    // Slider hidden for this step.
                    finishShippingSlide.setVisibility(View.GONE)
                }
                // Customer step: unlike start and addressing, the listener does not turn on the
                // button spinner.
                BTN_SHIPPING_CUSTOMER -> {
                    bottomButton.apply {
                        // Next button moves on to the customer group.
                        setNextBtn(
                            listener = {  viewModel.onGroupCustomerClicked() },
                            textRes = R.string.shipping_button_state_customer,
                            iconVisibility = true
                        )
                        // Previous-step button, shown according to prevEnabled.
                        setPrevBtn(
                            listener = { viewModel.onPrevFragmentClicked() },
                            visibility = buttonState.prevEnabled
                        )
                        // Bottom button shown for this step.
                        visibility = true
                        // Disabled look follows nextEnabled.
                        clickableDisabled = !buttonState.nextEnabled
                    }
                    // Slider hidden for this step.
                    finishShippingSlide.setVisibility(View.GONE)
                }
                // Finish step: the listener checks nextEnabled itself, asking for confirmation
                // when set and posting a hint snackbar otherwise.
                BTN_SHIPPING_FINISH -> {
                    bottomButton.apply {
                        // Next button runs the enabled check when tapped.
                        setNextBtn(
                            listener = {
                                if (buttonState.nextEnabled) {
                                    // Confirmation first; the finish call itself runs from the
                                    // dialog button.
                                    displayCheckFinishDialog()
                                } else {
                                    // Goes back through the view model's snackbar stream instead
                                    // of showing the snackbar directly.
                                    viewModel.postSnackbarState(
                                        SnackbarState(event = SnackbarState.SnackbarEvent.NEED_SELECT_DELIVERING_FINISH)
                                    )
                                }
                            },
                            textRes = R.string.shipping_button_state_finish,
                            iconVisibility = false
                        )
                        // Previous-step button, shown according to prevEnabled.
                        setPrevBtn(
                            listener = { viewModel.onPrevFragmentClicked() },
                            visibility = buttonState.prevEnabled
                        )
                        // Bottom button shown for this step.
                        visibility = true
                        // Disabled look follows nextEnabled.
                        clickableDisabled = !buttonState.nextEnabled
                    }
                    // Slider hidden for this step.
                    finishShippingSlide.setVisibility(View.GONE)
                }
                // The slider replaces the bottom button here: it finishes the run (STAFFER). A
                // confirm with nextEnabled false is ignored. hideProgress resets the slider, so it
                // can be slid again.
                BTN_SHIPPING_POST_PROCESSING_SLIDE -> {
                    // The bottom button is hidden while the slider is used.
                    bottomButton.visibility = false
                    // Shows the slider idle and gives it a listener built with this emission's
                    // buttonState.
                    finishShippingSlide.apply {
                        // Slider made visible.
                        setVisible(true)
                        // Starts idle, not in progress.
                        isInProgress = false
                        // The listener is rebuilt on every emission so it holds the latest
                        // buttonState.
                        setSliderBtn(
                            textRes = R.string.shipping_button_state_post_processing,
                            onSlideComplete = ShippingFinishSlideListener(buttonState, this@ShippingTaskActivity)
                        )
                    }
                }
                // Done: neither the bottom button nor the slider remains on screen.
                BTN_SHIPPING_DONE -> {
                    // Bottom button hidden.
                    bottomButton.visibility = false
                    // Slider hidden too.
                    finishShippingSlide.setVisibility(View.GONE)
                }
                else -> {}
            }
        }

        // Before each new dialog, both tracked dialogs are dismissed so only the latest stays
        // open; dialog names not listed only close them.
        viewModel.dialogState.observe(this) { event: Event<ShippingDialogState> ->
            event.getContentIfNotHandled()?.let { dialogState ->
                actionDialog?.dismiss()
                // Closes the event dialog, if any.
                eventDialog?.dismiss()
                // Shows the dialog the view model asked for.
                when (dialogState.dialog) {
                    // Task already started; the dialog's button closes the screen.
                    DIALOG_ALREADY_STARTED -> displayAlreadyStartedDialog()
                    // Shipping refused; the dialog's button closes the screen.
                    DIALOG_SHIPPING_REFUSED -> displayOrderRefusedDialogWithButton()
                    // Order refused; this dialog closes itself after a delay.
                    DIALOG_ORDER_REFUSED -> displayOrderRefusedDialog()
                    // Both finished variants share one dialog, and the flag picks the last-group
                    // wording.
                    DIALOG_SHIPPING_FINISHED, DIALOG_SHIPPING_FINISHED_LAST -> {
                        // Passes true only for the last-group variant.
                        displayFinishedDialog(dialogState.dialog == DIALOG_SHIPPING_FINISHED_LAST)
                    }
                    // Finished through that delivery service; the dialog's button closes the
                    // screen.
                    DIALOG_SHIPPING_FINISHED_CITY_MOBIL -> displayFinishedCityMobilDialog()
                    // Suspended task; the dialog's button moves on to the next active group.
                    DIALOG_SHIPPING_SUSPENDED -> displaySuspendedDialog()
                    // The same confirmation the finish button opens.
                    DIALOG_SHIPPING_CHECK_FINISH -> displayCheckFinishDialog()
                    // Finished through the partner service; the dialog's button closes the screen.
                    DIALOG_SHIPPING_FINISHED_PARTNER_SERVICE -> displayFinishedPartnerServiceDialog()
                    else -> { }
                }
            }
        }
    }

    /**
     * The empty observer does nothing with the value; it only keeps the source active.
     */
    private fun observeOrderTask() {
        // Observing keeps the order task data active
        viewModel.orderTask.observe(this) { }
    }

    /**
     * Success dialog after a group is finished; in both variants the button dismisses it and asks
     * for the next active group.
     */
    fun displayFinishedDialog(isLast: Boolean) {
        // Shared builder for both variants.
        val eventDialogBuilder = EventDialog.Builder(this)
            .setEventType(SUCCESS)
            .setTextHeader(R.string.delivery_dialog_finish_header)

        // The last group gets only a header and the last-hub button; other groups also get a
        // subheader and the next button.
        eventDialog = if (isLast) {
            // Last-group variant.
            eventDialogBuilder.setInteractBtns(
                listOf(
                    InteractBtn(
                        clickListener = {
                            eventDialog?.dismiss()
                            viewModel.onNextActiveGroupClicked()
                        },
                        textRes = R.string.delivery_dialog_finish_btn_last_hub
                    )
                )
            ).show()
        } else {
            // Non-last variant with its subheader and next button.
            eventDialogBuilder
                .setTextSubHeader(R.string.delivery_dialog_finish_text_next)
                .setInteractBtns(
                    listOf(
                        InteractBtn(
                            clickListener = {
                                eventDialog?.dismiss()
                                viewModel.onNextActiveGroupClicked()
                            },
                            textRes = R.string.delivery_dialog_finish_btn_next
                        )
                    )
                ).show()
        }
    }

    /**
     * Confirmation before finishing the group; stored in actionDialog, so a later dialog emission
     * closes it.
     */
    fun displayCheckFinishDialog() {
        // The confirm button starts the spinner and asks the view model to finish the group; the
        // close button just dismisses it.
        actionDialog = ActionDialog.Builder<Any>(this)
            .setTextHeader(R.string.delivery_dialog_check_finish_header)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        clickListener = {
                            bottomButton.progress = true
                            viewModel.onFinishShippingGroupClicked()
                        },
                        textRes = R.string.delivery_dialog_check_finish_btn
                    )
                )
            )
            .setCloseBtn()
            .show()
    }

    /**
     * Already-started notice; its only button closes the screen.
     */
    fun displayAlreadyStartedDialog() {
        // Stored so the next dialog emission can dismiss it.
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_task_dialog_already_started_header)
            .setTextSubHeader(R.string.order_task_dialog_already_started_text)
            .setEventType(CANCEL)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        clickListener = {
                            eventDialog?.dismiss()
                            finish()
                        },
                        textRes = R.string.order_task_dialog_already_started_button
                    )
                )
            )
            .show()
    }

    /**
     * Suspended-task notice; its button sends the courier on to the next active group instead of
     * closing.
     */
    fun displaySuspendedDialog() {
        // Stored so the next dialog emission can dismiss it.
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_suspended_dialog_title)
            .setTextSubHeader(R.string.order_suspended_dialog_subheader)
            .setEventType(CANCEL)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        clickListener = {
                            eventDialog?.dismiss()
                            viewModel.onNextActiveGroupClicked()
                        },
                        textRes = R.string.order_suspended_dialog_btn
                    )
                )
            )
            .show()
    }

    /**
     * Success notice for a delivery finished through that service; its button closes the screen.
     */
    fun displayFinishedCityMobilDialog() {
        // Stored so the next dialog emission can dismiss it.
        eventDialog = EventDialog.Builder(this)
            .setEventType(SUCCESS)
            .setTextHeader(R.string.shipping_dialog_finish_city_mobil_header)
            .setTextSubHeader(R.string.shipping_dialog_finish_city_mobil_text)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        clickListener = {
                            eventDialog?.dismiss()
                            finish()
                        },
                        textRes = R.string.shipping_dialog_finish_city_mobil_btn
                    )
                )
            )
            .show()
    }

    /**
     * Success notice for a partner-service finish; its button closes the screen.
     */
    fun displayFinishedPartnerServiceDialog() {
        // Stored so the next dialog emission can dismiss it.
        eventDialog = EventDialog.Builder(this)
            .setEventType(SUCCESS)
            .setTextHeader(R.string.shipping_dialog_finish_partner_service_header)
            .setTextSubHeader(R.string.shipping_dialog_finish_partner_service_text)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        clickListener = {
                            eventDialog?.dismiss()
                            finish()
                        },
                        textRes = R.string.shipping_dialog_finish_partner_service_btn
                    )
                )
            )
            .show()
    }

    /**
     * Refusal notice whose button closes the screen.
     */
    fun displayOrderRefusedDialogWithButton() {
        // Stored so the next dialog emission can dismiss it.
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_cancellation_dialog_done)
            .setEventType(CANCEL)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        clickListener = {
                            eventDialog?.dismiss()
                            finish()
                        },
                        textRes = R.string.order_suspended_dialog_btn
                    )
                )
            )
            .show()
    }

    /**
     * Refusal notice with no buttons; it closes itself.
     */
    fun displayOrderRefusedDialog() {
        // Shown without buttons; the delayed task below dismisses it.
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_suspended_dialog_title)
            .setEventType(CANCEL)
            .show()

        // After 1200 ms (1.2 s) the dialog is dismissed and the view model moves on, unless
        // another dialog replaced it first.
        binding.root.postDelayed({
            // Dismisses whatever eventDialog is tracked at that moment.
            eventDialog?.dismiss()
            // Moves on to the next active group.
            viewModel.onNextActiveGroupClicked()
        }, 1_200)
    }

    /**
     * Maps each step state to a fragment, adding it when absent and otherwise popping the back
     * stack back to it.
     */
    private fun observeFragmentState() {
        // Step states replace or add fragments in the content frame.
        viewModel.fragmentState.observe(this) { fragmentState ->
            when (fragmentState.fragment) {
                // The start step uses replaceFragment while later steps are added on top, so the
                // start fragment sits at the bottom of the step stack.
                SHIPPING_START -> {
                    // Creates the start fragment only when none is visible.
                    if (!hasVisibleFragment(DeliveryStartFragment::class.java.simpleName)) {
                        // Replaced without animation.
                        replaceFragment(
                            DeliveryStartFragment.create(),
                            DeliveryStartFragment::class.java.simpleName,
                            addToBackStack = true,
                            animation = NONE
                        )
                    } else if (!hasFullscreenFragment()) {
                        // Flag 0 pops only the entries above the named one, leaving the start
                        // fragment on top; skipped while an overlay is shown.
                        supportFragmentManager.popBackStack(DeliveryStartFragment::class.java.simpleName, 0)
                    }
                }
                // Addressing step, added over the start step with a horizontal slide.
                SHIPPING_ADDRESSING -> {
                    // Added only when not already visible.
                    if (!hasVisibleFragment(DeliveryAddressingFragment::class.java.simpleName)) {
                        // Added on top of the start step.
                        addFragment(
                            DeliveryAddressingFragment.create(),
                            DeliveryAddressingFragment::class.java.simpleName,
                            addToBackStack = true,
                            animation = HORIZONTAL
                        )
                    } else if (!hasFullscreenFragment()) {
                        // Returns to the addressing fragment by popping the entries above it,
                        // unless an overlay is open.
                        supportFragmentManager.popBackStack(DeliveryAddressingFragment::class.java.simpleName, 0)
                    }
                }
                // Finish step, added over earlier steps with a horizontal slide.
                SHIPPING_FINISH -> {
                    // Added only when not already visible.
                    if (!hasVisibleFragment(DeliveryFinishFragment::class.java.simpleName)) {
                        // Added on top of earlier steps.
                        addFragment(
                            DeliveryFinishFragment.create(),
                            DeliveryFinishFragment::class.java.simpleName,
                            addToBackStack = true,
                            animation = HORIZONTAL
                        )
                    } else if (!hasFullscreenFragment()) {
                        // Returns to the finish fragment by popping the entries above it, unless
                        // an overlay is open.
                        supportFragmentManager.popBackStack(DeliveryFinishFragment::class.java.simpleName, 0)
                    }
                }
                // Post-processing step, added last with a horizontal slide.
                SHIPPING_POST_PROCESSING -> {
                    // Added only when not already visible.
                    if (!hasVisibleFragment(DeliveryPostProcessingFragment::class.java.simpleName)) {
                        // Added on top of earlier steps.
                        addFragment(
                            DeliveryPostProcessingFragment.create(),
                            DeliveryPostProcessingFragment::class.java.simpleName,
                            addToBackStack = true,
                            animation = HORIZONTAL
                        )
                    } else if (!hasFullscreenFragment()) {
                        // Returns to the post-processing fragment by popping the entries above it,
                        // unless an overlay is open.
                        supportFragmentManager.popBackStack(DeliveryPostProcessingFragment::class.java.simpleName, 0)
                    }
                }
                else -> {
                    // Any other name on the step stream is treated as a loading failure.
                    showLoadingFailed(fragmentState)
                }
            }
        }

        // Fullscreen states open overlays in the fullscreen container or end the screen.
        viewModel.fullscreenState.observe(this) { fragmentState ->

            when (fragmentState.fragment) {
                // Task info: opened when absent; when already visible and an overlay is open, the
                // stack is popped back to it.
                TASK_INFO -> {
                    // Opened only when no task-info fragment is visible.
                    if (!hasVisibleFragment(OrderTaskInfoFragment::class.java.simpleName)) {
                        // Slides up over the steps.
                        addFullScreenFragment(
                            OrderTaskInfoFragment.create(),
                            OrderTaskInfoFragment::class.java.simpleName,
                            addToBackStack = true,
                            animation = VERTICAL
                        )
                    } else if (hasFullscreenFragment()) {
                        // Pops the overlays stacked above task info.
                        supportFragmentManager.popBackStack(OrderTaskInfoFragment::class.java.simpleName, 0)
                    }
                }
                // Order info: opened only when not visible, with the order id read from the state
                // arguments.
                ORDER_INFO -> {
                    if (!hasVisibleFragment(OrderInfoFragment::class.java.simpleName)) {
                        // With no arguments or no id, the fragment gets an empty id.
                        val orderId = fragmentState.arguments?.getString("params_order_id") ?: ""
                        // Order info slides up as an overlay.
                        addFullScreenFragment(
                            OrderInfoFragment.create(orderId),
                            OrderInfoFragment::class.java.simpleName,
                            addToBackStack = true,
                            animation = VERTICAL
                        )
                    }
                }
                // Cancellation: the state's arguments Bundle goes straight to the fragment.
                ORDER_CANCEL -> {
                    if (!hasVisibleFragment(OrderCancellationFragment::class.java.simpleName)) {
                        // Opened as a vertical overlay, at most one at a time.
                        addFullScreenFragment(
                            OrderCancellationFragment.create(fragmentState.arguments),
                            OrderCancellationFragment::class.java.simpleName,
                            addToBackStack = true,
                            animation = VERTICAL
                        )
                    }
                }
                // The task is done, so the screen closes.
                TASK_FINISHED -> {
                    // Logs the state before closing.
                    Log.ir("state: $fragmentState, finish activity")
                    // Closes the screen.
                    finish()
                }
                // No active shift: control goes back to the main screen through the mediator.
                ACTIVE_SHIFT_FAILED -> {
                    Log.ir("Relaunch main: No active shift found")
                    // Relaunches the main screen from this activity.
                    appMediator.relaunchMain(this)
                }
                // Both loading-failure states and any unlisted state show the failure screen;
                // showLoadingFailed then picks the failure type.
                NETWORK_LOADING_FAILED,
                API_LOADING_FAILED -> showLoadingFailed(fragmentState)
                else -> {
                    // Same failure screen for any unlisted state.
                    showLoadingFailed(fragmentState)
                }
            }
        }
    }

    /**
     * Builds the error text from the state arguments and opens LoadingFailedFragment, at most one
     * at a time.
     */
    private fun showLoadingFailed(fragmentState: ShippingFragmentState) {
        // Skipped if a failure screen is already visible, so repeated failures do not stack.
        if (!hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
            // API code from the arguments, falling back to the default given here.
            val code = fragmentState.arguments?.getString("params_api_code", "")
            // Message from the arguments, defaulting to the generic unknown-error string.
            val errorMsg = fragmentState.arguments?.getString(
                "params_error_msg",
                resources.getString(R.string.unknown_error_mgs)
            )
            // Formats code and message into one line, e.g. code 500 and message "timeout" both go
            // into request_error_msg.
            val errorText = resources.getString(R.string.request_error_msg, code.toString(), errorMsg)

            // API failures map to task loading, network failures to network loading, and any other
            // state to the common type.
            val loadingType = when (fragmentState.fragment) {
                API_LOADING_FAILED -> LoadingFailedFragmentView.LoadingFailedType.TASK_LOADING_FAILED
                NETWORK_LOADING_FAILED -> LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
                else -> LoadingFailedFragmentView.LoadingFailedType.TASK_COMMON_LOADING_FAILED
            }

            // Added to the back stack, so hideLoadingFailed can later remove it by tag.
            addFullScreenFragment(
                fragment = LoadingFailedFragment.create(loadingType, errorText),
                tag = LoadingFailedFragment::class.java.simpleName,
                animation = NONE,
                addToBackStack = true
            )
        }
    }

    /**
     * Clears every progress indicator at once; called when progressVisibility turns false.
     */
    fun hideProgress() {
        // Dismisses the blocking dialog, if any.
        progressDialog?.dismiss()
        // Set to null so showProgress no longer counts the dialog as showing.
        progressDialog = null
        // Stops the bottom button spinner set by its listeners or the check-finish dialog.
        bottomButton.progress = false
        // Stops the toolbar spinner.
        toolbarViewHolder.progress = false
        // Puts the slider back at its start so it can be slid again.
        finishShippingSlide.resetSlider()
    }

    /**
     * Blocks the bottom button and shows the toolbar spinner only when no other indicator is
     * active.
     */
    fun showProgress() {
        // Taps on the bottom button are blocked while progress lasts.
        bottomButton.clickableBtn = false
        // Example: after the start button set its own spinner, bottomButton.progress is true and
        // the toolbar spinner stays off.
        if (!bottomButton.progress && progressDialog?.isShowing() != true) {
            // Toolbar spinner only when no other indicator is active.
            toolbarViewHolder.progress = true
        }
    }

    /**
     * The permission check is done in code just below, so the lint warning is suppressed.
     */
    @SuppressLint("MissingPermission")
    override fun makeCallAction() {
        // Does nothing when no number is stored.
        if (!phoneNumber.isNullOrEmpty()) {
            // Dials directly when call permission is granted; otherwise asks for it, and
            // onRequestPermissionsResult comes back here.
            if (callPermission.isGranted(this)) {
                // Dials the stored number as a tel: URI.
                startActivity(
                    Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:${phoneNumber}"))
                )
            } else {
                // Request code 1001 is matched in onRequestPermissionsResult.
                callPermission.request(this, 1001)
            }
        }
    }

    /**
     * Shows minutes left or overdue until dueDate, coloured by state, and schedules its own
     * refresh after TIMER_INTERVAL.
     */
    private fun setToolbarSlaTitle(dueDate: Date?) {
        // Any running timer is cancelled first, so only one refresh chain exists at a time.
        countDownTimer?.cancel()
        // Cleared so a null dueDate leaves no timer behind.
        countDownTimer = null
        // A null due date clears the title and starts no timer.
        if (dueDate == null) {
            // Clears the title text.
            toolbarViewHolder.toolbarTitle.text = null
        } else {
            // Positive while the deadline is ahead, negative once it has passed.
            val diffMillis = dueDate.time - DateUtils.currentTimeMillis()
            // toMinutes truncates toward zero: -90 000 ms gives -1, so 1; +90 000 ms also gives 1.
            val diffMinutes = kotlin.math.abs(TimeUnit.MILLISECONDS.toMinutes(diffMillis))
            // Overdue values get one minute added, so 90 s overdue reads 2 minutes and 20 s
            // overdue reads 1, never 0.
            val text = if (diffMillis < 0L) {
                // Просрочено
                resources.getString(R.string.picking_sla_overtime_mins, diffMinutes + 1)
            } else {
                // Still on time: the truncated minutes left are shown, so 90 s left reads 1
                // minute.
                resources.getString(R.string.picking_sla_time_mins, diffMinutes)
            }
            // The whole text gets one colour span.
            val spannableString = SpannableString(text)
            // Error colour once overdue, normal text colour otherwise.
            val attr = if (diffMillis < 0L) {
                R.attr.errorColor
            } else {
                R.attr.text1Color
            }
            // Colours the full text range.
            spannableString.setSpan(
                ForegroundColorSpan(this.getColorByAttr(attr)),
                0,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Shows the coloured deadline text.
            toolbarViewHolder.toolbarTitle.text = spannableString

            // Total time and tick interval are equal, so onTick does nothing useful and onFinish
            // fires once after 30 s.
            countDownTimer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(TIMER_INTERVAL),
                TimeUnit.SECONDS.toMillis(TIMER_INTERVAL)) {
                // Intermediate ticks are not used.
                override fun onTick(millisUntilFinished: Long) {
                    // Do Nothing
                }

                // Recomputes the title from the same dueDate, which starts the next 30-second
                // timer and keeps the countdown running.
                override fun onFinish() {
                    // Restarts the refresh from the same due date.
                    setToolbarSlaTitle(dueDate)
                }
            }
            // Starts the countdown.
            countDownTimer?.start()
        }
    }

    /**
     * Uses the contract interface's default behaviour unchanged.
     */
    override fun showLoadingFailedFragment(
        loadingFailedState: LoadingFailedFragmentView.LoadingFailedType,
        bundle: String?,
    ) {
        // Calls the contract's default implementation explicitly.
        super<LoadingFailedFragmentActivityContract>.showLoadingFailedFragment(loadingFailedState, bundle)
    }

    /**
     * Retry from the failure screen: removes it, shows the blocking progress and reloads the data.
     */
    override fun hideLoadingFailed() {
        // Removes the failure fragment by its tag.
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)

        // Progress dialog until the reload posts progressVisibility false.
        showProgressDialog()
        // Reloads the data after the failure screen is gone.
        viewModel.updateData()
    }

    /**
     * Replaces the progressDialog reference with a newly shown dialog.
     */
    fun showProgressDialog() {
        // Builds and shows the dialog in one step.
        progressDialog = ProgressDialog.Builder(this).show()
    }

    /**
     * Error snackbar with text from DialogUtils, placed using the interaction and bottom button
     * ids.
     */
    fun showError(e: Exception) {
        // Places the snackbar by the interaction and bottom button ids.
        this.showSnackbar(
            text = DialogUtils.getErrorMessage(this, e),
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }

    /**
     * Event snackbar; text and duration both come from the state's event.
     */
    fun showSnackbar(snackbarState: SnackbarState) {
        // Places the event snackbar the same way as errors.
        this.showSnackbar(
            text = getSnackbarEventText(this, snackbarState),
            duration = getSnackbarDuration(snackbarState.event),
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }

    /**
     * Support message text: compact task first, then full task, then just the task id, wrapped
     * with user and shift details.
     */
    override fun createInfoMsg(): String {
        // The compact task is used first when present.
        val task = viewModel.compactTask.value?.let { task ->
            this.getOrderTaskSupportMsg(task)
        } ?: viewModel.orderTask.value?.let { task ->
            this.getOrderTaskSupportMsg(task)
        } ?: getString(R.string.task_error_msg_task_id, viewModel.taskId)
        // Combines name, shift address, warehouse id, phone, screen description and task summary;
        // a null address or warehouse id becomes an empty string.
        return getString(
            R.string.full_user_error_msg,
            account.name,
            userShift.get().address ?: "",
            userShift.get().warehouseId ?: "",
            account.mobile,
            getScreenDescription(),
            task
        )
    }

    /**
     * Appends the user's text on a new line when it is neither null nor empty, then opens the
     * support chat.
     */
    override fun sendMsgToSupport(msg: String?) {
        // Builds the details block.
        val createInfoMsg = createInfoMsg()
        // Details alone when the user typed nothing.
        val text = if (!msg.isNullOrEmpty()) "$createInfoMsg\n${msg}" else createInfoMsg
        // Whether the chat opens in the app follows the isInAppSupportChatEnabled setting.
        this.launchSupportChatActivity(text, settingsDataSource.isInAppSupportChatEnabled)
    }
}
