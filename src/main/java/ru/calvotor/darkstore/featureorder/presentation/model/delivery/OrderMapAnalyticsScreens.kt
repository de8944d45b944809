/*
 * Maps each order-map screen constant to a fixed label string, exposed through value, so callers
 * can report the screen by that text.
 */
package ru.calvotor.darkstore.featureorder.presentation.model.delivery

enum class OrderMapAnalyticsScreens(val value: String) {
    ORDER_MAP_SCREEN_DELIVERY_ORDER_START("поставьте в рюкзак"),
    ORDER_MAP_SCREEN_DELIVERY_ORDER_START_CHOSE_ADDRESS("выбери адрес"),
    ORDER_MAP_SCREEN_DELIVERY_ORDER_POST_PROCESSING("вернитесь в дс"),
    ORDER_MAP_SCREEN_DELIVERY_ADDRESSING("доставка на адрес"),
    ORDER_MAP_SCREEN_PICKUP_ADDRESSING("заберите по адресу"),
}
