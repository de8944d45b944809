/*
 * Holds a compact, parcelable snapshot of an order, so it can be passed between Android
 * components, built by copying fields from an OrderDetails. Both secondary constructors map the
 * same fields: boxes and bags become lists of their numbers, and products become their distinct
 * nomenclature categories. The two constructors differ only in where the delivery destination
 * comes from. The remaining members derive flags from the copied data, such as whether the order
 * is only oversized, is a kitchen order or should show a due date, and build analytics parameters
 * from the order number and id.
 */
package app.obvorio.featureorder.domain.model.order

import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderDetailsCompact(
    val orderId: String,
    val acceptedAt: Date,
    val boxes: List<String>,
    val bags: List<String>,
    val deliveryDestination: String,
    val dueDate: Date?,
    val number: String,
    val oversizedProducts: List<OrderProductOversized>,
    val productsQuantity: Int,
    val nomenclatureCategories: List<ProductNomenclatureCategory>,
    val status: OrderStatus,
    val logisticalStrategy: LogisticalStrategy,
    val packages: List<OrderPackageItem>,
    val weightInKilograms: BigDecimal,
    val arePartnersProductsReady: Boolean,
    val isBeauty: Boolean,
    val completedAt: Date?,
) : Parcelable {
    /**
     * Takes the delivery destination from the order's house address; otherwise it maps the same
     * fields as the two-argument constructor.
     */
    @Deprecated("Please set deliveryDestination manually by constructor(orderDetails: OrderDetails, deliveryDestination: String)")
    constructor(orderDetails: OrderDetails) : this(
        orderId = orderDetails.orderId,
        acceptedAt = orderDetails.acceptedAt,
        boxes = orderDetails.boxesInfo.map { it.number },
        bags = orderDetails.bags.map { it.number },
        deliveryDestination = orderDetails.deliveryDestination.houseAddress,
        dueDate = orderDetails.dueDate,
        number = orderDetails.number,
        oversizedProducts = orderDetails.oversizedProducts,
        productsQuantity = orderDetails.productsQuantity,
        nomenclatureCategories = orderDetails.products.map { it.product.nomenclatureCategory }.distinct(),
        status = orderDetails.status,
        logisticalStrategy = orderDetails.logisticalStrategy,
        packages = orderDetails.packages,
        weightInKilograms = orderDetails.orderWeightKilograms,
        arePartnersProductsReady = orderDetails.isPartnersProductsReady,
        isBeauty = orderDetails.isBeautyOrder(),
        completedAt = orderDetails.completedAt,
    )

    /**
     * The caller supplies the destination text, and it is stored unchanged.
     */
    constructor(
        orderDetails: OrderDetails,
        deliveryDestination: String,
    ) : this(
        orderId = orderDetails.orderId,
        acceptedAt = orderDetails.acceptedAt,
        boxes = orderDetails.boxesInfo.map { it.number },
        bags = orderDetails.bags.map { it.number },
        deliveryDestination = deliveryDestination,
        dueDate = orderDetails.dueDate,
        number = orderDetails.number,
        oversizedProducts = orderDetails.oversizedProducts,
        productsQuantity = orderDetails.productsQuantity,
        nomenclatureCategories = orderDetails.products.map { it.product.nomenclatureCategory }.distinct(),
        status = orderDetails.status,
        logisticalStrategy = orderDetails.logisticalStrategy,
        packages = orderDetails.packages,
        weightInKilograms = orderDetails.orderWeightKilograms,
        arePartnersProductsReady = orderDetails.isPartnersProductsReady,
        isBeauty = orderDetails.isBeautyOrder(),
        completedAt = orderDetails.completedAt,
    )

    /**
     * Bags and packages are not checked, so an order holding only bags returns false.
     */
    fun hasBoxesOrOversized(): Boolean =
        boxes.isNotEmpty() || oversizedProducts.isNotEmpty()

    /**
     * Example: one oversized product with empty boxes and packages gives true. Adding a single
     * package gives false, while bags do not affect the result.
     */
    val isOnlyOversized: Boolean
        get() = oversizedProducts.isNotEmpty() && boxes.isEmpty() && packages.isEmpty()

    /**
     * These three getters expose the field values under the same names that OrderDetails uses in
     * the constructors.
     */
    val orderWeightKilograms: BigDecimal
        get() = weightInKilograms

    val isBeautyOrder: Boolean
        get() = isBeauty

    val isPartnersProductsReady: Boolean
        get() = arePartnersProductsReady

    /**
     * An empty category list gives false.
     */
    val isKitchenOrder: Boolean
        get() = nomenclatureCategories.any { it == ProductNomenclatureCategory.KITCHEN }

    /**
     * Only FINISHED and CANCELLED hide the due date; every other status, including any added
     * later, returns true.
     */
    fun needDisplayDueDate(): Boolean = when (status) {
        OrderStatus.FINISHED -> false
        OrderStatus.CANCELLED -> false
        else -> true
    }

    /**
     * The keys are fixed strings and each value is copied straight from the fields.
     */
    fun getAnalyticParams(): Map<String, String> = mapOf(
        "order_number" to number,
        "order_id" to orderId,
    )
}
