package ru.calvotor.darkstore.featureemployees.data.model.response

/**
 * A null releaseDate maps to a null FreeCourier.releaseDate.
 */
data class FreeCourierResponse(
    val userId: String,
    val releaseDate: String?
)
