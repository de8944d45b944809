/*
 * Request body that adds a product to a package. It carries the task version and the production
 * and best-before dates as strings.
 */
package ru.calvotor.darkstore.featuresupply.data.model.request

data class SupplyPackageAddProductRequest(
    val taskVersion: Int,
    val productId: String,
    val packageId: String,
    val productionDate: String,
    val bestBeforeDate: String,
)
