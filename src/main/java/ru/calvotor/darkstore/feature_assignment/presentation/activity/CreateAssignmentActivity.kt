/*
 * Hosts the multi-step flow for creating an assignment and turns the view model's LiveData into
 * fragment navigation, bottom-button setup, dialogs, snackbars and progress indicators. User input
 * from the toolbar back arrow, the bottom buttons and the dialog buttons goes to view model calls,
 * and the resulting state comes back through the observers attached in onCreate. The dependency
 * component must be built in inject before onCreate injects the activity. The view model is
 * created lazily from the injected factory, so it can only be touched after that injection. The
 * progressDialog field is shared by the progress helpers and decides whether loading shows as a
 * blocking dialog or in the toolbar.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider

import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.CommonUtils
import app.obvorio.common.utils.Log
import app.obvorio.core_di.mediator.AppMediator
import app.obvorio.core_di.provider.DiApp
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity
import app.obvorio.coreui.presentation.dialog.EventDialog
import app.obvorio.coreui.presentation.dialog.ProgressDialog
import app.obvorio.coreui.presentation.interfaces.SupportChatActivityContract
import app.obvorio.coreui.utils.DialogUtils
import app.obvorio.coreui.utils.extentions.getResIdByAttr
import app.obvorio.coreui.utils.extentions.launchSupportChatActivity
import app.obvorio.coreui.utils.extentions.showSnackbar
import app.obvorio.coreui.view.HiveActionButtonView
import app.obvorio.coreui.view.HiveInteractButtonView.InteractBtn
import app.obvorio.coreui.view.HiveToolbarView
import app.obvorio.coreui.widget.WindowInsetsFrameLayout

import javax.inject.Inject
import javax.inject.Provider

import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.feature_assignment.databinding.ActivityCreateAssignmentBinding
import ru.calvotor.darkstore.feature_assignment.di.component.AssignmentProvider
import ru.calvotor.darkstore.feature_assignment.di.component.CreateAssignmentActivityComponent
import ru.calvotor.darkstore.feature_assignment.di.module.CreateAssignmentActivityModule
import ru.calvotor.darkstore.feature_assignment.presentation.fragment.CreateAssignmentChooseResponsibleFragment
import ru.calvotor.darkstore.feature_assignment.presentation.fragment.CreateAssignmentTaskTypeFragment
import ru.calvotor.darkstore.feature_assignment.presentation.model.SnackbarState
import ru.calvotor.darkstore.feature_assignment.presentation.model.createassignment.CreateAssignmentButtonState
import ru.calvotor.darkstore.feature_assignment.presentation.model.createassignment.CreateAssignmentDialogState
import ru.calvotor.darkstore.feature_assignment.presentation.model.createassignment.CreateAssignmentFragmentState
import ru.calvotor.darkstore.feature_assignment.presentation.utils.getSnackbarEventText
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.CreateAssignmentViewModel
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentView

/**
 * Implements the support-chat and loading-failed contracts so that hosted fragments can call back
 * into this activity for support messages, injection and retry.
 */
