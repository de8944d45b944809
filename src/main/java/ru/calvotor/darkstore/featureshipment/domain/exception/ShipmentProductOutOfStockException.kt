/*
 * Shipment error for an out-of-stock product, with one fixed message.
 */
package ru.calvotor.darkstore.featureshipment.domain.exception

class ShipmentProductOutOfStockException : ShipmentException("Product out of stocks!")
