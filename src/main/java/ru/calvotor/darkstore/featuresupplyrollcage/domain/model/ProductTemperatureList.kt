package ru.calvotor.darkstore.featuresupplyrollcage.domain.model

/**
 * Товары, разделённые по температурному режиму: заморозка, охлаждение, обычные
 */
internal data class ProductTemperatureList(
    val freezingProducts: List<SupplyRollCageProduct>,
    val coolingProducts: List<SupplyRollCageProduct>,
    val regularProducts: List<SupplyRollCageProduct>
)
