/*
 * Builds a domain survey question from its response. Placeholders, title, sort index and question
 * id are copied unchanged. The nested item goes through ItemMapper, and from there to the unit and
 * counters mappers. The skip input answer type goes through InputTypeMapper, so a missing or
 * unrecognised type becomes UNKNOWN instead of failing the question.
 */
package ru.calvotor.darkstore.featuresurvey.data.mapper

import ru.calvotor.darkstore.featuresurvey.data.model.response.SurveyTaskQuestionResponse
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTaskQuestion

class QuestionsMapper(
    private val itemMapper: ItemMapper,
    private val inputTypeMapper: InputTypeMapper,
) : ToDomainMapper<SurveyTaskQuestionResponse, SurveyTaskQuestion> {

    override fun mapToDomainObject(response: SurveyTaskQuestionResponse): SurveyTaskQuestion {
        return SurveyTaskQuestion(
            brokenItemPlaceholder = response.brokenItemPlaceholder,
            item = itemMapper.mapToDomainObject(response.item),
            properItemPlaceholder = response.properItemPlaceholder,
            questionTitle = response.questionTitle,
            sortIndex = response.sortIndex,
            surveyQuestionId = response.surveyQuestionId,
            skipInput = inputTypeMapper.mapToDomainObject(response.skipInputAnswerType)
        )
    }
}
