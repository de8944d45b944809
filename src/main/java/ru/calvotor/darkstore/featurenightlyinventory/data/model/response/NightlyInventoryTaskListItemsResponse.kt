/*
 * Wraps a list of task summaries in a single object under the items field.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.model.response

data class NightlyInventoryTaskListItemsResponse(
    val items: List<NightlyInventoryTaskListItemResponse>
)
