/*
 * Tells DiffUtil how two ParcelPlacementBindField lists differ: items count as the same when their
 * viewType matches, and their contents as unchanged when their values are equal by equals.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.diff

import androidx.recyclerview.widget.DiffUtil

import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.model.ParcelPlacementBindField

class ParcelBindDiffCallback(
    private val oldItems: List<ParcelPlacementBindField>,
    private val newItems: List<ParcelPlacementBindField>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    /**
     * Two different items of the same viewType are therefore treated as one item whose contents
     * may have changed.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].viewType == newItems[newItemPosition].viewType

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].value == newItems[newItemPosition].value
}
