/*
 * Implements SupplyMediator by starting SuppliesListActivity through its startForSupplies helper;
 * the empty @Inject constructor lets Dagger build it without dependencies.
 */
package app.obvorio.featuresupply.di

import android.content.Context

import app.obvorio.core_di.mediator.SupplyMediator
import app.obvorio.featuresupply.presentation.activity.SuppliesListActivity

import javax.inject.Inject

class SupplyMediatorImpl @Inject constructor(

) : SupplyMediator {
    override fun openSuppliesList(context: Context) {
        SuppliesListActivity.startForSupplies(context)
    }
}
