/*
 * Pairs a temperature mode with a flag telling whether it was picked.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.featureorder.domain.model.order.TemperatureMode

data class HubTempModeFieldValue(
    val tempMode: TemperatureMode,
    val modePicked: Boolean,
)
