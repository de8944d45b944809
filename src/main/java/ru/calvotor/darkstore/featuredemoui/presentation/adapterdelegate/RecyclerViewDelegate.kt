package ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * One row kind of a delegates adapter: which items it takes (suitFor), its view type, and how its
 * holders are created and bound.
 */
interface RecyclerViewDelegate<T : ListItem, VH : RecyclerView.ViewHolder> {

    val viewType: Int

    fun suitFor(position: Int, data: Any): Boolean

    fun onCreateViewHolder(parent: ViewGroup): VH

    fun onBindViewHolder(holder: VH, data: T, position: Int, payloads: List<Any>)

    fun onViewRecycled(holder: RecyclerView.ViewHolder)

    fun onViewAttachedToWindow(holder: VH)

    fun onViewDetachedFromWindow(holder: VH)
}
