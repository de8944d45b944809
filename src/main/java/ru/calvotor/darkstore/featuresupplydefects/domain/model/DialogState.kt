/*
 * Marker type for dialogs; pack wraps this state and optional Bundle arguments into a
 * DialogStateBundle.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.model

import android.os.Bundle

interface DialogState {

    // Dialogs
    object SupplyDefectsClose : DialogState

    fun pack(arguments: Bundle? = null): DialogStateBundle =
        DialogStateBundle(
            dialog = this,
            arguments = arguments
        )

}
