/*
 * Runs survey actions against the remote source, turns each response into a domain SurveyTask and
 * caches the raw response in the local source. Reading a single task uses only the local cache,
 * while the active list always comes from the remote. Cached and listed tasks are mapped together
 * with their owner's profile, which is stored on the shared mapper just before each mapping.
 */
package ru.calvotor.darkstore.featuresurvey.data

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile
import ru.calvotor.darkstore.featuresurvey.data.mapper.CountersMapper
import ru.calvotor.darkstore.featuresurvey.data.mapper.SurveyMapper
import ru.calvotor.darkstore.featuresurvey.data.model.response.SurveyTaskResponse
import ru.calvotor.darkstore.featuresurvey.data.source.local.SurveyLocalDataSource
import ru.calvotor.darkstore.featuresurvey.data.source.remote.SurveyRemoteDataSource
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTask
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTaskCounters
import ru.calvotor.darkstore.featuresurvey.domain.repository.SurveyRepository

class SurveyRepositoryImpl(
    private val profilesRepository: ProfilesRepository,
    private val localDataSource: SurveyLocalDataSource,
    private val remoteDataSource: SurveyRemoteDataSource,
    private val surveyMapper: SurveyMapper,
    private val countersMapper: CountersMapper,
) : SurveyRepository {

    override suspend fun dismissSurvey(surveyId: String): SurveyTask {
        // The response is cached only after mapping returns, so a response that fails to map is
        // never stored; the start, finish, fetch and update calls follow the same order.
        return remoteDataSource.dismissSurvey(surveyId)
            .let { response -> surveyMapper.mapToDomainObject(response).also { localDataSource.putTask(response) } }
    }

    override suspend fun fetchSurveyById(surveyId: String): SurveyTask {
        return remoteDataSource.getSurveyById(surveyId)
            .let { response -> surveyMapper.mapToDomainObject(response).also { localDataSource.putTask(response) } }
    }

    override suspend fun finishSurvey(surveyId: String): SurveyTask {
        return remoteDataSource.finishSurvey(surveyId)
            .let { response -> surveyMapper.mapToDomainObject(response).also { localDataSource.putTask(response) } }
    }

    override suspend fun getActiveSurveysList(): List<SurveyTask> {
        val response = remoteDataSource.getActiveSurvey()
        // Tasks are mapped one at a time, and each does its own profile lookup, so a list of three
        // tasks with owners makes three profile requests.
        return response.map { mapWithProfile(it) }
    }

    /**
     * Gives null both when the task is not cached and when the profile lookup or mapping throws;
     * the failure is only logged.
     */
    override suspend fun getSurveyTask(surveyId: String): SurveyTask? = localDataSource
        .findTask(surveyId)?.let {
            try {
                mapWithProfile(it)
            } catch (e: Exception) {
                Log.e("Cannot create SurveyTask. Reason: ${e.message}")
                null
            }
        }

    override suspend fun startSurvey(surveyId: String): SurveyTask {
        return remoteDataSource.startSurvey(surveyId)
            .let { response -> surveyMapper.mapToDomainObject(response).also { localDataSource.putTask(response) } }
    }

    override suspend fun updateSurvey(
        surveyId: String,
        itemId: String,
        counters: SurveyTaskCounters,
    ): SurveyTask {
        // Counters are converted to their data form before they are sent, and the updated task in
        // the response replaces the cached copy.
        return counters
            .let { countersMapper.mapFromDomainObject(it) }
            .let { remoteDataSource.updateSurvey(surveyId, itemId, it) }
            .let { response -> surveyMapper.mapToDomainObject(response).also { localDataSource.putTask(response) } }
    }

    // The mapper reads the profile set on it while mapping the task
    private suspend fun mapWithProfile(task: SurveyTaskResponse): SurveyTask {
        // The profile stays on the mapper after this call, so each mapping here sets it first to
        // match the task being mapped.
        surveyMapper.profile = getUserForSurveyTask(task.userId)
        return surveyMapper.mapToDomainObject(task)
    }

    private suspend fun getUserForSurveyTask(userId: String?): UserProfile? {
        // A null userId skips the lookup and gives a null profile; an empty result from the
        // profiles repository makes first() throw NoSuchElementException.
        return userId?.let { profilesRepository.getProfilesByIds(listOf(it)).first() }
    }
}
