/*
 * Declares the analytics contract the app reports through, plus the fixed event and parameter
 * strings callers pass to it. Callers name an event with one of the ACTION_ constants and, when
 * needed, attach details as a string map keyed by the PARAM_ constants. The user-linking methods
 * sit beside the event methods. The interface itself enforces no call order, and the constants are
 * plain compile-time strings that nothing here validates. All event names use the "hv_" prefix
 * except three push-settings names that use "ic_".
 */
package app.obvorio.common.interfaces

import android.content.Context
import app.obvorio.common.interfaces.account.IAccount

/**
 * Implementations receive every event as a bare action string, so the string values below are the
 * whole event identity. Two constants with the same value would report as the same event.
 */
interface Analytics {
    /**
     * The parameter is typed as plain Context, so the type alone does not restrict which context
     * is passed. Nothing in the interface requires this call to come before track or linkUser.
     */
    fun initialize(appContext: Context)
    /**
     * Sends an event with no details. The interface does not say whether this behaves the same as
     * the two-argument form with an empty map, so each implementation decides.
     */
    fun track(action: String)
    /**
     * Every parameter value must already be a string, so callers convert numbers and ids
     * themselves. For example, a task with id 42 goes in as mapOf(PARAM_TASK_ID to "42"). Keys
     * that repeat in a Kotlin map keep only the last value put.
     */
    fun track(action: String, params: Map<String, String>)
    /**
     * Takes the notification type as an unchecked string, with no enum here to limit its values.
     */
    fun trackNotificationClick(notificationType: String)
    /**
     * Ties later events to the given account. unlinkUser takes no argument, so anything it undoes
     * must be kept by the implementation from this call.
     */
    fun linkUser(account: IAccount)
    /**
     * Has no parameters, so it can be called whether or not linkUser ran first. The interface does
     * not define what happens in that case.
     */
    fun unlinkUser()

