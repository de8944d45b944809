/*
 * Drives a row that pairs a radio button and its label with an optional text input below it. The
 * base field class is built on the input layout, while the radio content, label text and checked
 * state are read straight from the binding. Every edit of the input is forwarded as a raw string
 * to fieldCallback. The value needs no parsing: any string, empty included, counts as valid.
 */
package app.obvorio.coreui.holder

import android.text.Editable
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import app.obvorio.coreui.R
import app.obvorio.coreui.databinding.RowCancelOrderBinding
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.widget.TextWatcherAdapter

open class RadioEditViewHolder(binding: RowCancelOrderBinding) :
    EditTextFieldViewHolder<String>(binding.editFieldLayout, binding.root),
    EditTextFieldViewHolder.FieldValueValidator<String> {

    /**
     * Declared without an initializer and assigned in init. The view getters below read it, so
     * they work only after construction.
     */
    private val binding: RowCancelOrderBinding

    var fieldCallback: InputHolderCallback? = null

    private val inputTextWatcher: TextWatcherAdapter = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            val callback: InputHolderCallback? = fieldCallback
            if (callback != null) {
                callback.onInputFieldChanged(s?.toString())
            }
        }
    }

    init {
        this.binding = binding
        editText.addTextChangedListener(inputTextWatcher)
        // Focusable in touch mode, so a tap can give the field focus.
        editText.setFocusableInTouchMode(true)
        editText.setFocusable(true)
    }

    val radioContent: View
        get() = binding.radioContent.getRoot()

    val inputContent: View
        get() = binding.editFieldLayout.getRoot()

    val inputMargin: View
        get() = binding.inputMargin

    val radioBtn: RadioButton
        get() = binding.radioContent.radioBtn

    private val text: TextView
        get() = binding.radioContent.fieldContentText

    var isInputContentVisible: Boolean
        get() = inputContent.visibility == View.VISIBLE
        set(visible) {
            val view: View = inputContent
            // Hiding only sets GONE and calls nothing to dismiss a keyboard already shown.
            view.visibility = if ((visible)) View.VISIBLE else View.GONE
            // The keyboard is requested only when the input is shown.
            if (visible) {
                showKeyboard()
            }
        }

    var textString: String?
        get() {
            val content: CharSequence? = text.getText()
            return if (content == null) null else content.toString()
        }
        /**
         * Sets text
         *
         * @param text  real text
         */
        set(text) {
            val textView: TextView = this.text
            textView.setText(text)
        }

    var isChecked: Boolean
        get() = radioBtn.isChecked
        set(checked) {
            radioBtn.setChecked(checked)
        }

    fun setTextValue(textValue: String?, @AttrRes colorAttrRes: Int = R.attr.text1Color) {
        textString = textValue
        val view: TextView = text
        // The colour is set on every call, so a call with the default restores text1Color after an
        // earlier custom colour.
        view.setTextColor(context.getColorByAttr(colorAttrRes))
    }

    fun setTextValue(@StringRes textValue: Int, @AttrRes colorAttrRes: Int = R.attr.text1Color) {
        // Resolves the string resource and delegates, keeping one path for text and colour.
        setTextValue(context.getString(textValue), colorAttrRes)
    }

    override fun setValue(value: String?) {
        setText(value)
    }

    override fun getValueFromString(stringValue: String?): String? {
        return stringValue
    }

    override fun isValueValid(value: String): Boolean {
        return true
    }

    fun setClickListener(listener: View.OnClickListener) {
        // The same listener goes on both the container and the radio button, so a tap on either
        // runs it.
        radioContent.setOnClickListener(listener)
        radioBtn.setOnClickListener(listener)
    }

    interface InputHolderCallback {
        fun onInputFieldChanged(fieldValue: String?)
    }
}
