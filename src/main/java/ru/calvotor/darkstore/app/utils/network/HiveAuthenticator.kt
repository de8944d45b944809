/*
 * Refreshes the access token when OkHttp reports an authentication challenge, then retries the
 * failed request with a Bearer header. The stored refresh token is sent through a blocking call.
 * The answer is mapped and saved to account storage, and isRefreshed is set so that later
 * challenges reuse the saved token while it is unexpired. newRequest clears that flag so the next
 * challenge refreshes again.
 */
package ru.calvotor.darkstore.app.utils.network

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import ru.calvotor.darkstore.app.data.UserApi
import ru.calvotor.darkstore.app.data.adapter.AccountDtoMapper
import ru.calvotor.darkstore.app.data.model.request.RefreshTokenRequest
import ru.calvotor.darkstore.app.data.model.response.AccessTokenResponse
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.corenetwork.model.ApiResponse

class HiveAuthenticator(
    private val userApi: UserApi,
    private val accountStorage: AccountStorage,
    private val accountDtoAdapter: AccountDtoMapper
) : Authenticator {

    private var isRefreshed: Boolean = false

    /**
     * Counts this response and each prior one. A first challenge gives 1, and a challenge on a
     * request already retried once gives 2.
     */
    private fun responseCount(response: Response): Int {
        var result = 1
        var priorResponse = response.priorResponse
        while (priorResponse != null) {
            result++
            priorResponse = priorResponse.priorResponse
        }
        return result
    }

    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        val refreshToken = accountStorage.accessToken.refreshToken

        // Only the first challenge of a chain is handled, and only when a refresh token exists;
        // otherwise returning null gives up.
        if (responseCount(response) < 2 && !refreshToken.isNullOrEmpty()) {
            val accessToken = if (isRefreshed && !accountStorage.accessToken.isExpired) {
                accountStorage.accessToken.accessToken.orEmpty()
            } else {
                val refreshResponse = userApi.requestRefreshToken(
                    RefreshTokenRequest(refreshToken = refreshToken)
                ).execute()
                val accessTokenResponse: AccessTokenResponse? = refreshResponse.body()?.value
                // A failed call or a missing body value returns null without touching storage or
                // the flag.
                if (!refreshResponse.isSuccessful || accessTokenResponse == null)
                    return null

                accountStorage.updateAccessToken(
                    accountDtoAdapter.createAccessToken(
                        accessTokenResponse.run {
                            // Если в ответе нет refreshToken, сохраняем прежний.
                            if (this.refreshToken.isNullOrEmpty()) this.copy(refreshToken = refreshToken)
                            else this
                        }
                    )
                )

                isRefreshed = true
                accessTokenResponse.accessToken
            }

            return response.request.newBuilder()
                .header("Authorization", "Bearer $accessToken")
                .build()
        }

        return null
    }

    fun newRequest() {
        isRefreshed = false
    }
}
