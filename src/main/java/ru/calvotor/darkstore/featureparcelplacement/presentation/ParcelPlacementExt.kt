/*
 * Maps a nullable snackbar state to its message text and display duration. Four states get
 * messages from the feature's own strings, while null or any other state falls back to the shared
 * "action not available" string from core UI.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation

import android.content.Context
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.SnackbarState
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.SnackbarStateBundle

fun getSnackbarEventText(context: Context, state: SnackbarState?): String {
    return when (state) {
        SnackbarState.BARCODE_NOT_FOUND -> context.getString(ru.calvotor.darkstore.feature_parcel_placement.R.string.parcel_placement_snackbar_barcode_not_found)
        SnackbarState.NEED_START_TASK -> context.getString(ru.calvotor.darkstore.feature_parcel_placement.R.string.parcel_placement_snackbar_need_start_task)
        SnackbarState.PARCEL_UNPLACED -> context.getString(ru.calvotor.darkstore.feature_parcel_placement.R.string.parcel_placement_snackbar_unplaced)
        SnackbarState.NEED_SCAN_PARCEL -> context.getString(ru.calvotor.darkstore.feature_parcel_placement.R.string.parcel_placement_snackbar_need_scan_parcel)
        else -> context.getString(R.string.error_action_not_available)
    }
}

/**
 * Logs the state name, which is null for a null state, and returns the short duration for every
 * input, since the when has only an else branch.
 */
fun getSnackbarDuration(state: SnackbarState?): Int {
    Log.d(state?.name)
    return when (state) {
        else -> SnackbarStateBundle.DURATION_SHORT
    }
}
