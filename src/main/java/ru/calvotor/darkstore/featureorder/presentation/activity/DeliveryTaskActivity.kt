/*
 * Runs one delivery task screen. It reads a task id or a compact task from the launch intent and
 * hands it to DeliveryTaskViewModel, and from then on it mostly reacts to that view model's
 * LiveData streams. Those streams decide which step fragment fills the content frame, which
 * full-screen fragment covers it, how the toolbar title and its 30-second refresh timer look, what
 * the bottom button or finish slider does, which dialog shows and whether the location service
 * runs. Taps in the bottom controls, the toolbar and the dialogs go back to view model callbacks,
 * which emit new states. Dagger injection in onCreate has to finish before any observer is
 * attached, because the observers read injected fields and the view model is built by the injected
 * factory.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.LocalNotificationHelper
import ru.calvotor.darkstore.common.interfaces.NotificationHelper
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.interfaces.location.GeoLocationHelper
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.Permission
import ru.calvotor.darkstore.common.utils.extensions.toJsonObject
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity.AnimationVariant
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.presentation.interfaces.CallActionActivityContract
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.DialogUtils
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
import ru.calvotor.darkstore.featureorder.di.component.DeliveryTaskActivityComponent
import ru.calvotor.darkstore.featureorder.di.component.OrderProvider
import ru.calvotor.darkstore.featureorder.di.module.DeliveryTaskActivityModule
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryButtonState.DeliveryButtonType
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryCurrentNotificationState
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryDialogState.DialogName
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryToolbarState
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryToolbarState.DeliveryToolbarType
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryAddressingFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryConfirmationFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryFinishFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryPickupCourierPackFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryPostProcessingFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryStartFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryTypeFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderEditFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.service.FetchingLocationService
import ru.calvotor.darkstore.featureorder.presentation.utils.getDeliveryOrderDestinationInfoString
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderDeliveryTimeInterval
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderDestinationDetailsString
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderDestinationString
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderDispatchTimeSpannableString
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderSlaSpannableString
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderTaskSupportMsg
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarDuration
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarEventText
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.DeliveryTaskViewModel
import javax.inject.Provider
import kotlin.collections.mutableMapOf
import kotlin.collections.mapOf
import kotlin.collections.listOf
import ru.calvotor.darkstore.featureorder.presentation.utils.setSliderBtn
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.LocationCallbackListener

/**
 * Besides hosting the delivery flow, the activity serves three contracts. It builds the support
 * chat message with task and user details, it places a phone call to phoneNumber after checking
 * the call permission, and it injects LoadingFailedFragment and handles its retry through
 * hideLoadingFailed.
 */
