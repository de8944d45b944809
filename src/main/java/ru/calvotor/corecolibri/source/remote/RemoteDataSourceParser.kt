/*
 * Turns a Retrofit response into a success or error result.
 */
package ru.calvotor.corecolibri.source.remote

import retrofit2.Response
import ru.calvotor.darkstore.common.exception.ApiException

internal open class RemoteDataSourceParser {

    fun parseResult(result: Response<ApiResponse>): RemoteResult {
        return if (result.isSuccessful) {
            // Null when the body or its result field is missing.
            RemoteResult.Success(result.body()?.result)
        } else {
            val exception = ApiException(result.code(), result.message())
            RemoteResult.Error(exception)
        }
    }
}
