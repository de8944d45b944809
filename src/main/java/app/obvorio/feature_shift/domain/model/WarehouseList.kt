/*
 * A Parcelable wrapper whose warehouses list is a var and can be replaced.
 */
package app.obvorio.feature_shift.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WarehouseList (
    var warehouses: List<Warehouse>
): Parcelable
