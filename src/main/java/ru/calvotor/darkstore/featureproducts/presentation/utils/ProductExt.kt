/*
 * Maps domain product data to presentation values. Product info becomes list items carrying id,
 * name, photo and weight flag. Unit codes become string resources or localized unit text.
 */
package ru.calvotor.darkstore.featureproducts.presentation.utils

import android.content.Context

import androidx.annotation.StringRes

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode
import ru.calvotor.darkstore.featureproducts.presentation.adapter.item.ProductListItem

/**
 * Returns a mutable list so callers can replace entries, as the search view model does.
 */
fun List<ProductInfo>.toProductItems() = map {
    ProductListItem(
        value = ProductListItem.Product(
            it.productId,
            it.name,
            it.photo,
            it.isWeight
        )
    )
}.toMutableList()

@StringRes
fun ProductUnitCode.toStringRes() = when (this) {
    ProductUnitCode.KILOGRAM -> R.string.product_item_unit_kg
    ProductUnitCode.GRAM -> R.string.product_item_unit_g
    ProductUnitCode.MILLIGRAM -> R.string.product_item_unit_milligram
    ProductUnitCode.LITER -> R.string.product_item_unit_liter
    ProductUnitCode.MILLILITER -> R.string.product_item_unit_milliliter
    ProductUnitCode.PIECE -> R.string.product_item_unit_pc
    // Unknown units are shown with the piece label.
    ProductUnitCode.UNKNOWN -> R.string.product_item_unit_pc
}

fun ProductUnitCode.toStringUnit(context: Context) = context.getString(this.toStringRes())
