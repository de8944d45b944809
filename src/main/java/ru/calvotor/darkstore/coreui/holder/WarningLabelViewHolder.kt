/*
 * An adapter row holder that shows one warning message, filled from a string resource through
 * bindText.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import ru.calvotor.darkstore.core_ui.databinding.FieldWarningLabelBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter

class WarningLabelViewHolder(
    private val binding: FieldWarningLabelBinding,
    val layoutInflater: LayoutInflater
) :
    AbstractAdapter.ViewHolder(
        binding.root
    ) {

    val rootView: FrameLayout by lazy { binding.root }
    val context: Context by lazy { rootView.context }

    /**
     * The string is resolved through the root view's context, so the current locale's text is
     * shown.
     */
    fun bindText(@StringRes textRes: Int) {
        binding.warningLabel.text = context.getString(textRes)
    }
}
