/*
 * Groups a delivery courier's current work as a Parcelable: an optional active task, an optional
 * assignment task, and the recommended and pending order groups. Lazy properties flatten both
 * group lists into one list of ids, one list of orders and one list of groups, always with
 * recommended groups first. These lazy values are not written to the parcel. They are computed
 * again on first access after unparcelling. writeToParcel and createFromParcel have to keep the
 * same field order: active-task flag, active task, assignment task, pending groups, recommended
 * groups.
 */
package ru.calvotor.darkstore.featureorder.domain.model.task

import android.os.Parcel
import android.os.Parcelable
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentTask
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetailsCompact

data class DeliveryActiveOrder(
    val activeTask: OrderTaskCompact?,
    val assignmentTask: AssignmentTask?,
    val pendingOrderGroups: List<DeliveryOrderGroups>,
    val recommendedOrderGroups: List<DeliveryOrderGroups>
) : Parcelable {

    /**
     * The no-argument constructor builds the empty state, so isEmptyCollections returns true for
     * it.
     */
    constructor() : this(
        activeTask = null,
        assignmentTask = null,
        pendingOrderGroups = listOf(),
        recommendedOrderGroups = listOf()
    )

    /**
     * map is used here only for its side effect of addAll. If the recommended groups hold orders A
     * and B and the pending groups hold order C, the result is [A, B, C].
     */
    val listOfPendingOrdersId: List<String> by lazy {
        arrayListOf<String>()
            .apply {
                recommendedOrderGroups.map { group ->
                    addAll(group.orders.map {
                        it.orderId
                    })
                }
                pendingOrderGroups.map { group ->
                    addAll(group.orders.map {
                        it.orderId
                    })
                }
            }
    }

    /**
     * This follows the same order as listOfPendingOrdersId, so the two lists line up index by
     * index.
     */
    val listOfPendingOrders: List<OrderDetailsCompact> by lazy {
        arrayListOf<OrderDetailsCompact>()
            .apply {
                recommendedOrderGroups.map { group ->
                    addAll(group.orders.map { it })
                }
                pendingOrderGroups.map { group ->
                    addAll(group.orders.map { it })
                }
            }
    }

    // сейчас - сборный список из предложенных и начатых заказов
    val listOfPendingGroups: List<DeliveryOrderGroups> by lazy {
        arrayListOf<DeliveryOrderGroups>()
            .apply {
                addAll(recommendedOrderGroups)
                addAll(pendingOrderGroups)
            }
    }

    /**
     * Groups that contain no orders still count as empty here, because only the flattened order
     * ids are checked.
     */
    fun isEmptyCollections() =
        listOfPendingOrdersId.isEmpty() && activeTask == null && assignmentTask == null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A 0 or 1 flag marks whether an active task follows, because the task is written
            // inline and could not represent null on its own.
            if (activeTask == null)
                writeInt(0)
            else {
                writeInt(1)
                activeTask.writeToParcel(parcel, flags)
            }
            // writeParcelable stores the class name and handles null itself, which is why reading
            // it back needs a class loader.
            writeParcelable(assignmentTask, flags)
            // Each group list is written with its size first, followed by every group inline, so
            // the reader knows how many groups to rebuild.
            writeInt(pendingOrderGroups.size)
            pendingOrderGroups.forEach {
                it.writeToParcel(parcel, flags)
            }
            writeInt(recommendedOrderGroups.size)
            recommendedOrderGroups.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryActiveOrder> {
        override fun createFromParcel(parcel: Parcel): DeliveryActiveOrder {
            // A flag of 0 means no active task was written. Any other value means the task's
            // fields follow right away.
            val activeTask = if (parcel.readInt() == 0)
                null
            else
                OrderTaskCompact.CREATOR.createFromParcel(parcel)

            val assignmentTask: AssignmentTask? =
                parcel.readParcelable(DeliveryActiveOrder::class.java.classLoader)

            // Pending groups are read before recommended groups to match the order in which
            // writeToParcel wrote them. Swapping the two would mix up the two lists.
            val pendingGroupsSize = parcel.readInt()
            val pendingOrderGroups = mutableListOf<DeliveryOrderGroups>()
            for (i in 0 until pendingGroupsSize) {
                pendingOrderGroups += DeliveryOrderGroups.CREATOR.createFromParcel(parcel)
            }

            val recommendedGroupsSize = parcel.readInt()
            val recommendedOrderGroups = mutableListOf<DeliveryOrderGroups>()
            for (i in 0 until recommendedGroupsSize) {
                recommendedOrderGroups += DeliveryOrderGroups.CREATOR.createFromParcel(parcel)
            }

            return DeliveryActiveOrder(
                activeTask = activeTask,
                assignmentTask = assignmentTask,
                pendingOrderGroups = pendingOrderGroups,
                recommendedOrderGroups = recommendedOrderGroups
            )
        }

        override fun newArray(size: Int): Array<out DeliveryActiveOrder?> = arrayOfNulls(size)
    }
}
