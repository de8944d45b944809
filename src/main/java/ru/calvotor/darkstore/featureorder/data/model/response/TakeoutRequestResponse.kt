/*
 * Says whether a takeout was requested, with an optional comment.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class TakeoutRequestResponse(
    val requested: Boolean,
    val comment: String?
)
