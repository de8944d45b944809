/*
 * Parcelable wrapper for one bag number; not a data class, so instances compare by identity.
 */
package ru.calvotor.darkstore.featureorder.domain.model.history

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class OrderHistoryBagsInfo(val number: String): Parcelable
