/*
 * Lets DiffUtil compare old and new attachment field lists: two fields are the same item when
 * their viewType matches, and unchanged when their values are equal.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.diffutil

import androidx.recyclerview.widget.DiffUtil

import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsProductAttachmentsFragmentField

class AttachmentsDiffUtil(
    private val oldItems: List<SupplyDefectsProductAttachmentsFragmentField>,
    private val newItems: List<SupplyDefectsProductAttachmentsFragmentField>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val pair = Pair(oldItems[oldItemPosition], newItems[newItemPosition])

        // Identity rests on viewType alone, so two fields of one type count as one item, and a
        // change between them shows as an update rather than a move.
        return pair.first.viewType == pair.second.viewType
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val pair = Pair(oldItems[oldItemPosition], newItems[newItemPosition])

        return pair.first.value == pair.second.value
    }

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size
}
