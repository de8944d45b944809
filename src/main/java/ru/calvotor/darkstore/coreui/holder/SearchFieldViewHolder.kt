/*
 * Adapts a search input to an adapter view holder and registers itself as the edit text's
 * callback, so the keyboard's back and done actions both hide the keyboard and return true.
 * Construction also installs a focus listener. Losing focus hides the keyboard and shows the
 * search hint, while gaining focus clears the hint and resets the text to the theme's primary text
 * color. The remaining methods configure the edit text (enabled state, hint, length limit, IME
 * action, watchers) and the trailing action icon.
 */
package ru.calvotor.darkstore.coreui.holder

import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldSearchInputBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorStateListByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.hideKeyboard
import ru.calvotor.darkstore.coreui.utils.extentions.showKeyboard
import ru.calvotor.darkstore.coreui.widget.HiveAppEditText

open class SearchFieldViewHolder(private val binding: FieldSearchInputBinding) :
    AbstractAdapter.ViewHolder(binding.root),
    HiveAppEditText.OnEditTextCallback {
    protected val context by lazy { binding.root.context }
    /**
     * Resolved from the theme attribute on first focus gain and reused on every later one.
     */
    private val primaryColor by lazy { context.getColorStateListByAttr(R.attr.text1Color) }

    protected val rootView: View by lazy { binding.root }
    protected val editText by lazy { binding.editFieldText }
    protected val imageView by lazy { binding.editAction }

    /**
     * value and rawText read the same text; both are null only when the edit text holds no text
     * object.
     */
    val value: String?
        get() = editText.text?.toString()
    val rawText: String?
        get() = editText.text?.toString()
    val editable: Boolean
        get() = editText.isEnabled
    /**
     * True for a null text as well as for a zero-length one.
     */
    val isNullOrEmpty: Boolean
        get() = editText.text.isNullOrEmpty()

    init {
        editText.setEditTextCallBack(this)
        setFocusListener { _, hasFocus ->
            onFocusChange(hasFocus)
        }
    }

    /**
     * Assigning replaces the listener set in init, so a subclass passing its own loses the hint
     * and keyboard handling unless it calls onFocusChange itself.
     */
    protected fun setFocusListener(listener: View.OnFocusChangeListener) {
        editText.onFocusChangeListener = listener
    }

    // Shows the search hint only while the field is not focused.
    protected fun onFocusChange(hasFocus: Boolean) {
        if (hasFocus.not()) {
            hideKeyboard()
            setHint(R.string.warehouse_search_hint)
        } else {
            editText.setTextColor(primaryColor)
            setHint(R.string.empty_string)
        }
    }

    fun setEditable(value: Boolean) {
        editText.isEnabled = value
    }

    fun setHint(hint: Int) {
        editText.setHint(hint)
    }

    fun setMaxLength(maxLength: Int) {
        // A new array replaces every existing input filter, not only an earlier length limit.
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    fun setImeDone() {
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    fun setImeNext() {
        editText.imeOptions = EditorInfo.IME_ACTION_NEXT
    }

    fun addTextWatcher(textWatcher: TextWatcher) {
        editText.addTextChangedListener(textWatcher)
    }

    fun hideKeyboard() {
        context.hideKeyboard(editText)
    }

    fun showKeyboard() {
        context.showKeyboard(editText)
    }

    protected fun setText(text: String?) {
        editText.setText(text)
    }

    fun clearText() {
        setText("")
    }

    override fun onBackKeyBoard(): Boolean {
        hideKeyboard()
        return true
    }

    override fun onDoneKeyBoard(): Boolean {
        hideKeyboard()
        return true
    }

    /**
     * With a null listener any earlier click handler on the icon is removed.
     */
    fun setImage(icon: Int, listener: View.OnClickListener? = null) {
        imageView.setImageDrawable(context.getDrawable(icon))
        imageView.setOnClickListener(listener)
    }
}
