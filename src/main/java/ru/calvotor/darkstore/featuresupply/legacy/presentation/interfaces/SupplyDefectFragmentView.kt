/*
 * View contract with one call that toggles the empty-list state.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces

interface SupplyDefectFragmentView {
    fun setEmptyListView(empty: Boolean)
}
