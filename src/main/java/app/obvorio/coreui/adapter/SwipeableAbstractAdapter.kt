/*
 * Extends the base adapter with a ViewBinderHelper configured with setOpenOnlyOne(true). It also
 * tracks the attached RecyclerView so that removals can clear that view's recycled view pool.
 */
package app.obvorio.coreui.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class SwipeableAbstractAdapter<T> : app.obvorio.coreui.adapter.AbstractAdapter<T>() {

    var recyclerView: RecyclerView? = null
    val viewBinderHelper: ViewBinderHelper = ViewBinderHelper()

    init {
        viewBinderHelper.setOpenOnlyOne(true)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun removeAt(position: Int) {
        super.removeAt(position)
        // After a removal, clearing the pool and notifying a full change drops cached row views,
        // so every row is rebound.
        recyclerView?.recycledViewPool?.clear()
        notifyDataSetChanged()
    }

}
