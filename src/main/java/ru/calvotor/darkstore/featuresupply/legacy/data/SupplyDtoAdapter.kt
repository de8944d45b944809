/*
 * Converts the network responses for supply acceptance tasks into domain models, and builds the
 * two request bodies sent back for defects and file ids. Public entry points such as
 * createSupplyTask, createSupplyTaskCompact and createSupplyCompletedTask assemble a whole task by
 * calling private per-part converters, which share a small set of enum parsers. Each enum parser
 * upper-cases the raw string and looks it up by constant name. On failure it logs the exception
 * and yields UNKNOWN, except that status and task type may instead rethrow, controlled by the
 * passUnknownEnum flag passed down from the caller. Optional dates stay null, and the object holds
 * no state, so calls need no particular order.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data

import java.math.BigDecimal

import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode
import ru.calvotor.darkstore.featuresupply.data.model.request.SupplyFileIdsRequest
import ru.calvotor.darkstore.featuresupply.data.model.response.SupplyAttachmentResponse
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyConsolidatedContainerInfo
import ru.calvotor.darkstore.featuresupply.legacy.data.model.request.SupplyTaskDefectsRequest
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.DefectDictionaryCollectionResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.GatewaySupplyConsolidatedContainerInfoResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.GoodsPartResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.ProductRecordResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyBarcodeProductResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyBoxInfoResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyEvaluationResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyFeaturesResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyHistoryProductRecordResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyInfoResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyOversizeResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyPackageContainerResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyPackagesResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyReasonCollectionResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyResponsibleInfoResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyTaskCompactResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyTaskCompletedResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyTaskResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyTaskResponsibleResponse
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.DefectsDictionary
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.DefectsDictionaryReason
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.EvaluationSupply
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.HistoryProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.PackageTemperatureMode
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordDefect
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordPart
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordPluCode
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.QuantityUnit
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ResponsibleInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyAttachment
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyBoxInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyBoxOwner
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyDocumentInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyFeatures
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyHistoryLog
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyHistoryPackage
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyOversize
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyPackage
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyPackageContainer
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompact
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompleted
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompletedDetails
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskEventType
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskReason
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskResponsible
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.toCeiling

/**
 * Has no fields, so each result depends only on the response passed in and on the DateUtils and
 * enum lookups it calls.
 */
object SupplyDtoAdapter {

    // region ProductRecord

    private fun createGoodsPart(response: GoodsPartResponse): ProductRecordPart {
        // Production and best-before dates are optional, and let keeps them null instead of
        // handing null to the parser. The in-progress quantity goes through toCeiling, while the
        // accepted quantity and the weights are copied unchanged.
        return ProductRecordPart(
            partIndex = response.partIndex,
            productionDate = response.productionDate?.let { DateUtils.parseDateTimeFormat(it, true) },
            bestBeforeDate = response.bestBeforeDate?.let { DateUtils.parseDateTimeFormat(it, true) },
            inProgressQuantity = response.inProgressQuantity.toCeiling(),
            acceptedQuantity = response.acceptedQuantity,
            inProgressWeights = response.inProgressWeights
        )
    }

