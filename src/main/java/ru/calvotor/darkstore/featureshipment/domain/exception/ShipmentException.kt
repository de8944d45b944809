/*
 * Base exception for shipment errors, always carrying a non-null message.
 */
package ru.calvotor.darkstore.featureshipment.domain.exception

open class ShipmentException(override val message: String) : Exception(message)
