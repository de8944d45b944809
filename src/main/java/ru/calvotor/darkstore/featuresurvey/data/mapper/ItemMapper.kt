/*
 * Builds a domain survey item from its response, copying id, name and photo unchanged and
 * delegating the measure unit and counters to their own mappers.
 */
package ru.calvotor.darkstore.featuresurvey.data.mapper

import ru.calvotor.darkstore.featuresurvey.data.model.response.SurveyTaskItemResponse
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTaskItem

class ItemMapper(
    private val measureUnitMapper: MeasureUnitMapper,
    private val countersMapper: CountersMapper,
) : ToDomainMapper<SurveyTaskItemResponse, SurveyTaskItem> {

    override fun mapToDomainObject(response: SurveyTaskItemResponse): SurveyTaskItem {
        return SurveyTaskItem(
            itemId = response.itemId,
            itemName = response.itemName,
            itemPhoto = response.itemPhoto,
            measureUnit = measureUnitMapper.mapToDomainObject(response.measureUnit),
            counters = response.counters?.let {
                countersMapper.mapToDomainObject(it)
            }
        )
    }
}
