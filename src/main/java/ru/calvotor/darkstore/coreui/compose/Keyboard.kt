/*
 * The two visibility states that keyboardAsState reports for the software keyboard.
 */
package ru.calvotor.darkstore.coreui.compose

enum class Keyboard {
    Opened, Closed
}
