/*
 * Runs one unpack task screen. It reads a task id or a compact task from the launch intent and
 * asks UnpackTaskViewModel to load it, then renders what the view model's LiveData streams emit.
 * Fragment state switches the main content between the boxing and products fragments. Fullscreen
 * state puts order info, task info or an error screen on top, or ends the activity. UI state
 * drives the bottom button, dialogs, snackbars, scan sounds and progress indicators, while taps,
 * scans and chooser picks go straight back to the view model. Injection must finish in onCreate
 * before the first view model access.
 */
package app.obvorio.featureorder.presentation.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.NotificationHelper
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.ActionSoundManager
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
import app.obvorio.coreui.utils.extentions.launchSupportChatActivity
import app.obvorio.coreui.utils.extentions.showSnackbar
import app.obvorio.coreui.view.HiveActionButtonView
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.coreui.view.HiveToolbarView
import app.obvorio.featureorder.R
import app.obvorio.featureorder.databinding.ActivityPickingTaskBinding
import app.obvorio.featureorder.di.component.OrderProvider
import app.obvorio.featureorder.di.component.UnpackTaskActivityComponent
import app.obvorio.featureorder.di.module.UnpackTaskActivityModule
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderProductItem
import app.obvorio.featureorder.domain.model.task.OrderTaskCompact
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.domain.model.unpack.UnpackButtonState
import app.obvorio.featureorder.domain.model.unpack.UnpackDialogState
import app.obvorio.featureorder.domain.model.unpack.UnpackFragmentState
import app.obvorio.featureorder.domain.model.unpack.UnpackFragmentState.FragmentName
import app.obvorio.featureorder.presentation.adapter.ProductItemAdapter
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment
import app.obvorio.featureorder.presentation.fragment.UnpackBoxingFragment
import app.obvorio.featureorder.presentation.fragment.UnpackProductsFragment
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem
import app.obvorio.featureorder.presentation.utils.getOrderTaskSupportMsg
import app.obvorio.featureorder.presentation.utils.getSnackbarDuration
import app.obvorio.featureorder.presentation.utils.getSnackbarEventText
import app.obvorio.featureorder.presentation.viewmodel.UnpackTaskViewModel
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentView

/**
 * Also implements the support chat, call and loading-failed contracts, so shared fragments can
 * call back here to build support messages, place a phone call or retry loading.
 */
