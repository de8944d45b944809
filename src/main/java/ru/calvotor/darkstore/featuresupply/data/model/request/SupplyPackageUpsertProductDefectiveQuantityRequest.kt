/*
 * Request body that sets a package's defective quantity, sent with the task version.
 */
package ru.calvotor.darkstore.featuresupply.data.model.request

data class SupplyPackageUpsertProductDefectiveQuantityRequest(
    val taskVersion: Int,
    val packageId: String,
    val quantity: Int,
)
