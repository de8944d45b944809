/*
 * Base holder exposing the last item bound to it; only module code sets it.
 */
package ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    var lastBoundItem: ListItem? = null
        internal set
}
