/*
 * View holder around a text input row, exposing its edit text and TextInputLayout and forwarding
 * listeners and text to the edit text. handleFocus takes focus at once and checks about 100 ms
 * later whether to open the keyboard.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import app.obvorio.common.utils.CommonUtils
import app.obvorio.coreui.R
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldInputBinding
import app.obvorio.coreui.widget.HiveAppEditText
import app.obvorio.coreui.widget.HiveAppTextInputEditText
import app.obvorio.coreui.widget.TextWatcherAdapter
import com.google.android.material.textfield.TextInputLayout

/**
 * Delay in milliseconds between requesting focus and the keyboard check in handleFocus.
 */
const val FOCUS_DELAY = 100L

class InputFieldViewHolder(private val binding: FieldInputBinding) :
    AbstractAdapter.ViewHolder(binding.root) {

    val context: Context by lazy { binding.root.context }
    val editText: HiveAppTextInputEditText by lazy { binding.editText }
    val inputLayout: TextInputLayout by lazy { binding.inputLayout }

    /**
     * The keyboard is shown only if the field is still empty when the delayed check runs, so a
     * field with text gets focus without the keyboard.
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

    /**
     * The label goes on the TextInputLayout, and the edit text's own hint is set to the
     * empty_string resource.
     */
    fun setHint(@StringRes stringRes: Int) {
        inputLayout.hint = context.resources.getString(stringRes)
        editText.hint = context.resources.getString(R.string.empty_string)
    }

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
     * Watchers are added, not replaced, so each call registers one more.
     */
    fun setTextChangedListener(textWatcher: TextWatcherAdapter) {
        editText.addTextChangedListener(textWatcher)
    }
}
