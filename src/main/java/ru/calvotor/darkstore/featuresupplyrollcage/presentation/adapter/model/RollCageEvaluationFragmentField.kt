/*
 * Holds a view type with a nullable value, a rating listener and a string listener, both listeners
 * defaulting to lambdas that do nothing.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model

data class RollCageEvaluationFragmentField(
    val viewType: ViewType,
    val value: Any?,
    val onRatingChanged: (rating: Rating) -> Unit = {},
    val callback: (value: String) -> Unit = {}
) {
    enum class ViewType {
        HEADER,
        STARTS,
        QUESTION,
        CATEGORIES_LIST,
        COMMENT
    }
}
