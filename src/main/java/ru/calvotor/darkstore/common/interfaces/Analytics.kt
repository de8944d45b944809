/*
 * Declares an analytics contract and, in its companion, the shared vocabulary of event names,
 * field keys, property keys and screen names that callers pass through it. An event goes out by
 * name alone, with a flat String map, or with a Gson JsonObject; per their docs, linkUser ties an
 * IAccount to analytics data and unlinkUser breaks that tie. Every constant is a compile-time
 * string inlined at each use site, so changing a value changes what gets recorded, not just a
 * symbol. DATE_FORMAT is the only object the companion holds.
 */
package ru.calvotor.darkstore.common.interfaces

import android.content.Context
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Locale
import ru.calvotor.darkstore.common.interfaces.account.IAccount

/**
 * Класс отслеживания событий для аналитики данных
 */
interface Analytics {
    /**
     * Инициализация сервиса аналитики
     */
    fun initialize(context: Context)

    /**
     * Отслеживание события
     */
    fun track(name: String)

    /**
     * Отслеживание события с дополнительными полями
     * @param params доп. поля. Ключ - поле, значение - его значение.
     */
    fun track(name: String, params: Map<String, String>)

    /**
     * Отслеживание события с информацией в виде JSON-объекта
     * @param name Название события
     * @param params JSON-объект с информацией о событии
     */
    fun trackWithJsonObject(name: String, params: JsonObject)

    /**
     * Связать данные об аккаунте с событиями аналитики
     * @param account аккаунт
     */
    fun linkUser(account: IAccount)

    /**
     * Разорвать связку аккаунта и данных аналитики
     */
    fun unlinkUser()

    /**
     * Holding the constants in the interface's companion lets callers write
     * Analytics.ACTION_SHIFT_OPEN without any implementation instance; each const val here is
     * inlined wherever it is used.
     */
    companion object {
        // One formatter shared by every user of the companion, with an English locale and the
        // device's default time zone. It reads DATE_FORMAT_PATTERN before that field is declared,
        // which works because a const val is a compile-time constant inlined here whatever the
        // declaration order.
        val DATE_FORMAT: SimpleDateFormat = SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.ENGLISH)

        // HH gives hours 0–23 with no AM/PM marker; MM is the month and mm the minutes, so
        // swapping their case silently changes the output.
        private const val DATE_FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss"

        /** Значение для неавторизованного пользователя */
        const val VALUE_UNAUTHORIZED = "Unauthorized"

        /*****************************************************************
         Названия событий
         *****************************************************************/
        /** Принудительное разлогирование пользователя */
        const val ACTION_SESSION_INVALIDATED = "hv_session_invalidated"

        /** Открытие push нотификации */
        const val ACTION_PUSH_OPEN_SUCCESS = "push_open_success"

        /** Старт сессии */
        const val ACTION_SESSION_START = "hv_session_start"

        /** Завершение сессии */
        const val ACTION_SESSION_FINISH = "hv_session_finish"

        /** Открытие смены */
        const val ACTION_SHIFT_OPEN = "hv_shift_open"

        /** Закрытие смены */
        const val ACTION_SHIFT_CLOSE = "hv_shift_close"

        // Unlike the start and finish events below, this value names no task kind.
        const val ACTION_TASK_ITEM_PROCESS = "hv_task_item_process"

        /** Завершить разгрузку */
        const val ACTION_UNPACK_FINISH = "hv_unpack_task_finish"

        /** Завершить сборку */
        const val ACTION_PICKING_FINISH = "hv_picking_task_finish"

        /** Взять в работу разгрузку */
        const val ACTION_UNPACK_START = "hv_unpack_task_start"

        /** Взять в работу сборку */
        const val ACTION_PICKING_START = "hv_picking_task_start"

        /** Взять в работу доставку */
        const val ACTION_SHIPPING_START = "hv_shipping_task_start"

        /** Отказаться от доставки */
        const val ACTION_SHIPPING_REFUSE = "hv_shipping_task_refuse"

        /** Завершить доставку */
        const val ACTION_SHIPPING_FINISH = "hv_shipping_task_finish"

        /** Нажатие на иконку "?" */
        const val ACTION_PICKING_INFO_CLICK = "hv_picking_info_clicked"

        // The value is hv_task_boxes_enter_type, with no picking segment, so a search of recorded
        // events for picking will not find it.
        const val ACTION_PICKING_BOXES_ENTER_TYPE = "hv_task_boxes_enter_type"

        /** Клик по картинке для увеличения */
        const val ACTION_PICKING_ZOOM_PICS = "hv_picking_zoom_click"

        /** Взвешивание товара: уменьшить вес */
        const val ACTION_PICKING_EDIT_REDUCE = "hv_picking_edit_reduce"

