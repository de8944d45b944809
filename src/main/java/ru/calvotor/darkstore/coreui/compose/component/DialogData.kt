/*
 * Bundles a dialog's title string resource, raw image resource and speed value.
 */
package ru.calvotor.darkstore.coreui.compose.component

import androidx.annotation.RawRes
import androidx.annotation.StringRes

data class DialogData(
    @StringRes val titleRes: Int,
    @RawRes val image: Int,
    val speed: Float
)
