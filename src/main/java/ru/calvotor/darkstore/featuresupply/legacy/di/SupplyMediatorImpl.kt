/*
 * Implements the shared SupplyMediator contract so other features can open the supplies list, by
 * delegating straight to SuppliesListActivity's start helper.
 */
package ru.calvotor.darkstore.featuresupply.legacy.di

import android.content.Context

import ru.calvotor.darkstore.coredi.mediator.SupplyMediator
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SuppliesListActivity

class SupplyMediatorImpl : SupplyMediator {
    override fun openSuppliesList(context: Context) {
        SuppliesListActivity.startForSupplies(context)
    }
}
