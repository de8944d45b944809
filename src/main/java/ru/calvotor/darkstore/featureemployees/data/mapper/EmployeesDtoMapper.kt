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
        releaseTime = response.releaseDate?.let {
            // A null releaseDate gives a null releaseTime.
            DateUtils.parseDateTimeFormat(it, true)
        },
        courierProfile = profile
    )

    /**
     * Queue order is kept. Each userId needs a matching profile: first throws
     * NoSuchElementException otherwise, and if ids repeat the first match wins.
     */
    fun mapFreeCouriersQueue(
        response: FreeCouriersQueueResponse,
        profiles: List<UserProfile>
    ) = FreeCouriersQueue(
        couriers = response.queue.map { freeCourierResponse ->
            mapFreeCourier(
                response = freeCourierResponse,
                profile = profiles.first { it.profileId == freeCourierResponse.userId }
            )
        }
    )
}
