/*
 * Shows an administrator's order lists as pager tabs, one per order stage, and keeps them
 * refreshed. onCreate inflates the layout, injects dependencies from the activity component and
 * subscribes to view-model LiveData. Reloads go through viewModel.updateData(), which runs on
 * every onStart, after a load error is retried, and on local broadcasts received while the
 * activity is resumed. Those broadcasts are throttled by a flag that a delayed runnable clears.
 * The view model's fullscreen state either relaunches the main screen or puts a full-screen
 * loading-failed fragment over the content.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.toJsonObject
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.ActivityAdminListBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureorder.di.component.AdminOrderListActivityComponent
import ru.calvotor.darkstore.featureorder.di.component.OrderProvider
import ru.calvotor.darkstore.featureorder.di.module.AdminOrderListActivityModule
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.presentation.adapter.AdminListActivityPagerAdapter
import ru.calvotor.darkstore.featureorder.presentation.fragment.AdminOrderListAcceptanceFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.AdminOrderListDeliveryFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.AdminOrderListHubDeliveryFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.AdminOrderListPickingFragment
import ru.calvotor.darkstore.featureorder.presentation.interfaces.AdminOrderListFragmentActivityContract
import ru.calvotor.darkstore.featureorder.presentation.model.admin.AdminOrderListFragmentState
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarDuration
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarEventText
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminOrderListActivityViewModel
import javax.inject.Provider

/**
 * Implements both fragment contracts, so child fragments inject themselves through the activity's
 * shared component and reach this activity for reloads and error screens.
 */
