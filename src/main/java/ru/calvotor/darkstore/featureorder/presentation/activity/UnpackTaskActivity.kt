/*
 * Drives the screen for one unpack task. The launching intent supplies either a task id or a
 * compact task, which goes to UnpackTaskViewModel.requestTask; from then on the activity only
 * reacts to the view model's LiveData streams. Those streams choose the content fragment (boxing
 * or products), the fullscreen overlays (order info, task info, load failures), dialogs,
 * snackbars, scan sounds and the bottom button or slider, whose taps call back into the view
 * model. Barcodes enter through handleBarcode. Injection must finish in onCreate before the view
 * model is first read, and each onStart asks the view model to refresh its data.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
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
import ru.calvotor.darkstore.common.utils.CommonUtils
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
import ru.calvotor.darkstore.featureorder.di.component.UnpackTaskActivityComponent
import ru.calvotor.darkstore.featureorder.di.module.UnpackTaskActivityModule
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.model.unpack.UnpackButtonState.UnpackButtonType
import ru.calvotor.darkstore.featureorder.domain.model.unpack.UnpackDialogState.DialogName
import ru.calvotor.darkstore.featureorder.domain.model.unpack.UnpackFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.unpack.UnpackFragmentState.FragmentName
import ru.calvotor.darkstore.featureorder.presentation.adapter.ProductItemAdapter
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.UnpackBoxingFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.UnpackProductsFragment
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem
import ru.calvotor.darkstore.featureorder.presentation.utils.BarcodeScanEmulatorUtils
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderTaskSupportMsg
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarDuration
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarEventText
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.UnpackTaskViewModel
import javax.inject.Provider

/**
 * Besides hosting the unpack flow, it serves as the support-chat, call-action and loading-failed
 * contracts for its fragments. It keeps no task data of its own beyond the last observed order
 * details and the number to call.
 */
