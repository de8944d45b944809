/*
 * Runs a use case whose run always throws, with an analytics that records tracked event names and
 * a real error interceptor whose invalidate listener counts calls. An invalid session is expected
 * to be tracked as a server error, to invalidate the account once and to reach the caller as
 * Canceled. A server error and an IOException are expected to reach the caller as Error, the
 * latter as a NetworkException tracked as an internet error.
 */
package ru.calvotor.darkstore.corenetwork.usecase

import android.app.Application
import android.content.Context
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.InvalidSessionApiException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IAccountInvalidateListener
import ru.calvotor.darkstore.common.interfaces.update.IUpdateRequiredListener
import ru.calvotor.darkstore.corenetwork.exception.ErrorInterceptorImpl_Factory
import ru.calvotor.darkstore.corenetwork.model.Response
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InterceptableCoroutinesUseCaseTest {

    private val events = mutableListOf<String>()
    /**
     * Counts how many times the interceptor invalidated the account. Each fresh test instance
     * starts at zero.
     */
    private var invalidations = 0

    private val recordingAnalytics = object : Analytics {
        override fun initialize(context: Context) = Unit
        override fun track(name: String) { events += name }
        // Both track overloads record only the name, so the expected lists do not depend on
        // parameters.
        override fun track(name: String, params: Map<String, String>) { events += name }
        override fun trackWithJsonObject(name: String, params: JsonObject) = Unit
        override fun linkUser(account: IAccount) = Unit
        override fun unlinkUser() = Unit
    }

    /**
     * Built through its factory method with the counting listener and an update listener that does
     * nothing.
     */
    private val interceptor = ErrorInterceptorImpl_Factory.newInstance(
        object : IAccountInvalidateListener { override fun onInvalidated() { invalidations++ } },
        object : IUpdateRequiredListener { override fun onUpdateRequired() = Unit }
    )

    /**
     * Inner, so it shares this test's analytics and interceptor.
     */
    private inner class FailingUseCase(private val error: Exception) :
        InterceptableCoroutinesUseCase<EmptyRequestValues, String>() {
        override val analytics: Analytics = recordingAnalytics
        override val errorInterceptor: ErrorInterceptor = interceptor
        override suspend fun run(requestValues: EmptyRequestValues): String = throw error
    }

    /**
     * runBlocking waits for the suspending execute and returns its Response.
     */
    private fun execute(error: Exception) = runBlocking { FailingUseCase(error).execute(EmptyRequestValues.NO_VALUES) }

    @Test
    fun anInvalidSessionGoesToTheInterceptorAndReachesTheCallerAsCanceled() {
        val response = execute(InvalidSessionApiException("session expired"))

        assertSame(Response.Canceled, response)
        assertEquals(1, invalidations)
        assertEquals(listOf("hv_server_error"), events)
    }

    @Test
    fun errorsTheInterceptorLeavesReachTheCallerAsErrors() {
        val apiError = ApiException(500, "TASK_NOT_FOUND")
        val serverResponse = execute(apiError)
        val networkResponse = execute(IOException("timeout"))

        assertSame(apiError, (serverResponse as Response.Error).exception)
        // The IOException comes back as a new NetworkException, so only its class is compared.
        assertEquals(NetworkException::class.java, (networkResponse as Response.Error).exception.javaClass)
        assertEquals(0, invalidations)
        // Names appear in call order: the server error first, then the network one.
        assertEquals(listOf("hv_server_error", "hv_internet_error"), events)
    }
}
