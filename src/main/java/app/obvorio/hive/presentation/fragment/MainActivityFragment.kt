/*
 * Builds the app's home menu as a RecyclerView list of entries chosen from the current user
 * shift's role and permissions, and each entry opens a feature screen through its mediator.
 * Dependencies are injected in onAttach from the host MainActivity's component. The view is
 * created, and then onViewCreated calls updateView, which rebuilds the list, toolbar, version and
 * base URL. Account updates arrive through the listener registered in onCreateView and removed in
 * onDestroyView, and they re-inject and rebuild the same way. Analytics events mark when the
 * screen is shown and hidden.
 */
package app.obvorio.hive.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.data.account.Account
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.AccountCallback
import app.obvorio.common.interfaces.account.AccountChangedListener
import app.obvorio.common.interfaces.account.IAccessToken
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.CommonUtils
import app.obvorio.core_di.mediator.AssignmentMediator
import app.obvorio.core_di.mediator.DemoUiMediator
import app.obvorio.core_di.mediator.OrderMediator
import app.obvorio.core_di.mediator.ShiftMediator
import app.obvorio.core_di.mediator.SupplyMediator
import app.obvorio.core_di.mediator.WriteOffMediator
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity
import app.obvorio.coreui.presentation.interfaces.FragmentActivityView
import app.obvorio.coreui.view.HiveToolbarView
import app.obvorio.hive.R
import app.obvorio.hive.databinding.FragmentMainBinding
import app.obvorio.hive.presentation.activity.MainActivity
import app.obvorio.hive.presentation.adapter.MainActivityAdapter
import app.obvorio.hive.presentation.adapter.items.MainFragmentField
import javax.inject.Inject
import javax.inject.Provider

/**
 * Implements AccountCallback so that account updates can rebuild the menu; sign-in and sign-out
 * callbacks are left empty.
 */
class MainActivityFragment : Fragment(), AccountCallback {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var mainAdapter: MainActivityAdapter

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var accountChangedListener: AccountChangedListener

    /**
     * A Provider, so each get() reads the current shift when it is called; it may yield null, and
     * then the menu holds only the header and, outside release builds, the demo entry.
     */
    @Inject
    lateinit var userShift: Provider<IUserShift?>

    @Inject
    lateinit var orderMediator: OrderMediator

    @Inject
    lateinit var writeOffMediator: WriteOffMediator

    @Inject
    lateinit var supplyMediator: SupplyMediator

    @Inject
    lateinit var assignmentMediator: AssignmentMediator

    @Inject
    lateinit var shiftMediator: ShiftMediator

    @Inject
    lateinit var demoUiMediator: DemoUiMediator

    private lateinit var binding: FragmentMainBinding

    /**
     * Resolved once on first access and cached by lazy; when the host does not implement
     * FragmentActivityView it stays null and the toolbar button does nothing.
     */
    private val fragmentActivityView: FragmentActivityView? by lazy {
        lifecycleActivity as? FragmentActivityView
    }

    /**
     * Reassigned from the binding on every updateView call.
     */
    private var toolbarViewHolder: HiveToolbarView? = null

    /**
     * Returns the header first, then permission-gated buttons in a fixed order, then the demo
     * entry. For example, a shift with only picking and delivery permissions in a release build
     * yields three fields: header, picking and delivery.
     */
    private fun createFragmentFields(): List<MainFragmentField> {
        val mainFragmentFieldList = ArrayList<MainFragmentField>()

        // A null shift, or a role not listed here, falls back to the generic title.
        val mainTitleStringResId = when (userShift.get()?.role) {
            Account.ProfileRole.PICKER -> R.string.main_fragment_title_picking
            Account.ProfileRole.DELIVERYMAN -> R.string.main_fragment_title_delivery
            Account.ProfileRole.DARKSTORE_ADMIN -> R.string.main_fragment_title_admin
            Account.ProfileRole.FORWARDER -> R.string.main_fragment_title_forwarder
            Account.ProfileRole.GOODS_MANAGER -> R.string.main_fragment_title_goods_manager
            else -> R.string.main_fragment_title
        }

        val mainTitle = MainFragmentField(
            MainFragmentField.MainViewType.VIEW_MAIN_HEADER,
            mainTitleStringResId,
        )

        mainFragmentFieldList.add(mainTitle)

        // The shift is read from the provider a second time, separately from the title lookup.
        val shift = userShift.get()

        // run makes the shift the receiver, so the permission checks below are called on it; a
        // null shift skips every button.
        shift?.run {
            if (hasPickingPermission()) {
                val marketListField = MainFragmentField(
                    MainFragmentField.MainViewType.VIEW_MAIN_PICKING_BTN,
                    R.string.main_fragment_picking,
                    object : MainFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            // If no activity is available when the entry is tapped, the click is
                            // ignored.
                            lifecycleActivity?.run {
                                orderMediator.openPickingList(this)
                            }
                        }
                    }
                )

                mainFragmentFieldList.add(marketListField)
            }

