/*
 * Summarises an order task with its orders and dates, derives lookup and analytics values from
 * those orders, and flattens itself into an Android Parcel. writeToParcel and
 * Creator.createFromParcel mirror each other field by field: enums travel as their names, nullable
 * values as a 0/1 flag before the value, and the order list as a count before its items.
 */
package ru.calvotor.darkstore.featureorder.domain.model.task

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Date
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetailsCompact
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderResponsible
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus

data class OrderTaskCompact(
    val taskId: String,
    val type: OrderTaskType,
    val responsible: OrderResponsible?,
    val status: OrderTaskStatus,
    val orders: List<OrderDetailsCompact>,
    val dueDate: Date?,
    val recommendedStartDate: Date?,
    val shippingMethod: OrderTaskShippingMethod?,
) : Parcelable {
    /**
     * Gets active order from task
     *
     * @return order with [OrderStatus.IN_PROGRESS] status
     */
    val activeOrder: OrderDetailsCompact?
        get() = orders.firstOrNull { order -> order.status == OrderStatus.IN_PROGRESS }

    /**
     * Lists are rendered with List.toString, so two orders give values such as "[A, B]", and a
     * task with no orders gives "[]".
     */
    val analyticParams: Map<String, String>
        get() = mapOf(
            "task_id" to taskId,
            "task_order_numbers" to orders.map { order -> order.number }.toString(),
            "task_order_ids" to orders.map { order -> order.orderId }.toString()
        )

    /**
     * True when at least one order uses this logistical strategy; an empty order list gives false,
     * as does the pickup check below.
     */
    val isPackageOrderTask: Boolean
        get() = orders.any { it.logisticalStrategy == LogisticalStrategy.PACKAGE }

    val isPackagePickupOrderTask: Boolean
        get() = orders.any { it.logisticalStrategy == LogisticalStrategy.PACKAGE_PICK_UP }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(taskId)
            writeString(type.name)
            // Flag 0 means absent and 1 means present, so the reader knows whether a responsible
            // object follows.
            if (responsible == null) {
                writeInt(0)
            } else {
                writeInt(1)
                responsible.writeToParcel(this, flags)
            }
            writeString(status.name)
            writeInt(orders.size)
            orders.forEach { order -> order.writeToParcel(this, flags) }
            // Dates go through Java serialization; a null date is written as a null serializable
            // and read back as null.
            writeSerializable(dueDate)
            writeSerializable(recommendedStartDate)
            if (shippingMethod == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(shippingMethod.name)
            }
        }
    }

    class Creator : Parcelable.Creator<OrderTaskCompact> {
        override fun createFromParcel(parcel: Parcel) = OrderTaskCompact(
            taskId = parcel.readString()!!,
            type = parcel.readString()!!.let { value -> OrderTaskType.valueOf(value) },
            responsible = if (parcel.readInt() == 0) {
                null
            } else {
                // Reached only when the flag was 1; the responsible object is read with the
                // parcelize-generated creator.
                parcelableCreator<OrderResponsible>().createFromParcel(parcel)
            },
            status = parcel.readString()!!.let { value -> OrderTaskStatus.valueOf(value) },
            orders = parcel.readInt().let { size ->
                ArrayList<OrderDetailsCompact>(size)
                    .apply {
                        repeat(size) {
                            // Reads exactly the count written before the orders, each through the
                            // parcelize creator for OrderDetailsCompact.
                            add(parcelableCreator<OrderDetailsCompact>().createFromParcel(parcel))
                        }
                    }
            },
            dueDate = parcel.readSerializable() as Date?,
            recommendedStartDate = parcel.readSerializable() as Date?,
            shippingMethod = if (parcel.readInt() == 0) {
                null
            } else {
                // Restored with valueOf, which throws if the parcel holds a name that
                // OrderTaskShippingMethod does not declare.
                parcel.readString()!!.let { value -> OrderTaskShippingMethod.valueOf(value) }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<OrderTaskCompact>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderTaskCompact> = Creator()
    }
}
