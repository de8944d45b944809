/*
 * Serves fixed supply-acceptance data from memory instead of from a backend, through the
 * SupplyDataSource contract. Task state lives in the `supplies` list, which getSuppliesList seeds
 * with one package-refund task. Every per-task call looks that task up through getSupplyTask, so
 * it throws a 404 ApiException for an id that is not stored, including before the list has been
 * seeded. Start, cancel, finish and package or box acceptance change the stored SupplyTask in
 * place, so later reads see the change. Most other writes return the stored task untouched. The
 * companion builds response-level stubs for a consolidated roll-cage task, which the list call
 * appends after mapping.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data

import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import java.math.BigDecimal
import java.util.Date
import java.util.UUID
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.featureproducts.domain.model.AgeCategory
import ru.calvotor.darkstore.featureproducts.domain.model.NomenclatureCategory
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.domain.model.ProductMeasurements
import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyConsolidatedContainerInfo
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.GatewaySupplyConsolidatedContainerInfoResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyDocumentInfoResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyEvaluationResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyInfoResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyTaskCompactResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyTaskResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyTaskResponsibleResponse
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.DefectsDictionary
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.DefectsDictionaryReason
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.EvaluationSupply
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.PackageTemperatureMode
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductQuantity
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.QuantityUnit
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyAttachment
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyDocumentInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyFeatures
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyPackage
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyPackageContainer
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompact
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompleted
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskDiscrepancy
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskReason
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyTaskBarcode

/**
 * All mutable state sits in the two instance lists, so each repository instance keeps its own
 * tasks and its own cancellation reasons.
 */
class SupplyStubRepository : SupplyDataSource {
    /**
     * The only tasks getSupplyTask can find. It stays empty until getSuppliesList first runs. The
     * status and acceptance calls edit these same objects rather than copies.
     */
    private val supplies = arrayListOf<SupplyTask>()

    /**
     * Lazily filled cache, so the reason ids handed out stay stable for the lifetime of this
     * instance.
     */
    private val supplyCancellationReasons = arrayListOf<SupplyTaskReason>()

    /**
     * The visible list is rebuilt from literals on each call and is independent of `supplies`.
     * Only the stored list is reseeded, and only while every stored task is still in its initial
     * status.
     */
    override suspend fun getSuppliesList(): List<SupplyTaskCompact> {
        // Reseed the stub task while none of the stored tasks has left the initial status
        if (supplies.all { it.supplyInfo.status == SupplyTaskStatus.READY_FOR_ACCEPTANCE }) {
            // `all` on an empty list is true, so the first call always seeds. After
            // postSupplyTaskStart sets PROCESSING, the check fails and the started task survives
            // later list calls. An untouched task is replaced by a fresh object with a new
            // delivery date, which detaches any reference a caller still holds.
            supplies.run {
                clear()
                addAll(listOf(generateSupplyPackageTask()))
            }
        }
        // The returned list always holds three entries: the two generated compact tasks plus the
        // consolidated one. Their statuses come from literals, so a task started through this
        // repository still shows READY_FOR_ACCEPTANCE here.
        return generateSupplyPackageCompactTasks().apply {
            // The consolidated entry is converted from a response-level stub and is never added to
            // `supplies`, so getSupplyTask cannot find its id.
            add(SupplyDtoAdapter.createSupplyTaskCompact(STUB_CONSOLIDATED_COMPACT_TASK))
        }
    }

    /**
     * Search ignores all three filters and always returns an empty list.
     */
    override suspend fun postSupplyFindTask(
        barcode: String?,
        documentNumber: String?,
        taskStatus: String?
    ): List<SupplyTaskCompact> = emptyList()

    /**
     * Any barcode string is accepted and echoed back, identified as a single item. The product id
     * is a fresh random UUID on each call, so two scans of the same barcode give different
     * productIds. The box, package, oversize and container lists are always empty.
     */
    override suspend fun getSupplyBarcodeProducts(barcode: String): SupplyTaskBarcode {
        return SupplyTaskBarcode(
            barcode = barcode,
            identification = SupplyTaskBarcode.Identification.BARCODE_IDENTIFY_ITEMS,
            products = arrayListOf<ProductRecordInfo>().apply {
                add(
                    ProductRecordInfo(
                        productId = UUID.randomUUID().toString(),
                        name = "Набор пирожных «Картошка», «Венский цех», 350 г",
                        photo = "https://av.ru/product/h6a/hea/8843736154142.jpg",
                        storagePeriod = 5,
                        barcodes = listOf(barcode),
                        temperatureMode = TemperatureMode.COOLING,
                        unitCode = QuantityUnit.PIECE
                    )
                )
            },
            boxes = emptyList(),
            packages = emptyList(),
            oversize = emptyList(),
            containers = emptyList()
        )
    }

