/*
 * Wraps the list of cancellation reasons, each with an id, a description and a flag saying whether
 * a comment is required.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class CancellationDictionaryResponse(
    val reasons: List<AvailableCancellationReasonResponse>
) {
    data class AvailableCancellationReasonResponse(
        val commentRequired: Boolean,

        val description: String,

        val reasonId: Int
    )
}
