/*
 * Carries a product button's quantity, unit string resource (a piece unit by default), enabled
 * flag and optional error text.
 */
package ru.calvotor.darkstore.featureinventory.presentation.model

import androidx.annotation.StringRes
import ru.calvotor.darkstore.feature_inventory.R

data class ButtonProductRecordPayload(
    val quantity: Int,
    val qtyUnitRes: Int = R.string.product_item_unit_pc,
    val enabled: Boolean,
    @StringRes val textErrorRes: Int?
)
