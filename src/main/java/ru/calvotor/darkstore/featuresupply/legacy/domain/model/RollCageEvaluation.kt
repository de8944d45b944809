/*
 * Holds a roll cage rating string with nullable reason ids, attachment ids and comment.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

data class RollCageEvaluation(
    val rating: String,
    val reasonIds: List<String>?,
    val attachmentIds: List<String>?,
    val comment: String?,
)
