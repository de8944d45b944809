/*
 * Turns the server's measure unit string into the domain enum.
 */
package ru.calvotor.darkstore.featuresurvey.data.mapper

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTaskMeasureUnit

class MeasureUnitMapper :
    ToDomainMapper<String, SurveyTaskMeasureUnit> {

    /**
     * The string is uppercased first, so "abc" is looked up as "ABC"; a name with no matching
     * constant makes valueOf throw, which is logged and yields UNKNOWN.
     */
    override fun mapToDomainObject(response: String): SurveyTaskMeasureUnit = try {
        SurveyTaskMeasureUnit.valueOf(response.uppercase())
    } catch (e: Exception) {
        Log.ec(e)
        SurveyTaskMeasureUnit.UNKNOWN
    }
}
