/*
 * Parcelable group of order ids that share one due date, one warehouse and a status.
 */
package app.obvorio.featureorder.domain.model.task

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * status is a var, so changing it after construction also changes equals and hashCode.
 */
@Parcelize
data class OrderGroupDetails(
    val groupId: String,
    val dueDate: Date,
    val orderIds: List<String>,
    var status: OrderGroupStatus,
    val warehouse: OrderWarehouse
) : Parcelable {
}
