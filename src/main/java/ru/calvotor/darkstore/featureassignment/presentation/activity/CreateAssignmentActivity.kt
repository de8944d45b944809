/*
 * Runs a multi-step flow for creating an assignment. It builds its dependency component in inject,
 * fills its fields in onCreate, shows a blocking progress dialog and then subscribes to the view
 * model's LiveData streams. Fragment state picks which step fragment to add or return to, or it
 * finishes, relaunches main or shows a full-screen loading-failed screen. Button state rewires the
 * bottom action button. Snackbar and dialog events are wrapped and unwrapped through
 * getContentIfNotHandled. The view model is asked for candidates on every onStart and after the
 * loading-failed screen is hidden. Back presses ask for a cancel dialog instead of leaving.
 */
package ru.calvotor.darkstore.featureassignment.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.launchSupportChatActivity
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveActionButtonView
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.coreui.widget.WindowInsetsFrameLayout
import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.feature_assignment.databinding.ActivityCreateAssignmentBinding
import ru.calvotor.darkstore.featureassignment.di.component.AssignmentProvider
import ru.calvotor.darkstore.featureassignment.di.component.CreateAssignmentActivityComponent
import ru.calvotor.darkstore.featureassignment.di.module.CreateAssignmentActivityModule
import ru.calvotor.darkstore.featureassignment.presentation.fragment.CreateAssignmentChooseResponsibleFragment
import ru.calvotor.darkstore.featureassignment.presentation.fragment.CreateAssignmentTaskDurationFragment
import ru.calvotor.darkstore.featureassignment.presentation.fragment.CreateAssignmentTaskTypeFragment
import ru.calvotor.darkstore.featureassignment.presentation.model.SnackbarState
import ru.calvotor.darkstore.featureassignment.presentation.model.createassignment.CreateAssignmentButtonState.CreateAssignmentButtonType
import ru.calvotor.darkstore.featureassignment.presentation.model.createassignment.CreateAssignmentDialogState.DialogName
import ru.calvotor.darkstore.featureassignment.presentation.model.createassignment.CreateAssignmentFragmentState
import ru.calvotor.darkstore.featureassignment.presentation.model.createassignment.CreateAssignmentFragmentState.FragmentName
import ru.calvotor.darkstore.featureassignment.presentation.utils.getSnackbarEventText
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.CreateAssignmentViewModel
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView.LoadingFailedType
import javax.inject.Provider

/**
 * Implements both contracts so that a LoadingFailedFragment can get its injection and a retry
 * hook, and support-chat screens can build a message with user and shift details.
 */
