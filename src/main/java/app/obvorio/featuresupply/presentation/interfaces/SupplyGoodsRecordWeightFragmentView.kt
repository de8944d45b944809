/*
 * One-method contract for switching an add button on or off.
 */
package app.obvorio.featuresupply.presentation.interfaces

interface SupplyGoodsRecordWeightFragmentView {
    fun updateAddButton(enabled: Boolean)
}
