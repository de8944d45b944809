/*
 * Describes one queued picking step: its payload, the kind of item, how it entered the queue and
 * which queue it belongs to. getAnalyticParams flattens these into a string map, adding fields
 * that depend on the payload variant.
 */
package app.obvorio.featureorder.presentation.model

import app.obvorio.featureorder.domain.model.task.OrderTaskWeightingIdentifiers

data class PickingProcessQueueItem(
    val payload: PickingTypePayload,
    val processType: PickingQueueProcessType,
    val processSource: PickingQueueProcessSource,
    val processQueueName: PickingQueueProcessName,
) {

    /**
     * Enum values enter the map via toString, for example "PICKING" and "BARCODE". A Product
     * payload adds item_id and item_name, while a WeightingProduct adds only barcode. A new
     * mutable map is built on each call, so callers may add keys.
     */
    fun getAnalyticParams(): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put("process_queue", processQueueName.toString())
            put("process_type", processType.toString())
            put("process_source", processSource.toString())

            // A new payload subclass needs a branch here for its fields to appear in the map.
            when (payload) {
                is PickingTypePayload.Product -> {
                    put("item_id", payload.itemId)
                    put("item_name", payload.name)
                }
                is PickingTypePayload.WeightingProduct -> {
                    put("barcode", payload.weightingIdentifiers.barcode)
                }
            }
        }
    }


    sealed class PickingTypePayload {
        data class Product(val itemId: String, val name: String) : PickingTypePayload()
        data class WeightingProduct(val weightingIdentifiers: OrderTaskWeightingIdentifiers) :
            PickingTypePayload()
    }

    enum class PickingQueueProcessType {
        PRODUCT,
        PRODUCT_OVERSIZED,
        PRODUCT_MARKED,
        PRODUCT_WEIGHTING,
        BOX,
        PACKAGE,
        PACKAGE_APTEKA
    }

    enum class PickingQueueProcessSource {
        BARCODE,
        MANUAL,
        DIALOG
    }

    enum class PickingQueueProcessName {
        PICKING,
        HUB_PICKING,
        PACKAGE_PICKING,
        UNPICKING,
        PACKAGE_UNPICKING,
    }
}
