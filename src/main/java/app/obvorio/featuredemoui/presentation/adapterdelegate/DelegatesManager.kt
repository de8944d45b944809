/*
 * Registry of RecyclerViewDelegates keyed by viewType and kept in registration order.
 * getViewTypeFor picks the first delegate whose suitFor accepts the data, and getDelegateFor maps
 * that type back to the delegate; both throw IllegalStateException when nothing matches.
 */
package app.obvorio.featuredemoui.presentation.adapterdelegate

import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedHashMap

class DelegatesManager(
    delegates: List<RecyclerViewDelegate<out ListItem, out RecyclerView.ViewHolder>>? = null
) {

    private val delegates = LinkedHashMap<Int, RecyclerViewDelegate<out ListItem, out RecyclerView.ViewHolder>>()

    init {
        if (delegates != null) {
            addDelegates(delegates)
        }
    }

    fun addDelegate(delegate: RecyclerViewDelegate<out ListItem, out RecyclerView.ViewHolder>): DelegatesManager {
        // A second delegate with the same viewType replaces the first, but the LinkedHashMap keeps
        // the key's original position, so the newcomer is tried where the old one was.
        delegates[delegate.viewType] = delegate
        return this
    }

    fun addDelegates(delegates: List<RecyclerViewDelegate<out ListItem, out RecyclerView.ViewHolder>>): DelegatesManager {
        delegates.forEach { addDelegate(it) }
        return this
    }

    fun getDelegateFor(viewType: Int): RecyclerViewDelegate<out ListItem, out RecyclerView.ViewHolder> {
        val delegate = delegates[viewType]
        check(delegate != null) { "No delegate found for viewType $viewType" }
        return delegate
    }

    fun getDelegates(): Collection<RecyclerViewDelegate<out ListItem, out RecyclerView.ViewHolder>> {
        // Returns the map's live values view, so later additions show through it.
        return delegates.values
    }

    /**
     * Order decides ties: if delegates A then B both accept an item, A's viewType wins.
     */
    fun getViewTypeFor(position: Int, data: Any): Int {
        val delegates = delegates.values

        for (delegate in delegates) {
            val suitFor = delegate.suitFor(position, data)
            if (suitFor)
                return delegate.viewType
        }

        throw IllegalStateException("No delegate found for position $position and object $data")
    }
}
