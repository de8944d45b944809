/*
 * Describes one order's history details: identifiers, dates and status kept as strings, nested
 * customer, two destination, warehouse and payment models, and separate lists of packages,
 * products, promos, boxes, oversized products, bags and processing events.
 */
package app.obvorio.featureorder.data.model.response

/**
 * Only completedAt, intermediateWarehouse and payment are nullable; every list field is non-null.
 */
data class OrderHistoryDetailsResponse(
    val orderId: String,
    val acceptedAt: String,
    val dueDate: String,
    val completedAt: String?,
    val status: String,
    val number: String,
    val customer: OrderCustomerResponse,
    val deliveryDestination: OrderDeliveryDestinationResponse,
    val customerAddress: OrderDeliveryDestinationResponse,
    val intermediateWarehouse: OrderWarehouseResponse?,
    val payment: OrderPaymentResponse?,
    val packages: List<OrderHistoryPackageItemResponse>,
    val products: List<OrderHistoryProductItemResponse>,
    val promos: List<OrderHistoryPromoItemResponse>,
    val boxes: List<OrderHistoryBoxItemResponse>,
    val oversizedProducts: List<OrderHistoryOversizedItemResponse>,
    val bags: List<OrderHistoryBagsResponse>,
    val logisticalStrategy: String,
    val processingLog: List<OrderProcessingEventResponse>
)
