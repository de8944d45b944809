/*
 * Carries one ordered line item: its product, identification marks, and the ordered, expected and
 * actual quantities.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

/**
 * Only packSize, partnerId and ownerType may be null; every other field must be present.
 */
data class OrderProductItemResponse(
	val identificationMarks: List<String>,
	val itemId: String,
	val product: OrderProductResponse,
	val packSize: Int?,
	val orderedQuantity: Int,
	val quantityActual: Int,
	val quantityExpected: Int,
	val partnerId: String?,
	val ownerType: String?,
)
