package ru.calvotor.darkstore.featuresupply.presentation.adapter.model

import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTaskProduct

/**
 * Элемент списка задания поставки.
 *
 * @property [viewType] тип вью холдера для Recycler View.
 * @property [value] сама модель данных, поле, для отображения.
 * @property [clickListener] слушатель при нажатии на cell в таске.
 * @property [swipeListener] слушатель при свайпе.
 */
data class SupplyPackageTaskFragmentField(
    val viewType: SupplyPackageTaskViewType,
    val value: Any,
    val clickListener: FieldItemClickListener? = null,
    val swipeListener: FieldSwipeCallback? = null,
) {
    /**
     * Тип вью холдера.
     */
    enum class SupplyPackageTaskViewType {
        /** Информер. */
        SUPPLY_PACKAGE_INFORMER,

        /** Заголовок. */
        SUPPLY_PACKAGE_HEADER,

        /** Заголовок температурного режима. */
        SUPPLY_PACKAGE_TEMPERATURE_TITLE,

        /** Продукт в таске. */
        SUPPLY_PACKAGE_TASK_PRODUCT_ITEM,

        /** Бракованный продукт в таске. */
        SUPPLY_PACKAGE_TASK_PRODUCT_DEFECT_ITEM,

        /** Расхождение в поставке. */
        SUPPLY_PACKAGE_TASK_PRODUCT_DISCREPANCY_ITEM,

        /** Кнопка "Улей". */
        SUPPLY_PACKAGE_HIVE_BUTTON,

        /** Подсказка, что можно сделать со свайпа "удалить". */
        SUPPLY_PACKAGE_TASK_HINT,

        /** Подсказка для брака. */
        SUPPLY_PACKAGE_DEFECT_HINT,
    }

    /**
     * Listeners take part in the data class's equals, so two fields with the same value but
     * different listener instances compare unequal. The handler receives both the row position and
     * its product.
     */
    fun interface FieldItemClickListener {
        fun onClickToPosition(position: Int, model: SupplyPackageTaskProduct)
    }

    /**
     * Called to remove a row. It receives the row's position and the product it shows.
     */
    fun interface FieldSwipeCallback {
        fun onClickRemove(position: Int, model: SupplyPackageTaskProduct)
    }

    companion object {
        const val SMOOTH_SCROLL_TIMEOUT = 100L
    }
}
