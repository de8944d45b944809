/*
 * Bundles a bottom button's enabled flag, label string resource and click callback as one value.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.model

import androidx.annotation.StringRes
import ru.calvotor.darkstore.feature_supply_roll_cage.R

/**
 * Defaults give an enabled button with the start-task label and a click that does nothing.
 */
data class BottomBtnState(
    val enabled: Boolean = true,
    @StringRes val textRes: Int = R.string.roll_cage_accounting_start_task,
    val onClick: () -> Unit = {}
)
