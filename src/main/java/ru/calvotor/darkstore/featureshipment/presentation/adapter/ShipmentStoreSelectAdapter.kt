/*
 * Lists warehouses for a shipment, filters them by name and tracks a single selected store.
 * setInitialList stores the full list in initialList, shows it, and publishes any store already
 * marked selected. filterStores rebuilds the displayed list from initialList, or shows one
 * placeholder row holding the query when nothing matches. A click toggles the clicked store,
 * clears any other selected store in initialList, rebinds the affected rows, and publishes the
 * chosen id, or null, through selectedStoreId.
 */
package ru.calvotor.darkstore.featureshipment.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.calvotor.darkstore.core_ui.databinding.FieldSearchItemBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.feature_shipment.R
import ru.calvotor.darkstore.featureproducts.presentation.holder.NoResultsViewHolder
import ru.calvotor.darkstore.featureshipment.presentation.adapter.holder.StoreItemViewHolder
import ru.calvotor.darkstore.featureshipment.presentation.adapter.model.ShipmentStoreListFragmentField
import ru.calvotor.darkstore.featurewarehouses.domain.model.Warehouse

class ShipmentStoreSelectAdapter : AbstractAdapter<ShipmentStoreListFragmentField>() {

    /**
     * Full unfiltered list; filtering and selection always start from it, not from the currently
     * displayed list.
     */
    private var initialList = mutableListOf<ShipmentStoreListFragmentField>()
    /**
     * Holds the selected store id; null after the selected store is clicked again.
     */
    private val _selectedStoreId = MutableLiveData<String?>()
    val selectedStoreId: LiveData<String?> = _selectedStoreId

    fun filterStores(filterRequest: String) {

        val filteredList = mutableListOf<ShipmentStoreListFragmentField>().apply {
            initialList.forEach {
                // Case-insensitive substring match on the warehouse name; every entry's value is
                // cast to Warehouse.
                if ((it.value as Warehouse).name.contains(filterRequest, true)) {
                    add(it)
                }
            }
        }

        // When no names match, the display holds one placeholder row whose value is the query
        // string.
        if (filteredList.isEmpty()) {
            replace(listOf(ShipmentStoreListFragmentField(
                ShipmentStoreListFragmentField.StoreViewType.VIEW_EMPTY_LIST_ITEM,
                filterRequest)))
        } else {
            replace(filteredList)
        }
    }

    override fun getItemViewType(position: Int): Int =
        list[position].viewType.ordinal

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {

        when (list[position].viewType) {
            ShipmentStoreListFragmentField.StoreViewType.VIEW_STORE_ITEM -> {
                // The last flag is true only for the final row of the displayed list, so the
                // holder can style the end of the list.
                val itemValue = list[position].value as Warehouse
                (holder as StoreItemViewHolder).bindContent(
                    itemValue.name,
                    position == list.lastIndex,
                    { handleItemClick(itemValue.id) },
                    itemValue.isSelected
                )
            }
            // Placeholder row: its value is the query that matched nothing, shown with the
            // empty-result string.
            ShipmentStoreListFragmentField.StoreViewType.VIEW_EMPTY_LIST_ITEM -> {
                val itemValue = list[position].value as String
                (holder as NoResultsViewHolder).bind(
                    R.string.shipment_task_empty_store_list_result,
                    itemValue
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ShipmentStoreListFragmentField.StoreViewType.values()[viewType]) {
            ShipmentStoreListFragmentField.StoreViewType.VIEW_STORE_ITEM ->
                StoreItemViewHolder(FieldSearchItemBinding.inflate(inflater, parent, false))
            ShipmentStoreListFragmentField.StoreViewType.VIEW_EMPTY_LIST_ITEM ->
                NoResultsViewHolder.createFrom(parent)
        }
    }

    /**
     * Walks all of initialList: the clicked store flips its isSelected, and any other store still
     * selected is cleared, so at most one stays selected. The value is replaced with a copy, not
     * changed in place.
     */
    private fun handleItemClick(storeId: String) {
        initialList.forEach { field ->
            val warehouse = field.value as Warehouse
            if (warehouse.id == storeId) {
                val selected = !warehouse.isSelected
                field.value = warehouse.copy(isSelected = selected)

                // The displayed row is found by id in list, which may be a filtered subset of
                // initialList.
                val storeIndex = list.indexOfFirst {
                    (it.value as Warehouse).id == storeId
                }
                notifyItemChanged(storeIndex)
                // Toggling the clicked store off publishes null, not the id.
                _selectedStoreId.value = if (selected) warehouse.id else null
            } else if (warehouse.isSelected) {
                // Clears a previously selected store, so a new selection replaces the old one.
                field.value = warehouse.copy(isSelected = false)

                val storeIndex = list.indexOfFirst {
                    (it.value as Warehouse).id == warehouse.id
                }
                notifyItemChanged(storeIndex)
            }
        }
    }

    fun setInitialList(newList: List<ShipmentStoreListFragmentField>) {
        initialList = newList.toMutableList()
        // Publishes the first store marked selected; if none is marked, the previously published
        // value is kept.
        newList.firstOrNull { (it.value as? Warehouse)?.isSelected == true }?.let {
            _selectedStoreId.value = (it.value as Warehouse).id
        }
        // The display starts with the full list.
        replace(initialList)
    }
}
