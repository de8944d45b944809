/*
 * Carries one write-off reason's id and name, listed inside a reasons category.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.response

data class WriteOffReasonsResponse(
    val reasonId: String,
    val reasonName: String
)
