/*
 * Converts supply-task network responses into domain models, and turns one domain defects form
 * into a request body. The public create methods are the entry points, and they build nested
 * objects through the private helpers for goods parts, features, documents and enum values. Enum
 * strings are uppercased and matched with valueOf. Most of them fall back to UNKNOWN after
 * logging, but task status and task type rethrow unless the caller passes passUnknownEnum = true.
 * Date strings go through DateUtils.parseDateTimeFormat with the flag true, and the class keeps no
 * state between calls.
 */
package app.obvorio.featuresupply.data

import app.obvorio.common.utils.DateUtils
import app.obvorio.common.utils.Log
import app.obvorio.featuresupply.data.model.request.ProductRecordDefectRequest
import app.obvorio.featuresupply.data.model.request.SupplyTaskDefectsRequest
import app.obvorio.featuresupply.data.model.response.DefectDictionaryCollectionResponse
import app.obvorio.featuresupply.data.model.response.GoodsPartResponse
import app.obvorio.featuresupply.data.model.response.ProductRecordResponse
import app.obvorio.featuresupply.data.model.response.SupplyBarcodeProductResponse
import app.obvorio.featuresupply.data.model.response.SupplyBoxInfoResponse
import app.obvorio.featuresupply.data.model.response.SupplyFeaturesResponse
import app.obvorio.featuresupply.data.model.response.SupplyHistoryProductRecordResponse
import app.obvorio.featuresupply.data.model.response.SupplyInfoResponse
import app.obvorio.featuresupply.data.model.response.SupplyOversizeResponse
import app.obvorio.featuresupply.data.model.response.SupplyPackagesResponse
import app.obvorio.featuresupply.data.model.response.SupplyProductsByFilterResponseCollections
import app.obvorio.featuresupply.data.model.response.SupplyReasonCollectionResponse
import app.obvorio.featuresupply.data.model.response.SupplyTaskCompactResponse
import app.obvorio.featuresupply.data.model.response.SupplyTaskCompletedResponse
import app.obvorio.featuresupply.data.model.response.SupplyTaskResponse
import app.obvorio.featuresupply.data.model.response.SupplyTaskResponsibleResponse
import app.obvorio.featuresupply.domain.model.DefectsDictionary
import app.obvorio.featuresupply.domain.model.DefectsDictionaryReason
import app.obvorio.featuresupply.domain.model.HistoryProductRecord
import app.obvorio.featuresupply.domain.model.ProductFilterInfo
import app.obvorio.featuresupply.domain.model.ProductRecord
import app.obvorio.featuresupply.domain.model.ProductRecordDefect
import app.obvorio.featuresupply.domain.model.ProductRecordInfo
import app.obvorio.featuresupply.domain.model.ProductRecordPart
import app.obvorio.featuresupply.domain.model.ProductRecordPluCode
import app.obvorio.featuresupply.domain.model.QuantityUnit
import app.obvorio.featuresupply.domain.model.SupplyBoxInfo
import app.obvorio.featuresupply.domain.model.SupplyBoxOwner
import app.obvorio.featuresupply.domain.model.SupplyDocumentInfo
import app.obvorio.featuresupply.domain.model.SupplyFeatures
import app.obvorio.featuresupply.domain.model.SupplyHistoryLog
import app.obvorio.featuresupply.domain.model.SupplyHistoryPackage
import app.obvorio.featuresupply.domain.model.SupplyInfo
import app.obvorio.featuresupply.domain.model.SupplyOversize
import app.obvorio.featuresupply.domain.model.SupplyPackage
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.featuresupply.domain.model.SupplyTaskCompact
import app.obvorio.featuresupply.domain.model.SupplyTaskCompleted
import app.obvorio.featuresupply.domain.model.SupplyTaskCompletedDetails
import app.obvorio.featuresupply.domain.model.SupplyTaskDefectsForm
import app.obvorio.featuresupply.domain.model.SupplyTaskEventType
import app.obvorio.featuresupply.domain.model.SupplyTaskReason
import app.obvorio.featuresupply.domain.model.SupplyTaskResponsible
import app.obvorio.featuresupply.domain.model.SupplyTaskStatus
import app.obvorio.featuresupply.domain.model.SupplyTaskType
import app.obvorio.featuresupply.domain.model.SupplyType
import app.obvorio.featuresupply.presentation.toCeiling
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode

