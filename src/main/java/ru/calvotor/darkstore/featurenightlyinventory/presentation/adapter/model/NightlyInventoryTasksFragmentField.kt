/*
 * Row model for the task list: it has a username row, then a category header and a task row for
 * each of the awaiting, in-progress and completed states, then a footer space. value and
 * clickCallback default to null.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model

data class NightlyInventoryTasksFragmentField(
    val viewType: ViewType,
    val value: Any? = null,
    val clickCallback: (() -> Unit)? = null
) {
    enum class ViewType {
        NIGHTLY_INVENTORY_USERNAME,
        NIGHTLY_INVENTORY_AWAITING_TASKS_CATEGORY,
        NIGHTLY_INVENTORY_IN_PROGRESS_TASKS_CATEGORY,
        NIGHTLY_INVENTORY_COMPLETED_TASKS_CATEGORY,
        NIGHTLY_INVENTORY_AWAITING_TASK,
        NIGHTLY_INVENTORY_IN_PROGRESS_TASK,
        NIGHTLY_INVENTORY_COMPLETED_TASK,
        NIGHTLY_INVENTORY_FOOTER_BTN_SPACE,
    }
}
