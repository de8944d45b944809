package ru.calvotor.darkstore.featureorder.presentation.utils

/**
 * Analytics.track takes non-null values; a field not known yet (an order id before the order
 * loads, say) goes out as an empty string.
 */
fun Map<String, String?>.analyticValues(): Map<String, String> = mapValues { it.value.orEmpty() }