    /**
     * Sets CANCELED on the stored task without checking its current status. A finished or
     * never-started task can therefore be cancelled, and the change is visible to later
     * getSupplyTask calls.
     */
    override suspend fun postSupplyTaskCancel(taskId: String): SupplyTask {
        return getSupplyTask(taskId).apply {
            supplyInfo.status = SupplyTaskStatus.CANCELED
        }
    }

    override suspend fun getSupplyReasons(): List<SupplyTaskReason> {
        // Fills the cache only on the first call. The returned value is the backing list itself,
        // so all callers see the same four reasons with the same ids.
        if (supplyCancellationReasons.isEmpty()) supplyCancellationReasons.addAll(createSupplyDocumentCancellationReasons())
        return supplyCancellationReasons
    }

    /**
     * Appends a record for the given product with zero ordered and defective quantities, no parts,
     * no PLU codes and isForSale false. Duplicates are not checked, so adding the same product
     * twice yields two records. For example, the seeded task goes from 0 to 1 product, then to 2.
     */
    override suspend fun postSupplyTaskAddProduct(taskId: String, product: ProductRecordInfo): SupplyTask {
        val task = getSupplyTask(taskId)
        // Copies the existing records into a new mutable list before appending, because the seeded
        // task's products start as an immutable emptyList().
        val newProductRecord = arrayListOf<ProductRecord>().apply {
            addAll(task.products)
            add(
                ProductRecord(
                    productInfo = product,
                    orderedQuantity = BigDecimal(0),
                    withDefectedQuantity = BigDecimal(0),
                    defect = null,
                    parts = arrayListOf(),
                    pluCodes = emptyList(),
                    isForSale = false,
                )
            )
        }
        // Reassigns the list on the stored task, so the added record appears on every later read
        // of this task.
        task.products = newProductRecord
        return task
    }

    /**
     * Moving the task to PROCESSING also stops getSuppliesList from reseeding it, because its
     * `all` check then fails.
     */
    override suspend fun postSupplyTaskStart(taskId: String): SupplyTask {
        return getSupplyTask(taskId).apply {
            supplyInfo.status = SupplyTaskStatus.PROCESSING
        }
    }

    /**
     * Linear search that returns the first stored task whose id matches. Every per-task method
     * funnels through here, so an unknown id, or any id before the list is seeded, ends in
     * ApiException with code 404 and TASK_NOT_FOUND.
     */
    override suspend fun getSupplyTask(taskId: String): SupplyTask {
        return supplies.firstOrNull {
            it.supplyInfo.taskId == taskId
        }
            ?: throw ApiException(404, ApiException.ApiCodeError.TASK_NOT_FOUND.toString())
    }

    /**
     * Refund, reopen and user removal all return the stored task with no state change.
     */
    override suspend fun getSupplyTaskRefund(taskId: String): SupplyTask = getSupplyTask(taskId)

    override suspend fun postSupplyTaskReopen(taskId: String): SupplyTask = getSupplyTask(taskId)

    override suspend fun removeUserFromTask(taskId: String): SupplyTask = getSupplyTask(taskId)

    /**
     * Marks the first box with a matching number as accepted. An unknown number is skipped
     * silently and the task is still returned. The seeded task has no boxes, so for it this never
     * changes anything.
     */
    override suspend fun postBoxInfoAccepted(
        taskId: String,
        boxNumber: String
    ): SupplyTask {
        val supplyTask = getSupplyTask(taskId)
        // `find` yields null when no box matches, and the safe call then skips the update instead
        // of failing.
        supplyTask.boxesInfo.find { it.number == boxNumber }?.apply { isAccepted = true }
        return supplyTask
    }

