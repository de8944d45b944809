/*
 * Runs the shipment task list screen. It builds its dependency component, then observes the view
 * model's LiveData streams and turns each emitted state into a fragment transaction, a dialog, a
 * snackbar or a progress dialog. onCreate injects first, because the view model factory comes from
 * injection, and then subscribes and asks the view model for the list fragment. Dialog buttons
 * call back into the view model or start the task activity. Event dialogs close themselves after a
 * delay, pop any full-screen overlay and refresh the list. The support-chat and loading-failed
 * contracts are answered from account and shift data.
 */
package ru.calvotor.darkstore.featureshipment.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.jakewharton.threetenabp.AndroidThreeTen
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.core_ui.databinding.ActivityBlankBinding
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.launchSupportChatActivity
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_shipment.R
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureshipment.di.ShipmentProvider
import ru.calvotor.darkstore.featureshipment.di.component.ShipmentTaskListActivityComponent
import ru.calvotor.darkstore.featureshipment.di.module.ShipmentTaskListActivityModule
import ru.calvotor.darkstore.featureshipment.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featureshipment.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featureshipment.presentation.fragment.ShipmentInfoFragment
import ru.calvotor.darkstore.featureshipment.presentation.fragment.ShipmentTaskListFragment
import ru.calvotor.darkstore.featureshipment.presentation.model.DialogState
import ru.calvotor.darkstore.featureshipment.presentation.model.FragmentState
import ru.calvotor.darkstore.featureshipment.presentation.model.FragmentStateBundle
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentListActivityViewModel

/**
 * Also serves as the host for LoadingFailedFragment injection and for support-chat messages.
 */
