/*
 * Builds the rows of a product screen inside a supply package: barcode, name, package size, hints
 * and product-part rows, on top of SwipeableAbstractAdapter. Both onBindViewHolder overloads
 * funnel into bindViewHolder, which casts each field's untyped value to the shape its ViewType
 * expects. getItemViewType and onCreateViewHolder agree on the ViewType ordinal. Only PRODUCT_PART
 * rows receive payloads and a callback.
 */
package ru.calvotor.darkstore.featuresupply.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featuresupply.presentation.adapter.holder.SupplyPackageDatesViewHolder
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageProductFragmentField
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageProductFragmentField.ViewType

class SupplyPackageProductFragmentAdapter : SwipeableAbstractAdapter<SupplyPackageProductFragmentField>() {

    /**
     * Full bind: payloads is left null when passed on.
     */
    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        bindViewHolder(holder, position)
    }

    /**
     * Partial bind triggered when RecyclerView delivers change payloads; the list is forwarded
     * unchanged.
     */
    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int, payloads: MutableList<Any>) {
        bindViewHolder(holder, position, payloads)
    }

    override fun getItemViewType(position: Int): Int = list[position].viewType.ordinal

    /**
     * Reads the field at position and dispatches on its ViewType; payloads is null for a full
     * bind, and only the PRODUCT_PART branch uses it.
     */
    private fun bindViewHolder(holder: AbstractAdapter.ViewHolder?, position: Int, payloads: List<Any>? = null) {
        val field = list[position]
        when(field.viewType) {
            ViewType.PRODUCT_BARCODE -> {
                (holder as TextFieldViewHolder).run {
                    // The barcode string fills the supply_field_barcode format, which is shown as
                    // the header.
                    setHeaderValue(rootView.context.getString(R.string.supply_field_barcode, field.value as String))
                }
            }
            ViewType.PRODUCT_NAME -> {
                (holder as TextFieldViewHolder).run {
                    setTextValue(field.value as String, styleRes = R.style.text_headline_bold_26_32)
                    // Name and package-size rows show only the text line, with the header view
                    // hidden.
                    headerView.visibility = View.GONE
                }
            }
            ViewType.PRODUCT_PACKAGE_SIZE -> {
                (holder as TextFieldViewHolder).run {
                    setTextValue(
                        rootView.context.getString(
                            R.string.supply_package_field_package_quantity,
                            field.value as Int
                        ),
                        styleRes = R.style.text_body_regular_18_24
                    )
                    headerView.visibility = View.GONE
                }
            }
            ViewType.HINT -> {
                (holder as TextFieldViewHolder).run {
                    // For a hint, the value is a string resource id, not a String.
                    setHeaderValue(rootView.context.getString(field.value as Int))
                }
            }
            ViewType.PRODUCT_PART -> {
                (holder as SupplyPackageDatesViewHolder).run {
                    // Marks this holder as not recyclable, so RecyclerView does not reuse it for
                    // another position while it shows a part row.
                    setIsRecyclable(false)
                    // adapterPosition is passed instead of the position argument; value must be a
                    // DataPayload and fieldCallback a PartItemViewCallback, or the casts throw.
                    bindContent(
                        field.value as SupplyPackageDatesViewHolder.DataPayload,
                        adapterPosition,
                        field.fieldCallback as GoodsPartDatesViewHolder.PartItemViewCallback,
                        payloads
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Maps back the ordinal from getItemViewType; the four text types share one
        // FieldTextAttributeBinding layout.
        return when(ViewType.values()[viewType]) {
            ViewType.PRODUCT_BARCODE,
            ViewType.PRODUCT_NAME,
            ViewType.PRODUCT_PACKAGE_SIZE,
            ViewType.HINT -> {
                val binding = FieldTextAttributeBinding.inflate(inflater, parent, false)
                TextFieldViewHolder(binding)
            }
            ViewType.PRODUCT_PART -> {
                // The part holder creates its own view from parent and receives this adapter.
                SupplyPackageDatesViewHolder.from(parent, this)
            }
        }
    }
}
