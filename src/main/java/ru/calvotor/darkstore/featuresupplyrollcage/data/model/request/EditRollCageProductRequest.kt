/*
 * Carries the list of ProductPartRequest entries that make up one roll-cage product edit.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.data.model.request

import ru.calvotor.darkstore.featuresupply.legacy.data.model.request.ProductPartRequest

data class EditRollCageProductRequest(
	val parts: List<ProductPartRequest>,
)
