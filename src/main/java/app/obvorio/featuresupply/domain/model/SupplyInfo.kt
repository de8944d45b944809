/*
 * Parcelable snapshot of one supply task: ids, optional document number and barcode, delivery
 * details, ordered totals and type classifications.
 */
package app.obvorio.featuresupply.domain.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode

/**
 * Only status is declared var, so it alone can be changed in place.
 */
@Parcelize
data class SupplyInfo(
    val taskId: String,
    var status: SupplyTaskStatus,
    val documentNumber: String?,
    val documentBarcode: String?,
    val deliveryDate: Date,
    val counterpartyName: String,
    val orderedLines: Int,
    val orderedQuantity: Int,
    val temperatureMode: TemperatureMode,
    val type: SupplyTaskType,
    val supplyType: SupplyType
)  : Parcelable
