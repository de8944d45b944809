/*
 * Holds the hub picking list screen state: a refresh flag and the mutable list of rows.
 */
package ru.calvotor.darkstore.featureorder.presentation.model.picking.list.hubpicking

data class HubPickingListState(
    val isRefreshing: Boolean,
    val items: MutableList<HubPickingListFragmentField>
) {
    companion object {
        /**
         * Each call builds a new empty ArrayList, so two initial states never share one list.
         */
        fun initState(): HubPickingListState {
            return HubPickingListState(
                isRefreshing = false,
                items = ArrayList()
            )
        }
    }
}
