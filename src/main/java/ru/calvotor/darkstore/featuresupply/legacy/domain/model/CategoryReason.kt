/*
 * Reason entry with an id and a display name, plus a mutable checked flag that starts false.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

data class CategoryReason(
        val reasonId: String,
        val reasonName: String,
        var isChecked: Boolean = false,
)
