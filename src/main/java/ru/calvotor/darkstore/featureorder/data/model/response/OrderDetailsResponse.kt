/*
 * Carries one order's full details as a response model with no behaviour of its own, grouping
 * customer, addresses, warehouse, items, packaging, verification, processing history and partner
 * data into one value.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

import java.math.BigDecimal

/**
 * Timestamps and status stay raw strings that this class never parses. BigDecimal keeps the
 * weight's decimals exact, and the flags Set holds each flag once. Nullable fields such as dueDate
 * or orderParts may be absent, while the non-null lists must be present, even if empty.
 */
data class OrderDetailsResponse(
    val orderId: String,
    val acceptedAt: String,
    val dueDate: String?,
    val deliveryTimeInterval: OrderDeliveryIntervalResponse?,
    val completedAt: String?,
    val status: String,
    val number: String,
    val displayCode: String?,
    val customer: OrderCustomerResponse,
    val deliveryDestination: OrderDeliveryDestinationResponse,
    val customerAddress: OrderDeliveryDestinationResponse,
    val intermediateWarehouse: OrderWarehouseResponse?,
    val logisticalStrategy: String,
    val weightInKilograms: BigDecimal,
    val progress: OrderProgressResponse,
    val packages: List<OrderPackageItemResponse>,
    val products: List<OrderProductItemResponse>,
    val promos: List<OrderPromoItemResponse>,
    val boxesInfo: List<OrderBoxInfoResponse>,
    val oversizedProducts: List<OrderProductOversizedResponse>,
    val bags: List<OrderBagsResponse>,
    val verification: OrderVerificationResponse?,
    val isBeauty: Boolean,
    val hasPartnerProducts: Boolean,
    val processingLog: List<OrderProcessingEventResponse>,
    val orderProcessingFlags: Set<String>?,
    val partnerTasks: List<OrderPartnerTaskResponse>?,
    val arePartnersProductsReady: Boolean?,
    val takeoutRequest: TakeoutRequestResponse?,
    val orderParts: List<OrderPartResponse>?,
)
