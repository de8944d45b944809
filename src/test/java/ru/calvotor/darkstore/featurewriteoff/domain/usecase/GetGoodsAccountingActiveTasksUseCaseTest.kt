/*
 * Builds GetGoodsAccountingActiveTasksUseCase from dynamic proxies. Each source answers every call
 * with whatever its lambda returns, or throws the shared down exception when there is no lambda or
 * the lambda gives null. The inventory, supply-defects and survey sources are always down, so the
 * write-off source alone decides the outcome. The error interceptor answers false and analytics
 * answers Unit.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase

import android.app.Application
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.SupplyDefectRepository
import ru.calvotor.darkstore.featuresurvey.domain.repository.SurveyRepository
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository
import ru.calvotor.darkstore.featurewriteoff.domain.model.GoodsAccountingActiveTasksCollection
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffActiveTasksCollection
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffCompactTask
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskStatus
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskType

/** The goods-accounting hub lists what the sources it could reach return; it fails only when all four fail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetGoodsAccountingActiveTasksUseCaseTest {

    /**
     * One shared instance, so assertSame can prove the error carries exactly this thrown
     * exception.
     */
    private val down = IllegalStateException("source down")

    /**
     * Every method of T returns answer's value; a missing answer or a null result throws down, so
     * no proxied call ever returns null.
     */
    private inline fun <reified T> source(noinline answer: (() -> Any?)?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ ->
            answer?.invoke() ?: throw down
        } as T

    /**
     * A running fruits-and-vegetables task that must reach the result's running list as the same
     * value.
     */
    private val running = WriteOffCompactTask("w-1", WriteOffTaskType.FRUITS_AND_VEGETABLES, WriteOffTaskStatus.RUNNING, Date(), null, null, null)

    /**
     * Only the write-off source can be set per test; the other three sources always throw.
     */
    private fun useCase(writeOff: (() -> Any?)?) = GetGoodsAccountingActiveTasksUseCase(
        source<WriteOffRepository>(writeOff),
        source<InventoryRepository>(null),
        source<SupplyDefectRepository>(null),
        source<SurveyRepository>(null),
        source<ErrorInterceptor> { false },
        source<Analytics> { Unit },
    )

    @Test
    fun oneReachableSourceIsEnoughAndAllFourDownIsAnError() = runBlocking {
        // The write-off answer carries an empty list and then the running task, and the result
        // must list that task as running, with no waiting tasks.
        val listed = useCase { WriteOffActiveTasksCollection(listOf(), listOf(running)) }.execute(EmptyRequestValues())
        val tasks = (listed as Response.Success<GoodsAccountingActiveTasksCollection>).data
        assertEquals(listOf(running), tasks.runningTasks)
        assertTrue(tasks.waitingTasks.isEmpty())

        // With null, all four sources throw, and the error must carry the very down instance
        // rather than a wrapper.
        val failed = useCase(null).execute(EmptyRequestValues())
        assertSame(down, (failed as Response.Error).exception)
    }
}
