/*
 * Picks which history order list a fragment shows: delivery or hub delivery.
 */
package ru.calvotor.darkstore.featureorder.presentation.model

enum class HistoryOrderListFragmentType {
    HISTORY_ORDER_LIST_DELIVERY,
    HISTORY_ORDER_LIST_HUB_DELIVERY;
}
