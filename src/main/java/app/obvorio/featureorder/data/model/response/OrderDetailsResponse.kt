/*
 * Holds the details of one order as immutable values, with nested response types for the customer,
 * destinations, progress and item lists; as a data class it gets value equality, copy and
 * component functions.
 */
package app.obvorio.featureorder.data.model.response

/**
 * Timestamps, status and strategy stay raw strings, and only dueDate, completedAt, warehouse,
 * payment and verification may be null.
 */
data class OrderDetailsResponse(
    val orderId: String,
    val acceptedAt: String,
    val dueDate: String?,
    val completedAt: String?,
    val status: String,
    val number: String,
    val customer: OrderCustomerResponse,
    val deliveryDestination: OrderDeliveryDestinationResponse,
    val customerAddress: OrderDeliveryDestinationResponse,
    val intermediateWarehouse: OrderWarehouseResponse?,
    val payment: OrderPaymentResponse?,
    val logisticalStrategy: String,
    val progress: OrderProgressResponse,
    val packages: List<OrderPackageItemResponse>,
    val products: List<OrderProductItemResponse>,
    val promos: List<OrderPromoItemResponse>,
    val boxesInfo: List<OrderBoxInfoResponse>,
    val oversizedProducts: List<OrderProductOversizedResponse>,
    val bags: List<OrderBagsResponse>,
    val verification: OrderVerificationResponse?,
    val isBeauty: Boolean,
    val processingLog: List<OrderProcessingEventResponse>,
)
