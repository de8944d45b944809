/*
 * Holds the string resources for an age-warning informer's text and hidden details.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import androidx.annotation.StringRes

data class SelfPickupInformerValue(
    @StringRes val informerText: Int,
    @StringRes val informerDetailsText: Int
)
