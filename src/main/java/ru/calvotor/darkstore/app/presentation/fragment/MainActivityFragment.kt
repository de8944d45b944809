/*
 * Builds the app's main menu screen as a list of MainFragmentField rows shown through the injected
 * MainActivityAdapter, with rows chosen from the current user shift's role and permissions plus
 * server and build settings. Dependencies are injected in onAttach from the hosting MainActivity's
 * component; updateView then sets up the toolbar and RecyclerView and replaces the adapter's
 * content with a freshly built list. The list is rebuilt in onViewCreated, on every onResume and
 * whenever the account listener reports an update. Each tappable row carries a callback that hands
 * the current activity to a feature mediator.
 */
package ru.calvotor.darkstore.app.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.presentation.activity.MainActivity
import ru.calvotor.darkstore.app.presentation.adapter.DebugInfoValue
import ru.calvotor.darkstore.app.presentation.adapter.MainActivityAdapter
import ru.calvotor.darkstore.app.presentation.adapter.items.MainDisabledData
import ru.calvotor.darkstore.app.presentation.adapter.items.MainFragmentField
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.data.account.Account
import ru.calvotor.darkstore.common.interfaces.account.AccountCallback
import ru.calvotor.darkstore.common.interfaces.account.AccountChangedListener
import ru.calvotor.darkstore.common.interfaces.account.IAccessToken
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coredi.mediator.AssignmentMediator
import ru.calvotor.darkstore.coredi.mediator.DemoUiMediator
import ru.calvotor.darkstore.coredi.mediator.NightlyInventoryMediator
import ru.calvotor.darkstore.coredi.mediator.OrderMediator
import ru.calvotor.darkstore.coredi.mediator.ShiftMediator
import ru.calvotor.darkstore.coredi.mediator.ShipmentMediator
import ru.calvotor.darkstore.coredi.mediator.SupplyMediator
import ru.calvotor.darkstore.coredi.mediator.WriteOffMediator
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.interfaces.FragmentActivityView
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.databinding.FragmentMainBinding
import ru.calvotor.darkstore.featureshift.domain.model.TransportState
import ru.calvotor.darkstore.featureshift.presentation.util.getRoleRes
import javax.inject.Provider

/**
 * Only onUpdated reacts to account events; sign-in and sign-out callbacks are left empty.
 */
class MainActivityFragment : Fragment(), AccountCallback {
    companion object  {
        /**
         * Takes no arguments, so the fragment carries no state into creation; everything it shows
         * comes from injected objects.
         */
        fun create(): MainActivityFragment {
            return MainActivityFragment()
        }
    }

    /**
     * Assigned in onCreateView; updateView reads it, so updateView must not run before the view is
     * inflated.
     */
    private lateinit var binding: FragmentMainBinding

    /**
     * Lazy, so the cast runs once on first access and its result is kept; it is null when the host
     * does not implement FragmentActivityView, and the toolbar close click then does nothing.
     */
    private val fragmentActivityView: FragmentActivityView? by lazy {
        activity as? FragmentActivityView
    }
    /**
     * Reassigned from the binding on every updateView call.
     */
    private lateinit var toolbarViewHolder: HiveToolbarView
    /**
     * These lateinit fields are filled only by injectFragment; if injection was skipped, the first
     * read of any of them throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var account: IAccount
    @Inject lateinit var preferences: PreferencesStorage
    @Inject lateinit var assignmentMediator: AssignmentMediator
    @Inject lateinit var nightlyInventoryMediator: NightlyInventoryMediator
    @Inject lateinit var orderMediator: OrderMediator
    @Inject lateinit var supplyMediator: SupplyMediator
    /**
     * Injected as a Provider and read through get() at each use, including inside click callbacks,
     * so the code never keeps its own copy of the shift.
     */
    @Inject lateinit var userShift: Provider<IUserShift>
    @Inject lateinit var settingsDataSource: SettingsDataSource
    @Inject lateinit var writeOffMediator: WriteOffMediator
    @Inject lateinit var shipmentMediator: ShipmentMediator
    @Inject lateinit var mainAdapter: MainActivityAdapter
    @Inject lateinit var shiftMediator: ShiftMediator
    @Inject lateinit var accountChangedListener: AccountChangedListener
    /**
     * Also read through get() each time; createOrdersSectionFields calls it twice while building
     * one list.
     */
    @Inject lateinit var settingsContract: Provider<SettingsApiContract>
    @Inject lateinit var demoUiMediator: DemoUiMediator

