package ru.calvotor.darkstore.featureorder.domain.model.task

/**
 * UNKNOWN is a real value, so any when over this enum must handle it.
 */
enum class OrderOperationMode {
    MAINTAIN,
    OBSERVE,
    UNKNOWN, // режим не определен
}
