package ru.calvotor.darkstore.featuresupplydefects.data.model.response

/** Обмеры веса: ид товара калибровки. */
data class CalibrateWeightProductResponse(
    val caliberProductId: String
)
