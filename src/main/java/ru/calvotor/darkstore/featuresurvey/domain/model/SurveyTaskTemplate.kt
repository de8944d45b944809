/*
 * Holds a survey template's name, optional description and duration, isArchieved flag, questions
 * and id.
 */
package ru.calvotor.darkstore.featuresurvey.domain.model

data class SurveyTaskTemplate(

        val businessName: String,

        val description: String?,

        val duration: Int?,

        val isArchieved: Boolean,

        val questions: List<SurveyTaskQuestion>,

        val templateId: String
)
