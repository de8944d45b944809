/*
 * Pairs a temperature mode with a flag saying whether it was picked.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.order.TemperatureMode

data class HubTempModeFieldValue(
    val tempMode: TemperatureMode,
    val modePicked: Boolean
)
