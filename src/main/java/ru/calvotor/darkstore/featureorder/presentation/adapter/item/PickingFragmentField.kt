/*
 * Models one row of a picking list as a PickingViewType, an untyped value and up to three optional
 * callbacks, each null by default. As a data class, equals and hashCode include the callback
 * objects and the var viewType, so changing viewType after the object is put in a hashed
 * collection changes its hash.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter.item

data class PickingFragmentField(
    var viewType: PickingViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null,
    val imageCallback: ImageClickCallback? = null
) {
    interface FieldClickCallback {
        fun onFieldClicked()
    }

    interface FieldSwipeClickCallback {
        fun onFieldEditClicked()
        fun onFieldMarkedClicked(position: Int)
        fun onFieldDeleteClicked(position: Int)
        fun onFieldDropClicked(position: Int)
    }

    /**
     * itemId is the only nullable argument; description, photoUri and productId must always be
     * passed.
     */
    interface ImageClickCallback {
        fun onImageClicked(
            description: String,
            photoUri: String,
            productId: String,
            itemId: String?
        )
    }

    enum class PickingViewType {
        VIEW_HEADER_PICKING,
        VIEW_PARTNER_PART_PICKING_INFORMER,
        VIEW_PARTNER_FULL_PICKING_INFORMER,
        VIEW_CALIBER_PRODUCTS_INFORMER,
        VIEW_MEGA_MARKET_INFORMER,
        VIEW_DARKSTORE_SHIPPING_DIRECTION,
        VIEW_CUSTOMER_SHIPPING_DIRECTION,
        VIEW_CUSTOMER_SELF_PICK_UP,
        VIEW_PICKING_COMMENT,
        VIEW_PICKING_STRATUM_COUNT_SUBHEADER,
        VIEW_PICKING_ITEM,
        VIEW_PICKING_HUB_BOX,
        VIEW_PICKING_HUB_TEMP_MODE,
        VIEW_PICKING_HUB_OVERSIZED,
        VIEW_PICKING_PROMOS,
    }
}
