/*
 * Holds a single bag number for order history, kept as a string.
 */
package app.obvorio.featureorder.data.model.response

data class OrderHistoryBagsResponse(
    val number: String
)
