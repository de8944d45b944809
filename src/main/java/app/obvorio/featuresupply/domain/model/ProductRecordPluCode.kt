/*
 * Parcelable pair of a prefix string and a code string.
 */
package app.obvorio.featuresupply.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductRecordPluCode(
    val prefix: String,
    val code: String,
) : Parcelable
