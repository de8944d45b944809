/*
 * Holds one cancellation reason row: its label, an optional comment, whether a comment is needed,
 * and whether it is selected.
 */
package app.obvorio.featureorder.presentation.adapter

data class OrderCancellationReasonPayload(
    val description: String,
    val comment: String?,
    val commentRequired: Boolean,
    val isChecked: Boolean
)
