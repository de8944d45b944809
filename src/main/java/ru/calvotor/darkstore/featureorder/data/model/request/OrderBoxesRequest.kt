/*
 * Wraps a list of box entries, each carrying a number and a temperature mode.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class OrderBoxesRequest(
    val boxes: List<OrderBoxInfoRequest>
)
