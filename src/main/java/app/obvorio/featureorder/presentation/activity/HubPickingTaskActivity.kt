/*
 * Runs the hub picking flow for one task. It loads the task by id or from a parcelled compact
 * task. It observes the view model's LiveData streams and turns them into bottom-button setups,
 * dialogs, snackbars, scan sounds and fragment changes, and it sends barcodes, button taps and
 * retries back to the view model. Step screens (products, boxing, bags) go into the content frame,
 * while task and order info, editing, cancellation, oversized and error screens are added to the
 * fullscreen frame. Data is reloaded on every onStart, after the error screen is dismissed, and
 * when a local broadcast names the current task id. A self-restarting 30-second timer keeps the
 * toolbar's deadline title current until onDestroy cancels it.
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
import android.text.SpannableString
import android.text.Spanned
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
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity
import app.obvorio.coreui.presentation.dialog.ActionDialog
import app.obvorio.coreui.presentation.dialog.EventDialog
import app.obvorio.coreui.presentation.dialog.ProgressDialog
import app.obvorio.coreui.presentation.interfaces.CallActionActivityContract
import app.obvorio.coreui.presentation.interfaces.SupportChatActivityContract
import app.obvorio.coreui.utils.DialogUtils
import app.obvorio.coreui.utils.extentions.*
import app.obvorio.coreui.view.HiveActionButtonView
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.coreui.view.HiveToolbarView
import app.obvorio.featureorder.R
import app.obvorio.featureorder.databinding.ActivityPickingTaskBinding
import app.obvorio.featureorder.di.component.HubPickingActivityComponent
import app.obvorio.featureorder.di.component.OrderProvider
import app.obvorio.featureorder.di.module.HubPickingActivityModule
import app.obvorio.featureorder.domain.model.hub_picking.HubPickingButtonState.HubPickingButtonType
import app.obvorio.featureorder.domain.model.hub_picking.HubPickingFragmentState
import app.obvorio.featureorder.domain.model.hub_picking.HubPickingFragmentState.FragmentName
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderProductItem
import app.obvorio.featureorder.domain.model.picking.PickingDialogState.DialogName
import app.obvorio.featureorder.domain.model.task.OrderTaskCompact
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.presentation.adapter.ProductItemAdapter
import app.obvorio.featureorder.presentation.fragment.HubPickingBagFragment
import app.obvorio.featureorder.presentation.fragment.HubPickingBoxingFragment
import app.obvorio.featureorder.presentation.fragment.OrderCancellationFragment
import app.obvorio.featureorder.presentation.fragment.OrderEditFragment
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment
import app.obvorio.featureorder.presentation.fragment.PickingOversizedFragment
import app.obvorio.featureorder.presentation.fragment.PickingProductsFragment
import app.obvorio.featureorder.presentation.utils.*
import app.obvorio.featureorder.presentation.viewmodel.HubPickingViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentView.LoadingFailedType

/**
 * Barcode-scanning activity that also serves as the support-chat, call and loading-failed host for
 * its fragments. Everything it shows comes from HubPickingViewModel streams. Its own fields only
 * hold the views, the open dialogs, the timer and the sound player.
 */
