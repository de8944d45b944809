/*
 * Holds one part's actual quantity and its two date strings.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.request

data class WriteOffProductPiecePartRequest(
    val quantityActual: Int,
    val productionDate: String,
    val bestBeforeDate: String
)
