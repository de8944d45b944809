// Stand-in for com.redmadrobot:input-mask-android 4.x (JitPack only, no registry serves it):
// only the members the app calls.
package com.redmadrobot.inputmask.model

/**
 * A text with the caret's position in it.
 */
data class CaretString(val string: String, val caretPosition: Int)
