/*
 * Fills a RecyclerView list for package picking with four kinds of rows: a header, a temperature
 * mode, a picked item and a comment. Each PackagePickingFragmentField carries a viewType and an
 * untyped value. getItemViewType sends the viewType as its enum ordinal, onCreateViewHolder turns
 * that number back into the enum to inflate the matching binding and holder, and onBindViewHolder
 * casts both holder and value by the same viewType.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldCommentBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTempModeItemBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.CommentFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.utils.ChipUtils
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.FieldAddressBoxBinding
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderPackageItem
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PackagePickingFragmentField
import ru.calvotor.darkstore.featureorder.presentation.holder.PackagePickingUpViewHolder
import ru.calvotor.darkstore.featureorder.presentation.holder.TemperatureModeViewHolder
import ru.calvotor.darkstore.featureorder.presentation.utils.getTemperatureMode
import ru.calvotor.darkstore.featureorder.presentation.utils.getTemperatureModeImg

/**
 * Адаптер для отображения списков на экране PackagePickingFragmentAdapter
 */
class PackagePickingFragmentAdapter : AbstractAdapter<PackagePickingFragmentField>() {

    var clickable: Boolean = true

    /**
     * The ordinal round-trips: a VIEW_PACKAGE_COMMENT field returns that constant's ordinal, and
     * values()[ordinal] in onCreateViewHolder yields VIEW_PACKAGE_COMMENT again.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    /**
     * Each branch casts the holder to the class built for the same viewType and casts item.value
     * to the type that row expects; a value of another type throws ClassCastException at bind
     * time.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // Logs every field on every bind, including rebinds while scrolling.
        Log.d(item.toString())

        when (item.viewType) {

            PackagePickingFragmentField.PackagePickingViewType.VIEW_PACKAGE_PICKING_HEADER -> {
                with(holder as HeaderFieldViewHolder) {
                    setTextValue(item.value as Int)
                }
            }
            PackagePickingFragmentField.PackagePickingViewType.VIEW_PACKAGE_PICKING_TEMP_MODE -> {
                with(holder as TemperatureModeViewHolder) {
                    val fieldValue = item.value as PackagePickingTempModeFieldValue
                    // The mode text is resolved through the holder's context, and the row is bound
                    // only when that text is not null, together with the image for the same mode
                    // and the picked flag.
                    val tempModeText = context.getTemperatureMode(fieldValue.tempMode)

                    if (tempModeText != null) {
                        bindContent(
                            text = tempModeText,
                            image = context.getTemperatureModeImg(fieldValue.tempMode),
                            isPicked = fieldValue.modePicked
                        )
                    }
                }
            }
            PackagePickingFragmentField.PackagePickingViewType.VIEW_PACKAGE_PICKING_ITEM -> {
                with(holder as PackagePickingUpViewHolder) {
                    val orderPackageItem = item.value as OrderPackageItem
                    // Null, empty and whitespace-only cell numbers all count as no cell.
                    val hasCellNumber = orderPackageItem.cellNumber.isNullOrBlank().not()
                    // The format gets the actual quantity first and the expected quantity second.
                    tvAmount.text = rootView.context.resources.getString(
                        R.string.picking_item_quantity_format,
                        orderPackageItem.quantityActual,
                        orderPackageItem.quantityExpected,
                    )
                    // The mask shows only on an exact match: 3 actual of 3 expected makes it
                    // visible, while 2 of 3 or 4 of 3 hides it.
                    tvMask.visibility =
                        if (orderPackageItem.quantityActual == orderPackageItem.quantityExpected) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    // A null barcode is written as an empty string, so a recycled view never keeps
                    // an earlier item's barcode.
                    tvBarcode.text = orderPackageItem.barcode ?: ""
                    // The group is cleared first, so rebinding the same holder never stacks a
                    // second chip or keeps a chip from another item.
                    chipGroup.removeAllViews()
                    if (hasCellNumber) {
                        chipGroup.addView(
                            ChipUtils.createParcelCellListItem(rootView.context).apply {
                                text = orderPackageItem.cellNumber
                            }
                        )
                    }
                    // The group is hidden when this item has no cell.
                    chipGroup.visibility =
                        if (hasCellNumber) View.VISIBLE
                        else View.GONE

                    // The listener is replaced on every bind, so a reused view calls the current
                    // item's callback; a field with no clickCallback makes the click do nothing.
                    rootView.setOnClickListener {
                        item.clickCallback?.onFieldClicked()
                    }
                }
            }

            PackagePickingFragmentField.PackagePickingViewType.VIEW_PACKAGE_COMMENT -> {
                with(holder as CommentFieldViewHolder) {
                    textString = item.value as String
                }
            }
        }
    }

    /**
     * Every enum constant has a branch, so the when needs no else, and a new constant will not
     * compile until it gets one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (PackagePickingFragmentField.PackagePickingViewType.values()[viewType]) {

            PackagePickingFragmentField.PackagePickingViewType.VIEW_PACKAGE_PICKING_HEADER -> {
                // Bindings are inflated with attachToParent false, since RecyclerView attaches
                // item views itself.
                val binding = FieldHeaderListBinding.inflate(inflater, parent, false)
                HeaderFieldViewHolder(binding)
            }
            PackagePickingFragmentField.PackagePickingViewType.VIEW_PACKAGE_PICKING_TEMP_MODE -> {
                val binding = FieldTempModeItemBinding.inflate(inflater, parent, false)
                TemperatureModeViewHolder(binding)
            }
            PackagePickingFragmentField.PackagePickingViewType.VIEW_PACKAGE_PICKING_ITEM -> {
                val binding = FieldAddressBoxBinding.inflate(inflater, parent, false)
                PackagePickingUpViewHolder(binding)
            }
            PackagePickingFragmentField.PackagePickingViewType.VIEW_PACKAGE_COMMENT -> {
                val binding = FieldCommentBinding.inflate(inflater, parent, false)
                CommentFieldViewHolder(binding)
            }
        }
    }
}
