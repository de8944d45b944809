/*
 * Binds one quantity row of a survey list, showing the value either as read-only text or as an
 * editable field. In edit mode, the text watcher detaches itself on each change, normalizes the
 * text with the kilogram and leading-zero helpers, writes it back and reports the parsed integer
 * through onQuantityChangedCallback, then attaches itself again. That callback is rebuilt on each
 * edit-mode bind. It refreshes the error line and divider color when the digit count exceeds
 * maxAllowedLength, then forwards the count to the caller. The done and back keys report the
 * current value the same way and hide the keyboard.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.adapter.holder

import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.parsingKilogramSymbols
import ru.calvotor.darkstore.coreui.utils.extentions.purgeLeadingZeros
import ru.calvotor.darkstore.coreui.utils.extentions.showKeyboard
import ru.calvotor.darkstore.coreui.widget.HiveAppEditText
import ru.calvotor.darkstore.coreui.widget.TextWatcherAdapter
import ru.calvotor.darkstore.feature_survey.R
import ru.calvotor.darkstore.feature_survey.databinding.FieldProductQuantityBinding
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTaskMeasureUnit

class SurveyQuantityViewHolder private constructor(binding: FieldProductQuantityBinding) : AbstractAdapter.ViewHolder(binding.root) {
    val context by lazy { binding.root.context }
    private val quantityLabel by lazy { binding.quantityLabel }
    private val quantityValue by lazy { binding.partQuantityInput.apply { setImeDone() } }
    private val quantityText by lazy { binding.partQuantityText }
    private val quantityUnit by lazy { binding.partQuantityUnit }
    private val quantityError by lazy { binding.inputError }
    private val divider by lazy { binding.interactDivider }
    /**
     * Assigned only in edit-mode binds and null until then, so the watcher and key callbacks
     * report nothing before the first such bind.
     */
    private var onQuantityChangedCallback: ((Int)-> Unit)? = null

    companion object {
        fun from(parent: ViewGroup): SurveyQuantityViewHolder {
            val binding = FieldProductQuantityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SurveyQuantityViewHolder(binding)
        }
    }

    fun bindContent (
        name: String,
        quantity: String,
        isQuantityInput: Boolean,
        callback: (Int) -> Unit = {},
        measureUnit: SurveyTaskMeasureUnit,
        maxAllowedLength: Int
    ) {
        quantityLabel.text = name
        quantityValue.isVisible = isQuantityInput
        quantityText.isVisible = !isQuantityInput
        quantityUnit.text = measureUnit.unit

        // The incoming string is checked by character count, so "12345" with maxAllowedLength 4
        // shows the error as soon as the row is bound.
        changeErrorState(quantity.length > maxAllowedLength)

        if (!isQuantityInput) {
            quantityText.text = quantity
            quantityText.setOnClickListener {
                // A tap on the read-only text always reports 0, whatever value is displayed.
                callback(0)
            }
        } else {
            quantityValue.apply {
                requestFocus()
                // Removed before the text is set, so a reused holder's new text does not reach the
                // earlier bind's callback, and before adding it, so it is not attached twice.
                removeTextChangedListener(quantityTextWatcher)
                setText(quantity)
                addTextChangedListener(quantityTextWatcher)
                // Moves the caret after the last character so new digits are appended.
                setSelection(text?.length ?: 0)
                setOnClickListener { showKeyboard(context, this) }
            }

            // For example, count 10000 with maxAllowedLength 4 gives "10000", whose 5 characters
            // exceed 4, so the error shows, yet the count is still forwarded.
            onQuantityChangedCallback = { count ->
                changeErrorState(count.toString().length > maxAllowedLength)
                callback(count)
            }

            quantityValue.setEditTextCallBack(object : HiveAppEditText.OnEditTextCallback {
                override fun onDoneKeyBoard(): Boolean {
                    onQuantityChangedCallback?.invoke(stringInputToInt(quantityValue.text.toString()))
                    CommonUtils.hideKeyboard(quantityValue.context, quantityValue)

                    return true
                }

                override fun onBackKeyBoard(): Boolean {
                    onQuantityChangedCallback?.invoke(stringInputToInt(quantityValue.text.toString()))
                    CommonUtils.hideKeyboard(quantityValue.context, quantityValue)
                    return true
                }
            })
        }
    }

    private fun changeErrorState(hasError: Boolean) {
        quantityError.isVisible = hasError
        if (hasError) {
            quantityError.text = context.resources.getString(R.string.survey_field_quantity_input_error)
            divider.setBackgroundColor(getColorByAttr(context, ru.calvotor.darkstore.core_ui.R.attr.errorColor))
        } else {
            quantityError.text = ""
            divider.setBackgroundColor(getColorByAttr(context, ru.calvotor.darkstore.core_ui.R.attr.dividerColor))
        }
    }

    private val quantityTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable?) {
            // The parent receives the normalized editable, not the raw one.
            super.afterTextChanged(parseQuantityInput(editable))
        }
    }

    private fun parseQuantityInput(s: Editable?): Editable? {
        // Detached because replacing the text below would call afterTextChanged again and recurse.
        quantityValue.removeTextChangedListener(quantityTextWatcher)
        try {
            try {
                val purged = s.toString()
                    .parsingKilogramSymbols()
                    .purgeLeadingZeros()
                // Overwrites the whole content in place, and is skipped when s is null.
                s?.replace(
                    0,
                    s.length,
                    purged
                )

                // A parse failure here resets the field to "0" while the watcher is still
                // detached, so that reset does not re-enter this method.
                onQuantityChangedCallback?.invoke(stringInputToInt(s.toString()))

                quantityValue.setSelection(quantityValue.text?.length ?: 0)
            } catch (e: NumberFormatException) {
                Log.e("Unable to parse user input. Reason: ${e.message}")
            }
        } catch (e: Throwable) {
            // any other failure is ignored so the watcher is always attached again
        }
        // Reattached after success and after either caught failure.
        quantityValue.addTextChangedListener(quantityTextWatcher)
        return s
    }

    /**
     * Returns 0 for empty, non-numeric or out-of-Int-range input, so "" reports 0 and the field
     * then reads "0".
     */
    private fun stringInputToInt(value: String): Int {
        return try {
            Integer.parseInt(value)
        } catch (e: Exception) {
            Log.e("Unable to parse user input. Reason: $e")
            val newQuantity = Editable.Factory.getInstance().newEditable("0")
            // When called from the done or back key, the watcher is attached, so this reset runs
            // it once more and it reports 0 again.
            quantityValue.setText(newQuantity)
            0
        }
    }
}
