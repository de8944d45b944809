/*
 * Pairs an iteration's id and number with a single quantity.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.model.response

data class NightlyInventoryIterationProductQuantityResponse(
    val iterationId: String,
    val iterationNumber: Int,
    val quantity: Int,
)
