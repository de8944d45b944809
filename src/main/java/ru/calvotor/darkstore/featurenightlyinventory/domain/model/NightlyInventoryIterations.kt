/*
 * Wraps the list of nightly inventory iteration items as one value.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.model

data class NightlyInventoryIterations(
    val iterations: List<NightlyInventoryIterationItem>
)
