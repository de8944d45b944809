/*
 * Request body giving a defective quantity and a defect reason id at a task version.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.model.request

data class UpsertProductDefectiveRequest(
    val taskVersion: Int,
    val quantity: Int,
    val defectReasonId: String,
)
