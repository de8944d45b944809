/*
 * Converts survey item counters between the server response, the domain model and the outgoing
 * request, copying the proper and broken item counts field by field in both directions.
 */
package ru.calvotor.darkstore.featuresurvey.data.mapper

import ru.calvotor.darkstore.featuresurvey.data.model.request.SurveyTaskCountersRequest
import ru.calvotor.darkstore.featuresurvey.data.model.response.SurveyTaskCountersResponse
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTaskCounters

class CountersMapper :
    ToDomainMapper<SurveyTaskCountersResponse, SurveyTaskCounters>,
    FromDomainMapper<SurveyTaskCounters, SurveyTaskCountersRequest> {

    override fun mapToDomainObject(response: SurveyTaskCountersResponse): SurveyTaskCounters {
        return SurveyTaskCounters(
            brokenItemCount = response.brokenItemCount,
            properItemCount = response.properItemCount
        )
    }

    override fun mapFromDomainObject(model: SurveyTaskCounters): SurveyTaskCountersRequest {
        val brokenItemCount = model.brokenItemCount
        val properItemCount = model.properItemCount
        // The arguments are positional, so they must follow the request constructor's parameter
        // order; here the proper count goes first and the broken count second.
        return SurveyTaskCountersRequest(
            properItemCount,
            brokenItemCount,
        )
    }
}
