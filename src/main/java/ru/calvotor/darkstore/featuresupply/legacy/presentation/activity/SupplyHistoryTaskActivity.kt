/*
 * Shows the details of one completed supply task from history by hosting SupplyHistoryTaskFragment
 * and driving SupplyHistoryViewModel. The screen is started either with a task id or with a
 * parcelled SupplyTaskCompleted, and initUI passes whichever extra is present to the view model
 * before placing the fragment. observeUI reacts to the view model's LiveData. A reopened task
 * opens the matching supply screen and closes this one, errors show a full-screen failure fragment
 * or a snackbar, and a no-active-shift event relaunches the main screen. activityComponent is set
 * in inject and used by onCreate and injectLoadingFailedFragment, so inject must run before both.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity.AnimationVariant
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.launchSupportChatActivity
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.ActivitySupplyHistoryTaskBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView.LoadingFailedType
import ru.calvotor.darkstore.featuresupply.legacy.di.component.SupplyHistoryTaskActivityComponent
import ru.calvotor.darkstore.featuresupply.legacy.di.component.SupplyProvider
import ru.calvotor.darkstore.featuresupply.legacy.di.module.SupplyHistoryTaskActivityModule
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyListErrorState
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompleted
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyHistoryTaskFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyHistoryViewModel
import ru.calvotor.darkstore.featuresupply.presentation.activity.SupplyPackageActivity

import javax.inject.Provider

class SupplyHistoryTaskActivity: HiveFragmentActivity(), LoadingFailedFragmentActivityContract, SupportChatActivityContract {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appMediator: AppMediator
    @Inject
    lateinit var account: IAccount
    @Inject
    lateinit var userShift: Provider<IUserShift>
    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    /**
     * Assigned only in inject; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var activityComponent: SupplyHistoryTaskActivityComponent

    override fun getContentContainer(): View =
        binding.contentFrame

    override fun getFullscreenContainer(): View =
        binding.fullscreenFrame

    override fun getScreenDescription(): String =
        getString(R.string.supply_history_task_header)

    /**
     * Created lazily on first access through the injected factory, so it may only be touched after
     * activityComponent.inject(this) has filled viewModelFactory.
     */
    internal val viewModel: SupplyHistoryViewModel by viewModels { viewModelFactory }

    private lateinit var binding: ActivitySupplyHistoryTaskBinding

    /**
     * The cast fails with ClassCastException if the app's featureProvider is not a SupplyProvider;
     * the module receives this activity so the sub-component can bind it.
     */
    override fun inject(diApp: DiApp) {
        activityComponent = (diApp.featureProvider as SupplyProvider).plus(
            SupplyHistoryTaskActivityModule(
                this
            )
        )
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySupplyHistoryTaskBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // Field injection must come before initUI and observeUI, because both read viewModel,
        // whose factory is injected here.
        activityComponent.inject(this)
        initUI()
        observeUI()
    }

    private fun initUI() {
        // The two extras are checked independently, so an intent carrying both triggers both view
        // model loads; a null id string is silently skipped.
        if (intent.hasExtra(EXTRA_SUPPLY_HISTORY_TASK_ID)) {
            intent.getStringExtra(EXTRA_SUPPLY_HISTORY_TASK_ID)?.let {
                viewModel.getCompletedTask(it)
            }
        }
        if(intent.hasExtra(EXTRA_SUPPLY_HISTORY_TASK_COMPLETED)){
            handleTaskCompleted()
        }
        // Runs on every initUI call, including the retry from hideLoadingFailed, so a retry both
        // reloads data and replaces the fragment.
        replaceFragment(
            SupplyHistoryTaskFragment.create(),
            SupplyHistoryTaskFragment::class.java.simpleName,
            animation = AnimationVariant.NONE
        )
    }

    private fun handleTaskCompleted() {
        // From API 33 the typed getParcelableExtra is used; older versions use the deprecated
        // untyped call with a safe cast, so a parcel of another type yields null and nothing is
        // loaded.
        val supplyHistoryTaskCompleted: SupplyTaskCompleted? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                EXTRA_SUPPLY_HISTORY_TASK_COMPLETED, SupplyTaskCompleted::class.java
            )
        } else {
            @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable?>(
                EXTRA_SUPPLY_HISTORY_TASK_COMPLETED
            ) as? SupplyTaskCompleted
        }
        supplyHistoryTaskCompleted?.let(viewModel::getCompletedTaskFromRollCage)
    }

    private fun observeUI() {
        // PACKAGE_FROM_WAREHOUSE tasks reopen in SupplyPackageActivity and every other type in
        // SupplyTaskActivity; finish then drops this history screen from the back stack.
        viewModel.supplyTaskReopened.observe(this) { task: SupplyTask ->
            if (task.supplyInfo.supplyType == SupplyType.PACKAGE_FROM_WAREHOUSE) {
                SupplyPackageActivity.start(this, task.supplyInfo.taskId)
            } else {
                SupplyTaskActivity.start(this, task.supplyInfo.taskId)
            }
            finish()
        }
        viewModel.errorState.observe(this) { state: Event<SupplyListErrorState> ->
            state.getContentIfNotHandled()?.run {
                // The network flag is tested before the API flag, so a state with both set is
                // shown as NETWORK_LOADING_FAILED; the exception message is passed as the error
                // code.
                if (isNetworkException) {
                    showLoadingFailed(LoadingFailedType.NETWORK_LOADING_FAILED, code = exception.message)
                } else if (isApiException) {
                    showLoadingFailed(LoadingFailedType.LOADING_FAILED, code = exception.message)
                } else {
                    showError(exception)
                }
            }
        }
        viewModel.supplyNoActiveShiftException.observe(this) { event: Event<SupplyListErrorState?> ->
            event.getContentIfNotHandled()?.let {
                appMediator.relaunchMain(this)
            }
        }
    }

    /**
     * Callers here never pass msg, so the message slot is always filled with an empty string. A
     * null code, for example from an exception without a message, is replaced by the
     * unknown_error_mgs text.
     */
    private fun showLoadingFailed(
        type: LoadingFailedType, msg: String? = "", code: String? = ""
    ) {
        val tag = LoadingFailedFragment::class.java.simpleName
        // Skips adding a second failure screen while one with the same tag is visible, so repeated
        // errors do not stack fragments.
        if (!hasVisibleFragment(tag)) {
            val failedMsg = resources?.getString(
                R.string.request_error_msg, msg, code ?: resources?.getString(R.string.unknown_error_mgs)
            )
            addFullScreenFragment(
                LoadingFailedFragment.create(type, failedMsg),
                LoadingFailedFragment::class.java.simpleName,
                true,
                AnimationVariant.VERTICAL
            )
        }
    }

    /**
     * Removing the failure fragment and rerunning initUI is how a retry is performed.
     */
    override fun hideLoadingFailed() {
        val tag = LoadingFailedFragment::class.java.simpleName
        removeFragmentFromStack(tag)
        initUI()
    }

    /**
     * Fills full_user_error_msg with account name, shift address, warehouse id, mobile, screen
     * description and an empty task id; a null address or warehouse id becomes an empty string.
     */
    override fun createInfoMsg(): String {
        val resources = this.resources
        val address = userShift.get().address
        val warehouseId = userShift.get().warehouseId
        return resources.getString(
            R.string.full_user_error_msg,
            account.name,
            address ?: "",
            warehouseId ?: "",
            account.mobile,
            getScreenDescription(),
            ""
        )
    }

    /**
     * Same message as the override, but with taskId in the last slot.
     */
    fun createInfoMsg(taskId: String): String {
        val resources = this.resources
        val address = userShift.get().address
        val warehouseId = userShift.get().warehouseId
        return resources.getString(
            R.string.full_user_error_msg,
            account.name,
            address ?: "",
            warehouseId ?: "",
            account.mobile,
            getScreenDescription(),
            taskId
        )
    }

    /**
     * The settings flag is passed along with the message to launchSupportChatActivity.
     */
    override fun sendMsgToSupport(msg: String?) {
        launchSupportChatActivity(msg, settingsDataSource.isInAppSupportChatEnabled)
    }

    /**
     * The snackbar is given R.id.bottomButton through bottomButtonId; the text comes from
     * DialogUtils.getErrorMessage for the exception.
     */
    fun showError(e: Exception) {
        showSnackbar(DialogUtils.getErrorMessage(this, e), bottomButtonId = R.id.bottomButton)
    }

    companion object {
        const val EXTRA_SUPPLY_HISTORY_TASK_ID = "extra_supply_history_task_id"
        const val EXTRA_SUPPLY_HISTORY_TASK_COMPLETED = "extra_supply_history_task_completed"

        /**
         * Starts the activity directly instead of returning an intent; this overload uses the
         * task-id path in initUI.
         */
        fun create(context: Context, historyTaskId: String) {
            val intent = Intent(context, SupplyHistoryTaskActivity::class.java)
            intent.putExtra(
                EXTRA_SUPPLY_HISTORY_TASK_ID, historyTaskId
            )
            context.startActivity(intent)
        }

        /**
         * This overload puts the parcelable task in the intent, which handleTaskCompleted reads
         * back.
         */
        fun create(context: Context, task: SupplyTaskCompleted) {
            val intent = Intent(context, SupplyHistoryTaskActivity::class.java)
            intent.putExtra(
                EXTRA_SUPPLY_HISTORY_TASK_COMPLETED, task
            )
            context.startActivity(intent)
        }
    }
}
