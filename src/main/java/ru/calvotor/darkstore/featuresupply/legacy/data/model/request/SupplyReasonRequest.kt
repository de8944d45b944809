/*
 * Pairs an optional reason id with an optional free-text comment.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.request

data class SupplyReasonRequest(
    val reasonId: String?,
    val comment: String?
)
