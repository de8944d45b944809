/*
 * Names two dialogs that can be shown.
 */
package ru.calvotor.darkstore.featureorder.presentation.model.unpack

import android.os.Bundle

enum class UnpackDialogState {
    PARCEL_PLACEMENT_RESET_CHANGES,
    PARCEL_PLACEMENT_UNBIND_WARNING;

    /**
     * Wraps this value and the optional arguments, null by default, in a bundle object.
     */
    fun pack(arguments: Bundle? = null) = UnpackDialogStateBundle(
        dialog = this,
        arguments = arguments
    )
}
