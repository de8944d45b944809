/*
 * Binds one adapter row from a FieldTextRowAttributeBinding: a header, a read-only text, an edit
 * field and a divider. The display setters fill the header and text and switch views between
 * VISIBLE and GONE. setEditTextValue sets up the edit field on each bind. It sets the text without
 * reporting it. When the field is editable, it attaches editTextWatcher so later edits reach
 * editViewCallback, and makes taps on the text view open the keyboard. The done and back keys on
 * the edit field also report the current text and hide the keyboard.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

import app.obvorio.common.utils.CommonUtils
import app.obvorio.coreui.R
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldTextRowAttributeBinding
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.widget.HiveAppEditText
import app.obvorio.coreui.widget.TextWatcherAdapter

class TextRowViewHolder(private val binding: FieldTextRowAttributeBinding) :
    AbstractAdapter.ViewHolder(binding.root) {
    private val headerView: TextView by lazy { binding.attributeHeader }
    private val editView: HiveAppEditText by lazy { binding.attributeValue }
    private val textView: TextView by lazy { binding.attributeText }
    private val bottomDivider: View by lazy { binding.attributeDivider.root }
    val content: View by lazy { binding.attributeContent }
    val fieldForeground: View by lazy { binding.attributeForeground }
    val context: Context by lazy { binding.root.context }
    val rootView: ViewGroup by lazy { binding.root }
    var divider: Boolean
        get() = bottomDivider.visibility == View.VISIBLE
        set(value) {
            bottomDivider.visibility = if (value) View.VISIBLE else View.GONE
        }
    var editVisibility: Boolean
        get() = editView.visibility == View.VISIBLE
        set(value) {
            editView.visibility = if (value) View.VISIBLE else View.GONE
        }
    var textVisibility: Boolean
        get() = textView.visibility == View.VISIBLE
        set(value) {
            textView.visibility = if (value) View.VISIBLE else View.GONE
        }

    var visibility: Boolean
        get() = rootView.visibility == View.VISIBLE
        set(value) {
            rootView.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * The getter reads content.isClickable, not the stored value, so setClickListener, which marks
     * content clickable, also makes this read true.
     */
    var clickable: Boolean = false
        get() = content.isClickable
        set(value) {
            field = value
            content.isClickable = field
            content.isFocusable = field
        }

    fun setClickListener(listener: View.OnClickListener) {
        content.isClickable = true
        content.isFocusable = true
        content.setOnClickListener(listener)
    }

    fun setHeaderValue(
        @StringRes headerValue: Int,
        @AttrRes colorAttrRes: Int = R.attr.text2Color
    ) {
        setHeaderValue(context.getString(headerValue), colorAttrRes)
    }

    fun setHeaderValue(headerValue: String?, @AttrRes colorAttrRes: Int = R.attr.text2Color) {
        headerView.setTextColor(context.getColorByAttr(colorAttrRes))
        headerView.text = headerValue
    }

    /**
     * Sets only the text; the colour, appearance and visibility of the text view stay as they are.
     */
    fun setSpannableTextValue(textValue: SpannableString?) {
        textView.text = textValue
    }


    fun setTextValue(
        @StringRes textValue: Int,
        @AttrRes colorAttrRes: Int = R.attr.text1Color
    ) {
        setTextValue(context.resources.getString(textValue), colorAttrRes)
    }

    fun setTextValue(
        textValue: String?,
        @AttrRes colorAttrRes: Int = R.attr.text1Color,
        @StyleRes styleRes: Int? = null
    ) {
        // Unlike TextImgFieldViewHolder, a null text is applied here, which clears the view but
        // still makes it visible. The style goes first so the attribute colour overrides any
        // colour the style sets.
        styleRes?.let {
            textView.setTextAppearance(context, it)
        }
        textView.setTextColor(context.getColorByAttr(colorAttrRes))
        textView.text = textValue
        textVisibility = true
    }

    /**
     * Null when the edit view has no text object; otherwise its current contents.
     */
    val editTextValue: String?
        get() = editView.text?.toString()

    fun setEditTextValue(
        textValue: String? = null,
        editable: Boolean = false,
        hint: String? = null
    ) {
        editView.isEnabled = editable
        editVisibility = true
        // On a rebind, the watcher from an earlier editable call is detached before the new text
        // is set, so this text is not passed to editViewCallback.
        editView.removeTextChangedListener(editTextWatcher)
        editView.setText(textValue)
        editView.hint = hint
        if (editable) {
            // Removing before adding keeps a single watcher registered; repeated editable binds
            // would otherwise stack copies and report each change more than once.
            editView.removeTextChangedListener(editTextWatcher)
            editView.addTextChangedListener(editTextWatcher)
            textView.setOnClickListener {
                CommonUtils.showKeyboard(context, editView)
                editView.requestFocus()
            }
        } else {
            editView.removeTextChangedListener(editTextWatcher)
            // On Android, setOnClickListener marks the view clickable even when given null, so
            // clickability is reset afterwards.
            textView.setOnClickListener(null)
            textView.isClickable = false
        }
        // This callback is replaced on each call. Both keys report the full text even when it has
        // not changed, then hide the keyboard and return true.
        editView.setEditTextCallBack(object : HiveAppEditText.OnEditTextCallback {
            override fun onDoneKeyBoard(): Boolean {
                editViewCallback?.onEditViewChanged(editView.text.toString())
                CommonUtils.hideKeyboard(context, editView)
                return true
            }

            override fun onBackKeyBoard(): Boolean {
                editViewCallback?.onEditViewChanged(editView.text.toString())
                CommonUtils.hideKeyboard(context, editView)
                return true
            }
        })
    }

    /**
     * Created once with the holder and reused on every bind, which lets the remove calls find it.
     * It reports the whole text each time, not just the changed part.
     */
    private val editTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            editViewCallback?.onEditViewChanged(editView.text.toString())
            super.afterTextChanged(s)
        }
    }
    /**
     * When null, edits and key events are dropped without notice.
     */
    var editViewCallback: EditViewFieldCallback? = null

    interface EditViewFieldCallback {
        fun onEditViewChanged(value: String)
    }
}