/**
 * Has no fields, so each method reads only its argument and one instance can serve any number of
 * conversions in any order.
 */
class SupplyDtoAdapter {

    /**
     * Missing production or best-before dates stay null instead of being parsed. The in-progress
     * quantity goes through toCeiling, while the accepted quantity and the weights are copied
     * unchanged.
     */
    private fun createGoodsPart(response: GoodsPartResponse): ProductRecordPart {
        return ProductRecordPart(
            partIndex = response.partIndex,
            productionDate = response.productionDate?.let { DateUtils.parseDateTimeFormat(it, true) },
            bestBeforeDate = response.bestBeforeDate?.let { DateUtils.parseDateTimeFormat(it, true) },
            inProgressQuantity = response.inProgressQuantity.toCeiling(),
            acceptedQuantity = response.acceptedQuantity,
            inProgressWeights = response.inProgressWeights,
        )
    }

    /**
     * The value is uppercased first (Kotlin's uppercase() is locale-invariant), so letter case in
     * the response does not matter. A string that matches no constant, such as "abc", makes
     * valueOf throw IllegalArgumentException, which is logged and mapped to QuantityUnit.UNKNOWN
     * so the product still converts.
     */
    private fun createQuantityUnit(value: String): QuantityUnit {
        return try {
            QuantityUnit.valueOf(value.uppercase())
        } catch (e: Exception) {
            Log.ec(e)
            QuantityUnit.UNKNOWN
        }
    }

    /**
     * Unlike most enum helpers here, an unmatched status is only tolerated when passUnknownEnum is
     * true. When it is false, the same exception is rethrown after logging, and the whole task
     * conversion that called it fails.
     */
    private fun createStatus(value: String, passUnknownEnum: Boolean): SupplyTaskStatus {
        return try {
            SupplyTaskStatus.valueOf(value.uppercase())
        } catch (e: Exception) {
            Log.ec(e)
            // The original exception is rethrown, so callers see the valueOf failure rather than a
            // wrapped one.
            if (passUnknownEnum) SupplyTaskStatus.UNKNOWN else throw e
        }
    }

    /**
     * An unmatched owner string is logged and becomes SupplyBoxOwner.UNKNOWN, so one odd box
     * cannot stop a task from loading.
     */
    private fun createSupplyBoxOwner(value: String): SupplyBoxOwner {
        return try {
            SupplyBoxOwner.valueOf(value.uppercase())
        } catch (e: Exception) {
            Log.ec(e)
            SupplyBoxOwner.UNKNOWN
        }
    }

    /**
     * Combines the EDI and VAT flags from the top level of the task with the numbers and dates
     * nested under documents. Either date may be absent and then stays null.
     */
    private fun createSupplyDocument(response: SupplyTaskResponse): SupplyDocumentInfo {
        return SupplyDocumentInfo(
            useEdi = response.useEdi,
            useVat = response.useVat,
            consignmentNo = response.documents.consignmentNo,
            consignmentDate = response.documents.consignmentDate?.let { DateUtils.parseDateTimeFormat(it, true) },
            invoiceNo = response.documents.invoiceNo,
            invoiceDate = response.documents.invoiceDate?.let { DateUtils.parseDateTimeFormat(it, true) }
        )
    }

    /**
     * A missing piece-quantity limit defaults to 50000. For example, null gives 50000 as a
     * BigDecimal, while a present value is first converted with toInt and then to BigDecimal. The
     * weight limit is passed through as it is.
     */
    private fun createSupplyFeatures(response: SupplyFeaturesResponse): SupplyFeatures {
        return SupplyFeatures(
            quantity = response.quantity,
            part = response.part,
            defect = response.defect,
            partialAcceptance = response.partialAcceptance,
            excess = response.excess,
            editableAfterCompletion = response.editableAfterCompletion,
            maxAllowedWeight = response.maxAllowedWeight,
            maxAllowedPieceQuantity = (response.maxAllowedPieceQuantity?.toInt() ?: 50000).toBigDecimal()
        )
    }

