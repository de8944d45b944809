/*
 * Wraps a list of iteration items, each carrying its own tasks.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.model.response

data class NightlyInventoryIterationsResponse(
    val iterations: List<NightlyInventoryIterationItemResponse>,
)
