/*
 * Describes one picking action waiting in a queue: the scanned or chosen item (payload), its item
 * kind, how it was entered and which process queue handles it. Each payload variant gives a
 * display name built from a fixed prefix plus its name, except plain products, which use the name
 * as is, and weighted products, which have none. analyticParams turns the three enum values and
 * payload details into an ordered string map for analytics.
 */
package ru.calvotor.darkstore.featureorder.presentation.model

import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskWeightingIdentifiers

data class PickingProcessQueueItem(
    val payload: PickingTypePayload,
    val processType: PickingQueueProcessType,
    val processSource: PickingQueueProcessSource,
    val processQueueName: PickingQueueProcessName
) {

    enum class PickingQueueProcessType {
        PRODUCT, PRODUCT_OVERSIZED, PRODUCT_MARKED, PRODUCT_WEIGHTING, BOX, PACKAGE, PACKAGE_PICKUP, PACKAGE_APTEKA
    }

    enum class PickingQueueProcessName {
        PICKING, HUB_PICKING, PACKAGE_PICKING, UNPICKING,PACKAGE_UNPICKING, ACCEPTANCE
    }

    enum class PickingQueueProcessSource {
        BARCODE, MANUAL, DIALOG
    }

    sealed class PickingTypePayload {
        /**
         * Display name used as "item_name" in analyticParams; boxes and both package kinds prepend
         * a companion prefix to the private name.
         */
        abstract val payloadName: String

        data class Box(
            val itemId: String,
            private val name: String
        ) : PickingTypePayload() {
            /**
             * Example: Box(itemId = "7", name = "12") yields BOXES_NAME_PLACEHOLDER followed
             * directly by "12"; the prefix ends in a space, so the two stay separated.
             */
            override val payloadName: String
                get() = "$BOXES_NAME_PLACEHOLDER$name"
        }

        data class Package(
            val itemId: String,
            val cellNumber: String?,
            private val name: String
        ) : PickingTypePayload() {
            override val payloadName: String
                get() = "$PACKAGES_NAME_PLACEHOLDER$name"
        }

        data class PickupPackage(
            val itemId: String,
            val barcode: String,
            val cellNumber: String?,
            private val name: String
        ) : PickingTypePayload() {
            override val payloadName: String
                get() = "$PICKUP_PACKAGES_NAME_PLACEHOLDER$name"
        }

        data class Product(
            val itemId: String,
            private val name: String
        ) : PickingTypePayload() {
            override val payloadName: String
                get() = name
        }

        data class WeightingProduct(
            val weightingIdentifiers: OrderTaskWeightingIdentifiers,
            val identificationMark: String?,
            val identificationIgnoreReason: Int?
        ) : PickingTypePayload() {
            /**
             * Always empty, so analyticParams writes no item_name for this variant.
             */
            override val payloadName: String
                get() = ""
        }
    }

    /**
     * LinkedHashMap keeps insertion order: the three process keys come first, then payload keys.
     * The map is rebuilt on every read.
     */
    val analyticParams: Map<String, String>  get() = LinkedHashMap<String, String>().apply {
        // Enum toString gives the constant name, e.g. "PICKING".
        put("process_queue", processQueueName.toString())
        put("process_type", processType.toString())
        put("process_source", processSource.toString())
        when (payload) {
            is PickingTypePayload.Product -> {
                put("item_id", payload.itemId)
                put("item_name", payload.payloadName)
            }

            is PickingTypePayload.Box -> {
                put("item_id", payload.itemId)
                put("item_name", payload.payloadName)
            }

            is PickingTypePayload.Package -> {
                put("item_id", payload.itemId)
                put("item_name", payload.payloadName)
            }

            is PickingTypePayload.PickupPackage -> {
                // Pickup packages are the only payload that reports both item_id and barcode.
                put("item_id", payload.itemId)
                put("barcode", payload.barcode)
                put("item_name", payload.payloadName)
            }

            is PickingTypePayload.WeightingProduct -> {
                // Weighted products report only the barcode taken from their identifiers, with no
                // item_id or item_name.
                put("barcode", payload.weightingIdentifiers.barcode)
            }
        }
    }

    companion object {
        /**
         * Every prefix ends with a space so the appended name reads as a separate word.
         */
        const val BOXES_NAME_PLACEHOLDER = "Бокс "
        const val PACKAGES_NAME_PLACEHOLDER = "Пакет "
        const val PICKUP_PACKAGES_NAME_PLACEHOLDER = "Сейф пакет "
    }
}
