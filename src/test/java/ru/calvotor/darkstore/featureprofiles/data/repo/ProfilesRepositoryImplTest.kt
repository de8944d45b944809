/*
 * Checks that the profiles repository asks the API only for the ids its cache lacks. The real
 * repository, remote and local sources and mapper are wired to an in-memory API and an in-memory
 * DAO map. The API records each id list it is asked for. The first call fills the cache through
 * the repository itself, so the second call's request shows what was taken from the cache.
 */
package ru.calvotor.darkstore.featureprofiles.data.repo

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response
import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.featureprofiles.data.ProfilesApi
import ru.calvotor.darkstore.featureprofiles.data.mapper.ProfilesDtoMapper
import ru.calvotor.darkstore.featureprofiles.data.model.request.ProfileByIdsRequestValues
import ru.calvotor.darkstore.featureprofiles.data.model.response.UserProfileResponse
import ru.calvotor.darkstore.featureprofiles.data.source.local.ProfileDao
import ru.calvotor.darkstore.featureprofiles.data.source.local.ProfileEntity
import ru.calvotor.darkstore.featureprofiles.data.source.local.ProfilesLocalDataSource
import ru.calvotor.darkstore.featureprofiles.data.source.remote.ProfilesRemoteDataSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfilesRepositoryImplTest {

    /**
     * Each id list the API received, in call order.
     */
    private val asked = mutableListOf<List<String>>()

    private val api = object : ProfilesApi {
        // Records the ids before answering, then builds one profile per id from the id itself,
        // e.g. "3" gives the name "Сотрудник 3" and the phone "+70000000003".
        override suspend fun getProfilesByIds(params: ProfileByIdsRequestValues) = params.profileIds.also { asked += it }.let { ids ->
            Response.success(ApiResponse(ids.map { UserProfileResponse(it, "Сотрудник $it", "+7000000000$it") }, null))
        }
    }

    private val dao = object : ProfileDao {
        // Keyed by profileId, so putting a profile with an id already present replaces its row.
        val rows = linkedMapOf<String, ProfileEntity>()
        override fun getProfile(profileId: String) = rows[profileId]
        // Returns rows in the order they were stored, not in the order of the ids asked.
        override fun getProfilesByIds(profileIds: List<String>) = rows.values.filter { it.profileId in profileIds }
        override fun putProfile(profile: ProfileEntity) { rows[profile.profileId] = profile }
        override fun putProfileList(profiles: List<ProfileEntity>) = profiles.forEach(::putProfile)
        override fun deleteProfile(profile: ProfileEntity) { rows.remove(profile.profileId) }
    }

    private val repository = ProfilesRepositoryImpl(ProfilesRemoteDataSource(api), ProfilesLocalDataSource(dao), ProfilesDtoMapper())

    @Test
    fun onlyProfilesMissingFromTheCacheAreRequested() = runBlocking {
        repository.getProfilesByIds(listOf("1", "2"))
        val profiles = repository.getProfilesByIds(listOf("2", "3"))

        // The second call asks the API for "3" alone, because the first call already stored "2".
        assertEquals(listOf(listOf("1", "2"), listOf("3")), asked)
        assertEquals(listOf("Сотрудник 2", "Сотрудник 3"), profiles.map { it.userFullName })
    }
}
