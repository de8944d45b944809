/*
 * Resolves partner ids to partner names, using a local partner cache and making at most one remote
 * request. `run` first passes every id through `getCachedActualPartnerList`, which puts fresh
 * cache hits into the result map and collects misses in a list. Only when misses remain does
 * `requestAndSavePartners` fetch the remote partner list. It caches each match and fills in the
 * rest of the map.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking

import java.util.Date
import kotlin.math.abs
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.model.entity.Partner
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource

class GetPartnersUseCase(
    override val analytics: Analytics,
    override val errorInterceptor: ErrorInterceptor,
    private val orderDataSource: OrderDataSource,
) : InterceptableCoroutinesUseCase<GetPartnersUseCase.RequestValues, Map<String, String?>>() {
    data class RequestValues(val partnerIdList: List<String>) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): Map<String, String?> {
        // An empty id list returns an empty map at once, so neither the cache nor the remote
        // source is touched.
        if (requestValues.partnerIdList.isEmpty()) return mutableMapOf()
        val notFoundPartnerIdList: MutableList<String> = mutableListOf()
        val partnersIdNameMap: MutableMap<String, String?> = mutableMapOf()
        getCachedActualPartnerList(requestValues, notFoundPartnerIdList, partnersIdNameMap)
        if (notFoundPartnerIdList.isNotEmpty()) {
            requestAndSavePartners(notFoundPartnerIdList, partnersIdNameMap)
        }
        return partnersIdNameMap
    }

    private fun getCachedActualPartnerList(
        requestValues: RequestValues,
        notFoundPartnerIdList: MutableList<String>,
        partnersIdNameMap: MutableMap<String, String?>,
    ) {
        requestValues.partnerIdList.forEach { partnerId ->
            val cachedPartner: Partner? = orderDataSource.getCachedPartner(partnerId)
            // A cached partner with no date never counts as expired. Because of `abs`, a date more
            // than a day in the future expires too: a date 25 hours ahead gives a difference of
            // 90,000,000 ms, above 86,400,000.
            val isDataExpired: Boolean = cachedPartner?.date?.time?.let { isDataExpired(it) } ?: false
            if (isDataExpired) {
                // The stale entry is deleted before the id is queued as not found, so a remote
                // match later stores a fresh copy through `savePartner`.
                orderDataSource.deletePartner(partnerId)
            }
            // A partner that is missing or expired goes to the not-found list. Duplicate ids share
            // one map key but may be queued more than once.
            if (cachedPartner != null && !isDataExpired) partnersIdNameMap[partnerId] = cachedPartner.name
            else notFoundPartnerIdList.add(partnerId)
        }
    }

    // Cached partner data older than one day is considered stale
    private fun isDataExpired(dateMillis: Long): Boolean = (abs(
        dateMillis - Date(System.currentTimeMillis()).time
    ) > MILLIS_PER_DAY)

    private suspend fun requestAndSavePartners(
        notFoundPartnerIdList: List<String>,
        partnersIdNameMap: MutableMap<String, String?>,
    ) {
        // One remote call returns the whole partner list. Each missing id is then matched against
        // it by comparing its text with `id.toString()`.
        orderDataSource.getRemotePartners().apply {
            notFoundPartnerIdList.forEach { notFoundPartnerId ->
                val partner = firstOrNull { it.id.toString() == notFoundPartnerId }
                if (partner != null) {
                    orderDataSource.savePartner(partner)
                    partnersIdNameMap[notFoundPartnerId] = partner.name
                } else {
                    // Ids that the remote list lacks still get a key with a null name, so every
                    // requested id appears in the result.
                    partnersIdNameMap[notFoundPartnerId] = null
                }
            }
        }
    }

    private companion object {
        const val MILLIS_PER_DAY = 86400000L
    }
}
