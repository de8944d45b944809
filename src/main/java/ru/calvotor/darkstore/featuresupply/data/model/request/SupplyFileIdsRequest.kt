/*
 * Request body holding a list of file identifiers as strings.
 */
package ru.calvotor.darkstore.featuresupply.data.model.request

data class SupplyFileIdsRequest(
    val fileIds: List<String>,
)
