/*
 * Pairs each intent kind with its action string, for example StopLocationIntent with
 * UPDATE_LOCATION_STATE.
 */
package ru.calvotor.darkstore.common.domain.location

sealed class IntentAction(val action: String) {
    object StopLocationIntent : IntentAction(action = UPDATE_LOCATION_STATE)

    private companion object {
        const val UPDATE_LOCATION_STATE = "UPDATE_LOCATION_STATE"
    }
}
