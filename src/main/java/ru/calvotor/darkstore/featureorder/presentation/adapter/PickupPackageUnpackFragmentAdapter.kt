/*
 * Binds a mixed list of header rows and package rows for unpacking pickup packages, choosing each
 * row's layout from the field's view type. getItemViewType turns the enum into its ordinal and
 * onCreateViewHolder turns it back, so both depend on the same enum order. Header rows show an Int
 * value. Package rows show the barcode, cell number, quantity progress and an optional delete
 * action, and pass clicks to the field's callback only when both the row and the adapter allow it.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldRadioImageItemBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickupPackageUnpackFragmentField
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickupPackageUnpackFragmentField.PickupPackageViewType
import ru.calvotor.darkstore.featureorder.presentation.holder.SafePackageFieldViewHolder

class PickupPackageUnpackFragmentAdapter :
    AbstractAdapter<PickupPackageUnpackFragmentField>() {
    /**
     * Checked at click time together with the holder's own flag, so changing it affects rows that
     * are already bound without rebinding them.
     */
    var clickable: Boolean = true

    override fun getItemViewType(position: Int): Int = list[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (PickupPackageViewType.values()[viewType]) {
            PickupPackageViewType.VIEW_PICKUP_PACKAGE_UNPACK_ITEM -> {
                SafePackageFieldViewHolder(
                    FieldRadioImageItemBinding.inflate(layoutInflater, parent, false)
                )
            }
            PickupPackageViewType.VIEW_PICKUP_PACKAGE_UNPACK_HEADER -> {
                HeaderFieldViewHolder(
                    FieldHeaderListBinding.inflate(layoutInflater, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pickupPackageField = list[position]
        Log.d(pickupPackageField.toString())
        when (pickupPackageField.viewType) {

            // The field value must be an Int here, otherwise the cast throws ClassCastException.
            PickupPackageViewType.VIEW_PICKUP_PACKAGE_UNPACK_HEADER -> {
                (holder as HeaderFieldViewHolder).setTextValue(pickupPackageField.value as Int)
            }

            PickupPackageViewType.VIEW_PICKUP_PACKAGE_UNPACK_ITEM -> {
                (holder as SafePackageFieldViewHolder).run {
                    // Item rows must carry a PickupUnpackPackageValue, and any other value type
                    // fails the cast.
                    val packageValue = pickupPackageField.value as PickupUnpackPackageValue
                    // Keeps the holder out of RecyclerView's reuse pool, so each item row gets its
                    // own holder.
                    setIsRecyclable(false)
                    bindContent(
                        header = R.string.delivery_order_courier_pack_item,
                        text = packageValue.packageItem.barcode,
                        parcelCell = packageValue.packageItem.cellNumber,
                        showBottomLine = packageValue.hasDivider,
                        isRemovable = packageValue.hasDeleteButton,
                        removeAction = packageValue.deleteClickListener
                    )

                    // Progress is marked changed when actual and expected quantities differ: 2 of
                    // 3 gives true, 3 of 3 gives false.
                    with(packageValue.packageItem) {
                        setProgress(
                            isParameterChanged = quantityActual != quantityExpected,
                            quantity = quantityActual,
                            quantityExpected = quantityExpected
                        )
                    }
                    // Sets the holder's own flag: a row is clickable if its cell number is not
                    // blank or its quantities differ, so a blank cell with 3 of 3 is not
                    // clickable.
                    clickable = !packageValue.packageItem.cellNumber.isNullOrBlank() ||
                        packageValue.packageItem.quantityActual !=
                        packageValue.packageItem.quantityExpected

                    // The keyboard is hidden on every tap, even when the click callback is then
                    // skipped.
                    rootView.setOnClickListener {
                        CommonUtils.hideKeyboard(context, itemView)
                        if (this@PickupPackageUnpackFragmentAdapter.clickable && clickable) {
                            pickupPackageField.clickCallback?.onFieldClicked()
                        }
                    }
                    // Item rows show the image and label and hide the checkbox of the shared
                    // radio-image layout.
                    image.visibility = View.VISIBLE
                    label.visibility = View.VISIBLE
                    checkbox.visibility = View.GONE
                }
            }
        }
    }
}
