/*
 * Runs the screen where a worker picks the items of one order task. It reads a task id or a
 * parcelled compact task from the launching intent and asks PickingTaskViewModel to load it, then
 * mostly reacts to the view model's LiveData streams. fragmentState swaps the in-content picking
 * steps, fullscreenState stacks info, edit, cancellation and error screens or closes the activity,
 * and buttonState rebuilds the bottom action button. Dialog, snackbar, scanner and progress events
 * drive the rest of the UI. Barcodes, local broadcasts for the same task and a 30-second SLA timer
 * feed back into the view model or the toolbar title.
 */
package app.obvorio.featureorder.presentation.activity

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
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.NotificationHelper
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.ActionSoundManager
import app.obvorio.common.utils.CommonUtils
import app.obvorio.common.utils.DateUtils
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.Permission
import app.obvorio.core_di.mediator.AppMediator
import app.obvorio.core_di.provider.DiApp
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.presentation.activity.BarcodeScannerActivity
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity.AnimationVariant
import app.obvorio.coreui.presentation.dialog.ActionDialog
import app.obvorio.coreui.presentation.dialog.EventDialog
import app.obvorio.coreui.presentation.dialog.ProgressDialog
import app.obvorio.coreui.presentation.interfaces.CallActionActivityContract
import app.obvorio.coreui.presentation.interfaces.SupportChatActivityContract
import app.obvorio.coreui.utils.DialogUtils
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.utils.extentions.launchSupportChatActivity
import app.obvorio.coreui.utils.extentions.showSnackbar
import app.obvorio.coreui.view.HiveActionButtonView
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.coreui.view.HiveToolbarView
import app.obvorio.featureorder.R
import app.obvorio.featureorder.databinding.ActivityPickingTaskBinding
import app.obvorio.featureorder.di.component.OrderProvider
import app.obvorio.featureorder.di.component.PickingTaskActivityComponent
import app.obvorio.featureorder.di.module.PickingTaskActivityModule
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderProductItem
import app.obvorio.featureorder.domain.model.picking.PickingButtonState
import app.obvorio.featureorder.domain.model.picking.PickingDialogState
import app.obvorio.featureorder.domain.model.picking.PickingFragmentState
import app.obvorio.featureorder.domain.model.task.OrderTaskCompact
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.presentation.adapter.ProductItemAdapter
import app.obvorio.featureorder.presentation.fragment.OrderCancellationFragment
import app.obvorio.featureorder.presentation.fragment.OrderEditFragment
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment
import app.obvorio.featureorder.presentation.fragment.PickingBoxingFragment
import app.obvorio.featureorder.presentation.fragment.PickingCrossDokingFragment
import app.obvorio.featureorder.presentation.fragment.PickingOversizedFragment
import app.obvorio.featureorder.presentation.fragment.PickingProductsFragment
import app.obvorio.featureorder.presentation.utils.getOrderTaskSupportMsg
import app.obvorio.featureorder.presentation.utils.getSnackbarDuration
import app.obvorio.featureorder.presentation.utils.getSnackbarEventText
import app.obvorio.featureorder.presentation.viewmodel.PickingTaskViewModel
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentView
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import kotlin.math.abs

/**
 * Implements support chat, call action and loading-failed contracts. Their methods below build the
 * support message, place phone calls and reload the task after an error screen.
 */
