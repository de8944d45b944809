/*
 * Holds the attachment identifier string returned in a supply response.
 */
package ru.calvotor.darkstore.featuresupply.data.model.response

data class SupplyAttachmentResponse(
    val attachmentId: String,
)
