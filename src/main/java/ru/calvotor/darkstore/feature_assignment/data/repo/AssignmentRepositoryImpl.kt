/*
 * Builds domain assignment tasks by joining task DTOs from the remote source with user profiles
 * from the profiles repository and action types read from a local cache or the server. Each public
 * operation returns a flow that emits Loading, calls the remote source, enriches the result and
 * emits Success. Nothing is caught, so a network error or a failed lookup ends the flow with an
 * exception instead of an emitted value. Both the list and the single-task mapping gather
 * responsible and author ids, fetch their profiles in one call, and then pick each profile by id.
 */
package ru.calvotor.darkstore.feature_assignment.data.repo

import app.obvorio.common.utils.Log
import app.obvorio.network.model.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.calvotor.darkstore.feature_assignment.data.mapper.AssignmentDtoMapper
import ru.calvotor.darkstore.feature_assignment.data.source.local.AssignmentLocalDataSource
import ru.calvotor.darkstore.feature_assignment.data.source.remote.AssignmentRemoteDataSource
import ru.calvotor.darkstore.feature_assignment.domain.interfaces.AssignmentRepository
import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentActionType
import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentAdminCollections
import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentTask
import ru.calvotor.darkstore.feature_profiles.domain.interfaces.ProfilesRepository
import ru.calvotor.darkstore.feature_profiles.domain.model.UserProfile
import ru.calvotor.darkstore.feature_assignment.data.model.response.AssignmentTaskResponse

class AssignmentRepositoryImpl(
    private val remoteDataSource: AssignmentRemoteDataSource,
    private val localDataSource: AssignmentLocalDataSource,
    private val dtoMapper: AssignmentDtoMapper,
    private val profilesRepository: ProfilesRepository
) : AssignmentRepository {

    override suspend fun getAssignmentTask(taskId: String) =
        flow {
            // Loading is emitted before the network call, so a collector sees the loading state
            // even when the call later throws.
            emit(Response.Loading)
            val taskResponse = remoteDataSource.getAssignment(taskId)
            val result = formAssignmentTaskResponse(taskResponse)
            emit(Response.Success(result))
        }

    /*
     * Получаем список всех нарядов
     * */
    override suspend fun getAssignmentTaskList() = flow {
        emit(Response.Loading)
        val taskListResponse = remoteDataSource.getAssignmentTaskList()
        // Ids are gathered across the whole list, so the profiles repository is queried once for
        // all tasks.
        val results = fromAssignmentTaskResponseList(taskListResponse)
        val collections = AssignmentAdminCollections(results)
        emit(Response.Success(collections))
    }

    /*
     * Формируем объект нарядов, собирая данные от профилей
     * и справочных данных типов
     * */
    override suspend fun fromAssignmentTaskResponseList(taskListResponse: List<AssignmentTaskResponse>): List<AssignmentTask> {
        /*
         * Извлекаем ИД-СОТРУДНИКОВ, по которым будем
         * забирать данные от репозитория профилей
         * */
        val userIds = taskListResponse.map { it.responsible } + taskListResponse.map { it.author }
        // Ids are passed with duplicates kept: tasks with responsible A and B and author C on both
        // give [A, B, C, C].
        val profiles = profilesRepository.getProfilesByIds(userIds)
        // Each profile is picked with first, so a responsible or author id that has no returned
        // profile throws NoSuchElementException and fails the whole list.
        val results = taskListResponse.map { dto ->
            val responsible = profiles.first { it.profileId == dto.responsible }
            val creator = profiles.first { it.profileId == dto.author }
            val actionType = getActionType(dto.actionTypeId)
            dtoMapper.mapAssignmentTask(dto, responsible, creator, actionType)
        }
        return results
    }



    /*
     * Формируем единичный объект AssignmentTask
     * данными из профилей и типах задачи
     * */
    override suspend fun formAssignmentTaskResponse(taskResponse: AssignmentTaskResponse): AssignmentTask {
        // Same enrichment as the list version, but done for one task; callers mapping many tasks
        // this way query profiles once per task.
        val userIds = listOf(taskResponse.responsible, taskResponse.author)
        val profiles = profilesRepository.getProfilesByIds(userIds)
        val responsible = profiles.first { it.profileId == taskResponse.responsible }
        val creator = profiles.first { it.profileId == taskResponse.author }
        val actionType = getActionType(taskResponse.actionTypeId)
        return dtoMapper.mapAssignmentTask(taskResponse, responsible, creator, actionType)
    }

    /*
    * Вытаскиваем из списка нужный объект
    * типов задачи
    * */
    private suspend fun getActionType(actionTypeId: Int): AssignmentActionType {
        // A type id missing from a non-empty cache is treated as a stale cache. The cache is
        // cleared and the types are read again, which now loads them from the server. If the id is
        // still missing, first throws.
        return getAssignmentTaskTypes().firstOrNull { it.actionTypeId == actionTypeId }
            ?: run {
                localDataSource.deleteAssignmentTaskTypesResponseCache()
                getAssignmentTaskTypes().first { it.actionTypeId == actionTypeId }
            }
    }

    /*
     * Получаем типы задачи из кеша либо же
     * с сервера
     * */
    override suspend fun getAssignmentTaskTypes(): List<AssignmentActionType> {
        val cachedValue = localDataSource.getAssignmentTaskTypesResponseCache()
        Log.dr("Cached value: $cachedValue")
        // An empty cache counts as no cache, so an empty server list is fetched again on every
        // call.
        return if (cachedValue.isNotEmpty()) {
            cachedValue.map {
                dtoMapper.mapAssignmentActionType(it)
            }
        } else {
            val serviceResponse = remoteDataSource.getAssignmentActionTypes()
            // The raw DTOs are cached, and mapping is repeated on each cached read.
            localDataSource.putAssignmentTaskTypesResponseCache(serviceResponse.actionTypes)
            serviceResponse.actionTypes.map {
                dtoMapper.mapAssignmentActionType(it)
            }
        }
    }

    override suspend fun getAssignmentsCandidates() = flow {
        emit(Response.Loading)
        val userResponse = remoteDataSource.getAssignmentsCandidates()
        // Candidates are written to the profile cache before mapping, so later profile lookups for
        // these users can be served from it.
        profilesRepository.putUserProfilesResponseToCache(userResponse)
        val result = userResponse.map {
            profilesRepository.formUserProfileResponse(it)
        }
        emit(Response.Success(result))
    }

    override suspend fun putAssignmentTask(
        responsible: List<String>,
        actionTypeId: Int,
        comment: String?
    ) = flow {
        emit(Response.Loading)
        val taskListResponse = remoteDataSource.putAdminAssignments(responsible, actionTypeId, comment)
        // Each returned task is enriched on its own through formAssignmentTaskResponse, with its
        // own profile query.
        val result = taskListResponse.map { formAssignmentTaskResponse(it) }
        emit(Response.Success(result))
    }

    override suspend fun postAssignmentTaskFinish(taskId: String) = flow {
        emit(Response.Loading)
        val taskResponse = remoteDataSource.postFinishAdminAssignment(taskId)
        // The finished task returned by the server is enriched the same way as a fetched one.
        val result = formAssignmentTaskResponse(taskResponse)
        emit(Response.Success(result))
    }
}
