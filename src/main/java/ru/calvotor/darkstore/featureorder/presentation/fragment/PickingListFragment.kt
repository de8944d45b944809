/*
 * Shows a list of picking-related tasks as a Compose screen inside a fragment, and opens the
 * matching task activity when an order row is tapped. The host activity, through
 * PickingListFragmentActivityContract, injects the dependencies, runs the data refresh and hides
 * its own progress, while the fragment only reads PickingListState from an activity-scoped
 * PickingListViewModel. State flows from the view model into PickingListRoute, which starts the
 * first refresh and passes the state to PickingListScreen. That screen shows either an empty
 * placeholder or a lazy list whose rows depend on each item's view type. Injection in onAttach has
 * to finish before the view is composed, because composition reads the injected fields.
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
import androidx.compose.ui.focus.focusProperties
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
import java.text.SimpleDateFormat
import javax.inject.Inject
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
import ru.calvotor.darkstore.featureorder.presentation.model.picking.list.picking.PickingListFragmentField
import ru.calvotor.darkstore.featureorder.presentation.model.picking.list.picking.PickingListState
import ru.calvotor.darkstore.featureorder.presentation.utils.OrderTagChipsHelper
import ru.calvotor.darkstore.featureorder.presentation.utils.getCompactOrderIcon
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderDetailsCompactInfo
import ru.calvotor.darkstore.featureorder.presentation.view.OrderCompactTaskItem
import ru.calvotor.darkstore.featureorder.presentation.view.OrdersListDateGroupSubHeader
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingListViewModel
import javax.inject.Provider

/**
 * Build instances through create so the multi-tab flag is in the arguments; an instance built
 * directly has null arguments and gets the single-tab top padding.
 */
class PickingListFragment : Fragment() {

    /**
     * Used by the activityViewModels delegate only on the first access of viewModel, so it must be
     * injected before the view is composed.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Held as a Provider and resolved with get() for each order row on every composition, so each
     * row reads the settings value current at that moment.
     */
    @Inject
    lateinit var settingsContract: Provider<SettingsApiContract>

    @Inject
    lateinit var analytics: Analytics

    /**
     * Formats the pick time in date group subheaders and is resolved with get() at each use.
     */
    @Inject
    lateinit var timeFormatter: Provider<SimpleDateFormat>

