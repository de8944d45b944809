/*
 * Groups product responses under one iteration, identified by its id and number.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.model.response

data class NightlyInventoryIterationsResultsResponse(
    val iterationId: String,
    val iterationNum: Int,
    val products: List<NightlyInventoryProductResponse>,
)
