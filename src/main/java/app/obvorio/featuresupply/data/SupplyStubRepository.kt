/*
 * Serves supply-acceptance data from memory instead of a live backend: task lists and details come
 * from a JSON array downloaded over HTTP, and most other answers are fixed sample objects.
 * getSuppliesList triggers the download and fills the shared supplies list, which every task
 * lookup then reads. Status-changing calls (start, cancel, finish) and box, package and
 * add-product calls modify the stored task objects in place, so later lookups see those changes.
 * Finishing every listed task empties the visible list, and the next list request downloads the
 * data again and replaces all stored tasks.
 */
package app.obvorio.featuresupply.data

import app.obvorio.common.exception.ApiException
import app.obvorio.common.utils.Log
import app.obvorio.featuresupply.data.model.response.SupplyTaskResponse
import app.obvorio.featuresupply.domain.model.DefectsDictionary
import app.obvorio.featuresupply.domain.model.DefectsDictionaryReason
import app.obvorio.featuresupply.domain.model.ProductFilterInfo
import app.obvorio.featuresupply.domain.model.ProductQuantity
import app.obvorio.featuresupply.domain.model.ProductRecord
import app.obvorio.featuresupply.domain.model.ProductRecordInfo
import app.obvorio.featuresupply.domain.model.QuantityUnit
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.featuresupply.domain.model.SupplyTaskCompact
import app.obvorio.featuresupply.domain.model.SupplyTaskCompleted
import app.obvorio.featuresupply.domain.model.SupplyTaskDefectsForm
import app.obvorio.featuresupply.domain.model.SupplyTaskDiscrepancy
import app.obvorio.featuresupply.domain.model.SupplyTaskReason
import app.obvorio.featuresupply.domain.model.SupplyTaskStatus
import app.obvorio.featuresupply.presentation.model.SupplyTaskBarcode

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.BufferedReader
import java.io.InputStreamReader
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import java.util.UUID

import ru.calvotor.darkstore.featureproducts.domain.model.AgeCategory
import ru.calvotor.darkstore.featureproducts.domain.model.NomenclatureCategory
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.domain.model.ProductMeasurements
import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode

class SupplyStubRepository : SupplyDataSource {

    /**
     * Parses the downloaded JSON array; one instance is reused for every reload.
     */
    private val gson: Gson = Gson()

    /**
     * Converts each parsed response into a SupplyTask before it is stored.
     */
    protected val dtoAdapter: SupplyDtoAdapter = SupplyDtoAdapter()

    init {
        Log.d("init()")
    }

    /**
     * Holds every task, including finished ones. It is replaced only by loadSuppliesDataJSON and
     * is otherwise changed through the task objects it holds.
     */
    private val supplies: ArrayList<SupplyTask> = arrayListOf()
    /**
     * Starts empty and is filled on the first getSupplyReasons call, so reason ids stay the same
     * between calls.
     */
    private val supplyCancellationReasons: ArrayList<SupplyTaskReason> = arrayListOf()

    /**
     * Returns compact entries only for tasks whose status is not ACCEPTED, with empty lists and
     * nulls in the fields the stub does not model.
     */
    override suspend fun getSuppliesList(): List<SupplyTaskCompact> {
        // Reload the stub data once no unfinished supplies are left
        if (supplies.all { it.supplyInfo.status == SupplyTaskStatus.ACCEPTED }) {
            loadSuppliesDataJSON()
        }
        return supplies.filter { it.supplyInfo.status != SupplyTaskStatus.ACCEPTED }.map {
            SupplyTaskCompact(
                it.supplyInfo.taskId,
                emptyList(),
                it.supplyInfo.documentNumber,
                it.supplyInfo.documentBarcode,
                it.supplyInfo.status,
                it.supplyInfo.deliveryDate,
                it.supplyInfo.counterpartyName,
                it.supplyInfo.orderedLines,
                it.supplyInfo.orderedQuantity,
                null,
                it.supplyInfo.type,
                it.supplyInfo.supplyType,
                it.supplyInfo.temperatureMode,
                null
            )
        }
    }

