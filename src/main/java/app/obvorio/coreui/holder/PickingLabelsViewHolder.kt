/*
 * Edits a list of numeric labels in one text field and reports each parsed result to fieldCallback
 * as the user types. getValueFromString splits the text on every non-digit and marks it valid only
 * when each piece is an Int. The holder registers itself as the base class's validator, and
 * setValue writes text back only when the value differs from lastValue.
 */
package app.obvorio.coreui.holder

import android.text.Editable
import android.text.InputType
import android.text.method.DigitsKeyListener
import app.obvorio.coreui.R
import app.obvorio.coreui.databinding.FieldEdittextInputBinding
import app.obvorio.coreui.widget.TextWatcherAdapter

class PickingLabelsViewHolder(
    binding: FieldEdittextInputBinding
) :
    EditTextFieldViewHolder<PickingLabelsViewHolder.LabelsFieldValue>(binding, binding.root),
    EditTextFieldViewHolder.FieldValueValidator<PickingLabelsViewHolder.LabelsFieldValue> {

    var lastValue: LabelsFieldValue? = null

    var fieldCallback: LabelsHolderCallback? = null

    private val labelsTextWatcher: TextWatcherAdapter = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            // Skips the callback while the base value is null.
            fieldCallback?.onLabelsFieldChanged(value ?: return)
        }
    }

    init {
        setHint(R.string.picking_labels_hint)
        editText.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            setKeyListener(DigitsKeyListener.getInstance(NUMERALS))
        }
        fieldValueValidator = this
        addTextWatcher(labelsTextWatcher)
    }

    /**
     * True only for a non-empty list whose every entry parses as an Int; once one entry fails,
     * valid stays false. An empty string or a number beyond Int range fails.
     */
    private fun isLabelsValid(labels: List<String>): Boolean{
        var valid = labels.isNotEmpty()

        labels.forEach {
            if (valid && it.toIntOrNull() != null){
                valid = true
            } else {
                valid = false
            }
        }

        return valid
    }

    override fun getValueFromString(stringValue: String?): LabelsFieldValue? {
        // Collapses comma-space and point-space to the bare mark, then splits on each non-digit.
        // "12, 5.7" gives [12, 5, 7] and is valid, but "1,,2" or a trailing "1," leaves an empty
        // piece and is invalid.
        val list = stringValue
            ?.replace(COMMA.toString() + SEPARATOR.toString(), COMMA.toString())
            ?.replace(
                (POINT.toString() + SEPARATOR.toString()),
                POINT.toString()
            )
            ?.split(REGEX)
        val valid = list?.let { isLabelsValid(it) } ?: false
        return LabelsFieldValue(valid, list, stringValue)
    }

    override fun isValueValid(value: LabelsFieldValue): Boolean {
        return value.valid
    }

    override fun setValue(value: LabelsFieldValue?) {
        // LabelsFieldValue is a data class, so a value with equal fields skips setText. rawText is
        // preferred over the space-joined labels.
        if (lastValue != value){
            lastValue = value
            setText(value?.rawText ?: value?.labels?.joinToString(" "))
        }
    }

    data class LabelsFieldValue(val valid: Boolean, var labels: List<String>? = null, val rawText: String? = null)

    interface LabelsHolderCallback {
        fun onLabelsFieldChanged(fieldValue: LabelsFieldValue)
    }

    companion object {
        private val REGEX = "[^0-9]".toRegex()
        private const val SEPARATOR = ' '
        private const val COMMA = ','
        private const val POINT = '.'
        private const val NUMERALS = "1234567890., -+"
    }
}
