/*
 * Binds a flat list of admin list fields to rows. Header and subheader rows show a string resource
 * in a bold headline style, and order-group rows show an OrderGroupAdmin through
 * AdminTaskCompactViewHolder. Each field's view type enum ordinal is used as the RecyclerView view
 * type, and onCreateViewHolder turns that number back into the enum to choose the layout. Both
 * order row types share one holder and one layout and differ only in the assigned flag passed when
 * binding.
 */
package app.obvorio.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import app.obvorio.common.interfaces.account.IUserSettings
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.databinding.RowGroupListBinding
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.coreui.utils.extentions.removePadding
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.admin.OrderGroupAdmin
import app.obvorio.featureorder.presentation.adapter.item.AdminListFragmentField
import app.obvorio.featureorder.presentation.holder.AdminTaskCompactViewHolder

import java.text.SimpleDateFormat

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

/**
 * The time formatter Provider is called once per created task holder, and userSettings is handed
 * to each such holder.
 */
class AdminOrderListAdapter @Inject constructor(
    @param:Named("time_default") val timeFormatter: Provider<SimpleDateFormat>,
    val userSettings: IUserSettings,
) : AbstractAdapter<AdminListFragmentField>() {
    /**
     * The ordinal round-trips through onCreateViewHolder: an entry at ordinal 2 gives view type 2,
     * and entries[2] recovers that same entry.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]
        Log.d(field.toString())
        Log.d("bindViewHolder position: $position")
        when (field.viewType) {
            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_HEADER -> {
                // Header fields must carry an Int string resource id in value; any other type
                // fails the cast below.
                holder as HeaderFieldViewHolder
                val holderText: String = holder.context.getResources()
                    .getString(field.value as Int)
                holder.setTextString(holderText)
                holder.text.setTextAppearance(
                    holder.context,
                    R.style.text_headline_bold_44_48
                )
                // Only the top padding is removed, so the header has no gap above its text.
                holder.rootView.removePadding(top = true)
            }

            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER -> {
                (holder as HeaderFieldViewHolder).setTextValue(
                    field.value as Int,
                    style = R.style.text_headline_bold_32_36
                )
                // Top padding uses the first-row dimension only at position 0 and the regular
                // dimension everywhere else; bottom padding is always the list header dimension.
                holder.rootView.setPadding(
                    holder.rootView.paddingLeft,
                    holder.context.getResources().getDimension(
                        if (position == 0) R.dimen.header_top_padding_list_first else R.dimen.header_top_padding_list
                    ).toInt(),
                    holder.rootView.paddingRight,
                    holder.context.getResources()
                        .getDimension(R.dimen.header_bottom_padding_list).toInt()
                )
            }

            // The false flag marks an unassigned group. A tap calls the field's callback, and a
            // null callback makes the tap do nothing.
            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK -> {
                (holder as AdminTaskCompactViewHolder).bindContent(field.value as OrderGroupAdmin, false) { field.clickCallback?.onFieldClicked()
                }
            }

            // Uses the same holder and binding as the unassigned row, but passes true for the
            // assigned flag.
            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK_ASSIGNED -> {
                (holder as AdminTaskCompactViewHolder).bindContent(field.value as OrderGroupAdmin, true) { field.clickCallback?.onFieldClicked()
                }
            }

            else -> {}
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // This when has no else branch, so every enum entry must appear here; the two header types
        // share one layout, as do the two order types.
        return when (AdminListFragmentField.AdminListViewType.entries.get(viewType)) {
            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_HEADER,
            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER -> {
                val headerBinding: FieldHeaderListBinding =
                    FieldHeaderListBinding.inflate(inflater, parent, false)
                HeaderFieldViewHolder(headerBinding)
            }

            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK, AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK_ASSIGNED -> {
                val binding: RowGroupListBinding =
                    RowGroupListBinding.inflate(inflater, parent, false)
                AdminTaskCompactViewHolder(
                    binding,
                    timeFormatter.get(),
                    userSettings
                )
            }
        }
    }
}
