/*
 * Request body for a product without defect, carrying only the task version.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.model.request

data class UpsertProductWithoutDefectRequest(val taskVersion: Int)