    /**
     * Builds a ProductRecord for a completed task. Product fields come from the nested product
     * object, while the accepted and missed totals come from the outer history entry.
     * withDefectWeightsInGrams is not passed, so ProductRecord's default for it applies.
     */
    private fun createHistoryProductRecord(response: SupplyHistoryProductRecordResponse) =
        ProductRecord(
            productInfo = with(response.product) {
                // Uses the same field rules as createProductRecord. A missing storage period
                // becomes 0, and null barcode entries are dropped, so ["123", null] yields
                // ["123"].
                ProductRecordInfo(
                    productId = productId,
                    name = name,
                    photo = photo,
                    storagePeriod = storagePeriod ?: 0,
                    barcodes = barcodes.filterNotNull(),
                    temperatureMode = createTemperatureMode(temperatureMode),
                    unitCode = createQuantityUnit(unitCode)
                )
            },
            orderedQuantity = response.product.orderedQuantity,
            withDefectedQuantity = response.product.withDefectQuantity,
            parts = response.product.parts.map { createGoodsPart(it) },
            pluCodes = response.product.pluCodes.map { ProductRecordPluCode(it.prefix, it.code) },
            defect = response.product.defect?.let {
                // A defect is built only when the product carries one; otherwise defect stays
                // null.
                ProductRecordDefect(
                    description = it.description,
                    id = it.id
                )
            },
            history = response.let {
                // response.let only groups the two reads. Both quantities come straight from
                // response, so history is always a non-null object here.
                HistoryProductRecord(
                    acceptedQuantity = response.acceptedQuantity,
                    missedQuantity = response.missedQuantity
                )
            },
            isForSale = response.product.isForSale
        )

    /**
     * Converts a product line of an active task. Unlike the history variant, it carries
     * withDefectWeightsInGrams and passes no history, so ProductRecord's default for history
     * applies.
     */
    private fun createProductRecord(response: ProductRecordResponse) =
        ProductRecord(
            productInfo = ProductRecordInfo(
                productId = response.productId,
                name = response.name,
                photo = response.photo,
                storagePeriod = response.storagePeriod ?: 0,
                barcodes = response.barcodes.filterNotNull(),
                temperatureMode = createTemperatureMode(response.temperatureMode),
                unitCode = createQuantityUnit(response.unitCode)
            ),
            orderedQuantity = response.orderedQuantity,
            withDefectedQuantity = response.withDefectQuantity,
            parts = response.parts.map { createGoodsPart(it) },
            pluCodes = response.pluCodes.map { ProductRecordPluCode(it.prefix, it.code) },
            defect = response.defect?.let {
                ProductRecordDefect(description = it.description, id = it.id)
            },
            withDefectWeightsInGrams = response.withDefectWeightsInGrams,
            isForSale = response.isForSale
        )

    /**
     * Unit codes fall back to UNKNOWN instead of failing, so one unexpected unit does not stop the
     * whole task from converting.
     */
    private fun createQuantityUnit(value: String) =
        try {
            // Kotlin's uppercase() is locale-independent, so "abc" becomes "ABC" on any device.
            // valueOf then needs an exact constant name and throws IllegalArgumentException for
            // anything else, including an empty string.
            QuantityUnit.valueOf(value.uppercase())
        } catch (e: Exception) {
            // The exception is logged before the fallback, so unrecognised values stay visible
            // even though conversion continues.
            Log.ec(e)
            QuantityUnit.UNKNOWN
        }

    /**
     * Used for products looked up by barcode. The unit arrives in the field uom instead of
     * unitCode; otherwise the mapping matches createProductRecord.
     */
    fun createProductRecordInfo(response: SupplyBarcodeProductResponse): ProductRecordInfo {
        return ProductRecordInfo(
            productId = response.productId,
            name = response.name,
            photo = response.photo,
            storagePeriod = response.storagePeriod ?: 0,
            barcodes = response.barcodes.filterNotNull(),
            temperatureMode = createTemperatureMode(response.temperatureMode),
            unitCode = createQuantityUnit(response.uom)
        )
    }

    // endregion

    // region ProductsPack
    private fun createPackageTemperatureMode(value: String) =
        try {
            // Packages use their own PackageTemperatureMode enum, separate from the product
            // TemperatureMode parsed by createTemperatureMode. Both fall back to UNKNOWN in the
            // same way.
            PackageTemperatureMode.valueOf(value.uppercase())
        } catch (e: Exception) {
            Log.ec(e)
            PackageTemperatureMode.UNKNOWN
        }

