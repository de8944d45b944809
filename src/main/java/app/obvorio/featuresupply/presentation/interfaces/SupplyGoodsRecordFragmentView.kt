/*
 * Contract for recording accepted goods, with two quantity buttons, progress toggling, a toolbar
 * title and an optional image URL. Each button receives an exact BigDecimal quantity with its
 * QuantityUnit, so the implementation formats the amount and the unit together.
 */
package app.obvorio.featuresupply.presentation.interfaces

import androidx.annotation.StringRes

import app.obvorio.featuresupply.domain.model.QuantityUnit

import java.math.BigDecimal

interface SupplyGoodsRecordFragmentView {

    /**
     * Shows the accepted quantity together with an enabled flag.
     */
    fun setCompletedButton(
        acceptedQuantity: BigDecimal,
        unitCode: QuantityUnit,
        enabled: Boolean,
    )

    fun setAcceptedButton(
        actualQuantity: BigDecimal,
        unitCode: QuantityUnit,
        enabled: Boolean,
        @StringRes messageResId: Int?,
    )
    fun showProgress()
    fun hideProgress()
    fun setToolbarText(number: String)
    /**
     * A null URL reaches the implementation unchanged, so it must handle that case.
     */
    fun displayGoodsImage(imageUrl: String?)
}
