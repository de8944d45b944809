/*
 * Declares the Retrofit endpoints for sign-in by code or password, token refresh, logout, the
 * current profile and push subscription. Paths have no leading slash, so Retrofit resolves them
 * against the path of the base URL. Suspend methods return a Response wrapping ApiResponse, and
 * callers must check the HTTP status before reading the body.
 */
package app.obvorio.hive.data

import app.obvorio.hive.data.model.request.AuthByCodeRequest
import app.obvorio.hive.data.model.request.AuthByPasswordRequest
import app.obvorio.hive.data.model.request.PushTokenDeleteRequest
import app.obvorio.hive.data.model.request.PushTokenSendRequest
import app.obvorio.hive.data.model.request.RefreshTokenRequest
import app.obvorio.hive.data.model.request.VerificationCodeRequest
import app.obvorio.hive.data.model.response.AccessTokenResponse
import app.obvorio.hive.data.model.response.ProfileResponse
import app.obvorio.hive.data.model.response.VerificationCodeResponse
import app.obvorio.network.model.ApiResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface UserApi {

    @POST("authorization/code/confirmation")
    suspend fun getConfirmationCode(@Body params: VerificationCodeRequest): Response<ApiResponse<VerificationCodeResponse>>

    @POST("authorization/code")
    suspend fun authByCode(@Body params: AuthByCodeRequest): Response<ApiResponse<AccessTokenResponse>>

    @POST("authorization/password")
    suspend fun authByPassword(@Body params: AuthByPasswordRequest): Response<ApiResponse<AccessTokenResponse>>

    /**
     * This is the only method that is not a suspend function. It returns a Call that the caller
     * must execute or enqueue, so a refresh can run outside a coroutine. It hits the same endpoint
     * as suspendRequestRefreshToken.
     */
    @POST("authorization/refresh")
    fun requestRefreshToken(@Body params: RefreshTokenRequest): Call<ApiResponse<AccessTokenResponse>>

    @POST("authorization/refresh")
    suspend fun suspendRequestRefreshToken(@Body params: RefreshTokenRequest): Response<ApiResponse<AccessTokenResponse>>

    @POST("authorization/logout")
    suspend fun requestLogout(): Response<ApiResponse<Unit>>

    @GET("profiles/current")
    suspend fun getProfile(): Response<ApiResponse<ProfileResponse>>

    /**
     * This overload sends the given string as the Authorization header for this request only. The
     * value goes out as given, so the caller must supply any scheme prefix.
     */
    @GET("profiles/current")
    suspend fun getProfile(@Header("Authorization") token: String): Response<ApiResponse<ProfileResponse>>

    @POST("pushes/subscribe")
    suspend fun sendPushToken(@Body params: PushTokenSendRequest): Response<ApiResponse<Unit>>

    @POST("pushes/unsubscribe")
    suspend fun deletePushToken(@Body params: PushTokenDeleteRequest): Response<ApiResponse<Unit>>

}
