/*
 * One product part: production and best-before dates as strings, plus its quantity.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.model.request

data class UpsertProductPartRequest(
    val productionDate: String,
    val bestBeforeDate: String,
    val quantity: Int,
)
