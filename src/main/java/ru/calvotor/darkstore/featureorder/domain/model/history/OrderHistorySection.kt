/*
 * Enumerates the three sections that a history filter can name.
 */
package ru.calvotor.darkstore.featureorder.domain.model.history

enum class OrderHistorySection {
    DELIVERY, CROSS_DOCKING, UNKNOWN
}
