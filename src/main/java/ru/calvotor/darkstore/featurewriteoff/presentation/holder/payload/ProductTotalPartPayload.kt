/*
 * Production date, best-before date and quantity of one part, compared by value.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.holder.payload

import java.util.Date

data class ProductTotalPartPayload(
    val productionDate: Date,
    val bestBeforeDate: Date,
    val quantity: Int
)
