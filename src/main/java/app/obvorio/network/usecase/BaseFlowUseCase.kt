/*
 * Turns a subclass's flow of responses into one with uniform outcomes. run builds the raw flow;
 * execute replaces errors the interceptor handles with Canceled. It also turns thrown exceptions
 * into emitted Canceled or Error values, logged and, for I/O and other exceptions, tracked in
 * analytics. flowOn runs all upstream work on the IO dispatcher. Subclasses supply analytics,
 * errorInterceptor and run.
 */
package app.obvorio.network.usecase

import app.obvorio.common.exception.NetworkException
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.network.model.Response
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

abstract class BaseFlowUseCase<in Q : BaseFlowUseCase.RequestValues, T> {

    protected abstract val analytics : Analytics
    protected abstract val errorInterceptor: ErrorInterceptor

    open suspend fun execute(params: Q): Flow<Response<T>> =
        run(params)
            .map { response ->
                when (response) {
                    is Response.Error -> {
                        // A true result from the interceptor swaps the Error for Canceled; a false
                        // result lets the original Error pass through unchanged.
                        if (errorInterceptor.intercept(response.exception))
                            Response.Canceled
                        else response
                    }

                    else -> response
                }
            }
            .catch {
                // catch only sees exceptions from run's flow or the map above, not from downstream
                // collectors; after it emits, the flow completes.
                when (it) {
                    is CancellationException -> {
                        Log.ec("UseCase was cancelled", it)
                        emit(Response.Canceled)
                    }

                    is IOException -> {
                        // The emitted Error carries the wrapping NetworkException, while analytics
                        // records the original IOException's class name and message.
                        NetworkException(it).let { ex ->
                            Log.ec("Network access problem", ex)
                            analytics.track("hv_internet_error", mapOf("type" to it::class.java.simpleName, "message" to it.message))
                            emit(Response.Error(ex))
                        }
                    }

                    is Exception -> {
                        Log.ec("finished with exception", it)
                        analytics.track("hv_server_error", mapOf("type" to it::class.java.simpleName, "message" to it.message))
                        emit(Response.Error(it))
                    }
                }
            }
            .flowOn(Dispatchers.IO)


    protected abstract suspend fun run(requestValues: Q): Flow<Response<T>>

    interface RequestValues
}
