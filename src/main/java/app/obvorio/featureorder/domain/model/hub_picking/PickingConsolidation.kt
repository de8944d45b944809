/*
 * Holds the boxes and oversized items gathered for one order during hub picking, and checks them
 * against the order details. The two category maps group box numbers by owner and by temperature
 * mode. They are rebuilt on each read from the shared mutable boxes list. Because of that, they
 * reflect every change made by the two setters, which each replace one group of that list.
 */
package app.obvorio.featureorder.domain.model.hub_picking

import android.os.Parcelable
import app.obvorio.featureorder.domain.model.order.OrderBoxOwner
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderProductOversized
import app.obvorio.featureorder.domain.model.order.TemperatureMode
import kotlinx.parcelize.Parcelize

@Parcelize
data class PickingConsolidation(
    val boxes: ArrayList<BoxConsolidationItem>,
    val oversizedProducts: List<OrderProductOversized>,
    val notify: Boolean = false
) : Parcelable {

    /**
     * Every owner in this list gets a key, with an empty list when no box matches, and the keys
     * keep this order. Boxes whose owner is not in the list are left out.
     */
    val ownerCategoriesBoxes: LinkedHashMap<OrderBoxOwner, List<String>>
        get() {
            val result = linkedMapOf<OrderBoxOwner, List<String>>()
            listOf(
                OrderBoxOwner.PARTNER,
                OrderBoxOwner.DIRECT_WAREHOUSE,
                OrderBoxOwner.HUB,
                OrderBoxOwner.EAPTEKA
            ).forEach { owner ->
                val boxNumbers = boxes.filter { it.owner == owner }.map { it.number }
                result[owner] = boxNumbers
            }
            return result
        }

    val temperatureCategoriesBoxes: LinkedHashMap<TemperatureMode, List<String>>
        get() {
            val result = linkedMapOf<TemperatureMode, List<String>>()
            listOf(
                TemperatureMode.REGULAR,
                TemperatureMode.COOLING,
                TemperatureMode.FREEZING
            ).forEach { mode ->
                val boxNumbers = boxes.filter { it.mode == mode }.map { it.number }
                result[mode] = boxNumbers
            }
            return result
        }

    /**
     * Reports a change when either side has a box number the other lacks, so it compares numbers
     * as sets. Duplicates and differing mode or owner do not count as a change.
     */
    fun isBoxesInfoChanged(orderDetails: OrderDetails): Boolean {
        orderDetails.boxesInfo.forEach { boxInfo ->
            if (!containLabel(boxInfo.number)) return true
        }
        boxes.forEach { box ->
            val isBoxExist = orderDetails.boxesInfo.any { box.number == it.number }
            if (!isBoxExist) return true
        }
        return false
    }

    /**
     * Uses list equality, so the same items in a different order count as a change.
     */
    fun isOversizedChanged(orderDetails: OrderDetails): Boolean = oversizedProducts != orderDetails.oversizedProducts

    /**
     * Any box makes the package valid. Extra oversized entries without a matching order product
     * are not checked, and a quantity mismatch fails: ordered 3 with oversized 2 gives false.
     */
    fun isPackageValid(orderDetails: OrderDetails): Boolean {
        if (boxes.isNotEmpty()) return true
        // Without boxes every product must be fully covered by an oversized entry
        orderDetails.products.forEach { orderProduct ->
            oversizedProducts.firstOrNull { it.product.productId == orderProduct.product.productId }?.let { oversized ->
                if (oversized.quantityActual != orderProduct.quantityActual) return false
            } ?: return false
        }
        return true
    }

    fun containLabel(label: String): Boolean {
        return boxes.any { it.number == label }
    }

    /**
     * Drops every box of this owner whatever its mode, then adds the new numbers, all with the
     * given mode. A number repeated in newBoxes is added twice.
     */
    fun setOwnerCategoriesBoxes(
        boxOwner: OrderBoxOwner,
        temperatureMode: TemperatureMode,
        newBoxes: List<String>
    ) {
        boxes.removeAll { it.owner == boxOwner }
        newBoxes.forEach { boxNumber ->
            boxes.add(
                BoxConsolidationItem(
                    boxNumber,
                    temperatureMode,
                    boxOwner
                )
            )
        }
    }

    /**
     * Removal goes by mode only, so boxes of other owners in this mode are dropped too and
     * re-added under boxOwner.
     */
    fun setTemperatureCategoriesBoxes(
        boxOwner: OrderBoxOwner,
        temperatureMode: TemperatureMode,
        newBoxes: List<String>
    ) {
        boxes.removeAll { it.mode == temperatureMode }
        newBoxes.forEach { newNumber ->
            boxes.add(
                BoxConsolidationItem(
                    newNumber,
                    temperatureMode,
                    boxOwner
                )
            )
        }
    }
}
