/*
 * Shows the host activity's hub-picking task list as a Compose screen and opens the matching task
 * screen when a card is tapped. The list is built from a list of fields, each with a view type:
 * plain section subheaders, date-group subheaders and task entries. A task entry becomes one card
 * per order. The host activity, through PickingListFragmentActivityContract, injects this
 * fragment's fields, reloads the data and hides its own progress indicator. The screen only reads
 * state from a view model scoped to the activity, so the activity's other fragments can use the
 * same instance. Injection in onAttach must happen before viewModel is first read in onCreateView,
 * because the factory field is lateinit.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.Lazy
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.coreui.compose.OneTimeLaunchedEffect
import ru.calvotor.darkstore.coreui.compose.component.DSEmptyListPlaceholder
import ru.calvotor.darkstore.coreui.compose.component.DSProgressLoader
import ru.calvotor.darkstore.coreui.compose.component.OrdersListSubHeader
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.presentation.activity.HubPickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.PackagePickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.PackageUnpackTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.PickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.UnpackTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.interfaces.PickingListFragmentActivityContract
import ru.calvotor.darkstore.featureorder.presentation.model.picking.OrderCompactListItemPayload
import ru.calvotor.darkstore.featureorder.presentation.model.picking.OrderListExtendedSubHeaderItemPayload
import ru.calvotor.darkstore.featureorder.presentation.model.picking.OrderListItemPayload
import ru.calvotor.darkstore.featureorder.presentation.model.picking.OrderListSubHeaderItemPayload
import ru.calvotor.darkstore.featureorder.presentation.model.picking.list.hubpicking.HubPickingListFragmentField
import ru.calvotor.darkstore.featureorder.presentation.model.picking.list.hubpicking.HubPickingListState
import ru.calvotor.darkstore.featureorder.presentation.utils.OrderTagChipsHelper
import ru.calvotor.darkstore.featureorder.presentation.utils.getCompactOrderIcon
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderDetailsCompactInfo
import ru.calvotor.darkstore.featureorder.presentation.view.OrderCompactTaskItem
import ru.calvotor.darkstore.featureorder.presentation.view.OrdersListDateGroupSubHeader
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HubPickingListViewModel
import java.text.SimpleDateFormat
import javax.inject.Inject

class HubPickingListFragment : Fragment() {

    companion object {
        /**
         * Builds a new fragment whose arguments carry the multi-tab flag. With no argument the
         * flag is false, which selects the smaller top padding.
         */
        fun create(isMultiTab: Boolean = false) = HubPickingListFragment().apply {
            arguments = createArgs(isMultiTab)
        }

        private object BundleConstants {

            /**
             * Bundle key for the multi-tab flag, read back in HubPickingListScreen to choose the
             * top padding.
             */
            const val IS_MULTI_TAB = "IS_MULTI_TAB"
        }

        private fun createArgs(isMultiTab: Boolean): Bundle {
            return bundleOf(BundleConstants.IS_MULTI_TAB to isMultiTab)
        }

        const val UPDATE_HUB_PICKING_LIST = "update_hub_picking_list"
    }

    /**
     * Read only when viewModel is first used, so it must already be injected by the time
     * onCreateView runs.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Held as a Lazy and resolved with get() only when a date-group subheader with a non-null date
     * is drawn.
     */
    @Inject
    lateinit var timeFormatter: Lazy<SimpleDateFormat>

    /**
     * Resolved on each order card, to pass the current settings to the tag chip helper.
     */
    @Inject
    lateinit var settingsContract: Lazy<SettingsApiContract>

    @Inject lateinit var analytics: Analytics

    /**
     * Scoped to the activity rather than the fragment, so the view model outlives this fragment's
     * view. It is created through viewModelFactory on first access.
     */
    private val viewModel: HubPickingListViewModel by activityViewModels { viewModelFactory }

    /**
     * Injection runs before super.onAttach. If the host does not implement the contract, nothing
     * is injected and the first read of viewModel or another lateinit field throws
     * UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        if (activity is PickingListFragmentActivityContract) {
            (activity as PickingListFragmentActivityContract).injectHubPickingListFragment(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is a ComposeView, so no layout XML is inflated, and the view model is first
        // touched inside setContent.
        return ComposeView(requireContext()).apply {
            setContent {
                DSTheme {
                    HubPickingListRoute(viewModel)
                }
            }
        }
    }

    @Composable
    private fun HubPickingListRoute(
        viewModel: HubPickingListViewModel
    ) {
        // Collects the state flow only while the lifecycle is at least STARTED, and recomposes the
        // screen on each new state.
        val state by viewModel.state.collectAsStateWithLifecycle()
        val listState = rememberLazyListState()
        // Remembered so the same connection survives recomposition. onPreScroll returns
        // Offset.Zero, so it consumes nothing before the list, and all scroll delta reaches the
        // LazyColumn.
        val nestedScrollConnection = remember {
            object : NestedScrollConnection {
                override fun onPreScroll(
                    available: Offset,
                    source: NestedScrollSource
                ): Offset {
                    return Offset.Zero
                }
            }
        }
        // Asks the host activity to reload the list when the route enters composition, through the
        // shared update() helper.
        OneTimeLaunchedEffect {
            update()
        }
        HubPickingListScreen(
            state = state,
            listState = listState,
            nestedScrollConnection = nestedScrollConnection
        )
    }

    @Suppress("LongMethod")
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun HubPickingListScreen(
        state: HubPickingListState,
        listState: LazyListState,
        nestedScrollConnection: NestedScrollConnection
    ) {
        // The pull gesture triggers the same host reload as the initial launch. The spinner is
        // driven by state.isRefreshing, not by the gesture itself.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = state.isRefreshing,
            onRefresh = { update() }
        )
        // The default false covers both missing arguments and a missing key. For example, a
        // fragment made by create(true) pads by 92dp, while create() or create(false) pads by
        // 54dp.
        val topPadding = if (arguments?.getBoolean(BundleConstants.IS_MULTI_TAB, false) == true) {
            92.dp
        } else {
            54.dp
        }
        // Runs on every composition. While refreshing, this screen draws its own loader. At all
        // other times it tells the host to hide its progress, even if that progress is already
        // hidden.
        if (state.isRefreshing) {
            DSProgressLoader()
        } else {
            hideProgress()
        }
        // The empty placeholder branch has no pullRefresh modifier, so pull-to-refresh is only
        // available when there is at least one item.
        if (state.items.isEmpty()) {
            DSEmptyListPlaceholder(
                modifier = Modifier
                    .padding(top = topPadding)
                    .background(DSTheme.colors.backgroundList),
                imgRes = R.drawable.ic_empty_list_cat,
                strResId = R.string.order_empty_list
            )
        } else {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(DSTheme.colors.backgroundList)
                    .padding(horizontal = 16.dp)
            ) {
                // The modifier order is top padding, then pullRefresh, then nestedScroll. The pull
                // gesture is therefore detected inside the padded area, and the no-op connection
                // sits between the list and the refresh handler.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = topPadding)
                        .pullRefresh(pullRefreshState)
                        .nestedScroll(nestedScrollConnection),
                    state = listState
                ) {
                    // Each field's value is cast to the payload class that matches its viewType. A
                    // field whose value does not match its type throws ClassCastException during
                    // composition.
                    itemsIndexed(items = state.items) { index, field ->
                        when (field.viewType) {
                            HubPickingListFragmentField.HubPickingListViewType.HUB_PICKING_LIST_SUBHEADER -> {
                                val payload = field.value as OrderListSubHeaderItemPayload
                                OrdersListSubHeader(
                                    Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(top = 20.dp, bottom = 8.dp),
                                    payload.textRes,
                                    payload.sectionSize
                                )
                            }
                            HubPickingListFragmentField.HubPickingListViewType.HUB_PICKING_LIST_DATE_GROUP_SUBHEADER -> {
                                val payload = field.value as OrderListExtendedSubHeaderItemPayload
                                // A non-null date becomes a pick-time title formatted with the
                                // injected formatter. A null date marks the group that uses the
                                // fast-subheader string instead.
                                val title = if (payload.date != null) {
                                    requireContext().getString(
                                        R.string.hub_picking_list_subheader_pick_time,
                                        timeFormatter.get().format(payload.date)
                                    )
                                } else {
                                    requireContext().getString(R.string.hub_picking_list_subheader_fast)
                                }
                                OrdersListDateGroupSubHeader(title, payload.isExpired)
                            }
                            HubPickingListFragmentField.HubPickingListViewType.HUB_PICKING_LIST_ITEM -> {
                                val payload = field.value as OrderListItemPayload
                                // One card per order of the task
                                for (orderIndex in 0 until payload.orderTaskCompactItem.orders.size) {
                                    val type = payload.orderTaskCompactItem.type
                                    val order = payload.orderTaskCompactItem.orders[orderIndex]
                                    val info = requireContext().getOrderDetailsCompactInfo(type, order)
                                    val icon = getCompactOrderIcon(type, order)
                                    // Only unpicking tasks get a status line. For all other types
                                    // the status passed to the card is null.
                                    val status = if (type == OrderTaskType.UNPICKING) {
                                        requireContext().getString(R.string.unpack_list_status)
                                    } else {
                                        null
                                    }
                                    // Tags are computed per order from the task type, the order
                                    // and the current settings. The settings are read through the
                                    // Lazy on each card.
                                    val tags = OrderTagChipsHelper.getAllAvailableOrderTags(
                                        requireContext(),
                                        type,
                                        order,
                                        settings = settingsContract.get().settings
                                    )
                                    OrderCompactTaskItem(
                                        Modifier.padding(horizontal = 4.dp, vertical = 4.dp),
                                        OrderCompactListItemPayload(
                                            order,
                                            type,
                                            info,
                                            status,
                                            payload.sla,
                                            icon,
                                            tags
                                        )
                                    ) {
                                        // The whole compact task is passed, not the single order,
                                        // so startPickingTask routes by the task's type and flags.
                                        startPickingTask(payload.orderTaskCompactItem)
                                    }
                                }
                            }
                            else -> {}
                        }
                        // Follows every field, not every card. Fields are separated by 8dp and the
                        // last one is followed by 40dp. With three fields, lastIndex is 2, so
                        // indexes 0 and 1 get 8dp and index 2 gets 40dp.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(if (index != state.items.lastIndex) 8.dp else 40.dp)
                        )
                    }
                }

                // Placed in the Box rather than the list, so it stays at the top centre while the
                // list scrolls. It is pushed down by the same topPadding so it shows below the
                // header.
                PullRefreshIndicator(
                    refreshing = state.isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = topPadding)
                )
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
            )
        }
    }

    /**
     * Does nothing if the fragment is not attached to a context. UNPICKING goes to the package
     * unpack screen when either package flag is set, otherwise to the plain unpack screen, which
     * receives the whole compact task instead of only its id. PICKING checks only
     * isPackageOrderTask. HUB_PICKING always opens the hub picking screen. Any other type is
     * ignored.
     */
    private fun startPickingTask(task: OrderTaskCompact) {
        context?.let { context ->
            when (task.type) {
                OrderTaskType.UNPICKING -> {
                    if (task.isPackageOrderTask || task.isPackagePickupOrderTask) {
                        PackageUnpackTaskActivity.start(
                            context = context,
                            taskId = task.taskId
                        )
                    } else {
                        UnpackTaskActivity.start(
                            context = context,
                            pickingTaskCompact = task
                        )
                    }
                }
                OrderTaskType.PICKING -> {
                    if (task.isPackageOrderTask) {
                        PackagePickingTaskActivity.start(
                            context = context,
                            taskId = task.taskId
                        )
                    } else {
                        PickingTaskActivity.start(
                            context = context,
                            taskId = task.taskId
                        )
                    }
                }
                OrderTaskType.HUB_PICKING -> {
                    HubPickingTaskActivity.start(
                        context = context,
                        taskId = task.taskId
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Silently does nothing when the host activity does not implement the contract, both for the
     * first load and for pull-to-refresh.
     */
    private fun update() {
        if (activity is PickingListFragmentActivityContract) {
            (activity as PickingListFragmentActivityContract).updateData()
        }
    }

    /**
     * Like update(), this only reaches the host through the contract, and does nothing when the
     * activity does not implement it.
     */
    private fun hideProgress() {
        if (activity is PickingListFragmentActivityContract) {
            (activity as PickingListFragmentActivityContract).hideProgress()
        }
    }
}