    /**
     * Scoped to the host activity, so all fragments of that activity that use this delegate share
     * one instance and its state.
     */
    private val viewModel: PickingListViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Injection happens only when the host implements the contract; otherwise the lateinit fields
     * stay unset, and the first read of any of them throws UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        if (activity is PickingListFragmentActivityContract) {
            (activity as PickingListFragmentActivityContract).injectPickingListFragment(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is a ComposeView built in code, with no XML layout; the screen is wrapped
        // in DSTheme so DSTheme.colors resolves inside it.
        return ComposeView(requireContext()).apply {
            setContent {
                DSTheme {
                    PickingListRoute(viewModel)
                }
            }
        }
    }

    /**
     * Routes a task to an activity by its type and package flags. For example, an UNPICKING task
     * with isPackagePickupOrderTask true and isPackageOrderTask false opens
     * PackageUnpackTaskActivity, but a PICKING task with the same flags opens PickingTaskActivity,
     * because PICKING checks only isPackageOrderTask. Any type other than the three listed does
     * nothing.
     */
    private fun startPickingTask(task: OrderTaskCompact) {
        // Once the fragment is detached, context is null and the tap is ignored.
        context?.let { ctx ->
            when (task.type) {
                OrderTaskType.PICKING -> {
                    if (task.isPackageOrderTask) {
                        PackagePickingTaskActivity.start(ctx, task)
                    } else {
                        PickingTaskActivity.start(ctx, task)
                    }
                }
                OrderTaskType.UNPICKING -> {
                    if (task.isPackageOrderTask || task.isPackagePickupOrderTask) {
                        PackageUnpackTaskActivity.start(ctx, task)
                    } else {
                        UnpackTaskActivity.start(ctx, task)
                    }
                }
                OrderTaskType.HUB_PICKING -> HubPickingTaskActivity.start(ctx, task)
                else -> Unit
            }
        }
    }

    @Composable
    private fun PickingListRoute(model: PickingListViewModel) {
        // Collection follows the lifecycle, so updates are not collected while the lifecycle is
        // below STARTED.
        val state by model.state.collectAsStateWithLifecycle()
        // Created here and passed down so the scroll position survives recompositions of
        // PickingListScreen.
        val listState = rememberLazyListState()
        // Соединение, которое ничего не поглощает при прокрутке
        val nestedScrollConnection = remember {
            // Returning Offset.Zero from onPreScroll leaves the whole pre-scroll delta to the
            // list. remember keeps one connection object across recompositions.
            object : NestedScrollConnection {
                override fun onPreScroll(
                    available: Offset,
                    source: NestedScrollSource
                ): Offset {
                    return Offset.Zero
                }
            }
        }
        // Asks the host activity for fresh data when the route enters composition; the results
        // come back through the view model state.
        OneTimeLaunchedEffect { update() }
        PickingListScreen(state, listState, nestedScrollConnection)
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun PickingListScreen(
        state: PickingListState,
        listState: LazyListState,
        nestedScrollConnection: NestedScrollConnection
    ) {
        // Pull-to-refresh calls the same update() as the initial load. The refreshing flag comes
        // from state, so the indicator keeps spinning until the view model reports isRefreshing as
        // false.
        val swipeRefreshState = rememberPullRefreshState(
            refreshing = state.isRefreshing,
            onRefresh = { update() }
        )

        // Top offset in dp for the placeholder, the list and the indicator: 92 when the
        // IS_MULTI_TAB argument is true, and 54 otherwise, including when the arguments or the key
        // are absent.
        val topContentPadding = if (arguments?.getBoolean(BundleConstants.IS_MULTI_TAB) == true) 92f else 54f

        // Runs on every composition: while refreshing, a loader is shown, and every other
        // composition asks the host activity to hide its progress.
        if (state.isRefreshing) {
            DSProgressLoader()
        } else {
            hideProgress()
        }

        // With no items, only the placeholder is composed, so pull-to-refresh is not available in
        // that state.
        if (state.items.isEmpty()) {
            DSEmptyListPlaceholder(
                modifier = Modifier
                    .padding(top = topContentPadding.dp)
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
                // The list carries the top padding itself, so the indicator below gets the same
                // padding to line up with the list's top edge.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = topContentPadding.dp)
                        .pullRefresh(swipeRefreshState)
                        .nestedScroll(nestedScrollConnection),
                    state = listState
                ) {
                    itemsIndexed(
                        items = state.items
                    ) { index, item ->
                        when (item.viewType) {
                            PickingListFragmentField.PickingListViewType.PICKING_LIST_ITEM -> {
                                // The cast depends on the view type matching the payload class; a
                                // mismatch throws ClassCastException during composition.
                                val itemPayload =
                                    item.value as OrderListItemPayload
                                // One list entry expands into one row per order in the task. Every
                                // row gets the task's sla, and a tap on any row opens the whole
                                // task, not the single order. UNPICKING tasks also get the unpack
                                // status description; other types get null.
                                itemPayload.orderTaskCompactItem.orders.forEach { orderDetailsCompact ->
                                    OrderCompactTaskItem(
                                        Modifier
                                            .padding(horizontal = 4.dp, vertical = 4.dp)
                                            .focusProperties { canFocus = false },
                                        payload = OrderCompactListItemPayload(
                                            orderDetails = orderDetailsCompact,
                                            taskType = itemPayload.orderTaskCompactItem.type,
                                            detailInfo = requireContext().getOrderDetailsCompactInfo(
                                                taskType = itemPayload.orderTaskCompactItem.type,
                                                orderDetails = orderDetailsCompact
                                            ),
                                            description = if (itemPayload.orderTaskCompactItem.type == OrderTaskType.UNPICKING)
                                                requireContext().getString(R.string.unpack_list_status) else null,
                                            sla = itemPayload.sla,
                                            icon = getCompactOrderIcon(
                                                taskType = itemPayload.orderTaskCompactItem.type,
                                                orderDetails = orderDetailsCompact
                                            ),
                                            tags = OrderTagChipsHelper.getAllAvailableOrderTags(
                                                context = requireContext(),
                                                taskType = itemPayload.orderTaskCompactItem.type,
                                                orderDetails = orderDetailsCompact,
                                                settings = settingsContract.get().settings
                                            )
                                        ),
                                        navigateToDetail = {
                                            startPickingTask(itemPayload.orderTaskCompactItem)
                                        },
                                    )
                                }
                            }

                            PickingListFragmentField.PickingListViewType.PICKING_LIST_SUBHEADER -> {
                                // Section header built from the payload's text resource and its
                                // section size.
                                val itemSubHeaderPayload =
                                    item.value as OrderListSubHeaderItemPayload
                                OrdersListSubHeader(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(top = 20.dp, bottom = 8.dp),
                                    textRes = itemSubHeaderPayload.textRes,
                                    count = itemSubHeaderPayload.sectionSize
                                )
                            }

                            PickingListFragmentField.PickingListViewType.PICKING_LIST_DATE_GROUP_SUBHEADER -> {
                                val itemExtendedSubHeaderPayload =
                                    item.value as OrderListExtendedSubHeaderItemPayload
                                // A null date produces the fast-group label. Otherwise the date is
                                // formatted by timeFormatter and inserted into the pick-time
                                // string. isExpired is passed through unchanged.
                                OrdersListDateGroupSubHeader(
                                    text = itemExtendedSubHeaderPayload.date?.let {
                                        requireContext().getString(
                                            R.string.hub_picking_list_subheader_pick_time,
                                            timeFormatter.get().format(it)
                                        )
                                    } ?: requireContext().getString(R.string.hub_picking_list_subheader_fast),
                                    isExpired = itemExtendedSubHeaderPayload.isExpired
                                )
                            }

                            else -> Unit
                        }
                        // One spacer per list entry, not per order row: 8 dp after each entry and
                        // 40 dp after the last. For example, with 3 items, indices 0 and 1 get 8
                        // dp and index 2, the lastIndex, gets 40 dp.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(
                                    if (index != state.items.lastIndex) {
                                        8.dp
                                    } else {
                                        40.dp
                                    }
                                )
                        )
                    }
                }
                // Declared after the list inside the same Box, so it draws over the list at top
                // center.
                PullRefreshIndicator(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = topContentPadding.dp),
                    refreshing = state.isRefreshing,
                    state = swipeRefreshState,
                )
            }
            // Emitted after the Box as its sibling in the same composition scope, not inside the
            // list.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
            )
        }
    }

    /**
     * Hands the refresh to the host activity; when the host does not implement the contract,
     * nothing happens and isRefreshing is left as it is.
     */
    private fun update() {
        if (activity is PickingListFragmentActivityContract) {
            (activity as PickingListFragmentActivityContract).updateData()
        }
    }

    /**
     * Uses the same contract check as update; a host without the contract keeps its own progress
     * state.
     */
    private fun hideProgress() {
        if (activity is PickingListFragmentActivityContract) {
            (activity as PickingListFragmentActivityContract).hideProgress()
        }
    }

    companion object {
        // Сигнал о том, что необходимо обновить данные по заданиям на пикинг
        const val UPDATE_PICKING_LIST = "update_picking_list"

        /**
         * Stores isMultiTab in the arguments; in this fragment the flag only changes the top
         * padding.
         */
        fun create(
            isMultiTab: Boolean = false
        ): PickingListFragment {
            return PickingListFragment().apply {
                arguments = createArgs(
                    isMultiTab = isMultiTab
                )
            }
        }

        private fun createArgs(
            isMultiTab: Boolean
        ) = bundleOf(
            BundleConstants.IS_MULTI_TAB to isMultiTab
        )

        /**
         * The key that createArgs writes and PickingListScreen reads back with getBoolean.
         */
        private object BundleConstants {
            const val IS_MULTI_TAB = "IS_MULTI_TAB"
        }
    }
}
