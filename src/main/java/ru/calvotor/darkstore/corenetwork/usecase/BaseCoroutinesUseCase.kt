/*
 * Base class for suspending use cases, which wraps the subclass's run in a Response. execute
 * switches to the IO dispatcher, calls run, and maps the result or failure to Success, Canceled or
 * Error. It sends analytics events for network failures and for other failures. Subclasses provide
 * run and an Analytics instance, and request types implement the marker RequestValues interface.
 */
package ru.calvotor.darkstore.corenetwork.usecase

import java.io.IOException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.CustomerCommunicationDeniedException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.exception.NullResultException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureproducts.domain.exception.ProductHasTaskByBlockException
import ru.calvotor.darkstore.featureproducts.domain.exception.ProductIsOutOfStockException
import ru.calvotor.darkstore.featureproducts.domain.exception.ProductNotFoundException

abstract class BaseCoroutinesUseCase<in Q : BaseCoroutinesUseCase.RequestValues, out T> {

    @Throws(
        ApiException::class,
        CustomerCommunicationDeniedException::class,
        ProductHasTaskByBlockException::class,
        ProductIsOutOfStockException::class,
        ProductNotFoundException::class
    )
    /**
     * Returning null does not give a Success, because execute turns it into a failure.
     */
    abstract suspend fun run(requestValues: Q): T?

    protected abstract val analytics: Analytics

    open suspend fun execute(params: Q): Response<T> = withContext(Dispatchers.IO) {
        return@withContext try {
            Response.Success(
                run(params) ?: throw NullResultException()
            )
        } catch (e: CancellationException) {
            Log.ec("UseCase was cancelled", e)
            Response.Canceled
        } catch (e: IOException) {
            val networkException = NetworkException(e)
            analytics.track(
                "hv_internet_error",
                mapOf(
                    "type" to e::class.java.simpleName,
                    "message" to e.message.orEmpty()
                )
            )
            Log.ec("Network access problem", e)
            Response.Error(exception = networkException)
        } catch (e: Exception) {
            analytics.track(
                "hv_server_error",
                mapOf(
                    "type" to e::class.java.simpleName,
                    "message" to e.message.orEmpty()
                )
            )
            Log.ec("finished with exception", e)
            Response.Error(exception = e)
        }
    }

    interface RequestValues
}