class PickingTaskActivity : BarcodeScannerActivity(), SupportChatActivityContract,
    CallActionActivityContract, LoadingFailedFragmentActivityContract {

    companion object {
        /**
         * Key read from the launch intent and also from broadcast intents in messageReceiver,
         * where it is matched against viewModel.taskId.
         */
        const val EXTRAS_PICKING_TASK_ID = "extras_picking_task_id"
        /**
         * onCreate checks this extra only when EXTRAS_PICKING_TASK_ID is absent, so an intent
         * carrying both extras is loaded by id alone.
         */
        const val EXTRAS_PICKING_TASK_COMPACT = "extras_picking_task_compact"
        /**
         * One of the two actions messageReceiver is registered for in onResume.
         */
        const val UPDATE_ON_PARTNER_PICKING_COMPLETED =
            "update_on_partner_picking_completed"

        /**
         * Once a broadcast is handled, every broadcast arriving within this many milliseconds is
         * dropped.
         */
        const val PUSH_HANDLING_TIMEOUT_MILLIS = 1000L

        /**
         * Launches with only an id, so the view model must load the whole task from it.
         */
        fun start(context: Context, taskId: String) {
            val intent = Intent(context, PickingTaskActivity::class.java).apply {
                putExtra(EXTRAS_PICKING_TASK_ID, taskId)
            }
            context.startActivity(intent)
        }

        /**
         * The compact task travels as a Parcelable extra; onCreate passes both its taskId and the
         * object itself to requestTask.
         */
        fun start(context: Context, pickingTaskCompact: OrderTaskCompact) {
            val intent = Intent(context, PickingTaskActivity::class.java).apply {
                putExtra(EXTRAS_PICKING_TASK_COMPACT, pickingTaskCompact)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in inject(diApp) and used by onCreate and injectLoadingFailedFragment; accessing it
     * before assignment throws because it is lateinit.
     */
    lateinit var activityComponent: PickingTaskActivityComponent

    private lateinit var binding: ActivityPickingTaskBinding

    /**
     * Bottom action button, reconfigured on every buttonState emission and driven by showProgress
     * and hideProgress.
     */
    private lateinit var actionBtnViewHolder: HiveActionButtonView
    private lateinit var toolbarViewHolder: HiveToolbarView

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var notificationHelper: NotificationHelper

    /**
     * A Provider, so createInfoMsg reads the current shift each time it calls get() rather than
     * one captured at injection.
     */
    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access with the injected factory, so nothing may touch viewModel
     * before activityComponent.inject(this) runs in onCreate.
     */
    internal val viewModel: PickingTaskViewModel by viewModels { viewModelFactory }

    @Inject
    @Named("CallPhone")
    lateinit var callPermission: Permission
    /**
     * Number dialled by the no-argument makeCallAction; while it is null or empty that method does
     * nothing.
     */
    override var phoneNumber: String? = null

    /**
     * One filter object kept for the activity's lifetime and filled in onResume before
     * registration.
     */
    private val intentFilter = IntentFilter()

    /**
     * Set by showProgressDialog and cleared in hideProgress, which lets showProgress tell whether
     * the blocking dialog is still up.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Kept so the next dialog event can dismiss the item chooser before showing anything else.
     */
    private var actionDialog: ActionDialog? = null
    /**
     * Shared by all four event dialogs, so each new one overwrites the reference; their buttons
     * dismiss through it.
     */
    private var eventDialog: EventDialog? = null

    /**
     * Created on the first scan sound in playScanResultSound, so onDestroy releases it only after
     * checking isInitialized.
     */
    lateinit var mediaPlayer: ActionSoundManager

    // Ignores further broadcasts until the timeout has passed
    private var isPushHandling = false
    /**
     * The no-argument Handler binds to the constructing thread's looper, which for an activity is
     * the main thread, so pushRunnable clears the flag on the same thread that sets it.
     */
    private val handler = Handler()
    /**
     * Reopens the broadcast gate after PUSH_HANDLING_TIMEOUT_MILLIS.
     */
    private val pushRunnable = Runnable { isPushHandling = false }

    /**
     * Reloads the task when a matching broadcast arrives, with a debounce. Example: broadcasts at
     * 0 ms and 300 ms; the first closes the gate and may reload, the second is dropped whatever
     * its task id, and the gate reopens at 1000 ms.
     */
    private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The flag is raised before the task id is checked, so a broadcast for another task
            // still closes the gate for the whole timeout.
            if (!isPushHandling) {
                isPushHandling = true

                if (intent.hasExtra(EXTRAS_PICKING_TASK_ID)) {
                    intent.getStringExtra(EXTRAS_PICKING_TASK_ID)?.let { taskId ->
                        if (taskId == viewModel.taskId) {
                            viewModel.updateData()
                        }
                    }
                }

                // Scheduled whatever the intent held, so the gate always reopens, including after
                // an intent without a task id.
                handler.postDelayed(pushRunnable, PUSH_HANDLING_TIMEOUT_MILLIS)
            }
        }
    }

    /**
     * At most one chain is live: setToolbarSlaTitle cancels the old timer before starting a new
     * one, and onDestroy cancels the last.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Filled by the currentOrder observer; setToolbarSlaTitle returns early until this has been
     * set.
     */
    private lateinit var orderDetails: OrderDetails

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPickingTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must come before viewModel is first used by the observers below, because the
        // lazy viewModels delegate needs viewModelFactory.
        activityComponent.inject(this)
        actionBtnViewHolder = binding.bottomButton
        toolbarViewHolder = binding.toolbarHeader
        toolbarViewHolder.apply {
            setBackBtn(true, { finish() })
            // Calling onFinish directly reruns setToolbarSlaTitle at once, which cancels the
            // pending timer and recomputes the title instead of waiting up to 30 seconds.
            setCloseBtn(true, 3, {
                CommonUtils.hideKeyboard(this@PickingTaskActivity, toolbarViewHolder.binding.root)
                viewModel.onOrderTaskInfoClicked()
                countDownTimer?.onFinish()
            })
        }
        // Blocking dialog shown until a false progressVisibility emission reaches hideProgress.
        showProgressDialog()
        observeUIState()
        observeOrderTask()
        observeCurrentOrder()
        observeFragmentState()

        // An id extra wins over a compact task; if neither extra is present, or the parcelable is
        // null, no task is requested here.
        if (intent.hasExtra(EXTRAS_PICKING_TASK_ID)) {
            intent.getStringExtra(EXTRAS_PICKING_TASK_ID)?.let { viewModel.requestTask(it) }
        } else if (intent.hasExtra(EXTRAS_PICKING_TASK_COMPACT)) {
            intent.getParcelableExtra<OrderTaskCompact>(EXTRAS_PICKING_TASK_COMPACT)
                ?.let { compactTask ->
                    viewModel.requestTask(compactTask.taskId, compactTask)
                }
        }
        // Hidden button that feeds a fixed barcode
        binding.btnBarcode.apply {
            // Kept hidden; when clicked it feeds a fixed literal through handleBarcode exactly as
            // a scan would.
            visibility = View.GONE
            setOnClickListener { handleBarcode("29000036") }
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloads every time the screen becomes visible, including the first start just after
        // onCreate requested the task.
        viewModel.updateData()
        analytics.track("hv_picking_task_displayed")
    }

    override fun onResume() {
        super.onResume()

        // Both actions are added each time the activity resumes, before the receiver is registered
        // with this filter.
        intentFilter.apply {
            addAction(UPDATE_ON_PARTNER_PICKING_COMPLETED)
            addAction("update_on_partner_hub_picking_completed")
        }

        // The receiver is active only between onResume and onPause, so broadcasts sent while
        // paused are not seen here.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, intentFilter)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)
    }

    override fun onStop() {
        super.onStop()
        analytics.track("hv_picking_task_closed")
    }

    override fun onDestroy() {
        // Cancelled first because the timer's onFinish calls setToolbarSlaTitle, which would keep
        // touching views and start a new timer after destruction.
        countDownTimer?.cancel()
        if (::mediaPlayer.isInitialized) mediaPlayer.release()
        super.onDestroy()
    }

    /**
     * Called to retry from the error screen. It removes the error fragment so that a second
     * failure can add a fresh one through showLoadingFailed, shows the blocking progress again and
     * reloads.
     */
    override fun hideLoadingFailed() {
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
        showProgressDialog()
        viewModel.updateData()
    }

    override fun getContentContainer() = binding.contentFrame

    override fun getFullscreenContainer() = binding.fullscreenFrame

    override fun getScreenDescription(): String = getString(R.string.screen_description_picking)

    /**
     * Picks the most specific description available: the compact task first, then the full task,
     * then a generic line holding only viewModel.taskId.
     */
    override fun createInfoMsg(): String {
        val supportMsg =
            viewModel.compactTask.value?.let { getOrderTaskSupportMsg(it) }
                ?: viewModel.orderTask.value?.let { getOrderTaskSupportMsg(it) }
                ?: resources.getString(R.string.task_error_msg_task_id, viewModel.taskId)

        // Missing shift address or warehouse id are passed as empty strings so the format string
        // still gets all six arguments.
        return resources.getString(
            R.string.full_user_error_msg,
            account.name,
            userShift.get().address ?: "",
            userShift.get().warehouseId ?: "",
            account.mobile,
            getScreenDescription(),
            supportMsg
        )
    }

    /**
     * The caller's error text goes on its own line after the info message, and only when it is
     * non-empty.
     */
    override fun sendMsgToSupport(errorMsg: String?) {
        var msg = createInfoMsg()
        if (!errorMsg.isNullOrEmpty()) msg += "\n$errorMsg"
        launchSupportChatActivity(msg, settingsDataSource.isInAppSupportChatEnabled)
    }

    /**
     * Requires the app's feature provider to be an OrderProvider; any other type makes the cast
     * throw a ClassCastException.
     */
    override fun inject(diApp: DiApp) {
        activityComponent = (diApp.featureProvider as OrderProvider).plus(
            PickingTaskActivityModule(this@PickingTaskActivity)
        )
    }

    /**
     * Lets the error fragment be injected from this activity's component.
     */
    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    /**
     * Every scan, real or from the hidden button, goes straight to the view model.
     */
    override fun handleBarcode(barcode: String) {
        viewModel.onBarcodeReceived(barcode)
    }

    override fun makeCallAction(phoneNumber: String) {
        super.makeCallAction(phoneNumber)
    }

    /**
     * Back only unwinds fullscreen fragments; otherwise the activity closes without popping the
     * picking-step fragments.
     */
    override fun onBackPressed() {
        if (hasFullscreenFragment()) super.onBackPressed()
        else finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // 1001 is the request code makeCallAction passes to callPermission.request; results for
        // other codes are ignored here.
        if (requestCode == 1001) {
            if (Permission.arePermissionsGranted(grantResults)) {
                analytics.track("hv_perm_granted")
                // Retries the call with the stored phoneNumber once permission arrives.
                makeCallAction()
            } else {
                analytics.track("hv_perm_denied")
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun makeCallAction() {
        // An empty or missing number skips both the call and the permission request.
        if (!phoneNumber.isNullOrEmpty()) {
            if (callPermission.isGranted(this)) {
                val intentAction = Intent(Intent.ACTION_CALL)
                intentAction.data = Uri.parse("tel:$phoneNumber")
                // ACTION_CALL dials immediately rather than opening the dialer, hence the
                // permission check just above.
                startActivity(intentAction)
            } else {
                analytics.track("hv_perm_request")
                callPermission.request(this, 1001)
            }
        }
    }

    private fun observeUIState() {
        // The view model's phone number is passed to the contract's makeCallAction(phoneNumber).
        viewModel.customerCallState.observe(this) {
            it.contentIfNotHandled?.let { phoneNumber ->
                Log.dr("customerCallState observed makeCallAction($phoneNumber)")
                makeCallAction(phoneNumber)
            }
        }
        // Dismisses any open chooser and event dialog before the switch, so an unmatched dialog
        // name still clears the current dialog and shows nothing new.
        viewModel.dialogState.observe(this) { event ->
            event.contentIfNotHandled?.let {
                actionDialog?.dismiss()
                eventDialog?.dismiss()
                when (it.dialog) {
                    PickingDialogState.DialogName.DIALOG_CHOOSE_PICKING_ITEM -> {
                        // The item list travels in the event's arguments; if it is missing, no
                        // chooser is shown.
                        it.arguments?.getParcelableArrayList<OrderProductItem>("arg.ARG_ITEMS")
                            ?.let { orderItems ->
                                displayPickingItemChooser(orderItems)
                            }
                    }
                    PickingDialogState.DialogName.DIALOG_PICKING_CANCELLED -> {
                        displayPickingCancelledDialog()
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
                    else -> {}
                }
            }
        }
        // A state can carry an exception, an event or both; the exception is shown through
        // showError and the event through showSnackbar.
        viewModel.snackbarContent.observe(this) { event ->
            Log.dr("Snackbar Event: $event")
            event.contentIfNotHandled?.let { state ->
                state.exception?.let(::showError)
                state.event?.let { showSnackbar(state) }
            }
        }
        viewModel.scannerState.observe(this) {
            it.contentIfNotHandled?.let { sound ->
                playScanResultSound(sound)
            }
        }
        // true shows the toolbar or button progress, false clears every progress indicator,
        // including the blocking dialog.
        viewModel.progressVisibility.observe(this) {
            if (it) showProgress() else hideProgress()
        }
        // Rebuilds the bottom bar for each picking stage; nextEnabled always goes into
        // setClickableDisabled, and in some stages it also decides what the click does.
        viewModel.buttonState.observe(this) { state ->
            when (state.type) {
                // The start button shows its own spinner and then asks the view model to start;
                // there is no previous button at this stage.
                PickingButtonState.PickingButtonType.BNT_PICKING_START -> {
                    actionBtnViewHolder.setNextBtn({
                        actionBtnViewHolder.setProgress(true)
                        viewModel.onStartPickingClicked()
                    }, R.string.picking_button_state_start, argEnabled = false)
                    actionBtnViewHolder.setPrevVisibility(false)
                    actionBtnViewHolder.setVisibility(true)
                    actionBtnViewHolder.setClickableDisabled(!state.nextEnabled)
                }
                // With nextEnabled false, the click shows the not-all-positions snackbar instead
                // of moving on to boxing.
                PickingButtonState.PickingButtonType.BTN_PICKING_BOXING -> {
                    actionBtnViewHolder.setNextBtn(
                        {
                            if (state.nextEnabled) {
                                viewModel.onPickingBoxingClicked()
                            } else {
                                showPickingNotAllPositionsSnackbar()
                            }
                        },
                        R.string.picking_button_state_boxing,
                        argEnabled = true,
                    )
                    // The previous button steps back through the view model, which answers with a
                    // new fragmentState.
                    actionBtnViewHolder.setPrevBtn(
                        clickListener = { viewModel.onPrevFragmentClicked() },
                        argEnabled = state.prevEnabled,
                    )
                    actionBtnViewHolder.setVisibility(true)
                    actionBtnViewHolder.setClickableDisabled(!state.nextEnabled)
                }
                // The view model is told to finish boxing even when nextEnabled is false; only the
                // spinner depends on it, so the view model must reject an incomplete finish
                // itself.
                PickingButtonState.PickingButtonType.BTN_PICKING_BOXING_FINISH -> {
                    actionBtnViewHolder.setNextBtn({
                        CommonUtils.hideKeyboard(this, binding.root)
                        if (state.nextEnabled) {
                            actionBtnViewHolder.setProgress(true)
                        }
                        viewModel.onPickingBoxingFinishClicked()
                    }, R.string.picking_button_state_finish, argEnabled = false)
                    actionBtnViewHolder.setPrevBtn({
                        CommonUtils.hideKeyboard(this, binding.root)
                        viewModel.onPrevFragmentClicked()
                    }, argEnabled = state.prevEnabled)
                    actionBtnViewHolder.setVisibility(true)
                    actionBtnViewHolder.setClickableDisabled(!state.nextEnabled)
                }
                // Same gating as the boxing button, but it finishes picking directly and has no
                // previous button.
                PickingButtonState.PickingButtonType.BTN_PICKING_CROSS_DOCKING_FINISH -> {
                    actionBtnViewHolder.setNextBtn(
                        {
                            if (state.nextEnabled) {
                                actionBtnViewHolder.setProgress(true)
                                viewModel.onFinishPickingClicked()
                            } else {
                                showPickingNotAllPositionsSnackbar()
                            }
                        },
                        R.string.picking_button_state_finish,
                        argEnabled = false,
                    )
                    actionBtnViewHolder.setPrevVisibility(false)
                    actionBtnViewHolder.setVisibility(true)
                    actionBtnViewHolder.setClickableDisabled(!state.nextEnabled)
                }
                // Once picking is done, the bottom bar is hidden.
                PickingButtonState.PickingButtonType.BTN_PICKING_DONE -> {
                    actionBtnViewHolder.setVisibility(false)
                }
                else -> {}
            }
        }
    }

    /**
     * Each task update clears this task's notifications, so they disappear while the task is open.
     */
    private fun observeOrderTask() {
        viewModel.orderTask.observe(this) { orderTask ->
            Log.dr("OrderTask observed")
            hideTaskNotification(orderTask.taskId)
        }
    }

    /**
     * Only caches the details; the SLA title picks them up on the next fragmentState emission or
     * timer tick.
     */
    private fun observeCurrentOrder() {
        viewModel.currentOrder.observe(this) { details ->
            Log.dr("CurrentOrder observed")
            orderDetails = details
        }
    }

    /**
     * Content steps and fullscreen screens use two separate streams, so a fullscreen screen can
     * open over a step without changing it.
     */
    private fun observeFragmentState() {
        viewModel.fragmentState.observe(this) { state ->
            val orderTaskStatus = viewModel.orderTask.value?.status
            // Progress figures appear in the title only while the task is RUNNING on the products
            // or cross-docking step; boxing and any non-running status show time only.
            setToolbarSlaTitle(
                orderTaskStatus == OrderTaskStatus.RUNNING && (state.fragment == PickingFragmentState.FragmentName.PICKING_PRODUCTS ||
                        state.fragment == PickingFragmentState.FragmentName.PICKING_CROSS_DOCKING)
            )
            when (state.fragment) {
                // If the fragment is absent, it replaces the content under a back-stack entry
                // named after its class. If it is already visible and no fullscreen fragment
                // covers it, popBackStack with flag 0 pops every entry above that name and keeps
                // the entry itself.
                PickingFragmentState.FragmentName.PICKING_PRODUCTS -> {
                    if (!hasVisibleFragment(PickingProductsFragment::class.java.simpleName)) {
                        replaceFragment(
                            PickingProductsFragment.create(),
                            PickingProductsFragment::class.java.simpleName,
                            isAddToBackStack = true,
                            animation = AnimationVariant.NONE
                        )
                    } else if (!hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            PickingProductsFragment::class.java.simpleName,
                            0
                        )
                    }
                }
                PickingFragmentState.FragmentName.PICKING_CROSS_DOCKING -> {
                    if (!hasVisibleFragment(PickingCrossDokingFragment::class.java.simpleName)) {
                        replaceFragment(
                            PickingCrossDokingFragment.create(),
                            PickingCrossDokingFragment::class.java.simpleName,
                            isAddToBackStack = true,
                            animation = AnimationVariant.NONE
                        )
                    } else if (!hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            PickingCrossDokingFragment::class.java.simpleName,
                            0
                        )
                    }
                }
                // Boxing is added, not replaced, with a horizontal animation, so the previous
                // step's fragment remains underneath it.
                PickingFragmentState.FragmentName.PICKING_BOXING -> {
                    if (!hasVisibleFragment(PickingBoxingFragment::class.java.simpleName)) {
                        addFragment(
                            PickingBoxingFragment.create(),
                            PickingBoxingFragment::class.java.simpleName,
                            isAddToBackStack = true,
                            animation = AnimationVariant.HORIZONTAL
                        )
                    } else if (!hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            PickingBoxingFragment::class.java.simpleName,
                            0
                        )
                    }
                }
                else -> {
                    showLoadingFailed(state)
                }
            }
        }

        // Each fullscreen screen is added only if it is not already visible, so repeated emissions
        // do not stack duplicates.
        viewModel.fullscreenState.observe(this) { state ->
            when (state.fragment) {
                PickingFragmentState.FragmentName.TASK_INFO -> {
                    if (!hasVisibleFragment(OrderTaskInfoFragment::class.java.simpleName)) {
                        addFullScreenFragment(
                            OrderTaskInfoFragment.create(),
                            OrderTaskInfoFragment::class.java.simpleName,
                            isAddToBackStack = true,
                            animation = AnimationVariant.VERTICAL,
                        )
                    }
                }
                PickingFragmentState.FragmentName.ORDER_INFO -> {
                    if (!hasVisibleFragment(OrderInfoFragment::class.java.simpleName)) {
                        addFullScreenFragment(
                            OrderInfoFragment.create(state.arguments?.getString("params_order_id") ?: ""),
                            OrderInfoFragment::class.java.simpleName,
                            isAddToBackStack = true,
                            animation = AnimationVariant.VERTICAL,
                        )
                    }
                }
                PickingFragmentState.FragmentName.PICKING_OVERSIZED -> {
                    if (!hasVisibleFragment(PickingOversizedFragment::class.java.simpleName)) {
                        addFullScreenFragment(
                            PickingOversizedFragment.create(),
                            PickingOversizedFragment::class.java.simpleName,
                            isAddToBackStack = true,
                            animation = AnimationVariant.VERTICAL,
                        )
                    }
                }
                PickingFragmentState.FragmentName.ORDER_EDITING -> {
                    if (!hasVisibleFragment(OrderEditFragment::class.java.simpleName)) {
                        addFullScreenFragment(
                            OrderEditFragment.create(state.arguments?.getString("params_order_id") ?: ""),
                            OrderEditFragment::class.java.simpleName,
                            isAddToBackStack = true,
                            animation = AnimationVariant.VERTICAL,
                        )
                    }
                }
                PickingFragmentState.FragmentName.ORDER_CANCEL -> {
                    if (!hasVisibleFragment(OrderCancellationFragment::class.java.simpleName)) {
                        addFullScreenFragment(
                            OrderCancellationFragment.create(state.arguments),
                            OrderCancellationFragment::class.java.simpleName,
                            isAddToBackStack = true,
                            animation = AnimationVariant.VERTICAL,
                        )
                    }
                }
                PickingFragmentState.FragmentName.TASK_FINISHED -> {
                    Log.ir("state: $state, finish activity")
                    // The task is over, so the activity closes without a dialog.
                    finish()
                }
                PickingFragmentState.FragmentName.ACTIVE_SHIFT_FAILED -> {
                    Log.ir("Relaunch main: No active shift found")
                    // Without an active shift this screen cannot continue, so the main flow is
                    // relaunched.
                    appMediator.relaunchMain(this)
                }
                // Both failure kinds share showLoadingFailed, which picks the error type from
                // state.fragment.
                PickingFragmentState.FragmentName.NETWORK_LOADING_FAILED,
                PickingFragmentState.FragmentName.API_LOADING_FAILED -> {
                    showLoadingFailed(state)
                }
                else -> {
                    showLoadingFailed(state)
                }
            }
        }
    }

    /**
     * Shows minutes left before the due date, or minutes overdue, and schedules its own refresh.
     * Example: due in 90 s gives 90000 ms and toMinutes 1, so 1 minute in normal colour. Overdue
     * by 90 s gives -90000 ms; toMinutes truncates toward zero to -1, abs gives 1, and the +1
     * shows 2 in error colour. Overdue by 20 s shows 1, never 0.
     */
    private fun setToolbarSlaTitle(displayProgress: Boolean) {
        // Returns before cancelling, so no timer starts until currentOrder has delivered details.
        if (!this::orderDetails.isInitialized) return
        countDownTimer?.cancel()

        var isInSLAMode = false
        // A missing due date counts as 0 ms: not overdue, shown as 0 minutes.
        var relativeTimeLeftInMillis =
            orderDetails.dueDate?.let { it.time - DateUtils.currentTimeMillis() } ?: 0L
        if (relativeTimeLeftInMillis < 0) isInSLAMode = true
        val absRelativeTimeLeftInMinutes =
            abs(TimeUnit.MILLISECONDS.toMinutes(relativeTimeLeftInMillis))
        val sla = if (displayProgress) {
            if (isInSLAMode) resources.getString(
                R.string.picking_toolbar_sla_overtime_mins,
                absRelativeTimeLeftInMinutes + 1,
                orderDetails.progress.progressValue,
                orderDetails.progress.progressRange
            )
            else resources.getString(
                R.string.picking_toolbar_sla_time_mins,
                absRelativeTimeLeftInMinutes,
                orderDetails.progress.progressValue,
                orderDetails.progress.progressRange
            )
        } else {
            if (isInSLAMode) getString(
                R.string.picking_sla_overtime_mins,
                absRelativeTimeLeftInMinutes + 1
            )
            else getString(R.string.picking_sla_time_mins, absRelativeTimeLeftInMinutes)
        }
        val spanned = SpannableString(sla)
        // The whole title is coloured with the error attribute when overdue, otherwise with
        // text1Color.
        val color = this.getColorByAttr(if (isInSLAMode) R.attr.errorColor else R.attr.text1Color)
        spanned.setSpan(ForegroundColorSpan(color), 0, sla.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        toolbarViewHolder.toolbarTitle.text = spanned

        val countdownInterval = TimeUnit.SECONDS.toMillis(30)
        // A single 30-second countdown whose onTick does nothing; onFinish calls this method
        // again, giving a refresh every 30 seconds with the same displayProgress until the timer
        // is cancelled.
        countDownTimer =
            object : CountDownTimer(countdownInterval, countdownInterval) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    setToolbarSlaTitle(displayProgress)
                }
            }.start()
    }

    /**
     * Lets the worker choose between several products matched by one scan. Tapping an item sends
     * it to the view model as if its own barcode had been scanned; the chooser is not dismissed
     * here but when the next dialog event arrives.
     */
    fun displayPickingItemChooser(orderItems: ArrayList<OrderProductItem>) {
        val productAdapter: AbstractAdapter<OrderProductItem> = ProductItemAdapter(imageLoader)
        productAdapter.replace(orderItems)
        productAdapter.addItemClickListener(object :
            AbstractAdapter.ItemClickListener<OrderProductItem> {
            override fun onItemClicked(item: OrderProductItem) {
                viewModel.onProductBarcodeReceived(item)
            }
        })
        actionDialog =
            ActionDialog.Builder(this)
                .setTextHeader(R.string.picking_barcode_choosing_item_dialog_title)
                .setAdapter(productAdapter, true)
                .setCloseBtn()
                .show()
    }

    /**
     * At most one error screen is shown at a time. The text combines the API code, empty when the
     * key is missing, and the error message, which falls back to the unknown-error string.
     */
    private fun showLoadingFailed(state: PickingFragmentState) {
        if (!hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
            val text = resources.getString(
                R.string.request_error_msg,
                "${state.arguments?.getString("params_api_code", "")}",
                state.arguments?.getString("params_error_msg", resources.getString(R.string.unknown_error_mgs))
            )

            // Network and API failures map to their own types; every other state becomes the
            // common task-loading failure.
            val loadingFailedType = when (state.fragment) {
                PickingFragmentState.FragmentName.NETWORK_LOADING_FAILED -> LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
                PickingFragmentState.FragmentName.API_LOADING_FAILED -> LoadingFailedFragmentView.LoadingFailedType.TASK_LOADING_FAILED
                else -> LoadingFailedFragmentView.LoadingFailedType.TASK_COMMON_LOADING_FAILED
            }
            addFullScreenFragment(
                LoadingFailedFragment.create(loadingFailedType, text),
                LoadingFailedFragment::class.java.simpleName,
                isAddToBackStack = true,
                animation = AnimationVariant.NONE
            )

        }
    }

    /**
     * The single button both dismisses the dialog and closes the activity, so there is no way back
     * to the task from here.
     */
    fun displayTaskSuspendedDialog() {
        eventDialog =
            EventDialog.Builder(this)
                .setTextHeader(R.string.order_suspended_dialog_title)
                .setTextSubHeader(R.string.order_suspended_dialog_subheader)
                .setEventType(app.obvorio.coreui.presentation.dialog.EventDialog.EventType.CANCEL)
                .setInteractBtns(
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            { eventDialog?.dismiss(); finish() },
                            R.string.order_suspended_dialog_btn
                        )
                    )
                )
                .show()
    }

    /**
     * Same single-button close flow as the suspended dialog, with the cancellation texts.
     */
    fun displayPickingCancelledDialog() {
        eventDialog =
            EventDialog.Builder(this)
                .setTextHeader(R.string.order_cancellation_dialog_done)
                .setEventType(app.obvorio.coreui.presentation.dialog.EventDialog.EventType.CANCEL)
                .setInteractBtns(
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            { eventDialog?.dismiss(); finish() },
                            R.string.picking_task_cancelled_interact
                        )
                    )
                )
                .show()
    }

    /**
     * Same close flow again; no sub-header is set on the cancelled dialog, but this one has one.
     */
    fun displayAlreadyStartedDialog() {
        eventDialog =
            EventDialog.Builder(this)
                .setTextHeader(R.string.order_task_dialog_already_started_header)
                .setTextSubHeader(R.string.order_task_dialog_already_started_text)
                .setEventType(app.obvorio.coreui.presentation.dialog.EventDialog.EventType.CANCEL)
                .setInteractBtns(
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            { eventDialog?.dismiss(); finish() },
                            R.string.order_task_dialog_already_started_button
                        )
                    )
                )
                .show()
    }

    /**
     * Has no buttons: the posted runnable dismisses it and finishes the activity 1200 ms after it
     * appears.
     */
    fun displayPickingFinishedDialog() {
        eventDialog =
            EventDialog.Builder(this)
                .setTextHeader(R.string.order_dialog_picking_finished_header)
                .setEventType(app.obvorio.coreui.presentation.dialog.EventDialog.EventType.SUCCESS)
                .show()
        binding.root.postDelayed({
            eventDialog?.dismiss()
            finish()
        }, 1200)
    }

    /**
     * Anchored like the other snackbars, above the interaction and bottom buttons.
     */
    private fun showPickingNotAllPositionsSnackbar() {
        showSnackbar(
            getSnackbarEventText(
                SnackbarState(
                    event = SnackbarState.SnackbarEvent.PICKING_NOT_ALL_POSITIONS_PROCESSED
                )
            ),
            anchorView1 = R.id.interactionButton,
            anchorView2 = R.id.bottomButton
        )
    }

    /**
     * Always blocks button clicks. The toolbar spinner is shown only when the button has no
     * spinner of its own and the blocking dialog is absent or hidden, so only one progress
     * indicator is visible.
     */
    fun showProgress() {
        actionBtnViewHolder.setClickableBtn(false)
        if (!actionBtnViewHolder.getProgress()) {
            if (progressDialog == null || progressDialog?.isShowing == false)
                toolbarViewHolder.setProgress(true)
        }
    }

    /**
     * Clears all three indicators; nulling progressDialog lets showProgress fall back to the
     * toolbar spinner later.
     */
    fun hideProgress() {
        progressDialog?.apply {
            dismiss()
            progressDialog = null
        }
        actionBtnViewHolder.setProgress(false)
        toolbarViewHolder.setProgress(false)
    }

    /**
     * The exception is turned into readable text by DialogUtils.
     */
    fun showError(exception: Exception) {
        showSnackbar(
            DialogUtils.getErrorMessage(this, exception),
            anchorView1 = R.id.interactionButton,
            anchorView2 = R.id.bottomButton
        )
    }

    /**
     * Duration depends on the event type, while text and anchors are resolved the same way as in
     * showPickingNotAllPositionsSnackbar.
     */
    fun showSnackbar(state: SnackbarState) {
        showSnackbar(
            getSnackbarEventText(state),
            duration = state.event.getSnackbarDuration(),
            anchorView1 = R.id.interactionButton,
            anchorView2 = R.id.bottomButton
        )
    }

    /**
     * Creates the sound manager on first use, which is why onDestroy checks isInitialized before
     * releasing it.
     */
    fun playScanResultSound(soundType: ActionSoundManager.SoundType) {
        if (!::mediaPlayer.isInitialized)
            mediaPlayer = ActionSoundManager.create(this@PickingTaskActivity)
        mediaPlayer.playSound(soundType)
    }

    /**
     * Removes the task's notifications under three ids, each keyed by the task id.
     */
    fun hideTaskNotification(taskId: String) {
        notificationHelper.removeNotification(taskId, 1)
        notificationHelper.removeNotification(
            taskId,
            11
        )
        notificationHelper.removeNotification(
            taskId,
            12
        )
    }

    /**
     * Replaces the stored reference, so hideProgress dismisses only the most recently shown
     * dialog.
     */
    fun showProgressDialog() {
        progressDialog = ProgressDialog.Builder(this).show()
    }
}
