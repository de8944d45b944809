/*
 * Top of the survey mapping chain: converts a whole survey task response into the domain task. It
 * parses the timestamps, maps status and template (the template in turn maps questions, items,
 * units and counters), and attaches the user profile held on the mapper.
 */
package ru.calvotor.darkstore.featuresurvey.data.mapper

import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile
import ru.calvotor.darkstore.featuresurvey.data.model.response.SurveyTaskResponse
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTask

class SurveyMapper(
    private val templateMapper: TemplateMapper,
    private val statusMapper: StatusMapper,
) : ToDomainMapper<SurveyTaskResponse, SurveyTask> {

    /**
     * Shared mutable state: assign it before mapping, because every task mapped afterwards
     * receives this same profile, and it is null until set.
     */
    var profile: UserProfile? = null

    override fun mapToDomainObject(response: SurveyTaskResponse): SurveyTask {
        return SurveyTask(
            createdAt = DateUtils.parseDateTimeFormat(response.createdAt, true),
            plannedCompleteAt = response.plannedCompleteAt?.let { DateUtils.parseDateTimeFormat(it, true) },
            status = statusMapper.mapToDomainObject(response.status),
            surveyId = response.surveyId,
            template = templateMapper.mapToDomainObject(response.template),
            userProfile = profile,
        )
    }
}
