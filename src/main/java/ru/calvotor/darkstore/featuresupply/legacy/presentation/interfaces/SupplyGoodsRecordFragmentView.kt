/*
 * Goods record screen callbacks: progress, product image, toolbar title, and two buttons that each
 * show a quantity with its unit.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces

import java.math.BigDecimal

import ru.calvotor.darkstore.featuresupply.legacy.domain.model.QuantityUnit

interface SupplyGoodsRecordFragmentView {
    fun showProgress()
    fun hideProgress()
    fun displayGoodsImage(imageUrl: String?)
    fun setToolbarText(text: String)
    /**
     * messageResId is nullable but has no default here, so every caller must pass it, even as
     * null.
     */
    fun setAcceptedButton(actualQuantity: BigDecimal, unitCode: QuantityUnit, enabled: Boolean, messageResId: Int?)
    fun setCompletedButton(qty: BigDecimal, unit: QuantityUnit, isEnabled: Boolean)
}
