/*
 * Keeps inventory tasks in an in-memory list and serves them through the InventoryRepository
 * interface, building fixed sample planned and custom tasks and fetching product details from
 * ProductRepository. Public methods find a task by id in that list, then either change it in place
 * or, for specific products, swap in a changed copy. Listing active tasks first makes sure some
 * task still has planned products, creating a planned task if none does. Scan results and finish
 * results are fixed values that do not depend on the arguments. One shared instance comes from
 * getInstance, so every caller sees the same task list.
 */
package ru.calvotor.darkstore.featureinventory.data.source

import java.util.Date
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.coreui.utils.extentions.replace
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryCompactTask
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryPlannedProductItem
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductItem
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductOutOfStockItem
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductPart
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductPiecePart
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductStockPart
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductWeightPart
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryScannedProduct
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTaskFinish
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTaskStatus
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTaskType
import ru.calvotor.darkstore.featureinventory.domain.model.WeightChipItem
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

class InventoryStubRepository(private val productRepository: ProductRepository) : InventoryRepository {
    /**
     * Shared by every method and never synchronized. Most operations change the stored task
     * objects directly, so a task returned earlier reflects later changes; only the
     * specific-product path stores a new task instance.
     */
    private val taskList = ArrayList<InventoryTask>()

    /**
     * если в инвентаризации уже задана эта позиция, то просто заменяет список ее частей новым списком,
     * иначе добавляет в список найденный по id товар
     */
    private suspend fun addProduct(
        task: InventoryTask,
        productId: String,
        productParts: ArrayList<InventoryProductPart>,
        productVersion: Int
    ): InventoryTask {
        val inventoryProductItem = task.products.find { it.productInfo.productId == productId }
        if (inventoryProductItem != null) {
            // copy keeps sortIndex and the other fields, so the item stays in its position and
            // only its version and parts are replaced.
            val updatedInventoryProductItem = inventoryProductItem.copy(version = productVersion, parts = productParts)
            // replace is applied with the same productId predicate used by find above, and the
            // result is wrapped in a new ArrayList before being assigned back to the task.
            task.products = ArrayList(
                task.products.replace(updatedInventoryProductItem) { it.productInfo.productId == productId }
            )
        } else {
            // Only reached for products the task does not list yet, so the product lookup happens
            // at most once per new product.
            val product = productRepository.getProductById(productId)
            // sortIndex is the 1-based count at insertion. With 3 products the new one gets 4.
            // Removal does not renumber the remaining items.
            task.products.add(InventoryProductItem(
                productInfo = product,
                version = productVersion,
                sortIndex = (task.products.size + 1),
                parts = productParts)
            )
        }
        // A counted product stops being reported as out of stock. plannedProducts is left
        // unchanged on this path.
        task.outOfStockProducts.removeAll { it.productInfo.productId == productId }
        return task
    }

    /**
     * Unlike addProduct, returns a changed copy of the task and leaves the stored task untouched,
     * so the caller must put the result back into taskList.
     */
    private suspend fun addSpecificProduct(
        task: InventoryTask,
        productId: String,
        quantityInventoried: Int,
        productVersion: Int
    ): InventoryTask {
        // если в таске есть такой продукт, берем его количество, иначе подгружаем его количество из плана
        // (это количество = quantityBeforeInventory)
        val inventoryProductItem = task.products.find { it.productInfo.productId == productId }
        // Example: a product planned with quantity 10 that has not been counted yet gets 10 here.
        // A product that is neither counted nor planned gets 0, and a product counted before keeps
        // its earlier value on repeated posts.
        val quantityBeforeInventory = if (inventoryProductItem == null) {
            task.plannedProducts.find { it.productInfo.productId == productId }?.plannedQuantity ?: 0
        } else {
            inventoryProductItem.nonPartQuantityBeforeInventory
        }
        // на место productId подставляем его обновленный вариант, если его не было в отсканированных,
        // добавляем его в конец списка отсканированных, предварительно убрав из плана
        val newPlannedProducts = task.plannedProducts.filterNotTo(ArrayList()) { it.productInfo.productId == productId }
        val newOutOfStockProducts =
            task.outOfStockProducts.filterNotTo(ArrayList()) { it.productInfo.productId == productId }
        if (inventoryProductItem != null) {
            // The updated item has isForSale set to false and isSpecificIngredient set to true on
            // every post.
            val updatedInventoryProductItem = inventoryProductItem.copy(
                version = productVersion,
                nonPartQuantityBeforeInventory = quantityBeforeInventory,
                nonPartQuantityInventoried = quantityInventoried,
                isForSale = false,
                isSpecificIngredient = true
            )
            return task.copy(
                products = ArrayList(
                    task.products.replace(updatedInventoryProductItem) { it.productInfo.productId == productId }
                ),
                plannedProducts = newPlannedProducts,
                outOfStockProducts = newOutOfStockProducts
            )
        }
        // The product lookup only happens when the item is added for the first time.
        val product = productRepository.getProductById(productId)
        // The new item is created with an empty parts list, and its sortIndex is the list size
        // plus one, so with 2 counted products it gets 3.
        val newProduct = InventoryProductItem(
            product,
            productVersion,
            task.products.size + 1,
            ArrayList(),
            quantityBeforeInventory,
            quantityInventoried,
            false,
            true
        )
        // The new item is added to a copy of the list, so the stored task's product list stays as
        // it was until the caller replaces the task.
        val newProducts = ArrayList(task.products).apply { add(newProduct) }
        return task.copy(
            products = newProducts,
            plannedProducts = newPlannedProducts,
            outOfStockProducts = newOutOfStockProducts
        )
    }

