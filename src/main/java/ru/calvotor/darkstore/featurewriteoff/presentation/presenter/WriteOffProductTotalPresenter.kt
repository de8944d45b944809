/*
 * Turns the shared product view model's current product and chosen category and reason into the
 * ordered row list of the total screen, then hands it to the adapter. Both LiveData sources
 * trigger the same full rebuild, so rows always reflect the latest pair of values.
 * setProductViewModel must be called before any rebuild, as the view model is lateinit. The rows
 * appear in this order: a header, then an amount or per-part rows, then category, then reason,
 * then an optional cancel button.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.featurewriteoff.domain.model.ProductSetRelation
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffCategories
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductItem
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffProductTotalAdapter
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffProductTotalFragmentField
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffProductTotalFragmentField.ProductTotalViewType
import ru.calvotor.darkstore.featurewriteoff.presentation.holder.payload.ProductTotalPartPayload
import ru.calvotor.darkstore.featurewriteoff.presentation.holder.payload.ProductTotalReasonPayload
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel

/**
 * Builds the rows of the product total screen (the parts or the ingredient amount, the chosen
 * category and reason, and the cancel button) from the shared product view model.
 */
class WriteOffProductTotalPresenter(val adapter: WriteOffProductTotalAdapter) {

    private lateinit var productViewModel: WriteOffProductViewModel

    /**
     * For example, a part-based product with three parts, one of them missing its best-before
     * date, plus a selected category and reason gives a header, two part rows and two reason rows,
     * with a cancel button added if the product is already in the task.
     */
    private fun createFragmentFields(
        product: WriteOffProductItem,
        categories: WriteOffCategories?
    ): List<WriteOffProductTotalFragmentField> {
        val fields = mutableListOf<WriteOffProductTotalFragmentField>()

        // A non-null nonPartQuantity picks the single-amount layout, and product.parts is then
        // ignored entirely.
        if (product.nonPartQuantity != null) {
            // ingredients and sets are written off as one amount, without parts
            fields.add(WriteOffProductTotalFragmentField(ProductTotalViewType.PRODUCT_TOTAL_HEADER, R.string.write_off_product_record_header_coffee))
            fields.add(
                WriteOffProductTotalFragmentField(
                    ProductTotalViewType.PRODUCT_TOTAL_COFFEE,
                    Pair(product.nonPartQuantity, product.productInfo.unitCode)
                )
            )
            // The repeat row needs both conditions: the product must be a PRODUCT_SET and the
            // repeat flag must be set.
            if (product.productSetRelation == ProductSetRelation.PRODUCT_SET && product.writeOffRepeatCoffee) {
                fields.add(WriteOffProductTotalFragmentField(ProductTotalViewType.PRODUCT_TOTAL_REPEAT, R.string.write_off_coffee_repeat))
            }
        } else {
            fields.add(WriteOffProductTotalFragmentField(ProductTotalViewType.PRODUCT_TOTAL_HEADER, R.string.write_off_product_record_header))
            // Parts missing either date get no row at all, and their quantities are not shown
            // anywhere on this screen.
            product.parts.forEach { part ->
                val productionDate = part.productionDate ?: return@forEach
                val bestBeforeDate = part.bestBeforeDate ?: return@forEach
                fields.add(
                    WriteOffProductTotalFragmentField(
                        ProductTotalViewType.PRODUCT_TOTAL_PART,
                        ProductTotalPartPayload(productionDate, bestBeforeDate, part.productsQuantity)
                    )
                )
            }
        }

        // The category and reason rows are independent: with no categories, or with nothing
        // selected, the matching row is left out, and the category row always comes first.
        categories?.findSelectedCategory()?.let { category ->
            fields.add(
                WriteOffProductTotalFragmentField(
                    ProductTotalViewType.PRODUCT_TOTAL_REASON_ITEM,
                    ProductTotalReasonPayload(R.string.write_off_reason_categories_header, category.categoryName)
                )
            )
        }
        categories?.findSelectedReason()?.let { reason ->
            fields.add(
                WriteOffProductTotalFragmentField(
                    ProductTotalViewType.PRODUCT_TOTAL_REASON_ITEM,
                    ProductTotalReasonPayload(R.string.write_off_reason_header, reason.reasonName)
                )
            )
        }

        // a product already written off in the task can be removed from it
        if (productViewModel.hasCurrentProductInTask()) {
            // The button's lambda calls the view model when tapped, not when the list is built.
            fields.add(
                WriteOffProductTotalFragmentField(
                    ProductTotalViewType.PRODUCT_TOTAL_INTERACT_BTN,
                    listOf(InteractBtn({ productViewModel.deleteProduct() }, R.string.write_off_button_custom_product_cancel))
                )
            )
        }
        return fields
    }

    private fun updateFields() {
        // Without a product the adapter keeps its current rows, so a category change that arrives
        // before any product is loaded shows nothing.
        val product = productViewModel.writeOffActualProductItem.value ?: return
        // The whole list is replaced on each call; the adapter does not receive any partial update
        // from here.
        adapter.replace(createFragmentFields(product, productViewModel.selectedCategoryAndReason.value))
    }

    /**
     * Rows are rebuilt whenever the product or the chosen reason changes.
     */
    fun setProductViewModel(viewModel: WriteOffProductViewModel, lifecycleOwner: LifecycleOwner) {
        // Reading the product value inside updateFields means the reason observer also picks up
        // the latest product, and vice versa.
        productViewModel = viewModel
        productViewModel.writeOffActualProductItem.observe(lifecycleOwner) { updateFields() }
        productViewModel.selectedCategoryAndReason.observe(lifecycleOwner) { updateFields() }
    }
}
