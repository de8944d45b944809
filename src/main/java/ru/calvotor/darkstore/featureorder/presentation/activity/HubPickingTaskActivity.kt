/*
 * Runs one hub picking task screen. It takes a task id or a compact task from the launching
 * intent, asks HubPickingViewModel to load it, and then only renders what the view model's
 * LiveData streams emit. fragmentState switches the main step between products, boxing and bags.
 * fullscreenState lays info, edit, cancel, oversized, skip-reason and error screens over it, or
 * ends the activity. buttonState sets up the bottom button and slider, and the remaining streams
 * drive dialogs, snackbars, sounds and progress. Scanned barcodes and matching local broadcasts go
 * back to the view model, and a self-restarting 30-second timer keeps the toolbar's delivery time
 * current.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.ViewModelProvider

import com.google.gson.JsonObject

import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.abs

import javax.inject.Provider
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
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.presentation.activity.BarcodeScannerActivity
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.presentation.interfaces.CallActionActivityContract
import ru.calvotor.darkstore.coreui.presentation.interfaces.FragmentActivityView
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.launchSupportChatActivity
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveActionButtonView
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.coreui.view.HiveSliderButtonView
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.ActivityPickingTaskBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureorder.di.component.HubPickingActivityComponent
import ru.calvotor.darkstore.featureorder.di.component.OrderProvider
import ru.calvotor.darkstore.featureorder.di.module.HubPickingActivityModule
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingButtonState
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingDialogState
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.presentation.adapter.ProductItemAdapter
import ru.calvotor.darkstore.featureorder.presentation.fragment.HubPickingBagFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.HubPickingBoxingFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderEditFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingOversizedFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingProductsFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingSkipMarkReasonsFragment
import ru.calvotor.darkstore.featureorder.presentation.utils.BarcodeScanEmulatorUtils
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderDeliveryTimeInterval
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderDeliveryTimeIntervalWithPickingProgress
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderTaskSupportMsg
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarDuration
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarEventText
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HubPickingViewModel
import ru.calvotor.darkstore.featureorder.presentation.utils.setSliderBtn

/**
 * Screen for one hub picking task. It also acts as the support-chat, call and loading-failed
 * contract host for its fragments.
 */
