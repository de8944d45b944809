/*
 * Refers to an identification ignore reason by its integer id alone.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class OrderProductIdentificationIgnoreReasonRequest(
    val id: Int
)
