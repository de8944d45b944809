package ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model

import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.callback.WriteOffViewCallback

/**
 * Модель вью одного из элементов списка.
 *
 * @param[viewType] тип вью
 * @param[value] данные, которые будут отображены в вью
 * @param[clickListener] слушатель нажатий, если требуется
 */
data class WriteOffTaskFragmentField(
    val viewType: WriteOffTaskViewType,
    val value: Any,
    val clickListener: WriteOffViewCallback? = null
) {

    /**
     * value is typed Any, so nothing here ties a view type to the shape of its value; whoever
     * reads value must cast it to match viewType.
     */
    enum class WriteOffTaskViewType {
        WRITE_OFF_TASK_HEADER,
        WRITE_OFF_TASK_GOODS_ITEM,
        WRITE_OFF_TASK_GOODS_TITLE,
        WRITE_OFF_TASK_BARCODE_HINT,
        WRITE_OFF_TASK_HINT,
        WRITE_OFF_TASK_NOTIFICATION,
        WRITE_OFF_TASK_BUTTON
    }
}
