/*
 * Keeps shipment tasks in an in-memory list and serves them through the ShipmentRepository
 * interface, using fixed sample data and random results. createShipmentTask puts a task with a
 * fixed id into the list. Every other task operation looks a task up by id, builds a changed copy
 * and writes it back, so calling these before createShipmentTask throws InvalidParameterException.
 * Product and store details come from the injected product and warehouse repositories. One shared
 * instance is handed out through getInstance.
 */
package ru.calvotor.darkstore.featureshipment.data.source

import java.security.InvalidParameterException
import java.util.Date

import kotlin.random.Random

import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.coreui.utils.extentions.replace
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentCompactTask
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProduct
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductPart
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductPartPiece
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductPartWeight
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductStocks
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductStocksData
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTask
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTaskStatus
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository
import ru.calvotor.darkstore.featurewarehouses.data.source.WarehouseRepository
import ru.calvotor.darkstore.featurewarehouses.domain.model.Warehouse

internal class ShipmentStubRepository(private val productRepository: ProductRepository, private val warehouseRepository: WarehouseRepository) : ShipmentRepository {

    /**
     * Most writes reassign this to a new list built from the old one, while createShipmentTask
     * appends in place. There is no locking, and the single instance from getInstance is shared by
     * all callers.
     */
    private var tasks = mutableListOf<ShipmentTask>()

    /**
     * Returns a copy with status UNKNOWN but does not store it. The task is dropped from the list
     * instead, so a later getShipmentTask with this id throws. deleteShipment and shipTaskProducts
     * follow the same pattern, with CANCELED and UNKNOWN.
     */
    override suspend fun cancelShipment(taskId: String): Any {
        return getShipmentTask(taskId)
            .copy(status = ShipmentTaskStatus.UNKNOWN)
            .also { task ->
                val newTaskList = tasks.filter { it.taskId != taskId }
                tasks = newTaskList.toMutableList()
            }
    }

    /**
     * The result depends only on weightProductParts and random draws. Half the time it is empty.
     * Otherwise each part is kept with even odds, so the result can still be empty or hold all the
     * parts.
     */
    override suspend fun checkWeightProductParts(
        taskId: String,
        productId: String,
        weightProductParts: List<ShipmentProductPartWeight>
    ): List<ShipmentProductPartWeight> {
        val hasProfitableProducts = Random.nextBoolean()
        if (hasProfitableProducts) {
            return emptyList()
        }

        val profitableProductParts = mutableListOf<ShipmentProductPartWeight>()
        weightProductParts.forEach { weightProduct ->
            val isProfitable = Random.nextBoolean()
            if (isProfitable) {
                profitableProductParts.add(weightProduct)
            }
        }

        return profitableProductParts
    }

    /**
     * Throws if the store id is unknown. Each call builds a fresh task with the same fixed id, one
     * product and the current time.
     */
    override suspend fun createShipmentTask(recipientStoreId: String): ShipmentTask {
        val baseProductStocksDate = Date()
        val recipientStore = getStoreById(recipientStoreId)
        val mockPieceProduct = productRepository.getProductById("f797a159-bf8a-11ea-b7de-0050560306e1")
        // The single part is built from 5 and a date range from two days before now to two days
        // after.
        val alreadyAddedProductMock = listOf(
            ShipmentProductPartPiece(5, DateUtils.addDays(baseProductStocksDate, -STUB_DATA_TWO_DAYS), DateUtils.addDays(baseProductStocksDate, STUB_DATA_TWO_DAYS))
        )
        return ShipmentTask(
            "stubShipmentTaskId",
            recipientStore,
            "123-456-789",
            baseProductStocksDate,
            UserProfile("stubUserProfileId", "StubUserFullName", "+09997772233"),
            ShipmentTaskStatus.IN_PROGRESS,
            listOf(ShipmentProduct(mockPieceProduct, 1, 1, alreadyAddedProductMock, false)),
            false,
            true,
            false,
            false
        ).also { task ->
            val isTaskAdded =
                tasks.any { it.taskId == task.taskId && (it.status == ShipmentTaskStatus.IN_PROGRESS || it.status == ShipmentTaskStatus.READY_FOR_SHIPMENT) }
            // The task is only stored when no task with this id is IN_PROGRESS or
            // READY_FOR_SHIPMENT. Example: after prepareForShipment, calling this again returns a
            // new IN_PROGRESS task, but the list keeps the ready one. Cancel, delete and ship
            // remove the task, so the list holds at most one task with this id.
            if (!isTaskAdded) {
                tasks.add(task)
            }
        }
    }

