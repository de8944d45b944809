/*
 * Holds one promo line item with a text description and its expected and actual quantities.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderPromoItemResponse(
	val description: String,
	val itemId: String,
	val quantityActual: Int,
	val quantityExpected: Int,
)
