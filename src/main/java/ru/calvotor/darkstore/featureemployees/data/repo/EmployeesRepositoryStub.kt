/*
 * Serves a fixed, locally built free-courier queue instead of calling the network. Both repository
 * methods suspend for three seconds before returning it. createFreeCouriersQueue builds twelve
 * couriers whose release dates step back from the current time, taking each offset from
 * getTimeDifference, which decrements the shared stubTimeDiff field. The builder resets that field
 * before its first call, so every result carries the same offsets however many times the stub has
 * run.
 */
package ru.calvotor.darkstore.featureemployees.data.repo

import java.util.Date

import kotlinx.coroutines.delay

import ru.calvotor.darkstore.featureemployees.data.model.response.FreeCouriersQueueResponse
import ru.calvotor.darkstore.featureemployees.domain.interfaces.EmployeesRepository
import ru.calvotor.darkstore.featureemployees.domain.model.FreeCourier
import ru.calvotor.darkstore.featureemployees.domain.model.FreeCouriersQueue
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

/**
 * Implements EmployeesRepository with no data source, mapper or constructor arguments.
 */
internal class EmployeesRepositoryStub: EmployeesRepository {

    /**
     * The offsets are in milliseconds because they are subtracted from System.currentTimeMillis().
     */
    companion object {
        // 3 sec delay
        private const val DELAY = 3000L

        /**
         * The largest offset handed out is 12,000,000 ms, which puts the first courier's release
         * 200 minutes before the call.
         */
        private const val TIME_DIFF_START_VALUE = 12000000L
        /**
         * Consecutive couriers are spaced 1,000,000 ms apart, about 16.7 minutes.
         */
        private const val TIME_DIFF_STEP_VALUE = 1000000L
    }

    /**
     * This offset is reset at the start of each build. Each getTimeDifference call lowers it
     * by TIME_DIFF_STEP_VALUE.
     */
    private var stubTimeDiff = 13000000L

    /**
     * Returns a new queue object on each call, and nothing is cached between calls.
     */
    private fun createFreeCouriersQueue(): FreeCouriersQueue {
        // Twelve couriers each call getTimeDifference once, in list order. Every build
        // therefore uses offsets from 12,000,000 down to 1,000,000 ms, so the oldest release comes
        // first. Several profiles share profileId "100", so profileId cannot serve
        // as a unique key here.
        stubTimeDiff = TIME_DIFF_START_VALUE + TIME_DIFF_STEP_VALUE
        // Each element reads the clock separately, so the gap between neighbouring dates may
        // differ from the step by the few milliseconds that pass while the list is built. For
        // example, the first release lands about 200 minutes ago and the last about 16.7 minutes
        // ago.
        return FreeCouriersQueue(
            queue = listOf<FreeCourier>(
                FreeCourier(
                    releaseDate = Date(System.currentTimeMillis() - getTimeDifference()),
                    user = UserProfile(
                        profileId = "e3d72142-08d4-413f-81f2-8771d9913454",
                        userFullName = "Иван Петров",
                        phoneNumber = "+70000000001"
                    )
                ),
                FreeCourier(
                    releaseDate = Date(System.currentTimeMillis() - getTimeDifference()),
                    user = UserProfile(
                        profileId = "2d5efc36-265a-43d4-ab28-30ce8fb100f3",
                        userFullName = "Админ 2222222222222 Анна Смирнова",
                        phoneNumber = "+70000000002"
                    )
                ),
                FreeCourier(
                    releaseDate = Date(System.currentTimeMillis() - getTimeDifference()),
                    user = UserProfile(
                        profileId = "b9de61f1-d829-4cbd-b808-c1559105d1c0",
                        userFullName = "Директор Пётр",
                        phoneNumber = "+7 (000) 000-00-00"
                    )
                ),
                FreeCourier(
                    releaseDate = Date(System.currentTimeMillis() - getTimeDifference()),
                    user = UserProfile(
                        profileId = "100",
                        userFullName = "Олег Кузнецов",
                        phoneNumber = "+7 (000) 000-00-00"
                    )
                ),
                FreeCourier(
                    releaseDate = Date(System.currentTimeMillis() - getTimeDifference()),
                    user = UserProfile(
                        profileId = "b6959ecb-9645-41ce-9427-d0463585385b",
                        userFullName = "Gog Mode",
                        phoneNumber = "+70000000003"
                    )
                ),
                FreeCourier(
                    releaseDate = Date(System.currentTimeMillis() - getTimeDifference()),
                    user = UserProfile(
                        profileId = "100",
                        userFullName = "Сергей Попов",
                        phoneNumber = "+7 (000) 000-00-00"
                    )
                ),
                FreeCourier(
                    releaseDate = Date(System.currentTimeMillis() - getTimeDifference()),
                    user = UserProfile(
                        profileId = "25bb4e00-e6a6-439e-a080-b79ed67d1ace",
                        userFullName = "Курьер 2 Мария",
                        phoneNumber = "+7 (000) 000-00-00"
                    )
                ),
                FreeCourier(
                    releaseDate = Date(System.currentTimeMillis() - getTimeDifference()),
                    user = UserProfile(
                        profileId = "6bf38acf-7f3c-4fa6-915d-86be324973b5",
                        userFullName = "Курьер Николай",
                        phoneNumber = "+7 (000) 000-00-00"
                    )
                ),
                FreeCourier(
                    releaseDate = Date(System.currentTimeMillis() - getTimeDifference()),
                    user = UserProfile(
                        profileId = "100",
                        userFullName = "Дмитрий Соколов",
                        phoneNumber = "+7 (000) 000-00-00"
                    )
                ),
                FreeCourier(
                    releaseDate = Date(System.currentTimeMillis() - getTimeDifference()),
                    user = UserProfile(
                        profileId = "100",
                        userFullName = "Павел Волков",
                        phoneNumber = "+7 (000) 000-00-00"
                    )
                ),
                FreeCourier(
                    releaseDate = Date(System.currentTimeMillis() - getTimeDifference()),
                    user = UserProfile(
                        profileId = "100",
                        userFullName = "Андрей Морозов",
                        phoneNumber = "+7 (000) 000-00-00"
                    )
                ),
                FreeCourier(
                    releaseDate = Date(System.currentTimeMillis() - getTimeDifference()),
                    user = UserProfile(
                        profileId = "100",
                        userFullName = "Ольга Новикова",
                        phoneNumber = "+7 (000) 000-00-00"
                    )
                )
            )
        )
    }

    /**
     * Decrements before returning, so the first call after the reset in createFreeCouriersQueue
     * yields 13,000,000 minus 1,000,000, which is 12,000,000.
     */
    private fun getTimeDifference(): Long {
        stubTimeDiff -= TIME_DIFF_STEP_VALUE
        return stubTimeDiff
    }

    /**
     * Does not read the response argument and returns the same fixed queue that
     * getFreeCouriersQueue returns.
     */
    override suspend fun fromFreeCouriersQueueResponse(freeCouriersResponse: FreeCouriersQueueResponse): FreeCouriersQueue {
        // Suspends for DELAY without blocking the thread. A cancelled coroutine stops here with
        // CancellationException before any list is built.
        delay(DELAY)
        return createFreeCouriersQueue()
    }

    /**
     * Follows the same path as fromFreeCouriersQueueResponse: it waits three seconds and then
     * builds a fresh list, so each call gets new Date objects based on the current time.
     */
    override suspend fun getFreeCouriersQueue(): FreeCouriersQueue {
        delay(DELAY)
        return createFreeCouriersQueue()
    }
}