    /**
     * Does nothing when the host is not a MainActivity or its activityComponent is null, which
     * leaves the injected fields unset.
     */
    private fun injectFragment() {
        if (activity is MainActivity) {
            (activity as MainActivity).activityComponent?.let {
                it.inject(this@MainActivityFragment)
            }
        }
    }

    /**
     * Must run after onCreateView has set binding; it is safe to call repeatedly because it
     * reassigns the toolbar setup, layout manager, adapter and rows each time.
     */
    private fun updateView() {
        toolbarViewHolder = binding.layoutActivityToolbar
        toolbarViewHolder.setBackground(
            getResIdByAttr(toolbarViewHolder.context, R.attr.listToolbarBackgroundColor)
        )
        // The close button pushes shiftMediator.userShiftFragment onto the back stack with a
        // horizontal animation instead of closing this screen.
        toolbarViewHolder.setCloseBtn(
            isVisible = true,
            closeBtnType = 1,
            clickListener = {
                fragmentActivityView?.addFragment(
                    shiftMediator.userShiftFragment,
                    addToBackStack = true,
                    animation = HiveFragmentActivity.AnimationVariant.HORIZONTAL
                )
            }
        )

        binding.recyclerView.also {
            // A new LinearLayoutManager is created on each call, so scroll position held by the
            // previous manager is not carried over.
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = mainAdapter
        }

        // Replaces the whole adapter list instead of diffing, so every rebuild reflects the shift
        // and settings as they are at that moment.
        mainAdapter.replace(createFragmentFields())
    }

    /**
     * Sections are appended in a fixed order: header, orders, tasks, goods, then debug. When the
     * provider yields no shift, only the debug rows are shown.
     */
    private fun createFragmentFields(): List<MainFragmentField> {
        val items: MutableList<MainFragmentField> = arrayListOf()
        val userShift = userShift.get()

        userShift?.let { shift ->
            items.add(createScreenHeaderField(shift))
            items.addAll(createOrdersSectionFields(shift))
            items.addAll(createTasksSectionFields(shift))
            items.addAll(createGoodsSectionFields(shift))
        }
        items.addAll(createDebugSectionFields())

        return items
    }

    /**
     * The header's data is the string resource that getRoleRes maps from the shift's role.
     */
    private fun createScreenHeaderField(userShift: IUserShift): MainFragmentField {
        return MainFragmentField(viewType = MainFragmentField.MainViewType.VIEW_MAIN_HEADER,
            data = userShift.role.getRoleRes(),
            hasDivider = false
        )
    }

