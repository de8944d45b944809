/*
 * Carries an order customer's nullable phone as a Parcelable value object.
 */
package app.obvorio.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderCustomer(
    val phone: String?
) : Parcelable
