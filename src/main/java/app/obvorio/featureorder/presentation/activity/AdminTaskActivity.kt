/*
 * Hosts the admin order-task screen: start() packs an OrderGroupAdmin into the intent, and
 * onCreate reads it back and asks AdminTaskViewModel to load the task. Every screen change comes
 * from view-model LiveData read through contentIfNotHandled. Fragment states swap full-screen
 * fragments, relaunch main or finish. UI states place calls, show dialogs, snackbars and the
 * progress dialog. inject(diApp) must build activityComponent before onCreate injects the fields.
 * phoneNumber is shared between makeCallAction() and the permission result, which retries the call
 * once the permission is granted.
 */
package app.obvorio.featureorder.presentation.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.NotificationHelper
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.Permission
import app.obvorio.core_di.mediator.AppMediator
import app.obvorio.core_di.provider.DiApp
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity
import app.obvorio.coreui.presentation.dialog.ActionDialog
import app.obvorio.coreui.presentation.dialog.EventDialog
import app.obvorio.coreui.presentation.dialog.ProgressDialog
import app.obvorio.coreui.presentation.interfaces.CallActionActivityContract
import app.obvorio.coreui.presentation.interfaces.SupportChatActivityContract
import app.obvorio.coreui.utils.DialogUtils
import app.obvorio.coreui.utils.extentions.launchSupportChatActivity
import app.obvorio.coreui.utils.extentions.showSnackbar
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.featureorder.R
import app.obvorio.featureorder.databinding.ActivityAdminTaskBinding
import app.obvorio.featureorder.di.component.AdminTaskActivityComponent
import app.obvorio.featureorder.di.component.OrderProvider
import app.obvorio.featureorder.di.module.AdminTaskActivityModule
import app.obvorio.featureorder.domain.model.admin.AdminDialogState.DialogName.DIALOG_ADMIN_CANCELLED
import app.obvorio.featureorder.domain.model.admin.AdminDialogState.DialogName.DIALOG_ADMIN_SUSPENDED
import app.obvorio.featureorder.domain.model.admin.AdminFragmentState
import app.obvorio.featureorder.domain.model.admin.AdminFragmentState.FragmentName.ACTIVE_SHIFT_FAILED
import app.obvorio.featureorder.domain.model.admin.AdminFragmentState.FragmentName.API_LOADING_FAILED
import app.obvorio.featureorder.domain.model.admin.AdminFragmentState.FragmentName.NETWORK_LOADING_FAILED
import app.obvorio.featureorder.domain.model.admin.AdminFragmentState.FragmentName.ORDER_ADMIN
import app.obvorio.featureorder.domain.model.admin.AdminFragmentState.FragmentName.ORDER_CANCEL
import app.obvorio.featureorder.domain.model.admin.AdminFragmentState.FragmentName.TASK_FINISHED
import app.obvorio.featureorder.domain.model.admin.AdminFragmentState.FragmentName.TASK_INFO
import app.obvorio.featureorder.domain.model.admin.OrderGroupAdmin
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.presentation.fragment.OrderCancellationFragment
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment
import app.obvorio.featureorder.presentation.utils.getOrderTaskSupportMsg
import app.obvorio.featureorder.presentation.utils.getSnackbarDuration
import app.obvorio.featureorder.presentation.utils.getSnackbarEventText
import app.obvorio.featureorder.presentation.viewmodel.AdminTaskViewModel

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentView

/**
 * Activity that also serves as the host contract for the support chat, call actions and
 * LoadingFailedFragment callbacks.
 */
