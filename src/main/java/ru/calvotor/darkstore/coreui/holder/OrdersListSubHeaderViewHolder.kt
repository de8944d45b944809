/*
 * Renders a list subheader by hosting the Compose OrdersListSubHeader, wrapped in DSTheme, inside
 * the item's ComposeView root. bindContent is the only way the row receives its data.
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
import ru.calvotor.darkstore.coreui.compose.component.OrdersListSubHeader
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme

open class OrdersListSubHeaderViewHolder(val binding: FieldComposeViewItemBinding) : AbstractAdapter.ViewHolder(binding.root) {
    val rootView: ViewGroup by lazy {
        binding.root
    }


    val context: Context by lazy {
        binding.root.context
    }

    /**
     * text is a string resource id, passed on unresolved as textRes. The cast needs a ComposeView
     * root, and every call replaces the previous composition with a header padded 8 dp on all
     * sides.
     */
    fun bindContent(text: Int, count: Int) {
        val composeHost = rootView as ComposeView
        composeHost.setContent {
            DSTheme {
                OrdersListSubHeader(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            start = 8.dp,
                            top = 8.dp,
                            end = 8.dp,
                            bottom = 8.dp,
                        ),
                    textRes = text,
                    count = count
                )
            }
        }
    }
}
