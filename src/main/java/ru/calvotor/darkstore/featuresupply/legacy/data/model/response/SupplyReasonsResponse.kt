/*
 * Pairs one reason's text with its identifier as immutable values.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

data class SupplyReasonsResponse(
    val reason: String,
    val reasonId: String,
)
