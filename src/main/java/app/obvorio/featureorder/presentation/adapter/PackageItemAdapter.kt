/*
 * Shows a list of order packages as plain text rows, one per package, reusing the shared checkbox
 * row layout with its image, label, amount and checkbox hidden. Each row gets fixed top and bottom
 * text padding and a divider unless it is the last row. A tap on its content is reported through
 * the inherited item click listener with that package.
 */
package app.obvorio.featureorder.presentation.adapter

import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.view.updatePadding

import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldCheckboxItemBinding
import app.obvorio.coreui.holder.CheckboxFieldViewHolder
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.order.OrderPackageItem

import android.view.LayoutInflater

import javax.inject.Inject

class PackageItemAdapter @Inject constructor() : AbstractAdapter<OrderPackageItem>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val packageItem = list[position]
        (holder as CheckboxFieldViewHolder).run {
            // True for every row except the last; with three items, positions 0 and 1 show a
            // divider and position 2 does not.
            val padding = position != itemCount - 1
            divider.isVisible = padding

            setText(packageItem.displayId, style = R.style.text_button_medium_22_26)
            context.resources.run {
                // getDimension returns pixels as a float, which is truncated to whole pixels for
                // the padding.
                val paddingTop = getDimension(R.dimen.package_delivery_padding_top).toInt()
                val paddingBottom =
                    getDimension(R.dimen.package_delivery_padding_bottom).toInt()
                text.updatePadding(
                    top = paddingTop,
                    bottom = paddingBottom
                )
            }

            // These parts of the shared checkbox layout are hidden, leaving only the text row for
            // each package and a divider between packages.
            image.isVisible = false
            label.isVisible = false
            amount.isVisible = false
            checkbox.isVisible = false
            divider.isVisible = padding

            // The listener is set again on every bind, so a recycled row reports the package it
            // currently shows rather than the one it was created for.
            content.setOnClickListener {
                itemClickListener.onItemClicked(packageItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = FieldCheckboxItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CheckboxFieldViewHolder(view)
    }
}
