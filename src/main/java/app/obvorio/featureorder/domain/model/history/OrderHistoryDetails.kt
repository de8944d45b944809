/*
 * Holds the full record of one order for its history view, and is parcelable so it can be passed
 * between Android components. Its three derived checks read only the box, oversized-product and
 * package lists and never change state.
 */
package app.obvorio.featureorder.domain.model.history

import android.os.Parcelable
import app.obvorio.featureorder.domain.model.order.LogisticalStrategy
import app.obvorio.featureorder.domain.model.order.OrderCustomer
import app.obvorio.featureorder.domain.model.order.OrderDeliveryDestination
import app.obvorio.featureorder.domain.model.order.OrderPayment
import app.obvorio.featureorder.domain.model.order.OrderProcessingEvent
import app.obvorio.featureorder.domain.model.order.OrderStatus
import app.obvorio.featureorder.domain.model.task.OrderWarehouse
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelize generates the Parcelable code from the constructor properties, so every property type
 * must itself be parcelable. completedAt, intermediateWarehouse and payment may be null.
 */
@Parcelize
data class OrderHistoryDetails(
    val orderId: String,
    val acceptedAt: Date,
    val completedAt: Date?,
    val customer: OrderCustomer,
    val deliveryDestination: OrderDeliveryDestination,
    val customerAddress: OrderDeliveryDestination,
    val intermediateWarehouse: OrderWarehouse?,
    val dueDate: Date,
    val number: String,
    val payment: OrderPayment?,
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
     * True when either list has an entry. For example, no boxes and one oversized product gives
     * true. Bags and packages are not counted.
     */
    fun hasBoxesOrOversized(): Boolean =
        boxes.isNotEmpty() || oversizedProducts.isNotEmpty()

    /**
     * True only when oversized products exist and both boxes and packages are empty. Unlike
     * hasBoxesOrOversized, this also checks packages, while bags and products are ignored.
     */
    val isOnlyOversized: Boolean
        get() = oversizedProducts.isNotEmpty() && boxes.isEmpty() && packages.isEmpty()

    /**
     * Признак заказа по упаковкам: в заказе есть хотя бы одна упаковка.
     */
    val isPackageOrderTask: Boolean
        get() = packages.isNotEmpty()
}
