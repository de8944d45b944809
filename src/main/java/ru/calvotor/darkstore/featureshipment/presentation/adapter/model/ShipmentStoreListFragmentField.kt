/*
 * Tags one store list entry as either a store item or an empty-list placeholder.
 */
package ru.calvotor.darkstore.featureshipment.presentation.adapter.model

/**
 * This is a plain class, not a data class, so equality is by identity, and viewType and value can
 * be reassigned after creation.
 */
class ShipmentStoreListFragmentField(
    var viewType: StoreViewType,
    var value: Any,
    val clickCallback: (() -> Unit)? = null
) {
    enum class StoreViewType {
        VIEW_STORE_ITEM,
        VIEW_EMPTY_LIST_ITEM
    }
}
