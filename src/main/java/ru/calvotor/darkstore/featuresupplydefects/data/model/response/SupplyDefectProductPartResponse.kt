/*
 * Immutable value pairing production and best-before date strings with an integer quantity.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.model.response

data class SupplyDefectProductPartResponse(
    val productionDate: String,
    val bestBeforeDate: String,
    val quantity: Int,
)