    /**
     * An inventory counter gets no orders section at all. Otherwise the subtitle appears when at
     * least one of the four order permissions is present, followed by one row per granted
     * permission.
     */
    private fun createOrdersSectionFields(userShift: IUserShift): List<MainFragmentField> {
        if (userShift.isInventoryCounter) {
            return emptyList()
        }

        val items: MutableList<MainFragmentField> = arrayListOf()

        val hasPickingPermission = userShift.hasPickingPermission()
        val hasDeliveryPermission = userShift.hasDeliveryPermission()
        val hasHubDeliveryPermission = userShift.hasHubDeliveryPermission()
        val hasManagementPermission = userShift.hasManagementPermission()
        // A settings-level flag that can hide the acceptance row even for users with picking
        // permission.
        val hasHideAcceptance = settingsContract.get().settings.hasHideAcceptance()
        // A missing selfPickup block counts as no pickup, which hides the self-pickup row.
        val hasSelfPickup = settingsContract.get().settings.selfPickup?.hasPickup ?: false
        if (hasPickingPermission || hasDeliveryPermission || hasHubDeliveryPermission || hasManagementPermission) {
            items.add(
                MainFragmentField(
                    viewType = MainFragmentField.MainViewType.VIEW_MAIN_ORDERS_SUBTITLE,
                    data = R.string.main_fragment_orders_subtitle,
                    hasDivider = false
                )
            )
        }

        // The picking row's click reads the shift again at tap time, so the hub or regular picking
        // list is chosen from the shift current then, not when the row was built.
        if (hasPickingPermission) {
            items.add(
                MainFragmentField(
                    viewType = MainFragmentField.MainViewType.VIEW_MAIN_PICKING_BTN,
                    data = R.string.main_fragment_picking,
                    hasDivider = true,
                    callback = MainFragmentField.FieldClickCallback {
                        activity?.let { activity ->
                            if (this@MainActivityFragment.userShift.get().hub) {
                                orderMediator.openHubPickingList(activity)
                            } else {
                                orderMediator.openPickingList(activity)
                            }
                        }
                    }
                )
            )
        }

        // Acceptance requires picking permission and is hidden when the settings flag says so; for
        // example, picking allowed with hideAcceptance true yields the picking row only.
        if (hasPickingPermission && hasHideAcceptance.not()) {
            items.add(
                MainFragmentField(
                    viewType = MainFragmentField.MainViewType.VIEW_MAIN_ACCEPTANCE_BTN,
                    data = R.string.main_fragment_acceptance,
                    hasDivider = true,
                    callback = MainFragmentField.FieldClickCallback {
                        activity?.let { activity ->
                            orderMediator.openAcceptanceList(activity)
                        }
                    }
                )
            )
        }

        if (hasDeliveryPermission) {
            // The transport choice is read from stored preferences each time the list is built.
            val isByCarState = TransportState.createTransportState(preferences) == TransportState.BY_CAR

            val role = this@MainActivityFragment.userShift.get().role
            // Admin and goods-manager roles always get the disabled delivery row. A deliveryman
            // gets it only when the stored transport is BY_CAR. Any other role, or a deliveryman
            // with another transport, gets the active row.
            val isDisableDelivery = (role == Account.ProfileRole.DARKSTORE_ADMIN
                    || role == Account.ProfileRole.GOODS_MANAGER)
                    || (this@MainActivityFragment.userShift.get().role == Account.ProfileRole.DELIVERYMAN && isByCarState)

            // The disabled variant carries a MainDisabledData title and description and no click
            // callback.
            if (isDisableDelivery) {
                items.add(
                    MainFragmentField(
                        viewType = MainFragmentField.MainViewType.VIEW_MAIN_DELIVERY_DISABLED_BTN,
                        data = MainDisabledData(
                            title = R.string.main_fragment_delivery,
                            description = R.string.main_fragment_delivery_disabled_description
                        ),
                        hasDivider = true,
                    )
                )
            } else {
                items.add(
                    MainFragmentField(
                        viewType = MainFragmentField.MainViewType.VIEW_MAIN_DELIVERY_BTN,
                        data = R.string.main_fragment_delivery,
                        hasDivider = true,
                        callback = MainFragmentField.FieldClickCallback {
                            activity?.let { activity ->
                                orderMediator.openDeliveryList(activity)
                            }
                        }
                    )
                )
            }
        }

        // Self-pickup needs both the management permission and the settings flag.
        if (hasManagementPermission && hasSelfPickup) {
            items.add(
                MainFragmentField(
                    viewType = MainFragmentField.MainViewType.VIEW_MAIN_SELF_PICKUP_BTN,
                    data = R.string.main_fragment_self_pickup,
                    hasDivider = true,
                    callback = MainFragmentField.FieldClickCallback {
                        activity?.let { activity ->
                            orderMediator.openSelfPickupList(activity)
                        }
                    }
                )
            )
        }

        // Delegates to a helper that appends exactly one hub delivery row, active or disabled,
        // into the same list.
        if (hasHubDeliveryPermission) {
            checkAndShowHubDeliveryBtn(items, userShift)
        }

        // Admin orders is the last row of the section, hence no divider under it.
        if (hasManagementPermission) {
            items.add(
                MainFragmentField(
                    viewType = MainFragmentField.MainViewType.VIEW_MAIN_ADMIN_BTN,
                    data = R.string.main_fragment_admin_orders,
                    hasDivider = false,
                    callback = MainFragmentField.FieldClickCallback {
                        activity?.let { activity ->
                            orderMediator.openAdminList(activity)
                        }
                    }
                )
            )
        }

        return items
    }

