/*
 * Describes one stock part: its quantity, and its production and best-before dates as strings.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.response

data class WriteOffStocksProductPartResponse(
    val quantity: Int,
    val productionDate: String,
    val bestBeforeDate: String
)
