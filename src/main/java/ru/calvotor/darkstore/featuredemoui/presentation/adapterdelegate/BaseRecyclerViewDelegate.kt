package ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate

import androidx.annotation.LayoutRes

import androidx.recyclerview.widget.RecyclerView

/**
 * A delegate whose view type is its row layout id, and which takes the items isForViewType
 * accepts. Subclasses create and bind the holders; calling super.onBindViewHolder records the
 * bound item on a BaseRecyclerViewHolder.
 */
abstract class BaseRecyclerViewDelegate<T : ListItem, VH : RecyclerView.ViewHolder>(
    @LayoutRes private val layoutId: Int,
    private val isForViewType: (position: Int, data: Any) -> Boolean
) : RecyclerViewDelegate<T, VH> {

    override val viewType: Int
        get() = layoutId

    override fun suitFor(position: Int, data: Any): Boolean = isForViewType(position, data)

    override fun onBindViewHolder(holder: VH, data: T, position: Int, payloads: List<Any>) {
        (holder as? BaseRecyclerViewHolder)?.lastBoundItem = data
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = Unit

    override fun onViewAttachedToWindow(holder: VH) = Unit

    override fun onViewDetachedFromWindow(holder: VH) = Unit
}
