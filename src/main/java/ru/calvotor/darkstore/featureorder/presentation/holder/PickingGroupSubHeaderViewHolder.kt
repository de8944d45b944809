/*
 * Open holder for a picking list subheader that has a header text and a count text. Both setters
 * first apply an optional text appearance and then a theme color attribute. Because the color
 * comes second, it overrides any color the style defines.
 */
package ru.calvotor.darkstore.featureorder.presentation.holder

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView
import ru.calvotor.darkstore.feature_order.databinding.FieldPickingListSubheaderItemBinding

open class PickingGroupSubHeaderViewHolder(
    private val binding: FieldPickingListSubheaderItemBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    val rootView: ViewGroup by lazy { binding.root }
    val context: Context by lazy { binding.root.context }
    val headerView: HiveAppTextView by lazy { binding.fieldHeader }
    val countView: HiveAppTextView by lazy { binding.fieldCount }

    fun setCountValue(
        countValue: String?,
        @AttrRes colorAttrRes: Int = R.attr.text2Color,
        @StyleRes styleRes: Int? = null
    ) {
        // A null count leaves the count view as an earlier bind left it. The header setter below
        // instead writes null straight through.
        countValue?.let {
            styleRes?.also { countView.setTextAppearance(context, it) }
            countView.setTextColor(context.getColorByAttr(colorAttrRes))
            countView.text = countValue
        }
    }

    fun setHeaderValue(
        headerValue: String?,
        @AttrRes colorAttrRes: Int = R.attr.text1Color,
        @StyleRes styleRes: Int? = null
    ) {
        styleRes?.also { headerView.setTextAppearance(context, it) }
        headerView.setTextColor(context.getColorByAttr(colorAttrRes))
        headerView.text = headerValue
    }
}
