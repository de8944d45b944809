/*
 * Parcelable value that carries a box number together with its temperature mode and owner, so it
 * can travel inside Android bundles.
 */
package app.obvorio.featureorder.domain.model.hub_picking

import android.os.Parcelable
import app.obvorio.featureorder.domain.model.order.OrderBoxOwner
import app.obvorio.featureorder.domain.model.order.TemperatureMode
import kotlinx.parcelize.Parcelize

@Parcelize
class BoxConsolidationItem(val number: String, val mode: TemperatureMode, val owner: OrderBoxOwner) : Parcelable
