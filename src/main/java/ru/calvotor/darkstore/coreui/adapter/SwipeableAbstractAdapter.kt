/*
 * Adapter base whose rows share one ViewBinderHelper, configured once at construction. It tracks
 * the attached RecyclerView so that removals can clear the recycled view pool.
 */
package ru.calvotor.darkstore.coreui.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class SwipeableAbstractAdapter<T>: AbstractAdapter<T>() {
    var recyclerView: RecyclerView? = null
    val viewBinderHelper = ViewBinderHelper()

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

    override fun removeAt(i: Int) {
        super.removeAt(i)
        // With the pool cleared, no recycled row view is reused, and the full refresh rebinds
        // every row.
        recyclerView?.recycledViewPool?.clear()
        notifyDataSetChanged()
    }
}
