/*
 * Wraps survey calls on SurveyApi so callers get parsed response models instead of raw API
 * results. Each method passes its arguments unchanged to the matching api call and hands the
 * result to parseResult, inherited from RemoteDataSourceParser.
 */
package ru.calvotor.darkstore.featuresurvey.data.source.remote

import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featuresurvey.data.model.request.SurveyTaskCountersRequest
import ru.calvotor.darkstore.featuresurvey.data.model.response.SurveyTaskResponse

class SurveyRemoteDataSource(
    private val api: SurveyApi
) : RemoteDataSourceParser() {

    /**
     * The only method typed to return a list, since several active surveys may come back.
     */
    suspend fun getActiveSurvey(): List<SurveyTaskResponse> {
        return parseResult(api.getActiveSurvey())
    }

    suspend fun getSurveyById(surveyId: String): SurveyTaskResponse {
        return parseResult(api.getSurveyById(surveyId))
    }

    suspend fun startSurvey(surveyId: String): SurveyTaskResponse {
        return parseResult(api.startSurvey(surveyId))
    }

    suspend fun dismissSurvey(surveyId: String): SurveyTaskResponse {
        return parseResult(api.dismissSurvey(surveyId))
    }

    /**
     * Addresses one item inside a survey by both ids and sends its counters.
     */
    suspend fun updateSurvey(
        surveyId: String,
        itemId: String,
        request: SurveyTaskCountersRequest
    ): SurveyTaskResponse {
        return parseResult(api.updateSurvey(surveyId, itemId, request))
    }

    suspend fun finishSurvey(surveyId: String): SurveyTaskResponse {
        return parseResult(api.finishSurvey(surveyId))
    }

}
