/*
 * Rebuilds text sent by a keyboard-style barcode scanner from individual key presses. onKeyDown
 * buffers printing keys, space and both Shift keys. On Enter key-down, dispatchKeyEvent decodes
 * the buffer through handleKeyCodes and keyCodeToChar. It then hands any non-empty result to the
 * subclass through handleBarcode and clears the buffer. Enter key-up is consumed too, and Shift
 * changes only the next buffered non-Shift key.
 */
package ru.calvotor.darkstore.coreui.presentation.activity

import android.view.KeyEvent
import ru.calvotor.darkstore.common.utils.Log

abstract class BarcodeScannerActivity : HiveFragmentActivity() {

    /**
     * Key-down events gathered since the last Enter; it is emptied only on Enter key-down, so keys
     * pressed before a scan become part of the next barcode.
     */
    private val scannedCodes = arrayListOf<KeyEvent>()

    /**
     * Walks the buffer in order, and a Shift event only sets a flag for the following key. For
     * example, SHIFT_LEFT, A, B gives "Ab". Two Shifts in a row followed by 1 still give "!". Keys
     * that keyCodeToChar does not know add nothing.
     */
    private fun handleKeyCodes(): String {
        var isShiftPressed = false
        var charset = ""
        scannedCodes.forEach {
            if (it.keyCode == KeyEvent.KEYCODE_SHIFT_LEFT || it.keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
                isShiftPressed = true
            } else {
                charset += keyCodeToChar(it.keyCode, isShiftPressed)
                // Shift applies only to the next character
                isShiftPressed = false
            }
        }
        return charset
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Enter key-down ends a scan, and it is intercepted here before default dispatch, so Enter
        // never reaches onKeyDown or the focused view.
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            val barcode = handleKeyCodes()
            Log.ir("barcode: $barcode")
            val chunk = barcode
                .removeSuffix("\n")
                .removePrefix("\n")
            // An Enter with nothing buffered decodes to an empty string, so handleBarcode is
            // skipped while the buffer is still cleared.
            if (chunk.isNotEmpty()) handleBarcode(chunk)
            scannedCodes.clear()
            // Returning true consumes Enter, so focused views do not act on it.
            return true
        } else if (event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            // The matching Enter release is consumed as well, so no view gets a key-up without its
            // key-down.
            Log.d("KEYCODE_ENTER, return")
            return true
        }

        // Every other key takes the normal dispatch path, which is how key-downs can reach
        // onKeyDown.
        return super.dispatchKeyEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        Log.d("$event isPrintingKey: ${event.isPrintingKey}")
        // Shift counts here alongside space so that it is buffered, because handleKeyCodes needs
        // the Shift event to uppercase or symbol-shift the next key.
        val isSpaceKey =
            event.keyCode == KeyEvent.KEYCODE_SPACE ||
                event.keyCode == KeyEvent.KEYCODE_SHIFT_LEFT ||
                event.keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT
        // Other non-printing keys go to default handling and are never buffered.
        if (!event.isPrintingKey && !isSpaceKey) {
            return super.onKeyDown(keyCode, event)
        }
        // Buffered keys are consumed, so they do not also type into a focused field.
        scannedCodes.add(event)

