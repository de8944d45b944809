/*
 * Base for dated portions of a counted product; subclasses supply the counted amount and a copy.
 */
package ru.calvotor.darkstore.featureinventory.domain.model

import android.os.Parcelable
import java.util.Date

sealed class InventoryProductPart(
    open var productionDate: Date? = null,
    open var bestBeforeDate: Date? = null,
    open var quantityBeforeInventory: Int,
) : Parcelable {
    abstract val productCount: Int

    abstract fun shallowCopy(): InventoryProductPart

    /**
     * True only for a production date later than now; a missing date gives false.
     */
    val isEarly
        get() = productionDate?.after(Date()) ?: false
}
