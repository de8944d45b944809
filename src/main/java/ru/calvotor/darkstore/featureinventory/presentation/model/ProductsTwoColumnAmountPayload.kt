/*
 * Carries two amounts with their placeholders and a header label that defaults to zero.
 */
package ru.calvotor.darkstore.featureinventory.presentation.model

internal data class ProductsTwoColumnAmountPayload(
    val firstAmount: Int,
    val secondAmount: Int,
    val firstPlaceholder: Int,
    val secondPlaceholder: Int,
    val headerLabel: Int = 0
)