    /**
     * Record acceptance ignores productId and leaves every record as it was.
     */
    override suspend fun postProductRecordAccepted(taskId: String, productId: String): SupplyTask = getSupplyTask(taskId)

    /**
     * Reason id and comment are discarded; the call only proves that the task exists.
     */
    override suspend fun postSupplyTaskReason(
        taskId: String,
        reasonId: String,
        comment: String?
    ): SupplyTask = getSupplyTask(taskId)

    /**
     * Defect deletion and both draft defect calls below leave the products unchanged, whatever
     * quantities or weights are passed.
     */
    override suspend fun deleteSupplyTaskProductDefect(taskId: String, productId: String): SupplyTask = getSupplyTask(taskId)


    override suspend fun postSupplyProductDefectDraftPiece(
        taskId: String,
        productId: String,
        withDefectedQuantity: Int
    ): SupplyTask = getSupplyTask(taskId)

    override suspend fun postSupplyProductDefectDraftWeight(
        taskId: String,
        productId: String,
        withDefectedWeightsInGrams: List<Int>
    ): SupplyTask = getSupplyTask(taskId)

    /**
     * The defect id and quantity are ignored, so no record gains a defect.
     */
    override suspend fun postSupplyProductDefect(
        taskId: String,
        productId: String,
        defectId: String,
        quantity: BigDecimal
    ): SupplyTask = getSupplyTask(taskId)


    /**
     * Builds the completed view from the stored task's info, products, oversize and boxes. History
     * is empty, features are null, and packages are always an empty list, even though the seeded
     * task carries six packages.
     */
    override suspend fun getSupplyCompletedTask(taskId: String): SupplyTaskCompleted {
        return getSupplyTask(taskId).run {
            SupplyTaskCompleted(
                supplyInfo = supplyInfo,
                historyLog = emptyList(),
                products = products,
                oversize = oversize,
                boxes = boxesInfo,
                packages = emptyList(),
                features = null
            )
        }
    }

    /**
     * Returns the same two-list result for any taskId and never calls getSupplyTask, so an unknown
     * id does not throw here. The same product appears in both lists, with quantity 1 in the first
     * and 2 in the second.
     */
    override suspend fun postSupplyTaskDiscrepancy(taskId: String): SupplyTaskDiscrepancy {
        return SupplyTaskDiscrepancy(
            invoiceHasMoreThenOrderedProducts = listOf(
                ProductQuantity(
                    quantity = BigDecimal(1),
                    productInfo = ProductInfo(
                        productId = "bd3997b0-ef08-11e8-80c5-0cc47a817925",
                        name = "Бананы | 5 шт.",
                        photo = "https://static.store.example/bd3997b0-ef08-11e8-80c5-0cc47a817925.jpg",
                        temperatureMode = TemperatureMode.REGULAR,
                        unitCode = ProductUnitCode.PIECE,
                        isMarked = false,
                        isPartner = false,
                        nomenclatureCategory = NomenclatureCategory.FOOD,
                        expirationPeriodDays = 3,
                        measurements = ProductMeasurements(null),
                        barcodes = emptyList(),
                        pluCodes = emptyList(),
                        ageCategory = AgeCategory.NONE,
                        packages = emptyList(),
                        parentId = null,
                        isResponsibleStorage = false,
                        shelveLocation = "65-06-PRA-TEST"
                    )
                )
            ),
            invoiceHasMoreThenAcceptedProducts = listOf(
                ProductQuantity(
                    quantity = BigDecimal(2),
                    productInfo = ProductInfo(
                        productId = "bd3997b0-ef08-11e8-80c5-0cc47a817925",
                        name = "Бананы | 5 шт.",
                        photo = "https://static.store.example/bd3997b0-ef08-11e8-80c5-0cc47a817925.jpg",
                        temperatureMode = TemperatureMode.REGULAR,
                        unitCode = ProductUnitCode.PIECE,
                        isMarked = false,
                        isPartner = false,
                        nomenclatureCategory = NomenclatureCategory.FOOD,
                        expirationPeriodDays = 3,
                        measurements = ProductMeasurements(null),
                        barcodes = emptyList(),
                        pluCodes = emptyList(),
                        ageCategory = AgeCategory.NONE,
                        packages = emptyList(),
                        parentId = null,
                        isResponsibleStorage = false,
                        shelveLocation = "65-06-PRA-TEST"
                    )
                )
            )
        )
    }

