// Stand-in for com.redmadrobot:input-mask-android 4.x (JitPack only, no registry serves it):
// only the members the app calls.
package com.redmadrobot.inputmask.helper

import com.redmadrobot.inputmask.model.CaretString
import com.redmadrobot.inputmask.model.Notation

/**
 * A mask such as "+7 [000] [000]-[00]-[00]": inside brackets 0 is a required digit, 9 an optional
 * digit, A/a a required/optional letter, _/- a required/optional letter or digit; outside them a
 * character is fixed text, taken over from the input when it is typed there.
 */
class Mask(format: String, @Suppress("UNUSED_PARAMETER") customNotations: List<Notation>) {

    private class Slot(val char: Char, val isFixed: Boolean)

    private val slots: List<Slot> = buildList {
        var inBrackets = false
        format.forEach { char ->
            when {
                char == '[' -> inBrackets = true
                char == ']' -> inBrackets = false
                else -> add(Slot(char, !inBrackets))
            }
        }
    }

    class Result(
        val formattedText: CaretString,
        val extractedValue: String,
        val affinity: Int,
        val complete: Boolean
    )

    private fun accepts(slot: Char, char: Char) = when (slot) {
        '0', '9' -> char.isDigit()
        'A', 'a' -> char.isLetter()
        '_', '-' -> char.isLetterOrDigit()
        else -> false
    }

    /**
     * Lays the text into the mask; with [autocomplete] the fixed text after the last typed
     * character is added too.
     */
    fun apply(text: CaretString, autocomplete: Boolean): Result {
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var caret = -1
        var input = 0
        var slot = 0
        var affinity = 0
        while (slot < slots.size && input < text.string.length) {
            if (caret < 0 && input >= text.caretPosition) caret = formatted.length
            val char = text.string[input]
            val current = slots[slot]
            when {
                current.isFixed -> {
                    formatted.append(current.char)
                    if (char == current.char) input++
                    slot++
                }
                accepts(current.char, char) -> {
                    formatted.append(char)
                    extracted.append(char)
                    input++
                    slot++
                    affinity++
                }
                else -> {
                    input++
                    affinity--
                }
            }
        }
        if (autocomplete) {
            while (slot < slots.size && slots[slot].isFixed) formatted.append(slots[slot++].char)
        }
        if (caret < 0) caret = formatted.length
        val complete = slots.drop(slot).none { !it.isFixed && (it.char == '0' || it.char == 'A' || it.char == '_') }
        return Result(CaretString(formatted.toString(), caret), extracted.toString(), affinity, complete)
    }

    companion object Factory {
        private val cache = mutableMapOf<String, Mask>()

        fun getOrCreate(format: String, customNotations: List<Notation>): Mask =
            cache.getOrPut(format) { Mask(format, customNotations) }
    }
}
