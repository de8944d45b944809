package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

import ru.calvotor.darkstore.featuresupply.data.model.response.SupplyAttachmentResponse

/**
 * @param hasInvoiceDiscrepancy В накладной есть расхождения
 * @param fromDistributionCenter Флаг поставка снабжения - если тру, то небходимо предлагать рассортировать, а не обрабатывать как в обычном процессе
 * @param packageContainers Стартовый набор контейнеров для преохраненения состояния пакетов в процессе приемки.
 * @param isDiscrepancyCommitted Расхождения зафиксированы. Может иметь два значения:
 * true (Расхождения, если были, зафиксированы в Croissant, поэтому можно их проверить).
 * false - Расхождения, если были, не зафиксированы в Croissant, поэтому стоит блокировать
 * интерфейс или действовать по другому. null - значение неизвестно.
 */
data class SupplyTaskResponse(
    val briefSupplyInfo: SupplyInfoResponse,
    val features: SupplyFeaturesResponse?,
    val documents: SupplyDocumentInfoResponse,
    val fromDistributionCenter: Boolean,
    val hasInvoiceDiscrepancy: Boolean,
    val products: List<ProductRecordResponse>,
    val useEdi: Boolean,
    val useVat: Boolean,
    val oversize: List<SupplyOversizeResponse>,
    val boxes: List<SupplyBoxInfoResponse>,
    val packages: List<SupplyPackagesResponse>,
    val consolidatedTasks: List<SupplyInfoResponse>?,
    val isWrappingDamaged: Boolean?,
    val isDiscrepancyCommitted: Boolean?,
    val packageContainers: List<SupplyPackageContainerResponse>,
    val attachments: List<SupplyAttachmentResponse>,
    val evaluationSupply: SupplyEvaluationResponse?,
)
