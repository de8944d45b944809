/*
 * Holds one part's production and best-before dates as unparsed strings.
 */
package ru.calvotor.darkstore.featuresupply.data.model.response

data class SupplyPackageProductPartResponse(
    val productionDate: String,
    val bestBeforeDate: String,
)
