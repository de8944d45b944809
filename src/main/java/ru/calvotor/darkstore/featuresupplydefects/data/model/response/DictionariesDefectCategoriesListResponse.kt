/*
 * Wraps the list of defect categories, each carrying its own reasons.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.model.response

data class DictionariesDefectCategoriesListResponse(
    val categories: List<DictionariesDefectCategoriesItemResponse>
)
