package app.obvorio.featuresupply.domain.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode

/**
 * Краткая сущность задания на поступление товара.
 *
 * @param taskId Идентификатор задачи.
 * @param documentNumber Номер документа.
 * @param status Статус задачи.
 * @param deliveryDate Дата доставки.
 * @param counterpartyName Название контрагента.
 * @param orderedQuantity Количество заказанных товаров.
 * @param responsible Ответственный за выполнение задачи.
 * @param supplyDocumentType Тип документа поставки.
 * @param supplyType Тип поставки.
 */
@Parcelize
data class SupplyTaskCompact(
    val taskId: String,
    val productIds: List<String>,
    val documentNumber: String?,
    val documentBarcode: String?,
    val status: SupplyTaskStatus,
    val deliveryDate: Date,
    val counterpartyName: String,
    val orderedLines: Int,
    val orderedQuantity: Int,
    val responsible: SupplyTaskResponsible?,
    val supplyDocumentType: SupplyTaskType,
    val supplyType: SupplyType,
    val temperatureMode: TemperatureMode?,
    val completedDetails: SupplyTaskCompletedDetails?,
) : Parcelable {
    /** Параметры для аналитики. */
    @IgnoredOnParcel
    val analyticParams
        get() = mapOf(
            "task_id" to taskId,
            "task_name" to counterpartyName,
            "task_order_numbers" to documentNumber,
        )
}
