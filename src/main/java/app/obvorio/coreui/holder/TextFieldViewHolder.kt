/*
 * Binds a form row with a header, a read-only text line, an edit field, an error message and a
 * bottom divider, for use as an AbstractAdapter view holder. Setters fill the text parts and
 * reveal them. setEditTextValue switches the edit field between an editable state and a disabled
 * state. In the editable state, typed text is reported through editViewCallback. In the disabled
 * state, the value only shows as a hint. setError and hideError show or hide the error message and
 * recolour the divider together.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import app.obvorio.common.utils.CommonUtils
import app.obvorio.coreui.R
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldTextAttributeBinding
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.widget.HiveAppEditText
import app.obvorio.coreui.widget.TextWatcherAdapter

open class TextFieldViewHolder(private val binding: FieldTextAttributeBinding) :
    AbstractAdapter.ViewHolder(binding.root) {

    val rootView: ViewGroup by lazy {
        binding.root
    }

    val context: Context by lazy {
        binding.root.context
    }

    val content: View by lazy {
        binding.attributeContent
    }

    val headerView: TextView by lazy {
        binding.attributeHeader
    }

    val textView: TextView by lazy {
        binding.attributeText
    }

    private val bottomDivider: View by lazy {
        binding.attributeDivider.root
    }

    val editView: HiveAppEditText by lazy {
        binding.attributeValue
    }

    private val inputErrorText: TextView by lazy {
        binding.inputError
    }

    /**
     * The getter reads the content view rather than the stored field, so it also turns true once
     * setClickListener has run.
     */
    var clickable: Boolean = false
        get() = content.isClickable
        set(value) {
            field = value
            content.isClickable = value
            content.isFocusable = value
        }

    var divider: Boolean
        get() = bottomDivider.isVisible
        set(value) {
            bottomDivider.isVisible = value
        }

    val editTextValue: String?
        get() = editView.text?.toString()

    /**
     * Reports the full current text of the edit field after every change. It is attached only
     * while the field is editable.
     */
    private val editTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            editViewCallback?.onEditViewChanged(editView.text.toString())
            super.afterTextChanged(s)
        }
    }

    var editViewCallback: EditViewFieldCallback? = null

    var editVisibility: Boolean
        get() = editView.isVisible
        set(value) {
            editView.isVisible = value
        }

    var visibility: Boolean
        get() = rootView.isVisible
        set(value) {
            rootView.isVisible = value
        }

    var textVisibility: Boolean
        get() = textView.isVisible
        set(value) {
            textView.isVisible = value
        }

    fun hideError() {
        inputErrorText.isVisible = false
        bottomDivider.setBackgroundColor(
            getColorByAttr(
                context,
                R.attr.backgroundShadowColor
            )
        )
    }

    fun setClickListener(listener: View.OnClickListener) {
        content.isClickable = true
        content.isFocusable = true
        content.setOnClickListener(listener)
    }

    /**
     * Each call first detaches the watcher. This keeps programmatic text from reaching
     * editViewCallback, and it stops a rebound, recycled holder from stacking a second watcher.
     * With editable true, the value becomes the field's text, and tapping the text line opens the
     * keyboard on the field. With editable false, the field is disabled and emptied, it shows the
     * value as its hint, and no change callbacks fire.
     */
    fun setEditTextValue(textValue: String?, editable: Boolean = false) {
        editView.isEnabled = editable
        editVisibility = true
        if (editable) {
            editView.removeTextChangedListener(editTextWatcher)
            editView.setText(textValue)
            editView.hint = null
            editView.addTextChangedListener(editTextWatcher)
            textView.setOnClickListener {
                CommonUtils.showKeyboard(context, editView)
                editView.requestFocus()
            }
        } else {
            editView.removeTextChangedListener(editTextWatcher)
            editView.setText(null)
            editView.hint = textValue
            editView.setOnClickListener(null)
            textView.setOnClickListener(null)
        }

        // This is replaced on every call. It makes the back and done keys report the current text
        // and hide the keyboard, so the value also reaches the callback when input ends that way.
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

    fun setError(msg: String) {
        inputErrorText.apply {
            text = msg
            isVisible = true
        }
        // The divider doubles as an error underline, and hideError restores it to
        // backgroundShadowColor.
        bottomDivider.setBackgroundColor(getColorByAttr(context, R.attr.errorColor))
    }

    fun setHeaderValue(
        @StringRes headerValue: Int,
        @AttrRes colorValue: Int = R.attr.text2Color,
    ) {
        setHeaderValue(context.getString(headerValue), colorValue)
    }

    fun setHeaderValue(
        headerValue: String?,
        @AttrRes colorAttrRes: Int = R.attr.text2Color,
        @StyleRes styleRes: Int? = null,
    ) {
        // Unlike setTextValue, a null header is applied and clears any earlier text. The header's
        // visibility is never changed here.
        if (styleRes != null) binding.attributeHeader.setTextAppearance(context, styleRes)
        binding.attributeHeader.setTextColor(getColorByAttr(context, colorAttrRes))
        binding.attributeHeader.text = headerValue
    }

    /**
     * Sets the text without touching its colour, so styling carried by the spans stays as built. A
     * null value leaves the old text in place.
     */
    fun setSpannableText(textValue: SpannableString?) {
        if (textValue == null) return
        textView.text = textValue
        textVisibility = true
    }

    fun setSpannableText(textValue: SpannableStringBuilder?) {
        if (textValue == null) return
        textView.text = textValue
        textVisibility = true
    }

    fun setTextValue(
        textValue: String?,
        @AttrRes colorAttrRes: Int = R.attr.text1Color,
        @StyleRes styleRes: Int? = null,
    ) {
        // A null value returns early, so an earlier bind's text, colour and visibility remain. The
        // style is applied before the colour so that colorAttrRes overrides the appearance's
        // colour.
        if (textValue == null) return
        if (styleRes != null) textView.setTextAppearance(context, styleRes)
        textView.setTextColor(getColorByAttr(context, colorAttrRes))
        textView.text = textValue
        textVisibility = true
    }

    fun setTextValue(
        @StringRes textValue: Int,
        @AttrRes colorAttrRes: Int = R.attr.text1Color,
    ) {
        setTextValue(context.resources.getString(textValue), colorAttrRes)
    }

    /**
     * The getter reads the text view's current selectable state rather than the stored field.
     */
    var isContentSelectable: Boolean = false
        get() = textView.isTextSelectable
        set(value) {
            field = value
            textView.setTextIsSelectable(value)
        }

    interface EditViewFieldCallback {
        fun onEditViewChanged(value: String)
    }

}
