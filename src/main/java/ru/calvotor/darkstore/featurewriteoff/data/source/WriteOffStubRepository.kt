/*
 * Serves write-off data from memory instead of a backend. It keeps a mutable list of tasks, seeded
 * with one running custom task holding four sample products. Methods that change an existing task
 * look it up by id in that list, edit the object in place and return that same object, so callers
 * holding it see later changes. Reason categories are built once per instance and returned for any
 * request. Stock, stock-check and calibration answers are made up on each call. The companion
 * singleton lets every caller of getInstance share one instance and therefore one task list.
 */
package ru.calvotor.darkstore.featurewriteoff.data.source

import kotlinx.coroutines.flow.flow

import java.util.Date
import java.util.UUID

import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureproducts.domain.model.AgeCategory
import ru.calvotor.darkstore.featureproducts.domain.model.NomenclatureCategory
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.domain.model.ProductMeasurements
import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile
import ru.calvotor.darkstore.featurewriteoff.domain.model.ProductSetRelation
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffActiveTasksCollection
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffCategories
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffCategory
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffCompactTask
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductPiecePartItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductWeightPartItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffReason
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffStocksProduct
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffStocksProductPart
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTask
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskStatus
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskType
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffWeightProductCalibration

/**
 * productRepository is used only when postWriteOffProductWeight adds a product that the task does
 * not yet contain.
 */
