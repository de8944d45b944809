/*
 * Runs the screen for one acceptance task, including acceptance in the cross-docking zone. It
 * reads a task id or a compact task from the launching intent, asks AcceptanceTaskViewModel to
 * load it, and from then on only reacts to the view model's LiveData streams. The fragment streams
 * choose between the embedded cross-docking fragment and the full-screen info, error and exit
 * transitions. The UI streams drive dialogs, snackbars, scan sounds, progress indicators and the
 * bottom start/finish controls. The toolbar shows the time left until the order's due date, or the
 * overtime, and a self-restarting 30-second timer refreshes it. The injected factory must be in
 * place before the view model is first accessed.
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

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.abs

import com.ncorti.slidetoact.SlideToActView

import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.Permission
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.presentation.activity.BarcodeScannerActivity
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity.AnimationVariant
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
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.coreui.view.HiveSliderButtonView
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.ActivityPickingTaskBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureorder.di.component.AcceptanceTaskActivityComponent
import ru.calvotor.darkstore.featureorder.di.component.OrderProvider
import ru.calvotor.darkstore.featureorder.di.module.AcceptanceTaskActivityModule
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.presentation.adapter.ProductItemAdapter
import ru.calvotor.darkstore.featureorder.presentation.fragment.AcceptanceCrossDockingFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.model.acceptance.AcceptanceButtonState
import ru.calvotor.darkstore.featureorder.presentation.model.acceptance.AcceptanceDialogState
import ru.calvotor.darkstore.featureorder.presentation.model.acceptance.AcceptanceFragmentState
import ru.calvotor.darkstore.featureorder.presentation.model.acceptance.AcceptanceFragmentState.FragmentName
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderTaskSupportMsg
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarDuration
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarEventText
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AcceptanceTaskViewModel

import javax.inject.Provider

/**
 * Интерфейс приёмки заказов. Содержит и интерфейс для работы в режиме приёмки в зоне кросс-докинга
 */
class AcceptanceTaskActivity : BarcodeScannerActivity(), SupportChatActivityContract, CallActionActivityContract, LoadingFailedFragmentActivityContract {

    /**
     * Built in inject() from the feature provider and used both to inject this activity in
     * onCreate and to inject LoadingFailedFragment instances.
     */
    lateinit var activityComponent: AcceptanceTaskActivityComponent

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is created lazily on first access, so viewModelFactory must already be
     * injected by then; onCreate injects before any observer touches viewModel.
     */
    internal val viewModel: AcceptanceTaskViewModel by viewModels { viewModelFactory }

    private lateinit var binding: ActivityPickingTaskBinding

    private lateinit var actionBtnViewHolder: HiveActionButtonView
    private lateinit var toolbarViewHolder: HiveToolbarView
    private lateinit var sliderBtnViewHolder: HiveSliderButtonView
    /**
     * Non-null only between showProgressDialog() and the next hideProgress(), which dismisses it
     * and clears the reference.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Filled in by the currentOrder observer and read by setToolbarSlaTitle, which checks
     * isInitialized because fragment state can arrive before any order.
     */
    private lateinit var orderDetails: OrderDetails

    /**
     * Номер телефона для связи
     */
    override var phoneNumber: String? = null

    @Inject
    lateinit var account: IAccount

    /**
     * A Provider, so the shift is resolved at the moment a support message is built rather than
     * when the activity is injected.
     */
    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var callPermission: Permission

    @Inject
    lateinit var mediaPlayer: SoundManager

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var appMediator: AppMediator

    /**
     * Both dialog references are kept so that the dialogState observer can dismiss whatever is
     * open before it shows the next one.
     */
    private var eventDialog: EventDialog? = null
    private var actionDialog: ActionDialog? = null

    /**
     * At most one timer is live: setToolbarSlaTitle cancels the previous one before creating its
     * replacement, and onDestroy cancels the last one.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getContentContainer(): View =
         binding.contentFrame

    override fun getFullscreenContainer(): View =
         binding.fullscreenFrame

    /**
     * Also embedded in the support message built by createInfoMsg.
     */
    override fun getScreenDescription(): String =
         getString(R.string.screen_description_acceptance)


