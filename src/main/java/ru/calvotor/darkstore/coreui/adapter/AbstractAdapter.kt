/*
 * Generic RecyclerView adapter base that keeps its items in a mutable list and passes every item
 * click to all registered listeners. Subclasses bind rows and call itemClickListener. replace,
 * add, removeAt and clear change the list and then send the matching RecyclerView notification.
 * replaceNoNotify swaps the list without notifying, so the caller must refresh the view later.
 */
package ru.calvotor.darkstore.coreui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractAdapter<T> : RecyclerView.Adapter<AbstractAdapter.ViewHolder>() {
    interface ItemClickListener<T> {
        fun onItemClicked(item: T)
    }

    private val listeners = mutableListOf<ItemClickListener<T>>()

    /**
     * The private setter means outside code can read the list but can only change it through the
     * methods below.
     */
    var list = mutableListOf<T>()
        private set

    // Forwards each click to every registered listener
    protected var itemClickListener = object : ItemClickListener<T> {
        override fun onItemClicked(item: T) {
            listeners.forEach {
                it.onItemClicked(item)
            }
        }
    }

    /**
     * Changing this value rebinds every row, so bound views can pick up the new value.
     */
    var editable: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    open class ViewHolder(rowView: View) : RecyclerView.ViewHolder(rowView)

    override fun getItemCount(): Int = list.size

    fun addItemClickListener(listener: ItemClickListener<T>) {
        listeners.add(listener)
    }

    fun replace(items: List<T>) {
        list = items.toMutableList()
        notifyDataSetChanged()
    }

    fun add(items: List<T>) {
        val itemCount = list.size
        list.addAll(items)
        // The insert starts at the old size: with 3 items, adding 2 reports new positions 3 and 4.
        notifyItemRangeInserted(itemCount, items.size)
    }

    fun replaceNoNotify(items: List<T>) {
        list = items.toMutableList()
    }

    open fun removeAt(i: Int) {
        list.removeAt(i)
        notifyItemRemoved(i)
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }


}
