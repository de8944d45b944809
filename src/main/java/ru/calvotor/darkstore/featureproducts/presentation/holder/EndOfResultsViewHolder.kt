/*
 * Displays the closing row of a product search list with a message formatted from a result count;
 * createFrom inflates the layout into a new holder, and bind fills its single text view.
 */
package ru.calvotor.darkstore.featureproducts.presentation.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.feature_products.R
import ru.calvotor.darkstore.feature_products.databinding.ItemEndOfResultsBinding

class EndOfResultsViewHolder(
    val binding: ItemEndOfResultsBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    companion object {
        fun createFrom(parent: ViewGroup): EndOfResultsViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Passing false applies the parent's layout params but leaves attaching the view to
            // the caller.
            val binding = ItemEndOfResultsBinding.inflate(inflater, parent, false)
            return EndOfResultsViewHolder(binding)
        }
    }

    fun bind(resultCount: Int) {
        binding.endOfResultsMessage.text = binding.root.context.getString(
            R.string.search_message_too_much_results,
            resultCount,
        )
    }
}
