/*
 * Turns the server's survey status string into the domain enum.
 */
package ru.calvotor.darkstore.featuresurvey.data.mapper

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTaskStatus

class StatusMapper : ToDomainMapper<String, SurveyTaskStatus> {
    override fun mapToDomainObject(response: String): SurveyTaskStatus {
        // Uppercasing makes the match case-insensitive; a string that names no constant throws
        // inside valueOf, is logged, and falls back to UNKNOWN instead of aborting the survey
        // mapping.
        return try {
            SurveyTaskStatus.valueOf(response.uppercase())
        } catch (e: Exception) {
            Log.ec(e)
            SurveyTaskStatus.UNKNOWN
        }
    }
}
