package app.obvorio.feature_shift.data.model.response

/**
 * Модель ответа сервера с информацией об активной смене.
 *
 * @property shiftId Идентификатор смены.
 * @property startedAt Время начала смены в формате строки.
 * @property warehouseId Идентификатор склада.
 * @property role Роль пользователя в смене.
 * @property permissions Список разрешений пользователя.
 */
data class UserShiftResponse(
    val shiftId: String,
    val startedAt: String,
    val warehouseId: String,
    val role: String,
    val permissions: List<String>
)