            if (hasDeliveryPermission()) {
                val deliveryListField = MainFragmentField(
                    MainFragmentField.MainViewType.VIEW_MAIN_DELIVERY_BTN,
                    R.string.main_fragment_delivery,
                    object : MainFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            lifecycleActivity?.run {
                                orderMediator.openDeliveryList(this)
                            }
                        }
                    }
                )

                mainFragmentFieldList.add(deliveryListField)
            }

            if (hasHubDeliveryPermission()) {
                val hubDeliveryListField = MainFragmentField(
                    MainFragmentField.MainViewType.VIEW_MAIN_HUB_DELIVERY_BTN,
                    R.string.main_fragment_hub_delivery,
                    object : MainFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            lifecycleActivity?.run {
                                orderMediator.openShippingList(this)
                            }
                        }
                    }
                )

                mainFragmentFieldList.add(hubDeliveryListField)
            }

            // Management permission adds two entries that share the VIEW_MAIN_ADMIN_BTN view type:
            // this one for orders and the next one for assignments.
            if (hasManagementPermission()) {
                val adminListField = MainFragmentField(
                    MainFragmentField.MainViewType.VIEW_MAIN_ADMIN_BTN,
                    R.string.main_fragment_admin_orders,
                    object : MainFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            lifecycleActivity?.run {
                                orderMediator.openAdminList(this)
                            }
                        }
                    }
                )

                mainFragmentFieldList.add(adminListField)
            }

            if (hasManagementPermission()) {
                // Same view type as the admin orders entry, but it opens the assignment list
                // through a different mediator.
                val assignmentListField = MainFragmentField(
                    MainFragmentField.MainViewType.VIEW_MAIN_ADMIN_BTN,
                    R.string.main_fragment_admin_assignment,
                    object : MainFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            lifecycleActivity?.run {
                                assignmentMediator.openAdminList(this)
                            }
                        }
                    }
                )

                mainFragmentFieldList.add(assignmentListField)
            }

            if (hasGoodsOperationsPermission()) {
                val writeOffTasksListField = MainFragmentField(
                    MainFragmentField.MainViewType.VIEW_MAIN_WRITE_OFF_BTN,
                    R.string.main_fragment_write_off,
                    object : MainFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            lifecycleActivity?.run {
                                writeOffMediator.openWriteOffTasksList(this)
                            }
                        }
                    }
                )

                mainFragmentFieldList.add(writeOffTasksListField)
            }

            if (hasReceivingPermission()) {
                val suppliesListField = MainFragmentField(
                    MainFragmentField.MainViewType.VIEW_MAIN_SUPPLY_BTN,
                    R.string.main_fragment_supply,
                    object : MainFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            lifecycleActivity?.run {
                                supplyMediator.openSuppliesList(this)
                            }
                        }
                    }
                )

                mainFragmentFieldList.add(suppliesListField)
            }
        }

        // The demo screen is only offered outside release builds
        if (!CommonUtils.isReleaseBuildType("release")) {
            // Uses the same release check as the base URL visibility in updateView, so both appear
            // or disappear together.
            val resId = R.string.main_fragment_demo_ui

            val demoUiField = MainFragmentField(
                MainFragmentField.MainViewType.VIEW_MAIN_DEMO_BTN,
                resId,
                object : MainFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        lifecycleActivity?.run {
                            demoUiMediator.openDemoUiScreen(this)
                        }
                    }
                }
            )

            mainFragmentFieldList.add(demoUiField)
        }

        return mainFragmentFieldList
    }

    /**
     * Injects only when the host is a MainActivity with a non-null activityComponent; otherwise
     * the lateinit fields are left unset.
     */
    private fun injectFragment() {
        (lifecycleActivity as? MainActivity)?.run {
            activityComponent?.inject(this@MainActivityFragment)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the fields are set before any later lifecycle
        // callback reads them.
        injectFragment()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMainBinding.inflate(inflater)
        // Registered only while a view exists and paired with removal in onDestroyView, so
        // updateView, which touches binding, is triggered only while binding is valid.
        accountChangedListener.addListener(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        accountChangedListener.removeListener(this)
    }

    override fun onPause() {
        super.onPause()
        // Paired with the event in onResume, so each visible period is bracketed by a displayed
        // and a closed event.
        analytics.track("hv_main_fragment_closed")
    }

    override fun onResume() {
        super.onResume()
        analytics.track("hv_main_fragment_displayed")
    }

    override fun onSignedIn(account: IAccount, accessToken: IAccessToken) {

    }

    override fun onSignedOut() {

    }

    /**
     * Re-injects first, so the fields are replaced with what the component now provides, and then
     * rebuilds the menu from them.
     */
    override fun onUpdated(account: IAccount) {
        injectFragment()
        updateView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateView()
    }

    /**
     * Requires binding, which is set in onCreateView, so it must only run after the view is
     * created. It is called from onViewCreated and onUpdated and is safe to repeat because every
     * step overwrites the previous state.
     */
    fun updateView() {
        toolbarViewHolder = binding.layoutActivityToolbar

        // The lambda opens the user shift fragment on the back stack with a vertical animation,
        // through the host's FragmentActivityView if it has one.
        toolbarViewHolder?.setCloseBtn(
            true,
            1,
            {
                fragmentActivityView?.addFragment(
                    shiftMediator.userShiftFragment,
                    addToBackStack = true,
                    animationVariant = HiveFragmentActivity.AnimationVariant.VERTICAL
                )
            }
        )

        binding.recyclerView.run {
            // A new layout manager and the same injected adapter are set on every call.
            layoutManager = LinearLayoutManager(context)
            adapter = mainAdapter
        }

        // Hands the adapter a freshly built list, so permission changes after an account update
        // show up in the menu.
        mainAdapter.replace(createFragmentFields())

        binding.run {
            version.text = settingsDataSource.versionString
            baseUrl.text = settingsDataSource.serviceApiUrl
            // The base URL is shown only outside release builds.
            baseUrl.visibility = if (CommonUtils.isReleaseBuildType("release")) View.GONE else View.VISIBLE
        }
    }

    companion object {
        /**
         * Takes no arguments and sets no Bundle, so the fragment needs no saved arguments.
         */
        fun create(): MainActivityFragment {
            return MainActivityFragment()
        }
    }
}
