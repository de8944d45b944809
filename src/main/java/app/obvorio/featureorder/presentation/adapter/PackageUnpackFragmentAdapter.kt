/*
 * Builds the package unpacking screen from header and package row fields, mapping each field's
 * view type through its enum ordinal to either a header holder or a checkbox-layout holder.
 * Package rows show the display id, show a progress indicator while actual and expected quantities
 * differ, and forward taps to the field's optional callback. The public clickable flag lets the
 * owner turn those taps off without rebinding the rows.
 */
package app.obvorio.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.view.updatePadding

import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldCheckboxItemBinding
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.holder.CheckboxFieldViewHolder
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.order.OrderPackageItem
import app.obvorio.featureorder.presentation.adapter.item.PackageUnpackFragmentField
import app.obvorio.featureorder.presentation.adapter.item.PackageUnpackFragmentField.PackageUnpackViewType.VIEW_PACKAGE_UNPACK_HEADER
import app.obvorio.featureorder.presentation.adapter.item.PackageUnpackFragmentField.PackageUnpackViewType.VIEW_PACKAGE_UNPACK_ITEM

import javax.inject.Inject

class PackageUnpackFragmentAdapter @Inject constructor() :
    AbstractAdapter<PackageUnpackFragmentField>() {

    /**
     * Read inside the click listener at tap time, not at bind time, so changing it takes effect at
     * once for rows already on screen.
     */
    var clickable = true

    override fun getItemViewType(position: Int): Int {
        return (list[position] as PackageUnpackFragmentField).viewType.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]
        Log.d(field.toString())

        when (field.viewType) {
            // Header values are cast to Int; a field holding another type fails at bind time.
            VIEW_PACKAGE_UNPACK_HEADER -> {
                (holder as HeaderFieldViewHolder).setTextValue(field.value as Int)
            }

            VIEW_PACKAGE_UNPACK_ITEM -> {
                (holder as CheckboxFieldViewHolder).run {
                    val packageItem = field.value as OrderPackageItem

                    setText(packageItem.displayId, style = R.style.text_button_medium_22_26)
                    context.resources.run {
                        val paddingTop = getDimension(R.dimen.package_delivery_padding_top).toInt()
                        val paddingBottom = getDimension(R.dimen.package_delivery_padding_bottom).toInt()
                        text.updatePadding(top = paddingTop, bottom = paddingBottom)
                    }

                    // With actual 3 and expected 3 the progress is hidden; with actual 1 and
                    // expected 3 it is shown.
                    val progressVisible = packageItem.quantityActual != packageItem.quantityExpected
                    setProgress(progressVisible, packageItem.quantityActual, packageItem.quantityExpected)

                    rootView.setOnClickListener {
                        if (clickable) field.clickCallback?.onFieldClicked()
                    }

                    image.isVisible = false
                    label.isVisible = false
                    checkbox.isVisible = false
                    // Rows at positions 0 and 1 get no divider, and every package row from
                    // position 2 on shows one; if the header sits at position 0, the first package
                    // has no divider above it.
                    divider.isVisible = position > 1
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Turns the Int from getItemViewType back into the enum; since both use the same enum, the
        // ordinals match.
        val viewTypeEnum = PackageUnpackFragmentField.PackageUnpackViewType.values()[viewType]
        return when (viewTypeEnum) {
            VIEW_PACKAGE_UNPACK_HEADER -> {
                val view = FieldHeaderListBinding.inflate(inflater, parent, false)
                HeaderFieldViewHolder(view)
            }

            VIEW_PACKAGE_UNPACK_ITEM -> {
                val view = FieldCheckboxItemBinding.inflate(inflater, parent, false)
                CheckboxFieldViewHolder(view)
            }
        }
    }
}
