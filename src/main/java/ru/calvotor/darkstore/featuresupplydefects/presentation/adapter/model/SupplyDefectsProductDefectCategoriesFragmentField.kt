/*
 * One adapter row on the defect category step, pairing a view type and untyped value with a
 * nullable-category callback and a selection.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model

import ru.calvotor.darkstore.featuresupplydefects.domain.model.DefectCategory
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsProductDefectCategoriesAdapter.DefectCategoryDataPayload

/**
 * Unlike the other field classes here this is not a data class, so equality is by identity and no
 * copy exists.
 */
class SupplyDefectsProductDefectCategoriesFragmentField(
    val viewType: ViewType,
    val value: Any,
    val callback: ((DefectCategory?) -> Unit)? = null,
    var selectedDefectCategory: DefectCategoryDataPayload? = null
) {
    enum class ViewType {
        HEADER,
        DEFECT_CATEGORIES
    }
}
