package ru.calvotor.darkstore.coreui.widget

import android.widget.EditText

import formatter.FormatTextWatcher

/**
 * Adds nothing to FormatTextWatcher, and stays open for subclassing.
 */
open class DateFormatTextWatcher(format: String, field: EditText, valueListener: FormatTextWatcher.ValueListener?): FormatTextWatcher(format, field, valueListener)
