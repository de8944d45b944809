/*
 * Groups the enabled and visibility flags, click handler, and string resource label (with an
 * optional integer argument) for the next and previous product buttons.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.model

import androidx.annotation.StringRes

data class ProductButtonState(
    val nextButtonIsEnabled: Boolean,
    val nextIconIsVisible: Boolean,
    val prevButtonIsVisible: Boolean,
    val clickListener: () -> Unit,
    @StringRes val textRes: Int,
    val textArg: Int? = null
)
