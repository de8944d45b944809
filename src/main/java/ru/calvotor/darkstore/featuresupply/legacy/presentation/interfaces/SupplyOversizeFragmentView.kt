/*
 * Oversize goods screen callbacks: progress, product image, and accepted and completed quantity
 * buttons.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces

import java.math.BigDecimal

import ru.calvotor.darkstore.featuresupply.legacy.domain.model.QuantityUnit

interface SupplyOversizeFragmentView {
    fun showProgress()
    fun hideProgress()
    fun displayGoodsImage(imageUrl: String?)
    /**
     * messageResId defaults to null, so callers may leave it out.
     */
    fun setAcceptedButton(
        actualQuantity: BigDecimal,
        unitCode: QuantityUnit,
        enabled: Boolean,
        messageResId: Int? = null,
    )

    /**
     * Quantity and unit are nullable here, so implementations must handle a button with no value.
     */
    fun setCompletedButton(
        qty: BigDecimal?,
        unit: QuantityUnit?,
        isEnabled: Boolean,
    )
}
