package ru.calvotor.darkstore.featurenightlyinventory.data.model.response

/** Ответ на запрос калибровать весовой товар */
data class NightlyInventoryCalibrateWeightProductResponse(
    val products: List<CalibratedProductResponse>
)
