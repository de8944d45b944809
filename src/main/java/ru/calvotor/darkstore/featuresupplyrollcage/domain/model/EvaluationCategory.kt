package ru.calvotor.darkstore.featuresupplyrollcage.domain.model

import ru.calvotor.darkstore.featuresupply.legacy.domain.model.CategoryReason

/**
 * Категория оценки товара со списком причин
 */
data class EvaluationCategory(
    val categoryId: String,
    val categoryName: String,
    val reasons: List<CategoryReason>,
    var isExpanded: Boolean = false
)
