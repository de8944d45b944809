/*
 * Turns each set of order collections emitted by the data state into one flat list of typed rows,
 * subheaders and task rows, for the admin picking list, and reports clicks on task rows.
 * updateData collects the flow, and each emission goes through createAdminListFragmentFields. That
 * method appends the assigned, running-picking and running-unpicking sections, then hands the same
 * mutable list to either the hub handler or the non-hub handler for the waiting sections. The
 * non-hub path branches again on the supermarket processing schedule setting, into a layout
 * grouped by due date or a layout split into today and future groups. Rows are only ever appended,
 * so the order of the calls sets the order on screen. Every task row carries a callback that
 * records an analytics event and posts the task to selectedAdminTask.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

import java.util.Date

import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.datastate.AdminOrderListDataState
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdmin
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdminCollections
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProcessingFlag
import ru.calvotor.darkstore.featureorder.presentation.adapter.AdminOrderListExtendedSubHeaderItemPayload
import ru.calvotor.darkstore.featureorder.presentation.adapter.AdminOrderListSubHeaderItemPayload
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.AdminListFragmentField

/**
 * Keeps no list state of its own apart from the LiveData fields below. Each emission rebuilds
 * every row from scratch, so nothing from an earlier emission carries over into the next list.
 */
class AdminOrderListPickingViewModel(
    private val dataState: AdminOrderListDataState,
    private val settingsContract: SettingsApiContract,
    private val accountStorage: AccountStorage,
    private val analytics: Analytics,
) : BaseViewModel() {

    /**
     * Replaced with a newly built list on each emission from the data state. Rows are never
     * patched in place, so observers always receive a complete list.
     */
    val fragmentFields = MutableLiveData<List<AdminListFragmentField>>()
    /**
     * Set on each emission next to fragmentFields. It is true only when the collections report
     * both their picking part and their unpicking part as empty.
     */
    val isEmptyCollections = MutableLiveData<Boolean>()
    /**
     * Receives the task of the clicked row. The type allows null, but this class only ever posts
     * the non-null task captured by a row callback.
     */
    val selectedAdminTask = EventLiveData<OrderGroupAdmin?>()

    /**
     * Builds the rows in a fixed order: assigned tasks, running picking, running unpicking, and
     * then the waiting sections chosen by account kind. Each of the first three sections is
     * skipped entirely, header included, when it has no tasks.
     */
    private fun createAdminListFragmentFields(
        adminTaskCollections: OrderGroupAdminCollections,
    ): List<AdminListFragmentField> {
        // A java.util.ArrayList is used because the handlers below take that exact type and append
        // to this list in place.
        val listFields = ArrayList<AdminListFragmentField>()

        // One header covers assigned picking and assigned unpicking tasks together. With 2 picking
        // tasks and 1 unpicking task the header shows 3, followed by the 2 picking rows and then
        // the 1 unpicking row.
        if (adminTaskCollections.adminPickingAssigned.isNotEmpty() || adminTaskCollections.adminUnpickingAssigned.isNotEmpty()) {
            val size =
                adminTaskCollections.adminPickingAssigned.size + adminTaskCollections.adminUnpickingAssigned.size
            listFields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    AdminOrderListSubHeaderItemPayload(
                        R.string.admin_list_collection_header_assigned,
                        size
                    )
                )
            )
            // Assigned rows use the ASSIGNED task view type. Every other task row in this class
            // uses the plain order-task type.
            adminTaskCollections.adminPickingAssigned.forEach {
                listFields.add(
                    AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK_ASSIGNED,
                        it,
                        getFieldCallback(it),
                    )
                )
            }
            adminTaskCollections.adminUnpickingAssigned.forEach {
                listFields.add(
                    AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK_ASSIGNED,
                        it,
                        getFieldCallback(it),
                    )
                )
            }
        }

        // This header counts regular and hub running tasks together, for example 4 + 2 = 6. The
        // regular rows come first below it, then the hub rows.
        if (adminTaskCollections.pickingRunning.isNotEmpty() || adminTaskCollections.hubPickingRunning.isNotEmpty()) {
            val size =
                adminTaskCollections.pickingRunning.size + adminTaskCollections.hubPickingRunning.size
            listFields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    AdminOrderListSubHeaderItemPayload(
                        R.string.admin_list_collection_header_picking_running,
                        size
                    )
                )
            )
        }
        if (adminTaskCollections.pickingRunning.isNotEmpty()) {
            adminTaskCollections.pickingRunning.forEach {
                listFields.add(
                    AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
                        it,
                        getFieldCallback(it),
                    )
                )
            }
        }
        // Hub running rows share the header above and follow the regular running rows, with no
        // subheader of their own.
        if (adminTaskCollections.hubPickingRunning.isNotEmpty()) {
            adminTaskCollections.hubPickingRunning.forEach {
                listFields.add(
                    AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
                        it,
                        getFieldCallback(it),
                    )
                )
            }
        }
        // Running unpicking tasks get their own header and rows, and only when there is at least
        // one such task.
        if (adminTaskCollections.unpickingRunning.isNotEmpty()) {
            val size = adminTaskCollections.unpickingRunning.size
            listFields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    AdminOrderListSubHeaderItemPayload(
                        R.string.admin_list_collection_header_unpicking_running,
                        size
                    )
                )
            )
            adminTaskCollections.unpickingRunning.forEach {
                listFields.add(
                    AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
                        it,
                        getFieldCallback(it),
                    )
                )
            }
        }

        // This header for the waiting unpicking tasks is built even when that collection is empty,
        // in which case its count is 0. The handlers below decide whether the header is placed at
        // all, and where.
        val unpickingWaitingHeaderField = AdminListFragmentField(
            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
            AdminOrderListSubHeaderItemPayload(
                R.string.admin_list_collection_header_unpicking_waiting,
                adminTaskCollections.unpickingWaiting.size
            )
        )
        // These rows are built once here and passed down, so each handler only decides where to
        // put them.
        val unpickingWaitingListFields = adminTaskCollections.unpickingWaiting.map {
            AdminListFragmentField(
                AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
                it,
                getFieldCallback(it),
            )
        }

        // isHub selects the waiting layout. Non-hub accounts take the branch that depends on the
        // settings, and hub accounts go through handleHubList.
        if (!accountStorage.isHub) {
            handleWaitingForPicking(
                adminTaskCollections,
                listFields,
                unpickingWaitingHeaderField,
                unpickingWaitingListFields
            )
        } else {
            handleHubList(
                adminTaskCollections,
                listFields,
                unpickingWaitingHeaderField,
                unpickingWaitingListFields
            )
        }
        // Returns the same list that the handler appended to above.
        return listFields
    }

    /**
     * Builds the non-hub waiting layout used when the supermarket schedule is on. Regular waiting
     * tasks sit under one undated group subheader, and hub waiting tasks are split by the due
     * dates of their orders. The parameter named pickingWaitingHeaderField receives the
     * unpicking-waiting header from createAdminListFragmentFields. The unpicking-waiting section
     * is added last, and it is added even when there are no picking tasks waiting.
     */
    private fun formPickingWaitingWithSupermarketListItems(
        adminTaskCollections: OrderGroupAdminCollections,
        listFields: java.util.ArrayList<AdminListFragmentField>,
        pickingWaitingHeaderField: AdminListFragmentField,
        unpickingWaitingItems: List<AdminListFragmentField>,
    ) {
        // The combined header counts tasks from both collections, so 3 regular tasks and 2 hub
        // tasks give 5.
        if (adminTaskCollections.pickingWaiting.isNotEmpty() || adminTaskCollections.hubPickingWaiting.isNotEmpty()) {
            val size =
                adminTaskCollections.pickingWaiting.size + adminTaskCollections.hubPickingWaiting.size
            listFields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    AdminOrderListSubHeaderItemPayload(
                        R.string.admin_list_collection_header_picking_waiting,
                        size
                    )
                )
            )
            if (adminTaskCollections.pickingWaiting.isNotEmpty()) {
                // The group is marked expired if any order of any regular waiting task has a due
                // time strictly before now. With a due time of 10:00 and a current time of 10:05
                // the difference is -300000 ms, so the result is true. Orders with a null due date
                // never count.
                val isPickingTaskOverdue = adminTaskCollections
                    .pickingWaiting
                    .any { admin ->
                        admin.orders.any { order ->
                            order.dueDate.let { dueDate ->
                                dueDate != null && dueDate.time - DateUtils.currentTimeMillis() < 0L
                            }
                        }
                    }
                // No date is passed, so this subheader covers the whole regular waiting group. Its
                // sectionSize counts tasks, not orders.
                val adminListFragmentField = AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_DATE_GROUP_SUBHEADER,
                    AdminOrderListExtendedSubHeaderItemPayload(
                        sectionSize = adminTaskCollections.pickingWaiting.size,
                        isExpired = isPickingTaskOverdue,
                    )
                )
                listFields.add(adminListFragmentField)

                val adminPickingTasksItems = adminTaskCollections.pickingWaiting.map {
                    AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
                        it,
                        getFieldCallback(it),
                    )
                }
                listFields.addAll(adminPickingTasksItems)
            }
            if (adminTaskCollections.hubPickingWaiting.isNotEmpty()) {
                // The orders of all hub tasks are flattened into one list, so the grouping below
                // works per order and not per task.
                val hubOrderDetails = adminTaskCollections
                    .hubPickingWaiting
                    .flatMap { it.orders }
                // Orders are grouped by due date, and orders with a null due date are left out.
                // The sorted map lists the groups by ascending due date, so the earliest date
                // comes first. Tasks with no dated order are listed after them under an undated
                // subheader.
                val sortedGroupedPickingTasks = hubOrderDetails.groupBy { it.dueDate }
                    .mapNotNull { item ->
                        val date = item.key
                        if (date != null) {
                            Pair(date, item.value)
                        } else {
                            null
                        }
                    }
                    .toMap()
                    .toSortedMap()
                // Every order in a group shares that group's due date. isExpired is therefore true
                // exactly when that date is earlier than the current time.
                sortedGroupedPickingTasks.forEach { (date, orders) ->
                    val isPickingTaskOverdue = orders.any { order ->
                        order.dueDate.let { dueDate ->
                            dueDate != null && dueDate.time - DateUtils.currentTimeMillis() < 0L
                        }
                    }
                    // sectionSize here counts the orders in the group, not the task rows listed
                    // under it. One task with three orders due at the same moment shows a count of
                    // 3 over a single row.
                    val adminListFragmentField = AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_DATE_GROUP_SUBHEADER,
                        AdminOrderListExtendedSubHeaderItemPayload(
                            date = date,
                            sectionSize = orders.size,
                            isExpired = isPickingTaskOverdue,
                        )
                    )
                    listFields.add(adminListFragmentField)

                    // A task is listed under a date when any of its orders is in that group,
                    // matched with contains, which uses equality. A task whose orders have two
                    // different due dates therefore appears under both dates.
                    val adminPickingTasks = adminTaskCollections
                        .hubPickingWaiting
                        .filter { pickingTask -> orders.any { pickingTask.orders.contains(it) } }
                    val adminPickingTasksItems = adminPickingTasks.map {
                        AdminListFragmentField(
                            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
                            it,
                            getFieldCallback(it),
                        )
                    }
                    listFields.addAll(adminPickingTasksItems)
                }
                // Only tasks with no dated order at all land here. A task with at least one dated
                // order is already listed under a date group above.
                val undatedPickingTasks = adminTaskCollections
                    .hubPickingWaiting
                    .filter { pickingTask -> pickingTask.orders.none { it.dueDate != null } }
                // The undated subheader carries no date and is never marked expired.
                if (undatedPickingTasks.isNotEmpty()) {
                    listFields.add(
                        AdminListFragmentField(
                            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_DATE_GROUP_SUBHEADER,
                            AdminOrderListExtendedSubHeaderItemPayload(
                                sectionSize = undatedPickingTasks.size,
                                isExpired = false,
                            )
                        )
                    )
                    undatedPickingTasks.forEach {
                        listFields.add(
                            AdminListFragmentField(
                                AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
                                it,
                                getFieldCallback(it),
                            )
                        )
                    }
                }
            }
        }
        // Sits outside the picking-waiting branch, so the unpicking-waiting section appears
        // whenever it has rows, even when no picking tasks are waiting.
        if (unpickingWaitingItems.isNotEmpty()) {
            listFields.add(pickingWaitingHeaderField)
            listFields.addAll(unpickingWaitingItems)
        }
    }

    /**
     * Builds the non-hub waiting layout used when the supermarket schedule is off. Tasks are split
     * by the end time of their delivery interval into a today group and a future group, and the
     * unpicking-waiting section is placed between the two groups. The parameter named
     * pickingWaitingHeaderField holds the unpicking-waiting header.
     */
    private fun formPickingWaitingWithOptoclubListItems(
        adminTaskCollections: OrderGroupAdminCollections,
        listFields: java.util.ArrayList<AdminListFragmentField>,
        pickingWaitingHeaderField: AdminListFragmentField,
        unpickingWaitingItems: List<AdminListFragmentField>,
    ) {
        if (adminTaskCollections.pickingWaiting.isNotEmpty() || adminTaskCollections.hubPickingWaiting.isNotEmpty()) {
            val size =
                adminTaskCollections.pickingWaiting.size + adminTaskCollections.hubPickingWaiting.size
            listFields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    AdminOrderListSubHeaderItemPayload(
                        R.string.admin_list_collection_header_picking_waiting,
                        size
                    )
                )
            )

            // Hub tasks come before regular tasks. The filters below keep list order, so this
            // ordering carries into each group.
            val pickingTasks = adminTaskCollections.run {
                val result = mutableListOf<OrderGroupAdmin>()
                result.addAll(hubPickingWaiting)
                result.addAll(pickingWaiting)
                result
            }
            val pickingTasksItems = pickingTasks.map {
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
                    it,
                    getFieldCallback(it),
                )
            }

            // разбиваем на группы по дате
            val pickingTasksWithoutDateGroup = pickingTasks.filter {
                // A task joins the no-date set if even one of its orders lacks a delivery
                // interval, even when its other orders have one.
                it.orders.any { orderDetails -> orderDetails.deliveryTimeInterval == null }
            }

            // tasks without a delivery date are shown together with today's and overdue ones
            val pickingTasksForTodayGroup = pickingTasksWithoutDateGroup.plus(
                pickingTasks.filter {
                    // A task also qualifies when any order's interval ends today, or when
                    // daysCount from now to that end is negative. Orders with no end time never
                    // qualify through this filter. No-date tasks are placed first, and distinct
                    // drops the second copy of a task matched both ways while keeping its first
                    // position.
                    it.orders.any { orderDetails ->
                        orderDetails.deliveryTimeInterval?.endTime?.let { date ->
                            DateUtils.isToday(date) ||
                                DateUtils.daysCount(Date(DateUtils.currentTimeMillis()), date) < 0
                        } ?: false
                    }
                }.toTypedArray()
            ).distinct()

            // The future group is everything not in the today group, so each task lands in exactly
            // one of the two groups. For example, a task whose orders all have intervals ending on
            // later days goes here.
            val pickingTasksForFutureGroup =
                pickingTasks.filterNot { pickingTasksForTodayGroup.contains(it) }

            val isTodayGroupAvailable = pickingTasksForTodayGroup.isNotEmpty()
            val isFutureGroupAvailable = pickingTasksForFutureGroup.isNotEmpty()

            // The today header's payload is a string resource id. The future header below gets a
            // bare Any, because it carries no data.
            val todayGroupHeader = AdminListFragmentField(
                AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_TODAY_GROUP_SUBHEADER,
                R.string.field_date_today
            )
            val todayGroupItems = pickingTasksForTodayGroup.map {
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
                    it,
                    getFieldCallback(it)

                )
            }
            val futureGroupHeader = AdminListFragmentField(
                AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_NOT_TODAY_GROUP_SUBHEADER,
                Any()
            )
            val futureGroupItems = pickingTasksForFutureGroup.map {
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
                    it,
                    getFieldCallback(it)
                )
            }

            when {
                // When both groups exist, the rows go in this order: today header, today rows, the
                // unpicking-waiting section, then the future header and future rows. The unpicking
                // header is added only when the section has rows.
                isTodayGroupAvailable && isFutureGroupAvailable -> {
                    listFields.add(todayGroupHeader)
                    listFields.addAll(todayGroupItems)

                    if (unpickingWaitingItems.isNotEmpty()) listFields.add(pickingWaitingHeaderField)
                    listFields.addAll(unpickingWaitingItems)

                    listFields.add(futureGroupHeader)
                    listFields.addAll(futureGroupItems)
                }
                // When only today tasks exist, their rows are added with no today header, followed
                // by the unpicking-waiting section.
                isTodayGroupAvailable && !isFutureGroupAvailable -> {
                    listFields.addAll(todayGroupItems)

                    if (unpickingWaitingItems.isNotEmpty()) listFields.add(pickingWaitingHeaderField)
                    listFields.addAll(unpickingWaitingItems)
                }
                // When only future tasks exist, the today header is emitted only to head the
                // unpicking-waiting section, and only if that section has rows. The future header
                // and rows always follow.
                !isTodayGroupAvailable && isFutureGroupAvailable -> {
                    if (unpickingWaitingItems.isNotEmpty()) {
                        listFields.add(todayGroupHeader)
                        listFields.add(pickingWaitingHeaderField)
                        listFields.addAll(unpickingWaitingItems)
                    }
                    listFields.add(futureGroupHeader)
                    listFields.addAll(futureGroupItems)
                }
                else -> {
                    listFields.addAll(pickingTasksItems)
                    listFields.add(pickingWaitingHeaderField)
                    listFields.addAll(unpickingWaitingItems)
                }
            }

        } else if (unpickingWaitingItems.isNotEmpty()) {
            // Reached only when no picking tasks are waiting. The result is just the
            // unpicking-waiting section, or nothing if that is empty too.
            listFields.add(pickingWaitingHeaderField)
            listFields.addAll(unpickingWaitingItems)
        }
    }

    /**
     * Each row gets its own callback object that captures its task. A click first records the
     * analytics event and then posts that task.
     */
    private fun getFieldCallback(adminItem: OrderGroupAdmin) =
        object : AdminListFragmentField.FieldClickCallback {
            override fun onFieldClicked() {
                trackEvent()
                postSelectedAdminTask(adminItem)
            }
        }

    /**
     * Builds the waiting layout for hub accounts. Regular waiting tasks go under a to-client
     * header, hub waiting tasks go under a to-another-darkstore header, and the unpicking-waiting
     * section comes last. The parameter named pickingWaitingHeaderField carries the
     * unpicking-waiting header.
     */
    private fun handleHubList(
        adminTaskCollections: OrderGroupAdminCollections,
        listFields: java.util.ArrayList<AdminListFragmentField>,
        pickingWaitingHeaderField: AdminListFragmentField,
        unpickingWaitingItems: List<AdminListFragmentField>,
    ) {
        // Regular waiting tasks are listed flat under a header that shows their count, with no
        // date grouping on this path.
        val marketSize = adminTaskCollections.pickingWaiting.size
        if (marketSize > 0) {
            listFields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    AdminOrderListSubHeaderItemPayload(
                        R.string.admin_list_collection_header_to_client,
                        marketSize
                    )
                )
            )
            adminTaskCollections.pickingWaiting.forEach {
                listFields.add(
                    AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
                        it,
                        getFieldCallback(it),
                    )
                )
            }
        }
        // With the schedule on, the header count is the number of tasks with any waves-flagged
        // order plus the number of tasks with any order lacking that flag. A task with both kinds
        // is counted twice: for T1 (waves only) and T2 (mixed) the count is 2 + 1 = 3 over two
        // tasks. A task with no orders is counted in neither. With the setting off, the count is
        // the plain number of tasks.
        val hubSize = if (settingsContract.settings.hasSupermarketProcessingSchedule()) {
            val wavesOrders = adminTaskCollections.hubPickingWaiting.count { task ->
                task.orders.any { it.hasProcessingFlag(OrderProcessingFlag.CROSS_DOCKING_WAVES) }
            }
            val scheduleOrders = adminTaskCollections.hubPickingWaiting.count { task ->
                task.orders.any { !it.hasProcessingFlag(OrderProcessingFlag.CROSS_DOCKING_WAVES) }
            }
            wavesOrders + scheduleOrders
        } else {
            adminTaskCollections.hubPickingWaiting.size
        }
        // The whole hub section, header and rows, is skipped when the computed count is zero.
        if (hubSize > 0) {
            listFields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    AdminOrderListSubHeaderItemPayload(
                        R.string.admin_list_collection_header_to_another_darkstore,
                        hubSize
                    )
                )
            )
            if (settingsContract.settings.hasSupermarketProcessingSchedule()) {
                // Schedule tasks are those with any order lacking the waves flag. A mixed task
                // lands here and can also show up again below under a waves date group.
                val hasProcessingScheduleFlag = adminTaskCollections.hubPickingWaiting.filter {
                    it.orders.any { !it.hasProcessingFlag(OrderProcessingFlag.CROSS_DOCKING_WAVES) }
                }
                if (hasProcessingScheduleFlag.isNotEmpty()) {
                    // Uses the same overdue rule as elsewhere: true when any order has a non-null
                    // due time strictly before now.
                    val isPickingTaskOverdue = hasProcessingScheduleFlag
                        .any { admin ->
                            admin.orders.any { order ->
                                order.dueDate.let { dueDate ->
                                    dueDate != null && dueDate.time - DateUtils.currentTimeMillis() < 0L
                                }
                            }
                        }
                    // A single undated subheader covers all schedule tasks, and its sectionSize
                    // counts tasks.
                    val adminListFragmentField = AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_DATE_GROUP_SUBHEADER,
                        AdminOrderListExtendedSubHeaderItemPayload(
                            sectionSize = hasProcessingScheduleFlag.size,
                            isExpired = isPickingTaskOverdue,
                        )
                    )
                    listFields.add(adminListFragmentField)
                    val scheduleOrders = hasProcessingScheduleFlag.map {
                        AdminListFragmentField(
                            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
                            it,
                            getFieldCallback(it),
                        )
                    }
                    listFields.addAll(scheduleOrders)
                }

                // Only tasks with at least one waves-flagged order feed the date grouping. All of
                // those tasks' orders are grouped, whether flagged or not.
                val hubOrderDetails = adminTaskCollections
                    .hubPickingWaiting
                    .filter {
                        it.orders.any { it.hasProcessingFlag(OrderProcessingFlag.CROSS_DOCKING_WAVES) }
                    }
                    .flatMap { it.orders }
                // Grouping works as in the supermarket layout: orders with a null due date form no
                // group, and the groups are ordered by ascending date.
                val sortedGroupedPickingTasks = hubOrderDetails.groupBy { it.dueDate }
                    .mapNotNull { item ->
                        val date = item.key
                        if (date != null) {
                            Pair(date, item.value)
                        } else {
                            null
                        }
                    }
                    .toMap()
                    .toSortedMap()
                sortedGroupedPickingTasks.forEach { (date, orders) ->
                    val isPickingTaskOverdue = orders.any { order ->
                        order.dueDate.let { dueDate ->
                            dueDate != null && dueDate.time - DateUtils.currentTimeMillis() < 0L
                        }
                    }
                    // isShownCount is passed as false here, while the other date-group subheaders
                    // in this class leave it at its default.
                    val adminListFragmentField = AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_DATE_GROUP_SUBHEADER,
                        AdminOrderListExtendedSubHeaderItemPayload(
                            date = date,
                            sectionSize = orders.size,
                            isExpired = isPickingTaskOverdue,
                            isShownCount = false,
                        )
                    )
                    listFields.add(adminListFragmentField)

                    // The matching runs against every hub waiting task, not only the waves tasks,
                    // so any task that shares an equal order is listed under this date.
                    val adminPickingTasks = adminTaskCollections
                        .hubPickingWaiting
                        .filter { pickingTask -> orders.any { pickingTask.orders.contains(it) } }
                    val adminPickingTasksItems = adminPickingTasks.map {
                        AdminListFragmentField(
                            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
                            it,
                            getFieldCallback(it)
                        )
                    }
                    listFields.addAll(adminPickingTasksItems)
                }
            } else {
                // With the schedule off, every hub task is listed as a flat row under the header,
                // with no date grouping.
                if (adminTaskCollections.hubPickingWaiting.isNotEmpty()) {
                    adminTaskCollections.hubPickingWaiting.forEach {
                        listFields.add(
                            AdminListFragmentField(
                                AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
                                it,
                                getFieldCallback(it),
                            )
                        )
                    }
                }
            }
        }
        // The unpicking-waiting section always comes after both hub sections whenever it has rows.
        if (unpickingWaitingItems.isNotEmpty()) {
            listFields.add(pickingWaitingHeaderField)
            listFields.addAll(unpickingWaitingItems)
        }
    }

    /**
     * Chooses the non-hub waiting layout from the schedule setting. The setting is read on each
     * build rather than kept in this class.
     */
    private fun handleWaitingForPicking(
        adminTaskCollections: OrderGroupAdminCollections,
        listFields: java.util.ArrayList<AdminListFragmentField>,
        pickingWaitingHeaderField: AdminListFragmentField,
        unpickingWaitingItems: List<AdminListFragmentField>,
    ) {
        if (settingsContract.settings.hasSupermarketProcessingSchedule()) {
            formPickingWaitingWithSupermarketListItems(
                adminTaskCollections = adminTaskCollections,
                listFields = listFields,
                pickingWaitingHeaderField = pickingWaitingHeaderField,
                unpickingWaitingItems = unpickingWaitingItems,
            )
        } else {
            formPickingWaitingWithOptoclubListItems(
                adminTaskCollections = adminTaskCollections,
                listFields = listFields,
                pickingWaitingHeaderField = pickingWaitingHeaderField,
                unpickingWaitingItems = unpickingWaitingItems,
            )
        }
    }

    /**
     * Launches a coroutine under this ViewModel's job that collects the order collections. Each
     * emission rebuilds the rows and the empty flag. Both fields are set by assigning value, which
     * LiveData allows only on the main thread, so the collector must run there.
     */
    fun updateData() {
        Log.d("launchSilent")
        launchSilent(coroutineContext, job) {
            dataState.orderCollections.collect {
                Log.d("collect")
                fragmentFields.value = createAdminListFragmentFields(it)
                // The flag is true only when both the picking check and the unpicking check report
                // empty. It is worked out separately from the rows built just above.
                isEmptyCollections.value = it.isPickingEmptyCollections() && it.isUnpickingEmptyCollections()
            }
        }
    }

    /**
     * This is the only place in the class that writes selectedAdminTask, and it is reached only
     * through a row's click callback.
     */
    private fun postSelectedAdminTask(admin: OrderGroupAdmin) {
        selectedAdminTask.postValue(admin)
    }

    /**
     * Sends a fixed event name with the parent screen set to picker. No data about the clicked
     * task is included.
     */
    private fun trackEvent() {
        analytics.track("hv_admin_click_order", mapOf("parent_screen" to "picker"))
    }
}
