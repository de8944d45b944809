package app.obvorio.featureorder.domain.model.order

import android.os.Parcelable
import app.obvorio.featureorder.domain.model.task.OrderWarehouse
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Several fields are var, so equals and hashCode change when they are reassigned; an instance held
 * as a map key or in a set should not have these fields changed while it is stored there.
 */
@Parcelize
data class OrderDetails(
    val orderId: String,
    val acceptedAt: Date,
    val customer: OrderCustomer,
    val deliveryDestination: OrderDeliveryDestination,
    val customerAddress: OrderDeliveryDestination,
    val intermediateWarehouse: OrderWarehouse?,
    val dueDate: Date?,
    val number: String,
    var oversizedProducts: List<OrderProductOversized>,
    val packages: List<OrderPackageItem>,
    val products: List<OrderProductItem>,
    val progress: OrderProgress,
    val promos: List<OrderPromoItem>,
    var status: OrderStatus,
    val payment: OrderPayment?,
    var boxesInfo: List<OrderBoxInfo>,
    var bags: List<OrderBagsInfo>,
    val logisticalStrategy: LogisticalStrategy,
    val productsQuantity: Int,
    val verification: OrderVerification?,
    val isBeauty: Boolean,
    val completedAt: Date?,
    val processingLog: List<OrderProcessingEvent>,
) : Parcelable {
    /**
     * Returns a Map of parameters used for analytics tracking.
     */
    val analyticParams: Map<String, String>
        get() = mapOf(
            "order_number" to number,
            "order_id" to orderId
        )

    /**
     * Calculates the total weight of the order in kilograms.
     * Iterates through all products and sums up (Product Weight * Expected Quantity).
     */
    val orderWeightKilograms: BigDecimal
        get() = products.fold(BigDecimal.ZERO) { total, orderProduct ->
            val productTotalWeight = orderProduct.product.measurements.productWeightKilograms
                .multiply(BigDecimal(orderProduct.quantityExpected))
            // Weight is based on quantityExpected, not on what has been picked. BigDecimal keeps
            // the weight's scale: 0.25 kg times 4 gives 1.00. An empty product list yields ZERO.
            total.add(productTotalWeight)
        }

    fun isBeautyOrder(): Boolean = isBeauty

    fun hasBoxesOrOversized(): Boolean {
        // Packages are not considered; an order with only packages returns false.
        return boxesInfo.isNotEmpty() || oversizedProducts.isNotEmpty()
    }

    /**
     * A missing payment is treated as non-cash.
     */
    val isCashPayment: Boolean
        get() = payment?.isCashPayment ?: false

    /**
     * Checks if the current order task is configured for "Cross Docking" strategy.
     */
    val isCrossDockingOrderTask: Boolean
        get() = logisticalStrategy == LogisticalStrategy.CROSS_DOCKING

    /**
     * Checks if the picking process is fully finished for Cross Docking strategy.
     * Requires:
     * 1. ALL boxes must have [OrderBoxInfo.quantityActual] == [OrderBoxInfo.quantityExpected].
     * 2. ALL oversized products must have [OrderProductOversized.quantityActual] == [OrderProductOversized.quantityExpected].
     * 3. The order progress state must be [OrderProgress.isCompleted].
     *
     * @return true if all items are fully picked and progress is completed, false otherwise.
     */
    val isCrossDockingPickingCompleted: Boolean
        get() {
            // Проверяем, что все КТ полностью укомплектованы (Actual == Expected)
            val allBoxesPacked =
                boxesInfo.all { it.quantityActual == it.quantityExpected }

            // Проверяем, что все габаритные товары полностью укомплектованы
            val allOversizedPacked =
                oversizedProducts.all { it.quantityActual == it.quantityExpected }

            // Проверяем, что общий прогресс заказа переведен в состояние "Завершено"
            val isProgressCompleted = progress.isCompleted

            // all() is true on an empty list, so an order with no boxes and no oversized items
            // depends on progress alone.
            return allBoxesPacked && allOversizedPacked && isProgressCompleted
        }

    /**
     * Checks if the current order task is configured for "Direct" strategy.
     */
    val isDirectOrderTask: Boolean
        get() = logisticalStrategy == LogisticalStrategy.DIRECT

    /**
     * Checks if the current order task is configured for "EAPTEKA" strategy.
     */
    val isEaptekaOrderTask: Boolean
        get() = logisticalStrategy == LogisticalStrategy.EAPTEKA

    /**
     * Checks if the current order task is configured for "Package" strategy.
     */
    val isPackageOrderTask: Boolean
        get() = logisticalStrategy == LogisticalStrategy.PACKAGE


    /**
     * Checks if the picking process is fully finished for Package strategy.
     *
     * Requires:
     * 1. ALL packages must have [OrderPackageItem.quantityActual] == [OrderPackageItem.quantityExpected].
     * 2. The order progress state must be [OrderProgress.isCompleted].
     */
    val isPackagePickingCompleted: Boolean
        get() {
            // 1. Проверяем каждый пакет: фактическое количество должно равняться ожидаемому.
            val allPackagesPicked = packages.all {
                it.quantityActual == it.quantityExpected
            }

            // 2. Проверяем общий прогресс заказа
            val isProgressCompleted = progress.isCompleted

            // With no packages, the result depends on progress alone.
            return allPackagesPicked && isProgressCompleted
        }
    /**
     * Returns true if the order contains products in the kitchen menu category.
     *
     * Note: Uses [any] instead of [all] because the order is considered "Kitchen"
     * if it contains AT LEAST ONE kitchen item.
     */
    val isKitchenOrder: Boolean
        get() = products.any { it.product.isKitchenCategory }

    /**
     * Returns true if any product in the order requires age verification or restriction handling.
     */
    val isHasAgeRestrictionCategory: Boolean
        get() = products.any { it.product.isHasAgeRestrictionCategory }

    /**
     * Checks if there are any items in the order marked as 'Partner' products.
     * Returns true if at least one product originates from a partner.
     */
    val isHasPartnerProducts: Boolean
        get() = products.any { it.product.isPartner }

    /**
     * Checks if the order only contains oversized products (Габариты) and no other items.
     * Returns true if there are oversized items, but boxes and packages lists are empty.
     */
    val isOnlyOversized: Boolean
        get() {
            // Packages must also be empty, so an order with oversized items and any package is not
            // "only oversized".
            return oversizedProducts.isNotEmpty() &&
                    boxesInfo.isEmpty() &&
                    packages.isEmpty()
        }

    /**
     * Checks if all partner products are fully picked.
     *
     * Requires ALL partner products to have [OrderProductItem.quantityActual] == [OrderProductItem.quantityExpected].
     *
     * @return true if all partner products are picked or there are no partner products, false otherwise.
     */
    val isPartnersPickingCompleted: Boolean
        get() = products
            .filter { it.product.isPartner }
            .run {
                // No partner products counts as completed here. isPartnersProductsReady returns
                // false for the same case, so the two are not interchangeable.
                if (isEmpty()) true
                else all { it.quantityActual == it.quantityExpected }
            }

    /**
     * Checks if ALL partner products in the order are collected.
     *
     * Requires:
     * 1. The order contains at least one partner product.
     * 2. Every partner product has 'actual' equal to 'expected'.
     *
     * @return true if all partner products in order are collected, false otherwise
     * (also false when the order has no partner products).
     */
    val isPartnersProductsReady: Boolean
        get() = products
            .filter {
                it.product.isPartner
            }
            .run {
                // Unlike isPartnersPickingCompleted, an order without partner products is never
                // "ready".
                if (isEmpty()) false
                else all { it.quantityActual == it.quantityExpected }
            }

    /**
     * Checks if the entire order picking process is finished.
     *
     * Logic:
     * 1. If the order contains no promo items and ONLY partner products,
     *    the result is entirely dictated by the partner's picking status.
     * 2. Otherwise, it requires:
     *    - ALL promo items collected (actual == expected).
     *    - ALL non-partner products collected (actual == expected).
     *
     * @return true if the order is fully packed according to the rules above, false otherwise.
     */
    val isPickingCompleted: Boolean
        get() {
            // 1. Сначала проверяем случай, когда в заказе ТОЛЬКО партнерские продукты
            if (promos.isEmpty() && products.all { it.product.isPartner }) {
                // all() is true on an empty list, so an order with no promos and no products also
                // takes this branch and reports completed.
                return isPartnersPickingCompleted
            }

            // 2. Иначе стандартная проверка промо-наборов и обычных товаров
            val isPromoPackedCorrect = promos.all { it.quantityActual == it.quantityExpected }
            // Partner products are left out here, so a mixed order can count as completed while
            // its partner items are still unpicked.
            val isProductsPackedCorrect =
                products.filter { !it.product.isPartner }
                    .all { it.quantityActual == it.quantityExpected }

            // Neither progress nor boxes, packages or oversized items are consulted here; only
            // promos and non-partner products are.
            return isPromoPackedCorrect && isProductsPackedCorrect
        }
    /**
     * Checks if the order requires verification.
     */
    val isVerificationRequired: Boolean
        get() = verification != null

    /**
     * Determines if the order's due date should be displayed in the UI.
     * (Hidden for orders that are finished or cancelled).
     */
    fun needDisplayDueDate(): Boolean {
        // Any status other than the two listed, including one added later, shows the due date.
        return when (status) {
            OrderStatus.FINISHED,
            OrderStatus.CANCELLED -> false

            else -> true
        }
    }
}
