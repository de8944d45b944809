// Stand-in for com.redmadrobot:input-mask-android 4.x (JitPack only, no registry serves it):
// only the members the app calls.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import java.lang.ref.WeakReference

/**
 * A TextWatcher that keeps the field's text formatted by the mask; add it to the field with
 * addTextChangedListener.
 */
open class MaskedTextChangedListener(
    format: String,
    field: EditText,
    var valueListener: ValueListener?
) : TextWatcher {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    private val mask = Mask.getOrCreate(format, emptyList())
    private val field = WeakReference(field)
    private var afterText = ""
    private var caretPosition = 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        val isDeletion = before > 0 && count == 0
        val result = mask.apply(CaretString(text.toString(), if (isDeletion) start else start + count), !isDeletion)
        afterText = result.formattedText.string
        caretPosition = if (isDeletion) start else result.formattedText.caretPosition
        valueListener?.onTextChanged(result.complete, result.extractedValue, afterText)
    }

    override fun afterTextChanged(edit: Editable?) {
        val field = field.get() ?: return
        field.removeTextChangedListener(this)
        edit?.replace(0, edit.length, afterText)
        field.setSelection(caretPosition.coerceIn(0, field.text.length))
        field.addTextChangedListener(this)
    }
}
