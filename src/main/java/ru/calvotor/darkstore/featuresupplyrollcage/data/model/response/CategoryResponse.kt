/*
 * Groups a category id and name with the list of reasons under it.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.data.model.response

data class CategoryResponse(
	val categoryId: String,
	val categoryName: String,
	val reasons: List<CategoryReasonResponse>,
)
