package app.obvorio.feature_shift.data.model.request

/**
 * Перечисление типов транспортных средств, используемых сотрудниками смены.
 */
enum class UserShiftVehicle {

    /** Автомобильный транспорт */
    CAR,

    /** Другой тип транспорта */
    OTHER,

    /** Транспорт не выбран */
    VEHICLE_NOT_SELECTED
}