class WriteOffStubRepository(
    private val productRepository: ProductRepository
) : WriteOffRepository {

    /**
     * This is the only task store that lookups search. Entries are added by the init block and
     * postWriteOffCustomTask, and removed only by postWriteOffTaskFinish.
     */
    private val taskList: ArrayList<WriteOffTask> = arrayListOf()

    init {
        // Initializers run in declaration order, so this runs before writeOffReasons is assigned;
        // the seeding path only touches products and the responsible profile.
        // createWriteOffFrovTask returns a one-element list, so first() is that task.
        taskList.add(createWriteOffFrovTask().first())
    }

    /**
     * Every sample product gets the same productId, name, photo and shelf location; only unitCode
     * differs between calls.
     */
    private fun createProductInfo(unitCode: ProductUnitCode) = ProductInfo(
        productId = "bd3997b0-ef08-11e8-80c5-0cc47a817925",
        name = "Бананы | 5 шт.",
        photo = "https://static.example/bd3997b0-ef08-11e8-80c5-0cc47a817925.jpg",
        temperatureMode = TemperatureMode.REGULAR,
        unitCode = unitCode,
        isMarked = false,
        isPartner = false,
        nomenclatureCategory = NomenclatureCategory.FOOD,
        expirationPeriodDays = 3,
        measurements = ProductMeasurements(weight = null),
        barcodes = emptyList(),
        pluCodes = emptyList(),
        ageCategory = AgeCategory.NONE,
        packages = emptyList(),
        parentId = null,
        isResponsibleStorage = false,
        shelveLocation = "65-06-PRA-TEST"
    )

    /**
     * Builds four items with random item ids that differ from the shared productInfo.productId.
     * Their sortIndex values are 1, 2, 3, 1, so the fourth repeats the first index. All start with
     * empty parts.
     */
    private fun createProducts(): ArrayList<WriteOffProductItem> {
        val emptyProductList = arrayListOf<WriteOffProductItem>()

        val productList = arrayListOf<WriteOffProductItem>().apply {
            val product1 = WriteOffProductItem(
                productId = UUID.randomUUID().toString(),
                productInfo = createProductInfo(ProductUnitCode.MILLILITER),
                writeOffReasonId = "123",
                sortIndex = 1,
                parts = arrayListOf(),
                hasTaskByBlock = false,
                isForSale = false,
                nonPartQuantity = 2,
                writeOffRepeatCoffee = false
            )
            add(product1)

            val product2 = WriteOffProductItem(
                productId = UUID.randomUUID().toString(),
                productInfo = createProductInfo(ProductUnitCode.GRAM),
                writeOffReasonId = "456",
                sortIndex = 2,
                parts = arrayListOf(),
                hasTaskByBlock = false,
                isForSale = false,
                nonPartQuantity = 4,
                writeOffRepeatCoffee = true
            )
            add(product2)

            val product3 = WriteOffProductItem(
                productId = UUID.randomUUID().toString(),
                productInfo = createProductInfo(ProductUnitCode.PIECE),
                writeOffReasonId = "890",
                sortIndex = 3,
                parts = arrayListOf(),
                hasTaskByBlock = false,
                isForSale = true,
                nonPartQuantity = 0,
                writeOffRepeatCoffee = false
            )
            add(product3)

            val product4 = WriteOffProductItem(
                productId = UUID.randomUUID().toString(),
                productInfo = createProductInfo(ProductUnitCode.KILOGRAM),
                writeOffReasonId = "789",
                sortIndex = 1,
                parts = arrayListOf(),
                hasTaskByBlock = false,
                isForSale = true,
                nonPartQuantity = 33,
                writeOffRepeatCoffee = true
            )
            add(product4)
        }

        return productList
    }

    /**
     * The task starts RUNNING with today's date as its start date and a freshly generated
     * responsible profile. Its products come from createProducts, so the id of each item changes
     * with every call.
     */
    private fun createWriteOffFrovTask(): ArrayList<WriteOffTask> = arrayListOf(
        WriteOffTask(
            UUID.randomUUID().toString(),
            WriteOffTaskType.CUSTOM,
            WriteOffTaskStatus.RUNNING,
            Date(),
            createWriteOffResponsible(),
            null,
            products = createProducts(),
            cancellableTask = true,
            hasActiveInventoryTaskByBlock = true
        )
    )

    /**
     * Shared lookup for the mutating methods. An unknown id throws NoSuchElementException instead
     * of returning null.
     */
    private fun getWriteOffTaskById(taskId: String): WriteOffTask {
        return taskList.find { it.taskId == taskId }
            ?: throw NoSuchElementException("Inventory task with id:[$taskId] was not found")
    }

    /**
     * totalSku and totalItems are both null when plannedProducts is null. Otherwise, two planned
     * products with 3 and 5 units for all parts give totalSku 2 and totalItems 8.
     */
    private fun taskToCompactTask(task: WriteOffTask) = WriteOffCompactTask(
        taskId = task.taskId,
        type = task.type,
        status = task.status,
        recommendedStartDate = task.recommendedStartDate,
        responsible = task.responsible,
        totalSku = task.plannedProducts?.size,
        totalItems = task.plannedProducts?.sumOf { it.actualQuantityForAllParts }
    )

    /**
     * Only PENDING and RUNNING tasks are listed. A task cancelled by postWriteOffCancelTask stays
     * in taskList as FINISHED but drops out of both lists.
     */
    override suspend fun getWriteOffActiveTasks(): WriteOffActiveTasksCollection {
        val pendingTasks = taskList
            .filter { it.status == WriteOffTaskStatus.PENDING }
            .map { task -> taskToCompactTask(task) }

        val runningTasks = taskList
            .filter { it.status == WriteOffTaskStatus.RUNNING }
            .map { task -> taskToCompactTask(task) }

        return WriteOffActiveTasksCollection(pendingTasks, runningTasks)
    }

    /**
     * Each call gives new random reason ids. This is called only while writeOffReasons is being
     * built, so the ids stay stable within one instance.
     */
    private fun createWriteOffReasonsDefect(): List<WriteOffReason> = ArrayList(
        listOf(
            WriteOffReason(
                reasonId = UUID.randomUUID().toString(),
                reasonName = "Повреждение товара",
                isSelected = false
            ),
            WriteOffReason(
                reasonId = UUID.randomUUID().toString(),
                reasonName = "Неприятный запах или вкус",
                isSelected = false
            ),
            WriteOffReason(
                reasonId = UUID.randomUUID().toString(),
                reasonName = "Плесень",
                isSelected = false
            )
        )
    )

    private fun createWriteOffReasonsPackage(): List<WriteOffReason> = ArrayList(
        listOf(
            WriteOffReason(
                reasonId = UUID.randomUUID().toString(),
                reasonName = "Причина 1",
                isSelected = false
            ),
            WriteOffReason(
                reasonId = UUID.randomUUID().toString(),
                reasonName = "Причина 2",
                isSelected = false
            )
        )
    )

    private fun createWriteOffCategoriesReason(): List<WriteOffCategory> = ArrayList(
        listOf(
            WriteOffCategory(
                categoryId = UUID.randomUUID().toString(),
                categoryName = "Дефект товара",
                reasons = createWriteOffReasonsDefect(),
                isSelected = false
            ),
            WriteOffCategory(
                categoryId = UUID.randomUUID().toString(),
                categoryName = "Проблема с упаковкой",
                reasons = createWriteOffReasonsPackage(),
                isSelected = false
            )
        )
    )

    /**
     * Built once at construction. Every reason request returns this same object, so category and
     * reason ids do not change between calls.
     */
    private var writeOffReasons = WriteOffCategories(categories = createWriteOffCategoriesReason())

    /**
     * taskType is ignored; all task types get the same categories.
     */
    override suspend fun getWriteOffReasonsByType(taskType: WriteOffTaskType) = writeOffReasons

    override suspend fun getWriteOffResponsibleStorageReasons() = writeOffReasons

    private fun createWriteOffResponsible() = UserProfile(
        profileId = UUID.randomUUID().toString(),
        userFullName = "Петров Сергей",
        phoneNumber = "+79999999999"
    )

    /**
     * An unknown taskId throws from getWriteOffTaskById. An unknown productId leaves the task
     * unchanged, and only the first item with a matching id is removed.
     */
    override suspend fun deleteWriteOffProductFromTask(
        taskId: String,
        productId: String
    ): WriteOffTask {
        val writeOffTask = getWriteOffTaskById(taskId)

        val productForRemove = writeOffTask.products.find { it.productId == productId }

        if (productForRemove != null) {
            writeOffTask.products.remove(productForRemove)
        }

        return writeOffTask
    }

    /**
     * The flow emits a single Success when the id is found. For an unknown id it completes without
     * emitting anything, so collectors receive no value and no error.
     */
    override suspend fun getWriteOffTask(taskId: String) = flow {
        taskList.find { it.taskId == taskId }?.let { Response.Success(it) }?.let { emit(it) }
    }

    override suspend fun fetchWriteOffTask(taskId: String): WriteOffTask {
        // An unknown id throws NullPointerException from !! here, not the NoSuchElementException
        // that getWriteOffTaskById throws.
        return taskList.find { it.taskId == taskId }!!
    }

    /**
     * Cancelling only sets FINISHED and leaves the task in taskList. It can still be fetched by id
     * but no longer appears in getWriteOffActiveTasks.
     */
    override suspend fun postWriteOffCancelTask(taskId: String): WriteOffTask {
        val writeOffTask = getWriteOffTaskById(taskId)
        writeOffTask.status = WriteOffTaskStatus.FINISHED
        return writeOffTask
    }

    /**
     * The start date is set one hour after now, and the product list is empty. Adding the task to
     * taskList makes it appear among the running tasks and lets later calls find it by id.
     */
    override suspend fun postWriteOffCustomTask(): WriteOffTask {
        val writeOffTask = WriteOffTask(
            UUID.randomUUID().toString(),
            WriteOffTaskType.CUSTOM,
            WriteOffTaskStatus.RUNNING,
            DateUtils.addHours(Date(), 1),
            createWriteOffResponsible(),
            null,
            products = arrayListOf(),
            cancellableTask = true,
            hasActiveInventoryTaskByBlock = true
        )
        taskList.add(writeOffTask)
        return writeOffTask
    }

    /**
     * Replaces the parts and the reason of an existing item. nonPartQuantity and
     * writeOffIngredients are not applied. If the product is not in the task, nothing changes,
     * whereas the weight variant adds a new item.
     */
    override suspend fun postWriteOffProductPiece(
        taskId: String,
        productId: String,
        parts: List<WriteOffProductPiecePartItem>,
        writeOffReasonId: String,
        nonPartQuantity: Int?,
        writeOffIngredients: Int?
    ): WriteOffTask {
        val writeOffTask = getWriteOffTaskById(taskId)

        writeOffTask.products.find { it.productId == productId }?.let { product ->
            product.parts.clear()
            product.parts.addAll(parts)
            product.writeOffReasonId = writeOffReasonId
        }

        return writeOffTask
    }

    /**
     * Overwrites the parts of an item that is already in the task; otherwise appends a new item
     * built from the product repository.
     */
    override suspend fun postWriteOffProductWeight(
        taskId: String,
        productId: String,
        weights: List<WriteOffProductWeightPartItem>,
        writeOffReason: String
    ): WriteOffTask {

        val writeOffTask = getWriteOffTaskById(taskId)

        writeOffTask.products.find { it.productId == productId }?.let { product ->
            product.parts.clear()
            product.parts.addAll(weights)
            product.writeOffReasonId = writeOffReason
            // This return exits postWriteOffProductWeight itself, not just the lambda, so the add
            // below is skipped when the product already exists.
            return writeOffTask
        }

        writeOffTask.products.add(
            WriteOffProductItem(
                productId = productId,
                productInfo = productRepository.getProductById(productId),
                writeOffReasonId = writeOffReason,
                sortIndex = if (writeOffTask.products.isNotEmpty()) {
                    writeOffTask.products.maxOf { it.sortIndex } + 1
                } else {
                    1
                },
                parts = ArrayList(weights),
                hasTaskByBlock = false,
                isForSale = false,
                nonPartQuantity = 11,
                writeOffRepeatCoffee = true
            )
        )

        return writeOffTask
    }

    override suspend fun postWriteOffTaskFinish(taskId: String): WriteOffTask {
        val writeOffTask = getWriteOffTaskById(taskId)
        // Removing before setting the status means that afterwards getWriteOffTaskById throws,
        // fetchWriteOffTask throws on !! and getWriteOffTask emits nothing for this id. The
        // returned object still shows FINISHED.
        taskList.remove(writeOffTask)
        writeOffTask.status = WriteOffTaskStatus.FINISHED
        return writeOffTask
    }

    override suspend fun postWriteOffTaskStart(taskId: String): WriteOffTask {
        val writeOffTask = getWriteOffTaskById(taskId)
        // Sets RUNNING whatever the current status, so a task cancelled to FINISHED becomes active
        // again. A finished task cannot be restarted because it is no longer in the list.
        writeOffTask.status = WriteOffTaskStatus.RUNNING
        return writeOffTask
    }

    override suspend fun postWeightProductPartStocksCheck(
        taskId: String,
        productId: String,
        parts: List<WriteOffProductWeightPartItem>
    ): List<WriteOffProductWeightPartItem> {

        // taskId and productId are ignored. The result is always one part made from the first
        // part's first weight and that part's flags and dates. An empty parts list, or a first
        // part with no weights, makes first() throw NoSuchElementException.
        val result = arrayListOf<WriteOffProductWeightPartItem>()

        result.add(
            WriteOffProductWeightPartItem(
                arrayListOf(parts.first().weights.first()),
                parts.first().isSelected,
                parts.first().productionDate,
                parts.first().bestBeforeDate
            )
        )

        return result
    }

    override suspend fun postWriteOffWeightProductCalibration(
        taskId: String,
        prefix: String,
        code: String,
        weightInGrams: Int
    ): WriteOffWeightProductCalibration {
        // Returns the same fixed identifier whatever task, prefix, code or weight is passed.
        return WriteOffWeightProductCalibration("f797a159-bf8a-11ea-b7de-0050560306e1")
    }

    override suspend fun getWriteOffProductStocks(
        taskId: String,
        productId: String
    ): WriteOffStocksProduct {
        // Dates are relative to the time of the call: production one day before and best-before
        // one day after. Every request therefore sees one part of 5 units that has not yet
        // expired.
        val productParts = listOf(
            WriteOffStocksProductPart(
                quantity = 5,
                productionDate = DateUtils.addDays(Date(), -1),
                bestBeforeDate = DateUtils.addDays(Date(), 1)
            )
        )

        // Echoes the requested productId; the other fields are constant for every call.
        return WriteOffStocksProduct(
            productId = productId,
            parts = productParts,
            hasTaskByBlock = false,
            isForSale = false,
            productSetRelation = ProductSetRelation.PRODUCT_SET,
            nonPartQuantity = 10
        )
    }

    companion object {

        @Volatile
        private var INSTANCE: WriteOffStubRepository? = null

        /**
         * Double-checked locking builds at most one instance. Once it exists, the
         * productRepository passed to later calls is ignored.
         */
        fun getInstance(productRepository: ProductRepository): WriteOffStubRepository {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: WriteOffStubRepository(productRepository).also { INSTANCE = it }
            }
        }
    }
}
