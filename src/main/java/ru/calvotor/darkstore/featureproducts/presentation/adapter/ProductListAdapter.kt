/*
 * Shows a product search list that mixes product rows, an end-of-results row and a no-results row,
 * with each item's viewType choosing its holder. Tapping a product row toggles its isSelected
 * flag, clears the flag on the previously selected product and publishes the choice in
 * selectedProduct. This keeps at most one row marked as selected. resetSelection clears both the
 * flag and the LiveData again. View types travel as enum ordinals, so getItemViewType and
 * onCreateViewHolder depend on the same ProductViewType order.
 */
package ru.calvotor.darkstore.featureproducts.presentation.adapter

import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_products.R
import ru.calvotor.darkstore.featureproducts.presentation.adapter.item.ProductListItem
import ru.calvotor.darkstore.featureproducts.presentation.adapter.item.ProductListItem.ProductViewType.VIEW_END_OF_RESULTS_ITEM
import ru.calvotor.darkstore.featureproducts.presentation.adapter.item.ProductListItem.ProductViewType.VIEW_NO_RESULTS_ITEM
import ru.calvotor.darkstore.featureproducts.presentation.adapter.item.ProductListItem.ProductViewType.VIEW_PRODUCT_ITEM
import ru.calvotor.darkstore.featureproducts.presentation.holder.EndOfResultsViewHolder
import ru.calvotor.darkstore.featureproducts.presentation.holder.NoResultsViewHolder
import ru.calvotor.darkstore.featureproducts.presentation.holder.ProductItemViewHolder

class ProductListAdapter(private val imageLoader: ImageLoader) :
    AbstractAdapter<ProductListItem>() {
    /**
     * Holds the currently selected product, or null when nothing is selected. It is written
     * through value, which LiveData requires on the main thread.
     */
    val selectedProduct = MutableLiveData<ProductListItem.Product?>()
    /**
     * onCreateViewHolder turns the returned ordinal back into the enum with values()[viewType].
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    fun resetSelection() {
        // Clears the observable selection and the isSelected flag of the selected product's row.
        selectedProduct.value?.let { prevSelectedProduct ->
            prevSelectedProduct.isSelected = false
            // Rows are matched by productId rather than by identity. A result of -1 means the
            // product is no longer listed, and then no row is redrawn.
            val indexOfPrevSelected =
                list.indexOfFirst { (it.value is ProductListItem.Product) && it.value.productId == prevSelectedProduct.productId }
            if (indexOfPrevSelected > -1) {
                (list[indexOfPrevSelected].value as ProductListItem.Product).isSelected = false
                notifyItemChanged(indexOfPrevSelected)
            }
        }
        // The LiveData is cleared even when nothing was selected, so observers always receive
        // null.
        selectedProduct.value = null
    }

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        val item = list[position]
        when (item.viewType) {
            VIEW_PRODUCT_ITEM -> {
                val field = item.value as ProductListItem.Product
                (holder as ProductItemViewHolder).bind(
                    field, imageLoader, position != 0
                ) {
                    // Flips this row's flag. A second tap on the selected row takes the else
                    // branch and clears selectedProduct.
                    field.isSelected = !field.isSelected
                    notifyItemChanged(position)
                    if (field.isSelected) {
                        // Before the new product is published, the previous one is unflagged and
                        // redrawn, so only one row appears selected.
                        selectedProduct.value?.let { prevSelectedProduct ->
                            val indexOfPrevSelected =
                                list.indexOfFirst { (it.value is ProductListItem.Product) && it.value.productId == prevSelectedProduct.productId }
                            if (indexOfPrevSelected > -1) {
                                (list[indexOfPrevSelected].value as ProductListItem.Product
                                        ).isSelected = false
                                notifyItemChanged(indexOfPrevSelected)
                            }
                        }
                        selectedProduct.value = field
                    } else {
                        selectedProduct.value = null
                    }
                }
            }
            // End-of-results rows carry an Int in value, and it is handed to the holder as is.
            VIEW_END_OF_RESULTS_ITEM -> {
                (holder as EndOfResultsViewHolder).bind(item.value as Int)
            }
            // No-results rows carry a String in value, which is shown together with the no-results
            // message resource.
            VIEW_NO_RESULTS_ITEM -> {
                (holder as NoResultsViewHolder).bind(R.string.search_message_no_results, item.value as String)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        // values()[viewType] throws for an index outside the enum. getItemViewType only returns
        // ordinals, so that index cannot come from it.
        return when (ProductListItem.ProductViewType.values()[viewType]) {
            VIEW_PRODUCT_ITEM -> ProductItemViewHolder.createFrom(parent)
            VIEW_END_OF_RESULTS_ITEM -> EndOfResultsViewHolder.createFrom(parent)
            VIEW_NO_RESULTS_ITEM -> NoResultsViewHolder.createFrom(parent)
        }
    }
}
