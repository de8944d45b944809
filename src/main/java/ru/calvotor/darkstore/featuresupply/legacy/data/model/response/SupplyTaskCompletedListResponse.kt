/*
 * Wraps completed supply tasks in the consolidatedTasks list, which is never null but may be
 * empty.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

data class SupplyTaskCompletedListResponse(
    val consolidatedTasks: List<SupplyTaskCompletedResponse>
)
