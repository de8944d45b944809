/*
 * Shows an admin list of orders in swipeable tabs, backed by AdminOrderListActivityViewModel, and
 * serves as the dependency injector for the fragments it hosts. The activity builds its DI
 * subcomponent in inject(diApp). onCreate then inflates the layout, injects itself, builds the
 * toolbar and pager, opens a blocking progress dialog and subscribes to the view model's LiveData.
 * Data is refreshed on every start, after a loading-failure retry, and on local broadcasts
 * received while resumed; a flag cleared by a delayed Runnable throttles the broadcasts. The view
 * model's fullscreenState can relaunch the main screen or show a full-screen loading-failed
 * fragment, while snackbarContent and progressVisibility drive messages and progress indicators.
 */
package app.obvorio.featureorder.presentation.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.Log
import app.obvorio.core_di.mediator.AppMediator
import app.obvorio.core_di.provider.DiApp
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity
import app.obvorio.coreui.presentation.dialog.ProgressDialog
import app.obvorio.coreui.presentation.interfaces.SupportChatActivityContract
import app.obvorio.coreui.utils.DialogUtils
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.utils.extentions.getResIdByAttr
import app.obvorio.coreui.utils.extentions.launchSupportChatActivity
import app.obvorio.coreui.utils.extentions.showSnackbar
import app.obvorio.coreui.view.HiveToolbarView
import app.obvorio.featureorder.R
import app.obvorio.featureorder.databinding.ActivityAdminListBinding
import app.obvorio.featureorder.di.component.AdminOrderListActivityComponent
import app.obvorio.featureorder.di.component.OrderProvider
import app.obvorio.featureorder.di.module.AdminOrderListActivityModule
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.presentation.activity.HistoryOrdersActivity.Companion.HistoryActivityType
import app.obvorio.featureorder.presentation.activity.HistoryOrdersActivity.Companion.HistoryPreSelectedType
import app.obvorio.featureorder.presentation.adapter.AdminListActivityPagerAdapter
import app.obvorio.featureorder.presentation.adapter.AdminListActivityPagerAdapter.AdminListFragmentType
import app.obvorio.featureorder.presentation.fragment.AdminOrderListDeliveryFragment
import app.obvorio.featureorder.presentation.fragment.AdminOrderListHubDeliveryFragment
import app.obvorio.featureorder.presentation.fragment.AdminOrderListPickingFragment
import app.obvorio.featureorder.presentation.interfaces.AdminOrderListFragmentActivityContract
import app.obvorio.featureorder.presentation.model.admin.AdminOrderListFragmentState
import app.obvorio.featureorder.presentation.model.admin.AdminOrderListFragmentState.FragmentName
import app.obvorio.featureorder.presentation.utils.getSnackbarDuration
import app.obvorio.featureorder.presentation.utils.getSnackbarEventText
import app.obvorio.featureorder.presentation.viewmodel.AdminOrderListActivityViewModel

import com.google.android.material.tabs.TabLayout

import javax.inject.Inject
import javax.inject.Provider

import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentView

/**
 * The overrides below let hosted fragments ask for injection, a data refresh, a retry after a
 * loading failure and a support-chat message.
 */