    /**
     * The check looks at tasks of every status, so a completed or cancelled task that still has
     * planned products also stops a new one from being created. The method returns the same list
     * instance, which now includes any task createPlannedInventoryTask appended, because that
     * method adds to the same field.
     */
    private suspend fun checkAvailabilityPlannedTask(taskList: ArrayList<InventoryTask>): ArrayList<InventoryTask> {
        if (taskList.none { it.plannedProducts.isNotEmpty() }) {
            createPlannedInventoryTask()
        }
        return taskList
    }

    /**
     * Example: 2 planned products with plannedQuantity 10 each and 1 out-of-stock product give
     * totalSku 3 and totalItems 20. Both totals are null only when both lists are empty.
     */
    private fun convertTaskToCompactTask(task: InventoryTask): InventoryCompactTask {
        return InventoryCompactTask(
            taskId = task.taskId,
            type = InventoryTaskType.PLANNED,
            userProfile = task.userProfile,
            createdAt = task.createdAt,
            status = task.status,
            totalSku = if (task.plannedProducts.isEmpty() && task.outOfStockProducts.isEmpty()) null else
                task.plannedProducts.size + task.outOfStockProducts.size,
            totalItems = if (task.plannedProducts.isEmpty() && task.outOfStockProducts.isEmpty()) null else
                task.plannedProducts.sumOf { it.plannedQuantity ?: 0 },
            taskNamePostfix = "Самокаты, роликовые коньки, скейтборды, лыжи горные, клюшки хоккейные"
        )
    }

    /**
     * Builds a task with the fixed id "plannedTaskId", 2 planned products and 1 out-of-stock
     * product, and appends it to taskList. If it is called again, a second task with the same id
     * is added, and getInventoryTask keeps returning the first one.
     */
    private suspend fun createPlannedInventoryTask(): InventoryTask {
        val newPlannedCommentTask =
            InventoryTask(
                "plannedTaskId",
                InventoryTaskType.PLANNED,
                null,
                Date(),
                InventoryTaskStatus.CREATED,
                true,
                true,
                products = arrayListOf(),
                plannedProducts = arrayListOf(
                    InventoryPlannedProductItem(
                        productRepository.getProductById("f797a159-bf8a-11ea-b7de-0050560306e1"),
                        partPlannedQuantity = 10
                    ),
                    InventoryPlannedProductItem(
                        productRepository.getProductById("fa58f75f-b3e5-11eb-85ab-1c34dae33151"),
                        partPlannedQuantity = 10
                    )
                ),
                outOfStockProducts = arrayListOf(
                    InventoryProductOutOfStockItem(
                        productInfo = productRepository.getProductById("39ffff43-0493-11eb-8599-1c34dae33151"),
                        isConfirmed = false
                    ),
                ),
                maxAllowedWeightInGrams = 20000,
                maxAllowedPieceQuantity = 40000,
                taskNamePostfix = "Самокаты, роликовые коньки, скейтборды, лыжи горные, клюшки хоккейные"
            )
        taskList.add(newPlannedCommentTask)
        return newPlannedCommentTask
    }

