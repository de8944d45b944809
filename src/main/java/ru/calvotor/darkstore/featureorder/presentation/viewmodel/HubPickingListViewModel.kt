/*
 * Builds the row list for a hub picking screen from picking task collections and refreshes it on a
 * timer. Construction starts one load through updateData and a loop that reloads every
 * UPDATE_INTERVAL. Each load raises the refreshing flag and the progress indicator, then collects
 * collections from dataState; every emission rebuilds all rows and clears both. Running tasks come
 * first under one shared subheader, then pending client, hub and unpicking groups, each under its
 * own subheader. Hub tasks can be split further into wave and due-date groups. Only this class
 * writes the state; the screen reads it as a StateFlow.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.datastate.PickingListDataState
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProcessingFlag
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingTasksCollections
import ru.calvotor.darkstore.featureorder.presentation.model.picking.OrderListExtendedSubHeaderItemPayload
import ru.calvotor.darkstore.featureorder.presentation.model.picking.OrderListItemPayload
import ru.calvotor.darkstore.featureorder.presentation.model.picking.OrderListSubHeaderItemPayload
import ru.calvotor.darkstore.featureorder.presentation.model.picking.list.hubpicking.HubPickingListFragmentField
import ru.calvotor.darkstore.featureorder.presentation.model.picking.list.hubpicking.HubPickingListState
import ru.calvotor.darkstore.featureorder.presentation.utils.OrderSlaUtil

class HubPickingListViewModel(
    private val dataState: PickingListDataState,
    private val settingsContract: SettingsApiContract,
) : BaseViewModel() {
    companion object {
        /**
         * Milliseconds between automatic reloads in showData: 30,000 ms is 30 seconds.
         */
        const val UPDATE_INTERVAL = 30_000L
    }

    // State
    private val _state = MutableStateFlow(HubPickingListState.initState())
    /**
     * Read-only view of _state; writes happen only through _state.update in this class.
     */
    val state = _state.asStateFlow()

    // Init VM
    init {
        // The first load starts at once, while the loop in showData waits a full interval before
        // its first reload.
        updateData()
        showData()
    }

    // Format data for a fragment
    private fun createHubPickingListFragmentFields(
        taskCollections: PickingTasksCollections,
    ): List<HubPickingListFragmentField> {
        val hubPickingListFragmentFields = mutableListOf<HubPickingListFragmentField>()

        // Running rows are added before pending rows, so active work sits at the top of the list.
        hubPickingListFragmentFields.addAll(createPickingRunningFragmentFields(taskCollections))
        hubPickingListFragmentFields.addAll(createHubPickingPendingFragmentFields(taskCollections))

        return hubPickingListFragmentFields
    }

    private fun createHubPickingPendingFragmentFields(
        taskCollections: PickingTasksCollections,
    ): List<HubPickingListFragmentField> {
        val hubPickingListFragmentFields = mutableListOf<HubPickingListFragmentField>()

        // Pending rows are appended into the fresh list in place rather than returned.
        formHubPickingPendingListItems(taskCollections, hubPickingListFragmentFields)

        return hubPickingListFragmentFields
    }

    private fun createPickingRunningFragmentFields(
        taskCollections: PickingTasksCollections,
    ): List<HubPickingListFragmentField> {
        val pickingRunningFragmentFields = mutableListOf<HubPickingListFragmentField>()

        // All three running kinds share a single subheader, which is left out only when every
        // running list is empty.
        if (taskCollections.pickingRunning.isNotEmpty() || taskCollections.hubPickingRunning.isNotEmpty() ||
            taskCollections.unpickingRunning.isNotEmpty()
        ) {
            // The header count is the sum of the three lists: 2 picking, 1 hub picking and 0
            // unpicking tasks show 3.
            val collectionsSize =
                taskCollections.pickingRunning.size +
                    taskCollections.hubPickingRunning.size +
                    taskCollections.unpickingRunning.size
            pickingRunningFragmentFields.add(
                HubPickingListFragmentField(
                    HubPickingListFragmentField.HubPickingListViewType.HUB_PICKING_LIST_SUBHEADER,
                    OrderListSubHeaderItemPayload(R.string.orders_collection_running_picking_header, collectionsSize),
                ),
            )
        }

        // Every picking and hub picking task needs at least one order, because first() throws
        // NoSuchElementException on an empty list. The SLA is taken from that first order only.
        taskCollections.pickingRunning.forEach {
            pickingRunningFragmentFields.add(
                HubPickingListFragmentField(
                    HubPickingListFragmentField.HubPickingListViewType.HUB_PICKING_LIST_ITEM,
                    OrderListItemPayload(it, OrderSlaUtil.getListOrderSla(it.orders.first())),
                ),
            )
        }

        taskCollections.hubPickingRunning.forEach {
            pickingRunningFragmentFields.add(
                HubPickingListFragmentField(
                    HubPickingListFragmentField.HubPickingListViewType.HUB_PICKING_LIST_ITEM,
                    OrderListItemPayload(it, OrderSlaUtil.getListOrderSla(it.orders.first())),
                ),
            )
        }

        // Unpicking rows are built without an SLA value.
        taskCollections.unpickingRunning.forEach {
            pickingRunningFragmentFields.add(
                HubPickingListFragmentField(
                    HubPickingListFragmentField.HubPickingListViewType.HUB_PICKING_LIST_ITEM,
                    OrderListItemPayload(it),
                ),
            )
        }

        return pickingRunningFragmentFields
    }

    private fun formHubPickingPendingListItems(
        collections: PickingTasksCollections,
        list: MutableList<HubPickingListFragmentField>,
    ) {
        // Each pending kind gets a subheader carrying its task count, and is added only when its
        // list is not empty.
        if (collections.pickingPending.isNotEmpty()) {
            list.add(
                HubPickingListFragmentField(
                    HubPickingListFragmentField.HubPickingListViewType.HUB_PICKING_LIST_SUBHEADER,
                    OrderListSubHeaderItemPayload(
                        R.string.orders_collection_running_picking_client_header,
                        collections.pickingPending.size,
                    ),
                ),
            )
            list.addAll(
                collections.pickingPending
                    .map {
                        HubPickingListFragmentField(
                            HubPickingListFragmentField.HubPickingListViewType.HUB_PICKING_LIST_ITEM,
                            OrderListItemPayload(it, OrderSlaUtil.getListOrderSla(it.orders.first())),
                        )
                    },
            )
        }

        // The subheader count is the full hubPickingPending size, however the rows below are split
        // into groups.
        if (collections.hubPickingPending.isNotEmpty()) {
            list.add(
                HubPickingListFragmentField(
                    HubPickingListFragmentField.HubPickingListViewType.HUB_PICKING_LIST_SUBHEADER,
                    OrderListSubHeaderItemPayload(
                        R.string.orders_collection_running_picking_darkstore_header,
                        collections.hubPickingPending.size,
                    ),
                ),
            )

            // With the setting on, hub tasks are split into a normal wave group and cross-docking
            // groups by due date. Without it, they are listed flat with no date subheaders. A task
            // with both flagged and unflagged orders matches both filters, so it can appear in
            // both parts.
            if (settingsContract.settings.hasSupermarketProcessingSchedule()) {
                // Нормальная обработка
                collections.hubPickingPending.filter { task ->
                    task.orders.any { order ->
                        !order.hasProcessingFlag(OrderProcessingFlag.CROSS_DOCKING_WAVES)
                    }
                }.let { collectionsNormalWaves ->
                    val isNormalWavesOutdated = collectionsNormalWaves.any { task ->
                        task.dueDate?.let { it.time - DateUtils.currentTimeMillis() < 0 } ?: false
                    }
                    // The normal group gets one date subheader with a null date. It is flagged
                    // outdated if any of its tasks has a due date before now; a null due date
                    // counts as not outdated.
                    if (collectionsNormalWaves.isNotEmpty()) {
                        list.add(
                            HubPickingListFragmentField(
                                HubPickingListFragmentField.HubPickingListViewType.HUB_PICKING_LIST_DATE_GROUP_SUBHEADER,
                                OrderListExtendedSubHeaderItemPayload(null, isNormalWavesOutdated),
                            ),
                        )
                        collectionsNormalWaves.forEach {
                            list.add(
                                HubPickingListFragmentField(
                                    HubPickingListFragmentField.HubPickingListViewType.HUB_PICKING_LIST_ITEM,
                                    OrderListItemPayload(it, OrderSlaUtil.getListOrderSla(it.orders.first())),
                                ),
                            )
                        }
                    }
                }

                // Кросс-докинг
                collections.hubPickingPending.filter { task ->
                    task.orders.any { order ->
                        order.hasProcessingFlag(OrderProcessingFlag.CROSS_DOCKING_WAVES)
                    }
                }.flatMap {
                    // All orders of a qualifying task are flattened, including any of its orders
                    // that lack the cross-docking flag.
                    it.orders
                }.groupBy {
                    // Orders are grouped by their own due date, not by the task's due date.
                    it.dueDate
                }.filterKeys {
                    // Orders with no due date are dropped, so they produce no date group.
                    it != null
                }.mapKeys {
                    // The non-null assertion cannot throw here because null keys were removed by
                    // the filter above. toSortedMap then orders the groups from the earliest due
                    // date onward.
                    it.key!!
                }.toSortedMap().forEach { (orderDueDate, orders) ->
                    val isCrossDockingWavesOutdated = orders.any {
                        // A group is outdated when any of its orders is due before the current
                        // time.
                        it.dueDate?.let { dueDate ->
                            dueDate.time - DateUtils.currentTimeMillis() < 0
                        } ?: false
                    }
                    list.add(
                        HubPickingListFragmentField(
                            HubPickingListFragmentField.HubPickingListViewType.HUB_PICKING_LIST_DATE_GROUP_SUBHEADER,
                            OrderListExtendedSubHeaderItemPayload(
                                orderDueDate,
                                isCrossDockingWavesOutdated,
                            ),
                        ),
                    )
                    // A row is any hub pending task that holds at least one order of this date
                    // group, matched by order equality. A task with orders due at 10:00 and at
                    // 11:00 appears under both headers. Rows follow the task order of
                    // hubPickingPending, not the order of the grouped orders.
                    val orderListItems = collections.hubPickingPending.filter { task ->
                        orders.any {
                            task.orders.contains(it)
                        }
                    }.map {
                        HubPickingListFragmentField(
                            HubPickingListFragmentField.HubPickingListViewType.HUB_PICKING_LIST_ITEM,
                            OrderListItemPayload(it, OrderSlaUtil.getListOrderSla(it.orders.first(), R.string.picking_sla_sign)),
                        )
                    }
                    list.addAll(orderListItems)
                }
            } else {
                // Flat listing with no date subheaders: one row per hub pending task.
                collections.hubPickingPending
                    .forEach {
                        list.add(
                            HubPickingListFragmentField(
                                HubPickingListFragmentField.HubPickingListViewType.HUB_PICKING_LIST_ITEM,
                                OrderListItemPayload(it, OrderSlaUtil.getListOrderSla(it.orders.first())),
                            ),
                        )
                    }
            }
        }

        // Pending unpicking rows, like running ones, are built without an SLA.
        if (collections.unpickingPending.isNotEmpty()) {
            list.add(
                HubPickingListFragmentField(
                    HubPickingListFragmentField.HubPickingListViewType.HUB_PICKING_LIST_SUBHEADER,
                    OrderListSubHeaderItemPayload(
                        R.string.orders_collection_pending_unpicking_header,
                        collections.unpickingPending.size,
                    ),
                ),
            )
            list.addAll(
                collections.unpickingPending
                    .map {
                        HubPickingListFragmentField(
                            HubPickingListFragmentField.HubPickingListViewType.HUB_PICKING_LIST_ITEM,
                            OrderListItemPayload(it),
                        )
                    },
            )
        }
    }

    private fun showData() {
        viewModelScope.launch {
            // Running in viewModelScope, the loop stops when the ViewModel is cleared.
            // Int.MAX_VALUE iterations of 30 seconds never run out in practice.
            repeat(Int.MAX_VALUE) {
                delay(UPDATE_INTERVAL)
                // Each tick starts a new load and a new collection through updateData.
                updateData()
            }
        }
    }

    /**
     * Hides progress and clears isRefreshing on each emission. It replaces the whole item list
     * with freshly built rows rather than merging changes into the old list.
     */
    private fun updateHubPickingListFragmentState(collections: PickingTasksCollections) {
        dataState.setProgressIsVisible(false)
        _state.update { oldState ->
            oldState.copy(
                isRefreshing = false,
                items = createHubPickingListFragmentFields(collections).toMutableList(),
            )
        }
    }

    /**
     * Public, so a manual refresh can also use it. It sets both loading flags before launching, so
     * the screen shows them at once. If the flow never emits, the flags stay set until a later
     * emission arrives.
     */
    fun updateData() {
        Log.d("launchSilent")
        dataState.setProgressIsVisible(true)
        _state.update {
            it.copy(
                isRefreshing = true,
            )
        }
        // Collection runs through launchSilent with this ViewModel's coroutineContext and job,
        // both taken from BaseViewModel.
        launchSilent(coroutineContext, job) {
            dataState.getOrderCollections().collect {
                Log.d("collect")

                // Every emission from getOrderCollections rebuilds the full list from that
                // snapshot.
                updateHubPickingListFragmentState(it)
            }
        }
    }
}
