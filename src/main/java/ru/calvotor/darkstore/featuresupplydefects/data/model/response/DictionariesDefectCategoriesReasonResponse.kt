/*
 * One reason inside a defect category, given as an id and name.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.model.response

data class DictionariesDefectCategoriesReasonResponse(
    val reasonId: String,
    val reasonName: String
)
