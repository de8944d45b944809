/*
 * Turns a SupplyBoxInfo into its number, typed as a CharSequence function value.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.activity

import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyBoxInfo

private object SupplyBoxNumberMapper : (SupplyBoxInfo) -> CharSequence {
    override fun invoke(it: SupplyBoxInfo): CharSequence = it.number
}
