/*
 * Sends events to the server over Retrofit and OkHttp. The constructor builds the client from the
 * given base URL; postEvent signs each event with a SHA-256 hex digest, posts it, and maps the
 * HTTP response to a RemoteResult through the inherited parser. Network exceptions thrown by the
 * call propagate to the caller.
 */
package ru.calvotor.corecolibri.source.remote

import android.util.Log

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.calvotor.corecolibri.BuildConfig
import ru.calvotor.corecolibri.Event

internal class ColibriRemoteDataSourceImpl(apiUrl: String) :
    RemoteDataSourceParser(), ColibriRemoteDataSource {

    /**
     * This Gson both serializes the request body and produces the text hashed for the signature,
     * so both share field names and no HTML escaping.
     */
    private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
        .disableHtmlEscaping()
        .create()

    private val colibriApi: ColibriApi

    init {
        val httpClient = OkHttpClient.Builder().run {
            val loggingInterceptor = HttpLoggingInterceptor { message ->
                Log.d("ColibriApi", message)
            }.apply {
                // Full request and response bodies are logged in every build type except release.
                level = if (BuildConfig.BUILD_TYPE == "release"){
                    HttpLoggingInterceptor.Level.NONE
                } else {
                    HttpLoggingInterceptor.Level.BODY
                }
            }
            addInterceptor(loggingInterceptor)
            build()
        }
        val retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(apiUrl)
            .client(httpClient)
            .build()
        colibriApi = retrofit.create(ColibriApi::class.java)
    }

    @Throws(NoSuchAlgorithmException::class)
    override suspend fun postEvent(event: Event): RemoteResult {
        // Hex-encoded SHA-256 of the event JSON followed by the session id
        val signature = MessageDigest.getInstance("SHA-256")
            .digest(("${gson.toJson(event)}${event.appSessionId}").toByteArray())
            .fold("") { str, it -> "$str${"%02x".format(it)}" }

        return parseResult(colibriApi.postColibriEvent(signature, event))
    }
}
