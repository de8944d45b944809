/*
 * Declares the notification contract for push events: channel setup, cancelling, dispatch by event
 * type from an Intent or a data map, and one show method per event kind. Every show method takes
 * the event type with a String-keyed payload. The companion holds the shared vocabulary: channel
 * ids, event type strings, payload keys and notification ids. getNotificationManager exposes the
 * Android NotificationManager behind it. initChannel has to run before posting to a channel,
 * because from Android 8 a notification sent to a channel that does not exist is not shown.
 */
package ru.calvotor.darkstore.common.interfaces

import android.app.NotificationManager
import android.content.Intent

interface NotificationHelper {

    fun getNotificationManager(): NotificationManager

    /**
     * channelName has a default, so a caller may pass only the id; Android keeps a created
     * channel's importance and sound fixed, so changing them needs a different channelId.
     */
    fun initChannel(channelId: String, channelName: String = "")

    fun cancelAllNotifications()
    /**
     * Android matches posted notifications on the tag and id pair, so this cancels only what was
     * posted with both values; the ID constants below supply the id part.
     */
    fun cancelNotification(tag: String, id: Int)
    /**
     * Two overloads receive the same eventType with the payload either as an Intent or as a Map
     * whose values are Any?, so readers of the map must cast and handle null.
     */
    fun processNotification(eventType: String, intent: Intent)
    fun processNotification(eventType: String, data: Map<String, Any?>)

    /**
     * Each show method takes the eventType string together with the whole payload map, leaving
     * extraction of single fields to the implementation.
     */
    fun showAssignmentTaskAcceptedNotification(eventType: String, data: Map<String, Any?>)
    fun showAssignmentTaskFinishedNotification(eventType: String, data: Map<String, Any?>)

    fun showPickingTaskAcceptedNotification(eventType: String, data: Map<String, Any?>)
    fun showUnpickingTaskAcceptedNotification(eventType: String, data: Map<String, Any?>)
    fun showDeliveryQueueReminderNotification(eventType: String, data: Map<String, Any?>)
    fun showDeliveryTaskAutoDispatchNotification(eventType: String, data: Map<String, Any?>)
    fun showDeliveryOrderJointNotification(eventType: String, data: Map<String, Any?>)
    fun showDeliveryAssistantNeededNotification(eventType: String, data: Map<String, Any?>)
    fun showDeliveryTaskReminderNotification(eventType: String, data: Map<String, Any?>)
    fun showDeliveryConsolidatedOrderAcceptedNotification(eventType: String, data: Map<String, Any?>)
    fun showDeliveryTaskAcceptedNotification(eventType: String, data: Map<String, Any?>)
    fun showDeliveryTaskCancelledNotification(eventType: String, data: Map<String, Any?>)
    fun showHubPickingTaskAcceptedNotification(eventType: String, data: Map<String, Any?>)
    fun showHubPartnerPickingCompletedNotification(eventType: String, data: Map<String, Any?>)
    fun showPartnerPickingCompletedNotification(eventType: String, data: Map<String, Any?>)
    fun showPartnerPickingTasksFinishedNotification(eventType: String, data: Map<String, Any?>)
    fun showPartnerPickingTasksCancelledNotification(eventType: String, data: Map<String, Any?>)
    fun showPickupTakeoutRequestNotification(eventType: String, data: Map<String, Any?>)

