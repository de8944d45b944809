/*
 * Groups box entries, each with number and temperature mode, into one list.
 */
package app.obvorio.featureorder.data.model.request

data class OrderBoxesRequest(
    val boxes: List<OrderBoxInfoRequest>
)
