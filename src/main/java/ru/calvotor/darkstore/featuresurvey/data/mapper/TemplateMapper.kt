/*
 * Converts a survey template response into the domain template, copying its descriptive fields and
 * archive flag and mapping each question.
 */
package ru.calvotor.darkstore.featuresurvey.data.mapper

import ru.calvotor.darkstore.featuresurvey.data.model.response.SurveyTaskTemplateResponse
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTaskTemplate

class TemplateMapper(private val questionMapper: QuestionsMapper) :
    ToDomainMapper<SurveyTaskTemplateResponse, SurveyTaskTemplate> {

    override fun mapToDomainObject(response: SurveyTaskTemplateResponse): SurveyTaskTemplate {
        return SurveyTaskTemplate(
            businessName = response.businessName,
            description = response.description,
            duration = response.duration,
            isArchieved = response.isArchieved,
            questions = response.questions.map(questionMapper::mapToDomainObject),
            templateId = response.templateId
        )
    }
}
