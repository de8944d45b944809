/*
 * Pairs order box info with a boolean flag, and data-class equality covers both fields.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxInfo

data class UnpackBoxInfoValue(
    val boxInfo: OrderBoxInfo,
    val isMegaMarketBox: Boolean
)
