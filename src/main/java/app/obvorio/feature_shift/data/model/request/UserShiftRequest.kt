package app.obvorio.feature_shift.data.model.request

/**
 * Модель запроса для открытия смены пользователя.
 * Используется для передачи данных о смене на сервер.
 *
 * @property warehouseId Идентификатор склада.
 * @property vehicle Информация о транспортном средстве.
 * @property role Роль пользователя в смене.
 */
data class UserShiftRequest(
    val warehouseId: String,
    val vehicle: String,
    val role: String
)