        /** Взвешивание товара: увеличить вес */
        const val ACTION_PICKING_EDIT_INCREASE = "hv_picking_edit_increase"

        /** Взвешивание товара: сбросить */
        const val ACTION_PICKING_EDIT_RESET = "hv_picking_edit_reset"

        /** Удаление негабаритного товара */
        const val ACTION_PICKING_OVERSIZED_REMOVE = "hv_oversized_remove"

        /** Добавление негабаритного товара */
        const val ACTION_PICKING_OVERSIZED_ADD = "hv_oversized_add"

        /** Сканирование товара, не принадлежащего данной сборке */
        const val ACTION_PICKING_SCAN_WRONG = "hv_wrong_item_scanned"

        /** Завершение доставки */
        const val ACTION_DELIVERY_FINISH = "hv_delivery_task_finish"

        /** Нажатие на кнопку отмены доставки */
        const val ACTION_DELIVERY_CANCEL_CLICKED = "hv_delivery_cancel_clicked"

        /** Отмена доставки */
        const val ACTION_DELIVERY_CANCEL = "hv_delivery_task_cancel"

        /** Отмена сборки */
        const val ACTION_PICKING_CANCEL = "hv_picking_task_cancel"

        // The value has no delivery segment; ACTION_HUB_DELIVERY_BACK_TO_TASK differs from it only
        // by the added hub segment.
        const val ACTION_DELIVERY_BACK_TO_TASK = "hv_back_to_task_screen"

        // Delivery edit events mirror the picking weighing events above but carry delivery in the
        // value, so the two flows stay apart in the data.
        const val ACTION_DELIVERY_EDIT_REDUCE = "hv_delivery_edit_reduce"

        const val ACTION_DELIVERY_EDIT_INCREASE = "hv_delivery_edit_increase"

        const val ACTION_DELIVERY_EDIT_MARKED_REMOVE = "hv_delivery_edit_marked_remove"

        // Sent as hv_delivery_customer_call, a different name from ACTION_CUSTOMER_CALL and
        // ADMIN_ORDER_CUSTOMER_CALL, so each of the three calls is counted on its own.
        const val ACTION_DELIVERY_MAKE_CUSTOMER_CALL = "hv_delivery_customer_call"

        const val ACTION_DELIVERY_DISPATCH = "hv_delivery_dispatch"

        // Like the map click below (hv_map_click), this value has no delivery segment despite the
        // constant's name.
        const val ACTION_DELIVERY_ADDRESS_CHOICE = "hv_address_choice"

        const val ACTION_DELIVERY_SHOW_MAP = "hv_map_click"

        const val ACTION_DELIVERY_INFO_CLICKED = "hv_delivery_info_clicked"

        const val ACTION_DELIVERY_ACCEPT_COMPLETED = "hv_delivery_accept_completed"

        /** Приостановка задачи администратором */
        const val ACTION_ADMIN_SUSPEND = "hv_admin_task_suspend"

        /** Отмена задачи администратором */
        const val ACTION_ADMIN_CANCEL = "hv_admin_task_cancel"

        /** Звонок покупателю */
        const val ACTION_CUSTOMER_CALL = "hv_customer_call"

        /** Ошибка интернет-соединения */
        const val ACTION_INTERNET_ERROR = "hv_internet_error"

        /** Смена транспорта */
        const val ACTION_TRANSPORT_CHANGED = "hv_transport_changed"

        /** Смена номера телефона для связи */
        const val ACTION_PHONE_REPLACEMENT_CHANGED = "hv_phone_replacement_changed"

        /** Ошибка сервера */
        const val ACTION_SERVER_ERROR = "hv_server_error"

        /** Выбор заказа самовывоза */
        const val ACTION_SELF_PICKUP_ORDER_SELECT = "hv_selfpickup_order_select"

        // Hub picking events put a hub segment after hv_: hv_picking_edit_reset becomes
        // hv_hub_picking_edit_reset. Start, finish and cancel drop the task segment, so
        // hv_picking_task_start pairs with hv_hub_picking_start.
        const val ACTION_HUB_PICKING_INFO_CLICK = "hv_hub_picking_info_clicked"

        const val ACTION_HUB_PICKING_START = "hv_hub_picking_start"

        const val ACTION_HUB_PICKING_FINISH = "hv_hub_picking_finish"

        const val ACTION_HUB_PICKING_CANCEL = "hv_hub_picking_cancel"

        const val ACTION_HUB_DELIVERY_BACK_TO_TASK = "hv_hub_back_to_task_screen"

        const val ACTION_HUB_PICKING_EDIT_RESET = "hv_hub_picking_edit_reset"

