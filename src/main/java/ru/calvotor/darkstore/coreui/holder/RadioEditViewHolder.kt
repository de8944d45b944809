/*
 * Binds a cancel-order row that pairs a radio option with an editable text field. The radio part
 * shows a label and a checked state. The input part, built by the EditTextFieldViewHolder base
 * from the same binding, reports each text edit to fieldCallback. Showing the input also calls
 * showKeyboard, and any string is taken as the field value unchanged and is always treated as
 * valid.
 */
package ru.calvotor.darkstore.coreui.holder

import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.StringRes

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.RowCancelOrderBinding
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.widget.TextWatcherAdapter

open class RadioEditViewHolder(private val binding: RowCancelOrderBinding) :
    EditTextFieldViewHolder<String>(
        binding = binding.editFieldLayout,
        rowView = binding.root
    ),
    EditTextFieldViewHolder.FieldValueValidator<String> {

    /**
     * Only afterTextChanged forwards anything: it passes the whole current text, or null when the
     * editable is null, to fieldCallback.
     */
    private val inputTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable?) {
            fieldCallback?.onInputFieldChanged(editable?.toString())
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * The watcher is attached once per holder, so if the holder is rebound, edits keep going to
     * whichever fieldCallback is set at that moment.
     */
    init {
        editText.addTextChangedListener(inputTextWatcher)
        editText.isFocusableInTouchMode = true
        editText.isFocusable = true
    }

    val rootView: ViewGroup by lazy { binding.root }
    val radioContent: View by lazy { binding.radioContent.root }
    val inputContent: View by lazy { binding.editFieldLayout.root }
    val inputMargin: View by lazy { binding.inputMargin }
    val radioBtn: RadioButton by lazy { binding.radioContent.radioBtn }
    val text: TextView by lazy { binding.radioContent.fieldContentText }
    /**
     * Assigned by the caller after construction; while it is null, text edits are silently
     * dropped.
     */
    var fieldCallback: InputHolderCallback? = null

    var textString: String?
        get() = text.text?.toString()
        set(value) {
            text.setText(value)
        }

    var isChecked: Boolean
        get() = radioBtn.isChecked
        set(value) {
            radioBtn.isChecked = value
        }


    /**
     * Hiding uses GONE, so the input takes no layout space; showKeyboard runs only when it is
     * shown.
     */
    var isInputContentVisible: Boolean
        get() = inputContent.visibility == View.VISIBLE
        set(value) {
            inputContent.visibility = if (value) View.VISIBLE else View.GONE
            if (value) showKeyboard()
        }

    /**
     * A null input becomes "" so the non-null String value type always holds.
     */
    override fun getValueFromString(stringValue: String?): String = stringValue.orEmpty()

    /**
     * Every string, including an empty one, passes validation.
     */
    override fun isValueValid(value: String) = true


    /**
     * The same listener is set on both the whole radio area and the button itself, so a tap on
     * either triggers it.
     */
    fun setClickListener(listener: View.OnClickListener) {
        radioContent.setOnClickListener(listener)
        radioBtn.setOnClickListener(listener)
    }

    /**
     * The color is applied on every call, defaulting to text1Color resolved from the current
     * theme, so a reused row never keeps an earlier color.
     */
    fun setTextValue(
        textValue: String?,
        @AttrRes
        colorAttr: Int = R.attr.text1Color
    ) {
        textString = textValue
        text.setTextColor(context.getColorByAttr(colorAttr))
    }

    fun setTextValue(
        @StringRes
        resId: Int,
        @AttrRes
        colorAttr: Int = R.attr.text1Color
    ) {
        setTextValue(context.getString(resId), colorAttr)
    }

    /**
     * Routes the value through the base class's setText rather than the radio label.
     */
    override fun setValue(value: String?) {
        setText(value)
    }

    interface InputHolderCallback {
        fun onInputFieldChanged(value: String?)
    }
}
