/*
 * Request body whose only field is the task version.
 */
package ru.calvotor.darkstore.featuresupply.data.model.request

data class SupplyPackageRemoveUserFromTaskRequest(
    val taskVersion: Int,
)
