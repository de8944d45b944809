/*
 * Groups write-off reasons under one category, identified by id and name.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.response

data class WriteOffReasonsCategoriesResponse(
    val categoryId: String,
    val categoryName: String,
    val reasons: List<WriteOffReasonsResponse>
)
