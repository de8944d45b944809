/*
 * Runs the unpack step of an order task. The activity is launched with either a task id or a
 * compact task object, asks the view model for that task, and then renders what the view model's
 * LiveData streams publish. One stream picks the main content fragment, either regular or pickup
 * unpack. A separate fullscreen stream stacks overlays such as cell binding, task info, order info
 * and error screens, or closes the screen. Other streams drive dialogs, snackbars, scan sounds,
 * progress indicators and the bottom buttons, and user actions on those go back to the view model
 * as calls. inject(diApp) must have assigned activityComponent before onCreate reads it.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.ncorti.slidetoact.SlideToActView
import javax.inject.Inject
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.NotificationHelper
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.utils.CommonUtils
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
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureorder.di.component.OrderProvider
import ru.calvotor.darkstore.featureorder.di.component.PackageUnpackTaskActivityComponent
import ru.calvotor.darkstore.featureorder.di.module.PackageUnpackTaskActivityModule
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderPackageItem
import ru.calvotor.darkstore.featureorder.domain.model.packageunpack.PackageUnpackButtonState
import ru.calvotor.darkstore.featureorder.domain.model.packageunpack.PackageUnpackFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.packageunpack.PackageUnpackFragmentState.FragmentName
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingDialogState
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.model.unpack.UnpackParcel
import ru.calvotor.darkstore.featureorder.presentation.adapter.PackageItemAdapter
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PackageUnpackBindCellFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PackageUnpackFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickupPackageUnpackFragment
import ru.calvotor.darkstore.featureorder.presentation.utils.BarcodeScanEmulatorUtils
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderTaskSupportMsg
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarDuration
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarEventText
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel
import javax.inject.Provider

/**
 * Besides barcode scanning, the activity takes part in support chat, phone calls and
 * loading-failure retry through the overrides further down.
 */
