/*
 * Only forceUpdate has a default (false), so every other field must be passed.
 */
package app.obvorio.common.data

data class ForceUpdateConfig(
    val forceUpdate: Boolean = false,
    val appTitle: String?,
    val appDescription: String?,
    val appNotes: String?,
    val appBundleId: String?,
    val buildsToDisplay: ArrayList<Int>?
)
