/*
 * Lists product record parts as clickable rows, each with a fixed label and the part's production
 * date. The adapter creates a SupplyFieldViewHolder for every row, and binding wires the click,
 * hides the divider on the last row and fills the text. Clicks pass the bound ProductRecordPart to
 * the inherited itemClickListener. Dates are formatted with a SimpleDateFormat fetched from the
 * injected provider on each bind.
 */
package app.obvorio.featuresupply.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.FieldSupplyItemBinding
import app.obvorio.featuresupply.domain.model.ProductRecordPart
import java.text.SimpleDateFormat
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

class SupplyGoodsPartAdapter @Inject constructor(
    private val imageLoader: ImageLoader,
    @Named("date_default") val dateFormatter: Provider<SimpleDateFormat>,
) : AbstractAdapter<ProductRecordPart>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = FieldSupplyItemBinding.inflate(inflater, parent, false)

        return SupplyFieldViewHolder(binding, imageLoader)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position] as ProductRecordPart

        val fieldHolder = holder as SupplyFieldViewHolder

        // The divider is hidden only at the last position, e.g. with 3 items rows 0 and 1 show it
        // and row 2 hides it.
        fieldHolder.divider.isVisible = position != itemCount - 1
        fieldHolder.setClickListener {
            // The listener captures the item bound at this moment, so a recycled holder reports
            // its latest item.
            itemClickListener.onItemClicked(field)
        }
        fieldHolder.bindContent(field)
    }

    /**
     * Declared inner so bindContent can reach the adapter's dateFormatter provider.
     */
    inner class SupplyFieldViewHolder(
        val binding: FieldSupplyItemBinding,
        private val imageLoader: ImageLoader,
    ) : AbstractAdapter.ViewHolder(binding.root) {

        val context: Context by lazy { binding.root.context }

        val label: TextView by lazy { binding.label }
        val date: TextView by lazy { binding.date }

        val divider: View by lazy { binding.supplyFieldDivider }

        fun setClickListener(listener: View.OnClickListener) = with(binding.root) {
            isClickable = true
            isFocusable = true
            setOnClickListener(listener)
        }

        fun bindContent(productRecordPart: ProductRecordPart) {
            label.text = context.resources.getText(R.string.supply_field_part_date)
            // A null productionDate leaves the date text null, so the row shows the label with an
            // empty date.
            date.text = productRecordPart.productionDate?.let { dateFormatter.get().format(it) }
        }
    }
}
