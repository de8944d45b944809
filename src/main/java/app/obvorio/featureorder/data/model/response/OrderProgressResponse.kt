/*
 * Carries order progress as two counts: items processed out of the total.
 */
package app.obvorio.featureorder.data.model.response

data class OrderProgressResponse(
    val processed: Int,
    val total: Int
)
