/*
 * Holds a self-pickup button's kind and its previous and next enabled flags; next is enabled
 * unless stated otherwise.
 */
package ru.calvotor.darkstore.featureorder.domain.model.selfpickup

data class SelfPickupButtonState(
    val type: SelfPickupButtonType,
    val prevEnabled: Boolean,
    val nextEnabled: Boolean = true
) {
    enum class SelfPickupButtonType {
        BTN_SELF_PICKUP_START,
        BTN_SELF_PICKUP_FINISH_SLIDE,
        BTN_SELF_PICKUP_POST_PROCESSING_SLIDE
    }
}
