/*
 * Holds one row of the product recount list: a view type, an untyped value payload, and optional
 * edit and item click callbacks.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model

/**
 * Содержимое ячеек списка товаров для пересчета
 */
data class ProductListFragmentField(
    val viewType: ViewType,
    val value: Any,
    val onEditClick: (() -> Unit)? = null,
    val onItemClick: (() -> Unit)? = null
) {
    enum class ViewType { HEADER, PRODUCT }
}
