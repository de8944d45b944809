/*
 * Carries the imageId string of an upload response; visible only inside its module.
 */
package ru.calvotor.darkstore.featuresupply.data.model.response

internal data class SupplyDefectUploadImageResponse(
    val imageId: String,
)
