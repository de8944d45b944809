package ru.calvotor.darkstore.featuresupply.presentation.adapter.model

import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTaskProduct

/**
 * @param product Отображаемый товар.
 * @param animateType Тип анимации.
 * @param adapterPosition Позиция продукта в адаптере.
 */
data class SupplyPackageAnimationProductPayload(
    val product: SupplyPackageTaskProduct,
    val animateType: AnimationTypeProductItem,
    val adapterPosition: Int? = null
)
