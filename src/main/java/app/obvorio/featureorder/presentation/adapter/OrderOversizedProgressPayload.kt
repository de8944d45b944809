/*
 * Holds an actual and an expected progress count together as one payload.
 */
package app.obvorio.featureorder.presentation.adapter

data class OrderOversizedProgressPayload(
    val progressActual: Int,
    val progressExpected: Int
)
