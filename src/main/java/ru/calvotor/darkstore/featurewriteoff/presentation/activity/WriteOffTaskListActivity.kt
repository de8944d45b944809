/*
 * Runs the write-off task list screen: it builds a feature component, shows the task list fragment
 * and turns the view model's LiveData streams into navigation, dialogs, snackbars, a progress
 * dialog or an error fragment. activityComponent is assigned in inject(diApp), so that method must
 * run before onCreate calls activityComponent.inject(this). Only after that injection may
 * viewModel be touched, because its factory is a lateinit injected field. Navigation states are
 * compared by identity with restoredFragmentState, so that a value re-delivered after recreation
 * does not open a task screen again.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.core_ui.databinding.ActivityBlankBinding
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.launchSupportChatActivity
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.featureinventory.presentation.activity.InventoryActivity
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featurewriteoff.di.component.WriteOffProvider
import ru.calvotor.darkstore.featurewriteoff.di.component.WriteOffTaskListActivityComponent
import ru.calvotor.darkstore.featurewriteoff.di.module.WriteOffTaskListModule
import ru.calvotor.darkstore.featurewriteoff.domain.model.SnackbarState
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffDialogState
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskListFragmentState
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskListFragmentState.WriteOffTaskListFragmentName
import ru.calvotor.darkstore.featurewriteoff.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featurewriteoff.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffTaskListFragment
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskListViewModel
import javax.inject.Provider

/**
 * Implements the loading-failed and support-chat contracts, so those features can call back into
 * this activity for injection, retry and support messages.
 */