    /**
     * Maps one package. Apart from the temperature mode, every field is copied as received,
     * including packageContainerId, which links the package to a SupplyPackageContainer.
     */
    private fun createSupplyPackages(response: SupplyPackagesResponse) =
        SupplyPackage(
            barcode = response.barcode,
            displayId = response.displayId,
            isAccepted = response.isAccepted,
            packageId = response.packageId,
            temperatureMode = createPackageTemperatureMode(response.temperatureMode),
            cellNumber = response.cellNumber,
            packageContainerId = response.packageContainerId,
            barcodeIsUnreadable = response.barcodeIsUnreadable
        )

    /**
     * Oversize items use the product TemperatureMode parser and drop null barcodes, the same way
     * product records do.
     */
    private fun createSupplyOversize(response: SupplyOversizeResponse) =
        SupplyOversize(
            isAccepted = response.isAccepted,
            productId = response.productId,
            quantity = response.quantity,
            temperatureMode = createTemperatureMode(response.temperatureMode),
            name = response.name,
            photo = response.photo,
            barcodes = response.barcodes.filterNotNull()
        )

    /**
     * Copies the container counters exactly as received. Nothing here recomputes them from the
     * package list.
     */
    private fun createSupplyPackageContainers(response: SupplyPackageContainerResponse) =
        SupplyPackageContainer(
            packageContainerId = response.packageContainerId,
            barcode = response.barcode,
            isOpened = response.isOpened,
            packagesCount = response.packagesCount,
            acceptedPackagesCount = response.acceptedPackagesCount
        )
    // endregion

    // region SupplyBoxInfo
    private fun createSupplyBoxInfo(response: SupplyBoxInfoResponse) =
        SupplyBoxInfo(
            isAccepted = response.isAccepted,
            number = response.number,
            owner = createSupplyBoxOwner(response.owner),
            temperatureMode = createTemperatureMode(response.temperatureMode)
        )

    /**
     * Unknown box owners are logged and become SupplyBoxOwner.UNKNOWN, like the other lenient
     * parsers.
     */
    private fun createSupplyBoxOwner(value: String) =
        try {
            SupplyBoxOwner.valueOf(value.uppercase())
        } catch (e: Exception) {
            Log.ec(e)
            SupplyBoxOwner.UNKNOWN
        }
    // endregion

    // region SupplyInfo

    private fun createConsolidatedContainersInfo(response: GatewaySupplyConsolidatedContainerInfoResponse) =
        SupplyConsolidatedContainerInfo(
            accountedQuantityPlan = response.accountedQuantityPlan,
            accountedQuantity = response.accountedQuantity,
            returnedQuantity = response.returnedQuantity,
            totalReturnQuantity = response.totalReturnQuantity,
            isSent = response.isSent,
            allowedEditingTaskTime = response.allowedEditingTaskTime,
        )

    /**
     * A missing responsible person gives null rather than a ResponsibleInfo with empty fields.
     */
    private fun createResponsibleInfo(responsibleInfoResponse: SupplyResponsibleInfoResponse?): ResponsibleInfo? {
        return responsibleInfoResponse?.let {
            ResponsibleInfo(
                userId = it.userId,
                fullName = it.fullName,
                phone = it.phone
            )
        }
    }

    /**
     * With passUnknownEnum true, an unrecognised status becomes UNKNOWN. With false, the exception
     * propagates out through createSupplyInfo to the public caller. The public task builders
     * default the flag to false, so by default an unknown status fails the conversion.
     */
    private fun createStatus(
        value: String,
        passUnknownEnum: Boolean
    ): SupplyTaskStatus {
        return try {
            SupplyTaskStatus.valueOf(value.uppercase())
        } catch (e: Exception) {
            Log.ec(e)
            if (passUnknownEnum) {
                SupplyTaskStatus.UNKNOWN
            } else {
                // The original exception is rethrown after logging, so the log entry is written in
                // both modes.
                throw e
            }
        }
    }

