/*
 * Wraps the list of defect reason items, each an id with description.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.model.response

data class DictionariesDefectReasonsListResponse(
    val reasons: List<DictionariesDefectReasonItemResponse>
)
