/*
 * Hosts every step of one shipping task, which is opened by a task id or by a compact task passed
 * in the launching intent. ShippingTaskViewModel owns the state. The activity observes its
 * LiveData streams and turns them into toolbar modes, a bottom-button mode, one-off dialogs and
 * snackbars, fragment swaps in the content frame, and fullscreen fragments. User actions flow back
 * as view-model calls, so the view model always decides the next step. Dependency injection has to
 * finish before any view-model access, because the view-model factory and the other collaborators
 * are lateinit fields filled by activityComponent.inject(this).
 */
package app.obvorio.featureorder.presentation.activity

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

import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.NotificationHelper
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.interfaces.location.GeoLocationHelper
import app.obvorio.common.utils.CommonUtils
import app.obvorio.common.utils.DateUtils
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.Permission
import app.obvorio.core_di.mediator.AppMediator
import app.obvorio.core_di.provider.DiApp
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
import app.obvorio.featureorder.databinding.ActivityDeliveryTaskBinding
import app.obvorio.featureorder.di.component.OrderProvider
import app.obvorio.featureorder.di.component.ShippingTaskActivityComponent
import app.obvorio.featureorder.di.module.ShippingTaskActivityModule
import app.obvorio.featureorder.domain.model.shipping.DeliveryShippingMethod
import app.obvorio.featureorder.domain.model.shipping.ShippingButtonState
import app.obvorio.featureorder.domain.model.shipping.ShippingDialogState
import app.obvorio.featureorder.domain.model.shipping.ShippingFragmentState
import app.obvorio.featureorder.domain.model.shipping.ShippingToolbarState
import app.obvorio.featureorder.domain.model.task.OrderTaskCompact
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.presentation.fragment.DeliveryAddressingFragment
import app.obvorio.featureorder.presentation.fragment.DeliveryFinishFragment
import app.obvorio.featureorder.presentation.fragment.DeliveryPostProcessingFragment
import app.obvorio.featureorder.presentation.fragment.DeliveryStartFragment
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment
import app.obvorio.featureorder.presentation.utils.getOrderTaskSupportMsg
import app.obvorio.featureorder.presentation.utils.getSnackbarDuration
import app.obvorio.featureorder.presentation.utils.getSnackbarEventText
import app.obvorio.featureorder.presentation.viewmodel.ShippingTaskViewModel

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

import kotlin.math.abs

import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentView

/**
 * Acts as the support-chat, phone-call and loading-failure contract for its fragments. The screen
 * body is chosen by fragmentState and the overlays by fullscreenState, while dialogs are shown one
 * at a time and are tracked in the nullable dialog fields.
 */
