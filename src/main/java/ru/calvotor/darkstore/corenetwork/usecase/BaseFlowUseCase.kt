/*
 * Runs a subclass's response flow on the IO dispatcher. The error interceptor may turn an error
 * into Canceled. Upstream exceptions are caught, logged, tracked unless they are cancellations,
 * and emitted as Canceled or Error items.
 */
package ru.calvotor.darkstore.corenetwork.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Базовый UseCase для работы с асинхронными последовательностями событий
 * Любой использующий этот класс UseCase возвращает либо ошибку, либо последовательность событий
 */
abstract class BaseFlowUseCase<Q : BaseFlowUseCase.RequestValues, T : Any> {

    //Интерфейс для хранения входных параметров usecase
    interface RequestValues

    /**
     * execute calls this directly in the caller's context, so an exception thrown here before the
     * flow is returned escapes execute uncaught.
     */
    protected abstract suspend fun run(requestValues: Q): Flow<Response<T>>
    protected abstract val analytics: Analytics
    protected abstract val errorInterceptor: ErrorInterceptor


    /**
     * Everything upstream of flowOn runs on Dispatchers.IO: run's flow, the mapping and catch.
     * Exceptions thrown by the collector bypass catch.
     */
    open suspend fun execute(params: Q): Flow<Response<T>> =
        run(params)
            .map { if(it is Response.Error && errorInterceptor.intercept(it.exception)) Response.Canceled else it }
            .catch {
                // The flow completes after catch, so the item emitted here is its last.
                when (it) {
                    is CancellationException -> {
                        Log.ec("UseCase was cancelled", it)
                        emit(Response.Canceled)
                    }
                    is IOException -> {
                        // I/O failures are wrapped as NetworkException, so consumers receive that
                        // type inside Response.Error.
                        val exception = NetworkException(it)
                        Log.ec("Network access problem", exception)
                        // A null message is reported as an empty string.
                        analytics.track("hv_internet_error", mapOf("type" to it::class.java.simpleName, "message" to it.message.orEmpty()))
                        emit(Response.Error(exception))
                    }
                    is Exception -> {
                        Log.ec("finished with exception", it)
                        analytics.track("hv_server_error", mapOf("type" to it::class.java.simpleName, "message" to it.message.orEmpty()))
                        emit(Response.Error(it))
                    }
                }
            }
            .flowOn(Dispatchers.IO)
}
