/*
 * Immutable value pairing an image ID with its URL string; data-class equality compares both.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.model.response

data class SupplyDefectReviewImageResponse(
    val imageId: String,
    val imageUrl: String,
)
