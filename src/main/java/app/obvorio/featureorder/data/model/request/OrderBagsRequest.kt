/*
 * Groups bag entries, each holding only a number, into one list.
 */
package app.obvorio.featureorder.data.model.request

data class OrderBagsRequest(
    val bags: List<OrderBagsInfoRequest>
)
