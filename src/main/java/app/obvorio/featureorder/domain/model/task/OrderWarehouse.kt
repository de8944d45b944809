/*
 * A Parcelable warehouse with coordinates and optional phone and route text; as a plain class, it
 * compares by identity rather than by field values.
 */
package app.obvorio.featureorder.domain.model.task

import android.os.Parcelable
import app.obvorio.featureorder.domain.model.order.OrderCoordinates
import kotlinx.parcelize.Parcelize

@Parcelize
class OrderWarehouse(
    val id: String,
    val name: String,
    val coordinates: OrderCoordinates,
    val phone: String?,
    val routeDescription: String?,
) : Parcelable
