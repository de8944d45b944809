/*
 * Links a non-null order identifier to a mutable ArrayList of box consolidation items.
 */
package ru.calvotor.darkstore.featureorder.data.model.entity

import java.util.ArrayList
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.BoxConsolidationItem

data class PickingConsolidationEntity(
    val orderId: String,
    val boxes: ArrayList<BoxConsolidationItem>,
)