    /**
     * Mirrors createStatus for the task type. createSupplyTaskCompact applies it to
     * supplyDocumentType.
     */
    private fun createSupplyTaskType(
        value: String,
        passUnknownEnum: Boolean
    ): SupplyTaskType {
        return try {
            SupplyTaskType.valueOf(value.uppercase())
        } catch (e: Exception) {
            Log.ec(e)
            if (passUnknownEnum) {
                SupplyTaskType.UNKNOWN
            } else {
                throw e
            }
        }
    }

    /**
     * Supply type never fails the conversion. A null value reaches UNKNOWN through the elvis
     * operator, and an unrecognised value reaches it through the catch.
     */
    private fun createSupplyType(value: String?) =
        value?.let {
            try {
                SupplyType.valueOf(value.uppercase())
            } catch (e: Exception) {
                Log.ec(e)
                SupplyType.UNKNOWN
            }
        } ?: SupplyType.UNKNOWN

    /**
     * Shared by product records, oversize items, boxes and supply info. An unrecognised mode
     * becomes UNKNOWN, never null. The compact task skips this call when its mode is null and
     * keeps null.
     */
    private fun createTemperatureMode(value: String) =
        try {
            TemperatureMode.valueOf(value.uppercase())
        } catch (e: Exception) {
            Log.ec(e)
            TemperatureMode.UNKNOWN
        }

    // endregion

    // region SupplyTask
    private fun createSupplyDocument(response: SupplyTaskResponse) =
        SupplyDocumentInfo(
            useEDI = response.useEdi,
            useVAT = response.useVat,
            consignmentNo = response.documents.consignmentNo,
            consignmentDate = response.documents.consignmentDate?.let {
                DateUtils.parseDateTimeFormat(it, true)
            },
            invoiceNo = response.documents.invoiceNo,
            invoiceDate = response.documents.invoiceDate?.let { DateUtils.parseDateTimeFormat(it, true) }
        )

    /**
     * Copies rating, reason ids, attachment ids and comment one to one. The ids stay raw lists and
     * are not resolved against any dictionary.
     */
    private fun createEvaluation(response: SupplyEvaluationResponse) =
        EvaluationSupply(
            rating = response.rating,
            reasonIds = response.reasonIds,
            attachmentIds = response.attachmentIds,
            comment = response.comment
        )

    /**
     * Only the attachment id is carried into the domain model.
     */
    fun createSupplAttachment(response: SupplyAttachmentResponse) =
        SupplyAttachment(
            attachmentId = response.attachmentId
        )

    // endregion

    // region SupplyInfo
    fun createSupplyInfo(
        response: SupplyInfoResponse,
        passUnknownEnum: Boolean
    ) = SupplyInfo(
        taskId = response.taskId,
        status = createStatus(response.status, passUnknownEnum),
        documentNumber = response.documentNumber,
        documentBarcode = response.documentBarcode,
        deliveryDate = DateUtils.parseDateTimeFormat(response.deliveryDate, true),
        counterpartyName = response.counterpartyName,
        orderedLines = response.orderedLines,
        orderedQuantity = response.orderedQuantity.toInt(),
        orderedWeight = response.orderedWeight,
        temperatureMode = createTemperatureMode(response.temperatureMode),
        type = createSupplyTaskType(response.type, passUnknownEnum),
        supplyType = createSupplyType(response.supplyType),
        isFullyElectronic = response.isFullyElectronic,
        responsible = createResponsibleInfo(response.responsible),
        containerCount = response.containerCount,
        packageContainerCount = response.containerCount,
        isForecast = response.isForecast,
        packagesWithoutContainersCount = response.packagesWithoutContainersCount,
        consolidatedContainersInfo = response.consolidatedContainersInfo?.let {
            // Consolidated container info is optional. When it is absent the field is null, not an
            // object with zero counts.
            createConsolidatedContainersInfo(it)
        },
    )
    // endregion

