/*
 * Fetches the defect dictionaries through DictionariesApi. Each raw Retrofit response is passed to
 * the inherited parseResult, and the payload comes back as the type each method declares.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.source.remote

import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featuresupplydefects.data.model.response.DictionariesDefectCategoriesListResponse
import ru.calvotor.darkstore.featuresupplydefects.data.model.response.DictionariesDefectReasonsListResponse

class DictionariesRemoteDataSource(private val dictionariesApi: DictionariesApi) :
    RemoteDataSourceParser() {

    suspend fun getDefectCategorizedReasons(): DictionariesDefectCategoriesListResponse {
        return parseResult(dictionariesApi.getDefectCategorizedReasons())
    }

    /**
     * The name differs from the API method it wraps, getDefectReasonsDictionary, which calls the
     * dictionaries/reasons/defect endpoint.
     */
    suspend fun getDictionaryDefectReasons(): DictionariesDefectReasonsListResponse {
        return parseResult(dictionariesApi.getDefectReasonsDictionary())
    }
}
