/*
 * Describes one counted batch: the actual quantity with production and best-before date strings.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.response

data class WriteOffProductPiecePartResponse(
    val quantityActual: Int,
    val productionDate: String,
    val bestBeforeDate: String,
)
