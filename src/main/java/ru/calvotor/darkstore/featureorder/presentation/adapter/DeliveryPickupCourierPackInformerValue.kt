package ru.calvotor.darkstore.featureorder.presentation.adapter

import androidx.annotation.StringRes

/**
 * informerText is a resource id; the adapter resolves it with getString.
 */
data class DeliveryPickupCourierPackInformerValue(
    @StringRes val informerText: Int
)
