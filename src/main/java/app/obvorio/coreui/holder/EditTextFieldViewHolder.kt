/*
 * Base view holder for one editable text field. A subclass turns the raw text into a typed value,
 * and an optional validator checks that value. The text colour reflects focus and validity. The
 * constructor registers this holder for the edit text's keyboard callbacks and installs the
 * default focus handler. Losing focus hides the keyboard and recolours the field. Calling
 * setFocusListener again replaces that handler, so colouring on blur stops unless the new listener
 * calls onFocusChange.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import app.obvorio.coreui.R
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldEdittextInputBinding
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.utils.extentions.getColorStateListByAttr
import app.obvorio.coreui.utils.extentions.hideKeyboard
import app.obvorio.coreui.utils.extentions.showKeyboard
import app.obvorio.coreui.widget.HiveAppEditText
import app.obvorio.coreui.widget.HiveAppTextView
import app.obvorio.coreui.widget.TextWatcherAdapter

abstract class EditTextFieldViewHolder<T>(
    private val binding: FieldEdittextInputBinding,
    private val rowView: View,
) : AbstractAdapter.ViewHolder(rowView), HiveAppEditText.OnEditTextCallback {

    val context: Context by lazy { binding.root.context }

    private val primaryColor: ColorStateList? by lazy {
        context.getColorStateListByAttr(R.attr.text1Color)
    }

    private val secondaryColor: Int by lazy {
        context.getColorByAttr(R.attr.text2Color)
    }

    private val errorColor: Int by lazy {
        context.getColorByAttr(R.attr.errorColor)
    }

    protected val editText: HiveAppEditText by binding::editFieldText

    protected val numberOfCharactersText: HiveAppTextView by binding::numberOfCharactersText

    /**
     * Consulted only for non-empty text that parses to a non-null value; when it is null, any
     * parsed value counts as valid.
     */
    var fieldValueValidator: FieldValueValidator<T>? = null

    /**
     * When true (the default), an empty field fails isFieldValid; when false, an empty field
     * passes without parsing or validation.
     */
    var mandatory: Boolean = true

    init {
        editText.setEditTextCallBack(this)
        setFocusListener { _, hasFocus -> onFocusChange(hasFocus) }
    }

    abstract fun setValue(newValue: T?)

    abstract fun getValueFromString(stringValue: String?): T?

    fun addTextWatcher(textWatcher: TextWatcher) {
        editText.addTextChangedListener(textWatcher)
    }

    var editable: Boolean
        get() = editText.isEnabled
        set(value) {
            editText.isEnabled = value
        }

    fun getRawText(): String? = editText.text?.toString()

    fun getValue(): T? = getValueFromString(editText.text?.toString())

    fun hideKeyboard() {
        context.hideKeyboard(editText)
    }

    /**
     * Empty text returns !mandatory. Text that getValueFromString cannot parse (null) is always
     * invalid. Otherwise the validator decides, so with no validator "12" parsed to 12 gives true.
     */
    fun isFieldValid(): Boolean {
        return if (isNullOrEmpty()) {
            !mandatory
        } else {
            val validator = fieldValueValidator
            val value = getValue() ?: return false
            validator?.isValueValid(value) ?: true
        }
    }

    fun isNullOrEmpty(): Boolean = editText.text.isNullOrEmpty()

    override fun onBackKeyBoard(): Boolean {
        hideKeyboard()
        return true
    }

    override fun onDoneKeyBoard(): Boolean {
        hideKeyboard()
        return true
    }

    /**
     * A valid field that loses focus ends in the secondary colour, overriding the primary colour
     * set by updateField. An invalid one keeps the error colour, and a focused one uses the
     * primary colour.
     */
    protected fun onFocusChange(focusChanged: Boolean) {
        if (!focusChanged) {
            hideKeyboard()
            updateField()
            if (isFieldValid()) editText.setTextColor(secondaryColor)
        } else {
            editText.setTextColor(primaryColor)
        }
    }

    /**
     * Each call adds another watcher and resets the filters. The label only changes after an edit:
     * typing "abc" with maxLength 10 formats 3 and 10 into the string.
     */
    fun setCharacterCounter(maxLength: Int) {
        setMaxLength(maxLength)
        numberOfCharactersText.visibility = View.VISIBLE
        addTextWatcher(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                numberOfCharactersText.text = context.getString(
                    R.string.char_count_from,
                    editable?.length ?: 0,
                    maxLength,
                )
            }
        })
    }

    protected fun setFocusListener(onFocusChangeListener: View.OnFocusChangeListener) {
        editText.onFocusChangeListener = onFocusChangeListener
    }

    fun setHint(@StringRes resHint: Int) {
        editText.setHint(resHint)
    }

    fun setImeDone() {
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    fun setImeNext() {
        editText.imeOptions = EditorInfo.IME_ACTION_NEXT
    }

    /**
     * Replaces every filter already on the edit text with this single length limit; the one-slot
     * array is filled before it is passed on.
     */
    fun setMaxLength(maxLength: Int) {
        val array = arrayOfNulls<InputFilter>(1)
        array[0] = InputFilter.LengthFilter(maxLength)

        @Suppress("UNCHECKED_CAST")
        (editText.setFilters(array as Array<InputFilter>))
    }

    /**
     * Recolours right away so text set from code shows the error colour when unfocused and
     * invalid.
     */
    protected fun setText(newText: String?) {
        editText.setText(newText)
        updateField()
    }

    fun showKeyboard() {
        context.showKeyboard(editText)
    }

    fun updateField() {
        if (editText.hasFocus() || isFieldValid()) {
            editText.setTextColor(primaryColor)
        } else {
            editText.setTextColor(errorColor)
        }
    }

    fun interface FieldValueValidator<T> {

        /**
         * Takes a non-null T, matching isFieldValid, which returns false before calling it when
         * parsing yields null.
         */
        fun isValueValid(value: T & Any): Boolean
    }
}