    // region SupplyTask
    fun createSupplyTask(
        response: SupplyTaskResponse,
        passUnknownEnum: Boolean = false
    ) = SupplyTask(
        supplyInfo = createSupplyInfo(response.briefSupplyInfo, passUnknownEnum),
        features = response.features?.let { createSupplyFeatures(it) },
        fromDistributionCenter = response.fromDistributionCenter,
        hasInvoiceDiscrepancy = response.hasInvoiceDiscrepancy,
        documents = createSupplyDocument(response),
        products = response.products.map { createProductRecord(it) },
        boxesInfo = response.boxes.map { createSupplyBoxInfo(it) },
        oversize = response.oversize.map { createSupplyOversize(it) },
        packages = response.packages.map { createSupplyPackages(it) },
        packageContainers = response.packageContainers.map { createSupplyPackageContainers(it) },
        attachments = response.attachments.map { SupplyDtoAdapter.createSupplAttachment(it) },
        evaluation = response.evaluationSupply?.let { createEvaluation(it) },
    )

    // endregion

    // region SupplyTaskCompact
    fun createSupplyTaskCompact(
        response: SupplyTaskCompactResponse,
        passUnknownEnum: Boolean = false
    ) =
        SupplyTaskCompact(
            taskId = response.taskId,
            productIds = response.productIds,
            documentNumber = response.documentNumber,
            documentBarcode = response.documentBarcode,
            status = createStatus(response.status, passUnknownEnum),
            deliveryDate = DateUtils.parseDateTimeFormat(response.deliveryDate, true),
            counterpartyName = response.counterpartyName,
            orderedLines = response.orderedLines,
            orderedQuantity = response.orderedQuantity.toInt(),
            orderedWeight = response.orderedWeight,
            responsible = createSupplyResponsible(response.responsible),
            supplyDocumentType = createSupplyTaskType(response.supplyDocumentType, passUnknownEnum),
            supplyType = createSupplyType(response.supplyType),
            completedDetails = response.completedDetails?.let {
                // When completion details are present, completedAt is parsed and the nested
                // responsible is copied field by field. When they are absent, completedDetails
                // stays null.
                with(it) {
                    SupplyTaskCompletedDetails(
                        completedAt = DateUtils.parseDateTimeFormat(completedAt, true),
                        responsible = with(it.responsible) {
                            // Reads responsible straight from the details object through with, so
                            // it relies on responsible being present whenever the details are.
                            SupplyTaskResponsible(
                                fullName = fullName,
                                phone = phone,
                                userId = userId
                            )
                        }
                    )
                }
            },
            isFullyElectronic = response.isFullyElectronic,
            temperatureMode = response.temperatureMode?.let { createTemperatureMode(it) },
            isWrappingDamaged = response.isWrappingDamaged,
            isDiscrepancyCommitted = response.isDiscrepancyCommitted,
            containerCount = response.containerCount,
            packageContainerCount = response.packageContainerCount,
            isForecast = response.isForecast,
            packagesWithoutContainersCount = response.packagesWithoutContainersCount
        )
    // endregion

    // region SupplyTaskCompleted
    fun createSupplyCompletedTask(
        response: SupplyTaskCompletedResponse,
        passUnknownEnum: Boolean = false
    ) = SupplyTaskCompleted(
        supplyInfo = createSupplyInfo(response.briefSupplyInfo, passUnknownEnum),
        historyLog = response.historyLog.map {
            // Each history event is mapped on its own, with unknown event types becoming UNKNOWN
            // and a missing responsible staying null. supplyType is taken from the task's
            // briefSupplyInfo, so every entry of one task gets the same value.
            SupplyHistoryLog(
                eventTime = DateUtils.parseDateTimeFormat(it.eventTime, true),
                eventType = SupplyDtoAdapter.createSupplyTaskEventType(it.eventType),
                responsible = it.responsible?.let { responsible ->
                    SupplyTaskResponsible(
                        fullName = responsible.fullName,
                        phone = responsible.phone,
                        userId = responsible.userId
                    )
                },
                supplyType = SupplyDtoAdapter.createSupplyType(response.briefSupplyInfo.supplyType)
            )
        },
        products = response.products.map {
            // Completed tasks go through the history converter, so their products carry accepted
            // and missed totals instead of defect weights.
            SupplyDtoAdapter.createHistoryProductRecord(it)
        },
        oversize = response.oversize.map {
            SupplyDtoAdapter.createSupplyOversize(it)
        },
        boxes = response.boxes.map {
            SupplyDtoAdapter.createSupplyBoxInfo(it)
        },
        packages = response.packages.map {
            // Only the display id of each package is kept for history.
            SupplyHistoryPackage(displayId = it.displayId)
        },
        features = response.features?.let {
            SupplyDtoAdapter.createSupplyFeatures(it)
        }
    )

