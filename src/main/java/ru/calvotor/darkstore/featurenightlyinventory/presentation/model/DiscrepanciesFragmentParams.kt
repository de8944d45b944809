/*
 * Parameters for the discrepancies screen: an iteration id and the count of SKUs not counted.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.model

data class DiscrepanciesFragmentParams(
    val iterationId: String,
    val skusNotCounted: Int,
)
