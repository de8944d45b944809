/*
 * Lists the cancellation reasons, each with an id, a description and whether a comment is
 * required.
 */
package app.obvorio.featureorder.data.model.response

data class CancellationDictionaryResponse(val reasons: List<AvailableCancellationReasonResponse>){
    data class AvailableCancellationReasonResponse(
        val commentRequired: Boolean,
        val description: String,
        val reasonId: Int
    )
}
