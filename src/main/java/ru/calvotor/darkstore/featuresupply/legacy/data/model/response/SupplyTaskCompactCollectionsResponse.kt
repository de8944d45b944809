/*
 * Wraps a list of compact task entries under the tasks field.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

data class SupplyTaskCompactCollectionsResponse(
    val tasks: List<SupplyTaskCompactResponse>,
)
