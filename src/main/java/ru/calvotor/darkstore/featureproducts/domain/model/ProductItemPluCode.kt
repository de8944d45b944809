/*
 * Parcelable PLU code, kept as a separate prefix string and code string.
 */
package ru.calvotor.darkstore.featureproducts.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductItemPluCode(
    val prefix: String,
    val code: String,
) : Parcelable