class HubPickingTaskActivity : BarcodeScannerActivity(),
    SupportChatActivityContract,
    CallActionActivityContract,
    LoadingFailedFragmentActivityContract {

    companion object {

        /**
         * Only one of these two extras is read: onCreate checks the task id extra first and falls
         * back to the compact task.
         */
        const val EXTRAS_HUB_PICKING_TASK_COMPACT = "extras_hub_picking_task_compact"
        const val EXTRAS_HUB_PICKING_TASK_ID = "extras_hub_picking_task_id"

        /**
         * Local broadcast action that makes the activity reload. onResume registers it together
         * with a second, literal action, and both are handled the same way.
         */
        const val UPDATE_ON_PARTNER_HUB_PICKING_COMPLETED = "update_on_partner_hub_picking_completed"
        /**
         * Length of the window after a handled broadcast during which further broadcasts are
         * dropped.
         */
        const val PUSH_HANDLING_TIMEOUT_MILLIS = 1000L

        /**
         * Starts the screen with only a task id, so the view model has to load the whole task
         * itself.
         */
        fun start(context: Context, taskId: String) {
            Intent(context, HubPickingTaskActivity::class.java).apply {
                putExtra(EXTRAS_HUB_PICKING_TASK_ID, taskId)
                context.startActivity(this)
            }
        }

        /**
         * Starts the screen with a compact task, which is passed to the view model together with
         * its id.
         */
        fun start(context: Context, huPickingTaskCompact: OrderTaskCompact) {
            Intent(context, HubPickingTaskActivity::class.java).apply {
                putExtra(EXTRAS_HUB_PICKING_TASK_COMPACT, huPickingTaskCompact)
                context.startActivity(this)
            }
        }
    }

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appMediator: AppMediator

    /**
     * Call permission checked and requested by makeCallAction(). Its request code 1001 must match
     * the one handled in onRequestPermissionsResult.
     */
    @Inject
    @Named("CallPhone")
    lateinit var callPermission: Permission

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    /**
     * Provider rather than a direct value, so the shift is fetched each time createInfoMsg asks
     * for it.
     */
    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var notificationHelper: NotificationHelper

    /**
     * Lazy delegate. viewModelFactory must already be injected when the view model is first
     * touched, which onCreate ensures by injecting before it sets up any observer.
     */
    internal val viewModel: HubPickingViewModel by viewModels { viewModelFactory }

    /**
     * Built in inject(diApp). It must be set before onCreate calls activityComponent.inject(this),
     * or the lateinit access throws.
     */
    lateinit var activityComponent: HubPickingActivityComponent
    private lateinit var binding: ActivityPickingTaskBinding
    private lateinit var actionBtnViewHolder: HiveActionButtonView
    private lateinit var toolbarViewHolder: HiveToolbarView
    /**
     * Set only by the currentOrder observer. setToolbarSlaTitle checks isInitialized and does
     * nothing until an order has arrived.
     */
    private lateinit var orderDetails: OrderDetails

    /**
     * Non-null only between showProgressDialog and hideProgress. showProgress reads its isShowing
     * to avoid stacking a toolbar spinner on top of it.
     */
    private var progressDialog: ProgressDialog? = null
    private var eventDialog: EventDialog? = null
    private var actionDialog: ActionDialog? = null
    /**
     * The one live SLA refresh timer. setToolbarSlaTitle cancels it before creating a new one, so
     * at most one timer runs at a time.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Created lazily on the first scan sound. onDestroy releases it only if it was created.
     */
    lateinit var mediaPlayer: ActionSoundManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPickingTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection has to happen before the observers below touch viewModel, because the factory
        // comes from this component.
        activityComponent.inject(this)

        actionBtnViewHolder = binding.bottomButton
        toolbarViewHolder = binding.toolbarHeader.apply {
            setBackBtn(true, { finish() })
            // Opens the task info screen. Calling the timer's onFinish directly redraws the SLA
            // title at once and restarts the 30-second cycle. If no timer exists yet, nothing is
            // redrawn.
            setCloseBtn(true, 3, {
                CommonUtils.hideKeyboard(this@HubPickingTaskActivity, this.binding.root)
                viewModel.onOrderTaskInfoClicked()
                countDownTimer?.onFinish()
            })
        }

        // The blocking dialog appears before any data arrives. It goes away when
        // progressVisibility emits false and hideProgress runs.
        showProgressDialog()
        observeUIState()
        observeOrderTask()
        observeCurrentOrder()
        observeFragmentState()

        // The id extra wins when both extras are present. A null id string skips the request, so
        // the dialog then stays until some other update hides it.
        if (intent.hasExtra(EXTRAS_HUB_PICKING_TASK_ID)) {
            intent.getStringExtra(EXTRAS_HUB_PICKING_TASK_ID)?.let {
                viewModel.requestTask(it)
            }
        } else if (intent.hasExtra(EXTRAS_HUB_PICKING_TASK_COMPACT)) {
            // The compact task is handed over with its id, so the view model gets the preloaded
            // data as well as the id.
            intent.getParcelableExtra<OrderTaskCompact>(
                EXTRAS_HUB_PICKING_TASK_COMPACT
            )?.let { taskCompact ->
                viewModel.requestTask(taskCompact.taskId, taskCompact)
            }
        }
    }

    /**
     * Wires the one-shot event streams (call, dialog, snackbar, scan sound) and the state streams
     * (progress, bottom button) to the views. Only non-null event content is acted on.
     */
    private fun observeUIState() {
        viewModel
            .customerCallState
            .observe(this) {
                it.contentIfNotHandled?.let { customerPhone ->
                    Log.dr("customerCallState observed makeCallAction($customerPhone)")
                    makeCallAction(customerPhone)
                }
            }

        viewModel
            .dialogState
            .observe(this) {
                // Any open dialog of either kind is dismissed first, so a new dialog state
                // replaces the previous one instead of stacking on it.
                it.contentIfNotHandled?.let { dialogState ->
                    actionDialog?.dismiss()
                    eventDialog?.dismiss()
                    when (dialogState.dialog) {
                        // The items come from the "arg.ARG_ITEMS" parcel list. If the arguments or
                        // the list are missing, no chooser is shown.
                        DialogName.DIALOG_CHOOSE_PICKING_ITEM -> dialogState
                            .arguments
                            ?.getParcelableArrayList<OrderProductItem>("arg.ARG_ITEMS")
                            ?.let { items: ArrayList<OrderProductItem> ->
                                displayPickingItemChooser(items)
                            }

                        DialogName.DIALOG_PICKING_CANCELLED -> displayPickingCancelledDialog()
                        DialogName.DIALOG_PICKING_SUSPENDED -> displayTaskSuspendedDialog()
                        DialogName.DIALOG_ALREADY_STARTED -> displayAlreadyStartedDialog()
                        DialogName.DIALOG_PICKING_FINISHED -> displayPickingFinishedDialog()
                        else -> Unit
                    }
                }
            }

        viewModel
            .snackbarContent
            .observe(this) { event ->
                Log.dr("Snackbar Event: $event")
                event.contentIfNotHandled?.let { snackbarState ->
                    snackbarState.exception?.let { showError(it) }
                    snackbarState.event?.let { showSnackbar(snackbarState) }
                }
            }

        viewModel
            .scannerState
            .observe(this) { event ->
                event.contentIfNotHandled?.let(::playScanResultSound)
            }

        viewModel
            .progressVisibility
            .observe(this) { visible: Boolean -> if (visible) showProgress() else hideProgress() }

        // Each button type rebuilds the bottom bar's next and previous buttons from scratch. The
        // listeners capture btnState, so a tap acts on the state of the last emission that
        // configured the bar.
        viewModel
            .buttonState
            .observe(this) { btnState ->
                when (btnState.type) {
                    // First step: there is no previous button. Setting progress before the call
                    // keeps showProgress from adding the toolbar spinner. hideProgress clears it
                    // again.
                    HubPickingButtonType.BTN_HUB_PICKING_START -> {
                        actionBtnViewHolder.setNextBtn(
                            nextListener = {
                                actionBtnViewHolder.progress = true
                                viewModel.onStartPickingClicked()
                            },
                            textId = R.string.picking_button_state_start,
                            thinButton = false
                        )
                        actionBtnViewHolder.setPrevVisibility(false)
                        actionBtnViewHolder.setVisibility(true)
                        actionBtnViewHolder.setClickableDisabled(!btnState.nextEnabled)
                    }

                    // The listener checks nextEnabled itself. When the step is not allowed, a tap
                    // shows an explanation snackbar instead of advancing.
                    HubPickingButtonType.BTN_HUB_PICKING_BOXING -> {
                        actionBtnViewHolder.setNextBtn(
                            nextListener = {
                                if (btnState.nextEnabled) {
                                    viewModel.onPickingBoxingClicked()
                                } else {
                                    val message = getString(
                                        R.string.snackbar_event_picking_position_in_progress
                                    )
                                    showSnackbar(
                                        message,
                                        anchorId = R.id.interactionButton,
                                        anchorActionsId = R.id.bottomButton
                                    )
                                }
                            },
                            textId = R.string.picking_button_state_boxing,
                            thinButton = true
                        )
                        // The previous button's enabled state comes from prevEnabled, independent
                        // of the next button.
                        actionBtnViewHolder.setPrevBtn(
                            onClickListener = { viewModel.onPrevFragmentClicked() },
                            nextEnabled = btnState.prevEnabled
                        )
                        actionBtnViewHolder.setVisibility(true)
                        actionBtnViewHolder.setClickableDisabled(!btnState.nextEnabled)
                    }

                    // Moving to bags hides the keyboard before either outcome, since this step can
                    // follow text input. An empty package blocks the step with a snackbar.
                    HubPickingButtonType.BTN_HUB_PICKING_BAGS -> {
                        actionBtnViewHolder.setNextBtn(
                            nextListener = {
                                CommonUtils.hideKeyboard(this, binding.root)
                                if (btnState.nextEnabled) {
                                    actionBtnViewHolder.progress = true
                                    viewModel.onPickingBagsClicked()
                                } else {
                                    val message = getString(
                                        R.string.snackbar_consolidation_empty_package_forbidden
                                    )
                                    showSnackbar(
                                        message,
                                        anchorId = R.id.interactionButton,
                                        anchorActionsId = R.id.bottomButton
                                    )
                                }
                            },
                            textId = R.string.picking_button_state_picking_to_bags,
                            thinButton = true
                        )
                        // The keyboard is also hidden when going back, before the view model
                        // changes the fragment.
                        actionBtnViewHolder.setPrevBtn(
                            onClickListener = {
                                CommonUtils.hideKeyboard(this, binding.root)
                                viewModel.onPrevFragmentClicked()
                            },
                            nextEnabled = btnState.prevEnabled
                        )
                        actionBtnViewHolder.setVisibility(true)
                        actionBtnViewHolder.setClickableDisabled(!btnState.nextEnabled)
                    }

                    // Finishing needs at least one filled bag. Otherwise the same listener shows
                    // the empty-bags snackbar and does not call the view model.
                    HubPickingButtonType.BTN_HUB_PICKING_FINISH -> {
                        actionBtnViewHolder.setNextBtn(
                            nextListener = {
                                CommonUtils.hideKeyboard(this, binding.root)
                                if (btnState.nextEnabled) {
                                    actionBtnViewHolder.progress = true
                                    viewModel.onFinishPickingClicked()
                                } else {
                                    val message = getString(
                                        R.string.snackbar_picking_bags_empty_error
                                    )
                                    showSnackbar(
                                        message,
                                        anchorId = R.id.interactionButton,
                                        anchorActionsId = R.id.bottomButton
                                    )
                                }
                            },
                            textId = R.string.picking_button_state_finish,
                            thinButton = false
                        )
                        actionBtnViewHolder.setPrevBtn(
                            onClickListener = { viewModel.onPrevFragmentClicked() },
                            nextEnabled = btnState.prevEnabled
                        )
                        actionBtnViewHolder.setVisibility(true)
                        actionBtnViewHolder.setClickableDisabled(!btnState.nextEnabled)
                    }

                    // In the done state only the bar is hidden. Its old listeners are left in
                    // place.
                    HubPickingButtonType.BTN_HUB_PICKING_DONE -> {
                        actionBtnViewHolder.setVisibility(false)
                    }

                    else -> Unit
                }
            }
    }

    private fun observeOrderTask() {
        viewModel.orderTask.observe(this) { orderTask ->
            Log.dr("OrderTask observed")
            // Each task emission clears this task's notifications, so alerts about the task on
            // screen do not linger.
            hideTaskNotification(orderTask.taskId)
        }
    }

    /**
     * Keeps the content frame in step with the current step. If the wanted fragment is already in
     * the stack, the back stack is popped down to it, keeping that entry (flag 0 is not inclusive)
     * and removing every step above it. Nothing is popped while a fullscreen fragment is showing.
     */
    private fun observeFragmentState() {
        viewModel
            .fragmentState
            .observe(this) { fragmentState ->
                val orderTask = viewModel.orderTask.value
                // The products-style title, with progress, is used only while the task is RUNNING
                // and the products step is current. A null task value counts as not running.
                setToolbarSlaTitle(
                    isProductsContent = orderTask?.status == OrderTaskStatus.RUNNING &&
                            fragmentState.fragment == FragmentName.HUB_PICKING_PRODUCTS
                )
                when (fragmentState.fragment) {
                    FragmentName.HUB_PICKING_PRODUCTS -> {
                        if (!hasVisibleFragment(PickingProductsFragment::class.java.simpleName)) {
                            // The products step replaces the content and has no animation, since
                            // it is the base screen.
                            replaceFragment(
                                fragment = PickingProductsFragment.create(),
                                tag = PickingProductsFragment::class.java.simpleName,
                                allowStateLoss = true,
                                animationVariant = HiveFragmentActivity.AnimationVariant.NONE
                            )
                        } else {
                            if (!hasFullscreenFragment()) {
                                supportFragmentManager.popBackStack(
                                    PickingProductsFragment::class.java.simpleName,
                                    0
                                )
                            }
                        }
                    }

                    FragmentName.HUB_PICKING_BOXING -> {
                        if (!hasVisibleFragment(HubPickingBoxingFragment::class.java.simpleName)) {
                            // Boxing is added on top with a horizontal slide. Returning to
                            // products later pops back down to the products entry.
                            addFragment(
                                fragment = HubPickingBoxingFragment.create(),
                                tag = HubPickingBoxingFragment::class.java.simpleName,
                                allowStateLoss = true,
                                animationVariant = HiveFragmentActivity.AnimationVariant.HORIZONTAL
                            )
                        } else {
                            if (!hasFullscreenFragment()) {
                                supportFragmentManager.popBackStack(
                                    HubPickingBoxingFragment::class.java.simpleName,
                                    0
                                )
                            }
                        }
                    }

                    FragmentName.HUB_PICKING_BAGS -> {
                        if (!hasVisibleFragment(HubPickingBagFragment::class.java.simpleName)) {
                            // Bags is added above boxing the same way, so going back pops bags off
                            // the stack.
                            addFragment(
                                fragment = HubPickingBagFragment.create(),
                                tag = HubPickingBagFragment::class.java.simpleName,
                                allowStateLoss = true,
                                animationVariant = HiveFragmentActivity.AnimationVariant.HORIZONTAL
                            )
                        } else {
                            if (!hasFullscreenFragment()) {
                                supportFragmentManager.popBackStack(
                                    HubPickingBagFragment::class.java.simpleName,
                                    0
                                )
                            }
                        }
                    }

                    else -> {
                        // Display something went wrong
                        showLoadingFailed(fragmentState)
                    }
                }
            }

        // Fullscreen overlays are added only if one with the same tag is not already visible, so
        // repeated emissions do not stack copies.
        viewModel
            .fullscreenState
            .observe(this) { fragmentState ->
                when (fragmentState.fragment) {
                    FragmentName.TASK_INFO -> {
                        if (!hasVisibleFragment(OrderTaskInfoFragment::class.java.simpleName)) {
                            addFullScreenFragment(
                                fragment = OrderTaskInfoFragment.create(),
                                tag = OrderTaskInfoFragment::class.java.simpleName,
                                allowStateLoss = true,
                                animationVariant = HiveFragmentActivity.AnimationVariant.VERTICAL
                            )
                        }
                    }

                    FragmentName.ORDER_INFO -> {
                        if (!hasVisibleFragment(OrderInfoFragment::class.java.simpleName)) {
                            addFullScreenFragment(
                                fragment = OrderInfoFragment.create(
                                    fragmentState.arguments?.getString("params_order_id").orEmpty()
                                ),
                                tag = OrderInfoFragment::class.java.simpleName,
                                allowStateLoss = true,
                                animationVariant = HiveFragmentActivity.AnimationVariant.VERTICAL
                            )
                        }
                    }

                    FragmentName.ORDER_EDITING -> {
                        if (!hasVisibleFragment(OrderEditFragment::class.java.simpleName)) {
                            addFullScreenFragment(
                                fragment = OrderEditFragment.create(
                                    fragmentState.arguments?.getString("params_order_id").orEmpty()
                                ),
                                tag = OrderEditFragment::class.java.simpleName,
                                allowStateLoss = true,
                                animationVariant = HiveFragmentActivity.AnimationVariant.VERTICAL
                            )
                        }
                    }

                    FragmentName.ORDER_CANCEL -> {
                        if (!hasVisibleFragment(OrderCancellationFragment::class.java.simpleName)) {
                            // Cancellation gets the state's whole argument bundle, not just the
                            // order id.
                            addFullScreenFragment(
                                fragment = OrderCancellationFragment.create(
                                    fragmentState.arguments
                                ),
                                tag = OrderCancellationFragment::class.java.simpleName,
                                allowStateLoss = true,
                                animationVariant = HiveFragmentActivity.AnimationVariant.VERTICAL
                            )
                        }
                    }

                    FragmentName.HUB_PICKING_OVERSIZED -> {
                        if (!hasVisibleFragment(PickingOversizedFragment::class.java.simpleName)) {
                            // The keyboard is hidden before the oversized overlay appears, because
                            // it may be open from a step screen.
                            CommonUtils.hideKeyboard(this, binding.root)

                            addFullScreenFragment(
                                fragment = PickingOversizedFragment.create(),
                                tag = PickingOversizedFragment::class.java.simpleName,
                                allowStateLoss = true,
                                animationVariant = HiveFragmentActivity.AnimationVariant.VERTICAL
                            )
                        }
                    }

                    // Both loading failure kinds go to showLoadingFailed, which picks the failure
                    // type from the fragment name.
                    FragmentName.API_LOADING_FAILED -> {
                        // Display something went wrong
                        showLoadingFailed(fragmentState)
                    }

                    FragmentName.NETWORK_LOADING_FAILED -> {
                        // Display No network connection
                        Log.ir("No network connection")
                        showLoadingFailed(fragmentState)
                    }

                    FragmentName.TASK_FINISHED -> {
                        Log.ir("state: $fragmentState, finish activity")
                        finish()
                    }

                    // Without an active shift the task cannot continue, so the main screen is
                    // relaunched instead of showing an error.
                    FragmentName.ACTIVE_SHIFT_FAILED -> {
                        Log.ir("Relaunch main: No active shift found")
                        appMediator.relaunchMain(this)
                    }

                    else -> {
                        // Display something went wrong
                        showLoadingFailed(fragmentState)
                    }
                }
            }
    }

    private fun observeCurrentOrder() {
        viewModel.currentOrder.observe(this) { orderDetails ->
            Log.dr("CurrentOrder observed")
            // Storing the order does not redraw the toolbar. The SLA title first appears on the
            // next fragmentState emission after the order arrives.
            this.orderDetails = orderDetails
        }
    }

    /**
     * Builds the deadline title from dueDate minus the current time, colours it, and schedules
     * itself again in 30 seconds with the same isProductsContent.
     */
    private fun setToolbarSlaTitle(isProductsContent: Boolean) {
        if (!this::orderDetails.isInitialized) return

        countDownTimer?.cancel()

        // A missing dueDate gives 0 ms, which counts as not overdue and shows 0 minutes.
        val slaTimeMillis = orderDetails.dueDate?.time?.minus(DateUtils.currentTimeMillis()) ?: 0L
        // toMinutes truncates toward zero. Example: 5 min 30 s left gives 330000 ms, which is 5
        // minutes. Overdue by 90 s gives -90000 ms, which is -1, so abs gives 1.
        val slaTimeMins = Math.abs(TimeUnit.MILLISECONDS.toMinutes(slaTimeMillis))

        val slaTitle = when {
            // Overtime adds one minute, so any partial overdue minute counts in full. Overdue by
            // 30 s gives 0 + 1 = 1 minute, and overdue by 90 s gives 2.
            isProductsContent && slaTimeMillis < 0 -> {
                resources.getString(
                    R.string.picking_toolbar_sla_overtime_mins,
                    slaTimeMins + 1,
                    orderDetails.progress.progressValue,
                    orderDetails.progress.progressRange
                )
            }

            isProductsContent -> {
                resources.getString(
                    R.string.picking_toolbar_sla_time_mins,
                    slaTimeMins,
                    orderDetails.progress.progressValue,
                    orderDetails.progress.progressRange
                )
            }

            slaTimeMillis < 0 -> {
                resources.getString(
                    R.string.picking_sla_overtime_mins,
                    slaTimeMins + 1
                )
            }

            else -> {
                resources.getString(
                    R.string.picking_sla_time_mins,
                    slaTimeMins
                )
            }
        }
        // The colour depends only on whether the deadline has passed, not on which screen is
        // shown.
        val colorId = if (slaTimeMillis < 0) {
            R.attr.errorColor
        } else {
            R.attr.text1Color
        }
        val color = getColorByAttr(this, colorId)
        SpannableString(slaTitle).apply {
            // The span covers the whole string, so the entire title takes the chosen colour.
            setSpan(ForegroundColorSpan(color), 0, slaTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }.also { spannableString ->
            toolbarViewHolder.toolbarTitle.text = spannableString
        }

        // Total time and tick interval are both 30 s and onTick does nothing, so the timer only
        // matters for its onFinish. That calls back into this method, which cancels this timer and
        // starts a fresh one, giving a refresh every 30 s until onDestroy cancels it.
        countDownTimer = object : CountDownTimer(
            TimeUnit.SECONDS.toMillis(30),
            TimeUnit.SECONDS.toMillis(30)
        ) {

            override fun onTick(millisUntilFinished: Long) = Unit

            override fun onFinish() {
                setToolbarSlaTitle(isProductsContent)
            }
        }
        countDownTimer?.start()
    }

    /**
     * Adds the error overlay only if it is not already visible, so repeated failures leave the
     * first message on screen.
     */
    private fun showLoadingFailed(fragmentState: HubPickingFragmentState) {
        LoadingFailedFragment::class.java.simpleName.also { tag ->
            if (!hasVisibleFragment(tag)) {
                val apiCode = fragmentState.arguments?.getString("params_api_code", "")
                // When the bundle has no "params_error_msg", the localized unknown-error text is
                // used.
                val errorMsg = fragmentState.arguments?.getString(
                    "params_error_msg",
                    resources.getString(R.string.unknown_error_mgs)
                )

                var errorText = resources.getString(
                    R.string.request_error_msg,
                    apiCode.toString(),
                    errorMsg
                )

                // API failures map to a task loading failure, network failures to a network
                // failure, and every other state that reaches here to the common failure type.
                val errorType = when (fragmentState.fragment) {
                    FragmentName.API_LOADING_FAILED -> {
                        LoadingFailedType.TASK_LOADING_FAILED
                    }

                    FragmentName.NETWORK_LOADING_FAILED -> {
                        LoadingFailedType.NETWORK_LOADING_FAILED
                    }

                    else -> {
                        LoadingFailedType.TASK_COMMON_LOADING_FAILED
                    }
                }

                addFullScreenFragment(
                    fragment = LoadingFailedFragment.create(errorType, errorText),
                    tag = LoadingFailedFragment::class.java.simpleName,
                    allowStateLoss = true,
                    animationVariant = HiveFragmentActivity.AnimationVariant.NONE
                )
            }
        }
    }


    /**
     * Frame that holds the step fragments (products, boxing, bags).
     */
    override fun getContentContainer(): View? {
        return binding.contentFrame
    }

    /**
     * Frame that holds the overlays. hasFullscreenFragment decides back-button and back-stack
     * handling.
     */
    override fun getFullscreenContainer(): View? {
        return binding.fullscreenFrame
    }

    /**
     * Screen label that createInfoMsg reads back as screenDescription in support messages.
     */
    override fun getScreenDescription(): String {
        return getString(R.string.screen_description_hub_picking)
    }

    /**
     * Every scanned barcode goes straight to the view model, which decides between scan sounds,
     * item choosers and errors.
     */
    override fun handleBarcode(barcode: String) {
        viewModel.onBarcodeReceived(barcode)
    }

    /**
     * Retry path from the error screen: remove it, block with the progress dialog, and reload. The
     * reload then drives the fragment state again.
     */
    override fun hideLoadingFailed() {
        LoadingFailedFragment::class.java.simpleName.also { tag ->
            removeFragmentFromStack(tag)
            showProgressDialog()
            viewModel.updateData()
        }
    }

    /**
     * Throttle flag for messageReceiver. It is set when a broadcast is taken and cleared by
     * pushRunnable one window later.
     */
    private var isPushHandling = false

    /**
     * A Handler built without a looper binds to the creating thread. Activity fields are
     * initialised on the main thread, so pushRunnable runs there.
     */
    private val handler = Handler()
    private val pushRunnable = Runnable { isPushHandling = false }

    /**
     * Only the first broadcast in each one-second window is handled. A broadcast for another task
     * still opens the window. Example: one for another task at t=0 is ignored, one for this task
     * at t=500 ms is dropped, and broadcasts are taken again from t=1000 ms.
     */
    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!isPushHandling) {
                isPushHandling = true

                if (intent.hasExtra(EXTRAS_HUB_PICKING_TASK_ID)) {
                    val taskId = intent.getStringExtra(EXTRAS_HUB_PICKING_TASK_ID)
                    // Only a broadcast naming the task on screen triggers a reload.
                    if (taskId != null && taskId == viewModel.taskId) {
                        viewModel.updateData()
                    }
                }

                handler.postDelayed(pushRunnable, PUSH_HANDLING_TIMEOUT_MILLIS)
            }
        }
    }

    /**
     * Builds this screen's component from the feature provider. The cast throws if the provider is
     * not an OrderProvider.
     */
    override fun inject(diApp: DiApp) {
        activityComponent = (diApp.featureProvider as OrderProvider)
            .plus(HubPickingActivityModule(this))
    }

    /**
     * Lets the error fragment be injected from this activity's component.
     */
    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    /**
     * Back only unwinds fullscreen overlays. With none showing, the activity closes even if boxing
     * or bags sit on the back stack; the in-flow previous button handles going back through steps.
     */
    override fun onBackPressed() {
        if (hasFullscreenFragment()) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // Stopping the timer keeps its onFinish from redrawing the title of a destroyed activity.
        countDownTimer?.cancel()
        if (this::mediaPlayer.isInitialized) {
            mediaPlayer.release()
        }
        super.onDestroy()
    }

    /**
     * Clears all three progress indicators together, whichever of them was showing.
     */
    fun hideProgress() {
        progressDialog?.dismiss()
        progressDialog = null
        actionBtnViewHolder.progress = false
        toolbarViewHolder.setProgress(false)
    }

    /**
     * Paired with the registration in onResume, so broadcasts are received only while the screen
     * is resumed.
     */
    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(
            this
        ).unregisterReceiver(
            messageReceiver
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            // 1001 is the code makeCallAction requests with. Once granted, the call is retried
            // with the stored phoneNumber.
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

    /**
     * Shared filter that onResume adds its actions to before each registration.
     */
    private val intentFilter = IntentFilter()

    override fun onResume() {
        super.onResume()
        intentFilter.addAction(UPDATE_ON_PARTNER_HUB_PICKING_COMPLETED)
        // Broadcasts for the regular picking flow are handled the same way, since the receiver
        // checks only the task id extra.
        intentFilter.addAction("update_on_partner_picking_completed")
        LocalBroadcastManager.getInstance(
            this
        ).registerReceiver(
            messageReceiver,
            intentFilter
        )
    }

    override fun onStart() {
        super.onStart()
        // Reloads every time the screen becomes visible again, so changes made elsewhere are
        // picked up.
        viewModel.updateData()
    }

    /**
     * The sound manager is created on the first call, so screens that never scan never allocate
     * it.
     */
    fun playScanResultSound(soundType: ActionSoundManager.SoundType) {
        if (!this::mediaPlayer.isInitialized) {
            mediaPlayer = ActionSoundManager.create(this)
        }

        mediaPlayer.playSound(soundType)
    }

    /**
     * Support text describes the compact task if present, otherwise the full task, otherwise just
     * the task id. It is combined with the account's name and phone, the shift's address and
     * warehouse id, and the screen label.
     */
    override fun createInfoMsg(): String {
        val description = viewModel.compactTask.value?.let {
            getOrderTaskSupportMsg(this, it)
        } ?: viewModel.orderTask.value?.let {
            getOrderTaskSupportMsg(this, it)
        } ?: getString(R.string.task_error_msg_task_id, viewModel.taskId)
        return getString(
            R.string.full_user_error_msg,
            account.name,
            userShift.get().address.orEmpty(),
            userShift.get().warehouseId.orEmpty(),
            account.mobile,
            screenDescription,
            description
        )
    }

    override fun sendMsgToSupport(errorMsg: String?) {
        val msg = createInfoMsg()
        launchSupportChatActivity(
            msg = when {
                // The labeled lambdas are invoked at once. A non-empty errorMsg goes on a new line
                // after the info text, and a null or empty one sends the info text alone.
                errorMsg.isNullOrEmpty() -> creator@ { msg }
                else -> creator@ { "$msg\n$errorMsg" }
            }(),
            redirectToBot = settingsDataSource.isInAppSupportChatEnabled()
        )
    }

    fun showError(e: Exception) {
        val error = DialogUtils.getErrorMessage(this, e)
        // Error snackbars use the same anchors as the button-state snackbars, so they sit above
        // the bottom bar.
        showSnackbar(error, anchorId = R.id.interactionButton, anchorActionsId = R.id.bottomButton)
    }

    fun showProgress() {
        // Buttons are disabled on every progress start. The toolbar spinner is added only if
        // neither the button progress nor the blocking dialog already shows progress.
        actionBtnViewHolder.setClickableBtn(false)

        if (!actionBtnViewHolder.progress) {
            if (progressDialog?.isShowing != true) {
                toolbarViewHolder.setProgress(true)
            }
        }
    }

    fun showProgressDialog() {
        // The new dialog is kept so hideProgress can dismiss it.
        progressDialog = ProgressDialog.Builder(this).show()
    }

    fun showSnackbar(snackbarState: SnackbarState) {
        // Text and duration both come from the state's event.
        showSnackbar(
            getSnackbarEventText(this, snackbarState),
            duration = getSnackbarDuration(snackbarState.event),
            anchorId = R.id.interactionButton,
            anchorActionsId = R.id.bottomButton
        )
    }

    /**
     * Does nothing while phoneNumber is null or empty. Without permission it asks for it, and the
     * call is made from onRequestPermissionsResult once it is granted.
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
                analytics.track("hv_perm_request")
                callPermission.request(
                    this,
                    1001
                )
            }
        }
    }

    override var phoneNumber: String? = null

    /**
     * Removes the notifications with ids 7, 11 and 12 under this task id.
     */
    fun hideTaskNotification(taskId: String) {
        notificationHelper.removeNotification(
            taskId,
            7
        )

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
     * The only way out of this dialog is its button, which dismisses it and closes the screen.
     */
    fun displayPickingCancelledDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_cancellation_dialog_done)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        listener = {
                            eventDialog?.dismiss()
                            finish()
                        },
                        textId = R.string.picking_task_cancelled_interact
                    )
                )
            )
            .show()
    }

    /**
     * Suspended task: one button dismisses the dialog and closes the screen.
     */
    fun displayTaskSuspendedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_suspended_dialog_title)
            .setTextSubHeader(R.string.order_suspended_dialog_subheader)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        listener = {
                            eventDialog?.dismiss()
                            finish()
                        },
                        textId = R.string.order_suspended_dialog_btn
                    )
                )
            )
            .show()
    }

    /**
     * Task already started: one button dismisses the dialog and closes the screen.
     */
    fun displayAlreadyStartedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_task_dialog_already_started_header)
            .setTextSubHeader(R.string.order_task_dialog_already_started_text)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        listener = {
                            eventDialog?.dismiss()
                            finish()
                        },
                        textId = R.string.order_task_dialog_already_started_button
                    )
                )
            )
            .show()
    }

    /**
     * Shown when a scanned barcode matches several items. Tapping one sends that item to the view
     * model as if it had been scanned.
     */
    fun displayPickingItemChooser(items: ArrayList<OrderProductItem>) {
        actionDialog = ActionDialog.Builder<OrderProductItem>(this)
            .setTextHeader(R.string.picking_barcode_choosing_item_dialog_title)
            .setAdapter(
                ProductItemAdapter(imageLoader).apply {
                    replace(items)
                    addItemClickListener(object : AbstractAdapter.ItemClickListener<OrderProductItem> {
                        override fun onItemClicked(item: OrderProductItem) {
                            viewModel.onProductBarcodeReceived(item)
                        }
                    })
                },
                true
            )
            .setCloseBtn()
            .show()
    }

    /**
     * The success dialog has no button. The delayed post on the root view dismisses it and closes
     * the screen after 1200 ms.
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
}
