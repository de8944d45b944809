/*
 * Enum whose single value tags the self-pickup fragment type.
 */
package ru.calvotor.darkstore.featureorder.presentation.model.selfpickup

enum class SelfPickupFragmentType {
    SELF_PICKUP
}
