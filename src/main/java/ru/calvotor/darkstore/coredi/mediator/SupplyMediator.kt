/*
 * Declares one action that opens the supplies list from a Context.
 */
package ru.calvotor.darkstore.coredi.mediator

import android.content.Context

interface SupplyMediator {
    fun openSuppliesList(context: Context)
}
