/*
 * One box entry holding its number plus a temperature mode as text.
 */
package app.obvorio.featureorder.data.model.request

data class OrderBoxInfoRequest(
    val temperatureMode: String,
    val number: String
)
