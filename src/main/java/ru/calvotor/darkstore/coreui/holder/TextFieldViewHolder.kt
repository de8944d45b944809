/*
 * Binds one attribute row of a list: a header, a read-only text line, an optional edit field, an
 * error line and a bottom divider, all taken from one FieldTextAttributeBinding. Callers create it
 * through from, then configure it on each bind with the setters and visibility properties, whose
 * getters read live view state rather than stored values. Edits reach the outside only through
 * editViewCallback, which both the text watcher and the keyboard done/back handlers installed by
 * setEditTextValue call with the current text. setError and hideError switch the divider color
 * together with the error line.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.widget.HiveAppEditText
import ru.calvotor.darkstore.coreui.widget.TextWatcherAdapter

open class TextFieldViewHolder(private val binding: FieldTextAttributeBinding) :
    AbstractAdapter.ViewHolder(binding.root) {
    val rootView: ViewGroup by lazy {
        binding.root
    }
    val context: Context by lazy {
        binding.root.context
    }
    val headerView: TextView by lazy {
        binding.attributeHeader
    }
    private val inputErrorText: TextView by lazy {
        binding.inputError
    }
    val textView: TextView by lazy {
        binding.attributeText
    }
    val content: View by lazy {
        binding.attributeContent
    }
    /**
     * Unlike the lazy views around it, this is resolved eagerly at construction; setError,
     * hideError and divider all use it.
     */
    private val bottomDivider = binding.attributeDivider.root
    val editView: HiveAppEditText by lazy {
        binding.attributeValue
    }
    /**
     * Read at event time, not at install time, so it can be set before or after setEditTextValue;
     * while null, changes are simply dropped.
     */
    var editViewCallback: EditViewFieldCallback? = null
    /**
     * A single shared instance, so the removeTextChangedListener calls in setEditTextValue detach
     * exactly the watcher added on an earlier bind.
     */
    private val editTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable?) {
            editViewCallback?.onEditViewChanged(editView.text.toString())
            super.afterTextChanged(editable)
        }
    }

    /**
     * Also forces content to be clickable and focusable, which the clickable getter then reports
     * as true.
     */
    fun setClickListener(listener: View.OnClickListener) {
        content.apply {
            isClickable = true
            isFocusable = true
            setOnClickListener(listener)
        }
    }

    /**
     * The getter reads content.isClickable, so it reflects setClickListener as well as this
     * setter.
     */
    var clickable: Boolean = false
        get() = content.isClickable
        set(value) {
            field = value
            content.apply {
                isClickable = value
                isFocusable = value
            }
        }

    /**
     * Editable mode shows s as real text and reports edits. Read-only mode disables the field,
     * clears its text and shows s as the hint: setEditTextValue("12") leaves the text empty with
     * hint "12". In both modes the edit view becomes visible.
     */
    fun setEditTextValue(s: String?, editable: Boolean = false) {
        editView.isEnabled = editable
        editVisibility = true
        if (editable) {
            // Detaching before setText keeps the programmatic value from reaching
            // editViewCallback, and keeps a rebound holder from stacking a second watcher.
            editView.removeTextChangedListener(editTextWatcher)
            editView.setText(s)
            editView.hint = null

            editView.addTextChangedListener(editTextWatcher)
            // Tapping the text line opens the keyboard on the edit field and focuses it.
            textView.setOnClickListener {
                CommonUtils.showKeyboard(context, editView)
                editView.requestFocus()
            }
        } else {
            editView.removeTextChangedListener(editTextWatcher)
            editView.setText(null)
            editView.hint = s
            editView.setOnClickListener(null)
            textView.setOnClickListener(null)
        }

        // Replaced on every call. Both keys report the current text, hide the keyboard and return
        // true.
        editView.setEditTextCallBack(object : HiveAppEditText.OnEditTextCallback {
            override fun onDoneKeyBoard() = true.also {
                editViewCallback?.onEditViewChanged(editView.text.toString())
                CommonUtils.hideKeyboard(context, editView)
            }

            override fun onBackKeyBoard() = true.also {
                editViewCallback?.onEditViewChanged(editView.text.toString())
                CommonUtils.hideKeyboard(context, editView)
            }
        })
    }

    /**
     * Only VISIBLE reads as true, so INVISIBLE and GONE both read false; setting false makes the
     * view GONE.
     */
    var editVisibility: Boolean
        get() = editView.visibility == View.VISIBLE
        set(value) {
            editView.isVisible = value
        }

    val editTextValue: String?
        get() = editView.text?.toString()

    /**
     * Shows msg under the field and tints the divider with errorColor; hideError restores
     * backgroundShadowColor.
     */
    fun setError(msg: String) {
        inputErrorText.apply {
            text = msg
            isVisible = true
        }
        bottomDivider.setBackgroundColor(context.getColorByAttr(R.attr.errorColor))
    }

    fun hideError() {
        inputErrorText.isVisible = false
        bottomDivider.setBackgroundColor(context.getColorByAttr(R.attr.backgroundShadowColor))
    }

    var textVisibility: Boolean
        get() = textView.visibility == View.VISIBLE
        set(value) {
            textView.isVisible = value
        }

    var isContentSelectable: Boolean = false
        get() = textView.isTextSelectable
        set(value) {
            field = value
            textView.setTextIsSelectable(value)
        }

    var visibility: Boolean
        get() = rootView.visibility == View.VISIBLE
        set(value) {
            rootView.isVisible = value
        }

    var divider: Boolean
        get() = bottomDivider.visibility == View.VISIBLE
        set(value) {
            bottomDivider.isVisible = value
        }

    /**
     * Zeroes only the top and bottom padding of header, text and content, and keeps the left and
     * right padding.
     */
    fun clearContentPaddings() {
        headerView.apply {
            setPadding(paddingLeft, 0, paddingRight, 0)
        }
        textView.apply {
            setPadding(paddingLeft, 0, paddingRight, 0)
        }
        content.apply {
            setPadding(paddingLeft, 0, paddingRight, 0)
        }
    }

    fun setHeaderValue(@StringRes headerValue: Int, @AttrRes colorAttrRes: Int = R.attr.text2Color) {
        setHeaderValue(context.getString(headerValue), colorAttrRes)
    }

    fun setHeaderValue(
        headerValue: String?,
        @AttrRes colorAttrRes: Int = R.attr.text2Color,
        @StyleRes styleRes: Int? = null,
    ) {

        // The style goes first because a text appearance can carry its own color; the color set on
        // the next line then always wins.
        if (styleRes != null) headerView.setTextAppearance(context, styleRes)
        headerView.setTextColor(context.getColorByAttr(colorAttrRes))
        headerView.text = headerValue
    }

    fun setTextValue(
        textValue: String?,
        @AttrRes colorAttrRes: Int = R.attr.text1Color,
        @StyleRes styleRes: Int? = null,
    ) {
        // A null value is ignored: the previous text, color and visibility stay as they were. This
        // method only ever shows the text line and never hides it.
        if (textValue != null) {
            if (styleRes != null) textView.setTextAppearance(context, styleRes)
            textView.setTextColor(context.getColorByAttr(colorAttrRes))
            textView.text = textValue
            textVisibility = true
        }
    }

    fun setTextValue(@StringRes textValue: Int, @AttrRes colorAttrRes: Int = R.attr.text1Color) {
        setTextValue(context.resources.getString(textValue), colorAttrRes)
    }

    /**
     * Spans are kept as given and no color or style is applied, unlike setTextValue; a null value
     * is ignored.
     */
    fun setSpannableText(string: SpannableString?) {
        if (string != null) {
            textView.text = string
            textVisibility = true
        }
    }

    fun setSpannableText(string: SpannableStringBuilder?) {
        if (string != null) {
            textView.text = string
            textVisibility = true
        }
    }

    companion object {

        /**
         * attachToRoot is false, so parent only supplies layout params and the view is not added
         * to it here.
         */
        fun from(parent: ViewGroup) = TextFieldViewHolder(
            FieldTextAttributeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Receives the full current text on every edit in editable mode and on each done or back key
     * press.
     */
    interface EditViewFieldCallback {
        fun onEditViewChanged(text: String)
    }
}