        return true
    }

    /**
     * Maps a key code to its character on a US layout, with Shift picking the upper symbol, for
     * example KEYCODE_2 gives "2" or "@". Unlisted codes such as numpad keys return an empty
     * string.
     */
    private fun keyCodeToChar(keyCode: Int, isShiftPressed: Boolean): String {
        return when (keyCode) {
            KeyEvent.KEYCODE_SPACE -> " "
            KeyEvent.KEYCODE_0 -> if (isShiftPressed) ")" else "0"
            KeyEvent.KEYCODE_1 -> if (isShiftPressed) "!" else "1"
            KeyEvent.KEYCODE_2 -> if (isShiftPressed) "@" else "2"
            KeyEvent.KEYCODE_3 -> if (isShiftPressed) "#" else "3"
            KeyEvent.KEYCODE_4 -> if (isShiftPressed) "$" else "4"
            KeyEvent.KEYCODE_5 -> if (isShiftPressed) "%" else "5"
            KeyEvent.KEYCODE_6 -> if (isShiftPressed) "^" else "6"
            KeyEvent.KEYCODE_7 -> if (isShiftPressed) "&" else "7"
            KeyEvent.KEYCODE_8 -> if (isShiftPressed) "*" else "8"
            KeyEvent.KEYCODE_9 -> if (isShiftPressed) "(" else "9"

            KeyEvent.KEYCODE_A -> if (isShiftPressed) "A" else "a"
            KeyEvent.KEYCODE_B -> if (isShiftPressed) "B" else "b"
            KeyEvent.KEYCODE_C -> if (isShiftPressed) "C" else "c"
            KeyEvent.KEYCODE_D -> if (isShiftPressed) "D" else "d"
            KeyEvent.KEYCODE_E -> if (isShiftPressed) "E" else "e"
            KeyEvent.KEYCODE_F -> if (isShiftPressed) "F" else "f"
            KeyEvent.KEYCODE_G -> if (isShiftPressed) "G" else "g"
            KeyEvent.KEYCODE_H -> if (isShiftPressed) "H" else "h"
            KeyEvent.KEYCODE_I -> if (isShiftPressed) "I" else "i"
            KeyEvent.KEYCODE_J -> if (isShiftPressed) "J" else "j"
            KeyEvent.KEYCODE_K -> if (isShiftPressed) "K" else "k"
            KeyEvent.KEYCODE_L -> if (isShiftPressed) "L" else "l"
            KeyEvent.KEYCODE_M -> if (isShiftPressed) "M" else "m"
            KeyEvent.KEYCODE_N -> if (isShiftPressed) "N" else "n"
            KeyEvent.KEYCODE_O -> if (isShiftPressed) "O" else "o"
            KeyEvent.KEYCODE_P -> if (isShiftPressed) "P" else "p"
            KeyEvent.KEYCODE_Q -> if (isShiftPressed) "Q" else "q"
            KeyEvent.KEYCODE_R -> if (isShiftPressed) "R" else "r"
            KeyEvent.KEYCODE_S -> if (isShiftPressed) "S" else "s"
            KeyEvent.KEYCODE_T -> if (isShiftPressed) "T" else "t"
            KeyEvent.KEYCODE_U -> if (isShiftPressed) "U" else "u"
            KeyEvent.KEYCODE_V -> if (isShiftPressed) "V" else "v"
            KeyEvent.KEYCODE_W -> if (isShiftPressed) "W" else "w"
            KeyEvent.KEYCODE_X -> if (isShiftPressed) "X" else "x"
            KeyEvent.KEYCODE_Y -> if (isShiftPressed) "Y" else "y"
            KeyEvent.KEYCODE_Z -> if (isShiftPressed) "Z" else "z"

            KeyEvent.KEYCODE_MINUS -> if (isShiftPressed) "_" else "-"
            KeyEvent.KEYCODE_EQUALS -> if (isShiftPressed) "+" else "="
            KeyEvent.KEYCODE_BACKSLASH -> if (isShiftPressed) "|" else "\\"
            KeyEvent.KEYCODE_SEMICOLON -> if (isShiftPressed) ":" else ";"
            KeyEvent.KEYCODE_APOSTROPHE -> if (isShiftPressed) "\"" else "\'"
            KeyEvent.KEYCODE_COMMA -> if (isShiftPressed) "<" else ","
            KeyEvent.KEYCODE_PERIOD -> if (isShiftPressed) ">" else "."
            KeyEvent.KEYCODE_SLASH -> if (isShiftPressed) "?" else "/"
            KeyEvent.KEYCODE_GRAVE -> if (isShiftPressed) "~" else "`"

            KeyEvent.KEYCODE_LEFT_BRACKET -> if (isShiftPressed) "{" else "["
            KeyEvent.KEYCODE_RIGHT_BRACKET -> if (isShiftPressed) "}" else "]"

            else -> ""
        }
    }
    /**
     * Receives each non-empty decoded scan once, after the Enter that ends it.
     */
    abstract fun handleBarcode(barcode: String)
}
