/*
 * Carries a dialog value with its optional arguments, null when omitted.
 */
package ru.calvotor.darkstore.featureorder.presentation.model.unpack

import android.os.Bundle

data class UnpackDialogStateBundle(
    val dialog: UnpackDialogState,
    val arguments: Bundle? = null
)
