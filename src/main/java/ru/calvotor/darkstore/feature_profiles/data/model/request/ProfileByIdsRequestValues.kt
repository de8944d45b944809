/*
 * Request body carrying the profile ids to look up.
 */
package ru.calvotor.darkstore.feature_profiles.data.model.request

internal data class ProfileByIdsRequestValues(
	val profileIds: List<String>
)
