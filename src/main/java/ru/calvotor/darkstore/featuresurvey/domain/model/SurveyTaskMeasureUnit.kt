/*
 * Measure units with their display label; UNKNOWN carries an empty label.
 */
package ru.calvotor.darkstore.featuresurvey.domain.model

enum class SurveyTaskMeasureUnit(val unit: String) {
    PIECE(unit = "шт."),
    UNKNOWN(unit = ""),
}
