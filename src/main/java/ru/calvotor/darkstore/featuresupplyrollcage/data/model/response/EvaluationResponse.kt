/*
 * Wraps the evaluation categories, each of which carries its own list of reasons.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.data.model.response

data class EvaluationResponse(
	val categories: List<CategoryResponse>,
)
