/*
 * Holds a PLU code split into prefix and code strings, made parcelable for passing between Android
 * components.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductRecordPluCode(val prefix: String, val code: String): Parcelable
