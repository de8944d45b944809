// Stand-in for com.redmadrobot:input-mask-android 4.x (JitPack only, no registry serves it):
// only the members the app calls.
package com.redmadrobot.inputmask.model

/**
 * A custom mask character; the app defines none.
 */
data class Notation(val character: Char, val characterSet: String, val isOptional: Boolean)
