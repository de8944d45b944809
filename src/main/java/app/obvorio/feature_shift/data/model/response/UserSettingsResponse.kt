package app.obvorio.feature_shift.data.model.response

/**
 * Модель ответа сервера с настройками пользователя.
 * Используется для передачи данных из API.
 *
 * @property features Список доступных функций пользователя (названия).
 * @property ordersWeight Настройки веса заказов.
 */
data class UserSettingsResponse(
    val features: List<String>,
    val ordersWeight: OrdersWeightSettingsResponse
)
