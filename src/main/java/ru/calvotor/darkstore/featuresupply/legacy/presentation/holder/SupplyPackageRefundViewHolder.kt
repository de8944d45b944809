/*
 * Shows one refund package line: a text with an optional leading icon, a chip group for a cell
 * number and an unreadable-barcode chip, and a bottom divider. Views are resolved lazily from the
 * binding, and from() inflates the row without attaching it to the parent. Both chip setters only
 * append chips. Chips added in earlier binds stay in the group until clearChips is called.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.holder

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.ChipUtils
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FieldPackageRefundLineBinding

class SupplyPackageRefundViewHolder constructor(private val binding: FieldPackageRefundLineBinding) :
    AbstractAdapter.ViewHolder(binding.root) {
    companion object {
        fun from(parent: ViewGroup): SupplyPackageRefundViewHolder {
            val binding = FieldPackageRefundLineBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return SupplyPackageRefundViewHolder(binding)
        }
    }

    val rootView: ViewGroup by lazy { binding.root }
    val context by lazy { binding.root.context }
    private val textView: TextView by lazy { binding.text }
    private val chipGroup: ChipGroup by lazy { binding.chipGroup }
    private val bottomDivider by lazy { binding.attributeDivider.root }

    fun clearChips() {
        chipGroup.removeAllViews();
    }

    /**
     * True only for VISIBLE, so both GONE and INVISIBLE read as false.
     */
    fun getDivider(): Boolean {
        return bottomDivider.visibility == VISIBLE
    }

    fun setDivider(value: Boolean) {
        bottomDivider.visibility = if (value) VISIBLE else GONE
    }

    fun setText(text: String) {
        textView.text = text
    }

    /**
     * A resId of 0 means no drawable in each slot. Null clears all four slots, and otherwise resId
     * goes in the left slot at its own size while the other slots are cleared.
     */
    fun setImageResource(@DrawableRes resId: Int?) {
        if (resId == null) {
            textView
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            textView
                .setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
        }
    }

    /**
     * Null hides the whole chip group, including an unreadable-barcode chip that was already
     * added. A number shows the group and appends one more cell chip. Calling
     * setBarcodeIsUnreadable(true) and then setCellNumber(null) therefore leaves the barcode chip
     * hidden.
     */
    fun setCellNumber(number: String?) {
        if (number == null) {
            chipGroup.visibility = GONE
        } else {
            chipGroup.visibility = VISIBLE
            val recognisedBarcode: TextView = ChipUtils.createParcelCellListItem(context)
            recognisedBarcode.text = number
            chipGroup.addView(recognisedBarcode)
        }
    }

    /**
     * False does nothing. It neither hides the group nor removes an earlier barcode chip, so only
     * clearChips undoes a previous true.
     */
    fun setBarcodeIsUnreadable(isShow: Boolean) {
        if (isShow) {
            chipGroup.visibility = VISIBLE
            val recognisedBarcode: Chip = ChipUtils.createBarcodeUnreadableItem(context)
            recognisedBarcode.text =
                recognisedBarcode.resources.getString(R.string.supply_package_barcode_is_not_recognised)
            chipGroup.addView(recognisedBarcode)
        }
    }
}
