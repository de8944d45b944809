package ru.calvotor.darkstore.featureemployees.data.repo

import java.util.Date

import kotlinx.coroutines.delay

import ru.calvotor.darkstore.featureemployees.data.model.response.FreeCouriersQueueResponse
import ru.calvotor.darkstore.featureemployees.domain.interfaces.EmployeesRepository
import ru.calvotor.darkstore.featureemployees.domain.model.FreeCourier
import ru.calvotor.darkstore.featureemployees.domain.model.FreeCouriersQueue
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

/**
 * This EmployeesRepository returns a fixed courier list after a delay. It makes no network or
 * profile calls.
 */
internal class EmployeesRepositoryStub: EmployeesRepository {

    companion object {
        // 3 sec delay
        private const val DELAY = 3000L

        /**
         * 13,000,000 - 1,000,000 gives 12,000,000 ms (200 minutes), the offset for the first
         * courier of the first build.
         */
        private const val TIME_DIFF_START_VALUE = 12000000L
        private const val TIME_DIFF_STEP_VALUE = 1000000L
    }

    /**
     * This offset is shared across builds and never reset. Each getTimeDifference call lowers it
     * by TIME_DIFF_STEP_VALUE.
     */
    private var stubTimeDiff = 13000000L

    private fun createFreeCouriersQueue(): FreeCouriersQueue {
        // Twelve couriers each call getTimeDifference once, in list order. The first build
        // therefore uses offsets from 12,000,000 down to 1,000,000 ms, so the oldest release comes
        // first. A second build continues at 0 ms and then negative offsets, which puts
        // releaseTime after now. Several profiles share profileId "100", so profileId cannot serve
        // as a unique key here.
        return FreeCouriersQueue(
            couriers = listOf<FreeCourier>(
                FreeCourier(
                    releaseTime = Date(System.currentTimeMillis() - getTimeDifference()),
                    courierProfile = UserProfile(
                        profileId = "e3d72142-08d4-413f-81f2-8771d9913454",
                        fullName = "Иван Петров",
                        phone = "+70000000001"
                    )
                ),
                FreeCourier(
                    releaseTime = Date(System.currentTimeMillis() - getTimeDifference()),
                    courierProfile = UserProfile(
                        profileId = "2d5efc36-265a-43d4-ab28-30ce8fb100f3",
                        fullName = "Админ 2222222222222 Анна Смирнова",
                        phone = "+70000000002"
                    )
                ),
                FreeCourier(
                    releaseTime = Date(System.currentTimeMillis() - getTimeDifference()),
                    courierProfile = UserProfile(
                        profileId = "b9de61f1-d829-4cbd-b808-c1559105d1c0",
                        fullName = "Директор Пётр",
                        phone = "+7 (000) 000-00-00"
                    )
                ),
                FreeCourier(
                    releaseTime = Date(System.currentTimeMillis() - getTimeDifference()),
                    courierProfile = UserProfile(
                        profileId = "100",
                        fullName = "Олег Кузнецов",
                        phone = "+7 (000) 000-00-00"
                    )
                ),
                FreeCourier(
                    releaseTime = Date(System.currentTimeMillis() - getTimeDifference()),
                    courierProfile = UserProfile(
                        profileId = "b6959ecb-9645-41ce-9427-d0463585385b",
                        fullName = "Gog Mode",
                        phone = "+70000000003"
                    )
                ),
                FreeCourier(
                    releaseTime = Date(System.currentTimeMillis() - getTimeDifference()),
                    courierProfile = UserProfile(
                        profileId = "100",
                        fullName = "Сергей Попов",
                        phone = "+7 (000) 000-00-00"
                    )
                ),
                FreeCourier(
                    releaseTime = Date(System.currentTimeMillis() - getTimeDifference()),
                    courierProfile = UserProfile(
                        profileId = "25bb4e00-e6a6-439e-a080-b79ed67d1ace",
                        fullName = "Курьер 2 Мария",
                        phone = "+7 (000) 000-00-00"
                    )
                ),
                FreeCourier(
                    releaseTime = Date(System.currentTimeMillis() - getTimeDifference()),
                    courierProfile = UserProfile(
                        profileId = "6bf38acf-7f3c-4fa6-915d-86be324973b5",
                        fullName = "Курьер Николай",
                        phone = "+7 (000) 000-00-00"
                    )
                ),
                FreeCourier(
                    releaseTime = Date(System.currentTimeMillis() - getTimeDifference()),
                    courierProfile = UserProfile(
                        profileId = "100",
                        fullName = "Дмитрий Соколов",
                        phone = "+7 (000) 000-00-00"
                    )
                ),
                FreeCourier(
                    releaseTime = Date(System.currentTimeMillis() - getTimeDifference()),
                    courierProfile = UserProfile(
                        profileId = "100",
                        fullName = "Павел Волков",
                        phone = "+7 (000) 000-00-00"
                    )
                ),
                FreeCourier(
                    releaseTime = Date(System.currentTimeMillis() - getTimeDifference()),
                    courierProfile = UserProfile(
                        profileId = "100",
                        fullName = "Андрей Морозов",
                        phone = "+7 (000) 000-00-00"
                    )
                ),
                FreeCourier(
                    releaseTime = Date(System.currentTimeMillis() - getTimeDifference()),
                    courierProfile = UserProfile(
                        profileId = "100",
                        fullName = "Ольга Новикова",
                        phone = "+7 (000) 000-00-00"
                    )
                )
            )
        )
    }

    /**
     * This call mutates state, so calling it also shifts every later courier's time.
     */
    private fun getTimeDifference(): Long {
        stubTimeDiff -= TIME_DIFF_STEP_VALUE
        return stubTimeDiff
    }

    /**
     * The given response is ignored. This returns the same kind of freshly built list as
     * getFreeCouriersQueue.
     */
    override suspend fun fromFreeCouriersQueueResponse(freeCouriersResponse: FreeCouriersQueueResponse): FreeCouriersQueue {
        // Suspends for 3 seconds so callers see a network-like wait.
        delay(DELAY)
        return createFreeCouriersQueue()
    }

    override suspend fun getFreeCouriersQueue(): FreeCouriersQueue {
        delay(DELAY)
        return createFreeCouriersQueue()
    }
}
