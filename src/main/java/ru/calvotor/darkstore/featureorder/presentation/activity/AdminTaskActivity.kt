/*
 * Runs the admin order-task screen: start() packs an order group and a parent-screen name into the
 * intent, and onCreate hands them to AdminTaskViewModel.requestTask. The activity then only reacts
 * to the view model's LiveData streams. Fragment-state events swap full-screen fragments, close
 * the screen or relaunch the main screen. Dialog and snackbar events show feedback, and call
 * events start phone calls. Observers are registered after injection and before the task request,
 * because viewModel is built from the injected factory. The three dialog fields are shared between
 * the observers and the dialog helpers, so a new dialog state first dismisses whatever is still
 * showing.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.NotificationHelper
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.Permission
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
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
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.ActivityAdminTaskBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureorder.di.component.AdminTaskActivityComponent
import ru.calvotor.darkstore.featureorder.di.component.OrderProvider
import ru.calvotor.darkstore.featureorder.di.module.AdminTaskActivityModule
import ru.calvotor.darkstore.featureorder.domain.model.admin.AdminDialogState
import ru.calvotor.darkstore.featureorder.domain.model.admin.AdminFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdmin
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderTaskSupportMsg
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarDuration
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarEventText
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminTaskViewModel
import javax.inject.Provider

class AdminTaskActivity : HiveFragmentActivity(), SupportChatActivityContract, CallActionActivityContract,
    LoadingFailedFragmentActivityContract {

    companion object {
        const val EXTRAS_ADMIN_ORDER_GROUP = "extras_admin_order_group"
        const val EXTRAS_ADMIN_PARENT_SCREEN = "extras_admin_parent_screen"

        /**
         * The order group goes in as a parcelable extra and is read back with getParcelableExtra
         * in onCreate, so both ends must use EXTRAS_ADMIN_ORDER_GROUP.
         */
        fun start(context: Context, orderGroup: OrderGroupAdmin, parentScreen: String) {
            val intent = Intent(context, AdminTaskActivity::class.java)
            intent.putExtra(EXTRAS_ADMIN_PARENT_SCREEN, parentScreen)
            intent.putExtra(EXTRAS_ADMIN_ORDER_GROUP, orderGroup)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityAdminTaskBinding
    /**
     * Assigned by inject(diApp) and used by onCreate and injectLoadingFailedFragment; reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var activityComponent: AdminTaskActivityComponent

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var callPermission: Permission

    @Inject
    lateinit var notificationHelper: NotificationHelper

    /**
     * Read by the no-argument makeCallAction; a null or empty value makes that call do nothing.
     */
    override var phoneNumber: String? = null

    /**
     * The factory is only available after activityComponent.inject(this), so this delegate must
     * not be touched earlier in onCreate.
     */
    internal val viewModel: AdminTaskViewModel by viewModels { viewModelFactory }

    private var progressDialog: ProgressDialog? = null
    private var eventDialog: EventDialog? = null
    private var actionDialog: ActionDialog? = null

    /**
     * Content and fullscreen containers are the same frame, so every fragment added here fills the
     * whole screen.
     */
    override fun getContentContainer(): View {
        return binding.fullscreenFrame
    }

    override fun getFullscreenContainer(): View {
        return binding.fullscreenFrame
    }

    override fun inject(diApp: DiApp) {
        // The cast assumes the app's feature provider implements OrderProvider; any other provider
        // fails here with ClassCastException.
        activityComponent = (diApp.featureProvider as OrderProvider).plus(AdminTaskActivityModule(this))
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAdminTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before the observe* calls below, since they touch viewModel, which needs the
        // injected viewModelFactory.
        activityComponent.inject(this)

        observeUIState()
        observeAdminTask()
        observeFragmentState()

        if (intent.hasExtra(EXTRAS_ADMIN_ORDER_GROUP)) {
            // A missing parent screen becomes an empty string, while a missing or unparcelable
            // order group skips the request entirely, leaving the screen with no task loaded.
            val parentScreen =
                intent.getStringExtra(EXTRAS_ADMIN_PARENT_SCREEN).orEmpty()
            val orderGroup =
                intent.getParcelableExtra<OrderGroupAdmin>(EXTRAS_ADMIN_ORDER_GROUP)
            if (orderGroup != null) {
                viewModel.requestTask(orderGroup, parentScreen)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        disableTransitionAnimation()
    }

    /**
     * Dials directly when the permission is held; otherwise asks for it and retries from
     * onRequestPermissionsResult with the same stored number.
     */
    @SuppressLint("MissingPermission")
    override fun makeCallAction() {
        if (!this.phoneNumber.isNullOrEmpty()) {
            if (callPermission.isGranted(this)) {
                val callIntent = Intent(Intent.ACTION_CALL).apply { data = Uri.parse("tel:$phoneNumber") }
                startActivity(callIntent)
            } else {
                // 1001 must match the check in onRequestPermissionsResult, or the retry after the
                // grant never happens.
                callPermission.request(this, 1001)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only a grant for request 1001 re-enters makeCallAction; a denial leaves the call
        // unplaced without feedback.
        if (requestCode == 1001 && Permission.arePermissionsGranted(grantResults)) {
            makeCallAction()
        }
    }

    private fun observeUIState() {
        // Each call stream carries a number that is passed to makeCallAction; the
        // getContentIfNotHandled gate keeps an already handled event from dialing again.
        viewModel.darkstoreCallState.observe(this, {
            it.getContentIfNotHandled()?.let {
                Log.dr("darkstoreCallState observed makeCallAction($it)")
                makeCallAction(it)
            }
        })

        viewModel.customerCallState.observe(this, {
            it.getContentIfNotHandled()?.let {
                Log.dr("customerCallState observed makeCallAction($it)")
                makeCallAction(it)
            }
        })

        viewModel.courierCallState.observe(this, {
            it.getContentIfNotHandled()?.let {
                Log.dr("courierCallState observed makeCallAction($it)")
                makeCallAction(it)
            }
        })

        viewModel.dialogState.observe(this, {
            it.getContentIfNotHandled()?.let {
                // Both dialogs are dismissed before the new one is chosen, so a cancelled or
                // suspended notice never stacks on top of an older one.
                actionDialog?.dismiss()
                eventDialog?.dismiss()
                when (it.dialog) {
                    AdminDialogState.DialogName.DIALOG_ADMIN_CANCELLED -> displayOrderCancelledDialog()
                    AdminDialogState.DialogName.DIALOG_ADMIN_SUSPENDED -> displayOrderRefusedDialog()
                    AdminDialogState.DialogName.DIALOG_ADMIN_SUSPENDED_DELIVERY -> displayOrderRefusedDeliveryDialog()
                    else -> {
                    }
                }
            }
        })

        viewModel.snackbarContent.observe(this, {
            Log.dr("Snackbar Event: $it")
            // Exception and event are checked independently: a state carrying both runs showError
            // and then showSnackbar.
            it.getContentIfNotHandled()?.let { snackbarState ->
                snackbarState.exception?.let { e ->
                    showError(e)
                }

                snackbarState.event?.let { _ ->
                    showSnackbar(snackbarState)
                }
            }
        })

        viewModel.progressVisibility.observe(this, {
            if (it) showProgress() else hideProgress()
        })

        // A false value does not just hide the dialog: hideDelayedProgress also finishes the
        // activity.
        viewModel.progressDialogVisibility.observe(this, {
            if (it) {
                showProgressDialog()
            } else {
                hideDelayedProgress()
            }
        })
    }

    private fun observeAdminTask() {
        // The observer only logs; createInfoMsg reads orderGroup.value directly.
        viewModel.orderGroup.observe(this, {
            Log.dr("AdminTask observed")
        })
    }

    private fun observeFragmentState() {
        viewModel.fragmentState.observe(this, { stateEvent ->
            stateEvent.getContentIfNotHandled()?.let { state ->
                when (state.fragment) {
                    AdminFragmentState.FragmentName.TASK_INFO -> {
                        // If task info is not visible it is added with false as the third
                        // argument. If it is visible and order info is on top, popping by name
                        // with POP_BACK_STACK_INCLUSIVE removes the order info entry and anything
                        // above it, returning to the task info.
                        if (!hasVisibleFragment(OrderTaskInfoFragment::class.java.simpleName)) {
                            addFullScreenFragment(
                                OrderTaskInfoFragment.create(),
                                OrderTaskInfoFragment::class.java.simpleName,
                                false,
                                AnimationVariant.NONE
                            )
                        } else if (hasVisibleFragment(OrderInfoFragment::class.java.simpleName)) {
                            supportFragmentManager.popBackStack(OrderInfoFragment::class.java.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        }
                    }
                    AdminFragmentState.FragmentName.ORDER_ADMIN -> {
                        if (!hasVisibleFragment(OrderInfoFragment::class.java.simpleName)) {
                            // A missing bundle or key yields an empty order id rather than null.
                            val orderId: String = state.arguments?.getString("params_order_id") ?: ""
                            // Task info visible means order info slides in vertically and gets
                            // true as the third argument; opened directly, it appears without
                            // animation and with false.
                            val animation = if (hasVisibleFragment(OrderTaskInfoFragment::class.java.simpleName))
                                AnimationVariant.VERTICAL
                            else
                                AnimationVariant.NONE
                            addFullScreenFragment(
                                OrderInfoFragment.create(orderId),
                                OrderInfoFragment::class.java.simpleName,
                                hasVisibleFragment(OrderTaskInfoFragment::class.java.simpleName),
                                animation
                            )
                        }
                    }
                    // The event's whole argument bundle is passed on to the cancellation fragment
                    // unchanged.
                    AdminFragmentState.FragmentName.ORDER_CANCEL -> {
                        if (!hasVisibleFragment(OrderCancellationFragment::class.java.simpleName)) {
                            addFullScreenFragment(
                                OrderCancellationFragment.create(state.arguments),
                                OrderCancellationFragment::class.java.simpleName,
                                true,
                                AnimationVariant.VERTICAL
                            )
                        }
                    }
                    AdminFragmentState.FragmentName.ACTIVE_SHIFT_FAILED -> {
                        Log.ir("Relaunch main: No active shift found")
                        // No further handling follows the relaunch; this activity is not finished
                        // here.
                        appMediator.relaunchMain(this)
                    }
                    AdminFragmentState.FragmentName.TASK_FINISHED -> {
                        Log.ir("state: $state, finish activity")
                        finish()
                    }
                    AdminFragmentState.FragmentName.NETWORK_LOADING_FAILED -> {
                        Log.ir("No network connection")
                        showLoadingFailed(state)
                    }
                    AdminFragmentState.FragmentName.API_LOADING_FAILED -> {
                        showLoadingFailed(state)
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Shows the failure screen at most once while one is visible. Example: arguments with
     * params_api_code "500" and params_error_msg "Timeout" format request_error_msg with "500" and
     * "Timeout". With no key the message falls back to unknown_error_mgs, but with a null bundle
     * the code becomes the text "null" and the message null.
     */
    private fun showLoadingFailed(state: AdminFragmentState) {
        if (!hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
            val errorCode = state.arguments?.getString("params_api_code", "")
            val errorMsg = state.arguments?.getString(
                "params_error_msg",
                resources.getString(R.string.unknown_error_mgs)
            )
            val exceptionMsg = resources.getString(
                R.string.request_error_msg,
                errorCode.toString(),
                errorMsg
            )
            // The failure type follows the state: API failures show the task-loading variant and
            // network failures the network variant; any other state maps to the common variant.
            addFullScreenFragment(
                LoadingFailedFragment.create(
                    when (state.fragment) {
                        AdminFragmentState.FragmentName.API_LOADING_FAILED -> {
                            LoadingFailedFragmentView.LoadingFailedType.TASK_LOADING_FAILED
                        }
                        AdminFragmentState.FragmentName.NETWORK_LOADING_FAILED -> {
                            LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
                        }
                        else -> {
                            LoadingFailedFragmentView.LoadingFailedType.TASK_COMMON_LOADING_FAILED
                        }
                    },
                    exceptionMsg
                ),
                LoadingFailedFragment::class.java.simpleName,
                true,
                AnimationVariant.NONE
            )
        }
    }

    /**
     * Used when progressDialogVisibility turns false, so ending the progress dialog also closes
     * this screen.
     */
    private fun hideDelayedProgress() {
        hideProgress()
        finish()
    }

    /**
     * Shows a self-closing notice for 1200 ms. Capturing the dialog in a local means a later
     * dialog stored in eventDialog is not closed by this timer.
     */
    fun displayOrderRefusedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_suspended_dialog_title)
            .setEventType(EventDialog.EventType.CANCEL)
            .show()

        // The lambda dismisses the dialog shown here, captured when it is posted.
        val dialog = eventDialog
        binding.root.postDelayed({
            dialog?.dismiss()
        }, 1200L)
    }

    private fun displayOrderRefusedDeliveryDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_suspended_dialog_pending_title)
            .setEventType(EventDialog.EventType.CANCEL)
            .show()

        // Same 1200 ms auto-dismiss as the suspended dialog, tied to this dialog instance.
        val dialog = eventDialog
        binding.root.postDelayed({
            dialog?.dismiss()
        }, 1200L)
    }

    /**
     * Unlike the suspended notices, this dialog stays until its button is pressed, which dismisses
     * the dialog in eventDialog at that moment and finishes the activity.
     */
    private fun displayOrderCancelledDialog() {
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

    override fun sendMsgToSupport(message: String?) {
        // Records the analytics event before the chat opens, including when the user adds no
        // message.
        viewModel.sendEvent("hv_admin_order_report_support")

        var infoMsg: String = createInfoMsg()

        // The user's text goes on its own line after the generated info block; null or empty adds
        // nothing.
        if (!message.isNullOrEmpty()) {
            infoMsg += "\n$message"
        }

        // The settings flag is passed through so launchSupportChatActivity can choose the support
        // channel.
        launchSupportChatActivity(infoMsg, settingsDataSource.isInAppSupportChatEnabled)
    }

    override fun createInfoMsg(): String {
        // Empty when no order group has been loaded yet, so the support message can still be sent
        // before the task arrives.
        val orderTaskSupportMsg = viewModel.orderGroup.value?.let { this.getOrderTaskSupportMsg(it) } ?: ""

        // Missing shift address or warehouse id are replaced by empty strings so the formatted
        // text keeps its positions.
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

    fun showProgress() {
    }

    /**
     * Nulling the field after dismissing makes repeated hides harmless.
     */
    fun hideProgress() {
        if (progressDialog != null) {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    /**
     * The new dialog replaces the reference in progressDialog; hideProgress dismisses only the one
     * stored last.
     */
    fun showProgressDialog() {
        progressDialog = ProgressDialog.Builder(this)
            .show()
    }

    /**
     * Text and duration both come from the state's event; the two button ids are passed in so the
     * snackbar can be placed relative to those buttons.
     */
    fun showSnackbar(state: SnackbarState) {
        showSnackbar(
            text = getSnackbarEventText(state),
            duration = getSnackbarDuration(state.event),
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }

    /**
     * The message text comes from DialogUtils.getErrorMessage; no duration is given here.
     */
    fun showError(e: Exception) {
        showSnackbar(
            text = DialogUtils.getErrorMessage(this, e),
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }

    /**
     * Also embedded in the support info text through createInfoMsg.
     */
    override fun getScreenDescription(): String = getString(R.string.screen_description_admin)

    /**
     * After the failure fragment is removed a progress dialog shows; a later false
     * progressDialogVisibility then finishes the activity through hideDelayedProgress.
     */
    override fun hideLoadingFailed() {
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
        showProgressDialog()
    }

    override fun showLoadingFailedFragment(type: LoadingFailedFragmentView.LoadingFailedType, msg: String?) {
        // super<LoadingFailedFragmentActivityContract> names the interface whose implementation
        // runs, rather than one from HiveFragmentActivity.
        super<LoadingFailedFragmentActivityContract>.showLoadingFailedFragment(type, msg)
    }
}
