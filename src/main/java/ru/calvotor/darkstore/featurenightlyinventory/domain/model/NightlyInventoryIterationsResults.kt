/*
 * Holds the products recorded for one iteration, with its id and number.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NightlyInventoryIterationsResults(
    val iterationId: String,
    val iterationNum: Int,
    val products: List<NightlyInventoryProduct>
): Parcelable
