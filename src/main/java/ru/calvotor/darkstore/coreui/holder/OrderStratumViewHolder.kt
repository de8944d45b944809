/*
 * Renders one stratum count row by hosting a Compose OrderStratumCountFieldView, wrapped in
 * DSTheme, inside the item's root view. The row gets its name and quantities only through
 * bindContent.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import ru.calvotor.darkstore.core_ui.databinding.FieldComposeViewItemBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme
import ru.calvotor.darkstore.coreui.view.OrderStratumCountFieldView

open class OrderStratumViewHolder(val binding: FieldComposeViewItemBinding) : AbstractAdapter.ViewHolder(binding.root) {
    val rootView: ViewGroup by lazy {
        binding.root
    }


    val context: Context by lazy {
        binding.root.context
    }

    /**
     * The binding root must be a ComposeView, or the cast throws. Each call replaces the whole
     * composition, so a recycled holder shows only the latest name and quantities, padded 16 dp on
     * start, top and end and 8 dp below.
     */
    fun bindContent(stratumName: String, quantityActual: Int, quantityExpected: Int) {
        val composeHost = rootView as ComposeView
        composeHost.setContent {
            DSTheme {
                OrderStratumCountFieldView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = 8.dp,
                        ),
                    stratumName,
                    quantityActual,
                    quantityExpected
                )
            }
        }
    }
}
