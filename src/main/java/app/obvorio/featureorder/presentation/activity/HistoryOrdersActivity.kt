/*
 * Shows the order history screen: a pager of order-list tabs, plus full-screen task, order and
 * loading-failure fragments pushed over it. onCreate inflates the layout, injects dependencies
 * through activityComponent, builds the toolbar and tabs, then subscribes to the view model's
 * LiveData streams. Call, snackbar, progress and fragment-state events from
 * HistoryOrdersActivityViewModel are turned into phone calls, snackbars and fragment transactions
 * here. The phone number to call is kept in phoneNumber through setPhoneNumber and getPhoneNumber.
 * When the call permission is missing, the request and its result handler share code 1001. Intent
 * extras carry the activity type and pre-selected tab as enum ordinals, written by start and read
 * back by the two get…Extra methods.
 */
package app.obvorio.featureorder.presentation.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.Permission
import app.obvorio.core_di.mediator.AppMediator
import app.obvorio.core_di.provider.DiApp
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity
import app.obvorio.coreui.presentation.dialog.ProgressDialog
import app.obvorio.coreui.presentation.interfaces.CallActionActivityContract
import app.obvorio.coreui.presentation.interfaces.SupportChatActivityContract
import app.obvorio.coreui.utils.DialogUtils
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.utils.extentions.getResIdByAttr
import app.obvorio.coreui.utils.extentions.launchSupportChatActivity
import app.obvorio.coreui.utils.extentions.showSnackbar
import app.obvorio.coreui.view.HiveToolbarView
import app.obvorio.featureorder.R
import app.obvorio.featureorder.databinding.ActivityHistoryTaskBinding
import app.obvorio.featureorder.di.component.OrderProvider
import app.obvorio.featureorder.di.component.OrdersHistoryActivityComponent
import app.obvorio.featureorder.di.module.OrdersHistoryActivityModule
import app.obvorio.featureorder.domain.model.history.HistoryFragmentState
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.presentation.adapter.HistoryOrdersActivityPagerAdapter
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment
import app.obvorio.featureorder.presentation.model.HistoryOrderListFragmentType
import app.obvorio.featureorder.presentation.utils.getSnackbarDuration
import app.obvorio.featureorder.presentation.utils.getSnackbarEventText
import app.obvorio.featureorder.presentation.viewmodel.HistoryOrdersActivityViewModel
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentView

