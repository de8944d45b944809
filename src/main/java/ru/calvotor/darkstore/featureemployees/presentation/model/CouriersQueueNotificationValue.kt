/*
 * Holds a queue position and the preceding user's profile, which may be null.
 */
package ru.calvotor.darkstore.featureemployees.presentation.model

import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

data class CouriersQueueNotificationValue(
    val queuePlace: Int,
    val queuePrevUser: UserProfile?,
)
