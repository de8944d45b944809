/*
 * Carries an order's history record between Android components using a hand-written Parcel layout.
 * writeToParcel emits the fields in one fixed sequence, and Creator.createFromParcel consumes them
 * in exactly that sequence, so any field added, removed or reordered must be changed in both
 * places. Nullable nested objects are preceded by a 1/0 presence flag, lists by their element
 * count, and enums are written by constant name. The derived properties classify the order from
 * its logistical strategy and from which item lists are empty.
 */
package ru.calvotor.darkstore.featureorder.domain.model.history

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderCustomer
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDeliveryDestination
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProcessingEvent
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderDeliveryTimeInterval
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderWarehouse

data class OrderHistoryDetails(
    val orderId: String,
    val acceptedAt: Date,
    val completedAt: Date?,
    val customer: OrderCustomer,
    val deliveryDestination: OrderDeliveryDestination,
    val customerAddress: OrderDeliveryDestination,
    val intermediateWarehouse: OrderWarehouse?,
    val dueDate: Date,
    val deliveryTimeInterval: OrderDeliveryTimeInterval?,
    val number: String,
    val status: OrderStatus,
    val logisticalStrategy: LogisticalStrategy,
    val boxes: List<OrderHistoryBoxItem>,
    val oversizedProducts: List<OrderHistoryOversizedItem>,
    val bags: List<OrderHistoryBagsInfo>,
    val products: List<OrderHistoryProductItem>,
    val promos: List<OrderHistoryPromoItem>,
    val productsQuantity: Int,
    val packages: List<OrderHistoryPackageItem>,
    val processingLog: List<OrderProcessingEvent>,
) : Parcelable {
    /**
     * True when at least one of the two lists has an element; bags, products and packages are
     * ignored.
     */
    fun hasBoxesOrOversized(): Boolean = boxes.isNotEmpty() || oversizedProducts.isNotEmpty()

    val isDirectOrderTask: Boolean get() = logisticalStrategy == LogisticalStrategy.DIRECT

    val isPackageOrderTask: Boolean get() = packages.isNotEmpty()

    val isPackagePickupOrderTask: Boolean get() = logisticalStrategy == LogisticalStrategy.PACKAGE_PICK_UP

    /**
     * Example: one oversized item with no boxes and no packages gives true; adding a single box or
     * package makes it false. Bags and products do not affect the result.
     */
    val isOnlyOversized: Boolean get() = oversizedProducts.isNotEmpty() && boxes.isEmpty() && packages.isEmpty()

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeSerializable(acceptedAt)
        // completedAt may be null; writeSerializable accepts null, and the reader's cast to Date?
        // lets that null through.
        dest.writeSerializable(completedAt)
        customer.writeToParcel(dest, flags)
        deliveryDestination.writeToParcel(dest, flags)
        customerAddress.writeToParcel(dest, flags)
        // The int flag tells the reader whether warehouse data follows: 1 means it does, and 0
        // means the field is absent.
        if (intermediateWarehouse != null) {
            dest.writeInt(1)
            intermediateWarehouse.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeSerializable(dueDate)
        if (deliveryTimeInterval != null) {
            dest.writeInt(1)
            deliveryTimeInterval.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(number)
        // Enums travel as their constant names, and valueOf on the reading side throws if a name
        // no longer matches a constant.
        dest.writeString(status.name)
        dest.writeString(logisticalStrategy.name)
        // Each list is written as its size followed by its elements. For example, two boxes
        // produce the value 2 and then two box records, and the reader runs the box creator
        // exactly that many times.
        dest.writeInt(boxes.size)
        boxes.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(oversizedProducts.size)
        oversizedProducts.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(bags.size)
        bags.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(products.size)
        products.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(promos.size)
        promos.forEach { it.writeToParcel(dest, flags) }
        // This value is stored as its own field, between promos and packages, and is not computed
        // from the products list.
        dest.writeInt(productsQuantity)
        dest.writeInt(packages.size)
        packages.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(processingLog.size)
        processingLog.forEach { it.writeToParcel(dest, flags) }
    }

    /**
     * Rebuilds an OrderHistoryDetails by reading values in the same order that writeToParcel wrote
     * them.
     */
    class Creator : Parcelable.Creator<OrderHistoryDetails> {
        override fun createFromParcel(src: Parcel): OrderHistoryDetails {
            // Kotlin evaluates named arguments in the order they are written. Because of that,
            // each read and each nested creator consumes the parcel in order, and reordering these
            // arguments would misalign every field after the change.
            return with(src) {
                OrderHistoryDetails(
                    orderId = readString()!!,
                    acceptedAt = readSerializable() as Date,
                    completedAt = readSerializable() as Date?,
                    customer = parcelableCreator<OrderCustomer>().createFromParcel(src),
                    deliveryDestination = OrderDeliveryDestination.CREATOR.createFromParcel(src),
                    customerAddress = OrderDeliveryDestination.CREATOR.createFromParcel(src),
                    intermediateWarehouse = if (readInt() == 0) null else OrderWarehouse.CREATOR.createFromParcel(src),
                    dueDate = readSerializable() as Date,
                    deliveryTimeInterval = if (readInt() == 0) null else OrderDeliveryTimeInterval.CREATOR.createFromParcel(src),
                    number = readString()!!,
                    status = OrderStatus.valueOf(readString()!!),
                    logisticalStrategy = LogisticalStrategy.valueOf(readString()!!),
                    boxes = List(readInt()) { parcelableCreator<OrderHistoryBoxItem>().createFromParcel(src) },
                    oversizedProducts = List(readInt()) { OrderHistoryOversizedItem.CREATOR.createFromParcel(src) },
                    bags = List(readInt()) { parcelableCreator<OrderHistoryBagsInfo>().createFromParcel(src) },
                    products = List(readInt()) { OrderHistoryProductItem.CREATOR.createFromParcel(src) },
                    promos = List(readInt()) { OrderHistoryPromoItem.CREATOR.createFromParcel(src) },
                    productsQuantity = readInt(),
                    packages = List(readInt()) { OrderHistoryPackageItem.CREATOR.createFromParcel(src) },
                    processingLog = List(readInt()) { parcelableCreator<OrderProcessingEvent>().createFromParcel(src) },
                )
            }
        }

        /**
         * Required by the Parcelable.Creator contract; it returns an array of nulls with the
         * requested length.
         */
        override fun newArray(size: Int): Array<OrderHistoryDetails?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderHistoryDetails> = Creator()
    }
}
