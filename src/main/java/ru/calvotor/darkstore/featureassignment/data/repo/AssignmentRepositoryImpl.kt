/*
 * Builds assignment domain objects from a remote source by joining each task response with user
 * profiles from ProfilesRepository and with its action type. Each public read or write returns a
 * cold flow that emits Response.Loading, calls the remote source, then emits Response.Success.
 * Nothing here catches errors, so a failing call ends the flow with its exception for the
 * collector. Task mapping fetches the responsible and author profiles in one call, then resolves
 * the action type for each task.
 */
package ru.calvotor.darkstore.featureassignment.data.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureassignment.data.mapper.AssignmentDtoMapper
import ru.calvotor.darkstore.featureassignment.data.source.local.AssignmentLocalDataSource
import ru.calvotor.darkstore.featureassignment.data.source.remote.AssignmentRemoteDataSource
import ru.calvotor.darkstore.featureassignment.domain.interfaces.AssignmentRepository
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentActionType
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentAdminCollections
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentTask
import ru.calvotor.darkstore.featureassignment.data.model.response.AssignmentTaskResponse
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

class AssignmentRepositoryImpl(
    private val remoteDataSource: AssignmentRemoteDataSource,
    private val localDataSource: AssignmentLocalDataSource,
    private val dtoMapper: AssignmentDtoMapper,
    private val profilesRepository: ProfilesRepository
) : AssignmentRepository {

    /**
     * Every call goes to the remote source; no local cache is read here.
     */
    override suspend fun getAssignmentTaskTypes(): List<AssignmentActionType> {
        return remoteDataSource.getAssignmentActionTypes().actionTypes.map { actionType ->
            dtoMapper.mapAssignmentActionType(actionType)
        }
    }

    override suspend fun getAssignmentTaskList():
            Flow<Response<AssignmentAdminCollections>> = flow {
        emit(Response.Loading)
        val assignments = remoteDataSource.getAssignmentTaskList()
        emit(
            Response.Success(
                AssignmentAdminCollections(
                    fromAssignmentTaskResponseList(assignments)
                )
            )
        )
    }

    override suspend fun getAssignmentTask(taskId: String): Flow<Response<AssignmentTask>> = flow {
        emit(Response.Loading)
        emit(
            Response.Success(
                formAssignmentTaskResponse(remoteDataSource.getAssignment(taskId))
            )
        )
    }

    override suspend fun getAssignmentsCandidates(): Flow<Response<List<UserProfile>>> = flow {
        emit(Response.Loading)
        remoteDataSource.getAssignmentsCandidates().let {
            // The raw candidate responses go into the profiles cache before mapping, so they are
            // cached even if mapping later throws.
            profilesRepository.putUserProfilesResponseToCache(it)
            emit(Response.Success(it.map { profileResponse ->
                profilesRepository.formUserProfileResponse(profileResponse)
            }))
        }
    }

    override suspend fun putAssignmentTask(
        responsible: List<String>,
        actionTypeId: Int,
        comment: String?,
        durationSeconds: Int?
    ): Flow<Response<List<AssignmentTask>>> =
        flow {
            emit(Response.Loading)
            emit(
                Response.Success(
                    remoteDataSource.putAdminAssignments(
                        responsible, actionTypeId, comment, durationSeconds
                    ).map { response -> formAssignmentTaskResponse(response) }
                )
            )
        }

    override suspend fun postAssignmentTaskFinish(taskId: String): Flow<Response<AssignmentTask>> =
        flow {
            emit(Response.Loading)
            emit(
                Response.Success(
                    formAssignmentTaskResponse(remoteDataSource.postFinishAdminAssignment(taskId))
                )
            )
        }

    /**
     * Reads the stored types and logs them. Only when that list is empty does it fetch from the
     * remote source and store the fetched list, then map whichever list it has.
     */
    private suspend fun cachedRealization() = localDataSource.getAssignmentTaskTypesResponseCache()
        .also { Log.dr("Cached value: $it") }.ifEmpty {
            remoteDataSource.getAssignmentActionTypes().actionTypes
                .also { localDataSource.putAssignmentTaskTypesResponseCache(it) }
        }.map { dtoMapper.mapAssignmentActionType(it) }

    override suspend fun formAssignmentTaskResponse(taskResponse: AssignmentTaskResponse): AssignmentTask {
        // Both ids go in one request. When the responsible and author ids are equal, both first
        // calls below return the same profile.
        val profiles = profilesRepository.getProfilesByIds(
            mutableListOf<String>().apply {
                add(taskResponse.responsible)
                add(taskResponse.author)
            }
        )
        // Each first call throws NoSuchElementException if getProfilesByIds returns no profile
        // with that id.
        return dtoMapper
            .mapAssignmentTask(
                taskResponse,
                profiles.first { it.profileId == taskResponse.responsible },
                profiles.first { it.profileId == taskResponse.author },
                taskResponse.actionTypeId.getActionType()
            )
    }

    override suspend fun fromAssignmentTaskResponseList(
        taskListResponse: List<AssignmentTaskResponse>
    ): List<AssignmentTask> {
        // Holds all responsible ids, then all author ids, with duplicates kept, so the profiles
        // come from a single request. An empty task list gives an empty id list and an empty
        // result.
        val ids = mutableListOf<String>()
        ids.addAll(taskListResponse.map { it.responsible })
        ids.addAll(taskListResponse.map { it.author })
        val profiles = profilesRepository.getProfilesByIds(ids)
        // The action type is resolved once per task, so mapping n tasks fetches the type list at
        // least n times.
        return taskListResponse.map { task ->
            dtoMapper.mapAssignmentTask(
                task,
                profiles.first { it.profileId == task.responsible },
                profiles.first { it.profileId == task.author },
                task.actionTypeId.getActionType()
            )
        }
    }

    // An unknown type id drops the cached types and looks the id up once more.
    private suspend fun Int.getActionType(): AssignmentActionType {
        // getAssignmentTaskTypes is called again on the retry path, so an unknown id costs two
        // type fetches.
        val types = getAssignmentTaskTypes()
        return types.find { it.actionTypeId == this } ?: run {
            localDataSource.deleteAssignmentTaskTypesResponseCache()
            // The !! throws NullPointerException if the id is still missing after the second
            // fetch.
            getAssignmentTaskTypes().find { this == it.actionTypeId }!!
        }
    }

}
