/*
 * Delegate-driven adapter whose list is held by an AsyncListDiffer. setItems diffs the new list
 * against the current one in the background, then posts insert, remove, move and change events to
 * this adapter. Items match by listId and contents by equals, and a changed item carries the
 * payload from calculatePayload.
 */
package app.obvorio.featuredemoui.presentation.adapterdelegate

import android.annotation.SuppressLint
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil

class DiffAdapter(
    delegatesManager: DelegatesManager = DelegatesManager()
) : AbsRecyclerDelegatesAdapter(delegatesManager) {
    private val differ = AsyncListDiffer(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(ListDiffCallback<ListItem>())
            .build()
    )

    override fun getItemCount() = differ.currentList.size

    override fun getItem(position: Int): ListItem {
        return differ.currentList[position]
    }

    fun setItems(items: List<ListItem>) {
        // currentList switches only once the diff completes, so getItem and getItemCount report
        // the old list until then.
        differ.submitList(items)
    }

    private class ListDiffCallback<T> : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) =
            oldItem.listId == newItem.listId

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem == newItem

        override fun getChangePayload(oldItem: ListItem, newItem: ListItem): Any? {
            return newItem.calculatePayload(oldItem)
        }
    }
}
