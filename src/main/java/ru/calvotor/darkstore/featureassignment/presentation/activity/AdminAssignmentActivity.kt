/*
 * Hosts the admin assignment screen. It requests one task by the id passed in the start intent,
 * shows a progress dialog until the view model reports that loading has ended, and swaps
 * full-screen fragments as the view model's fragment state changes. The activity reacts only to
 * LiveData from AdminAssignmentViewModel; the view model in turn receives refresh, task and
 * next-task calls from the activity. Phone calls go through a runtime permission request with code
 * 1001, and support messages get device and shift details added before the chat opens.
 * activityComponent must be built in inject(diApp) before onCreate calls
 * activityComponent.inject(this).
 */
package ru.calvotor.darkstore.featureassignment.presentation.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.Permission
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.presentation.interfaces.CallActionActivityContract
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.launchSupportChatActivity
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.feature_assignment.databinding.ActivityAdminAssignmentBinding
import ru.calvotor.darkstore.featureassignment.di.component.AdminAssignmentActivityComponent
import ru.calvotor.darkstore.featureassignment.di.component.AssignmentProvider
import ru.calvotor.darkstore.featureassignment.di.module.AdminAssignmentActivityModule
import ru.calvotor.darkstore.featureassignment.presentation.fragment.AdminAssignmentFragment
import ru.calvotor.darkstore.featureassignment.presentation.model.SnackbarState
import ru.calvotor.darkstore.featureassignment.presentation.model.adminassignment.AdminAssignmentDialogState
import ru.calvotor.darkstore.featureassignment.presentation.model.adminassignment.AdminAssignmentFragmentState
import ru.calvotor.darkstore.featureassignment.presentation.utils.getSnackbarEventText
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.AdminAssignmentViewModel
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView

import javax.inject.Provider

/**
 * The three contracts supply default behaviour that this class reuses through explicit super<...>
 * calls in makeCallAction(number) and showLoadingFailedFragment.
 */