        const val ACTION_HUB_PICKING_EDIT_REDUCE = "hv_hub_picking_edit_reduce"

        const val ACTION_HUB_PICKING_EDIT_INCREASE = "hv_hub_picking_edit_increase"

        // A tap on a notification is recorded as hv_notification_click, a separate name from
        // push_open_success in ACTION_PUSH_OPEN_SUCCESS.
        const val ACTION_PUSH_NOTIFICATION_CLICK = "hv_notification_click"

        // Like ACTION_PUSH_OPEN_SUCCESS, this value has no hv_ prefix, so a filter on that prefix
        // misses both.
        const val ACTION_PUSH_NOTIFICATION_RECEIVED = "push_delivery_success"

        // The supply events share the hv_supply_ prefix.
        const val ACTION_SUPPLY_ADD_PRODUCT = "hv_supply_add_product"

        const val ACTION_SUPPLY_SUBMIT_PRODUCT = "hv_supply_submit_product"

        const val ACTION_SUPPLY_INVALID_BARCODE = "hv_supply_invalid_barcode"

        const val ACTION_SUPPLY_PRODUCT_PACKAGES_UNAVAILABLE = "hv_supply_product_packages_unavailable"

        const val ACTION_SUPPLY_EVALUATION_SUPPLY_TASK = "hv_supply_evaluation_supply_task"

        /*****************************************************************
         * Названия общих полей
         *****************************************************************/
        const val PARAM_SHIFT_ID = "shift_id"

        // The warehouse has two keys, shift_warehouse and shift_warehouse_id, so one event can
        // carry both.
        const val PARAM_SHIFT_WAREHOUSE = "shift_warehouse"

        const val PARAM_SHIFT_WAREHOUSE_ID = "shift_warehouse_id"

        const val PARAM_PRODUCT_ID = "product_id"

        const val PARAM_PRODUCT_NAME = "product_name"

        // order_id and order_number are separate keys, and the plural task_order_ids and
        // task_order_numbers further down are separate keys again.
        const val PARAM_ORDER_ID = "order_id"

        const val PARAM_ORDER_NUMBER = "order_number"

        const val PARAM_MESSAGE = "message"

        const val PARAM_TASK_ID = "task_id"

        const val PARAM_TASK_NAME = "task_name"

        const val PARAM_TYPE = "type"

        const val PARAM_EVENT_DT = "event_dt"

        const val PARAM_EVENT_DATA = "data"

        // The field key is profile_mobile, while PROPERTY_MOBILE below is mobile_number.
        const val PARAM_PROFILE_MOBILE = "profile_mobile"

        // Same string, profile_id, as PROPERTY_PROFILE_ID below.
        const val PARAM_PROFILE_ID = "profile_id"

        const val PARAM_TASK_DATE = "task_date"

        const val PARAM_PROCESS_TYPE = "process_type"

        const val PARAM_PARENT_SCREEN = "parent_screen"
        /**
         * Параметр: очередь задачи
         */
        const val PARAM_PROCESS_QUEUE = "process_queue"
        /**
         * Параметр: источник, из которого взята задача
         */
        const val PARAM_PROCESS_SOURCE = "process_source"
        /**
         * Параметр: способ добавления товара в ходе отработки задания
         */
        const val PARAM_ADD_TYPE = "add_type"

        /**
         * Параметр: источник push-уведомления
         */
        const val PARAM_PUSH_NOTIFICATION_SOURCE = "providerName"

        // These keys are plural, but the code here fixes only the key text, not how a list is
        // written into a String map or a JsonObject.
        const val PARAM_TASK_ORDER_IDS = "task_order_ids"

        const val PARAM_TASK_ORDER_NUMBERS = "task_order_numbers"

        const val PARAM_GROUP_ID = "group_id"

        const val PARAM_PACKAGE_ID = "package_id"

        const val PARAM_ITEM_NAME = "item_name"

        const val PARAM_ITEM_ID = "item_id"

        const val PARAM_PHONE_NUMBER = "phone_number"

        const val PARAM_ENTER_TYPE = "enter_type"

        const val PARAM_BARCODE = "barcode"

        const val PARAM_DELIVERY_TYPE = "delivery_type"

        const val PARAM_TASK_EVALUATION_COMMENT = "task_evaluation_comment"

        const val PARAM_TASK_EVALUATION_RATING = "task_evaluation_rating"

        const val PARAM_TASK_EVALUATION_CATEGORIES = "task_evaluation_categories"

        // A string template over another const is allowed in a const val and gives
        // task_evaluation_categories.category_id. Renaming PARAM_TASK_EVALUATION_CATEGORIES
        // renames every dotted key built on it.
        const val PARAM_TASK_EVALUATION_CATEGORY_ID = "$PARAM_TASK_EVALUATION_CATEGORIES.category_id"

