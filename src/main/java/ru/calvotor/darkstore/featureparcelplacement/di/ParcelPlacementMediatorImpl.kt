/*
 * Gives other features a way to open a parcel placement task by id without referencing
 * ParcelPlacementActivity directly.
 */
package ru.calvotor.darkstore.featureparcelplacement.di

import android.content.Context
import ru.calvotor.darkstore.coredi.mediator.ParcelPlacementMediator
import ru.calvotor.darkstore.featureparcelplacement.presentation.activity.ParcelPlacementActivity

class ParcelPlacementMediatorImpl : ParcelPlacementMediator {

    override fun openParcelPlacementTask(context: Context, taskId: String) {
        ParcelPlacementActivity.start(context, taskId)
    }
}