    /**
     * Shared by full and completed tasks. passUnknownEnum reaches only the status and task-type
     * helpers, while temperature mode and shipment type always fall back to UNKNOWN. The delivery
     * date has no null guard and is always parsed.
     */
    private fun createSupplyInfo(response: SupplyInfoResponse, passUnknownEnum: Boolean): SupplyInfo {
        return SupplyInfo(
            taskId = response.taskId,
            status = createStatus(response.status, passUnknownEnum),
            documentNumber = response.documentNumber,
            documentBarcode = response.documentBarcode,
            deliveryDate = DateUtils.parseDateTimeFormat(response.deliveryDate, true),
            counterpartyName = response.counterpartyName,
            orderedLines = response.orderedLines,
            orderedQuantity = response.orderedQuantity,
            temperatureMode = createTemperatureMode(response.temperatureMode),
            supplyType = createSupplyTaskType(response.type, passUnknownEnum),
            shipmentType = createSupplyType(response.supplyType),
        )
    }

    /**
     * Null entries in the barcode list are dropped, so the domain list holds only real barcodes.
     * For example, [a, null, b] becomes [a, b].
     */
    private fun createSupplyOversize(response: SupplyOversizeResponse): SupplyOversize {
        return SupplyOversize(
            isAccepted = response.isAccepted,
            productId = response.productId,
            quantity = response.quantity,
            temperatureMode = createTemperatureMode(response.temperatureMode),
            name = response.name,
            photo = response.photo,
            barcodes = response.barcodes.filterNotNull()
        )
    }

    /**
     * Copies the package fields one to one, with no parsing or defaults.
     */
    private fun createSupplyPackages(response: SupplyPackagesResponse): SupplyPackage {
        return SupplyPackage(
            barcode = response.barcode,
            displayId = response.displayId,
            isAccepted = response.isAccepted,
            packageId = response.packageId
        )
    }

    /**
     * A null responsible stays null, and a present one is copied field by field.
     */
    private fun createSupplyResponsible(value: SupplyTaskResponsibleResponse?): SupplyTaskResponsible? {
            return value?.let {
                SupplyTaskResponsible(
                    fullName = it.fullName,
                    phone = it.phone,
                    userId = it.userId
                )
            }
        }

    /**
     * Unknown event types become UNKNOWN instead of throwing, so one unfamiliar event cannot break
     * a whole history log.
     */
    private fun createSupplyTaskEventType(value: String): SupplyTaskEventType {
        return try {
            SupplyTaskEventType.valueOf(value.uppercase())
        } catch (e: Exception) {
            Log.ec(e)
            SupplyTaskEventType.UNKNOWN
        }
    }


    /**
     * Follows the same rule as createStatus. It rethrows on an unmatched type unless
     * passUnknownEnum is true.
     */
    private fun createSupplyTaskType(value: String, passUnknownEnum: Boolean): SupplyTaskType {
        return try {
            SupplyTaskType.valueOf(value.uppercase())
        } catch (e: Exception) {
            Log.ec(e)
            if (passUnknownEnum) SupplyTaskType.UNKNOWN else throw e
        }
    }

    /**
     * Here the input itself may be null. That case returns UNKNOWN before valueOf runs, so null
     * and an unmatched string end up the same.
     */
    private fun createSupplyType(value: String?): SupplyType {
        if (value==null) return SupplyType.UNKNOWN
        return try {
            SupplyType.valueOf(value.uppercase())
        } catch (e: Exception) {
            Log.ec(e)
            SupplyType.UNKNOWN
        }
    }

    /**
     * Always falls back to TemperatureMode.UNKNOWN. Callers whose field is nullable guard it with
     * let before calling this.
     */
    private fun createTemperatureMode(value: String): TemperatureMode {
        return try {
            TemperatureMode.valueOf(value.uppercase())
        } catch (e: Exception) {
            Log.ec(e)
            TemperatureMode.UNKNOWN
        }
    }

    /**
     * Produces one dictionary reason per response entry, in the response's order.
     */
    fun createDefectReasonDictionary(response: DefectDictionaryCollectionResponse): DefectsDictionary{
        return DefectsDictionary(
            reasons = response.reasons.map {
                DefectsDictionaryReason(description = it.description, id = it.id)
            }
        )
    }

    /**
     * Only products that carry a defect go into the request. For example, a form with three
     * products of which one has a defect yields a request with one entry.
     */
    fun createDefectsRequest(form: SupplyTaskDefectsForm): SupplyTaskDefectsRequest {
        return SupplyTaskDefectsRequest(
            products = form.products.filter { it.defect != null }.map{
                ProductRecordDefectRequest(
                    defectCodeId = it.defect!!.id,
                    productId = it.productInfo.productId,
                    withDefectedQuantity = it.withDefectedQuantity,
                )
            }
        )
    }

