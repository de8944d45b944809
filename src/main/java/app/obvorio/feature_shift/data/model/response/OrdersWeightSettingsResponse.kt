package app.obvorio.feature_shift.data.model.response

import java.math.BigDecimal

/**
 * Модель ответа сервера с настройками веса заказов.
 *
 * @property displayLevelInKilograms Уровень отображения веса в киллограммах.
 * @property warningLevelInKilograms Уровень предупреждения по весу в киллограммах.
 */
data class OrdersWeightSettingsResponse(
    val displayLevelInKilograms: BigDecimal,
    val warningLevelInKilograms: BigDecimal
)