class AdminTaskActivity :
    HiveFragmentActivity(),
    SupportChatActivityContract,
    CallActionActivityContract,
    LoadingFailedFragmentActivityContract {
    /**
     * Assigned in onCreate; the container getters and the delayed dismiss in
     * displayOrderRefusedDialog read it, so they must not run before that.
     */
    private lateinit var binding: ActivityAdminTaskBinding
    /**
     * Built by inject(diApp) and needed by onCreate and injectLoadingFailedFragment; reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var activityComponent: AdminTaskActivityComponent

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var analytics: Analytics

    @Inject
    @Named("CallPhone")
    lateinit var callPermission: Permission

    @Inject
    lateinit var appMediator: AppMediator

    /**
     * Held as a Provider, so createInfoMsg asks for the shift at the moment the support message is
     * built.
     */
    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the factory is first read when observeUIState touches viewModel, after the
     * injection in onCreate has filled viewModelFactory.
     */
    internal val viewModel: AdminTaskViewModel by viewModels { viewModelFactory }

    /**
     * Held so hideProgress can dismiss the dialog and clear the reference.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Replaced by each dialog the view model requests and dismissed before the next one is shown.
     */
    private var eventDialog: EventDialog? = null
    private var actionDialog: ActionDialog? = null

    /**
     * Number dialled by makeCallAction(); nothing in this class assigns it.
     */
    override var phoneNumber: String? = null

    companion object {
        /**
         * Intent extra key that start() writes and onCreate reads.
         */
        const val EXTRAS_ADMIN_ORDER_GROUP = "extras_admin_order_group"

        fun start(context: Context, orderGroup: OrderGroupAdmin) {
            val intent = Intent(context, AdminTaskActivity::class.java).apply {
                putExtra(EXTRAS_ADMIN_ORDER_GROUP, orderGroup)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Casts featureProvider to OrderProvider, so a provider of another type ends in
     * ClassCastException.
     */
    override fun inject(diApp: DiApp) {
        activityComponent = (diApp.featureProvider as OrderProvider).plus(AdminTaskActivityModule(this))
    }

    /**
     * Lets LoadingFailedFragment receive its dependencies from this activity's component.
     */
    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is set before injection so the binding-based containers exist once observers
        // start swapping fragments.
        binding = ActivityAdminTaskBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // Must precede the observe calls, because the first viewModel access needs the injected
        // factory.
        activityComponent.inject(this)

        observeUIState()
        observeAdminTask()
        observeFragmentState()

        // With no extra, or a null parcel, requestTask is never called and no task is loaded.
        if (intent.hasExtra(EXTRAS_ADMIN_ORDER_GROUP)) {
            intent.getParcelableExtra<OrderGroupAdmin>(EXTRAS_ADMIN_ORDER_GROUP)?.let { viewModel.requestTask(it) }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the closed event in onStop, so each visible period is tracked once per
        // start/stop cycle.
        analytics.track("hv_admin_task_displayed")
    }

    override fun onStop() {
        super.onStop()
        analytics.track("hv_admin_task_closed")
    }

    private fun observeAdminTask() {
        // This observer only logs; the task data is shown by the fragments.
        viewModel.orderGroup.observe(this) {
            Log.dr("AdminTask observed")
        }
    }

    private fun observeFragmentState() {
        // Each fragment branch checks hasVisibleFragment first, so a repeated state does not stack
        // a second copy of the same fragment.
        viewModel.fragmentState.observe(this) {
            it.contentIfNotHandled?.let { state ->
                when (state.fragment) {
                    ORDER_ADMIN -> {
                        // The order id comes from "params_order_id", or an empty string when it or
                        // the arguments are missing; if task info is on screen it is popped and
                        // the order slides in vertically, otherwise it appears without animation.
                        if (!hasVisibleFragment(OrderInfoFragment::class.java.simpleName)) {
                            addFullScreenFragment(
                                fragment = OrderInfoFragment.create(state.arguments?.getString("params_order_id")
                                    ?: ""),
                                tag = OrderInfoFragment::class.java.simpleName,
                                popExistFragment = hasVisibleFragment(OrderTaskInfoFragment::class.java.simpleName),
                                animType = if (hasVisibleFragment(OrderTaskInfoFragment::class.java.simpleName))
                                    AnimationVariant.VERTICAL
                                else
                                    AnimationVariant.NONE
                            )
                        }
                    }
                    ORDER_CANCEL -> {
                        if (!hasVisibleFragment(OrderCancellationFragment::class.java.simpleName)) {
                            // Always pops the current fragment and slides the cancellation form in
                            // vertically.
                            addFullScreenFragment(
                                fragment = OrderCancellationFragment.create(state.arguments),
                                tag = OrderCancellationFragment::class.java.simpleName,
                                popExistFragment = true,
                                animType = AnimationVariant.VERTICAL
                            )
                        }
                    }
                    // Adds task info when absent; when task info is already shown with the order
                    // screen above it, the back stack is popped inclusively to the
                    // OrderInfoFragment entry, returning to task info.
                    TASK_INFO -> {
                        if (!hasVisibleFragment(OrderTaskInfoFragment::class.java.simpleName)) {
                            addFullScreenFragment(
                                fragment = OrderTaskInfoFragment.create(),
                                tag = OrderTaskInfoFragment::class.java.simpleName,
                                popExistFragment = false,
                                animType = HiveFragmentActivity.AnimationVariant.NONE
                            )
                        } else if (hasVisibleFragment(OrderInfoFragment::class.java.simpleName)) {
                            supportFragmentManager
                                .popBackStack(OrderInfoFragment::class.java.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        }
                    }
                    ACTIVE_SHIFT_FAILED -> {
                        Log.ir("Relaunch main: No active shift found")
                        // Without an active shift this screen cannot continue, so control goes
                        // back to the main flow through appMediator.
                        appMediator.relaunchMain(this@AdminTaskActivity)
                    }
                    TASK_FINISHED -> {
                        Log.ir("state: $state, finish activity")
                        finish()
                    }
                    NETWORK_LOADING_FAILED -> {
                        Log.ir("No network connection")
                        // Network and API failures both go to showLoadingFailed, which picks the
                        // failure type from state.fragment.
                        showLoadingFailed(state = state)
                    }
                    API_LOADING_FAILED -> {
                        showLoadingFailed(state = state)
                    }

                    else -> {}
                }
            }
        }
    }

    private fun observeUIState() {
        // The darkstore, customer and courier call states all lead to makeCallAction with the
        // emitted phone.
        viewModel.darkstoreCallState.observe(this) {
            it.contentIfNotHandled?.let { phone ->
                Log.dr("darkstoreCallState observed makeCallAction($phone)")
                makeCallAction(phone)
            }
        }

        viewModel.customerCallState.observe(this) {
            it.contentIfNotHandled?.let { phone ->
                Log.dr("customerCallState observed makeCallAction($phone)")
                makeCallAction(phone)
            }
        }

        viewModel.courierCallState.observe(this) {
            it.contentIfNotHandled?.let { phone ->
                Log.dr("courierCallState observed makeCallAction($phone)")
                makeCallAction(phone)
            }
        }

        // Any open action or event dialog is dismissed before the new one, so at most one of them
        // is visible at a time.
        viewModel.dialogState.observe(this) {
            it.contentIfNotHandled?.let { state ->
                actionDialog?.dismiss()
                eventDialog?.dismiss()

                when (state.dialog) {
                    DIALOG_ADMIN_CANCELLED -> displayOrderCancelledDialog()
                    DIALOG_ADMIN_SUSPENDED -> displayOrderRefusedDialog()
                    else -> {}
                }
            }
        }

        viewModel.snackbarContent.observe(this) {
            // Logs every emission, including events already handled; a state may carry both an
            // exception and an event, and then both the error and the snackbar are shown.
            Log.dr("Snackbar Event: $it")
            it.contentIfNotHandled?.let { state ->
                state.exception?.let { e -> showError(e) }
                state.event?.let { showSnackbar(state) }
            }
        }

        viewModel.progressVisibility.observe(this) {
            // False dismisses the progress dialog and clears its reference.
            if (it) showProgress() else hideProgress()
        }

        viewModel.progressDialogVisibility.observe(this) {
            // False also finishes the activity through hideDelayedProgress, so hiding this
            // progress closes the screen.
            if (it) showProgressDialog() else hideDelayedProgress()
        }
    }

    /**
     * Does nothing if the failure fragment is already visible, so repeated failures do not stack.
     */
    private fun showLoadingFailed(state: AdminFragmentState) {
        if (!hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
            // The code defaults to "" only when the key is absent; with null arguments errCode is
            // null and toString() turns it into "null".
            val errCode = state.arguments?.getString("params_api_code", "")
            val errorMsg = state.arguments?.getString(
                "params_error_msg",
                resources.getString(R.string.unknown_error_mgs)
            )
            // With code "500" and message "Timeout", both are placed into request_error_msg; a
            // missing message falls back to unknown_error_mgs.
            val resMsg = resources.getString(R.string.request_error_msg, errCode.toString(), errorMsg)
            // NETWORK_LOADING_FAILED maps to the network type and API_LOADING_FAILED to the task
            // type; any other state gets the common type.
            val lfType = when (state.fragment) {
                NETWORK_LOADING_FAILED -> LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
                API_LOADING_FAILED -> LoadingFailedFragmentView.LoadingFailedType.TASK_LOADING_FAILED
                else -> LoadingFailedFragmentView.LoadingFailedType.TASK_COMMON_LOADING_FAILED
            }
            // Pops the current fragment so the failure screen replaces it.
            addFullScreenFragment(
                fragment = LoadingFailedFragment.create(lfType, resMsg),
                tag = LoadingFailedFragment::class.java.simpleName,
                popExistFragment = true,
                animType = AnimationVariant.NONE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // 1001 is the request code used for the call permission request
        if (requestCode == 1001) {
            // On grant, the call is retried with the stored phoneNumber; a denial is only tracked
            // and no call is made.
            if (Permission.arePermissionsGranted(grantResults)) {
                analytics.track("hv_perm_granted")
                makeCallAction()
            } else {
                analytics.track("hv_perm_denied")
            }
        }
    }

    override fun sendMsgToSupport(errorMsg: String?) {
        // With an error message "E1" the result is the info message, a newline, then "E1"; a null
        // or empty error sends only the info message.
        val infoMsg = createInfoMsg()
        val sendMsg = if (!errorMsg.isNullOrEmpty()) "$infoMsg\n" + errorMsg else infoMsg
        // The settings flag decides whether the chat opens in the app.
        launchSupportChatActivity(this, sendMsg, settingsDataSource.isInAppSupportChatEnabled())
    }

    override fun createInfoMsg(): String {
        // Empty when no order group has been loaded yet.
        val order = viewModel.orderGroup.value?.let { getOrderTaskSupportMsg(it) } ?: ""
        // Null shift address or warehouse id become empty strings; screenDescription tells support
        // which screen the user was on.
        return resources.getString(
            R.string.full_user_error_msg,
            account.name,
            userShift.get().address ?: "",
            userShift.get().warehouseId ?: "",
            account.mobile,
            screenDescription,
            order
        )
    }

    /**
     * The button closes the dialog and finishes the activity, since the cancelled order leaves
     * nothing to show.
     */
    private fun displayOrderCancelledDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_cancellation_dialog_done)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        listener = View.OnClickListener {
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
     * The dialog has no buttons and closes itself after 1200 ms.
     */
    fun displayOrderRefusedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_suspended_dialog_title)
            .setEventType(EventDialog.EventType.CANCEL)
            .show()
        // Captured locally so the delayed dismiss closes this dialog even if eventDialog is
        // replaced in the meantime.
        val dialog = eventDialog
        binding.root.postDelayed({ dialog?.dismiss() }, 1200L)
    }

    /**
     * Both container getters return the same fullscreen frame, so content and full-screen
     * fragments share one view.
     */
    override val contentContainer: View?
        get() = binding.fullscreenFrame

    override val fullscreenContainer: View?
        get() = binding.fullscreenFrame
    override val screenDescription: String
        get() = getString(R.string.screen_description_admin)

    /**
     * Called when the user retries from the failure screen: the fragment is removed and the
     * progress dialog covers the reload.
     */
    override fun hideLoadingFailed() {
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
        showProgressDialog()
    }

    /**
     * The permission lint check is suppressed because callPermission.isGranted is checked before
     * ACTION_CALL starts.
     */
    @SuppressLint("MissingPermission")
    override fun makeCallAction() {
        // A null or empty number does nothing: no call and no permission request.
        if (!phoneNumber.isNullOrEmpty()) {
            if (callPermission.isGranted(this)) {
                startActivity(Intent(Intent.ACTION_CALL).apply {
                    data = Uri.parse("tel:${this@AdminTaskActivity.phoneNumber}")
                })
            } else {
                analytics.track("hv_perm_request")
                // Request code 1001 must match the check in onRequestPermissionsResult for the
                // call to be retried.
                callPermission.request(this, 1001)
            }
        }
    }

    /**
     * DialogUtils turns the exception into a user-facing message for the snackbar.
     */
    fun showError(e: Exception) {
        showSnackbar(
            activity = this,
            message = DialogUtils.getErrorMessage(this, e),
            interactBtnId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }

    fun showProgress() {}

    /**
     * Clearing the reference makes a second hide call a no-op.
     */
    fun hideProgress() {
        progressDialog?.let {
            it.dismiss()
            progressDialog = null
        }
    }

    fun showProgressDialog() {
        progressDialog = ProgressDialog.Builder(this).show()
    }

    /**
     * Hides progress and then finishes the activity.
     */
    private fun hideDelayedProgress() {
        hideProgress()
        finish()
    }

    /**
     * Text and duration both come from the snackbar state's event.
     */
    fun showSnackbar(state: SnackbarState) {
        showSnackbar(
            activity = this,
            message = getSnackbarEventText(state),
            duration = state.event.getSnackbarDuration(),
            interactBtnId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }

    /**
     * Transition animation is turned off each time the activity pauses.
     */
    override fun onPause() {
        super.onPause()
        disableTransitionAnimation()
    }
}
