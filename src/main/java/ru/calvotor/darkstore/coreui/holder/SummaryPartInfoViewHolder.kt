/*
 * Fills a summary item with a quantity and two dates. Each holder owns its own formatter, which
 * renders dates as day, month and four-digit year separated by dots using the Russian locale. The
 * quantity label text changes only when a resource id is supplied.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import androidx.annotation.StringRes
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.LayoutSummaryPartItemBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter

class SummaryPartInfoViewHolder(val binding: LayoutSummaryPartItemBinding) : AbstractAdapter.ViewHolder(binding.root) {

  private val context: Context by lazy { binding.root.context }
  private val dateFormatter: SimpleDateFormat

  init {
    // Each holder builds its own SimpleDateFormat, which is not thread-safe; this one is confined
    // to this holder's binds.
    dateFormatter = SimpleDateFormat("dd.MM.yyyy", Locale("ru", "RU"))
    dateFormatter.isLenient = false
  }

  fun bindContent(productionDate: Date, bestBeforeDate: Date, quantity: Int, @StringRes quantityTextRes: Int? = null) {
    // Quantity is converted to a string before formatting, so 12 is substituted as the text "12".
    binding.quantityValue.text = context.getString(R.string.field_item_quantity, quantity.toString())
    // A null quantityTextRes leaves the label's current text unchanged.
    if (quantityTextRes != null) binding.quantityLabel.text = context.getString(quantityTextRes)

    val productionDateText = dateFormatter.format(productionDate)
    binding.productionDateValue.text = productionDateText

    val bestBeforeDateText = dateFormatter.format(bestBeforeDate)
    binding.bestBeforeDateValue.text = bestBeforeDateText
  }
}
