/*
 * Holds one self-pickup list row: a row kind, untyped content and optional callbacks.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter.item

/**
 * viewType is a var, so reassigning it changes the instance's equals and hashCode.
 */
data class SelfPickupListFragmentField(
    var viewType: SelfPickupListViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null) {

    interface FieldClickCallback {
        fun onFieldClicked()
    }

    enum class SelfPickupListViewType {
        VIEW_SELF_PICKUP_LIST_HEADER,
        VIEW_SELF_PICKUP_LIST_SUBHEADER,
        VIEW_SELF_PICKUP_LIST_ACTIVE_ITEM,
        VIEW_SELF_PICKUP_LIST_ITEM
    }

}
