/*
 * An in-memory repository for supply defect tasks that serves a single stub task and never calls a
 * server. The current task lives in one shared flow: each method loads it through fetchTask,
 * changes it, and emits the result so that getTaskFlowUpdates observers see it. The flow starts
 * with null, and the first fetch builds the stub task from two products taken from
 * ProductRepository. Defect reasons come from DictionariesDefectRepository, so a reason id missing
 * from those dictionaries makes the upsert methods throw. Calls such as startTask, the review
 * methods and finishTask move the one task through its cycle, and finishTask starts it over.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.source

import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

import ru.calvotor.darkstore.common.utils.extensions.createSingleState
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectCompactTask
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectPlannedProduct
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectProductPart
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectReviewedDefectiveImage
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectReviewedDefectiveProduct
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectReviewedDefectiveProductWithPart
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectReviewedNonDefectiveProduct
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectTask
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectTaskStatus
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.DictionariesDefectRepository
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.SupplyDefectRepository

class SupplyDefectStubRepository(
    private val productRepository: ProductRepository,
    private val dictionariesRepository: DictionariesDefectRepository,
) : SupplyDefectRepository {

    /**
     * Compact task list cache: filled once by getActiveTaskList, then returned as is on later
     * calls.
     */
    private val activeStubTasks = arrayListOf<SupplyDefectCompactTask>()
    /**
     * The current stub task, or null before any task is built; each change is emitted here.
     */
    private val stubTask = MutableSharedFlow<SupplyDefectTask?>().createSingleState()

    init {
        // Seeds the flow with null so that fetchTask finds no task and builds the stub on first
        // use.
        stubTask.tryEmit(null)
    }


    /**
     * Throws unless both versions are non-null and equal, so a caller holding a stale version
     * (e.g. 1 after the task became 2) is rejected.
     */
    private fun checkTaskVersion(taskIdAPI: Int?, taskId: Int?) {
        if (taskIdAPI == null || taskId == null || taskIdAPI != taskId) {
            throw UnsupportedOperationException("Invalid task version! Received - $taskIdAPI, expected - $taskId")
        }
    }

    /**
     * For the stub task, with planned quantities 5 and 3, this gives a product count of 2 and a
     * total quantity of 8.
     */
    private suspend fun createCompactTaskFromTask(task: SupplyDefectTask) = SupplyDefectCompactTask(
        task.taskId,
        task.responsibleUser,
        task.status,
        task.plannedProducts.size,
        task.plannedProducts.sumOf { it.plannedQuantity }
    )

    /**
     * Builds a fresh task in CREATED status with two planned products and three empty mutable
     * lists, which the review methods later add to and remove from.
     */
    private suspend fun createStubTask() = SupplyDefectTask(
        SUPPLY_DEFECT_STUB_TASK_ID,
        1,
        "УРУТ-ЪУЪ",
        SupplyDefectTaskStatus.CREATED,
        null,
        Date(),
        false,
        listOf(
            SupplyDefectPlannedProduct(productRepository.getProductById("f797a159-bf8a-11ea-b7de-0050560306e1"), 5),
            SupplyDefectPlannedProduct(productRepository.getProductById("5d02a111-6f48-11ea-9786-0050560307be"), 3)
        ),
        arrayListOf(),
        arrayListOf(),
        arrayListOf()
    )

    /**
     * Returns the task held in the flow, or builds the stub, emits it and returns a copy; a
     * request for any id other than the held task's id throws.
     */
    private suspend fun fetchTask(taskId: String): SupplyDefectTask {
        val currentTaskValue = stubTask.first()

        return if (currentTaskValue != null) {
            // Task already present
            if (currentTaskValue.taskId != taskId) {
                throw UnsupportedOperationException("Invalid taskId! Received - $taskId, expected - ${currentTaskValue.taskId}")
            }
            currentTaskValue
        } else {
            // Need to create new stub task
            createStubTask().also {
                stubTask.tryEmit(it)
            }.copy()
        }
    }

    override suspend fun forceFetchTask(taskId: String): SupplyDefectTask {
        return fetchTask(taskId)
    }

    /**
     * The compact entry is built from the held task, or from a freshly built stub that is not
     * emitted.
     */
    override suspend fun getActiveTaskList(): List<SupplyDefectCompactTask> {
        if (activeStubTasks.isNotEmpty()) {
            return activeStubTasks
        }

        activeStubTasks.add(
            createCompactTaskFromTask(
                stubTask.first() ?: createStubTask()
            )
        )

        return activeStubTasks
    }

    override suspend fun getTask(taskId: String): SupplyDefectTask {
        return fetchTask(taskId)
    }

    /**
     * Nulls are dropped, so collectors get nothing until a task has been built.
     */
    override suspend fun getTaskFlowUpdates(taskId: String): Flow<SupplyDefectTask> {
        return stubTask.filterNotNull()
    }

    /**
     * Stores the task as IN_PROGRESS, assigned to a fixed stub profile, and emits it.
     */
    override suspend fun startTask(taskId: String): SupplyDefectTask {
        return fetchTask(taskId).copy(
            status = SupplyDefectTaskStatus.IN_PROGRESS,
            responsibleUser = UserProfile(
                "stubUserProfileId",
                "StubUserFullName",
                "+09997772233"
            )
        ).also { stubTask.tryEmit(it) }
    }

    /**
     * Ignores its arguments and replaces the state with a new CREATED stub task, so the next fetch
     * starts the cycle over; the Any return is only a placeholder result.
     */
    override suspend fun finishTask(
        taskId: String,
        taskVersion: Int,
    ): Any {
        createStubTask().also { stubTask.tryEmit(it) }
        return Any()
    }

    /**
     * Each successful call raises the version by one, so the caller must send the new value next
     * time: with version 1, a call passing 1 leaves 2, and a repeat call passing 1 then throws.
     */
    override suspend fun upsertProductDefectiveQuantity(
        taskId: String,
        productId: String,
        taskVersion: Int,
        quantity: Int,
        defectReasonId: String,
    ): SupplyDefectTask {
        val task = fetchTask(taskId)
        checkTaskVersion(taskVersion, task.version)

        val plannedProduct =
            task.plannedProducts.firstOrNull { it.productInfo.productId == productId }

        // Is planned product with such productId exists
        if (plannedProduct == null) {
            task.version += 1
            return task.also { stubTask.tryEmit(it) }
        }

        // A product can't be both reviewed as fine and defective, so any non-defective mark is
        // dropped first.
        task.reviewedNonDefectiveProducts.firstOrNull { it.productInfo.productId == productId }
            ?.also { reviewedNonDefectiveProduct ->
                task.reviewedNonDefectiveProducts.remove(reviewedNonDefectiveProduct)
            }

        val reviewedDefectiveProduct =
            task.reviewedDefectiveProducts.firstOrNull { it.productInfo.productId == plannedProduct.productInfo.productId }

        if (reviewedDefectiveProduct != null) {
            // The existing entry is changed in place; the !! throws when defectReasonId is not in
            // the dictionary.
            reviewedDefectiveProduct.defectiveQuantity = quantity
            reviewedDefectiveProduct.defect =
                dictionariesRepository.getDefectReasonsDictionary()
                    .firstOrNull { defectReason -> defectReason.id == defectReasonId }!!
        } else {
            task.reviewedDefectiveProducts.add(
                SupplyDefectReviewedDefectiveProduct(
                    plannedProduct.productInfo,
                    dictionariesRepository.getDefectReasonsDictionary()
                        .firstOrNull { defectReason -> defectReason.id == defectReasonId }!!,
                    quantity
                )
            )
        }
        task.version += 1
        return task.also { stubTask.tryEmit(it) }
    }

    /**
     * Same version and planned-product rules as upsertProductDefectiveQuantity, but entries go in
     * the with-part list.
     */
    override suspend fun upsertProductDefectiveWithPart(
        taskId: String,
        productId: String,
        taskVersion: Int,
        imageIds: List<String>,
        defectReasonId: String,
        parts: List<SupplyDefectProductPart>
    ): SupplyDefectTask {
        val task = fetchTask(taskId)
        checkTaskVersion(taskVersion, task.version)

        val plannedProduct =
            task.plannedProducts.firstOrNull { it.productInfo.productId == productId }

        // Is planned product with such productId exists
        if (plannedProduct == null) {
            task.version += 1
            return task.also { stubTask.tryEmit(it) }
        }

        task.reviewedNonDefectiveProducts.firstOrNull { it.productInfo.productId == productId }
            ?.also { reviewedNonDefectiveProduct ->
                task.reviewedNonDefectiveProducts.remove(reviewedNonDefectiveProduct)
            }

        val reviewedDefectiveProduct =
            task.reviewedDefectiveProductsWithPart.firstOrNull { it.productInfo.productId == plannedProduct.productInfo.productId }

        // The old entry is removed rather than changed, so its images and parts are fully replaced
        // by this call's values.
        if (reviewedDefectiveProduct != null) {
            task.reviewedDefectiveProductsWithPart.remove(reviewedDefectiveProduct)
        }

        task.reviewedDefectiveProductsWithPart.add(
            SupplyDefectReviewedDefectiveProductWithPart(
                plannedProduct.productInfo,
                dictionariesRepository.getDefectCategorizedReasons()
                    .first { defectReasonCategory -> defectReasonCategory.defectReasons.any { defectReason -> defectReason.id == defectReasonId } }
                    .defectReasons.firstOrNull { defectReason -> defectReason.id == defectReasonId }!!,
                ArrayList(imageIds.map { SupplyDefectReviewedDefectiveImage(it, "") }),
                ArrayList(parts)
            )
        )

        task.version += 1
        return task.also { stubTask.tryEmit(it) }
    }

    /**
     * Moves a planned product to the non-defective list, dropping any quantity-based defective
     * entry; an unknown product leaves the task as it is, though it is still emitted.
     */
    override suspend fun setProductReviewWithoutDefects(
        taskId: String,
        productId: String,
        taskVersion: Int
    ): SupplyDefectTask {
        val task = fetchTask(taskId)
        val plannedProduct = task.plannedProducts.firstOrNull { it.productInfo.productId == productId }

        if (plannedProduct != null) {
            task.reviewedDefectiveProducts.firstOrNull { it.productInfo.productId == productId }
                ?.also { reviewedDefectiveProduct ->
                    task.reviewedDefectiveProducts.remove(reviewedDefectiveProduct)
                }

            val reviewedNonDefectiveProduct =
                task.reviewedNonDefectiveProducts.firstOrNull { it.productInfo.productId == plannedProduct.productInfo.productId }

            // Skips the add when the product is already marked, so repeat calls don't duplicate
            // it.
            if (reviewedNonDefectiveProduct == null) {
                task.reviewedNonDefectiveProducts.add(
                    SupplyDefectReviewedNonDefectiveProduct(
                        plannedProduct.productInfo
                    )
                )
            }
        }

        return task.also { stubTask.tryEmit(it) }
    }

    /**
     * Clears the product from both the defective and non-defective lists; a product in neither
     * list leaves the task unchanged.
     */
    override suspend fun cancelProductReview(
        taskId: String,
        productId: String,
        taskVersion: Int,
    ): SupplyDefectTask {
        val task = fetchTask(taskId)
        task.reviewedDefectiveProducts.firstOrNull { it.productInfo.productId == productId }
            ?.also {
                task.reviewedDefectiveProducts.remove(it)
            }

        task.reviewedNonDefectiveProducts.firstOrNull { it.productInfo.productId == productId }
            ?.also {
                task.reviewedNonDefectiveProducts.remove(it)
            }

        return task.also { stubTask.tryEmit(it) }
    }

    override suspend fun calibrateWeightProduct(
        taskId: String,
        prefix: String,
        code: String,
        weight: Int,
    ): String {
        // Always returns the id of the stub task's first planned product, whatever the inputs.
        return "f797a159-bf8a-11ea-b7de-0050560306e1"
    }

    companion object {
        /**
         * The only task id fetchTask accepts.
         */
        const val SUPPLY_DEFECT_STUB_TASK_ID = "supply-defect-stub-task-id"

        @Volatile
        private var INSTANCE: SupplyDefectStubRepository? = null

        /**
         * Double-checked locking: the first call creates the instance, and later calls return it
         * and ignore their arguments.
         */
        fun getInstance(
            productRepository: ProductRepository,
            dictionariesRepository: DictionariesDefectRepository,
        ) =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: SupplyDefectStubRepository(
                    productRepository,
                    dictionariesRepository
                ).also { INSTANCE = it }
            }
    }
}
