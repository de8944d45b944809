/*
 * Request body for cancelling a product review, carrying only the task version.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.model.request

data class CancelProductReviewRequest(val taskVersion: Int)
