/*
 * Shows one completed supply task taken from history. The screen is opened through create with a
 * task id extra. onCreate injects dependencies, asks SupplyHistoryViewModel to load that task and
 * shows SupplyHistoryTaskFragment. The activity then reacts to view model events: a reopened task
 * hands off to SupplyTaskActivity, errors become a full-screen loading-failed fragment or a
 * snackbar, and a missing active shift relaunches the main flow. activityComponent must already be
 * set by inject(diApp) before onCreate injects through it.
 */
package app.obvorio.featuresupply.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider

import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.core_di.mediator.AppMediator
import app.obvorio.core_di.provider.DiApp
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity
import app.obvorio.coreui.presentation.interfaces.SupportChatActivityContract
import app.obvorio.coreui.utils.DialogUtils
import app.obvorio.coreui.utils.extentions.launchSupportChatActivity
import app.obvorio.coreui.utils.extentions.showSnackbar
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.ActivitySupplyHistoryTaskBinding
import app.obvorio.featuresupply.di.component.SupplyHistoryTaskActivityComponent
import app.obvorio.featuresupply.di.component.SupplyProvider
import app.obvorio.featuresupply.di.module.SupplyHistoryTaskActivityModule
import app.obvorio.featuresupply.presentation.fragment.SupplyHistoryTaskFragment
import app.obvorio.featuresupply.presentation.viewmodel.SupplyHistoryViewModel

import javax.inject.Inject
import javax.inject.Provider

import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentView.LoadingFailedType