    /**
     * Builds the same shape as createProductRecord, but reads product data from the nested product
     * object. It also attaches the accepted and missed quantities, which sit at the top level of
     * the history response. A missing storage period becomes 0 days.
     */
    fun createHistoryProductRecord(response: SupplyHistoryProductRecordResponse): ProductRecord {
        return ProductRecord(
            productInfo = ProductRecordInfo(
                productId = response.product.productId,
                name = response.product.name,
                photo = response.product.photo,
                storageDays = response.product.storagePeriod ?: 0,
                barcodes = response.product.barcodes.filterNotNull(),
                temperatureMode = createTemperatureMode(response.product.temperatureMode),
                uom = createQuantityUnit(response.product.unitCode)
            ),
            orderedQuantity = response.product.orderedQuantity,
            withDefectQuantity = response.product.withDefectQuantity,
            defect = response.product.defect?.let { ProductRecordDefect(it.description, it.id) },
            parts = response.product.parts.map { createGoodsPart(it) },
            pluCodes = response.product.pluCodes.map { ProductRecordPluCode(it.prefix, it.code) },
            historyProductRecord = HistoryProductRecord(
                acceptedQuantity = response.acceptedQuantity,
                missedQuantity = response.missedQuantity
            )
        )
    }

    /**
     * Maps each entry of data into a filter result, in order. A missing expiration period gives 0
     * shelf-life days, and null barcodes are dropped.
     */
    fun createProductFilterInfo(response: SupplyProductsByFilterResponseCollections): List<ProductFilterInfo> {
        return response.data.map {
            ProductFilterInfo(
                productId = it.productId,
                name = it.name,
                photoUrl = it.photo,
                shelfLifeDays = it.expiration.expirationPeriodDays?:0,
                barcode = it.barcodes.filterNotNull(),
                temperatureMode = createTemperatureMode(it.temperatureMode),
                isMarked = it.isMarked
            )
        }
    }

    /**
     * Builds a live task record without history quantities. A missing storage period becomes 0, an
     * unknown unit code becomes QuantityUnit.UNKNOWN, and a missing defect stays null.
     */
    fun createProductRecord(response: ProductRecordResponse): ProductRecord {
        return ProductRecord(
            productInfo = ProductRecordInfo(
                productId = response.productId,
                name = response.name,
                photo = response.photo,
                storageDays = response.storagePeriod ?: 0,
                barcodes = response.barcodes.filterNotNull(),
                temperatureMode = createTemperatureMode(response.temperatureMode),
                uom = createQuantityUnit(response.unitCode)
            ),
            orderedQuantity = response.orderedQuantity,
            withDefectQuantity = response.withDefectQuantity,
            defect = response.defect?.let { ProductRecordDefect(it.description, it.id) },
            parts = response.parts.map { createGoodsPart(it) },
            pluCodes = response.pluCodes.map { ProductRecordPluCode(it.prefix, it.code) }
        )
    }

    /**
     * Builds only the product info. Here the unit comes from the uom field, not from unitCode as
     * in the record builders.
     */
    fun createProductRecordInfo(response: SupplyBarcodeProductResponse): ProductRecordInfo {
        return ProductRecordInfo(
            productId = response.productId,
            name = response.name,
            photo = response.photo,
            storageDays = response.storagePeriod ?: 0,
            barcodes = response.barcodes.filterNotNull(),
            temperatureMode = createTemperatureMode(response.temperatureMode),
            uom = createQuantityUnit(response.uom)
        )
    }

    /**
     * The owner and the temperature mode both fall back to UNKNOWN, so a box always converts.
     */
    fun createSupplyBoxInfo(response: SupplyBoxInfoResponse): SupplyBoxInfo {
        return SupplyBoxInfo(
            isAccepted = response.isAccepted,
            number = response.number,
            owner = createSupplyBoxOwner(response.owner),
            temperatureMode = createTemperatureMode(response.temperatureMode)
        )
    }