class HubPickingTaskActivity : BarcodeScannerActivity(),
    SupportChatActivityContract,
    CallActionActivityContract,
    LoadingFailedFragmentActivityContract {

    /**
     * Subcomponent built in inject(diApp). It must be assigned before onCreate calls
     * activityComponent.inject(this), or the lateinit read throws. It is reused to inject
     * LoadingFailedFragment.
     */
    lateinit var activityComponent: HubPickingActivityComponent

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var account: IAccount

    /**
     * Wrapped in a Provider, so createInfoMsg fetches the current shift with get() each time it
     * builds a message.
     */
    @Inject
    lateinit var userShift: Provider<IUserShift>

    /**
     * Plays scan result sounds and is released in onDestroy.
     */
    @Inject
    lateinit var mediaPlayer: SoundManager

    /**
     * A formatter is obtained with get() each time the toolbar title is rebuilt.
     */
    @Inject
    lateinit var dateFormatter: Provider<SimpleDateFormat>

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var preferences: PreferencesStorage

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var notificationHelper: NotificationHelper

    /**
     * Checked before placing a call. It is requested with code 1001, the only code
     * onRequestPermissionsResult reacts to.
     */
    @Inject
    lateinit var callPermission: Permission

    /**
     * Created lazily through the injected factory, so it must not be touched before
     * activityComponent.inject(this) runs in onCreate. Every observer is registered after that
     * call.
     */
    internal val viewModel: HubPickingViewModel by viewModels { viewModelFactory }

    private lateinit var binding: ActivityPickingTaskBinding
    /**
     * The three holders are short aliases for views in binding, assigned in onCreate before any
     * observer can touch them.
     */
    private lateinit var actionBtnViewHolder: HiveActionButtonView
    private lateinit var sliderBtnViewHolder: HiveSliderButtonView
    private lateinit var toolbarViewHolder: HiveToolbarView

    /**
     * Only the most recently shown dialog of each kind is kept. Showing a new one overwrites the
     * reference, and dialogState dismisses both actionDialog and eventDialog before showing
     * another.
     */
    private var actionDialog: ActionDialog? = null
    private var eventDialog: EventDialog? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Actions are added in onResume, just before the receiver is registered.
     */
    private val intentFilter = IntentFilter()
    /**
     * True while a broadcast's handling window is open. Broadcasts that arrive meanwhile are
     * dropped, not queued.
     */
    private var isPushHandling: Boolean = false
    /**
     * The running toolbar refresh timer. It is cancelled before a new one is created and again in
     * onDestroy, so at most one chain of refreshes is active.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Used only to clear isPushHandling after PUSH_HANDLING_TIMEOUT_MILLIS.
     */
    private val handler = Handler()

    /**
     * Set by the currentOrder observer. setToolbarTitle returns early until it is set, which keeps
     * getToolbarSLATitle from reading it uninitialised.
     */
    private lateinit var orderDetails: OrderDetails

    /**
     * Read by the no-argument makeCallAction. This class's own code never assigns it.
     */
    override var phoneNumber: String? = null

    /**
     * Also embedded in the support message built by createInfoMsg.
     */
    override fun getScreenDescription(): String =
         getString(R.string.screen_description_hub_picking)

    override fun getContentContainer(): View =
         binding.contentFrame

    /**
     * Separate from contentFrame, so fullscreen screens can sit over the current picking step
     * without replacing it.
     */
    override fun getFullscreenContainer(): View =
         binding.fullscreenFrame

    /**
     * Сбрасывает флаг обработки широковещательного сообщения
     */
    private val pushRunnable = Runnable {
        // Runs PUSH_HANDLING_TIMEOUT_MILLIS after the first broadcast of a window.
        isPushHandling = false
    }

    /**
     * Acts on at most one broadcast per one-second window. For example, three broadcasts 200 ms
     * apart: only the first is examined, and the flag clears 1000 ms after it, so the next
     * broadcast after that is handled again.
     */
    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!isPushHandling) {
                isPushHandling = true

                // Only a broadcast naming the task shown here triggers a reload. Broadcasts for
                // other tasks, or with no id, still open the timeout window.
                if (intent.hasExtra(EXTRAS_HUB_PICKING_TASK_ID)) {
                    intent.getStringExtra(EXTRAS_HUB_PICKING_TASK_ID)?.let { id ->
                        if (id == viewModel.taskId) {
                            viewModel.updateData()
                        }
                    }
                }
                // Posted whether or not the id matched, so the flag is always cleared again.
                handler.postDelayed(pushRunnable, PUSH_HANDLING_TIMEOUT_MILLIS)
            }
        }
    }

    /**
     * Casts the feature provider to OrderProvider. A provider of any other type makes this throw
     * ClassCastException.
     */
    override fun inject(diApp: DiApp) {
        this.activityComponent = (diApp.featureProvider as OrderProvider).plus(
            HubPickingActivityModule(this)
        )
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        // LoadingFailedFragment gets its dependencies from this activity's subcomponent.
        activityComponent.inject(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters here: the binding is inflated and set, then dependencies are injected,
        // then the view holders are bound, and only then are observers registered, because button
        // and toolbar observers use those holders.
        super.onCreate(savedInstanceState)

        binding = ActivityPickingTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must come before any use of viewModel, whose factory is injected here.
        activityComponent.inject(this)

        actionBtnViewHolder = binding.bottomButton
        sliderBtnViewHolder = binding.bottomSliderButton
        toolbarViewHolder = binding.toolbarHeader

        toolbarViewHolder.apply {
            // The toolbar back button tells the view model first and then closes the screen. The
            // system back button in onBackPressed skips handleGoBack.
            setBackBtn(
                isVisible = true,
                clickListener = {
                    viewModel.handleGoBack()
                    finish()
                }
            )
            // The close button hides the keyboard and notifies the view model, which receives both
            // handleGoBack and onOrderTaskInfoClicked.
            setCloseBtn(
                true,
                3,
                {
                    CommonUtils.hideKeyboard(this@HubPickingTaskActivity, binding.root)
                    viewModel.handleGoBack()
                    viewModel.onOrderTaskInfoClicked()
                    // Calling onFinish directly rebuilds the toolbar title at once.
                    // setToolbarTitle then cancels this timer and starts a fresh 30-second one.
                    countDownTimer?.onFinish()
                }
            )
        }

        // Shown before anything loads. hideProgress dismisses it once progressVisibility emits
        // false.
        showProgressDialog()
        observeUIState()
        observeOrderTask()
        observeCurrentOrder()
        observeFragmentState()
        // On first launch this requests the task from the intent, and onStart then asks for a
        // refresh as well.
        observeIntent()
        observeBarcodeScannerDebugEmulation()
    }

    override fun onStart() {
        super.onStart()
        // Reloads every time the screen becomes visible again, for example when returning from
        // another activity.
        viewModel.updateData()
    }

    override fun onBackPressed() {
        // With a fullscreen screen present, the default back behaviour handles it. Otherwise back
        // closes the activity directly, without popping the picking step fragments kept in the
        // back stack.
        if (hasFullscreenFragment()) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        intentFilter.addAction(UPDATE_ON_PARTNER_HUB_PICKING_COMPLETED)
        intentFilter.addAction("update_on_partner_picking_completed")
        // Registered only while resumed, matching the unregister in onPause, so background
        // broadcasts never reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, intentFilter)
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)
    }

    override fun onDestroy() {
        // Cancelling stops a pending onFinish from rebuilding the title after destruction.
        countDownTimer?.cancel()

        // The check covers the activity being destroyed before injection assigned mediaPlayer.
        if (::mediaPlayer.isInitialized) {
            mediaPlayer.release()
        }

        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // 1001 matches the request made in makeCallAction(). Once permission is granted, the call
        // is retried with the same phoneNumber.
        if (requestCode == 1001 && Permission.arePermissionsGranted(
                grantResults
            )
        ) {
            makeCallAction()
        }
    }

    override fun handleBarcode(barcode: String) {
        // Hardware scans and the debug emulator both end up here.
        viewModel.onBarcodeReceived(barcode)
    }

    override fun hideLoadingFailed() {
        // Retry path: the error screen is removed, the blocking progress dialog is shown again,
        // and the data is reloaded. The dialog stays until progressVisibility reports false.
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
        showProgressDialog()
        viewModel.updateData()
    }

    override fun createInfoMsg(): String {
        // Uses the compact task if loaded, then the full order task, and otherwise a generic line
        // containing only the task id.
        val taskInfo = viewModel.compactTask.value?.let { task ->
            getOrderTaskSupportMsg(task)
        } ?: viewModel.orderTask.value?.let { task ->
            getOrderTaskSupportMsg(task)
        } ?: resources.getString(R.string.task_error_msg_task_id, viewModel.taskId)

        // A missing shift address or warehouse id becomes an empty string, so the format arguments
        // are never null.
        val address = userShift.get().address ?: ""
        val warehouseId = userShift.get().warehouseId ?: ""

        return resources.getString(
            R.string.full_user_error_msg,
            account.name,
            address,
            warehouseId,
            account.mobile,
            getScreenDescription(),
            taskInfo
        )
    }

    override fun makeCallAction(phoneNumber: String) {
        // Reached from the customerCallState observer with the customer's number.
        super.makeCallAction(phoneNumber)
    }

    @SuppressLint("MissingPermission")
    override fun makeCallAction() {
        // Does nothing while phoneNumber is null or empty. The dialled number is phoneNumber.
        if (!phoneNumber.isNullOrEmpty()) {
            // Without permission, the call is not placed now. It resumes in
            // onRequestPermissionsResult if the user grants it.
            if (callPermission.isGranted(this)) {
                val callIntent = Intent(Intent.ACTION_CALL)
                callIntent.data = Uri.parse("tel:" + phoneNumber)
                startActivity(callIntent)
            } else {
                callPermission.request(this, 1001)
            }
        }
    }

    override fun sendMsgToSupport(msg: String?) {
        // The user's text is appended on a new line after the context block. For example, msg
        // "scanner fails" gives info message + "\n" + "scanner fails". A null or empty msg sends
        // the context block alone.
        val supportMsg = createInfoMsg()
        launchSupportChatActivity(
            if (msg.isNullOrEmpty()) supportMsg else "$supportMsg\n$msg",
            settingsDataSource.isInAppSupportChatEnabled
        )
    }

    override fun showLoadingFailedFragment(
        loadingFailedType: LoadingFailedFragmentView.LoadingFailedType, msg: String?
    ) {
        // Delegates explicitly to the default implementation in
        // LoadingFailedFragmentActivityContract.
        super<LoadingFailedFragmentActivityContract>.showLoadingFailedFragment(loadingFailedType, msg)
    }

    @Suppress("NestedBlockDepth")
    private fun observeIntent() {
        // Analytics only: the notification click is tracked whenever an event type is present.
        if (intent.hasExtra(EXTRAS_NOTIFICATION_EVENT_TYPE)) {
            intent.getStringExtra(EXTRAS_NOTIFICATION_EVENT_TYPE)?.let { eventType ->
                analytics.track("hv_notification_click", mapOf("type" to eventType))

                // Anything other than a map yields null here, and then no push_open_success event
                // is sent.
                val serializableExtra =
                    intent.getSerializableExtra(EXTRAS_NOTIFICATION_DATA) as? Map<String, Any>
                // push_open_success is sent only when the notification data holds a non-null
                // providerName.
                if (serializableExtra?.get("providerName") as String? != null) {
                    val eventPayload = JsonObject()
                    eventPayload.add("data", serializableExtra.toJsonObject())
                    analytics.trackWithJsonObject("push_open_success", eventPayload)
                }
            }
        }

        // A plain task id takes precedence. The compact task is used only when no id extra is
        // present, and then both its id and the object are passed on.
        if (intent.hasExtra(EXTRAS_HUB_PICKING_TASK_ID)) {
            intent.getStringExtra(EXTRAS_HUB_PICKING_TASK_ID)?.let { taskId ->
                this.viewModel.requestTask(taskId)
            }
        } else if (intent.hasExtra(EXTRAS_HUB_PICKING_TASK_COMPACT)) {
            intent.getParcelableExtra<OrderTaskCompact>(EXTRAS_HUB_PICKING_TASK_COMPACT)?.let { task ->
                this.viewModel.requestTask(task.taskId, task)
            }
        }
    }

    private fun observeBarcodeScannerDebugEmulation() {
        // The manual barcode input is shown only when the debug preference is on. Text entered
        // there follows the same handleBarcode path as a real scan.
        BarcodeScanEmulatorUtils.setupBarcodeScannerEmulation(
            barcodeInput = binding.inputBarcode,
            barcodeClearButton = binding.btnClear,
            barcodeOkButton = binding.btnBarcode,
            needToShow =
            preferences.getBoolean("pref_emulate_barcode_scanner_settings", false),
            emulationListener = { barcode ->
                handleBarcode(barcode)
            }
        )
    }

    private fun observeOrderTask() {
        this.viewModel.orderTask.observe(this) { orderTask ->
            Log.dr("OrderTask observed")
            // Every orderTask emission cancels this task's notifications, so they disappear once
            // the task is on screen.
            hideTaskNotification(orderTask.taskId)
        }
    }

    private fun observeCurrentOrder() {
        this.viewModel.currentOrder.observe(this) { order ->
            Log.dr("CurrentOrder observed")
            // Only stored. The toolbar picks it up on the next fragmentState emission or timer
            // refresh.
            orderDetails = order
        }
    }

    private fun observeFragmentState() {
        this.viewModel.fragmentState.observe(this) { state ->
            val isTaskRunning = this.viewModel.orderTask.value?.status == OrderTaskStatus.RUNNING
            // Called on every emission, so each step change also restarts the toolbar timer.
            setToolbarTitle(isTaskRunning && state.fragment == HubPickingFragmentState.FragmentName.HUB_PICKING_PRODUCTS)

            when (state.fragment) {
                HubPickingFragmentState.FragmentName.HUB_PICKING_PRODUCTS -> {
                    // If products is not visible, it replaces the content without animation. If it
                    // is already there and no fullscreen screen is open, the back stack is popped
                    // down to its entry.
                    if (!hasVisibleFragment(PickingProductsFragment::class.java.simpleName)) {
                        replaceFragment(
                            fragment = PickingProductsFragment.create(),
                            tag = PickingProductsFragment::class.java.simpleName,
                            addToBackStack = true,
                            animation = HiveFragmentActivity.AnimationVariant.NONE
                        )
                    } else if (!hasFullscreenFragment()) {
                        // Flags 0 keep the named entry and pop only what lies above it. For
                        // example, returning from bags removes the bags and boxing entries.
                        supportFragmentManager.popBackStack(
                            PickingProductsFragment::class.java.simpleName, 0
                        )
                    }
                }

                HubPickingFragmentState.FragmentName.HUB_PICKING_BOXING -> {
                    // Boxing is added over the current step with a horizontal animation rather
                    // than replacing it, so popping back reveals products again.
                    if (!hasVisibleFragment(HubPickingBoxingFragment::class.java.simpleName)) {
                        addFragment(
                            fragment = HubPickingBoxingFragment.create(),
                            tag = HubPickingBoxingFragment::class.java.simpleName,
                            addToBackStack = true,
                            animation = HiveFragmentActivity.AnimationVariant.HORIZONTAL
                        )
                    } else if (!hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            HubPickingBoxingFragment::class.java.simpleName,
                            0
                        )
                    }
                }

                HubPickingFragmentState.FragmentName.HUB_PICKING_BAGS -> {
                    // Bags also stack on top, so the same pop-to-name step can later return to
                    // boxing or products.
                    if (!hasVisibleFragment(HubPickingBagFragment::class.java.simpleName)) {
                        addFragment(
                            fragment = HubPickingBagFragment.create(),
                            tag = HubPickingBagFragment::class.java.simpleName,
                            addToBackStack = true,
                            animation = HiveFragmentActivity.AnimationVariant.HORIZONTAL
                        )
                    } else if (!hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            HubPickingBagFragment::class.java.simpleName,
                            0
                        )
                    }
                }

                else -> {
                    // Any other name on this stream is shown as a loading error.
                    showLoadingFailed(state)
                }
            }
        }

        // Each fullscreen screen is added only when it is not already visible, so repeated
        // emissions do not stack duplicates.
        this.viewModel.fullscreenState.observe(this) { state ->
            when (state.fragment) {
                HubPickingFragmentState.FragmentName.TASK_INFO -> {
                    if (!hasVisibleFragment(OrderTaskInfoFragment::class.java.simpleName)) {
                        addFullScreenFragment(
                            OrderTaskInfoFragment.create(),
                            OrderTaskInfoFragment::class.java.simpleName,
                            addToBackStack = true,
                            animation = HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                }

                HubPickingFragmentState.FragmentName.ORDER_INFO -> {
                    if (!hasVisibleFragment(OrderInfoFragment::class.java.simpleName)) {
                        // A missing argument gives an empty order id, not null.
                        val orderId = state.arguments?.getString("params_order_id")
                            ?: ""
                        addFullScreenFragment(
                            OrderInfoFragment.create(orderId),
                            OrderInfoFragment::class.java.simpleName,
                            addToBackStack = true,
                            animation = HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                }

                HubPickingFragmentState.FragmentName.ORDER_EDITING -> {
                    if (!hasVisibleFragment(OrderEditFragment::class.java.simpleName)) {
                        val orderId = state.arguments?.getString("params_order_id")
                            ?: ""
                        addFullScreenFragment(
                            OrderEditFragment.create(orderId),
                            OrderEditFragment::class.java.simpleName,
                            addToBackStack = true,
                            animation = HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                }

                HubPickingFragmentState.FragmentName.ORDER_CANCEL -> {
                    if (!hasVisibleFragment(OrderCancellationFragment::class.java.simpleName)) {
                        addFullScreenFragment(
                            OrderCancellationFragment.create(state.arguments),
                            OrderCancellationFragment::class.java.simpleName,
                            addToBackStack = true,
                            animation = HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                }

                HubPickingFragmentState.FragmentName.HUB_PICKING_OVERSIZED -> {
                    if (!hasVisibleFragment(PickingOversizedFragment::class.java.simpleName)) {
                        // The keyboard is hidden before the oversized screen covers the input.
                        CommonUtils.hideKeyboard(this, binding.root)
                        addFullScreenFragment(
                            PickingOversizedFragment.create(),
                            PickingOversizedFragment::class.java.simpleName,
                            addToBackStack = true,
                            animation = HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                }

                HubPickingFragmentState.FragmentName.HUB_PICKING_SKIP_MARKING_REASONS -> {
                    if (!hasVisibleFragment(PickingSkipMarkReasonsFragment::class.java.simpleName)) {
                        addFullScreenFragment(
                            PickingSkipMarkReasonsFragment.create(state.arguments),
                            PickingSkipMarkReasonsFragment::class.java.simpleName,
                            addToBackStack = true,
                            animation = HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                }

                HubPickingFragmentState.FragmentName.API_LOADING_FAILED -> {
                    showLoadingFailed(state)
                }

                HubPickingFragmentState.FragmentName.NETWORK_LOADING_FAILED -> {
                    Log.ir("No network connection")
                    showLoadingFailed(state)
                }

                HubPickingFragmentState.FragmentName.TASK_FINISHED -> {
                    Log.ir("state: $state, finish activity")
                    // The task is over, so the whole screen closes.
                    finish()
                }

                HubPickingFragmentState.FragmentName.ACTIVE_SHIFT_FAILED -> {
                    Log.ir("Relaunch main: No active shift found")
                    // With no active shift the task cannot continue, and the main screen is
                    // relaunched.
                    appMediator.relaunchMain(this)
                }

                else -> {
                    // Unrecognised states fall back to the generic error screen.
                    showLoadingFailed(state)
                }
            }
        }
    }

    private fun showLoadingFailed(state: HubPickingFragmentState) {
        // Does nothing if an error screen is already visible.
        if (!hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
            // Bundle getString with a default returns the default only when the key is missing or
            // null. For example, arguments holding params_api_code "500" but no params_error_msg
            // produce the request error text with "500" and the unknown-error string.
            val apiCode = state.arguments?.getString("params_api_code", "")
            val errorMessage = state.arguments?.getString(
                "params_error_msg", resources.getString(R.string.unknown_error_mgs)
            )
            val loadingFailedMsg =
                resources.getString(R.string.request_error_msg, apiCode.toString(), errorMessage)
            // NETWORK_LOADING_FAILED and API_LOADING_FAILED map to their own types. Every other
            // state, including those routed from fragmentState, becomes
            // TASK_COMMON_LOADING_FAILED.
            val loadingType = when (state.fragment) {
                HubPickingFragmentState.FragmentName.NETWORK_LOADING_FAILED -> LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
                HubPickingFragmentState.FragmentName.API_LOADING_FAILED -> LoadingFailedFragmentView.LoadingFailedType.TASK_LOADING_FAILED
                else -> LoadingFailedFragmentView.LoadingFailedType.TASK_COMMON_LOADING_FAILED
            }
            addFullScreenFragment(
                fragment = LoadingFailedFragment.create(loadingType, loadingFailedMsg),
                tag = LoadingFailedFragment::class.java.simpleName,
                addToBackStack = true,
                animation = HiveFragmentActivity.AnimationVariant.NONE
            )
        }
    }

    private fun observeUIState() {
        // Each event is consumed once through getContentIfNotHandled, so a re-delivered LiveData
        // value does not repeat the call, dialog, snackbar or sound.
        this.viewModel.customerCallState.observe(this) { event ->
            event.getContentIfNotHandled()?.let { phone ->
                Log.dr("customerCallState observed makeCallAction($phone)")
                makeCallAction(phone)
            }
        }

        // Any open action or event dialog is dismissed before the new one is chosen, so at most
        // one of them is on screen.
        this.viewModel.dialogState.observe(this) { event ->
            event.getContentIfNotHandled()?.let { state ->
                actionDialog?.dismiss()
                eventDialog?.dismiss()
                when (state.dialog) {
                    PickingDialogState.DialogName.DIALOG_CHOOSE_PICKING_ITEM -> {
                        // The chooser opens only if the items list is present under
                        // "arg.ARG_ITEMS".
                        state.arguments?.getParcelableArrayList<OrderProductItem>("arg.ARG_ITEMS")
                            ?.let { items ->
                                displayPickingItemChooser(items)
                            }
                    }

                    PickingDialogState.DialogName.DIALOG_PICKING_CANCELLED -> {
                        displayPickingCancelledDialog()
                    }

                    PickingDialogState.DialogName.DIALOG_PICKING_EDIT_FORBIDDEN -> {
                        displayPickingTaskEditForbiddenDialog()
                    }

                    PickingDialogState.DialogName.DIALOG_PICKING_SUSPENDED -> {
                        displayTaskSuspendedDialog()
                    }

                    PickingDialogState.DialogName.DIALOG_ALREADY_STARTED -> {
                        displayAlreadyStartedDialog()
                    }

                    PickingDialogState.DialogName.DIALOG_PICKING_FINISHED -> {
                        displayPickingFinishedDialog()
                    }

                    PickingDialogState.DialogName.DIALOG_PICKING_REFUSE -> {
                        displayTaskRefuseDialog()
                    }

                    else -> {}
                }
            }
        }

        viewModel.snackbarContent.observe(this) { event ->
            Log.dr("Snackbar Event: $event")
            // A state may carry both an exception and an event. The error snackbar is shown first,
            // then the event snackbar.
            event.getContentIfNotHandled()?.let { snackbarState ->
                snackbarState.exception?.let { exception ->
                    showError(exception)
                }
                snackbarState.event?.let {
                    showSnackbar(snackbarState)
                }
            }
        }

        this.viewModel.scannerState.observe(this) { event ->
            event.getContentIfNotHandled()?.let { playScanResultSound(it) }
        }

        // True only shows inline indicators. False also dismisses the initial progress dialog.
        this.viewModel.progressVisibility.observe(this) { isProgressVisible ->
            if (isProgressVisible) showProgress() else hideProgress()
        }

        // Every button type rewrites the listeners and visibility of the bottom views from
        // scratch, so the newest state alone decides what the user can tap.
        this.viewModel.buttonState.observe(this) { state ->
            when (state.type) {
                HubPickingButtonState.HubPickingButtonType.BTN_HUB_PICKING_START -> {
                    actionBtnViewHolder.setNextBtn(
                        listener = { _ ->
                            actionBtnViewHolder.progress = true
                            viewModel.onStartPickingClicked()
                        },
                        textRes = R.string.picking_button_state_start,
                        iconVisibility = false
                    )
                    // The start step has no previous button.
                    actionBtnViewHolder.prevVisibility = false
                    actionBtnViewHolder.visibility = true
                    // clickableDisabled mirrors nextEnabled. For boxing and bags, the listener
                    // itself also checks nextEnabled and explains the block with a snackbar
                    // instead of proceeding.
                    actionBtnViewHolder.clickableDisabled = !state.nextEnabled
                }

                HubPickingButtonState.HubPickingButtonType.BTN_HUB_PICKING_BOXING -> {
                    actionBtnViewHolder.setNextBtn(
                        listener = { _ ->
                            if (state.nextEnabled) {
                                viewModel.onPickingBoxingClicked()
                            } else {
                                showSnackbar(
                                    getString(R.string.snackbar_event_picking_position_in_progress),
                                    interactButtonId = R.id.interactionButton,
                                    bottomButtonId = R.id.bottomButton
                                )
                            }
                        },
                        textRes = R.string.picking_button_state_boxing,
                        iconVisibility = true
                    )

                    actionBtnViewHolder.setPrevBtn(
                        listener = { _ -> viewModel.onPrevFragmentClicked() },
                        visibility = state.prevEnabled
                    )

                    actionBtnViewHolder.visibility = true
                    actionBtnViewHolder.clickableDisabled = !state.nextEnabled
                }

                HubPickingButtonState.HubPickingButtonType.BTN_HUB_PICKING_BAGS -> {
                    // The slider used by the finish step is hidden again when the user steps back
                    // to bags.
                    sliderBtnViewHolder.isVisible = false
                    actionBtnViewHolder.setNextBtn(
                        listener = { _ ->
                            CommonUtils.hideKeyboard(this, binding.root)
                            if (state.nextEnabled) {
                                actionBtnViewHolder.progress = true
                                viewModel.onPickingBagsClicked()
                            } else {
                                showSnackbar(
                                    getString(R.string.snackbar_consolidation_empty_package_forbidden),
                                    interactButtonId = R.id.interactionButton,
                                    bottomButtonId = R.id.bottomButton
                                )
                            }
                        },
                        textRes = R.string.picking_button_state_picking_to_bags,
                        iconVisibility = true
                    )

                    actionBtnViewHolder.setPrevBtn(
                        listener = { _ ->
                            CommonUtils.hideKeyboard(this, binding.root)
                            viewModel.onPrevFragmentClicked()
                        },
                        visibility = state.prevEnabled
                    )

                    actionBtnViewHolder.visibility = true
                    actionBtnViewHolder.clickableDisabled = !state.nextEnabled
                }

                HubPickingButtonState.HubPickingButtonType.BTN_HUB_PICKING_FINISH -> {
                    // Exactly one of the two controls is visible. For example, nextEnabled false
                    // shows the disabled finish button with an empty-bags hint, and true shows
                    // only the slider.
                    actionBtnViewHolder.visibility = !state.nextEnabled
                    sliderBtnViewHolder.isVisible = state.nextEnabled

                    if (!state.nextEnabled) {
                        actionBtnViewHolder.clickableDisabled = true
                        actionBtnViewHolder.prevVisibility = false
                        actionBtnViewHolder.setNextBtn(
                            listener = { _ ->
                                showSnackbar(
                                    getString(R.string.snackbar_picking_bags_empty_error),
                                    interactButtonId = R.id.interactionButton,
                                    bottomButtonId = R.id.bottomButton
                                )
                            },
                            textRes = R.string.picking_button_state_finish,
                            iconVisibility = false
                        )
                    } else {
                        // Clears any spinner left from an earlier slide before arming the slider
                        // again.
                        sliderBtnViewHolder.isInProgress = false
                        sliderBtnViewHolder.setSliderBtn(R.string.picking_button_state_finish) {
                            sliderBtnViewHolder.isInProgress = true
                            viewModel.onFinishPickingClicked()
                        }
                    }
                }

                HubPickingButtonState.HubPickingButtonType.BTN_HUB_PICKING_DONE -> {
                    // Only the action button is hidden. The slider keeps whatever visibility the
                    // finish state gave it.
                    actionBtnViewHolder.visibility = false
                }

                else -> {}
            }
        }
    }

    fun playScanResultSound(soundType: SoundManager.SoundType) {
        // Called with each scan result sound from scannerState.
        mediaPlayer.playSound(soundType)
    }

    private fun getToolbarSLATitle(displayProgress: Boolean): SpannableString {
        // Milliseconds until the due date. Negative means overdue, and a missing due date counts
        // as 0, which reads as on time with 0 minutes.
        val deliveryTimeMillis =
            orderDetails.dueDate?.let { it.time - DateUtils.currentTimeMillis() } ?: 0L
        // toMinutes truncates toward zero. For example, 290000 ms left gives 4, shown as 4
        // minutes. 250000 ms overdue gives -4, abs gives 4, and the +1 below shows 5 minutes of
        // overtime. 30000 ms overdue gives 0 and shows 1.
        val minutesDelayed = abs(TimeUnit.MILLISECONDS.toMinutes(deliveryTimeMillis))
        val toolbarTitleStr = if (displayProgress) {
            if (deliveryTimeMillis < 0) {
                resources.getString(
                    R.string.picking_toolbar_sla_overtime_mins,
                    minutesDelayed + 1,
                    orderDetails.progress.progressValue,
                    orderDetails.progress.progressRange
                )
            } else {
                resources.getString(
                    R.string.picking_toolbar_sla_time_mins,
                    minutesDelayed,
                    orderDetails.progress.progressValue,
                    orderDetails.progress.progressRange
                )
            }
        } else {
            if (deliveryTimeMillis < 0) {
                resources.getString(R.string.picking_sla_overtime_mins, minutesDelayed + 1)
            } else {
                resources.getString(R.string.picking_sla_time_mins, minutesDelayed)
            }
        }
        // The whole string is coloured with the error colour when overdue and with text1Color
        // otherwise.
        return SpannableString(toolbarTitleStr).apply {
            this.setSpan(
                ForegroundColorSpan(
                    getColorByAttr(
                        if (deliveryTimeMillis < 0) R.attr.errorColor else R.attr.text1Color
                    )
                ),
                0,
                toolbarTitleStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun setToolbarTitle(displayProgress: Boolean) {
        // Before currentOrder has emitted there is nothing to show, and no timer is started
        // either.
        if (!::orderDetails.isInitialized) return

        // Cancelling here keeps a single refresh chain alive whichever caller rebuilds the title.
        this.countDownTimer?.cancel()
        // A delivery interval is preferred. When it is absent, or its formatter returns null, the
        // SLA countdown title is used instead.
        val displayTime = orderDetails.deliveryTimeInterval?.let { deliveryTimeInterval ->
            val deliveryTimeIntervalStr = if (displayProgress) {
                getOrderDeliveryTimeIntervalWithPickingProgress(
                    interval = deliveryTimeInterval,
                    progress = orderDetails.progress,
                    timeFormatter = dateFormatter.get()
                )
            } else {
                getOrderDeliveryTimeInterval(
                    interval = deliveryTimeInterval,
                    timeFormatter = dateFormatter.get(),
                    R.attr.text1Color
                )
            }
            deliveryTimeIntervalStr ?: getToolbarSLATitle(displayProgress)
        } ?: getToolbarSLATitle(displayProgress)

        toolbarViewHolder.toolbarTitle.text = displayTime

        // Both the duration and the tick step are TIMER_INTERVAL seconds (30000 ms). onFinish
        // rebuilds the title with the same displayProgress, so the refreshes continue until
        // cancelled.
        this.countDownTimer = object : CountDownTimer(
            TimeUnit.SECONDS.toMillis(TIMER_INTERVAL),
            TimeUnit.SECONDS.toMillis(TIMER_INTERVAL)
        ) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // Recursive call
                setToolbarTitle(displayProgress)
            }
        }.also { it.start() }
    }

    fun displayPickingItemChooser(items: ArrayList<OrderProductItem>) {
        // Tapping a product reports it as the scanned item. This code does not close the dialog;
        // the next dialogState emission dismisses it.
        val adapter = ProductItemAdapter(imageLoader).apply {
            replace(items)
            addItemClickListener(object : AbstractAdapter.ItemClickListener<OrderProductItem> {
                override fun onItemClicked(item: OrderProductItem) {
                    viewModel.onProductBarcodeReceived(item)
                }
            })
        }

        this.actionDialog = ActionDialog.Builder<OrderProductItem>(this).apply {
            setTextHeader(R.string.picking_barcode_choosing_item_dialog_title)
            setAdapter(adapter, true)
            setCloseBtn()
        }.show()
    }

    fun showError(e: Exception) {
        // DialogUtils turns the exception into user-facing text.
        showSnackbar(
            DialogUtils.getErrorMessage(this, e),
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }

    fun showSnackbar(state: SnackbarState) {
        showSnackbar(
            getSnackbarEventText(state),
            duration = getSnackbarDuration(state.event),
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }

    fun showProgress() {
        // Blocks the action button while work is running.
        actionBtnViewHolder.clickableBtn = false
        // The toolbar spinner appears only when neither the action button's spinner nor the
        // progress dialog is already showing progress.
        if (!actionBtnViewHolder.progress) {
            if (progressDialog?.isShowing() != true) {
                this.toolbarViewHolder.progress = true
            }
        }
    }

    fun hideProgress() {
        // Clears every progress indicator, including the initial dialog, which is dropped so a
        // later showProgress no longer sees it.
        progressDialog?.dismiss()
        progressDialog = null
        actionBtnViewHolder.progress = false
        this.toolbarViewHolder.progress = false
    }

    fun showProgressDialog() {
        // Replaces the stored reference. It is dismissed by hideProgress.
        progressDialog = ProgressDialog.Builder(this).show()
    }

    fun displayPickingCancelledDialog() {
        // The only button dismisses the dialog and closes the screen.
        eventDialog = EventDialog.Builder(this).apply {
            setTextHeader(R.string.order_cancellation_dialog_done)
            setEventType(EventDialog.EventType.CANCEL)
            setInteractBtns(
                listOf(
                    InteractBtn(
                        textRes = R.string.picking_task_cancelled_interact,
                        clickListener = {
                            eventDialog?.dismiss()
                            finish()
                        }
                    )
                )
            )
        }.show()
    }

    fun displayTaskRefuseDialog() {
        eventDialog = EventDialog.Builder(this).apply {
            setTextHeader(R.string.order_suspended_dialog_title)
            setEventType(EventDialog.EventType.CANCEL)
            setInteractBtns(
                listOf(InteractBtn(
                    textRes = R.string.order_suspended_dialog_btn,
                    clickListener = {
                        eventDialog?.dismiss()
                        finish()
                    }
                ))
            )
        }.show()
    }

    /**
     * Unlike the other event dialogs, both buttons only dismiss it and the activity stays open.
     */
    fun displayPickingTaskEditForbiddenDialog() {
        eventDialog = EventDialog.Builder(this).apply {
            setTextHeader(R.string.dialog_picking_edit_forbidden_title)
            setTextSubHeader(R.string.dialog_picking_edit_forbidden_description)
            setInteractBtns(
                listOf(InteractBtn(
                    textRes = R.string.dialog_picking_edit_forbidden_ok_btn,
                    clickListener = {
                        eventDialog?.dismiss()
                    }
                ),
                    InteractBtn(
                        textRes = R.string.dialog_picking_edit_forbidden_skip_btn,
                        textColorAttrRes = R.attr.errorColor,
                        clickListener = {
                            eventDialog?.dismiss()
                        }
                    )
                )
            )
        }.show()
    }

    /**
     * Same single-button close flow as the refuse dialog, with an extra sub-header.
     */
    fun displayTaskSuspendedDialog() {
        eventDialog = EventDialog.Builder(this).apply {
            setTextHeader(R.string.order_suspended_dialog_title)
            setTextSubHeader(R.string.order_suspended_dialog_subheader)
            setEventType(EventDialog.EventType.CANCEL)
            setInteractBtns(
                listOf(InteractBtn(
                    textRes = R.string.order_suspended_dialog_btn,
                    clickListener = {
                        eventDialog?.dismiss()
                        finish()
                    }
                ))
            )
        }.show()
    }

    fun displayAlreadyStartedDialog() {
        eventDialog = EventDialog.Builder(this).apply {
            setTextHeader(R.string.order_task_dialog_already_started_header)
            setTextSubHeader(R.string.order_task_dialog_already_started_text)
            setEventType(EventDialog.EventType.CANCEL)
            setInteractBtns(
                listOf(
                    InteractBtn(
                        textRes = R.string.order_task_dialog_already_started_button,
                        clickListener = {
                            eventDialog?.dismiss()
                            finish()
                        }
                    )
                )
            )
        }.show()
    }

    /**
     * Has no buttons: it closes itself and the activity 1200 ms after being shown.
     */
    fun displayPickingFinishedDialog() {
        eventDialog = EventDialog.Builder(this).apply {
            setTextHeader(R.string.order_dialog_picking_finished_header)
            setEventType(EventDialog.EventType.SUCCESS)
        }.show()

        binding.root.postDelayed({
            eventDialog?.dismiss()
            finish()
        }, 1200)
    }

    fun hideTaskNotification(taskId: String) {
        // Cancels three notifications keyed by taskId.
        notificationHelper.run {
            cancelNotification(taskId, 7)
            cancelNotification(taskId, 11)
            cancelNotification(taskId, 12)
        }
    }

    companion object {
        /**
         * Launches by task id. observeIntent then requests the task by that id.
         */
        fun start(context: Context, taskId: String) {
            context.startActivity(Intent(context, HubPickingTaskActivity::class.java).apply {
                putExtra(EXTRAS_HUB_PICKING_TASK_ID, taskId)
            })
        }

        fun start(context: Context, huPickingTaskCompact: OrderTaskCompact) {
            // Launches with a compact task, which observeIntent passes to the view model along
            // with its id.
            context.startActivity(Intent(context, HubPickingTaskActivity::class.java).apply {
                putExtra(EXTRAS_HUB_PICKING_TASK_COMPACT, huPickingTaskCompact)
            })
        }

        /**
         * Length of the window in which further broadcasts are ignored.
         */
        const val PUSH_HANDLING_TIMEOUT_MILLIS = 1000L
        internal const val EXTRAS_HUB_PICKING_TASK_ID = "extras_hub_picking_task_id"
        internal const val EXTRAS_HUB_PICKING_TASK_COMPACT = "extras_hub_picking_task_compact"
        const val EXTRAS_NOTIFICATION_EVENT_TYPE = "extras_notification_event_type"
        const val EXTRAS_NOTIFICATION_DATA = "extras_notification_data"
        /**
         * One of the two actions the receiver registers for in onResume.
         */
        const val UPDATE_ON_PARTNER_HUB_PICKING_COMPLETED =
            "update_on_partner_hub_picking_completed"
        /**
         * Seconds, converted to milliseconds for the toolbar CountDownTimer.
         */
        const val TIMER_INTERVAL = 30L
    }
}
