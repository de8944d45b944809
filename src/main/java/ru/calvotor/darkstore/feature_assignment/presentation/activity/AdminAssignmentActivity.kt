/*
 * Hosts the admin assignment screen: it builds its own DI component, inflates the layout, and then
 * lets AdminAssignmentViewModel drive the screen through LiveData observers. The task id arrives
 * as an intent extra set by start and is passed to requestTask, while onStart and the retry path
 * reload through updateData. Fragment state shows the info fragment or a loading-failed fragment,
 * finishes the activity, or relaunches the main screen. Dialog and snackbar events show a timed
 * success dialog or messages. Calling a customer goes through makeCallAction, which requests the
 * CallPhone permission with request code 1001 and tries the call again from
 * onRequestPermissionsResult once the permission is granted.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.Permission
import app.obvorio.core_di.mediator.AppMediator
import app.obvorio.core_di.provider.DiApp
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity
import app.obvorio.coreui.presentation.dialog.EventDialog
import app.obvorio.coreui.presentation.dialog.ProgressDialog
import app.obvorio.coreui.presentation.interfaces.CallActionActivityContract
import app.obvorio.coreui.presentation.interfaces.SupportChatActivityContract
import app.obvorio.coreui.utils.DialogUtils
import app.obvorio.coreui.utils.extentions.launchSupportChatActivity
import app.obvorio.coreui.utils.extentions.showSnackbar
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.feature_assignment.databinding.ActivityAdminAssignmentBinding
import ru.calvotor.darkstore.feature_assignment.di.component.AdminAssignmentActivityComponent
import ru.calvotor.darkstore.feature_assignment.di.component.AssignmentProvider
import ru.calvotor.darkstore.feature_assignment.di.module.AdminAssignmentActivityModule
import ru.calvotor.darkstore.feature_assignment.presentation.fragment.AdminAssignmentFragment
import ru.calvotor.darkstore.feature_assignment.presentation.model.SnackbarState
import ru.calvotor.darkstore.feature_assignment.presentation.model.adminassignment.AdminAssignmentDialogState
import ru.calvotor.darkstore.feature_assignment.presentation.model.adminassignment.AdminAssignmentFragmentState
import ru.calvotor.darkstore.feature_assignment.presentation.utils.getSnackbarEventText
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.AdminAssignmentViewModel
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentView

/**
 * Implements the three contracts whose members are overridden below: the loading-failed retry, the
 * call action and the support chat message.
 */
