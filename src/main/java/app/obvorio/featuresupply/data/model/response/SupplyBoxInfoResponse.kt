/*
 * Holds a box's number, owner, temperature mode and acceptance flag.
 */
package app.obvorio.featuresupply.data.model.response

data class SupplyBoxInfoResponse(
    val isAccepted: Boolean,
    val number: String,
    val owner: String,
    val temperatureMode: String
)
