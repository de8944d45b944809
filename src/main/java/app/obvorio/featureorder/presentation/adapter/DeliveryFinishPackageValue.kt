/*
 * Holds the display id a package row shows and whether that row draws a divider.
 */
package app.obvorio.featureorder.presentation.adapter

data class DeliveryFinishPackageValue(
    val displayId: String,
    val hasDivider: Boolean,
)
