/*
 * Contract for opening the supplies list from a given Context.
 */
package app.obvorio.core_di.mediator

import android.content.Context

interface SupplyMediator {

    fun openSuppliesList(context: Context)
}
