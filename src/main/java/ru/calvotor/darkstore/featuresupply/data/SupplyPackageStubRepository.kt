/*
 * Keeps one supply package task in memory and applies each repository operation to it without any
 * network call. Every operation except finishTask starts from getCurrentTask, which builds the
 * task on first use and throws for any other task id. The add, set-part and upsert operations
 * compare the caller's task version with the stored one, store a copy with the version raised by
 * one and return it, so callers must pass the version of the task they got back last. finishTask
 * swaps in a freshly built task, and getInstance shares one repository object.
 */
package ru.calvotor.darkstore.featuresupply.data

import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile
import ru.calvotor.darkstore.featuresupply.data.model.request.SupplyPackageAddProductRequest
import ru.calvotor.darkstore.featuresupply.data.model.request.SupplyPackageSetProductPartRequest
import ru.calvotor.darkstore.featuresupply.domain.SupplyPackageRepository
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageProductPart
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTask
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTaskProduct
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTaskStatus

/**
 * Each product it puts into a task comes from productRepository, so that repository has to know
 * the product ids it is given.
 */
class SupplyPackageStubRepository(val productRepository: ProductRepository) :
    SupplyPackageRepository {

    /**
     * Stays null until the first getCurrentTask call. Writes always replace the whole task with a
     * copy and never change it in place.
     */
    private var stubTask: SupplyPackageTask? = null

    override suspend fun addAcceptedProduct(
        taskId: String,
        request: SupplyPackageAddProductRequest
    ): SupplyPackageTask {
        val currentTask = getCurrentTask(taskId)
        // The version check runs before the product lookup. A stale version throws
        // UnsupportedOperationException and leaves the stored task as it was. For example, with
        // the task at version 1, a request with version 1 moves it to 2, and sending 1 again then
        // throws.
        checkTaskVersion(request.taskVersion, currentTask.version)

        val product = productRepository.getProductById(request.productId)
        // Adds a new entry even when the product is already listed, so adding the same product
        // twice gives two entries. It starts with one accepted unit and nothing planned.
        val newTaskProduct = SupplyPackageTaskProduct(
            productInfo = product,
            packageId = request.packageId,
            hasPart = true,
            acceptedQuantity = 1,
            defectiveQuantity = 0,
            plannedQuantity = 0,
            parts = createProductParts(),
        )

        val updatedTask = currentTask.copy(
            version = currentTask.version + 1,
            products = currentTask.products + newTaskProduct
        )
        stubTask = updatedTask
        return updatedTask
    }

    override suspend fun addDefectiveProduct(
        taskId: String,
        request: SupplyPackageAddProductRequest
    ): SupplyPackageTask {
        val currentTask = getCurrentTask(taskId)
        checkTaskVersion(request.taskVersion, currentTask.version)

        val product = productRepository.getProductById(request.productId)
        // Same as addAcceptedProduct, except the new entry counts one defective unit instead of
        // one accepted unit.
        val newTaskProduct = SupplyPackageTaskProduct(
            productInfo = product,
            packageId = request.packageId,
            hasPart = true,
            acceptedQuantity = 0,
            defectiveQuantity = 1,
            plannedQuantity = 0,
            parts = createProductParts(),
        )

        val updatedTask = currentTask.copy(
            version = currentTask.version + 1,
            products = currentTask.products + newTaskProduct
        )
        stubTask = updatedTask
        return updatedTask
    }

    override suspend fun findTaskByBarcode(barcode: String): SupplyPackageTask {
        // Returns the stub task for any barcode, because it looks up the fixed stub id.
        return getCurrentTask(SUPPLY_PACKAGE_STUB_TASK_ID)
    }

    override suspend fun finishTask(taskId: String) {
        // Resets the whole state whatever taskId is given: a new task at version 1 with status
        // CREATED and only the planned product.
        stubTask = createSupplyPackageStubTask()
    }

    override suspend fun getTask(
        taskId: String, forceReload: Boolean
    ): Flow<Response<SupplyPackageTask>> = flow {
        // The flow is cold, so this lookup runs when the flow is collected, and a wrong id throws
        // there. forceReload changes nothing.
        val currentTask = getCurrentTask(taskId)
        emit(Response.Success(currentTask))
    }

    override suspend fun removeUserFromTask(taskId: String, taskVersion: Int) {
        // Clears the responsible user but keeps the version, and taskVersion is never compared.
        stubTask = getCurrentTask(SUPPLY_PACKAGE_STUB_TASK_ID).copy(
            responsibleUser = null
        )
    }

    override suspend fun setProductPart(
        taskId: String,
        productId: String,
        request: SupplyPackageSetProductPartRequest
    ): SupplyPackageTask {
        val currentTask = getCurrentTask(taskId)
        checkTaskVersion(request.taskVersion, currentTask.version)

        // Matches on product id, so every duplicate entry of that product is updated. When nothing
        // matches, the list stays the same but the version still goes up.
        val updatedProducts = currentTask.products.map { product ->
            if (product.productInfo.productId == productId) {
                product.copy(hasPart = true)
            } else {
                product
            }
        }

        val updatedTask = currentTask.copy(version = currentTask.version + 1, products = updatedProducts)
        stubTask = updatedTask
        return updatedTask
    }

    override suspend fun startTask(taskId: String): SupplyPackageTask {
        val task = getCurrentTask(taskId)
        // Sets IN_PROGRESS and a fixed profile without checking or raising the version.
        stubTask = task.copy(
            status = SupplyPackageTaskStatus.IN_PROGRESS,
            responsibleUser = UserProfile(
                profileId = "stubUserProfileId",
                userFullName = "StubUserFullName",
                phoneNumber = "+09997772233"
            )
        )
        return stubTask!!
    }

    override suspend fun upsertProductDefectiveQuantity(
        taskId: String,
        taskVersion: Int,
        productId: String,
        packageId: String,
        defectiveQuantity: Int
    ): SupplyPackageTask {
        val currentTask = getCurrentTask(taskId)
        checkTaskVersion(taskVersion, currentTask.version)

        // Only product id decides the match, and packageId plays no part. The new count replaces
        // the old one rather than being added to it.
        val updatedProducts = currentTask.products.map { product ->
            if (product.productInfo.productId == productId) {
                product.copy(defectiveQuantity = defectiveQuantity)
            } else {
                product
            }
        }

        val updatedTask = currentTask.copy(version = currentTask.version + 1, products = updatedProducts)
        stubTask = updatedTask
        return updatedTask
    }

    override suspend fun upsertProductQuantity(
        taskId: String,
        taskVersion: Int,
        productId: String,
        packageId: String,
        quantity: Int
    ): SupplyPackageTask {
        val currentTask = getCurrentTask(taskId)
        checkTaskVersion(taskVersion, currentTask.version)

        // Sets the accepted count to quantity, with the same matching rules as
        // upsertProductDefectiveQuantity.
        val updatedProducts = currentTask.products.map { product ->
            if (product.productInfo.productId == productId) {
                product.copy(acceptedQuantity = quantity)
            } else {
                product
            }
        }

        val updatedTask = currentTask.copy(version = currentTask.version + 1, products = updatedProducts)
        stubTask = updatedTask
        return updatedTask
    }

    // Lazily creates the stub task and checks that the requested id matches it
    private suspend fun getCurrentTask(taskId: String): SupplyPackageTask {
        if (stubTask == null) {
            stubTask = createSupplyPackageStubTask()
        }

        // After the lazy creation above, stubTask is non-null here, so this compares the real
        // stored id.
        if (stubTask?.taskId != taskId) {
            throw UnsupportedOperationException(
                "Invalid taskId! Received - $taskId, expected - ${stubTask?.taskId}"
            )
        }
        return stubTask!!
    }

    private suspend fun createSupplyPackageStubTask(): SupplyPackageTask {
        val status = SupplyPackageTaskStatus.CREATED
        val createdAt = Date()
        // Goes through productRepository, so whatever that call does on an unknown id happens
        // every time a task is built.
        val product = productRepository.getProductById("5d02a111-6f48-11ea-9786-0050560307be")
        val productTask = SupplyPackageTaskProduct(
            product,
            "7df65757-74d2-11ea-95b9-0050560306e1",
            hasPart = true,
            plannedQuantity = 5,
            acceptedQuantity = 0,
            defectiveQuantity = 0,
            parts = createProductParts(),
        )

        // Arguments are positional after the id. The null in fifth place leaves the task without a
        // responsible user until startTask sets one.
        return SupplyPackageTask(
            SUPPLY_PACKAGE_STUB_TASK_ID,
            version = 1,
            SUPPLY_PACKAGE_STUB_TASK_COUNTERPARTY_NAME,
            status,
            null,
            "УРУТ-ЪУЪ",
            createdAt,
            listOf(productTask),
            false
        )
    }

    /**
     * Builds a new list each call from the current time. With today as D, the first part runs from
     * D-4 to D and the second from D-4 to D+4.
     */
    private fun createProductParts(): ArrayList<SupplyPackageProductPart> {
        val currentDate = Date()
        val product1 = SupplyPackageProductPart(
            productionDate = DateUtils.addDays(
                currentDate, -SUPPLY_PACKAGE_PRODUCT_DATE_RANGE
            ),
            bestBeforeDate = currentDate,
        )
        val product2 = SupplyPackageProductPart(
            productionDate = DateUtils.addDays(
                currentDate, -SUPPLY_PACKAGE_PRODUCT_DATE_RANGE
            ),
            bestBeforeDate = DateUtils.addDays(
                currentDate, SUPPLY_PACKAGE_PRODUCT_DATE_RANGE
            ),
        )
        return arrayListOf(product1, product2)
    }

    private fun checkTaskVersion(received: Int?, expected: Int?) {
        // A null on either side counts as a mismatch, so an unversioned request is always
        // rejected.
        if (received == null || expected == null || received != expected) {
            throw UnsupportedOperationException(
                "Invalid task version! Received - $received, expected - $expected"
            )
        }
    }

    companion object {
        const val SUPPLY_PACKAGE_STUB_TASK_ID = "stub-supply-package-task-id"
        const val SUPPLY_PACKAGE_STUB_TASK_COUNTERPARTY_NAME = "РЦ Коробка-Заглушка"

        private const val SUPPLY_PACKAGE_PRODUCT_DATE_RANGE = 4

        @Volatile
        private var INSTANCE: SupplyPackageStubRepository? = null

        /**
         * Double-checked locking: only the first call creates the instance and keeps its
         * productRepository. Later calls return that instance and ignore their argument.
         */
        fun getInstance(productRepository: ProductRepository): SupplyPackageStubRepository {
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: SupplyPackageStubRepository(productRepository)
                INSTANCE = instance
                instance
            }
        }
    }
}
