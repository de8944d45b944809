package ru.calvotor.darkstore.featureorder.presentation.adapter.item

/**
 * Field for multiply binding in AdminListFragment. Serves as base unit for adapter
 */
data class AdminListFragmentField(
    var viewType: AdminListViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {
    enum class AdminListViewType {
        VIEW_ORDER_LIST_HEADER,
        VIEW_ORDER_LIST_SUBHEADER,
        VIEW_ORDER_LIST_DATE_GROUP_SUBHEADER,
        VIEW_ORDER_LIST_TODAY_GROUP_SUBHEADER,
        VIEW_ORDER_LIST_NOT_TODAY_GROUP_SUBHEADER,
        VIEW_ORDER_LIST_ORDER_TASK,
        /**
         * An assigned task has its own constant, so it can use a layout separate from
         * VIEW_ORDER_LIST_ORDER_TASK.
         */
        VIEW_ORDER_LIST_ORDER_TASK_ASSIGNED,
    }

    /**
     * Click listener for a field item
     */
    fun interface FieldClickCallback {
        /**
         * A lambda can implement this, and the enclosing data class's equals then compares that
         * lambda instance.
         */
        fun onFieldClicked()
    }
}
