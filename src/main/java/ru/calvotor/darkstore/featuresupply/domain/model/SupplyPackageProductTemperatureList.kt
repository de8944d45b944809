/*
 * Splits supply package task products into three lists: freezing, cooling and regular.
 */
package ru.calvotor.darkstore.featuresupply.domain.model

data class SupplyPackageProductTemperatureList(
    val freezingProducts: List<SupplyPackageTaskProduct>,
    val coolingProducts: List<SupplyPackageTaskProduct>,
    val regularProducts : List<SupplyPackageTaskProduct>
)