    /**
     * Sets ACCEPTED regardless of how many packages were accepted. Like start, this keeps the task
     * from being reseeded on the next list call.
     */
    override suspend fun postSupplyTaskFinish(taskId: String): SupplyTask {
        return getSupplyTask(taskId).apply {
            supplyInfo.status = SupplyTaskStatus.ACCEPTED
        }
    }

    /**
     * A new dictionary with fresh random ids is built on every call, so a defect id taken from one
     * call will not match the ids from a later call. It always holds three reasons.
     */
    override suspend fun getSupplyDefectsDictionary(): DefectsDictionary = DefectsDictionary(
        reasons = listOf(
            DefectsDictionaryReason(description = "Поврежденная упаковка", id = UUID.randomUUID()),
            DefectsDictionaryReason(description = "Срок годности", id = UUID.randomUUID()),
            DefectsDictionaryReason(description = "Внешний вид", id = UUID.randomUUID()),
        )
    )

    /**
     * Record cancellation leaves the task unchanged.
     */
    override suspend fun postSupplyRecordCancel(taskId: String, productId: String): SupplyTask = getSupplyTask(taskId)

    /**
     * Flags the first package with a matching packageId as accepted, for example one of the six
     * seeded ids. An unknown id is ignored. The counters on the package containers are not
     * updated.
     */
    override suspend fun postSupplyPackageAccept(taskId: String, packageId: String): SupplyTask {
        return getSupplyTask(taskId).apply {
            packages.find { it.packageId == packageId }?.run { isAccepted = true }
        }
    }

    /**
     * Mirror of accept: clears the flag, and repeating it has no further effect.
     */
    override suspend fun postSupplyPackageCancel(taskId: String, packageId: String): SupplyTask {
        return getSupplyTask(taskId).apply {
            packages.find { it.packageId == packageId }?.run { isAccepted = false }
        }
    }

    /**
     * Container accept and cancel ignore the container id and change nothing.
     */
    override suspend fun postSupplyPackageContainersAccept(
        taskId: String,
        packageContainerId: String
    ): SupplyTask = getSupplyTask(taskId)


    override suspend fun postSupplyPackageContainersCancel(
        taskId: String,
        packageContainerId: String
    ): SupplyTask = getSupplyTask(taskId)

    /**
     * Adding, deleting and updating parts all ignore their arguments, so the dates, quantities and
     * weights passed in are dropped.
     */
    override suspend fun addProductRecordPart(taskId: String, productId: String): SupplyTask = getSupplyTask(taskId)

    override suspend fun deleteProductRecordPartItem(
        taskId: String,
        productId: String,
        partIndex: Int
    ): SupplyTask = getSupplyTask(taskId)

    override suspend fun updateProductRecordPart(
        taskId: String,
        productId: String,
        partIndex: Int,
        productionDate: Date,
        bestBeforeDate: Date,
        inProgressQuantity: BigDecimal,
        inProgressWeights: List<BigDecimal>
    ): SupplyTask = getSupplyTask(taskId)

    /**
     * `copy` returns a new SupplyTask with the two fixed attachments, and fileIds are ignored.
     * `supplies` still holds the original object, so a later getSupplyTask shows the attachments
     * it had before.
     */
    override suspend fun upsertSupplyTaskAttachments(taskId: String, fileIds: List<String>): SupplyTask =
        getSupplyTask(taskId).copy(attachments = generateAttachments())

// ----------------------------------------------------------------------------------
// STUBS
// ----------------------------------------------------------------------------------

    private fun createSupplyDocumentCancellationReasons(): List<SupplyTaskReason> {
        // Called only while the cache is empty. It produces four reasons, each with a fresh random
        // UUID, in a fixed order.
        return arrayListOf<SupplyTaskReason>().apply {
            add(
                SupplyTaskReason(
                    reasonId = UUID.randomUUID().toString(),
                    reason = "Штрих-код не сканируется"
                )
            )
            add(
                SupplyTaskReason(
                    reasonId = UUID.randomUUID().toString(),
                    reason = "Штрих-код не указан"
                )
            )
            add(
                SupplyTaskReason(
                    reasonId = UUID.randomUUID().toString(),
                    reason = "Нет документа"
                )
            )
            add(
                SupplyTaskReason(
                    reasonId = UUID.randomUUID().toString(),
                    reason = "Другое, оставьте комментарий"
                )
            )
        }
    }

