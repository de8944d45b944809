/*
 * Single-operation contract that toggles an empty-list placeholder, taking the placeholder's gone
 * state rather than its visibility.
 */
package app.obvorio.featuresupply.presentation.interfaces

interface SupplyDefectFragmentView {
    fun setEmptyListView(isGone: Boolean)
}
