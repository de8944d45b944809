/*
 * Runs the responsible-assignment screen, fed entirely by LiveData from
 * ResponsibleAssignmentViewModel. onCreate inflates the layout, injects dependencies, opens a
 * blocking progress dialog, subscribes to the view model and requests the task whose id came in
 * the launch intent. Snackbar and dialog events are shown once each. Toolbar state switches an
 * elapsed-minutes title that a chained CountDownTimer refreshes. Fragment state swaps the content
 * fragment, finishes the activity, relaunches main or overlays a full-screen loading-failed
 * fragment whose retry comes back through hideLoadingFailed.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.NotificationHelper
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.DateUtils
import app.obvorio.common.utils.Log
import app.obvorio.core_di.mediator.AppMediator
import app.obvorio.core_di.provider.DiApp
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity
import app.obvorio.coreui.presentation.dialog.EventDialog
import app.obvorio.coreui.presentation.dialog.ProgressDialog
import app.obvorio.coreui.presentation.interfaces.SupportChatActivityContract
import app.obvorio.coreui.utils.DialogUtils
import app.obvorio.coreui.utils.extentions.launchSupportChatActivity
import app.obvorio.coreui.utils.extentions.showSnackbar
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.coreui.view.HiveToolbarView
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.abs
import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.feature_assignment.databinding.ActivityResponsibleAssignmentBinding
import ru.calvotor.darkstore.feature_assignment.di.component.AssignmentProvider
import ru.calvotor.darkstore.feature_assignment.di.component.ResponsibleAssignmentActivityComponent
import ru.calvotor.darkstore.feature_assignment.di.module.ResponsibleAssignmentActivityModule
import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentTask
import ru.calvotor.darkstore.feature_assignment.presentation.fragment.ResponsibleAssignmentFragment
import ru.calvotor.darkstore.feature_assignment.presentation.model.SnackbarState
import ru.calvotor.darkstore.feature_assignment.presentation.model.responsibleassignment.ResponsibleAssignmentDialogState
import ru.calvotor.darkstore.feature_assignment.presentation.model.responsibleassignment.ResponsibleAssignmentFragmentState
import ru.calvotor.darkstore.feature_assignment.presentation.model.responsibleassignment.ResponsibleAssignmentToolbarState
import ru.calvotor.darkstore.feature_assignment.presentation.utils.getSnackbarEventText
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.ResponsibleAssignmentViewModel
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentView

/**
 * Implements the support-chat contract by building a message from account and shift data, and the
 * loading-failed contract by injecting that fragment and retrying the load.
 */
class ResponsibleAssignmentActivity : HiveFragmentActivity(), SupportChatActivityContract, LoadingFailedFragmentActivityContract {
    private lateinit var binding: ActivityResponsibleAssignmentBinding
    private lateinit var toolbarViewHolder: HiveToolbarView
    /**
     * Holds the finished dialog so that a new dialog event, or the dialog's own button, can
     * dismiss it first.
     */
    private var eventDialog: EventDialog? = null
    /**
     * Non-null only while the blocking dialog opened by showProgressDialog is up; showProgress
     * reads it to avoid showing a second spinner in the toolbar.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * At most one refresh timer is kept; it is replaced on each refresh and cancelled on the
     * default toolbar state and in onDestroy.
     */
    private var toolbarCountDownUpdateTimer: CountDownTimer? = null

    /**
     * Assigned in inject(diApp); it must be set before onCreate calls
     * activityComponent.inject(this), or the lateinit read throws.
     */
    lateinit var activityComponent: ResponsibleAssignmentActivityComponent
    @Inject
    lateinit var userShift: Provider<IUserShift>
    @Inject
    lateinit var appMediator: AppMediator
    @Inject
    lateinit var account: IAccount
    @Inject
    lateinit var settingsDataSource: SettingsDataSource
    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The lazy delegate reads viewModelFactory on first access, so viewModel must not be touched
     * before injection.
     */
    internal val viewModel: ResponsibleAssignmentViewModel by viewModels {
        viewModelFactory
    }

