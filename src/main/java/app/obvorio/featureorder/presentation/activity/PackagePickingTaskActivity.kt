/*
 * Hosts a package-picking task screen. It loads a task either by id or from a passed compact task,
 * then turns the view model's LiveData streams into fragments, dialogs, a bottom action button,
 * snackbars, scan sounds and a self-refreshing SLA toolbar title. Barcode scans, button taps and
 * dialog choices go back to the view model. onCreate inflates the layout, injects dependencies,
 * registers every observer and only then requests the task, and onStart asks for fresh data each
 * time the screen becomes visible. The SLA title needs orderDetails, which only the currentOrder
 * observer sets, while the call and support paths share phoneNumber and the injected account and
 * shift.
 */
package app.obvorio.featureorder.presentation.activity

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
import app.obvorio.coreui.presentation.activity.BarcodeScannerActivity
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity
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
import app.obvorio.featureorder.di.component.PackagePickingTaskActivityComponent
import app.obvorio.featureorder.di.module.PackagePickingTaskActivityModule
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderPackageItem
import app.obvorio.featureorder.domain.model.package_picking.PackagePickingButtonState
import app.obvorio.featureorder.domain.model.package_picking.PackagePickingFragmentState
import app.obvorio.featureorder.domain.model.picking.PickingDialogState
import app.obvorio.featureorder.domain.model.task.OrderTaskCompact
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.presentation.adapter.PackageItemAdapter
import app.obvorio.featureorder.presentation.fragment.OrderCancellationFragment
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment
import app.obvorio.featureorder.presentation.fragment.PackagePickingFragment
import app.obvorio.featureorder.presentation.utils.getOrderTaskSupportMsg
import app.obvorio.featureorder.presentation.utils.getSnackbarDuration
import app.obvorio.featureorder.presentation.utils.getSnackbarEventText
import app.obvorio.featureorder.presentation.viewmodel.PackagePickingTaskViewModel

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

import kotlin.math.abs

import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentView

/**
 * Scans arrive from the barcode-scanner base class through handleBarcode, and the support-chat,
 * call and loading-failed contract callbacks are the overrides near the end of the class.
 */
