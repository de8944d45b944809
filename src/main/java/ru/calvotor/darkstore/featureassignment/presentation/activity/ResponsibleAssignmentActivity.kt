/*
 * Runs the screen for an assignment task the user is responsible for. It renders LiveData states
 * from ResponsibleAssignmentViewModel: fragment swaps, toolbar timer, dialogs, snackbars and
 * progress. Launch extras send notification analytics and the task id into the view model. onStart
 * asks the view model to refresh. The loading-failed fragment calls back through the contract
 * methods to retry or contact support. inject(diApp) must set activityComponent before onCreate
 * injects the fields, and the view model must not be read before that injection.
 */
package ru.calvotor.darkstore.featureassignment.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import javax.inject.Provider
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.NotificationHelper
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.toJsonObject
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.launchSupportChatActivity
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.feature_assignment.databinding.ActivityResponsibleAssignmentBinding
import ru.calvotor.darkstore.featureassignment.di.component.AssignmentProvider
import ru.calvotor.darkstore.featureassignment.di.component.ResponsibleAssignmentActivityComponent
import ru.calvotor.darkstore.featureassignment.di.module.ResponsibleAssignmentActivityModule
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentTask
import ru.calvotor.darkstore.featureassignment.presentation.fragment.ResponsibleAssignmentFragment
import ru.calvotor.darkstore.featureassignment.presentation.model.SnackbarState
import ru.calvotor.darkstore.featureassignment.presentation.model.responsibleassignment.ResponsibleAssignmentDialogState
import ru.calvotor.darkstore.featureassignment.presentation.model.responsibleassignment.ResponsibleAssignmentFragmentState
import ru.calvotor.darkstore.featureassignment.presentation.model.responsibleassignment.ResponsibleAssignmentToolbarState
import ru.calvotor.darkstore.featureassignment.presentation.utils.getSnackbarEventText
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.ResponsibleAssignmentViewModel
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView

/**
 * Also acts as host for the support-chat and loading-failed fragments, which call the contract
 * overrides at the bottom.
 */