    /**
     * Six packages, none accepted, each marked with an unreadable barcode and linked to no
     * container. Three have cell numbers; the rest have null. The packageId doubles as the
     * barcode, which is what postSupplyPackageAccept matches against.
     */
    private fun generatePackagesForTask(): List<SupplyPackage> {
        return listOf(
            SupplyPackage(
                packageId = "PM16714679801",
                barcode = "PM16714679801",
                isAccepted = false,
                displayId = "31a7a874-319e-4bbb-a0b7-6e3da8eef881",
                temperatureMode = PackageTemperatureMode.UNKNOWN,
                cellNumber = "1-2-3",
                packageContainerId = null,
                barcodeIsUnreadable = true,
            ),
            SupplyPackage(
                packageId = "PM16714679802",
                barcode = "PM16714679802",
                isAccepted = false,
                displayId = "7ba3aac1-f80a-4202-aad3-74f15d136bb0",
                temperatureMode = PackageTemperatureMode.UNKNOWN,
                cellNumber = "1-2-2",
                packageContainerId = null,
                barcodeIsUnreadable = true,
            ),
            SupplyPackage(
                packageId = "PM167352837411",
                barcode = "PM167352837411",
                isAccepted = false,
                displayId = "28707dce-f9b3-4de9-9e3e-a1f8588716e4",
                temperatureMode = PackageTemperatureMode.UNKNOWN,
                cellNumber = "1-2-1",
                packageContainerId = null,
                barcodeIsUnreadable = true,
            ),
            SupplyPackage(
                packageId = "PM167352776811",
                barcode = "PM167352776811",
                isAccepted = false,
                displayId = "ef78d6f9-3fe2-44cb-ac17-7d8e85faebc0",
                temperatureMode = PackageTemperatureMode.UNKNOWN,
                cellNumber = null,
                packageContainerId = null,
                barcodeIsUnreadable = true,
            ),
            SupplyPackage(
                packageId = "ES167353222711",
                barcode = "ES167353222711",
                isAccepted = false,
                displayId = "96584889-5d19-45fe-8c26-ee3d30a17a8e",
                temperatureMode = PackageTemperatureMode.UNKNOWN,
                cellNumber = null,
                packageContainerId = null,
                barcodeIsUnreadable = true,
            ),
            SupplyPackage(
                packageId = "ES166843574311",
                barcode = "ES166843574311",
                isAccepted = false,
                displayId = "bcfd8ecf-f45f-46e2-9bd4-5c120a2d7f5f",
                temperatureMode = PackageTemperatureMode.UNKNOWN,
                cellNumber = null,
                packageContainerId = null,
                barcodeIsUnreadable = true,
            ),
        )
    }

    /**
     * Built anew per call, with a delivery date of "now". The second entry has the same taskId as
     * the seeded stored task, so opening that entry reaches the task in `supplies`.
     */
    private fun generateSupplyPackageCompactTasks() = mutableListOf(
        SupplyTaskCompact(
            taskId = "stub-supply-package-task-id",
            productIds = listOf("5d02a111-6f48-11ea-9786-0050560307be"),
            documentNumber = null,
            documentBarcode = "88005553535",
            status = SupplyTaskStatus.READY_FOR_ACCEPTANCE,
            deliveryDate = Date(),
            counterpartyName = "РЦ Короба-Заглушка",
            containerCount = 1,
            orderedLines = 5,
            orderedWeight = null,
            responsible = null,
            supplyDocumentType = SupplyTaskType.ELECTRONIC_DOCUMENT,
            supplyType = SupplyType.PACKAGE_FROM_WAREHOUSE,
            temperatureMode = TemperatureMode.REGULAR,
            completedDetails = null,
            isFullyElectronic = false,
            orderedQuantity = 2,
        ),
        SupplyTaskCompact(
            taskId = "683ab35f-bd53-4fbc-80f3-5014ca0bbb91",
            productIds = emptyList(),
            documentNumber = null,
            documentBarcode = null,
            status = SupplyTaskStatus.READY_FOR_ACCEPTANCE,
            deliveryDate = Date(),
            counterpartyName = "Посылочная",
            containerCount = 1,
            orderedLines = 1,
            orderedWeight = null,
            responsible = null,
            supplyDocumentType = SupplyTaskType.PACKAGES_REFUND,
            supplyType = SupplyType.UNKNOWN,
            temperatureMode = TemperatureMode.UNKNOWN,
            completedDetails = null,
            isFullyElectronic = false,
            orderedQuantity = 2,
        ),
    )

