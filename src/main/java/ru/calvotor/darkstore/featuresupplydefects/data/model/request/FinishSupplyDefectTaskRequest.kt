/*
 * Request body for finishing a supply defect task, carrying only the task version.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.model.request

data class FinishSupplyDefectTaskRequest(val taskVersion: Int)
