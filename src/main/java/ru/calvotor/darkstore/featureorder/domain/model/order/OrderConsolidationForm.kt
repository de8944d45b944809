/*
 * Parcelable pairing of box consolidation items with oversized products; either list may be empty,
 * since nothing here validates them.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.BoxConsolidationItem

@Parcelize
data class OrderConsolidationForm(
    val boxes: List<BoxConsolidationItem>,
    val oversizedProducts: List<OrderProductOversized>,
) : Parcelable
