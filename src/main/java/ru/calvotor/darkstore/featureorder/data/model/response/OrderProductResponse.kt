/*
 * Describes a single product: its own and parent barcodes, marking, categories, temperature mode,
 * age category and measurements.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

import ru.calvotor.darkstore.common.data.order.MarkedOrderResponse

/**
 * Both ordered line items and oversized entries reference this type; photo, rank and
 * showcaseCategory are its only nullable fields.
 */
data class OrderProductResponse(
	val barcodes: List<String>,
	val parentBarcodes: List<String>,
	val marking: MarkedOrderResponse,
	val name: String,
	val photo: String?,
	val productId: String,
	val rank: Int?,
	val showcaseCategory: String?,
	val temperatureMode: String,
	val nomenclatureCategory: String,
	val measurements: ProductMeasurementsResponse,
	val ageCategory: String,
)
