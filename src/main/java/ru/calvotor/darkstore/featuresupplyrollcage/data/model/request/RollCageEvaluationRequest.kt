/*
 * Pairs a required rating string with optional reason ids, attachment ids and comment.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.data.model.request

data class RollCageEvaluationRequest(
	val rating: String,
	val reasonIds: List<String>?,
	val attachmentIds: List<String>?,
	val comment: String?,
)
