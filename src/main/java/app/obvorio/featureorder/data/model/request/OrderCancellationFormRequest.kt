/*
 * Cancellation form data: a required integer reason value and an optional comment.
 */
package app.obvorio.featureorder.data.model.request

data class OrderCancellationFormRequest(
    val comment: String?,
    val reasonValue: Int
)
