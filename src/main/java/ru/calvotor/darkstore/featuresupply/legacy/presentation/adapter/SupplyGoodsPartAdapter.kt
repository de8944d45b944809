/*
 * Shows a list of ProductRecordPart entries as rows that each carry the same label and the part's
 * production date, and forwards row clicks to the base adapter's item click listener.
 * onCreateViewHolder inflates FieldSupplyItemBinding into a SupplyFieldViewHolder.
 * onBindViewHolder then sets the divider, attaches the click listener and fills the text through
 * bindContent. Dates are formatted with a SimpleDateFormat fetched from the injected Provider each
 * time a row is bound.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.text.SimpleDateFormat
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FieldSupplyItemBinding
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordPart
import javax.inject.Provider

class SupplyGoodsPartAdapter(
    private val imageLoader: ImageLoader,
    val dateFormatter: Provider<SimpleDateFormat>,
): AbstractAdapter<ProductRecordPart>() {
    inner class SupplyFieldViewHolder(
        val binding: FieldSupplyItemBinding, private val imageLoader: ImageLoader
    ): ViewHolder(binding.root) {

        /**
         * The views are resolved from the binding on first access and reused on later binds of the
         * same holder.
         */
        val context: Context by lazy {
            binding.root.context
        }
        val label: TextView by lazy {
            binding.label
        }
        val date: TextView by lazy {
            binding.date
        }
        val divider: View by lazy {
            binding.supplyFieldDivider
        }

        /**
         * Заполняет содержимое ViewHolder'a данными
         */
        fun bindContent(productRecordPart: ProductRecordPart) {
            // The label comes from one string resource, so it reads the same on every row.
            label.text = context.resources.getText(R.string.supply_field_part_date)
            // A null productionDate sets the text to null, so the date view shows empty.
            date.text = productRecordPart.productionDate?.let { dateFormatter.get().format(it) }
        }

        /**
         * Устанавливает слушатель клика для `itemView`
         */
        fun setClickListener(listener: View.OnClickListener) {
            binding.root.apply {
                isClickable = true
                isFocusable = true
                setOnClickListener(listener)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val productRecordPart = list[position]
        // The cast holds because onCreateViewHolder only ever creates SupplyFieldViewHolder.
        with(holder as SupplyFieldViewHolder) {
            // Both branches are set because holders are recycled: with three items, position 2
            // hides its divider and positions 0 and 1 show it.
            divider.visibility = if (position ==  itemCount - 1) View.GONE else View.VISIBLE
            // The lambda captures this position's item, and rebinding a recycled holder replaces
            // the previous listener.
            setClickListener { itemClickListener.onItemClicked(productRecordPart) }
            bindContent(productRecordPart = productRecordPart)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FieldSupplyItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SupplyFieldViewHolder(
            binding = binding, imageLoader = imageLoader
        )
    }
}
