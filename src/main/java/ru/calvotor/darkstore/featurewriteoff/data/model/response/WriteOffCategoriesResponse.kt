/*
 * Holds the list of write-off reason category responses as one payload.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.response

data class WriteOffCategoriesResponse(
    val categories: List<WriteOffReasonsCategoriesResponse>,
)
