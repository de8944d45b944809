/*
 * Holds the production and best-before dates of one product part.
 */
package ru.calvotor.darkstore.featuresupply.domain.model

import java.util.Date

data class SupplyPackageProductPart(
    val productionDate: Date,
    val bestBeforeDate: Date
)