    /**
     * Removes every product whose productId matches. If none match, the task is saved back
     * unchanged.
     */
    override suspend fun deleteProductFromTask(taskId: String, productId: String): ShipmentTask {
        val task = getShipmentTask(taskId)

        val productList = task.products.filter { product ->
            product.productInfo.productId != productId
        }

        return task.copy(products = productList)
            .also { newTask ->
                updateShipmentTaskAtList(newTask)
            }
    }

    override suspend fun deleteShipment(taskId: String): Any {
        return getShipmentTask(taskId)
            .copy(status = ShipmentTaskStatus.CANCELED)
            .also { task ->
                val newTaskList = tasks.filter { it.taskId != taskId }
                tasks = newTaskList.toMutableList()
            }
    }

    /**
     * Lists every stored task; nothing here filters by status.
     */
    override suspend fun getActiveTasks(): List<ShipmentCompactTask> {
        return tasks.map { task ->
            var totalItemQuantity = 0
            // Sums itemQuantity over all parts of all products. Example: products with parts of 3
            // and 2, and of 4, give a product count of 2 and a total of 9.
            task.products.forEach { product ->
                product.parts.forEach { part ->
                    totalItemQuantity += part.itemQuantity
                }
            }

            ShipmentCompactTask(
                task.taskId,
                task.responsibleUser,
                task.recipientStore,
                task.status,
                task.products.size,
                totalItemQuantity
            )
        }
    }

    /**
     * Ignores which task or product is asked for and always returns two entries. The first is 3
     * with dates four days either side of now, the second is 6 with dates two days either side.
     * The piece flag is false.
     */
    override suspend fun getProductStocks(
        taskId: String,
        productId: String
    ): ShipmentProductStocks {
        val baseProductStocksDate = Date()
        val productStocks = mutableListOf(
            ShipmentProductStocksData(
                3,
                DateUtils.addDays(baseProductStocksDate, -STUB_DATA_FOUR_DAYS),
                DateUtils.addDays(baseProductStocksDate, STUB_DATA_FOUR_DAYS)
            ),
            ShipmentProductStocksData(
                6,
                DateUtils.addDays(baseProductStocksDate, -STUB_DATA_TWO_DAYS),
                DateUtils.addDays(baseProductStocksDate, STUB_DATA_TWO_DAYS)
            )
        )

        val isPiece = false
        return ShipmentProductStocks(productStocks, isPiece)
    }

    override suspend fun getShipmentTask(taskId: String): ShipmentTask {
        // Linear search that takes the first match. The exception propagates out of every method
        // that starts with this lookup.
        return tasks.firstOrNull { it.taskId == taskId }
            ?: throw InvalidParameterException("Shipment task with id:[$taskId] was not found")
    }

    override suspend fun postPieceProduct(
        taskId: String,
        productId: String,
        productVersion: Int,
        pieceProductParts: List<ShipmentProductPartPiece>
    ): ShipmentTask {
        // Both post methods share one path, so the given parts replace any parts the product
        // already had.
        return addOrUpdateProduct(taskId, productId, productVersion, pieceProductParts)
    }

    override suspend fun postWeightProduct(
        taskId: String,
        productId: String,
        productVersion: Int,
        weightProductParts: List<ShipmentProductPartWeight>
    ): ShipmentTask {
        return addOrUpdateProduct(taskId, productId, productVersion, weightProductParts)
    }

    override suspend fun prepareForShipment(taskId: String): ShipmentTask {
        // Unlike cancel or ship, the task stays in the list, now with READY_FOR_SHIPMENT status.
        return getShipmentTask(taskId)
            .copy(status = ShipmentTaskStatus.READY_FOR_SHIPMENT)
            .also { task -> updateShipmentTaskAtList(task) }
    }