    /**
     * The single stored task, in READY_FOR_ACCEPTANCE so that getSuppliesList may reseed it until
     * it is started. The counts in supplyInfo are literals, not derived from the package and
     * container lists attached below. Features allow partial acceptance and editing after
     * completion, with the other switches off.
     */
    private fun generateSupplyPackageTask(): SupplyTask = SupplyTask(
        supplyInfo = SupplyInfo(
            taskId = "683ab35f-bd53-4fbc-80f3-5014ca0bbb91",
            status = SupplyTaskStatus.READY_FOR_ACCEPTANCE,
            documentNumber = null,
            documentBarcode = null,
            deliveryDate = Date(),
            counterpartyName = "РЦ Не Алиди",
            containerCount = 22,
            orderedLines = 22,
            orderedQuantity = 0,
            temperatureMode = TemperatureMode.UNKNOWN,
            type = SupplyTaskType.PACKAGES_REFUND,
            supplyType = SupplyType.UNKNOWN,
            isFullyElectronic = false,
            orderedWeight = null,
            responsible = null,
            packageContainerCount = 2,
            isForecast = null,
            packagesWithoutContainersCount = 2,
            consolidatedContainersInfo = createConsolidationInfo(),
        ),
        features = SupplyFeatures(
            quantity = false,
            part = false,
            defect = false,
            partialAcceptance = true,
            excess = false,
            editableAfterCompletion = true,
            maxAllowedWeight = BigDecimal(20),
            maxAllowedPieceQuantity = BigDecimal(50000),
            defectsAreEditable = false
        ),
        fromDistributionCenter = false,
        hasInvoiceDiscrepancy = false,
        documents = SupplyDocumentInfo(
            useEDI = true,
            useVAT = false,
            consignmentNo = null,
            consignmentDate = null,
            invoiceNo = null,
            invoiceDate = null
        ),
        products = emptyList(),
        attachments = generateAttachments(),
        boxesInfo = emptyList(),
        packageContainers = generatePackageContainersForTask(),
        packages = generatePackagesForTask(),
        oversize = emptyList(),
        evaluation = createEvaluationSupply()
    )

    /**
     * Both attachments have fixed ids, so the seeded task and upsertSupplyTaskAttachments return
     * the same pair.
     */
    private fun generateAttachments(): List<SupplyAttachment> = listOf(
        SupplyAttachment(
            attachmentId = "f379a7fa-509b-11ee-be56-0242ac120002"
        ),
        SupplyAttachment(
            attachmentId = "f379a7fa-509b-11ee-be56-0242ac120003"
        )
    )

    /**
     * Two containers: one closed with 0 of 2 packages accepted, one opened with 1 of 2 accepted.
     * These counters are static and are not linked to the packages, whose packageContainerId is
     * null.
     */
    private fun generatePackageContainersForTask(): List<SupplyPackageContainer> = listOf(
        SupplyPackageContainer(
            packageContainerId = "f379a7fa-509b-11ee-be56-0242ac120002",
            barcode = "SupplyPackageContainer1",
            isOpened = false,
            packagesCount = 2,
            acceptedPackagesCount = 0,
        ),
        SupplyPackageContainer(
            packageContainerId = "02143316-509c-11ee-be56-0242ac120002",
            barcode = "SupplyPackageContainer2",
            isOpened = true,
            packagesCount = 2,
            acceptedPackagesCount = 1,
        )
    )

    /**
     * Fixed evaluation with a rating string and a comment, and no reasons or attachments.
     */
    private fun createEvaluationSupply(): EvaluationSupply {
        return EvaluationSupply(
            rating = "poor",
            reasonIds = listOf(),
            attachmentIds = listOf(),
            comment = "Устал ждать"
        )
    }

