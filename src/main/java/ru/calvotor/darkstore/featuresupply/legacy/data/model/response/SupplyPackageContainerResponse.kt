/*
 * Holds a package container's id, barcode, open flag and package counts.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

data class SupplyPackageContainerResponse(
    val packageContainerId: String,
    val barcode: String,
    val isOpened: Boolean,
    val packagesCount: Int,
    val acceptedPackagesCount: Int,
)