class WriteOffTaskListActivity : HiveFragmentActivity(), LoadingFailedFragmentActivityContract,
    SupportChatActivityContract {

    companion object {

        /**
         * The intent carries no extras, so the screen receives no input from the caller.
         */
        fun startWriteOffTaskList(context: Context) {
            context.startActivity(Intent(context, WriteOffTaskListActivity::class.java))
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var account: IAccount

    /**
     * Wrapped in a Provider, and get() is called on each use in createInfoMsg, so the shift is
     * read when the message is built rather than at injection time.
     */
    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var appMediator: AppMediator

    /**
     * Reading this before inject(diApp) has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityComponent: WriteOffTaskListActivityComponent

    /**
     * Lazy: the factory is first read on first access to viewModel, which in onCreate comes after
     * activityComponent.inject(this).
     */
    internal val viewModel: WriteOffTaskListViewModel by viewModels { viewModelFactory }

    private lateinit var binding: ActivityBlankBinding

    /**
     * Null when no progress dialog is tracked; hideProgressDialog dismisses the tracked one and
     * clears this field.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * The last action dialog shown; while it is showing, progress-visibility events are dropped
     * and a second custom-task dialog is not opened.
     */
    private var actionDialog: ActionDialog? = null

    // Fragment state already held by the view model when the activity was recreated.
    private var restoredFragmentState: Any? = null

    public override fun inject(diApp: DiApp) {
        // The cast throws ClassCastException if the feature provider is not a WriteOffProvider;
        // every call creates a new WriteOffTaskListModule.
        activityComponent = (diApp.featureProvider as WriteOffProvider)
            .plus(WriteOffTaskListModule())
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        // Loading-failed fragments are injected from this activity's component, which therefore
        // must already exist.
        activityComponent.inject(fragment)
    }

    override fun getScreenDescription(): String = getString(R.string.write_off_task_list_header)

    /**
     * Fills the format string with the account name, shift address and warehouse id (each "" when
     * null), mobile number, screen title and an empty last argument.
     */
    override fun createInfoMsg(): String {
        val version = resources.getString(
            R.string.full_user_error_msg,
            account.name,
            userShift.get().address ?: "",
            userShift.get().warehouseId ?: "",
            account.mobile,
            getScreenDescription(),
            ""
        )
        return version
    }

    override fun sendMsgToSupport(msg: String?) {
        var fullMsg = createInfoMsg()

        // The user's text goes on a new line only when it is non-null and non-empty, e.g. "scanner
        // broken" gives info + "\nscanner broken"; null or "" sends the info alone.
        if (!msg.isNullOrEmpty()) fullMsg += "\n$msg"

        // Whether the in-app chat is used is decided by the settings flag at the time of the call.
        launchSupportChatActivity(fullMsg, settingsDataSource.isInAppSupportChatEnabled)
    }

    override fun getFullscreenContainer(): View
        = binding.fullscreenFrame
    override fun getContentContainer(): View
        = binding.contentFrame

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityComponent.inject(this)
        binding = ActivityBlankBinding.inflate(layoutInflater).also { setContentView(it.root) }
        binding.root.setBackgroundColor(getColorByAttr(R.attr.backgroundShadowColor))

        // Runs on every onCreate, including recreation, so the task list fragment is replaced each
        // time.
        openTaskListFragment()
        // The dialog stays up until the view model emits a false progress event.
        showProgressDialog()

        // LiveData re-delivers its latest value to a new observer, so on recreation that value is
        // remembered here and recognised by identity; on first creation this stays null and every
        // state is handled.
        if (savedInstanceState != null) restoredFragmentState = viewModel.fragmentState.value

        observeUI()
        observeFragmentState()
    }

    // region Loading Fragments
    // ------------

    private fun openTaskListFragment() =
        replaceFragment(
            fragment = WriteOffTaskListFragment.create(),
            tag = WriteOffTaskListFragment::class.java.simpleName,
            animation = AnimationVariant.NONE
        )

    /**
     * Отображает LoadingFailedFragment с описанием ошибки запроса, если он ещё не показан
     */
    private fun showLoadingFailed(fragmentState: WriteOffTaskListFragmentState) {
        val fragmentName = LoadingFailedFragment::class.java.simpleName

        // Prevents stacking a second error fragment when failure states arrive repeatedly.
        if (!hasVisibleFragment(fragmentName)) {
            // A missing key falls back to "" for the code and to the unknown-error text for the
            // message.
            val apiCode = fragmentState.bundle?.getString("params_api_code", "")
            val errorMsg = fragmentState.bundle?.getString(
                "params_error_msg",
                resources.getString(R.string.unknown_error_mgs)
            )

            val exceptionDetails = resources.getString(
                R.string.request_error_msg,
                apiCode.toString(),
                errorMsg
            )

            // Only NETWORK_LOADING_FAILED gets the network type; API_LOADING_FAILED, the other
            // state routed here, gets the generic type.
            val loadingFailedType =
                if (fragmentState.fragment == WriteOffTaskListFragmentName.NETWORK_LOADING_FAILED)
                    LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
                else LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED

            // Added to the back stack so hideLoadingFailed can later remove it by this tag.
            replaceFragment(
                fragment = LoadingFailedFragment.create(loadingFailedType, exceptionDetails),
                tag = LoadingFailedFragment::class.java.simpleName,
                addToBackStack = true
            )
        }
    }

    // ------------
    // endregion

    // region Handling state
    // ------------

    private fun observeUI() {
        viewModel.progressDialogVisibility.observe(this) {
            // Each event is consumed once, so a progress change that arrives while the action
            // dialog is showing is lost, not deferred.
            it.getContentIfNotHandled()?.let { show ->
                if (actionDialog?.alertDialog?.isShowing == true) return@let

                if (show) showProgressDialog()
                else if (!show) hideProgressDialog()
            }
        }

        viewModel.snackbarState.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                // When a state holds both an error and an event, the error snackbar is requested
                // first and the event snackbar second.
                it.exception?.let { throwable -> showError(throwable) }
                it.snackbarEvent?.let { message -> showSnackbar(message) }
            }
        }

        // This state is not wrapped in a one-shot event, so a re-delivered WRITE_OFF_CUSTOM_TASK
        // state, for example after recreation, shows the dialog again.
        viewModel.dialogState.observe(this) { dialogState ->
            when (dialogState.dialogName) {
                WriteOffDialogState.DialogName.WRITE_OFF_CUSTOM_TASK -> displayCustomTaskDialog()
                else -> {}
            }
        }
    }

    private fun observeFragmentState() {
        viewModel.fragmentState.observe(this) {
            when (it.fragment) {
                WriteOffTaskListFragmentName.WRITE_OFF_TASK_LIST_FRAGMENT -> {

                    // Удаляем прошлое состояние FragmentTaskList из стека фрагментов перед повторным открытием
                    if (hasVisibleFragment(WriteOffTaskListFragment::class.java.simpleName))
                        // The previous task list entry is popped first so that reopening does not
                        // leave a duplicate behind it.
                        supportFragmentManager.popBackStack()

                    openTaskListFragment()
                }

                WriteOffTaskListFragmentName.WRITE_OFF_TASK_ACTIVITY -> {
                    // A null bundle means no navigation happens. The same holds for a bundle
                    // without "params_task_id", or a state re-delivered after recreation.
                    if (it !== restoredFragmentState) it.bundle?.let { data ->
                        openWriteOffTaskActivity(data)
                    }
                }

                WriteOffTaskListFragmentName.INVENTORY_TASK_ACTIVITY -> {
                    // Follows the same rules as the write-off case: a null bundle, a missing task
                    // id or a restored state opens nothing.
                    if (it !== restoredFragmentState) it.bundle?.let { data ->
                        openInventoryTaskActivity(data)
                    }
                }

                // The shift could not be read, so the main screen is relaunched instead of showing
                // an error here.
                WriteOffTaskListFragmentName.ACTIVE_SHIFT_FAILED -> handleNoActiveShift()

                WriteOffTaskListFragmentName.NETWORK_LOADING_FAILED,
                WriteOffTaskListFragmentName.API_LOADING_FAILED -> showLoadingFailed(it)

                else -> {}
            }
        }
    }

    private fun openWriteOffTaskActivity(taskIdBundle: Bundle) {
        // Without a task id string nothing is started.
        taskIdBundle.getString("params_task_id")?.let { taskId ->
            WriteOffTaskActivity.start(this, taskId)
        }
    }

    private fun openInventoryTaskActivity(taskIdBundle: Bundle) {
        (taskIdBundle.getString("params_task_id"))?.let { taskId ->
            InventoryActivity.start(this, taskId)
        }
    }

    /**
     * Переход на MainActivity, когда приложение не смогло получить информацию о текущей смене
     */
    fun handleNoActiveShift() {
        appMediator.relaunchMain(this)
    }

    fun showSnackbar(event: SnackbarState.SnackbarEvent) {
        // The snackbar text and duration both come from the event, no interact button is used (id
        // 0), and the snackbar is tied to the bottom button view.
        showSnackbar(
            text = getSnackbarEventText(this, event),
            duration = getSnackbarDuration(event),
            interactButtonId = 0,
            bottomButtonId = R.id.bottomButton
        )
    }

    fun showError(e: Exception) {
        // The message text is produced from the exception by DialogUtils; the duration is left to
        // the extension's default.
        showSnackbar(
            DialogUtils.getErrorMessage(context = this, e = e),
            interactButtonId = 0,
            bottomButtonId = R.id.bottomButton
        )
    }

    private fun displayCustomTaskDialog() {
        // Returns early so repeated dialog states do not open a second dialog over the first.
        if (actionDialog?.alertDialog?.isShowing == true) return

        // Each button starts creating a task of its kind in the view model and then dismisses the
        // dialog through the stored reference.
        val popupBtns = listOf(
            HiveInteractButtonView.InteractBtn(
                clickListener = {
                    viewModel.createCustomWriteOffTask()
                    actionDialog?.dismiss()
                },
                textRes = R.string.write_off_label
            ),
            HiveInteractButtonView.InteractBtn(
                clickListener = {
                    viewModel.createCustomInventoryTask()
                    actionDialog?.dismiss()
                },
                textRes = R.string.write_off_inventory_label
            )
        )

        // Stored so the click listeners, this method's guard and the progress observer can see the
        // dialog.
        actionDialog = ActionDialog.Builder<Any>(this)
            .setTextHeader(R.string.write_off_dialog_custom_task_header)
            .setInteractBtns(popupBtns)
            .setCloseBtn()
            .show()
    }

    // ------------
    // endregion

    // region Overrides
    // ------------

    override fun hideLoadingFailed() {
        val fragmentName = LoadingFailedFragment::class.java.simpleName
        // Removes the error fragment that showLoadingFailed put on the back stack under this tag.
        removeFragmentFromStack(fragmentName)

        // Каждый вызов приводит к перезагрузке списка заданий
        showProgressDialog()
        viewModel.loadTaskList()
    }

    // ------------
    // endregion

    // region ProgressDialog
    // ------------
    fun showProgressDialog() {
        // Replaces the tracked reference with the new dialog.
        progressDialog = ProgressDialog.Builder(this).show()
    }

    fun hideProgressDialog() {
        // Does nothing when no dialog is tracked.
        progressDialog?.let {
            it.dismiss()
            progressDialog = null
        }
    }
    // ------------
    // endregion
}
