/*
 * Room entity that keeps one row per orderId with that order's consolidation boxes; Room cannot
 * store a list column itself, so PickingConsolidationEntityConverter handles the boxes field.
 */
package app.obvorio.featureorder.data.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.obvorio.featureorder.data.source.PickingConsolidationEntityConverter
import app.obvorio.featureorder.domain.model.hub_picking.BoxConsolidationItem

@Entity
@TypeConverters(PickingConsolidationEntityConverter::class)
data class PickingConsolidationEntity(
    @PrimaryKey
    val orderId: String,

    val boxes: ArrayList<BoxConsolidationItem>
)
