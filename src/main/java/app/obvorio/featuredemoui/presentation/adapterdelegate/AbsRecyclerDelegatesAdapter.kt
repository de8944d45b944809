/*
 * Base RecyclerView adapter that routes each callback to a RecyclerViewDelegate chosen by view
 * type. getItemViewType asks the DelegatesManager which delegate suits the item, and every later
 * callback finds that delegate again from the holder's itemViewType. Subclasses supply getItem and
 * getItemCount. The unchecked casts assume each delegate gets the item and holder types it was
 * written for.
 */
package app.obvorio.featuredemoui.presentation.adapterdelegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
abstract class AbsRecyclerDelegatesAdapter(
    private val delegatesManager: DelegatesManager = DelegatesManager()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun getItem(position: Int): ListItem

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The first registered delegate whose suitFor accepts the item sets the type; if none
        // does, IllegalStateException is thrown.
        return delegatesManager.getViewTypeFor(position, item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Forwards to the payload overload with an empty list, so delegates treat an empty payload
        // list as a full bind.
        onBindViewHolder(holder, position, ArrayList())
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val item = getItem(position)
        val delegate = delegatesManager.getDelegateFor(holder.itemViewType)
        // The generic cast is unchecked, so an item or holder of the wrong type fails with
        // ClassCastException inside the delegate call, not here.
        delegate as RecyclerViewDelegate<ListItem, RecyclerView.ViewHolder>
        delegate.onBindViewHolder(holder, item, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is a value returned by getItemViewType, i.e. a registered delegate's viewType;
        // an unknown one makes getDelegateFor throw.
        return delegatesManager.getDelegateFor(viewType).onCreateViewHolder(parent)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val delegate =
            delegatesManager.getDelegateFor(
                holder.itemViewType
            ) as RecyclerViewDelegate<ListItem, RecyclerView.ViewHolder>
        delegate.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val delegate =
            delegatesManager.getDelegateFor(
                holder.itemViewType
            ) as RecyclerViewDelegate<ListItem, RecyclerView.ViewHolder>
        delegate.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        delegatesManager.getDelegateFor(holder.itemViewType).onViewRecycled(holder)
    }

}
