/*
 * Groups waiting and running write-off tasks and flattens both lists into a parcel by hand. Each
 * list is written as its size followed by every task written through that task's own
 * writeToParcel, waiting tasks first and then running ones. createFromParcel reads back in exactly
 * that order, so reordering either side would misalign every later value.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Списки активных или ожидающих заданий
 */
data class WriteOffActiveTasksCollection(
    val waitingTasks: List<WriteOffCompactTask>,
    val runningTasks: List<WriteOffCompactTask>,
) : Parcelable {

    /**
     * True only when both lists are empty; a single waiting task with no running ones makes it
     * false.
     */
    fun isEmpty() = waitingTasks.isEmpty() && runningTasks.isEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(waitingTasks.size)
            for (i in 0 until waitingTasks.size)
                waitingTasks[i].writeToParcel(parcel, flags)
            writeInt(runningTasks.size)
            for (i in 0 until runningTasks.size)
                runningTasks[i].writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WriteOffActiveTasksCollection> {
        override fun createFromParcel(parcel: Parcel): WriteOffActiveTasksCollection {
            // A count of 3 here means three tasks are read before the next int is taken as the
            // running-task count.
            val sizeWaitingTask = parcel.readInt()
            val waitingTask = ArrayList<WriteOffCompactTask>(sizeWaitingTask)
            repeat(sizeWaitingTask) {
                waitingTask.add(WriteOffCompactTask.CREATOR.createFromParcel(parcel))
            }
            val sizeRunningTask = parcel.readInt()
            val runningTask = ArrayList<WriteOffCompactTask>(sizeRunningTask)
            repeat(sizeRunningTask) {
                runningTask.add(WriteOffCompactTask.CREATOR.createFromParcel(parcel))
            }
            return WriteOffActiveTasksCollection(waitingTask, runningTask)
        }

        override fun newArray(size: Int): Array<WriteOffActiveTasksCollection?> {
            return arrayOfNulls(size)
        }
    }
}
