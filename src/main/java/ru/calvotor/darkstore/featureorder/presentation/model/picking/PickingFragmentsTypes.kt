/*
 * Three fragment kinds: picking, hub picking and acceptance.
 */
package ru.calvotor.darkstore.featureorder.presentation.model.picking

enum class PickingFragmentsTypes {
    PICKING,
    HUB_PICKING,
    ACCEPTANCE,
}
