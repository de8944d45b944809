/*
 * Wraps an OrderBoxInfo as a single-field value type.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.featureorder.domain.model.order.OrderBoxInfo

data class UnpackBoxInfoValue(
    val boxInfo: OrderBoxInfo
)
