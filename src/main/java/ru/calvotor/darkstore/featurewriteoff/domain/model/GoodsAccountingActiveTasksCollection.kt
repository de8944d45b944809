/*
 * Merges write-off tasks with inventory, supply defect and survey tasks into one pair of waiting
 * and running lists. The write-off collection arrives already split, while the other three lists
 * are split here by status.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

import ru.calvotor.darkstore.common.interfaces.goods.GoodsAccountingTask
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryCompactTask
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTaskStatus
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectCompactTask
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectTaskStatus
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTask
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTaskStatus

data class GoodsAccountingActiveTasksCollection(

    val waitingTasks: List<GoodsAccountingTask>,
    val runningTasks: List<GoodsAccountingTask>
) {

    /**
     * True only when both lists are empty.
     */
    fun isEmpty() = waitingTasks.isEmpty() && runningTasks.isEmpty()

    companion object {

        fun create(
            writeOffCollection: WriteOffActiveTasksCollection,
            inventoryList: List<InventoryCompactTask>,
            supplyDefectTaskList: List<SupplyDefectCompactTask>,
            surveyTaskList: List<SurveyTask>
        ): GoodsAccountingActiveTasksCollection {

            // Only IN_PROGRESS goes to running and only CREATED to waiting, so any other status is
            // left out of both lists. Order is write-off, inventory, supply defect, then survey.
            // Example: one running write-off plus one IN_PROGRESS and one CREATED inventory task
            // gives two running tasks and one waiting task.
            val runningTasks = writeOffCollection.runningTasks +
                    inventoryList.filter { it.status == InventoryTaskStatus.IN_PROGRESS } +
                    supplyDefectTaskList.filter { it.status == SupplyDefectTaskStatus.IN_PROGRESS } +
                    surveyTaskList.filter { it.status == SurveyTaskStatus.IN_PROGRESS }

            val waitingTasks = writeOffCollection.waitingTasks +
                    inventoryList.filter { it.status == InventoryTaskStatus.CREATED } +
                    supplyDefectTaskList.filter { it.status == SupplyDefectTaskStatus.CREATED } +
                    surveyTaskList.filter { it.status == SurveyTaskStatus.CREATED }

            return GoodsAccountingActiveTasksCollection(waitingTasks, runningTasks)
        }
    }
}
