/*
 * Binds a row with an editable piece-quantity field, an optional defect reason block and an error
 * line. A text watcher cleans each edit by parsing kilogram symbols and dropping leading zeros. It
 * then reports the cleaned text to the listener given to setQuantityChangedListener. Both the
 * watcher and setProductQuantity detach the watcher while they write text, so their own writes
 * don't re-enter it. setError and hideError toggle the error text and recolor the divider under
 * the input.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.holder

import android.content.Context
import android.text.Editable
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.parsingKilogramSymbols
import ru.calvotor.darkstore.coreui.utils.extentions.purgeLeadingZeros
import ru.calvotor.darkstore.coreui.widget.HiveAppEditText
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView
import ru.calvotor.darkstore.coreui.widget.TextWatcherAdapter
import ru.calvotor.darkstore.feature_supply_defects.R
import ru.calvotor.darkstore.feature_supply_defects.databinding.LayoutDefectQuantityAndReasonFieldBinding

class DefectQuantityAndReasonViewHolder(
    val binding: LayoutDefectQuantityAndReasonFieldBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    val context: Context by lazy { binding.root.context }

    private val quantityInput: HiveAppEditText by lazy { binding.partQuantityValue }
    private val quantityUnit: HiveAppTextView by lazy { binding.partQuantityUnit }
    private val quantityDivider: View by lazy { binding.interactDivider }

    private val defectReasonLayout: ConstraintLayout by lazy { binding.defectReasonLayout }
    private val defectReasonTitle: HiveAppTextView by lazy { binding.defectReasonTitle }
    private val defectReasonText: HiveAppTextView by lazy { binding.defectReasonText }

    private val inputError: HiveAppTextView by lazy { binding.inputError }
    private var quantityChangedListener: ((String) -> Unit)? = null

    /**
     * Cleaning runs before super.afterTextChanged, which receives the same Editable after its text
     * has been replaced.
     */
    private val quantityTextWatcher: TextWatcherAdapter = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable?) {
            super.afterTextChanged(editable.parseQuantityInput())
        }
    }

    /**
     * Clear the leading zero on the input weight value
     */
    private fun Editable?.parseQuantityInput(): Editable? {
        // Without removing the watcher, replace() would trigger afterTextChanged again and
        // recurse.
        quantityInput.removeTextChangedListener(quantityTextWatcher)
        try {
            // replace rewrites the whole Editable in place, so the cleaned string becomes the
            // field's visible text.
            this.toString().parsingKilogramSymbols().purgeLeadingZeros()
                .also { quantityString ->
                    this?.replace(0, this.length, quantityString.toString())
                }
            // The listener is called only when parsing succeeds. A NumberFormatException skips
            // both the replace and the callback and leaves the text as typed.
            quantityChangedListener?.invoke(this.toString())
        } catch (e: NumberFormatException) {
            return this
        } finally {
            // finally reattaches the watcher on every path, including the early return from catch.
            quantityInput.addTextChangedListener(quantityTextWatcher)
        }

        return this
    }

    fun hideError() {
        inputError.isVisible = false
        // The divider goes back to the normal text color that setError swapped for the error
        // color.
        quantityDivider.setBackgroundColor(context.getColorByAttr(R.attr.text4Color))
    }

    fun setDefectReasonVisible(visible: Boolean) {
        defectReasonLayout.isVisible = visible
    }

    fun setDefectiveReasonText(string: String?) {
        // A null reason returns early and leaves any earlier title and text shown. Visibility is
        // set only by setDefectReasonVisible.
        if (string == null)
            return

        defectReasonTitle.text = context.getString(R.string.field_defect_reason_header)
        defectReasonText.text = string
    }

    fun setError(msg: String) {
        inputError.text = msg
        inputError.isVisible = true

        quantityDivider.setBackgroundColor(context.getColorByAttr(R.attr.errorColor))
    }

    fun setProductQuantity(quantity: Int) {
        // Detaching the watcher keeps a programmatic set from reaching the quantity listener or
        // being cleaned again.
        quantityInput.removeTextChangedListener(quantityTextWatcher)
        quantityInput.setText(quantity.toString())
        quantityInput.addTextChangedListener(quantityTextWatcher)

        // The unit label is always the piece unit, whatever the quantity.
        quantityUnit.text = context.getString(R.string.product_item_unit_pc)
    }

    fun setProductQuantityEditable(enable: Boolean) {
        quantityInput.isEnabled = enable

        if (enable) {
            // Tapping the unit label opens the keyboard on the input only while editing is on.
            // Turning editing off clears this click listener.
            quantityUnit.setOnClickListener {
                CommonUtils.showKeyboard(context, quantityInput)
                quantityInput.requestFocus()
            }
        } else {
            quantityUnit.setOnClickListener(null)
        }
    }

    fun setQuantityChangedListener(listener: ((String) -> Unit)) {
        quantityChangedListener = listener
    }
}
