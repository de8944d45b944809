/*
 * Lists package items as radio-image rows that show only each item's barcode. onCreateViewHolder
 * inflates a RadioImageFieldViewHolder, and onBindViewHolder hides its image, label, amount and
 * checkbox and sends row taps to the inherited item click listener.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import ru.calvotor.darkstore.core_ui.databinding.FieldRadioImageItemBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.RadioImageFieldViewHolder
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderPackageItem

class PackageItemAdapter :
    AbstractAdapter<OrderPackageItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return RadioImageFieldViewHolder(
            FieldRadioImageItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val packageItem = list[position]
        with(holder as RadioImageFieldViewHolder) {
            // The divider is hidden only under the last row: with three items, positions 0 and 1
            // show it and position 2 does not.
            divider.visibility = if (position != itemCount - 1) View.VISIBLE else View.GONE
            // A null barcode shows as empty text instead of failing.
            setText(packageItem.barcode.orEmpty(), styleRes = R.style.text_button_medium_22_26)
            text.updatePadding(
                top = context.resources.getDimension(R.dimen.package_delivery_padding_top).toInt(),
                bottom = context.resources.getDimension(R.dimen.package_delivery_padding_bottom).toInt()
            )
            // Visibility is set on every bind because recycled holders may still carry state from
            // an earlier use.
            image.visibility = View.GONE
            label.visibility = View.GONE
            amount.visibility = View.GONE
            checkbox.visibility = View.GONE

            content.setOnClickListener {
                itemClickListener.onItemClicked(packageItem)
            }
        }
    }
}
