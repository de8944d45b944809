/*
 * Pairs a temperature mode with whether that mode is marked as picked.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.order.TemperatureMode

data class PackageUnpackTempModeFieldValue(
    val tempMode: TemperatureMode,
    val modePicked: Boolean
)
