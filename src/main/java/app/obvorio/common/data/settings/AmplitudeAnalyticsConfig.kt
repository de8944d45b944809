/*
 * Holds Amplitude analytics settings, enabled by default with an empty whitelist.
 */
package app.obvorio.common.data.settings

data class AmplitudeAnalyticsConfig(
    val amplitudeEnabled: Boolean = true,
    val amplitudeWhiteList: List<String> = emptyList()
)