class AdminOrderListActivity : HiveFragmentActivity(),
    AdminOrderListFragmentActivityContract,
    LoadingFailedFragmentActivityContract {

    /**
     * Used only to relaunch the main screen when the view model reports that no active shift was
     * found.
     */
    @Inject
    lateinit var appMediator: AppMediator

    /**
     * Read lazily by the viewModels delegate, so the view model must not be touched before
     * activityComponent.inject(this) has run in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Analytics
    /**
     * Assigned in onCreate; the container getters and every view helper read it, so none of them
     * may run earlier.
     */
    private lateinit var binding: ActivityAdminListBinding
    private lateinit var toolbarViewHolder: HiveToolbarView
    internal val viewModel: AdminOrderListActivityViewModel by viewModels { viewModelFactory }
    /**
     * Holds the blocking dialog while it is shown and is null otherwise; hideProgressDialog relies
     * on this to dismiss at most once.
     */
    private var progressDialog: ProgressDialog? = null

    // Флаг обработки события push-нотификации
    private var isPushHandling = false

    /**
     * The no-argument Handler uses the looper of the thread that constructs the activity, so
     * pushRunnable runs on that thread and touches the flag only there.
     */
    private val handler = Handler()
    private val pushRunnable = Runnable { isPushHandling = false }

    @Inject
    lateinit var settingsContract: Provider<SettingsApiContract>

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var userShift: Provider<IUserShift>

    /**
     * Throttles broadcasts: only the first one in a window triggers updateData, and later ones are
     * dropped until pushRunnable clears the flag. For example, with broadcasts at 0, 300 and 1200
     * ms, reloads happen at 0 and 1200 ms, and the one at 300 ms is ignored.
     */
    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (isPushHandling.not()) {
                isPushHandling = true
                updateData()
                handler.postDelayed(
                    pushRunnable,
                    PUSH_HANDLING_TIMEOUT_MILLIS
                )
            }
        }
    }

    /**
     * The base activity places ordinary fragments in this view and full-screen ones, such as the
     * loading-failed screen, in the view returned below.
     */
    override fun getContentContainer(): View {
        return binding.contentFrame
    }

    override fun getFullscreenContainer(): View {
        return binding.fullscreenFrame
    }

    override fun getScreenDescription(): String {
        return getString(R.string.screen_description_admin_order_list)
    }

    /**
     * onCreate uses this right after super.onCreate, so inject(diApp) must already have assigned
     * it; child fragments also inject from it.
     */
    lateinit var activityComponent: AdminOrderListActivityComponent

    override fun inject(diApp: DiApp) {
        // The cast throws ClassCastException if the feature provider is not an OrderProvider.
        activityComponent = (diApp.featureProvider as OrderProvider)
            .plus(AdminOrderListActivityModule())
    }

    /**
     * These overloads let each tab fragment pull its dependencies from the same activity-scoped
     * component, so they share its scoped instances.
     */
    override fun injectAdminOrderListPickingFragment(fragment: AdminOrderListPickingFragment) {
        activityComponent.inject(fragment)
    }

    override fun injectAdminOrderListAcceptanceFragment(fragment: AdminOrderListAcceptanceFragment) {
        activityComponent.inject(fragment)
    }

    override fun injectAdminOrderListDeliveryFragment(fragment: AdminOrderListDeliveryFragment) {
        activityComponent.inject(fragment)
    }

    override fun injectAdminOrderListHubDeliveryFragment(fragment: AdminOrderListHubDeliveryFragment) {
        activityComponent.inject(fragment)
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    /**
     * The order matters: binding before initView, because the toolbar and tabs come from it;
     * injection before the observers, because they touch the view model; the dialog before
     * observeUIState, so that a false progress value can dismiss it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")
        binding = ActivityAdminListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activityComponent.inject(this)
        toolbarViewHolder = binding.toolbarHeader
        initView()
        showProgressDialog()
        observeUIState()
        observeFragmentState()
        observeIntent()
    }

    /**
     * Reloads each time the activity becomes visible, together with the first load after onCreate.
     */
    override fun onStart() {
        super.onStart()
        updateData()
    }

    /**
     * The dialog is dismissed before super.onDestroy so that no dialog window is left attached to
     * a destroyed activity.
     */
    override fun onDestroy() {
        Log.d("onDestroy")
        hideProgressDialog()
        super.onDestroy()
    }

    /**
     * Undoes onResume's registration and cancels a pending reset. The flag is cleared so that the
     * first broadcast after the next resume is not ignored.
     */
    override fun onPause() {
        super.onPause()

        applicationContext?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(messageReceiver)
        }
        handler.removeCallbacks(pushRunnable)
        isPushHandling = false
    }

    /**
     * Broadcasts are received only between onResume and onPause; the receiver reacts the same way
     * to any of the five list actions.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // Подписываемся на обновление событий
        applicationContext?.let {
            val intentFilter = IntentFilter().apply {
                addAction("update_delivery_list")
                addAction("update_shipping_list")
                addAction("update_picking_list")
                addAction("update_hub_picking_list")
                addAction("update_acceptance_list")
            }
            LocalBroadcastManager.getInstance(it).registerReceiver(messageReceiver, intentFilter)
        }
    }

    /**
     * Shared entry point for the receiver, onStart and the fragments through the contract; it does
     * not show the blocking dialog itself.
     */
    override fun updateData() {
        viewModel.updateData()
    }

    /**
     * Retry path: the error screen is removed by its class-name tag, which is the same tag it was
     * added with below. A blocking dialog then covers the reload until progressVisibility turns
     * false.
     */
    override fun hideLoadingFailed() {
        val loadingFailedTag = LoadingFailedFragment::class.java.simpleName
        removeFragmentFromStack(loadingFailedTag)
        showProgressDialog()
        viewModel.updateData()
    }

    /**
     * Names the interface explicitly to call LoadingFailedFragmentActivityContract's default
     * implementation; the private overload below, which takes a state, is a different method.
     */
    override fun showLoadingFailedFragment(type: LoadingFailedFragmentView.LoadingFailedType, message: String?) {
        super<LoadingFailedFragmentActivityContract>.showLoadingFailedFragment(type, message)
    }

    private fun initView() {
        binding.root
            .setBackgroundColor(
                this.getColorByAttr(R.attr.listBackgroundColor)
            )

        with(toolbarViewHolder) {
            setBackBtn(true, { onBackPressed() }, colorRes = R.attr.text2Color)
            setCloseBtn(true, 5, { startAdminHistory() }, colorRes = R.attr.text2Color) // История заказов
            setBackground(context.getResIdByAttr(R.attr.listToolbarBackgroundColor))
            toolbarTitle.text = getString(R.string.admin_list_activity_header)
        }
        setupTabs()
    }

    /**
     * Only shift loss and load failures act here; every other fragment name is ignored.
     */
    private fun observeFragmentState() {
        viewModel.fullscreenState.observe(
            this,
            { state ->
                when (state.fragment) {
                    AdminOrderListFragmentState.FragmentName.ACTIVE_SHIFT_FAILED -> {
                        Log.ir("Relaunch main: No active shift found")
                        appMediator.relaunchMain(this)
                    }

                    AdminOrderListFragmentState.FragmentName.NETWORK_LOADING_FAILED,
                    AdminOrderListFragmentState.FragmentName.API_LOADING_FAILED -> {
                        showLoadingFailedFragment(state)
                    }

                    else -> {
                        // nothing
                    }
                }
            }
        )
    }

    /**
     * The early return keeps repeated failure emissions from stacking error screens with the same
     * tag.
     */
    private fun showLoadingFailedFragment(state: AdminOrderListFragmentState) {
        val loadingFailedFragmentTag: String = LoadingFailedFragment::class.java.simpleName
        if (hasVisibleFragment(loadingFailedFragmentTag)) return
        // If arguments is null, apiCode is null and appears as the text "null" in the message; if
        // only the key is missing, it is an empty string.
        val apiCode = state.arguments?.getString("params_api_code", "")
        // The unknown-error text is used when the key is absent; when arguments is null the result
        // is null instead.
        val errorMessage = state.arguments?.getString(
            "params_error_msg",
            resources.getString(R.string.unknown_error_mgs)
        )
        val message = resources.getString(
            R.string.request_error_msg,
            apiCode.toString(),
            errorMessage
        )
        // Network failures map to the network type and API failures to the task type; other states
        // fall back to the common type.
        val type: LoadingFailedFragmentView.LoadingFailedType = when (state.fragment) {
            AdminOrderListFragmentState.FragmentName.NETWORK_LOADING_FAILED -> LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
            AdminOrderListFragmentState.FragmentName.API_LOADING_FAILED -> LoadingFailedFragmentView.LoadingFailedType.TASK_LOADING_FAILED
            else -> LoadingFailedFragmentView.LoadingFailedType.TASK_COMMON_LOADING_FAILED
        }
        val loadingFailedFragment = LoadingFailedFragment.create(type, message)

        // Show the loading failed fragment.
        addFullScreenFragment(
            loadingFailedFragment,
            LoadingFailedFragment::class.java.simpleName,
            true,
            HiveFragmentActivity.AnimationVariant.NONE
        )
    }

    /**
     * Runs once, from onCreate, and only records analytics for launches from a notification; it
     * does not change what is displayed.
     */
    private fun observeIntent() {
        if (intent.hasExtra(EXTRAS_NOTIFICATION_EVENT_TYPE)) {
            intent.getStringExtra(EXTRAS_NOTIFICATION_EVENT_TYPE)?.let {
                analytics.track(
                    "hv_notification_click",
                    mapOf("type" to it)
                )
                // The second event fires only when the extra is a Map that contains providerName,
                // and it sends the whole map under "data".
                val data = intent.getSerializableExtra(EXTRAS_NOTIFICATION_DATA)
                (data as? Map<*, *>)?.let { dataJson ->
                    (dataJson["providerName"] as String?)?.let {
                        val eventData = JsonObject()
                        eventData.add(
                            "data",
                            dataJson.toJsonObject()
                        )
                        analytics.trackWithJsonObject(
                            "push_open_success",
                            eventData
                        )
                    }
                }
            }
        }
    }

    /**
     * A snackbar state may carry an exception, an event, or both; each non-null part triggers its
     * own snackbar.
     */
    private fun observeUIState() {

        viewModel.snackbarContent.observe(
            this,
            { snackbarContent ->
                snackbarContent.exception?.let { showError(it) }
                snackbarContent.event?.let { showSnackbar(snackbarContent) }
            }
        )

        // True shows only the toolbar spinner; false also dismisses the blocking dialog opened in
        // onCreate or on retry.
        viewModel.progressVisibility.observe(
            this,
            { progressVisibility ->
                if (progressVisibility) showProgress() else hideProgress()
            }
        )
    }

    /**
     * Показать ошибку
     */
    private fun showError(e: Exception) {
        showSnackbar(
            text = DialogUtils.getErrorMessage(this@AdminOrderListActivity, e),
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }

    private fun showSnackbar(snackbarContent: SnackbarState) {
        showSnackbar(
            text = getSnackbarEventText(snackbarContent),
            duration = snackbarContent.event.getSnackbarDuration(),
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }

    private fun showProgress() {
        toolbarViewHolder.progress = true
    }

    private fun hideProgress() {
        hideProgressDialog()
        toolbarViewHolder.progress = false
    }

    /**
     * Stores the new dialog so that hideProgressDialog can later dismiss it.
     */
    private fun showProgressDialog() {
        progressDialog = ProgressDialog.Builder(this@AdminOrderListActivity).show()
    }

    private fun hideProgressDialog() {
        progressDialog?.let {
            it.dismiss()
            progressDialog = null
        }
    }

    // Инициализация вкладок - этапов доставки для администратора
    private fun setupTabs() {
        val adminListFragments =
            mutableListOf<AdminListActivityPagerAdapter.AdminListFragmentType>()
        val tabMode: Int
        val hasHideAcceptance = settingsContract.get().settings.hasHideAcceptance()
        val hasHubDeliveryPermission = userShift.get().hasHubDeliveryPermission()
        // The tab layout is linked before the adapter is set, and it takes its tab titles from the
        // adapter set below.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        if (hasHubDeliveryPermission && hasHideAcceptance.not()) {
            // Комплектация, приемка, доставка, хаб-доставка
            adminListFragments += listOf(
                AdminListActivityPagerAdapter.AdminListFragmentType.ADMIN_LIST_PICKING,
                AdminListActivityPagerAdapter.AdminListFragmentType.ADMIN_LIST_ACCEPTANCE,
                AdminListActivityPagerAdapter.AdminListFragmentType.ADMIN_LIST_DELIVERY,
                AdminListActivityPagerAdapter.AdminListFragmentType.ADMIN_LIST_HUB_DELIVERY
            )
            tabMode = TabLayout.MODE_SCROLLABLE
        } else if (hasHubDeliveryPermission && hasHideAcceptance) {
            // Комплектация, доставка, хаб-доставка
            adminListFragments += listOf(
                AdminListActivityPagerAdapter.AdminListFragmentType.ADMIN_LIST_PICKING,
                AdminListActivityPagerAdapter.AdminListFragmentType.ADMIN_LIST_DELIVERY,
                AdminListActivityPagerAdapter.AdminListFragmentType.ADMIN_LIST_HUB_DELIVERY
            )
            tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            tabMode = TabLayout.MODE_FIXED
            // The else branch here is reached only when acceptance is hidden and there is no hub
            // permission, which leaves two fixed tabs.
            if (!hasHubDeliveryPermission && !hasHideAcceptance) {
                // Комплектация, приемка, доставка
                adminListFragments += listOf(
                    AdminListActivityPagerAdapter.AdminListFragmentType.ADMIN_LIST_PICKING,
                    AdminListActivityPagerAdapter.AdminListFragmentType.ADMIN_LIST_ACCEPTANCE,
                    AdminListActivityPagerAdapter.AdminListFragmentType.ADMIN_LIST_DELIVERY
                )
            } else {
                // Комплектация, доставка
                adminListFragments += listOf(
                    AdminListActivityPagerAdapter.AdminListFragmentType.ADMIN_LIST_PICKING,
                    AdminListActivityPagerAdapter.AdminListFragmentType.ADMIN_LIST_DELIVERY
                )
            }
        }
        // The adapter receives the list in order, so a tab's position is its index in
        // adminListFragments.
        binding.viewPager.adapter =
            AdminListActivityPagerAdapter(supportFragmentManager, this, adminListFragments)

        // Добавляем трекер изменения текущей страницы
        binding.viewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) = Unit

                override fun onPageScrollStateChanged(state: Int) = Unit

                // Event names are chosen by position index alone. Any position above 3 throws, but
                // at most four tabs are ever created.
                override fun onPageSelected(position: Int) {
                    val event = when (position) {
                        0 -> "hv_admin_click_picker_section"
                        1 -> "hv_admin_click_acceptance_section"
                        2 -> "hv_admin_click_delivery_section"
                        3 -> "hv_admin_click_delivery_darkstore_section"
                        else -> throw IllegalArgumentException("Не известна страница для таба в контроле заказов")
                    }
                    viewModel.trackEvent(event)
                }
            }
        )
        // Scrollable mode is used only for the three- and four-tab layouts, which include hub
        // delivery.
        binding.tabLayout.tabMode = tabMode
    }

    private fun startAdminHistory() {
        // Compares the pager position with the enum ordinal of the hub-delivery type; any other
        // position opens the ordinary delivery history.
        val historyType =
            if (binding.viewPager.currentItem == AdminListActivityPagerAdapter.AdminListFragmentType.ADMIN_LIST_HUB_DELIVERY.ordinal) {
                HistoryOrdersActivity.Companion.HistoryPreSelectedType.HUB_DELIVERY_HISTORY_ORDERS
            } else {
                HistoryOrdersActivity.Companion.HistoryPreSelectedType.DELIVERY_HISTORY_ORDERS
            }
        analytics.track("hv_admin_click_order_history")
        HistoryOrdersActivity.start(
            this@AdminOrderListActivity,
            HistoryOrdersActivity.Companion.HistoryActivityType.ADMIN,
            historyType
        )
    }

    companion object {

        const val EXTRAS_NOTIFICATION_EVENT_TYPE = "extras_notification_event_type"
        const val EXTRAS_NOTIFICATION_DATA = "extras_notification_data"
        /**
         * Length of the throttle window for list-update broadcasts.
         */
        const val PUSH_HANDLING_TIMEOUT_MILLIS = 1_000L

        /**
         * Starts the activity with no notification extras, so observeIntent records nothing.
         */
        fun startForAdmin(context: Context) {
            context.startActivity(Intent(context, AdminOrderListActivity::class.java))
        }
    }
}
