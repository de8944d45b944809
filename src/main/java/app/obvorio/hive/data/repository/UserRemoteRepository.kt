/*
 * Implements the remote side of UserDataSource by calling UserApi and turning each raw result into
 * domain objects. Every call passes its API result through parseResult, inherited from
 * RemoteDataSourceParser, before anything else reads the body. Profile bodies and token bodies go
 * to AccountDtoMapper, and confirmation codes go to ConfirmationCodeAdapter. Both profile methods
 * first read a server time offset from the raw result and store it in the shared DateUtils, and
 * only then parse the body.
 */
package app.obvorio.hive.data.repository

import app.obvorio.common.interfaces.account.IAccessToken
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.utils.DateUtils
import app.obvorio.hive.data.UserApi
import app.obvorio.hive.data.adapter.AccountDtoMapper
import app.obvorio.hive.data.adapter.ConfirmationCodeAdapter
import app.obvorio.hive.data.model.request.AuthByCodeRequest
import app.obvorio.hive.data.model.request.AuthByPasswordRequest
import app.obvorio.hive.data.model.request.PushTokenDeleteRequest
import app.obvorio.hive.data.model.request.PushTokenSendRequest
import app.obvorio.hive.data.model.request.RefreshTokenRequest
import app.obvorio.hive.data.model.request.VerificationCodeRequest
import app.obvorio.hive.data.source.UserDataSource
import app.obvorio.hive.domain.model.account.ConfirmationCode
import app.obvorio.network.RemoteDataSourceParser
import retrofit2.Retrofit
import java.util.UUID

/**
 * The Retrofit instance is only handed to RemoteDataSourceParser, while api and dateUtils stay
 * public properties.
 */
class UserRemoteRepository(
    val api: UserApi,
    retrofit: Retrofit,
    val dateUtils: DateUtils
) : RemoteDataSourceParser(retrofit), UserDataSource {
    /**
     * One mapper serves the profile results and all three access-token results.
     */
    private val accountDtoAdapter: AccountDtoMapper = AccountDtoMapper()
    private val codeDtoAdapter: ConfirmationCodeAdapter = ConfirmationCodeAdapter()

    override suspend fun getProfile(accessToken: String?): IAccount {
        val result = api.getProfile("Bearer $accessToken")

        // Keep the local clock offset in sync with the server time
        parseCurrentTimeDelayMillis(result)?.let {
            dateUtils.setCurrentTimeDelayMillis(it.toLong())
        }

        val response = parseResult(result)

        // A fresh random UUID goes to the mapper, so two getProfile calls for the same user give
        // accounts with different UUIDs.
        return accountDtoAdapter.create(response, UUID.randomUUID())
    }

    override suspend fun updateProfile(currentAccount: IAccount): IAccount {
        // Unlike getProfile, no Bearer value is passed to this call.
        val result = api.getProfile()

        // Keep the local clock offset in sync with the server time
        parseCurrentTimeDelayMillis(result)?.let {
            dateUtils.setCurrentTimeDelayMillis(it.toLong())
        }

        val response = parseResult(result)

        // currentAccount is passed to the mapper in place of a new UUID, so the existing account
        // reaches the mapping.
        return accountDtoAdapter.create(response, currentAccount)
    }

    override suspend fun requestLogout() {
        // The logout result is parsed but not returned, so the method yields Unit.
        parseResult(api.requestLogout())
    }

    override suspend fun requestRefreshToken(refreshToken: String): IAccessToken {
        val response = parseResult(api.suspendRequestRefreshToken(RefreshTokenRequest(refreshToken)))

        return accountDtoAdapter.createAccessToken(response)
    }

    override suspend fun requestConfirmationCode(mobile: String): ConfirmationCode {
        val response = parseResult(api.getConfirmationCode(VerificationCodeRequest(mobile)))

        return codeDtoAdapter.createConfirmationCode(response)
    }

    override suspend fun authByCode(login: String, code: String?): IAccessToken {
        // A null code is passed into AuthByCodeRequest unchanged.
        val response = parseResult(api.authByCode(AuthByCodeRequest(login, code)))

        return accountDtoAdapter.createAccessToken(response)
    }

    override suspend fun authByPassword(login: String, password: String?): IAccessToken {
        val response = parseResult(api.authByPassword(AuthByPasswordRequest(login, password)))

        return accountDtoAdapter.createAccessToken(response)
    }

    /**
     * The two push token methods send the same request and differ only in the type label, here FCM
     * and in the next method PUSHY.
     */
    override suspend fun sendFCMPushToken(pushToken: String, sid: String) {
        parseResult(
            api.sendPushToken(
                PushTokenSendRequest(
                    token = pushToken,
                    type = "FCM",
                    sid = sid,
                )
            )
        )
    }

    override suspend fun sendPushyPushToken(pushToken: String, sid: String) {
        parseResult(
            api.sendPushToken(
                PushTokenSendRequest(
                    token = pushToken,
                    type = "PUSHY",
                    sid = sid,
                )
            )
        )
    }

    override suspend fun deletePushToken(token: String) {
        // Deletion sends only the token, with no sid or type.
        parseResult(api.deletePushToken(PushTokenDeleteRequest(token)))
    }
}
