/*
 * Declares opening one parcel placement task by its id from a Context.
 */
package ru.calvotor.darkstore.coredi.mediator

import android.content.Context

interface ParcelPlacementMediator {

    fun openParcelPlacementTask(context: Context, taskId: String)
}
