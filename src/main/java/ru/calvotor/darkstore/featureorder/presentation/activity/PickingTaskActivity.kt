/*
 * Runs the screen where a worker picks one order task, and turns view-model state into dialogs,
 * snackbars, scan sounds, progress indicators, bottom buttons and fragments. On creation it reads
 * a task id or a compact task from the launching intent and passes it to
 * PickingTaskViewModel.requestTask. Scanned barcodes flow the other way, through handleBarcode
 * into the view model. Two fragment streams drive the screen: fragmentState fills the content
 * container and fullscreenState stacks overlays in the fullscreen container. Local broadcasts
 * about partner picking reload the task when the task id matches. A CountDownTimer redraws the
 * toolbar deadline title every 30 seconds.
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
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity.AnimationVariant
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.presentation.interfaces.CallActionActivityContract
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.launchSupportChatActivity
import ru.calvotor.darkstore.coreui.view.HiveActionButtonView
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.coreui.view.HiveSliderButtonView
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.ActivityPickingTaskBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureorder.di.component.OrderProvider
import ru.calvotor.darkstore.featureorder.di.component.PickingTaskActivityComponent
import ru.calvotor.darkstore.featureorder.di.module.PickingTaskActivityModule
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingButtonState
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingDialogState
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.presentation.adapter.ProductItemAdapter
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderEditFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingBoxingFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingCrossDockingFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingOversizedFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingPackingFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingProductsFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingSkipMarkReasonsFragment
import ru.calvotor.darkstore.featureorder.presentation.utils.BarcodeScanEmulatorUtils
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderDeliveryTimeInterval
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderDeliveryTimeIntervalWithPickingProgress
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderTaskSupportMsg
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarDuration
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarEventText
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingTaskViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import ru.calvotor.darkstore.featureorder.presentation.utils.setSliderBtn

/**
 * Besides being a barcode-scanning activity, it serves three contracts. The support-chat contract
 * uses createInfoMsg and sendMsgToSupport. The call contract uses phoneNumber and makeCallAction.
 * The loading-failed contract uses hideLoadingFailed and injectLoadingFailedFragment.
 */
