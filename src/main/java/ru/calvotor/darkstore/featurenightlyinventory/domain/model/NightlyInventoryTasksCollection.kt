/*
 * Holds task list items split into awaiting, in-progress and completed lists. It may also carry an
 * iteration id. Every field has a default.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.model

data class NightlyInventoryTasksCollection(
    val iterationId: String? = null,
    val awaitingTasks: List<NightlyInventoryTaskListItem> = emptyList(),
    val inProgressTasks: List<NightlyInventoryTaskListItem> = emptyList(),
    val completedTasks: List<NightlyInventoryTaskListItem> = emptyList(),
) {
    /**
     * This is computed once, when the object is built. The iteration id is ignored.
     */
    val isEmpty = awaitingTasks.isEmpty() && inProgressTasks.isEmpty() && completedTasks.isEmpty()
}
