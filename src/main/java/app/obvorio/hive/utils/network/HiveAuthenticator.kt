/*
 * Retries a request that got an auth challenge by refreshing the access token once with the stored
 * refresh token, saving the new token and resending the original request with a Bearer header. The
 * isRefreshed flag is shared across calls: after one refresh, later challenges reuse the stored
 * token until newRequest() clears it. The method is synchronized, so only one thread refreshes at
 * a time.
 */
package app.obvorio.hive.utils.network

import app.obvorio.common.data.AccountStorage
import app.obvorio.hive.data.UserApi
import app.obvorio.hive.data.adapter.AccountDtoMapper
import app.obvorio.hive.data.model.request.RefreshTokenRequest
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class HiveAuthenticator(
    private val userApi: UserApi,
    private val accountStorage: AccountStorage,
) : Authenticator {

    private var isRefreshed = false
    private val accountDtoAdapter = AccountDtoMapper()

    /**
     * Counts this response plus each priorResponse, so a first challenge gives 1 and a challenge
     * to the retried request gives 2.
     */
    private fun Response.responseCount(): Int {
        var responseCount = 1
        var currentResponse: Response? = this
        while (true) {
            currentResponse = currentResponse?.priorResponse ?: break
            responseCount++
        }
        return responseCount
    }

    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        val refreshToken = accountStorage.accessToken.refreshToken
        // Returning null makes OkHttp give up and return the failing response; this happens once a
        // retry has already failed, or when no refresh token is stored.
        if (response.responseCount() >= 2 || refreshToken.isNullOrEmpty()) return null
        val accessToken = if (!isRefreshed) {
            val refreshTokenResponse = userApi.requestRefreshToken(RefreshTokenRequest(refreshToken = refreshToken)).execute()
            val body = refreshTokenResponse.body()?.value
            // A failed refresh or an empty body leaves the stored token unchanged and isRefreshed
            // false.
            if (!refreshTokenResponse.isSuccessful || body == null) return null
            accountStorage.updateAccessToken(
                accountDtoAdapter.createAccessToken(
                    // keep the current refresh token when the server doesn't send a new one
                    if (body.refreshToken.isNullOrEmpty()) body.copy(refreshToken = refreshToken)
                    else body
                )
            )
            isRefreshed = true
            body.accessToken
        } else {
            // Without a stored access token this sends the header as just "Bearer ".
            accountStorage.accessToken.accessToken ?: ""
        }
        return response.request.newBuilder()
            .header("Authorization", "Bearer $accessToken")
            .build()
    }

    fun newRequest() {
        isRefreshed = false
    }

}