internal class HistoryOrdersActivity : HiveFragmentActivity(),
    SupportChatActivityContract, CallActionActivityContract, LoadingFailedFragmentActivityContract {

    /**
     * View binding for ActivityHistoryTaskBinding; assigned in onCreate and read by every
     * view-touching method afterwards.
     */
    private lateinit var binding: ActivityHistoryTaskBinding

    private lateinit var toolbarViewHolder: HiveToolbarView

    @Inject
    lateinit var account: IAccount

    /**
     * A Provider is used, so each userShift.get() call asks the injector again instead of holding
     * one instance from injection time.
     */
    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var analytics: Analytics

    @Inject
    @Named("CallPhone")
    lateinit var callPermission: app.obvorio.common.utils.Permission

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appMediator: AppMediator

    /**
     * Built in inject(diApp) and used in onCreate and injectLoadingFailedFragment; reading it
     * before it is assigned throws, because it is lateinit.
     */
    lateinit var activityComponent: OrdersHistoryActivityComponent

    /**
     * Number used by makeCallAction; null or empty means no call is placed.
     */
    private var phoneNumber: String? = null

    /**
     * The factory is read lazily on first access, so viewModel must not be touched before
     * activityComponent.inject(this) fills viewModelFactory.
     */
    internal val viewModel by viewModels<HistoryOrdersActivityViewModel> {
        viewModelFactory
    }

    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before initView and the observers, since they read the injected userShift,
        // settingsDataSource and viewModelFactory. The component itself must already exist by this
        // point.
        activityComponent.inject(this)

        toolbarViewHolder = binding.toolbarHeader

        initView()
        observeUIState()
        observeFragmentState()
    }

    private fun initView() {
        binding.root.setBackgroundColor(
            getColorByAttr(
                this,
                R.attr.listBackgroundColor
            )
        )

        val context = toolbarViewHolder.context
        toolbarViewHolder.setBackground(
            getResIdByAttr(
                context,
                R.attr.listToolbarBackgroundColor
            )
        )
        toolbarViewHolder.toolbarTitle.text =
            getString(R.string.order_history_list_header)
        // Back button delegates to the normal back handling, so full-screen fragments added with
        // the back-stack flag are popped before the activity closes.
        toolbarViewHolder.setBackBtn(true, {
            onBackPressed()
        }, textColorAttr = R.attr.text2Color)

        // The toolbar action opens support chat with only the context text from createInfoMsg,
        // because the error message passed is null.
        toolbarViewHolder.setActionBtn(
            visibility = true,
            drawRes = R.drawable.ic_message_32dp,
            onClick = {
                sendMsgToSupport(null)
            },
            textColorAttr = R.attr.text2Color
        )

        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // Two tabs appear only for an ADMIN launch by a user whose shift has hub delivery
        // permission. Every other case, including a RESPONSIBLE launch by such a user, gets the
        // single delivery list with the tab strip hidden.
        if (userShift.get().hasHubDeliveryPermission() && getActivityTypeExtra() == HistoryActivityType.ADMIN) {
            val tabs = listOf(
                HistoryOrderListFragmentType.HISTORY_ORDER_LIST_DELIVERY,
                HistoryOrderListFragmentType.HISTORY_ORDER_LIST_HUB_DELIVERY,
            )
            binding.viewPager.adapter = HistoryOrdersActivityPagerAdapter(
                supportFragmentManager,
                binding.viewPager.context,
                tabs
            )
            val preSelected = getPreSelectedTypeExtra()
            // The page index is the enum ordinal of the chosen HistoryOrderListFragmentType, not
            // its position in tabs. A null pre-selection, meaning no extra was passed, falls to
            // the first tab's ordinal.
            binding.viewPager.currentItem = when (preSelected) {
                HistoryPreSelectedType.HUB_DELIVERY_HISTORY_ORDERS -> tabs[1].ordinal
                else -> tabs[0].ordinal
            }
        } else {
            binding.tabLayout.visibility = View.GONE
            binding.viewPager.adapter = HistoryOrdersActivityPagerAdapter(
                supportFragmentManager, this, listOf(
                    HistoryOrderListFragmentType.HISTORY_ORDER_LIST_DELIVERY,
                )
            )
        }
    }

    /**
     * Returns null when the extra is absent. An ordinal outside the enum range, e.g. 7, raises an
     * index exception in values()[typeId], which is caught and mapped to DELIVERY_HISTORY_ORDERS.
     */
    private fun getPreSelectedTypeExtra(): HistoryPreSelectedType? {
        var preSelectedType: HistoryPreSelectedType? = null
        if (intent.hasExtra(EXTRAS_HISTORY_PRE_SELECTED_TYPE)) {
            preSelectedType = try {
                val typeId = intent.getIntExtra(
                    EXTRAS_HISTORY_PRE_SELECTED_TYPE,
                    HistoryPreSelectedType.DELIVERY_HISTORY_ORDERS.ordinal
                )
                HistoryPreSelectedType.values()[typeId]
            } catch (e: Exception) {
                HistoryPreSelectedType.DELIVERY_HISTORY_ORDERS
            }
        }
        return preSelectedType
    }

    /**
     * Same decoding as getPreSelectedTypeExtra, but it never returns null. A missing extra or an
     * out-of-range ordinal both yield RESPONSIBLE.
     */
    fun getActivityTypeExtra(): HistoryActivityType {
        var activityType = HistoryActivityType.RESPONSIBLE
        if (intent.hasExtra(EXTRAS_HISTORY_ACTIVITY_TYPE)) {
            activityType = try {
                val typeId = intent.getIntExtra(
                    EXTRAS_HISTORY_ACTIVITY_TYPE,
                    HistoryActivityType.RESPONSIBLE.ordinal
                )
                HistoryActivityType.values()[typeId]
            } catch (e: Exception) {
                HistoryActivityType.RESPONSIBLE
            }
        }
        return activityType
    }

    /**
     * Fills the full_user_error_msg format with account and shift details and the screen
     * description. A null shift address or warehouse id becomes an empty string, and the last
     * argument is always empty.
     */
    override fun createInfoMsg(): String {
        return resources.getString(
            R.string.full_user_error_msg,
            account.name,
            userShift.get().address ?: "",
            userShift.get().warehouseId ?: "",
            account.mobile,
            getScreenDescription(),
            ""
        )
    }

    /**
     * An error message, when non-empty, is appended on its own line below the context text. The
     * settings flag chooses between the in-app chat and the other launch path inside
     * launchSupportChatActivity.
     */
    override fun sendMsgToSupport(errorMsg: String?) {
        val infoMsgTxt = createInfoMsg()
        launchSupportChatActivity(
            this,
            if (errorMsg.isNullOrEmpty()) infoMsgTxt else "$infoMsgTxt\n$errorMsg",
            settingsDataSource.isInAppSupportChatEnabled()
        )
    }

    /**
     * Null emissions on the two call streams are ignored, so clearing those values in the view
     * model causes no call.
     */
    private fun observeUIState() {
        viewModel.customerCallState.observe(this) {
            it?.let { phone ->
                Log.dr("customerCallState observed makeCallAction($phone)")

                makeCallAction(phone)
            }
        }
        viewModel.courierCallState.observe(this) {
            it?.let { phone ->
                Log.dr("courierCallState observed makeCallAction($phone)")

                makeCallAction(phone)
            }
        }
        // An emission carrying both an exception and an event shows two snackbars in turn, the
        // error first.
        viewModel.snackbarContent.observe(this) { snackbarContent ->

            snackbarContent.exception?.let {
                showError(it)
            }

            snackbarContent.event?.let {
                showSnackbar(snackbarContent)
            }
        }

        viewModel.progressVisibility.observe(this) { isShow ->
            binding.toolbarHeader.setProgress(isShow)
        }
    }

    /**
     * Each screen is added only when no fragment with the same tag is visible, so a repeated
     * emission of the same state does not stack duplicates.
     */
    private fun observeFragmentState() {
        viewModel.fragmentState.observe(this) { fragmentState ->
            when (fragmentState.fragment) {
                HistoryFragmentState.FragmentName.TASK_INFO -> {
                    val fragmentInFrame =
                        hasVisibleFragment(OrderTaskInfoFragment::class.java.simpleName)

                    if (!fragmentInFrame) {
                        addFullScreenFragment(
                            OrderTaskInfoFragment.create(),
                            OrderTaskInfoFragment::class.java.simpleName,
                            true,
                            AnimationVariant.VERTICAL
                        )
                    }
                }
                HistoryFragmentState.FragmentName.ORDER_INFO -> {
                    val fragmentInFrame =
                        hasVisibleFragment(OrderInfoFragment::class.java.simpleName)

                    if (!fragmentInFrame) {
                        // A missing arguments bundle or order id gives an empty id string to
                        // OrderInfoFragment.create.
                        val taskId =
                            fragmentState.arguments?.getString("params_order_id") ?: ""
                        addFullScreenFragment(
                            OrderInfoFragment.create(taskId),
                            OrderInfoFragment::class.java.simpleName,
                            true,
                            AnimationVariant.VERTICAL
                        )
                    }
                }
                // No fragment is shown here; the app mediator relaunches the main flow from this
                // activity.
                HistoryFragmentState.FragmentName.ACTIVE_SHIFT_FAILED -> {
                    Log.ir("Relaunch main: No active shift found")
                    appMediator.relaunchMain(this)
                }
                HistoryFragmentState.FragmentName.NETWORK_LOADING_FAILED,
                HistoryFragmentState.FragmentName.API_LOADING_FAILED -> {
                    showLoadingFailed(fragmentState)
                }
                else -> {

                }
            }
        }
    }

    /**
     * Skipped while a LoadingFailedFragment is already visible. The state decides the failure
     * type: network and API failures map to their own types, and any other state gets the common
     * task type.
     */
    private fun showLoadingFailed(fragmentState: HistoryFragmentState) {
        if (!hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {

            val loadingFailedType = when {
                fragmentState.fragment == HistoryFragmentState.FragmentName.NETWORK_LOADING_FAILED ->
                    LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED

                fragmentState.fragment == HistoryFragmentState.FragmentName.API_LOADING_FAILED ->
                    LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED

                else -> LoadingFailedFragmentView.LoadingFailedType.TASK_COMMON_LOADING_FAILED
            }

            // Bundle.getString with a default returns that default when the key is absent, so a
            // missing message becomes the unknown-error text.
            val code = fragmentState.arguments?.getString("params_api_code", "")
            val errorMsg = fragmentState.arguments?.getString(
                "params_error_msg",
                resources.getString(R.string.unknown_error_mgs)
            )

            // The request_error_msg text is built from the API code and the message, and shown
            // without a back-stack animation.
            var msg = resources.getString(R.string.request_error_msg, code.toString(), errorMsg)
            addFullScreenFragment(
                LoadingFailedFragment.create(
                    loadingFailedType,
                    msg
                ), LoadingFailedFragment::class.java.simpleName, true,
                AnimationVariant.NONE
            )
        }
    }

    override fun getScreenDescription(): String {
        return getString(R.string.screen_description_orders_history)
    }

    /**
     * Reads the number set through setPhoneNumber. Without the permission it only logs analytics
     * and requests it, and the dial is retried from onRequestPermissionsResult once the user
     * grants it.
     */
    override fun makeCallAction() {
        val phone = getPhoneNumber()

        if (!phone.isNullOrEmpty()) {
            if (callPermission.isGranted(this)) {
                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse("tel:${getPhoneNumber()}")
                startActivity(intent)
            } else {
                analytics.track("hv_perm_request")
                callPermission.request(this, 1001)
            }
        }
    }

    override fun setPhoneNumber(phone: String?) {
        phoneNumber = phone
    }

    override fun getPhoneNumber(): String? {
        return phoneNumber
    }

    override fun getContentContainer(): View {
        return binding.contentFrame
    }

    override fun getFullscreenContainer(): View {
        return binding.fullscreenFrame
    }

    /**
     * Only request code 1001, the one used in makeCallAction, is handled; other codes are ignored.
     * A grant calls makeCallAction again, which re-reads the stored number.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1001 -> {
                if (Permission.arePermissionsGranted(grantResults)) {
                    analytics.track("hv_perm_granted")
                    makeCallAction()
                } else {
                    analytics.track("hv_perm_denied")
                }
            }
        }
    }

    /**
     * Turns the exception into user text via DialogUtils and shows it anchored to the layout's
     * interaction and bottom button ids.
     */
    fun showError(e: Exception) {
        val message = DialogUtils.getErrorMessage(this, e)
        showSnackbar(
            message,
            interactionButtonId = R.id.interactionButton,
            bottomBarId = R.id.bottomButton
        )
    }

    private fun hideProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun showProgressDialog() {
        progressDialog = ProgressDialog.Builder(this)
            .show()
    }

    /**
     * Text and duration both come from the snackbar state's event, using the same anchors as
     * showError.
     */
    fun showSnackbar(snackbarState: SnackbarState) {
        showSnackbar(
            getSnackbarEventText(this, snackbarState),
            event = getSnackbarDuration(snackbarState.event),
            interactionButtonId = R.id.interactionButton,
            bottomBarId = R.id.bottomButton
        )
    }

    /**
     * Removing the failure screen alone would leave stale content, so the view model is asked to
     * reload. Any new failure then re-enters showLoadingFailed.
     */
    override fun hideLoadingFailed() {
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
        viewModel.updateData()
    }

    /**
     * The feature provider is cast to OrderProvider, so a DiApp whose featureProvider has another
     * type fails here with a cast exception. The subcomponent is scoped to this activity through
     * OrdersHistoryActivityModule(this).
     */
    override fun inject(diApp: DiApp) {
        activityComponent = (diApp.featureProvider as OrderProvider).plus(OrdersHistoryActivityModule(this))
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    companion object {
        const val EXTRAS_HISTORY_ACTIVITY_TYPE = "extras_history_activity_type"
        const val EXTRAS_HISTORY_PRE_SELECTED_TYPE = "extras_history_pre_selected_type"

        /**
         * Both enums travel as ordinals. Changing the order of enum constants changes how existing
         * launch intents are decoded.
         */
        fun start(
            context: Context,
            activityType: HistoryActivityType,
            preSelectedType: HistoryPreSelectedType = HistoryPreSelectedType.DELIVERY_HISTORY_ORDERS
        ) {
            val intent = Intent(context, HistoryOrdersActivity::class.java)
            intent.putExtra(EXTRAS_HISTORY_ACTIVITY_TYPE, activityType.ordinal)
            intent.putExtra(EXTRAS_HISTORY_PRE_SELECTED_TYPE, preSelectedType.ordinal)

            context.startActivity(intent)
        }

        /**
         * ADMIN is one of the two conditions for showing the hub-delivery tab; RESPONSIBLE is the
         * default when the extra is missing or invalid.
         */
        internal enum class HistoryActivityType {
            ADMIN,
            RESPONSIBLE
        }

        /**
         * Only HUB_DELIVERY_HISTORY_ORDERS changes the starting page, and only in the two-tab
         * layout.
         */
        internal enum class HistoryPreSelectedType {
            DELIVERY_HISTORY_ORDERS,
            HUB_DELIVERY_HISTORY_ORDERS
        }
    }
}
