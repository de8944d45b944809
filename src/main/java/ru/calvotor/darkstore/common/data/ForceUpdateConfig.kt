package ru.calvotor.darkstore.common.data

/**
 * Holds forced-update settings: a flag defaulting to false, optional app texts, bundle id and
 * build numbers, and required store links.
 */
data class ForceUpdateConfig(
    val forceUpdate: Boolean = false,
    val appTitle: String?,
    val appDescription: String?,
    val appNotes: String?,
    val appBundleId: String?,
    val buildsToDisplay: ArrayList<Int>?,
    val storeLinks: StoreLinks
) {
    data class StoreLinks(
        val googlePlay: String,
        val huaweiGallery: String
    )
}