        const val PARAM_TASK_EVALUATION_CATEGORY_NAME = "$PARAM_TASK_EVALUATION_CATEGORIES.category_name"

        // This goes one level deeper than its siblings and is the parent of the two reason keys:
        // task_evaluation_categories.reasons.
        const val PARAM_TASK_EVALUATION_CATEGORY_REASONS = "$PARAM_TASK_EVALUATION_CATEGORIES.reasons"

        // Built two templates deep, the value is task_evaluation_categories.reasons.reason_id, and
        // it changes if either parent constant changes.
        const val PARAM_TASK_EVALUATION_REASON_ID = "$PARAM_TASK_EVALUATION_CATEGORY_REASONS.reason_id"

        const val PARAM_TASK_EVALUATION_REASON_NAME = "$PARAM_TASK_EVALUATION_CATEGORY_REASONS.reason_name"

        const val PARAM_TASK_EVALUATION_ATTACHMENTS = "task_evaluation_attachments"

        const val PARAM_USER_SOUND_SETTINGS = "user_sound_settings"

        // groups, plural, is a different key from group_id above.
        const val PARAM_GROUPS = "groups"

        /*****************************************************************
         * Названия свойств(Properties)
         *****************************************************************/
        const val PROPERTY_APPLICATION = "application"

        const val PROPERTY_USERNAME = "username"

        const val PROPERTY_SESSION = "session_id"

        const val PROPERTY_WAREHOUSE_ID = "warehouse_id"

        const val PROPERTY_WAREHOUSE = "warehouse"

        const val PROPERTY_PROFILE_ID = "profile_id"

        const val PROPERTY_MOBILE = "mobile_number"

        // The constant says ROLES, but the recorded key is the singular profile_role.
        const val PROPERTY_PROFILE_ROLES = "profile_role"

        // Unlike the event names, these screen names carry no hv_ prefix.
        const val PARENT_SCREEN_PICKER = "picker"

        const val PARENT_SCREEN_DELIVERY = "delivery"

        const val PARENT_SCREEN_HISTORY_ORDER = "history_order"

        const val PARENT_SCREEN_ACCEPTANCE = "delivery_darkstore"

        const val PARENT_SCREEN_DELIVERY_DARKSTORE = "delivery_darkstore"

        /*****************************************************************
         * Для админа
         *****************************************************************/
        const val ADMIN_CLICK_CONTROL_SECTION = "hv_admin_click_order_control_section"

        // Each section click follows hv_admin_click_<section>_section; the order-control one is
        // hv_admin_click_order_control_section.
        const val ADMIN_CLICK_DELIVERY_SECTION = "hv_admin_click_delivery_section"

        const val ADMIN_CLICK_DELIVERY_DARKSTORE_SECTION = "hv_admin_click_delivery_darkstore_section"

        const val ADMIN_CLICK_ACCEPTANCE_SECTION = "hv_admin_click_acceptance_section"

        const val ADMIN_CLICK_PICKER_SECTION = "hv_admin_click_picker_section"

        // hv_admin_click_order and hv_admin_click_order_history differ only by the suffix, so a
        // prefix match on the first also catches the second.
        const val ADMIN_CLICK_ORDER = "hv_admin_click_order"

        const val ADMIN_ORDER_CANCEL_ORDER = "hv_admin_order_cancel_order"

        // hv_admin_order_task_suspend differs from ACTION_ADMIN_SUSPEND (hv_admin_task_suspend) by
        // the order segment, so the two are recorded as different events.
        const val ADMIN_ORDER_TASK_SUSPEND = "hv_admin_order_task_suspend"

        const val ADMIN_ORDER_CUSTOMER_CALL = "hv_admin_order_customer_call"

        const val ADMIN_ORDER_DARKSTORE_CALL = "hv_admin_order_darkstore_call"

        const val ADMIN_ORDER_REPORT_SUPPORT = "hv_admin_order_report_support"

        const val ADMIN_CLICK_ORDER_HISTORY = "hv_admin_click_order_history"

        // Four cases, nested in the companion so code refers to them as
        // Analytics.CustomerCommunicationMessageType. If a case's name is what gets sent, renaming
        // the case changes the recorded data.
        enum class CustomerCommunicationMessageType {
            DIRECT_NO_MASKING, DIRECT_INTERNET_ERROR, BACK_CALL_SUCCESS, BACK_CALL_ERROR
        }

        // Two cases, reached as Analytics.PhoneReplacementMessageType; the same caution on
        // renaming applies.
        enum class PhoneReplacementMessageType {
            CUSTOM_NUMBER, PROFILE_NUMBER
        }
    }
}
