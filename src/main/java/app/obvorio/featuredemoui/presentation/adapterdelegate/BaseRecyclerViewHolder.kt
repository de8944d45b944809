/*
 * ViewHolder base exposing its last bound item, readable anywhere but settable only within this
 * module.
 */
package app.obvorio.featuredemoui.presentation.adapterdelegate

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    var lastBoundItem: ListItem? = null
        internal set
}
