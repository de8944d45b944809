/*
 * Describes one field of the manual weight form: its row type, shown value and optional callback.
 */
package ru.calvotor.darkstore.featureproducts.presentation.adapter.item

data class ProductWeightManualEditFragmentField(
    val viewType: FragmentViewType,
    val value: Any?,
    val fieldCallback: ((Any) -> Unit)? = null
) {
    enum class FragmentViewType {
        VIEW_TITLE,
        VIEW_WEIGHT_INPUT
    }
}
