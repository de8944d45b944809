/*
 * Builds a parcelable, reduced snapshot of an order from OrderDetails and answers questions about
 * it. Both secondary constructors copy fields one to one and flatten boxes and bags to their
 * numbers. They also evaluate the partner-readiness and beauty checks once, so later changes to
 * the source OrderDetails are not reflected here. The query methods read only this snapshot, and
 * those over nullable collections give false when the collection is null.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderDeliveryTimeInterval
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderWarehouse

/**
 * Nullable collections keep "not provided" apart from "empty", and the helpers below treat the two
 * differently: an empty partnerTasks list can make the "all" checks true, while null always gives
 * false.
 */
@Parcelize
data class OrderDetailsCompact(
    val orderId: String,
    val acceptedAt: Date,
    val boxes: List<String>,
    val bags: List<String>,
    val deliveryDestination: String,
    val dueDate: Date?,
    val deliveryTimeInterval: OrderDeliveryTimeInterval?,
    val number: String,
    val oversizedProducts: List<OrderProductOversized>,
    val productsQuantity: Int,
    val status: OrderStatus,
    val logisticalStrategy: LogisticalStrategy,
    val packages: List<OrderPackageItem>,
    val weightInKilograms: BigDecimal,
    val arePartnersProductsReady: Boolean,
    val isBeauty: Boolean,
    val hasPartnerProducts: Boolean,
    val completedAt: Date?,
    val customerAddress: OrderDeliveryDestination,
    val intermediateWarehouse: OrderWarehouse?,
    val partnerTasks: List<OrderPartnerTask>?,
    val orderProcessingFlags: Set<OrderProcessingFlag>?,
    val takeoutRequest: TakeoutRequest?,
    val orderParts: List<OrderPartsItem>?
) : Parcelable {

    /**
     * Takes the destination text from houseAddress. Boxes and bags keep only each item's number,
     * so two box entries become a list of two number strings in the same order.
     */
    constructor(orderDetails: OrderDetails) : this(
        orderId = orderDetails.orderId,
        acceptedAt = orderDetails.acceptedAt,
        boxes = orderDetails.boxesInfo.map { it.number },
        bags = orderDetails.bags.map { it.number },
        deliveryDestination = orderDetails.deliveryDestination.houseAddress,
        dueDate = orderDetails.dueDate,
        deliveryTimeInterval = orderDetails.deliveryTimeInterval,
        number = orderDetails.number,
        oversizedProducts = orderDetails.oversizedProducts,
        productsQuantity = orderDetails.productsQuantity,
        status = orderDetails.status,
        logisticalStrategy = orderDetails.logisticalStrategy,
        packages = orderDetails.packages,
        weightInKilograms = orderDetails.weightInKilograms,
        arePartnersProductsReady = orderDetails.isPartnersProductsReady(),
        isBeauty = orderDetails.isBeautyOrder(),
        hasPartnerProducts = orderDetails.hasPartnerProducts,
        completedAt = orderDetails.completedAt,
        customerAddress = orderDetails.customerAddress,
        intermediateWarehouse = orderDetails.intermediateWarehouse,
        partnerTasks = orderDetails.partnerTasks,
        orderProcessingFlags = orderDetails.orderProcessingFlags,
        takeoutRequest = orderDetails.takeoutRequest,
        orderParts = orderDetails.orderParts
    )

    /**
     * Same mapping as the other constructor, except the destination text comes from the caller
     * instead of houseAddress.
     */
    constructor(orderDetails: OrderDetails, deliveryDestination: String) : this(
        orderId = orderDetails.orderId,
        acceptedAt = orderDetails.acceptedAt,
        boxes = orderDetails.boxesInfo.map { it.number },
        bags = orderDetails.bags.map { it.number },
        deliveryDestination = deliveryDestination,
        dueDate = orderDetails.dueDate,
        deliveryTimeInterval = orderDetails.deliveryTimeInterval,
        number = orderDetails.number,
        oversizedProducts = orderDetails.oversizedProducts,
        productsQuantity = orderDetails.productsQuantity,
        status = orderDetails.status,
        logisticalStrategy = orderDetails.logisticalStrategy,
        packages = orderDetails.packages,
        weightInKilograms = orderDetails.weightInKilograms,
        arePartnersProductsReady = orderDetails.isPartnersProductsReady(),
        isBeauty = orderDetails.isBeautyOrder(),
        hasPartnerProducts = orderDetails.hasPartnerProducts,
        completedAt = orderDetails.completedAt,
        customerAddress = orderDetails.customerAddress,
        intermediateWarehouse = orderDetails.intermediateWarehouse,
        partnerTasks = orderDetails.partnerTasks,
        orderProcessingFlags = orderDetails.orderProcessingFlags,
        takeoutRequest = orderDetails.takeoutRequest,
        orderParts = orderDetails.orderParts
    )

    /**
     * Bags and packages are not counted, so an order with only bags gives false.
     */
    fun hasBoxesOrOversized(): Boolean = boxes.isNotEmpty() || oversizedProducts.isNotEmpty()

    /**
     * Bags are not checked, so an order with oversized items and bags but no boxes or packages
     * still gives true.
     */
    fun isOnlyOversized(): Boolean =
        oversizedProducts.isNotEmpty() && boxes.isEmpty() && packages.isEmpty()

    fun isBeautyOrder(): Boolean = isBeauty

    fun isMegaMarketOrderTask(): Boolean =
        logisticalStrategy == LogisticalStrategy.THIRD_PARTY_DELIVERY

    /**
     * Counts only tasks still PENDING or RUNNING. A list where every task is FINISHED or
     * CANCELLED, an empty list and null all give false.
     */
    fun hasPartnerTasks(): Boolean {
        return partnerTasks?.any {
            it.status == OrderTaskStatus.PENDING || it.status == OrderTaskStatus.RUNNING
        } ?: false
    }

    // True when all tasks finished, or any task finished or was cancelled
    fun arePartnerTasksDone(): Boolean {
        // Because all on an empty list is true, an empty partnerTasks list gives true here, while
        // null gives false. A list with one FINISHED and one RUNNING task also gives true.
        return partnerTasks?.let { tasks ->
            tasks.all { it.status == OrderTaskStatus.FINISHED } ||
                tasks.any { it.status == OrderTaskStatus.FINISHED } ||
                tasks.any { it.status == OrderTaskStatus.CANCELLED }
        } ?: false
    }

    fun areAllPartnerTasksCanceled(): Boolean {
        // An empty list gives true, since no task breaks the rule, while null gives false.
        return partnerTasks?.let { tasks ->
            tasks.all { it.status == OrderTaskStatus.CANCELLED }
        } ?: false
    }

    /**
     * A null flag set gives false for every flag.
     */
    fun hasProcessingFlag(flag: OrderProcessingFlag): Boolean =
        orderProcessingFlags?.contains(flag) ?: false

    fun getOrderWeightKilograms(): BigDecimal = weightInKilograms

    /**
     * Only FINISHED and CANCELLED hide the due date. Any other status shows it, even when dueDate
     * is null.
     */
    fun needDisplayDueDate(): Boolean {
        return when (status) {
            OrderStatus.FINISHED -> false
            OrderStatus.CANCELLED -> false
            else -> true
        }
    }

    /**
     * A new map is built on each read, holding exactly two entries keyed by order_number and
     * order_id.
     */
    val analyticParams: Map<String, String>  get() {
        return mapOf(
            "order_number" to number,
            "order_id" to orderId
        )
    }
}
