/*
 * Carries the full detail of one past order: timing, customer and destination, item lists and its
 * processing log.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

/**
 * Only deliveryTimeInterval, completedAt and intermediateWarehouse may be null; the lists are
 * non-null though possibly empty, and status stays a raw string.
 */
data class OrderHistoryDetailsResponse(
    val orderId: String,
    val acceptedAt: String,
    val dueDate: String,
    val deliveryTimeInterval: OrderDeliveryIntervalResponse?,
    val completedAt: String?,
    val status: String,
    val number: String,
    val customer: OrderCustomerResponse,
    val deliveryDestination: OrderDeliveryDestinationResponse,
    val customerAddress: OrderDeliveryDestinationResponse,
    val intermediateWarehouse: OrderWarehouseResponse?,
    val packages: List<OrderHistoryPackageItemResponse>,
    val products: List<OrderHistoryProductItemResponse>,
    val promos: List<OrderHistoryPromoItemResponse>,
    val boxes: List<OrderHistoryBoxItemResponse>,
    val oversizedProducts: List<OrderHistoryOversizedItemResponse>,
    val bags: List<OrderHistoryBagsResponse>,
    val logisticalStrategy: String,
    val processingLog: List<OrderProcessingEventResponse>,
)
