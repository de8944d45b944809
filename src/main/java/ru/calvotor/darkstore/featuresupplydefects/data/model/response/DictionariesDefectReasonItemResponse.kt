/*
 * One defect reason item: an id paired with its description text.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.model.response

data class DictionariesDefectReasonItemResponse(
    val id: String,
    val description: String
)
