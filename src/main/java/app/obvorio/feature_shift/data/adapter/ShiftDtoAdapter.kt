package app.obvorio.feature_shift.data.adapter

import app.obvorio.common.data.account.Account
import app.obvorio.common.interfaces.account.IUserSettings
import app.obvorio.common.utils.DateUtils
import app.obvorio.common.utils.Log
import app.obvorio.feature_shift.data.model.response.OrdersWeightSettingsResponse
import app.obvorio.feature_shift.data.model.response.UserSettingsResponse
import app.obvorio.feature_shift.data.model.response.UserShiftResponse
import app.obvorio.feature_shift.data.model.response.WarehouseListResponse
import app.obvorio.feature_shift.data.model.response.WarehouseResponse
import app.obvorio.feature_shift.domain.model.OrdersWeightSettings
import app.obvorio.feature_shift.domain.model.UserSettings
import app.obvorio.feature_shift.domain.model.UserShift
import app.obvorio.feature_shift.domain.model.Warehouse
import app.obvorio.feature_shift.domain.model.WarehouseList
import java.util.Locale

/**
 * Класс для маппинга DTO-объектов в доменные модели.
 * Преобразует ответы сервера в модели для использования в приложении.
 */
open class ShiftDtoAdapter {

    /**
     * Создает доменную модель списка складов из ответа сервера.
     *
     * @param response DTO-объект с данными о складах.
     * @return Модель списка складов.
     */
    fun createWarehouseList(response: WarehouseListResponse) = WarehouseList(
        warehouses = ArrayList<Warehouse>().apply {
            // Server order is preserved, and an empty warehouse list yields an empty WarehouseList
            // rather than an error.
            response.warehouses.forEach {
                add(createWarehouse(it))
            }
        }
    )

    /**
     * Создает доменную модель настроек пользователя из ответа сервера.
     *
     * @param response DTO-объект с настройками пользователя.
     * @return Модель настроек пользователя.
     */
    fun createUserSettings(response: UserSettingsResponse) = UserSettings(
        features = ArrayList<IUserSettings.UserFeature>().apply {
            // Order and duplicates are kept, so ["x", "y", "x"] with no matching constants gives
            // three UNKNOWN entries. An empty list gives empty features.
            response.features.forEach {
                add(createUserFeature(it))
            }
        },
        ordersWeightSettings = createOrdersWeightSettings(response.ordersWeight)
    )

    /**
     * Создает доменную модель активной смены пользователя из ответа сервера.
     *
     * @param response DTO-объект с данными активной смены.
     * @return Модель активной смены пользователя.
     */
    fun createShift(response: UserShiftResponse) = UserShift(
        id = response.shiftId,
        startAt = DateUtils.parseDateTimeFormat(response.startedAt, false),
        warehouseId = response.warehouseId,
        role = createProfileRole(response.role),
        permissions = response.permissions.map { createPermission(it) },
        name = "",
        isSelected = false
    )

    /**
     * Создает доменную модель склада из DTO-объекта.
     *
     * @param warehouse DTO-объект с данными о складе.
     * @return Модель склада.
     */
    fun createWarehouse(warehouse: WarehouseResponse) = Warehouse(
        id = warehouse.id,
        name = warehouse.name
    )

    /**
     * Создает доменную модель настроек веса заказов из DTO-объекта.
     *
     * @param response DTO-объект с настройками веса заказов.
     * @return Модель настроек веса заказов.
     */
    fun createOrdersWeightSettings(response: OrdersWeightSettingsResponse) =
        OrdersWeightSettings(
            displayLevelInKilograms = response.displayLevelInKilograms,
            warningLevelInKilograms = response.warningLevelInKilograms
        )

    /**
     * Преобразует строковое представление функции пользователя в перечисление UserFeature.
     *
     * @param value Значение функции пользователя в виде строки.
     * @return Соответствующее значение перечисления UserFeature или UNKNOWN,
     * если значение не распознано.
     */
    fun createUserFeature(value: String) =
        try {
            // valueOf matches constant names exactly and is case-sensitive. Uppercasing with the
            // root locale lets a server value such as "abc" match the constant ABC.
            IUserSettings.UserFeature.valueOf(value.uppercase(Locale.ROOT))
        } catch (e: Exception) {
            // Any value with no matching constant, including an empty string, throws here. The
            // failure is logged and mapped to UNKNOWN, so one unrecognized entry never aborts
            // mapping of the whole response.
            Log.ec(e)
            IUserSettings.UserFeature.UNKNOWN
        }

    /**
     * Преобразует строковое представление роли профиля в перечисление ProfileRole.
     *
     * @param value Значение роли профиля в виде строки.
     * @return Соответствующее значение перечисления ProfileRole или UNKNOWN,
     * если значение не распознано.
     */
    fun createProfileRole(value: String) =
        try {
            // This uses the same fallback as createUserFeature. An unrecognized role yields
            // UNKNOWN instead of an exception, so createShift still builds a UserShift.
            Account.ProfileRole.valueOf(value.uppercase(Locale.ROOT))
        } catch (e: Exception) {
            Log.ec(e)
            Account.ProfileRole.UNKNOWN
        }

    /**
     * Преобразует строковое представление разрешения профиля в перечисление ProfilePermission.
     *
     * @param value Значение разрешения профиля в виде строки.
     * @return Соответствующее значение перечисления ProfilePermission или UNKNOWN,
     * если значение не распознано.
     */
    fun createPermission(value: String) =
        try {
            // Each permission is mapped on its own. An unknown entry becomes UNKNOWN inside the
            // list while the other permissions are kept.
            Account.ProfilePermission.valueOf(value.uppercase(Locale.ROOT))
        } catch (e: Exception) {
            Log.ec(e)
            Account.ProfilePermission.UNKNOWN
        }
}
