/*
 * Holds a picker's consolidation result for an order: box labels, each tagged with an owner and a
 * temperature mode, plus oversized products. It is Parcelable, so it can be passed between
 * screens. The boxes list is mutable and is rewritten category by category through the set
 * methods. The get methods regroup it for display in fixed category order. Comparison methods
 * check the result against the server's OrderDetails to decide whether anything changed or whether
 * the package is complete.
 */
package ru.calvotor.darkstore.featureorder.domain.model.hubpicking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxOwner
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductOversized
import ru.calvotor.darkstore.featureorder.domain.model.order.TemperatureMode

@Parcelize
data class PickingConsolidation(
    val boxes: ArrayList<BoxConsolidationItem>,
    val oversizedProducts: List<OrderProductOversized>,
    val notify: Boolean = false
): Parcelable {

    fun containLabel(label: String): Boolean {
        return boxes.find { it.number == label } != null
    }

    /**
     * Both directions compare by label only, as sets, so duplicates and ordering are ignored. For
     * example, server [A, B] and local [A] returns true at the first loop.
     */
    fun isBoxesInfoChanged(orderDetails: OrderDetails): Boolean {
        // Не все ярлыки с сервера даны упаковщику
        orderDetails.boxesInfo.forEach { box ->
            if (!containLabel(box.number)) {
                return true
            }
        }

        // Упаковщик дал ярлыки не с сервера
        boxes.forEach { box ->
            val isPresentedOnServer = orderDetails.boxesInfo.find { it.number == box.number } != null
            if (!isPresentedOnServer) {
                return true
            }
        }
        return false
    }

    /**
     * Any box makes the package valid. With no boxes, each product needs an oversized entry with
     * the same productId and equal quantityActual. An order with no products passes because all()
     * on an empty list is true.
     */
    fun isPackageValid(orderDetails: OrderDetails): Boolean {
        if (boxes.isNotEmpty()) {
            return true
        }

        return orderDetails.products.all { product ->
            val oversizedProduct = oversizedProducts
                .find { it.product.productId == product.product.productId }

            oversizedProduct != null && oversizedProduct.quantityActual == product.quantityActual
        }
    }

    /**
     * Replaces only the boxes of one owner. The new entries take the given temperature mode
     * whatever the removed ones had.
     */
    fun setOwnerCategoriesBoxes(boxOwner: OrderBoxOwner, temperatureMode: TemperatureMode, newBoxes: List<String>) {
        boxes.removeAll { it.owner == boxOwner }
        boxes.addAll(newBoxes.map { BoxConsolidationItem(it, temperatureMode, boxOwner) })
    }

    fun setTemperatureCategoriesBoxes(boxOwner: OrderBoxOwner, temperatureMode: TemperatureMode, newBoxes: List<String>) {
        boxes.removeAll { it.mode == temperatureMode }
        boxes.addAll(newBoxes.map { BoxConsolidationItem(it, temperatureMode, boxOwner) })
    }

    /**
     * Every listed owner gets a key even when it has no boxes, which gives an empty list. Boxes
     * with an owner not in this list are left out.
     */
    fun getOwnerCategoriesBoxes(): LinkedHashMap<OrderBoxOwner, List<String>> {
        val currentMap = linkedMapOf<OrderBoxOwner, List<String>>()
        listOf(
            OrderBoxOwner.DARK_KITCHEN,
            OrderBoxOwner.PARTNER,
            OrderBoxOwner.DIRECT_WAREHOUSE,
            OrderBoxOwner.HUB
        ).forEach { category ->
            boxes.filter { it.owner == category }
                .let { currentMap[category] = it.map { it.number } }
        }

        return currentMap
    }

    fun getTemperatureCategoriesBoxes(): LinkedHashMap<TemperatureMode, List<String>> {
        val currentMap = linkedMapOf<TemperatureMode, List<String>>()
        listOf(
            TemperatureMode.REGULAR,
            TemperatureMode.COOLING,
            TemperatureMode.FREEZING
        ).forEach { category ->
            boxes.filter { it.mode == category }
                .let { currentMap[category] = it.map { it.number } }
        }
        return currentMap
    }

    /**
     * List equality, so the same products in another order or with any differing field count as
     * changed.
     */
    fun isOversizedChanged(orderDetails: OrderDetails): Boolean {
        return oversizedProducts != orderDetails.oversizedProducts
    }
}
