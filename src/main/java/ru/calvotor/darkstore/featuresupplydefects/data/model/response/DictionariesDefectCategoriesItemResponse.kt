/*
 * One defect category: its id, name and the reasons listed under it.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.model.response

data class DictionariesDefectCategoriesItemResponse(
    val categoryId: String,
    val categoryName: String,
    val reasons: List<DictionariesDefectCategoriesReasonResponse>
)