    /**
     * passUnknownEnum defaults to false, so by default an unrecognised status or task type makes
     * this call throw. Products go through the history builder so that accepted and missed
     * quantities are kept, and null features stay null.
     */
    fun createSupplyCompletedTask(response: SupplyTaskCompletedResponse, passUnknownEnum: Boolean = false): SupplyTaskCompleted {
        return SupplyTaskCompleted(
            supplyInfo = createSupplyInfo(response.briefSupplyInfo, passUnknownEnum),
            historyLog = response.historyLog.map {
                // Every log entry must have an event time, since it is parsed without a null
                // check. The responsible person is built inline the same way
                // createSupplyResponsible builds one.
                SupplyHistoryLog(
                    eventTime = DateUtils.parseDateTimeFormat(it.eventTime, true),
                    eventType = createSupplyTaskEventType(it.eventType),
                    responsible = it.responsible?.let { responsible ->
                        SupplyTaskResponsible(
                            fullName = responsible.fullName,
                            phone = responsible.phone,
                            userId = responsible.userId
                        )
                    }
                )
            },
            products = response.products.map { createHistoryProductRecord(it) },
            boxes = response.boxes.map { createSupplyBoxInfo(it) },
            oversize = response.oversize.map { createSupplyOversize(it) },
            packages = response.packages.map {
                // History packages keep only their display id. Barcode, acceptance and package id
                // are not carried over.
                SupplyHistoryPackage(
                    displayId = it.displayId
                )
            },
            features = response.features?.let { createSupplyFeatures(it) }
        )
    }

    /**
     * Builds a full working task and passes passUnknownEnum into createSupplyInfo. The document
     * info is built from the whole response because it reads both top-level flags and the nested
     * documents. The defects list is mapped element by element into a new list with the same
     * items.
     */
    fun createSupplyTask(response: SupplyTaskResponse, passUnknownEnum: Boolean = false): SupplyTask {
        return SupplyTask(
            supplyInfo = createSupplyInfo(response.briefSupplyInfo, passUnknownEnum),
            features = response.features?.let { createSupplyFeatures(it) },
            hasOpenDefectsReport = response.defects.map { it },
            fromDistributionCenter = response.fromDistributionCenter,
            hasInvoiceDiscrepancy = response.hasInvoiceDiscrepancy,
            documents = createSupplyDocument(response),
            products = response.products.map { createProductRecord(it) },
            boxes = response.boxes.map { createSupplyBoxInfo(it) },
            oversize = response.oversize.map { createSupplyOversize(it) },
            packages = response.packages.map { createSupplyPackages(it) }
        )
    }

    /**
     * The task type is read from supplyDocumentType, while shipmentType comes from supplyType. The
     * temperature mode is parsed only when present and otherwise stays null. When completed
     * details exist, their completion time and responsible person are read without null checks.
     */
    fun createSupplyTaskCompact(response: SupplyTaskCompactResponse, passUnknownEnum: Boolean = false): SupplyTaskCompact {
        return SupplyTaskCompact(
            taskId = response.taskId,
            productIds = response.productIds,
            documentNumber = response.documentNumber,
            documentBarcode = response.documentBarcode,
            status = createStatus(response.status, passUnknownEnum),
            deliveryDate = DateUtils.parseDateTimeFormat(response.deliveryDate, true),
            counterpartyName = response.counterpartyName,
            orderedLines = response.orderedLines,
            orderedQuantity = response.orderedQuantity,
            responsible = createSupplyResponsible(response.responsible),
            supplyType = createSupplyTaskType(response.supplyDocumentType, passUnknownEnum),
            shipmentType = createSupplyType(response.supplyType),
            temperatureMode = response.temperatureMode?.let { createTemperatureMode(it) },
            completedDetails = response.completedDetails?.let { SupplyTaskCompletedDetails(
                completedAt = DateUtils.parseDateTimeFormat(it.completedAt, true),
                responsible = SupplyTaskResponsible(fullName = it.responsible.fullName,
                    phone =  it.responsible.phone, userId = it.responsible.userId)
            ) }
        )
    }

    /**
     * Produces one SupplyTaskReason per response reason, keeping the id and the text and the
     * response's order.
     */
    fun createSupplyTaskReasons(response: SupplyReasonCollectionResponse): List<SupplyTaskReason> {
        return response.reasons.map {
            SupplyTaskReason(
                reasonId = it.reasonId,
                reason = it.reason
            )
        }
    }
}
