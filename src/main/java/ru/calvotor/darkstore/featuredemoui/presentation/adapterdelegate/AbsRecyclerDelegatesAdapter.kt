/*
 * Routes each RecyclerView adapter callback to a delegate chosen by view type: getItemViewType
 * asks the DelegatesManager which delegate suits the item at a position, and each later callback
 * for that holder finds the delegate again through holder.itemViewType. Subclasses supply the data
 * through getItem and the item count.
 */
package ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class AbsRecyclerDelegatesAdapter constructor(private val delegatesManager: DelegatesManager = DelegatesManager()) :
    androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * The view type returned here is the key that onCreateViewHolder and every holder callback
     * use, so it must match a registered delegate's viewType.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return delegatesManager.getViewTypeFor(position, item)
    }

    /**
     * The unchecked cast relies on the delegate found by view type accepting the item at this
     * position, since that same delegate claimed the item in getItemViewType.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (delegatesManager.getDelegateFor(holder.itemViewType) as RecyclerViewDelegate<ListItem, RecyclerView.ViewHolder>).run {
            onBindViewHolder(holder, getItem(position), position, payloads)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder =
        delegatesManager.getDelegateFor(viewType).run { onCreateViewHolder(parent) }

    @Suppress("UNCHECKED_CAST")
    override fun onViewAttachedToWindow(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (delegatesManager.getDelegateFor(holder.itemViewType) as RecyclerViewDelegate<ListItem, RecyclerView.ViewHolder>)
            .onViewAttachedToWindow(holder)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewDetachedFromWindow(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (delegatesManager.getDelegateFor(holder.itemViewType) as RecyclerViewDelegate<ListItem, RecyclerView.ViewHolder>)
            .onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        delegatesManager.getDelegateFor(holder.itemViewType).onViewRecycled(holder)
    }

    /**
     * Forwards with an empty payload list, so delegates handle full binds and payload binds in one
     * method.
     */
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    abstract fun getItem(position: Int): ListItem
}
