/*
 * Wraps write-off categories with selection helpers and manual parceling. The parcel holds the
 * category count followed by each category written by its own writeToParcel, and the secondary
 * constructor reads them back in that order. Lookups take the first selected category, so if
 * several are flagged the later ones are ignored.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Категории списаний
 */
data class WriteOffCategories(
    val categories: List<WriteOffCategory>
) : Parcelable {
    constructor(parcel: Parcel) : this(arrayListOf<WriteOffCategory>().apply {
        val size = parcel.readInt()
        repeat(size) {
            add(WriteOffCategory.CREATOR.createFromParcel(parcel))
        }
    })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(categories.size)
            for (i in 0 until categories.size)
                categories[i].writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * False when no category is selected; true only if the selected one has exactly one reason.
     */
    fun isOnlyOneReasonInSelectedCategory() =
        findSelectedCategory()?.run { reasons.size == 1 } ?: false

    companion object CREATOR : Parcelable.Creator<WriteOffCategories> {
        override fun createFromParcel(parcel: Parcel): WriteOffCategories {
            return WriteOffCategories(parcel)
        }

        override fun newArray(size: Int): Array<WriteOffCategories?> {
            return arrayOfNulls(size)
        }
    }

    fun findSelectedCategory() = categories.firstOrNull { it.isSelected }

    fun findReasonsByCategory() = findSelectedCategory()?.reasons

    /**
     * Clears the selection flags on the existing category and reason objects in place rather than
     * building new ones.
     */
    fun clearAllSelected() {
        categories.forEach {
            it.isSelected = false
            it.reasons.forEach { reason ->
                reason.isSelected = false
            }
        }
    }

    fun findSelectedReason() = findSelectedCategory()?.run {
        reasons.firstOrNull { it.isSelected }
    }
}
