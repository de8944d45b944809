/*
 * Holds a survey item's photo as a URL, a drawable resource, or neither.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.model

import androidx.annotation.DrawableRes

data class SurveyItemPhoto(
    val photoUrl: String?,
    @DrawableRes val photoRes: Int?,
) {
    /**
     * True when at least one of the two sources is non-null.
     */
    fun hasImage() = photoRes != null || photoUrl != null
}
