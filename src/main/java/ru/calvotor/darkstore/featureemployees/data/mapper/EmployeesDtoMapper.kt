/*
 * Converts a free-courier queue response into domain objects by pairing each queue entry with a
 * user profile that was already loaded and parsing its release date string. mapFreeCouriersQueue
 * walks the entries in order and passes each one to mapFreeCourier.
 */
package ru.calvotor.darkstore.featureemployees.data.mapper

import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.featureemployees.data.model.response.FreeCourierResponse
import ru.calvotor.darkstore.featureemployees.data.model.response.FreeCouriersQueueResponse
import ru.calvotor.darkstore.featureemployees.domain.model.FreeCourier
import ru.calvotor.darkstore.featureemployees.domain.model.FreeCouriersQueue
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

class EmployeesDtoMapper {

    fun mapFreeCourier(
        response: FreeCourierResponse,
        profile: UserProfile
    ) = FreeCourier(
        releaseDate = response.releaseDate?.let {
            // A null releaseDate in the response stays null.
            DateUtils.parseDateTimeFormat(it, true)
        },
        user = profile
    )

    /**
     * Keeps the response's queue order. Each entry takes the first profile whose profileId equals
     * its userId. If no profile matches, first throws NoSuchElementException and the whole mapping
     * fails.
     */
    fun mapFreeCouriersQueue(
        response: FreeCouriersQueueResponse,
        profiles: List<UserProfile>
    ) = FreeCouriersQueue(
        queue = response.queue.map { freeCourierResponse ->
            mapFreeCourier(
                response = freeCourierResponse,
                profile = profiles.first { it.profileId == freeCourierResponse.userId }
            )
        }
    )
}
