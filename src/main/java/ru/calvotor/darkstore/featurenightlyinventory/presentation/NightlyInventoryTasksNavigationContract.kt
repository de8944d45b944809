/*
 * Declares one callback for opening a task that was chosen from a list of
 * NightlyInventoryTaskListItem.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation

import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTaskListItem

interface NightlyInventoryTasksNavigationContract {

    fun navigateToTask(item: NightlyInventoryTaskListItem)

}
