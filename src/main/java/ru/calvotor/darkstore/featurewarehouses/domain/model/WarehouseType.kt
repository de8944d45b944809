/*
 * Distinguishes generic warehouses from inventory ones when filtering warehouse lists.
 */
package ru.calvotor.darkstore.featurewarehouses.domain.model

enum class WarehouseType {
    GENERIC,
    INVENTORY
}
