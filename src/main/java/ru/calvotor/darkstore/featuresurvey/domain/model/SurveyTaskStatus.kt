/*
 * Possible states of a survey task, including an UNKNOWN value.
 */
package ru.calvotor.darkstore.featuresurvey.domain.model

enum class SurveyTaskStatus {
    IN_PROGRESS,
    COMPLETED,
    CREATED,
    UNKNOWN,
}
