/*
 * Builds the rows of a picking-list screen from task collections supplied by PickingListDataState
 * and publishes them through a StateFlow. On creation it fetches once and then starts a loop that
 * fetches again every UPDATE_INTERVAL. Each fetch marks the state as refreshing and shows
 * progress, then collects order collections and rebuilds the whole row list on every emission.
 * Running tasks come first, then pending tasks in one of two layouts picked by a settings flag: a
 * single dated group with a lateness flag, or today and not-today groups. collectJob holds the
 * coroutine that is collecting, so a newer fetch cancels the older collector.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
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
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingTasksCollections
import ru.calvotor.darkstore.featureorder.presentation.model.picking.OrderListExtendedSubHeaderItemPayload
import ru.calvotor.darkstore.featureorder.presentation.model.picking.OrderListItemPayload
import ru.calvotor.darkstore.featureorder.presentation.model.picking.OrderListSubHeaderItemPayload
import ru.calvotor.darkstore.featureorder.presentation.model.picking.list.picking.PickingListFragmentField
import ru.calvotor.darkstore.featureorder.presentation.model.picking.list.picking.PickingListState
import ru.calvotor.darkstore.featureorder.presentation.utils.OrderSlaUtil

/**
 * ViewModel экрана списка сборки.
 *
 * Этот класс является связующим элементом между источником данных и UI. В
 * нем происходит:
 *  - форматирование данных для того, чтобы ими было удобно пользоваться
 *    из UI,
 *  - хранение и изменение состояние фрагмента.
 *
 * Также ViewModel предназначена для хранения данных в себе таким образом,
 * чтобы пережить пересоздание Fragment, например, при повороте экрана.
 */
