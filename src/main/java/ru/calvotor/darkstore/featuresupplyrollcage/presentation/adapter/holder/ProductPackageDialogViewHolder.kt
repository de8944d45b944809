/*
 * Row holder for a dialog list of product packages: it wraps the generated binding and gives the
 * adapter three controls over a row, namely its text, a bottom divider toggle and a click listener
 * on the whole root view.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible

import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FieldProductPackageDialogItemBinding

class ProductPackageDialogViewHolder(val binding: FieldProductPackageDialogItemBinding) :
    AbstractAdapter.ViewHolder(binding.root) {

    private val bottomDivider: View by lazy { binding.divider }
    private val textView: TextView by lazy { binding.textField }

    val context: Context by lazy { binding.root.context }
    val rootView: ViewGroup by lazy { binding.root }

    /**
     * Reads and writes the divider view's visibility directly rather than caching a flag, and
     * false hides the view with GONE through the isVisible extension.
     */
    var divider: Boolean
        get() = bottomDivider.isVisible
        set(value) {
            bottomDivider.isVisible = value
        }

    fun setClickListener(listener: View.OnClickListener?) {
        rootView.setOnClickListener(listener)
    }

    fun setTextValue(textValue: String) {
        textView.text = textValue
    }

}
