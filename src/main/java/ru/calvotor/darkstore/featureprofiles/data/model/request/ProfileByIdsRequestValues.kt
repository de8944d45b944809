/*
 * Request body that carries every profile id to look up in one call.
 */
package ru.calvotor.darkstore.featureprofiles.data.model.request

data class ProfileByIdsRequestValues(
    val profileIds: List<String>
)
