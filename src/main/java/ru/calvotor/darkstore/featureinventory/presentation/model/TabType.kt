package ru.calvotor.darkstore.featureinventory.presentation.model

/**
 * Inventory products list model
 */
enum class TabType {
    /**
     * One tab lists products still waiting, the other lists completed ones.
     */
    WAITING_PRODUCTS, COMPLETED_PRODUCTS
}