    /**
     * The task is changed in place, so the stored task becomes CANCELED and
     * getActiveInventoryTasks no longer returns it.
     */
    override suspend fun cancelInventoryTask(inventoryTaskId: String): InventoryTask {
        return getInventoryTask(inventoryTaskId).apply { status = InventoryTaskStatus.CANCELED }
    }

    /**
     * Marks the stored task COMPLETED and always returns the same InventoryTaskFinish with null
     * and zero counts, whatever the task contains.
     */
    override suspend fun finishInventoryTask(inventoryTaskId: String): InventoryTaskFinish {
        getInventoryTask(inventoryTaskId).status = InventoryTaskStatus.COMPLETED
        return InventoryTaskFinish(null, 0, 0, 0)
    }

    /**
     * Example: once addSpecificProduct has removed every planned product from all tasks, the next
     * call here appends a fresh planned task before filtering.
     */
    override suspend fun getActiveInventoryTasks(): List<InventoryCompactTask> {
        val taskListWithAutogeneratedCommentTasks: ArrayList<InventoryTask> =
            checkAvailabilityPlannedTask(taskList)
        val taskListInProgressOrCreated = taskListWithAutogeneratedCommentTasks.filter {
            (it.status == InventoryTaskStatus.CREATED || it.status == InventoryTaskStatus.IN_PROGRESS)
        }
        return taskListInProgressOrCreated.map { convertTaskToCompactTask(it) }
    }

    /**
     * find returns the first task whose id matches, so when ids repeat, later tasks with the same
     * id are never reached. An unknown id throws NoSuchElementException instead of returning null.
     */
    override suspend fun getInventoryTask(inventoryTaskId: String): InventoryTask {
        return taskList.find { it.taskId == inventoryTaskId }
            ?: throw NoSuchElementException("Inventory task with id:[$inventoryTaskId] was not found")
    }

    /**
     * Sets isConfirmed to true on the matching out-of-stock item. If the product is not in that
     * list, nothing changes and the task is still returned.
     */
    override suspend fun postOutOfStockProductInventoryTask(
        taskId: String,
        productId: String
    ): InventoryTask {
        val task = getInventoryTask(taskId)
        task.outOfStockProducts.find { it.productInfo.productId == productId }?.isConfirmed = true
        return task
    }

    /**
     * The cast cannot fail at runtime because generic types are erased. The same list instance is
     * passed on and stored as the item's parts.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun postPieceProductInCustomInventoryTask(
        taskId: String,
        productId: String,
        productParts: ArrayList<InventoryProductPiecePart>,
        productVersion: Int
    ): InventoryTask {
        val task = getInventoryTask(taskId)
        return addProduct(task, productId, productParts as ArrayList<InventoryProductPart>, productVersion)
    }

    override suspend fun postSpecificProductInCustomInventoryTask(
        taskId: String,
        productId: String,
        quantityInventoried: Int,
        productVersion: Int
    ): InventoryTask {
        // The task is looked up again by id here, so the identity search on the next lines finds
        // the instance that was copied.
        val task = getInventoryTask(taskId)
        val updatedTask = addSpecificProduct(task, productId, quantityInventoried, productVersion)
        // The task is located by identity rather than by id, so the exact instance that was copied
        // is replaced even when other tasks share its id.
        taskList[taskList.indexOfFirst { it === task }] = updatedTask
        return updatedTask
    }

    /**
     * Same path as the piece variant: weight parts are passed on as the general part list and
     * stored unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun postWeightProductInCustomInventoryTask(
        taskId: String,
        productId: String,
        productParts: ArrayList<InventoryProductWeightPart>,
        productVersion: Int
    ): InventoryTask {
        val task = getInventoryTask(taskId)
        return addProduct(task, productId, productParts as ArrayList<InventoryProductPart>, productVersion)
    }

    /**
     * Removes the first item with this product id. The product's out-of-stock entry, if there is
     * one, goes back to unconfirmed, which undoes postOutOfStockProductInventoryTask. The product
     * is not put back into plannedProducts.
     */
    override suspend fun removeProductFromCustomInventoryTask(
        inventoryTaskId: String,
        productId: String
    ): InventoryTask {
        val task = getInventoryTask(inventoryTaskId)
        task.products.find { it.productInfo.productId == productId }?.let { task.products.remove(it) }
        task.outOfStockProducts.find { it.productInfo.productId == productId }?.isConfirmed = false
        return task
    }

