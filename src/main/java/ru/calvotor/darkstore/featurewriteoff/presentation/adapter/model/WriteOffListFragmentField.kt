/*
 * Describes one row of the write-off task list: a view type, a non-null value and an optional
 * click listener.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model

data class WriteOffListFragmentField(
    val viewType: WriteOffListViewType,
    val value: Any,
    val clickCallback: WriteOffItemClickListener? = null
) {
    /**
     * Its own click interface, shaped the same as WriteOffViewCallback but not interchangeable
     * with it.
     */
    fun interface WriteOffItemClickListener {
        fun onItemClick()
    }

    enum class WriteOffListViewType {
        WRITE_OFF_LIST_SUBHEADER,
        WRITE_OFF_LIST_TASK_ITEM
    }
}