    override fun inject(diApp: DiApp) {
        // Casts the app's feature provider to OrderProvider, so a provider of another type fails
        // here with ClassCastException; the module receives this activity.
        activityComponent = (diApp.featureProvider as OrderProvider).plus(
            AcceptanceTaskActivityModule(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated and set before injection, and injection happens before the
        // observers are registered, because the observers read the lazily built view model.
        binding = ActivityPickingTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activityComponent.inject(this)

        actionBtnViewHolder = binding.bottomButton
        sliderBtnViewHolder = binding.bottomSliderButton
        toolbarViewHolder = binding.toolbarHeader

        // The back button simply closes the task screen.
        toolbarViewHolder.setBackBtn(true, { finish() })
        // The close button hides the keyboard, asks the view model for the task info screen and
        // calls the timer's onFinish directly, which redraws the SLA title at once and restarts
        // the 30-second cycle.
        toolbarViewHolder.setCloseBtn(
            true, 3,
            clickListener = {
                CommonUtils.hideKeyboard(this, toolbarViewHolder.binding.root)
                viewModel.onOrderTaskInfoClicked()
                countDownTimer?.onFinish()
            }
        )

        // A blocking progress dialog covers the screen until progressVisibility first emits false
        // and hideProgress dismisses it.
        showProgressDialog()
        observeUIState()
        observeOrderTask()
        observeCurrentOrder()
        observeFragmentState()

        // A plain task id takes priority; the compact extra is used only when no id extra exists,
        // and it passes both its taskId and the compact object. With neither extra present,
        // nothing is requested.
        if (intent.hasExtra(EXTRAS_ACCEPTANCE_TASK_ID)) {
            intent.getStringExtra(EXTRAS_ACCEPTANCE_TASK_ID)?.let { viewModel.requestTask(it) }
        } else if (intent.hasExtra(EXTRAS_ACCEPTANCE_TASK_COMPACT)) {
            val taskCompact = intent.getParcelableExtra<OrderTaskCompact>(EXTRAS_ACCEPTANCE_TASK_COMPACT)
            if (taskCompact != null) {
                viewModel.requestTask(taskCompact.taskId, taskCompact)
            }
        }

        with(binding.btnBarcode) {
            visibility = View.GONE
            setOnClickListener {
                handleBarcode("29000036")
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // Reloads the task each time the screen becomes visible again, not only on first creation.
        viewModel.updateData()
    }


    override fun onDestroy() {
        countDownTimer?.cancel()
        if (::mediaPlayer.isInitialized) {
            mediaPlayer.release()
        }
        super.onDestroy()
    }


    private fun observeCurrentOrder() {
        viewModel.currentOrder.observe(this) { orderDetails ->
            Log.dr("CurrentOrder observed")
            // A null order leaves the previously stored details untouched.
            orderDetails?.let { this.orderDetails = it }
        }
    }

    private fun observeOrderTask() {
        viewModel.orderTask.observe(this) { orderTask ->
            Log.dr("OrderTask observed")
        }
    }


    @SuppressLint("SetTextI18n")
    private fun setToolbarSlaTitle(displayProgress: Boolean) {
        // Without order details there is no title and no timer; the next fragment-state emission
        // retries.
        if (!::orderDetails.isInitialized) return
        countDownTimer?.cancel()

        // A missing due date counts as zero milliseconds left, which takes the non-overdue branch
        // and shows 0 minutes in the normal text colour.
        val dueLeftMls = orderDetails.dueDate?.time?.minus(DateUtils.currentTimeMillis()) ?: 0L
        // toMinutes truncates toward zero. For example, 330000 ms left gives 5 minutes. An overdue
        // value of -90000 ms gives -1, so abs is 1 and the overtime branch shows 1 + 1 = 2; -30000
        // ms gives 0 and shows 1, so any overtime reads at least one minute.
        val dueLeftMinutes = TimeUnit.MILLISECONDS.toMinutes(dueLeftMls)
        val dueTextInt = abs(dueLeftMinutes)
        val textTitle = when {
            // The progress variant also shows the order's progress value against its range; the
            // other variant shows only the minutes.
            displayProgress -> {
                when {
                    dueLeftMls < 0 -> resources.getString(
                        R.string.picking_toolbar_sla_overtime_mins,
                        (dueTextInt + 1),
                        orderDetails.progress.progressValue,
                        orderDetails.progress.progressRange
                    )
                    else -> resources.getString(
                        R.string.picking_toolbar_sla_time_mins,
                        dueTextInt,
                        orderDetails.progress.progressValue,
                        orderDetails.progress.progressRange
                    )
                }

            }
            else -> when {
                dueLeftMls < 0 -> resources.getString(R.string.picking_sla_overtime_mins, (dueTextInt + 1))
                else -> resources.getString(R.string.picking_sla_time_mins, dueTextInt)
            }
        }
        val spannableTextTitle = SpannableString(textTitle)
        // The whole title takes the error colour once the due date has passed and the regular text
        // colour otherwise.
        val color = getColorByAttr(
            this,
            if (dueLeftMls < 0) R.attr.errorColor else R.attr.text1Color
        )
        spannableTextTitle.setSpan(ForegroundColorSpan(color), 0, textTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        toolbarViewHolder.toolbarTitle.text = spannableTextTitle
        // TIMER_INTERVAL of 30 seconds becomes 30000 ms, used both as duration and tick interval,
        // so onTick does nothing useful and onFinish fires once after 30 s.
        val timerInterval = TimeUnit.SECONDS.toMillis(TIMER_INTERVAL)
        countDownTimer = object : CountDownTimer(timerInterval, timerInterval) {
            override fun onTick(millisUntilFinished: Long) {}

            // Redraws the title, which cancels this timer and starts a fresh one, giving a refresh
            // every 30 seconds with the same displayProgress flag.
            override fun onFinish() {
                setToolbarSlaTitle(displayProgress)
            }
        }
        countDownTimer?.start()
    }

    private fun observeFragmentState() {
        viewModel.fragmentState.observe(this) { fragmentData ->
            val inProgress = viewModel.orderTask.value?.status == OrderTaskStatus.RUNNING
            // Progress figures in the title are shown only while the loaded task's status is
            // RUNNING; any other or missing status gives the minutes-only title.
            setToolbarSlaTitle(inProgress)
            when (fragmentData.fragment) {
                FragmentName.ACCEPTANCE_CROSS_DOCKING -> {
                    val fragmentName: String = AcceptanceCrossDockingFragment::class.java.simpleName
                    // If the cross-docking fragment is not visible, it replaces the content and
                    // goes on the back stack without animation. If it is visible and no
                    // full-screen fragment covers it, the stack is popped back to its entry.
                    if (!hasVisibleFragment(fragmentName)) {
                        replaceFragment(
                            AcceptanceCrossDockingFragment.create(),
                            AcceptanceCrossDockingFragment::class.java.simpleName,
                            true,
                            AnimationVariant.NONE
                        )
                    } else if (!hasFullscreenFragment()) {
                        // With flags 0, popBackStack removes only the entries above the named one,
                        // leaving the cross-docking fragment on top.
                        supportFragmentManager.popBackStack(AcceptanceCrossDockingFragment::class.java.simpleName, 0)
                    }
                }
                else -> {
                    // Any other content state is treated as a load failure and shown as the
                    // full-screen error fragment.
                    showLoadingFailed(fragmentData)
                }
            }
        }
        // Full-screen states add overlay fragments on top of the content or end the screen; each
        // overlay is added only when it is not already visible, so repeated emissions do not stack
        // copies.
        viewModel.fullscreenState.observe(this) { fragmentData ->
            when (fragmentData.fragment) {
                FragmentName.TASK_INFO -> {
                    val taskInfoFragment = OrderTaskInfoFragment::class.java.simpleName
                    if (!hasVisibleFragment(taskInfoFragment)) {
                        addFullScreenFragment(
                            OrderTaskInfoFragment.create(),
                            taskInfoFragment,
                            true,
                            AnimationVariant.VERTICAL
                        )
                    }
                }
                FragmentName.ORDER_INFO -> {
                    val orderFragment = OrderInfoFragment::class.java.simpleName
                    if (!hasVisibleFragment(orderFragment)) {
                        // The order id comes from the state's arguments; without arguments or the
                        // key the fragment gets an empty id rather than null.
                        val orderId = fragmentData.arguments?.getString("params_order_id") ?: ""
                        val fragment = OrderInfoFragment.create(orderId)
                        addFullScreenFragment(
                            fragment,
                            orderFragment,
                            true,
                            AnimationVariant.VERTICAL
                        )
                    }
                }
                FragmentName.TASK_FINISHED -> {
                    Log.ir("state: $fragmentData, finish activity")
                    finish()
                }
                // With no active shift the whole app returns to its main entry instead of just
                // closing this screen.
                FragmentName.ACTIVE_SHIFT_FAILED -> {
                    Log.ir("Relaunch main: No active shift found")
                    appMediator.relaunchMain(this)
                }
                // All three failure states call the same method; showLoadingFailed picks the
                // failure type from fragmentData.fragment.
                FragmentName.NETWORK_LOADING_FAILED -> showLoadingFailed(fragmentData)
                FragmentName.API_LOADING_FAILED -> showLoadingFailed(fragmentData)
                else -> showLoadingFailed(fragmentData)
            }
        }
    }

    private fun showLoadingFailed(fragmentData: AcceptanceFragmentState) {
        val fragmentName: String = LoadingFailedFragment::class.java.simpleName
        if (!hasVisibleFragment(fragmentName)) {
            // Bundle.getString with a default returns that default when the key is absent, so a
            // missing error text falls back to the unknown-error string.
            val apiCode = fragmentData.arguments?.getString("params_api_code", "")
            val errorMsg = fragmentData.arguments?.getString(
                "params_error_msg",
                resources.getString(R.string.unknown_error_mgs)
            )
            val msg = resources.getString(R.string.request_error_msg, "$apiCode", errorMsg)
            // API failure maps to TASK_LOADING_FAILED, network failure to NETWORK_LOADING_FAILED,
            // and every other state to TASK_COMMON_LOADING_FAILED, each carrying the same composed
            // message.
            val fragment = when (fragmentData.fragment) {
                FragmentName.API_LOADING_FAILED -> LoadingFailedFragment.create(
                    LoadingFailedFragmentView.LoadingFailedType.TASK_LOADING_FAILED,
                    msg
                )
                FragmentName.NETWORK_LOADING_FAILED -> LoadingFailedFragment.create(
                    LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED,
                    msg
                )
                else -> LoadingFailedFragment.create(
                    LoadingFailedFragmentView.LoadingFailedType.TASK_COMMON_LOADING_FAILED,
                    msg
                )
            }
            addFullScreenFragment(fragment, LoadingFailedFragment::class.java.simpleName, true, AnimationVariant.NONE)
        }
    }

    /**
     * Shown when the finish control is pressed before every position has been processed; the
     * button ids let the snackbar position itself relative to the bottom controls.
     */
    private fun showNotAllPositionsSnackbar() {
        showSnackbar(
            text = getSnackbarEventText(
                this,
                SnackbarState(event = SnackbarState.SnackbarEvent.ACCEPTANCE_NOT_ALL_POSITIONS_PROCESSED)
            ),
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }

    private fun observeUIState() {
        // Each event wrapper below is acted on only when getContentIfNotHandled yields a value, so
        // a LiveData replay after re-subscription does not repeat a call, dialog, snackbar or
        // sound.
        viewModel.customerCallState.observe(this) { callNumber ->
            callNumber.getContentIfNotHandled()?.let {
                Log.dr("customerCallState observed makeCallAction($it)")
                makeCallAction(it)
            }
        }

        viewModel.dialogState.observe(this) { dialogData ->
            dialogData.getContentIfNotHandled()?.let { event ->
                actionDialog?.dismiss()
                // Any open dialog is dismissed first, so only one dialog from this observer is
                // ever on screen.
                eventDialog?.dismiss()
                when (event.dialog) {
                    AcceptanceDialogState.DialogName.DIALOG_CHOOSE_ACCEPTANCE_ITEM -> {
                        // The candidate products travel in the event arguments under
                        // "arg.ARG_ITEMS"; if they are missing, the earlier dialogs are still
                        // dismissed but no chooser appears.
                        event.arguments?.getParcelableArrayList<OrderProductItem>("arg.ARG_ITEMS")?.let {
                            displayPickingItemChooser(it)
                        }
                    }
                    AcceptanceDialogState.DialogName.DIALOG_ACCEPTANCE_CANCELLED -> {
                        displayTaskCancelledDialog()
                    }
                    AcceptanceDialogState.DialogName.DIALOG_ACCEPTANCE_SUSPENDED -> {
                        displayTaskSuspendedDialog()
                    }
                    AcceptanceDialogState.DialogName.DIALOG_ACCEPTANCE_ALREADY_STARTED -> {
                        displayTaskAlreadyStartedDialog()
                    }
                    AcceptanceDialogState.DialogName.DIALOG_ACCEPTANCE_FINISHED -> {
                        displayTaskFinishedDialog()
                    }
                    AcceptanceDialogState.DialogName.DIALOG_ACCEPTANCE_REFUSED -> {
                        displayTaskRefusedDialog()
                    }
                    else -> {}
                }
            }
        }

        viewModel.snackbarContent.observe(this) { snackbarEvent ->
            Log.dr("Snackbar Event: $snackbarEvent")
            snackbarEvent.getContentIfNotHandled()?.let {
                // An exception and a snackbar event are handled independently, so one state may
                // show an error snackbar and then an event snackbar.
                it.exception?.let { exception -> showError(exception) }
                if (it.event != null) {
                    showSnackbar(it)
                }
            }

        }

        viewModel.scannerState.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                playScanResultSound(it)
            }
        }

        viewModel.progressVisibility.observe(this) { progressData ->
            if (progressData) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        viewModel.buttonState.observe(this) { buttonData: AcceptanceButtonState ->
            when (buttonData.type) {
                // The start button switches to its own progress state as soon as it is tapped and
                // is disabled while nextEnabled is false.
                AcceptanceButtonState.AcceptanceButtonType.BTN_ACCEPTANCE_START -> {
                    actionBtnViewHolder.setNextBtn(
                        { _ ->
                            actionBtnViewHolder.progress = true
                            viewModel.onStartPickingClicked()
                        },
                        R.string.acceptance_button_state_start,
                        iconVisibility = false
                    )
                    actionBtnViewHolder.prevVisibility = false
                    actionBtnViewHolder.visibility = true
                    actionBtnViewHolder.clickableDisabled = !buttonData.nextEnabled
                }
                // When finishing is not yet allowed, the regular button stays visible and only
                // explains why with a snackbar. Once allowed, the button hides and the
                // slide-to-confirm control appears.
                AcceptanceButtonState.AcceptanceButtonType.BTN_ACCEPTANCE_FINISH -> {
                    actionBtnViewHolder.visibility = !buttonData.nextEnabled
                    actionBtnViewHolder.clickableDisabled = true

                    sliderBtnViewHolder.isVisible = buttonData.nextEnabled
                    if (!buttonData.nextEnabled) {
                        actionBtnViewHolder.setNextBtn(
                            { _ ->
                                showNotAllPositionsSnackbar()
                            },
                            R.string.acceptance_button_state_finish,
                            iconVisibility = false
                        )
                    } else {
                        // Resets the slider from any earlier in-progress state before binding a
                        // new completion listener.
                        sliderBtnViewHolder.isInProgress = false
                        sliderBtnViewHolder.setSliderBtn(
                            R.string.acceptance_button_state_finish,
                            object : SlideToActView.OnSlideCompleteListener {
                                // Completing the slide is the only path here that asks the view
                                // model to finish the order.
                                override fun onSlideComplete(view: SlideToActView) {
                                    viewModel.onFinishOrderClicked()
                                }
                            })
                    }
                }
                // After the task is done the action button is hidden; the slider is left as it is.
                AcceptanceButtonState.AcceptanceButtonType.BTN_ACCEPTANCE_DONE -> {
                    actionBtnViewHolder.visibility = false
                }
                else -> {
                }
            }
        }
    }


    /**
     * Lets the user pick which product a scanned barcode means; the tapped item goes to the view
     * model as if it had been scanned.
     */
    fun displayPickingItemChooser(items: ArrayList<OrderProductItem>) {
        val adapter = ProductItemAdapter(imageLoader)
        adapter.replace(items)
        adapter.addItemClickListener(
            object : AbstractAdapter.ItemClickListener<OrderProductItem> {
                override fun onItemClicked(item: OrderProductItem) {
                    viewModel.onProductBarcodeReceived(item)
                }
            }
        )
        actionDialog = ActionDialog.Builder<OrderProductItem>(this)
            .setTextHeader(R.string.picking_barcode_choosing_item_dialog_title)
            .setAdapter(adapter, true)
            .setCloseBtn()
            .show()
    }

    /**
     * The dismiss-and-finish click pattern is shared by the dialogs below: the screen closes as
     * soon as the user confirms.
     */
    fun displayTaskAlreadyStartedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_task_dialog_already_started_header)
            .setTextSubHeader(R.string.order_task_dialog_already_started_text)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        clickListener = {
                            eventDialog?.dismiss()
                            finish()
                        },
                        R.string.order_task_dialog_already_started_button
                    )
                )
            )
            .show()
    }

