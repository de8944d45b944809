/*
 * Fetches settings through the API and unwraps each Retrofit response with the inherited
 * parseResult, handing the raw payload to callers. One method uses the timeout-header variant of
 * the endpoint and the other uses the plain one.
 */
package ru.calvotor.darkstore.featuresettings.data.source

import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featuresettings.data.model.DarkstoreSettingsResponse

class DarkstoreSettingsRemoteDataSource(
    private val api: DarkstoreSettingsApi
) : RemoteDataSourceParser() {

    suspend fun getDarkSettingsWithTimeout(): DarkstoreSettingsResponse {
        val result = api.getSettingsWithTimeout()

        return parseResult(result)
    }

    suspend fun getDarkstoreSettings(): DarkstoreSettingsResponse {
        val result = api.getSettings()

        return parseResult(result)
    }
}
