/*
 * Contract for a regrading record with the same two quantity buttons as the goods record contract,
 * plus progress toggling and an optional image URL. Quantities are exact BigDecimal values paired
 * with a QuantityUnit.
 */
package app.obvorio.featuresupply.presentation.interfaces

import androidx.annotation.StringRes

import app.obvorio.featuresupply.domain.model.QuantityUnit

import java.math.BigDecimal

interface SupplyOversizeFragmentView {

    /**
     * Takes no message, only the quantity, its unit and the enabled flag.
     */
    fun setCompletedButton(
        acceptedQuantity: BigDecimal,
        unitCode: QuantityUnit,
        enabled: Boolean,
    )

    /**
     * Here messageResId defaults to null, so callers may omit it; implementations inherit that
     * default and cannot change it.
     */
    fun setAcceptedButton(
        actualQuantity: BigDecimal,
        unitCode: QuantityUnit,
        enabled: Boolean,
        @StringRes messageResId: Int? = null,
    )
    fun showProgress()
    fun hideProgress()
    fun displayGoodsImage(imageUrl: String?)
}
