/*
 * Request body that sets a package's product quantity, sent with the task version.
 */
package ru.calvotor.darkstore.featuresupply.data.model.request

data class SupplyPackageUpsertProductQuantityRequest(
    val taskVersion: Int,
    val packageId: String,
    val quantity: Int,
)