    /**
     * Builds four reasons, each with a freshly generated UUID as its id.
     */
    private fun createSupplyDocumentCancellationReasons() =
        buildList {
            add(SupplyTaskReason(UUID.randomUUID().toString(), "Штрих-код не сканируется"))
            add(SupplyTaskReason(UUID.randomUUID().toString(), "Штрих-код не указан"))
            add(SupplyTaskReason(UUID.randomUUID().toString(), "Нет документа"))
            add(SupplyTaskReason(UUID.randomUUID().toString(), "Другое, оставьте комментарий"))
        }

    /**
     * Returns the backing list itself rather than a copy, so the ids generated on the first call
     * are the ones every caller sees.
     */
    override suspend fun getSupplyReasons() = supplyCancellationReasons.also {
        if (it.isEmpty()) it.addAll(createSupplyDocumentCancellationReasons())
    }

    /**
     * Downloads the whole response body and replaces the stored tasks with the parsed result.
     */
    suspend fun loadSuppliesDataJSON() {
        val url =
            URL("https://drive.google.com/uc?id=YOUR_FILE_ID&export=download")

        // Wraps the connection with Firebase Performance instrumentation before it is cast and
        // used.
        val conn = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
        try {
            conn.connect()
            val inputStream = conn.inputStream

            val inputAsString =
                BufferedReader(InputStreamReader(inputStream)).readText()

            // The anonymous TypeToken subclass keeps the List element type, so Gson builds
            // SupplyTaskResponse objects and not generic maps.
            val response = gson.fromJson<List<SupplyTaskResponse>>(
                inputAsString,
                object : TypeToken<List<SupplyTaskResponse>>() {}.type
            )

            // The old list is cleared only after parsing succeeds. If connecting, reading or
            // parsing throws, the exception reaches the caller and the previous tasks are kept.
            supplies.clear()
            supplies.addAll(response.map { dtoAdapter.createSupplyTask(it) })

        } finally {
            // Runs on success and on failure, so the connection is released either way.
            conn.disconnect()
        }
    }

    /**
     * Finds the first task with a matching id, so if ids are duplicated the earlier entry wins. An
     * unknown id becomes ApiException 404 with the TASK_NOT_FOUND code.
     */
    override suspend fun getSupplyTask(taskId: String): SupplyTask {
        return supplies.firstOrNull { it.supplyInfo.taskId == taskId }
            ?: throw ApiException(
                404,
                ApiException.ApiCodeError.TASK_NOT_FOUND.toString()
            )
    }

    /**
     * Returns the same stored task as getSupplyTask, so the same not-found error applies.
     */
    override suspend fun getSupplyTaskRefund(taskId: String): SupplyTask {
        return getSupplyTask(taskId)
    }

    override suspend fun getSupplyCompletedTask(taskId: String): SupplyTaskCompleted {
        // Wraps the stored task's info, products, oversize flags and boxes, with empty lists and
        // null for the remaining fields.
        with(getSupplyTask(taskId)) {
            return SupplyTaskCompleted(
                supplyInfo,
                emptyList(),
                products,
                oversize,
                boxesInfo,
                emptyList(),
                null
            )
        }
    }

    /**
     * Always returns one sample product whose barcode list contains the scanned barcode. Its id is
     * a new random UUID on each call.
     */
    override suspend fun getSupplyBarcodeProducts(barcode: String): SupplyTaskBarcode {
        return SupplyTaskBarcode(
            barcode,
            SupplyTaskBarcode.Identification.BARCODE_IDENTIFY_ITEMS,
            ArrayList<ProductRecordInfo>().apply {
                add(
                    ProductRecordInfo(
                        UUID.randomUUID().toString(),
                        "Набор пирожных «Картошка», «Венский цех», 350 г",
                        "https://av.ru/product/h6a/hea/8843736154142.jpg",
                        5,
                        listOf(barcode),
                        TemperatureMode.COOLING,
                        QuantityUnit.PIECE,
                    )
                )
            },
            emptyList(),
            emptyList(),
            emptyList(),
        )
    }

