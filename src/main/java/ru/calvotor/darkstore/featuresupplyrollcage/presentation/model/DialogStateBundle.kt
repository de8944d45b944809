/*
 * Pairs a dialog to show with an optional, nullable Bundle of arguments.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.model

import android.os.Bundle

data class DialogStateBundle(
    val dialog: DialogState,
    val arguments: Bundle? = null
)
