/*
 * Makes MaskedTextChangedListener open for subclassing and passes format, field and listener
 * through unchanged.
 */
package app.obvorio.coreui.widget

import android.widget.EditText
import com.redmadrobot.inputmask.MaskedTextChangedListener

open class DateFormatTextWatcher(format: String, field: EditText, valueListener: MaskedTextChangedListener.ValueListener?) :
    MaskedTextChangedListener(format, field, valueListener)
