/*
 * Supplies the fixed list of analytics event names that ColibriAnalyticsConfig uses as its default
 * colibriWhiteList. The names cover errors, push notifications, session and shift events, picking
 * and hub picking, unpacking, admin actions, delivery, shipping and supply. An event that is not
 * listed here is not in the default whitelist, so a new event needs its exact string added here.
 */
package ru.calvotor.darkstore.common.data.settings

object ColibriAllowedEventsConfig {
    /**
     * This is a List rather than a Set, so lookups are linear and repeated entries are kept; for
     * example, hv_admin_click_order_control_section appears twice. Order has no meaning in the
     * shown code.
     */
    val allowedEvents = listOf(
        "hv_internet_error", "hv_server_error",
        "hv_customer_call", "hv_phone_replacement_changed", "hv_transport_changed",
        "hv_admin_click_order_control_section", "push_delivery_success", "push_open_success", "hv_notification_click",
        "hv_session_start", "hv_session_finish", "hv_session_invalidated", "hv_shift_open", "hv_shift_close",
        "hv_picking_task_start", "hv_picking_task_finish", "hv_picking_task_cancel",
        "hv_task_boxes_enter_type", "hv_oversized_add", "hv_oversized_remove",
        "hv_task_item_process", "hv_picking_zoom_click", "hv_picking_info_clicked",
        "hv_picking_edit_increase", "hv_picking_edit_reduce", "hv_wrong_item_scanned",
        "hv_picking_edit_reset",
        "hv_hub_picking_start", "hv_hub_picking_finish", "hv_hub_picking_cancel",
        "hv_hub_picking_info_clicked", "hv_hub_picking_edit_increase", "hv_hub_picking_edit_reduce",
        "hv_hub_picking_edit_reset",
        "hv_unpack_task_start", "hv_unpack_task_finish", "hv_admin_task_cancel",
        "hv_admin_task_suspend", "hv_admin_click_order_control_section", "hv_admin_click_picker_section",
        "hv_admin_click_acceptance_section", "hv_admin_click_delivery_section",
        "hv_admin_click_delivery_darkstore_section", "hv_admin_order_task_suspend",
        "hv_admin_order_cancel_order", "hv_admin_order_customer_call",
        "hv_admin_order_report_support", "hv_admin_click_order",
        "hv_admin_click_order_history", "hv_admin_order_darkstore_call",
        "hv_delivery_task_start", "hv_delivery_task_finish", "hv_delivery_task_cancel",
        "hv_delivery_dispatch", "hv_delivery_accept_completed", "hv_delivery_customer_call",
        "hv_map_click", "hv_address_choice", "hv_delivery_info_clicked",
        "hv_delivery_edit_increase", "hv_delivery_edit_reduce", "hv_delivery_edit_marked_remove",
        "hv_selfpickup_order_select", "hv_back_to_task_screen", "hv_hub_back_to_task_screen",
        "hv_shipping_task_start", "hv_shipping_task_finish", "hv_shipping_task_refuse",
        "hv_supply_add_product", "hv_supply_submit_product", "hv_supply_invalid_barcode",
        "hv_supply_product_packages_unavailable",
        "hv_supply_evaluation_supply_task",
    )
}
