/*
 * Tells ListAdapter how product screen rows change between two submitted lists, and which partial
 * rebind a changed row needs.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.ProductFragmentField

class NightlyInventoryProductDiffUtil : DiffUtil.ItemCallback<ProductFragmentField>() {

    override fun areItemsTheSame(
        oldItem: ProductFragmentField,
        newItem: ProductFragmentField
    ): Boolean {
        // Rows are matched by view type alone, so an old row and a new row of the same kind count
        // as one item whose contents may have changed.
        return oldItem.viewType == newItem.viewType
    }

    override fun areContentsTheSame(
        oldItem: ProductFragmentField,
        newItem: ProductFragmentField
    ): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(
        oldItem: ProductFragmentField,
        newItem: ProductFragmentField
    ): Any? {
        // This always returns a list, even an empty one. For example, an INFORMER row going from
        // (true, id) to (false, id) yields [INFORMER], and the adapter's payload overload answers
        // by calling bindInformer.
        val payloads = ArrayList<Payload>()
        if (oldItem.viewType == ProductFragmentField.ViewType.INFORMER &&
            newItem.viewType == ProductFragmentField.ViewType.INFORMER &&
            newItem.value != oldItem.value
        ) {
            payloads.add(Payload.INFORMER)
        }
        if (oldItem.viewType == ProductFragmentField.ViewType.PLANNED_QUANTITY &&
            newItem.viewType == ProductFragmentField.ViewType.PLANNED_QUANTITY &&
            newItem.value != oldItem.value
        ) {
            payloads.add(Payload.PLANNED_QUANTITY)
        }
        return payloads
    }
}
