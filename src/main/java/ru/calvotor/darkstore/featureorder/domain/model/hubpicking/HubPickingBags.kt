/*
 * Mutable holder for the set of bag numbers picked for an order, plus a notify flag, that can be
 * written to an Android Parcel. The methods change the set in place, and copy() of this data class
 * shares the same set instance. The parcel format is the set size, then each number, then the flag
 * as an int.
 */
package ru.calvotor.darkstore.featureorder.domain.model.hubpicking

import android.os.Parcel
import android.os.Parcelable
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBagsInfo

data class HubPickingBags(
    val bags: MutableSet<String> = mutableSetOf(),
    val notify: Boolean = false,
) : Parcelable {
    // Elements are read as written, without null checks
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            LinkedHashSet<String?>(size).also { set ->
                for (i in 0 until size) set.add(parcel.readString())
            } as MutableSet<String>
        },
        parcel.readInt() != 0
    )

    /**
     * Adding to a set already ignores duplicates, so calling this twice with one number leaves a
     * single entry.
     */
    fun addIfNotFind(item: String) {
        if (!bags.contains(item)) bags.add(item)
    }

    /**
     * Appends without clearing, so numbers already present stay; for example {A} plus [A, B] gives
     * {A, B}.
     */
    fun setActualBags(items: List<OrderBagsInfo>) {
        bags.addAll(items.map { it.number })
    }

    /**
     * Replaces contents inside the same set object, so anyone holding that set sees the new list.
     */
    fun updateBags(items: List<String>) {
        bags.clear()
        bags.addAll(items)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size goes first because the parcel constructor needs it to know how many strings to
        // read.
        dest.writeInt(bags.size)
        bags.forEach { item -> dest.writeString(item) }
        // Stored as 1 or 0 and read back as any non-zero value meaning true.
        dest.writeInt(if (notify) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HubPickingBags> =
            object : Parcelable.Creator<HubPickingBags> {
                override fun createFromParcel(parcel: Parcel): HubPickingBags {
                    return HubPickingBags(parcel)
                }

                override fun newArray(size: Int): Array<HubPickingBags?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
