/*
 * Maps the marked-order type strings from JSON to enum constants, and converts each constant to
 * its domain MarkedOrder equivalent.
 */
package ru.calvotor.darkstore.common.data.order

import com.google.gson.annotations.SerializedName
import ru.calvotor.darkstore.common.domain.location.order.MarkedOrder

enum class MarkedOrderResponse(val type: String) {
    @SerializedName("markedAllowSkip")
    MARKED_ALLOW_SKIP("markedAllowSkip"),

    @SerializedName("marked")
    MARKED("marked"),

    @SerializedName("none")
    NONE("none");

    /**
     * The when is exhaustive, so adding a constant forces a new branch here.
     */
    fun toMarkedOrderType(): MarkedOrder = when(this) {
        MARKED_ALLOW_SKIP -> MarkedOrder.MARKED_ALLOW_SKIP
        MARKED -> MarkedOrder.MARKED
        NONE -> MarkedOrder.NONE
    }
}
