/*
 * Carries string resource ids for a warning's text and its details.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import androidx.annotation.StringRes

data class DeliveryFinishWarningValue(
    @StringRes val warningText: Int,
    @StringRes val warningDetailsText: Int
)
