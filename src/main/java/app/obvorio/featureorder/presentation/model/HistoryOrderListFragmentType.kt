/*
 * Distinguishes two history order list variants: delivery and hub delivery.
 */
package app.obvorio.featureorder.presentation.model

enum class HistoryOrderListFragmentType {
    HISTORY_ORDER_LIST_DELIVERY, HISTORY_ORDER_LIST_HUB_DELIVERY
}
