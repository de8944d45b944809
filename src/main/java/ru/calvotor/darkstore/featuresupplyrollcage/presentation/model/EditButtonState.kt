/*
 * Holds a has-changes flag and a BigDecimal total quantity for the edit button.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.model

import java.math.BigDecimal

data class EditButtonState(
    val hasChanges: Boolean,
    val totalQuantity: BigDecimal,
)
