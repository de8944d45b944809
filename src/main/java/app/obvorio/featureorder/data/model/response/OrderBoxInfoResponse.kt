/*
 * Carries one box's identity, owner, temperature mode and actual versus expected quantities.
 */
package app.obvorio.featureorder.data.model.response

data class OrderBoxInfoResponse(
    val itemId: String,
    val number: String,
    val owner: String,
    val quantityActual: Int,
    val quantityExpected: Int,
    val temperatureMode: String
)
