/*
 * Implements the user data source over a remote API. Each method builds a request object, calls
 * the matching API method, passes the response through the inherited parseResult, and maps the
 * parsed data into a domain value with accountDtoAdapter or codeDtoAdapter. Both profile methods
 * first read a time delay from the response and store it in the shared dateUtils, then parse the
 * body. The push-token methods send the same request type to one endpoint and differ only in the
 * provider tag.
 */
package ru.calvotor.darkstore.app.data.repository

import java.util.UUID

import retrofit2.Response

import ru.calvotor.darkstore.app.data.UserApi
import ru.calvotor.darkstore.app.data.adapter.AccountDtoMapper
import ru.calvotor.darkstore.app.data.adapter.ConfirmationCodeAdapter
import ru.calvotor.darkstore.app.data.model.request.AuthByCodeRequest
import ru.calvotor.darkstore.app.data.model.request.AuthByPasswordRequest
import ru.calvotor.darkstore.app.data.model.request.PushTokenSubscribeRequest
import ru.calvotor.darkstore.app.data.model.request.RefreshTokenRequest
import ru.calvotor.darkstore.app.data.model.request.VerificationCodeRequest
import ru.calvotor.darkstore.app.data.model.response.ProfileResponse
import ru.calvotor.darkstore.app.domain.model.account.ConfirmationCode
import ru.calvotor.darkstore.common.data.UserDataSource
import ru.calvotor.darkstore.common.interfaces.account.IAccessToken
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser

/**
 * Удаленное хранилище информации об аккаунте среди баз данных.
 *
 * @property api          - Интерфейс с доступом к запросам.
 * @property dateUtils    - Набор инструментов для работы с датами и временем.
 */
public class UserRemoteRepository(
    val api: UserApi,
    val dateUtils: DateUtils,
    val accountDtoAdapter: AccountDtoMapper
) : RemoteDataSourceParser(), UserDataSource {

    /**
     * Built here rather than injected; only requestConfirmationCode uses it.
     */
    private val codeDtoAdapter = ConfirmationCodeAdapter()

    override suspend fun authByCode(login: String, code: String?): IAccessToken {
        // The code is nullable and goes into the request unchanged.
        val loginRequest = AuthByCodeRequest(login, code)
        val data = parseResult(api.authByCode(loginRequest))
        return accountDtoAdapter.createAccessToken(data)
    }

    override suspend fun authByPassword(login: String, password: String): IAccessToken {
        val loginRequest = AuthByPasswordRequest(login, password)
        val data = parseResult(api.authByPassword(loginRequest))
        return accountDtoAdapter.createAccessToken(data)
    }

    override suspend fun getProfile(accessToken: String?): IAccount {
        // The token is sent as a Bearer header built by string interpolation.
        val response = api.getProfile("Bearer $accessToken")
        // The delay is taken from the raw response and stored before parseResult runs, and only
        // when it is non-null, so the date tools pick up the latest value first.
        parseCurrentTimeDelayMillis(response)?.let {
            dateUtils.setCurrentTimeDelayMillis(it)
        }

        val data = parseResult(response)

        // Each call gives the account a new random UUID, so two loads of the same profile get
        // different identifiers; updateProfile passes the existing account instead.
        return accountDtoAdapter.create(
            data,
            UUID.randomUUID()
        )
    }

    override suspend fun requestConfirmationCode(mobile: String): ConfirmationCode {
        val loginRequest = VerificationCodeRequest(mobile)
        val data = parseResult(api.getConfirmationCode(loginRequest))
        return codeDtoAdapter.createConfirmationCode(data)
    }

    override suspend fun requestLogout() {
        val response = api.requestLogout()
        // The parsed value is discarded; the call is made only for what parseResult does with the
        // response.
        parseResult(response)
    }

    /**
     * Запрос обновления токена доступа.
     *
     * @param refreshToken - Токен обновления.
     *
     * @return Токен доступа.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    override suspend fun requestRefreshToken(refreshToken: String): IAccessToken {
        val loginRequest = RefreshTokenRequest(refreshToken)
        // Uses the suspending variant of the refresh call; the result is parsed and mapped the
        // same way as in the login methods.
        val response = api.suspendRequestRefreshToken(loginRequest)

        val data = parseResult(response)
        return accountDtoAdapter.createAccessToken(data)
    }

    /**
     * Проинформировать бекэнд об идентификаторе устройств и firebase push_token.
     *
     * @param pushToken - firebase push_token.
     * @param deviceId  - идентификатор устройства.
     */
    override suspend fun subscribeFirebasePushToken(pushToken: String, deviceId: String) {
        // The provider tag "FCM" marks a Firebase token; the device id comes before the token in
        // the constructor.
        val request: PushTokenSubscribeRequest = PushTokenSubscribeRequest("FCM", deviceId, pushToken)
        val response = api.subscribePushToken(request)
        parseResult(response)
    }

    /**
     * Проинформировать бекэнд об идентификаторе устройств и huawei push_token.
     *
     * @param pushToken - huawei push_token.
     * @param deviceId  - идентификатор устройства.
     */
    override suspend fun subscribeHuaweiPushToken(pushToken: String, deviceId: String) {
        // Same endpoint and request as the Firebase variant, with the provider tag "HMS".
        val request: PushTokenSubscribeRequest = PushTokenSubscribeRequest("HMS", deviceId, pushToken)
        val response = api.subscribePushToken(request)
        parseResult(response)
    }

    /**
     * Проинформировать бекэнд об идентификаторе устройства, чтобы удалить связанный push_token.
     *
     * @param deviceId  - идентификатор устройства.
     */
    override suspend fun unsubscribePushToken(deviceId: String) {
        // Only the device id is sent; no provider tag is needed to remove the token.
        val response = api.unsubscribePushToken(deviceId)
        parseResult(response)
    }

    /**
     * Обновить данные аккаунта.
     *
     * @return Обновленный аккаунт.
     */
    override suspend fun updateProfile(currentAccount: IAccount): IAccount {

        // Called with no token argument, unlike getProfile above.
        val response = api.getProfile()
        parseCurrentTimeDelayMillis(response)?.let {
            dateUtils.setCurrentTimeDelayMillis(it)
        }

        val data: ProfileResponse = parseResult(response)
        // Passing currentAccount instead of a new UUID lets the mapper build the result from the
        // existing account.
        return accountDtoAdapter.create(data, currentAccount)
    }
}
