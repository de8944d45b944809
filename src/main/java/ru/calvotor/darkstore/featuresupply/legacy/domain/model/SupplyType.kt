/*
 * Seven supply type values for warehouse, container and logistics flows, including UNKNOWN.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

enum class SupplyType {
    PACKAGE_FROM_WAREHOUSE,
    CONSOLIDATED_CONTAINERS_FROM_WAREHOUSE,
    CONTAINER_GOODS_ACCEPTANCE,
    LOGISTICS_CONTAINER_ACCEPTANCE,
    LOGISTICS_SCAN_BARCODE,
    LOGISTICS_CONTAINER_GOODS_ACCEPTANCE,
    UNKNOWN,
}
