/*
 * Carries one defect-screen entry: a view-type tag, an untyped value, an optional defect form and
 * a nullable visibility flag. Two callback interfaces list the events entries can report, yet
 * fieldCallback is typed Any?, so the compiler binds neither interface to an entry.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item

import java.math.BigDecimal

import ru.calvotor.darkstore.featuresupply.legacy.domain.model.AvailableDefectReason
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskDefectsForm

data class ProductDefectFragmentField(
    val viewType: ProductDefectViewType,
    val value: Any?,
    val defectForm: SupplyTaskDefectsForm? = null,
    val fieldCallback: Any? = null,
    var isVisible: Boolean? = true
) {
    interface DefectValueCallback {
        fun onQuantityChanged(quantity: String, record: ProductRecord)
        fun onDefectReasonChanged(reason: AvailableDefectReason)
        fun onDeleteWeightItem(items: List<BigDecimal>)
        /**
         * Implementations inherit the null default for text and may not declare another default.
         */
        fun onVisibilityBottomBtn(visible: Boolean, text: String? = null)
    }

    interface DefectReasonCallback {
        fun onChangeChecked(checked: Boolean)
    }

    enum class ProductDefectViewType {
        VIEW_DEFECT_RECORD_TITLE,
        VIEW_DEFECT_RECORD_QUANTITY_ORDERED,
        VIEW_DEFECT_RECORD_SHORTAGE,
        VIEW_DEFECT_RECORD_INPUT,
        VIEW_DEFECT_RECORD_HINT,
        VIEW_DEFECT_RECORD_REMOVE_BTN,
        VIEW_DEFECT_REASON_BOX_AND_INPUT,
        VIEW_DEFECT_REASON_BOX_AND_CALIBRATION,
        VIEW_DEFECT_REASON
    }
}
