/*
 * Shows the empty-results row of a product search: createFrom inflates the layout into a holder,
 * then bind sets a header the caller picks as a string resource and shows the search text beneath
 * it.
 */
package ru.calvotor.darkstore.featureproducts.presentation.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.feature_products.databinding.ItemNoResultsBinding

class NoResultsViewHolder(
    val binding: ItemNoResultsBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    /**
     * headerRes must be a valid string resource id, since getString throws otherwise.
     */
    fun bind(@StringRes headerRes: Int, searchRequest: String) {
        binding.header.text = binding.root.context.getString(headerRes)
        binding.searchRequestTextView.text = searchRequest
    }

    companion object {
        fun createFrom(parent: ViewGroup): NoResultsViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = ItemNoResultsBinding.inflate(inflater, parent, false)
            return NoResultsViewHolder(view)
        }
    }
}