    /**
     * Constants live on the interface's companion, so callers write Analytics.ACTION_X without an
     * instance. Because they are const val, Kotlin inlines the strings at each call site, so
     * changing a value only takes effect in code recompiled against it.
     */
    companion object {
        // Системные события
        const val ACTION_INTERNET_ERROR = "hv_internet_error"
        // Each reported string may differ in word order from its constant name. For example,
        // ACTION_PUSH_ON_NEW_TOKEN sends "hv_push_token_on_new". Renaming a constant leaves
        // reported data unchanged, while editing a string value changes it.
        const val ACTION_SERVER_ERROR = "hv_server_error"
        const val ACTION_PERMISSION_REQUEST = "hv_perm_request"
        const val ACTION_PERMISSION_GRANTED = "hv_perm_granted"
        const val ACTION_PERMISSION_DENIED = "hv_perm_denied"
        const val ACTION_SUPPORT_CLICKED = "hv_support_clicked"
        const val ACTION_COURIER_CALL = "hv_courier_call"
        const val ACTION_CUSTOMER_CALL = "hv_customer_call"
        const val ACTION_WAREHOUSE_CALL = "hv_warehouse_call"

        // Push
        const val ACTION_PUSH_ON_NEW_TOKEN = "hv_push_token_on_new"
        // Token events come in outcome pairs, such as a done and an error value for sending. A
        // caller reports one or the other per attempt, by its own choice, since the interface does
        // not enforce it.
        const val ACTION_PUSH_INVALIDATE_TOKEN = "hv_push_invalidate_token"
        const val ACTION_PUSH_INVALIDATE_ERROR = "hv_push_invalidate_error"
        const val ACTION_PUSH_TOKEN_DELETE = "hv_push_token_delete"
        const val ACTION_PUSH_SEND_TOKEN_DONE = "hv_push_token_done"
        const val ACTION_PUSH_SEND_TOKEN_ERROR = "hv_push_token_error"
        const val ACTION_PUSH_NOTIFICATION_CLICK = "hv_notification_click"

        // Стартовый процесс
        const val ACTION_UPDATE_FRAGMENT_DISPLAY = "hv_update_fragment_displayed"
        // Displayed and closed values frame each screen group here and in the groups below.
        // Nothing pairs them automatically, so a screen that reports one but not the other leaves
        // an unmatched event.
        const val ACTION_UPDATE_REQUIRED = "hv_update_required"
        const val ACTION_UPDATE_SKIP_CLICKED = "hv_update_skip_clicked"
        const val ACTION_UPDATE_STORE_CLICKED = "hv_update_store_clicked"
        const val ACTION_UPDATE_FRAGMENT_CLOSE = "hv_update_fragment_closed"
        const val ACTION_ROLE_CHANGED = "hv_role_changed"
        const val ACTION_TRANSPORT_CHANGED = "hv_transport_changed"
        const val ACTION_PHONE_REPLACEMENT_CHANGED = "hv_phone_replacement_changed"

        // Основной процесс
        const val ACTION_MAIN_FRAGMENT_DISPLAY = "hv_main_fragment_displayed"
        // The value sent is "hv_shift_close" and not a "closed" form, so it is distinct from the
        // screen-closed event declared after it.
        const val ACTION_SHIFT_CLOSE = "hv_shift_close"
        const val ACTION_MAIN_FRAGMENT_CLOSE = "hv_main_fragment_closed"

        // Начало смены
        const val ACTION_SHIFT_FRAGMENT_DISPLAY = "hv_shift_fragment_displayed"
        // The session start, finish and invalidated strings are separate from the shift open
        // value, so a session and a shift are reported as different events.
        const val ACTION_SESSION_START = "hv_session_start"
        const val ACTION_SESSION_FINISH = "hv_session_finish"
        const val ACTION_SESSION_INVALIDATED = "hv_session_invalidated"
        const val ACTION_SHIFT_OPEN = "hv_shift_open"
        const val ACTION_SHIFT_FRAGMENT_CLOSE = "hv_shift_fragment_closed"

        // (Старая) доставка
        const val ACTION_DELIVERY_LIST_DISPLAY = "hv_delivery_list_displayed"
        // These strings keep the "delivery" prefix even though the group comment marks them as the
        // older flow. The new-flow constants that follow share that prefix, so only the constant
        // grouping separates the two flows, not the strings.
        const val ACTION_DELIVERY_LIST_SWIPE = "hv_delivery_list_swipe_refresh"
        const val ACTION_DELIVERY_LIST_FAILED = "hv_delivery_list_failed"
        const val ACTION_DELIVERY_LIST_CLICKED = "hv_delivery_list_clicked"
        const val ACTION_DELIVERY_CANCEL_CLICKED = "hv_delivery_cancel_clicked"
        const val ACTION_DELIVERY_DISPLAY = "hv_delivery_task_displayed"
        const val ACTION_DELIVERY_ACCEPT = "hv_delivery_task_accept"
        const val ACTION_DELIVERY_START = "hv_delivery_task_start"
        const val ACTION_DELIVERY_SHOW_MAP = "hv_delivery_show_map"
        const val ACTION_DELIVERY_FINISH = "hv_delivery_task_finish"
        const val ACTION_DELIVERY_LIST_CLOSE = "hv_delivery_list_closed"
        const val ACTION_DELIVERY_CLOSE = "hv_delivery_task_closed"
        const val ACTION_DELIVERY_REFUSE = "hv_delivery_task_refuse"
        const val ACTION_DELIVERY_CANCEL = "hv_delivery_task_cancel"
        const val ACTION_DELIVERY_ALREADY_STARTED = "hv_delivery_dialog_already"
        const val ACTION_DELIVERY_DIALOG_CHECK_FINISH = "hv_delivery_dialog_check_finish"
        const val ACTION_DELIVERY_DIALOG_SUSPEND = "hv_delivery_dialog_suspend"
        const val ACTION_DELIVERY_DIALOG_CANCEL = "hv_delivery_dialog_cancel"
        const val ACTION_DELIVERY_DIALOG_FINISH = "hv_delivery_dialog_finish"
        const val ACTION_DELIVERY_INFO_CLICKED = "hv_delivery_info_clicked"
        const val ACTION_DELIVERY_TYPE_CLICKED = "hv_delivery_type_clicked"
        const val ACTION_DELIVERY_CODE_CLICKED = "hv_delivery_code_clicked"
        const val ACTION_DELIVERY_ADDRESS_CLICKED = "hv_delivery_address_clicked"
        const val ACTION_DELIVERY_CUSTOMER_CLICKED = "hv_delivery_customer_clicked"
        const val ACTION_DELIVERY_PREV_CLICKED = "hv_delivery_prev_clicked"
        const val ACTION_DELIVERY_EDIT_CLICKED = "hv_delivery_edit_clicked"
        const val ACTION_DELIVERY_EDIT_INCREASE = "hv_delivery_edit_increase"
        const val ACTION_DELIVERY_EDIT_REDUCE = "hv_delivery_edit_reduce"
        const val ACTION_DELIVERY_EDIT_REMOVE = "hv_delivery_edit_remove"
        const val ACTION_DELIVERY_DIALOG_DELETE_LINE = "hv_delivery_dialog_delete"
        const val ACTION_DELIVERY_PAYMENT_CLICKED = "hv_delivery_payment_clicked"
        const val ACTION_DELIVERY_HISTORY_CLICKED = "hv_delivery_history_clicked"

        // Новая доставка
        const val ACTION_DELIVERY_ACCEPT_COMPLETED = "hv_delivery_accept_completed"
        // The value ends in "dispatch", distinct from the older "accept", "start" and "finish"
        // task values above, so the two flows do not collide.
        const val ACTION_DELIVERY_DISPATCH = "hv_delivery_task_dispatch"

        // Сборка //
        // Приглашение к сборке
        const val ACTION_PICKING_DIALOG_MANUAL_PICKING = "hv_picking_dialog_manual"
        // The dialog-event values shorten the constant names. For example,
        // ACTION_PICKING_DIALOG_WITHOUT_BARCODE sends "hv_picking_dialog_no_barcode", so searches
        // over reported data must use the value.
        const val ACTION_PICKING_DIALOG_EDIT_LINE = "hv_picking_dialog_edit"
        const val ACTION_PICKING_DIALOG_DELETE_LINE = "hv_picking_dialog_delete"
        const val ACTION_PICKING_DIALOG_SUSPEND = "hv_picking_dialog_suspend"
        const val ACTION_PICKING_DIALOG_CANCEL = "hv_picking_dialog_cancel"
        const val ACTION_PICKING_DIALOG_ALREADY_STARTED = "hv_picking_dialog_already"
        const val ACTION_PICKING_DIALOG_WITHOUT_BARCODE = "hv_picking_dialog_no_barcode"
        const val ACTION_PICKING_DIALOG_CHOOSE_ITEM = "hv_picking_dialog_choose_item"
        // The value begins "hv_task_boxes" rather than "hv_picking", so a filter on the picking
        // prefix will not match it.
        const val ACTION_PICKING_BOXES_ENTER_TYPE = "hv_task_boxes_enter_type"
        // Список
        const val ACTION_PICKING_LIST_DISPLAY = "hv_picking_list_displayed"
        // The list-click event keeps the picking prefix, but ACTION_PICKING_LIST_UNPACK_CLICKED
        // below sends an "hv_unpack" value. It therefore groups with the unpack events in reported
        // data.
        const val ACTION_PICKING_LIST_CLOSE = "hv_picking_list_closed"
        const val ACTION_PICKING_LIST_FAILED = "hv_picking_list_failed"
        const val ACTION_PICKING_LIST_SWIPE = "hv_picking_list_swipe_refresh"
        const val ACTION_PICKING_LIST_PICK_CLICKED = "hv_picking_list_clicked"
        const val ACTION_PICKING_LIST_UNPACK_CLICKED = "hv_unpack_list_clicked"
        // Просмотр
        const val ACTION_PICKING_PROMOS = "hv_picking_task_promos"
        // Start, finish and cancel are the task outcome values. The separate "cancel_clicked"
        // value records the click itself, so a click and a completed cancel show as two events.
        const val ACTION_PICKING_START = "hv_picking_task_start"
        const val ACTION_PICKING_FINISH = "hv_picking_task_finish"
        const val ACTION_PICKING_CANCEL = "hv_picking_task_cancel"
        const val ACTION_PICKING_CLOSE = "hv_picking_task_closed"
        const val ACTION_PICKING_PREV_CLICKED = "hv_picking_prev_clicked"
        const val ACTION_PICKING_DISPLAY = "hv_picking_task_displayed"
        const val ACTION_PICKING_CANCEL_CLICK = "hv_picking_cancel_clicked"
        const val ACTION_PICKING_INFO_CLICK = "hv_picking_info_clicked"
        const val ACTION_PICKING_EDIT_CLICK = "hv_picking_edit_clicked"
        const val ACTION_PICKING_EDIT_INCREASE = "hv_picking_edit_increase"
        const val ACTION_PICKING_EDIT_REDUCE = "hv_picking_edit_reduce"
        const val ACTION_PICKING_EDIT_REMOVE = "hv_picking_edit_remove"
        // The value carries no picking prefix, so it can be shared across task kinds without
        // naming one.
        const val ACTION_TASK_ITEM_PROCESS = "hv_task_item_process"

        // These three values use the "ic_" prefix instead of "hv_", so any handling keyed on the
        // "hv_" prefix leaves them out.
        const val ACTION_ITEM_BACKGROUND_CLICK = "ic_push_settings_background"
        const val ACTION_ITEM_NOTIFICATION_CLICK = "ic_push_settings_notification"
        const val ACTION_NOTIFICATION_SETTINGS_CLICK = "ic_push_settings_click"

        // The received value is separate from the classified scan outcomes that follow: success,
        // unknown, label, package kinds, hub box and weight product. A caller can therefore report
        // both the raw receipt and the result of one scan.
        const val ACTION_PICKING_BARCODE_RECEIVED = "hv_picking_barcode_received"
        const val ACTION_PICKING_BARCODE_SUCCESS = "hv_picking_scan_success"
        const val ACTION_PICKING_BARCODE_UNKNOWN = "hv_picking_scan_unknown"
        const val ACTION_PICKING_BARCODE_LABEL = "hv_picking_scan_label"
        const val ACTION_PICKING_BARCODE_EAPTEKA = "hv_picking_scan_eapteka_package"
        const val ACTION_PICKING_BARCODE_HUB_BOX = "hv_picking_scan_hub_box"
        const val ACTION_PICKING_BARCODE_WEIGHT_PRODUCT = "hv_picking_scan_weight_product"

        // Распаковка
        const val ACTION_PACKAGE_UNPACK_START = "hv_package_unpack_start"
        // Package unpacking keeps its own "hv_package_unpack" prefix, apart from the "hv_unpack"
        // task events declared further down.
        const val ACTION_PACKAGE_UNPACK_FINISH = "hv_package_unpack_finish"
        const val ACTION_PACKAGE_UNPACK_BARCODE_RECEIVED = "hv_package_unpack_barcode_received"
        const val ACTION_PACKAGE_UNPACK_BARCODE_SUCCESS = "hv_package_unpack_scan_success"

        // Сборка на упаковку
        const val ACTION_PACKAGE_PICKING_START = "hv_package_picking_start"
        // Package picking has start, finish and cancel outcomes, plus received and success scan
        // values. It has no unknown or label scan values like the plain picking group.
        const val ACTION_PACKAGE_PICKING_FINISH = "hv_package_picking_finish"
        const val ACTION_PACKAGE_PICKING_CANCEL = "hv_package_picking_cancel"
        const val ACTION_PACKAGE_PICKING_BARCODE_RECEIVED = "hv_package_picking_barcode_received"
        const val ACTION_PACKAGE_PICKING_BARCODE_SUCCESS = "hv_package_picking_scan_success"

        // The unpack task events mirror the picking scan set: received, success, unknown, label,
        // package and hub box. There is no weight-product value.
        const val ACTION_UNPACK_START = "hv_unpack_task_start"
        const val ACTION_UNPACK_FINISH = "hv_unpack_task_finish"
        const val ACTION_UNPACK_DISPLAY = "hv_unpack_task_displayed"
        const val ACTION_UNPACK_CLOSE = "hv_unpack_task_closed"
        const val ACTION_UNPACK_BARCODE_RECEIVED = "hv_unpack_barcode_received"
        const val ACTION_UNPACK_BARCODE_SUCCESS = "hv_unpack_scan_success"
        const val ACTION_UNPACK_BARCODE_UNKNOWN = "hv_unpack_scan_unknown"
        const val ACTION_UNPACK_BARCODE_LABEL = "hv_unpack_scan_label"
        const val ACTION_UNPACK_BARCODE_EAPTEKA = "hv_unpack_scan_eapteka_package"
        const val ACTION_UNPACK_BARCODE_HUB_BOX = "hv_unpack_scan_hub_box"

        // These click and dialog values follow the unpack task group's "hv_unpack" prefix, so they
        // share one prefix with the task and scan events above.
        const val ACTION_UNPACK_INFO_CLICK = "hv_unpack_info_clicked"
        const val ACTION_UNPACK_CLICK_ITEM = "hv_unpack_task_click_item"
        const val ACTION_UNPACK_DIALOG_MANUAL_UNPACK = "hv_unpack_dialog_manual"
        const val ACTION_UNPACK_DIALOG_SUSPEND = "hv_unpack_dialog_suspend"
        const val ACTION_UNPACK_DIALOG_CHOOSE_ITEM = "hv_unpack_dialog_choose_item"

        // Сборка на исходящей
        const val ACTION_HUB_PICKING_START = "hv_hub_picking_start"
        // Hub picking defines increase, reduce and remove edits and its own scan outcomes, all
        // under "hv_hub_picking".
        const val ACTION_HUB_PICKING_BARCODE_RECEIVED = "hv_hub_picking_barcode_received"
        const val ACTION_HUB_PICKING_CANCEL = "hv_hub_picking_cancel"
        const val ACTION_HUB_PICKING_FINISH = "hv_hub_picking_finish"
        const val ACTION_HUB_PICKING_LIST_CLICKED = "hv_hub_picking_list_clicked"
        const val ACTION_HUB_PICKING_EDIT_REDUCE = "hv_hub_picking_edit_reduce"
        const val ACTION_HUB_PICKING_EDIT_REMOVE = "hv_hub_picking_edit_remove"
        const val ACTION_HUB_PICKING_EDIT_INCREASE = "hv_hub_picking_edit_increase"
        const val ACTION_HUB_PICKING_BARCODE_SUCCESS = "hv_hub_picking_scan_success"
        const val ACTION_HUB_PICKING_BARCODE_UNKNOWN = "hv_hub_picking_scan_unknown"
        const val ACTION_HUB_PICKING_BARCODE_LABEL = "hv_hub_picking_scan_label"
        const val ACTION_HUB_PICKING_BARCODE_HUB_BOX = "hv_hub_picking_scan_hub_box"
        const val ACTION_HUB_PICKING_PROMOS = "hv_hub_picking_promos"

        // Пополнение //
        // Список
        const val ACTION_SUPPLY_LIST_FAILED = "hv_supply_list_failed"
        // The supply list has failed, swipe and click values but no displayed or closed pair,
        // unlike the delivery and picking lists.
        const val ACTION_SUPPLY_LIST_SWIPE = "hv_supply_list_swipe_refresh"
        const val ACTION_SUPPLY_LIST_CLICKED = "hv_supply_list_clicked"
        // Диалог на взятии
        const val ACTION_SUPPLY_DIALOG_LOCKED = "hv_supply_dialog_locked"
        const val ACTION_SUPPLY_DIALOG_ALREADY = "hv_supply_dialog_already"
        // The value keeps the spelling "fined" exactly as written. Matching it requires that exact
        // text.
        const val ACTION_SUPPLY_LIST_BARCODE_TASK_FINED = "hv_supply_list_barcode_task_fined"
        const val ACTION_SUPPLY_LIST_DOCUMENT_SCAN_REASON_CLICK = "hv_supply_list_document_scan_reason_click"
        // Просмотр задания
        const val ACTION_SUPPLY_START = "hv_supply_task_start"
        const val ACTION_SUPPLY_FINISH = "hv_supply_task_finish"
        const val ACTION_SUPPLY_CANCEL = "hv_supply_task_cancel"
        const val ACTION_SUPPLY_TASK_SUSPEND = "hv_supply_task_suspend"
        const val ACTION_SUPPLY_PRODUCT_DEFECT = "hv_supply_product_defect"
        const val ACTION_SUPPLY_PRODUCT_ACCEPT = "hv_supply_product_accept"
        const val ACTION_SUPPLY_PRODUCT_ADD = "hv_supply_product_add"
        // The overflow value is distinct from plain accept, so the two accept cases can be counted
        // separately.
        const val ACTION_SUPPLY_PRODUCT_ACCEPT_OVERFLOW = "hv_supply_product_accept_overflow"
        const val ACTION_SUPPLY_TASK_NOT_READY = "hv_supply_task_not_ready"
        const val ACTION_SUPPLY_EDO_CANT_SIGN = "hv_supply_edo_cant_sign"
        // Фрагменты частичной приемки
        const val ACTION_SUPPLY_PART_CREATE = "hv_supply_part_create"
        const val ACTION_SUPPLY_PART_EDIT = "hv_supply_part_edit"
        const val ACTION_SUPPLY_PART_DELETE = "hv_supply_part_delete"
        // Поиск
        const val ACTION_SUPPLY_SEARCH_LIST_CLICKED = "hv_supply_search_list_clicked"
        // The hub box accept value differs from ACTION_SUPPLY_BARCODE_HUB_BOX below. One records
        // acceptance, the other a scan classified as a hub box.
        const val ACTION_SUPPLY_HUB_BOX_ACCEPT = "hv_supply_hub_box_accept"
        const val ACTION_SUPPLY_BARCODE_RECEIVED = "hv_supply_barcode_received"
        // История
        const val ACTION_SUPPLY_HISTORY_TASK_REOPEN_FAILED = "hv_supply_history_task_reopen_failed"
        const val ACTION_SUPPLY_HISTORY_COMPLETED_TASK_FAILED = "hv_supply_history_completed_task_failed"
        // Список
        const val ACTION_SUPPLY_HISTORY_LIST_CLICKED = "hv_supply_history_list_clicked"
        // The history list reuses the failed, swipe and click pattern of the supply list, with
        // "history" added to each value.
        const val ACTION_SUPPLY_HISTORY_LIST_FAILED = "hv_supply_history_list_failed"
        const val ACTION_SUPPLY_HISTORY_LIST_SWIPE = "hv_supply_history_list_swipe_refresh"
        // Сканы
        const val ACTION_SUPPLY_BARCODE_EAPTEKA = "hv_supply_scan_eapteka_package"
        // The supply scan outcomes match the picking set without the weight-product value.
        const val ACTION_SUPPLY_BARCODE_LABEL = "hv_supply_scan_label"
        const val ACTION_SUPPLY_BARCODE_UNKNOWN = "hv_supply_scan_unknown"
        const val ACTION_SUPPLY_BARCODE_HUB_BOX = "hv_supply_scan_hub_box"
        const val ACTION_SUPPLY_BARCODE_SUCCESS = "hv_supply_scan_success"

        // Передача
        const val ACTION_SHIPPING_START = "hv_shipping_task_start"
        // Shipping has start, finish, refuse and list-click values only.
        const val ACTION_SHIPPING_FINISH = "hv_shipping_task_finish"
        const val ACTION_SHIPPING_REFUSE = "hv_shipping_task_refuse"
        const val ACTION_SHIPPING_LIST_CLICKED = "hv_shipping_list_clicked"

        // Администратор
        const val ACTION_ADMIN_LIST_CLICKED = "hv_admin_list_clicked"
        // The admin group has both a list-click and a history-click value, and both list and task
        // displayed/closed pairs.
        const val ACTION_ADMIN_HISTORY_CLICKED = "hv_admin_history_clicked"
        const val ACTION_ADMIN_LIST_FAILED = "hv_admin_list_failed"
        const val ACTION_ADMIN_LIST_SWIPE = "hv_admin_list_swipe_refresh"
        const val ACTION_ADMIN_CANCEL_CLICKED = "hv_admin_cancel_clicked"
        const val ACTION_ADMIN_ASSIGNMENT_LIST_CLICKED = "hv_admin_assignment_list_clicked"
        const val ACTION_ADMIN_ASSIGNMENT_CREATE_CLICKED = "hv_admin_assignment_create_clicked"
        const val ACTION_ADMIN_LIST_DISPLAY = "hv_admin_list_displayed"
        const val ACTION_ADMIN_LIST_CLOSE = "hv_admin_list_closed"
        const val ACTION_ADMIN_DISPLAY = "hv_admin_task_displayed"
        const val ACTION_ADMIN_CLOSE = "hv_admin_task_closed"
        const val ACTION_ADMIN_SUSPEND = "hv_admin_task_suspend"
        const val ACTION_ADMIN_CANCEL = "hv_admin_task_cancel"
        const val ACTION_ADMIN_ASSIGNMENT_FINISH = "hv_admin_assignment_finish"

        // Списание
        const val ACTION_WRITE_OFF_TASK_LIST_LOAD = "hv_write_off_task_list_load"
        // Load and refresh are separate values, and each failure has its own value for load and
        // for custom creation.
        const val ACTION_WRITE_OFF_TASK_LIST_REFRESH = "hv_write_off_task_list_refresh"
        const val ACTION_WRITE_OFF_TASK_LIST_CREATE_CUSTOM = "hv_write_off_task_list_create_custom"
        const val ACTION_WRITE_OFF_TASK_LIST_OPEN_TASK = "hv_write_off_task_list_open_task"
        const val ACTION_WRITE_OFF_TASK_LIST_LOAD_FAILED = "hv_write_off_task_list_load_failed"
        const val ACTION_WRITE_OFF_TASK_LIST_CREATE_CUSTOM_FAILURE = "hv_write_off_task_list_create_custom_failure"


        // Параметры
        const val PROPERTY_PROFILE_ID = "profile_id"
        // The PROPERTY_ keys are not referenced by any method in this interface.
        // PROPERTY_PROFILE_ID and PARAM_PROFILE_ID below hold the same string "profile_id".
        const val PROPERTY_SESSION = "session_id"
        const val PROPERTY_USERNAME = "username"
        const val PROPERTY_PROFILE_ROLES = "profile_role"
        const val PROPERTY_APPLICATION = "application"
        const val PROPERTY_WAREHOUSE = "warehouse"
        const val PROPERTY_WAREHOUSE_ID = "warehouse_id"

        // Because it equals PROPERTY_PROFILE_ID, one map holding both keys keeps a single entry.
        // The value put last wins.
        const val PARAM_PROFILE_ID = "profile_id"
        const val PARAM_PROFILE_MOBILE = "profile_mobile"

        // The shift keys hold a warehouse id and a warehouse value as two separate strings.
        const val PARAM_SHIFT_ID = "shift_id"
        const val PARAM_SHIFT_WAREHOUSE_ID = "shift_warehouse_id"
        const val PARAM_SHIFT_WAREHOUSE = "shift_warehouse"

        // These keys describe the task and item an event concerns, for the map in track(action,
        // params).
        const val PARAM_TASK_ID = "task_id"
        const val PARAM_TASK_NAME = "task_name"
        const val PARAM_MESSAGE = "message"
        const val PARAM_PROCESS_SOURCE = "process_source"
        const val PARAM_PROCESS_TYPE = "process_type"
        const val PARAM_PROCESS_QUEUE = "process_queue"
        const val PARAM_ITEM_ID = "item_id"
        const val PARAM_ITEM_NAME = "item_name"

        const val PARAM_ORDER_ID = "order_id"
        const val PARAM_ORDER_NUMBER = "order_number"

        // The plural order keys take one string, so a caller joins several ids into it. The format
        // of that join is up to the caller.
        const val PARAM_TASK_ORDER_IDS = "task_order_ids"
        const val PARAM_TASK_ORDER_NUMBERS = "task_order_numbers"
        const val PARAM_GROUPS = "groups"
        const val PARAM_GROUP_ID = "group_id"

        // Enter type and barcode are separate keys, so one event can report how a code was entered
        // and the code itself.
        const val PARAM_PHONE_NUMBER = "phone_number"
        const val PARAM_DELIVERY_TYPE = "delivery_type"
        const val PARAM_PRODUCT_ID = "product_id"
        const val PARAM_PRODUCT_NAME = "product_name"
        const val PARAM_TOKEN = "token"
        const val PARAM_TYPE = "type"
        const val PARAM_ENTER_TYPE = "enter_type"
        const val PARAM_BARCODE = "barcode"

        // Unlike the keys above, this is a value to put into a map, and it starts with a capital
        // letter.
        const val VALUE_UNAUTHORIZED = "Unauthorized"

        // The interface takes only strings, so a caller sending an entry would pass its name, such
        // as "BACK_CALL_SUCCESS". Renaming an entry changes that string.
        enum class CustomerCommunicationMessageType {
            DIRECT_NO_MASKING,
            DIRECT_INTERNET_ERROR,
            BACK_CALL_SUCCESS,
            BACK_CALL_ERROR
        }

        // Entry names act as reported values if passed by name, and reordering entries changes
        // their ordinals.
        enum class PhoneReplacementMessageType {
            CUSTOM_NUMBER,
            PROFILE_NUMBER
        }
    }
}
