/*
 * Holds the interact buttons to show and whether extra padding applies to them.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView

data class DeliveryStartInteractButtonValue(
    val listOfBtns: List<HiveInteractButtonView.InteractBtn>,
    val hasExtraPadding: Boolean
)
