/*
 * Pairs the dialog to show with its optional Bundle of arguments.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.model

import android.os.Bundle

data class DialogStateBundle(
    val dialog: DialogState,
    val arguments: Bundle? = null
)