class CreateAssignmentActivity : HiveFragmentActivity(),
    LoadingFailedFragmentActivityContract,
    SupportChatActivityContract {

    @Inject lateinit var account: IAccount
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var appMediator: AppMediator
    /**
     * Wrapped in a Provider, so createInfoMsg asks for the shift through get() at the moment the
     * message is built rather than at injection time.
     */
    @Inject lateinit var userShift: Provider<IUserShift>
    /**
     * Read lazily by the viewModels delegate below, so viewModel must not be touched before
     * activityComponent.inject(this) in onCreate fills this field.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access through the injected factory and scoped to this activity, so the
     * same instance survives while the activity's ViewModelStore is kept.
     */
    internal val viewModel: CreateAssignmentViewModel by viewModels { viewModelFactory }

    private lateinit var bottomButton: HiveActionButtonView
    private lateinit var toolbarViewHolder: HiveToolbarView
    /**
     * Assigned only in inject. onCreate, injectLoadingFailedFragment and any other reader throw
     * UninitializedPropertyAccessException if they run before that.
     */
    lateinit var activityComponent: CreateAssignmentActivityComponent
    private lateinit var binding: ActivityCreateAssignmentBinding

    @Inject lateinit var settingsDataSource: SettingsDataSource

    /**
     * Both containers come from binding, which is set in onCreate; calling either getter earlier
     * throws because binding is lateinit.
     */
    override fun getContentContainer(): WindowInsetsFrameLayout = binding.contentFrame

    override fun getFullscreenContainer(): WindowInsetsFrameLayout = binding.fullscreenFrame

    override fun inject(diApp: DiApp) {
        // The cast fails with ClassCastException if the app's featureProvider does not implement
        // AssignmentProvider; plus attaches a module that receives this activity.
        activityComponent = (diApp.featureProvider as AssignmentProvider)
            .plus(CreateAssignmentActivityModule(this))
    }

    /* LoadingFailedFragmentActivityContract */

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        // Uses the same activity component, so the error fragment shares this screen's scoped
        // dependencies.
        activityComponent.inject(fragment)
    }

    override fun hideLoadingFailed() {
        // Removes the full-screen error by the same simple-name tag that showLoadingFailed used to
        // add it, then retries the candidates request, which is the screen's first load.
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
        viewModel.requestAssignmentsCandidates()
    }

    /* SupportChatActivityContract */

    override fun sendMsgToSupport(msg: String?) {
        val infoMsg = createInfoMsg()
        // A null or empty msg sends only the info block; msg "late" sends the info block, a
        // newline, then "late".
        val fullMsg = if (!msg.isNullOrEmpty()) "$infoMsg\n$msg"
        else infoMsg
        launchSupportChatActivity(fullMsg, settingsDataSource.isInAppSupportChatEnabled)
    }

    /**
     * Fills the full_user_error_msg format with name, shift address, warehouse id, phone, screen
     * description and an empty last argument; a null address or warehouse id becomes an empty
     * string, not "null".
     */
    override fun createInfoMsg(): String = with(resources) {
        val errorMsg = getString(
            R.string.full_user_error_msg,
            account.name,
            userShift.get().address.orEmpty(),
            userShift.get().warehouseId.orEmpty(),
            account.mobile,
            getScreenDescription(),
            ""
        )
        errorMsg
    }

    override fun getScreenDescription(): String =
        getString(R.string.screen_description_assignment_create)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")

        // Must come before viewModel is first used at initStartState, because the lazy factory
        // lambda reads viewModelFactory.
        activityComponent.inject(this)

        binding = ActivityCreateAssignmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bottomButton = binding.bottomButton

        toolbarViewHolder = binding.toolbarHeader
        // The toolbar back arrow goes through the overridden onBackPressed, so it also opens the
        // cancel dialog rather than closing the screen.
        toolbarViewHolder.setBackBtn(true, { onBackPressed() })
        toolbarViewHolder.setBackground(getResIdByAttr(R.attr.backgroundColor))

        // Runs before the observers are registered; any value it posts reaches them once they
        // attach and the activity is started, since LiveData hands the latest value to new active
        // observers.
        viewModel.initStartState()

        // The blocking progress dialog opens before the observers attach. hideProgress dismisses
        // it and clears the reference, so showProgress only affects the toolbar once this first
        // dialog is gone.
        showProgressDialog()
        observeFragmentState()
        observeBottomButtonState()
        observeSnackbarState()
        observeDialogStateState()
        observeProgressState()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, so the candidate list is
        // requested again each time the screen becomes visible.
        viewModel.requestAssignmentsCandidates()
    }

    private fun observeFragmentState() {
        // All three step branches follow one pattern: if the step's fragment is not visible, add
        // it with its simple name as tag, with back stack and horizontal animation; otherwise pop
        // back to it, unless a full-screen fragment is shown.
        viewModel.fragmentState.observe(this) { fragmentState ->
            when (fragmentState.fragment) {
                FragmentName.CHOOSE_RESPONSIBLE -> {
                    if (!hasVisibleFragment(CreateAssignmentChooseResponsibleFragment::class.java.simpleName)) {
                        addFragment(
                            CreateAssignmentChooseResponsibleFragment.create(),
                            CreateAssignmentChooseResponsibleFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.HORIZONTAL
                        )
                    } else {
                        if (!hasFullscreenFragment()) {
                            // popBackStack with flag 0 removes only the entries above the named
                            // one and leaves the step itself on screen; it is skipped while a
                            // full-screen fragment is up so that fragment is not removed.
                            supportFragmentManager.popBackStack(
                                CreateAssignmentChooseResponsibleFragment::class.java.simpleName,
                                0
                            )
                        }
                    }
                }

                FragmentName.CHOOSE_TASK_TYPE -> {
                    if (!hasVisibleFragment(CreateAssignmentTaskTypeFragment::class.java.simpleName)) {
                        addFragment(
                            CreateAssignmentTaskTypeFragment.create(fragmentState.arguments),
                            CreateAssignmentTaskTypeFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.HORIZONTAL
                        )
                    } else {
                        if (!hasFullscreenFragment()) {
                            supportFragmentManager.popBackStack(
                                CreateAssignmentTaskTypeFragment::class.java.simpleName,
                                0
                            )
                        }
                    }
                }

                FragmentName.CHOOSE_TASK_DURATION -> {
                    if (!hasVisibleFragment(CreateAssignmentTaskDurationFragment::class.java.simpleName)) {
                        addFragment(
                            CreateAssignmentTaskDurationFragment.create(fragmentState.arguments),
                            CreateAssignmentTaskDurationFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.HORIZONTAL
                        )
                    } else {
                        if (!hasFullscreenFragment()) {
                            supportFragmentManager.popBackStack(
                                CreateAssignmentTaskDurationFragment::class.java.simpleName,
                                0
                            )
                        }
                    }
                }

                // Both final outcomes close the activity, without setting a result.
                FragmentName.TASK_ASSIGNED -> finish()

                FragmentName.TASK_CANCELED -> finish()

                FragmentName.ACTIVE_SHIFT_FAILED -> {
                    Log.ir("Relaunch main: No active shift found")
                    // A missing shift sends the user back to main through the mediator, and this
                    // activity is not finished here.
                    appMediator.relaunchMain(this)
                }

                FragmentName.NETWORK_LOADING_FAILED -> {
                    Log.ir("No network connection")
                    // The keyboard is hidden before the full-screen error covers the step that may
                    // own the focused input.
                    CommonUtils.hideKeyboard(this, binding.root)
                    showLoadingFailed(fragmentState)
                }

                FragmentName.API_LOADING_FAILED -> {
                    CommonUtils.hideKeyboard(this, binding.root)
                    showLoadingFailed(fragmentState)
                }

                else -> {}
            }
        }
    }

    private fun observeBottomButtonState() {
        // The button stays hidden until the first button state arrives; every handled type makes
        // it visible again.
        bottomButton.visibility = false

        viewModel.buttonState.observe(this) { buttonState ->
            when (buttonState.type) {
                CreateAssignmentButtonType.BTN_CHOOSE_TASK -> {
                    // The listener captures this buttonState, so each tap checks nextEnabled as it
                    // was when this state arrived; a newer state replaces the listener via
                    // setNextBtn.
                    bottomButton.setNextBtn(
                        listener = {
                            if (buttonState.nextEnabled) {
                                viewModel.onChooseTaskTypeClicked()
                            } else {
                                // When next is disabled the tap still reaches the listener here
                                // and explains the block with a choose-responsible snackbar.
                                viewModel.postSnackbarState(
                                    SnackbarState(
                                        event = SnackbarState.SnackbarEvent.CHOOSE_RESPONSIBLE
                                    )
                                )
                            }
                        },
                        textRes = R.string.assignment_create_choose_task_button,
                        iconVisibility = true
                    )
                    // In this first step the prev button has an empty listener, so only its
                    // visibility follows prevEnabled.
                    bottomButton.setPrevBtn(
                        listener = {},
                        visibility = buttonState.prevEnabled
                    )
                    bottomButton.visibility = true
                    bottomButton.clickableDisabled = !buttonState.nextEnabled
                }

                CreateAssignmentButtonType.BTN_CONTINUE -> {
                    bottomButton.setNextBtn(
                        listener = {
                            if (buttonState.nextEnabled) {
                                viewModel.createAssignment()
                            } else {
                                CommonUtils.hideKeyboard(this, binding.root)
                                // A disabled continue tap hides the keyboard first, so the
                                // snackbar it triggers is not hidden behind it.
                                viewModel.showAssignmentErrorSnackbar()
                            }
                        },
                        textRes = R.string.assignment_create_continue_button,
                        iconVisibility = false
                    )
                    bottomButton.setPrevBtn(
                        listener = {
                            if (hasVisibleFragment(CreateAssignmentTaskTypeFragment::class.java.simpleName)) {
                                viewModel.onPrevFragmentClicked()
                            }
                        },
                        visibility = buttonState.prevEnabled
                    )
                    bottomButton.visibility = true
                    bottomButton.clickableDisabled = !buttonState.nextEnabled
                }

                CreateAssignmentButtonType.BTN_SET_TASK_DURATION -> {
                    bottomButton.setNextBtn(
                        listener = {
                            if (buttonState.nextEnabled) {
                                // Unlike the other types, a tap while next is disabled is ignored
                                // silently, with no snackbar.
                                viewModel.onChooseTaskDurationClicked()
                            }
                        },
                        textRes = R.string.assignment_create_continue_button,
                        iconVisibility = false
                    )
                    bottomButton.setPrevBtn(
                        listener = {
                            if (hasVisibleFragment(CreateAssignmentTaskTypeFragment::class.java.simpleName)) {
                                viewModel.onPrevFragmentClicked()
                            }
                        },
                        visibility = buttonState.prevEnabled
                    )
                    bottomButton.visibility = true
                    bottomButton.clickableDisabled = !buttonState.nextEnabled
                }

                CreateAssignmentButtonType.BTN_ASSIGN_TASK -> {
                    // Same as BTN_CONTINUE except for the button text and the keyboard hiding on
                    // prev.
                    bottomButton.setNextBtn(
                        listener = {
                            if (buttonState.nextEnabled) {
                                viewModel.createAssignment()
                            } else {
                                CommonUtils.hideKeyboard(this, binding.root)
                                viewModel.showAssignmentErrorSnackbar()
                            }
                        },
                        textRes = R.string.assignment_create_assign_task_button,
                        iconVisibility = false
                    )
                    bottomButton.setPrevBtn(
                        listener = {
                            if (hasVisibleFragment(CreateAssignmentTaskTypeFragment::class.java.simpleName)) {
                                viewModel.onPrevFragmentClicked()
                                CommonUtils.hideKeyboard(this, binding.root)
                            }
                        },
                        visibility = buttonState.prevEnabled
                    )
                    bottomButton.visibility = true
                    bottomButton.clickableDisabled = !buttonState.nextEnabled
                }

                else -> {}
            }
        }
    }

    private fun observeSnackbarState() {
        viewModel.snackbarContent.observe(this) { snackbarEvent ->
            Log.dr("Snackbar Event: $snackbarEvent")
            // The handler runs only when getContentIfNotHandled returns non-null. exception and
            // event are checked on their own, so a state carrying both shows two snackbars, the
            // error one first.
            snackbarEvent.getContentIfNotHandled()?.let { snackbarState ->
                snackbarState.exception?.let { showError(it) }
                snackbarState.event?.let { showSnackbar(snackbarState) }
            }
        }
    }

    private fun observeDialogStateState() {
        viewModel.dialogState.observe(this) { dialogStateEvent ->
            dialogStateEvent.getContentIfNotHandled()?.let { dialogState ->
                eventDialog?.dismiss()
                when (dialogState.dialog) {
                    DialogName.DIALOG_NO_FREE_EMPLOYEES -> {
                        displayNoFreeEmployeesDialog()
                    }

                    DialogName.DIALOG_CANCEL_TASK -> {
                        displayCancelTaskDialog()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun observeProgressState() {
        viewModel.progressVisibility.observe(this) { progressState ->
            if (progressState) {
                showProgress()
            } else {
                hideProgress()
            }
        }
    }

    override fun onBackPressed() {
        // Back never pops fragments here; leaving or staying depends on the cancel dialog's
        // buttons and the state the view model posts after cancelTask.
        viewModel.showCancelTaskDialog()
    }

    private fun showError(e: Exception) {
        val message = DialogUtils.getErrorMessage(
            this,
            e
        )

        // Anchored to the bottom button's id, like the event snackbars below.
        showSnackbar(message, bottomButtonId = R.id.bottomButton)
    }

    private fun showSnackbar(snackbarState: SnackbarState) {
        showSnackbar(
            getSnackbarEventText(this, snackbarState),
            bottomButtonId = R.id.bottomButton
        )
    }

    private fun showLoadingFailed(fragmentState: CreateAssignmentFragmentState) {
        val tag = LoadingFailedFragment::class.java.simpleName
        // If the error screen is already visible, later failures are dropped and its message is
        // not updated.
        if (!hasVisibleFragment(tag)) {
            // A missing arguments bundle or a missing key gives an empty code; a missing error
            // message falls back to unknown_error_mgs. With only params_api_code set, the text is
            // request_error_msg built from that code and the unknown-error string.
            val msg = fragmentState.arguments?.getString("params_api_code", "") ?: ""
            val error = fragmentState.arguments?.getString("params_error_msg",
                resources.getString(R.string.unknown_error_mgs)) ?: resources.getString(R.string.unknown_error_mgs)
            val fullMsg = resources.getString(R.string.request_error_msg, msg.toString(), error)

            // Only NETWORK_LOADING_FAILED gets the network type; API_LOADING_FAILED, the only
            // other caller, gets the generic type.
            val type = if (fragmentState.fragment == FragmentName.NETWORK_LOADING_FAILED) {
                LoadingFailedType.NETWORK_LOADING_FAILED
            } else {
                LoadingFailedType.LOADING_FAILED
            }

            val fragment = LoadingFailedFragment.create(type, fullMsg)
            // Added with the same tag that hideLoadingFailed removes and with no animation.
            addFullScreenFragment(fragment, tag, true, HiveFragmentActivity.AnimationVariant.NONE)
        }
    }

    private fun hideProgress() {
        hideProgressDialog()
        toolbarViewHolder.progress = false
    }

    private fun showProgress() {
        // Only turns on the toolbar indicator, and only when the initial dialog is not showing.
        if (progressDialog?.isShowing() != true) {
            // Without the isShowing check the toolbar spinner would run underneath the blocking
            // dialog during the first load.
            toolbarViewHolder.progress = true
        }
    }

    /**
     * Non-null only from showProgressDialog in onCreate until the first hideProgressDialog;
     * showProgress reads it to decide whether the toolbar spinner is needed.
     */
    private var progressDialog: ProgressDialog? = null
    private var eventDialog: EventDialog? = null

    private fun showProgressDialog() {
        progressDialog = ProgressDialog.Builder(this).show()
    }

    private fun hideProgressDialog() {
        // Clearing the reference after dismissing makes later calls no-ops and lets showProgress
        // use the toolbar from then on.
        progressDialog?.let { dialog ->
            dialog.dismiss()
            progressDialog = null
        }
    }

    private fun displayNoFreeEmployeesDialog() {
        // The dialog has one button, and it both dismisses and finishes the activity, so this path
        // always leaves the screen.
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.assignment_no_free_employees_dialog_title)
            .setTextSubHeader(R.string.assignment_no_free_employees_dialog_msg)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        clickListener = { _ ->
                            eventDialog?.dismiss()
                            finish()
                        },
                        textRes = R.string.assignment_to_tasks_list_dialog_btn
                    )
                )
            )
            .show()
    }

    private fun displayCancelTaskDialog() {
        // The delete button dismisses and then asks the view model to cancel; the screen closes
        // only if a TASK_CANCELED state follows.
        val negBtn = HiveInteractButtonView.InteractBtn(
            clickListener = { _ ->
                eventDialog?.dismiss()
                viewModel.cancelTask()
            },
            textRes = R.string.assignment_cancel_task_dialog_delete_btn
        )

        // This button only dismisses, so the user stays on the current step.
        val posBtn = HiveInteractButtonView.InteractBtn(
            clickListener = { _ ->
                eventDialog?.dismiss()
            },
            textRes = R.string.assignment_cancel_task_dialog_cancel_btn
        )

        // Stored in eventDialog so the next dialog event or a button handler can dismiss it.
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.assignment_cancel_task_dialog_title)
            .setInteractBtns(listOf(negBtn, posBtn))
            .show()
    }

    companion object {
        fun start(context: Context) {
            // The intent carries no extras; all flow state comes from the view model.
            val intent = Intent(context, CreateAssignmentActivity::class.java)
            context.startActivity(intent)
        }
    }
}