class ShippingTaskActivity : HiveFragmentActivity(), SupportChatActivityContract,
    CallActionActivityContract, LoadingFailedFragmentActivityContract {

    companion object {
        const val EXTRAS_SHIPPING_TASK_ID = "extras_shipping_task_id"
        const val EXTRAS_SHIPPING_TASK_COMPACT = "extras_shipping_task_compact"
        const val EXTRAS_SHIPPING_RESET_INITIAL_FRAGMENT = "extras_shipping_reset_initial_fragment"

        /**
         * Both overloads store the reset flag next to the task reference, and onCreate checks the
         * id extra first. A caller should put only one of the two task extras in an intent.
         */
        fun start(context: Context, taskId: String, resetFragment: Boolean) {
            val intent = Intent(context, ShippingTaskActivity::class.java)
            intent.putExtra(EXTRAS_SHIPPING_TASK_ID, taskId)
            intent.putExtra(EXTRAS_SHIPPING_RESET_INITIAL_FRAGMENT, resetFragment)
            context.startActivity(intent)
        }

        /**
         * The compact task goes in as a Parcelable, so onCreate can pass it to requestTask
         * together with its taskId. This lets the view model use the compact data alongside the
         * id.
         */
        fun start(context: Context, taskCompact: OrderTaskCompact, resetFragment: Boolean) {
            val intent = Intent(context, ShippingTaskActivity::class.java)
            intent.putExtra(EXTRAS_SHIPPING_TASK_COMPACT, taskCompact)
            intent.putExtra(EXTRAS_SHIPPING_RESET_INITIAL_FRAGMENT, resetFragment)
            context.startActivity(intent)
        }
    }

    /**
     * Built in inject() from the feature's OrderProvider. It has to be assigned before onCreate
     * reaches activityComponent.inject(this), and before any LoadingFailedFragment asks to be
     * injected; otherwise the lateinit access throws.
     */
    lateinit var activityComponent: ShippingTaskActivityComponent

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The viewModels delegate is lazy and only reads viewModelFactory on first access. Any code
     * that touches viewModel before activityComponent.inject(this) runs will hit an uninitialized
     * lateinit.
     */
    internal val viewModel: ShippingTaskViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var appMediator: AppMediator

    /**
     * Held as a Provider and read through get() each time createInfoMsg runs, so the support
     * message uses the shift values current at that moment.
     */
    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var analytics: Analytics

    /**
     * The named "CallPhone" binding makeCallAction checks before starting ACTION_CALL. If it is
     * missing, a runtime request goes out with code 1001.
     */
    @Inject
    @Named("CallPhone")
    lateinit var callPermission: Permission

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var geoLocationHelper: GeoLocationHelper

    private lateinit var binding: ActivityDeliveryTaskBinding
    /**
     * The dialog fields keep a reference to the dialog on screen so the next dialog, or a button
     * inside it, can dismiss it. The dialogState observer dismisses both action and event dialogs
     * before showing a new one.
     */
    private var eventDialog: EventDialog? = null
    private var actionDialog: ActionDialog? = null
    /**
     * Non-null only while the blocking progress dialog from showProgressDialog is on screen.
     * hideProgress clears it, and showProgress reads it so it does not also show toolbar progress.
     */
    private var progressDialog: ProgressDialog? = null
    private lateinit var toolbarViewHolder: HiveToolbarView
    private lateinit var bottomButton: HiveActionButtonView
    private lateinit var bottomSubButton: HiveActionButtonView

    /**
     * The number makeCallAction dials. A null or empty value makes that method do nothing, and the
     * value survives a permission round trip, so the call can go ahead once permission is granted.
     */
    override var phoneNumber: String? = null

    override val contentContainer: View?
        get() = binding.contentFrame

    override val fullscreenContainer: View?
        get() = binding.fullscreenFrame

    override fun getScreenDescription(): String =
        getString(R.string.screen_description_shipping)

    /**
     * Creates the activity-scoped component as a child of the feature provider. The cast assumes
     * diApp.featureProvider is an OrderProvider and fails with ClassCastException if it is not.
     */
    override fun inject(diApp: DiApp) {
        activityComponent = (diApp.featureProvider as OrderProvider)
            .plus(ShippingTaskActivityModule(this))
    }

    /**
     * Lets LoadingFailedFragment get its dependencies from this activity's component instead of
     * building its own.
     */
    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    /**
     * The order matters: inflate and set the content first, then inject, and only after that touch
     * viewModel and register observers. Observers are in place before the task request, so the
     * first emitted states already reach the UI.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")
        binding = ActivityDeliveryTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activityComponent.inject(this)
        bottomButton = binding.bottomButton
        toolbarViewHolder = binding.toolbarHeader
        bottomSubButton = binding.subButton

        // Back in the toolbar closes the whole activity rather than stepping through the fragment
        // back stack.
        toolbarViewHolder.setBackBtn(true, { finish() })
        // Close hides the soft keyboard and asks the view model for the task info overlay. Calling
        // onFinish on the running timer redraws the SLA title at once and restarts its 30-second
        // cycle.
        toolbarViewHolder.setCloseBtn(true, 3, {
            CommonUtils.hideKeyboard(this, toolbarViewHolder.binding.root)
            viewModel.onOrderTaskInfoClicked()
            countDownTimer?.onFinish()
        })

        // The blocking dialog stays up until progressVisibility emits false and hideProgress
        // dismisses it.
        showProgressDialog()

        observeUIState()
        observeOrderTask()
        observeCurrentOrder()
        observeFragmentState()

        // The plain id extra wins when both extras exist. A null string or null parcelable means
        // no request is made at all.
        if (intent.hasExtra(EXTRAS_SHIPPING_TASK_ID)) {
            intent.getStringExtra(EXTRAS_SHIPPING_TASK_ID)?.let {
                viewModel.requestTask(it)
            }
        } else if (intent.hasExtra(EXTRAS_SHIPPING_TASK_COMPACT)) {
            intent.getParcelableExtra<OrderTaskCompact>(EXTRAS_SHIPPING_TASK_COMPACT)?.let {
                viewModel.requestTask(it.taskId, it)
            }
        }

        // Resetting happens only on a fresh start. A recreation, such as a rotation with a saved
        // state, keeps the step the view model already holds.
        if (savedInstanceState == null
            && intent.getBooleanExtra(EXTRAS_SHIPPING_RESET_INITIAL_FRAGMENT, false)
        ) {
            viewModel.resetCurrentFragment()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to the foreground, so the task is refreshed after the user comes
        // back from a call, the support chat or another screen.
        viewModel.updateData()
    }

    /**
     * Retry path from the failure screen. It drops the failure fragment, blocks the UI with the
     * progress dialog and reloads, and a new failure state would add the fragment again.
     */
    override fun hideLoadingFailed() {
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
        showProgressDialog()
        viewModel.updateData()
    }

    /**
     * While a fullscreen overlay is shown, the default back handling closes it. Otherwise back
     * ends the activity instead of walking back through the step fragments.
     */
    override fun onBackPressed() {
        if (hasFullscreenFragment()) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    /**
     * Adds the error text on a new line after the context block from createInfoMsg only when
     * errorMsg has content. For null or "" the chat opens with the context block alone.
     */
    override fun sendMsgToSupport(errorMsg: String?) {
        val infoMsg = createInfoMsg()
        val fullSupportMsg = if (errorMsg.isNullOrEmpty()) {
            infoMsg
        } else {
            "$infoMsg\n$errorMsg"
        }
        launchSupportChatActivity(
            this,
            fullSupportMsg,
            settingsDataSource.isInAppSupportChatEnabled()
        )
    }

    /**
     * Stops location updates and the SLA refresh timer before the base teardown, so neither calls
     * back into a destroyed activity.
     */
    override fun onDestroy() {
        geoLocationHelper.stopLocationUpdate()
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Picks the task description from the first available source: the compact task, then the full
     * order task, then a plain message built from viewModel.taskId. Missing shift address or
     * warehouse id are filled in as empty strings so the format arguments stay in place.
     */
    override fun createInfoMsg(): String {
        val taskInfo = viewModel.compactTask.value?.let {
            getOrderTaskSupportMsg(this, it)
        } ?: viewModel.orderTask.value?.let {
            getOrderTaskSupportMsg(this, it)
        } ?: resources.getString(R.string.task_error_msg_task_id, viewModel.taskId)

        return resources.getString(
            R.string.full_user_error_msg,
            account.getName(),
            userShift.get().address ?: "",
            userShift.get().warehouseId ?: "",
            account.getMobile(),
            getScreenDescription(),
            taskInfo
        )
    }

    /**
     * Request code 1003 is sent straight to the location helper, which handles its own
     * settings-resolution result. Other codes are ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1003 -> {
                geoLocationHelper.onRequestSettingsResult(this, data)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Code 1001 matches the request in makeCallAction. On grant it logs the event and retries
        // the call with the stored phoneNumber, and on denial it only logs. Code 1002 goes back to
        // the location helper.
        when (requestCode) {
            1001 -> {
                if (Permission.arePermissionsGranted(grantResults)) {
                    analytics.track("hv_perm_granted")
                    makeCallAction()
                } else {
                    analytics.track("hv_perm_denied")
                }
            }
            1002 -> {
                geoLocationHelper.onRequestPermissionsResult(this)
            }
        }
    }

    /**
     * The lint check is suppressed because permission is verified through callPermission.isGranted
     * rather than a direct platform check.
     */
    @SuppressLint("MissingPermission")
    override fun makeCallAction() {
        // With a number set and permission granted, the dialer starts a direct call to the tel
        // URI. Without permission it asks with code 1001, and onRequestPermissionsResult calls
        // this method again after a grant.
        if (!phoneNumber.isNullOrEmpty()) {
            if (callPermission.isGranted(this)) {
                val callIntent = Intent(Intent.ACTION_CALL).apply {
                    data = Uri.parse("tel:${phoneNumber}")
                }
                startActivity(callIntent)
            } else {
                analytics.track("hv_perm_request")
                callPermission.request(this, 1001)
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Live data observers
    ///////////////////////////////////////////////////////////////////////////

    private fun observeUIState() {
        // A new listener event installs the listener on the location helper and starts updates.
        // The helper handles the permission and settings prompts, whose results come back through
        // codes 1002 and 1003.
        viewModel.locationListenerEvent.observe(this) { event ->
            val locationListener = event.getContentIfNotHandled()
            locationListener?.let {
                geoLocationHelper.setLocationListener(locationListener)
                geoLocationHelper.startLocationUpdatesWithPermissionCheck(this)
            }
        }

        // Each call request is acted on once: a handled event yields null, so the same phone
        // number is not dialed again when the observer is re-delivered.
        viewModel.customerCallState.observe(this) {
            val customerPhone = it.getContentIfNotHandled()
            customerPhone?.let {
                Log.dr("customerCallState observed makeCallAction(${it})")
                makeCallAction(customerPhone)
            }
        }

        // One snackbar state can carry both an exception and an event. The exception is shown as
        // an error snackbar, then the event text as a second snackbar.
        viewModel.snackbarContent.observe(this) { event ->
            Log.dr("Snackbar Event: ${event}")
            event.getContentIfNotHandled()?.let {
                it.exception?.let { ex -> showError(ex) }
                if (it.event != null) {
                    showSnackbar(it)
                }
            }
        }

        // Maps the boolean stream onto the two progress methods. The false branch also closes the
        // initial progress dialog and clears spinners set by button taps.
        viewModel.progressVisibility.observe(this) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        // Only the in-progress type shows the SLA title. The post-processing type hides the close
        // button so the task info overlay can't be opened from there.
        viewModel.toolbarState.observe(this) {
            when (it.type) {
                ShippingToolbarState.ShippingToolbarType.TLBT_SHIPPING_DEFAULT,
                ShippingToolbarState.ShippingToolbarType.TLBT_SHIPPING_PENDING -> {
                    toolbarViewHolder.setBtnCloseVisibility(true)
                    toolbarViewHolder.setTitleTextVisibility(false)
                }
                ShippingToolbarState.ShippingToolbarType.TLBT_SHIPPING_IN_PROGRESS -> {
                    toolbarViewHolder.setBtnCloseVisibility(true)
                    toolbarViewHolder.setTitleTextVisibility(true)
                    // Starts or restarts the 30-second refresh loop for the due date. A null date
                    // clears the title and stops the loop.
                    setToolbarSlaTitle(it.dateValue)
                }
                ShippingToolbarState.ShippingToolbarType.TLBT_SHIPPING_POST_PROCESSING -> {
                    toolbarViewHolder.setBtnCloseVisibility(false)
                    toolbarViewHolder.setTitleTextVisibility(false)
                }

                else -> {
                    // Nothing to do
                }
            }
        }

        // Each type sets up the next action, label and enablement of the bottom bar. The back
        // action always goes to onPrevFragmentClicked, gated by prevEnabled, and
        // setClickableDisabled follows nextEnabled in every visible type except start.
        viewModel.buttonState.observe(this) { state ->
            when (state.type) {
                // Start turns on the button spinner before handing off to the view model, and
                // hideProgress later turns it off.
                ShippingButtonState.ShippingButtonType.BTN_SHIPPING_START -> {
                    bottomButton.setNextBtn(
                        {
                            bottomButton.setProgress(true)
                            viewModel.onStartDeliveryClicked()
                        },
                        R.string.shipping_button_state_start,
                        isEnabled = false
                    )
                    bottomButton.setPrevBtn(
                        { viewModel.onPrevFragmentClicked() },
                        isEnabled = state.prevEnabled
                    )
                    bottomButton.setVisibility(true)
                    bottomButton.setClickableDisabled(false)
                }
                ShippingButtonState.ShippingButtonType.BTN_SHIPPING_ADDRESS -> {
                    bottomButton.setNextBtn(
                        {
                            bottomButton.setProgress(true)
                            viewModel.onGroupAddressingClicked()
                        },
                        R.string.shipping_button_state_address,
                        isEnabled = true
                    )
                    bottomButton.setPrevBtn(
                        { viewModel.onPrevFragmentClicked() },
                        isEnabled = state.prevEnabled
                    )
                    bottomButton.setVisibility(true)
                    bottomButton.setClickableDisabled(!state.nextEnabled)
                }
                ShippingButtonState.ShippingButtonType.BTN_SHIPPING_CUSTOMER -> {
                    bottomButton.setNextBtn(
                        { viewModel.onGroupCustomerClicked() },
                        R.string.shipping_button_state_customer,
                        isEnabled = true
                    )
                    bottomButton.setPrevBtn(
                        { viewModel.onPrevFragmentClicked() },
                        isEnabled = state.prevEnabled
                    )
                    bottomButton.setVisibility(true)
                    bottomButton.setClickableDisabled(!state.nextEnabled)
                }
                // The lambda captures this state's nextEnabled, so a tap either opens the finish
                // confirmation or posts a snackbar asking the user to make a finish selection. A
                // newer buttonState replaces the lambda.
                ShippingButtonState.ShippingButtonType.BTN_SHIPPING_FINISH -> {
                    bottomButton.setNextBtn(
                        {
                            if (state.nextEnabled) {
                                displayCheckFinishDialog()
                            } else {
                                viewModel.postSnackbarState(
                                    SnackbarState(
                                        event = SnackbarState.SnackbarEvent.NEED_SELECT_DELIVERING_FINISH
                                    )
                                )
                            }
                        },
                        R.string.shipping_button_state_finish,
                        isEnabled = false
                    )
                    bottomButton.setPrevBtn(
                        { viewModel.onPrevFragmentClicked() },
                        isEnabled = state.prevEnabled
                    )
                    bottomButton.setVisibility(true)
                    bottomButton.setClickableDisabled(!state.nextEnabled)
                }
                // Post-processing only opens its confirmation when nextEnabled was true at the
                // time of binding. Otherwise the tap does nothing.
                ShippingButtonState.ShippingButtonType.BTN_SHIPPING_POST_PROCESSING -> {
                    bottomButton.setNextBtn(
                        {
                            if (state.nextEnabled) {
                                displayCheckFinishPostProcessing()
                            }
                        },
                        R.string.shipping_button_state_post_processing,
                        isEnabled = false
                    )
                    bottomButton.setPrevBtn(
                        { viewModel.onPrevFragmentClicked() },
                        isEnabled = state.prevEnabled
                    )
                    bottomButton.setVisibility(true)
                    bottomButton.setClickableDisabled(!state.nextEnabled)
                }
                // The done state only hides the bar and leaves the earlier lambdas in place until
                // another state arrives.
                ShippingButtonState.ShippingButtonType.BTN_SHIPPING_DONE -> {
                    bottomButton.setVisibility(false)
                }
                else -> {
                    // Nothing to do
                }
            }
        }

        // Each dialog event is handled once. Any open action or event dialog is dismissed first,
        // so the new dialog never stacks on top of an old one.
        viewModel.dialogState.observe(this) {
            it.getContentIfNotHandled()?.let { dialog ->
                actionDialog?.dismiss()
                eventDialog?.dismiss()
                when (dialog.dialog) {
                    ShippingDialogState.DialogName.DIALOG_ALREADY_STARTED -> {
                        displayAlreadyStartedDialog()
                    }
                    ShippingDialogState.DialogName.DIALOG_ORDER_REFUSED -> {
                        displayOrderRefusedDialog()
                    }
                    // Both finished names share one dialog, and the boolean picks the last-order
                    // version. For example, DIALOG_SHIPPING_FINISHED_LAST passes true and gets a
                    // dialog without the subheader.
                    ShippingDialogState.DialogName.DIALOG_SHIPPING_FINISHED,
                    ShippingDialogState.DialogName.DIALOG_SHIPPING_FINISHED_LAST -> {
                        displayFinishedDialog(
                            dialog.dialog == ShippingDialogState.DialogName.DIALOG_SHIPPING_FINISHED_LAST
                        )
                    }
                    ShippingDialogState.DialogName.DIALOG_SHIPPING_FINISHED_CITY_MOBIL -> {
                        displayFinishedCityMobilDialog()
                    }
                    ShippingDialogState.DialogName.DIALOG_SHIPPING_SUSPENDED -> {
                        displaySuspendedDialog()
                    }
                    ShippingDialogState.DialogName.DIALOG_SHIPPING_CHECK_FINISH -> {
                        displayCheckFinishDialog()
                    }
                    ShippingDialogState.DialogName.DIALOG_SHIPPING_FINISHED_PARTNER_SERVICE -> {
                        displayFinishedPartnerServiceDialog()
                    }
                    else -> {
                        // Nothing to do
                    }
                }
            }
        }
    }

    /**
     * The single running SLA refresh timer, or null before the first in-progress toolbar state.
     * setToolbarSlaTitle cancels it before creating a new one, so only one loop runs.
     */
    private var countDownTimer: CountDownTimer? = null

    // Shows the remaining (or overdue) minutes and refreshes them every 30 seconds
    private fun setToolbarSlaTitle(dueDate: Date?) {
        countDownTimer?.cancel()

        if (dueDate == null) {
            toolbarViewHolder.getToolbarTitle().text = null
            return
        }

        // Overdue time is counted in started minutes and remaining time in whole minutes. A due
        // time 5 min ahead gives diff 300000 ms and shows 5. Being 90 s late gives
        // toMinutes(-90000) = -1, abs 1, so 2 is shown. Being 20 s late truncates to 0 and shows
        // 1.
        val diff = dueDate.time - DateUtils.currentTimeMillis()

        val minsDiff = abs(TimeUnit.MILLISECONDS.toMinutes(diff))
        val titleText = if (diff < 0) {
            resources.getString(R.string.picking_sla_overtime_mins, minsDiff + 1)
        } else {
            resources.getString(R.string.picking_sla_time_mins, minsDiff)
        }
        // One color span covers the whole title: the error color when overdue, the normal text
        // color otherwise.
        val spannableTitle = SpannableString(titleText)
        val textColor = getColorByAttr(
            this,
            if (diff < 0) {
                R.attr.errorColor
            } else {
                R.attr.text1Color
            }
        )
        spannableTitle.setSpan(
            ForegroundColorSpan(textColor),
            0,
            titleText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        toolbarViewHolder.getToolbarTitle().text = spannableTitle

        // The interval equals the total duration, so onTick has nothing useful to do. onFinish
        // redraws the title after 30 s and schedules the next cycle by calling this method again.
        val timerFreqMillis = TimeUnit.SECONDS.toMillis(30)
        countDownTimer = object : CountDownTimer(timerFreqMillis, timerFreqMillis) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                setToolbarSlaTitle(dueDate)
            }
        }.start()
    }

    ///////////////////////////////////////////////////////////////////////////
    // UI
    ///////////////////////////////////////////////////////////////////////////

    fun displayCheckFinishDialog() {
        // Confirmation for finishing the current group. The confirm button starts the
        // bottom-button spinner and asks the view model to finish the group, and the close button
        // only dismisses the dialog.
        actionDialog = ActionDialog.Builder(this)
            .setTextHeader(R.string.delivery_dialog_check_finish_header)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        {
                            bottomButton.setProgress(true)
                            viewModel.onFinishShippingGroupClicked()
                        },
                        R.string.delivery_dialog_check_finish_btn
                    )
                )
            )
            .setCloseBtn()
            .show()
    }

    fun displayCheckFinishPostProcessing() {
        // Confirmation for the post-processing step, which finishes the whole shipping task with
        // DeliveryShippingMethod.STAFFER.
        actionDialog = ActionDialog.Builder(this)
            .setTextHeader(R.string.shipping_dialog_finish_post_processing_header)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        {
                            bottomButton.setProgress(true)
                            viewModel.onFinishShippingTaskClicked(DeliveryShippingMethod.STAFFER)
                        },
                        R.string.shipping_dialog_finish_post_processing_btn
                    )
                )
            )
            .setCloseBtn()
            .show()
    }

    fun displayAlreadyStartedDialog() {
        // Shown when the task turns out to be started already. The only button closes the dialog
        // and the activity.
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
     * Shown without buttons and closed automatically after 1200 ms. The view model then moves to
     * the next active group, so the user can't stay on the refused order.
     */
    fun displayOrderRefusedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_suspended_dialog_title)
            .setEventType(EventDialog.EventType.CANCEL)
            .show()

        binding.root.postDelayed(
            {
                eventDialog?.dismiss()
                viewModel.onNextActiveGroupClicked()
            },
            1200L
        )
    }

    /**
     * Unlike the refused-order dialog, this one waits for the user's button press before moving to
     * the next active group.
     */
    fun displaySuspendedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_suspended_dialog_title)
            .setTextSubHeader(R.string.order_suspended_dialog_subheader)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        {
                            eventDialog?.dismiss()
                            viewModel.onNextActiveGroupClicked()
                        },
                        R.string.order_suspended_dialog_btn
                    )
                )
            )
            .show()
    }

    /**
     * Both variants lead to onNextActiveGroupClicked. The last-order variant uses a different
     * button label and drops the subheader that announces a next order.
     */
    fun displayFinishedDialog(isLastOrder: Boolean) {
        eventDialog = EventDialog.Builder(this)
            .setEventType(EventDialog.EventType.SUCCESS)
            .setTextHeader(R.string.delivery_dialog_finish_header)
            .let {
                if (isLastOrder) {
                    it.setInteractBtns(
                        listOf(
                            HiveInteractButtonView.InteractBtn(
                                {
                                    eventDialog?.dismiss()
                                    viewModel.onNextActiveGroupClicked()
                                },
                                R.string.delivery_dialog_finish_btn_last_hub
                            )
                        )
                    )
                } else {
                    it.setTextSubHeader(R.string.delivery_dialog_finish_text_next)
                        .setInteractBtns(
                            listOf(
                                HiveInteractButtonView.InteractBtn(
                                    {
                                        eventDialog?.dismiss()
                                        viewModel.onNextActiveGroupClicked()
                                    },
                                    R.string.delivery_dialog_finish_btn_next
                                )
                            )
                        )
                }
            }
            .show()
    }

    /**
     * This finished variant and the partner-service one close the activity instead of moving to
     * another group.
     */
    fun displayFinishedCityMobilDialog() {
        eventDialog = EventDialog.Builder(this)
            .setEventType(EventDialog.EventType.SUCCESS)
            .setTextHeader(R.string.shipping_dialog_finish_city_mobil_header)
            .setTextSubHeader(R.string.shipping_dialog_finish_city_mobil_text)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        {
                            eventDialog?.dismiss()
                            finish()
                        },
                        R.string.shipping_dialog_finish_city_mobil_btn
                    )
                )
            )
            .show()
    }

    fun displayFinishedPartnerServiceDialog() {
        eventDialog = EventDialog.Builder(this)
            .setEventType(EventDialog.EventType.SUCCESS)
            .setTextHeader(R.string.shipping_dialog_finish_partner_service_header)
            .setTextSubHeader(R.string.shipping_dialog_finish_partner_service_text)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        {
                            eventDialog?.dismiss()
                            finish()
                        },
                        R.string.shipping_dialog_finish_partner_service_btn
                    )
                )
            )
            .show()
    }

    /**
     * The observer only logs. The current orderTask value is read directly in createInfoMsg.
     */
    private fun observeOrderTask() {
        viewModel.orderTask.observe(this) {
            Log.dr("DeliveryTask observed")
        }
    }

    private fun observeCurrentOrder() {
    }

    ///////////////////////////////////////////////////////////////////////////
    // UI
    ///////////////////////////////////////////////////////////////////////////

    fun showError(e: Exception) {
        val errorMsg = DialogUtils.getErrorMessage(this, e)
        showSnackbar(
            this,
            errorMsg,
            anchorViewId = R.id.interactionButton,
            toolbarId = R.id.bottomButton,
        )
    }

    /**
     * Text and duration both come from the snackbar event, using the same anchor and toolbar
     * references as showError.
     */
    fun showSnackbar(state: SnackbarState) {
        showSnackbar(
            this,
            getSnackbarEventText(this, state),
            duration = getSnackbarDuration(state.event),
            anchorViewId = R.id.interactionButton,
            toolbarId = R.id.bottomButton,
        )
    }

    /**
     * Clears every progress indicator at once: the blocking dialog, the bottom-button spinner and
     * the toolbar spinner. Setting the field to null lets showProgress treat the dialog as gone.
     */
    fun hideProgress() {
        progressDialog?.dismiss()
        progressDialog = null
        bottomButton.setProgress(false)
        toolbarViewHolder.setProgress(false)
    }

    /**
     * Blocks the bottom button and adds the toolbar spinner only when no other indicator is
     * showing. A button-tap spinner or an open progress dialog already tells the user something is
     * loading.
     */
    fun showProgress() {
        bottomButton.setClickableBtn(false)
        if (!bottomButton.getProgress() && progressDialog?.isShowing != true) {
            toolbarViewHolder.setProgress(true)
        }
    }

    fun showProgressDialog() {
        progressDialog = ProgressDialog.Builder(this).show()
    }

    private fun hideOrderInfoFragments() {
        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so each named entry is removed along
        // with everything above it.
        supportFragmentManager.popBackStack(OrderTaskInfoFragment::class.java.simpleName, 1)
        supportFragmentManager.popBackStack(OrderInfoFragment::class.java.simpleName, 1)
    }

    fun hideTaskNotification() {
        notificationHelper
    }

    ///////////////////////////////////////////////////////////////////////////
    // Fragment
    ///////////////////////////////////////////////////////////////////////////

    private fun observeFragmentState() {
        // Drives the main content. For each step, the fragment is added when it is not visible. If
        // it is visible and no overlay covers it, popBackStack with flag 0 removes the entries
        // above its named entry, which returns to that step. Unknown names fall through to the
        // failure screen.
        viewModel.fragmentState.observe(this) { state ->
            when (state.fragment) {
                ShippingFragmentState.FragmentName.SHIPPING_START -> {
                    // The start step replaces the container without animation, while later steps
                    // are added on top with a horizontal animation. That keeps the start step at
                    // the bottom for the popBackStack returns below.
                    if (!hasVisibleFragment(DeliveryStartFragment::class.java.simpleName)) {
                        replaceFragment(
                            DeliveryStartFragment.create(),
                            DeliveryStartFragment::class.java.simpleName,
                            addToBackstack = true,
                            hasAnimation = AnimationVariant.NONE
                        )
                    } else if (!hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            DeliveryStartFragment::class.java.simpleName, 0
                        )
                    }
                }
                ShippingFragmentState.FragmentName.SHIPPING_ADDRESSING -> {
                    if (!hasVisibleFragment(DeliveryAddressingFragment::class.java.simpleName)) {
                        addFragment(
                            DeliveryAddressingFragment.create(),
                            DeliveryAddressingFragment::class.java.simpleName,
                            addToBackstack = true,
                            hasAnimation = AnimationVariant.HORIZONTAL
                        )
                    } else if (!hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            DeliveryAddressingFragment::class.java.simpleName, 0
                        )
                    }
                }
                ShippingFragmentState.FragmentName.SHIPPING_FINISH -> {
                    if (!hasVisibleFragment(DeliveryFinishFragment::class.java.simpleName)) {
                        addFragment(
                            DeliveryFinishFragment.create(),
                            DeliveryFinishFragment::class.java.simpleName,
                            addToBackstack = true,
                            hasAnimation = AnimationVariant.HORIZONTAL
                        )
                    } else if (!hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            DeliveryFinishFragment::class.java.simpleName, 0
                        )
                    }
                }
                ShippingFragmentState.FragmentName.SHIPPING_POST_PROCESSING -> {
                    if (!hasVisibleFragment(DeliveryPostProcessingFragment::class.java.simpleName)) {
                        addFragment(
                            DeliveryPostProcessingFragment.create(),
                            DeliveryPostProcessingFragment::class.java.simpleName,
                            addToBackstack = true,
                            hasAnimation = AnimationVariant.HORIZONTAL
                        )
                    } else if (!hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            DeliveryPostProcessingFragment::class.java.simpleName, 0
                        )
                    }
                }
                else -> showLoadingFailed(state)
            }
        }

        // Drives overlays and final outcomes. The info fragments stack above the content, a
        // finished task closes the activity, a missing shift relaunches the main screen, and any
        // other or failed state shows the failure screen.
        viewModel.fullscreenState.observe(this) { state ->
            when (state.fragment) {
                ShippingFragmentState.FragmentName.TASK_INFO -> {
                    if (!hasVisibleFragment(OrderTaskInfoFragment::class.java.simpleName)) {
                        addFullScreenFragment(
                            OrderTaskInfoFragment.create(),
                            OrderTaskInfoFragment::class.java.simpleName,
                            addToBackstack = true,
                            hasAnimation = AnimationVariant.VERTICAL
                        )
                    } else if (hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            OrderTaskInfoFragment::class.java.simpleName, 0
                        )
                    }
                }
                ShippingFragmentState.FragmentName.ORDER_INFO -> {
                    if (!hasVisibleFragment(OrderInfoFragment::class.java.simpleName)) {
                        // The order id comes from the state's arguments, and an empty string is
                        // passed when arguments or the key are missing. An existing order info
                        // overlay is left as it is.
                        addFullScreenFragment(
                            OrderInfoFragment.create(
                                state.arguments?.getString("params_order_id").orEmpty()
                            ),
                            OrderInfoFragment::class.java.simpleName,
                            addToBackstack = true,
                            hasAnimation = AnimationVariant.VERTICAL
                        )
                    }
                }
                ShippingFragmentState.FragmentName.TASK_FINISHED -> {
                    Log.ir("state: ${state}, finish activity")
                    finish()
                }

                ShippingFragmentState.FragmentName.ACTIVE_SHIFT_FAILED -> {
                    Log.ir("Relaunch main: No active shift found")
                    appMediator.relaunchMain(this)
                }

                ShippingFragmentState.FragmentName.NETWORK_LOADING_FAILED -> {
                    showLoadingFailed(state)
                }

                ShippingFragmentState.FragmentName.API_LOADING_FAILED -> {
                    showLoadingFailed(state)
                }

                else -> showLoadingFailed(state)
            }
        }
    }

    /**
     * Adds at most one failure fragment, since nothing happens while one is visible. The code and
     * message come from the state's arguments with defaults of "" and the unknown-error text. When
     * arguments is null, errCode is null and toString gives the text null in the message.
     */
    private fun showLoadingFailed(state: ShippingFragmentState) {
        if (!hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
            val errCode = state.arguments?.getString(
                "params_api_code", ""
            )
            val errMsg = state.arguments?.getString(
                "params_error_msg",
                resources.getString(R.string.unknown_error_mgs)
            )
            val errorText = resources.getString(
                R.string.request_error_msg,
                errCode.toString(),
                errMsg
            )
            // API failures and network failures get their own loading types. Any other name, such
            // as an unexpected fragmentState, gets the common task failure type.
            val loadingType = when (state.fragment) {
                ShippingFragmentState.FragmentName.API_LOADING_FAILED -> {
                    LoadingFailedFragmentView.LoadingFailedType.TASK_LOADING_FAILED
                }
                ShippingFragmentState.FragmentName.NETWORK_LOADING_FAILED -> {
                    LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
                }
                else -> {
                    LoadingFailedFragmentView.LoadingFailedType.TASK_COMMON_LOADING_FAILED
                }
            }
            addFullScreenFragment(
                LoadingFailedFragment.create(
                    loadingType,
                    errorText
                ),
                LoadingFailedFragment::class.java.simpleName,
                addToBackstack = true,
                hasAnimation = AnimationVariant.NONE
            )
        }
    }
}
