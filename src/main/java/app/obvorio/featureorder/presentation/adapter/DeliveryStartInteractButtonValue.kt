/*
 * Bundles interact buttons with a padding flag; data class equality compares both fields.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.coreui.view.HiveInteractButtonView

data class DeliveryStartInteractButtonValue(
    val listOfBtns: List<HiveInteractButtonView.InteractBtn>,
    val hasExtraPadding: Boolean
)
