/*
 * Fills a compact task row in the admin order list from an OrderGroupAdmin. bindContent first
 * calls the inherited bindAdminContent for the header and order info, then sets the click
 * listener, then writes one task details line. That line depends on whether an admin is assigned:
 * with an admin it names the stage's status, and otherwise it names the responsible person, a
 * proposed responsible person, or a shipping method, depending on the stage.
 */
package app.obvorio.featureorder.presentation.holder

import android.view.View

import app.obvorio.common.interfaces.account.IUserSettings
import app.obvorio.coreui.databinding.RowGroupListBinding
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.admin.OrderGroupAdmin
import app.obvorio.featureorder.domain.model.task.OrderTaskShippingMethod
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.OrderTaskType

import java.text.SimpleDateFormat

class AdminTaskCompactViewHolder(
    val binding: RowGroupListBinding,
    timeFormatter: SimpleDateFormat,
    userSettings: IUserSettings
) : TaskCompactViewHolder(binding, timeFormatter, userSettings) {

    fun bindContent(
        item: OrderGroupAdmin,
        adminAssigned: Boolean,
        clickListener: View.OnClickListener
    ) {
        // header and order info
        bindAdminContent(item)

        // click action
        setClickListener(clickListener)

        // With an admin assigned, the details line names the status. PICKING and HUB_PICKING share
        // one label. DELIVERY and SHIPPING show the pending label when the status is PENDING and
        // the delivery label otherwise. Any other stage passes null.
        if (adminAssigned) {
            // task status for admin sections
            val taskStatusDetails = when (item.stage) {
                OrderTaskType.PICKING,
                OrderTaskType.HUB_PICKING -> context.getString(R.string.admin_list_status_picking)
                OrderTaskType.UNPICKING -> context.getString(R.string.admin_list_status_unpicking)
                OrderTaskType.DELIVERY,
                OrderTaskType.SHIPPING -> {
                    if (item.status == OrderTaskStatus.PENDING)
                        context.getString(R.string.admin_list_status_pending)
                    else
                        context.getString(R.string.admin_list_status_delivery)
                }
                else -> null
            }
            setTaskDetails(taskStatusDetails)
        } else {
            // unpacking user name
            if (item.stage == OrderTaskType.UNPICKING) {
                // The unpacking label gets ", " plus the responsible person's full name when one
                // is known. For example, a label "L" with the name "Ann" gives "L, Ann". With no
                // responsible person or no name, the label stands alone.
                val taskStatusDetails = context.getString(R.string.unpack_list_status)
                setTaskDetails(
                    taskStatusDetails +
                            (item.responsible?.fullName?.let { ", $it" } ?: "")
                )
            }
            // delivery user name
            else if (item.stage == OrderTaskType.DELIVERY) {
                // A known responsible name wins. The proposed-responsible string is used only when
                // the status is PENDING and a proposed responsible exists. Every other delivery
                // case passes null.
                val taskDetails = if (item.responsible?.fullName != null)
                    item.responsible?.fullName
                else if (item.status == OrderTaskStatus.PENDING && item.proposedResponsible != null)
                    context.getString(
                        R.string.order_consolidation_proposed_responsible, item.proposedResponsible?.fullName
                    )
                else
                    null
                setTaskDetails(taskDetails)
            }
            // shipping method or responsible name
            else if (item.stage == OrderTaskType.ACCEPTANCE) {
                // Two specific shipping methods get fixed status strings. Every other method,
                // including null, falls back to the responsible person's name.
                val taskDetails = when (item.shippingMethod) {
                    OrderTaskShippingMethod.CITY_MOBIL ->
                        context.getString(R.string.shipping_method_status_city_mobil)
                    OrderTaskShippingMethod.PARTNER_SERVICE ->
                        context.getString(R.string.shipping_method_status_partner_service)
                    else -> item.responsible?.fullName
                }
                setTaskDetails(taskDetails)
            } else {
                // Stages not matched above show the responsible person's full name, or null when
                // there is none.
                setTaskDetails(item.responsible?.fullName)
            }
        }
    }
}