    /**
     * Appends into the caller's list instead of returning one. When warehouseSettings is null the
     * flag is false and the active row is added. The disabled row appears only when the flag is
     * set and the role is admin or goods manager; for example, a deliveryman with the flag set
     * still gets the active button.
     */
    private fun checkAndShowHubDeliveryBtn(items: MutableList<MainFragmentField>, shift: IUserShift) {
        //Обработка случая, когда нативные ТР отмечены для исключения
        val hasNativeTrDisabled = shift.warehouseSettings?.hasNativeTrDisabled() ?: false
        val hasHubDisabled = hasNativeTrDisabled
                && (shift.role == Account.ProfileRole.DARKSTORE_ADMIN || shift.role == Account.ProfileRole.GOODS_MANAGER)

        if (hasHubDisabled) {
            items.add(
                MainFragmentField(
                    viewType = MainFragmentField.MainViewType.VIEW_MAIN_DELIVERY_DISABLED_BTN,
                    data = MainDisabledData(
                        title = R.string.main_fragment_hub_delivery,
                        description = R.string.main_fragment_delivery_disabled_description
                    ),
                    hasDivider = true,
                )
            )
        } else {
            items.add(
                MainFragmentField(
                    viewType = MainFragmentField.MainViewType.VIEW_MAIN_HUB_DELIVERY_BTN,
                    data = R.string.main_fragment_hub_delivery,
                    hasDivider = true,
                    callback = MainFragmentField.FieldClickCallback {
                        activity?.let { activity ->
                            orderMediator.openShippingList(activity)
                        }
                    }
                )
            )
        }
    }

    /**
     * Inventory counters get nothing here; other users get the subtitle and the assignment admin
     * row only with management permission, otherwise an empty list.
     */
    private fun createTasksSectionFields(userShift: IUserShift): List<MainFragmentField> {
        if (userShift.isInventoryCounter) {
            return emptyList()
        }

        val items: MutableList<MainFragmentField> = arrayListOf()
        if (userShift.hasManagementPermission()) {
            items.add(
                MainFragmentField(
                    viewType = MainFragmentField.MainViewType.VIEW_MAIN_TASKS_SUBTITLE,
                    data = R.string.main_fragment_tasks_subtitle,
                    hasDivider = false
                )
            )

            items.add(
                MainFragmentField(
                    viewType = MainFragmentField.MainViewType.VIEW_MAIN_ADMIN_BTN,
                    data = R.string.main_fragment_admin_assignment,
                    hasDivider = false,
                    callback = MainFragmentField.FieldClickCallback {
                        activity?.let { activity ->
                            assignmentMediator.openAdminList(activity)
                        }
                    }
                )
            )
        }

        return items
    }

    /**
     * Unlike the other sections, this one does not return early for inventory counters, because
     * they still get the nightly inventory row and possibly write-off.
     */
    private fun createGoodsSectionFields(userShift: IUserShift): List<MainFragmentField> {
        val items: MutableList<MainFragmentField> = arrayListOf()

        val hasGoodsOperationsPermission = userShift.hasGoodsOperationsPermission()
        val hasReceivingPermission = userShift.hasReceivingPermission()
        val isInventoryCounter = userShift.isInventoryCounter
        val isInventoryRevisor = userShift.isInventoryRevisor()
        // The subtitle is skipped for inventory counters, so a counter's rows appear directly
        // under the header without a section title.
        if (isInventoryCounter.not() && (hasGoodsOperationsPermission || hasReceivingPermission)) {
            items.add(
                MainFragmentField(
                    viewType = MainFragmentField.MainViewType.VIEW_MAIN_GOODS_SUBTITLE,
                    data = R.string.main_fragment_goods_subtitle,
                    hasDivider = false
                )
            )
        }

        // An inventory revisor gets write-off even as a counter; for example, a counter who is
        // also a revisor sees write-off followed by nightly inventory.
        if ((isInventoryCounter.not() && hasGoodsOperationsPermission) || isInventoryRevisor) {
            items.add(
                MainFragmentField(
                    viewType = MainFragmentField.MainViewType.VIEW_MAIN_WRITE_OFF_BTN,
                    data = R.string.main_fragment_write_off,
                    hasDivider = true,
                    callback = MainFragmentField.FieldClickCallback {
                        activity?.let { activity ->
                            writeOffMediator.openWriteOffTasksList(activity)
                        }
                    }
                )
            )
        }

        // Shipment needs goods operations permission and is never shown to counters.
        if (isInventoryCounter.not() && hasGoodsOperationsPermission) {
            items.add(
                MainFragmentField(
                    viewType = MainFragmentField.MainViewType.VIEW_MAIN_SHIPMENT_BTN,
                    data = R.string.main_fragment_shipment,
                    hasDivider = true,
                    callback = MainFragmentField.FieldClickCallback {
                        activity?.let { activity ->
                            shipmentMediator.openShipmentTaskList(activity)
                        }
                    }
                )
            )
        }

        if (isInventoryCounter.not() && hasReceivingPermission) {
            items.add(
                MainFragmentField(
                    viewType = MainFragmentField.MainViewType.VIEW_MAIN_SUPPLY_BTN,
                    data = R.string.main_fragment_supply,
                    hasDivider = false,
                    callback = MainFragmentField.FieldClickCallback {
                        activity?.let { activity ->
                            supplyMediator.openSuppliesList(activity)
                        }
                    }
                )
            )
        }

        // Nightly inventory is offered only to inventory counters, regardless of their other
        // permissions.
        if (isInventoryCounter) {
            items.add(
                MainFragmentField(
                    viewType = MainFragmentField.MainViewType.VIEW_MAIN_NIGHTLY_INVENTORY_BTN,
                    data = R.string.main_fragment_nightly_inventory,
                    hasDivider = false,
                    callback = MainFragmentField.FieldClickCallback {
                        activity?.let { activity ->
                            nightlyInventoryMediator.openNightlyInventoryTasks(activity)
                        }
                    }
                )
            )
        }

        return items
    }

