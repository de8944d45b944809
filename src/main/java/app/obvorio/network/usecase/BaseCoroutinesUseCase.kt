/*
 * Runs a subclass's run() on the IO dispatcher and turns its outcome into a Response, logging each
 * failure and tracking it in analytics.
 */
package app.obvorio.network.usecase

import app.obvorio.common.exception.ApiException
import app.obvorio.common.exception.CustomerCommunicationDeniedException
import app.obvorio.common.exception.NetworkException
import app.obvorio.common.exception.NullResultException
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.network.model.Response
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseCoroutinesUseCase<Q : BaseCoroutinesUseCase.RequestValues, T> {

    interface RequestValues
    protected abstract val analytics: Analytics

    open suspend fun execute(params: Q): Response<T> {
        return withContext(Dispatchers.IO) {
            try {
                // A null result becomes NullResultException. The generic catch turns it into Error
                // and tracks it as a server error.
                val data = run(params) ?: throw NullResultException()
                Response.Success(data)
            } catch (e: CancellationException) {
                Log.ec("UseCase was cancelled", e)
                Response.Canceled
            } catch (e: IOException) {
                val exception = NetworkException(e)
                Log.ec("Network access problem", exception)
                analytics.track("hv_internet_error", mapOf("type" to e.javaClass.simpleName, "message" to e.message))
                Response.Error(exception)
            } catch (e: Exception) {
                Log.ec("finished with exception", e)
                analytics.track("hv_server_error", mapOf("type" to e.javaClass.simpleName, "message" to e.message))
                Response.Error(e)
            }
        }
    }

    /**
     * May return null, which execute reports as an error.
     */
    @Throws(ApiException::class, CustomerCommunicationDeniedException::class, IOException::class)
    abstract suspend fun run(requestValues: Q): T?

}
