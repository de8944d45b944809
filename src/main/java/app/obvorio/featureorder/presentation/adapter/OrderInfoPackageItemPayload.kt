/*
 * Pairs a display identifier string with an integer quantity, compared field by field.
 */
package app.obvorio.featureorder.presentation.adapter

data class OrderInfoPackageItemPayload(
    val displayId: String,
    val quantity: Int
)
