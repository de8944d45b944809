/*
 * Lists ProductPackage options in a dialog, using AbstractAdapter's list and itemClickListener.
 * Each row shows the package coefficient in the field_item_quantity text. A click reports that
 * row's package to the listener.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FieldProductPackageDialogItemBinding
import ru.calvotor.darkstore.featureproducts.domain.model.ProductPackage
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.ProductPackageDialogViewHolder

class ProductPackageDialogAdapter : AbstractAdapter<ProductPackage>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FieldProductPackageDialogItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProductPackageDialogViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The row data is read from the base adapter's list at this position.
        val productPackage = list[position]
        (holder as ProductPackageDialogViewHolder).apply {
            setTextValue(
                context.getString(
                    R.string.field_item_quantity,
                    productPackage.coefficient.toString()
                )
            )
            // The lambda captures this row's productPackage, so a click reports the package bound
            // at that time.
            setClickListener { itemClickListener.onItemClicked(productPackage) }
            // Only the last row hides its divider. With three items, rows 0 and 1 show one and row
            // 2 does not.
            divider = position != itemCount - 1
        }

    }
}
