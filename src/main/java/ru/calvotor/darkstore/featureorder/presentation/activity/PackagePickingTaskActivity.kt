/*
 * Hosts one package-picking task: it takes a task id or a compact task from the launching intent,
 * asks the view model to load it, and turns the view model's LiveData streams into fragments,
 * dialogs, snackbars, sounds, bottom buttons and a toolbar title. Barcodes, whether from the
 * scanner base class or the debug emulator, all go through handleBarcode to the view model. The
 * toolbar title depends on both orderDetails (set by the currentOrder stream) and the task status,
 * and it refreshes itself every 30 seconds through a chained CountDownTimer. Injection through
 * activityComponent must finish before the lazily created viewModel is first read in onCreate.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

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

import com.google.gson.JsonObject
import com.ncorti.slidetoact.SlideToActView

import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.abs

import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.NotificationHelper
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.Permission
import ru.calvotor.darkstore.common.utils.extensions.toJsonObject
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.presentation.activity.BarcodeScannerActivity
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.presentation.interfaces.CallActionActivityContract
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.launchSupportChatActivity
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveActionButtonView
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.coreui.view.HiveSliderButtonView
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.ActivityPickingTaskBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView.LoadingFailedType
import ru.calvotor.darkstore.featureorder.di.component.OrderProvider
import ru.calvotor.darkstore.featureorder.di.component.PackagePickingTaskActivityComponent
import ru.calvotor.darkstore.featureorder.di.module.PackagePickingTaskActivityModule
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderPackageItem
import ru.calvotor.darkstore.featureorder.domain.model.packagepicking.PackagePickingButtonState.PackagePickingButtonType
import ru.calvotor.darkstore.featureorder.domain.model.packagepicking.PackagePickingFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.packagepicking.PackagePickingFragmentState.FragmentName
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingDialogState.DialogName
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.presentation.adapter.PackageItemAdapter
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PackagePickingFragment
import ru.calvotor.darkstore.featureorder.presentation.utils.BarcodeScanEmulatorUtils
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderDeliveryTimeInterval
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderDeliveryTimeIntervalWithPickingProgress
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderTaskSupportMsg
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarDuration
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarEventText
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackagePickingTaskViewModel

/**
 * Acts as a barcode-scanner screen and also serves the support-chat, phone-call and loading-failed
 * contracts, so fragments hosted here can reach those actions through this activity.
 */
