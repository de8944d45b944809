/*
 * Internal contract for handing one event on for delivery.
 */
package ru.calvotor.corecolibri.source

import ru.calvotor.corecolibri.Event

internal interface ColibriRepository {
    fun sendEvent(event: Event)
}