class SupplyHistoryTaskActivity : HiveFragmentActivity(),
    LoadingFailedFragmentActivityContract, SupportChatActivityContract {

    companion object {
        const val EXTRA_SUPPLY_HISTORY_TASK_ID = "extra_supply_history_task_id"
        /**
         * Starts this activity from the caller's context with no extra intent flags; the id
         * travels only as the EXTRA_SUPPLY_HISTORY_TASK_ID string extra that initUI reads.
         */
        fun create(context: Context, historyTaskId: String) {
            context.startActivity(Intent(context, SupplyHistoryTaskActivity::class.java).run {
                putExtra(EXTRA_SUPPLY_HISTORY_TASK_ID, historyTaskId)
            })
        }
    }

    private lateinit var binding: ActivitySupplyHistoryTaskBinding

    lateinit var activityComponent: SupplyHistoryTaskActivityComponent

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The delegate is lazy, so viewModelFactory must be injected before the first access, which
     * happens in initUI.
     */
    internal val viewModel: SupplyHistoryViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    /**
     * Casts the feature provider to SupplyProvider; any other provider type throws
     * ClassCastException. It builds a subcomponent whose module receives this activity.
     */
    override fun inject(diApp: DiApp) {
        activityComponent =
            (diApp.getFeatureProvider() as SupplyProvider)
                .plus(SupplyHistoryTaskActivityModule(this))
    }

    /**
     * Lets LoadingFailedFragment be injected through this activity's component, so that fragment
     * can only be injected after inject(diApp) has run.
     */
    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    override val fullscreenContainer: View?
        get() = binding.fullscreenFrame
    override val contentContainer: View?
        get() = binding.contentFrame

    override fun getScreenDescription(): String {
        return this.getString(R.string.supply_history_task_header)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySupplyHistoryTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection comes after setContentView but must come before initUI and observeUI, because
        // both touch viewModel, which needs the injected factory.
        activityComponent.inject(this)
        initUI()
        observeUI()
    }

    private fun initUI() {
        // A load is requested only when the extra exists and is non-null. Without it, the fragment
        // is still shown, but nothing is loaded.
        if (intent.hasExtra(EXTRA_SUPPLY_HISTORY_TASK_ID)) {
            intent.getStringExtra(EXTRA_SUPPLY_HISTORY_TASK_ID)?.let {
                viewModel.getCompletedTask(it)
            }
        }

        // Runs again on every retry through hideLoadingFailed. The class simple name is used as
        // the tag.
        replaceFragment(
            SupplyHistoryTaskFragment.create(),
            SupplyHistoryTaskFragment::class.java.simpleName,
            animationVariant = AnimationVariant.NONE
        )
    }

    private fun observeUI() {

        // Hands the reopened task's id to SupplyTaskActivity and finishes this screen, so Back
        // does not return to the history view.
        viewModel.supplyTaskReopened.observe(this) {
            SupplyTaskActivity.start(
                this,
                taskId = it.supplyInfo.taskId
            )
            this.finish()
        }

        // getContentIfNotHandled yields each error once, so re-observing after a configuration
        // change does not show it again. Network and API errors get the full-screen failure view,
        // and any other error gets a snackbar.
        viewModel.errorState.observe(this) {
            it.getContentIfNotHandled()?.let { listError ->
                when {
                    listError.isNetworkException() -> showLoadingFailed(
                        LoadingFailedType.NETWORK_LOADING_FAILED,
                        errorMsg = listError.exception.message
                    )

                    listError.isApiException() -> showLoadingFailed(
                        LoadingFailedType.LOADING_FAILED,
                        errorMsg = listError.exception.message
                    )

                    else -> showError(listError.exception)
                }
            }
        }

        // The event payload is unused; its only effect is relaunching the main flow once.
        viewModel.supplyNoActiveShiftException.observe(this) {
            it.getContentIfNotHandled()?.let {
                appMediator.relaunchMain(this)
            }
        }
    }

    /**
     * The settings flag is passed on to decide whether in-app support chat is used.
     */
    override fun sendMsgToSupport(errorMsg: String?) {
        launchSupportChatActivity(
            this,
            errorMsg,
            settingsDataSource.isInAppSupportChatEnabled()
        )
    }

    /**
     * Both callers omit errorCode, so it is "". When the exception message is null, the elvis
     * substitutes unknown_error_mgs; for example, a null message formats request_error_msg with ""
     * and that fallback text.
     */
    private fun showLoadingFailed(
        failedType: LoadingFailedType,
        errorCode: String? = "",
        errorMsg: String? = ""
    ) {
        // The tag check stops a second failure fragment from stacking while one is visible.
        if (!hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
            addFullScreenFragment(
                fragment = LoadingFailedFragment.create(
                    failedType,
                    getResources()?.getString(
                        R.string.request_error_msg, errorCode, errorMsg
                            ?: getResources()?.getString(R.string.unknown_error_mgs)
                    )
                ),
                tag = LoadingFailedFragment::class.java.simpleName,
                addToBackStack = true,
                animationVariant = AnimationVariant.VERTICAL
            )
        }
    }


    /**
     * Removing the failure fragment and rerunning initUI both requests the task again and replaces
     * the content fragment.
     */
    override fun hideLoadingFailed() {
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
        initUI()
    }

    /**
     * Calls userShift.get() for each field, and null address or warehouseId become "". The final
     * format argument is empty here, whereas the overload below fills it with a task id.
     */
    override fun createInfoMsg(): String {
        return this.resources.getString(
            R.string.full_user_error_msg,
            account.getName(),
            userShift.get().address ?: "",
            userShift.get().warehouseId ?: "",
            account.mobile,
            getScreenDescription(),
            ""
        )
    }

    /**
     * DialogUtils turns the exception into user text. The snackbar is given R.id.bottomButton as
     * its action button id.
     */
    fun showError(e: java.lang.Exception) {
        showSnackbar(DialogUtils.getErrorMessage(this, e), actionBtnResId = R.id.bottomButton)
    }

    fun createInfoMsg(taskId: String): String {
        return this.resources.getString(
            R.string.full_user_error_msg,
            account.getName(),
            userShift.get().address ?: "",
            userShift.get().warehouseId ?: "",
            account.mobile,
            getScreenDescription(),
            taskId
        )
    }
}
