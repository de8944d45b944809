/*
 * Pairs a CoordinatesRequest point with its accuracy value, used inside LocationDetailsRequest.
 */
package app.obvorio.featureorder.data.model.request

data class CoordinatesFetchRequest(
    val accuracy: Float,
    val coordinates: CoordinatesRequest
)
