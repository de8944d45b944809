package ru.calvotor.darkstore.featurenightlyinventory.data.model.request

/** Модель весовых товаров, которые нужно перекалибровать */
data class NightlyInventoryWeightProductCalibrationRequest(
    val products: List<CalibratingProductRequest>
)
