/*
 * Holds a compact view of one order as an immutable data class, keeping timestamps and status as
 * raw strings alongside nested lists of packages, boxes, oversized products and bags.
 */
package app.obvorio.featureorder.data.model.response

import java.math.BigDecimal

/**
 * Only dueDate and completedAt may be null; weight is a BigDecimal, so it keeps exact decimal
 * digits instead of binary floating-point rounding.
 */
data class OrderDetailsCompactResponse(
    val orderId: String,
    val acceptedAt: String,
    val dueDate: String?,
    val completedAt: String?,
    val status: String,
    val number: String,
    val deliveryDestination: String,
    val logisticalStrategy: String,
    val productsQuantity: Int,
    val nomenclatureCategories: List<String>,
    val weightInKilograms : BigDecimal,
    val arePartnersProductsReady: Boolean,
    val isBeauty : Boolean,
    val packages : List<OrderPackageItemResponse>,
    val boxesInfo: List<OrderBoxInfoCompactResponse>,
    val oversizedProducts : List<OrderProductOversizedResponse>,
    val bags : List<OrderBagsCompactResponse>,
)
