/*
 * Maps integer typeface attribute values to font weights; fromValue returns the matching entry, or
 * REGULAR when nothing matches.
 */
package ru.calvotor.darkstore.coreui.widget

enum class RobotoType(val value: Int) {
    MEDIUM(24),
    BOLD(25),
    REGULAR(26);

    companion object {
        fun fromValue(value: Int): RobotoType {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            return REGULAR
        }
    }
}
