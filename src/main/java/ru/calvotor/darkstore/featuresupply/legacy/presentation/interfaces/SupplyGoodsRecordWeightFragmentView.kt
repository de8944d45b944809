/*
 * Weight-entry view contract that only toggles whether the add button is enabled.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces

interface SupplyGoodsRecordWeightFragmentView {
    fun updateAddButton(enabled: Boolean)
}
