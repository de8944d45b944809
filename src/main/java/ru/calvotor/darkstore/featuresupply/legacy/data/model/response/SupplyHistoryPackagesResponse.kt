/*
 * Holds only a package's display id as a non-null string.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

data class SupplyHistoryPackagesResponse(
    val displayId: String,
)
