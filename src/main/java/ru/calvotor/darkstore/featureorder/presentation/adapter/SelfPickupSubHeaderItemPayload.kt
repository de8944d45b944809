/*
 * Subheader payload whose textRes and sectionSize the adapter passes straight to the subheader
 * holder's bindContent.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import androidx.annotation.StringRes

data class SelfPickupSubHeaderItemPayload(
    @StringRes val textRes: Int,
    val sectionSize: Int
)