    fun displayTaskCancelledDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_cancellation_dialog_done)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        clickListener = {
                            eventDialog?.dismiss()
                            finish()
                        },
                        R.string.picking_task_cancelled_interact
                    )
                )
            )
            .show()
    }

    /**
     * The success dialog has no buttons and closes itself: 1200 ms after showing it, the runnable
     * posted on the root view dismisses it and finishes the activity.
     */
    fun displayTaskFinishedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.dialog_acceptance_finished_header)
            .setEventType(EventDialog.EventType.SUCCESS)
            .show()
        binding.root.postDelayed({
            eventDialog?.dismiss()
            finish()
        }, 1200L)
    }

    fun displayTaskRefusedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_suspended_dialog_title)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        clickListener = {
                            eventDialog?.dismiss()
                            finish()
                        },
                        R.string.order_suspended_dialog_btn
                    )
                )
            )
            .show()
    }

    fun displayTaskSuspendedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_suspended_dialog_title)
            .setTextSubHeader(R.string.order_suspended_dialog_subheader)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        clickListener = {
                            eventDialog?.dismiss()
                            finish()
                        },
                        R.string.order_suspended_dialog_btn
                    )
                )
            )
            .show()
    }

    /**
     * Called with sound types the view model emits through scannerState after each scan.
     */
    fun playScanResultSound(soundType: SoundManager.SoundType) {
        mediaPlayer.playSound(soundType)
    }

    /**
     * Blocks clicks on the action button and shows the toolbar spinner only when neither the
     * button's own progress nor the startup dialog is already showing, so two indicators never
     * appear together; a null dialog counts as not showing.
     */
    fun showProgress() {
        actionBtnViewHolder.clickableBtn = false
        if (!actionBtnViewHolder.progress && progressDialog?.isShowing() != true) {
            toolbarViewHolder.progress = true
        }
    }

    /**
     * Dismisses and forgets the startup dialog, then clears both inline indicators, including the
     * button progress set when Start was tapped.
     */
    fun hideProgress() {
        if (progressDialog != null) {
            progressDialog?.dismiss()
            progressDialog = null
        }
        actionBtnViewHolder.progress = false
        toolbarViewHolder.progress = false
    }

    fun showError(e: Exception) {
        showSnackbar(
            DialogUtils.getErrorMessage(this, e),
            interactButtonId = R.id.interactionButton, bottomButtonId = R.id.bottomButton
        )
    }

    /**
     * Запуск интента для звонка
     */
    @SuppressLint("MissingPermission")
    override fun makeCallAction() {
        // With no phone number set, nothing happens.
        if (!phoneNumber.isNullOrEmpty()) {
            // If the call permission is missing, it is requested with code 1001, and
            // onRequestPermissionsResult retries this same method when the permission is granted.
            if (callPermission.isGranted(this)) {
                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse("tel:$phoneNumber")
                startActivity(intent)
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
        // Only request code 1001, the one used by makeCallAction, is handled; a denial or any
        // other code does nothing.
        when (requestCode) {
            1001 -> {
                if (Permission.arePermissionsGranted(grantResults)) {
                    makeCallAction()
                }
            }
            else -> {
            }
        }
    }


    /**
     * Stores the dialog so that hideProgress and showProgress can find it; calling it while a
     * dialog exists replaces the reference without dismissing the old one.
     */
    fun showProgressDialog() {
        progressDialog = ProgressDialog.Builder(this)
            .show()
    }

    /**
     * The display duration is chosen from the event type, unlike showError, which uses the default
     * duration.
     */
    fun showSnackbar(state: SnackbarState) {
        showSnackbar(
            text = getSnackbarEventText(this, state),
            duration = getSnackbarDuration(state.event),
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }

    /**
     * Failure fragments hosted here receive their dependencies from this activity's component.
     */
    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }


    /**
     * Scanned codes go straight to the view model; the feedback sound comes back through
     * scannerState.
     */
    override fun handleBarcode(barcode: String) {
        viewModel.onBarcodeReceived(barcode)
    }

    /**
     * Both start helpers put exactly one extra, matching the two branches read in onCreate.
     */
    companion object {
        const val EXTRAS_ACCEPTANCE_TASK_ID = "extras_acceptance_task_id"
        const val EXTRAS_ACCEPTANCE_TASK_COMPACT = "extras_acceptance_task_compact"
        const val TIMER_INTERVAL: Long = 30
        fun start(context: Context, taskId: String) {
            val intent = Intent(context, AcceptanceTaskActivity::class.java)
            intent.putExtra(EXTRAS_ACCEPTANCE_TASK_ID, taskId)
            context.startActivity(intent)
        }

        fun start(context: Context, pickingTaskCompact: OrderTaskCompact) {
            val intent = Intent(context, AcceptanceTaskActivity::class.java)
            intent.putExtra(EXTRAS_ACCEPTANCE_TASK_COMPACT, pickingTaskCompact)
            context.startActivity(intent)
        }
    }

    /**
     * Called from the failure screen to retry: the error fragment is removed, the blocking
     * progress dialog returns, and the task is reloaded until progressVisibility hides the dialog
     * again.
     */
    override fun hideLoadingFailed() {
        val  fragmentName = LoadingFailedFragment::class.java.simpleName
        removeFragmentFromStack(fragmentName)
        showProgressDialog()
        viewModel.updateData()
    }

    /**
     * The task part of the message prefers the compact task, then the loaded task, and finally a
     * text built from the bare task id. It is combined with the account name, the shift's address
     * and warehouse id (empty when null), the account phone and the screen description.
     */
    override fun createInfoMsg(): String {
        val compactTask = viewModel.compactTask.value
        var errorMsg = compactTask?.let {
            this.getOrderTaskSupportMsg(compactTask)
        }
        if (errorMsg == null) {
            val orderTask = viewModel.orderTask.value
            errorMsg = if (orderTask != null) {
                this.getOrderTaskSupportMsg(orderTask)
            }
            else {
                resources.getString(R.string.task_error_msg_task_id, viewModel.taskId)
            }
        }
        return resources.getString(
            R.string.full_user_error_msg,
            account.name, userShift.get().address ?: "", userShift.get().warehouseId ?: "",
            account.mobile, getScreenDescription(), errorMsg
        )
    }

    /**
     * A non-empty user message is appended on a new line after the generated context; the settings
     * flag is passed through to the chat launcher.
     */
    override fun sendMsgToSupport(msg: String?) {
        var infoMsg = createInfoMsg()
        if (!msg.isNullOrEmpty()) {
            infoMsg += "\n${msg}"
        }
        launchSupportChatActivity(infoMsg, settingsDataSource.isInAppSupportChatEnabled)
    }
}
