/*
 * Request body that sets a package's production and best-before dates, sent with the task version.
 */
package ru.calvotor.darkstore.featuresupply.data.model.request

data class SupplyPackageSetProductPartRequest(
    val taskVersion: Int,
    val packageId: String,
    val productionDate: String,
    val bestBeforeDate: String,
)
