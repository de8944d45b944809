/*
 * Carries one skip-mark reason: a numeric id, its description and an action string.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class PickingSkipMarkReasonResponse(
    val id: Int,
    val description: String,
    val action: String
)