class AdminAssignmentActivity : HiveFragmentActivity(),
    LoadingFailedFragmentActivityContract,
    CallActionActivityContract,
    SupportChatActivityContract {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    @Named("CallPhone")
    lateinit var callPermission: Permission

    @Inject
    lateinit var analytics: Analytics

    private var progressDialog: ProgressDialog? = null

    private var eventDialog: EventDialog? = null

    lateinit var activityComponent: AdminAssignmentActivityComponent

    lateinit var binding: ActivityAdminAssignmentBinding

    /**
     * Read by makeCallAction(); a null or empty value turns that call into a no-op.
     */
    override var phoneNumber: String? = null

    /**
     * Both containers return the same fullscreenFrame, so full-screen fragments and content share
     * one view; reading either before onCreate assigns binding throws, because binding is
     * lateinit.
     */
    override val fullscreenContainer: View?
        get() = binding.fullscreenFrame
    override val contentContainer: View?
        get() = binding.fullscreenFrame
    override val screenDescription: String
        get() = getString(R.string.screen_description_assignment_admin)

    /**
     * Created lazily on first access, so the factory must already be injected; onCreate reads
     * viewModel only after activityComponent.inject(this).
     */
    internal val viewModel: AdminAssignmentViewModel by viewModels { viewModelFactory }

    override fun inject(diApp: DiApp) {
        val featureProvider = diApp.getFeatureProvider()
        // This is an unchecked cast: if the feature provider is not an AssignmentProvider, it
        // throws ClassCastException.
        val assignmentProvider = featureProvider as AssignmentProvider
        // Builds the activity-scoped component that both onCreate and injectLoadingFailedFragment
        // use; because the property is lateinit, either of them running before this assignment
        // throws UninitializedPropertyAccessException.
        activityComponent = assignmentProvider.plus(
            AdminAssignmentActivityModule(this)
        )
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")
        binding = ActivityAdminAssignmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must come before the observe calls below, since they are the first to read viewModel,
        // whose factory is filled in here.
        activityComponent.inject(this)

        // The dialog stays open until progressVisibility emits false and hideProgress dismisses
        // it.
        showProgressDialog()

        observeUIState()
        observeTask()
        observeFragmentState()

        // Without the extra, no task is requested here; data is still refreshed by updateData in
        // onStart.
        if (intent.hasExtra(EXTRAS_ASSIGNMENT_TASK_ID)) {
            intent.getStringExtra(EXTRAS_ASSIGNMENT_TASK_ID)?.also { assignmentTaskId ->
                viewModel.requestTask(assignmentTaskId)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        disableTransitionAnimation()
    }

    private fun observeUIState() {
        viewModel.customerCallState.observe(this) {
            // Acts only when contentIfNotHandled returns a phone number, so an event that was
            // already taken is not handled a second time.
            it.contentIfNotHandled?.also { phone ->
                Log.dr("customerCallState observed makeCallAction($phone)")
                makeCallAction(phone)
            }
        }
        viewModel.snackbarContent.observe(this) {
            Log.dr("Snackbar Event: $it")
            it.contentIfNotHandled?.also { snackbarState ->
                snackbarState.exception?.also { exception ->
                    showError(exception)
                }
                // One state can carry both an exception and an event; in that case both messages
                // are shown, one after the other.
                if (snackbarState.event != null) {
                    showSnackbar(snackbarState)
                }
            }
        }
        viewModel.progressVisibility.observe(this) { progressVisible ->
            if (progressVisible) {
                showProgress()
            } else {
                hideProgress()
            }
        }
        viewModel.dialogState.observe(this) {
            it.contentIfNotHandled?.also { dialogState ->
                eventDialog?.dismiss()
                when (dialogState.dialog) {
                    AdminAssignmentDialogState.DialogName.DIALOG_ASSIGNMENT_FINISHED -> {
                        displayFinishedDialog()
                    }
                    else -> {}
                }
            }
        }
    }


    private fun observeTask() {
        viewModel.assignmentTask.observe(this) {
            Log.dr("AssignmentTask observed")
        }
    }

    private fun observeFragmentState() {
        viewModel.fragmentState.observe(this) { state ->
            when (state.fragment) {
                AdminAssignmentFragmentState.FragmentName.ASSIGNMENT_INFO -> {
                    // This guard keeps repeated ASSIGNMENT_INFO emissions from stacking a second
                    // copy of the fragment.
                    if (!hasVisibleFragment(AdminAssignmentFragment::class.java.simpleName))
                        addFullScreenFragment(
                            AdminAssignmentFragment.create(),
                            AdminAssignmentFragment::class.java.simpleName,
                            false,
                            AnimationVariant.NONE
                        )
                }
                AdminAssignmentFragmentState.FragmentName.ASSIGNMENT_FINISHED -> {
                    Log.ir("state: $state, finish activity")
                    finish()
                }
                AdminAssignmentFragmentState.FragmentName.ACTIVE_SHIFT_FAILED -> {
                    Log.ir("Relaunch main: No active shift found")
                    appMediator.relaunchMain(this)
                }
                AdminAssignmentFragmentState.FragmentName.NETWORK_LOADING_FAILED -> {
                    Log.ir("No network connection")
                    showLoadingFailed(state)
                }
                // API failures share showLoadingFailed with network failures; only the failure
                // type chosen there differs.
                AdminAssignmentFragmentState.FragmentName.API_LOADING_FAILED -> {
                    showLoadingFailed(state)
                }
                else -> {

                }
            }
        }
    }

    private fun showLoadingFailed(state: AdminAssignmentFragmentState) {
        // Does nothing when a LoadingFailedFragment is already visible, so a second failure does
        // not replace the message on screen.
        if (!hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
            // A null Bundle or a missing key gives an empty code; the error text falls back to
            // unknown_error_mgs in both of those cases.
            val code = state.arguments?.getString("params_api_code", "") ?: ""
            val errMsg = state.arguments?.getString(
                "params_error_msg",
                getResources().getString(R.string.unknown_error_mgs)
            ) ?: getResources().getString(R.string.unknown_error_mgs)
            // Example: arguments holding params_api_code "500" and no params_error_msg produce
            // request_error_msg formatted with "500" and the unknown_error_mgs text.
            val errMsgToDisplay = getResources().getString(
                R.string.request_error_msg, code.toString(), errMsg
            )
            // NETWORK_LOADING_FAILED maps to the network type; API_LOADING_FAILED and any other
            // value get the generic LOADING_FAILED.
            val loadingFailedType = when (state.fragment) {
                AdminAssignmentFragmentState.FragmentName.NETWORK_LOADING_FAILED -> LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
                else -> LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED
            }
            addFullScreenFragment(
                LoadingFailedFragment.create(
                    loadingFailedType,
                    errMsgToDisplay
                ),
                LoadingFailedFragment::class.java.simpleName,
                true,
                AnimationVariant.NONE
            )
        }
    }

    fun displayFinishedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setEventType(EventDialog.EventType.SUCCESS)
            .setTextHeader(R.string.assignment_finish_task_dialog_header)
            .show()
        // After 1200 ms the success dialog is dismissed and the view model is told to move on to
        // the next active task.
        binding.root.postDelayed({
            eventDialog?.dismiss()

            viewModel.onNextActiveTaskClicked()
        }, 1200)
    }

    /**
     * This is the retry path: it removes the failure fragment, reopens the progress dialog and
     * reloads. The dialog closes again when progressVisibility emits false.
     */
    override fun hideLoadingFailed() {
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
        showProgressDialog()
        viewModel.updateData()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            // Matches the code passed in makeCallAction, so a grant here retries the call with the
            // phoneNumber still stored; any other request code is ignored.
            1001 -> {
                if (Permission.arePermissionsGranted(grantResults)) {
                    analytics.track("hv_perm_granted")
                    makeCallAction()
                } else {
                    analytics.track("hv_perm_denied")
                    // Permissions are denied
                }
                return
            }
        }
    }

    fun showProgress() {
        // Do nothing
    }

    fun hideProgress() {
        hideProgressDialog()
    }

    /**
     * Runs on every start, including a return from another activity that fully covered this one,
     * so the data reloads each time the screen becomes visible.
     */
    override fun onStart() {
        super.onStart()
        viewModel.updateData()
    }

    fun showProgressDialog() {
        progressDialog = ProgressDialog.Builder(this)
            .show()
    }

    fun hideProgressDialog() {
        // Clearing the reference turns repeated hide calls into no-ops and lets showProgressDialog
        // create a fresh dialog.
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun sendMsgToSupport(errorMsg: String?) {
        var msg = createInfoMsg()
        // Only a non-null, non-empty error is appended, on its own line after the info text.
        if (errorMsg?.isNotEmpty() == true) {
            msg += "\n$errorMsg"
        }
        launchSupportChatActivity(msg, settingsDataSource.isInAppSupportChatEnabled())
    }

    override fun createInfoMsg(): String {
        // userShift is a Provider, so get() is called once per field; a null address or
        // warehouseId is rendered as an empty string.
        return resources.getString(
            R.string.full_user_error_msg,
            account.name,
            userShift.get().address ?: "",
            userShift.get().warehouseId ?: "",
            account.mobile,
            screenDescription,
            ""
        )
    }

    fun showError(error: Exception) {
        // DialogUtils turns the exception into text, and the snackbar is anchored to bottomButton,
        // the same as for event snackbars.
        showSnackbar(
            DialogUtils.getErrorMessage(this, error),
            anchor = R.id.bottomButton
        )
    }

    fun showSnackbar(snackbarState: SnackbarState) {
        showSnackbar(
            getSnackbarEventText(snackbarState),
            anchor = R.id.bottomButton
        )
    }

    @SuppressLint("MissingPermission")
    override fun makeCallAction() {
        // With no stored number, the method does nothing, not even a permission request.
        if (!phoneNumber.isNullOrEmpty()) {
            if (callPermission.isGranted(this)) {
                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse("tel:" + phoneNumber)
                // ACTION_CALL places the call directly, which needs the CallPhone permission; that
                // is why the check comes first and the lint warning is suppressed.
                startActivity(intent)
            } else {
                analytics.track("hv_perm_request")
                // The code 1001 must stay equal to the case in onRequestPermissionsResult, which
                // calls this method again after a grant.
                callPermission.request(
                    this,
                    1001
                )
            }
        }
    }

    companion object {

        private const val EXTRAS_ASSIGNMENT_TASK_ID = "extras_assignment_task_id"

        /**
         * Sets the task id extra that onCreate reads and passes to requestTask.
         */
        fun start(context: Context, taskId: String) {
            val i = Intent(context, AdminAssignmentActivity::class.java)
            i.putExtra(EXTRAS_ASSIGNMENT_TASK_ID, taskId)
            context.startActivity(i)
        }
    }
}
