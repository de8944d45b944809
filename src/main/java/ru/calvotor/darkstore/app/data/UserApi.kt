/*
 * Retrofit interface for push-token subscription, login by password or by SMS-style code, logout,
 * token refresh and the current profile. Every endpoint wraps its payload in ApiResponse inside a
 * Retrofit Response or Call, so callers check the HTTP status first and then the envelope. Code
 * login takes two calls: getConfirmationCode returns the code length and retry timeout, then
 * authByCode exchanges the code for tokens.
 */
package ru.calvotor.darkstore.app.data

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import ru.calvotor.darkstore.app.data.model.request.AuthByCodeRequest
import ru.calvotor.darkstore.app.data.model.request.AuthByPasswordRequest
import ru.calvotor.darkstore.app.data.model.request.PushTokenSubscribeRequest
import ru.calvotor.darkstore.app.data.model.request.RefreshTokenRequest
import ru.calvotor.darkstore.app.data.model.request.VerificationCodeRequest
import ru.calvotor.darkstore.app.data.model.response.AccessTokenResponse
import ru.calvotor.darkstore.app.data.model.response.ProfileResponse
import ru.calvotor.darkstore.app.data.model.response.VerificationCodeResponse
import ru.calvotor.darkstore.corenetwork.model.ApiResponse

interface UserApi {

    @POST("pushes/v2/subscribe")
    suspend fun subscribePushToken(@Body params: PushTokenSubscribeRequest): Response<ApiResponse<Unit>>

    /**
     * deviceId is put into the URL path, and Retrofit URL-encodes it by default.
     */
    @POST("pushes/v2/unsubscribe/{deviceId}")
    suspend fun unsubscribePushToken(@Path("deviceId") deviceId: String): Response<ApiResponse<Unit>>

    @POST("authorization/password")
    suspend fun authByPassword(@Body params: AuthByPasswordRequest): Response<ApiResponse<AccessTokenResponse>>

    @POST("authorization/code/confirmation")
    suspend fun getConfirmationCode(@Body params: VerificationCodeRequest): Response<ApiResponse<VerificationCodeResponse>>

    @POST("authorization/code")
    suspend fun authByCode(@Body params: AuthByCodeRequest): Response<ApiResponse<AccessTokenResponse>>

    @POST("authorization/logout")
    suspend fun requestLogout(): Response<ApiResponse<Unit>>

    /**
     * Returns a Call that the caller must execute or enqueue itself, so it can be used from code
     * that is not a coroutine; the suspend variant below hits the same path.
     */
    @POST("authorization/refresh")
    fun requestRefreshToken(@Body params: RefreshTokenRequest): Call<ApiResponse<AccessTokenResponse>>

    @POST("authorization/refresh")
    suspend fun suspendRequestRefreshToken(@Body params: RefreshTokenRequest): Response<ApiResponse<AccessTokenResponse>>

    @GET("profiles/current")
    suspend fun getProfile(): Response<ApiResponse<ProfileResponse>>

    /**
     * Takes the Authorization header value as an argument, so the profile can be fetched with a
     * token passed in directly.
     */
    @GET("profiles/current")
    suspend fun getProfile(@Header("Authorization") token: String): Response<ApiResponse<ProfileResponse>>
}
