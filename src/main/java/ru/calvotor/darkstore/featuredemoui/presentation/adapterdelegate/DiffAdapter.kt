/*
 * Backs the delegate adapter with an AsyncListDiffer: setItems diffs the new list against the
 * current one off the main thread and posts the resulting inserts, removals, moves and changes to
 * this adapter. getItem and getItemCount read the differ's current list.
 */
package ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate

import android.annotation.SuppressLint

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil

class DiffAdapter(
    delegatesManager: DelegatesManager = DelegatesManager()
) : AbsRecyclerDelegatesAdapter(delegatesManager) {
    private val differ: AsyncListDiffer<ListItem>

    init {
        differ = AsyncListDiffer(
            AdapterListUpdateCallback(this),
            AsyncDifferConfig.Builder<ListItem>(ListDiffCallback<ListItem>()).build()
        )
    }

    override fun getItem(position: Int): ListItem = differ.currentList[position]

    override fun getItemCount(): Int = differ.currentList.size

    fun setItems(items: List<ListItem>) {
        differ.submitList(items)
    }

    /**
     * Items match by listId and count as unchanged when equal; for a changed item, the new item's
     * calculatePayload(old) becomes the bind payload, and null means a full rebind.
     */
    private class ListDiffCallback<T : ListItem> : DiffUtil.ItemCallback<ListItem>() {
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(old: ListItem, new: ListItem) = old == new
        override fun areItemsTheSame(old: ListItem, new: ListItem) = old.listId == new.listId
        override fun getChangePayload(old: ListItem, new: ListItem) = new.calculatePayload(old)
    }
}
