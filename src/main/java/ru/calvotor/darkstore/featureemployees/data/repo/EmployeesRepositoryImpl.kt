/*
 * Builds the domain free-courier queue from the network. It fetches the raw queue, loads the user
 * profiles it refers to, and has the mapper join the two.
 */
package ru.calvotor.darkstore.featureemployees.data.repo

import ru.calvotor.darkstore.featureemployees.data.mapper.EmployeesDtoMapper
import ru.calvotor.darkstore.featureemployees.data.model.response.FreeCouriersQueueResponse
import ru.calvotor.darkstore.featureemployees.data.source.EmployeesRemoteDataSource
import ru.calvotor.darkstore.featureemployees.domain.interfaces.EmployeesRepository
import ru.calvotor.darkstore.featureemployees.domain.model.FreeCouriersQueue
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository

internal class EmployeesRepositoryImpl(
    private val remoteDataSource: EmployeesRemoteDataSource,
    private val dtoMapper: EmployeesDtoMapper,
    private val profilesRepository: ProfilesRepository
): EmployeesRepository {

    /**
     * Passes every userId to the profiles repository in queue order, duplicates included. Each
     * queue entry must find its profile there, or the mapper's lookup throws.
     */
    override suspend fun fromFreeCouriersQueueResponse(
        freeCouriersResponse: FreeCouriersQueueResponse
    ) = profilesRepository.getProfilesByIds(
        profileIds = freeCouriersResponse.queue.map { it.userId }
    ).let { profiles ->
        dtoMapper.mapFreeCouriersQueue(
            freeCouriersResponse,
            profiles
        )
    }

    /**
     * The remote fetch has to come first because the profile ids are only known from its result.
     */
    override suspend fun getFreeCouriersQueue(): FreeCouriersQueue {
        return remoteDataSource.getFreeCouriersQueue().let {
            fromFreeCouriersQueueResponse(it)
        }
    }
}
