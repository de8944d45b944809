package app.obvorio.feature_shift.data

import app.obvorio.feature_shift.data.model.request.UserShiftRequest
import app.obvorio.feature_shift.data.model.response.UserSettingsResponse
import app.obvorio.feature_shift.data.model.response.UserShiftResponse
import app.obvorio.feature_shift.data.model.response.WarehouseListResponse
import app.obvorio.network.model.ApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT

/**
 * Интерфейс API для работы со сменами пользователя.
 * Определяет эндпоинты для получения списка складов и настроек пользователя, открытия и закрытия смены,
 * а также получения информации об активной смене.
 */
interface ShiftApi {

    /**
     * Получает список доступных складов для пользователя.
     *
     * @return Ответ с информацией о складах в обёртке ApiResponse.
     */
    @GET("dictionaries/warehouses")
    suspend fun getWarehouseList(): Response<ApiResponse<WarehouseListResponse>>

    /**
     * Получает настройки текущего пользователя.
     *
     * @return Ответ с настройками пользователя в обёртке ApiResponse.
     */
    @GET("settings")
    suspend fun getSettings(): Response<ApiResponse<UserSettingsResponse>>

    /**
     * Получает настройки пользователя с ограничением по времени выполнения.
     *
     * @return Ответ с настройками пользователя в обёртке ApiResponse.
     */
    @GET("settings")
    @Headers("CONNECT_TIMEOUT:1000", "READ_TIMEOUT:1000", "WRITE_TIMEOUT:1000")
    suspend fun getSettingsWithTimeout(): Response<ApiResponse<UserSettingsResponse>>

    /**
     * Открывает новую смену для пользователя.
     *
     * @param params Параметры смены, включающие идентификатор склада, транспорт и роль.
     * @return Ответ об открытии смены в обёртке ApiResponse.
     */
    @PUT("shifts")
    suspend fun openShift(@Body params: UserShiftRequest): Response<ApiResponse<UserShiftResponse>>

    /**
     * Получает информацию об активной смене пользователя.
     *
     * @return Ответ с данными активной смены в обёртке ApiResponse.
     */
    @GET("shifts/active")
    suspend fun getActiveShift(): Response<ApiResponse<UserShiftResponse>>

    /**
     * Закрывает текущую активную смену пользователя.
     *
     * @return Ответ о закрытии смены в обёртке ApiResponse.
     */
    @DELETE("shifts")
    suspend fun closeShift(): Response<ApiResponse<Unit>>

}
