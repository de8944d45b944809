/*
 * Shows an order history list in a view pager and reacts to the view model's LiveData by opening
 * full-screen fragments, placing phone calls, showing snackbars and toggling toolbar progress.
 * Whether one tab or two are shown depends on the launch extras and the current shift's hub
 * delivery permission. Dependencies come from a subcomponent built in inject(); onCreate then
 * injects the activity itself, so injected fields and viewModel may only be used after that call.
 * A loading failure shows a LoadingFailedFragment, and hiding it removes that fragment and asks
 * the view model to reload. Support messages combine account and shift details with the current
 * history task.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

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
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.presentation.interfaces.CallActionActivityContract
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.launchSupportChatActivity
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.ActivityHistoryTaskBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureorder.di.component.OrderProvider
import ru.calvotor.darkstore.featureorder.di.component.OrdersHistoryActivityComponent
import ru.calvotor.darkstore.featureorder.di.module.OrdersHistoryActivityModule
import ru.calvotor.darkstore.featureorder.domain.model.history.HistoryFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.presentation.adapter.HistoryOrdersActivityPagerAdapter
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.model.HistoryOrderListFragmentType
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderTaskSupportMsg
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarDuration
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarEventText
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HistoryOrdersActivityViewModel

import javax.inject.Provider

class HistoryOrdersActivity : HiveFragmentActivity(), SupportChatActivityContract,
    CallActionActivityContract, LoadingFailedFragmentActivityContract {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily through viewModelFactory, so the first access must come after
     * activityComponent.inject(this) in onCreate, or the lateinit factory is still unset.
     */
    internal val viewModel by viewModels<HistoryOrdersActivityViewModel> { viewModelFactory }

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var analytics: Analytics

    /**
     * Read through get() at each use, so the shift is looked up when it is needed rather than when
     * the activity is injected.
     */
    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var callPermission: Permission

    /**
     * Assigned in inject(). Both onCreate and injectLoadingFailedFragment use it, so inject() must
     * have run before either of them.
     */
    lateinit var activityComponent: OrdersHistoryActivityComponent

    /**
     * Number dialed by makeCallAction(). When it is null or empty, the call action does nothing.
     */
    override var phoneNumber: String? = null

    private lateinit var binding: ActivityHistoryTaskBinding

    private lateinit var toolbarViewHolder: HiveToolbarView
    private var progressDialog: ProgressDialog? = null


    override fun getContentContainer(): View = binding.contentFrame
    override fun getFullscreenContainer(): View = binding.fullscreenFrame
    override fun getScreenDescription(): String = getString(R.string.screen_description_orders_history)

    /**
     * Casts the feature provider to OrderProvider, so any other provider type throws
     * ClassCastException here. The module it builds is bound to this activity instance.
     */
    override fun inject(diApp: DiApp) {
        activityComponent = (diApp.featureProvider as OrderProvider)
            .plus(OrdersHistoryActivityModule(this))
    }


    /**
     * A LoadingFailedFragment hosted here is injected through this activity's component rather
     * than a component of its own.
     */
    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    companion object {
        const val EXTRAS_HISTORY_ACTIVITY_TYPE = "extras_history_activity_type"

        const val EXTRAS_HISTORY_PRE_SELECTED_TYPE = "extras_history_pre_selected_type"

        enum class HistoryActivityType {
            ADMIN, RESPONSIBLE
        }

        enum class HistoryPreSelectedType {
            DELIVERY_HISTORY_ORDERS, HUB_DELIVERY_HISTORY_ORDERS
        }

        /**
         * Both extras are stored as enum ordinals, not names, so reordering either enum changes
         * how existing intents are read back. For example, ADMIN is stored as 0.
         */
        fun start(
            context: Context,
            activityType: HistoryActivityType,
            preSelectedType:
            HistoryPreSelectedType = HistoryPreSelectedType.DELIVERY_HISTORY_ORDERS
        ) {
            context.startActivity(
                Intent(context, HistoryOrdersActivity::class.java).apply {
                    putExtra(EXTRAS_HISTORY_ACTIVITY_TYPE, activityType.ordinal)
                    putExtra(EXTRAS_HISTORY_PRE_SELECTED_TYPE, preSelectedType.ordinal)
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding is inflated first, and initView and the observers run only after injection,
        // because they read userShift and viewModel.
        activityComponent.inject(this)

        toolbarViewHolder = binding.toolbarHeader

        initView()
        observeUIState()
        observeFragmentState()
    }


    private fun initView() {
        binding.root.setBackgroundColor(getColorByAttr(R.attr.listBackgroundColor))
        toolbarViewHolder.setBackground(getResIdByAttr(toolbarViewHolder.context,
            R.attr.listToolbarBackgroundColor))
        toolbarViewHolder.toolbarTitle.text = getString(R.string.order_history_list_header)
        toolbarViewHolder.setBackBtn(true, { onBackPressed() }, colorRes = R.attr.text2Color)
        with(binding) {
            tabLayout.setupWithViewPager(viewPager)

            // Two tabs are shown only for an ADMIN launch whose shift has hub delivery permission.
            // A RESPONSIBLE launch, or a launch with no extra (which reads as RESPONSIBLE), gets a
            // single delivery tab with the tab strip hidden.
            if (userShift.get().hasHubDeliveryPermission()
                && getActivityTypeExtra() == HistoryActivityType.ADMIN
            ) {
                val deliveryOrdersTab = HistoryOrderListFragmentType.HISTORY_ORDER_LIST_DELIVERY
                val hubDeliveryOrdersTab = HistoryOrderListFragmentType.HISTORY_ORDER_LIST_HUB_DELIVERY
                val pages = listOf(deliveryOrdersTab, hubDeliveryOrdersTab)
                val preSelectedPage =
                    if (getPreSelectedTypeExtra() == HistoryPreSelectedType.HUB_DELIVERY_HISTORY_ORDERS)
                        hubDeliveryOrdersTab
                    else
                        deliveryOrdersTab
                viewPager.apply {
                    adapter = HistoryOrdersActivityPagerAdapter(
                        supportFragmentManager,
                        context,
                        pages
                    )
                    // The page index comes from the enum ordinal. It lines up with the pages list
                    // only while those two constants' ordinals match their positions in that list.
                    currentItem = preSelectedPage.ordinal
                }
            } else {
                tabLayout.visibility = View.GONE
                viewPager.adapter = HistoryOrdersActivityPagerAdapter(
                    supportFragmentManager,
                    this@HistoryOrdersActivity,
                    listOf(HistoryOrderListFragmentType.HISTORY_ORDER_LIST_DELIVERY)
                )
            }
        }
    }

    private fun observeFragmentState() {
        // Each fragment screen is added only when no fragment with its class-name tag is visible.
        // This way a repeated or redelivered state does not stack a second copy.
        viewModel.fragmentState.observe(this) { fragment ->
            when (fragment.fragment) {
                HistoryFragmentState.FragmentName.TASK_INFO -> {
                    if (!hasVisibleFragment(OrderTaskInfoFragment::class.java.simpleName)) {
                        addFullScreenFragment(
                            OrderTaskInfoFragment.create(),
                            OrderTaskInfoFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                }
                HistoryFragmentState.FragmentName.ORDER_INFO -> {
                    if (!hasVisibleFragment(OrderInfoFragment::class.java.simpleName)) {
                        // The order id is read from the "params_order_id" argument. If there are
                        // no arguments or no such key, the fragment gets an empty string.
                        addFullScreenFragment(
                            OrderInfoFragment.create(
                                fragment.arguments?.getString("params_order_id") ?: ""
                            ),
                            OrderInfoFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                }
                HistoryFragmentState.FragmentName.ACTIVE_SHIFT_FAILED -> {
                    Log.ir("Relaunch main: No active shift found")
                    // Without an active shift, this screen cannot continue, so the main flow is
                    // relaunched instead of showing an error.
                    appMediator.relaunchMain(this)
                }
                HistoryFragmentState.FragmentName.NETWORK_LOADING_FAILED -> {
                    showLoadingFailed(fragment)
                }
                HistoryFragmentState.FragmentName.API_LOADING_FAILED -> {
                    showLoadingFailed(fragment)
                }
                else -> {}
            }
        }
    }

    private fun observeUIState() {
        with(viewModel) {
            // Null call actions are skipped, so a cleared LiveData value does not start a call.
            customerCallState.observe(this@HistoryOrdersActivity) { action ->
                action?.let {
                    Log.dr("customerCallState observed makeCallAction($action)")
                    this@HistoryOrdersActivity.makeCallAction(action)
                }
            }
            courierCallState.observe(this@HistoryOrdersActivity) { action ->
                action?.let {
                    Log.dr("courierCallState observed makeCallAction($action)")
                    this@HistoryOrdersActivity.makeCallAction(action)
                }
            }
            // One event can carry both an exception and an event. When it does, the error snackbar
            // is shown first and then the event snackbar.
            snackbarContent.observe(this@HistoryOrdersActivity) { event ->
                event.exception?.let { showError(it) }
                event.event?.let { showSnackbar(event) }
            }
            progressVisibility.observe(this@HistoryOrdersActivity) { isVisible ->
                toolbarViewHolder.progress = isVisible
            }
        }
    }

    /**
     * Falls back to RESPONSIBLE when the extra is missing or its ordinal is out of range. For
     * example, a stored 5 throws ArrayIndexOutOfBoundsException, which is caught, logged and
     * turned into RESPONSIBLE.
     */
    fun getActivityTypeExtra(): HistoryActivityType =
        if (intent.hasExtra(EXTRAS_HISTORY_ACTIVITY_TYPE)) {
            try {
                HistoryActivityType.values()[
                    intent.getIntExtra(
                        EXTRAS_HISTORY_ACTIVITY_TYPE,
                        HistoryActivityType.RESPONSIBLE.ordinal
                    )
                ]
            } catch (e: Exception) {
                Log.d(e.message)
                HistoryActivityType.RESPONSIBLE
            }
        } else HistoryActivityType.RESPONSIBLE

    /**
     * Unlike getActivityTypeExtra, this returns null when the extra is missing. A bad ordinal
     * still becomes DELIVERY_HISTORY_ORDERS.
     */
    private fun getPreSelectedTypeExtra() =
        if (intent.hasExtra(EXTRAS_HISTORY_PRE_SELECTED_TYPE)) {
            try {
                HistoryPreSelectedType.values()[
                    intent.getIntExtra(
                        EXTRAS_HISTORY_PRE_SELECTED_TYPE,
                        HistoryPreSelectedType.DELIVERY_HISTORY_ORDERS.ordinal
                    )
                ]
            } catch (e: Exception) {
                Log.d(e.message)
                HistoryPreSelectedType.DELIVERY_HISTORY_ORDERS
            }
        } else null


    private fun showLoadingFailed(fragmentState: HistoryFragmentState) {
        if (!hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
            // When arguments are null, apiCode is null, and toString() on the next lines renders
            // it as the text "null". When the key is absent, it is an empty string.
            val apiCode = fragmentState.arguments?.getString("params_api_code", "")
            val errorMessage =
                fragmentState.arguments?.getString("params_error_msg", resources.getString(R.string.unknown_error_mgs))
            val errorMsg = resources.getString(R.string.request_error_msg, apiCode.toString(), errorMessage)
            // Both callers pass one of the two failure states. The else branch covers any other
            // state with the common task failure type.
            val failedType = when (fragmentState.fragment) {
                HistoryFragmentState.FragmentName.API_LOADING_FAILED ->
                    LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED
                HistoryFragmentState.FragmentName.NETWORK_LOADING_FAILED ->
                    LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
                else -> LoadingFailedFragmentView.LoadingFailedType.TASK_COMMON_LOADING_FAILED
            }
            // Added with no animation, unlike the info screens, which slide in vertically. The
            // visibility check above keeps repeated failures from stacking screens.
            addFullScreenFragment(
                LoadingFailedFragment.create(failedType, errorMsg),
                LoadingFailedFragment::class.java.simpleName,
                true,
                HiveFragmentActivity.AnimationVariant.NONE
            )
        }
    }

    /**
     * Called back through LoadingFailedFragmentActivityContract. The failure screen is removed by
     * its tag before the reload starts, so a new failure can show it again.
     */
    override fun hideLoadingFailed() {
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
        viewModel.updateData()
    }

    /**
     * The analytics event is tracked before the message is built. A non-empty initMsg is appended
     * on a new line after the info block, while a null or empty one leaves only the info block.
     */
    override fun sendMsgToSupport(initMsg: String?) {
        analytics.track(
            "hv_admin_order_report_support",
            mapOf("parent_screen" to "history_order")
        )
        val msg = createInfoMsg().run {
            if (!initMsg.isNullOrEmpty()) "$this\n$initMsg" else this
        }

        launchSupportChatActivity(
            msg,
            settingsDataSource.isInAppSupportChatEnabled,
        )
    }

    /**
     * The task part is empty while historyTask holds no value, and a null address or warehouse id
     * becomes an empty string. The argument order must match the placeholders in
     * full_user_error_msg.
     */
    override fun createInfoMsg(): String {
        val taskSupportMsg = viewModel.historyTask.value?.let {
            this.getOrderTaskSupportMsg(it)
        } ?: ""
        val userAddress = userShift.get().address
        val userWarehouseID = userShift.get().warehouseId
        return resources.getString(
            R.string.full_user_error_msg,
            account.name,
            userAddress ?: "",
            userWarehouseID ?: "",
            account.mobile,
            getScreenDescription(),
            taskSupportMsg
        )
    }

    /**
     * Request code 1001 matches the one passed to callPermission.request in makeCallAction. Once
     * permission is granted, the call is retried with the stored phoneNumber.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 1001) {
            if (Permission.arePermissionsGranted(grantResults)) {
                makeCallAction()
            }
        }
    }

    /**
     * ACTION_CALL dials without user confirmation, which needs call permission. Without it, the
     * call is deferred until onRequestPermissionsResult.
     */
    override fun makeCallAction() {
        if (phoneNumber.isNullOrEmpty()) return
        if (callPermission.isGranted(this)) {
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:$phoneNumber")
            startActivity(intent)
        } else {
            callPermission.request(this, 1001)
        }
    }

     /**
      * Error text comes from DialogUtils for the given exception. It uses the same button ids as
      * showSnackbar(event), so both kinds of snackbar are laid out alike.
      */
     fun showError(e: Exception) {
        showSnackbar(
            DialogUtils.getErrorMessage(
                this, e
            ),
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }
    /**
     * Keeps a reference to the shown dialog in progressDialog.
     */
    fun showProgressDialog() {
        progressDialog = ProgressDialog.Builder(this).show()
    }

    /**
     * Both the text and the display duration are derived from the event, with duration chosen from
     * event.event alone.
     */
    fun showSnackbar(event: SnackbarState) {
        showSnackbar(
            getSnackbarEventText(this, event),
            duration = getSnackbarDuration(event.event),
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }
}