class DeliveryTaskActivity : HiveFragmentActivity(),
    SupportChatActivityContract,
    CallActionActivityContract,
    LoadingFailedFragmentActivityContract {

    /**
     * Inflated in onCreate before anything reads it. getContentContainer, getFullscreenContainer
     * and every observer go through this binding, so touching any of them before setContentView
     * throws the lateinit access error.
     */
    private lateinit var binding: ActivityDeliveryTaskBinding

    /**
     * Cached from the binding in onCreate so the observers can reach the toolbar without going
     * through the binding each time. The toolbar title text and its progress flag are rewritten by
     * the toolbar-state and progress observers.
     */
    private lateinit var toolbarViewHolder: HiveToolbarView
    /**
     * The bottom action button with a next and a prev part. Each button-state branch rebinds both
     * listeners, and its progress flag shows a spinner until hideProgress clears it.
     */
    private lateinit var bottomButton: HiveActionButtonView
    /**
     * The slide-to-confirm control used by the finish and post-processing states. When it is
     * shown, the bottom button is hidden, and the other way round. hideProgress resets it so a
     * slide that led to an error can be made again.
     */
    private lateinit var finishDeliverySlide: HiveSliderButtonView
    /**
     * Cached from the binding alongside the other controls; no observer in this class reads it
     * afterwards.
     */
    private lateinit var bottomSubButton: HiveActionButtonView

    /**
     * Non-null only while the dialog created by showProgressDialog is up. hideProgressDialog
     * dismisses it and sets it back to null, and showProgress reads isShowing on it to avoid
     * stacking a toolbar spinner on top of a full-screen dialog.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Holds the last action dialog so the dialog-state observer can dismiss it before another
     * dialog appears. Only displayCheckFinishDialog assigns it.
     */
    private var actionDialog: ActionDialog? = null
    /**
     * Holds the last event dialog. The dialog-state observer dismisses it first, and the buttons
     * of the dialogs built below call dismiss on this field before acting, so it must point at the
     * dialog that owns the button.
     */
    private var eventDialog: EventDialog? = null

    /**
     * One timer shared by both toolbar title modes. setToolbarDispatchTimeTitle and
     * setToolbarTitle cancel it before storing a new one, the default toolbar state and onDestroy
     * cancel it, and the close button calls onFinish on it directly to redraw the title at once.
     */
    private var toolbarCountDownUpdateTimer: CountDownTimer? = null
    /**
     * TIMER_INTERVAL of 30 seconds is 30_000 ms. It is passed as both the total time and the tick
     * time of each CountDownTimer, so onTick does nothing useful and onFinish fires once, 30
     * seconds after start.
     */
    val timerInterval = TimeUnit.SECONDS.toMillis(TIMER_INTERVAL)

    /**
     * The number makeCallAction dials; while it is null or empty the call action does nothing. It
     * is kept on the activity so the retry after the permission result can dial the same number
     * again.
     */
    override var phoneNumber: String? = null

    /**
     * Used only to relaunch the main screen when the fullscreen state reports ACTIVE_SHIFT_FAILED.
     */
    @Inject
    lateinit var appMediator: AppMediator
    @Inject
    lateinit var account: IAccount
    /**
     * A Provider, so get() is called at each use in createInfoMsg and reads the shift at the
     * moment the support message is built rather than when the activity was created.
     */
    @Inject
    lateinit var userShift: Provider<IUserShift>
    @Inject
    lateinit var analytics: Analytics
    /**
     * Receives the location listener from the view model and the results for request codes 1002
     * and 1003. Location updates are stopped in onDestroy.
     */
    @Inject
    lateinit var geoLocationHelper: GeoLocationHelper
    @Inject
    lateinit var settingsDataSource: SettingsDataSource
    /**
     * Wraps the check for and the request of the call permission. makeCallAction asks it with
     * request code 1001, and onRequestPermissionsResult routes that code back.
     */
    @Inject
    lateinit var callPermission: Permission
    /**
     * Schedules the local "current delivery" notification and cancels it. It is cancelled before
     * each new one is scheduled, when the order is suspended and on the
     * currentDeliveryNotificationCancel event.
     */
    @Inject
    lateinit var localNotificationHelper: LocalNotificationHelper
    /**
     * Cancels notifications by an id string and a number. Used by hideCurrentDeliveryNotification,
     * hideDispatchedDeliveryNotification and hideTaskNotification.
     */
    @Inject
    lateinit var notificationHelper: NotificationHelper
    /**
     * Fetched with get() each time a due date or a delivery interval is formatted, in
     * displayCurrentDeliveryNotification and setToolbarTitle.
     */
    @Inject
    lateinit var dateFormatter: Provider<SimpleDateFormat>
    @Inject
    lateinit var timeFormatter: Provider<SimpleDateFormat>
    /**
     * Builds DeliveryTaskViewModel for the viewModels delegate below. It is lateinit, so the view
     * model must not be touched until activityComponent.inject(this) has run in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access and scoped to the activity, so it lives through configuration
     * changes while the observers are attached again on each onCreate.
     */
    internal val viewModel: DeliveryTaskViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Set in inject() to a subcomponent built from OrderProvider. onCreate and
     * injectLoadingFailedFragment both call inject on it, so inject() must have run first.
     */
    lateinit var activityComponent: DeliveryTaskActivityComponent

    /**
     * Registered as a property initializer so that registration happens before the activity is
     * started, as the Activity Result API requires. Only a RESULT_OK result carrying extras
     * reaches the view model, with the "SCAN_RESULT" and "SCAN_RESULT_FORMAT" values read as
     * strings; a cancelled scan or a result with no data does nothing.
     */
    private val markedProductBarcodeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val intent = result.data
                intent?.extras?.run {
                    val barcodeValue = get("SCAN_RESULT") as String
                    val barcodeFormat = get("SCAN_RESULT_FORMAT") as String
                    viewModel.onCourierPackagePickupBarcodeScanResult(barcodeValue, barcodeFormat)
                }
            }
        }

    /**
     * Launched by openCourierPackagePickupBarcodeScanner when the camera permission is missing. A
     * denial shows the PICKUP_CODE_CAMERA_PERMISSION snackbar. A grant does not open the scanner
     * by itself; the next tap on the scan button passes the permission check and launches it.
     */
    private val askCameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                showSnackbar(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.PICKUP_CODE_CAMERA_PERMISSION
                    )
                )
            }
        }

    companion object {
        /**
         * Seconds between toolbar title refreshes, turned into milliseconds by timerInterval.
         */
        const val TIMER_INTERVAL = 30L

        /**
         * Intent extra keys. observeIntent reads the task id first and the compact task only when
         * no id extra is present, and it reads the reset flag only on first creation.
         */
        const val EXTRAS_DELIVERY_TASK_ID = "extras_delivery_task_id"
        const val EXTRAS_DELIVERY_TASK_COMPACT = "extras_delivery_task_compact"
        const val EXTRAS_DELIVERY_RESET_INITIAL_FRAGMENT =
            "extras_delivery_reset_initial_fragment"

        const val EXTRAS_NOTIFICATION_EVENT_TYPE = "extras_notification_event_type"
        const val EXTRAS_NOTIFICATION_DATA = "extras_notification_data"
        /**
         * Declared next to the notification keys; neither start() overload writes it.
         */
        const val EXTRAS_DELIVERY_PACKAGE_EXIST = "extras_delivery_package_exist"

        /**
         * Launches the screen for a task known only by id, so the view model has to fetch the
         * whole task. packageExist is stored under the reset key and, when true, makes
         * observeIntent reset the current fragment.
         */
        fun start(context: Context, taskId: String, packageExist: Boolean) {
            val intent = Intent(context, DeliveryTaskActivity::class.java)
            intent.putExtra(EXTRAS_DELIVERY_TASK_ID, taskId)
            intent.putExtra(EXTRAS_DELIVERY_RESET_INITIAL_FRAGMENT, packageExist)
            context.startActivity(intent)
        }

        /**
         * Launches the screen with a compact task that travels as a Parcelable extra.
         * observeIntent passes both its taskId and the object itself to requestTask, so the view
         * model has data to show before the full task is loaded.
         */
        fun start(context: Context, deliveryTaskCompact: OrderTaskCompact, packageExist: Boolean) {
            val intent = Intent(context, DeliveryTaskActivity::class.java)
            intent.putExtra(EXTRAS_DELIVERY_TASK_COMPACT, deliveryTaskCompact)
            intent.putExtra(EXTRAS_DELIVERY_RESET_INITIAL_FRAGMENT, packageExist)
            context.startActivity(intent)
        }
    }

    /**
     * Both frames come from the binding, so these overrides work only after onCreate has inflated
     * the layout.
     */
    override fun getContentContainer(): View = binding.contentFrame
    override fun getFullscreenContainer(): View = binding.fullscreenFrame

    /**
     * Casts the feature provider to OrderProvider, which throws if the app's feature provider is
     * of another type. plus builds a subcomponent whose module receives this activity, and the
     * result is kept for this activity and for LoadingFailedFragment.
     */
    override fun inject(diApp: DiApp) {
        activityComponent = (diApp.featureProvider as OrderProvider)
            .plus(DeliveryTaskActivityModule(this))
    }

    /**
     * Lets LoadingFailedFragment be injected from this activity's component, so it gets the same
     * bindings as the activity.
     */
    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    /**
     * Order matters here: the layout is inflated and injected first, then the views are cached,
     * then a blocking progress dialog is shown, and only then are the observers attached and the
     * intent read. The observers use the cached views and the injected helpers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")

        binding = ActivityDeliveryTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Inject order task dagger component first
        activityComponent.inject(this)

        // Assigned before any observer is registered, because the button, toolbar and progress
        // observers write to these fields.
        bottomButton = binding.bottomButton
        finishDeliverySlide = binding.finishDeliverySlide
        toolbarViewHolder = binding.toolbarHeader
        bottomSubButton = binding.subButton

        // The toolbar back arrow finishes the activity at once. The system back in onBackPressed
        // only pops a full-screen fragment when one is present.
        toolbarViewHolder.setBackBtn(isVisible = true, clickListener = { finish() })
        // The close button hides the keyboard, asks the view model to open the task info, and
        // calls onFinish on the current toolbar timer, which redraws the title and starts a fresh
        // 30-second cycle.
        toolbarViewHolder.setCloseBtn(
            isVisible = true,
            closeBtnType = 3,
            clickListener = {
                CommonUtils.hideKeyboard(this, toolbarViewHolder.binding.root)
                viewModel.onOrderTaskInfoClicked()
                toolbarCountDownUpdateTimer?.onFinish()
            }
        )

        // Blocks the screen until data arrives; the isProgressDialogVisible observer or
        // hideProgress dismisses it.
        showProgressDialog()
        observeLocationWorkerState()
        observeUIState()
        observeOrderTask()
        observeFragmentState()
        // Read last so that requestTask and resetCurrentFragment run after every observer is in
        // place. The observers receive values once the activity is started, and onStart also calls
        // updateData.
        observeIntent(savedInstanceState)
    }

    /**
     * Describes the task for support. A compact task is preferred, then the full task; with
     * neither, only the task id goes into task_error_msg_task_id. The result is placed with user
     * name, shift address, warehouse id, phone, screen description and that task text into
     * full_user_error_msg, with a missing address or warehouse id replaced by an empty string.
     */
    override fun createInfoMsg(): String {
        val orderInfo = viewModel.compactTask.value?.let {
            getOrderTaskSupportMsg(it)
        } ?: viewModel.orderTask.value.let { task ->
            if (task != null) {
                getOrderTaskSupportMsg(task)
            } else {
                resources.getString(R.string.task_error_msg_task_id, viewModel.taskId)
            }
        }

        return resources.getString(
            R.string.full_user_error_msg,
            account.name,
            userShift.get().address.orEmpty(),
            userShift.get().warehouseId.orEmpty(),
            account.mobile,
            getScreenDescription(),
            orderInfo
        )
    }

    /**
     * Used as one of the fields of the support message built by createInfoMsg.
     */
    override fun getScreenDescription(): String =
         getString(R.string.screen_description_delivery)

    /**
     * The lint suppression covers the ACTION_CALL start, which is reached only after
     * callPermission.isGranted has returned true. Without the permission the request is sent with
     * code 1001, and onRequestPermissionsResult calls this method again when it is granted,
     * dialing the same phoneNumber.
     */
    @SuppressLint("MissingPermission")
    override fun makeCallAction() {
        if (!phoneNumber.isNullOrEmpty()) {
            if (callPermission.isGranted(this)) {
                val intent = Intent(Intent.ACTION_CALL).apply {
                    data = Uri.parse("tel:$phoneNumber")
                }
                startActivity(intent)
            } else {
                callPermission.request(this, 1001)
            }
        }
    }

    /**
     * Routes results by request code. 1002 goes to the location helper, and 1001 repeats
     * makeCallAction when Permission.arePermissionsGranted accepts the grant results. Any other
     * code is ignored here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1002 -> {
                geoLocationHelper.onRequestPermissionsResult(this)
            }
            1001 -> {
                if (Permission.arePermissionsGranted(grantResults)) {
                    makeCallAction()
                }
            }
        }
    }

    /**
     * Appends the reason on its own line, for example the info message followed by "\nDoor
     * locked"; a null or empty reason adds nothing. The settings flag decides how
     * launchSupportChatActivity opens the chat.
     */
    override fun sendMsgToSupport(reasonMsg: String?) {
        val msg = createInfoMsg() + if (reasonMsg.isNullOrEmpty()) "" else "\n$reasonMsg"
        launchSupportChatActivity(msg, settingsDataSource.isInAppSupportChatEnabled)
    }

    /**
     * Request code 1003 is passed to the location helper together with the result intent; other
     * codes only reach the base implementation.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1003) {
            geoLocationHelper.onRequestSettingsResult(this, data)
        }
    }

    /**
     * Stops location updates and cancels the toolbar timer before the activity is torn down. Each
     * timer's onFinish starts a new timer, so without the cancel the 30-second cycle would keep
     * calling back into a destroyed activity.
     */
    override fun onDestroy() {
        geoLocationHelper.stopLocationUpdate()
        toolbarCountDownUpdateTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Refreshes the task every time the screen becomes visible again, for example after returning
     * from the barcode scanner or the phone app.
     */
    override fun onStart() {
        super.onStart()
        viewModel.updateData()
    }

    /**
     * Back never walks through the step fragments in the content frame. With a full-screen
     * fragment present, the default handling pops it; otherwise the activity closes. Earlier steps
     * are reached through the prev part of the bottom button.
     */
    override fun onBackPressed() {
        if (hasFullscreenFragment()) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    /**
     * The two booleans start and stop FetchingLocationService with explicit actions. The start
     * intent carries the task id under "FETCHING_LOCATION_DATA"; a false value on either stream
     * does nothing.
     */
    private fun observeLocationWorkerState() {
        viewModel.isLocationWorkerStarted.observe(this) {
            if (it) {
                val intent = Intent(applicationContext, FetchingLocationService::class.java)
                intent.action = "ACTION_START"
                intent.putExtra("FETCHING_LOCATION_DATA", viewModel.taskId)
                startService(intent)
            }
        }

        viewModel.isLocationWorkerStoped.observe(this) {
            if (it) {
                val intent = Intent(applicationContext, FetchingLocationService::class.java)
                intent.action = "ACTION_STOP"
                startService(intent)
            }
        }
    }

    private fun observeUIState() {
        // A one-shot event, so an observer attached again after recreation does not register the
        // listener a second time. The listener is wrapped in LocationCallbackListener before the
        // helper starts updates with its own permission check.
        viewModel.locationListenerEvent.observe(this) {
            it.getContentIfNotHandled()?.let { locationListener ->
                geoLocationHelper.setLocationListener(LocationCallbackListener(locationListener))
                geoLocationHelper.startLocationUpdatesWithPermissionCheck(this)
            }
        }
        // A one-shot event carrying the number to dial; it goes to the makeCallAction overload
        // that takes that number.
        viewModel.customerCallState.observe(this) {
            it.getContentIfNotHandled()?.let { number ->
                Log.dr("customerCallState observed makeCallAction($number)")
                makeCallAction(number)
            }
        }

        // The exception and the event of one state are handled independently. A state that carries
        // both first shows the error text and then the event snackbar; a state with neither shows
        // nothing.
        viewModel.snackbarContent.observe(this) {
            Log.dr("Snackbar Event: $it")
            it.getContentIfNotHandled()?.let { snackbarState ->
                snackbarState.exception?.let { e -> showError(e) }
                snackbarState.event?.let {
                    showSnackbar(snackbarState)
                }
            }
        }

        // true adds only the small toolbar spinner, and only when no other indicator is up. false
        // clears every indicator, including the progress dialog, and resets the finish slider.
        viewModel.progressVisibility.observe(this) { visible ->
            if (visible) showProgress() else hideProgress()
        }

        // Toggles the full-screen progress dialog on its own, without touching the toolbar or
        // bottom-button indicators.
        viewModel.isProgressDialogVisible.observe(this) {
            if (it) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        }

        // Picks the title mode. DEFAULT hides the title and stops the refresh timer. PENDING shows
        // a dispatch-time title that refreshes itself. IN_PROGRESS and POST_PROCESSING show the
        // delivery interval or SLA title, and POST_PROCESSING also hides the close button. Other
        // types leave the toolbar as it is.
        viewModel.toolbarState.observe(this) { toolbarState ->
            Log.dr("ToolbarState observed")
            when (toolbarState.type) {
                DeliveryToolbarType.TLBR_DELIVERY_DEFAULT -> {
                    toolbarViewHolder.btnCloseVisibility = true
                    toolbarViewHolder.titleTextVisibility = false
                    toolbarCountDownUpdateTimer?.cancel()
                }
                DeliveryToolbarType.TLBR_DELIVERY_PENDING -> {
                    toolbarViewHolder.btnCloseVisibility = true
                    toolbarViewHolder.titleTextVisibility = true
                    setToolbarDispatchTimeTitle(toolbarState.dateValue)
                }
                DeliveryToolbarType.TLBR_DELIVERY_IN_PROGRESS -> {
                    toolbarViewHolder.btnCloseVisibility = true
                    toolbarViewHolder.titleTextVisibility = true
                    setToolbarTitle(toolbarState)
                }
                DeliveryToolbarType.TLBR_DELIVERY_POST_PROCESSING -> {
                    toolbarViewHolder.btnCloseVisibility = false
                    toolbarViewHolder.titleTextVisibility = true
                    setToolbarTitle(toolbarState)
                }
                else -> {}
            }
        }

        // Each emission rebinds the listeners, and they capture this buttonState, so a nextEnabled
        // check inside a listener uses the value from the emission that bound it. Most branches
        // also set clickableDisabled to the opposite of nextEnabled and hide the slider, so only
        // one bottom control is shown at a time.
        viewModel.buttonState.observe(this) { buttonState ->
            when (buttonState.type) {
                // The spinner is switched on before the view model call so it appears at once; it
                // stays until hideProgress runs.
                DeliveryButtonType.BTN_DELIVERY_START -> {
                    bottomButton.setNextBtn(
                        listener = {
                            bottomButton.progress = true
                            viewModel.onStartDeliveryClicked()
                        },
                        textRes = R.string.delivery_button_state_start,
                        iconVisibility = false
                    )
                    bottomButton.setPrevBtn(
                        listener = {
                            viewModel.onPrevFragmentClicked()
                        },
                        visibility = buttonState.prevEnabled
                    )
                    bottomButton.visibility = true
                    finishDeliverySlide.visibility = View.GONE
                }
                // The listener checks nextEnabled again besides the disabled look, so a tap while
                // disabled does nothing.
                DeliveryButtonType.BTN_DELIVERY_TYPE -> {
                    bottomButton.setNextBtn(
                        listener = {
                            if (buttonState.nextEnabled) {
                                viewModel.onDeliveryTypeClicked()
                            }
                        },
                        textRes = R.string.delivery_button_state_type,
                        iconVisibility = true
                    )
                    bottomButton.setPrevBtn(
                        listener = {
                            viewModel.onPrevFragmentClicked()
                        },
                        visibility = buttonState.prevEnabled
                    )
                    bottomButton.visibility = true
                    bottomButton.clickableDisabled = !buttonState.nextEnabled
                    finishDeliverySlide.visibility = View.GONE
                }
                // When next is allowed, the spinner is shown only if the delivery has not been
                // dispatched yet, then addressing proceeds. When it is not allowed, a snackbar
                // anchored to bottomButton is shown, with 0 passed as the interact button id.
                DeliveryButtonType.BTN_DELIVERY_ADDRESS -> {
                    bottomButton.setNextBtn(
                        listener = {
                            if (buttonState.nextEnabled) {
                                if (!viewModel.isDeliveryDispatched()) {
                                    bottomButton.progress = true
                                }
                                viewModel.onOrderAddressingClicked()
                            } else {
                                showSnackbar(
                                    text = resources.getString(R.string.snackbar_delivery_type),
                                    interactButtonId = 0,
                                    bottomButtonId = R.id.bottomButton
                                )
                            }
                        },
                        textRes = R.string.delivery_button_state_address,
                        iconVisibility = true
                    )
                    bottomButton.setPrevBtn(
                        listener = {
                            viewModel.onPrevFragmentClicked()
                        },
                        visibility = buttonState.prevEnabled
                    )
                    bottomButton.visibility = true
                    bottomButton.clickableDisabled = !buttonState.nextEnabled
                    finishDeliverySlide.visibility = View.GONE
                }
                // Same behaviour as the address state; only the button label differs.
                DeliveryButtonType.BTN_DELIVERY_PICKUP_ADDRESS -> {
                    bottomButton.setNextBtn(
                        listener = {
                            if (buttonState.nextEnabled) {
                                if (!viewModel.isDeliveryDispatched()) {
                                    bottomButton.progress = true
                                }
                                viewModel.onOrderAddressingClicked()
                            } else {
                                showSnackbar(
                                    text = resources.getString(R.string.snackbar_delivery_type),
                                    interactButtonId = 0,
                                    bottomButtonId = R.id.bottomButton
                                )
                            }
                        },
                        textRes = R.string.delivery_pickup_button_state_address,
                        iconVisibility = true
                    )
                    bottomButton.setPrevBtn(
                        listener = {
                            viewModel.onPrevFragmentClicked()
                        },
                        visibility = buttonState.prevEnabled
                    )
                    bottomButton.visibility = true
                    bottomButton.clickableDisabled = !buttonState.nextEnabled
                    finishDeliverySlide.visibility = View.GONE
                }
                // Next goes straight to onOrderCodeClicked; nextEnabled only changes the clickable
                // look here.
                DeliveryButtonType.BTN_DELIVERY_CUSTOMER_CONFIRMATION -> {
                    bottomButton.setNextBtn(
                        listener = {
                            viewModel.onOrderCodeClicked()
                        },
                        textRes = R.string.delivery_button_state_customer_confirmation,
                        iconVisibility = true
                    )
                    bottomButton.setPrevBtn(
                        listener = {
                            viewModel.onPrevFragmentClicked()
                        },
                        visibility = buttonState.prevEnabled
                    )
                    bottomButton.visibility = true
                    bottomButton.clickableDisabled = !buttonState.nextEnabled
                    finishDeliverySlide.visibility = View.GONE
                }
                // This state and BTN_DELIVERY_PACKAGES_LIST both call onOrderCustomerClicked and
                // differ only in the label.
                DeliveryButtonType.BTN_DELIVERY_CUSTOMER -> {
                    bottomButton.setNextBtn(
                        listener = {
                            viewModel.onOrderCustomerClicked()
                        },
                        textRes = R.string.delivery_button_state_customer,
                        iconVisibility = true
                    )
                    bottomButton.setPrevBtn(
                        listener = {
                            viewModel.onPrevFragmentClicked()
                        },
                        visibility = buttonState.prevEnabled
                    )
                    bottomButton.visibility = true
                    bottomButton.clickableDisabled = !buttonState.nextEnabled
                    finishDeliverySlide.visibility = View.GONE
                }
                DeliveryButtonType.BTN_DELIVERY_PACKAGES_LIST -> {
                    bottomButton.setNextBtn(
                        listener = {
                            viewModel.onOrderCustomerClicked()
                        },
                        textRes = R.string.delivery_button_state_packages_list,
                        iconVisibility = true
                    )
                    bottomButton.setPrevBtn(
                        listener = {
                            viewModel.onPrevFragmentClicked()
                        },
                        visibility = buttonState.prevEnabled
                    )
                    bottomButton.visibility = true
                    bottomButton.clickableDisabled = !buttonState.nextEnabled
                    finishDeliverySlide.visibility = View.GONE
                }
                // Next calls onOrderCourierPackClicked without checking nextEnabled inside the
                // listener.
                DeliveryButtonType.BTN_DELIVERY_PICKUP_CODE -> {
                    bottomButton.setNextBtn(
                        listener = {
                            viewModel.onOrderCourierPackClicked()
                        },
                        textRes = R.string.delivery_pickup_button_state_code,
                        iconVisibility = true
                    )
                    bottomButton.setPrevBtn(
                        listener = {
                            viewModel.onPrevFragmentClicked()
                        },
                        visibility = buttonState.prevEnabled
                    )
                    bottomButton.visibility = true
                    bottomButton.clickableDisabled = !buttonState.nextEnabled
                    finishDeliverySlide.visibility = View.GONE
                }
                // Opens the scanner, or asks for the camera permission first. A successful scan
                // reaches the view model through markedProductBarcodeLauncher.
                DeliveryButtonType.BTN_DELIVERY_PICKUP_SCAN -> {
                    bottomButton.setNextBtn(
                        listener = {
                            openCourierPackagePickupBarcodeScanner()
                        },
                        textRes = R.string.delivery_pickup_button_state_scan,
                        iconVisibility = true
                    )
                    bottomButton.setPrevBtn(
                        listener = {
                            viewModel.onPrevFragmentClicked()
                        },
                        visibility = buttonState.prevEnabled
                    )
                    bottomButton.visibility = true
                    bottomButton.clickableDisabled = !buttonState.nextEnabled
                    finishDeliverySlide.visibility = View.GONE
                }
                // Next verifies the entered code only when allowed. The prev listener hides the
                // keyboard before leaving the step.
                DeliveryButtonType.BTN_DELIVERY_CODE -> {
                    bottomButton.setNextBtn(
                        listener = {
                            if (buttonState.nextEnabled) {
                                viewModel.verifyCode()
                            }
                        },
                        textRes = R.string.package_delivery_code,
                        iconVisibility = true
                    )
                    bottomButton.setPrevBtn(
                        listener = {
                            CommonUtils.hideKeyboard(this, binding.root)
                            viewModel.onPrevFragmentClicked()
                        },
                        visibility = buttonState.prevEnabled
                    )
                    bottomButton.visibility = true
                    bottomButton.clickableDisabled = !buttonState.nextEnabled
                    finishDeliverySlide.visibility = View.GONE
                }
                // When allowed, next asks for confirmation through displayCheckFinishDialog.
                // Otherwise the snackbar goes through the view model, so it is shown by the
                // snackbarContent observer like any other event.
                DeliveryButtonType.BTN_DELIVERY_FINISH -> {
                    bottomButton.setNextBtn(
                        listener = {
                            if (buttonState.nextEnabled) {
                                displayCheckFinishDialog()
                            } else {
                                viewModel.postSnackbarState(
                                    SnackbarState(
                                        event = SnackbarState.SnackbarEvent.NEED_SELECT_DELIVERING_FINISH
                                    )
                                )
                            }
                        },
                        textRes = R.string.delivery_button_state_finish,
                        iconVisibility = false
                    )
                    bottomButton.setPrevBtn(
                        listener = {
                            viewModel.onPrevFragmentClicked()
                        },
                        visibility = buttonState.prevEnabled
                    )
                    bottomButton.visibility = true
                    bottomButton.clickableDisabled = !buttonState.nextEnabled
                    finishDeliverySlide.visibility = View.GONE
                }
                // When allowed, the slider replaces the button and a completed slide marks it busy
                // and finishes the order; hideProgress later resets it. When not allowed, the
                // button is shown disabled and a tap only posts the NEED_SELECT_DELIVERING_FINISH
                // snackbar.
                DeliveryButtonType.BTN_DELIVERY_PICKUP_FINISH_SLIDE -> {
                    if (buttonState.nextEnabled) {
                        bottomButton.visibility = false
                        finishDeliverySlide.apply {
                            setVisible(true)
                            isInProgress = false
                            setSliderBtn(
                                textRes = R.string.delivery_button_state_pickup_finish,
                                onSlideComplete = {
                                    isInProgress = true
                                    viewModel.onFinishDeliveryOrderClicked()
                                }
                            )
                        }
                    } else {
                        finishDeliverySlide.visibility = View.GONE
                        bottomButton.visibility = true
                        bottomButton.clickableDisabled = true
                        bottomButton.setNextBtn(
                            listener = {
                                viewModel.postSnackbarState(
                                    SnackbarState(
                                        event = SnackbarState.SnackbarEvent.NEED_SELECT_DELIVERING_FINISH
                                    )
                                )
                            },
                            textRes = R.string.delivery_button_state_pickup_finish,
                            iconVisibility = false
                        )
                        bottomButton.setPrevBtn(
                            listener = {
                                viewModel.onPrevFragmentClicked()
                            },
                            visibility = buttonState.prevEnabled
                        )
                        bottomButton.clickableDisabled = !buttonState.nextEnabled
                    }
                }
                // Same layout and flow as the pickup finish slide, with the delivery finish label.
                DeliveryButtonType.BTN_DELIVERY_FINISH_SLIDE -> {
                    if (buttonState.nextEnabled) {
                        bottomButton.visibility = false
                        finishDeliverySlide.apply {
                            setVisible(true)
                            isInProgress = false
                            setSliderBtn(
                                textRes = R.string.delivery_button_state_finish,
                                onSlideComplete = {
                                    isInProgress = true
                                    viewModel.onFinishDeliveryOrderClicked()
                                }
                            )
                        }
                    } else {
                        finishDeliverySlide.visibility = View.GONE
                        bottomButton.visibility = true
                        bottomButton.clickableDisabled = true
                        bottomButton.setNextBtn(
                            listener = {
                                viewModel.postSnackbarState(
                                    SnackbarState(
                                        event = SnackbarState.SnackbarEvent.NEED_SELECT_DELIVERING_FINISH
                                    )
                                )
                            },
                            textRes = R.string.delivery_button_state_finish,
                            iconVisibility = false
                        )
                        bottomButton.setPrevBtn(
                            listener = {
                                viewModel.onPrevFragmentClicked()
                            },
                            visibility = buttonState.prevEnabled
                        )
                        bottomButton.clickableDisabled = !buttonState.nextEnabled
                    }
                }
                // The slider is shown whatever nextEnabled is; the flag is checked only when the
                // slide completes. A completed slide while not allowed calls nothing and does not
                // set isInProgress.
                DeliveryButtonType.BTN_DELIVERY_POST_PROCESSING_SLIDE -> {
                    bottomButton.visibility = false
                    finishDeliverySlide.apply {
                        setVisible(true)
                        isInProgress = false
                        setSliderBtn(
                            textRes = R.string.delivery_button_state_post_processing,
                            onSlideComplete = {
                                if (buttonState.nextEnabled) {
                                    viewModel.onFinishDeliveryTaskClicked()
                                }
                            }
                        )
                    }
                }
                // The flow is finished, so both bottom controls are hidden.
                DeliveryButtonType.BTN_DELIVERY_DONE -> {
                    bottomButton.visibility = false
                    finishDeliverySlide.visibility = View.GONE
                }
                else -> {}
            }
        }

        // A one-shot event. Any open action or event dialog is dismissed first, so the new dialog
        // does not stack on an old one. The paired CANCELLED and CANCELLED_LAST names share one
        // builder call, with the LAST flag passed as the boolean.
        viewModel.dialogState.observe(this) {
            it.getContentIfNotHandled()?.let { state ->
                actionDialog?.dismiss()
                eventDialog?.dismiss()

                when (state.dialog) {
                    DialogName.DIALOG_DELIVERY_CANCELLED,
                    DialogName.DIALOG_DELIVERY_CANCELLED_LAST -> {
                        displayCancellationDoneDialog(state.dialog == DialogName.DIALOG_DELIVERY_CANCELLED_LAST)
                    }
                    DialogName.DIALOG_DELIVERY_PICKUP_CANCELLED,
                    DialogName.DIALOG_DELIVERY_PICKUP_CANCELLED_LAST -> {
                        displayPickupCancellationDoneDialog(state.dialog == DialogName.DIALOG_DELIVERY_PICKUP_CANCELLED_LAST)
                    }
                    DialogName.DIALOG_DELIVERY_REFUSED -> {
                        displayOrderRefusedDialog()
                    }
                    DialogName.DIALOG_DELIVERY_CHECK_FINISH -> {
                        displayCheckFinishDialog()
                    }
                    DialogName.DIALOG_DELIVERY_FINISHED -> {
                        displayFinishedDialog(false)
                    }
                    DialogName.DIALOG_DELIVERY_FINISHED_LAST -> {
                        displayFinishedDialog(true)
                    }
                    DialogName.DIALOG_DELIVERY_PICKUP_FINISHED -> {
                        displayPickupFinishedDialog(false)
                    }
                    DialogName.DIALOG_DELIVERY_PICKUP_FINISHED_LAST -> {
                        displayPickupFinishedDialog(true)
                    }
                    // The local current-delivery notification is cancelled before the suspended
                    // dialog appears.
                    DialogName.DIALOG_DELIVERY_SUSPENDED -> {
                        localNotificationHelper.cancel()
                        displayOrderSuspendedDialog()
                    }
                    DialogName.DIALOG_ALREADY_STARTED -> {
                        displayAlreadyStartedDialog()
                    }
                    else -> {}
                }
            }
        }

        // SHOW first cancels the notification kept under this task id with number 13, then
        // schedules the local one, so the two are not shown together. HIDE only does the cancel.
        viewModel.currentDeliveryNotification.observe(this) { notificationState ->
            when (notificationState.state) {
                DeliveryCurrentNotificationState.NotificationState.SHOW -> {
                    hideCurrentDeliveryNotification(notificationState.taskId)
                    displayCurrentDeliveryNotification(
                        notificationState.taskId,
                        notificationState.currentNotification,
                        notificationState.isSilent,
                        notificationState.delay
                    )
                }
                DeliveryCurrentNotificationState.NotificationState.HIDE -> {
                    hideCurrentDeliveryNotification(notificationState.taskId)
                }
                else -> {}
            }
        }

        // Only true acts; false leaves the local notification in place.
        viewModel.currentDeliveryNotificationCancel.observe(this) {
            if (it) {
                localNotificationHelper.cancel()
            }
        }

        // Only a loss of focus acts: the keyboard is hidden. Focus gained does not open it.
        viewModel.keyboardVisibility.observe(this) { hasFocus ->
            if (!hasFocus) {
                CommonUtils.hideKeyboard(this, binding.root)
            }
        }
    }

    /**
     * Every step follows one pattern. If the step's fragment is not visible it is added under its
     * class name; if it is visible and no full-screen fragment covers it, popBackStack with flag 0
     * removes the entries added after the one named by that tag, leaving it on top. With START,
     * TYPE and ADDRESSING stacked, a TYPE state removes ADDRESSING.
     */
    private fun observeFragmentState() {
        viewModel.fragmentState.observe(this) { fragmentState ->
            when (fragmentState.fragment) {
                // START uses replaceFragment without animation, while every later step is added on
                // top with a horizontal animation.
                DeliveryFragmentState.FragmentName.DELIVERY_START -> {
                    if (!hasVisibleFragment(DeliveryStartFragment::class.java.simpleName)) {
                        val fragment = DeliveryStartFragment.create()
                        replaceFragment(
                            fragment,
                            DeliveryStartFragment::class.java.simpleName,
                            true,
                            AnimationVariant.NONE
                        )
                    } else if (!hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            DeliveryStartFragment::class.java.simpleName,
                            0
                        )
                    }
                }
                DeliveryFragmentState.FragmentName.DELIVERY_TYPE -> {
                    if (!hasVisibleFragment(DeliveryTypeFragment::class.java.simpleName)) {
                        val fragment = DeliveryTypeFragment.create()
                        addFragment(
                            fragment,
                            DeliveryTypeFragment::class.java.simpleName,
                            true,
                            AnimationVariant.HORIZONTAL
                        )
                    } else if (!hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            DeliveryTypeFragment::class.java.simpleName,
                            0
                        )
                    }
                }
                DeliveryFragmentState.FragmentName.DELIVERY_ADDRESSING -> {
                    if (!hasVisibleFragment(DeliveryAddressingFragment::class.java.simpleName)) {
                        val fragment = DeliveryAddressingFragment.create()
                        addFragment(
                            fragment,
                            DeliveryAddressingFragment::class.java.simpleName,
                            true,
                            AnimationVariant.HORIZONTAL
                        )
                    } else if (!hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            DeliveryAddressingFragment::class.java.simpleName,
                            0
                        )
                    }
                }
                DeliveryFragmentState.FragmentName.DELIVERY_PICKUP_COURIER_PACK -> {
                    if (!hasVisibleFragment(DeliveryPickupCourierPackFragment::class.java.simpleName)) {
                        val fragment = DeliveryPickupCourierPackFragment.create()
                        addFragment(
                            fragment,
                            DeliveryPickupCourierPackFragment::class.java.simpleName,
                            true,
                            AnimationVariant.HORIZONTAL
                        )
                    } else if (!hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            DeliveryPickupCourierPackFragment::class.java.simpleName,
                            0
                        )
                    }
                }
                DeliveryFragmentState.FragmentName.DELIVERY_CONFIRMATION -> {
                    if (!hasVisibleFragment(DeliveryConfirmationFragment::class.java.simpleName)) {
                        val fragment = DeliveryConfirmationFragment.create()
                        addFragment(
                            fragment,
                            DeliveryConfirmationFragment::class.java.simpleName,
                            true,
                            AnimationVariant.HORIZONTAL
                        )
                    } else if (!hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            DeliveryConfirmationFragment::class.java.simpleName,
                            0
                        )
                    }
                }
                DeliveryFragmentState.FragmentName.DELIVERY_FINISH -> {
                    if (!hasVisibleFragment(DeliveryFinishFragment::class.java.simpleName)) {
                        val fragment = DeliveryFinishFragment.create()
                        addFragment(
                            fragment,
                            DeliveryFinishFragment::class.java.simpleName,
                            true,
                            AnimationVariant.HORIZONTAL
                        )
                    } else if (!hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            DeliveryFinishFragment::class.java.simpleName,
                            0
                        )
                    }
                }
                DeliveryFragmentState.FragmentName.DELIVERY_POST_PROCESSING -> {
                    if (!hasVisibleFragment(DeliveryPostProcessingFragment::class.java.simpleName)) {
                        val fragment = DeliveryPostProcessingFragment.create()
                        addFragment(
                            fragment,
                            DeliveryPostProcessingFragment::class.java.simpleName,
                            true,
                            AnimationVariant.HORIZONTAL
                        )
                    } else if (!hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            DeliveryPostProcessingFragment::class.java.simpleName,
                            0
                        )
                    }
                }
                else -> showLoadingFailedApiError(fragmentState)
            }
        }

        // Full-screen overlays. TASK_INFO is added, or popped back to when already shown under an
        // overlay. ORDER_INFO and ORDER_EDIT read "params_order_id" and pass an empty string when
        // it is missing, while ORDER_CANCEL receives the whole arguments bundle. Failure states
        // show the loading-failed fragment, TASK_FINISHED closes the screen and
        // ACTIVE_SHIFT_FAILED returns to the main screen.
        viewModel.fullscreenState.observe(this) { fragmentState ->
            when (fragmentState.fragment) {
                DeliveryFragmentState.FragmentName.TASK_INFO -> {
                    if (!hasVisibleFragment(OrderTaskInfoFragment::class.java.simpleName)) {
                        val fragment = OrderTaskInfoFragment.create()
                        addFullScreenFragment(
                            fragment,
                            OrderTaskInfoFragment::class.java.simpleName,
                            true,
                            AnimationVariant.VERTICAL
                        )
                    } else if (hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            OrderTaskInfoFragment::class.java.simpleName,
                            0
                        )
                    }
                }
                DeliveryFragmentState.FragmentName.ORDER_INFO -> {
                    if (!hasVisibleFragment(OrderInfoFragment::class.java.simpleName)) {
                        val orderId =
                            fragmentState.arguments?.getString("params_order_id")
                                .orEmpty()
                        val fragment = OrderInfoFragment.create(orderId)
                        addFullScreenFragment(
                            fragment,
                            OrderInfoFragment::class.java.simpleName,
                            true,
                            AnimationVariant.VERTICAL
                        )
                    }
                }
                DeliveryFragmentState.FragmentName.ORDER_EDIT -> {
                    if (!hasVisibleFragment(OrderEditFragment::class.java.simpleName)) {
                        val orderId =
                            fragmentState.arguments?.getString("params_order_id")
                                .orEmpty()
                        val fragment = OrderEditFragment.create(orderId)
                        addFullScreenFragment(
                            fragment,
                            OrderEditFragment::class.java.simpleName,
                            true,
                            AnimationVariant.VERTICAL
                        )
                    }
                }
                DeliveryFragmentState.FragmentName.ORDER_CANCEL -> {
                    if (!hasVisibleFragment(OrderCancellationFragment::class.java.simpleName)) {
                        val fragment = OrderCancellationFragment.create(fragmentState.arguments)
                        addFullScreenFragment(
                            fragment,
                            OrderCancellationFragment::class.java.simpleName,
                            true,
                            AnimationVariant.VERTICAL
                        )
                    }
                }
                DeliveryFragmentState.FragmentName.API_LOADING_FAILED -> {
                    showLoadingFailedApiError(fragmentState)
                }
                DeliveryFragmentState.FragmentName.NETWORK_LOADING_FAILED -> {
                    Log.ir("No network connection")
                    showLoadingFailedApiError(fragmentState)
                }
                DeliveryFragmentState.FragmentName.TASK_FINISHED -> {
                    Log.ir("state: $fragmentState, finish activity")
                    finish()
                }
                DeliveryFragmentState.FragmentName.ACTIVE_SHIFT_FAILED -> {
                    Log.ir("Relaunch main: No active shift found")
                    appMediator.relaunchMain(this)
                }
                else -> showLoadingFailedApiError(fragmentState)
            }
        }
    }

    /**
     * Each emission of the full task cancels the notifications tied to it and to its orders.
     */
    private fun observeOrderTask() {
        viewModel.orderTask.observe(this) { orderTask ->
            Log.dr("DeliveryTask observed")
            hideTaskNotification(orderTask)
        }
    }

    /**
     * A notification launch is tracked first, as "hv_notification_click" with its type.
     * "push_open_success" is tracked only when the data map has a non-null providerName. The task
     * is then requested by id, or else from the compact extra. The reset runs only on first
     * creation, so recreation keeps the step the view model already holds.
     */
    private fun observeIntent(savedInstanceState: Bundle?) {
        if (intent.hasExtra(EXTRAS_NOTIFICATION_EVENT_TYPE)) {
            intent.getStringExtra(EXTRAS_NOTIFICATION_EVENT_TYPE)?.let { notificationEventType ->
                analytics.track("hv_notification_click", mapOf("type" to notificationEventType))
                val notificationData =
                    intent.getSerializableExtra(EXTRAS_NOTIFICATION_DATA) as? Map<*, *>
                if (notificationData != null && notificationData["providerName"] as String? != null) {
                    analytics.trackWithJsonObject(
                        "push_open_success",
                        JsonObject().apply {
                            this.add("data", notificationData.toJsonObject())
                        }
                    )
                }
            }
        }
        if (intent.hasExtra(EXTRAS_DELIVERY_TASK_ID)) {
            intent.getStringExtra(EXTRAS_DELIVERY_TASK_ID)?.let { id ->
                viewModel.requestTask(id)
            }
        } else if (intent.hasExtra(EXTRAS_DELIVERY_TASK_COMPACT)) {
            val compactOrderTask: OrderTaskCompact? =
                intent.getParcelableExtra(EXTRAS_DELIVERY_TASK_COMPACT)
            compactOrderTask?.let { task ->
                viewModel.requestTask(task.taskId, task)
            }
        }
        if (savedInstanceState == null) {
            if (intent.getBooleanExtra(
                    EXTRAS_DELIVERY_RESET_INITIAL_FRAGMENT,
                    false
                )
            ) {
                viewModel.resetCurrentFragment()
            }
        }
    }

    /**
     * Does nothing for a null notification. The address line is wrapped in the SLA text when a due
     * date exists. The details string combines destination details with the comment. isSilent adds
     * notificationType SILENT, and the earlier local notification is cancelled before the new one
     * is scheduled with the given delay.
     */
    private fun displayCurrentDeliveryNotification(
        taskId: String,
        currentNotification: DeliveryCurrentNotificationState.CurrentNotification?,
        isSilent: Boolean,
        delay: Long?
    ) {
        currentNotification?.let {
            var address = getOrderDestinationString(
                it.deliveryDestination,
                true,
                false,
                false
            )
            it.dueDate?.let { dueDate ->
                address = resources.getString(
                    R.string.notification_delivery_current_address,
                    address,
                    resources.getString(
                        R.string.notification_delivery_current_sla,
                        dateFormatter.get().format(dueDate)
                    )
                )
            }
            val addressDetails = getDeliveryOrderDestinationInfoString(
                getOrderDestinationDetailsString(
                    it.deliveryDestination,
                    true,
                    true,
                    true,
                    false,
                    true
                ),
                it.deliveryDestination.comment
            )
            val eventData = mutableMapOf(
                "taskId" to taskId,
                "deliveryDestination" to address,
                "deliveryDestinationDetails" to addressDetails
            )
            if (isSilent) {
                eventData["notificationType"] = "SILENT"
            }
            localNotificationHelper.cancel()
            localNotificationHelper.processNotification(
                eventType = "DeliveryCurrentOrderPushEvent",
                data = eventData,
                delay = delay
            )
        }
    }

    /**
     * A null task id means nothing is cancelled.
     */
    private fun hideCurrentDeliveryNotification(taskId: String?) {
        taskId?.let { notificationHelper.cancelNotification(it, 13) }
    }

    /**
     * Called from each dispatch-time refresh, cancelling the notification kept under the current
     * task id with number 2.
     */
    internal fun hideDispatchedDeliveryNotification() {
        notificationHelper.cancelNotification(
            viewModel.taskId,
            2
        )
    }

    /**
     * The task-level notification with number 9 is cancelled only when the status is not PENDING.
     * Each order then has its notifications with numbers 5, 6 and 8 cancelled; a task with no
     * orders cancels only the task-level one.
     */
    fun hideTaskNotification(orderTask: OrderTask) {
        if (orderTask.status != OrderTaskStatus.PENDING) {
            notificationHelper.cancelNotification(
                orderTask.taskId,
                9
            )
        }
        orderTask.orders.forEach { order ->
            notificationHelper.cancelNotification(
                order.orderId, 5
            )
            notificationHelper.cancelNotification(
                order.orderId, 6
            )
            notificationHelper.cancelNotification(
                order.orderId, 8
            )
        }
    }

    /**
     * Turns the exception into text with DialogUtils and anchors the snackbar between the
     * interaction and bottom buttons.
     */
    fun showError(e: Exception) {
        showSnackbar(
            text = DialogUtils.getErrorMessage(this, e),
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }

    /**
     * Both the text and the duration are derived from the state's event by the presentation
     * helpers.
     */
    fun showSnackbar(snackbarState: SnackbarState) {
        showSnackbar(
            text = getSnackbarEventText(snackbarState),
            duration = getSnackbarDuration(snackbarState.event),
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }

    /**
     * The single button dismisses the dialog and closes the activity; the flow is not continued
     * here.
     */
    fun displayAlreadyStartedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_task_dialog_already_started_header)
            .setTextSubHeader(R.string.order_task_dialog_already_started_text)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        clickListener = View.OnClickListener {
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
     * Both variants dismiss the dialog, pop the order-info overlays and move to the next active
     * order. The lastOrder flag changes only the button label.
     */
    fun displayCancellationDoneDialog(lastOrder: Boolean) {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_cancellation_dialog_done)
            .setTextSubHeader(R.string.order_cancellation_dialog_done_subheader)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                if (lastOrder) {
                    listOf(
                        InteractBtn(
                            textRes = R.string.order_cancellation_dialog_btn,
                            clickListener = {
                                eventDialog?.dismiss()
                                hideOrderInfoFragments()
                                viewModel.onNextActiveOrderClicked()
                            }
                        )
                    )
                } else {
                    listOf(
                        InteractBtn(
                            textRes = R.string.order_cancellation_dialog_btn_next,
                            clickListener = {
                                eventDialog?.dismiss()
                                hideOrderInfoFragments()
                                viewModel.onNextActiveOrderClicked()
                            }
                        )
                    )
                }
            )
            .show()
    }

    /**
     * Pickup counterpart of displayCancellationDoneDialog, with the same actions and pickup texts.
     */
    fun displayPickupCancellationDoneDialog(lastOrder: Boolean) {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_cancellation_pickup_dialog_done)
            .setTextSubHeader(R.string.order_cancellation_dialog_pickup_done_subheader)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                if (lastOrder) {
                    listOf(
                        InteractBtn(
                            textRes = R.string.order_cancellation_pickup_dialog_btn,
                            clickListener = {
                                eventDialog?.dismiss()
                                hideOrderInfoFragments()
                                viewModel.onNextActiveOrderClicked()
                            }
                        )
                    )
                } else {
                    listOf(
                        InteractBtn(
                            textRes = R.string.order_cancellation_dialog_btn_next,
                            clickListener = {
                                eventDialog?.dismiss()
                                hideOrderInfoFragments()
                                viewModel.onNextActiveOrderClicked()
                            }
                        )
                    )
                }
            )
            .show()
    }

    /**
     * Confirming shows the bottom-button spinner and finishes the order. The dialog also gets a
     * close button, and closing it leaves the state unchanged.
     */
    fun displayCheckFinishDialog() {
        actionDialog = ActionDialog.Builder<Nothing>(this)
            .setTextHeader(R.string.delivery_dialog_check_finish_header)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        textRes = R.string.delivery_dialog_check_finish_btn,
                        clickListener = {
                            bottomButton.progress = true
                            viewModel.onFinishDeliveryOrderClicked()
                        }
                    )
                )
            )
            .setCloseBtn()
            .show()
    }

    /**
     * Both variants move to the next active order. For the last order the sub header is left out
     * and the button gets the last-order label.
     */
    fun displayFinishedDialog(lastOrder: Boolean) {
        val builder = EventDialog.Builder(this)
            .setEventType(EventDialog.EventType.SUCCESS)
            .setTextHeader(R.string.delivery_dialog_finish_header)
        eventDialog = if (lastOrder) {
            builder.setInteractBtns(
                listOf(
                    InteractBtn(
                        clickListener = {
                            eventDialog?.dismiss()
                            viewModel.onNextActiveOrderClicked()
                        },
                        textRes = R.string.delivery_dialog_finish_btn_last,
                    )
                )
            )
        } else {
            builder.setTextSubHeader(R.string.delivery_dialog_finish_text_next)
                .setInteractBtns(
                    listOf(
                        InteractBtn(
                            clickListener = {
                                eventDialog?.dismiss()
                                viewModel.onNextActiveOrderClicked()
                            },
                            textRes = R.string.delivery_dialog_finish_btn_next,
                        )
                    )
                )
        }.show()
    }

    /**
     * Pickup counterpart of displayFinishedDialog; only the header text differs.
     */
    fun displayPickupFinishedDialog(lastOrder: Boolean) {
        val builder = EventDialog.Builder(this)
            .setEventType(EventDialog.EventType.SUCCESS)
            .setTextHeader(R.string.delivery_dialog_pickup_finish_header)
        eventDialog = if (lastOrder) {
            builder.setInteractBtns(
                listOf(
                    InteractBtn(
                        clickListener = {
                            eventDialog?.dismiss()
                            viewModel.onNextActiveOrderClicked()
                        },
                        textRes = R.string.delivery_dialog_finish_btn_last,
                    )
                )
            )
        } else {
            builder.setTextSubHeader(R.string.delivery_dialog_finish_text_next)
                .setInteractBtns(
                    listOf(
                        InteractBtn(
                            clickListener = {
                                eventDialog?.dismiss()
                                viewModel.onNextActiveOrderClicked()
                            },
                            textRes = R.string.delivery_dialog_finish_btn_next,
                        )
                    )
                )
        }.show()
    }

    /**
     * The dialog's only way forward is to the next active order.
     */
    fun displayOrderSuspendedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_suspended_dialog_title)
            .setTextSubHeader(R.string.order_suspended_dialog_subheader)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        textRes = R.string.order_suspended_dialog_btn,
                        clickListener = {
                            eventDialog?.dismiss()
                            viewModel.onNextActiveOrderClicked()
                        }
                    )
                )
            )
            .show()
    }

    /**
     * The dialog has no buttons. A callback posted on the root view dismisses it after 1200 ms and
     * moves to the next active order.
     */
    fun displayOrderRefusedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_suspended_dialog_title)
            .setEventType(EventDialog.EventType.CANCEL)
            .show()
        binding.root.postDelayed({
            eventDialog?.dismiss()
            viewModel.onNextActiveOrderClicked()
        }, 1200)
    }

    /**
     * Clears every progress indicator at once and resets the slider, so after an error the user
     * can tap or slide again.
     */
    fun hideProgress() {
        hideProgressDialog()
        bottomButton.progress = false
        toolbarViewHolder.progress = false
        finishDeliverySlide.resetSlider()
    }

    /**
     * Shows the toolbar spinner only when neither the bottom-button spinner nor the progress
     * dialog is already showing.
     */
    fun showProgress() {
        if (!bottomButton.progress && progressDialog?.isShowing() != true) {
            toolbarViewHolder.progress = true
        }
    }

    /**
     * Each call builds and shows a new dialog and stores it in progressDialog for
     * hideProgressDialog.
     */
    fun showProgressDialog() {
        progressDialog = ProgressDialog.Builder(this).show()
    }

    /**
     * Does nothing when no dialog is stored; otherwise dismisses it and clears the field.
     */
    fun hideProgressDialog() {
        progressDialog?.let {
            it.dismiss()
            progressDialog = null
        }
    }

    /**
     * With the camera permission the scanner activity is launched through
     * markedProductBarcodeLauncher; without it only the permission request is launched.
     */
    private fun openCourierPackagePickupBarcodeScanner() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val intent =
                Intent(this, CourierPackagePickupBarcodeCaptureActivity::class.java)
            markedProductBarcodeLauncher.launch(intent)
        } else {
            askCameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Cancels the previous timer, draws the dispatch-time text and starts a 30-second timer whose
     * onFinish cancels the dispatched notification and calls this method again. A title drawn at
     * 10:00:00 is redrawn at 10:00:30, 10:01:00 and so on. A null date leaves the title empty
     * while the cycle still runs.
     */
    internal fun setToolbarDispatchTimeTitle(dispatchTime: Date?) {
        val dispatchTimeTimer = object : CountDownTimer(timerInterval, timerInterval) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                hideDispatchedDeliveryNotification()
                setToolbarDispatchTimeTitle(dispatchTime)
            }
        }

        toolbarCountDownUpdateTimer?.cancel()
        toolbarViewHolder.toolbarTitle.text = dispatchTime?.let { getOrderDispatchTimeSpannableString(it) }
        toolbarCountDownUpdateTimer = dispatchTimeTimer
        toolbarCountDownUpdateTimer?.start()
    }

    /**
     * The delivery interval takes priority. Without one the SLA text is built from dateValue with
     * the normal and error colour attributes, and with neither the title is cleared. Like the
     * dispatch mode, it redraws itself every 30 seconds until the timer is cancelled.
     */
    private fun setToolbarTitle(toolbarState: DeliveryToolbarState) {
        toolbarCountDownUpdateTimer?.cancel()

        val toolbarTitle = toolbarState.deliveryTimeInterval
            ?.let {
                getOrderDeliveryTimeInterval(it, dateFormatter.get(), R.attr.text1Color)
            }
            ?: toolbarState.dateValue
                ?.let {
                    getOrderSlaSpannableString(it, R.attr.text1Color, R.attr.errorColor)
                }
        toolbarViewHolder.toolbarTitle.text = toolbarTitle

        val toolbarTitleTimer = object : CountDownTimer(timerInterval, timerInterval) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                setToolbarTitle(toolbarState)
            }
        }
        toolbarCountDownUpdateTimer = toolbarTitleTimer
        toolbarCountDownUpdateTimer?.start()
    }

    /**
     * Retry path of LoadingFailedFragment. The fragment is removed, the blocking progress dialog
     * comes back and the task is loaded again.
     */
    override fun hideLoadingFailed() {
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
        showProgressDialog()
        viewModel.updateData()
    }

    /**
     * Shows at most one loading-failed overlay. A missing api code becomes an empty string and a
     * missing message becomes unknown_error_mgs, both placed into request_error_msg. NETWORK and
     * API failures map to their own types, and every other state maps to
     * TASK_COMMON_LOADING_FAILED.
     */
    private fun showLoadingFailedApiError(orderFragmentState: DeliveryFragmentState) {
        if (!hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
            val apiCode = orderFragmentState.arguments?.getString("params_api_code", "")
            val errorMsg = orderFragmentState.arguments?.getString(
                "params_error_msg",
                resources.getString(R.string.unknown_error_mgs)
            )
            val errorMsgRes = "${resources.getString(R.string.request_error_msg, apiCode.toString(), errorMsg)}"
            val loadingFailedType = when (orderFragmentState.fragment) {
                DeliveryFragmentState.FragmentName.NETWORK_LOADING_FAILED -> LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
                DeliveryFragmentState.FragmentName.API_LOADING_FAILED -> LoadingFailedFragmentView.LoadingFailedType.TASK_LOADING_FAILED
                else -> LoadingFailedFragmentView.LoadingFailedType.TASK_COMMON_LOADING_FAILED
            }
            val fragment = LoadingFailedFragment.create(loadingFailedType, errorMsgRes)
            addFullScreenFragment(
                fragment,
                LoadingFailedFragment::class.java.simpleName,
                true,
                AnimationVariant.NONE
            )
        }
    }

    /**
     * POP_BACK_STACK_INCLUSIVE removes the named entry and everything added after it, so both the
     * task-info and order-info overlays are closed before the next order is shown.
     */
    private fun hideOrderInfoFragments() {
        supportFragmentManager.popBackStack(OrderTaskInfoFragment::class.java.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.popBackStack(OrderInfoFragment::class.java.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
