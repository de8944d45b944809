/*
 * Describes one row of the write-off info list: a view type, a non-null value of any type, and an
 * optional WriteOffViewCallback for clicks.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model

import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.callback.WriteOffViewCallback

data class WriteOffInfoFragmentField(
    val viewType: InfoViewType,
    val value: Any,
    val clickListener: WriteOffViewCallback? = null
) {
    /**
     * These five kinds tell readers how to cast value.
     */
    enum class InfoViewType {
        VIEW_INFO_DATE_CREATED,
        VIEW_INFO_QUANTITY,
        VIEW_INFO_QUANTITY_COFFEE,
        VIEW_INFO_STATUS,
        VIEW_INFO_INTERACT_BTN
    }
}
