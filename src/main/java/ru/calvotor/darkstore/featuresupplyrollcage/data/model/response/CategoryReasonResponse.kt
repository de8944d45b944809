/*
 * Pairs a reason id with its name; instances sit in CategoryResponse.reasons.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.data.model.response

data class CategoryReasonResponse(
	val reasonId: String,
	val reasonName: String,
)
