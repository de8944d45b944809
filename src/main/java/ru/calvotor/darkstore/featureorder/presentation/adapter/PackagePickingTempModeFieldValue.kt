/*
 * Carries a temperature mode and its picked flag as one row value.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.order.TemperatureMode

data class PackagePickingTempModeFieldValue(
    val tempMode: TemperatureMode,
    val modePicked: Boolean
)
