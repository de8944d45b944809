/*
 * Bundles box consolidation items with oversized products into one parcelable form.
 */
package app.obvorio.featureorder.domain.model.order

import android.os.Parcelable
import app.obvorio.featureorder.domain.model.hub_picking.BoxConsolidationItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderConsolidationForm(
    val boxes: List<BoxConsolidationItem>,
    val oversizedProducts: List<OrderProductOversized>
) : Parcelable
