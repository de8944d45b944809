/*
 * Declares the contract for showing and removing Android notifications raised by push events,
 * together with the string keys and integer IDs those notifications share. An event type string,
 * one of the EVENT_TYPE values, is passed to processNotification along with either an Intent or a
 * data map, and the show methods each take such a map. Channel IDs feed initChannel, and
 * notification IDs paired with a tag are what removeNotification takes to clear a single
 * notification.
 */
package app.obvorio.common.interfaces

import android.app.NotificationManager
import android.content.Intent

interface NotificationHelper {
    /**
     * Constants in an interface's companion object are reached as NotificationHelper.NAME, with no
     * instance needed, and being const they can be used as when-branch labels.
     */
    companion object {
        //Event types
        const val EVENT_TYPE_ASSIGNMENT_TASK_FINISHED = "AssignmentTaskFinishedPushEvent" //Список
        const val EVENT_TYPE_ASSIGNMENT_TASK_ACCEPTED = "AssignmentTaskRegisteredPushEvent" //Список

        const val EVENT_TYPE_PICKING_TASK_ACCEPTED = "PickingTaskAcceptedPushEvent" //Список (расфасовка)
        const val EVENT_TYPE_PICKING_BY_PARTNER_COMPLETED = "PickingByPartnerCompletedPushEvent" //Список (расфасовка)
        const val EVENT_TYPE_PICKING_TASK_CANCELLED = "PickingTaskCancelledPushEvent" //Список (расфасовка)

        const val EVENT_TYPE_UNPICKING_TASK_ACCEPTED = "UnpickingTaskAcceptedPushEvent" //Список (упаковка)

        const val EVENT_TYPE_DELIVERY_TASK_ACCEPTED = "DeliveryTaskAcceptedPushEvent" //Точки
        const val EVENT_TYPE_DELIVERY_REMINDER = "DeliveryTaskReminderPushEvent" //Точки
        const val EVENT_TYPE_DELIVERY_ASSIGNED_TO_USER = "DeliveryAssignedToUserPushEvent" //Точки
        const val EVENT_TYPE_DELIVERY_TASK_CANCELLED = "DeliveryTaskCancelledPushEvent" //Точки
        const val EVENT_TYPE_DELIVERY_ASSIGNED_TASK_CANCEL =
            "DeliveryAssignedTaskCancelPushEvent" //Точки
        const val EVENT_TYPE_DELIVERY_CONSOLIDATED_ORDER_ACCEPTED = "DeliveryConsolidatedOrderAcceptedPushEvent"
        const val EVENT_TYPE_HUB_PICKING_TASK_ACCEPTED = "HubPickingTaskAcceptedPushEvent"
        const val EVENT_TYPE_HUB_PICKING_TASK_CANCELLED = "HubPickingTaskCancelledPushEvent"
        const val EVENT_TYPE_HUB_PICKING_BY_PARTNER_COMPLETED = "HubPickingByPartnerCompletedPushEvent"
        const val EVENT_TYPE_HUB_PICKING_ASSIGNED_TO_USER = "HubPickingAssignedToUserPushEvent"
        const val EVENT_TYPE_SHIPPING_TASK_ACCEPTED = "ShippingTaskAcceptedPushEvent"
        const val EVENT_TYPE_SHIPPING_ASSIGNED_TO_USER = "ShippingAssignedToUserPushEvent"
        const val EVENT_TYPE_SHIPPING_TASK_CANCELLED = "ShippingTaskCancelledPushEvent"
        const val EVENT_TYPE_SHIPPING_ASSIGNED_TASK_CANCEL = "ShippingAssignedTaskCancelPushEvent"

        const val EVENT_TYPE_PICKING_ASSIGNED_TO_USER = "PickingAssignedToUserPushEvent"
        const val EVENT_TYPE_UNPICKING_ASSIGNED_TO_USER = "UnpickingAssignedToUserPushEvent"

        const val EVENT_TYPE_NEWSLETTER = "NewsLetterPushEvent"

        //Param types
        const val EXTRA_PARAM_TITLE = "title"
        /**
         * Because the show methods take Map<String, *>, a value stored under any of these keys
         * comes back as a nullable value of unknown type and has to be cast by whoever reads it.
         */
        const val EXTRA_PARAM_TEXT = "text"
        const val EXTRA_PARAM_TASK_ID = "taskId"
        const val EXTRA_PARAM_PACKAGE_EXIST = "packageExist"
        const val EXTRA_PARAM_EVENT_TYPE = "eventType"
        const val EXTRA_PARAM_TASK_DESCRIPTION = "taskDescription"
        const val EXTRA_PARAM_PRODUCTS_QUANTITY = "productsQuantity"
        const val EXTRA_PARAM_DELIVERY_DESTINATION = "deliveryDestination"
        const val EXTRA_PARAM_NOTIFICATION_TYPE = "notificationType"
        const val EXTRA_PARAM_ORDER_ID = "orderId"

        // IDs of notifications:
        const val ID_UNKNOWN = 0
        /**
         * Android identifies a posted notification by its tag and integer id together, so posting
         * again with the same pair replaces the earlier notification instead of adding a new one.
         */
        const val ID_PICKING_TASK_ACCEPTED = 1
        const val ID_NOTIFICATION_BATTERY = 3
        const val ID_NEWSLETTER_MESSAGE = 4
        const val ID_DELIVERY_TASK_ACCEPTED = 5
        const val ID_DELIVERY_TASK_CANCELLED = 6
        const val ID_HUB_PICKING_TASK_ACCEPTED = 7
        const val ID_DELIVERY_CONSOLIDATED_ORDER_ACCEPTED = 8
        const val ID_DELIVERY_TASK_REMINDER = 9
        const val ID_ASSIGNMENT_TASK_ACCEPTED = 10
        const val ID_PICKING_BY_PARTNER_COMPLETED = 11
        const val ID_HUB_PICKING_BY_PARTNER_COMPLETED = 12
        const val ID_UNPACKING_TASK_ACCEPTED = 5

        //Channels IDs
        const val CHANNEL_ID_NOTIFICATIONS = "hive_notifications"
        /**
         * On Android 8.0 and later every notification must name a channel that already exists, or
         * it is not shown.
         */
        const val CHANNEL_ID_MESSAGES = "hive_messages"
    }

