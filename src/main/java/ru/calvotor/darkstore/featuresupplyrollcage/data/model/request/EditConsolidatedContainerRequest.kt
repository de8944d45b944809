/*
 * Holds two integer counts, accounted and returned, for editing a consolidated container.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.data.model.request

data class EditConsolidatedContainerRequest(
	val accountedQuantity: Int,
	val returnedQuantity: Int,
)
