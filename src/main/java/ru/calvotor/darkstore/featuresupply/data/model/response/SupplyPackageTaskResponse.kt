/*
 * Carries a package task's header fields, a version number, a nullable responsible user and its
 * product list; status and delivery time stay raw strings.
 */
package ru.calvotor.darkstore.featuresupply.data.model.response

data class SupplyPackageTaskResponse(
    val taskId: String,
    val version: Int,
    val fromWarehouseName: String,
    val status: String,
    val responsibleUserId: String?,
    val taskNumber: String,
    val expectedDeliveryAt: String,
    val products: List<SupplyPackageTaskProductResponse>,
    val isForecast: Boolean,
)
