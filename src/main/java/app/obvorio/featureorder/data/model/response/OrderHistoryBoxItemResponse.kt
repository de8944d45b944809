/*
 * Describes one box in order history: its owner, quantity and temperature mode.
 */
package app.obvorio.featureorder.data.model.response

data class OrderHistoryBoxItemResponse(
    val number: String,
    val owner: String,
    val quantity: Int,
    val temperatureMode: String
)
