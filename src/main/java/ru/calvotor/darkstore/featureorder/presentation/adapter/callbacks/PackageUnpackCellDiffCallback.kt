/*
 * Compares an old and a new list of package unpack cell fields for DiffUtil, which uses the
 * answers to work out adapter updates. Rows match on view type alone, and a matched pair counts as
 * unchanged when their values are equal.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter.callbacks

import androidx.recyclerview.widget.DiffUtil
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PackageUnpackCellBindField

/**
 * Diff callback for lists of package unpack cell fields
 */
class PackageUnpackCellDiffCallback(private val oldItems: List<PackageUnpackCellBindField>,
                                    private val newItems: List<PackageUnpackCellBindField>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    /**
     * Position and value play no part here, so any two rows sharing a view type can be paired,
     * even duplicates.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].viewType == newItems[newItemPosition].viewType
    }

    /**
     * Uses the value's own equals, so reference equality applies unless its type overrides it.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].value == newItems[newItemPosition].value
    }
}