class PackagePickingTaskActivity : BarcodeScannerActivity(),
    SupportChatActivityContract,
    CallActionActivityContract,
    LoadingFailedFragmentActivityContract {

    companion object {
        private const val EXTRAS_PICKING_TASK_ID = "extras_picking_task_id"
        private const val EXTRAS_PICKING_TASK_COMPACT = "extras_picking_task_compact"
        const val EXTRAS_NOTIFICATION_EVENT_TYPE = "extras_notification_event_type"
        const val EXTRAS_NOTIFICATION_DATA = "extras_notification_data"
        /**
         * Timer length in seconds between toolbar title refreshes; it is used as both the total
         * time and the tick interval of the CountDownTimer.
         */
        const val TIMER_INTERVAL: Long = 30

        /**
         * Starts the screen with only a task id, so the view model has to load the whole task. If
         * both extras were ever present, observeIntent would use this id and ignore the compact
         * task.
         */
        fun start(context: Context, taskId: String) {
            val intent = Intent(context, PackagePickingTaskActivity::class.java)
            intent.putExtra(EXTRAS_PICKING_TASK_ID, taskId)
            context.startActivity(intent)
        }

        /**
         * Starts the screen with an already known compact task, whose taskId and object are both
         * passed to viewModel.requestTask.
         */
        fun start(context: Context, pickingTaskCompact: OrderTaskCompact) {
            val intent = Intent(context, PackagePickingTaskActivity::class.java)
            intent.putExtra(EXTRAS_PICKING_TASK_COMPACT, pickingTaskCompact)
            context.startActivity(intent)
        }
    }

    /**
     * Created lazily from the injected viewModelFactory, so it must not be read before
     * activityComponent.inject(this) runs in onCreate.
     */
    internal val viewModel: PackagePickingTaskViewModel
            by viewModels { viewModelFactory }

    private lateinit var binding: ActivityPickingTaskBinding
    private lateinit var toolbarViewHolder: HiveToolbarView
    private lateinit var actionBtnViewHolder: HiveActionButtonView
    private lateinit var sliderBtnViewHolder: HiveSliderButtonView

    lateinit var activityComponent: PackagePickingTaskActivityComponent

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var userShift: javax.inject.Provider<IUserShift>

    @Inject
    lateinit var mediaPlayer: SoundManager

    @Inject
    lateinit var preferences: PreferencesStorage

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var callPermission: Permission

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var dateFormatter: javax.inject.Provider<SimpleDateFormat>

    /**
     * Set only by the currentOrder observer; setToolbarTitle checks isInitialized before reading
     * it, because fragment state can arrive before the order does.
     */
    private lateinit var orderDetails: OrderDetails
    /**
     * Holds the single pending title refresh timer; it is replaced on every setToolbarTitle call
     * and cancelled in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Non-null only between showProgressDialog and hideProgress; showProgress checks it so that no
     * second progress indicator appears.
     */
    private var progressDialog: ProgressDialog? = null
    private var eventDialog: EventDialog? = null
    private var actionDialog: ActionDialog? = null

    /**
     * Read by makeCallAction(); if it is null or empty, no call is placed.
     */
    override var phoneNumber: String? = null

    /**
     * Builds the activity subcomponent from the application's feature provider. The cast throws if
     * that provider is not an OrderProvider, and the resulting component is reused for this
     * activity and for LoadingFailedFragment.
     */
    override fun inject(diApp: DiApp) {
        activityComponent =
            (diApp.featureProvider as OrderProvider)
                .plus(PackagePickingTaskActivityModule(this))
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    /**
     * Builds the SLA title from dueDate minus the current time; without a dueDate the gap is 0,
     * which counts as on time. TimeUnit.toMinutes truncates toward zero, so an overdue gap is
     * shown one minute higher: due 90 s ago gives -90000 ms, then -1, abs 1, shown as 2; due in 90
     * s shows 1.
     */
    private fun getToolbarSLATitle(displayProgress: Boolean): SpannableString {
        // A null dueDate gives slaTime 0, which takes the on-time branch with 0 minutes.
        val slaTime = orderDetails.dueDate?.let { it.time - DateUtils.currentTimeMillis() } ?: 0L
        val minutes = abs(TimeUnit.MILLISECONDS.toMinutes(slaTime))
        // The progress variants add the picked value and range from orderDetails.progress to the
        // same minutes figure.
        val title = if (displayProgress) {
            if (slaTime < 0) {
                resources.getString(
                    R.string.picking_toolbar_sla_overtime_mins,
                    minutes + 1,
                    orderDetails.progress.progressValue,
                    orderDetails.progress.progressRange
                )
            } else {
                resources.getString(
                    R.string.picking_toolbar_sla_time_mins,
                    minutes,
                    orderDetails.progress.progressValue,
                    orderDetails.progress.progressRange
                )
            }
        } else {
            if (slaTime < 0) {
                resources.getString(R.string.picking_sla_overtime_mins, minutes + 1)
            } else {
                resources.getString(R.string.picking_sla_time_mins, minutes)
            }
        }
        // The whole string is coloured with errorColor when the due time has passed and with
        // text1Color otherwise.
        return SpannableString(title).also {
            val slaColor: Int = if (slaTime < 0) {
                getColorByAttr(this, R.attr.errorColor)
            } else {
                getColorByAttr(this, R.attr.text1Color)
            }
            it.setSpan(
                ForegroundColorSpan(slaColor), 0, title.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")
        binding = ActivityPickingTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before any injected field or the viewModel is used, because the viewModel
        // delegate needs viewModelFactory.
        activityComponent.inject(this)

        actionBtnViewHolder = binding.bottomButton
        sliderBtnViewHolder = binding.bottomSliderButton

        toolbarViewHolder = binding.toolbarHeader
        toolbarViewHolder.apply {
            setBackBtn(true, { finish() })
            // Closing the toolbar hides the keyboard, asks the view model for the task info
            // screen, then calls the timer's onFinish directly so the title is rebuilt at once
            // instead of waiting for the 30-second tick.
            setCloseBtn(true, 3, {
                CommonUtils.hideKeyboard(this@PackagePickingTaskActivity, binding.root)
                viewModel.onOrderTaskInfoClicked()
                countDownTimer?.onFinish()
            })
        }

        // The blocking progress dialog stays up until the progressVisibility stream reports false
        // and hideProgress dismisses it.
        showProgressDialog()

        observeUIState()
        observeOrderTask()
        observeCurrentOrder()
        observeFragmentState()
        observeIntent()
        observeBarcodeScannerDebugEmulation()
    }

    /**
     * Reads a stored debug flag, false by default, and lets the emulator helper feed typed
     * barcodes into handleBarcode, the same path that real scans take.
     */
    private fun observeBarcodeScannerDebugEmulation() {
        val input = binding.inputBarcode
        val btnClear = binding.btnClear
        val btnScannerEmulate = binding.btnBarcode
        val emulationEnabled =
            preferences.getBoolean("pref_emulate_barcode_scanner_settings", false)
        BarcodeScanEmulatorUtils.setupBarcodeScannerEmulation(
            input,
            btnClear,
            btnScannerEmulate,
            emulationEnabled,
        ) { barcode -> handleBarcode(barcode) }
    }

    private fun observeCurrentOrder() {
        viewModel.currentOrder.observe(this) { details ->
            Log.dr("CurrentOrder observed")
            orderDetails = details
        }
    }

    /**
     * fragmentState drives the main content area, while fullscreenState drives overlays stacked
     * above it. Both streams send unknown or failure states to the loading-failed screen.
     */
    private fun observeFragmentState() {
        viewModel.fragmentState.observe(this) { state ->
            val isTaskRunning = viewModel.orderTask.value?.status == OrderTaskStatus.RUNNING
            // Progress appears in the title only while the task status is RUNNING and the picking
            // fragment is the requested screen; setToolbarTitle does nothing until an order has
            // arrived.
            setToolbarTitle(
                displayProgress = isTaskRunning && state.fragment == FragmentName.PICKING_PACKAGES
            )

            // Adds the picking fragment once. If it is already visible and no fullscreen overlay
            // is open, the back stack is popped to its tag with flags 0, which removes entries
            // above it but keeps it.
            if (state.fragment == FragmentName.PICKING_PACKAGES) {
                if (!hasVisibleFragment(PackagePickingFragment::class.java.simpleName)) {
                    replaceFragment(
                        PackagePickingFragment.create(),
                        PackagePickingFragment::class.java.simpleName,
                        true,
                        HiveFragmentActivity.AnimationVariant.NONE
                    )
                } else if (!hasFullscreenFragment()) {
                    supportFragmentManager.popBackStack(
                        PackagePickingFragment::class.java.simpleName,
                        0
                    )
                }
            } else {
                // On main fragment task failed callback
                showLoadingFailedApiError(state)
            }
        }

        // Each fullscreen fragment is added only when a fragment with the same tag is not already
        // visible, so repeated emissions do not stack duplicates.
        viewModel.fullscreenState.observe(this) { state ->
            when (state.fragment) {
                FragmentName.API_LOADING_FAILED -> {
                    showLoadingFailedApiError(state)
                }

                FragmentName.NETWORK_LOADING_FAILED -> {
                    Log.ir("No network connection")
                    showLoadingFailedApiError(state)
                }

                FragmentName.TASK_INFO -> {
                    if (!hasVisibleFragment(OrderTaskInfoFragment::class.java.simpleName)) {
                        addFullScreenFragment(
                            OrderTaskInfoFragment.create(),
                            OrderTaskInfoFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                }

                FragmentName.ORDER_INFO -> {
                    if (!hasVisibleFragment(OrderInfoFragment::class.java.simpleName)) {
                        // The order id comes from the state arguments; if it is missing, an empty
                        // string is passed to OrderInfoFragment.
                        val orderId = state.arguments?.getString("params_order_id") ?: ""
                        addFullScreenFragment(
                            OrderInfoFragment.create(orderId),
                            OrderInfoFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                }

                FragmentName.ORDER_CANCEL -> {
                    if (!hasVisibleFragment(OrderCancellationFragment::class.java.simpleName)) {
                        addFullScreenFragment(
                            OrderCancellationFragment.create(state.arguments),
                            OrderCancellationFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                }

                // A finished task closes this screen, while a missing active shift restarts the
                // main flow through the mediator.
                FragmentName.TASK_FINISHED -> {
                    Log.ir("state: $state, finish activity")
                    finish()
                }

                FragmentName.ACTIVE_SHIFT_FAILED -> {
                    Log.ir("Relaunch main: No active shift found")
                    appMediator.relaunchMain(this)
                }

                else -> showLoadingFailedApiError(state)
            }
        }
    }

    /**
     * First records analytics for a notification tap, then starts loading the task. The id extra
     * is checked before the compact task extra, and if neither is present, no task is requested
     * here.
     */
    private fun observeIntent() {
        if (intent.hasExtra(EXTRAS_NOTIFICATION_EVENT_TYPE)) {
            intent.getStringExtra(EXTRAS_NOTIFICATION_EVENT_TYPE)?.let { eventType ->
                analytics.track(
                    "hv_notification_click",
                    mapOf("type" to eventType)
                )
                // The notification data travels as a Serializable. It is used only if it casts to
                // a string map that has a providerName entry, and is then wrapped under "data" for
                // the push-open event.
                val notificationData = intent.getSerializableExtra(EXTRAS_NOTIFICATION_DATA)
                @Suppress("UNCHECKED_CAST")
                (notificationData as? Map<String, String>)?.let { data ->
                    if (data["providerName"] != null) {
                        val important = JsonObject().apply {
                            add("data", data.toJsonObject())
                        }
                        analytics.trackWithJsonObject(
                            "push_open_success",
                            important
                        )
                    }
                }
            }
        }
        // If the extra key exists but its value is null, let skips the request and nothing is
        // loaded.
        if (intent.hasExtra(EXTRAS_PICKING_TASK_ID)) {
            intent.getStringExtra(EXTRAS_PICKING_TASK_ID)?.let {
                viewModel.requestTask(it)
            }
        } else if (intent.hasExtra(EXTRAS_PICKING_TASK_COMPACT)) {
            intent.getParcelableExtra<OrderTaskCompact>(EXTRAS_PICKING_TASK_COMPACT)?.let {
                viewModel.requestTask(it.taskId, it)
            }
        }
    }

    /**
     * Each task emission cancels that task's notification, using the task id as the tag together
     * with id 1.
     */
    private fun observeOrderTask() {
        viewModel.orderTask.observe(this) { task ->
            Log.dr("OrderTask observed")
            hideTaskNotification(task.taskId)
        }
    }

    private fun observeUIState() {
        // Each stream here carries one-shot wrappers, and its observer acts only when
        // getContentIfNotHandled yields content.
        viewModel.customerCallState.observe(this) { phone ->
            phone.getContentIfNotHandled()?.let {
                Log.dr("customerCallState observed makeCallAction($it)")
                makeCallAction(it)
            }
        }

        // Any open action or event dialog is dismissed before the new state is handled, so a new
        // dialog never stacks on an old one. An unknown state still closes the old dialog.
        viewModel.dialogState.observe(this) { event ->
            event.getContentIfNotHandled()?.let { state ->
                actionDialog?.dismiss()
                eventDialog?.dismiss()
                when (state.dialog) {
                    DialogName.DIALOG_PICKING_SUSPENDED -> displayTaskSuspendedDialog()

                    DialogName.DIALOG_PICKING_CANCELLED -> displayPickingCancelledDialog()

                    // The item chooser needs a parcelable list under "arg.ARG_ITEMS"; without it
                    // nothing is shown, although the earlier dialogs are already dismissed.
                    DialogName.DIALOG_CHOOSE_PICKING_ITEM -> {
                        state.arguments?.getParcelableArrayList<OrderPackageItem>("arg.ARG_ITEMS")
                            ?.let { items -> displayPickingItemChooser(items) }
                    }

                    DialogName.DIALOG_ALREADY_STARTED -> displayAlreadyStartedDialog()
                    DialogName.DIALOG_PICKING_FINISHED -> displayPickingFinishedDialog()

                    else -> Unit
                }
            }
        }

        viewModel.snackbarContent.observe(this) { event ->
            Log.dr("Snackbar Event: $event")
            // A snackbar state can carry both an exception and an event; the error message is
            // shown first, then the event snackbar.
            event.getContentIfNotHandled()?.let { snackbar ->
                snackbar.exception?.let { error ->
                    showError(error)
                }
                if (snackbar.event != null) {
                    showSnackbar(snackbar)
                }
            }
        }

        viewModel.scannerState.observe(this) { event ->
            event.getContentIfNotHandled()?.let { state ->
                playScanResultSound(state)
            }
        }

        viewModel.progressVisibility.observe(this) { visible ->
            if (visible) showProgress() else hideProgress()
        }

        // The bottom area has two controls, a tap button and a slide-to-act button. The state type
        // and its nextEnabled flag decide which one is visible and whether it reacts.
        viewModel.buttonState.observe(this) { state ->
            when (state.type) {
                PackagePickingButtonType.BTN_PACKAGE_PICKING_START -> {
                    actionBtnViewHolder.setNextBtn(
                        {
                            // The button shows its own progress before the view model is called.
                            // showProgress checks this flag so that the toolbar spinner stays off
                            // meanwhile.
                            actionBtnViewHolder.progress = true
                            viewModel.onStartPickingClicked()
                        },
                        R.string.picking_button_state_start,
                        iconVisibility = false
                    )
                    actionBtnViewHolder.prevVisibility = false
                    actionBtnViewHolder.visibility = true
                    actionBtnViewHolder.clickableDisabled = !state.nextEnabled
                }

                // When finishing is not allowed yet, the tap button is shown disabled and the
                // slider is hidden. When it is allowed, the tap button is hidden and only the
                // slider, reset out of progress, can finish the task.
                PackagePickingButtonType.BTN_PACKAGE_PICKING_FINISH -> {
                    actionBtnViewHolder.visibility = !state.nextEnabled
                    actionBtnViewHolder.clickableDisabled = true
                    sliderBtnViewHolder.isVisible = state.nextEnabled

                    if (!state.nextEnabled) {
                        actionBtnViewHolder.setNextBtn(
                            { viewModel.onFinishPickingClicked() },
                            R.string.picking_button_state_finish,
                            iconVisibility = false
                        )
                    } else {
                        sliderBtnViewHolder.isInProgress = false
                        sliderBtnViewHolder.setSliderBtn(R.string.picking_button_state_finish,
                            object : SlideToActView.OnSlideCompleteListener {
                                override fun onSlideComplete(slideView: SlideToActView) {
                                    // Inside this branch state.nextEnabled is always true, so the
                                    // slider enters progress before onFinishPickingClicked is
                                    // called.
                                    sliderBtnViewHolder.isInProgress = state.nextEnabled
                                    viewModel.onFinishPickingClicked()
                                }
                            })
                    }
                }

                // Only the tap button is hidden here; the slider keeps whatever visibility it had
                // from an earlier FINISH state.
                PackagePickingButtonType.BTN_PACKAGE_PICKING_DONE -> {
                    actionBtnViewHolder.visibility = false
                }

                else -> Unit
            }
        }
    }

    /**
     * Rebuilds the title and arms a new 30-second timer whose onFinish calls this method again
     * with the same flag. This gives a periodic refresh that runs until another call replaces it
     * or onDestroy cancels it.
     */
    private fun setToolbarTitle(displayProgress: Boolean) {
        if (!::orderDetails.isInitialized) return
        // Cancelling first keeps only one refresh chain alive, even when this is called from the
        // fragment observer or from the close button.
        countDownTimer?.cancel()
        toolbarViewHolder
            .toolbarTitle
            .setText(
                orderDetails.deliveryTimeInterval
                    ?.let {
                        (
                                if (displayProgress) {
                                    this.getOrderDeliveryTimeIntervalWithPickingProgress(
                                        it,
                                        orderDetails.progress,
                                        dateFormatter.get(),
                                    )
                                } else {
                                    this.getOrderDeliveryTimeInterval(
                                        it,
                                        dateFormatter.get(),
                                        R.attr.text1Color
                                    )
                                }
                                ) ?: getToolbarSLATitle(displayProgress)
                    }
                    ?: getToolbarSLATitle(displayProgress)
            )
        countDownTimer = object : CountDownTimer(
            TimeUnit.SECONDS.toMillis(TIMER_INTERVAL),
            TimeUnit.SECONDS.toMillis(TIMER_INTERVAL)
        ) {
            // Ticks are ignored because the tick interval equals the total time; only onFinish
            // matters.
            override fun onTick(millisUntilFinished: Long) = Unit

            override fun onFinish() {
                setToolbarTitle(displayProgress)
            }
        }.apply {
            start()
        }
    }

    override fun getContentContainer(): View = binding.contentFrame

    override fun getFullscreenContainer(): View = binding.fullscreenFrame

    /**
     * Back hands off to the base handling only while a fullscreen overlay is shown; otherwise it
     * closes the activity instead of popping the picking fragment.
     */
    override fun onBackPressed() {
        if (hasFullscreenFragment()) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    /**
     * Called when the user retries from the loading-failed screen: the screen is removed, the
     * blocking progress dialog is shown again, and the data is reloaded.
     */
    override fun hideLoadingFailed() {
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
        showProgressDialog()
        viewModel.updateData()
    }

    /**
     * Shows at most one loading-failed screen. The API code defaults to an empty string and the
     * error text defaults to the unknown-error string, and both are merged into the request error
     * message.
     */
    private fun showLoadingFailedApiError(state: PackagePickingFragmentState) {
        LoadingFailedFragment::class.java.simpleName.also { tag ->
            if (!hasVisibleFragment(tag)) {
                val apiCode = state.arguments?.getString(
                    "params_api_code",
                    ""
                )
                val errorMsgArg = state.arguments?.getString(
                    "params_error_msg",
                    resources.getString(R.string.unknown_error_mgs)
                )
                val errorMsg = resources.getString(
                    R.string.request_error_msg,
                    apiCode.toString(),
                    errorMsgArg
                )
                addFullScreenFragment(
                    LoadingFailedFragment.create(
                        when (state.fragment) {
                            FragmentName.NETWORK_LOADING_FAILED -> LoadingFailedType.NETWORK_LOADING_FAILED

                            FragmentName.API_LOADING_FAILED -> LoadingFailedType.TASK_LOADING_FAILED

                            else -> LoadingFailedType.TASK_COMMON_LOADING_FAILED
                        },
                        errorMsg,
                    ),
                    LoadingFailedFragment::class.java.simpleName,
                    true,
                    HiveFragmentActivity.AnimationVariant.NONE
                )
            }
        }
    }

    override fun getScreenDescription() = getString(R.string.screen_description_package_picking)

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // 1001 is the request code used in makeCallAction; once it is granted, the call is tried
        // again with the stored phoneNumber.
        if (requestCode == 1001) {
            if (Permission.arePermissionsGranted(grantResults)) {
                makeCallAction()
            }
        }
    }

    override fun handleBarcode(barcode: String) { viewModel.onBarcodeReceived(barcode) }

    /**
     * Cancelling the timer stops the self-restarting title refresh from running after destruction.
     * The sound manager is released only if injection happened.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        if (::mediaPlayer.isInitialized) mediaPlayer.release()
        super.onDestroy()
    }

    /**
     * Data is reloaded on every start, so coming back to this screen shows the current task state.
     */
    override fun onStart() {
        super.onStart()
        viewModel.updateData()
    }

    fun playScanResultSound(soundType: SoundManager.SoundType) = mediaPlayer.playSound(soundType)

    /**
     * Taps on the action button are blocked at once. The toolbar spinner is shown only when
     * neither the button's own progress nor the progress dialog is already visible.
     */
    fun showProgress() {
        actionBtnViewHolder.clickableBtn = false
        if (!actionBtnViewHolder.progress && progressDialog?.isShowing() != true) {
            toolbarViewHolder.progress = true
        }
    }

    fun showProgressDialog() {
        progressDialog = ProgressDialog.Builder(this).show()
    }

    fun showSnackbar(state: SnackbarState) = showSnackbar(
        getSnackbarEventText(this, state),
        duration = getSnackbarDuration(state.event),
        interactButtonId = R.id.interactionButton,
        bottomButtonId = R.id.bottomButton
    )

    /**
     * Clears every progress indicator this screen uses, and the dialog reference as well, so
     * showProgress no longer sees it as showing.
     */
    fun hideProgress() {
        progressDialog?.dismiss()
        progressDialog = null
        actionBtnViewHolder.progress = false
        toolbarViewHolder.progress = false
    }

    /**
     * Without a stored number nothing happens. If call permission is missing, it is requested, and
     * onRequestPermissionsResult repeats this call when it is granted.
     */
    override fun makeCallAction() {
        if (!phoneNumber.isNullOrEmpty()) {
            if (callPermission.isGranted(this)) {
                Intent(Intent.ACTION_CALL).apply {
                    data = Uri.parse("tel:$phoneNumber")
                    startActivity(this)
                }
            } else {
                callPermission.request(this, 1001)
            }
        }
    }

    fun showError(e: Exception) {
        showSnackbar(
            text = DialogUtils.getErrorMessage(this, e),
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }

    fun hideTaskNotification(taskId: String) {
        notificationHelper.cancelNotification(taskId, 1)
    }

    override fun showLoadingFailedFragment(
        loadingFailedType: LoadingFailedType,
        errorMsg: String?
    ) {
        super<LoadingFailedFragmentActivityContract>.showLoadingFailedFragment(
            loadingFailedType,
            errorMsg
        )
    }

    /**
     * The support message uses the compact task if one is present, then the full task, and only
     * then a text holding just the task id. It is combined with the account, the shift's address
     * and warehouse (empty when null), and this screen's description.
     */
    override fun createInfoMsg(): String {
        val errMsg = viewModel
            .compactTask
            .value
            ?.let { task -> this.getOrderTaskSupportMsg(task) }
            ?: viewModel
                .orderTask
                .value
                ?.let { task -> this.getOrderTaskSupportMsg(task) }
            ?: resources.getString(
                R.string.task_error_msg_task_id,
                viewModel.taskId
            )
        return resources.getString(
            R.string.full_user_error_msg,
            account.name,
            userShift.get().address ?: "",
            userShift.get().warehouseId ?: "",
            account.mobile,
            getScreenDescription(),
            errMsg
        )
    }

    /**
     * Any text the user typed is appended on a new line after the generated info block.
     */
    override fun sendMsgToSupport(text: String?) {
        var infoMsg = createInfoMsg()
        if (!text.isNullOrEmpty()) infoMsg += "\n$text"
        launchSupportChatActivity(
            infoMsg,
            settingsDataSource.isInAppSupportChatEnabled
        )
    }

    /**
     * Tapping a package in the list sends it to the view model as if its barcode had been scanned;
     * the dialog reference is kept so that the next dialog state can dismiss it.
     */
    fun displayPickingItemChooser(items: ArrayList<OrderPackageItem>) {
        val adapter = PackageItemAdapter().apply {
            replace(items)
            addItemClickListener(object : AbstractAdapter.ItemClickListener<OrderPackageItem> {
                override fun onItemClicked(item: OrderPackageItem) {
                    viewModel.onPackageBarcodeReceived(item)
                }
            })
        }

        actionDialog = ActionDialog.Builder<OrderPackageItem>(this)
            .setTextHeader(R.string.picking_barcode_choosing_package_dialog_title)
            .setAdapter(adapter, true)
            .setCloseBtn()
            .show()
    }

    /**
     * The only button closes both the dialog and the activity, so a suspended task cannot be kept
     * open here.
     */
    fun displayTaskSuspendedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_suspended_dialog_title)
            .setTextSubHeader(R.string.order_suspended_dialog_subheader)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        eventDialog?.dismiss()
                        finish()
                    }, R.string.order_suspended_dialog_btn)
                )
            )
            .show()
    }

    fun displayPickingCancelledDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_cancellation_dialog_done)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        eventDialog?.dismiss()
                        finish()
                    }, R.string.picking_task_cancelled_interact)
                )
            )
            .show()
    }

    /**
     * This dialog has no buttons. A post on the root view dismisses it and closes the activity
     * after 1200 ms.
     */
    fun displayPickingFinishedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_dialog_picking_finished_header)
            .setEventType(EventDialog.EventType.SUCCESS)
            .show()
        binding.root.postDelayed(
            {
                eventDialog?.dismiss()
                finish()
            },
            1200
        )
    }

    /**
     * The dialog's only button dismisses it and closes the activity, so the user leaves this
     * screen.
     */
    fun displayAlreadyStartedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_task_dialog_already_started_header)
            .setTextSubHeader(R.string.order_task_dialog_already_started_text)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        eventDialog?.dismiss()
                        finish()
                    }, R.string.order_task_dialog_already_started_button)
                )
            )
            .show()
    }
}
