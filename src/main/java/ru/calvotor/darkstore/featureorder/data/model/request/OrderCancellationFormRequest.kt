/*
 * Carries an integer reason value and a free-text comment that may be null.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class OrderCancellationFormRequest(
    val comment: String?,
    val reasonValue: Int,
)
