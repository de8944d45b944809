/*
 * Holds an admin view of an order task: its groups, orders, responsible people, stage, status and
 * planned times. It also writes that state to an Android Parcel by hand and reads it back.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order,
 * because the parcel stores values only by position. The lookup helpers search the in-memory lists
 * in order and return null when nothing matches.
 */
package ru.calvotor.darkstore.featureorder.domain.model.admin

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import java.util.Date

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderResponsible
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderGroupDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderOperationMode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskShippingMethod
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

data class OrderGroupAdmin(
    val groups: List<OrderGroupDetails>,
    val orders: List<OrderDetails>,
    val responsible: OrderResponsible?,
    val proposedResponsible: OrderResponsible?,
    val groupId: String?,
    val stage: OrderTaskType,
    val status: OrderTaskStatus,
    val operationMode: OrderOperationMode,
    val shippingMethod: OrderTaskShippingMethod?,
    val recommendedStartDate: Date?,
    val plannedPackBagDatetime: Date?,
    val plannedExitDatetime: Date?,
    val isCrossDockingWave: Boolean? = null,
) : Parcelable {

    /**
     * Returns the first group whose orderIds contain the id. If an order id sits in several
     * groups, only the earliest in list order is found.
     */
    fun getGroupByOrderId(orderId: String) = groups.firstOrNull { group ->
        orderId in group.orderIds
    }

    fun getOrderById(orderId: String) = orders.firstOrNull { it.orderId == orderId }

    /**
     * Lists are turned into text with List.toString, so numbers A1 and A2 become "[A1, A2]". The
     * "task_id" key is filled from the stage, not from groupId.
     */
    val analyticParams: Map<String, String>
        get() = mapOf(
            "task_id" to stage.toString(),
            "task_order_numbers" to orders.map { it.number }.toString(),
            "task_order_ids" to orders.map { it.orderId }.toString()
        )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field added here needs a matching read at the same position in createFromParcel, or
     * every later value is read from the wrong place.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(groups.size)
        groups.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(orders.size)
        orders.forEach {
            it.writeToParcel(out, flags)
        }
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (responsible == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            responsible.writeToParcel(out, flags)
        }
        if (proposedResponsible == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            proposedResponsible.writeToParcel(out, flags)
        }
        // groupId needs no presence flag because writeString accepts null and readString returns
        // it.
        out.writeString(groupId)
        // Enums are stored by name and read back with valueOf, which throws if the name matches no
        // constant.
        out.writeString(stage.name)
        out.writeString(status.name)
        out.writeString(operationMode.name)
        if (shippingMethod == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(shippingMethod.name)
        }
        // Dates go through Java serialization, which records null by itself, so they need no
        // presence flag.
        out.writeSerializable(recommendedStartDate)
        out.writeSerializable(plannedPackBagDatetime)
        out.writeSerializable(plannedExitDatetime)
        if (isCrossDockingWave == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A present Boolean takes two ints: true writes 1 then 1, false writes 1 then 0, and
            // null writes a single 0.
            out.writeInt(if (isCrossDockingWave) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderGroupAdmin> {
            override fun createFromParcel(`in`: Parcel): OrderGroupAdmin {
                // Each list is read as a count followed by that many elements, built with the
                // element type's CREATOR.
                val groupsCount = `in`.readInt()
                val groups = ArrayList<OrderGroupDetails>(groupsCount)
                repeat(groupsCount) {
                    groups.add(OrderGroupDetails.CREATOR.createFromParcel(`in`))
                }
                val ordersCount = `in`.readInt()
                val orders = ArrayList<OrderDetails>(ordersCount)
                repeat(ordersCount) {
                    orders.add(OrderDetails.CREATOR.createFromParcel(`in`))
                }

                val responsible = if (`in`.readInt() == 0) null
                else parcelableCreator<OrderResponsible>().createFromParcel(`in`)
                val proposedResponsible = if (`in`.readInt() == 0) null
                else parcelableCreator<OrderResponsible>().createFromParcel(`in`)
                val groupId = `in`.readString()
                // The !! relies on writeToParcel always writing a non-null name for these three
                // enums.
                val stage = OrderTaskType.valueOf(`in`.readString()!!)
                val status = OrderTaskStatus.valueOf(`in`.readString()!!)
                val operationMode = OrderOperationMode.valueOf(`in`.readString()!!)
                val shippingMethod = if (`in`.readInt() == 0) null
                else OrderTaskShippingMethod.valueOf(`in`.readString()!!)
                // The cast to Date? accepts the null that was serialized for an absent date.
                val recommendedStartDate = `in`.readSerializable() as Date?
                val plannedPackBagDatetime = `in`.readSerializable() as Date?
                val plannedExitDatetime = `in`.readSerializable() as Date?
                val isCrossDockingWave = if (`in`.readInt() == 0) null
                else `in`.readInt() != 0

                return OrderGroupAdmin(
                    groups,
                    orders,
                    responsible,
                    proposedResponsible,
                    groupId,
                    stage,
                    status,
                    operationMode,
                    shippingMethod,
                    recommendedStartDate,
                    plannedPackBagDatetime,
                    plannedExitDatetime,
                    isCrossDockingWave
                )
            }

            override fun newArray(size: Int): Array<OrderGroupAdmin?> {
                return arrayOfNulls(size)
            }
        }
    }
}