class AdminAssignmentActivity : HiveFragmentActivity(),
    CallActionActivityContract,
    SupportChatActivityContract,
    LoadingFailedFragmentActivityContract {

    lateinit var binding: ActivityAdminAssignmentBinding
    /**
     * Assigned only in inject(diApp); any use before that throws
     * UninitializedPropertyAccessException, including injectLoadingFailedFragment.
     */
    lateinit var activityComponent: AdminAssignmentActivityComponent

    /**
     * The viewModels delegate reads this factory on first access, so the view model must not be
     * touched before activityComponent.inject(this) runs.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Provider.get() is called each time createInfoMsg runs, so the message reflects the shift at
     * that moment rather than at injection.
     */
    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var callPermission: Permission

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var analytics: Analytics

    /**
     * Read by makeCallAction(); while it is null or empty that method does nothing.
     */
    override var phoneNumber: String? = null

    internal val viewModel by viewModels<AdminAssignmentViewModel> { viewModelFactory }

    /**
     * Cleared to null by hideProgressDialog, so hiding twice is harmless.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Dismissed both before any new dialog state is handled and by the delayed callback in
     * displayFinishedDialog.
     */
    private var eventDialog: EventDialog? = null

    companion object {
        private const val EXTRAS_ASSIGNMENT_TASK_ID = "extras_assignment_task_id"
        /**
         * The task id travels as a string extra; onCreate requests the task only when the extra is
         * present and non-null.
         */
        fun start(context: Context, taskId: String) {
            val intent = Intent(context, AdminAssignmentActivity::class.java)
            intent.putExtra(EXTRAS_ASSIGNMENT_TASK_ID, taskId)
            context.startActivity(intent)
        }
    }

    override fun getContentContainer(): View =
        binding.fullscreenFrame

    override fun getFullscreenContainer(): View =
        binding.fullscreenFrame

    override fun getScreenDescription(): String =
        getString(R.string.screen_description_assignment_admin)

    /**
     * Null address or warehouse id becomes an empty string, and the final format argument is
     * always empty.
     */
    override fun createInfoMsg() = resources.getString(
        R.string.full_user_error_msg,
        account.name,
        userShift.get().address ?: "",
        userShift.get().warehouseId ?: "",
        account.mobile,
        getScreenDescription(),
        ""
    )

    /**
     * Order matters: the binding must exist before setContentView, injection must precede the
     * first viewModel access in observeUIState, and the progress dialog is shown before observers
     * attach so that a false progressVisibility can hide it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.dr("onCreate")

        binding = ActivityAdminAssignmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activityComponent.inject(this)

        showProgressDialog()

        observeUIState()
        observeTask()
        observeFragmentState()

        if (intent.hasExtra(EXTRAS_ASSIGNMENT_TASK_ID)) {
            intent.getStringExtra(EXTRAS_ASSIGNMENT_TASK_ID)?.let {
                viewModel.requestTask(it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        disableTransitionAnimation()
    }

    /**
     * Refreshes on every start, including returns from a call, support chat or background.
     */
    override fun onStart() {
        super.onStart()

        viewModel.updateData()
    }

    /**
     * Only request code 1001 with all permissions granted retries the call; a denial leaves the
     * screen unchanged.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        if (requestCode == 1001
            && Permission.arePermissionsGranted(grantResults)
        ) {
            makeCallAction()
        }
    }

    /**
     * With permission missing it requests it under code 1001, and onRequestPermissionsResult calls
     * back here once it is granted.
     */
    @SuppressLint("MissingPermission")
    override fun makeCallAction() {
        if (!phoneNumber.isNullOrEmpty()) {
            if (callPermission.isGranted(this)) {
                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse("tel:$phoneNumber")
                startActivity(intent)
            } else {
                callPermission.request(this, 1001)
            }
        }
    }

    /**
     * For message "Door locked" the result is the info text plus "\nDoor locked"; null or "" sends
     * the info text alone.
     */
    override fun sendMsgToSupport(message: String?) {
        var msg = createInfoMsg()
        if (message?.isNotEmpty() == true) {
            msg += "\n$message"
        }

        launchSupportChatActivity(
            msg,
            settingsDataSource.isInAppSupportChatEnabled
        )
    }

    /**
     * Retry path: removes the error screen, shows the progress dialog again and reloads; the
     * dialog goes away when progressVisibility emits false.
     */
    override fun hideLoadingFailed() {
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
        showProgressDialog()
        viewModel.updateData()
    }

    override fun showLoadingFailedFragment(
        type: LoadingFailedFragmentView.LoadingFailedType,
        msg: String?
    ) {
        super<LoadingFailedFragmentActivityContract>.showLoadingFailedFragment(type, msg)
    }

    override fun makeCallAction(number: String) {
        super<CallActionActivityContract>.makeCallAction(number)
    }

    private fun showLoadingFailed(fragmentState: AdminAssignmentFragmentState) {
        // Skips if an error fragment is already visible, so repeated failure states do not stack
        // screens.
        if (!hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
            // getString falls back to its default only when the key is absent or maps to null;
            // without arguments the same defaults are used.
            val apiCode = fragmentState.arguments?.getString(
                "params_api_code",
                ""
            ) ?: ""
            val errorMessage = fragmentState.arguments?.getString(
                "params_error_msg",
                resources.getString(R.string.unknown_error_mgs)
            ) ?: resources.getString(R.string.unknown_error_mgs)
            // With arguments carrying "500" and "Timeout", the text is request_error_msg formatted
            // with those two values; without arguments it uses "" and the unknown-error string.
            val msg = resources.getString(
                R.string.request_error_msg,
                apiCode.toString(),
                errorMessage
            )
            // NETWORK_LOADING_FAILED maps to the network type; every other state that reaches
            // here, such as API_LOADING_FAILED, maps to LOADING_FAILED.
            val type =
                if (fragmentState.fragment == AdminAssignmentFragmentState.FragmentName.NETWORK_LOADING_FAILED) {
                    LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
                } else {
                    LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED
                }
            addFullScreenFragment(
                LoadingFailedFragment.create(type, msg),
                LoadingFailedFragment::class.java.simpleName,
                true,
                AnimationVariant.NONE
            )
        }
    }

    /**
     * The snackbar is anchored to the view with id bottomButton.
     */
    fun showSnackbar(snackbarState: SnackbarState) {
        val msg = getSnackbarEventText(this, snackbarState)
        showSnackbar(
            text = msg,
            bottomButtonId = R.id.bottomButton
        )
    }

    private fun observeUIState() {
        // Each event is acted on only when getContentIfNotHandled returns non-null.
        viewModel.customerCallState.observe(this) {
            it.getContentIfNotHandled()?.let { phoneNumber ->
                Log.dr("customerCallState observed makeCallAction($phoneNumber)")
                makeCallAction(phoneNumber)
            }
        }
        viewModel.snackbarContent.observe(this) {
            Log.dr("Snackbar Event: $it")
            // Exception and event are checked separately, so one state can produce an error
            // snackbar followed by an event snackbar.
            it.getContentIfNotHandled()?.let {
                if (it.exception != null) {
                    showError(it.exception!!)
                }
                if (it.event != null) {
                    showSnackbar(it)
                }
            }
        }

        // Only false is acted on; the dialog is shown solely by explicit showProgressDialog calls.
        viewModel.progressVisibility.observe(this) {
            if (!it) {
                hideProgress()
            }
        }

        // Any open event dialog is dismissed first, even for dialog states the when block ignores.
        viewModel.dialogState.observe(this) { dialogState ->
            dialogState.getContentIfNotHandled()?.let { state ->
                eventDialog?.dismiss()
                when (state.dialog) {
                    AdminAssignmentDialogState.DialogName.DIALOG_ASSIGNMENT_FINISHED -> {
                        displayFinishedDialog()
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The success dialog stays for 1200 ms; the posted callback then dismisses it and asks the
     * view model for the next active task. The callback runs on binding.root's handler.
     */
    fun displayFinishedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setEventType(EventDialog.EventType.SUCCESS)
            .setTextHeader(R.string.assignment_finish_task_dialog_header)
            .show()

        binding.root.postDelayed({
            eventDialog?.dismiss()
            viewModel.onNextActiveTaskClicked()
        }, 1200)
    }

    /**
     * Only logs each emission; screen content comes through the fragment state.
     */
    private fun observeTask() {
        viewModel.assignmentTask.observe(this) {
            Log.dr("AssignmentTask observed")
        }
    }

    private fun observeFragmentState() {
        viewModel.fragmentState.observe(this) {
            when (it.fragment) {
                AdminAssignmentFragmentState.FragmentName.ASSIGNMENT_INFO -> {
                    // Guarded by the visibility check so repeated ASSIGNMENT_INFO emissions add
                    // the fragment only once.
                    if (!hasVisibleFragment(AdminAssignmentFragment::class.java.simpleName)) {
                        addFullScreenFragment(
                            AdminAssignmentFragment.create(),
                            AdminAssignmentFragment::class.java.simpleName,
                            false,
                            animation = AnimationVariant.NONE
                        )
                    }
                }

                AdminAssignmentFragmentState.FragmentName.ASSIGNMENT_FINISHED -> {
                    Log.ir("state: $it, finish activity")
                    finish()
                }

                AdminAssignmentFragmentState.FragmentName.ACTIVE_SHIFT_FAILED -> {
                    Log.ir("Relaunch main: No active shift found")
                    // Leaves this screen through the mediator when no active shift is found.
                    appMediator.relaunchMain(this)
                }

                AdminAssignmentFragmentState.FragmentName.NETWORK_LOADING_FAILED -> {
                    Log.ir("No network connection")
                    showLoadingFailed(it)
                }

                AdminAssignmentFragmentState.FragmentName.API_LOADING_FAILED -> {
                    showLoadingFailed(it)
                }

                else -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Replaces the stored reference with a new dialog each call.
     */
    fun showProgressDialog() {
        progressDialog = ProgressDialog.Builder(this).show()
    }

    fun hideProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun hideProgress() {
        hideProgressDialog()
    }

    /**
     * The text comes from DialogUtils.getErrorMessage and uses the same bottomButton anchor as
     * event snackbars.
     */
    fun showError(exception: Exception) {
        showSnackbar(
            text = DialogUtils.getErrorMessage(this, exception),
            bottomButtonId = R.id.bottomButton
        )
    }

    override fun inject(diApp: DiApp) {
        // Throws ClassCastException if the feature provider is not an AssignmentProvider; the
        // module receives this activity.
        activityComponent = (diApp.featureProvider as AssignmentProvider).plus(AdminAssignmentActivityModule(this))
    }

    /**
     * Delegates to the activity component, so inject(diApp) must already have run.
     */
    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }
}