    /**
     * Copies the flags unchanged except for two defaults. A null maxAllowedPieceQuantity becomes
     * DEFAULT_MAX_ALLOWED_PIECE_QUANTITY, and a null defectsAreEditable becomes true. A present
     * piece limit passes through toInt before being wrapped in BigDecimal, so a fractional value
     * such as 12.7 becomes 12.
     */
    fun createSupplyFeatures(
        response: SupplyFeaturesResponse
    ) = SupplyFeatures(
        quantity = response.quantity,
        part = response.part,
        defect = response.defect,
        excess = response.excess,
        editableAfterCompletion = response.editableAfterCompletion,
        maxAllowedWeight = response.maxAllowedWeight,
        maxAllowedPieceQuantity = BigDecimal(
            response.maxAllowedPieceQuantity?.toInt() ?: SupplyFeatures.DEFAULT_MAX_ALLOWED_PIECE_QUANTITY
        ),
        partialAcceptance = response.partialAcceptance,
        defectsAreEditable = response.defectsAreEditable ?: true
    )
    // endregion

    // region SupplyDefectDictionary

    fun createDefectsRequest(
        productId: String,
        quantity: BigDecimal,
        defectId: String
    ) = SupplyTaskDefectsRequest(
        productId = productId,
        withDefectedQuantity = quantity,
        defectId = defectId
    )

    /**
     * Wraps the given ids as they are, keeping their order and any duplicates.
     */
    fun createFileIdsRequest(fileIds: List<String>) =
        SupplyFileIdsRequest(fileIds = fileIds)

    /**
     * Maps every defect reason one to one, in the order the response lists them.
     */
    fun createDefectReasonDictionary(response: DefectDictionaryCollectionResponse) =
        DefectsDictionary(
            reasons = response.reasons.map {
                DefectsDictionaryReason(
                    description = it.description,
                    id = it.id
                )
            }
        )

    /**
     * Called only for completed-task history entries. An unknown event type becomes UNKNOWN, so
     * one new kind of event does not break the whole history.
     */
    private fun createSupplyTaskEventType(value: String): SupplyTaskEventType =
        try {
            SupplyTaskEventType.valueOf(value.uppercase())
        } catch (e: Exception) {
            Log.ec(e)
            SupplyTaskEventType.UNKNOWN
        }

    /**
     * Returns null for null input. Otherwise it uses the same field mapping as the inline
     * responsible conversions in the completed-task path.
     */
    private fun createSupplyResponsible(value: SupplyTaskResponsibleResponse?) =
        value?.let {
            SupplyTaskResponsible(
                fullName = it.fullName,
                phone = it.phone,
                userId = it.userId
            )
        }

    /**
     * Keeps the reasons in response order and passes reasonId and reason to SupplyTaskReason by
     * position, so the argument order must match its constructor.
     */
    fun createSupplyTaskReasons(response: SupplyReasonCollectionResponse): List<SupplyTaskReason> {
        return response.reasons.map {
            SupplyTaskReason(it.reasonId, it.reason)
        }
    }
    // endregion
}
