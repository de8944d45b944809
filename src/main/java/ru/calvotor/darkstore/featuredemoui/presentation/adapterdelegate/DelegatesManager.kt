/*
 * Keeps registered delegates keyed by their viewType and answers two lookups: which view type fits
 * an item, and which delegate owns a view type.
 */
package ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate

class DelegatesManager(
    delegates: List<RecyclerViewDelegate<out ListItem, out androidx.recyclerview.widget.RecyclerView.ViewHolder>>? = null
) {
    private val delegates =
        mutableMapOf<Int, RecyclerViewDelegate<out ListItem, out androidx.recyclerview.widget.RecyclerView.ViewHolder>>()

    init {
        delegates?.let { addDelegates(it) }
    }

    /**
     * A second delegate with the same viewType replaces the first; returns this manager so calls
     * can be chained.
     */
    fun addDelegate(delegate: RecyclerViewDelegate<out ListItem, out androidx.recyclerview.widget.RecyclerView.ViewHolder>) =
        this.also { delegates[delegate.viewType] = delegate }

    fun addDelegates(delegates: List<RecyclerViewDelegate<out ListItem, out androidx.recyclerview.widget.RecyclerView.ViewHolder>>) =
        delegates.fold(this) { acc, delegate -> acc.addDelegate(delegate) }

    /**
     * An unknown view type throws IllegalStateException instead of returning null.
     */
    fun getDelegateFor(viewType: Int): RecyclerViewDelegate<out ListItem, out androidx.recyclerview.widget.RecyclerView.ViewHolder> =
        delegates[viewType] ?: error("No delegate found for viewType $viewType")

    fun getDelegates(): Collection<RecyclerViewDelegate<out ListItem, out androidx.recyclerview.widget.RecyclerView.ViewHolder>> =
        delegates.values

    /**
     * The map keeps the order in which view types were first added, so the earliest such delegate
     * that suits the item wins; if none suits, this throws IllegalStateException.
     */
    fun getViewTypeFor(position: Int, data: Any): Int {
        for (delegate in delegates.values) {
            if (delegate.suitFor(position, data)) {
                return delegate.viewType
            }
        }
        error("No delegate found for position $position and object $data")
    }
}