class AdminOrderListActivity : HiveFragmentActivity(),
    AdminOrderListFragmentActivityContract,
    SupportChatActivityContract,
    LoadingFailedFragmentActivityContract {
    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily with the injected factory, so the first access must come after
     * activityComponent.inject(this) in onCreate; observeUIState is that first access.
     */
    internal val viewModel: AdminOrderListActivityViewModel by viewModels { viewModelFactory }

    /**
     * Assigned only in inject(diApp). onCreate and every fragment injection method read it, so
     * they throw UninitializedPropertyAccessException if inject has not run first.
     */
    lateinit var activityComponent: AdminOrderListActivityComponent

    private lateinit var binding: ActivityAdminListBinding

    private lateinit var toolbarViewHolder: HiveToolbarView

    /**
     * Non-null only while the blocking dialog opened by showProgressDialog is up;
     * hideProgressDialog dismisses it and clears the reference.
     */
    private var progressDialog: ProgressDialog? = null

    override val fullscreenContainer: View
        get() = binding.fullscreenFrame

    override val contentContainer: View
        get() = binding.contentFrame

    override val screenDescription: String
        get() = getString(R.string.screen_description_admin_order_list)

    /**
     * Used only to post and cancel pushRunnable. Handler() binds to the Looper of the thread that
     * builds the activity.
     */
    private val handler: Handler = Handler()

    // push notification receiver
    private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Throttle: the first broadcast refreshes at once and blocks later ones until pushRunnable
        // clears the flag. With broadcasts at 0 ms, 300 ms and 1200 ms, refreshes run at 0 and
        // 1200, and the 300 ms one is dropped without being queued.
        override fun onReceive(context: Context, intent: Intent) {
            if (!isPushHandling) {
                isPushHandling = true
                updateData()
                handler.postDelayed(pushRunnable, PUSH_HANDLING_TIMEOUT_MILLIS)
            }
        }
    }

    /**
     * Read and written on the main thread only, since LocalBroadcastManager delivers there and the
     * handler posts there.
     */
    private var isPushHandling = false

    private val pushRunnable = Runnable { isPushHandling = false }

    override fun inject(diApp: DiApp) {
        // Throws ClassCastException if the app's feature provider is not an OrderProvider; plus
        // creates the subcomponent for this screen.
        activityComponent = (diApp.featureProvider as OrderProvider).plus(AdminOrderListActivityModule())
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    override fun injectAdminOrderListPickingFragment(fragment: AdminOrderListPickingFragment) {
        activityComponent.inject(fragment)
    }

    override fun injectAdminOrderListHubDeliveryFragment(fragment: AdminOrderListHubDeliveryFragment) {
        activityComponent.inject(fragment)
    }

    override fun injectAdminOrderListDeliveryFragment(fragment: AdminOrderListDeliveryFragment) {
        activityComponent.inject(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")

        // The binding must exist before anything below, because toolbar, pager and containers all
        // come from it.
        binding = ActivityAdminListBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        // Must run before initView, which reads userShift, and before the observers, which create
        // the view model with viewModelFactory.
        activityComponent.inject(this)
        toolbarViewHolder = binding.toolbarHeader
        initView()
        // This dialog stays open until progressVisibility emits a non-true value, because only
        // hideProgress dismisses it.
        showProgressDialog()
        observeUIState()
        observeFragmentState()
    }

    override fun onDestroy() {
        Log.d("onDestroy")
        // Dismisses the dialog before the window goes away so it does not outlive the activity.
        hideProgressDialog()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        applicationContext?.let {
            LocalBroadcastManager
                .getInstance(it)
                .unregisterReceiver(messageReceiver)
        }
        // Drops any pending reset and clears the flag, so the first broadcast after the next
        // onResume is handled at once instead of being ignored.
        handler.removeCallbacks(pushRunnable)
        isPushHandling = false
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // The receiver is registered only between onResume and onPause, so broadcasts sent while
        // paused are never seen here.
        applicationContext?.let {
            val intentFilter = IntentFilter().apply {
                // These action strings must match exactly the ones the senders use, or no refresh
                // happens.
                addAction("update_delivery_list")
                addAction("update_shipping_list")
                addAction("update_picking_list")
            }
            LocalBroadcastManager
                .getInstance(it)
                .registerReceiver(messageReceiver, intentFilter)
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloads each time the screen becomes visible again, which covers updates missed while it
        // was stopped.
        updateData()
    }

    override fun updateData() {
        viewModel.updateData()
    }

    /**
     * Retry path: removes the failure fragment by the same tag showLoadingFailedFragment used,
     * then shows the blocking dialog again while data reloads.
     */
    override fun hideLoadingFailed() {
        val tag = LoadingFailedFragment::class.java.simpleName
        removeFragmentFromStack(tag)
        showProgressDialog()
        viewModel.updateData()
    }

    private fun initView() {
        binding.root.setBackgroundColor(
            getColorByAttr(R.attr.listBackgroundColor)
        )

        // Here resources holds the toolbar's Context, not a Resources object, and it shadows the
        // activity's resources property inside this method.
        val resources = toolbarViewHolder.context
        val colorRes = R.attr.text2Color
        toolbarViewHolder.apply {
            setBackBtn(true, { onBackPressed() }, colorAttr = colorRes)
            setCloseBtn(true, 5, { startAdminHistory() }, colorAttr = colorRes)
            setActionBtn(true, { sendMsgToSupport(null) }, app.obvorio.coreui.R.drawable.ic_message_32dp, colorRes)
            setBackground(resources.getResIdByAttr(R.attr.listToolbarBackgroundColor))
            toolbarTitle.text = getString(R.string.admin_list_activity_header)
        }

        // Linked before the adapter is set; setupWithViewPager listens for adapter changes, so the
        // tabs fill in once the adapter below is assigned.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // With hub permission there are three scrollable tabs; otherwise two fixed tabs. List
        // order sets page positions, and startAdminHistory compares the current page with the enum
        // ordinal, so this order must match the enum's declaration order.
        if (userShift.get().hasHubDeliveryPermission()) {
            val adapter = AdminListActivityPagerAdapter(
                supportFragmentManager,
                this,
                listOf(
                    AdminListFragmentType.ADMIN_LIST_PICKING,
                    AdminListFragmentType.ADMIN_LIST_DELIVERY,
                    AdminListFragmentType.ADMIN_LIST_HUB_DELIVERY
                )
            )
            binding.viewPager.adapter = adapter
            binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            val adapter = AdminListActivityPagerAdapter(
                supportFragmentManager,
                this,
                listOf(
                    AdminListFragmentType.ADMIN_LIST_PICKING,
                    AdminListFragmentType.ADMIN_LIST_DELIVERY
                )
            )
            binding.viewPager.adapter = adapter
            binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        }
    }

    private fun observeFragmentState() {
        // Only ACTIVE_SHIFT_FAILED and the two loading-failure names act; every other fragment
        // name is ignored.
        viewModel.fullscreenState.observe(this) { state ->
            when (state.fragment) {
                FragmentName.ACTIVE_SHIFT_FAILED -> {
                    Log.ir("Relaunch main: No active shift found")
                    appMediator.relaunchMain(this)
                }
                FragmentName.NETWORK_LOADING_FAILED,
                FragmentName.API_LOADING_FAILED -> showLoadingFailedFragment(state)
                else -> {}
            }
        }
    }

    private fun observeUIState() {
        // One emission can carry both an exception and an event, and each is then shown in turn.
        viewModel.snackbarContent.observe(this) { state ->
            state.exception?.let { showError(it) }
            // show event message
            state.event?.let { showSnackbar(state) }
        }
        // true turns on only the toolbar spinner; false or null hides the spinner and also
        // dismisses the blocking dialog.
        viewModel.progressVisibility.observe(this) { visible ->
            when (visible) {
                true -> showProgress()
                else -> hideProgress()
            }
        }
    }

    private fun showLoadingFailedFragment(state: AdminOrderListFragmentState) {
        val fragmentTag = LoadingFailedFragment::class.java.simpleName
        // Repeated failure emissions do not stack a second copy while one is already visible.
        if (hasVisibleFragment(fragmentTag)) return
        // A missing api-code key gives an empty code, and a missing message key falls back to the
        // unknown-error text; both then fill the request error template.
        val apiCode = state.arguments?.getString("params_api_code", "").toString()
        val errorMsg = state.arguments?.getString("params_error_msg",
            resources.getString(R.string.unknown_error_mgs))
        val fullMsg = resources.getString(R.string.request_error_msg, apiCode, errorMsg)
        val type = when (state.fragment) {
            FragmentName.NETWORK_LOADING_FAILED -> LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
            FragmentName.API_LOADING_FAILED -> LoadingFailedFragmentView.LoadingFailedType.TASK_LOADING_FAILED
            else -> LoadingFailedFragmentView.LoadingFailedType.TASK_COMMON_LOADING_FAILED
        }
        val loadingFailedFragment = LoadingFailedFragment.create(type, fullMsg)
        // Uses the same simple-name tag that hasVisibleFragment and hideLoadingFailed look up.
        addFullScreenFragment(
            loadingFailedFragment,
            LoadingFailedFragment::class.java.simpleName,
            true,
            HiveFragmentActivity.AnimationVariant.NONE
        )
    }

    private fun showError(e: Exception) {
        showSnackbar(
            DialogUtils.getErrorMessage(this, e),
            interactionViewId = R.id.interactionButton, bottomButtonId = R.id.bottomButton
        )
    }

    private fun showProgress() {
        toolbarViewHolder.setProgress(true)
    }

    private fun showSnackbar(state: SnackbarState) {
        showSnackbar(
            getSnackbarEventText(this@AdminOrderListActivity, state),
            duration = getSnackbarDuration(state.event),
            interactionViewId = R.id.interactionButton, bottomButtonId = R.id.bottomButton
        )
    }

    private fun hideProgress() {
        // Also closes the dialog opened in onCreate or by a retry, so the first hide ends the
        // blocking state.
        hideProgressDialog()
        toolbarViewHolder.setProgress(false)
    }

    private fun showProgressDialog() {
        progressDialog = ProgressDialog.Builder(this)
            .show()
    }

    private fun hideProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    private fun startAdminHistory() {
        // Only the hub delivery page preselects hub history; any other page, picking included,
        // preselects delivery history.
        val type = if (binding.viewPager.currentItem == AdminListFragmentType.ADMIN_LIST_HUB_DELIVERY.ordinal) {
            HistoryPreSelectedType.HUB_DELIVERY_HISTORY_ORDERS
        } else {
            HistoryPreSelectedType.DELIVERY_HISTORY_ORDERS
        }
        // The event is tracked before the history screen is started.
        analytics.track("hv_admin_history_clicked")
        HistoryOrdersActivity.start(this, HistoryActivityType.ADMIN, type)
    }

    override fun createInfoMsg(): String {
        // Null shift address or warehouse id becomes an empty string; the last template argument
        // is always empty.
        return resources.getString(
            R.string.full_user_error_msg,
            account.getName(),
            userShift.get().address ?: "",
            userShift.get().warehouseId ?: "",
            account.getMobile(),
            screenDescription,
            ""
        )
    }

    override fun sendMsgToSupport(errorMsg: String?) {
        var infoMsg = createInfoMsg()
        // The error text goes on its own line, and only when it is non-empty; null and "" both
        // leave the message unchanged.
        if (!errorMsg.isNullOrEmpty()) {
            infoMsg += "\n" + errorMsg
        }
        launchSupportChatActivity(
            this,
            infoMsg,
            settingsDataSource.isInAppSupportChatEnabled
        )
    }

    companion object {
        /**
         * Length of the throttle window in onReceive; pushRunnable clears the flag after this
         * delay.
         */
        internal const val PUSH_HANDLING_TIMEOUT_MILLIS: Long = 1000 //1 second

        /**
         * Starts the screen with a plain intent and no extras.
         */
        fun startForAdmin(context: Context) {
            context.startActivity(
                Intent(context, AdminOrderListActivity::class.java)
            )
        }
    }
}