class ShipmentTaskListActivity : HiveFragmentActivity(),
    LoadingFailedFragmentActivityContract,
    SupportChatActivityContract {

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var account: IAccount

    /**
     * A Provider is used, so each get() call returns the shift at that moment rather than one
     * captured at injection time.
     */
    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    /* ViewModel */

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The delegate resolves lazily on first access, so viewModelFactory must already be injected
     * by then; onCreate reaches observeViewModel only after component.inject(this).
     */
    internal val viewModel: ShipmentListActivityViewModel by viewModels { viewModelFactory }

    /**
     * Set by inject(diApp); reading it before that throws UninitializedPropertyAccessException,
     * and onCreate reads it right after super.onCreate.
     */
    lateinit var component: ShipmentTaskListActivityComponent

    /**
     * Inflated once on first use; the same root serves as the content view, the source of both
     * containers and the handler for delayed dialog callbacks.
     */
    private val binding: ActivityBlankBinding by lazy {
        ActivityBlankBinding.inflate(layoutInflater)
    }

    /**
     * Holds the progress dialog while it is shown and null otherwise.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Shared by the create-task and cancel-confirm dialogs, so the isShowing guard in each allows
     * only one of them on screen at a time.
     */
    private var actionDialog: ActionDialog? = null

    /**
     * Shared by the cancelled and shipped event dialogs, which are guarded in the same way.
     */
    private var eventDialog: EventDialog? = null

    private fun observeViewModel() = with(viewModel) {
        dialogState.observe(this@ShipmentTaskListActivity) {
            when (it.dialog) {
                DialogState.SHIPMENT_CHOOSE_TASK -> showShipmentCreateTaskDialog()
                DialogState.SHIPMENT_TASK_CANCEL_CONFIRM -> {
                    // Missing arguments or a missing key yield null, and the confirm dialog then
                    // shows nothing.
                    showShipmentTaskCancelConfirmDialog(it.arguments?.getString("shipment_task_id"))
                }
                DialogState.SHIPMENT_TASK_CANCELLED -> showShipmentTaskCancelledDialog()
                DialogState.SHIPMENT_TASK_SHIPPED -> showShipmentTaskShippedDialog()
                else -> {
                    // DO NOTHING
                }
            }
        }
        progressDialogIsVisible.observe(this@ShipmentTaskListActivity) {
            setProgressVisibility(it)
        }
        // Event and exception are checked independently, so a state carrying both makes two
        // showSnackbar calls, the event first.
        snackbarState.observe(this@ShipmentTaskListActivity) {
            if (it.event != null) {
                showSnackbar(
                    text = getSnackbarEventText(this@ShipmentTaskListActivity, it.event),
                    duration = getSnackbarDuration(it.event),
                )
            }
            if (it.exception != null) {
                showSnackbar(
                    text = DialogUtils.getErrorMessage(this@ShipmentTaskListActivity, it.exception),
                )
            }
        }
        fragmentState.observe(this@ShipmentTaskListActivity) {
            when (it.fragmentState) {
                FragmentState.SHIPMENT_TASK_LIST_FRAGMENT -> {
                    // If a list fragment is already visible, the top back-stack entry is popped
                    // before replacing, so repeated list states do not pile up entries.
                    if (hasVisibleFragment(ShipmentTaskListFragment::class.java.simpleName)) {
                        supportFragmentManager.popBackStack()
                    }
                    replaceFragment(
                        fragment = ShipmentTaskListFragment.create(),
                        tag = ShipmentTaskListFragment::class.java.simpleName,
                        addToBackStack = true,
                        animation = HiveFragmentActivity.AnimationVariant.NONE
                    )
                }
                FragmentState.ACTIVE_SHIFT_FAILED -> {
                    // An ACTIVE_SHIFT_FAILED state leaves this screen's flow by handing control to
                    // appMediator.relaunchMain.
                    appMediator.relaunchMain(this@ShipmentTaskListActivity)
                }
                else -> {
                }
            }
        }
        fullscreenFragmentState.observe(this@ShipmentTaskListActivity) {
            when (it.fragmentState) {
                FragmentState.TASK_INFO -> {
                    // Same pattern as the list fragment; the task id comes from "bundle_task_id"
                    // and is null when the bundle is absent.
                    if (hasVisibleFragment(ShipmentInfoFragment::class.java.simpleName)) {
                        supportFragmentManager.popBackStack()
                    }
                    addFullScreenFragment(
                        fragment = ShipmentInfoFragment.create(
                            taskId = it.bundle?.getString("bundle_task_id")
                        ),
                        tag = ShipmentInfoFragment::class.java.simpleName,
                        addToBackStack = true,
                        animation = HiveFragmentActivity.AnimationVariant.VERTICAL
                    )
                }
                // Both failure states go to the private overload, which chooses the fragment type
                // from the state.
                FragmentState.NETWORK_LOADING_FAILED, FragmentState.API_LOADING_FAILED -> showLoadingFailedFragment(
                    it
                )
                else -> { /* DO NOTHING */
                }
            }
        }
    }

    /**
     * Called without an id from the create-task dialog.
     */
    private fun openShipmentTaskActivity(taskID: String? = null) {
        ShipmentTaskActivity.start(this, taskID)
    }

    /**
     * The lookup uses the class simple name as the tag. If no list fragment is attached, the safe
     * call makes this a no-op.
     */
    private fun refreshData() {
        (supportFragmentManager.findFragmentByTag(ShipmentTaskListFragment::class.java.simpleName) as ShipmentTaskListFragment?)?.refreshData()
    }

    /**
     * True builds and shows a new dialog and stores it. False dismisses the stored one, if any,
     * and clears the reference.
     */
    private fun setProgressVisibility(shown: Boolean) {
        progressDialog = if (shown) {
            ProgressDialog.Builder(this).show()
        } else {
            progressDialog?.dismiss()
            null
        }
    }

    private fun showShipmentCreateTaskDialog() {
        // Skips creation while an action dialog is still visible, so repeated emissions do not
        // stack dialogs.
        if (actionDialog?.alertDialog?.isShowing == true) {
            return
        }
        actionDialog = ActionDialog.Builder<Any>(this)
            .setTextHeader(R.string.shipment_dialog_create_task_header)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        clickListener = { openShipmentTaskActivity() },
                        textRes = R.string.shipment_dialog_create_task_shipment
                    )
                )
            )
            .setCloseBtn()
            .show()
    }

    private fun showShipmentTaskCancelConfirmDialog(taskID: String?) {
        // Without a task id there is nothing to cancel, so no dialog appears.
        if (taskID == null) {
            return
        }
        if (actionDialog?.alertDialog?.isShowing == true) {
            return
        }
        // The confirm button captures the now non-null taskID and passes it to
        // viewModel.cancelShipmentTask.
        actionDialog = ActionDialog.Builder<Any>(this)
            .setTextHeader(R.string.shipment_dialog_task_cancel_confirm_header)
            .setTextSubHeader(R.string.shipment_dialog_task_cancel_confirm_subheader)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        clickListener = { viewModel.cancelShipmentTask(taskID) },
                        textRes = R.string.shipment_dialog_task_cancel_confirm_button
                    )
                )
            )
            .setCloseBtn()
            .show()
    }

    private fun showShipmentTaskCancelledDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) {
            return
        }
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.shipment_dialog_task_declined_header)
            .setEventType(EventDialog.EventType.CANCEL)
            .show()
        // After 1200 ms the event dialog closes, the task-info overlay (if open) is popped once the
        // screen is resumed, and the list reloads so the cancelled task disappears.
        binding.root.postDelayed({
            eventDialog?.dismiss()
            lifecycleScope.launch {
                // withResumed suspends until the lifecycle is at least RESUMED. The pop therefore
                // never runs after state is saved, where FragmentManager would throw
                // IllegalStateException.
                withResumed {
                    if (hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack()
                    }
                }
            }
            // This runs immediately inside the delayed callback, without waiting for the resumed
            // state.
            refreshData()
        }, 1200L)
    }

    private fun showShipmentTaskShippedDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) {
            return
        }
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.shipment_dialog_task_shipped_header)
            .setEventType(EventDialog.EventType.SUCCESS)
            .show()
        // Same close, pop and refresh sequence as the cancelled dialog, also after 1200 ms.
        binding.root.postDelayed({
            eventDialog?.dismiss()
            lifecycleScope.launch {
                withResumed {
                    if (hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack()
                    }
                }
            }
            refreshData()
        }, 1200L)
    }

    override fun getContentContainer(): View = binding.contentFrame

    override fun getFullscreenContainer(): View = binding.fullscreenFrame

    /**
     * Removes the failure overlay by its tag, then asks the view model to reopen the list so
     * loading starts again.
     */
    override fun hideLoadingFailed() {
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
        viewModel.openTaskListFragment()
    }

    override fun getScreenDescription(): String = getString(R.string.main_fragment_shipment)

    override fun inject(diApp: DiApp) {
        // Casts to ShipmentProvider, which throws ClassCastException for any other provider type,
        // then creates the subcomponent with a module bound to this activity.
        component = (diApp.featureProvider as ShipmentProvider)
            .plus(ShipmentTaskListActivityModule(this))
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        // LoadingFailedFragment receives its dependencies from this activity's component.
        component.inject(fragment)
    }

    /* Lifecycle */

    override fun onBackPressed() {
        // With a full-screen overlay on top, default back handling applies. Otherwise the activity
        // finishes at once rather than unwinding the back stack that holds the list fragment
        // entry.
        if (hasFullscreenFragment()) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before any access to viewModel, because the delegate needs the injected
        // factory.
        component.inject(this)
        // Loads the time-zone data for the ThreeTenABP backport before any zone-based time code
        // runs.
        AndroidThreeTen.init(this)
        setContentView(binding.root)
        binding.root.setBackgroundColor(getColorByAttr(R.attr.backgroundShadowColor))
        observeViewModel()
        // Requests the initial list state; the fragmentState observer then performs the fragment
        // replace.
        viewModel.openTaskListFragment()
    }

    /**
     * Fills full_user_error_msg with account name, shift address, warehouse id, mobile and screen
     * description, plus an empty last argument. A null address or warehouse id becomes an empty
     * string.
     */
    override fun createInfoMsg(): String {
        return resources.getString(
            R.string.full_user_error_msg,
            account.name,
            userShift.get().address ?: "",
            userShift.get().warehouseId ?: "",
            account.mobile,
            getScreenDescription(),
            ""
        )
    }

    override fun sendMsgToSupport(errorMsg: String?) {
        // A null errorMsg leaves the error section empty; otherwise the text is wrapped by the
        // shipment_support_info template.
        val errorMessage = if (errorMsg == null) {
            ""
        } else {
            resources.getString(R.string.shipment_support_info, errorMsg) ?: ""
        }

        val infoMsg = resources.getString(
            R.string.full_user_error_msg,
            account.name,
            userShift.get().address ?: "",
            userShift.get().warehouseId ?: "",
            account.mobile,
            getScreenDescription(),
            errorMessage
        )

        // The message has the same layout as createInfoMsg but carries the error text. The
        // settings flag is passed along with it to the chat launcher.
        launchSupportChatActivity(infoMsg, settingsDataSource.isInAppSupportChatEnabled)
    }

    override fun showLoadingFailedFragment(type: LoadingFailedFragmentView.LoadingFailedType, errorMsg: String?) {
        // Calls the default body from LoadingFailedFragmentActivityContract explicitly through the
        // qualified super reference.
        super<LoadingFailedFragmentActivityContract>.showLoadingFailedFragment(type, errorMsg)
    }

    private fun showLoadingFailedFragment(fragmentStateBundle: FragmentStateBundle) {
        // Skipped while a failure fragment is already visible, so repeated failure states add only
        // one overlay.
        if (!hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
            // A missing key gives ""; a null bundle gives null, which toString() turns into the
            // text "null".
            val errorCode =
                fragmentStateBundle.bundle?.getString("params_api_code", "")
            // A missing key falls back to the unknown-error text, but a null bundle yields null.
            val errorMessage = fragmentStateBundle.bundle?.getString(
                "params_error_msg",
                resources.getString(R.string.unknown_error_mgs)
            )
            val requestErrorMsg = resources.getString(
                R.string.request_error_msg,
                errorCode.toString(),
                errorMessage
            )
            addFullScreenFragment(
                fragment = LoadingFailedFragment.create(
                    if (fragmentStateBundle.fragmentState == FragmentState.NETWORK_LOADING_FAILED) {
                        LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
                    } else {
                        LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED
                    },
                    requestErrorMsg
                ),
                tag = LoadingFailedFragment::class.java.simpleName,
                addToBackStack = true,
                animation = HiveFragmentActivity.AnimationVariant.NONE
            )
        }
    }

    companion object {

        /**
         * Starts the screen with a plain explicit intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ShipmentTaskListActivity::class.java))
        }
    }
}