    /**
     * taskId and productId are ignored. Every call returns one stock part running from two days
     * before today to two days after, with quantity 10.
     */
    override suspend fun scanInventoryProduct(
        taskId: String,
        productId: String
    ): InventoryScannedProduct {
        val currentDate = Date()
        return InventoryScannedProduct.StockParts(
            listOf(
                InventoryProductStockPart(
                    DateUtils.addDays(currentDate, -INVENTORY_PRODUCT_DATE_RANGE),
                    DateUtils.addDays(currentDate, INVENTORY_PRODUCT_DATE_RANGE),
                    10
                )
            )
        )
    }

    /**
     * Every call appends another task with the fixed id "customTaskId", dropping earlier completed or
     * cancelled ones. Lookup by id returns the first match, so getInventoryTask reaches only the
     * earliest of those that remain.
     */
    override suspend fun startCustomInventoryTask(): InventoryTask {
        // All part dates are taken from this one instant, so every part of the new task covers the
        // same window of today minus 2 days to today plus 2 days.
        val currentDate = Date()
        val newCustomTaskCommentTask =
            InventoryTask(
                "customTaskId",
                InventoryTaskType.CUSTOM,
                UserProfile("stubUserProfileId", "StubUserFullName", "+09997772233"),
                currentDate,
                InventoryTaskStatus.IN_PROGRESS,
                true,
                true,
                products = arrayListOf(
                    InventoryProductItem(
                        productInfo = productRepository.getProductById("f797a159-bf8a-11ea-b7de-0050560306e1"),
                        sortIndex = 1,
                        version = 1,
                        parts = arrayListOf<InventoryProductPart>(
                            InventoryProductPiecePart(
                                2,
                                DateUtils.addDays(currentDate, -INVENTORY_PRODUCT_DATE_RANGE),
                                DateUtils.addDays(currentDate, INVENTORY_PRODUCT_DATE_RANGE),
                                INVENTORY_PRODUCT_STUB_QUANTITY
                            )
                        )
                    ),
                    InventoryProductItem(
                        productInfo = productRepository.getProductById("fa58f75f-b3e5-11eb-85ab-1c34dae33151"),
                        sortIndex = 2,
                        version = 1,
                        parts = arrayListOf<InventoryProductPart>(
                            InventoryProductWeightPart(
                                arrayListOf<WeightChipItem>(),
                                true,
                                DateUtils.addDays(currentDate, -INVENTORY_PRODUCT_DATE_RANGE),
                                DateUtils.addDays(currentDate, INVENTORY_PRODUCT_DATE_RANGE),
                                2
                            )
                        )
                    )
                ),
                plannedProducts = arrayListOf(),
                outOfStockProducts = arrayListOf(),
                maxAllowedWeightInGrams = 20000,
                maxAllowedPieceQuantity = 40000,
                taskNamePostfix = "Самокаты, роликовые коньки, скейтборды, лыжи горные, клюшки хоккейные"
            )
        // IN_PROGRESS or CREATED tasks with this id are kept, so several of them can exist at the
        // same time.
        taskList.removeAll {
            it.taskId == newCustomTaskCommentTask.taskId &&
                (it.status == InventoryTaskStatus.COMPLETED || it.status == InventoryTaskStatus.CANCELED)
        }
        taskList.add(newCustomTaskCommentTask)
        return newCustomTaskCommentTask
    }

    override suspend fun startPlannedInventoryTask(inventoryTaskId: String): InventoryTask {
        return getInventoryTask(inventoryTaskId).apply { status = InventoryTaskStatus.IN_PROGRESS }
    }

    companion object {
        @Volatile
        private var INSTANCE: InventoryStubRepository? = null

        private const val INVENTORY_PRODUCT_STUB_QUANTITY = 4
        private const val INVENTORY_PRODUCT_DATE_RANGE = 2

        /**
         * Double-checked locking creates the instance once. The productRepository from the first
         * call is kept, and arguments passed in later calls are ignored.
         */
        fun getInstance(productRepository: ProductRepository): InventoryStubRepository {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: InventoryStubRepository(productRepository).also { INSTANCE = it }
            }
        }
    }
}
