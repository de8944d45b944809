/*
 * Checks that OrderStubRepository keeps the delivery task a courier has started as the active one.
 * The test reads the active task, starts it, reads the active task again and compares its id and
 * status. runBlocking lets the repository's suspend calls run in a plain JUnit test.
 */
package ru.calvotor.darkstore.featureorder.data.source

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

/**
 * The stub's active delivery task (two PENDING delivery tasks seeded) stays the one the courier started, now RUNNING.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderStubRepositoryTest {

    @Test
    fun aStartedDeliveryTaskStaysTheActiveOne() = runBlocking {
        val repository = OrderStubRepository()
        // The !! fails the test at once if the repository reports no active delivery task.
        val taskId = repository.getDeliveryActiveOrders(OrderTaskType.DELIVERY).activeTask!!.taskId

        repository.postDeliveryTaskStart(OrderTaskType.DELIVERY, taskId, null)
        val active = repository.getDeliveryActiveOrders(OrderTaskType.DELIVERY).activeTask

        // The second read must return the same task, not another of the seeded pending tasks, and
        // its status must now be RUNNING.
        assertEquals(taskId, active?.taskId)
        assertEquals(OrderTaskStatus.RUNNING, active?.status)
    }
}
