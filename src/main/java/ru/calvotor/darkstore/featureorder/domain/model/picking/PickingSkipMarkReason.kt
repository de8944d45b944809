/*
 * Describes a reason for skipping a marking scan: its id, its display name and an action that
 * decides whether it may be chosen. It is Parcelable, so a category can nest it inside its own
 * parcel.
 */
package ru.calvotor.darkstore.featureorder.domain.model.picking

import android.os.Parcel
import android.os.Parcelable

/**
 * Причина пропуска сканирования маркировки
 * @param id - id причины
 * @param name - наименование причины
 * @param action - действие: возможно/невозможно
 */
data class PickingSkipMarkReason(
    val id: Int,
    val name: String,
    val action: PickingSkipMarkReasonAction

): Parcelable {

    /**
     * True only for ACCEPTABLE, so both BLOCKED and UNKNOWN count as not selectable.
     */
    val isAcceptableReason: Boolean
        get() = action == PickingSkipMarkReasonAction.ACCEPTABLE

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        // The action is stored as its enum constant name, for example "BLOCKED", and restored with
        // valueOf, which throws IllegalArgumentException for a name that matches no constant.
        parcel.writeString(action.name)
    }

    companion object CREATOR : Parcelable.Creator<PickingSkipMarkReason> {
        override fun createFromParcel(parcel: Parcel): PickingSkipMarkReason {
            return PickingSkipMarkReason(parcel.readInt(), parcel.readString()!!, PickingSkipMarkReasonAction.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<PickingSkipMarkReason?> {
            return arrayOfNulls(size)
        }
    }
}
