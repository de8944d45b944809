/*
 * Describes which unpacking button to show and whether its next and previous actions are enabled,
 * both off by default.
 */
package ru.calvotor.darkstore.featureorder.domain.model.unpack

data class UnpackButtonState(val type: UnpackButtonType, val nextEnabled: Boolean = false, val prevEnabled: Boolean = false) {
    enum class UnpackButtonType {
        BTN_UNPACK_START,
        BTN_UNPACK_FINISH,
        BTN_UNPACK_DONE,
        BTN_UNPACK_PRODUCTS
    }
}
