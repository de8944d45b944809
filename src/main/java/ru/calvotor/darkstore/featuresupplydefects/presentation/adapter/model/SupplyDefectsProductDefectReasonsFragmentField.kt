/*
 * One adapter row on the defect reason step; viewType picks the row kind, and value is untyped.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model

import ru.calvotor.darkstore.featuresupplydefects.domain.model.DefectReason
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsProductDefectReasonsAdapter.DefectReasonDataPayload

data class SupplyDefectsProductDefectReasonsFragmentField(
    val viewType: ViewType,
    val value: Any,
    val callback: ((DefectReason?) -> Unit)? = null,
    var selectedDefectReason: DefectReasonDataPayload? = null
) {
    enum class ViewType {
        HEADER,
        DEFECT_CATEGORY_LABEL,
        DEFECT_REASONS
    }
}