    /**
     * 30 000 ms, the refresh period of the elapsed-minutes toolbar title.
     */
    private val timerInterval: Long = TimeUnit.SECONDS.toMillis(30)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")

        binding = ActivityResponsibleAssignmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs before the observe* calls, because they are the first to touch viewModel and so
        // need the injected factory.
        activityComponent.inject(this)
        toolbarViewHolder = binding.toolbarHeader
        toolbarViewHolder.setBackBtn(true, { finish() })

        // Stays up until progressVisibility emits false and hideProgress dismisses it.
        showProgressDialog()
        observeUIState()
        observeTask()
        observeFragmentState()

        // Without the extra, no task request is made here; data then comes only from updateData in
        // onStart.
        if (intent.hasExtra(EXTRAS_ASSIGNMENT_TASK_ID)) {
            intent.getStringExtra(EXTRAS_ASSIGNMENT_TASK_ID)?.let {
                viewModel.requestTask(it)
            }
        }
    }

    override fun inject(diApp: DiApp) {
        // The cast throws ClassCastException if the feature provider is not an AssignmentProvider.
        activityComponent = (diApp.featureProvider as AssignmentProvider).plus(ResponsibleAssignmentActivityModule(this))
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    override fun onDestroy() {
        // Cancelling first stops a pending onFinish from restarting the chain on a destroyed
        // activity.
        toolbarCountDownUpdateTimer?.cancel()
        super.onDestroy()
    }

    override fun getContentContainer(): View? {
        return binding.contentFrame
    }

    override fun getFullscreenContainer(): View? {
        return binding.fullscreenFrame
    }

    /**
     * Back pops only when a full-screen fragment such as the loading-failed overlay is shown;
     * otherwise the whole activity closes instead of unwinding the content back stack.
     */
    override fun onBackPressed() {
        if(hasFullscreenFragment()) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloads on every start, including a return from the background.
        viewModel.updateData()
    }

    override fun sendMsgToSupport(errorMsg: String?) {
        // For errorMsg "timeout", the result is the info text followed by a newline and "timeout";
        // a null or empty errorMsg adds nothing.
        var msg = createInfoMsg()

        if (!errorMsg.isNullOrEmpty()) {
            msg += "\n${errorMsg}"
        }
        launchSupportChatActivity(this, msg, settingsDataSource.isInAppSupportChatEnabled)
    }

    override fun createInfoMsg(): String {
        // A missing shift address or warehouse id becomes an empty string; the last format
        // argument is always empty.
        return getString(R.string.full_user_error_msg, account.name, userShift.get().address ?: "", userShift.get().warehouseId ?: "", account.mobile, getScreenDescription(),"")
    }

    override fun getScreenDescription(): String {
        return getString(R.string.screen_description_assignment_responsible)
    }

    override fun hideLoadingFailed() {
        // Removes the overlay, reopens the blocking dialog and then reloads, so the dialog covers
        // the retry until progress is hidden.
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
        showProgressDialog()
        viewModel.updateData()
    }

    private fun observeUIState() {
        viewModel.snackbarContent.observe(this) { event ->
            Log.dr("Snackbar Event: $event")
            // A single state may carry both an exception and an event; both are shown, the error
            // first.
            event.contentIfNotHandled?.let {
                it.exception?.let { exception ->
                    showError(exception)
                }
                if (it.event != null) {
                    this.showSnackbar(it)
                }
            }
        }

        viewModel.progressVisibility.observe(this) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        viewModel.toolbarState.observe(this) {
            Log.dr( "ToolbarState observed")
            when (it.type) {
                ResponsibleAssignmentToolbarState.ResponsibleToolbarType.TLBR_ASSIGNMENT_DEFAULT -> {
                    toolbarViewHolder.setTitleTextVisibility(false)
                    // Stops the refresh chain so the hidden title is not rewritten every 30 s.
                    toolbarCountDownUpdateTimer?.cancel()
                }
                ResponsibleAssignmentToolbarState.ResponsibleToolbarType.TLBR_ASSIGNMENT_IN_PROGRESS -> {
                    toolbarViewHolder.setTitleTextVisibility(true)
                    // Starts a new refresh chain; the previous timer is cancelled inside
                    // setToolbarAcceptedTitle.
                    setToolbarAcceptedTitle(it.dateValue)
                }
                else -> {}
            }
        }

        viewModel.dialogState.observe(this) { event ->
            event.contentIfNotHandled?.let { state ->
                eventDialog?.dismiss()
                when (state.dialog) {
                    ResponsibleAssignmentDialogState.DialogName.DIALOG_ASSIGNMENT_FINISHED -> {
                        displayFinishedDialog()
                    }
                    else -> {}
                }
            }
        }

    }

    private fun displayFinishedDialog() {
        // The button closes the dialog and then asks the view model for the next active task.
        eventDialog = EventDialog.Builder(this)
            .setEventType(EventDialog.EventType.CANCEL)
            .setTextHeader(R.string.assignment_finish_task_dialog_header)
            .setTextSubHeader(R.string.assignment_finish_task_dialog_description)
            .setInteractBtns(listOf(HiveInteractButtonView.InteractBtn(
                textResId = R.string.assignment_finish_task_dialog_btn,
                onClickListener = {
                    eventDialog?.dismiss()
                    viewModel.onNextActiveTaskClicked()
                }
            )))
            .show()
    }

    private fun observeFragmentState() {
        viewModel.fragmentState.observe(this) { state ->
            when(state.fragment) {
                ResponsibleAssignmentFragmentState.FragmentName.ASSIGNMENT_INFO -> {
                    // If the fragment is not visible it is added to the back stack. Otherwise the
                    // back stack is popped to its entry, with flag 0 keeping that entry, but only
                    // when no full-screen overlay sits on top; with an overlay nothing changes.
                    if(!hasVisibleFragment(ResponsibleAssignmentFragment::class.java.simpleName)) {
                        replaceFragment(ResponsibleAssignmentFragment.create(), ResponsibleAssignmentFragment::class.java.simpleName, true, AnimationVariant.NONE)
                    }else {
                        if(!hasFullscreenFragment()) {
                            supportFragmentManager.popBackStack(ResponsibleAssignmentFragment::class.java.simpleName, 0)
                        }
                    }
                }
                ResponsibleAssignmentFragmentState.FragmentName.ASSIGNMENT_FINISHED -> {
                    Log.ir("state: $state, finish activity")
                    finish()
                }
                ResponsibleAssignmentFragmentState.FragmentName.ACTIVE_SHIFT_FAILED -> {
                    Log.ir("Relaunch main: No active shift found")
                    appMediator.relaunchMain(this)
                }
                ResponsibleAssignmentFragmentState.FragmentName.NETWORK_LOADING_FAILED -> {
                    Log.ir("No network connection")
                    // Both failure kinds go through showLoadingFailed; only the fragment name
                    // decides the overlay type.
                    showLoadingFailed(state)
                }
                ResponsibleAssignmentFragmentState.FragmentName.API_LOADING_FAILED -> {
                    showLoadingFailed(state)
                }
                else -> {}
            }
        }
    }

    private fun observeTask() {
        viewModel.assignmentTask.observe(this) { assignmentTask ->
            Log.dr("AssignmentTask observed")
            hideTaskNotification(assignmentTask)
        }
    }

    private fun showLoadingFailed(state: ResponsibleAssignmentFragmentState) {
        // The guard keeps repeated failures from stacking several overlays.
        if (!hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
            // With null arguments or absent keys, apiCode is "" and errorMsg is the unknown-error
            // string, so the message still formats.
            val apiCode = state.arguments?.getString("params_api_code", "") ?: ""
            val errorMsg = state.arguments?.getString("params_error_msg", getString(R.string.unknown_error_mgs))
                ?: getString(R.string.unknown_error_mgs)
            val msg = getString(R.string.request_error_msg, apiCode.toString(), errorMsg)
            // Only NETWORK_LOADING_FAILED maps to the network type; API_LOADING_FAILED and any
            // other name use the generic type.
            val typeLoadingFailed = when(state.fragment) {
                ResponsibleAssignmentFragmentState.FragmentName.NETWORK_LOADING_FAILED -> { LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED }
                else -> { LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED }
            }
            addFullScreenFragment(LoadingFailedFragment.create(typeLoadingFailed, msg), LoadingFailedFragment::class.java.simpleName, true, AnimationVariant.NONE)
        }
    }

    fun showSnackbar(snackbarState: SnackbarState) {
        showSnackbar(message = getSnackbarEventText(this, snackbarState), anchorViewResId = R.id.bottomButton)
    }

    fun showError(e: Exception) {
        showSnackbar(message = DialogUtils.getErrorMessage(this, e), anchorViewResId = R.id.bottomButton)
    }

    fun showProgress() {
        // While the blocking dialog is showing, the toolbar spinner is not turned on, so only one
        // indicator is visible.
        if (progressDialog?.isShowing() != true) toolbarViewHolder.setProgress(true)
    }

    fun hideProgress() {
        // The first false from progressVisibility therefore also closes the blocking dialog opened
        // in onCreate or hideLoadingFailed.
        hideProgressDialog()
        toolbarViewHolder.setProgress(false)
    }

    fun showProgressDialog() {
        progressDialog = ProgressDialog.Builder(this)
            .show()
    }

    fun hideProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    // Shows the minutes elapsed since acceptance and refreshes it every timerInterval
    fun setToolbarAcceptedTitle(acceptedAt: Date?) {
         // The period equals the duration, so onTick does nothing and onFinish fires once after 30
         // s. onFinish calls this method again, which builds the next timer, and the chain goes on
         // until it is cancelled.
         val timer = object : CountDownTimer(timerInterval, timerInterval) {
            override fun onTick(p0: Long) {}
            override fun onFinish() {
                setToolbarAcceptedTitle(acceptedAt)
            }
        }
        toolbarCountDownUpdateTimer?.cancel()
        toolbarViewHolder.toolbarTitle.text = acceptedAt?.let {
            // Example: acceptedAt 125 s ago gives difference 125 000 ms, which is 2 whole minutes.
            // abs keeps the count positive if acceptedAt lies after the current time. A null
            // acceptedAt clears the title, but the timer is still restarted.
            val difference = DateUtils.currentTimeMillis() - it.time
            val taskDurationTimeMins = abs(TimeUnit.MILLISECONDS.toMinutes(difference))
            getString(R.string.task_sla_duration_time_mins, taskDurationTimeMins)
        }
        toolbarCountDownUpdateTimer = timer
        toolbarCountDownUpdateTimer?.start()
    }

    fun hideTaskNotification(assignmentTask: AssignmentTask) {
        // Called for every assignmentTask emission, so the notification for that task id is
        // removed each time the task updates.
        notificationHelper.removeNotification(assignmentTask.taskId, 10)
    }

    companion object {
        const val EXTRAS_ASSIGNMENT_TASK_ID = "extras_assignment_task_id"
        /**
         * The task id travels as the EXTRAS_ASSIGNMENT_TASK_ID extra that onCreate reads to
         * request the task.
         */
        fun start(context: Context, taskId: String) {
            val intent = Intent(context, ResponsibleAssignmentActivity::class.java)
            intent.putExtra(EXTRAS_ASSIGNMENT_TASK_ID, taskId)
            context.startActivity(intent)
        }
    }
}
