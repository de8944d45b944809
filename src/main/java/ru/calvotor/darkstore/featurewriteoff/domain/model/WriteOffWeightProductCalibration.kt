package ru.calvotor.darkstore.featurewriteoff.domain.model

/**
 * Данные продукта калибровки весов в задании на списание
 *
 * [caliberProductId] - идентификатор продукта
 */
data class WriteOffWeightProductCalibration(
    val caliberProductId: String,
)
