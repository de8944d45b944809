/*
 * Holds a quantity together with its production and best-before dates.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

import java.util.Date

data class WriteOffStocksProductPart(
    val quantity: Int,
    val productionDate: Date,
    val bestBeforeDate: Date,
)