class ResponsibleAssignmentActivity :
    HiveFragmentActivity(),
    SupportChatActivityContract,
    LoadingFailedFragmentActivityContract {

    @Inject
    lateinit var account: IAccount

    /**
     * Assigned in inject(diApp) rather than by injection; onCreate and injectLoadingFailedFragment
     * read it, so reading it before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var activityComponent: ResponsibleAssignmentActivityComponent

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    /**
     * A Provider, so each get() call asks the graph again; createInfoMsg calls it twice.
     */
    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var eventDialog: EventDialog? = null
    private var progressDialog: ProgressDialog? = null

    private lateinit var toolbarViewHolder: HiveToolbarView
    /**
     * Holds the one pending title-refresh timer; it is cancelled on a new title, on the default
     * toolbar and in onDestroy.
     */
    private var toolbarCountDownUpdateTimer: CountDownTimer? = null
    /**
     * TIMER_INTERVAL of 30 seconds gives 30000 ms, used both as the timer length and tick step.
     */
    private val timerInterval = TimeUnit.SECONDS.toMillis(TIMER_INTERVAL)
    private lateinit var binding: ActivityResponsibleAssignmentBinding

    /**
     * Created lazily from the injected factory, so the first access must come after
     * activityComponent.inject(this) in onCreate.
     */
    internal val viewModel: ResponsibleAssignmentViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")
        binding = ActivityResponsibleAssignmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must precede the observe calls below, which touch viewModel and therefore
        // viewModelFactory.
        activityComponent.inject(this)
        toolbarViewHolder = binding.toolbarHeader
        toolbarViewHolder.apply {
            // The toolbar back button always finishes, even when onBackPressed would only close a
            // fullscreen fragment.
            setBackBtn(true, { this@ResponsibleAssignmentActivity.finish() })
        }
        // Stays up until progressVisibility emits false and hideProgress dismisses it.
        showProgressDialog()

        observeUIState()
        observeTask()
        observeFragmentState()
        observeIntent()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen reloads the task data as well as the
        // first launch.
        viewModel.updateData()
    }

    override fun onDestroy() {
        // Stops the self-restarting title timer so its onFinish no longer writes to this
        // activity's toolbar.
        toolbarCountDownUpdateTimer?.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // With a fullscreen fragment such as the loading-failed screen, default back handling
        // applies; otherwise the activity closes directly.
        if (hasFullscreenFragment()) super.onBackPressed() else finish()
    }

    override fun inject(diApp: DiApp) {
        // Throws ClassCastException if the app's feature provider is not an AssignmentProvider.
        val assignmentProvider = diApp.featureProvider as AssignmentProvider
        activityComponent = assignmentProvider
            .plus(ResponsibleAssignmentActivityModule(this))
    }

    private fun observeFragmentState() {
        viewModel.fragmentState.observe(this) { state ->
            when (state.fragment) {
                ResponsibleAssignmentFragmentState.FragmentName.ASSIGNMENT_INFO -> {
                    // The info fragment is added only once; a repeated ASSIGNMENT_INFO state
                    // reuses it.
                    if (!hasVisibleFragment(ResponsibleAssignmentFragment::class.java.simpleName)) {
                        replaceFragment(
                            ResponsibleAssignmentFragment.create(),
                            ResponsibleAssignmentFragment::class.java.simpleName,
                            true,
                            AnimationVariant.NONE
                        )
                    } else if (!hasFullscreenFragment()) {
                        // Flag 0 pops the entries above the named one and keeps it on top; this is
                        // skipped while a fullscreen fragment is visible so an error screen stays.
                        supportFragmentManager.popBackStack(ResponsibleAssignmentFragment::class.java.simpleName, 0)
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
                    showLoadingFailed(state)
                }
                // Network and API failures share showLoadingFailed, which picks the failure type
                // from state.fragment.
                ResponsibleAssignmentFragmentState.FragmentName.API_LOADING_FAILED -> showLoadingFailed(state)
                else -> {
                }
            }
        }
    }

    private fun observeIntent() {
        if (intent.hasExtra(EXTRAS_NOTIFICATION_EVENT_TYPE)) {
            intent.getStringExtra(
                EXTRAS_NOTIFICATION_EVENT_TYPE
            )?.also {
                analytics.track("hv_notification_click", mapOf("type" to it))
                // Because of type erasure the safe cast only checks for a Map; a missing or
                // non-map extra gives null and skips the push_open_success event.
                val data = intent.getSerializableExtra(EXTRAS_NOTIFICATION_DATA) as? Map<String, String>
                if (data?.get("providerName") != null) {
                    val json = JsonObject()
                    json.add("data", data.toJsonObject())
                    analytics.trackWithJsonObject("push_open_success", json)
                }
            }
        }

        // Only the task id from the launching intent is requested here; onStart then refreshes via
        // updateData.
        if (intent.hasExtra(EXTRAS_ASSIGNMENT_TASK_ID)) {
            intent.getStringExtra(
                EXTRAS_ASSIGNMENT_TASK_ID
            )?.also { viewModel.requestTask(it) }
        }
    }

    private fun observeTask() {
        viewModel.assignmentTask.observe(this) {
            Log.dr("AssignmentTask observed")
            // Removes the system notification for the task now on screen.
            hideTaskNotification(it)
        }
    }

    private fun observeUIState() {
        viewModel.snackbarContent.observe(this) {
            Log.dr("Snackbar Event: $it")
            it.getContentIfNotHandled()?.also { snackbarState ->
                snackbarState.exception?.let(::showError)
                snackbarState.event?.let { showSnackbar(snackbarState) }
            }
        }

        // showProgress only turns on the toolbar spinner when no progress dialog is showing;
        // hideProgress clears both.
        viewModel.progressVisibility.observe(this) { if (it) showProgress() else hideProgress() }

        viewModel.toolbarState.observe(this) {
            Log.dr("ToolbarState observed")
            when (it.type) {
                ResponsibleAssignmentToolbarState.ResponsibleToolbarType.TLBR_ASSIGNMENT_DEFAULT -> {
                    toolbarViewHolder.titleTextVisibility = false
                    // Cancelling stops the minutes counter, which is hidden in this state.
                    toolbarCountDownUpdateTimer?.cancel()
                }
                ResponsibleAssignmentToolbarState.ResponsibleToolbarType.TLBR_ASSIGNMENT_IN_PROGRESS -> {
                    toolbarViewHolder.titleTextVisibility = true
                    // Starts the refresh chain; the title then updates every 30 s until cancelled.
                    setToolbarAcceptedTitle(it.dateValue)
                }
                else -> {
                }
            }
        }

        viewModel.dialogState.observe(this) {
            it.getContentIfNotHandled()?.also { dialogState ->
                eventDialog?.dismiss()
                when (dialogState.dialog) {
                    ResponsibleAssignmentDialogState.DialogName.DIALOG_ASSIGNMENT_FINISHED ->
                        displayFinishedDialog()
                    else -> {
                    }
                }
            }
        }
    }

    private fun displayFinishedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setEventType(EventDialog.EventType.CANCEL)
            .setTextHeader(R.string.assignment_finish_task_dialog_header)
            .setTextSubHeader(R.string.assignment_finish_task_dialog_description)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        // Dismisses first, then lets the view model move on to the next active
                        // task.
                        eventDialog?.dismiss()
                        viewModel.onNextActiveTaskClicked()
                    }, R.string.assignment_finish_task_dialog_btn)
                )
            )
            .show()
    }

    fun hideTaskNotification(assignmentTask: AssignmentTask) {
        notificationHelper.cancelNotification(assignmentTask.taskId, 10)
    }

    // Shows minutes passed since acceptance and refreshes the title every timer interval
    private fun setToolbarAcceptedTitle(date: Date?) {
        // The timer runs one interval and ticks do nothing; onFinish calls this method again,
        // which builds a new timer, giving a repeating 30 s refresh.
        val onTimeEnd = object : CountDownTimer(timerInterval, timerInterval) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() = setToolbarAcceptedTitle(date)
        }
        // Cancelling the old timer keeps a single refresh chain running.
        toolbarCountDownUpdateTimer?.cancel()

        // Accepted 125000 ms ago gives toMinutes 2, since whole minutes are truncated; abs turns a
        // date 90000 ms in the future into 1 instead of -1. A null date leaves the title null, but
        // the timer is still scheduled.
        val duration = date?.let {
            val accDiff = DateUtils.currentTimeMillis() - date.time
            val minutes = abs(TimeUnit.MILLISECONDS.toMinutes(accDiff))
            getString(R.string.task_sla_duration_time_mins, minutes)
        }

        toolbarViewHolder.toolbarTitle.text = duration
        toolbarCountDownUpdateTimer = onTimeEnd
        onTimeEnd.start()
    }

    fun showProgress() {
        // The != true test also covers a null dialog, so the spinner shows when no dialog exists.
        if (progressDialog?.isShowing() != true) toolbarViewHolder.progress = true
    }

    fun hideProgress() {
        hideProgressDialog()
        toolbarViewHolder.progress = false
    }

    fun showSnackbar(state: SnackbarState) {
        showSnackbar(
            getSnackbarEventText(this, state), actionText = null, bottomButtonId = R.id.bottomButton
        )
    }

    fun showError(e: Exception) {
        showSnackbar(
            DialogUtils.getErrorMessage(this, e), actionText = null, bottomButtonId = R.id.bottomButton
        )
    }

    fun showProgressDialog() {
        progressDialog = ProgressDialog.Builder(this).show()
    }

    fun hideProgressDialog() {
        // Nulling the field after dismissing lets showProgress see that no dialog is showing.
        progressDialog?.run {
            this.dismiss()
            progressDialog = null
        }
    }

    private fun showLoadingFailed(state: ResponsibleAssignmentFragmentState) {
        // The guard stops repeated failure states from stacking several error screens.
        if (!hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
            // Missing arguments or a missing key give "" for the code and the unknown-error text
            // for the message.
            val infoMsg =
                (state.arguments?.getString("params_api_code", "") ?: "") to
                        (state.arguments?.getString("params_error_msg", resources.getString(R.string.unknown_error_mgs))
                            ?: resources.getString(R.string.unknown_error_mgs))
            // NETWORK_LOADING_FAILED maps to the network type and every other state to the generic
            // one; the text combines the API code and message.
            addFullScreenFragment(
                LoadingFailedFragment.create(
                    if (state.fragment === ResponsibleAssignmentFragmentState.FragmentName.NETWORK_LOADING_FAILED)
                        LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
                    else
                        LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED,
                    resources.getString(R.string.request_error_msg, infoMsg.first.toString(), infoMsg.second)
                ),
                LoadingFailedFragment::class.java.simpleName,
                true,
                AnimationVariant.NONE
            )
        }
    }

    /**
     * Lets the loading-failed fragment get its fields from this activity's component.
     */
    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) = activityComponent.inject(fragment)

    override fun sendMsgToSupport(message: String?) {
        launchSupportChatActivity(
            createInfoMsg() + if (message.isNullOrEmpty()) "" else "\n$message",
            settingsDataSource.isInAppSupportChatEnabled
        )
    }

    override fun hideLoadingFailed() {
        // Retry path: the error screen is removed, the progress dialog returns and data is
        // reloaded, as at startup.
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
        showProgressDialog()
        viewModel.updateData()
    }

    override fun getScreenDescription(): String = getString(R.string.screen_description_assignment_responsible)

    override fun createInfoMsg(): String {
        val userAddress = userShift.get().address
        val userWarehouseUid = userShift.get().warehouseId
        // A null address or warehouse id becomes an empty string, and the last format argument is
        // always empty.
        return resources.getString(
            R.string.full_user_error_msg,
            account.name,
            userAddress ?: "",
            userWarehouseUid ?: "",
            account.mobile,
            getScreenDescription(),
            ""
        )
    }

    override fun getFullscreenContainer(): View {
        return binding.fullscreenFrame
    }

    override fun getContentContainer(): View {
        return binding.contentFrame
    }

    companion object {
        const val EXTRAS_NOTIFICATION_DATA = "extras_notification_data"
        const val EXTRAS_NOTIFICATION_EVENT_TYPE = "extras_notification_event_type"
        const val EXTRAS_ASSIGNMENT_TASK_ID = "extras_assignment_task_id"
        /**
         * In seconds; converted into timerInterval above.
         */
        const val TIMER_INTERVAL = 30L

        /**
         * Starts the screen for one task; observeIntent later reads the id back from
         * EXTRAS_ASSIGNMENT_TASK_ID.
         */
        fun start(context: Context, taskId: String) {
            Intent(context, ResponsibleAssignmentActivity::class.java)
                .putExtra(EXTRAS_ASSIGNMENT_TASK_ID, taskId)
                .run { context.startActivity(this) }
        }
    }
}
