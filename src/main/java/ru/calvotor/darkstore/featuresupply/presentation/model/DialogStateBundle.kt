/*
 * Pairs a DialogState with optional Bundle arguments; data class equality compares the Bundle by
 * reference.
 */
package ru.calvotor.darkstore.featuresupply.presentation.model

import android.os.Bundle

data class DialogStateBundle(
    val dialog: DialogState,
    val arguments: Bundle? = null
)
