/*
 * Pairs a quantity with a production date and a best-before date.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.model

import java.util.Date

data class NightlyInventoryProductParts(
    val productionDate: Date,
    val bestBeforeDate: Date,
    val quantity: Int,
)
