/*
 * Holds a rating string with lists of reason and attachment ids; only the comment may be null.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

data class SupplyEvaluationResponse(
    val rating: String,
    val reasonIds: List<String>,
    val attachmentIds: List<String>,
    val comment: String?,
)