    /**
     * Literal consolidation figures for the stored task. They differ from the companion's response
     * stub, whose planned quantity is 6 rather than 1.
     */
    private fun createConsolidationInfo(): SupplyConsolidatedContainerInfo {
        return SupplyConsolidatedContainerInfo(
            accountedQuantityPlan = 1,
            accountedQuantity = 2,
            returnedQuantity = 3,
            totalReturnQuantity = 4,
            isSent = false,
            allowedEditingTaskTime = 6000000L,
        )
    }

    /**
     * Companion values are built once, when the class is first used. Every formatted date below
     * therefore stays fixed for the life of the process.
     */
    companion object {
        /**
         * Root id for the roll-cage stubs. Child ids are built from it by string template:
         * "$ROLL_CAGE_ROOT_TASK_ID_STUB-${"RC-1"}" gives "ROLL_CAGE_ROOT_TASK_ID_STUB-RC-1".
         */
        const val ROLL_CAGE_ROOT_TASK_ID_STUB = "ROLL_CAGE_ROOT_TASK_ID_STUB"

        /**
         * One instance shared by the root task and all four child stubs.
         */
        private val STUB_CONSOLIDATED_INFO_RESPONSE = GatewaySupplyConsolidatedContainerInfoResponse(
            accountedQuantityPlan = 6,
            accountedQuantity = 2,
            returnedQuantity = 3,
            totalReturnQuantity = 4,
            isSent = false,
            allowedEditingTaskTime = 6_000_000,
        )

        /**
         * Arguments are positional, so their order must follow the SupplyInfoResponse constructor.
         * Status and enums are passed as their toString() forms, not as enum values.
         */
        val STUB_ROLL_CAGE_TASK_1_INFO = SupplyInfoResponse(
            "SUPPLY RC-1",
            DateUtils.toDateTimeFormat(Date(), true),
            "11111111",
            "RC-11111111",
            10,
            BigDecimal(100),
            BigDecimal.ZERO,
            SupplyTaskStatus.READY_FOR_ACCEPTANCE.toString(),
            "$ROLL_CAGE_ROOT_TASK_ID_STUB-${"RC-1"}",
            TemperatureMode.COOLING.toString(),
            SupplyTaskType.DOCUMENT_1C.toString(),
            SupplyType.CONSOLIDATED_CONTAINERS_FROM_WAREHOUSE.toString(),
            false,
            null,
            null,
            null,
            2,
            STUB_CONSOLIDATED_INFO_RESPONSE,
        )

        /**
         * Same shape as the first child, but in PROCESSING and with larger counts.
         */
        val STUB_ROLL_CAGE_TASK_2_INFO = SupplyInfoResponse(
            "SUPPLY RC-2",
            DateUtils.toDateTimeFormat(Date(), true),
            "22222222",
            "RC-22222222",
            20,
            BigDecimal(200),
            BigDecimal.ZERO,
            SupplyTaskStatus.PROCESSING.toString(),
            "$ROLL_CAGE_ROOT_TASK_ID_STUB-${"RC-2"}",
            TemperatureMode.COOLING.toString(),
            SupplyTaskType.DOCUMENT_1C.toString(),
            SupplyType.CONSOLIDATED_CONTAINERS_FROM_WAREHOUSE.toString(),
            false,
            null,
            null,
            null,
            2,
            STUB_CONSOLIDATED_INFO_RESPONSE
        )

        /**
         * Reuses the second child's id, document numbers and counts, but switches the supply type
         * to logistics container acceptance, back in READY_FOR_ACCEPTANCE.
         */
        val STUB_ROLL_CAGE_TASK_3_INFO = SupplyInfoResponse(
            "SUPPLY RC-3",
            DateUtils.toDateTimeFormat(Date(), true),
            "22222222",
            "RC-22222222",
            20,
            BigDecimal(200),
            BigDecimal.ZERO,
            SupplyTaskStatus.READY_FOR_ACCEPTANCE.toString(),
            "$ROLL_CAGE_ROOT_TASK_ID_STUB-${"RC-2"}",
            TemperatureMode.COOLING.toString(),
            SupplyTaskType.DOCUMENT_1C.toString(),
            SupplyType.LOGISTICS_CONTAINER_ACCEPTANCE.toString(),
            false,
            null,
            null,
            null,
            2,
            STUB_CONSOLIDATED_INFO_RESPONSE
        )

        /**
         * Same as the third stub except for the PROCESSING status, so three child stubs share the
         * id ending in RC-2.
         */
        val STUB_ROLL_CAGE_TASK_4_INFO = SupplyInfoResponse(
            "SUPPLY RC-4",
            DateUtils.toDateTimeFormat(Date(), true),
            "22222222",
            "RC-22222222",
            20,
            BigDecimal(200),
            BigDecimal.ZERO,
            SupplyTaskStatus.PROCESSING.toString(),
            "$ROLL_CAGE_ROOT_TASK_ID_STUB-${"RC-2"}",
            TemperatureMode.COOLING.toString(),
            SupplyTaskType.DOCUMENT_1C.toString(),
            SupplyType.LOGISTICS_CONTAINER_ACCEPTANCE.toString(),
            false,
            null,
            null,
            null,
            2,
            STUB_CONSOLIDATED_INFO_RESPONSE
        )

        /**
         * Root task in CREATED status with the root id itself. Only the first two child infos are
         * placed in its response, and the remaining slots hold empty lists, nulls, false flags and
         * a blank evaluation.
         */
        val STUB_CONSOLIDATED_TASK: SupplyTaskResponse = SupplyTaskResponse(
            SupplyInfoResponse(
                "ООО RC CONSOLIDATION",
                DateUtils.toDateTimeFormat(Date(), true),
                "12345678",
                "RC-12345678",
                25,
                BigDecimal(125),
                BigDecimal.ZERO,
                SupplyTaskStatus.CREATED.toString(),
                ROLL_CAGE_ROOT_TASK_ID_STUB,
                TemperatureMode.COOLING.toString(),
                SupplyTaskType.DOCUMENT_1C.toString(),
                SupplyType.CONSOLIDATED_CONTAINERS_FROM_WAREHOUSE.toString(),
                false,
                null,
                null,
                null,
                2,
                STUB_CONSOLIDATED_INFO_RESPONSE,
            ),
            null,
            SupplyDocumentInfoResponse(null, null, null, null),
            false,
            false,
            emptyList(),
            false,
            false,
            emptyList(),
            emptyList(),
            emptyList(),
            listOf(STUB_ROLL_CAGE_TASK_1_INFO, STUB_ROLL_CAGE_TASK_2_INFO),
            null,
            null,
            emptyList(),
            emptyList(),
            SupplyEvaluationResponse("", emptyList(), emptyList(), null),
        )

        /**
         * Converted once at companion initialization, so getSuppliesList appends an equal compact
         * entry on every call.
         */
        private val STUB_CONSOLIDATED_COMPACT_TASK: SupplyTaskCompactResponse = STUB_CONSOLIDATED_TASK.toCompactTaskResponse()

        /**
         * Maps a full task response to its compact form, positionally, taking most fields from
         * briefSupplyInfo and product ids from products.
         */
        private fun SupplyTaskResponse.toCompactTaskResponse(): SupplyTaskCompactResponse {
            val briefTask = briefSupplyInfo
            // A responsible person is copied field by field when present; otherwise the compact
            // entry carries null.
            val responsible = briefTask.responsible?.let {
                SupplyTaskResponsibleResponse(
                    fullName = it.fullName,
                    phone = it.phone,
                    userId = it.userId,
                )
            }
            // Null rather than 0 when consolidatedTasks is null; otherwise it is the list size.
            val consolidatedTaskCount = consolidatedTasks?.size
            // Arguments are positional, so their order must follow the SupplyTaskCompactResponse
            // constructor.
            return SupplyTaskCompactResponse(
                null,
                briefTask.counterpartyName,
                briefTask.deliveryDate,
                briefTask.documentBarcode,
                briefTask.documentNumber,
                briefTask.orderedLines,
                briefTask.orderedQuantity,
                briefTask.orderedWeight,
                responsible,
                briefTask.status,
                briefTask.type,
                briefTask.supplyType,
                briefTask.taskId,
                briefTask.temperatureMode,
                products.map { it.productId },
                briefTask.isFullyElectronic,
                isWrappingDamaged,
                isDiscrepancyCommitted,
                consolidatedTaskCount,
                briefTask.containerCount,
                null,
                2,
            )
        }
    }
}
