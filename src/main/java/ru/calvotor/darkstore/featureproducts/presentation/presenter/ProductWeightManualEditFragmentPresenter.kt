/*
 * Builds the rows of the manual weight entry screen and checks the typed weight against an upper
 * limit. init fills the adapter with a title row and a weight input row. The input row's callback
 * stores each new value and rechecks it. The view's add button is enabled only for a weight above
 * zero and not over the limit. The view is held weakly, so linkView must be called before input
 * for the button state to reach it.
 */
package ru.calvotor.darkstore.featureproducts.presentation.presenter

import java.lang.ref.WeakReference
import java.math.BigDecimal

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.feature_products.R
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductWeightManualEditFragmentAdapter
import ru.calvotor.darkstore.featureproducts.presentation.adapter.item.ProductWeightManualEditFragmentField
import ru.calvotor.darkstore.featureproducts.presentation.interfaces.ProductWeightManualEditFragmentView

class ProductWeightManualEditFragmentPresenter(
    val adapter: ProductWeightManualEditFragmentAdapter,
    val analytics: Analytics
) {
    private var fragmentView: WeakReference<ProductWeightManualEditFragmentView>? = null
    private var weightValue = BigDecimal.ZERO
    private var maxAllowedWeight = DEFAULT_MAX_ALLOWED_WEIGHT_KG

    private fun createFragmentFields(): List<ProductWeightManualEditFragmentField> {
        val list = arrayListOf<ProductWeightManualEditFragmentField>()

        list.add(
            ProductWeightManualEditFragmentField(
                ProductWeightManualEditFragmentField.FragmentViewType.VIEW_TITLE,
                R.string.product_weight_header
            )
        )

        list.add(
            ProductWeightManualEditFragmentField(
                ProductWeightManualEditFragmentField.FragmentViewType.VIEW_WEIGHT_INPUT,
                fieldCallback = {
                    weightValue = it as? BigDecimal ?: BigDecimal.ZERO
                    checkInputErrors()
                },
                value = maxAllowedWeight
            )
        )

        return list
    }

    private fun checkInputErrors() {
        val isWeightEntered = weightValue.compareTo(BigDecimal.ZERO) > 0
        // The limit is inclusive: with the default 20, a weight of exactly 20 keeps the button
        // enabled, while 20.001 disables it.
        val isWeightWithinRange = weightValue <= maxAllowedWeight
        fragmentView?.get()?.updateAddButton(isWeightEntered && isWeightWithinRange)
    }

    fun init(maxAllowedWeight: BigDecimal? = null) {
        // A null argument keeps the current limit, which starts at the default.
        if (maxAllowedWeight != null) this.maxAllowedWeight = maxAllowedWeight
        adapter.replace(createFragmentFields())
    }

    fun getWeight(): BigDecimal = weightValue

    internal fun linkView(view: ProductWeightManualEditFragmentView) {
        this.fragmentView = WeakReference(view)
    }

    fun unlinkView() {
        fragmentView?.clear()
    }

    companion object {
        private val DEFAULT_MAX_ALLOWED_WEIGHT_KG = BigDecimal(20.0)
    }
}
