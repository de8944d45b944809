/*
 * Reports false for a null ActionDialog, otherwise whether its alertDialog is showing.
 */
package ru.calvotor.darkstore.coreui.presentation.dialog

val ActionDialog?.isShowing: Boolean
    get() = this?.alertDialog?.isShowing == true