    /**
     * Runs even when no shift is available. Demo rows are added only when
     * CommonUtils.isReleaseBuildType("release") returns false.
     */
    private fun createDebugSectionFields(): List<MainFragmentField> {
        val items: MutableList<MainFragmentField> = arrayListOf()

        if (CommonUtils.isReleaseBuildType("release").not()) {
            items.add(
                MainFragmentField(
                    viewType = MainFragmentField.MainViewType.VIEW_MAIN_DEMO_SUBTITLE,
                    data = R.string.main_fragment_demo_subtitle,
                    hasDivider = false
                )
            )
            items.add(
                MainFragmentField(
                    viewType = MainFragmentField.MainViewType.VIEW_MAIN_DEMO_UI_BTN,
                    data = R.string.main_fragment_demo_ui,
                    hasDivider = false,
                    callback = MainFragmentField.FieldClickCallback {
                        activity?.let { activity ->
                            demoUiMediator.openDemoUiScreen(activity)
                        }
                    }
                )
            )
        }

        // The debug info row is always added; the version string is always passed, while both
        // service URLs are passed only when the same release check returns false and are null
        // otherwise.
        items.add(
            MainFragmentField(
                viewType = MainFragmentField.MainViewType.VIEW_MAIN_DEBUG_INFO,
                data = DebugInfoValue(
                    settingsDataSource.versionString,
                    if (CommonUtils.isReleaseBuildType("release").not()) {
                        settingsDataSource.serviceDarkStoreApiUrl
                    } else {
                        null
                    },
                    if (CommonUtils.isReleaseBuildType("release").not()) {
                        settingsDataSource.serviceDmsMobileApiUrl
                    } else {
                        null
                    }
                ),
                hasDivider = false
            )
        )

        return items
    }

    /**
     * Injection runs before super.onAttach so the injected fields are filled before any later
     * lifecycle callback reads them.
     */
    override fun onAttach(context: Context) {
        injectFragment()
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without the container, so the root's layout params are not taken from the
        // parent.
        binding = FragmentMainBinding.inflate(inflater)

        // Registered here and removed in onDestroyView, so onUpdated, which calls updateView and
        // reads binding, is delivered only while a view exists.
        accountChangedListener.addListener(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // First build of the list once the view hierarchy exists.
        updateView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        accountChangedListener.removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds on every resume so rows match the current shift and settings after returning
        // from a feature screen; on first display the list is therefore built both here and in
        // onViewCreated.
        updateView()
    }

    override fun onStart() {
        super.onStart()
        // Switches the activity's product-record background to the shadow color while this screen
        // is started; onStop switches it back.
        activity?.let {
            it.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
        }
    }

    override fun onStop() {
        super.onStop()
        // Restores the plain background color attribute when this screen stops.
        activity?.let {
            it.changeBackgroundProductRecord(R.attr.backgroundColor)
        }
    }

    /**
     * Sign-in needs no work here; the list is refreshed through onUpdated and onResume.
     */
    override fun onSignedIn(account: IAccount, accessToken: IAccessToken) {
    }

    override fun onSignedOut() {
    }

    /**
     * Re-runs injection against the activity component before rebuilding, so the injected fields
     * are reassigned before the rows are recreated for the changed account.
     */
    override fun onUpdated(account: IAccount) {
        injectFragment()
        updateView()
    }
}
