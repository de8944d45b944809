/*
 * Null-safe showing check for EventDialog, plus two timeout constants in milliseconds.
 */
package ru.calvotor.darkstore.coreui.presentation.dialog

val EventDialog?.isShowing: Boolean get() = this?.alertDialog?.isShowing == true

const val AUTO_DISMISS_TIMEOUT_MS = 1200L

const val AUTO_DISMISS_TIMEOUT_LONG_MS = 4000L
