/*
 * Wraps an inflated FieldInputBinding so callers can set text, hint, errors and listeners on a
 * text input and its TextInputLayout, and move focus to it. Errors live on the layout: setError
 * enables and fills them, and clearError disables and empties them.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldInputBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.widget.HiveAppEditText
import ru.calvotor.darkstore.coreui.widget.HiveAppTextInputEditText
import ru.calvotor.darkstore.coreui.widget.TextWatcherAdapter

class InputFieldViewHolder(
    private val binding: FieldInputBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    val context: Context by lazy { binding.root.context }
    val editText: HiveAppTextInputEditText by lazy { binding.editText }
    val inputLayout: TextInputLayout by lazy { binding.inputLayout }

    fun clearError() {
        inputLayout.isErrorEnabled = false
        inputLayout.error = null
    }

    /**
     * Focus is requested at once; after FOCUS_DELAY (100 ms) the keyboard is shown only if the
     * field is still empty, so a prefilled field gains focus without it.
     */
    fun handleFocus() {
        editText.requestFocus()
        editText.postDelayed({
            if (editText.text.toString().isEmpty()) {
                CommonUtils.showKeyboard(editText.context, editText)
            }
        }, FOCUS_DELAY)
    }

    fun setEditTextCallBack(textBackCallback: HiveAppEditText.OnEditTextCallback) {
        editText.setEditTextCallBack(textBackCallback)
    }

    fun setError(@StringRes error: Int) {
        inputLayout.isErrorEnabled = true
        inputLayout.error = context.resources.getString(error)
    }

    fun setHint(@StringRes stringId: Int) {
        inputLayout.hint = context.resources.getString(stringId)
        editText.hint = context.resources.getString(R.string.empty_string)
    }

    /**
     * Replaces any earlier focus listener on editText.
     */
    fun setOnFocusChangeListener(codeFocusListener: View.OnFocusChangeListener) {
        editText.onFocusChangeListener = codeFocusListener
    }

    fun setOnKeyListener(listener: View.OnKeyListener) {
        editText.setOnKeyListener(listener)
    }

    fun setText(text: String) {
        editText.setText(text)
    }

    /**
     * Watchers are added, not replaced, so each call stacks another watcher on the same field.
     */
    fun setTextChangedListener(textWatcher: TextWatcherAdapter) {
        editText.addTextChangedListener(textWatcher)
    }
}
