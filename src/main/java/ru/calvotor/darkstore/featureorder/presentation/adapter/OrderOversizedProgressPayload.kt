/*
 * Holds the actual and expected progress counts as one value-compared pair.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

data class OrderOversizedProgressPayload(
    val progressActual: Int,
    val progressExpected: Int
)