class UnpackTaskActivity : BarcodeScannerActivity(),
    SupportChatActivityContract,
    CallActionActivityContract,
    LoadingFailedFragmentActivityContract {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var account: IAccount

    /**
     * Wrapped in a Provider, so createInfoMsg calls get() when it builds the message rather than
     * taking the shift at injection time.
     */
    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var appMediator: AppMediator

    /**
     * Gates the ACTION_CALL intent in makeCallAction; the request it triggers is answered in
     * onRequestPermissionsResult.
     */
    @Inject
    @Named("CallPhone")
    lateinit var callPermission: Permission

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    /**
     * Must be built by inject() before onCreate reaches activityComponent.inject(this), or the
     * lateinit read throws; it also injects LoadingFailedFragment instances.
     */
    lateinit var activityComponent: UnpackTaskActivityComponent
    /**
     * Read by makeCallAction(); a null or empty number makes that call do nothing.
     */
    override var phoneNumber: String? = null

    /**
     * The factory lambda reads viewModelFactory only on first access to viewModel, so that access
     * must come after activityComponent.inject(this).
     */
    internal val viewModel: UnpackTaskViewModel by viewModels(factoryProducer = { viewModelFactory })
    private lateinit var binding: ActivityPickingTaskBinding
    /**
     * Replaced on each currentOrder emission; setToolbarSlaTitle reads its progress only when the
     * title is shown.
     */
    private lateinit var orderDetails: OrderDetails

    /**
     * Open dialogs are kept here so a new dialog state can dismiss them and the delayed finish can
     * close the success dialog.
     */
    private var actionDialog: ActionDialog? = null
    private var eventDialog: EventDialog? = null
    private var progressDialog: ProgressDialog? = null

    private lateinit var actionBtnViewHolder: HiveActionButtonView
    private lateinit var toolbarViewHolder: HiveToolbarView
    /**
     * Created lazily by the first scan sound; onDestroy checks isInitialized before releasing it.
     */
    lateinit var mediaPlayer: ActionSoundManager

    companion object {
        const val EXTRAS_UNPACKING_TASK_ID = "extras_unpack_task_id"
        const val EXTRAS_UNPACKING_TASK_COMPACT = "extras_unpack_task_compact"

        /**
         * Launches with only the id, which onCreate passes to requestTask on its own.
         */
        fun start(context: Context, taskId: String) {
            val intent = Intent(context, UnpackTaskActivity::class.java)
            intent.putExtra(EXTRAS_UNPACKING_TASK_ID, taskId)
            context.startActivity(intent)
        }

        /**
         * Puts the compact task in the intent as a parcelable, so onCreate can pass it to
         * requestTask along with its taskId.
         */
        fun start(context: Context, pickingTaskCompact: OrderTaskCompact) {
            val intent = Intent(context, UnpackTaskActivity::class.java)
            intent.putExtra(EXTRAS_UNPACKING_TASK_COMPACT, pickingTaskCompact)
            context.startActivity(intent)
        }
    }

    /**
     * Casts the feature provider to OrderProvider and builds a subcomponent tied to this activity;
     * the cast throws ClassCastException if the provider is of another type.
     */
    override fun inject(diApp: DiApp) {
        activityComponent = (diApp.getFeatureProvider() as OrderProvider)
            .plus(UnpackTaskActivityModule(this))
    }

    /**
     * Loading-failed fragments get their dependencies from this activity's component rather than
     * from one of their own.
     */
    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")
        binding = ActivityPickingTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ViewBinding
        actionBtnViewHolder = binding.bottomButton
        toolbarViewHolder = binding.toolbarHeader

        // Has to precede the observers below, since they are the first code to touch viewModel and
        // so to read the injected factory.
        activityComponent.inject(this)

        // The toolbar back button finishes the activity directly, even when a fullscreen fragment
        // is open, unlike onBackPressed.
        toolbarViewHolder.setBackBtn(true, onClick = { finish() })
        toolbarViewHolder.setCloseBtn(true, onClick = { viewModel.onOrderTaskInfoClicked() }, imageType = 3)

        // The blocking progress dialog stays up until progressVisibility emits false and
        // hideProgress dismisses it.
        showProgressDialog()
        // Observers are registered before the load request; a late LiveData observer receives only
        // the latest value, so earlier emissions would be lost.
        observeUIState()
        observeUnpackTask()
        observeCurrentOrder()
        observeFragmentState()

        // start load data by id
        when {
            // The id extra is checked first. A null id or a null parcelable skips loading, and the
            // progress dialog then stays up.
            intent.hasExtra(EXTRAS_UNPACKING_TASK_ID) -> {
                intent.getStringExtra(EXTRAS_UNPACKING_TASK_ID)?.let { taskId ->
                    viewModel.requestTask(taskId)
                }
            }
            intent.hasExtra(EXTRAS_UNPACKING_TASK_COMPACT) -> {
                intent.getParcelableExtra<OrderTaskCompact>(EXTRAS_UNPACKING_TASK_COMPACT)?.let { task ->
                    viewModel.requestTask(task.taskId, task)
                }
            }
        }
        
        // Setup barcode test button
        binding.btnBarcode.let { btn ->
            btn.visibility = View.GONE
            btn.setOnClickListener { handleBarcode("29000036") }
        }
    }

    /**
     * Refreshes the task on every start, including a return from the background, and pairs the
     * display event with the close event in onStop.
     */
    override fun onStart() {
        super.onStart()
        viewModel.updateData()
        analytics.track("hv_unpack_task_displayed")
    }

    override fun onStop() {
        super.onStop()
        analytics.track("hv_unpack_task_closed")
    }

    /**
     * Every scan goes to the view model without filtering; the results come back through
     * scannerState, dialogState and snackbarContent.
     */
    override fun handleBarcode(barcode: String) {
        viewModel.onBarcodeReceived(barcode)
    }

    /**
     * The player exists only if some scan result played a sound.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::mediaPlayer.isInitialized) mediaPlayer.release()
    }

    /**
     * With a fullscreen fragment open, the default handling pops it; otherwise back leaves the
     * screen instead of stepping through the main fragment stack.
     */
    override fun onBackPressed() {
        if (hasFullscreenFragment()) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    /**
     * Observe order task and hide notification on update.
     */
    private fun observeUnpackTask() {
        // Each task emission, whether from the first load or a later refresh, clears the
        // notification for that taskId.
        viewModel.orderTask.observe(this) { task ->
            Log.dr("UnpackTask observed")
            hideTaskNotification(task.taskId)
        }
    }

    private fun observeCurrentOrder() {
        viewModel.currentOrder.observe(this) { order ->
            Log.dr("CurrentOrder observed")
            orderDetails = order
        }
    }

    /**
     * Observe the state of the fragment and of the fullscreen that should be displayed.
     */
    private fun observeFragmentState() {
        viewModel.fragmentState.observe(this) { fragmentState ->
            val pickingTask = viewModel.orderTask.value
            // The title shows progress only while the task is RUNNING and the products screen is
            // active. Before any task is loaded the status is null, so the title is cleared.
            setToolbarSlaTitle(
                pickingTask?.status == OrderTaskStatus.RUNNING &&
                    fragmentState.getFragment() == FragmentName.UNPACK_PRODUCTS
            )

            when (fragmentState.getFragment()) {
                FragmentName.UNPACK_BOXING -> {
                    // The tag is the class simple name, which is also what hasVisibleFragment and
                    // popBackStack search by.
                    if (!hasVisibleFragment(UnpackBoxingFragment::class.java.simpleName)) {
                        replaceFragment(
                            UnpackBoxingFragment.create(),
                            UnpackBoxingFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.NONE
                        )
                    } else if (!hasFullscreenFragment()) {
                        // With flag 0, popBackStack removes the entries above the named one and
                        // keeps it on top. This is skipped while a fullscreen overlay is showing,
                        // so the overlay stays in place.
                        supportFragmentManager.popBackStack(
                            UnpackBoxingFragment::class.java.simpleName,
                            0
                        )
                    }
                }
                FragmentName.UNPACK_PRODUCTS -> {
                    if (!hasVisibleFragment(UnpackProductsFragment::class.java.simpleName)) {
                        // The products fragment slides in horizontally, while the boxing fragment
                        // appears without animation.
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
                else -> {
                    // Any other name on the main stream, error names included, goes to the
                    // loading-failed screen.
                    showLoadingFailed(fragmentState)
                }
            }
        }

        viewModel.fullscreenState.observe(this) { fragmentState ->
            when (fragmentState.getFragment()) {
                FragmentName.ORDER_INFO -> {
                    if (!hasVisibleFragment(OrderInfoFragment::class.java.simpleName)) {
                        // A missing arguments bundle or a missing order id gives OrderInfoFragment
                        // an empty string.
                        addFullScreenFragment(
                            OrderInfoFragment.create(
                                fragmentState.getArguments()?.getString("params_order_id").orEmpty()
                            ),
                            OrderInfoFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                }
                FragmentName.TASK_INFO -> {
                    if (!hasVisibleFragment(OrderTaskInfoFragment::class.java.simpleName)) {
                        addFullScreenFragment(
                            OrderTaskInfoFragment.create(),
                            OrderTaskInfoFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                }
                FragmentName.TASK_FINISHED -> {
                    Log.ir("state: $fragmentState, finish activity")
                    // Finishing comes from state here, apart from the dialog buttons and the timed
                    // close of the success dialog.
                    finish()
                }
                FragmentName.ACTIVE_SHIFT_FAILED -> {
                    Log.ir("Relaunch main: No active shift found")
                    // The main screen is relaunched through the mediator, but this activity is not
                    // finished in this branch.
                    appMediator.relaunchMain(this@UnpackTaskActivity)
                }
                // Both error names and the fallback reach the same call; showLoadingFailed tells
                // them apart by fragment name when it picks the failure type.
                FragmentName.NETWORK_LOADING_FAILED,
                FragmentName.API_LOADING_FAILED,
                -> {
                    showLoadingFailed(fragmentState)
                }
                else -> {
                    showLoadingFailed(fragmentState)
                }
            }
        }
    }

    /**
     * Observe UI elements state like snackbar or button states, etc.
     */
    private fun observeUIState() {
        // Read through getContentIfNotHandled, so an event that has already been consumed produces
        // no call.
        viewModel.customerCallState.observe(this) { content ->
            content.getContentIfNotHandled()?.let {
                Log.dr("customerCallState observed makeCallAction($it)")
                makeCallAction(it)
            }
        }

        viewModel.snackbarContent.observe(this) { snackbarEvent ->
            Log.dr("Snackbar Event: $snackbarEvent")
            snackbarEvent.getContentIfNotHandled()?.let {
                // The exception and the event are checked separately, so one state can show an
                // error snackbar and then an event snackbar.
                it.exception?.let { e -> showError(e) }
                if (it.event != null) showSnackbar(it)
            }
        }

        viewModel.scannerState.observe(this) { event ->
            event.getContentIfNotHandled()?.let { playScanResultSound(it) }
        }

        viewModel.progressVisibility.observe(this) { shouldShow ->
            if (shouldShow) showProgress() else hideProgress()
        }

        viewModel.dialogState.observe(this) { event ->
            event.getContentIfNotHandled()?.let { dialogState ->
                actionDialog?.dismiss()
                eventDialog?.dismiss()
                when (dialogState.getDialog()) {
                    UnpackDialogState.DialogName.DIALOG_CHOOSE_PICKING_ITEM -> {
                        // Without arguments or without the item list, nothing is shown, and the
                        // earlier dialogs are already closed.
                        dialogState.getArguments()?.let { args ->
                            args.getParcelableArrayList<OrderProductItem>("arg.ARG_ITEMS")?.let { items ->
                                displayPickingItemChooser(items)
                            }
                        }
                    }
                    UnpackDialogState.DialogName.DIALOG_UNPICKING_SUSPENDED -> {
                        displayTaskSuspendedDialog()
                    }
                    UnpackDialogState.DialogName.DIALOG_ALREADY_STARTED -> {
                        displayAlreadyStartedDialog()
                    }
                    UnpackDialogState.DialogName.DIALOG_UNPICKING_FINISHED -> {
                        displayUnpackTaskFinishedDialog()
                    }
                    else -> {}
                }
            }
        }

        viewModel.buttonState.observe(this) { btnState ->
            when (btnState.getType()) {
                UnpackButtonState.UnpackButtonType.BTN_UNPACK_START -> {
                    // The button spinner starts at once on tap; hideProgress clears it when
                    // progressVisibility next turns false.
                    actionBtnViewHolder.setNextBtn(
                        onClick = {
                            actionBtnViewHolder.setProgress(true)
                            viewModel.onStartUnpackClicked()
                        },
                        mainTextId = R.string.unpack_button_state_start,
                        isPrimary = false
                    )
                    actionBtnViewHolder.setVisibility(true)
                    actionBtnViewHolder.setClickableDisabled(false)
                }
                UnpackButtonState.UnpackButtonType.BTN_UNPACK_PRODUCTS -> {
                    // The click handler checks the captured state's getNextEnabled again, so a tap
                    // while not enabled shows a snackbar giving the reason instead of acting.
                    actionBtnViewHolder.setNextBtn(
                        onClick = {
                            if (btnState.getNextEnabled()) {
                                viewModel.onUnpackProductsClicked()
                            } else {
                                showSnackbar(
                                    message = getString(R.string.snackbar_unpack_running),
                                    interactionViewId = R.id.interactionButton,
                                    bottomViewId = R.id.bottomButton
                                )
                            }
                        },
                        mainTextId = R.string.unpack_button_state_products,
                        isPrimary = true
                    )
                    actionBtnViewHolder.setVisibility(true)
                    actionBtnViewHolder.setClickableDisabled(!btnState.getNextEnabled())
                }
                UnpackButtonState.UnpackButtonType.BTN_UNPACK_FINISH -> {
                    // Finishing follows the same pattern as the products button: spinner and view
                    // model call when enabled, an explanatory snackbar otherwise.
                    actionBtnViewHolder.setNextBtn(
                        onClick = {
                            if (btnState.getNextEnabled()) {
                                actionBtnViewHolder.setProgress(true)
                                viewModel.onFinishUnpackClicked()
                            } else {
                                showSnackbar(
                                    message = getString(R.string.snackbar_event_unpack_position_in_progress),
                                    interactionViewId = R.id.interactionButton,
                                    bottomViewId = R.id.bottomButton
                                )
                            }
                        },
                        mainTextId = R.string.unpack_button_state_finish,
                        isPrimary = false
                    )
                    actionBtnViewHolder.setVisibility(true)
                    actionBtnViewHolder.setClickableDisabled(!btnState.getNextEnabled())
                }
                UnpackButtonState.UnpackButtonType.BTN_UNPACK_DONE -> {
                    // Once unpacking is done, the bottom button is hidden and nothing on it can be
                    // tapped.
                    actionBtnViewHolder.setVisibility(false)
                }
                else -> {}
            }
        }
    }

    private fun setToolbarSlaTitle(visible: Boolean) {
        // Fills the unpack_toolbar format from the cached order; with progressValue 3 and
        // progressRange 10 both numbers go into that string. When the title is not visible, the
        // text is set to null rather than left unchanged.
        toolbarViewHolder.getToolbarTitle().text = when {
            visible -> {
                getString(
                    R.string.unpack_toolbar,
                    orderDetails.progress.progressValue,
                    orderDetails.progress.progressRange
                )
            }
            else -> null
        }
    }

    /**
     * Shows the loading failed screen with the error details.
     */
    private fun showLoadingFailed(fragmentState: UnpackFragmentState) {
        // prevent fragment recreation
        if (!hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
            // If the bundle lacks the key, the code is an empty string and the message falls back
            // to unknown_error_mgs; both are then formatted into request_error_msg.
            val apiErrorCode = fragmentState.getArguments()
                ?.getString("params_api_code", "")
            val apiErrorMsg = fragmentState.getArguments()
                ?.getString(
                    "params_error_msg",
                    resources.getString(R.string.unknown_error_mgs)
                )
            val errorMsg = resources.getString(R.string.request_error_msg, apiErrorCode.toString(), apiErrorMsg)
            // NETWORK and API names map to their own types; every other name, such as unexpected
            // main-stream states, becomes the common task failure.
            val failedType = when (fragmentState.getFragment()) {
                FragmentName.NETWORK_LOADING_FAILED -> {
                    LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
                }
                FragmentName.API_LOADING_FAILED -> {
                    LoadingFailedFragmentView.LoadingFailedType.TASK_LOADING_FAILED
                }
                else -> {
                    LoadingFailedFragmentView.LoadingFailedType.TASK_COMMON_LOADING_FAILED
                }
            }
            addFullScreenFragment(
                LoadingFailedFragment.create(failedType, errorMsg),
                LoadingFailedFragment::class.java.simpleName,
                true,
                HiveFragmentActivity.AnimationVariant.NONE
            )
        }
    }

    /**
     * Retry path: removes the error screen, shows the blocking progress dialog again and reloads
     * through the same updateData used in onStart.
     */
    override fun hideLoadingFailed() {
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
        showProgressDialog()
        viewModel.updateData()
    }

    /**
     * The base activity puts fullscreen fragments (info, errors) in this frame, separate from the
     * main content frame below.
     */
    override fun getFullscreenContainer(): View? {
        return binding.fullscreenFrame
    }

    override fun getContentContainer(): View? {
        return binding.contentFrame
    }

    override fun getScreenDescription(): String {
        return getString(R.string.screen_description_unpack)
    }

    override fun createInfoMsg(): String {
        // Task detail comes from the compact task first, then from the full task, and finally from
        // a message holding only the bare task id.
        val orderTaskSupportMsg = viewModel.compactTask.value?.let {
            getOrderTaskSupportMsg(this, it)
        } ?: viewModel.orderTask.value?.let {
            getOrderTaskSupportMsg(this, it)
        } ?: resources.getString(R.string.task_error_msg_task_id, viewModel.taskId)

        // Null shift address or warehouse id become empty strings, so the format never receives
        // null for them.
        return resources.getString(
            R.string.full_user_error_msg,
            account.getName(),
            userShift.get().getAddress().orEmpty(),
            userShift.get().getWarehouseId().orEmpty(),
            account.getMobile(),
            getScreenDescription(),
            orderTaskSupportMsg
        )
    }

    override fun sendMsgToSupport(errorMsg: String?) {
        var supportMsg = createInfoMsg()
        // The error text is added on a new line only when it is non-null and non-empty.
        errorMsg?.let {
            if (it.isNotEmpty()) {
                supportMsg += "\n$errorMsg"
            }
        }
        // The in-app chat setting is passed as force, so the settings source decides how the chat
        // opens.
        launchSupportChatActivity(
            context = this,
            supportMsg = supportMsg,
            force = settingsDataSource.isInAppSupportChatEnabled()
        )
    }

    override fun makeCallAction() {
        // A missing number ends the call silently. Without permission, the system request is made
        // under code 1001, which onRequestPermissionsResult checks.
        if (!phoneNumber.isNullOrEmpty()) {
            if (callPermission.isGranted(this)) {
                val intent = Intent(Intent.ACTION_CALL).apply {
                    data = Uri.parse("tel:${phoneNumber}")
                }
                startActivity(intent)
            } else {
                analytics.track("hv_perm_request")
                callPermission.request(this, 1001)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray) {
        // Other request codes pass through untouched. On a grant the call is retried with the same
        // phoneNumber, and a denial is only tracked.
        if (requestCode == 1001) {
            if (Permission.arePermissionsGranted(grantResults)) {
                analytics.track("hv_perm_granted")
                makeCallAction()
            } else analytics.track("hv_perm_denied")
        }
    }

    /**
     * DialogUtils turns the exception into user-facing text, shown above the same bottom views as
     * the other snackbars.
     */
    fun showError(e: Exception) {
        showSnackbar(
            message = DialogUtils.getErrorMessage(this@UnpackTaskActivity, e),
            interactionViewId = R.id.interactionButton,
            bottomViewId = R.id.bottomButton
        )
    }

    /**
     * Both the text and the duration come from the state, the duration from its event alone.
     */
    fun showSnackbar(state: SnackbarState) {
        showSnackbar(
            message = getSnackbarEventText(this, state),
            duration = getSnackbarDuration(state.event),
            interactionViewId = R.id.interactionButton,
            bottomViewId = R.id.bottomButton
        )
    }

    fun showProgress() {
        // The button's click is disabled, and the toolbar spinner appears only when neither the
        // button spinner nor the progress dialog is showing, so only one indicator is visible.
        actionBtnViewHolder.setClickableBtn(false)
        if (!actionBtnViewHolder.getProgress() && progressDialog?.isShowing != true) {
            toolbarViewHolder.setProgress(true)
        }
    }

    fun hideProgress() {
        // The reference is cleared after dismissal so showProgress's isShowing check sees no
        // dialog; both spinners are then reset.
        progressDialog?.let {
            it.dismiss()
            progressDialog = null
        }
        actionBtnViewHolder.setProgress(false)
        toolbarViewHolder.setProgress(false)
    }

    fun showProgressDialog() {
        // Called in onCreate and on retry; only hideProgress dismisses it.
        progressDialog = ProgressDialog.Builder(this).show()
    }

    fun hideTaskNotification(taskId: String) {
        notificationHelper.removeNotification(taskId, 5)
    }

    fun playScanResultSound(soundType: ActionSoundManager.SoundType) {
        // The player is created on the first sound and reused for later scans until onDestroy
        // releases it.
        if (!::mediaPlayer.isInitialized) mediaPlayer = ActionSoundManager.create(this)
        mediaPlayer.playSound(soundType)
    }

    fun displayPickingItemChooser(items: ArrayList<OrderProductItem>) {
        // A chosen item enters the picking queue marked with the BARCODE source, as a scanned item
        // would. The listener does not close the dialog; the close button or the next dialog state
        // does.
        val adapter = ProductItemAdapter(imageLoader).apply {
            replace(items)
            addItemClickListener(object : AbstractAdapter.ItemClickListener<OrderProductItem> {
                override fun onItemClicked(item: OrderProductItem) {
                    // select picking item event from chooser dialog
                    viewModel.updatePickedProductQueue(
                        item,
                        PickingProcessQueueItem.PickingQueueProcessSource.BARCODE
                    )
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
     * The only button dismisses the dialog and leaves the screen, since the suspended task cannot
     * go on here.
     */
    fun displayTaskSuspendedDialog() {
        eventDialog = EventDialog
            .Builder(this)
            .setTextHeader(R.string.order_suspended_dialog_title)
            .setTextSubHeader(R.string.order_suspended_dialog_subheader)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        onClick = {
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
     * As with the suspended dialog, acknowledging closes the screen.
     */
    fun displayAlreadyStartedDialog() {
        eventDialog = EventDialog
            .Builder(this)
            .setTextHeader(R.string.order_task_dialog_already_started_header)
            .setTextSubHeader(R.string.order_task_dialog_already_started_text)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        onClick = {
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
     * The success dialog has no buttons; the screen closes on its own after a delay.
     */
    fun displayUnpackTaskFinishedDialog() {
        eventDialog = EventDialog
            .Builder(this)
            .setTextHeader(R.string.order_dialog_unpack_finished_header)
            .setEventType(EventDialog.EventType.SUCCESS)
            .show()

        // Posted on the root view with a 1200 ms delay, it dismisses the dialog and finishes the
        // activity.
        binding.root.postDelayed({
            eventDialog?.dismiss()
            finish()
        }, 1200L)
    }
}
