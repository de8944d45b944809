/*
 * Declares the suspend operations behind roll-cage supply tasks. A task can be started, read, and
 * then have its product acceptance, documents and consolidated containers changed. Its discrepancy
 * can be committed, and the task finished or dismissed. Root-supply queries cover total
 * discrepancy, history and evaluation reasons. Most mutating calls return the updated
 * SupplyRollCageTask, so callers can take their new state from the return value.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.repository

import kotlinx.coroutines.flow.Flow

import ru.calvotor.darkstore.featuresupply.legacy.domain.model.RollCageEvaluation
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompleted
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.EditConsolidatedContainer
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.EvaluationCategory
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProductPart
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRootRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRootTaskDiscrepancy

interface SupplyRollCageRepository {
    /**
     * isWrappingDamaged is nullable, so a start may be requested without stating the wrapping
     * condition.
     */
    suspend fun startSupplyRollCageTask(
        taskId: String,
        isWrappingDamaged: Boolean?,
    ): SupplyRollCageTask
    /**
     * Gives a Flow of the task, while fetchSupplyRollCageTask below gives one value. Since this
     * function itself suspends, even obtaining the Flow needs a coroutine.
     */
    suspend fun getSupplyRollCageTask(taskId: String): Flow<SupplyRollCageTask>
    suspend fun fetchSupplyRollCageTask(taskId: String): SupplyRollCageTask
    suspend fun editDocumentNumber(taskId: String, documentNumber: String): SupplyRollCageTask
    /**
     * Takes a single part, whereas editRollCageProduct takes a whole list of parts for the
     * product.
     */
    suspend fun acceptRollCageProduct(
        taskId: String,
        productId: String,
        part: SupplyRollCageProductPart
    ): SupplyRollCageTask

    suspend fun unacceptRollCageProduct(
        taskId: String,
        productId: String,
    ): SupplyRollCageTask

    suspend fun editRollCageProduct(
        taskId: String,
        productId: String,
        parts: List<SupplyRollCageProductPart>
    ): SupplyRollCageTask

    suspend fun commitRollCageDiscrepancy(
        taskId: String
    ): SupplyRollCageTask

    suspend fun finishRollCageTask(taskId: String): SupplyRollCageTask
    suspend fun dismissRollCageTask(taskId: String): SupplyRollCageTask
    suspend fun editConsolidatedContainersInfo(
        taskId: String,
        consolidatedContainer: EditConsolidatedContainer,
    ): SupplyRollCageTask

    /**
     * Keyed by the root supply id, not by a roll-cage task id like the calls above.
     */
    suspend fun getRootSupplyTotalDiscrepancy(rootSupplyId: String): SupplyRootTaskDiscrepancy
    suspend fun getSupplyRootRollCageTask(rootSupplyId: String): SupplyRootRollCageTask
    suspend fun getSupplyHistoryRootRollCageTask(taskId: String): List<SupplyTaskCompleted>
    suspend fun getEvaluationReasons(): List<EvaluationCategory>

    /**
     * Returns the SupplyTask model from the legacy package, not SupplyRollCageTask.
     */
    suspend fun upsertEvaluation(taskId: String, request: RollCageEvaluation): SupplyTask
}
