/*
 * Loads user profiles cache-first. Profiles found in the local source are mapped right away. Only
 * the ids still missing are requested from the remote source. Those remote results are written to
 * the cache before they are mapped. In the returned list, cached profiles come before network
 * ones, so the order follows the source rather than the requested ids.
 */
package ru.calvotor.darkstore.feature_profiles.data.repo

import app.obvorio.common.utils.Log
import ru.calvotor.darkstore.feature_profiles.data.mapper.ProfilesDtoMapper
import ru.calvotor.darkstore.feature_profiles.data.model.response.UserProfileResponse
import ru.calvotor.darkstore.feature_profiles.data.source.local.ProfilesLocalDataSource
import ru.calvotor.darkstore.feature_profiles.data.source.remote.ProfilesRemoteDataSource
import ru.calvotor.darkstore.feature_profiles.domain.interfaces.ProfilesRepository
import ru.calvotor.darkstore.feature_profiles.domain.model.UserProfile

internal class ProfilesRepositoryImpl(
	private val profilesRemoteDataSource: ProfilesRemoteDataSource,
	private val profilesLocalDataSource: ProfilesLocalDataSource,

	private val profilesDtoMapper: ProfilesDtoMapper
) : ProfilesRepository {
	/**
	 * Returns each requested id that has no cached entry with a matching profileId, keeping input
	 * order and duplicates; for example, ids [a, b, c] with cache [b] give [a, c]. Each id scans
	 * the whole cache.
	 */
	private fun getUnsavedUserProfileIds(profileIds: List<String>, cachedItems: List<UserProfileResponse>): List<String> {
		val unsaved = mutableListOf<String>()
		// With nothing cached, every id is missing, so the input list itself is returned.
		if (cachedItems.isEmpty()) {
			return profileIds
		}
		profileIds.forEach { itemId ->
			if (cachedItems.find { itemId == it.profileId } == null) {
				unsaved.add(itemId)
			}
		}
		return unsaved
	}

	override fun formUserProfileResponse(response: UserProfileResponse): UserProfile {
		return profilesDtoMapper.mapProfile(response)
	}

	// data was obtained from cache, if available. Otherwise, data for missing items was obtained from server
	override suspend fun getProfilesByIds(profileIds: List<String>): List<UserProfile> {
		val aggregatedResult = mutableListOf<UserProfile>()

		// search data in local data source
		val cachedProfiles = profilesLocalDataSource.getUserProfilesByIdsFromCache(profileIds)
		Log.d("Cache response:${cachedProfiles}")
		aggregatedResult.addAll(cachedProfiles.map { profilesDtoMapper.mapProfile(it) })

		// search data from server
		val missingIds = getUnsavedUserProfileIds(profileIds, cachedProfiles).ifEmpty { return aggregatedResult }
		// Reached only when at least one id was not cached; an empty remainder has already
		// returned the cached result without a network call.
		val networkProfiles = profilesRemoteDataSource.getProfilesByIds(missingIds)
		Log.d("Remote response:${networkProfiles}")
		// The raw responses are handed to the cache before mapping, so the network profiles are
		// stored as well as returned.
		val aggregatedNetworkResult = networkProfiles.also { putUserProfilesResponseToCache(it) }.map { profilesDtoMapper.mapProfile(it) }
		aggregatedResult.addAll(aggregatedNetworkResult)
		return aggregatedResult
	}

	// save data to cache
	override suspend fun putUserProfilesResponseToCache(response: List<UserProfileResponse>) {
		profilesLocalDataSource.putUserProfilesResponseToCache(response)
	}
}
