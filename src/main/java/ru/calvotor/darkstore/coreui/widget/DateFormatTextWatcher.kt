package ru.calvotor.darkstore.coreui.widget

import android.widget.EditText

import com.redmadrobot.inputmask.MaskedTextChangedListener

/**
 * Adds nothing to MaskedTextChangedListener, and stays open for subclassing.
 */
open class DateFormatTextWatcher(format: String, field: EditText, valueListener: MaskedTextChangedListener.ValueListener?): MaskedTextChangedListener(format, field, valueListener)
