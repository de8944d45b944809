/*
 * Binds one list row that shows a barcode or TTN value either as an editable field or as read-only
 * text. On each bind, bindAcceptedAndReturned picks the mode from the payload. In edit mode it
 * filters the input, reloads the text with the watcher detached, and points
 * onQuantityChangedCallback at a lambda that updates the error line and forwards the text. The
 * single textWatcher stays on the holder across binds and reaches the current row only through
 * that mutable callback. Holders are built through from.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showKeyboard
import ru.calvotor.darkstore.coreui.widget.HiveAppEditText
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView
import ru.calvotor.darkstore.coreui.widget.TextWatcherAdapter
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FieldRollCageBarcodeTtnBinding

class BarcodeTTNEditTextViewHolder private constructor(private val binding: FieldRollCageBarcodeTtnBinding) :
    AbstractAdapter.ViewHolder(binding.root) {

    val rootView: ViewGroup by lazy { binding.root }

    val context: Context by lazy { binding.root.context }

    private val quantityLabel by lazy { binding.quantityLabel }

    /**
     * The lazy block runs once, so setImeDone is applied on first access and not again on later
     * binds.
     */
    private val quantityValue by lazy { binding.partQuantityInput.apply { setImeDone() } }

    private val quantityText by lazy { binding.partQuantityText }

    private val quantityError by lazy { binding.inputError }

    private val divider by lazy { binding.interactDivider }

    /**
     * Starts as a no-op, so edits made before any editable bind report nothing.
     */
    private var onQuantityChangedCallback = { _: String -> }

    data class ProductQuantityPayload(
        var input: String,
        val isEditable: Boolean = true
    )

    /**
     * One instance per holder. The removeTextChangedListener calls can only detach it because it
     * is this same object.
     */
    private val textWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable?) {
            onQuantityChangedCallback(editable.toString())
        }
    }

    // Drops Cyrillic characters from the input; returning null keeps the source unchanged
    private val cyrillicFilter = object : InputFilter {

        private fun isCyrillicCharacter(char: Char): Boolean {
            val charBlock = Character.UnicodeBlock.of(char)
            return charBlock == Character.UnicodeBlock.CYRILLIC
                    || charBlock == Character.UnicodeBlock.CYRILLIC_SUPPLEMENTARY
                    || charBlock == Character.UnicodeBlock.CYRILLIC_EXTENDED_A
                    || charBlock == Character.UnicodeBlock.CYRILLIC_EXTENDED_B
        }

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            val resultBuilder = StringBuilder(end - start)
            var allowEntry = true
            // Copies each non-Cyrillic character and notes whether any were dropped. For example,
            // the source "aЖb" builds "ab", while "ab" builds "ab" and leaves allowEntry true.
            for (i in start until end) {
                val c = source[i]
                if (!isCyrillicCharacter(c)) {
                    resultBuilder.append(c)
                } else {
                    allowEntry = false
                }
            }
            val result: CharSequence?
            if (allowEntry) {
                result = null
            } else {
                // Spanned input gets a SpannableString so that spans from the source carry over to
                // the shortened text.
                if (source is Spanned) {
                    val sp = SpannableString(resultBuilder)
                    TextUtils.copySpansFrom(source, start, resultBuilder.length, null, sp, 0)
                    result = sp
                } else {
                    result = resultBuilder
                }
            }
            return result
        }
    }

    private fun checkInputErrors(text: String) {
        // Non-empty text hides the error. Empty text makes the error view visible here and then
        // fills in the scan error message and the error divider colour.
        val hasError = text.isNotEmpty()

        quantityError.isVisible = !hasError
        if (hasError) {
            hideError()
        } else {
            showError()
        }
    }

    private fun hideError() {
        quantityError.isVisible = false
        quantityError.text = ""
        // Resets the divider to its normal colour so that an error state from an earlier bind of
        // this recycled holder does not linger.
        divider.setBackgroundColor(getColorByAttr(context, R.attr.dividerColor))
    }

    private fun showError() {
        // This method does not change visibility. The caller must make quantityError visible, as
        // checkInputErrors does.
        quantityError.text = context.resources.getString(R.string.field_quantity_input_error_scan_error)
        divider.setBackgroundColor(getColorByAttr(context, R.attr.errorColor))
    }

    fun bindAcceptedAndReturned(
        labelResId: Int,
        productPayload: ProductQuantityPayload,
        onQuantityChanged: (String) -> Unit
    ) {
        quantityLabel.setText(labelResId)
        quantityValue.isVisible = productPayload.isEditable
        quantityText.isVisible = !productPayload.isEditable
        // The lambda reads productPayload.input when the row is clicked. This holder never writes
        // that field, so typed text reaches the caller only through the watcher.
        rootView.setOnClickListener { onQuantityChanged(productPayload.input) }
        if (productPayload.isEditable) {
            // Filters apply in order: text is upper-cased first, then Cyrillic characters are
            // removed.
            quantityValue.filters = arrayOf(InputFilter.AllCaps(), cyrillicFilter)
            quantityValue.apply {
                // Removed before setText, so the new text reaches no earlier row's callback, and
                // added once, so a recycled holder stacks no duplicate watchers across binds.
                removeTextChangedListener(textWatcher)
                setText(productPayload.input)
                addTextChangedListener(textWatcher)
                // Places the cursor after the restored text.
                setSelection(text?.length ?: 0)
                setOnClickListener {
                    requestFocus()
                    context.showKeyboard(this)
                }
            }
            // Assigned after setText, and setText ran with the watcher detached, so loading the
            // bound value triggers neither validation nor the caller.
            onQuantityChangedCallback = { text ->
                checkInputErrors(text)
                onQuantityChanged(text)
            }
        } else {
            // Detaching the watcher keeps the hidden field from calling back through the previous
            // row's callback, which stays assigned.
            quantityValue.removeTextChangedListener(textWatcher)
            hideError()
            quantityText.text = productPayload.input
        }
    }

    companion object {
        /**
         * The layout is inflated against the parent for layout parameters but is not attached,
         * which leaves attaching to the list.
         */
        fun from(parent: ViewGroup): BarcodeTTNEditTextViewHolder {
            return BarcodeTTNEditTextViewHolder(
                FieldRollCageBarcodeTtnBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
