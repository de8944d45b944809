/*
 * Base holder for a form text field that turns the raw text into a typed value through the
 * subclass's getValueFromString. It checks that value against whether the field is mandatory and
 * against an optional validator. Focus changes drive the text color: losing focus hides the
 * keyboard, re-checks validity and shows error or secondary color, while gaining focus restores
 * the primary color. The init block registers this holder as the edit text's keyboard callback and
 * focus listener, so both are wired as soon as a subclass is built.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldEdittextInputBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.getColorStateListByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.hideKeyboard
import ru.calvotor.darkstore.coreui.utils.extentions.showKeyboard
import ru.calvotor.darkstore.coreui.widget.HiveAppEditText
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView
import ru.calvotor.darkstore.coreui.widget.TextWatcherAdapter

/**
 * ViewHolder поля формы с кастомным UI для редактирования
 */
abstract class EditTextFieldViewHolder<T>(
    private val binding: FieldEdittextInputBinding,
    private val rowView: View,
) : AbstractAdapter.ViewHolder(rowView), HiveAppEditText.OnEditTextCallback {

    val context: Context by lazy {
        binding.root.context
    }
    val rawText: String?
        get() = editText.text?.toString()

    /**
     * The text is parsed again on every read, so the value tracks edits without caching.
     */
    val value: T
        get() = getValueFromString(editText.text?.toString())

    private val primaryColor: ColorStateList by lazy {
        getColorStateListByAttr(context, R.attr.text1Color)
    }
    private val secondaryColor: Int by lazy {
        getColorByAttr(context, R.attr.text2Color)
    }
    private val errorColor: Int by lazy {
        getColorByAttr(context, R.attr.errorColor)
    }

    protected val editText: HiveAppEditText by lazy {
        binding.editFieldText
    }
    protected val numberOfCharactersText: HiveAppTextView by lazy {
        binding.numberOfCharactersText
    }
    var mandatory = true
    var editable: Boolean
        get() = editText.isEnabled
        set(editable) {
            editText.isEnabled = editable
        }
    var fieldValueValidator: FieldValueValidator<T>? = null

    abstract fun getValueFromString(stringValue: String?): T

    abstract fun setValue(value: T?)

    fun addTextWatcher(textWatcher: TextWatcher) {
        editText.addTextChangedListener(textWatcher)
    }

    fun hideKeyboard() {
        hideKeyboard(context, editText)
    }

    val isFieldValid: Boolean
        get() {
            // если поле пустое  - и оно обязательно - возвращаем ошибку
            if (editText.text.isNullOrEmpty()) return !mandatory
            // получаем значение поля
            val value = value ?: return false
            // если есть валидатор - возвращаем статус валидации
            val validator = fieldValueValidator
            if (validator != null) return validator.isValueValid(value)
            // если валидатора нет возвращаем "валидно"
            return true
        }

    fun isNullOrEmpty(): Boolean {
        return editText.text.isNullOrEmpty()
    }

    override fun onBackKeyBoard(): Boolean {
        hideKeyboard()
        return true
    }

    override fun onDoneKeyBoard(): Boolean {
        hideKeyboard()
        return true
    }

    protected fun onFocusChange(hasFocus: Boolean) {
        // On blur, updateField applies the error color if the field is invalid and the primary
        // color otherwise. The next line then switches valid text to the secondary color, so valid
        // unfocused text ends up secondary.
        if (!hasFocus) {
            hideKeyboard()
            updateField()
            if (isFieldValid) editText.setTextColor(secondaryColor)
        } else {
            editText.setTextColor(primaryColor)
        }
    }

    /**
     * Replaces the input filters with a length limit, shows the counter and adds a watcher that
     * rewrites it after every change. With showMaxChars the counter is filled at once with a count
     * of zero. Each call adds another watcher.
     */
    fun setCharacterCounter(maxLength: Int, showMaxChars: Boolean = false) {
        setMaxLength(maxLength)
        numberOfCharactersText.visibility = VISIBLE
        if (showMaxChars) {
            setMaxChars(null, maxLength)
        }
        addTextWatcher(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                setMaxChars(editable, maxLength)
            }
        })
    }

    private fun setMaxChars(editable: Editable?, maxLength: Int) {
        numberOfCharactersText.text = context.getString(
            R.string.char_count_from,
            editable?.length ?: 0,
            maxLength
        )
    }

    protected fun setFocusListener(listener: View.OnFocusChangeListener) {
        editText.onFocusChangeListener = listener
    }

    fun setHint(@StringRes hint: Int) {
        editText.setHint(hint)
    }

    fun setImeDone() {
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    fun setImeNext() {
        editText.imeOptions = EditorInfo.IME_ACTION_NEXT
    }

    /**
     * Стандартная установка значения через строку
     */
    protected fun setText(text: String?) {
        this.editText.setText(text)
        // Re-coloring after setting the text makes the color match the new value's validity even
        // when the field has no focus.
        updateField()
    }

    fun setMaxLength(maxLength: Int) {
        // Assigning the array drops any InputFilter set earlier.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    fun showKeyboard() {
        showKeyboard(context, editText)
    }

    /**
     * Обновление сотсояния поля
     */
    fun updateField() {
        // While the field is focused the text stays primary even if it is invalid; the error color
        // shows only after focus leaves.
        if (!editText.hasFocus() && !isFieldValid) {
            editText.setTextColor(errorColor)
        } else {
            editText.setTextColor(primaryColor)
        }
    }

    /**
     * Интерфейс для валидации значения в поле
     */
    interface FieldValueValidator<T> {
        fun isValueValid(value: T): Boolean
    }

    init {
        editText.setEditTextCallBack(this)
        setFocusListener { _: View?, hasFocus: Boolean -> onFocusChange(hasFocus) }
    }
}
