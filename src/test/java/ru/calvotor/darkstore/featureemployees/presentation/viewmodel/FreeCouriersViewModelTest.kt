/*
 * Runs the real GetFreeCouriersQueueUseCase and FreeCouriersViewModel over a repository that
 * always returns the same two-courier queue. Analytics does nothing and the error interceptor
 * answers false. For each profile id, the helper builds a new view model with a delivery-man
 * Account and calls updateData. It then polls the notification LiveData until the state is no
 * longer the progress state. The test reads the place and the previous user for the first courier,
 * the second courier and an id that is not in the queue.
 */
package ru.calvotor.darkstore.featureemployees.presentation.viewmodel

import android.app.Application
import android.content.Context
import android.os.Looper
import com.google.gson.JsonObject
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.common.data.account.Account
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.featureemployees.data.model.response.FreeCouriersQueueResponse
import ru.calvotor.darkstore.featureemployees.domain.interfaces.EmployeesRepository
import ru.calvotor.darkstore.featureemployees.domain.model.FreeCourier
import ru.calvotor.darkstore.featureemployees.domain.model.FreeCouriersQueue
import ru.calvotor.darkstore.featureemployees.domain.usecase.GetFreeCouriersQueueUseCase
import ru.calvotor.darkstore.featureemployees.presentation.model.CouriersQueueNotificationState
import ru.calvotor.darkstore.featureemployees.presentation.model.CouriersQueueNotificationType
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

/**
 * The free-couriers queue tells the courier his place (1-based) and who is just ahead, or that he
 * is not in the queue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FreeCouriersViewModelTest {

    private val anna = UserProfile("p-anna", "Анна Смирнова", "+70000000002")
    private val ivan = UserProfile("p-ivan", "Иван Петров", "+70000000001")
    /**
     * The list order decides the places: the first entry is place 1 with nobody ahead, and the
     * second is place 2 with the first ahead.
     */
    private val queue = FreeCouriersQueue(listOf(FreeCourier(null, anna), FreeCourier(null, ivan)))

    private val analytics = object : Analytics {
        override fun initialize(context: Context) = Unit
        override fun track(name: String) = Unit
        override fun track(name: String, params: Map<String, String>) = Unit
        override fun trackWithJsonObject(name: String, params: JsonObject) = Unit
        override fun linkUser(account: IAccount) = Unit
        override fun unlinkUser() = Unit
    }
    private val repository = object : EmployeesRepository {
        override suspend fun getFreeCouriersQueue() = queue
        // Both methods return the same fixed queue, so the result does not depend on which one the
        // use case calls.
        override suspend fun fromFreeCouriersQueueResponse(freeCouriersResponse: FreeCouriersQueueResponse) = queue
    }
    private val useCase = GetFreeCouriersQueueUseCase(repository, object : ErrorInterceptor {
        override fun intercept(exception: Exception) = false
    }, analytics)

    private fun notificationFor(profileId: String): CouriersQueueNotificationState {
        // A new view model per call keeps one profile's state out of the next. The Account's
        // second argument is the only place the profile id enters, so it is what is matched
        // against the queue.
        val viewModel = FreeCouriersViewModel(Provider { useCase },
            Account(null, profileId, "", null, null, "", listOf(Account.ProfileRole.DELIVERYMAN)))
        viewModel.updateData()
        // The request runs off the main thread; its result comes back through the main looper.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.notificationState.value
            // A null value or the progress type means the request has not finished; any other type
            // is the answer.
            if (state != null && state.type != CouriersQueueNotificationType.NTFC_COURIERS_QUEUE_PROGRESS) return state
            Thread.sleep(10)
        }
        error("no queue notification")
    }

    @Test
    fun theCourierSeesHisPlaceAndWhoIsAhead() {
        // The second entry's profile, so place 2 with the first courier's profile ahead.
        val second = notificationFor("p-ivan")
        assertEquals(CouriersQueueNotificationType.NTFC_COURIERS_QUEUE_VISIBLE, second.type)
        assertEquals(2, second.value!!.queuePlace)
        assertEquals(anna, second.value!!.queuePrevUser)

        val first = notificationFor("p-anna")
        assertEquals(1, first.value!!.queuePlace)
        assertEquals(null, first.value!!.queuePrevUser)

        // An id missing from the queue gives the empty-queue type; its value is not inspected.
        assertEquals(CouriersQueueNotificationType.NTFC_COURIERS_QUEUE_EMPTY, notificationFor("p-other").type)
    }
}
