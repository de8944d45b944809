/*
 * Shows a filterable list of warehouses, each row a WarehouseListField whose value is a Warehouse,
 * drawn with the shared search-item layout. The caller fills initialList with the full set.
 * getFilter matches warehouse names against a query, and publishResults puts the matches on screen
 * through replace. Row type numbers are enum ordinals, turned back into enum constants when
 * holders are created. isOriginalList compares sizes to tell whether a filter has narrowed the
 * list.
 */
package app.obvorio.feature_shift.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldSearchItemBinding
import app.obvorio.coreui.holder.SearchItemViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.feature_shift.R
import app.obvorio.feature_shift.domain.model.Warehouse
import app.obvorio.feature_shift.presentation.adapter.item.WarehouseListField
import javax.inject.Inject

class WarehouseListAdapter @Inject constructor(
    private val imageLoader: ImageLoader
) : AbstractAdapter<WarehouseListField>(), Filterable {
    /**
     * Full unfiltered set; performFiltering reads only from here and not from the displayed list,
     * so an emptied query brings every row back.
     */
    val initialList: MutableList<WarehouseListField> = mutableListOf()


    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query = constraint.toString()

                // An empty query yields initialList itself; otherwise the match is a
                // case-insensitive substring test, so "north" matches "North Dock". Every field's
                // value must be a Warehouse or the cast throws.
                val filteredList: List<WarehouseListField> = if (query.isEmpty()) {
                    initialList
                } else {
                    initialList.filter {
                        (it.value as Warehouse).name.contains(query, ignoreCase = true)
                    }
                }

                val results = FilterResults()
                results.values = filteredList
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Leaves the list unchanged when the results or their values are missing or not a
                // list.
                val filteredList = results?.values as? List<WarehouseListField>
                    ?: return

                replace(filteredList)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val wh = getList()[position]
        // onCreateViewHolder decodes this ordinal by index into the enum, so both methods rely on
        // the same constant order.
        return wh.viewType.ordinal
    }



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = getList()[position]
        Log.d(field.toString())

        when (field.viewType) {
            WarehouseListField.WarehouseViewType.VIEW_WAREHOUSE_ITEM -> {
                (holder as WarehouseItemViewHolder).apply {
                    val wh = field.value as Warehouse
                    // Hides the divider under the final row only: with three rows, positions 0 and
                    // 1 show it and position 2 does not.
                    divider.visibility =
                        if (position != getList().lastIndex) View.VISIBLE else View.GONE
                    setText(wh.name)
                    setSelected(wh.isSelected)

                    setClickListener {
                        field.clickCallback?.onFieldClicked()
                    }
                }
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (WarehouseListField.WarehouseViewType.values()[viewType]) {
            WarehouseListField.WarehouseViewType.VIEW_WAREHOUSE_ITEM ->
                WarehouseItemViewHolder(FieldSearchItemBinding.inflate(inflater, parent, false))
        }
    }

    inner class WarehouseItemViewHolder(binding: FieldSearchItemBinding) : SearchItemViewHolder(
        binding
    ) {

        /**
         * A selected row gets the check icon and the primaryColor theme attribute; an unselected
         * row has its image cleared and gets text1Color.
         */
        fun setSelected(isSelected: Boolean) {
            if (isSelected) {
                setImage(R.drawable.ic_check_32dp)
                setTextColor(R.attr.primaryColor)
            } else {
                setImage(null)
                setTextColor(R.attr.text1Color)
            }
        }
    }

    fun isOriginalList(): Boolean {
        return initialList.size == getList().size
    }
}
