/*
 * Colibri analytics is on by default and whitelists every name in ColibriAllowedEventsConfig.
 */
package ru.calvotor.darkstore.common.data.settings

data class ColibriAnalyticsConfig(
    val colibriEnabled: Boolean = true,
    val colibriWhiteList: List<String> = ColibriAllowedEventsConfig.allowedEvents,
)
