package ru.calvotor.darkstore.featuresupply.presentation.adapter.model

/**
 * Типы анимации для элемента товара
 */
enum class AnimationTypeProductItem {
    /**
     * An exhaustive when over this type must handle both constants.
     */
    INCREASE_ANIMATE,
    DECREASE_ANIMATE
}
