/*
 * An adapter row holder showing a header, a read-only text value, an optional inline edit field
 * and a bottom divider, each switched on or off through its own visibility property. Callers fill
 * it through setHeaderValue, setTextValue and setEditTextValue. When the edit field is bound as
 * enabled, each text change is passed to editViewCallback through a text watcher. The keyboard's
 * back and done actions pass the text in either case. editViewCallback is read only when an event
 * fires, so it may be assigned before or after binding.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldTextRowAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.widget.HiveAppEditText
import ru.calvotor.darkstore.coreui.widget.TextWatcherAdapter

class TextRowViewHolder(private val binding: FieldTextRowAttributeBinding) :
    AbstractAdapter.ViewHolder(
        binding.root
    ) {

    val rootView: ViewGroup by lazy { binding.root }
    val context: Context by lazy { binding.root.context }
    val content: View by lazy { binding.attributeContent }
    val fieldForeground by lazy { binding.attributeForeground }
    private val headerView: TextView by lazy { binding.attributeHeader }
    private val editView by lazy { binding.attributeValue }
    private val textView: TextView by lazy { binding.attributeText }
    private val bottomDivider by lazy { binding.attributeDivider.root }
    /**
     * Reports true only for VISIBLE, so an INVISIBLE divider reads as false, while setting false
     * uses GONE so the divider frees its space.
     */
    var divider
        get() = bottomDivider.visibility == View.VISIBLE
        set(value) {
            bottomDivider.visibility = if (value) View.VISIBLE else View.GONE
        }

    val editTextValue
        get() = editView.text?.toString()

    var editVisibility
        get() = editView.visibility == View.VISIBLE
        set(value) {
            editView.visibility = if (value) View.VISIBLE else View.GONE
        }
    var textVisibility
        get() = textView.visibility == View.VISIBLE
        set(value) {
            textView.visibility = if (value) View.VISIBLE else View.GONE
        }

    var visibility
        get() = rootView.visibility == View.VISIBLE
        set(value) {
            rootView.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * The getter reads content.isClickable rather than the backing field, so it also reflects
     * setClickListener, which turns clickability on without touching this property.
     */
    var clickable: Boolean = false
        get() = content.isClickable
        set(value) {
            field = value
            content.isClickable = value
            content.isFocusable = value
        }

    var editViewCallback: EditViewFieldCallback? = null

    /**
     * Fires after every edit and passes the whole current text, not just the change.
     */
    private val editTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable?) {
            editViewCallback?.onEditViewChanged(editView.text.toString())
            super.afterTextChanged(editable)
        }
    }

    fun setClickListener(listener: View.OnClickListener){
        content.isClickable = true
        content.isFocusable = true
        content.setOnClickListener(listener)
    }

    /**
     * Always makes the edit field visible; enabled decides whether typing is reported and whether
     * tapping the text view focuses the field.
     */
    fun setEditTextValue(text: String? = null, enabled: Boolean = false, hint: String? = null) {
        editView.isEnabled = enabled
        editVisibility = true
        // Detached before setText, so a watcher left from an earlier editable bind does not pass
        // this text to editViewCallback.
        editView.removeTextChangedListener(editTextWatcher)
        editView.setText(text)
        editView.hint = hint
        if (enabled) {
            // Removing before adding keeps exactly one watcher attached however many times the row
            // is rebound as enabled.
            editView.removeTextChangedListener(editTextWatcher)
            editView.addTextChangedListener(editTextWatcher)
            // Tapping the plain text opens the keyboard on the edit field, so the whole row acts
            // as an entry point for editing.
            textView.setOnClickListener {
                CommonUtils.showKeyboard(context, editView)
                editView.requestFocus()
            }
        } else {
            editView.removeTextChangedListener(editTextWatcher)
            textView.setOnClickListener(null)
            // Passing a null listener does not reset clickability set by an earlier listener, so
            // it is cleared explicitly.
            textView.isClickable = false
        }
        // Replaced on every bind, including disabled ones; back and done both report the current
        // text and hide the keyboard.
        editView.setEditTextCallBack(object : HiveAppEditText.OnEditTextCallback {
            override fun onBackKeyBoard(): Boolean {
                editViewCallback?.onEditViewChanged(editView.text.toString())
                CommonUtils.hideKeyboard(context, editView)
                return true
            }

            override fun onDoneKeyBoard(): Boolean {
                editViewCallback?.onEditViewChanged(editView.text.toString())
                CommonUtils.hideKeyboard(context, editView)
                return true
            }
        })
    }

    /**
     * Colour comes from a theme attribute, defaulting to text2Color, so it follows the active
     * theme.
     */
    fun setHeaderValue(text: String?, @AttrRes colorAttrRes: Int = R.attr.text2Color) {
        headerView.setTextColor(context.getColorByAttr(colorAttrRes))
        headerView.text = text
    }

    fun setHeaderValue(@StringRes textRes: Int, @AttrRes colorAttrRes: Int = R.attr.text2Color) {
        setHeaderValue(context.getString(textRes), colorAttrRes)
    }

    /**
     * Unlike setTextValue, this leaves colour, style and visibility unchanged.
     */
    fun setSpannableTextValue(string: SpannableString?) {
        textView.text = string
    }

    fun setTextValue(
        textValue: String?,
        @AttrRes colorAttrRes: Int = R.attr.text1Color,
        @StyleRes styleRes: Int? = null,
    ) {
        // The appearance is applied before the colour so the explicit colour overrides any colour
        // the style carries.
        styleRes?.let { textView.setTextAppearance(context, it) }
        textView.setTextColor(context.getColorByAttr(colorAttrRes))
        textView.text = textValue
        // Setting a value always shows the text view, even when the value is null.
        textVisibility = true
    }

    fun setTextValue(
        @StringRes textValueRes: Int,
        @AttrRes colorAttrRes: Int = R.attr.text1Color,
    ) {
        setTextValue(
            textValue = context.resources.getString(textValueRes),
            colorAttrRes = colorAttrRes,
            styleRes = null
        )
    }

    interface EditViewFieldCallback {
        fun onEditViewChanged(text: String)
    }
}
