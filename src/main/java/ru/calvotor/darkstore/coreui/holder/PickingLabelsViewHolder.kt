/*
 * Holds labels typed as one free-text field and parses them into a LabelsFieldValue.
 * getValueFromString splits the text into labels and decides validity, and isValueValid returns
 * that decision. The text watcher reports the holder's current value to fieldCallback after each
 * edit. setValue writes text back only when the value differs from the last one it set.
 */
package ru.calvotor.darkstore.coreui.holder

import android.text.Editable
import android.text.InputType
import android.text.method.DigitsKeyListener

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldEdittextInputBinding
import ru.calvotor.darkstore.coreui.widget.TextWatcherAdapter

class PickingLabelsViewHolder(
    binding: FieldEdittextInputBinding
) : EditTextFieldViewHolder<PickingLabelsViewHolder.LabelsFieldValue>(binding, binding.root),
    EditTextFieldViewHolder.FieldValueValidator<PickingLabelsViewHolder.LabelsFieldValue> {

    data class LabelsFieldValue(
        val valid: Boolean,
        var labels: List<String>? = null,
        val rawText: String? = null
    )

    interface LabelsHolderCallback {
        fun onLabelsFieldChanged(value: LabelsFieldValue)
    }

    var fieldCallback: LabelsHolderCallback? = null

    private val labelsTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable?) {
            fieldCallback?.let { callback ->
                value?.let { callback.onLabelsFieldChanged(it) }
            }
        }
    }

    init {
        setHint(R.string.picking_labels_hint)
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.keyListener = DigitsKeyListener.getInstance("1234567890., -+")
        fieldValueValidator = this
        addTextWatcher(labelsTextWatcher)
    }

    /**
     * An empty list is invalid, and a single non-Int entry makes the whole list invalid.
     */
    private fun isLabelsValid(labels: List<String>): Boolean {
        var allIsNum = labels.isNotEmpty()
        for (label in labels) {
            allIsNum = allIsNum && label.toIntOrNull() != null
        }
        return allIsNum
    }

    override fun getValueFromString(stringValue: String?): LabelsFieldValue {
        // Example: "12, 34" becomes "12,34" and splits into ["12", "34"], which is valid. "12,,34"
        // or a trailing "12," leave an empty entry and are invalid, and "-5" splits into ["",
        // "5"]. Null text gives no labels and valid false. rawText keeps the text as typed.
        val rawText = stringValue?.replace(", ", ",")?.replace(". ", ".")
        val labels = rawText?.split("[^0-9]".toRegex())
        val valid = labels?.let { isLabelsValid(it) } ?: false
        return LabelsFieldValue(
            valid = valid,
            labels = labels,
            rawText = stringValue
        )
    }

    override fun isValueValid(value: LabelsFieldValue): Boolean = value.valid

    var lastValue: LabelsFieldValue? = null
    override fun setValue(value: LabelsFieldValue?) {
        // Equal data-class values are skipped. When writing text, rawText is used first, otherwise
        // the labels joined by spaces.
        if (lastValue != value) {
            lastValue = value
            val text = value?.rawText ?: value?.labels?.joinToString(" ")
            setText(text)
        }
    }
}
