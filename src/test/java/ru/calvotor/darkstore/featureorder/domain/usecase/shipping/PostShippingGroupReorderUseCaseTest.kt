/*
 * Runs PostShippingGroupReorderUseCase twice with one request, against proxies of its data source,
 * error interceptor and analytics. It then checks the group order each request sent and that the
 * caller's id list is left unchanged. The proxies return null for every call, and the data source
 * proxy records the ids of each reorder request in the order they are sent.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.shipping

import android.app.Application
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.shipping.DeliveryGroupsForm

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostShippingGroupReorderUseCaseTest {

    /**
     * One entry per reorder request, each a copy of the group ids that request carried.
     */
    private val sent = mutableListOf<List<String>>()

    /** Answers nothing; records the group order each reorder request sends. */
    private fun <T> fake(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        if (method.name == "postTaskShippingGroupReorder") sent += (args[1] as DeliveryGroupsForm).groupIds.toList()
        // Every proxied call answers null, including the one that is recorded.
        null
    })

    @Test
    fun aRepeatedRequestMovesTheGroupOnceAndLeavesTheCallersListAsItIs() = runBlocking {
        // The test builds this list as read-only; the last assertion checks its contents are still
        // a, b, c after both runs.
        val ids = listOf("a", "b", "c")
        val useCase = PostShippingGroupReorderUseCase(fake(OrderDataSource::class.java), fake(ErrorInterceptor::class.java), fake(Analytics::class.java))
        val request = PostShippingGroupReorderUseCase.RequestValues("t1", "c", ids)
        useCase.run(request)
        useCase.run(request) // sent again, as after a failed request
        // With the ids a, b, c and group "c", each request sends a, c, b. The second run starts
        // again from the caller's list, so "c" is not moved a second time.
        assertEquals(listOf(listOf("a", "c", "b"), listOf("a", "c", "b")), sent)
        assertEquals(listOf("a", "b", "c"), ids)
    }
}
