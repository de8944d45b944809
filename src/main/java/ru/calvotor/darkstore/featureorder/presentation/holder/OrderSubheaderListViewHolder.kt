/*
 * Reuses the shared orders-list subheader holder unchanged under this feature's package, adding no
 * behavior.
 */
package ru.calvotor.darkstore.featureorder.presentation.holder

import ru.calvotor.darkstore.core_ui.databinding.FieldComposeViewItemBinding
import ru.calvotor.darkstore.coreui.holder.OrdersListSubHeaderViewHolder

class OrderSubheaderListViewHolder(binding: FieldComposeViewItemBinding) :
    OrdersListSubHeaderViewHolder(binding)
