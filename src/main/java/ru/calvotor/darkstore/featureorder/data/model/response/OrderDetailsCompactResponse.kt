/*
 * Carries a compact order summary as plain data, with timestamps kept as raw strings and weight as
 * BigDecimal for exact decimals. It nests other response types for packages, boxes, bags,
 * addresses and partner tasks, and does no parsing or checks itself.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

import java.math.BigDecimal

/**
 * As a data class, equality and copy use every property. Callers must handle null for dueDate,
 * deliveryTimeInterval, completedAt, intermediateWarehouse and the last four fields. The non-null
 * lists may still be empty.
 */
data class OrderDetailsCompactResponse(
    val orderId: String,
    val acceptedAt: String,
    val dueDate: String?,
    val deliveryTimeInterval: OrderDeliveryIntervalResponse?,
    val completedAt: String?,
    val status: String,
    val number: String,
    val deliveryDestination: String,
    val logisticalStrategy: String,
    val productsQuantity: Int,
    val nomenclatureCategories: List<String>,
    val weightInKilograms: BigDecimal,
    val arePartnersProductsReady: Boolean,
    val isBeauty: Boolean,
    val hasPartnerProducts: Boolean,
    val clientPickUp: Boolean,
    val packages: List<OrderPackageItemResponse>,
    val boxesInfo: List<OrderBoxInfoCompactResponse>,
    val oversizedProducts: List<OrderProductOversizedResponse>,
    val bags: List<OrderBagsCompactResponse>,
    val customerAddress: OrderDeliveryDestinationResponse,
    val intermediateWarehouse: OrderWarehouseResponse?,
    val orderProcessingFlags: Set<String>?,
    val partnerTasks: List<OrderPartnerTaskResponse>?,
    val takeoutRequest: TakeoutRequestResponse?,
    val orderParts: List<OrderPartResponse>?,
)