class UnpackTaskActivity :
    BarcodeScannerActivity(),
    SupportChatActivityContract,
    CallActionActivityContract,
    LoadingFailedFragmentActivityContract {

    companion object {
        /**
         * Intent extra keys. observeIntent checks the id key first, so an intent carrying both
         * task keys loads by id alone.
         */
        const val EXTRAS_UNPACKING_TASK_ID = "extras_unpack_task_id"
        const val EXTRAS_UNPACKING_TASK_COMPACT = "extras_unpack_task_compact"
        /**
         * Notification keys are read only for analytics and do not affect which task is loaded.
         */
        const val EXTRAS_NOTIFICATION_EVENT_TYPE = "extras_notification_event_type"
        const val EXTRAS_NOTIFICATION_DATA = "extras_notification_data"

        /**
         * Opens the screen with a compact task already in hand. observeIntent forwards it to
         * requestTask together with its taskId.
         */
        fun start(context: Context, pickingTaskCompact: OrderTaskCompact) {
            val intent = Intent(context, UnpackTaskActivity::class.java)
            intent.putExtra(EXTRAS_UNPACKING_TASK_COMPACT, pickingTaskCompact)
            context.startActivity(intent)
        }

        /**
         * Opens the screen with only a task id, which observeIntent forwards to requestTask on its
         * own.
         */
        fun start(context: Context, taskId: String) {
            val intent = Intent(context, UnpackTaskActivity::class.java)
            intent.putExtra(EXTRAS_UNPACKING_TASK_ID, taskId)
            context.startActivity(intent)
        }
    }

    /**
     * The viewModels delegate reads this factory on the first access to viewModel. So viewModel
     * must not be touched before activityComponent.inject(this) runs, or the uninitialized
     * lateinit throws.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var appMediator: AppMediator
    @Inject lateinit var notificationHelper: NotificationHelper
    /**
     * playScanResultSound plays through it for every scanner event, and onDestroy releases it.
     */
    @Inject lateinit var mediaPlayer: SoundManager
    /**
     * Held as a Provider, so createInfoMsg fetches the shift through get() each time it builds a
     * support message.
     */
    @Inject lateinit var userShift: Provider<IUserShift>
    /**
     * makeCallAction checks this permission and requests it when missing, before placing a phone
     * call.
     */
    @Inject lateinit var callPermission: Permission
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var settingsDataSource: SettingsDataSource
    @Inject lateinit var preferences: PreferencesStorage
    @Inject lateinit var account: IAccount
    @Inject lateinit var analytics: Analytics

    /**
     * Builds the activity's subcomponent from the feature provider. The cast throws
     * ClassCastException if diApp.featureProvider is not an OrderProvider. onCreate later reads
     * activityComponent, so this must already have run or the lateinit read throws.
     */
    override fun inject(diApp: DiApp) {
        activityComponent = (diApp.featureProvider as OrderProvider)
            .plus(UnpackTaskActivityModule(this))
    }

    /**
     * The number dialed by makeCallAction. While it is null or empty, a call request does nothing.
     */
    override var phoneNumber: String? = null

    /**
     * Created lazily on first access, using the injected factory.
     */
    internal val viewModel by viewModels<UnpackTaskViewModel> { viewModelFactory }
    private lateinit var binding: ActivityPickingTaskBinding
    private lateinit var actionBtnViewHolder: HiveActionButtonView
    private lateinit var sliderBtnViewHolder: HiveSliderButtonView
    private lateinit var toolbarViewHolder: HiveToolbarView
    /**
     * Assigned in inject(diApp). It is reused to inject both this activity and the loading-failed
     * fragment.
     */
    lateinit var activityComponent: UnpackTaskActivityComponent

    /**
     * Blocking dialog shown at creation and on retry. hideProgress dismisses it and sets it back
     * to null, and showProgress reads that state when deciding whether the toolbar spinner is
     * needed.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * The latest dialog of each kind. The dialog-state observer dismisses both before opening
     * another, so a new dialog from the view model replaces any that are open.
     */
    private var eventDialog: EventDialog? = null
    private var actionDialog: ActionDialog? = null
    /**
     * Set by observeCurrentOrder and read by setToolbarSlaTitle, which needs it assigned whenever
     * the progress title is shown.
     */
    private lateinit var orderDetails: OrderDetails

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")
        binding = ActivityPickingTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        actionBtnViewHolder = binding.bottomButton
        sliderBtnViewHolder = binding.bottomSliderButton
        toolbarViewHolder = binding.toolbarHeader

        // Injection runs after the views are bound and before any viewModel access, because the
        // observers registered below read viewModel and its factory is an injected field.
        activityComponent.inject(this)

        // The back arrow finishes the activity directly, without going through onBackPressed's
        // fragment handling.
        toolbarViewHolder.setBackBtn(true, { finish() })
        // The tap in the toolbar's close slot goes to the view model. The screen changes only when
        // one of the state streams emits.
        toolbarViewHolder.setCloseBtn(true, 3, {
            viewModel.onOrderTaskInfoClicked()
        })

        // Blocks the screen until loading settles. hideProgress dismisses this dialog when
        // progressVisibility turns false.
        showProgressDialog()

        // Every observer is tied to this activity's lifecycle, so it delivers only while the
        // activity is at least started and is removed on destroy.
        observeUIState()
        observeUnpackTask()
        observeCurrentOrder()
        observeFragmentState()
        // Reads the launch intent once per onCreate. The task is requested here, while onStart
        // only refreshes.
        observeIntent()
        observeBarcodeScannerDebugEmulation()
    }

    override fun onStart() {
        super.onStart()
        // Refreshes task data every time the screen becomes visible, including right after the
        // first onCreate.
        viewModel.updateData()
    }

    override fun onBackPressed() {
        // With a fullscreen overlay present, default back handling acts on it. Otherwise back
        // closes the whole activity rather than stepping back from the products fragment to
        // boxing.
        if (hasFullscreenFragment()) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized check covers a destroy that happens before injection assigned the
        // sound manager, where reading the lateinit would throw.
        if (this::mediaPlayer.isInitialized) mediaPlayer.release()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // 1001 is the request code that makeCallAction passes to callPermission.request. A grant
        // therefore retries the call with the same phoneNumber.
        if (requestCode == 1001 && Permission.arePermissionsGranted(grantResults)) {
            makeCallAction()
        }
    }

    /**
     * Scans from the scanner base class and from the debug emulator both land here. All handling
     * is left to the view model.
     */
    override fun handleBarcode(barcode: String) {
        viewModel.onBarcodeReceived(barcode)
    }

    override fun makeCallAction() {
        // Does nothing without a number. Without permission it only requests it;
        // onRequestPermissionsResult then calls this again, and the call is placed if the grant
        // went through.
        if (!phoneNumber.isNullOrEmpty()) {
            if (callPermission.isGranted(this)) {
                val intent = Intent(Intent.ACTION_CALL)
                // ACTION_CALL places the call directly rather than opening the dialer, and it
                // needs the call permission, hence the check above.
                intent.data = Uri.parse("tel:$phoneNumber")
                startActivity(intent)
            } else {
                callPermission.request(this, 1001)
            }
        }
    }

    /**
     * Hand the base activity the content and fullscreen frames of this layout.
     */
    override fun getContentContainer(): View = binding.contentFrame
    override fun getFullscreenContainer(): View = binding.fullscreenFrame

    // SupportChatActivityContract requirements
    override fun sendMsgToSupport(callerId: String?) {
        // A non-empty caller id is appended after a newline: callerId "abc" sends the info text, a
        // newline, then abc. A null or empty id sends the info alone. The settings flag is passed
        // along with it.
        val callerInfo = createInfoMsg()
        val infoMsg = if (callerId.isNullOrEmpty()) callerInfo else "$callerInfo\n$callerId"
        launchSupportChatActivity(infoMsg, settingsDataSource.isInAppSupportChatEnabled)
    }

    override fun getScreenDescription(): String =
        getString(R.string.screen_description_unpack)

    override fun createInfoMsg(): String {
        // Falls back in order: the view model's compact task, then the loaded task, then a message
        // carrying only viewModel.taskId. A support message can therefore be built before any task
        // has loaded.
        val taskSupportMsg = viewModel.compactTask.value?.let { getOrderTaskSupportMsg(it) }
            ?: viewModel.orderTask.value?.let { getOrderTaskSupportMsg(it) }
            ?: resources.getString(R.string.task_error_msg_task_id, viewModel.taskId)

        // A missing address or warehouse becomes an empty string. Name, address, warehouse,
        // mobile, screen description and task text then fill the format arguments in that order.
        val address = userShift.get().address
        val warehouse = userShift.get().warehouseId

        return resources.getString(
            R.string.full_user_error_msg,
            account.name, address.orEmpty(), warehouse.orEmpty(), account.mobile,
            getScreenDescription(), taskSupportMsg
        )
    }

    // LoadingFailedFragmentActivityContract requirements
    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        // Lets the fullscreen error fragment use this activity's subcomponent.
        activityComponent.inject(fragment)
    }

    /**
     * Retry path from the error fragment. It removes the fragment, blocks the screen again with
     * the progress dialog and reloads; the next state emissions decide what is shown.
     */
    override fun hideLoadingFailed() {
        val fragment = LoadingFailedFragment::class.java.simpleName
        removeFragmentFromStack(fragment)
        showProgressDialog()
        viewModel.updateData()
    }

    private fun observeBarcodeScannerDebugEmulation() {
        // Passes handleBarcode, so typed codes take the same path as hardware scans. The
        // preference flag defaults to false when unset.
        BarcodeScanEmulatorUtils.setupBarcodeScannerEmulation(
            binding.inputBarcode,
            binding.btnClear,
            binding.btnBarcode,
            preferences.getBoolean("pref_emulate_barcode_scanner_settings", false),
            ::handleBarcode
        )
    }

    private fun observeCurrentOrder() {
        // Only caches the latest order. The toolbar title is rebuilt on the next fragmentState
        // emission, not here.
        viewModel.currentOrder.observe(this) {
            Log.dr("CurrentOrder observed")
            orderDetails = it
        }
    }

    private fun observeUnpackTask() {
        viewModel.orderTask.observe(this) {
            Log.dr("UnpackTask observed")
            // Each time the task is loaded or updated, its notification is cancelled by task id.
            hideTaskNotification(it.taskId)
        }
    }

    private fun observeFragmentState() {
        viewModel.fragmentState.observe(this) {
            // The progress title shows only while the task is RUNNING and the products fragment is
            // current. RUNNING with UNPACK_BOXING clears the title. So does any other status,
            // including a task that has not loaded yet, since a null task never equals RUNNING.
            val isSlaOn = viewModel.orderTask.value?.status == OrderTaskStatus.RUNNING
            setToolbarSlaTitle(isSlaOn && it.fragment == FragmentName.UNPACK_PRODUCTS)

            // Any fragment name other than boxing or products in this stream is treated as a load
            // failure and shown as the error overlay.
            when (it.fragment) {
                FragmentName.UNPACK_BOXING -> {
                    val fragment = UnpackBoxingFragment::class.java.simpleName
                    // When hasVisibleFragment reports the fragment absent, replaceFragment puts it
                    // in place. When it is present and no overlay is open, popBackStack with flag
                    // 0 removes the entries above its own, leaving it on top. With an overlay
                    // open, nothing changes.
                    if (!hasVisibleFragment(fragment)) {
                        replaceFragment(
                            UnpackBoxingFragment.create(),
                            UnpackBoxingFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.NONE
                        )
                    } else if (!hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            UnpackBoxingFragment::class.java.simpleName,
                            0
                        )
                    }
                }
                FragmentName.UNPACK_PRODUCTS -> {
                    val fragment = UnpackProductsFragment::class.java.simpleName
                    // Same routing as boxing, but with a horizontal animation. Repeated
                    // UNPACK_PRODUCTS emissions while it is shown only pop back to it.
                    if (!hasVisibleFragment(fragment)) {
                        replaceFragment(
                            UnpackProductsFragment.create(),
                            UnpackProductsFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.HORIZONTAL
                        )
                    } else if (!hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            UnpackProductsFragment::class.java.simpleName,
                            0
                        )
                    }
                }
                else -> showLoadingFailed(it)
            }
        }

        // Overlays are added on top of the content fragment rather than replacing it. The error,
        // order-info and task-info branches skip the add when their fragment is already visible,
        // so repeated emissions do not stack copies.
        viewModel.fullscreenState.observe(this) {
            when (it.fragment) {
                FragmentName.NETWORK_LOADING_FAILED -> showLoadingFailed(it)
                FragmentName.API_LOADING_FAILED -> showLoadingFailed(it)
                FragmentName.ORDER_INFO -> {
                    val fragment = OrderInfoFragment::class.java.simpleName
                    if (!hasVisibleFragment(fragment)) {
                        // A missing params_order_id gives an empty id rather than skipping the
                        // screen.
                        val orderId = it.arguments?.getString("params_order_id").orEmpty()
                        addFullScreenFragment(
                            OrderInfoFragment.create(orderId),
                            OrderInfoFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                }
                FragmentName.TASK_INFO -> {
                    val fragment = OrderTaskInfoFragment::class.java.simpleName
                    if (!hasVisibleFragment(fragment)) {
                        addFullScreenFragment(
                            OrderTaskInfoFragment.create(),
                            OrderTaskInfoFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                }
                FragmentName.ACTIVE_SHIFT_FAILED -> {
                    Log.ir("Relaunch main: No active shift found")
                    // With no active shift, control goes back to the main screen through the
                    // mediator instead of an error overlay.
                    appMediator.relaunchMain(this)
                }
                FragmentName.TASK_FINISHED -> {
                    Log.ir("state: $it, finish activity")
                    // Besides this state, the suspended, already-started and finished dialogs also
                    // close the activity.
                    finish()
                }
                else -> showLoadingFailed(it)
            }
        }
    }

    private fun observeIntent() {
        // Notification extras only feed analytics. A click event is tracked with its type.
        // push_open_success is sent only when the data map holds a providerName entry, with the
        // map wrapped under the key data.
        if (intent.hasExtra(EXTRAS_NOTIFICATION_EVENT_TYPE)) {
            intent.getStringExtra(EXTRAS_NOTIFICATION_EVENT_TYPE)?.let {
                analytics.track("hv_notification_click", mapOf("type" to it))

                val data = intent.getSerializableExtra(EXTRAS_NOTIFICATION_DATA) as? Map<String, String>
                if (data != null && data["providerName"] != null) {
                    val param = JsonObject()
                    param.add("data", data.toJsonObject())
                    analytics.trackWithJsonObject("push_open_success", param)
                }
            }
        }

        // The id extra wins, and the compact extra is used only when no id extra exists. If the
        // chosen extra reads as null, no task is requested at all.
        if (intent.hasExtra(EXTRAS_UNPACKING_TASK_ID)) {
            intent.getStringExtra(EXTRAS_UNPACKING_TASK_ID)?.let {
                viewModel.requestTask(it)
            }
        } else if (intent.hasExtra(EXTRAS_UNPACKING_TASK_COMPACT)) {
            intent.getParcelableExtra<OrderTaskCompact>(EXTRAS_UNPACKING_TASK_COMPACT)?.let {
                viewModel.requestTask(it.taskId, it)
            }
        }
    }

    private fun observeUIState() {
        // Each event's content is used only when getContentIfNotHandled returns it, and that
        // content is passed on to makeCallAction.
        viewModel.customerCallState.observe(this) {
            it.getContentIfNotHandled()?.let { data ->
                Log.dr("customerCallState observed makeCallAction($data)")
                makeCallAction(data)
            }
        }

        viewModel.snackbarContent.observe(this) {
            Log.dr("Snackbar Event: $it")
            // One content can carry both an exception and an event. That produces two snackbar
            // calls, the error first.
            it.getContentIfNotHandled()?.let { data ->
                data.exception?.let(this::showError)
                if (data.event != null) {
                    showSnackbar(data)
                }
            }
        }

        viewModel.scannerState.observe(this) {
            it.getContentIfNotHandled()?.let { data ->
                playScanResultSound(data)
            }
        }

        // True turns on the lighter progress indicators. False also dismisses the initial progress
        // dialog.
        viewModel.progressVisibility.observe(this) {
            if (it) showProgress() else hideProgress()
        }

        viewModel.dialogState.observe(this) {
            it.getContentIfNotHandled()?.let { content ->
                actionDialog?.dismiss()
                eventDialog?.dismiss()

                when (content.dialog) {
                    DialogName.DIALOG_CHOOSE_PICKING_ITEM -> {
                        // The chooser opens only when the arguments carry the item list under
                        // arg.ARG_ITEMS.
                        content.arguments?.getParcelableArrayList<OrderProductItem>("arg.ARG_ITEMS")?.let {
                            displayPickingItemChooser(it)
                        }
                    }

                    DialogName.DIALOG_UNPICKING_SUSPENDED -> displayTaskSuspendedDialog()
                    DialogName.DIALOG_UNPICKING_FINISHED -> displayUnpackTaskFinishedDialog()
                    DialogName.DIALOG_ALREADY_STARTED -> displayAlreadyStartedDialog()
                    else -> Unit
                }
            }
        }

        // Each emission sets up the bottom controls for one button type. BTN_UNPACK_DONE only
        // hides the action button, and unknown types leave the controls as they were.
        viewModel.buttonState.observe(this) { state ->
            when (state.type) {
                UnpackButtonType.BTN_UNPACK_PRODUCTS -> {
                    actionBtnViewHolder.setNextBtn(
                        {
                            // nextEnabled is the value captured for this emission. While it is
                            // false, a tap shows a snackbar instead of calling the view model.
                            if (state.nextEnabled) {
                                viewModel.onUnpackProductsClicked()
                            } else {
                                showSnackbar(
                                    getString(R.string.snackbar_unpack_running),
                                    interactButtonId = R.id.interactionButton,
                                    bottomButtonId = R.id.bottomButton
                                )
                            }
                        },
                        R.string.unpack_button_state_products,
                        iconVisibility = true
                    )
                    actionBtnViewHolder.visibility = true
                    actionBtnViewHolder.clickableDisabled = !state.nextEnabled
                }

                UnpackButtonType.BTN_UNPACK_START -> {
                    actionBtnViewHolder.setNextBtn(
                        {
                            // The button's own spinner is set before the request. showProgress
                            // sees it and so does not add the toolbar spinner as well.
                            actionBtnViewHolder.progress = true
                            viewModel.onStartUnpackClicked()
                        },
                        R.string.unpack_button_state_start,
                        iconVisibility = false
                    )
                    actionBtnViewHolder.visibility = true
                    actionBtnViewHolder.clickableDisabled = false
                }

                UnpackButtonType.BTN_UNPACK_FINISH -> {
                    // nextEnabled picks which control shows: the action button when false, the
                    // slider when true, never both.
                    actionBtnViewHolder.visibility = !state.nextEnabled
                    actionBtnViewHolder.clickableDisabled = true
                    sliderBtnViewHolder.isVisible = state.nextEnabled

                    if (!state.nextEnabled) {
                        actionBtnViewHolder.setNextBtn(
                            {
                                showSnackbar(
                                    getString(R.string.snackbar_event_unpack_position_in_progress),
                                    interactButtonId = R.id.interactionButton,
                                    bottomButtonId = R.id.bottomButton
                                )
                            },
                            R.string.unpack_button_state_finish,
                            iconVisibility = false
                        )
                    } else {
                        // Reset on every enabled emission, so a slider left busy by an earlier
                        // slide becomes usable again.
                        sliderBtnViewHolder.isInProgress = false
                        sliderBtnViewHolder.setSliderBtn(
                            R.string.unpack_button_state_finish,
                            object : SlideToActView.OnSlideCompleteListener {
                                override fun onSlideComplete(view: SlideToActView) {
                                    // On a completed slide: hide the keyboard, mark the slider
                                    // busy, then ask the view model to finish. The slider stays
                                    // busy until a later button state resets it.
                                    CommonUtils.hideKeyboard(
                                        this@UnpackTaskActivity,
                                        sliderBtnViewHolder.binding.root
                                    )
                                    sliderBtnViewHolder.isInProgress = true
                                    viewModel.onFinishUnpackClicked()
                                }
                            }
                        )
                    }
                }

                UnpackButtonType.BTN_UNPACK_DONE -> {
                    actionBtnViewHolder.visibility = false
                }

                else -> Unit
            }
        }
    }

    private fun setToolbarSlaTitle(visibility: Boolean) {
        // For example, progressValue 3 and progressRange 10 are formatted into unpack_toolbar.
        // When hidden, the title is set to null, which clears it. orderDetails must be assigned
        // whenever this is true, or the lateinit read throws.
        val title = if (visibility) {
            resources.getString(
                R.string.unpack_toolbar,
                orderDetails.progress.progressValue,
                orderDetails.progress.progressRange
            )
        } else {
            null
        }

        toolbarViewHolder.toolbarTitle.text = title
    }

    /**
     * Called from the scannerState observer, so each scan result gets its sound.
     */
    fun playScanResultSound(soundType: SoundManager.SoundType) {
        mediaPlayer.playSound(soundType)
    }

    fun showSnackbar(state: SnackbarState) {
        // Both the text and the duration come from the snackbar state's event.
        val message = getSnackbarEventText(state)
        val duration = state.event.getSnackbarDuration()

        showSnackbar(
            message, duration = duration,
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }

    fun showError(e: Exception) {
        // DialogUtils turns the exception into a message, which is shown without a duration
        // argument.
        showSnackbar(
            DialogUtils.getErrorMessage(this, e),
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }

    fun showProgress() {
        // Action-button clicks are blocked while loading. The toolbar spinner is added only when
        // neither the button's spinner nor the progress dialog already shows progress: after Start
        // is tapped the button spinner is on, so the toolbar stays idle.
        actionBtnViewHolder.clickableBtn = false
        if (!actionBtnViewHolder.progress && progressDialog?.isShowing() != true) {
            toolbarViewHolder.progress = true
        }
    }

    fun hideProgress() {
        // The dialog is nulled after dismissal, so later showProgress checks see no dialog.
        progressDialog?.let {
            it.dismiss()
            progressDialog = null
        }
        actionBtnViewHolder.progress = false
        toolbarViewHolder.progress = false
    }

    fun showProgressDialog() {
        // Called in onCreate and on retry. hideProgress is the only place that dismisses it.
        progressDialog = ProgressDialog.Builder(this).show()
    }

    fun displayPickingItemChooser(
        items: ArrayList<OrderProductItem>
    ) {
        // Each tap on an item queues it as a picked product, marked with the BARCODE source.
        val adapter = ProductItemAdapter(imageLoader)
        adapter.replace(items)
        adapter.addItemClickListener(object : AbstractAdapter.ItemClickListener<OrderProductItem> {
            override fun onItemClicked(item: OrderProductItem) {
                viewModel.updatePickedProductQueue(
                    item, PickingProcessQueueItem.PickingQueueProcessSource.BARCODE
                )
            }
        })

        // Kept in actionDialog so the dialog-state observer can dismiss it when the next dialog
        // arrives.
        actionDialog = ActionDialog.Builder<OrderProductItem>(this)
            .setTextHeader(R.string.picking_barcode_choosing_item_dialog_title)
            .setAdapter(adapter, true)
            .setCloseBtn()
            .show()
    }

    fun displayTaskSuspendedDialog() {
        // Its only button dismisses the dialog and closes the screen.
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
        // Same shape as the suspended dialog with its own texts. Confirming closes the screen.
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

    fun displayUnpackTaskFinishedDialog() {
        // The success dialog has no buttons. A callback posted on the root view dismisses it after
        // 1200 ms and finishes the activity.
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_dialog_unpack_finished_header)
            .setEventType(EventDialog.EventType.SUCCESS)
            .show()
        binding.root.postDelayed(
            { eventDialog?.dismiss(); finish() },
            1200L
        )
    }

    fun hideTaskNotification(taskId: String) {
        // Cancels the notification tied to this task id.
        notificationHelper.cancelNotification(taskId, 5)
    }

    private fun showLoadingFailed(state: UnpackFragmentState) {
        val fragmentTag = LoadingFailedFragment::class.java.simpleName
        // Does nothing while the error overlay is already visible, so repeated failure states show
        // only one overlay.
        if (!hasVisibleFragment(fragmentTag)) {
            // For example, arguments lacking both params_api_code and params_error_msg give an
            // empty code and the unknown_error_mgs text inside request_error_msg.
            val errorCode = state.arguments?.getString("params_api_code", "")
            val errorMsg = state.arguments?.getString(
                "params_error_msg", resources.getString(R.string.unknown_error_mgs)
            )
            val message = resources.getString(R.string.request_error_msg, errorCode.toString(), errorMsg)

            // NETWORK_LOADING_FAILED maps to the network type and API_LOADING_FAILED to
            // TASK_LOADING_FAILED. Every other name, such as an unexpected content fragment name,
            // maps to TASK_COMMON_LOADING_FAILED.
            val failedType = when(state.fragment) {
                FragmentName.NETWORK_LOADING_FAILED -> LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
                FragmentName.API_LOADING_FAILED -> LoadingFailedFragmentView.LoadingFailedType.TASK_LOADING_FAILED
                else -> LoadingFailedFragmentView.LoadingFailedType.TASK_COMMON_LOADING_FAILED
            }

            addFullScreenFragment(
                LoadingFailedFragment.create(failedType, message),
                LoadingFailedFragment::class.java.simpleName,
                true,
                HiveFragmentActivity.AnimationVariant.NONE
            )
        }
    }

}
