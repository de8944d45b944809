package app.obvorio.feature_shift.data.model.response

/**
 * Модель ответа сервера со списком складов.
 * Используется для передачи данных из API.
 *
 * @property warehouses Список складов.
 */
data class WarehouseListResponse(
    val warehouses: List<WarehouseResponse>
)