class CreateAssignmentActivity : HiveFragmentActivity(), SupportChatActivityContract,
    LoadingFailedFragmentActivityContract {
    private lateinit var binding: ActivityCreateAssignmentBinding
    /**
     * Assigned in inject and read in onCreate and injectLoadingFailedFragment; reading it before
     * inject has run throws UninitializedPropertyAccessException.
     */
    lateinit var activityComponent: CreateAssignmentActivityComponent
    private lateinit var bottomButton: HiveActionButtonView
    /**
     * Non-null only from showProgressDialog until the first hideProgressDialog.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Holds the most recently shown dialog so that a new dialog event, or a dialog's own button,
     * can dismiss it.
     */
    private var eventDialog: EventDialog? = null

    private lateinit var toolbarViewHolder: HiveToolbarView

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * A Provider rather than a direct instance; createInfoMsg calls get() for each field it reads.
     */
    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var appMediator: AppMediator

    /**
     * Resolved lazily, and viewModelFactory is read on first access, so the first access must come
     * after activityComponent.inject(this).
     */
    internal val viewModel: CreateAssignmentViewModel by viewModels { viewModelFactory }

    override fun inject(diApp: DiApp) {
        // The cast throws ClassCastException if the feature provider is not an AssignmentProvider;
        // plus builds a component around a module that receives this activity.
        activityComponent =
            (diApp.featureProvider as AssignmentProvider).plus(CreateAssignmentActivityModule(this))
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")
        // Must run before viewModel is first used below, because the lazy viewModels delegate
        // needs the injected factory.
        activityComponent.inject(this)
        binding = ActivityCreateAssignmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bottomButton = binding.bottomButton
        toolbarViewHolder = binding.toolbarHeader

        toolbarViewHolder.apply {
            // The back arrow goes through onBackPressed, so it opens the cancel-task dialog
            // instead of closing the screen.
            setBackBtn(
                isVisible = true,
                onClickListener = {
                    onBackPressed()
                }
            )

            setBackground(
                getResIdByAttr(R.attr.backgroundColor)
            )
        }

        // Runs before the observers are attached; LiveData hands each observer its latest value
        // once the activity is started, so the state set here is still rendered.
        viewModel.initStartState()
        // The blocking dialog is opened once here. Progress state dismisses it on the first false
        // and shows toolbar progress once it is gone.
        showProgressDialog()
        observeFragmentState()
        observeBottomButtonState()
        observeSnackbarState()
        observeDialogStateState()
        observeProgressState()
    }

    override fun onStart() {
        super.onStart()
        // прогружаем список сотрудников при каждом открытии активити
        viewModel.requestAssignmentsCandidates()
    }

    override fun onBackPressed() {
        // super is not called, so system back neither pops fragments nor finishes; the screen
        // closes only through the TASK_ASSIGNED or TASK_CANCELED states or the no-free-employees
        // dialog.
        viewModel.showCancelTaskDialog()
    }

    private fun observeFragmentState() {
        viewModel.fragmentState.observe(this@CreateAssignmentActivity) {
            when (it.fragment) {
                CreateAssignmentFragmentState.FragmentName.CHOOSE_TASK_TYPE -> {
                    // A step not yet shown is added to the back stack under its class simple name.
                    // If it is already there and no fullscreen fragment is on top, popBackStack
                    // with flags 0 removes every entry above that name and keeps the named one.
                    if (!hasVisibleFragment(CreateAssignmentTaskTypeFragment::class.java.simpleName)) {
                        val fragment = CreateAssignmentTaskTypeFragment.create(it.arguments)
                        addFragment(
                            fragment,
                            CreateAssignmentTaskTypeFragment::class.java.simpleName,
                            true,
                            AnimationVariant.HORIZONTAL
                        )
                    } else if (!hasFullscreenFragment()) {
                        // While a fullscreen fragment such as the loading-failed screen is
                        // showing, this pop is skipped so that screen stays on top.
                        supportFragmentManager.popBackStack(
                            CreateAssignmentTaskTypeFragment::class.java.simpleName,
                            0
                        )
                    }
                }
                CreateAssignmentFragmentState.FragmentName.CHOOSE_RESPONSIBLE -> {
                    if (!hasVisibleFragment(CreateAssignmentChooseResponsibleFragment::class.java.simpleName)) {
                        val fragment = CreateAssignmentChooseResponsibleFragment.create()
                        addFragment(
                            fragment,
                            CreateAssignmentChooseResponsibleFragment::class.java.simpleName,
                            true,
                            AnimationVariant.HORIZONTAL
                        )
                    } else if (!hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            CreateAssignmentChooseResponsibleFragment::class.java.simpleName,
                            0
                        )
                    }
                }
                // Both the assigned and the canceled outcome simply close the activity.
                CreateAssignmentFragmentState.FragmentName.TASK_ASSIGNED, CreateAssignmentFragmentState.FragmentName.TASK_CANCELED -> finish()

                CreateAssignmentFragmentState.FragmentName.NETWORK_LOADING_FAILED -> {
                    Log.ir("No network connection")
                    // The keyboard is hidden before the fullscreen error screen covers the input
                    // fields.
                    CommonUtils.hideKeyboard(this@CreateAssignmentActivity, binding.root)
                    showLoadingFailed(it)
                }
                CreateAssignmentFragmentState.FragmentName.API_LOADING_FAILED -> {
                    CommonUtils.hideKeyboard(this@CreateAssignmentActivity, binding.root)
                    showLoadingFailed(it)
                }
                CreateAssignmentFragmentState.FragmentName.ACTIVE_SHIFT_FAILED -> {
                    Log.ir("Relaunch main: No active shift found")
                    // A missing active shift sends the user back to the main screen instead of
                    // showing an error here.
                    appMediator.relaunchMain(this)
                }

                else -> {}
            }
        }
    }

    private fun observeBottomButtonState() {
        // The button stays hidden until the first buttonState value arrives.
        bottomButton.setVisibility(false)

        viewModel.buttonState.observe(this@CreateAssignmentActivity) { state ->
            when (state.type) {
                CreateAssignmentButtonState.CreateAssignmentButtonType.BTN_CHOOSE_TASK -> {
                    bottomButton.apply {
                        // Next is passed isEnabled = true, so a tap while nextEnabled is false
                        // still reaches this action, which posts the choose-responsible snackbar
                        // instead of moving on. The action captures this emission's state, and
                        // each new emission installs a new action.
                        setNextBtn(
                            action = {
                                if (state.nextEnabled) {
                                    viewModel.onChooseTaskTypeClicked()
                                } else {
                                    viewModel.postSnackbarState(
                                        SnackbarState(SnackbarState.SnackbarEvent.CHOOSE_RESPONSIBLE)
                                    )
                                }
                            },
                            text = R.string.assignment_create_choose_task_button,
                            isEnabled = true
                        )
                        // On the first step the previous button has no action; only its enabled
                        // flag follows the state.
                        setPrevBtn(
                            action = {},
                            isEnabled = state.prevEnabled
                        )
                        setVisibility(true)
                        // Receives the negation of nextEnabled; the next action above checks the
                        // same flag.
                        setClickableDisabled(!state.nextEnabled)
                    }
                }

                CreateAssignmentButtonState.CreateAssignmentButtonType.BTN_ASSIGN_TASK -> {
                    bottomButton.apply {
                        setNextBtn(
                            action = {
                                if (state.nextEnabled) {
                                    // While nextEnabled is false the keyboard is hidden first, so
                                    // the snackbar anchored to the bottom button is not covered.
                                    viewModel.createAssignment()
                                } else {
                                    CommonUtils.hideKeyboard(
                                        this@CreateAssignmentActivity,
                                        binding.root
                                    )
                                    viewModel.showUnableToCreateAssignmentSnackbar()
                                }
                            },
                            text = R.string.assignment_create_assign_task_button,
                            isEnabled = false
                        )
                        setPrevBtn(
                            action = {
                                if (hasVisibleFragment(CreateAssignmentTaskTypeFragment::class.java.simpleName)) {
                                    viewModel.onPrevFragmentClicked()
                                }
                            },
                            isEnabled = state.prevEnabled
                        )
                        setVisibility(true)
                        setClickableDisabled(!state.nextEnabled)
                    }
                }

                else -> {}
            }
        }
    }

    private fun observeDialogStateState() {
        viewModel.dialogState.observe(this@CreateAssignmentActivity) {
            // getContentIfNotHandled returns the content only on its first read, so a value
            // re-delivered to a new observer does not reopen a dialog.
            it.getContentIfNotHandled()?.let { dialogState ->
                eventDialog?.dismiss()
                when (dialogState.dialog) {

                    CreateAssignmentDialogState.DialogName.DIALOG_NO_FREE_EMPLOYEES -> {
                        displayNoFreeEmployeesDialog()
                    }

                    CreateAssignmentDialogState.DialogName.DIALOG_CANCEL_TASK -> {
                        displayCancelTaskDialog()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun observeSnackbarState() {
        viewModel.snackbarContent.observe(this) { snackbarEvent ->
            Log.dr("Snackbar Event: $snackbarEvent")

            // A state may carry both an exception and an event; each then produces its own
            // snackbar, the error first.
            snackbarEvent.getContentIfNotHandled()?.let { snackbarState ->
                if (snackbarState.exception != null) {
                    showError(snackbarState.exception)
                }
                if (snackbarState.event != null) {
                    showSnackbar(snackbarState)
                }
            }
        }
    }

    override fun sendMsgToSupport(errorMsg: String?) {
        // The error text is appended after a newline only when it is non-empty; for null or "" the
        // message is the info text alone, and for "timeout" it is the info text, "\n", then
        // "timeout".
        val errorMsgText = createInfoMsg()
        launchSupportChatActivity(
            this,
            if (errorMsg.isNullOrEmpty()) errorMsgText else errorMsgText + "\n" + errorMsg,
            settingsDataSource.isInAppSupportChatEnabled()
        )
    }

    override fun createInfoMsg(): String {
        // The format arguments go in this order: account name, shift address, warehouse id,
        // mobile, screen description, and an empty string. A null address or warehouse id is
        // passed as an empty string.
        return resources.getString(
            R.string.full_user_error_msg,
            account.getName(),
            userShift.get().address.orEmpty(),
            userShift.get().getWarehouseId().orEmpty(),
            account.getMobile(),
            getScreenDescription(),
            ""
        )
    }

    override fun getScreenDescription(): String {
        return getString(R.string.screen_description_assignment_create)
    }

    /**
     * Both containers come from the inflated binding, so they are only valid after setContentView
     * in onCreate.
     */
    override fun getFullscreenContainer(): WindowInsetsFrameLayout {
        return binding.fullscreenFrame
    }

    override fun getContentContainer(): WindowInsetsFrameLayout {
        return binding.contentFrame
    }

    private fun observeProgressState() {
        // Each true shows and each false hides; the helpers below choose between the dialog and
        // the toolbar indicator.
        viewModel.progressVisibility.observe(this) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }
    }

    private fun showProgress() {
        // Toolbar progress is turned on only when the initial dialog is not showing, so loads
        // after hideProgress has dismissed it show the toolbar indicator.
        if (progressDialog?.isShowing != true) {
            toolbarViewHolder.setProgress(true)
        }
    }

    private fun hideProgress() {
        // Trace: the dialog opened in onCreate is dismissed on the first false. After that, true
        // turns the toolbar indicator on and false turns it off. Calling setProgress(false) while
        // the dialog was still open does no harm.
        hideProgressDialog()
        toolbarViewHolder.setProgress(false)
    }

    private fun showProgressDialog() {
        // The dialog returned by show() is kept so that hideProgressDialog can dismiss it later.
        progressDialog = ProgressDialog.Builder(this).show()
    }

    private fun hideProgressDialog() {
        progressDialog?.apply {
            dismiss()
            // Setting this to null lets showProgress use the toolbar and stops a second dismiss
            // of the same dialog.
            progressDialog = null
        }
    }

    private fun showError(exception: Exception) {
        showSnackbar(
            message = DialogUtils.getErrorMessage(this, exception),
            anchorId = R.id.bottomButton
        )
    }

    private fun showSnackbar(snackbarState: SnackbarState) {
        showSnackbar(
            message = getSnackbarEventText(snackbarState),
            anchorId = R.id.bottomButton
        )
    }

    private fun displayNoFreeEmployeesDialog() {
        // The dialog has a single button, which dismisses it and closes the activity.
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.assignment_no_free_employees_dialog_title)
            .setTextSubHeader(R.string.assignment_no_free_employees_dialog_msg)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        action = {
                            eventDialog?.dismiss()
                            finish()
                        },
                        actionText = R.string.assignment_to_tasks_list_dialog_btn
                    )
                )
            )
            .show()
    }

    private fun displayCancelTaskDialog() {
        // The first button dismisses the dialog and asks the view model to cancel the task; the
        // second only dismisses it and leaves the flow where it was.
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.assignment_cancel_task_dialog_title)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        action = {
                            eventDialog?.dismiss()
                            viewModel.cancelTask()
                        },
                        actionText = R.string.assignment_cancel_task_dialog_delete_btn
                    ),
                    InteractBtn(
                        action = {
                            eventDialog?.dismiss()
                        },
                        actionText = R.string.assignment_cancel_task_dialog_cancel_btn
                    ),
                )
            )
            .show()
    }

    private fun showLoadingFailed(fragmentState: CreateAssignmentFragmentState) {
        // The check keeps repeated failures from stacking several error screens.
        if (!hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
            // The elvis fallbacks cover null arguments, and Bundle.getString with a default covers
            // a missing key. With no arguments, errorCode is "" and errorMsg is the unknown-error
            // text.
            val errorCode = fragmentState.arguments?.getString("params_api_code", "") ?: ""
            val errorMsg = fragmentState.arguments?.getString(
                "params_error_msg",
                resources.getString(R.string.unknown_error_mgs)
            ) ?: resources.getString(R.string.unknown_error_mgs)

            // Only a network failure gets the network error type; API failures fall through to the
            // generic loading-failed type.
            val loadingFailedType = when (fragmentState.fragment) {

                CreateAssignmentFragmentState.FragmentName.NETWORK_LOADING_FAILED -> LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED

                else -> LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED
            }

            val fragment =
                LoadingFailedFragment.create(
                    loadingFailedType,
                    resources.getString(
                        R.string.request_error_msg,
                        errorCode,
                        errorMsg
                    )
                )
            // Added to the fullscreen container with no animation, and recorded on the back stack
            // under its class simple name so that hideLoadingFailed can remove it by that tag.
            addFullScreenFragment(
                fragment,
                LoadingFailedFragment::class.java.simpleName,
                true,
                AnimationVariant.NONE
            )
        }
    }

    override fun hideLoadingFailed() {
        // The error screen is removed before the employee candidates are requested again; the
        // request can then report a new failure, which shows a fresh error screen.
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
        viewModel.requestAssignmentsCandidates()
    }

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras; the flow's starting state
         * comes from initStartState.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, CreateAssignmentActivity::class.java))
        }
    }
}