    /**
     * Unlike getSupplyReasons, the reason UUIDs are regenerated on every call, so ids from one
     * call will not match those from another.
     */
    override suspend fun getSupplyDefectsDictionary(): DefectsDictionary {
        return DefectsDictionary(
            defectsDictionary = listOf(
                DefectsDictionaryReason("Поврежденная упаковка", UUID.randomUUID()),
                DefectsDictionaryReason("Срок годности", UUID.randomUUID()),
                DefectsDictionaryReason("Внешний вид", UUID.randomUUID())
            )
        )
    }

    /**
     * Ignores all three filter arguments and returns one sample product with a fresh random id.
     */
    override suspend fun postProductsByFilter(barcode: String?, pluCode: String?, prefix: String?): List<ProductFilterInfo> {
        return listOf(createProductFilterInfo())
    }

    override suspend fun postSupplyTaskAddProduct(
        taskId: String,
        product: ProductRecordInfo
    ): SupplyTask {
        // Throws the not-found ApiException before any change if the task id is unknown.
        val supply = getSupplyTask(taskId)
        // Assigns a new list built as a copy plus one appended record, with accounted and defect
        // counts of zero. The same product can be added repeatedly and appears once per call.
        supply.products = ArrayList(supply.products).also {
            it.addAll(
                listOf(
                    ProductRecord(
                        productRecord = product,
                        accountedQuantity = BigDecimal.ZERO,
                        brakCount = BigDecimal.ZERO,
                        brakType = null,
                        brakParts = ArrayList(),
                        quantityParts = emptyList()
                    )
                )
            )
        }

        return supply
    }

    /**
     * Returns the stored task without applying the arguments. The same applies to the other
     * record-part, defect, reason, reopen and record-accept methods below.
     */
    override suspend fun deleteProductRecordPartItem(
        taskId: String,
        productId: String,
        partIndex: Int
    ): SupplyTask {
        return getSupplyTask(taskId)
    }

    override suspend fun addProductRecordPart(taskId: String, productId: String): SupplyTask {
        return getSupplyTask(taskId)
    }

    override suspend fun updateProductRecordPart(
        taskId: String,
        productId: String,
        partIndex: Int,
        productionDate: Date,
        bestBeforeDate: Date,
        inProgressQuantity: BigDecimal,
        inProgressWeights: List<BigDecimal>
    ): SupplyTask {
        return getSupplyTask(taskId)
    }

    /**
     * Ignores taskId and returns the same sample product twice: quantity 1 as accepted and
     * quantity 2 as unclaimed.
     */
    override suspend fun postSupplyTaskDiscrepancy(taskId: String): SupplyTaskDiscrepancy {
        return SupplyTaskDiscrepancy(
            acceptedProducts = listOf(
                ProductQuantity(
                    quantity = BigDecimal.ONE,
                    productInfo = ProductInfo(
                        productId = "bd3997b0-ef08-11e8-80c5-0cc47a817925",
                        name = "Бананы | 5 шт.",
                        imageUrl = "https://static.shop.example/bd3997b0-ef08-11e8-80c5-0cc47a817925.jpg",
                        temperatureGroup = TemperatureMode.REGULAR,
                        measurementUnit = ProductUnitCode.PIECE,
                        isKvi = false,
                        isAlcohol = false,
                        nomenclatureCategory = NomenclatureCategory.FOOD,
                        defaultQuantity = 3,
                        measurements = ProductMeasurements(null),
                        scanCodes = emptyList(),
                        iccCodes = emptyList(),
                        ageCategory = AgeCategory.NONE
                    )
                )
            ),
            unclaimedProducts = listOf(
                ProductQuantity(
                    quantity = BigDecimal(2),
                    productInfo = ProductInfo(
                        productId = "bd3997b0-ef08-11e8-80c5-0cc47a817925",
                        name = "Бананы | 5 шт.",
                        imageUrl = "https://static.shop.example/bd3997b0-ef08-11e8-80c5-0cc47a817925.jpg",
                        temperatureGroup = TemperatureMode.REGULAR,
                        measurementUnit = ProductUnitCode.PIECE,
                        isKvi = false,
                        isAlcohol = false,
                        nomenclatureCategory = NomenclatureCategory.FOOD,
                        defaultQuantity = 3,
                        measurements = ProductMeasurements(null),
                        scanCodes = emptyList(),
                        iccCodes = emptyList(),
                        ageCategory = AgeCategory.NONE
                    )
                )
            )
        )
    }

