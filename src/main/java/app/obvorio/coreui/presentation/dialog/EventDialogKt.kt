/*
 * Declares a 1,200 millisecond timeout constant, which Java sees on EventDialogKt.
 */
@file:JvmName("EventDialogKt")

package app.obvorio.coreui.presentation.dialog

const val AUTO_DISMISS_TIMEOUT_MS = 1_200L
