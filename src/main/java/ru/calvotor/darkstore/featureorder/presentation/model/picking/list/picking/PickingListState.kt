/*
 * Holds the picking list screen state: a refresh flag and the mutable list of rows.
 */
package ru.calvotor.darkstore.featureorder.presentation.model.picking.list.picking

data class PickingListState(
    val isRefreshing: Boolean,
    val items: MutableList<PickingListFragmentField>
) {
    companion object {
        /**
         * Each call builds a new empty ArrayList, so two initial states never share one list.
         */
        fun initState(): PickingListState {
            return PickingListState(
                isRefreshing = false,
                items = ArrayList()
            )
        }
    }
}