class PickingListViewModel(
    private val dataState: PickingListDataState,
    private val settingsContract: SettingsApiContract,
) : BaseViewModel() {

    /**
     * Only this class writes the backing state; the UI reads the read-only view below, and every
     * change goes through update with copy so other fields are kept.
     */
    private val _state: MutableStateFlow<PickingListState> =
        MutableStateFlow(PickingListState.initState())
    val state = _state.asStateFlow()

    /**
     * Job of the coroutine collecting getOrderCollections. It stays null until the first
     * collection starts and is read and replaced only inside coroutines launched by updateData.
     */
    private var collectJob: Job? = null

    init {
        // The first load starts at once. showData waits a full interval before its first refresh,
        // so startup fetches only once.
        updateData()
        showData()
    }

    /**
     * Running rows go before pending rows, so the running section always sits above the pending
     * section on screen.
     */
    private fun createPickingListFragmentFields(taskCollections: PickingTasksCollections): List<PickingListFragmentField> {
        val pickingListFragmentFields = mutableListOf<PickingListFragmentField>()
        pickingListFragmentFields.addAll(createPickingRunningFragmentFields(taskCollections))
        pickingListFragmentFields.addAll(createPickingPendingFragmentFields(taskCollections))

        return pickingListFragmentFields
    }

    /**
     * The header counts tasks, not orders: three pending tasks show 3. Both layouts append to this
     * same list after the header, including the unpicking-pending rows.
     */
    private fun createPickingPendingFragmentFields(taskCollections: PickingTasksCollections): List<PickingListFragmentField> {
        val pickingListFragmentFields = mutableListOf<PickingListFragmentField>()
        if (taskCollections.pickingPending.isNotEmpty()) {
            val countedOrdersCount = taskCollections.pickingPending.size
            pickingListFragmentFields.add(
                    PickingListFragmentField(
                            PickingListFragmentField.PickingListViewType.PICKING_LIST_SUBHEADER,
                            OrderListSubHeaderItemPayload(
                                    R.string.orders_collection_pending_header,
                                    countedOrdersCount
                            )
                    )
            )
        }
        // The settings flag picks the layout. The supermarket layout adds its own date-group
        // header, and the other layout can add today and not-today headers.
        if (settingsContract.settings.hasSupermarketProcessingSchedule()) {
            formPickingPendingWithSupermarketListItems(
                    taskCollections,
                    pickingListFragmentFields
            )
        } else {
            formPickingPendingWithOptoclubListItems(taskCollections, pickingListFragmentFields)
        }
        return pickingListFragmentFields
    }

    /**
     * The header count sums both running lists, so 2 picking plus 1 unpicking shows 3. The header
     * is left out only when both lists are empty.
     */
    private fun createPickingRunningFragmentFields(taskCollections: PickingTasksCollections): List<PickingListFragmentField> {
        val pickingListFragmentFields = mutableListOf<PickingListFragmentField>()
        if (taskCollections.pickingRunning.isNotEmpty() || taskCollections.unpickingRunning.isNotEmpty()) {
            val countedOrdersCount = taskCollections.pickingRunning.size + taskCollections.unpickingRunning.size
            pickingListFragmentFields.add(
                    PickingListFragmentField(
                            PickingListFragmentField.PickingListViewType.PICKING_LIST_SUBHEADER,
                            OrderListSubHeaderItemPayload(
                                    R.string.orders_collection_running_picking_header,
                                    countedOrdersCount
                            )
                    )
            )
        }
        // Picking rows carry an SLA taken from the first order of each task, so each task must
        // hold at least one order; first() throws on an empty list.
        pickingListFragmentFields.addAll(taskCollections.pickingRunning.map {
            PickingListFragmentField(
                    PickingListFragmentField.PickingListViewType.PICKING_LIST_ITEM,
                    OrderListItemPayload(it, OrderSlaUtil.getListOrderSla(it.orders.first()))
            )
        })
        // Unpicking rows are built without an SLA argument.
        pickingListFragmentFields.addAll(taskCollections.unpickingRunning.map {
            PickingListFragmentField(
                    PickingListFragmentField.PickingListViewType.PICKING_LIST_ITEM,
                    OrderListItemPayload(it)
            )
        })
        return pickingListFragmentFields
    }

    /**
     * Splits pending tasks into an actual group (an order with no delivery interval, or one ending
     * today or earlier) and a not-today group. It then appends headers, items and the unpicking
     * section in an order that depends on which groups have tasks.
     */
    private fun formPickingPendingWithOptoclubListItems(
        collections: PickingTasksCollections,
        list: MutableList<PickingListFragmentField>,
    ) {
        val pickingPending = collections.pickingPending
        val pickingPendingList = pickingPending.map {
            PickingListFragmentField(
                PickingListFragmentField.PickingListViewType.PICKING_LIST_ITEM,
                OrderListItemPayload(it, OrderSlaUtil.getListOrderSla(it.orders.first()))
            )
        }
        // A task matches if any one of its orders lacks a delivery interval, even when its other
        // orders have dates.
        val noTimeOrdersList = pickingPending.filter { orderDetailsCompacts ->
            orderDetailsCompacts.orders.any { it.deliveryTimeInterval == null }
        }
        val todayOrdersList = pickingPending.filter { orderDetailsCompacts ->
            orderDetailsCompacts.orders.any {
                // An interval with a null endTime counts as no match here and is not caught by the
                // no-time filter either, so such a task lands in the not-today group unless
                // another order matches.
                it.deliveryTimeInterval?.endTime?.let { endTime ->
                    DateUtils.isToday(endTime) || DateUtils.daysCount(
                        Date(DateUtils.currentTimeMillis()),
                        endTime
                    ) < 0
                } ?: false
            }
        }
        // A task with one undated order and one order ending today matches both filters and is
        // listed once. Any task in either filter is left out of notTodayOrderList.
        val actualOrdersList = (noTimeOrdersList + todayOrdersList).distinct()
        // contains relies on the equality of the task objects, the same equality distinct used
        // above.
        val notTodayOrderList =
            pickingPending.filter { !actualOrdersList.contains(it) }
        val isTodayOrdersVisible = actualOrdersList.isNotEmpty()
        val isNotTodayOrdersVisible = notTodayOrderList.isNotEmpty()
        // This subheader's payload is a string resource id, not a subheader payload object like
        // the other headers.
        val todayOrdersSubheader = PickingListFragmentField(
            PickingListFragmentField.PickingListViewType.PICKING_LIST_TODAY_GROUP_SUBHEADER,
            R.string.field_date_today
        )
        val todayOrdersItems = actualOrdersList.map {
            PickingListFragmentField(
                PickingListFragmentField.PickingListViewType.PICKING_LIST_ITEM,
                OrderListItemPayload(it, OrderSlaUtil.getListOrderSla(it.orders.first()))
            )
        }
        // The payload is a fresh Any(); the row type alone tells the adapter what to draw.
        val notTodayOrdersSubheader = PickingListFragmentField(
            PickingListFragmentField.PickingListViewType.PICKING_LIST_NOT_TODAY_GROUP_SUBHEADER,
            Any()
        )
        val notTodayOrdersItems = notTodayOrderList.map {
            PickingListFragmentField(
                PickingListFragmentField.PickingListViewType.PICKING_LIST_ITEM,
                OrderListItemPayload(it, OrderSlaUtil.getListOrderSla(it.orders.first()))
            )
        }
        // The unpicking section is built once and placed at a different position in each case
        // below. It stays empty when there are no unpicking-pending tasks.
        val unpickingList = mutableListOf<PickingListFragmentField>()
        if (collections.unpickingPending.isNotEmpty()) {
            val countedOrdersCount = collections.unpickingPending.size
            unpickingList.add(
                PickingListFragmentField(
                    PickingListFragmentField.PickingListViewType.PICKING_LIST_SUBHEADER,
                    OrderListSubHeaderItemPayload(
                        R.string.orders_collection_pending_unpicking_header,
                        countedOrdersCount
                    )
                )
            )
            unpickingList.addAll(collections.unpickingPending.map {
                PickingListFragmentField(
                    PickingListFragmentField.PickingListViewType.PICKING_LIST_ITEM,
                    OrderListItemPayload(it)
                )
            })
        }

        when {
            // Both groups present: today header and items, then unpicking, then the not-today
            // header and items, so unpicking rows sit between the two groups.
            isTodayOrdersVisible && notTodayOrderList.isNotEmpty() -> {
                list.add(todayOrdersSubheader)
                list.addAll(todayOrdersItems)
                list.addAll(unpickingList)
                list.add(notTodayOrdersSubheader)
                list.addAll(notTodayOrdersItems)
            }
            // With only actual tasks, the today header is left out and the items follow the
            // general pending header directly.
            isTodayOrdersVisible && notTodayOrderList.isEmpty() -> {
                list.addAll(todayOrdersItems)
                list.addAll(unpickingList)
            }
            // With only not-today tasks, the unpicking section comes first, ahead of the not-today
            // header.
            !isTodayOrdersVisible && isNotTodayOrdersVisible -> {
                list.addAll(unpickingList)
                list.add(notTodayOrdersSubheader)
                list.addAll(notTodayOrdersItems)
            }
            else -> {
                // Reached only when pickingPending is empty, because every task falls into one of
                // the two groups. pickingPendingList is then empty and only the unpicking rows are
                // added.
                list.addAll(pickingPendingList)
                list.addAll(unpickingList)
            }
        }
    }

    /**
     * Adds one date-group header whose isExpired flag is set when any order of any pending task is
     * past its due date. Example: due 10:00 and now 10:05 gives a negative difference, so the flag
     * is true. A null dueDate counts as not late.
     */
    private fun formPickingPendingWithSupermarketListItems(
        collections: PickingTasksCollections,
        list: MutableList<PickingListFragmentField>,
    ) {
        if (collections.pickingPending.isNotEmpty()) {
            val hasLate = collections.pickingPending.any {
                it.orders.any { orderDetailsCompact ->
                    orderDetailsCompact.dueDate?.let { dueDate ->
                        dueDate.time - DateUtils.currentTimeMillis() < 0
                    } ?: false
                }
            }
            list.add(
                PickingListFragmentField(
                    PickingListFragmentField.PickingListViewType.PICKING_LIST_DATE_GROUP_SUBHEADER,
                    OrderListExtendedSubHeaderItemPayload(isExpired = hasLate)
                )
            )
            list.addAll(collections.pickingPending.map {
                PickingListFragmentField(
                    PickingListFragmentField.PickingListViewType.PICKING_LIST_ITEM,
                    OrderListItemPayload(it, OrderSlaUtil.getListOrderSla(it.orders.first()))
                )
            })
        }

        // Unpicking-pending rows always follow the picking-pending rows in this layout, with their
        // own counted header.
        if (collections.unpickingPending.isNotEmpty()) {
            val countedOrdersCount = collections.unpickingPending.size
            list.add(
                PickingListFragmentField(
                    PickingListFragmentField.PickingListViewType.PICKING_LIST_SUBHEADER,
                    OrderListSubHeaderItemPayload(
                        R.string.orders_collection_pending_unpicking_header,
                        countedOrdersCount
                    )
                )
            )
            list.addAll(collections.unpickingPending.map {
                PickingListFragmentField(
                    PickingListFragmentField.PickingListViewType.PICKING_LIST_ITEM,
                    OrderListItemPayload(it)
                )
            })
        }
    }

    // Периодически обновляет данные
    private fun showData() {
        // Runs in viewModelScope, so the loop is cancelled when the ViewModel is cleared.
        // Repeating Integer.MAX_VALUE times at 30 seconds each keeps it running for the
        // ViewModel's lifetime.
        viewModelScope.launch {
            repeat(Integer.MAX_VALUE) {
                delay(UPDATE_INTERVAL)
                // Each tick starts a new collection, which cancels the collector started by the
                // previous tick.
                updateData()
            }
        }
    }

    /**
     * Called on every emission. It hides progress, clears isRefreshing and replaces the whole item
     * list in a single state update.
     */
    internal fun updatePickingListFragmentState(collections: PickingTasksCollections) {
        dataState.setProgressIsVisible(false)
        _state.update {
            it.copy(
                isRefreshing = false,
                items = createPickingListFragmentFields(collections).toMutableList()
            )
        }
    }

    /**
     * Progress and isRefreshing are set synchronously before the launch, so the UI shows loading
     * even if the collection never emits.
     */
    fun updateData() {
        Log.d("launchSilent")
        dataState.setProgressIsVisible(true)
        _state.update {
            it.copy(isRefreshing = true)
        }
        // Every call starts a collection of orderCollections in the BaseViewModel context and
        // job, replacing the previous one. Each emission rebuilds the whole field list and hides
        // the progress indicator.
        launchSilent(coroutineContext, job) {
            // The Job of this launched coroutine, used to tell the new collector apart from the
            // one it replaces.
            val current = currentCoroutineContext()[Job]
            // The previous collector is stopped so that only one flow writes the state at a time;
            // the check skips cancelling itself if the same job is stored.
            collectJob?.takeIf { it != current }?.cancel()
            collectJob = current
            dataState.getOrderCollections().collect {
                Log.d("collect")
                updatePickingListFragmentState(it)
            }
        }
    }

    companion object {
        /**
         * Interval in milliseconds between refreshes: 30000 ms is 30 seconds.
         */
        const val UPDATE_INTERVAL = 30000L
    }
}