    /**
     * Gives callers the same system service the implementation posts and cancels through.
     */
    fun getNotificationManager(): NotificationManager

    /**
     * Creating a channel whose id already exists does not add a duplicate, so calling this
     * repeatedly for the same id is harmless.
     */
    fun initChannel(id: String)

    fun showPickingTaskAcceptedNotification(data: Map<String, *>)

    fun showPartnerPickingCompletedNotification(data: Map<String, *>)

    fun showUnpickingTaskAcceptedNotification(data: Map<String, *>)

    fun showDeliveryTaskAcceptedNotification(data: Map<String, *>)

    fun showDeliveryTaskCancelledNotification(data: Map<String, *>)

    fun showAssignmentTaskAcceptedNotification(data: Map<String, *>)

    fun showDeliveryConsolidatedOrderAcceptedNotification(data: Map<String, *>)

    fun showHubPickingTaskAcceptedNotification(data: Map<String, *>)

    fun showDeliveryTaskReminderNotification(data: Map<String, *>)

    fun showHubPartnerPickingCompletedNotification(data: Map<String, *>)

    /**
     * Both the tag and the id must equal the values the notification was posted with, or nothing
     * is removed.
     */
    fun removeNotification(tag: String, id: Int)

    fun removeAllNotifications()

    /**
     * Two overloads take the same event type strings, one with the payload carried in an Intent
     * and one with the payload as a map.
     */
    fun processNotification(eventType: String, intent: Intent)

    fun processNotification(eventType: String, data: Map<String, *>)
}
