/*
 * Serves profile lookups cache-first: it checks requested ids against the local data source and
 * fetches only the missing ones remotely. It writes the fetched items back to the cache, then maps
 * them with the same mapper as the cached ones.
 */
package ru.calvotor.darkstore.featureprofiles.data.repo

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureprofiles.data.mapper.ProfilesDtoMapper
import ru.calvotor.darkstore.featureprofiles.data.model.response.UserProfileResponse
import ru.calvotor.darkstore.featureprofiles.data.source.local.ProfilesLocalDataSource
import ru.calvotor.darkstore.featureprofiles.data.source.remote.ProfilesRemoteDataSource
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

class ProfilesRepositoryImpl(
    private val profilesRemoteDataSource: ProfilesRemoteDataSource,
    private val profilesLocalDataSource: ProfilesLocalDataSource,
    private val profilesDtoMapper: ProfilesDtoMapper
) : ProfilesRepository {

    /**
     * Returns the requested ids that have no cached item, keeping request order and duplicates;
     * each id is matched by a linear scan. For example, ids [a, b, c] with only b cached give [a,
     * c].
     */
    private fun getUnsavedUserProfileIds(profileIds: List<String>, cachedItems: List<UserProfileResponse>): List<String> {
        val unsaved = mutableListOf<String>()
        // An empty cache returns the caller's own list rather than a copy.
        if (cachedItems.isEmpty()) {
            return profileIds
        } else {
            profileIds.forEach { id -> cachedItems.find { it.profileId == id } ?: unsaved.add(id) }
        }
        return unsaved
    }

    override fun formUserProfileResponse(response: UserProfileResponse) = profilesDtoMapper.mapProfile(response)

    /**
     * Cached profiles always come before fetched ones, so requesting [a, b, c] with b cached
     * yields [b, a, c].
     */
    override suspend fun getProfilesByIds(profileIds: List<String>): List<UserProfile> {
        val userProfiles = mutableListOf<UserProfile>()

        val cachedItems = profilesLocalDataSource.getUserProfilesByIdsFromCache(profileIds)
        Log.d("Cache response:$cachedItems")
        userProfiles.addAll(cachedItems.map { profilesDtoMapper.mapProfile(it) })

        val unsavedUserProfileIds = getUnsavedUserProfileIds(profileIds, cachedItems)
        // A request that the cache covers completely never reaches the network.
        if (unsavedUserProfileIds.isEmpty()) {
            return userProfiles
        }

        val remoteItems = profilesRemoteDataSource.getProfilesByIds(unsavedUserProfileIds)
        Log.d("Remote response:$remoteItems")
        // Every fetched item is stored before mapping, including any the server returns that were
        // not requested.
        putUserProfilesResponseToCache(remoteItems)
        userProfiles.addAll(remoteItems.map { profilesDtoMapper.mapProfile(it) })

        return userProfiles
    }

    override suspend fun putUserProfilesResponseToCache(response: List<UserProfileResponse>) {
        profilesLocalDataSource.putUserProfilesResponseToCache(response)
    }
}
