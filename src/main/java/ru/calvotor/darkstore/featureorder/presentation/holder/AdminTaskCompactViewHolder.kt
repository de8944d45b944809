/*
 * Binds an admin-side order group into the compact task row inherited from TaskCompactViewHolder,
 * picking the one-line details text from the group's stage, status, shipping method and operation
 * mode. bindContent first passes the shared fields to bindAdminContent and installs the click
 * listener. It then works out a single string or null and hands it to setTaskDetails. With
 * showStatus set, only unpicking groups get text; otherwise the responsible person's name is shown
 * in most cases.
 */
package ru.calvotor.darkstore.featureorder.presentation.holder

import android.view.View

import java.text.SimpleDateFormat

import ru.calvotor.darkstore.common.interfaces.IDarkstoreSettings
import ru.calvotor.darkstore.core_ui.databinding.RowGroupListBinding
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdmin
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderResponsible
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderOperationMode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskShippingMethod
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

class AdminTaskCompactViewHolder(
    binding: RowGroupListBinding,
    timeFormatter: SimpleDateFormat,
    settings: IDarkstoreSettings
) : TaskCompactViewHolder(binding, timeFormatter, settings) {

    fun bindContent(
        item: OrderGroupAdmin,
        showStatus: Boolean,
        clickListener: View.OnClickListener
    ) {
        bindAdminContent(item)
        setClickListener(clickListener)

        // Status mode maps only UNPICKING to a label; every other stage passes null to
        // setTaskDetails.
        if (showStatus) {
            val statusString = when (item.stage) {
                OrderTaskType.UNPICKING -> context.getString(R.string.unpack_list_status)
                else -> null
            }
            setTaskDetails(statusString)
        } else {
            when (item.stage) {
                OrderTaskType.UNPICKING -> {
                    val statusString = context.getString(R.string.unpack_list_status)
                    val responsible: OrderResponsible? = item.responsible
                    // Joins the unpack label and the responsible name with a comma, so a name
                    // gives "label, name"; without a name the bare label is shown.
                    setTaskDetails(
                        if (responsible?.fullName != null) {
                            statusString + ", " + item.responsible?.fullName
                        } else {
                            statusString
                        }
                    )
                }

                OrderTaskType.DELIVERY -> {
                    // An assigned name wins. A PENDING group with a proposed responsible shows
                    // that person through the proposed-responsible format string. Any other case
                    // gives null.
                    setTaskDetails(
                        if (item.responsible?.fullName != null) {
                            item.responsible?.fullName
                        } else {
                            if (item.status == OrderTaskStatus.PENDING
                                && item.proposedResponsible != null
                            ) {
                                context.getString(
                                    R.string.order_consolidation_proposed_responsible,
                                    item.proposedResponsible?.fullName
                                )
                            } else {
                                null
                            }
                        }
                    )
                }

                // RUNNING shows the responsible name and PENDING shows a shipping-method label.
                // Any other status reaches the else branch, where this method never calls
                // setTaskDetails.
                OrderTaskType.ACCEPTANCE -> {
                    when (item.status) {
                        OrderTaskStatus.RUNNING -> {
                            setTaskDetails(item.responsible?.fullName)
                        }

                        OrderTaskStatus.PENDING -> {
                            val shippingMethodString = when (item.shippingMethod) {
                                OrderTaskShippingMethod.CITY_MOBIL -> {
                                    context.getString(R.string.shipping_method_status_city_mobil)
                                }

                                OrderTaskShippingMethod.PARTNER_SERVICE -> {
                                    context.getString(R.string.shipping_method_status_partner_service)
                                }

                                // A staffer shipment shows the responsible name only when the
                                // group is in OBSERVE mode, and null otherwise.
                                OrderTaskShippingMethod.STAFFER -> {
                                    if (item.operationMode == OrderOperationMode.OBSERVE) {
                                        item.responsible?.fullName
                                    } else {
                                        null
                                    }
                                }

                                else -> null
                            }
                            setTaskDetails(shippingMethodString)
                        }

                        else -> Unit
                    }
                }

                else -> {
                    // Every remaining stage falls back to the responsible name, or null when
                    // nobody is assigned.
                    setTaskDetails(item.responsible?.fullName)
                }
            }
        }

    }
}