@Suppress("TooManyFunctions")
class PackageUnpackTaskActivity : BarcodeScannerActivity(),
    SupportChatActivityContract, CallActionActivityContract, LoadingFailedFragmentActivityContract {

    companion object {
        /**
         * Intent keys read in observeIntent. When the event type is present, a notification-click
         * analytics event is sent before the task is requested.
         */
        internal const val EXTRAS_NOTIFICATION_EVENT_TYPE = "extras_notification_event_type"
        internal const val EXTRAS_NOTIFICATION_DATA = "extras_notification_data"

        /**
         * Puts only the id under extras_unpack_task_id. observeIntent checks this key before the
         * compact one, so the id wins if both are present.
         */
        fun start(context: Context, taskId: String) {
            val intent = Intent(context, PackageUnpackTaskActivity::class.java)
            intent.putExtra("extras_unpack_task_id", taskId)
            context.startActivity(intent)
        }

        /**
         * Passes the whole parcelable task. observeIntent uses it only when no plain id extra
         * exists, and hands both its taskId and the object to the view model.
         */
        fun start(context: Context, pickingTaskCompact: OrderTaskCompact) {
            val intent = Intent(context, PackageUnpackTaskActivity::class.java)
            intent.putExtra("extras_unpack_task_compact", pickingTaskCompact)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in inject(diApp). It injects this activity in onCreate and every
     * LoadingFailedFragment through injectLoadingFailedFragment.
     */
    lateinit var activityComponent: PackageUnpackTaskActivityComponent

    /**
     * This text is also placed inside the support message built by createInfoMsg.
     */
    override fun getScreenDescription(): String =
         getString(R.string.screen_description_package_unpack)
    /**
     * Read by makeCallAction. While it is null or empty, no call or permission request happens.
     */
    override var phoneNumber: String? = null

    @Suppress("LateinitUsage")
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved lazily through the injected factory, so the first access must come after
     * activityComponent.inject in onCreate.
     */
    internal val viewModel: PackageUnpackTaskViewModel by viewModels { viewModelFactory }

    /**
     * Used only to relaunch the main screen when the fullscreen state reports ACTIVE_SHIFT_FAILED.
     */
    @Suppress("LateinitUsage")
    @Inject
    lateinit var appMediator: AppMediator

    @Suppress("LateinitUsage")
    @Inject
    lateinit var analytics: Analytics

    @Suppress("LateinitUsage")
    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    /**
     * Checked and, if needed, requested with request code 1001 in makeCallAction.
     */
    @Suppress("LateinitUsage")
    @Inject
    lateinit var callPermission: Permission

    /**
     * Plays scan result sounds and is released in onDestroy, guarded in case injection never ran.
     */
    @Suppress("LateinitUsage")
    @Inject
    lateinit var mediaPlayer: SoundManager

    /**
     * Read once at creation for the barcode emulator toggle.
     */
    @Suppress("LateinitUsage")
    @Inject
    lateinit var preferences: PreferencesStorage

    @Suppress("LateinitUsage")
    @Inject
    lateinit var account: IAccount

    /**
     * A Provider, so createInfoMsg calls get() for each field it needs instead of keeping one
     * instance.
     */
    @Suppress("LateinitUsage")
    @Inject
    lateinit var userShift: Provider<IUserShift>

    /**
     * Used to cancel the notification tied to the current task id.
     */
    @Suppress("LateinitUsage")
    @Inject
    lateinit var notificationHelper: NotificationHelper

    private lateinit var binding: ActivityPickingTaskBinding
    private lateinit var actionBtnViewHolder: HiveActionButtonView
    private lateinit var sliderBtnViewHolder: HiveSliderButtonView
    private lateinit var toolbarViewHolder: HiveToolbarView
    /**
     * Non-null from showProgressDialog until hideProgress. showProgress checks it so a toolbar
     * spinner is not added while the dialog is up.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Both dialog references are kept so that each new dialogState event can dismiss whatever is
     * still open before showing the next one.
     */
    private var actionDialog: ActionDialog? = null
    private var eventDialog: EventDialog? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Holds the last non-null order from currentOrder. setToolbarSlaTitle reads its progress
     * values when the task is running.
     */
    private lateinit var orderDetails: OrderDetails

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")
        // The layout is inflated before injection. Nothing here touches injected fields or the
        // view model until activityComponent.inject has run.
        binding = ActivityPickingTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activityComponent.inject(this)
        actionBtnViewHolder = binding.bottomButton
        sliderBtnViewHolder = binding.bottomSliderButton
        toolbarViewHolder = binding.toolbarHeader
        // The toolbar back button finishes the activity directly, unlike the system back key
        // handled in onBackPressed.
        toolbarViewHolder.setBackBtn(true, { finish() })
        // The close action hides the keyboard, asks the view model to show task info, and calls
        // onFinish on countDownTimer if one exists.
        toolbarViewHolder.setCloseBtn(true, 3,
            {
                CommonUtils.hideKeyboard(this, toolbarViewHolder.binding.root)
                viewModel.onOrderTaskInfoClicked()
                countDownTimer?.onFinish()
            })
        // A blocking progress dialog is shown at start. It goes away once progressVisibility emits
        // false and hideProgress runs.
        showProgressDialog()
        // All observers are registered before observeIntent asks the view model for the task.
        observeUIState()
        observeOrderTask()
        observeCurrentOrder()
        observeFragmentState()
        observeIntent()
        observeBarcodeScannerDebugEmulation()
    }

    private fun observeBarcodeScannerDebugEmulation() {
        // The flag defaults to false when the preference has never been stored.
        val isBarcodeEmulatorEnabled = preferences.getBoolean("pref_emulate_barcode_scanner_settings", false)
        BarcodeScanEmulatorUtils.setupBarcodeScannerEmulation(binding.inputBarcode,
            binding.btnClear,
            binding.btnBarcode,
            isBarcodeEmulatorEnabled) {
            // Emulated input takes the same path as a hardware scan, then focus is dropped and the
            // keyboard hidden so the next entry starts cleanly.
            handleBarcode(it)
            binding.inputBarcode.clearFocus()
            CommonUtils.hideKeyboard(this, binding.root)
        }
    }

    private fun observeCurrentOrder() {
        viewModel.currentOrder.observe(this, { orderDetails ->
            Log.dr("CurrentOrder observed")
            // Null emissions are ignored, so orderDetails keeps the last known order.
            orderDetails?.let { this.orderDetails = it }
        })
    }

    /**
     * Example of the title rule: task status RUNNING with fragment UNPACK_PICKUP_PACKAGES shows
     * the progress title. Any other status or fragment sets the title to null.
     */
    private fun observeFragmentState() {
        viewModel.fragmentState.observe(this, { state ->
            val isTaskInProgress =
                viewModel.orderTask.value?.status == OrderTaskStatus.RUNNING &&
                        state.fragment in listOf(
                    FragmentName.UNPACK_PACKAGES, FragmentName.UNPACK_PICKUP_PACKAGES)
            setToolbarSlaTitle(isTaskInProgress)
            when (state.fragment) {
                FragmentName.UNPACK_PACKAGES -> {
                    // If the fragment isn't visible, it replaces the content with a back-stack
                    // entry named after its class. If it is visible and no fullscreen overlay is
                    // open, popBackStack with flag 0 removes every entry above that named one but
                    // keeps it.
                    if (!hasVisibleFragment(PackageUnpackFragment::class.java.simpleName)) {
                        replaceFragment(PackageUnpackFragment.create(),
                            PackageUnpackFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.NONE)
                    } else if (!hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            PackageUnpackFragment::class.java.simpleName, 0)
                    }
                }
                FragmentName.UNPACK_PICKUP_PACKAGES -> {
                    // Same replace-or-pop handling as above, for the pickup variant.
                    if (!hasVisibleFragment(PickupPackageUnpackFragment::class.java.simpleName)) {
                        replaceFragment(PickupPackageUnpackFragment.create(),
                            PickupPackageUnpackFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.NONE)
                    } else if (!hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            PickupPackageUnpackFragment::class.java.simpleName, 0)
                    }
                }
                else -> {
                    // Any other main-state value, including NETWORK_LOADING_FAILED, opens the
                    // loading-failed screen. Here the network case does get a screen, unlike in
                    // the fullscreen stream.
                    showLoadingFailedApiError(state)
                }
            }
        })
        viewModel.fullscreenState.observe(this, { state ->
            when (state.fragment) {
                FragmentName.UNPACK_CHOOSE_PACKAGES_CELL -> {
                    if (!hasVisibleFragment(PackageUnpackBindCellFragment::class.java.simpleName)) {
                        // getString with a default returns "" for a missing key, so orderId is
                        // null only when arguments is null. If orderId or parcel is null, nothing
                        // is shown.
                        val orderId = state.arguments?.getString("bundle_arg_order_id", "")
                        val parcel = state.arguments?.getParcelable<UnpackParcel>("bundle_arg_parcel")
                        // A missing arguments bundle or a missing key both give false.
                        val isSkipBarcode = state.arguments?.getBoolean("bundle_arg_is_skip_barcode", false) ?: false
                        if (orderId != null && parcel != null) {
                            addFullScreenFragment(
                                PackageUnpackBindCellFragment.create(orderId, isSkipBarcode, parcel),
                                PackageUnpackBindCellFragment::class.java.simpleName,
                                true,
                                HiveFragmentActivity.AnimationVariant.NONE
                            )
                        }
                    }
                }
                FragmentName.TASK_INFO -> {
                    // Each overlay is added only when no fragment with the same tag is visible, so
                    // repeated emissions don't stack duplicates.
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
                        // A missing id becomes an empty string, and the fragment is still opened.
                        val orderId = state.arguments?.getString("params_order_id") ?: ""
                        addFullScreenFragment(
                            OrderInfoFragment.create(orderId),
                            OrderInfoFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                }
                FragmentName.TASK_FINISHED -> {
                    Log.ir("state: $state, finish activity")
                    // TASK_FINISHED closes the screen without a dialog, unlike
                    // DIALOG_PICKING_FINISHED, which shows one first.
                    this.finish()
                }
                FragmentName.ACTIVE_SHIFT_FAILED -> {
                    Log.ir("Relaunch main: No active shift found")
                    // Losing the active shift sends the user back to the main flow instead of
                    // staying on this task.
                    appMediator.relaunchMain(this)
                }
                FragmentName.NETWORK_LOADING_FAILED -> {
                    // In the fullscreen stream the network failure is only logged and no screen is
                    // added.
                    Log.ir("No network connection")
                }
                FragmentName.API_LOADING_FAILED -> {
                    showLoadingFailedApiError(state)
                }
                else -> {
                    showLoadingFailedApiError(state)
                }
            }
        })
    }

    // Tracks a notification open and requests the task passed in the intent extras
    private fun observeIntent() {
        if (intent.hasExtra(EXTRAS_NOTIFICATION_EVENT_TYPE)) {
            intent.getStringExtra(EXTRAS_NOTIFICATION_EVENT_TYPE)?.let {
                // The event type string is tracked as the "type" parameter.
                analytics.track(
                    "hv_notification_click",
                    mapOf("type" to it)
                )
                // Data that isn't a Map is ignored. push_open_success is tracked only when the map
                // has a providerName, and it carries the whole map as JSON under "data".
                val rawData = intent.getSerializableExtra(EXTRAS_NOTIFICATION_DATA)
                (rawData as? Map<String, Any?>)?.let { data ->
                    val providerName = data["providerName"] as String?
                    providerName?.let {
                        analytics.trackWithJsonObject(
                            "push_open_success",
                            JsonObject().apply { add("data", data.toJsonObject()) }
                        )
                    }
                }
            }
        }
        if (intent.hasExtra("extras_unpack_task_id")) {
            intent.getStringExtra("extras_unpack_task_id")?.let {
                // Only the id is passed. The view model must load the full task itself.
                viewModel.requestTask(it)
            }
        } else if (intent.hasExtra("extras_unpack_task_compact")) {
            intent.getParcelableExtra<OrderTaskCompact>("extras_unpack_task_compact")?.let {
                // The compact object travels with its id, so the view model also has it.
                // createInfoMsg later prefers compactTask when building the support text.
                viewModel.requestTask(it.taskId, it)
            }
        }
    }

    private fun observeOrderTask() {
        viewModel.orderTask.observe(this, { task ->
            Log.dr("OrderTask observed")
            // Every task emission cancels the notification keyed by that task's id, so an open
            // task leaves no pending notification for it.
            task?.let { hideTaskNotification(it.taskId) }
        })
    }

    private fun observeUIState() {
        // Events are consumed once through getContentIfNotHandled, so a rotation or re-subscribe
        // doesn't start the call again.
        viewModel.customerCallState.observe(this, { event ->
            event.getContentIfNotHandled()?.let { phoneNumber ->
                Log.dr("customerCallState observed makeCallAction($phoneNumber)")
                makeCallAction(phoneNumber)
            }
        })
        viewModel.dialogState.observe(this, { event ->
            event.getContentIfNotHandled()?.let { state ->
                actionDialog?.dismiss()
                // Both dialog types are dismissed before any new one is shown, so at most one is
                // on screen. An unknown dialog name only dismisses.
                eventDialog?.dismiss()
                when (state.dialog) {
                    PickingDialogState.DialogName.DIALOG_ALREADY_STARTED -> {
                        displayAlreadyStartedDialog()
                    }
                    PickingDialogState.DialogName.DIALOG_PICKING_CANCELLED -> {
                        displayPickingCancelledDialog()
                    }
                    PickingDialogState.DialogName.DIALOG_PICKING_FINISHED -> {
                        displayUnpackTaskFinishedDialog()
                    }
                    PickingDialogState.DialogName.DIALOG_PICKING_SUSPENDED -> {
                        displayTaskSuspendedDialog()
                    }
                    PickingDialogState.DialogName.DIALOG_CHOOSE_PICKING_ITEM -> {
                        // The item choices come under "arg.ARG_ITEMS". Without that list no
                        // chooser appears, though the previous dialogs were already dismissed.
                        state.arguments?.getParcelableArrayList<OrderPackageItem>("arg.ARG_ITEMS")?.let { options ->
                            displayPickingItemChooser(options)
                        }
                    }
                    else -> {}
                }
            }
        })
        viewModel.snackbarContent.observe(this, { event ->
            Log.dr("Snackbar Event: $event")
            // One state can carry both an exception and an event. Then the error snackbar is shown
            // first and the event snackbar right after it.
            event.getContentIfNotHandled()?.let { state ->
                state.exception?.let { exception -> showError(exception) }
                state.event?.let { showSnackbar(state) }
            }
        })
        // Scanner results arrive as sound types and are played once per event.
        viewModel.scannerState.observe(this, { event ->
            event.getContentIfNotHandled()?.let { state ->
                playScanResultSound(state)
            }
        })
        // true turns on the light indicators in showProgress. false tears down the dialog and
        // every spinner in hideProgress.
        viewModel.progressVisibility.observe(this, { show ->
            if (show) showProgress() else hideProgress()
        })
        viewModel.buttonState.observe(this, { state ->
            when (state.type) {
                // Both start variants show a single "start" button with no back button. Tapping it
                // puts the button in progress before asking the view model to start. It is
                // disabled while nextEnabled is false.
                PackageUnpackButtonState.PackageUnpackButtonType.BTN_PACKAGE_UNPACK_START,
                PackageUnpackButtonState.PackageUnpackButtonType.BTN_PACKAGE_PICKUP_UNPACK_START -> {
                    actionBtnViewHolder.setNextBtn(
                        {
                            actionBtnViewHolder.progress = true
                            viewModel.onStartUnpackClicked()
                        },
                        R.string.unpack_button_state_start,
                        0,
                        null,
                        false)
                    actionBtnViewHolder.prevVisibility = false
                    actionBtnViewHolder.visibility = true
                    actionBtnViewHolder.clickableDisabled = !state.nextEnabled
                }
                PackageUnpackButtonState.PackageUnpackButtonType.BTN_PACKAGE_UNPACK_FINISH,
                PackageUnpackButtonState.PackageUnpackButtonType.BTN_PACKAGE_PICKUP_UNPACK_FINISH -> {
                    // Example: nextEnabled false shows the plain finish button, which stays
                    // disabled, and hides the slider. nextEnabled true hides the button and shows
                    // the slider. The action button is set not clickable in both cases.
                    actionBtnViewHolder.visibility = !state.nextEnabled
                    actionBtnViewHolder.clickableDisabled = true
                    sliderBtnViewHolder.isVisible = state.nextEnabled
                    if (!state.nextEnabled) {
                        actionBtnViewHolder.setNextBtn(
                            { viewModel.onFinishUnpackClicked() },
                            R.string.unpack_button_state_finish,
                            0,
                            null,
                            false)
                    } else {
                        // The slider's progress flag is reset each time this state arrives, so a
                        // slide from an earlier attempt doesn't leave it spinning.
                        sliderBtnViewHolder.isInProgress = false
                        sliderBtnViewHolder.setSliderBtn(
                            R.string.unpack_button_state_finish,
                            object : SlideToActView.OnSlideCompleteListener {
                                override fun onSlideComplete(view: SlideToActView) {
                                    // Completing the slide marks the slider busy and then asks the
                                    // view model to finish, the same call the plain button makes.
                                    sliderBtnViewHolder.isInProgress = true
                                    viewModel.onFinishUnpackClicked()
                                }
                            })
                    }
                }
                PackageUnpackButtonState.PackageUnpackButtonType.BTN_PACKAGE_UNPACK_DONE -> {
                    // DONE hides only the action button. The slider keeps whatever visibility it
                    // had.
                    actionBtnViewHolder.visibility = false
                }
                else -> {}
            }
        })
    }

    private fun setToolbarSlaTitle(isTaskInProgress: Boolean) {
        toolbarViewHolder.toolbarTitle.text =
            if (isTaskInProgress) {
                // The title is formatted from the order's current progressValue and progressRange,
                // for example 3 and 10.
                resources.getString(
                    R.string.unpack_toolbar,
                    orderDetails.progress.progressValue,
                    orderDetails.progress.progressRange)
            } else {
                null
            }
    }

    private fun showLoadingFailedApiError(state: PackageUnpackFragmentState) {
        // Only one error overlay is added at a time. Later failures while it is visible are
        // dropped.
        if (!hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
            // If arguments is null, errorCode is null and toString() puts the text "null" into the
            // message. A missing message key falls back to the unknown-error string.
            val errorCode = state.arguments?.getString("params_api_code", "")
            val errorMsg = state.arguments?.getString("params_error_msg", resources.getString(R.string.unknown_error_mgs))
            val message = resources.getString(R.string.request_error_msg, errorCode.toString(), errorMsg)
            // API failures map to TASK_LOADING_FAILED and network failures to
            // NETWORK_LOADING_FAILED. Every other fragment name becomes
            // TASK_COMMON_LOADING_FAILED.
            val loadingFailedType = when (state.fragment) {
                FragmentName.API_LOADING_FAILED -> LoadingFailedFragmentView.LoadingFailedType.TASK_LOADING_FAILED
                FragmentName.NETWORK_LOADING_FAILED -> LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
                else -> LoadingFailedFragmentView.LoadingFailedType.TASK_COMMON_LOADING_FAILED
            }
            addFullScreenFragment(
                LoadingFailedFragment.create(loadingFailedType, message),
                LoadingFailedFragment::class.java.simpleName,
                true,
                HiveFragmentActivity.AnimationVariant.NONE
            )
        }
    }

    /**
     * Scans go only to the visible fragment, and only if it implements BarcodeHandlerContract.
     * Otherwise the barcode is dropped.
     */
    override fun handleBarcode(barcode: String) {
        (getVisibleFragment() as? BarcodeHandlerContract)?.handleBarcode(barcode)
    }

    /**
     * Retry removes the error overlay, shows the blocking progress dialog again and reloads data.
     */
    override fun hideLoadingFailed() {
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
        showProgressDialog()
        viewModel.updateData()
    }

    /**
     * The task text falls back in order: compact task, full task, then a generic message with the
     * raw taskId. User, shift address, warehouse, phone and screen description are then combined
     * around it, with missing shift fields as "".
     */
    override fun createInfoMsg(): String {
        val compactTask = viewModel.compactTask.value
        val taskMsg = (compactTask?.let { this.getOrderTaskSupportMsg(it) }
            ?: viewModel.orderTask.value?.let { this.getOrderTaskSupportMsg(it) }
            ?: resources.getString(R.string.task_error_msg_task_id, viewModel.taskId))
        return resources.getString(R.string.full_user_error_msg,
            account.name,
            userShift.get().address ?: "",
            userShift.get().warehouseId ?: "",
            account.mobile,
            getScreenDescription(),
            taskMsg)
    }

    override fun sendMsgToSupport(message: String?) {
        val infoMsg = createInfoMsg()
        // A null or empty user message sends only the info block. Otherwise the user text follows
        // it on a new line.
        val messageFull = if (message.isNullOrEmpty()) infoMsg else infoMsg + "\n" + message

        // Whether the in-app chat is used comes from the settings flag.
        launchSupportChatActivity(messageFull, settingsDataSource.isInAppSupportChatEnabled)
    }

    fun displayUnpackTaskFinishedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_dialog_unpack_finished_header)
            .setEventType(EventDialog.EventType.SUCCESS)
            .show()
        // The success dialog closes itself and then the activity after 1200 ms, through a callback
        // posted on the root view.
        binding.root.postDelayed({
            eventDialog?.dismiss()
            this.finish()
        }, 1200L)
    }

    fun displayAlreadyStartedDialog() {
        // This dialog and the two below it leave the activity only through their single button,
        // which dismisses the dialog and finishes.
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_task_dialog_already_started_header)
            .setTextSubHeader(R.string.order_task_dialog_already_started_text)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(HiveInteractButtonView.InteractBtn(
                    {
                        eventDialog?.dismiss()
                        this.finish()
                    },
                    R.string.order_task_dialog_already_started_button))
            )
            .show()
    }

    fun displayPickingCancelledDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_cancellation_dialog_done)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(HiveInteractButtonView.InteractBtn(
                    {
                        eventDialog?.dismiss()
                        this.finish()
                    },
                    R.string.picking_task_cancelled_interact))
            )
            .show()
    }

    fun displayTaskSuspendedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_suspended_dialog_title)
            .setTextSubHeader(R.string.order_suspended_dialog_subheader)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(HiveInteractButtonView.InteractBtn(
                    {
                        eventDialog?.dismiss()
                        this.finish()
                    },
                    R.string.order_suspended_dialog_btn))
            )
            .show()
    }

    fun displayPickingItemChooser(items: ArrayList<OrderPackageItem>) {
        // The adapter is filled with the given items. A click hands the chosen item to the view
        // model with false as its second argument.
        val options = PackageItemAdapter().apply {
            replace(items)
            addItemClickListener(object : AbstractAdapter.ItemClickListener<OrderPackageItem> {
                override fun onItemClicked(item: OrderPackageItem) {
                    viewModel.onPackageBarcodeReceived(item, false)
                }
            })
        }
        // The chooser is not dismissed here. It closes through its close button or when the next
        // dialogState event dismisses actionDialog.
        actionDialog = ActionDialog.Builder<OrderPackageItem>(this)
            .setTextHeader(R.string.picking_barcode_choosing_package_dialog_title)
            .setAdapter(options, true)
            .setCloseBtn()
            .show()
    }

    fun showError(e: Exception) {
        // The error text comes from DialogUtils for the given exception and is shown in the same
        // way as event snackbars.
        showSnackbar(
            DialogUtils.getErrorMessage(this, e),
            null,
            null,
            0,
            R.id.interactionButton,
            R.id.bottomButton)
    }

    fun showSnackbar(state: SnackbarState) {
        showSnackbar(
            getSnackbarEventText(this, state),
            null,
            null,
            getSnackbarDuration(state.event),
            R.id.interactionButton,
            R.id.bottomButton)
    }

    fun showProgress() {
        // Clicks on the action button are turned off. The toolbar spinner appears only if neither
        // the button's own progress nor the progress dialog is already showing.
        actionBtnViewHolder.clickableBtn = false
        if (!actionBtnViewHolder.progress && !(progressDialog?.isShowing() ?: false)) {
            toolbarViewHolder.progress = true
        }
    }

    fun showProgressDialog() {
        // The builder's result is kept so hideProgress can dismiss it and showProgress can tell it
        // is showing.
        progressDialog = ProgressDialog.Builder(this).show()
    }

    fun hideProgress() {
        // The dialog reference is cleared after dismissal, so showProgress stops treating it as
        // visible.
        progressDialog?.dismiss()
        progressDialog = null
        actionBtnViewHolder.progress = false
        toolbarViewHolder.progress = false
    }

    fun playScanResultSound(state: SoundManager.SoundType) {
        // Each emitted sound type is passed straight to the sound manager.
        mediaPlayer.playSound(state)
    }

    fun hideTaskNotification(taskId: String) {
        // The task id and the number 5 together identify the notification to cancel.
        notificationHelper.cancelNotification(taskId, 5)
    }

    override fun makeCallAction() {
        if (!phoneNumber.isNullOrEmpty()) {
            // With permission the call starts at once. Without it, permission is requested with
            // code 1001, and onRequestPermissionsResult retries the call.
            if (callPermission.isGranted(this)) {
                startActivity(Intent(Intent.ACTION_CALL).apply { data = Uri.parse("tel:$phoneNumber") })
            } else {
                callPermission.request(this, 1001)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Code 1001 matches the request made in makeCallAction. After a grant the call is
            // retried, and a denial does nothing.
            1001 -> {
                if (Permission.arePermissionsGranted(grantResults)) {
                    makeCallAction()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Data is refreshed on every start, including the first one, in addition to the
        // requestTask call from observeIntent.
        viewModel.updateData()
    }

    override fun onBackPressed() {
        // The system back key pops only fullscreen overlays. Otherwise it finishes the activity,
        // so main content entries are never popped one by one.
        if (hasFullscreenFragment()) (super.onBackPressed()) else this.finish()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        // isInitialized guards against release when injection never ran before destruction.
        if (::mediaPlayer.isInitialized) mediaPlayer.release()
        super.onDestroy()
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        // The error fragment gets its dependencies from this activity's component.
        activityComponent.inject(fragment)
    }

    override fun inject(diApp: DiApp) {
        // The feature provider is cast to OrderProvider, and plus builds this activity's component
        // from a module bound to this instance.
        activityComponent = (diApp.featureProvider as OrderProvider).plus(
            PackageUnpackTaskActivityModule(this))
    }

    /**
     * Main fragments replace each other in the content frame. Fullscreen overlays go into the
     * separate frame below.
     */
    override fun getContentContainer(): View = binding.contentFrame

    override fun getFullscreenContainer(): View = binding.fullscreenFrame
}