class PackagePickingTaskActivity : BarcodeScannerActivity(), SupportChatActivityContract,
    CallActionActivityContract, LoadingFailedFragmentActivityContract {

    companion object {
        /**
         * Carries only a task id; onCreate checks this extra first and passes just the id to
         * requestTask.
         */
        fun start(context: Context, taskId: String) {
            val intent = Intent(context, PackagePickingTaskActivity::class.java)
            intent.putExtra("extras_picking_task_id", taskId)
            context.startActivity(intent)
        }

        /**
         * Carries a parcelable compact task; onCreate passes both its taskId and the object to
         * requestTask, but only when no plain id extra is present.
         */
        fun start(context: Context, pickingTaskCompact: OrderTaskCompact) {
            val intent = Intent(context, PackagePickingTaskActivity::class.java)
            intent.putExtra("extras_picking_task_compact", pickingTaskCompact)
            context.startActivity(intent)
        }
    }

    /**
     * Must be injected before viewModel is first read, because the lazy delegate asks this factory
     * for the instance on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily; the first eager reads in onCreate are the observe calls, which come after
     * activityComponent.inject(this), so moving them above injection would touch an uninitialized
     * viewModelFactory.
     */
    internal val viewModel: PackagePickingTaskViewModel by viewModels { viewModelFactory }

    /**
     * Assigned in inject(diApp); onCreate and injectLoadingFailedFragment both call into it, so it
     * must be set before either runs or the lateinit access throws.
     */
    lateinit var activityComponent: PackagePickingTaskActivityComponent

    private lateinit var binding: ActivityPickingTaskBinding
    private lateinit var toolbarViewHolder: HiveToolbarView
    private lateinit var actionBtnViewHolder: HiveActionButtonView

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var account: IAccount

    /**
     * Read through get() each time createInfoMsg builds a support message.
     */
    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    /**
     * Checked and requested by makeCallAction with request code 1001, the same code
     * onRequestPermissionsResult matches.
     */
    @Inject
    @Named("CallPhone")
    lateinit var callPermission: Permission
    /**
     * Number dialled by makeCallAction; it must still hold the number when the permission result
     * arrives, because the granted branch calls makeCallAction again without an argument.
     */
    override var phoneNumber: String? = null

    /**
     * Non-null only while the dialog from showProgressDialog is up; hideProgress dismisses it and
     * resets it to null, and showProgress reads it to avoid a second spinner.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Last shown dialogs, kept so the dialogState observer can dismiss them before handling a new
     * event and so dialog buttons can close them.
     */
    private var actionDialog: ActionDialog? = null
    private var eventDialog: EventDialog? = null

    /**
     * Set only by the currentOrder observer; setToolbarSlaTitle checks isInitialized and does
     * nothing until it is set.
     */
    private lateinit var orderDetails: OrderDetails
    /**
     * The pending 30-second refresh of the SLA title; every setToolbarSlaTitle call cancels and
     * replaces it, and onDestroy cancels it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Created on the first scan sound in playScanResultSound, which is why onDestroy releases it
     * only when isInitialized.
     */
    lateinit var mediaPlayer: ActionSoundManager

    /**
     * Both container getters read binding, so they are valid only after onCreate has inflated the
     * layout.
     */
    override val contentContainer: View?
        get() = binding.contentFrame

    override val fullscreenContainer: View?
        get() = binding.fullscreenFrame

    /**
     * Also placed into the support message built by createInfoMsg.
     */
    override val screenDescription: String
        get() = getString(R.string.screen_description_package_picking)

    /**
     * Casts featureProvider to OrderProvider, so a provider of another type throws
     * ClassCastException here; the component is built with a module bound to this activity.
     */
    override fun inject(diApp: DiApp) {
        activityComponent =
            (diApp.featureProvider as OrderProvider).plus(PackagePickingTaskActivityModule(this))
    }

    /**
     * The failure fragment is injected through the same activity component.
     */
    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    /**
     * An open fullscreen fragment is closed by the default back handling; with none shown the
     * activity finishes at once instead of popping the content back stack.
     */
    override fun onBackPressed() {
        if (hasFullscreenFragment()) {
            super.onBackPressed()
        } else {
            this.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")

        // The layout must exist before the toolbar and button holders are taken from it below.
        binding = ActivityPickingTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)

        activityComponent.inject(this)

        actionBtnViewHolder = binding.bottomButton
        toolbarViewHolder = binding.toolbarHeader
        with(toolbarViewHolder) {
            setBackBtn(true, { this@PackagePickingTaskActivity.finish() })
            // The close button hides the keyboard, asks the view model for the task info screen
            // and calls onFinish on the timer directly, which re-runs setToolbarSlaTitle so the
            // title refreshes at once and a fresh 30-second timer starts.
            setCloseBtn(true, 3, {
                CommonUtils.hideKeyboard(this@PackagePickingTaskActivity, this.binding.root)
                this@PackagePickingTaskActivity.viewModel.onOrderTaskInfoClicked()
                this@PackagePickingTaskActivity.countDownTimer?.onFinish()
            })
        }
        // The blocking dialog stays up until progressVisibility emits false and hideProgress
        // dismisses it.
        showProgressDialog()

        // Observers are registered before the task is requested below.
        observeUIState()
        observeOrderTask()
        observeCurrentOrder()
        observeFragmentState()

        // The id extra wins when both are present; when neither extra yields a value, no request
        // is made here.
        with(intent) {
            if (hasExtra("extras_picking_task_id")) {
                getStringExtra("extras_picking_task_id")?.let { viewModel.requestTask(it) }
            } else if (hasExtra("extras_picking_task_compact")) {
                getParcelableExtra<OrderTaskCompact>("extras_picking_task_compact")?.let {
                    viewModel.requestTask(
                        it.taskId,
                        it
                    )
                }
            }
        }
    }

    /**
     * Cancelling first stops a pending onFinish from rebuilding the title after the activity is
     * gone.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        if (::mediaPlayer.isInitialized)
            mediaPlayer.release()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // On grant the call is retried with the stored phoneNumber; on denial only an analytics
        // event is sent.
        when (requestCode) {
            1001 -> {
                if (Permission.arePermissionsGranted(grantResults)) {
                    analytics.track("hv_perm_granted")
                    makeCallAction()
                } else {
                    analytics.track("hv_perm_denied")
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including right after onCreate has already called requestTask, so
        // on first launch the view model receives both calls.
        viewModel.updateData()
    }

    /**
     * Apart from progressVisibility and buttonState, each stream here is read through
     * contentIfNotHandled, and its handler runs only when that value is non-null.
     */
    private fun observeUIState() {
        viewModel.customerCallState.observe(this) { event ->
            event.contentIfNotHandled?.let {
                Log.dr("customerCallState observed makeCallAction($it)")
                makeCallAction(it)
            }
        }
        viewModel.dialogState.observe(this) { event ->
            event.contentIfNotHandled?.let {
                // Any open action or event dialog is closed before the new state is applied, so an
                // unmatched dialog name closes dialogs without opening another.
                actionDialog?.dismiss()
                eventDialog?.dismiss()
                when (it.dialog) {
                    PickingDialogState.DialogName.DIALOG_CHOOSE_PICKING_ITEM -> {
                        // The chooser opens only when the arguments hold a list under
                        // "arg.ARG_ITEMS"; otherwise nothing is shown.
                        it.arguments?.getParcelableArrayList<OrderPackageItem>("arg.ARG_ITEMS")
                            ?.let {
                                displayPickingItemChooser(it)
                            }
                    }

                    PickingDialogState.DialogName.DIALOG_PICKING_CANCELLED -> displayPickingCancelledDialog()
                    PickingDialogState.DialogName.DIALOG_PICKING_SUSPENDED -> displayTaskSuspendedDialog()
                    PickingDialogState.DialogName.DIALOG_ALREADY_STARTED -> displayAlreadyStartedDialog()
                    PickingDialogState.DialogName.DIALOG_PICKING_FINISHED -> displayPickingFinishedDialog()
                    else -> {}
                }
            }
        }
        viewModel.snackbarContent.observe(this) { event ->
            Log.dr("Snackbar Event: $event")
            // A state with both an exception and an event produces two snackbars, the error first.
            event.contentIfNotHandled?.let { snackbarState ->
                snackbarState.exception?.let { showError(it) }
                snackbarState.event?.let { showSnackbar(snackbarState) }
            }
        }
        viewModel.scannerState.observe(this) { event ->
            event.contentIfNotHandled?.let {
                playScanResultSound(it)
            }
        }
        viewModel.progressVisibility.observe(this) {
            if (it) showProgress() else hideProgress()
        }
        // Each click lambda captures the state current when the button was bound; every new
        // emission rebinds it.
        viewModel.buttonState.observe(this) { state ->
            when (state.type) {
                PackagePickingButtonState.PackagePickingButtonType.BTN_PACKAGE_PICKING_START -> {
                    with(actionBtnViewHolder) {
                        setNextBtn({
                            // The button's own spinner is turned on before the request, which
                            // makes showProgress skip the toolbar spinner.
                            actionBtnViewHolder.setProgress(true)
                            viewModel.onStartPickingClicked()
                        }, R.string.picking_button_state_start, 0, null, false)
                        setPrevVisibility(false)
                        setVisibility(true)
                        setClickableDisabled(!state.nextEnabled)
                    }
                }

                PackagePickingButtonState.PackagePickingButtonType.BTN_PACKAGE_PICKING_FINISH -> {
                    with(actionBtnViewHolder) {
                        setNextBtn({
                            // The spinner appears only when the button is enabled, while the
                            // lambda calls onFinishPickingClicked regardless of nextEnabled.
                            if (state.nextEnabled) actionBtnViewHolder.setProgress(true)
                            viewModel.onFinishPickingClicked()
                        }, R.string.picking_button_state_finish, 0, null, false)
                        setPrevVisibility(false)
                        setVisibility(true)
                        setClickableDisabled(!state.nextEnabled)
                    }
                }

                PackagePickingButtonState.PackagePickingButtonType.BTN_PACKAGE_PICKING_DONE -> {
                    actionBtnViewHolder.setVisibility(false)
                }

                else -> {}
            }
        }
    }

    private fun observeOrderTask() {
        // Each emitted task clears the notification for its id, so repeated emissions repeat the
        // removal.
        viewModel.orderTask.observe(this) {
            Log.dr("OrderTask observed")
            hideTaskNotification(it.taskId)
        }
    }

    private fun observeCurrentOrder() {
        viewModel.currentOrder.observe(this) {
            Log.dr("CurrentOrder observed")
            orderDetails = it
        }
    }

    private fun observeFragmentState() {
        viewModel.fragmentState.observe(this) {
            // Progress is shown in the title only while the task is RUNNING and the picking
            // fragment is the requested one; a RUNNING task with any other fragment name gets the
            // shorter SLA text.
            val orderTask = viewModel.orderTask.value
            setToolbarSlaTitle(
                orderTask?.status == OrderTaskStatus.RUNNING &&
                        it.fragment == PackagePickingFragmentState.FragmentName.PICKING_PACKAGES
            )
            when (it.fragment) {
                PackagePickingFragmentState.FragmentName.PICKING_PACKAGES -> {
                    // If the picking fragment is not visible it replaces the content; if it is
                    // visible and no fullscreen fragment covers it, popBackStack with flags 0 pops
                    // every entry above the one tagged with its name while keeping that entry.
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
                }

                else -> {
                    // Any fragment name other than the picking list is treated as a load failure
                    // on this stream.
                    showLoadingFailedApiError(it)
                }
            }
        }
        // Each fragment branch checks visibility first, so a repeated emission does not stack a
        // second copy of the same fragment.
        viewModel.fullscreenState.observe(this) {
            when (it.fragment) {
                PackagePickingFragmentState.FragmentName.TASK_INFO -> {
                    if (!hasVisibleFragment(OrderTaskInfoFragment::class.java.simpleName)) {
                        addFullScreenFragment(
                            OrderTaskInfoFragment.create(),
                            OrderTaskInfoFragment::class.java.simpleName,
                            isAddToBackStack = true,
                            HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                }

                PackagePickingFragmentState.FragmentName.ORDER_INFO -> {
                    if (!hasVisibleFragment(OrderInfoFragment::class.java.simpleName)) {
                        // A missing order id becomes an empty string rather than null.
                        val orderId = it.arguments?.getString("params_order_id").orEmpty()
                        addFullScreenFragment(
                            OrderInfoFragment.create(orderId),
                            OrderInfoFragment::class.java.simpleName,
                            isAddToBackStack = true,
                            HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                }

                PackagePickingFragmentState.FragmentName.ORDER_CANCEL -> {
                    if (!hasVisibleFragment(OrderCancellationFragment::class.java.simpleName)) {
                        addFullScreenFragment(
                            OrderCancellationFragment.create(it.arguments),
                            OrderCancellationFragment::class.java.simpleName,
                            isAddToBackStack = true,
                            HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                }

                PackagePickingFragmentState.FragmentName.TASK_FINISHED -> {
                    Log.ir("state: $it, finish activity")
                    finish()
                }

                PackagePickingFragmentState.FragmentName.ACTIVE_SHIFT_FAILED -> {
                    Log.ir("Relaunch main: No active shift found")
                    appMediator.relaunchMain(this)
                }

                PackagePickingFragmentState.FragmentName.API_LOADING_FAILED -> {
                    showLoadingFailedApiError(it)
                }

                PackagePickingFragmentState.FragmentName.NETWORK_LOADING_FAILED -> {
                    Log.ir("No network connection")
                    showLoadingFailedApiError(it)
                }

                else -> {
                    showLoadingFailedApiError(it)
                }
            }
        }
    }

    /**
     * Computes the time to dueDate, picks one of four strings and colours the whole title. Due in
     * 150,000 ms gives toMinutes 2 and the on-time string with 2; overdue by 30,000 ms gives
     * -30,000, toMinutes truncates to 0, abs gives 0 and the plus one shows 1 minute over; overdue
     * by 90,000 ms shows 2. A null dueDate yields 0 ms, the on-time string with 0 minutes and the
     * normal colour.
     */
    private fun setToolbarSlaTitle(displayProgress: Boolean) {
        if (!::orderDetails.isInitialized) return
        // Cancelling here keeps at most one refresh timer pending, even when the close button
        // triggers onFinish by hand.
        countDownTimer?.cancel()
        val finishInMillis = orderDetails.dueDate?.let { it.time - DateUtils.currentTimeMillis() } ?: 0L
        val finishInMins = abs(TimeUnit.MILLISECONDS.toMinutes(finishInMillis))
        // With displayProgress the strings also carry the order's progress value and range.
        var timerText = if (displayProgress) {
            if (finishInMillis < 0) {
                resources.getString(
                    R.string.picking_toolbar_sla_overtime_mins,
                    finishInMins + 1,
                    orderDetails.progress.progressValue,
                    orderDetails.progress.progressRange
                )
            } else {
                resources.getString(
                    R.string.picking_toolbar_sla_time_mins,
                    finishInMins,
                    orderDetails.progress.progressValue,
                    orderDetails.progress.progressRange
                )
            }
        } else {
            if (finishInMillis < 0) {
                resources.getString(
                    R.string.picking_sla_overtime_mins,
                    finishInMins + 1
                )
            } else {
                resources.getString(
                    R.string.picking_sla_time_mins,
                    finishInMins
                )
            }
        }

        val spannable = SpannableString(timerText)
        // The error colour applies exactly when finishInMillis is negative, the same test that
        // picks the overtime strings.
        val timerTextColor =
            this.getColorByAttr(if (finishInMillis < 0) R.attr.errorColor else R.attr.text1Color)
        spannable.setSpan(
            ForegroundColorSpan(timerTextColor),
            0,
            timerText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        toolbarViewHolder.toolbarTitle.text = spannable
        // Refresh the SLA title every 30 seconds
        val timerInterval = TimeUnit.SECONDS.toMillis(30)
        // Total length and tick interval are equal, so onTick has nothing to do and onFinish after
        // 30 seconds re-runs this method with the same displayProgress, a loop that ends only when
        // the timer is cancelled.
        countDownTimer = object : CountDownTimer(timerInterval, timerInterval) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                setToolbarSlaTitle(displayProgress)
            }
        }
        countDownTimer?.start()
    }

    /**
     * Skipped when the failure fragment is already visible. A missing code defaults to an empty
     * string and a missing message to the unknown-error text, and both fill request_error_msg. API
     * and network failures map to their own types, and any other name maps to the common task
     * failure type.
     */
    private fun showLoadingFailedApiError(state: PackagePickingFragmentState) {
        if (!hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
            val apiCode = state.arguments?.getString("params_api_code", "")
            val errorMsg = state.arguments?.getString(
                "params_error_msg",
                resources.getString(R.string.unknown_error_mgs)
            )
            val infoMsg = resources.getString(R.string.request_error_msg, apiCode.toString(), errorMsg)
            val loadingFailedType = when (state.fragment) {
                PackagePickingFragmentState.FragmentName.API_LOADING_FAILED ->
                    LoadingFailedFragmentView.LoadingFailedType.TASK_LOADING_FAILED
                PackagePickingFragmentState.FragmentName.NETWORK_LOADING_FAILED ->
                    LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
                else ->
                    LoadingFailedFragmentView.LoadingFailedType.TASK_COMMON_LOADING_FAILED
            }
            addFullScreenFragment(
                LoadingFailedFragment.create(loadingFailedType, infoMsg),
                LoadingFailedFragment::class.java.simpleName,
                isAddToBackStack = true,
                HiveFragmentActivity.AnimationVariant.NONE
            )
        }
    }

    /**
     * Error snackbars pass duration 0 and the same two view ids as event snackbars.
     */
    fun showError(e: Exception) {
        showSnackbar(
            DialogUtils.getErrorMessage(this, e), null, null,
            0, R.id.interactionButton, R.id.bottomButton
        )
    }

    /**
     * Both the text and the duration come from the state through the helper functions.
     */
    fun showSnackbar(state: SnackbarState) {
        showSnackbar(
            getSnackbarEventText(state), null, null,
            getSnackbarDuration(state.event), R.id.interactionButton, R.id.bottomButton
        )
    }

    /**
     * Clicks are blocked at once; the toolbar spinner is added only when neither the button
     * spinner nor the blocking dialog is already visible, so two indicators are not shown
     * together.
     */
    fun showProgress() {
        actionBtnViewHolder.setClickableBtn(false)
        if (!actionBtnViewHolder.getProgress() && progressDialog?.isShowing != true) {
            toolbarViewHolder.setProgress(true)
        }
    }

    /**
     * Clears all three indicators: dismisses and forgets the dialog, then stops both spinners.
     */
    fun hideProgress() {
        progressDialog?.let {
            it.dismiss()
            progressDialog = null
        }
        actionBtnViewHolder.setProgress(false)
        toolbarViewHolder.setProgress(false)
    }

    fun showProgressDialog() {
        progressDialog = ProgressDialog.Builder(this).show()
    }

    /**
     * Retry path: drops the failure fragment, shows the blocking dialog and reloads, and the
     * dialog closes when the view model reports progress off.
     */
    override fun hideLoadingFailed() {
        val tag = LoadingFailedFragment::class.java.simpleName
        removeFragmentFromStack(tag)
        showProgressDialog()
        viewModel.updateData()
    }

    /**
     * Stored in eventDialog so a later dialog event can dismiss it; its only button dismisses it
     * and finishes the activity, a pattern the cancelled and already-started dialogs share.
     */
    fun displayTaskSuspendedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_suspended_dialog_title)
            .setTextSubHeader(R.string.order_suspended_dialog_subheader)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        {
                            eventDialog?.dismiss()
                            finish()
                        },
                        R.string.order_suspended_dialog_btn
                    )
                )
            )
            .show()
    }

    fun displayAlreadyStartedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_task_dialog_already_started_header)
            .setTextSubHeader(R.string.order_task_dialog_already_started_text)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        {
                            eventDialog?.dismiss()
                            finish()
                        },
                        R.string.order_task_dialog_already_started_button
                    )
                )
            )
            .show()
    }

    /**
     * This dialog has no button: it is dismissed and the activity finishes 1200 ms later through a
     * post on the root view.
     */
    fun displayPickingFinishedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_dialog_picking_finished_header)
            .setEventType(EventDialog.EventType.SUCCESS)
            .show()
        binding.root.postDelayed({
            eventDialog?.dismiss()
            finish()
        }, 1200)
    }

    /**
     * Every scan delivered by the scanner base class goes straight to the view model.
     */
    override fun handleBarcode(barcode: String) {
        viewModel.onBarcodeReceived(barcode)
    }

    /**
     * Tapping an item passes it to onPackageBarcodeReceived; the dialog is not closed here and
     * stays until its close button or the next dialog event dismisses it.
     */
    fun displayPickingItemChooser(items: ArrayList<OrderPackageItem>) {
        val itemAdapter = PackageItemAdapter()
        itemAdapter.replace(items)
        itemAdapter.addItemClickListener(object : AbstractAdapter.ItemClickListener<OrderPackageItem> {
            override fun onItemClicked(item: OrderPackageItem) {
                viewModel.onPackageBarcodeReceived(item)
            }
        })
        actionDialog = ActionDialog.Builder(this)
            .setTextHeader(R.string.picking_barcode_choosing_package_dialog_title)
            .setAdapter(itemAdapter, true)
            .setCloseBtn()
            .show()
    }

    fun displayPickingCancelledDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_cancellation_dialog_done)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        {
                            eventDialog?.dismiss()
                            finish()
                        },
                        R.string.picking_task_cancelled_interact
                    )
                )
            )
            .show()
    }

    fun hideTaskNotification(taskId: String) {
        notificationHelper.removeNotification(taskId, 1)
    }

    /**
     * The error goes on a new line only when non-empty; with info "A" and error "B" the message is
     * "A\nB", while a null or empty error sends "A" alone.
     */
    override fun sendMsgToSupport(errorMsg: String?) {
        val infoMsg = this.createInfoMsg()
        launchSupportChatActivity(
            if (errorMsg.isNullOrEmpty()) infoMsg else infoMsg + "\n" + errorMsg,
            settingsDataSource.isInAppSupportChatEnabled
        )
    }

    /**
     * The task text falls back from the compact task to the full task and then to a string built
     * from viewModel.taskId; a null shift address or warehouse id becomes an empty string.
     */
    override fun createInfoMsg(): String {
        val taskError = viewModel.compactTask.value?.let { getOrderTaskSupportMsg(it) }
            ?: viewModel.orderTask.value?.let { getOrderTaskSupportMsg(it) }
            ?: resources.getString(R.string.task_error_msg_task_id, viewModel.taskId)
        return resources.getString(
            R.string.full_user_error_msg,
            account.name,
            userShift.get().address ?: "",
            userShift.get().warehouseId ?: "",
            account.mobile,
            screenDescription,
            taskError
        )
    }

    /**
     * The sound manager is created on the first scan result and reused for later sounds.
     */
    fun playScanResultSound(soundType: ActionSoundManager.SoundType) {
        if (!::mediaPlayer.isInitialized)
            mediaPlayer = ActionSoundManager.create(this)
        mediaPlayer.playSound(soundType)
    }

    /**
     * With permission granted it starts ACTION_CALL with a tel: URI; otherwise it logs an
     * analytics event and requests permission with code 1001, after which
     * onRequestPermissionsResult calls this again.
     */
    override fun makeCallAction() {
        // Nothing happens when phoneNumber is null or empty. The number actually dialled is
        // phoneNumber.
        if (!phoneNumber.isNullOrEmpty()) {
            if (callPermission.isGranted(this)) {
                startActivity(
                    Intent(Intent.ACTION_CALL).apply {
                        data = Uri.parse("tel:" + phoneNumber)
                    }
                )
            } else {
                analytics.track("hv_perm_request")
                callPermission.request(this, 1001)
            }
        }
    }
}
