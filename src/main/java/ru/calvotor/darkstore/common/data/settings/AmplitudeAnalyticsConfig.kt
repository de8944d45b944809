/*
 * Amplitude analytics is off by default, with an empty event whitelist.
 */
package ru.calvotor.darkstore.common.data.settings

data class AmplitudeAnalyticsConfig(
    val amplitudeEnabled: Boolean = false,
    val amplitudeWhiteList: List<String> = emptyList(),
)
