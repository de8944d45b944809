/*
 * Carries an oversized product entry with its expected and actual quantities, but with no item id
 * or marks.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderProductOversizedResponse(
	val product: OrderProductResponse,
	val ownerType: String?,
	val partnerId: String?,
	val quantityActual: Int,
	val quantityExpected: Int,
)
