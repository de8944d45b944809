/*
 * Contractor kinds for an order: agent, dark kitchen or unknown.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

enum class OrderContractor {
    AGENT,
    DARK_KITCHEN,
    UNKNOWN,
}
