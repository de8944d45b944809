/*
 * Carries one cancellation reason's text, optional comment, and required and checked flags.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

data class OrderCancellationReasonPayload(
    val description: String,
    val comment: String?,
    val commentRequired: Boolean,
    val isChecked: Boolean
)
