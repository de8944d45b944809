package app.obvorio.featuresupply.presentation.adapter.item

import app.obvorio.featuresupply.domain.model.AvailableDefectReason
import app.obvorio.featuresupply.domain.model.ProductRecord
import app.obvorio.featuresupply.domain.model.SupplyTaskDefectsForm
import java.math.BigDecimal

/**
 * Модель списка контролов списка расхождений по приемке
 * */
data class ProductDefectFragmentField(
    val viewType: ProductDefectViewType,
    val value: Any?,
    val defectForm: SupplyTaskDefectsForm? = null,
    val fieldCallback: Any? = null,
    var isVisible: Boolean? = true
) {
    /**
     * Each constant names one row kind. Value and fieldCallback are typed Any?, so the compiler
     * does not check that their contents fit the kind.
     */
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

    /**
     * Интерфейс для изменения значения в списке
     *
     * @param onQuantityChanged вызывается при изменении значения количества в поле ввода
     * @param onVisibilityBottomBtn вызывается при отображении/скрытии нижней кнопки
     * @param onDeleteWeightItem вызывается при удалении элемента с поштучным заказом
     * */
    interface DefectValueCallback {
        /**
         * Quantity arrives as a nullable String, so implementations must handle null and convert
         * the text themselves.
         */
        fun onQuantityChanged(quantity: String?, productRecord: ProductRecord)
        /**
         * Overrides inherit the null default for labelBtn and may not declare a default of their
         * own.
         */
        fun onVisibilityBottomBtn(value: Boolean, labelBtn: String? = null)
        fun onDeleteWeightItem(items: List<BigDecimal>)
        fun onDefectReasonChanged(reason: AvailableDefectReason?)
    }

    /**
     * Интерфейс для изменения причины расхождения в списке
     *
     * @param onChangeChecked вызывается при изменении состояния отметки
     * */
    interface DefectReasonCallback {
        fun onChangeChecked(isChecked: Boolean)
    }
}
