/*
 * Holds one stock batch: a count with its production and best-before dates.
 */
package ru.calvotor.darkstore.featureshipment.domain.model

import java.util.Date

data class ShipmentProductStocksData(
    val quantity: Int,
    val productionDate: Date,
    val bestBeforeDate: Date
)
