/*
 * Holds the uncounted SKU count and the action run on confirmation.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.model

data class FinalizationConfirmationInfo(
    val skusNotCounted: Int,
    val onConfirmClick: () -> Unit,
)
