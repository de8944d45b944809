/*
 * Base RecyclerView adapter that keeps a mutable element list, offers add, replace, remove and
 * clear operations, and fans item clicks out to registered listeners. Subclasses bind rows and
 * report clicks through itemClickListener, which forwards each click to every listener added with
 * addItemClickListener.
 */
package app.obvorio.coreui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractAdapter<T> : RecyclerView.Adapter<AbstractAdapter.ViewHolder>() {

    interface ItemClickListener<T> {
        fun onItemClicked(item: T)
    }

    open class ViewHolder(rowView: View) : RecyclerView.ViewHolder(rowView)

    private val listeners: MutableCollection<ItemClickListener<T>> = ArrayList()

    // Forwards each click to every registered listener
    protected var itemClickListener: ItemClickListener<T> = object : ItemClickListener<T> {
        override fun onItemClicked(item: T) {
            for (listener in listeners) {
                listener.onItemClicked(item)
            }
        }
    }

    private var elements: MutableList<T> = ArrayList()

    fun addItemClickListener(listener: ItemClickListener<T>) {
        listeners.add(listener)
    }

    /**
     * Each set rebinds all rows, because it calls notifyDataSetChanged even when the value is
     * unchanged.
     */
    var editable: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    open fun removeAt(position: Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    fun add(items: List<T>) {
        // The old size is read before adding, so the notification starts where the new items land:
        // with 3 existing items and 2 added, the range is 3 to 4.
        val insertedIndex: Int = elements.size
        elements.addAll(items)
        notifyItemRangeInserted(insertedIndex, items.size)
    }

    val list: MutableList<T>
        get() = elements

    fun replace(items: List<T>) {
        // A copy is stored, so later changes to the caller's list do not affect the adapter.
        elements = ArrayList(items)
        notifyDataSetChanged()
    }

    /**
     * No notify is sent, so the caller has to notify the adapter itself.
     */
    fun replaceNoNotify(items: List<T>) {
        this.elements = ArrayList(items)
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    fun clear() {
        elements.clear()
        notifyDataSetChanged()
    }

}