    companion object {

        // A channel id stays registered with the system once created, so changing one of these
        // values creates a new channel and leaves the old one in the user's settings until it is
        // deleted.
        const val CHANNEL_ID_MESSAGES = "hive_messages"
        const val CHANNEL_ID_NOTIFICATIONS = "hive_notifications"
        const val CHANNEL_ID_CURRENT_ORDER_IN_DELIVERY = "hive_current_order_in_delivery"
        const val CHANNEL_ID_DELIVERY_QUEUE = "hive_delivery_queue"
        const val CHANNEL_ID_LOCATION = "hive_delivery_location"

        // Event Types
        const val EVENT_TYPE_NEWSLETTER = "NewsLetterPushEvent"
        // Values are exact, case-sensitive strings; an eventType differing in any character equals
        // none of these constants.
        const val EVENT_TYPE_PICKING_TASK_ACCEPTED = "PickingTaskAcceptedPushEvent"
        const val EVENT_TYPE_PICKING_TASK_CANCELLED = "PickingTaskCancelledPushEvent"
        const val EVENT_TYPE_UNPICKING_TASK_ACCEPTED = "UnpickingTaskAcceptedPushEvent"
        const val EVENT_TYPE_DELIVERY_TASK_ACCEPTED = "DeliveryTaskAcceptedPushEvent"
        const val EVENT_TYPE_DELIVERY_TASK_CANCELLED = "DeliveryTaskCancelledPushEvent"
        const val EVENT_TYPE_SHIPPING_TASK_CANCELLED = "ShippingTaskCancelledPushEvent"
        const val EVENT_TYPE_HUB_PICKING_TASK_CANCELLED = "HubPickingTaskCancelledPushEvent"
        // The value names a Registered event rather than an Accepted one, as does
        // EVENT_TYPE_ACCEPTANCE_TASK_CREATED, so trace a push by its value, not by the constant
        // name.
        const val EVENT_TYPE_ASSIGNMENT_TASK_ACCEPTED = "AssignmentTaskRegisteredPushEvent"
        const val EVENT_TYPE_ASSIGNMENT_TASK_FINISHED = "AssignmentTaskFinishedPushEvent"
        const val EVENT_TYPE_ACCEPTANCE_ORDER_CANCELLED = "AcceptanceOrderCancelledPushEvent"
        const val EVENT_TYPE_SILENT_SETTINGS_UPDATE = "SilentSettingsUpdatePushEvent"
        const val EVENT_TYPE_PICKING_ASSIGNED_TO_USER = "PickingAssignedToUserPushEvent"
        const val EVENT_TYPE_UNPICKING_ASSIGNED_TO_USER = "UnpickingAssignedToUserPushEvent"
        const val EVENT_TYPE_SHIPPING_ASSIGNED_TO_USER = "ShippingAssignedToUserPushEvent"
        const val EVENT_TYPE_SHIPPING_ASSIGNED_TASK_CANCEL = "ShippingAssignedTaskCancelPushEvent"
        const val EVENT_TYPE_DELIVERY_QUEUE_REMINDER = "DeliveryQueueReminderPushEvent"
        const val EVENT_TYPE_DELIVERY_ASSIGNED_TO_USER = "DeliveryAssignedToUserPushEvent"
        const val EVENT_TYPE_DELIVERY_ASSIGNED_TASK_CANCEL = "DeliveryAssignedTaskCancelPushEvent"
        // Its value lacks the Push segment that the other event names carry, so it must be written
        // exactly as here wherever it is compared.
        const val EVENT_TYPE_DELIVERY_TASK_AUTO_DISPATCH = "DeliveryTaskAutoDispatchEvent"
        const val EVENT_TYPE_DELIVERY_ORDER_JOINT = "DeliveryOrderJointDeliveryPushEvent"
        const val EVENT_TYPE_DELIVERY_ASSISTANT_NEEDED = "DeliveryOrderAssistantNeededPushEvent"
        const val EVENT_TYPE_DELIVERY_CURRENT_ORDER = "DeliveryCurrentOrderPushEvent"
        const val EVENT_TYPE_DELIVERY_REMINDER = "DeliveryTaskReminderPushEvent"
        const val EVENT_TYPE_DELIVERY_CONSOLIDATED_ORDER_ACCEPTED = "DeliveryConsolidatedOrderAcceptedPushEvent"
        const val EVENT_TYPE_HUB_PICKING_TASK_ACCEPTED = "HubPickingTaskAcceptedPushEvent"
        const val EVENT_TYPE_PICKING_BY_PARTNER_COMPLETED = "PickingByPartnerCompletedPushEvent"
        const val EVENT_TYPE_HUB_PICKING_BY_PARTNER_COMPLETED = "HubPickingByPartnerCompletedPushEvent"
        const val EVENT_TYPE_HUB_PICKING_ASSIGNED_TO_USER = "HubPickingAssignedToUserPushEvent"
        const val EVENT_TYPE_PARTNER_TASKS_DONE = "PartnerTasksDonePushEvent"
        const val EVENT_TYPE_PARTNER_TASKS_FINISHED = "PartnerTasksFinishedPushEvent"
        const val EVENT_TYPE_PARTNER_TASKS_CANCELLED = "PartnerTasksCancelledPushEvent"
        const val EVENT_TYPE_ACCEPTANCE_TASK_CREATED = "AcceptanceTaskRegisteredPushEvent"
        const val EVENT_TYPE_ACCEPTANCE_TASK_ASSIGNED = "AcceptanceTaskAssignedPushEvent"
        const val EVENT_TYPE_DELIVERY_PICKUP_TAKEOUT = "DeliveryPickupTakeoutRequestPushEvent"

        // Event parameters
        const val EXTRA_PARAM_TASK_ID = "taskId"
        const val EXTRA_PARAM_TASK_DUE_DATE = "taskDueDate"
        const val EXTRA_PARAM_TASK_TYPE_CODE = "taskTypeCode"
        const val EXTRA_PARAM_PRODUCTS_QUANTITY = "productsQuantity"
        const val EXTRA_PARAM_TEXT = "text"
        const val EXTRA_PARAM_DELIVERY_DESTINATION = "deliveryDestination"
        const val EXTRA_PARAM_COMMENT = "comment"
        const val EXTRA_PARAM_TASK_ASSIGNEE = "taskAssignee"
        const val EXTRA_PARAM_NOTIFICATION_TYPE = "notificationType"
        const val EXTRA_PARAM_EVENT_TYPE = "eventType"
        const val EXTRA_PARAM_BODY = "body"
        const val EXTRA_PARAM_TITLE = "title"
        const val EXTRA_PARAM_TASK_DESCRIPTION = "taskDescription"
        const val EXTRA_PARAM_HEAD_OF_QUEUE_USER_NAME = "headOfQueueUserName"
        const val EXTRA_PARAM_LOGISTICAL_STRATEGY = "logisticalStrategy"
        const val EXTRA_PARAM_ORDER_ID = "orderId"
        const val EXTRA_PARAM_DISPLAY_ID = "displayId"
        const val EXTRA_PARAM_DELIVERY_DESTINATION_DETAILS = "deliveryDestinationDetails"
        const val EXTRA_PARAM_TASK_ACCEPTED_AT = "taskAcceptedAt"
        const val EXTRA_PARAM_PACKAGE_EXIST = "packageExist"

        // Notification Ids
        const val ID_DELIVERY_TASK_AUTO_DISPATCH = 2
        const val ID_NEWSLETTER_MESSAGE = 4
        const val ID_DELIVERY_TASK_ACCEPTED = 5
        const val ID_UNPACKING_TASK_ACCEPTED = 5
        const val ID_DELIVERY_TASK_CANCELLED = 6
        const val ID_HUB_PICKING_TASK_ACCEPTED = 7
        const val ID_DELIVERY_CONSOLIDATED_ORDER_ACCEPTED = 8
        const val ID_DELIVERY_TASK_REMINDER = 9
        const val ID_PICKING_TASK_ACCEPTED = 1
        // Android rejects an id of 0 for startForeground, so this value suits only ordinary notify
        // calls.
        const val ID_UNKNOWN = 0
        const val ID_ASSIGNMENT_TASK_ACCEPTED = 10
        const val ID_PICKING_BY_PARTNER_COMPLETED = 11
        const val ID_HUB_PICKING_BY_PARTNER_COMPLETED = 12
        const val ID_DELIVERY_CURRENT = 13
        const val ID_QUEUE_REMINDER = 14
        const val ID_LOCATION_FETCHING = 15
        const val ID_DELIVERY_ASSISTANT_NEEDED = 20
        const val ID_DELIVERY_ORDER_JOINT = 19
        const val ID_PARTNER_TASKS_CANCELLED = 17
        const val ID_PARTNER_TASKS_FINISHED = 16
        const val ID_ASSIGNMENT_TASK_FINISHED = 21
        const val ID_TAKEOUT_CLIENT_IS_WAITING = 18
    }
}
