package ru.calvotor.darkstore.featurenightlyinventory.data.model.request

/** Данные о весовом товаре, который нужно перекалибровать */
data class CalibratingProductRequest(
    val weightingProductId: String,
    val weightsInGrams: Set<Int>
)