    override suspend fun postSupplyProductDefect(
        taskId: String,
        defectsForm: SupplyTaskDefectsForm
    ): SupplyTask {
        return getSupplyTask(taskId)
    }

    override suspend fun deleteSupplyTaskProductDefect(taskId: String, productId: String): SupplyTask {
        return getSupplyTask(taskId)
    }

    /**
     * Marks only the first box with a matching number. An unknown number leaves the task unchanged
     * and raises no error.
     */
    override suspend fun postBoxInfoAccepted(taskId: String, boxNumber: String): SupplyTask {
        return getSupplyTask(taskId).also {
            it.boxesInfo.find { it.number == boxNumber }?.let {
                it.isAccepted = true
            }
        }
    }

    /**
     * Always returns an empty list, whatever search arguments are given.
     */
    override suspend fun postSupplyFindTask(barcode: String?, documentNumber: String?, taskStatus: String?): List<SupplyTaskCompact> {
        return emptyList()
    }

    /**
     * A canceled task is not ACCEPTED, so it stays in getSuppliesList results and does not count
     * toward triggering a reload.
     */
    override suspend fun postSupplyTaskCancel(taskId: String): SupplyTask {
        return getSupplyTask(taskId).also {
            it.supplyInfo.status = SupplyTaskStatus.CANCELED
        }
    }

    /**
     * ACCEPTED removes the task from getSuppliesList. When every stored task reaches this status,
     * the next list call downloads the data again.
     */
    override suspend fun postSupplyTaskFinish(taskId: String): SupplyTask {
        return getSupplyTask(taskId).also {
            it.supplyInfo.status = SupplyTaskStatus.ACCEPTED
        }
    }

    override suspend fun postSupplyTaskReason(
        taskId: String,
        reasonId: String,
        comment: String?
    ): SupplyTask {
        return getSupplyTask(taskId)
    }

    override suspend fun postSupplyTaskReopen(taskId: String): SupplyTask {
        return getSupplyTask(taskId)
    }

    /**
     * Sets PROCESSING on the stored object, so the compact list and later lookups show the new
     * status.
     */
    override suspend fun postSupplyTaskStart(taskId: String): SupplyTask {
        return getSupplyTask(taskId).also {
            it.supplyInfo.status = SupplyTaskStatus.PROCESSING
        }
    }

    override suspend fun postSupplyRecordCancel(taskId: String, productId: String): SupplyTask {
        return getSupplyTask(taskId)
    }

    /**
     * Sets isAccepted on the first package with a matching id. An unknown id is silently ignored,
     * and postSupplyPackageCancel below clears the same flag the same way.
     */
    override suspend fun postSupplyPackageAccept(taskId: String, packageId: String): SupplyTask {
        return getSupplyTask(taskId).also {
            it.packages.find { it.packageId == packageId }?.let {
                it.isAccepted = true
            }
        }
    }

    override suspend fun postSupplyPackageCancel(taskId: String, packageId: String): SupplyTask {
        return getSupplyTask(taskId).also {
            it.packages.find { it.packageId == packageId }?.let {
                it.isAccepted = false
            }
        }
    }

    override suspend fun postProductRecordAccepted(
        taskId: String,
        productId: String,
    ): SupplyTask {
        return getSupplyTask(taskId)
    }

    /**
     * Sample filter result with a fresh UUID per call and a single fixed scan code.
     */
    private fun createProductFilterInfo() =
        ProductFilterInfo(
            productId = UUID.randomUUID().toString(),
            scanCodes = listOf("40156780097311"),
            name = "Грудка куриная Петелинка | охлажденная, ВЕС",
            imageUrl = "https://av.ru/product/h6a/hea/8843736154142.jpg",
            defaultQuantity = 5,
            temperatureGroup = TemperatureMode.COOLING,
            isByWeight = false,
        )
}