class PickingTaskActivity : BarcodeScannerActivity(), SupportChatActivityContract,
    CallActionActivityContract,
    LoadingFailedFragmentActivityContract {

    companion object {

        /**
         * This is the window after a handled broadcast during which further broadcasts are
         * dropped. For example, a second broadcast arriving 400 ms after the first is ignored,
         * while one arriving after 1000 ms is processed.
         */
        const val PUSH_HANDLING_TIMEOUT_MILLIS = 1000L

        /**
         * The value is in seconds. setToolbarTitle converts it to 30000 ms and uses it as both the
         * timer length and the tick interval, so the title is rebuilt once per 30 seconds.
         */
        const val TIMER_INTERVAL = 30L

        /**
         * This is one of the two broadcast actions that onResume adds to intentFilter; the other
         * is the hub variant written inline there.
         */
        const val UPDATE_ON_PARTNER_PICKING_COMPLETED =
            "update_on_partner_picking_completed"

        /**
         * The same key is read from the launching intent in observeIntent and from incoming
         * broadcasts in messageReceiver.
         */
        const val EXTRAS_PICKING_TASK_ID = "extras_picking_task_id"

        /**
         * The compact task is used only when the intent has no EXTRAS_PICKING_TASK_ID, because
         * observeIntent checks the id first.
         */
        const val EXTRAS_PICKING_TASK_COMPACT = "extras_picking_task_compact"

        /**
         * Opens the screen with only a task id, so the view model must load everything from that
         * id.
         */
        fun start(context: Context, taskId: String) {
            context.startActivity(
                Intent(context, PickingTaskActivity::class.java)
                    .putExtra(EXTRAS_PICKING_TASK_ID, taskId)
            )
        }

        /**
         * Opens the screen with a Parcelable compact task, which observeIntent passes to
         * requestTask together with its taskId.
         */
        fun start(context: Context, pickingTaskCompact: OrderTaskCompact) {
            context.startActivity(
                Intent(context, PickingTaskActivity::class.java)
                    .putExtra(EXTRAS_PICKING_TASK_COMPACT, pickingTaskCompact)
            )
        }

        /**
         * This key and EXTRAS_NOTIFICATION_DATA are read only in observeIntent, and only for
         * analytics. They do not affect which task is loaded.
         */
        const val EXTRAS_NOTIFICATION_EVENT_TYPE = "extras_notification_event_type"

        const val EXTRAS_NOTIFICATION_DATA = "extras_notification_data"
    }

    private lateinit var binding: ActivityPickingTaskBinding

    /**
     * Assigned in inject(diApp). It injects this activity in onCreate and LoadingFailedFragment
     * instances in injectLoadingFailedFragment.
     */
    lateinit var activityComponent: PickingTaskActivityComponent

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The delegate creates the view model lazily with the injected factory. For that reason
     * nothing may touch viewModel before activityComponent.inject(this) runs in onCreate.
     */
    internal val viewModel by viewModels<PickingTaskViewModel> { viewModelFactory }

    @Inject
    lateinit var account: IAccount

    /**
     * Because this is a Provider, each get() in createInfoMsg asks it again for the current shift
     * rather than holding one instance.
     */
    @Inject
    lateinit var userShift: Provider<IUserShift>

    /**
     * A formatter is fetched through the provider on every title rebuild in setToolbarTitle.
     */
    @Inject
    lateinit var dateFormatter: Provider<SimpleDateFormat>

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var callPermission: Permission

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var preferences: PreferencesStorage

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var analytics: Analytics

    /**
     * Read by the no-argument makeCallAction. Calls are placed only when it is non-null and
     * non-empty.
     */
    override var phoneNumber: String? = null

    /**
     * Actions are added to this filter in onResume, just before the receiver is registered.
     */
    private val intentFilter = IntentFilter()

    private lateinit var actionBtnViewHolder: HiveActionButtonView
    private lateinit var sliderBtnViewHolder: HiveSliderButtonView
    private lateinit var toolbarViewHolder: HiveToolbarView

    /**
     * At most one timer chain is kept alive: setToolbarTitle cancels the old timer before creating
     * a new one, and onDestroy cancels the last one.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Set by showProgressDialog, then dismissed and reset to null by hideProgress.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Holds the item chooser dialog so the next dialogState event can dismiss it before another
     * dialog appears.
     */
    private var actionDialog: ActionDialog? = null
    /**
     * Holds the latest event dialog. Its buttons and the auto-close in displayTaskFinishedDialog
     * dismiss it through this reference.
     */
    private var eventDialog: EventDialog? = null

    /**
     * onDestroy checks isInitialized before releasing it, so destruction does not fail if
     * injection never assigned the field.
     */
    @Inject
    lateinit var mediaPlayer: SoundManager

    /**
     * Set by messageReceiver and cleared by pushRunnable. Both run on the main thread, because
     * Handler() binds to the main looper of the creating thread.
     */
    private var isPushHandling = false

    /**
     * Assigned by the currentOrder observer. setToolbarTitle returns early until it is set, and
     * getToolbarSLATitle is only reached through setToolbarTitle.
     */
    private lateinit var orderDetails: OrderDetails

    /**
     * Флаг isPushHandling подавляет повторную обработку пушей
     * в течение PUSH_HANDLING_TIMEOUT_MILLIS после первого.
     */
    private val handler = Handler()
    /**
     * Posted once per handled broadcast and clears the flag that makes messageReceiver drop input.
     */
    private val pushRunnable = Runnable { isPushHandling = false }

    /**
     * Receives only while the activity is between onResume and onPause, because it is registered
     * and unregistered in those callbacks.
     */
    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Returning here drops the broadcast entirely; it is not queued for later.
            if (isPushHandling) {
                return
            }
            // The flag is raised before the extras are checked. Because of this, a broadcast for
            // some other task also starts the suppression window.
            isPushHandling = true
            if (intent.hasExtra(EXTRAS_PICKING_TASK_ID)) {
                val pickingTaskId = intent.getStringExtra(EXTRAS_PICKING_TASK_ID)
                // Only a broadcast naming the task shown here triggers a reload. A missing id or a
                // different task id leaves the data untouched.
                if (pickingTaskId != null && pickingTaskId == viewModel.taskId) {
                    viewModel.updateData()
                }
            }
            // Clears the flag after PUSH_HANDLING_TIMEOUT_MILLIS, which re-enables broadcast
            // handling.
            handler.postDelayed(pushRunnable, PUSH_HANDLING_TIMEOUT_MILLIS)
        }
    }

    /**
     * The order matters here. The layout is inflated, then dependencies are injected, then views
     * are wired, and only after that are the view-model streams observed. Observers and
     * observeIntent use the injected fields and the bound views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPickingTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // activityComponent must already be assigned by inject(diApp); the lateinit property
        // throws otherwise. The injected viewModelFactory has to exist before the first viewModel
        // access below.
        activityComponent.inject(this)
        actionBtnViewHolder = binding.bottomButton
        sliderBtnViewHolder = binding.bottomSliderButton
        toolbarViewHolder = binding.toolbarHeader
        // Back notifies the view model first, then closes the screen without waiting for any
        // result.
        toolbarViewHolder.setBackBtn(true, {
            viewModel.handleGoBack()
            finish()
        })
        // Close hides the keyboard, notifies handleGoBack, and asks the view model for task info.
        // It then calls the timer's onFinish directly, which runs setToolbarTitle immediately: the
        // title is redrawn and a fresh 30-second timer starts.
        toolbarViewHolder.setCloseBtn(true, 3, {
            CommonUtils.hideKeyboard(this, toolbarViewHolder.binding.root)
            viewModel.handleGoBack()
            viewModel.onOrderTaskInfoClicked()
            countDownTimer?.onFinish()
        })
        // This dialog stays up until progressVisibility emits false and hideProgress dismisses it,
        // or until hideLoadingFailed shows another one.
        showProgressDialog()

        observeUIState()
        observeOrderTask()
        observeCurrentOrder()
        observeFragmentState()
        // requestTask is issued here from the intent extras. After that, onStart calls updateData
        // each time the screen becomes visible.
        observeIntent()
        observeBarcodeScannerDebugEmulation()
    }

    override fun onDestroy() {
        // Cancelling prevents a pending onFinish from calling setToolbarTitle after the activity
        // is destroyed.
        countDownTimer?.cancel()
        if (::mediaPlayer.isInitialized) {
            mediaPlayer.release()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // This pairs with registration in onResume, so no broadcasts are handled while the screen
        // is paused.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Both partner-picking actions go to the same receiver, which only compares the task id
        // extra and never checks which action arrived.
        intentFilter.addAction(UPDATE_ON_PARTNER_PICKING_COMPLETED)
        intentFilter.addAction("update_on_partner_hub_picking_completed")
        LocalBroadcastManager.getInstance(this).registerReceiver(
            messageReceiver, intentFilter
        )
    }

    /**
     * Data is refreshed each time the activity becomes visible, including when it returns from
     * another screen.
     */
    override fun onStart() {
        super.onStart()
        viewModel.updateData()
    }

    override fun onBackPressed() {
        // When a fullscreen fragment is shown, the base class handles back, which removes it.
        // Otherwise back closes the activity.
        if (hasFullscreenFragment()) { // support fullscreen fragments
            super.onBackPressed()
        } else {
            finish()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Request code 1001 matches the one passed to callPermission.request in makeCallAction.
        // Only a grant retries the call; a denial does nothing.
        if (requestCode == 1001
            && Permission.arePermissionsGranted(grantResults)
        ) {
            makeCallAction()
        }
    }

    /**
     * The support message uses the first available source, in this order: the compact task, then
     * the full order task, then a generic text holding only viewModel.taskId. A null shift address
     * or warehouse id is replaced with an empty string.
     */
    override fun createInfoMsg(): String {
        val orderTaskSupportMsg =
            viewModel.compactTask.value?.let { this.getOrderTaskSupportMsg(it) }
                ?: viewModel.orderTask.value?.let { this.getOrderTaskSupportMsg(it) }
                ?: resources.getString(
                    R.string.task_error_msg_task_id, viewModel.taskId
                )
        return resources.getString(
            R.string.full_user_error_msg,
            account.name,
            userShift.get().address ?: "",
            userShift.get().warehouseId ?: "",
            account.mobile,
            getScreenDescription(),
            orderTaskSupportMsg
        )
    }

    override fun getScreenDescription(): String {
        return getString(R.string.screen_description_picking)
    }

    override fun getContentContainer(): View {
        return binding.contentFrame
    }

    override fun getFullscreenContainer(): View {
        return binding.fullscreenFrame
    }

    override fun showLoadingFailedFragment(
        type: LoadingFailedFragmentView.LoadingFailedType, errorMsg: String?
    ) {
        super.showLoadingFailedFragment(type, errorMsg)
    }

    /**
     * Retry path from the error screen. It removes LoadingFailedFragment, shows the blocking
     * progress dialog again and reloads the task.
     */
    override fun hideLoadingFailed() {
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
        showProgressDialog()
        viewModel.updateData()
    }

    override fun sendMsgToSupport(content: String?) {
        // For example, with content "box damaged" the chat receives the info message, a newline,
        // then "box damaged". With null or empty content it receives the info message alone.
        val infoMsg = createInfoMsg()
        val msg: String = if (content.isNullOrEmpty()) infoMsg else "$infoMsg\n$content"
        launchSupportChatActivity(msg, settingsDataSource.isInAppSupportChatEnabled)
    }

    /**
     * Every barcode, whether from the hardware scanner path in the base class or from the debug
     * emulator, ends up in onBarcodeReceived.
     */
    override fun handleBarcode(barcode: String) {
        viewModel.onBarcodeReceived(barcode)
    }

    override fun makeCallAction(phone: String) {
        super.makeCallAction(phone)
    }

    @SuppressLint("MissingPermission")
    override fun makeCallAction() {
        if (phoneNumber.isNullOrEmpty().not()) {
            if (callPermission.isGranted(this)) {
                startActivity(Intent(Intent.ACTION_CALL).apply {
                    data = Uri.parse("tel:" + phoneNumber)
                })
            } else {
                callPermission.request(
                    this, 1001
                )
            }
        }
    }

    private fun observeUIState() {
        // Only a non-null result from getContentIfNotHandled triggers a call, which uses the phone
        // number carried by the event.
        viewModel.customerCallState.observe(this) {
            it.getContentIfNotHandled()?.let { phoneNumber ->
                Log.dr("customerCallState observed makeCallAction($phoneNumber)")
                // This calls the variant that takes the number. It does not read the phoneNumber
                // field.
                makeCallAction(phoneNumber)
            }
        }

        // Both dialog references are dismissed first, so a new dialog state replaces whatever
        // dialog was on screen, or just clears it when the name is unknown.
        viewModel.dialogState.observe(this) {
            it.getContentIfNotHandled()?.let { dialogState ->
                actionDialog?.dismiss()
                eventDialog?.dismiss()
                when (dialogState.dialog) {
                    // The items come from the "arg.ARG_ITEMS" parcelable list. If the arguments or
                    // that list are missing, no chooser appears.
                    PickingDialogState.DialogName.DIALOG_CHOOSE_PICKING_ITEM ->
                        dialogState.arguments
                            ?.getParcelableArrayList<OrderProductItem>("arg.ARG_ITEMS")
                            ?.let {
                                displayPickingItemChooser(it)
                            }
                    PickingDialogState.DialogName.DIALOG_PICKING_CANCELLED ->
                        displayTaskCancelledDialog()

                    PickingDialogState.DialogName.DIALOG_PICKING_EDIT_FORBIDDEN ->
                        displayPickingTaskEditForbiddenDialog()
                    PickingDialogState.DialogName.DIALOG_PICKING_SUSPENDED ->
                        displayTaskSuspendedDialog()
                    PickingDialogState.DialogName.DIALOG_ALREADY_STARTED ->
                        displayTaskAlreadyStartedDialog()
                    PickingDialogState.DialogName.DIALOG_PICKING_FINISHED ->
                        displayTaskFinishedDialog()
                    PickingDialogState.DialogName.DIALOG_PICKING_REFUSE ->
                        displayTaskRefuseDialog()

                    else -> {
                        // Dialog is unknown or empty
                    }
                }
            }
        }

        // The exception and the event are handled independently. A state carrying both shows the
        // error snackbar and then the event snackbar.
        viewModel.snackbarContent.observe(this) {
            Log.dr("Snackbar Event: $it")
            it.getContentIfNotHandled()?.let { content ->
                content.exception?.let { exception ->
                    showError(exception)
                }
                if (content.event != null) {
                    showSnackbar(content)
                }
            }
        }

        // Each sound event plays once through the injected SoundManager.
        viewModel.scannerState.observe(this) {
            it.getContentIfNotHandled()?.let { soundType ->
                playScanResultSound(soundType)
            }
        }

        // true shows the toolbar spinner through showProgress, and false clears every indicator
        // through hideProgress.
        viewModel.progressVisibility.observe(this) { isProgress ->
            if (isProgress) showProgress() else hideProgress()
        }

        // Each button type configures the bottom action button and the slider button. Types not
        // listed leave both as they are.
        viewModel.buttonState.observe(this) { buttonState ->
            when (buttonState.type) {
                // Only the action button is hidden here; the slider's visibility is left
                // unchanged.
                PickingButtonState.PickingButtonType.BTN_PICKING_DONE -> {
                    actionBtnViewHolder.visibility = false
                }
                // The button shows its own spinner as soon as it is tapped. hideProgress clears it
                // again when progressVisibility turns false.
                PickingButtonState.PickingButtonType.BNT_PICKING_START -> {
                    actionBtnViewHolder.setNextBtn(
                        {
                            actionBtnViewHolder.progress = true
                            viewModel.onStartPickingClicked()
                        },
                        R.string.picking_button_state_start,
                        iconVisibility = false
                    )
                    actionBtnViewHolder.prevVisibility = false
                    actionBtnViewHolder.visibility = true
                    actionBtnViewHolder.clickableDisabled = buttonState.nextEnabled.not()
                }
                // The slider is hidden. When nextEnabled is false the tap still reaches the
                // listener, which shows the not-all-positions snackbar instead of moving to
                // boxing.
                PickingButtonState.PickingButtonType.BTN_PICKING_BOXING -> {
                    sliderBtnViewHolder.isVisible = false
                    actionBtnViewHolder.setNextBtn(
                        {
                            if (buttonState.nextEnabled) {
                                viewModel.onPickingBoxingClicked()
                            } else {
                                showNotAllPositionsSnackbar()
                            }
                        },
                        R.string.picking_button_state_boxing,
                        iconVisibility = true
                    )
                    actionBtnViewHolder.setPrevBtn(
                        { viewModel.onPrevFragmentClicked() },
                        visibility = buttonState.prevEnabled
                    )
                    actionBtnViewHolder.visibility = true
                    actionBtnViewHolder.clickableDisabled = buttonState.nextEnabled.not()
                }
                // With nextEnabled true the slider is shown and the action button hidden. With
                // false the action button is shown and marked clickableDisabled, and its listener
                // still calls onPickingBoxingFinishClicked.
                PickingButtonState.PickingButtonType.BTN_PICKING_BOXING_FINISH -> {
                    actionBtnViewHolder.visibility = buttonState.nextEnabled.not()
                    actionBtnViewHolder.clickableDisabled = true
                    sliderBtnViewHolder.isVisible = buttonState.nextEnabled
                    if (!buttonState.nextEnabled) {
                        actionBtnViewHolder.setNextBtn(
                            {
                                viewModel.onPickingBoxingFinishClicked()
                            },
                            R.string.picking_button_state_finish,
                            iconVisibility = false
                        )
                    } else {
                        // The in-progress state is reset before rebinding, then set once the user
                        // completes the slide. This keeps a repeated slide from looking idle.
                        sliderBtnViewHolder.isInProgress = false
                        sliderBtnViewHolder.setSliderBtn(R.string.picking_button_state_finish) {
                            sliderBtnViewHolder.isInProgress = true
                            viewModel.onPickingBoxingFinishClicked()
                        }
                    }
                }
                // The layout matches boxing finish. Here, though, the disabled action button only
                // shows the not-all-positions snackbar, and a completed slide calls
                // onFinishPickingClicked.
                PickingButtonState.PickingButtonType.BTN_PICKING_CROSS_DOCKING_FINISH -> {
                    actionBtnViewHolder.visibility = buttonState.nextEnabled.not()
                    actionBtnViewHolder.clickableDisabled = true
                    sliderBtnViewHolder.isVisible = buttonState.nextEnabled
                    if (!buttonState.nextEnabled) {
                        actionBtnViewHolder.setNextBtn(
                            {
                                showNotAllPositionsSnackbar()
                            },
                            R.string.picking_button_state_finish,
                            iconVisibility = false
                        )
                    } else {
                        sliderBtnViewHolder.isInProgress = false
                        sliderBtnViewHolder.setSliderBtn(R.string.picking_button_state_finish) {
                            sliderBtnViewHolder.isInProgress = true
                            viewModel.onFinishPickingClicked()
                        }
                    }
                }
                // This mirrors BTN_PICKING_BOXING, but the enabled tap calls
                // onPickingPartnerBarcodeScanClicked.
                PickingButtonState.PickingButtonType.BTN_PICKING_PARTNER_BARCODE_SCAN -> {
                    sliderBtnViewHolder.isVisible = false
                    actionBtnViewHolder.setNextBtn(
                        {
                            if (buttonState.nextEnabled) {
                                viewModel.onPickingPartnerBarcodeScanClicked()
                            } else {
                                showNotAllPositionsSnackbar()
                            }
                        },
                        R.string.picking_button_state_print_partner_barcode,
                        iconVisibility = true
                    )
                    actionBtnViewHolder.setPrevBtn(
                        { viewModel.onPrevFragmentClicked() },
                        visibility = buttonState.prevEnabled
                    )
                    actionBtnViewHolder.visibility = true
                    actionBtnViewHolder.clickableDisabled = buttonState.nextEnabled.not()
                }
                else -> Unit
            }
        }
    }

    /**
     * msLeft is dueDate minus now; a null dueDate gives 0, which counts as on time with 0 minutes.
     * toMinutes truncates toward zero, and overtime adds 1. Due 150 s ahead shows 2 minutes. Due
     * 30 s ago gives 0 plus 1, so 1 overtime minute. Due 90 s ago gives 1 plus 1, so 2.
     */
    private fun getToolbarSLATitle(displayProgress: Boolean): SpannableString {
        // Оставшееся время считаем по dueDate и текущему времени
        val msLeft = orderDetails.dueDate?.let { it.time - DateUtils.currentTimeMillis() } ?: 0L
        val remainingTime = abs(TimeUnit.MILLISECONDS.toMinutes(msLeft))
        val remainingTimeTitle = when (displayProgress) {
            true -> when {
                msLeft < 0L -> resources.getString(
                    R.string.picking_toolbar_sla_overtime_mins,
                    remainingTime + 1,
                    orderDetails.progress.progressValue,
                    orderDetails.progress.progressRange
                )
                else -> resources.getString(
                    R.string.picking_toolbar_sla_time_mins,
                    remainingTime,
                    orderDetails.progress.progressValue,
                    orderDetails.progress.progressRange
                )
            }
            else -> when {
                msLeft < 0L -> resources.getString(
                    R.string.picking_sla_overtime_mins,
                    remainingTime + 1,
                )
                else -> resources.getString(
                    R.string.picking_sla_time_mins,
                    remainingTime
                )
            }
        }
        val spannableResult = SpannableString(remainingTimeTitle)
        // msLeft of 0 or more uses the normal text color, and negative msLeft uses the error
        // color. The span covers the whole string.
        val slaColor =
            if (msLeft >= 0) getColorByAttr(this, R.attr.text1Color)
        else getColorByAttr(this, R.attr.errorColor)

        val start = 0
        spannableResult.setSpan(
            ForegroundColorSpan(slaColor), start, start + remainingTimeTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableResult
    }

    /**
     * The title comes from the delivery time interval when the order has one, and from the SLA
     * countdown otherwise. displayProgress selects the variant that also shows picking progress.
     */
    private fun setToolbarTitle(displayProgress: Boolean) {
        if (!::orderDetails.isInitialized)
            return
        // Cancelling first means repeated calls, from fragment state changes or the close button,
        // never leave two timers rescheduling the title.
        countDownTimer?.cancel()
        val titleString = orderDetails.deliveryTimeInterval?.let {
            when (displayProgress) {
                true -> this.getOrderDeliveryTimeIntervalWithPickingProgress(
                    it,
                    orderDetails.progress,
                    dateFormatter.get()
                )
                else -> this.getOrderDeliveryTimeInterval(
                    it,
                    dateFormatter.get(),
                    R.attr.text1Color
                )
            }
        } ?: getToolbarSLATitle(displayProgress)
        toolbarViewHolder.toolbarTitle.text = titleString
        // The timer length and tick interval are both 30000 ms, and onTick does nothing. onFinish
        // calls setToolbarTitle with the same flag, and that call starts the next timer, so the
        // title refreshes until cancelled.
        countDownTimer = object : CountDownTimer(
            TimeUnit.SECONDS.toMillis(TIMER_INTERVAL),
            TimeUnit.SECONDS.toMillis(TIMER_INTERVAL)
        ) {
            override fun onFinish() {
                setToolbarTitle(displayProgress)
            }

            override fun onTick(millisUntilFinished: Long) {}
        }.apply {
            start()
        }
    }

    private fun observeOrderTask() {
        // Each emission cancels this task's notifications, so opening the task clears its pending
        // alerts.
        viewModel.orderTask.observe(this) {
            Log.dr("OrderTask observed")
            hideTaskNotification(it.taskId)
        }
    }

    private fun observeCurrentOrder() {
        // Only the field is updated here. The toolbar shows new details on the next fragmentState
        // emission or timer expiry.
        viewModel.currentOrder.observe(this) {
            Log.dr("CurrentOrder observed")
            orderDetails = it
        }
    }

    private fun observeFragmentState() {
        // Progress appears in the title only while the task is RUNNING and the content is products
        // or cross docking. A RUNNING task on the packing fragment shows the title without
        // progress.
        viewModel.fragmentState.observe(this) { dataState ->
            val isRunningTask = viewModel.orderTask.value?.status == OrderTaskStatus.RUNNING
            setToolbarTitle(
                (isRunningTask && (dataState.fragment == PickingFragmentState.FragmentName.PICKING_PRODUCTS ||
                    dataState.fragment == PickingFragmentState.FragmentName.PICKING_CROSS_DOCKING))
            )
            when (dataState.fragment) {
                // A missing products fragment is created with replace. If it is already visible
                // and no fullscreen overlay covers it, popBackStack with flags 0 removes the
                // entries above it and keeps the products entry.
                PickingFragmentState.FragmentName.PICKING_PRODUCTS -> {
                    // Если нет фрагмента - создаем
                    if (!hasVisibleFragment(PickingProductsFragment::class.java.simpleName)) {
                        replaceFragment(
                            PickingProductsFragment.create(),
                            PickingProductsFragment::class.java.simpleName, true,
                            AnimationVariant.NONE
                        )
                    }
                    // если есть - просто выкидываем не полноэкранные фрагменты
                    else if (!hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            PickingProductsFragment::class.java.simpleName, 0
                        )
                    }
                }
                // Packing is added on top of the current content with a horizontal animation
                // rather than replacing it. If it is already visible, the stack above it is popped
                // as for products.
                PickingFragmentState.FragmentName.PICKING_PACKING -> {
                    if (!hasVisibleFragment(PickingPackingFragment::class.java.simpleName)) {
                        addFragment(
                            PickingPackingFragment.create(),
                            PickingPackingFragment::class.java.simpleName, true,
                            AnimationVariant.HORIZONTAL
                        )
                    } else if (!hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            PickingPackingFragment::class.java.simpleName, 0
                        )
                    }
                }
                // This uses the same replace-or-pop rule as products, keyed by the cross docking
                // fragment's class name.
                PickingFragmentState.FragmentName.PICKING_CROSS_DOCKING -> {
                    if (!hasVisibleFragment(PickingCrossDockingFragment::class.java.simpleName)) {
                        replaceFragment(
                            PickingCrossDockingFragment.create(),
                            PickingCrossDockingFragment::class.java.simpleName, true,
                            AnimationVariant.NONE
                        )
                    }
                    // если есть - просто выкидываем не полноэкранные фрагменты
                    else if (!hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            PickingCrossDockingFragment::class.java.simpleName, 0
                        )
                    }
                }
                // This uses the same add-or-pop rule as packing, keyed by the boxing fragment's
                // class name.
                PickingFragmentState.FragmentName.PICKING_BOXING -> {
                    if (!hasVisibleFragment(PickingBoxingFragment::class.java.simpleName)) {
                        addFragment(
                            PickingBoxingFragment.create(),
                            PickingBoxingFragment::class.java.simpleName, true,
                            AnimationVariant.HORIZONTAL
                        )
                    } else if (!hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            PickingBoxingFragment::class.java.simpleName, 0
                        )
                    }
                }
                else -> {
                    // Any other content state, including error names, opens the loading-failed
                    // screen.
                    showLoadingFailed(dataState)
                }
            }
        }
        // Each overlay is added only if it is not already visible, so repeated emissions do not
        // stack duplicates. A missing order id argument becomes an empty string.
        viewModel.fullscreenState.observe(this) { dataState ->
            when (dataState.fragment) {
                PickingFragmentState.FragmentName.TASK_INFO -> {
                    if (!hasVisibleFragment(OrderTaskInfoFragment::class.java.simpleName)) {
                        addFullScreenFragment(
                            OrderTaskInfoFragment.create(),
                            OrderTaskInfoFragment::class.java.simpleName, true,
                            AnimationVariant.VERTICAL
                        )
                    }
                }
                PickingFragmentState.FragmentName.ORDER_INFO -> {
                    if (!hasVisibleFragment(OrderInfoFragment::class.java.simpleName)) {
                        addFullScreenFragment(
                            OrderInfoFragment.create(
                                dataState.arguments?.getString("params_order_id") ?: ""
                            ),
                            OrderInfoFragment::class.java.simpleName, true,
                            AnimationVariant.VERTICAL
                        )
                    }
                }
                PickingFragmentState.FragmentName.PICKING_OVERSIZED -> {
                    if (!hasVisibleFragment(PickingOversizedFragment::class.java.simpleName)) {
                        addFullScreenFragment(
                            PickingOversizedFragment.create(),
                            PickingOversizedFragment::class.java.simpleName, true,
                            AnimationVariant.VERTICAL
                        )
                    }
                }
                PickingFragmentState.FragmentName.PICKING_SKIP_MARKING_REASONS -> {
                    if (!hasVisibleFragment(PickingSkipMarkReasonsFragment::class.java.simpleName)) {
                        addFullScreenFragment(
                            PickingSkipMarkReasonsFragment.create(
                                dataState.arguments
                            ),
                            PickingSkipMarkReasonsFragment::class.java.simpleName, true,
                            AnimationVariant.VERTICAL
                        )
                    }
                }
                PickingFragmentState.FragmentName.NETWORK_LOADING_FAILED -> {
                    showLoadingFailed(dataState)
                }
                PickingFragmentState.FragmentName.API_LOADING_FAILED -> {
                    showLoadingFailed(dataState)
                }
                PickingFragmentState.FragmentName.ORDER_EDITING -> {
                    if (!hasVisibleFragment(OrderEditFragment::class.java.simpleName)) {
                        addFullScreenFragment(
                            OrderEditFragment.create(
                                dataState.arguments?.getString("params_order_id") ?: ""
                            ),
                            OrderEditFragment::class.java.simpleName, true,
                            AnimationVariant.VERTICAL
                        )
                    }
                }
                PickingFragmentState.FragmentName.ORDER_CANCEL -> {
                    if (!hasVisibleFragment(OrderCancellationFragment::class.java.simpleName)) {
                        addFullScreenFragment(
                            OrderCancellationFragment.create(dataState.arguments),
                            OrderCancellationFragment::class.java.simpleName, true,
                            AnimationVariant.VERTICAL
                        )
                    }
                }
                // Finishing the task closes the screen immediately, with no dialog.
                PickingFragmentState.FragmentName.TASK_FINISHED -> {
                    Log.ir("state: $dataState, finish activity")
                    finish()
                }
                // Without an active shift, the app returns to the main flow through the mediator
                // instead of showing an error.
                PickingFragmentState.FragmentName.ACTIVE_SHIFT_FAILED -> {
                    Log.ir("Relaunch main: No active shift found")
                    appMediator.relaunchMain(this)
                }
                else -> {
                    showLoadingFailed(dataState)
                }
            }
        }
    }

    /**
     * diApp.featureProvider must be an OrderProvider, because the cast fails otherwise. The
     * resulting subcomponent is bound to this activity through PickingTaskActivityModule.
     */
    override fun inject(diApp: DiApp) {
        activityComponent =
            (diApp.featureProvider as OrderProvider).plus(PickingTaskActivityModule(this))
    }

    /**
     * The loading-failed fragment shows under this activity and receives its dependencies from
     * this activity's component.
     */
    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    /**
     * Analytics events are tracked first; the task is requested after that. When the intent
     * carries both a task id and a compact task, the id wins and the compact task is ignored.
     */
    private fun observeIntent() {
        if (intent.hasExtra(EXTRAS_NOTIFICATION_EVENT_TYPE)) {
            val eventType = intent.getStringExtra(EXTRAS_NOTIFICATION_EVENT_TYPE)
            if (eventType != null) {
                analytics.track("hv_notification_click", mapOf("type" to eventType))
                val notificationData = intent.getSerializableExtra(EXTRAS_NOTIFICATION_DATA)
                // The open-success event is tracked only when the notification data is a map with
                // a non-null providerName. The whole map is then sent as JSON under "data".
                if ((notificationData as? Map<*, *>)?.get("providerName") as String? != null) {
                    analytics.trackWithJsonObject(
                        "push_open_success", JsonObject().apply {
                            add("data", (notificationData as? Map<*, *>)?.toJsonObject())
                        }
                    )
                }
            }
        }
        if (intent.hasExtra(EXTRAS_PICKING_TASK_ID)) {
            val taskId = intent.getStringExtra(EXTRAS_PICKING_TASK_ID)
            taskId?.let {
                viewModel.requestTask(it)
            }
        } else if (intent.hasExtra(EXTRAS_PICKING_TASK_COMPACT)) {
            val taskCompact =
                intent.getParcelableExtra<OrderTaskCompact>(EXTRAS_PICKING_TASK_COMPACT)
            taskCompact?.let {
                viewModel.requestTask(it.taskId, taskCompact)
            }
        }
    }

    /**
     * Nothing happens if the error screen is already visible. The message combines the API code
     * and error text from the arguments, and the error text defaults to the unknown-error string.
     * API and network failures map to their own types; every other state maps to the common task
     * failure.
     */
    private fun showLoadingFailed(dataState: PickingFragmentState) {
        if (!hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
            val apiCode = dataState.arguments?.getString("params_api_code", "")
            val apiErrorMsg = dataState.arguments?.getString(
                "params_error_msg", resources.getString(R.string.unknown_error_mgs)
            )
            val errorMsg =
                resources.getString(R.string.request_error_msg, apiCode.toString(), apiErrorMsg)
            val loadingFailedType = when (dataState.fragment) {
                PickingFragmentState.FragmentName.API_LOADING_FAILED ->
                    LoadingFailedFragmentView.LoadingFailedType.TASK_LOADING_FAILED
                PickingFragmentState.FragmentName.NETWORK_LOADING_FAILED ->
                    LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
                else -> LoadingFailedFragmentView.LoadingFailedType.TASK_COMMON_LOADING_FAILED
            }
            addFullScreenFragment(
                LoadingFailedFragment.create(loadingFailedType, errorMsg),
                LoadingFailedFragment::class.java.simpleName, true, AnimationVariant.NONE
            )
        }
    }

    /**
     * The snackbar is anchored to the same interaction and bottom button ids as the other
     * snackbars on this screen.
     */
    private fun showNotAllPositionsSnackbar() {
        showSnackbar(
            getSnackbarEventText(
                this, SnackbarState(
                    event = SnackbarState.SnackbarEvent.PICKING_NOT_ALL_POSITIONS_PROCESSED
                )
            ),
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }

    /**
     * The emulator input is active only when the stored preference is true, and it defaults to
     * false. Emulated codes go through handleBarcode like real scans.
     */
    private fun observeBarcodeScannerDebugEmulation() {
        BarcodeScanEmulatorUtils.setupBarcodeScannerEmulation(
            binding.inputBarcode,
            binding.btnClear,
            binding.btnBarcode,
            preferences.getBoolean(
                "pref_emulate_barcode_scanner_settings", false
            )
        ) { handleBarcode(it) }
    }

    /**
     * Tapping a product passes that item to onProductBarcodeReceived, which settles which item an
     * ambiguous barcode meant. The dialog is kept in actionDialog so the next dialog state
     * dismisses it.
     */
    fun displayPickingItemChooser(items: ArrayList<OrderProductItem>) {
        val adapter = ProductItemAdapter(imageLoader).apply {
            replace(items)
            addItemClickListener(object : AbstractAdapter.ItemClickListener<OrderProductItem> {
                override fun onItemClicked(item: OrderProductItem) {
                    viewModel.onProductBarcodeReceived(item)
                }
            })
        }
        actionDialog = ActionDialog.Builder<OrderProductItem>(this)
            .setTextHeader(R.string.picking_barcode_choosing_item_dialog_title)
            .setAdapter(adapter, true)
            .setCloseBtn()
            .show()
    }

    /**
     * The first button packs the order and closes the dialog. The second, drawn in the error
     * color, only closes the dialog.
     */
    fun displayPickingTaskEditForbiddenDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.dialog_picking_edit_forbidden_title)
            .setTextSubHeader(R.string.dialog_picking_edit_forbidden_description)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        { viewModel.onPackOrder(); eventDialog?.dismiss() },
                        textRes = R.string.dialog_picking_edit_forbidden_ok_btn
                    ),
                    InteractBtn(
                        { eventDialog?.dismiss() },
                        textRes = R.string.dialog_picking_edit_forbidden_skip_btn,
                        textColorAttrRes = R.attr.errorColor
                    ),
                )
            )
            .show()
    }

    /**
     * The only button closes both the dialog and the screen.
     */
    fun displayTaskAlreadyStartedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_task_dialog_already_started_header)
            .setTextSubHeader(R.string.order_task_dialog_already_started_text)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        {
                            eventDialog?.dismiss()
                            finish()
                        },
                        textRes = R.string.order_task_dialog_already_started_button
                    ),
                )
            )
            .show()
    }

    /**
     * A cancelled task leaves nothing to pick, so the only button closes both the dialog and the
     * screen.
     */
    fun displayTaskCancelledDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_cancellation_dialog_done)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        {
                            eventDialog?.dismiss()
                            finish()
                        },
                        textRes = R.string.picking_task_cancelled_interact
                    ),
                )
            )
            .show()
    }

    /**
     * This dialog has no buttons. After 1200 ms a callback posted on the root view dismisses it
     * and finishes the activity.
     */
    fun displayTaskFinishedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_dialog_picking_finished_header)
            .setEventType(EventDialog.EventType.SUCCESS)
            .show()
        binding.root.postDelayed(
            {
                eventDialog?.dismiss()
                finish()
            },
            1200L
        )
    }

    /**
     * The header text is shared with the suspended dialog, but there is no subheader. The single
     * button closes the dialog and the screen.
     */
    fun displayTaskRefuseDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_suspended_dialog_title)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        {
                            eventDialog?.dismiss()
                            finish()
                        },
                        textRes = R.string.order_suspended_dialog_btn
                    ),
                )
            )
            .show()
    }

    /**
     * The single button closes the dialog and the screen.
     */
    fun displayTaskSuspendedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_suspended_dialog_title)
            .setTextSubHeader(R.string.order_suspended_dialog_subheader)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        {
                            eventDialog?.dismiss()
                            finish()
                        },
                        textRes = R.string.order_suspended_dialog_btn
                    ),
                )
            )
            .show()
    }

    /**
     * Every progress indicator is cleared here: the blocking dialog is dismissed and its reference
     * set to null, and the spinners on the action button and the toolbar are turned off.
     */
    fun hideProgress() {
        progressDialog?.apply { dismiss() }
            .also { progressDialog = null }
        actionBtnViewHolder.progress = false
        toolbarViewHolder.progress = false
    }

    /**
     * Three notifications are cancelled for this task id, one for each of the codes 1, 11 and 12.
     */
    fun hideTaskNotification(taskId: String) {
        notificationHelper.cancelNotification(
            taskId, 1
        )
        notificationHelper.cancelNotification(
            taskId, 11
        )
        notificationHelper.cancelNotification(
            taskId, 12
        )
    }

    fun playScanResultSound(soundType: SoundManager.SoundType) {
        mediaPlayer.playSound(soundType)
    }

    /**
     * DialogUtils.getErrorMessage turns the exception into text, and the snackbar uses the same
     * anchors as the other snackbars.
     */
    fun showError(e: Exception) {
        showSnackbar(
            DialogUtils.getErrorMessage(this, e),
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }

    /**
     * The action button stops accepting taps. The toolbar spinner appears only when neither the
     * button spinner nor the progress dialog is showing, so two indicators never run at once.
     */
    fun showProgress() {
        actionBtnViewHolder.clickableBtn = false
        if (actionBtnViewHolder.progress.not() && progressDialog?.isShowing() != true) {
            toolbarViewHolder.progress = true
        }
    }

    /**
     * This is called in onCreate and on retry from the error screen, and hideProgress dismisses
     * it.
     */
    fun showProgressDialog() {
        progressDialog = ProgressDialog.Builder(this).show()
    }

    /**
     * The display duration depends on the event type through getSnackbarDuration. The anchors
     * match showError.
     */
    fun showSnackbar(content: SnackbarState) {
        showSnackbar(
            getSnackbarEventText(this, content),
            duration = content.event.getSnackbarDuration(),
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }
}
