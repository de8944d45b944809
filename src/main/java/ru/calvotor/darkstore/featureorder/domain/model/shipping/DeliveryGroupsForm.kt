/*
 * Parcelable holder of group ids, so it can be passed inside a Bundle.
 */
package ru.calvotor.darkstore.featureorder.domain.model.shipping

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryGroupsForm(
    val groupIds: List<String>,
) :  Parcelable
