/*
 * Domain contract for loading the free couriers queue and for converting its network response into
 * the domain model.
 */
package ru.calvotor.darkstore.featureemployees.domain.interfaces

import ru.calvotor.darkstore.featureemployees.data.model.response.FreeCouriersQueueResponse
import ru.calvotor.darkstore.featureemployees.domain.model.FreeCouriersQueue

interface EmployeesRepository {

    suspend fun getFreeCouriersQueue() : FreeCouriersQueue

    suspend fun fromFreeCouriersQueueResponse(freeCouriersResponse: FreeCouriersQueueResponse): FreeCouriersQueue
}
