/*
 * Wraps a search input row made of an editable text field and an action image, with helpers for
 * text, hint, IME action, max length and watchers. On construction it registers itself as the
 * field's keyboard callback and installs a focus listener. Losing focus hides the keyboard and
 * shows the search hint. Gaining focus clears the hint and applies the primary text color. The
 * done and back keys both hide the keyboard and return true. Subclasses reach the views through
 * protected lazy properties.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import app.obvorio.coreui.R
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldSearchInputBinding
import app.obvorio.coreui.utils.extentions.getColorStateListByAttr
import app.obvorio.coreui.utils.extentions.hideKeyboard
import app.obvorio.coreui.utils.extentions.showKeyboard
import app.obvorio.coreui.widget.HiveAppEditText

/**
 * View holder handling an [FieldSearchInputBinding]
 */
open class SearchFieldViewHolder(private val binding: FieldSearchInputBinding) : AbstractAdapter.ViewHolder(
    binding.root
),
    HiveAppEditText.OnEditTextCallback {

    protected val context: Context by lazy { binding.root.context }
    /**
     * Resolved from the text1Color theme attribute only on first focus gain, then reused on every
     * later focus.
     */
    private val primaryColor: ColorStateList? by lazy { context.getColorStateListByAttr(R.attr.text1Color) }

    protected val editText: HiveAppEditText by lazy { binding.editFieldText }
    protected val imageView: ImageView by lazy { binding.editAction }
    protected val rootView: View by lazy { binding.root }

    /**
     * Reading editText here forces its lazy initialization. Because the focus listener goes
     * through setFocusListener, a later call to that method replaces this hint-swapping behavior.
     */
    init {
        editText.setEditTextCallBack(this)
        setFocusListener { _, hasFocus -> onFocusChange(hasFocus) }
    }

    /**
     * Both value and rawText return the current text as a String, or null when the field's
     * Editable is null.
     */
    val value: String?
        get() = editText.text?.toString()

    val rawText: String?
        get() = editText.text?.toString()

    var editable: Boolean
        get() = editText.isEnabled
        set(value) {
            editText.isEnabled = value
        }

    /**
     * Clearing the hint while focused keeps it from showing in an empty field the user is typing
     * in. On blur, an empty field shows the search hint again.
     */
    protected fun onFocusChange(hasFocus: Boolean) {
        if (!hasFocus) {
            hideKeyboard()
            setHint(R.string.warehouse_search_hint)
        } else {
            editText.setTextColor(primaryColor)
            setHint(R.string.empty_string)
        }
    }

    override fun onDoneKeyBoard(): Boolean {
        hideKeyboard()
        return true
    }

    override fun onBackKeyBoard(): Boolean {
        hideKeyboard()
        return true
    }

    fun showKeyboard() {
        context.showKeyboard(editText)
    }

    fun hideKeyboard() {
        context.hideKeyboard(editText)
    }

    fun setHint(@StringRes hintResId: Int) {
        editText.setHint(hintResId)
    }

    protected fun setText(value: String?) {
        editText.setText(value)
    }

    protected fun setFocusListener(listener: View.OnFocusChangeListener) {
        editText.onFocusChangeListener = listener
    }

    /**
     * Passing null, or omitting the listener, removes any click listener set earlier, because
     * setOnClickListener replaces the previous one.
     */
    fun setImage(@DrawableRes imageRes: Int, clickListener: View.OnClickListener? = null) {
        imageView.setImageDrawable(context.getDrawable(imageRes))
        imageView.setOnClickListener(clickListener)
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

    fun clearText() {
        setText("")
    }

    /**
     * Replaces every existing input filter with a single length filter, so any other filter set
     * earlier is dropped. For example, setMaxLength(20) caps typed or set text at 20 characters.
     */
    fun setMaxLength(length: Int) {
        val filterArray: Array<InputFilter> = arrayOf(InputFilter.LengthFilter(length))
        editText.filters = filterArray
    }

    /**
     * Checks the Editable directly, so it returns true both for null text and for zero-length
     * text.
     */
    fun isNullOrEmpty(): Boolean = editText.text.isNullOrEmpty()

}
