/*
 * Groups a root roll cage task with its supply lists, split into processing, pending and completed
 * container tasks.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.model

import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyInfo

data class RollCageListModel(
    val rootTask: SupplyRootRollCageTask,
    val processingTaskList: List<SupplyInfo>,
    val pendingTaskList: List<SupplyInfo>,
    val completedContainerTasks: List<SupplyInfo>
)
