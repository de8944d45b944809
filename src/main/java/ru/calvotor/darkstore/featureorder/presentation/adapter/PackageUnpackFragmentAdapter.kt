/*
 * Recycler adapter that draws a list of PackageUnpackFragmentField entries as three kinds of row:
 * a header, a temperature mode and a package item. getItemViewType hands out the enum ordinal.
 * onCreateViewHolder turns that number back into the enum and inflates the matching binding.
 * onBindViewHolder then casts both the holder and field.value to the types that row kind expects.
 * Package rows read the clickable flag only when tapped, so changing it takes effect without a
 * rebind.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTempModeItemBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.utils.ChipUtils
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.FieldAddressBoxBinding
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderPackageItem
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PackageUnpackFragmentField
import ru.calvotor.darkstore.featureorder.presentation.holder.PackagePickingUpViewHolder
import ru.calvotor.darkstore.featureorder.presentation.holder.TemperatureModeViewHolder
import ru.calvotor.darkstore.featureorder.presentation.utils.getTemperatureMode
import ru.calvotor.darkstore.featureorder.presentation.utils.getTemperatureModeImg

class PackageUnpackFragmentAdapter :
    AbstractAdapter<PackageUnpackFragmentField>() {

    /**
     * onCreateViewHolder indexes values() with this ordinal, so both methods depend on the same
     * enum order.
     */
    override fun getItemViewType(position: Int) =
        list[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The when covers every enum constant with no else, so a new view type will not compile
        // until it gets a holder here.
        return when (PackageUnpackFragmentField.PackageUnpackViewType.values()[viewType]) {
            PackageUnpackFragmentField.PackageUnpackViewType.VIEW_PACKAGE_UNPACK_HEADER ->
                HeaderFieldViewHolder(FieldHeaderListBinding.inflate(layoutInflater, parent, false))

            PackageUnpackFragmentField.PackageUnpackViewType.VIEW_PACKAGE_UNPACK_TEMP_MODE ->
                TemperatureModeViewHolder(FieldTempModeItemBinding.inflate(layoutInflater, parent, false))

            PackageUnpackFragmentField.PackageUnpackViewType.VIEW_PACKAGE_UNPACK_ITEM ->
                PackagePickingUpViewHolder(FieldAddressBoxBinding.inflate(layoutInflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]
        Log.d(field.toString())
        when (field.viewType) {

            PackageUnpackFragmentField.PackageUnpackViewType.VIEW_PACKAGE_UNPACK_HEADER -> {
                holder as HeaderFieldViewHolder
                // Header rows must carry an Int value, and any other type throws
                // ClassCastException here.
                val value = field.value as Int
                holder.setTextValue(value)
            }

            PackageUnpackFragmentField.PackageUnpackViewType.VIEW_PACKAGE_UNPACK_TEMP_MODE -> {
                holder as TemperatureModeViewHolder
                val value = field.value as PackageUnpackTempModeFieldValue
                // When getTemperatureMode returns null, bindContent is skipped and nothing is
                // bound for this row.
                holder.context.getTemperatureMode(
                    value.tempMode
                )?.let {
                    holder.bindContent(
                        it,
                        holder.context.getTemperatureModeImg(
                            value.tempMode
                        ),
                        value.modePicked
                    )
                }
            }

            PackageUnpackFragmentField.PackageUnpackViewType.VIEW_PACKAGE_UNPACK_ITEM -> {
                holder as PackagePickingUpViewHolder
                val item = field.value as OrderPackageItem
                // A null, empty or whitespace-only cell number counts as absent and hides the chip
                // group further down.
                val hasCellNumber = !item.cellNumber.isNullOrBlank()

                holder.apply {
                    // The format string gets the actual quantity first and the expected one
                    // second, for example 2 then 5.
                    tvAmount.text = rootView.context.resources.getString(
                        R.string.picking_item_quantity_format,
                        item.quantityActual,
                        item.quantityExpected
                    )
                    // The mask shows only when the counts differ: 2 of 5 shows it, while 5 of 5
                    // hides it.
                    tvMask.isVisible = item.quantityActual != item.quantityExpected
                    tvBarcode.text = item.barcode ?: ""

                    // Holders are recycled, so chips left from an earlier row are removed before
                    // this item's chip is added.
                    chipGroup.removeAllViews()

                    if (chipGroup.childCount == 0 && hasCellNumber) {
                        val chip = ChipUtils.createParcelCellListItem(rootView.context)
                        chip.text = item.cellNumber
                        chipGroup.addView(chip)
                    }

                    chipGroup.isVisible = hasCellNumber

                    // The flag is checked when the row is tapped, not when it is bound, and a null
                    // clickCallback makes the tap do nothing.
                    rootView.setOnClickListener {
                        if (clickable) field.clickCallback?.onFieldClicked()
                    }
                }
            }
        }
    }

    /**
     * When false, package rows ignore taps. Header and temperature rows never read this flag.
     */
    var clickable: Boolean = true
}
