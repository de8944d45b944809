/*
 * Binds a row whose root hosts Compose content. It renders TempModeFieldView inside DSTheme from
 * the given text, optional image and picked state.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import ru.calvotor.darkstore.core_ui.databinding.FieldTempModeItemBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme
import ru.calvotor.darkstore.coreui.view.TempModeFieldView

open class TempModeViewHolder(val binding: FieldTempModeItemBinding) :
    AbstractAdapter.ViewHolder(binding.root) {

    val rootView: ViewGroup by lazy { binding.root }
    val context: Context by lazy { binding.root.context }

    fun bindContent(text: String, image: Int?, isPicked: Boolean) {
        (rootView as ComposeView).setContent {
            DSTheme {
                TempModeFieldView(text, image, isPicked)
            }
        }
    }
}