    override suspend fun shipTaskProducts(taskId: String): Any {
        return getShipmentTask(taskId)
            .copy(status = ShipmentTaskStatus.UNKNOWN)
            .also { task ->
                val newTaskList = tasks.filter { it.taskId != taskId }
                tasks = newTaskList.toMutableList()
            }
    }

    override suspend fun updateShipmentRecipient(
        taskId: String,
        recipientStoreId: String
    ): ShipmentTask {
        // The task is looked up before the store, so an unknown task id is reported even when the
        // store id is also bad.
        val task = getShipmentTask(taskId)

        val recipientStore = getStoreById(recipientStoreId)

        return task.copy(recipientStore = recipientStore)
            .also { newTask -> updateShipmentTaskAtList(newTask) }
    }

    /**
     * Uses a version check: an existing product must come with the version stored for it.
     */
    private suspend fun addOrUpdateProduct(
        taskId: String,
        productId: String,
        productVersion: Int,
        productParts: List<ShipmentProductPart>
    ): ShipmentTask {
        val task = getShipmentTask(taskId)
        val tempProductList = task.products
        val sameProduct = tempProductList.firstOrNull { product ->
            product.productInfo.productId == productId
        }

        if (sameProduct != null) {
            // Example: stored version 1 and received 1 means the stored version becomes 2; sending
            // 1 again now throws.
            if (sameProduct.version != productVersion) {
                throw InvalidParameterException("Invalid product[$productId] version. Expected: ${sameProduct.version}, received: $productVersion")
            }

            // The !! cannot fail here because the check above passed, so the stored version equals
            // the non-null Int received.
            val updatedSameProduct = sameProduct.copy(
                version = sameProduct.version!! + 1, parts = productParts,
            )

            val productList = tempProductList.replace(updatedSameProduct) { product ->
                product.productInfo.productId == updatedSameProduct.productInfo.productId
            }

            if (productList != null) {
                val newShipmentTask = task.copy(products = productList)
                updateShipmentTaskAtList(newShipmentTask)
                return newShipmentTask
            }
        }

        // A product not yet in the task is appended, fetched from productRepository. The third
        // argument is the product count before adding, so the first product added to an empty task
        // gets 0.
        val productList = tempProductList.toMutableList()
        productList.add(
            ShipmentProduct(
                productRepository.getProductById(productId),
                1,
                tempProductList.size,
                productParts,
                false
            )
        )

        return task.copy(products = productList)
            .also { updatedShipmentTask ->
                updateShipmentTaskAtList(updatedShipmentTask)
            }
    }

    /**
     * Swaps in newTask through the replace extension, matching on taskId, then stores a fresh
     * mutable copy of the result.
     */
    private fun updateShipmentTaskAtList(newTask: ShipmentTask) {
        val newTaskList = tasks.replace(newTask) { task ->
            task.taskId == newTask.taskId
        }

        tasks = newTaskList.toMutableList()
    }

    /**
     * Unknown store ids become InvalidParameterException, which createShipmentTask and
     * updateShipmentRecipient pass on.
     */
    private suspend fun getStoreById(storeId: String): Warehouse {
        return warehouseRepository.getWarehouseById(storeId) ?: throw InvalidParameterException(
            "Store[id: $storeId] was not found"
        )
    }

    companion object {

        /**
         * Volatile makes the assigned instance visible to other threads before they enter the
         * synchronized block.
         */
        @Volatile
        private var INSTANCE: ShipmentStubRepository? = null

        /**
         * Day offsets on each side of now, used for the sample date ranges.
         */
        const val STUB_DATA_TWO_DAYS = 2
        const val STUB_DATA_FOUR_DAYS = 4

        fun getInstance(
            productRepository: ProductRepository,
            warehouseRepository: WarehouseRepository
        ): ShipmentStubRepository {
            // Checks twice so racing threads build only one instance. Later calls ignore their
            // arguments and return the first instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: ShipmentStubRepository(productRepository, warehouseRepository).also {
                    INSTANCE = it
                }
            }
        }
    }
}
