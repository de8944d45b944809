/*
 * Holds a display id and a divider flag; equality compares both fields.
 */
package app.obvorio.featureorder.presentation.adapter

data class DeliveryStartPackageValue(
    val displayId: String,
    val hasDivider: Boolean
)
