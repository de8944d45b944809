/*
 * Receives push payloads either as Intent extras or as a key-value map and dispatches them by
 * exact event name. Each branch can prepare a notification channel, send local broadcasts so open
 * list screens reload, and call a show method, which the map overload reaches only when
 * notificationType is DEFAULT. A show method puts a list screen and a detail screen into a back
 * stack, wraps it in a PendingIntent keyed by the hash of a task, order or user id, and posts the
 * notification under a tag and number. The state they share is a sound URI that is read once from
 * settings. Channel ids come from NotificationChannelStorage. On Android 8.0+ a channel must exist
 * before a notification is posted to it, so most branches call initChannel before their show
 * method.
 */
package ru.calvotor.darkstore.app.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.common.data.NotificationType
import ru.calvotor.darkstore.common.interfaces.NotificationChannelStorage
import ru.calvotor.darkstore.common.interfaces.NotificationHelper
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.featureassignment.presentation.activity.ResponsibleAssignmentActivity
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy
import ru.calvotor.darkstore.featureorder.presentation.activity.AdminOrderListActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.DeliveryListActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.DeliveryTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.HubPickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.PackagePickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.PackageUnpackTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.PickingListActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.PickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.SelfPickupListActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.UnpackTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.model.picking.PickingFragmentsTypes
import ru.calvotor.darkstore.featuresettings.worker.UpdateSettingsWorker

/**
 * Turns push events into list-refresh broadcasts, channel setup and system notifications. A posted
 * notification is identified by its tag (usually a task or order id) plus a fixed number. The
 * cancel calls in processNotification depend on these pairs: 1 picking accepted, 2 auto dispatch,
 * 4 newsletter, 5 delivery accepted (tag orderId) and unpicking accepted (tag taskId), 6 delivery
 * cancelled, 7 hub picking accepted, 8 consolidated order, 9 task reminder, 10 assignment
 * registered, 11 partner picking completed, 12 hub partner picking completed, 13 current order, 14
 * queue reminder, 16 partner tasks finished, 17 partner tasks cancelled, 18 takeout request, 19
 * joint delivery, 20 assistant needed, 21 assignment finished. If a number changes in a show
 * method, the matching cancel call must change with it, or old notifications stay on screen.
 */
class NotificationHelperImpl(
    private val appContext: Context,
    private val mediaPlayer: SoundManager,
    private val contract: SettingsApiContract,
    private val notificationChannelStorage: NotificationChannelStorage
) : NotificationHelper {

    /**
     * Created on first access, and only the silent settings branch uses it. Other pushes never
     * touch WorkManager.
     */
    private val workManager by lazy { WorkManager.getInstance(appContext) }

    /**
     * Read once on first access and then cached for the life of this object, so later changes to
     * the sound settings are not seen until a new instance is made. If both flags are set, soft
     * sounds win over bit sounds. The URI serves as the channel sound, as the per-notification
     * sound, and as the reference value getNotificationsChannelId compares against.
     */
    private val notificationsSoundUri: Uri by lazy {
        val settings = contract.settings
        val musicResId = when {
            settings.hasSoftSoundsActive() -> R.raw.soft_new_order
            settings.hasBitSoundsActive() -> R.raw.bit_new_order
            else -> R.raw.notification
        }
        Uri.parse("android.resource://${appContext.packageName}/$musicResId")
    }

    /**
     * Used only together with the URI when a channel sound is set. The per-notification setSound
     * calls pass a stream type instead.
     */
    private val notificationsAudioAttributes = AudioAttributes.Builder()
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
        .build()

    /**
     * initChannel gives the hive_notifications channel the custom sound only when the incoming
     * eventType is in this list. On Android 8.0+ the system keeps the sound a channel was created
     * with, and creating it again under the same id does not change that sound.
     */
    private val soundEvents = listOf(
        "PickingTaskAcceptedPushEvent",
        "HubPickingTaskAcceptedPushEvent",
        "UnpickingTaskAcceptedPushEvent",
        "DeliveryPickupTakeoutRequestPushEvent",
        "PartnerTasksFinishedPushEvent",
        "PartnerTasksCancelledPushEvent"
    )

    /**
     * Converts each value with toString and keeps nulls as null. The result is an
     * insertion-ordered map typed as HashMap, so it can go into an Intent as a Serializable extra.
     * Example: {qty=3, note=null} becomes {qty="3", note=null}.
     */
    private fun Map<String, Any?>.asRowData(): HashMap<String, String?> =
        mapValuesTo(LinkedHashMap<String, String?>()) { it.value?.toString() }

    private fun createNotificationType(value: String): NotificationType =
        try {
            // uppercase() uses the invariant locale, so the match ignores case: "default" and
            // "Default" both become DEFAULT.
            NotificationType.valueOf(value.uppercase())
        } catch (ex: Exception) {
            // An unknown name makes valueOf throw IllegalArgumentException. It is only logged, and
            // the push is then treated as DEFAULT, so it still gets a visible notification.
            Log.ec(ex)
            NotificationType.DEFAULT
        }

    /**
     * Decides which id the hive_notifications channel is created under. If no channel with this id
     * exists, the id is returned unchanged. If the existing channel plays an app resource sound
     * that differs from the current URI, for example after switching from soft to bit sounds, the
     * channel is deleted and a new id is requested. A channel with no sound or with a system sound
     * is kept as it is.
     */
    private fun getNotificationsChannelId(id: String, channelId: String): String {
        val notificationChannel =
            getNotificationManager().getNotificationChannel(channelId) ?: return channelId
        // The host of a system default sound URI is not the package name, so channels created
        // without the custom sound never match this check.
        return if (notificationChannel.sound?.host == appContext.packageName &&
                   notificationChannel.sound != notificationsSoundUri
        ) {
            // Creating a channel again under a deleted channel's id brings back its old settings,
            // including the old sound. A new id from storage is therefore needed before the new
            // sound can take effect. If storage returns null, the old id is used.
            getNotificationManager().deleteNotificationChannel(channelId)
            notificationChannelStorage.updateChannelId(id) ?: channelId
        } else {
            channelId
        }
    }

    /**
     * Reads a flag that may arrive as a real Boolean or as text.
     */
    private fun getSafeBoolean(any: Any?): Boolean =
        when (any) {
            // A missing value counts as false.
            null -> false
            is Boolean -> any
            else -> (any as String).toBoolean()
        }

    /**
     * Reads a count that may arrive as an Int or as text. Example: 7 gives 7, "12" gives 12, "1.5"
     * gives null, and a Long such as 12L gives null because the safe cast to String fails.
     */
    private fun getSafeInt(any: Any?): Int? =
        when (any) {
            null -> null
            is Int -> any
            else -> try {
                (any as? String)?.toInt()
            } catch (_: NumberFormatException) {
                // Text that is not a number gives null instead of an exception, and the
                // partner-completed methods treat that null as "do not post".
                null
            }
        }

    /**
     * Delivers only to receivers registered in this process for the Intent's action string. Each
     * action used here must therefore match a receiver filter exactly, and a broadcast with no
     * matching receiver is dropped.
     */
    private fun sendUpdateIntent(intent: Intent) {
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
    }

    override fun cancelAllNotifications() {
        // Removes every notification this app has posted, including the ongoing current-order
        // notification and newsletters, which have a null tag.
        getNotificationManager().cancelAll()
    }

    override fun cancelNotification(tag: String, id: Int) {
        // The system matches on both tag and number. Because the tag here cannot be null, the
        // newsletter posted with a null tag cannot be removed through this method.
        getNotificationManager().cancel(tag, id)
    }

    /**
     * The manager is looked up on each call rather than stored in a field.
     */
    override fun getNotificationManager(): NotificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Creates or refreshes the channel for a known channel name. Unknown names do nothing.
     */
    override fun initChannel(id: String, eventType: String) {
        // The storage call runs before the version check, so the id is obtained or stored on every
        // Android version. The show methods ask the storage again with the same name and get the
        // same id.
        val channelId = notificationChannelStorage.getOrStoreChannelId(id)
        // Channels exist only from Android 8.0. On older versions each notification's own builder
        // settings decide its sound and priority.
        if (!CommonUtils.isAndroidOreoAndAbove()) return

        val channel = when (id) {
            "hive_notifications" -> {
                // Only this channel goes through getNotificationsChannelId, so it is the only one
                // that can be deleted and recreated under a new id.
                NotificationChannel(
                    getNotificationsChannelId(id, channelId),
                    appContext.getString(R.string.channel_name_notifications),
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = appContext.getString(R.string.channel_name_notifications_desc)
                    // Without a listed event type, the channel keeps the platform default
                    // notification sound. Whichever event first creates the channel decides which
                    // of the two sounds it has.
                    if (eventType in soundEvents) {
                        setSound(notificationsSoundUri, notificationsAudioAttributes)
                    }
                }
            }

            "hive_current_order_in_delivery" -> {
                NotificationChannel(
                    channelId,
                    appContext.getString(R.string.channel_name_current_order_delivery),
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    // Passing null makes the channel silent, so posting the current-order
                    // notification again makes no sound.
                    setSound(null, null)
                    // The notification is shown in full on the lock screen.
                    lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                    description = appContext.getString(R.string.channel_name_current_order_delivery_desc)
                }
            }

            "hive_messages" -> {
                NotificationChannel(
                    channelId,
                    appContext.getString(R.string.channel_name_messages),
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = appContext.getString(R.string.channel_name_messages_desc)
                }
            }

            "hive_delivery_queue" -> {
                NotificationChannel(
                    channelId,
                    appContext.getString(R.string.channel_name_delivery_queue),
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    // Unlike hive_notifications, this channel always gets the custom sound,
                    // whatever the event type.
                    setSound(notificationsSoundUri, notificationsAudioAttributes)
                    lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                    description = appContext.getString(R.string.channel_name_delivery_queue_desc)
                }
            }

            "hive_delivery_location" -> {
                NotificationChannel(
                    channelId,
                    appContext.getString(R.string.channel_name_location_notification),
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    // The location channel is silent.
                    setSound(null, null)
                    description = appContext.getString(R.string.channel_name_location_notification_desc)
                }
            }

            else -> null
        }
        // A null channel means the name matched none of the cases above, and nothing is created.
        if (channel != null) {
            // For an id that already exists, the system updates the name and description but not
            // the sound.
            getNotificationManager().createNotificationChannel(channel)
        }
    }

    /**
     * Entry point for pushes that arrive as Intent extras.
     */
    override fun processNotification(eventType: String, intent: Intent) {
        val data = HashMap<String, String?>()
        try {
            // Bundle.getString returns null when a value is not a String, so numbers or booleans
            // stored with other types reach the map as null. A bundle with no extras gives an
            // empty map.
            intent.extras?.let { bundle ->
                for (key in bundle.keySet()) {
                    data[key] = bundle.getString(key)
                }
            }
            // The try block also covers the whole dispatch. Any exception thrown while handling
            // the event, such as a missing taskId in a partner-completed push, is logged instead
            // of crashing. Callers of the map overload get no such protection.
            processNotification(eventType, data)
        } catch (ex: Exception) {
            Log.ec("Exception while parsing data", ex)
        }
    }

    /**
     * Entry point for pushes that are already parsed into a map. Values may have any type and are
     * read with safe casts or with the getSafe helpers.
     */
    override fun processNotification(eventType: String, data: Map<String, Any?>) {
        // A missing or non-String notificationType counts as DEFAULT. Other types still refresh
        // the lists below, but they skip the show call in every branch except the current-order
        // one.
        val notificationType = (data["notificationType"] as? String)
            ?.let { createNotificationType(it) }
            ?: NotificationType.DEFAULT
        // Logs the whole payload at debug level.
        Log.dr("event: $eventType, type: $notificationType, data: $data")
        // Event names are compared exactly, including case. A name that does not match falls
        // through to the logging branch at the end.
        when (eventType) {
            "ShippingTaskAcceptedPushEvent",
            "ShippingTaskCancelledPushEvent",
            "ShippingAssignedTaskCancelPushEvent",
            "ShippingAssignedToUserPushEvent" -> {
                // The channel is prepared even though this branch posts no notification.
                initChannel("hive_notifications")
                sendUpdateIntent(Intent("update_shipping_list"))
            }

            "AcceptanceTaskAssignedPushEvent",
            "AcceptanceOrderCancelledPushEvent",
            "AcceptanceTaskRegisteredPushEvent" -> {
                // Acceptance events only reload the list and do not touch any channel.
                sendUpdateIntent(Intent("update_acceptance_list"))
            }

            "PickingTaskAcceptedPushEvent" -> {
                // Passing the event type lets the channel be created with the custom sound.
                initChannel("hive_notifications", eventType)
                sendUpdateIntent(Intent("update_picking_list"))
                sendUpdateIntent(Intent("update_hub_picking_list"))
                // Both picking lists were already told to reload above, whatever type the push
                // has.
                if (notificationType == NotificationType.DEFAULT) {
                    showPickingTaskAcceptedNotification(eventType, data)
                }
            }

            "PickingTaskCancelledPushEvent",
            "PickingAssignedToUserPushEvent" -> {
                // With a missing taskId nothing is cancelled, and only the lists reload.
                val taskId = data["taskId"] as? String
                if (taskId != null) {
                    // Removes the accepted notification (1) and the partner-completed
                    // notifications (11, 12) for this task, since the task has been cancelled or
                    // given to a user.
                    cancelNotification(taskId, 1)
                    cancelNotification(taskId, 11)
                    cancelNotification(taskId, 12)
                }
                sendUpdateIntent(Intent("update_picking_list"))
                sendUpdateIntent(Intent("update_hub_picking_list"))
            }

            "UnpickingAssignedToUserPushEvent" -> {
                val taskId = data["taskId"] as? String
                if (taskId != null) {
                    // Number 5 with a taskId tag is the unpicking-accepted notification. The
                    // delivery-accepted notification also uses 5 but is tagged with an orderId.
                    cancelNotification(taskId, 5)
                }
                sendUpdateIntent(Intent("update_picking_list"))
                sendUpdateIntent(Intent("update_hub_picking_list"))
            }

            "HubPickingTaskAcceptedPushEvent" -> {
                initChannel("hive_notifications", eventType)
                sendUpdateIntent(Intent("update_picking_list"))
                sendUpdateIntent(Intent("update_hub_picking_list"))
                if (notificationType == NotificationType.DEFAULT) {
                    showHubPickingTaskAcceptedNotification(eventType, data)
                }
            }

            "HubPickingTaskCancelledPushEvent",
            "HubPickingAssignedToUserPushEvent" -> {
                val taskId = data["taskId"] as? String
                if (taskId != null) {
                    // Removes the hub accepted notification (7) and both partner-completed
                    // notifications for the task.
                    cancelNotification(taskId, 7)
                    cancelNotification(taskId, 11)
                    cancelNotification(taskId, 12)
                }
                sendUpdateIntent(Intent("update_picking_list"))
                sendUpdateIntent(Intent("update_hub_picking_list"))
            }

            "DeliveryTaskCancelledPushEvent",
            "DeliveryAssignedToUserPushEvent" -> {
                // Removes the delivery-accepted notification (5) and the consolidated-order
                // notification (8), both tagged with the orderId.
                val orderId = data["orderId"] as? String
                if (orderId != null) {
                    cancelNotification(orderId, 5)
                    cancelNotification(orderId, 8)
                }
                sendUpdateIntent(Intent("update_delivery_list"))
                sendUpdateIntent(Intent("update_self_pickup_list"))
            }

            "DeliveryAssignedTaskCancelPushEvent" -> {
                // The cancelled notification (6) posted below removes 5 and 8 for the same order
                // itself.
                initChannel("hive_notifications")
                sendUpdateIntent(Intent("update_delivery_list"))
                sendUpdateIntent(Intent("update_self_pickup_list"))
                if (notificationType == NotificationType.DEFAULT) {
                    showDeliveryTaskCancelledNotification(eventType, data)
                }
            }

            "AssignmentTaskRegisteredPushEvent" -> {
                // Assignment events reload both the assignment list and the admin assignment list.
                initChannel("hive_notifications")
                sendUpdateIntent(Intent("update_assignment_list"))
                sendUpdateIntent(Intent("update_admin_assignment_list"))
                if (notificationType == NotificationType.DEFAULT) {
                    showAssignmentTaskAcceptedNotification(eventType, data)
                }
            }

            "AssignmentTaskFinishedPushEvent" -> {
                initChannel("hive_notifications")
                sendUpdateIntent(Intent("update_assignment_list"))
                sendUpdateIntent(Intent("update_admin_assignment_list"))
                // Removes the registered notification (10) before the finished one (21) is posted.
                val taskId = data["taskId"] as? String
                if (taskId != null) {
                    // Cancelling an absent notification has no effect, so this call is harmless
                    // when notification 10 was never shown.
                    cancelNotification(taskId, 10)
                }
                if (notificationType == NotificationType.DEFAULT) {
                    showAssignmentTaskFinishedNotification(eventType, data)
                }
            }

            "DeliveryCurrentOrderPushEvent" -> {
                // Prepares the silent channel that keeps the notification on the lock screen.
                initChannel("hive_current_order_in_delivery")
                sendUpdateIntent(Intent("update_delivery_list"))
                sendUpdateIntent(Intent("update_self_pickup_list"))
                // The taskId becomes both the tag and the source of the request code for the
                // ongoing notification 13.
                val taskId = data["taskId"] as? String

                val deliveryDestination = data["deliveryDestination"] as? String
                val deliveryDestinationDetails = data["deliveryDestinationDetails"] as? String
                // The two calls differ only in lowPriority. Unlike the other branches, this one
                // posts for every notification type: non-DEFAULT types get a minimum-priority
                // notification instead of no notification.
                if (notificationType == NotificationType.DEFAULT) {
                    showCurrentOrderDeliveryNotification(
                        eventType = eventType,
                        taskId = taskId,
                        deliveryDestination = deliveryDestination,
                        deliveryDestinationDetails = deliveryDestinationDetails,
                        extras = data.asRowData()
                    )
                } else {
                    showCurrentOrderDeliveryNotification(
                        eventType = eventType,
                        taskId = taskId,
                        deliveryDestination = deliveryDestination,
                        deliveryDestinationDetails = deliveryDestinationDetails,
                        extras = data.asRowData(),
                        lowPriority = true
                    )
                }
            }

            "DeliveryTaskAutoDispatchEvent" -> {
                initChannel("hive_notifications")
                sendUpdateIntent(Intent("update_delivery_list"))
                sendUpdateIntent(Intent("update_self_pickup_list"))
                if (notificationType == NotificationType.DEFAULT) {
                    showDeliveryTaskAutoDispatchNotification(eventType, data)
                }
            }

            "DeliveryTaskAcceptedPushEvent" -> {
                initChannel("hive_notifications")
                sendUpdateIntent(Intent("update_delivery_list"))
                sendUpdateIntent(Intent("update_self_pickup_list"))
                if (notificationType == NotificationType.DEFAULT) {
                    showDeliveryTaskAcceptedNotification(eventType, data)
                }
            }

            "DeliveryQueueReminderPushEvent" -> {
                // The queue channel always has the custom sound.
                initChannel("hive_delivery_queue")
                sendUpdateIntent(Intent("update_delivery_list"))
                sendUpdateIntent(Intent("update_self_pickup_list"))
                // ProcessLifecycleOwner reports CREATED when the app has no started activity, that
                // is, when it is in the background after its last activity stopped. Only then is a
                // notification posted.
                if (notificationType == NotificationType.DEFAULT && ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.CREATED) {
                    showDeliveryQueueReminderNotification(eventType, data)
                } else {
                    // Reached when the app is in the foreground, or when the type is not DEFAULT
                    // in any state. The reminder is then only a sound played through SoundManager.
                    mediaPlayer.playSound(SoundManager.SoundType.NOTIFICATION)
                }
            }

            "DeliveryOrderAssistantNeededPushEvent" -> {
                initChannel("hive_notifications")
                // Only the delivery list reloads here; the self-pickup list does not.
                sendUpdateIntent(Intent("update_delivery_list"))
                if (notificationType == NotificationType.DEFAULT) {
                    showDeliveryAssistantNeededNotification(eventType, data)
                }
            }

            "DeliveryTaskReminderPushEvent" -> {
                // A reminder changes no list, so no update broadcast is sent.
                initChannel("hive_notifications")
                if (notificationType == NotificationType.DEFAULT) {
                    showDeliveryTaskReminderNotification(eventType, data)
                }
            }

            "DeliveryConsolidatedOrderAcceptedPushEvent" -> {
                initChannel("hive_notifications")
                sendUpdateIntent(Intent("update_delivery_list"))
                sendUpdateIntent(Intent("update_self_pickup_list"))
                if (notificationType == NotificationType.DEFAULT) {
                    showDeliveryConsolidatedOrderAcceptedNotification(eventType, data)
                }
            }

            "DeliveryOrderJointDeliveryPushEvent" -> {
                initChannel("hive_notifications")

                // Only the delivery list reloads for a joint delivery.
                sendUpdateIntent(Intent("update_delivery_list"))
                if (notificationType == NotificationType.DEFAULT) {
                    showDeliveryOrderJointNotification(eventType, data)
                }
            }

            "DeliveryPickupTakeoutRequestPushEvent" -> {
                // This event is in soundEvents, so it can give the channel the custom sound.
                initChannel("hive_notifications", eventType)
                sendUpdateIntent(Intent("update_delivery_list"))
                sendUpdateIntent(Intent("update_self_pickup_list"))
                if (notificationType == NotificationType.DEFAULT) {
                    showPickupTakeoutRequestNotification(eventType, data)
                }
            }

            "UnpickingTaskAcceptedPushEvent" -> {
                // This event is in soundEvents, so it can give the channel the custom sound.
                initChannel("hive_notifications", eventType)
                sendUpdateIntent(Intent("update_picking_list"))
                sendUpdateIntent(Intent("update_hub_picking_list"))
                if (notificationType == NotificationType.DEFAULT) {
                    showUnpickingTaskAcceptedNotification(eventType, data)
                }
            }

            "PickingByPartnerCompletedPushEvent" -> {
                initChannel("hive_notifications")
                sendUpdateIntent(Intent("update_picking_list"))
                sendUpdateIntent(Intent("update_hub_picking_list"))

                // The cast requires taskId to be a String. A missing or non-String value throws
                // here, before any notification is posted. The open picking screen reads the id
                // from this extra key to react to the partner's completion.
                val intent = Intent("update_on_partner_picking_completed")
                    .putExtra("extras_picking_task_id", data["taskId"] as String)
                sendUpdateIntent(intent)

                if (notificationType == NotificationType.DEFAULT) {
                    showPartnerPickingCompletedNotification(eventType, data)
                }
            }

            "HubPickingByPartnerCompletedPushEvent" -> {
                initChannel("hive_notifications")
                sendUpdateIntent(Intent("update_picking_list"))
                sendUpdateIntent(Intent("update_hub_picking_list"))

                // Uses the same taskId precondition as the ordinary picking branch, but with the
                // hub action and extra key.
                val intent = Intent("update_on_partner_hub_picking_completed")
                    .putExtra("extras_hub_picking_task_id", data["taskId"] as String)
                sendUpdateIntent(intent)

                if (notificationType == NotificationType.DEFAULT) {
                    showHubPartnerPickingCompletedNotification(eventType, data)
                }
            }

            "NewsLetterPushEvent" -> {
                // Newsletters are not gated by notificationType, and the title and text may be
                // null.
                initChannel("hive_messages")
                val title = data["title"] as? String
                val text = data["text"] as? String
                // A null tag with the fixed number 4 means each newsletter replaces the previous
                // one instead of adding to it.
                showNewsLetterNotification(
                    idTag = null,
                    id = 4,
                    title = title,
                    text = text
                )
            }

            "SilentSettingsUpdatePushEvent" -> {
                val oneTimeWorkRequest = OneTimeWorkRequestBuilder<UpdateSettingsWorker>().build()
                // Plain enqueue rather than unique work, so each silent push queues its own run of
                // the settings worker. The request has no constraints.
                workManager.enqueue(oneTimeWorkRequest)
            }

            "PartnerTasksDonePushEvent" -> {
                // Finished partner tasks only reload the lists, with no notification.
                sendUpdateIntent(Intent("update_picking_list"))
                sendUpdateIntent(Intent("update_hub_picking_list"))
            }

            "PartnerTasksFinishedPushEvent" -> {
                initChannel("hive_notifications", eventType)
                sendUpdateIntent(Intent("update_picking_list"))
                sendUpdateIntent(Intent("update_hub_picking_list"))
                if (notificationType == NotificationType.DEFAULT) {
                    showPartnerPickingTasksFinishedNotification(eventType, data)
                }
            }

            "PartnerTasksCancelledPushEvent" -> {
                initChannel("hive_notifications", eventType)
                sendUpdateIntent(Intent("update_picking_list"))
                sendUpdateIntent(Intent("update_hub_picking_list"))
                if (notificationType == NotificationType.DEFAULT) {
                    showPartnerPickingTasksCancelledNotification(eventType, data)
                }
            }

            else -> Log.ec(Exception("Unexpected Push Event type: $eventType"))
        }
    }

    /**
     * Posted to the literal channel name rather than an id from storage. It has no content intent,
     * so tapping it opens no screen.
     */
    private fun showNewsLetterNotification(idTag: String?, id: Int, title: String?, text: String?) {
        val notification = NotificationCompat.Builder(appContext, "hive_messages")
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setSmallIcon(R.drawable.ic_push)
            .build()
        // Notification 4 with a null tag.
        getNotificationManager().notify(idTag, id, notification)
    }

    /**
     * Opens the responsible-assignment screen for a newly registered task.
     */
    override fun showAssignmentTaskAcceptedNotification(eventType: String, data: Map<String, Any?>) {
        val taskId = data["taskId"] as? String
        val text = data["body"] as? String
        val title = data["title"] as? String
        val intent = Intent(appContext, ResponsibleAssignmentActivity::class.java).apply {
            // The action tells the opened screen which push it came from.
            action = "AssignmentTaskRegisteredPushEvent"
            putExtra("extras_assignment_task_id", taskId)
            putExtra("extras_notification_event_type", eventType)
            putExtra("extras_notification_data", data.asRowData())
        }
        // Back from the assignment screen leads to the delivery list, together with any parent
        // screens declared for it in the manifest.
        val stackBuilder = TaskStackBuilder.create(appContext).apply {
            addNextIntentWithParentStack(Intent(appContext, DeliveryListActivity::class.java).apply {
                action = "delivery"
            })
            addNextIntent(intent)
        }

        // The request code comes from the taskId hash, and a null id gives 0. PendingIntents with
        // the same request code and an equivalent last intent are treated as one, and
        // FLAG_UPDATE_CURRENT replaces their extras. Distinct ids therefore keep each
        // notification's own data, while all null-id notifications share one PendingIntent. On
        // Android 12+ a mutability flag is required, and FLAG_IMMUTABLE stops the extras from
        // being changed afterwards.
        val pendingIntent = stackBuilder.getPendingIntent(taskId.hashCode(), FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)
        // Asks the storage for the same id that initChannel registered.
        val notification =
            NotificationCompat.Builder(appContext, notificationChannelStorage.getOrStoreChannelId("hive_notifications"))
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_push)
                .build()
                .apply {
                    // Setting the field on the built Notification has the same effect as calling
                    // setContentIntent on the builder.
                    contentIntent = pendingIntent
                }
        // Tag taskId, number 10. The finished-assignment branch removes it before posting number
        // 21.
        getNotificationManager().notify(taskId, 10, notification)
    }

    /**
     * Has no content intent, so tapping it opens no screen.
     */
    override fun showAssignmentTaskFinishedNotification(eventType: String, data: Map<String, Any?>) {
        val taskId = data["taskId"] as? String
        val text = data["body"] as? String
        val title = data["title"] as? String

        val notification =
            NotificationCompat.Builder(appContext, notificationChannelStorage.getOrStoreChannelId("hive_notifications"))
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_push)
                .build()
        // Tag taskId, number 21. Nothing in this class cancels it.
        getNotificationManager().notify(taskId, 21, notification)
    }

    /**
     * Opens the right picking screen for a newly assigned task.
     */
    override fun showPickingTaskAcceptedNotification(eventType: String, data: Map<String, Any?>) {
        val taskId = data["taskId"] as? String

        val deliveryDestination = data["deliveryDestination"] as? String

        var intent: Intent? = null

        val logistic = data["logisticalStrategy"] as? String

        // The value is compared with the enum names exactly: "PACKAGE" or "PACKAGE_PICK_UP" open
        // the package screen. Any other value, including lowercase "package" or a missing value,
        // opens the ordinary picking screen.
        if (logistic == LogisticalStrategy.PACKAGE.name || logistic == LogisticalStrategy.PACKAGE_PICK_UP.name) {
            intent = Intent(appContext, PackagePickingTaskActivity::class.java)
            intent.putExtra("extras_notification_data", data.asRowData())
        } else {
            intent = Intent(appContext, PickingTaskActivity::class.java)
            intent.putExtra("extras_notification_data", data.asRowData())
        }
        // Both screens get the same action, task id and event type. Only the activity class
        // differs.
        intent.action = "PickingTaskAcceptedPushEvent"
        intent.putExtra("extras_picking_task_id", taskId)
        intent.putExtra("extras_notification_event_type", eventType)
        // The stack opens the picking list first and the task screen on top of it, so Back returns
        // to the list.
        val stackBuilder = TaskStackBuilder.create(appContext).apply {
            addNextIntentWithParentStack(
                Intent(
                    appContext,
                    PickingListActivity::class.java
                ).apply {
                    // The tab is passed as an ordinal number, so reordering PickingFragmentsTypes
                    // changes which tab opens. The list screen must read the value with the same
                    // ordering.
                    putExtra(
                        "extras_acceptance_pre_selected_tab_type",
                        PickingFragmentsTypes.PICKING.ordinal
                    )
                }
            )
            addNextIntent(intent)
        }

        // The request code comes from the taskId hash, as in the other show methods. The last
        // intent in the stack decides PendingIntent identity.
        val pendingIntent =
            stackBuilder.getPendingIntent(taskId.hashCode(), FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)
        // Reading the lazy URI here fixes the sound from settings if no channel has read it yet.
        val soundUri = notificationsSoundUri
        // setSound and priority on the builder take effect only below Android 8.0. On 8.0+ the
        // channel's sound and importance apply.
        val notification =
            NotificationCompat.Builder(
                appContext, notificationChannelStorage.getOrStoreChannelId("hive_notifications")
            )
                .setContentTitle(
                    appContext.getString(R.string.notification_picking_task_accepted_title)
                )
                .setContentText(deliveryDestination)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSound(
                    soundUri,
                    AudioManager.STREAM_NOTIFICATION
                )
                .setSmallIcon(
                    R.drawable.ic_push
                )
                .build()
                .apply {
                    contentIntent = pendingIntent
                }
        // Tag taskId, number 1. The picking cancelled and assigned-to-user branches remove it.
        getNotificationManager().notify(taskId, 1, notification)
    }

    /**
     * Same flow as ordinary picking, but it always opens the hub screen under its own extra key.
     */
    override fun showHubPickingTaskAcceptedNotification(
        eventType: String,
        data: Map<String, Any?>
    ) {
        val taskId = data["taskId"] as? String
        val deliveryDestination = data["deliveryDestination"] as? String

        val intent = Intent(appContext, HubPickingTaskActivity::class.java).apply{
            action = "HubPickingTaskAcceptedPushEvent"
            putExtra("extras_hub_picking_task_id", taskId)
            putExtra("extras_notification_event_type", eventType)
            putExtra("extras_notification_data", data.asRowData())
        }

        val stackBuilder = TaskStackBuilder.create(appContext).apply {
            addNextIntentWithParentStack(
                Intent(
                    appContext,
                    PickingListActivity::class.java
                ).apply {
                    putExtra(
                        "extras_acceptance_pre_selected_tab_type",
                        PickingFragmentsTypes.PICKING.ordinal
                    )
                }
            )
            addNextIntent(intent)
        }

        val pendingIntent = stackBuilder.getPendingIntent(taskId.hashCode(), FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)
        val soundUri = notificationsSoundUri
        // Reuses the ordinary picking title. Only the target screen and the number differ.
        val notification = NotificationCompat.Builder(appContext, notificationChannelStorage.getOrStoreChannelId("hive_notifications"))
            .setContentTitle(appContext.getString(R.string.notification_picking_task_accepted_title))
            .setContentText(deliveryDestination)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setSound(soundUri, AudioManager.STREAM_NOTIFICATION)
            .setSmallIcon(R.drawable.ic_push)
            .build()
            .apply {
                contentIntent = pendingIntent
            }
        // Tag taskId, number 7. The hub cancelled and assigned-to-user branches remove it.
        getNotificationManager().notify(taskId, 7, notification)
    }

    /**
     * Opens the delivery list for an accepted delivery.
     */
    override fun showDeliveryTaskAcceptedNotification(eventType: String, data: Map<String, Any?>) {
        val orderId = data["orderId"] as? String

        val deliveryDestination = data["deliveryDestination"] as? String

        val intent = Intent(appContext, DeliveryListActivity::class.java).apply{
            action = "delivery"
            putExtra("extras_notification_event_type", eventType)
            putExtra("extras_notification_data", data.asRowData())
        }

        // The stack has only the list screen plus any parents declared for it in the manifest.
        val stackBuilder = TaskStackBuilder.create(appContext)
            .apply {
                addNextIntentWithParentStack(intent)
            }

        // The request code comes from the order id hash, because this notification is identified
        // by its order.
        val pendingIntent = stackBuilder.getPendingIntent(orderId.hashCode(), FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(appContext, notificationChannelStorage.getOrStoreChannelId("hive_notifications"))
            .setContentTitle(appContext.getString(R.string.notification_delivery_task_accepted_title))
            .setContentText(deliveryDestination)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setSmallIcon(R.drawable.ic_push)
            .build()
            .apply {
                contentIntent = pendingIntent
            }
        // Tag orderId, number 5. The delivery cancel branches, the cancelled notification and the
        // consolidated-order notification remove it.
        getNotificationManager().notify(orderId, 5, notification)
    }

    /**
     * Opens the delivery task screen for a task that was dispatched automatically.
     */
    override fun showDeliveryTaskAutoDispatchNotification(eventType: String, data: Map<String, Any?>) {
        val taskId = data["taskId"] as? String

        val intent = Intent(appContext, DeliveryTaskActivity::class.java).apply{
            action = "delivery"
            putExtra("extras_delivery_task_id", taskId)
            putExtra("extras_notification_event_type", eventType)
            putExtra("extras_notification_data", data.asRowData())
        }

        val stackBuilder = TaskStackBuilder.create(appContext).apply {
            // Добавляем стек, чтобы обработать навигацию при закрытии (когда ПП активити закрываем
            // дальше полетит на Основную активити через этот стек)
            addNextIntentWithParentStack(Intent(appContext, DeliveryListActivity::class.java).apply {
                action = "delivery"
            })
            addNextIntent(intent)
        }

        // Keyed by the taskId hash. The title and text come from resources, so nothing from the
        // payload is shown.
        val pendingIntent = stackBuilder.getPendingIntent(taskId.hashCode(), FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(appContext, notificationChannelStorage.getOrStoreChannelId("hive_notifications"))
            .setContentTitle(appContext.getString(R.string.notification_delivery_task_auto_dispatch_title))
            .setContentText(appContext.getString(R.string.notification_delivery_task_auto_dispatch_message))
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setSmallIcon(R.drawable.ic_push)
            .build()
            .apply {
                contentIntent = pendingIntent
            }
        // Tag taskId, number 2. No branch in this class cancels it, so only a tap or
        // cancelAllNotifications removes it.
        getNotificationManager().notify(taskId, 2, notification)
    }

    /**
     * Notifies that an assigned delivery was cancelled and opens that task.
     */
    override fun showDeliveryTaskCancelledNotification(eventType: String, data: Map<String, Any?>) {
        val taskId = data["taskId"] as? String
        val orderId = data["orderId"] as? String
        val deliveryDestination = data["deliveryDestination"] as? String
        // Accepts true or "true" in any case. A missing value counts as false.
        val packageExist = getSafeBoolean(data["packageExist"])

        val intent = Intent(appContext, DeliveryTaskActivity::class.java).apply {
            action = "DeliveryAssignedTaskCancelPushEvent"
            putExtra("extras_delivery_task_id", taskId)
            // Tells the task screen whether a package exists for the cancelled delivery.
            putExtra("extras_delivery_package_exist", packageExist)
            putExtra("extras_notification_event_type", eventType)
            putExtra("extras_notification_data", data.asRowData())
        }

        val stackBuilder = TaskStackBuilder.create(appContext).apply {
            addNextIntentWithParentStack(Intent(appContext, DeliveryListActivity::class.java).apply {
                action = "delivery"
            })
            addNextIntent(intent)
        }

        // The request code and the tag use the orderId, while the screen is opened with the
        // taskId.
        val pendingIntent = stackBuilder.getPendingIntent(orderId.hashCode(), FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(appContext, notificationChannelStorage.getOrStoreChannelId("hive_notifications"))
            .setContentTitle(appContext.getString(R.string.notification_delivery_task_cancelled_title))
            .setContentText(deliveryDestination)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setSmallIcon(R.drawable.ic_push)
            .build()
            .apply {
                contentIntent = pendingIntent
            }
        // The accepted (5) and consolidated (8) notifications for this order are removed first, so
        // only the cancellation remains for the order.
        if (orderId != null) {
            cancelNotification(orderId, 5)
            cancelNotification(orderId, 8)
        }
        // Tag orderId, number 6.
        getNotificationManager().notify(orderId, 6, notification)
    }

    /**
     * Posts nothing unless productsQuantity can be read as an Int.
     */
    override fun showHubPartnerPickingCompletedNotification(eventType: String, data: Map<String, Any?>) {
        val taskId = data["taskId"] as? String

        val deliveryDestination = data["deliveryDestination"] as? String

        getSafeInt(data["productsQuantity"])?.let { quantity ->
            val intent = Intent(appContext, HubPickingTaskActivity::class.java).apply {
                action = "HubPickingByPartnerCompletedPushEvent"
                putExtra("extras_hub_picking_task_id", taskId)
                putExtra("extras_notification_event_type", eventType)
                // Passes the whole payload as text to the hub task screen.
                putExtra("extras_notification_data", data.asRowData())
            }
            // Добавляем стек, чтобы обработать навигацию при закрытии (когда ПП активити закрываем
            // дальше полетит на Основную активити через этот стек)
            val stackBuilder = TaskStackBuilder.create(appContext).apply {
                // Back from the hub task leads to the picking list with the picking tab selected.
                addNextIntentWithParentStack(Intent(appContext, PickingListActivity::class.java).apply {
                    putExtra(
                        "extras_acceptance_pre_selected_tab_type",
                        PickingFragmentsTypes.PICKING.ordinal
                    )
                })
                addNextIntent(intent)
            }
            // Keyed by the taskId hash, like the hub accepted notification.
            val pendingIntent = stackBuilder.getPendingIntent(taskId.hashCode(), FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)
            val notification = NotificationCompat.Builder(appContext, notificationChannelStorage.getOrStoreChannelId("hive_notifications"))
                .setContentTitle(appContext.getString(R.string.notification_picking_by_partner_completed_title))
                .setContentText(appContext.getString(R.string.notification_picking_by_partner_completed_message, deliveryDestination, quantity.run {
                    // The first count picks the plural form for the current language, and the
                    // second fills in the number. With 3, the form for 3 is used and "3" is
                    // inserted. A null destination is formatted as the text "null".
                    appContext.resources.getQuantityString(R.plurals.customer_order_total_products, this, this)
                }))
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_push)
                .build()
                .apply {
                    contentIntent = pendingIntent
                }
            // Tag taskId, number 12. The picking and hub picking cancel branches remove it.
            getNotificationManager().notify(taskId, 12, notification)
            // let is inline, so this return leaves the whole method, and the log below runs only
            // when the count could not be read.
            return
        }
        // Logs the raw value. No notification is posted in that case.
        Log.e("Unable to parse productsQuantity for PartnerPickingCompletedNotification. Raw data: ${data["productsQuantity"]}")
    }

    /**
     * Same flow as the hub variant, but it opens the ordinary picking task screen and posts number
     * 11.
     */
    override fun showPartnerPickingCompletedNotification(eventType: String, data: Map<String, Any?>) {
        val taskId = data["taskId"] as? String

        val deliveryDestination = data["deliveryDestination"] as? String

        // A missing or non-numeric productsQuantity skips the notification entirely.
        getSafeInt(data["productsQuantity"])?.let { quantity ->
            val intent = Intent(appContext, PickingTaskActivity::class.java).apply {
                action =
                    "PickingByPartnerCompletedPushEvent"
                // Uses the same extra key as the accepted picking notification, so the task screen
                // is opened the same way.
                putExtra("extras_picking_task_id", taskId)
                putExtra("extras_notification_event_type", eventType)
                putExtra("extras_notification_data", data.asRowData())
            }
            // Добавляем стек, чтобы обработать навигацию при закрытии (когда ПП активити закрываем
            // дальше полетит на Основную активити через этот стек)
            val stackBuilder = TaskStackBuilder.create(appContext).apply {
                addNextIntentWithParentStack(
                    Intent(
                        appContext,
                        PickingListActivity::class.java
                    )
                        .apply {
                            putExtra(
                                "extras_acceptance_pre_selected_tab_type",
                                PickingFragmentsTypes.PICKING.ordinal
                            )
                        }
                )
                addNextIntent(intent)
            }
            val pendingIntent =
                stackBuilder.getPendingIntent(
                    taskId.hashCode(),
                    FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
                )
            val notification =
                NotificationCompat.Builder(
                    appContext,
                    notificationChannelStorage.getOrStoreChannelId("hive_notifications")
                )
                    .setContentTitle(
                        appContext.getString(R.string.notification_picking_by_partner_completed_title)
                    )
                    .setContentText(
                        appContext.getString(
                            R.string.notification_picking_by_partner_completed_message,
                            deliveryDestination,
                            quantity.run {
                                // The count chooses the plural form and also fills the number in
                                // the text.
                                appContext.resources.getQuantityString(
                                    R.plurals.customer_order_total_products,
                                    this,
                                    this
                                )
                            }
                        )
                    )
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setSmallIcon(
                        R.drawable.ic_push
                    )
                    .build()
                    .apply {
                        contentIntent = pendingIntent
                    }
            // Tag taskId, number 11. The picking and hub picking cancel branches remove it.
            getNotificationManager().notify(taskId, 11, notification)
            // Leaves the method so that the failure log below is skipped.
            return
        }
        // Reached only when productsQuantity could not be read as an Int.
        Log.e("Unable to parse productsQuantity for PartnerPickingCompletedNotification. Raw data: ${data["productsQuantity"]}")
    }

    /**
     * Opens the unpacking screen that matches whether a package exists.
     */
    override fun showUnpickingTaskAcceptedNotification(eventType: String, data: Map<String, Any?>) {
        val taskId =
            data["taskId"] as? String
        val deliveryDestination =
            data["deliveryDestination"] as? String

        var intent: Intent? = null

        // true or "true" in any case opens the package unpack screen. A missing value, false or
        // any other text opens the ordinary unpack screen.
        if (getSafeBoolean(data["packageExist"])) {
            intent = Intent(appContext, PackageUnpackTaskActivity::class.java)
            intent.putExtra("extras_notification_data", data.asRowData())
        } else {
            intent = Intent(appContext, UnpackTaskActivity::class.java)
            intent.putExtra("extras_notification_data", data.asRowData())
        }
        intent.action = "UnpickingTaskAcceptedPushEvent"
        // The unpack screens read the task id from this key, which differs from the picking keys.
        intent.putExtra("extras_unpack_task_id", taskId)
        intent.putExtra("extras_notification_event_type", eventType)

        val stackBuilder =
            TaskStackBuilder.create(appContext).apply {
                // Back leads to the picking list with the picking tab selected, as it does for the
                // picking notifications.
                addNextIntentWithParentStack(
                    Intent(
                        appContext,
                        PickingListActivity::class.java
                    ).apply {
                        putExtra(
                            "extras_acceptance_pre_selected_tab_type",
                            PickingFragmentsTypes.PICKING.ordinal
                        )
                    }
                )
                addNextIntent(intent)
            }

        // Keyed by the taskId hash.
        val pendingIntent =
            stackBuilder.getPendingIntent(taskId.hashCode(), FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)
        val soundUri = notificationsSoundUri
        val notification =
            NotificationCompat.Builder(
                appContext,
                notificationChannelStorage.getOrStoreChannelId("hive_notifications")
            )
                .setContentTitle(appContext.getString(R.string.notification_unpacking_task_accepted_title))
                .setContentText(deliveryDestination)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSound(soundUri, AudioManager.STREAM_NOTIFICATION)
                .setSmallIcon(
                    R.drawable.ic_push
                )
                .build()
                .apply {
                    contentIntent = pendingIntent
                }
        // Tag taskId, number 5. The unpicking assigned-to-user branch removes it.
        getNotificationManager().notify(taskId, 5, notification)
    }

    /**
     * Tells an admin who has joined a delivery, and opens the admin order list.
     */
    override fun showDeliveryOrderJointNotification(eventType: String, data: Map<String, Any?>) {
        val orderId = data["orderId"] as? String
        // The assignee name fills the message. A null name is formatted as "null".
        val taskOwner = data["taskAssignee"] as? String

        val intent = Intent(appContext, AdminOrderListActivity::class.java).apply{
            putExtra("extras_notification_event_type", eventType)
            putExtra("extras_notification_data", data.asRowData())
        }
        val stackBuilder =
            TaskStackBuilder.create(appContext).apply {
                addNextIntentWithParentStack(intent)
                addNextIntent(intent)
            }
        // Keyed by the orderId hash.
        val pendingIntent = stackBuilder.getPendingIntent(orderId.hashCode(), FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)
        val notification =
            NotificationCompat.Builder(appContext, notificationChannelStorage.getOrStoreChannelId("hive_notifications"))
                .setContentTitle(appContext.getString(R.string.notification_delivery_order_joint_title))
                .setContentText(appContext.getString(R.string.notification_delivery_order_joint_message, taskOwner))
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(
                    R.drawable.ic_push
                )
                .build()
                .apply {
                    contentIntent = pendingIntent
                }
        // Any earlier joint-delivery notification for the same order is removed before the new one
        // is posted.
        orderId?.let { cancelNotification(it, 19) }
        // Tag orderId, number 19.
        getNotificationManager().notify(orderId, 19, notification)
    }

    /**
     * Reminds the user of their place in the delivery queue. It is called only while the app is in
     * the background.
     */
    override fun showDeliveryQueueReminderNotification(
        eventType: String,
        data: Map<String, Any?>
    ) {
        // The head-of-queue name serves as the text argument, the tag and the request code all at
        // once.
        val headQueueUserName = data["headOfQueueUserName"] as? String

        val intent = Intent(appContext, DeliveryListActivity::class.java).apply {
            action = "delivery"
            putExtra("extras_notification_event_type", eventType)
            putExtra("extras_notification_data", data.asRowData())
        }
        val stackBuilder =
            TaskStackBuilder.create(appContext).apply {
                addNextIntentWithParentStack(intent)
            }

        // Keyed by the hash of the name, and a missing name gives 0.
        val pendingIntent =
            stackBuilder.getPendingIntent(
                headQueueUserName.hashCode(),
                FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
            )
        val soundUri = notificationsSoundUri
        // Posted to the literal queue channel name. PRIORITY_MAX matters only below Android 8.0,
        // where channels do not exist.
        val notification =
            NotificationCompat.Builder(appContext, "hive_delivery_queue")
                .setContentTitle(appContext.getString(R.string.notification_delivery_queue_reminder_title))
                .setContentText(
                    appContext.getString(
                        R.string.notification_delivery_queue_reminder_head_username,
                        headQueueUserName
                    )
                )
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSound(soundUri, AudioManager.STREAM_NOTIFICATION)
                .setSmallIcon(
                    R.drawable.ic_push
                )
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .build().apply {
                    contentIntent = pendingIntent
                }
        // Tag is the head-of-queue name, number 14. A new reminder naming the same person replaces
        // the old one, while reminders naming different people pile up.
        getNotificationManager().notify(headQueueUserName, 14, notification)
    }

    /**
     * Reminds about a delivery task and opens that task.
     */
    override fun showDeliveryTaskReminderNotification(
        eventType: String,
        data: Map<String, Any?>
    ) {
        val taskId = data["taskId"] as? String

        var intent: Intent?
        intent = Intent(appContext, DeliveryTaskActivity::class.java).apply {
            action = "delivery"
            putExtra("extras_delivery_task_id", taskId)
            putExtra("extras_notification_event_type", eventType)
            putExtra("extras_notification_data", data.asRowData())
        }

        // Back from the task screen leads to the delivery list.
        val stackBuilder =
            TaskStackBuilder.create(appContext).apply {
                addNextIntentWithParentStack(Intent(appContext, DeliveryListActivity::class.java).apply {
                    action = "delivery"
                })
                addNextIntent(intent)
            }

        // Keyed by the taskId hash. The text comes entirely from resources.
        val pendingIntent = stackBuilder.getPendingIntent(taskId.hashCode(), FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)
        val notification =
            NotificationCompat.Builder(appContext, notificationChannelStorage.getOrStoreChannelId("hive_notifications"))
                .setContentTitle(appContext.getString(R.string.notification_delivery_task_reminder_title))
                .setContentText(appContext.getString(R.string.notification_delivery_task_reminder_message))
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_push)
                .build()
                .apply {
                    contentIntent = pendingIntent
                }
        // Tag taskId, number 9. Nothing in this class cancels it.
        getNotificationManager().notify(taskId, 9, notification)
    }

    /**
     * Tells the user that an order was added to their route, and opens the delivery list.
     */
    override fun showDeliveryConsolidatedOrderAcceptedNotification(eventType: String, data: Map<String, Any?>) {
        val orderId = data["orderId"] as? String
        val deliveryDestination = data["deliveryDestination"] as? String

        val intent = Intent(appContext, DeliveryListActivity::class.java).apply{
            action = "delivery"
            putExtra("extras_notification_event_type", eventType)
            putExtra("extras_notification_data", data.asRowData())
        }
        val stackBuilder =
            TaskStackBuilder.create(appContext).apply {
                addNextIntentWithParentStack(intent)
            }

        // Keyed by the orderId hash.
        val pendingIntent =
            stackBuilder.getPendingIntent(orderId.hashCode(), FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)
        val notification =
            NotificationCompat.Builder(appContext, notificationChannelStorage.getOrStoreChannelId("hive_notifications"))
                .setContentTitle(appContext.getString(R.string.notification_delivery_add_to_route))
                .setContentText(deliveryDestination)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_push)
                .build()
                .apply {
                    contentIntent = pendingIntent
                }
        // The plain accepted notification (5) for this order is removed, so the order is shown
        // once, as consolidated.
        orderId?.let { cancelNotification(it, 5) }
        // Tag orderId, number 8. The delivery cancel branches and the cancelled notification
        // remove it.
        getNotificationManager().notify(orderId, 8, notification)
    }

    /**
     * Tells the user that an order needs an assistant, and opens the admin order list.
     */
    override fun showDeliveryAssistantNeededNotification(
        eventType: String,
        data: Map<String, Any?>
    ) {
        val orderId = data["orderId"] as? String

        val intent = Intent(appContext, AdminOrderListActivity::class.java).apply{
            putExtra("extras_notification_event_type", eventType)
            putExtra("extras_notification_data", data.asRowData())
        }
        val stackBuilder = TaskStackBuilder.create(appContext).apply {
            addNextIntentWithParentStack(intent)
            addNextIntent(intent)
        }

        // Keyed by the orderId hash. The text comes entirely from resources.
        val pendingIntent = stackBuilder.getPendingIntent(orderId.hashCode(), FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)
        val notification =
            NotificationCompat.Builder(appContext, notificationChannelStorage.getOrStoreChannelId("hive_notifications"))
                .setContentTitle(appContext.getString(R.string.notification_delivery_assistant_needed_title))
                .setContentText(appContext.getString(R.string.notification_delivery_assistant_needed_message))
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_push)
                .build()
                .apply {
                    contentIntent = pendingIntent
                }
        // Any previous assistant request for the same order is removed before the new one is
        // posted.
        orderId?.let { cancelNotification(it, 20) }
        // Tag orderId, number 20.
        getNotificationManager().notify(orderId, 20, notification)
    }

    /**
     * Posts or replaces the persistent notification for the order currently being delivered.
     */
    private fun showCurrentOrderDeliveryNotification(
        eventType: String,
        taskId: String?,
        deliveryDestination: String?,
        deliveryDestinationDetails: String?,
        extras: HashMap<String, String?>,
        lowPriority: Boolean = false
    ) {
        // putExtra returns the same Intent, so run yields the configured Intent. No action is set
        // on it.
        val intent = Intent(appContext, DeliveryTaskActivity::class.java).run {
            putExtra("extras_notification_event_type", eventType)
            putExtra("extras_delivery_task_id", taskId)
            // false is passed explicitly to the task screen, which reads this flag when it opens.
            putExtra("extras_delivery_reset_initial_fragment", false)
            putExtra("extras_notification_data", extras)
        }
        // Tapping opens the delivery task screen, with any parents declared in the manifest below
        // it.
        val stackBuilder = TaskStackBuilder.create(appContext).apply {
            addNextIntentWithParentStack(intent)
        }
        // Keyed by the taskId hash, and a null id gives 0.
        val pendingIntent =
            stackBuilder.getPendingIntent(
                taskId.hashCode(),
                FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
            )
        // Uses the literal silent channel name. DEFAULT_LIGHTS turns on no default sound or
        // vibration.
        val notification =
            NotificationCompat.Builder(
                appContext,
                "hive_current_order_in_delivery"
            )
                .setContentTitle(deliveryDestination)
                .setStyle(NotificationCompat.BigTextStyle().bigText(deliveryDestinationDetails))
                .setAutoCancel(false)
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setSmallIcon(R.drawable.ic_push)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .apply {
                    // Priority matters only below Android 8.0. On newer versions the channel's
                    // high importance applies.
                    if (lowPriority) {
                        priority = NotificationCompat.PRIORITY_MIN
                    } else {
                        priority = NotificationCompat.PRIORITY_MAX
                    }
                }
                .build()
                .apply {
                    contentIntent = pendingIntent
                }

        // Tag taskId, number 13. Posting again with the same tag replaces it, so a later
        // low-priority push lowers an existing notification.
        getNotificationManager().notify(
            taskId,
            13,
            notification
        )
    }

    /**
     * Tells the user about a customer takeout request for a self-pickup order.
     */
    override fun showPickupTakeoutRequestNotification(eventType: String, data: Map<String, Any?>) {
        val orderId = data["orderId"] as? String
        val displayId = data["displayId"] as? String
        val comment = data["comment"] as? String

        // Only the order id and the event type are passed to the screen, not the whole payload.
        val intent = Intent(appContext, SelfPickupListActivity::class.java).apply{
            putExtra("extras_notification_event_type", eventType)
            putExtra("extras_self_pickup_order_id", orderId)
        }
        val stackBuilder = TaskStackBuilder.create(appContext).apply {
            addNextIntentWithParentStack(intent)
        }
        // Keyed by the orderId hash.
        val pendingIntent =
            stackBuilder.getPendingIntent(orderId.hashCode(), FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)

        val soundUri = notificationsSoundUri

        val notification =
            NotificationCompat.Builder(appContext, notificationChannelStorage.getOrStoreChannelId("hive_notifications"))
                .setContentTitle(String.format(appContext.getString(R.string.picking_task_takeout_request), displayId))
                .setContentText(comment)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_push)
                .setSound(soundUri, AudioManager.STREAM_NOTIFICATION)
                .build()
                .apply {
                    contentIntent = pendingIntent
                }
        // Tag orderId, number 18. Nothing in this class cancels it.
        getNotificationManager().notify(orderId, 18, notification)
    }

    /**
     * Tells the user that the partner's picking tasks are finished, and opens the picking task
     * screen.
     */
    override fun showPartnerPickingTasksFinishedNotification(
        eventType: String,
        data: Map<String, Any?>
    ) {
        val taskId =
            data["taskId"] as? String
        val deliveryDestination =
            data["deliveryDestination"] as? String

        val intent = Intent(appContext, PickingTaskActivity::class.java).apply {
            putExtra("extras_notification_data", data.asRowData())
            // The action tells the task screen that it was opened from this notification.
            action = "PartnerTasksFinishedPushEvent"
            putExtra("extras_picking_task_id", taskId)
            putExtra("extras_notification_event_type", eventType)
        }

        val stackBuilder =
            TaskStackBuilder.create(appContext).apply {
                addNextIntentWithParentStack(
                    Intent(appContext, PickingListActivity::class.java).apply {
                        putExtra(
                            "extras_acceptance_pre_selected_tab_type",
                            PickingFragmentsTypes.PICKING.ordinal
                        )
                    }
                )
                addNextIntent(intent)
            }

        // Keyed by the taskId hash.
        val pendingIntent =
            stackBuilder.getPendingIntent(taskId.hashCode(), FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)
        val soundUri = notificationsSoundUri
        val notification =
            NotificationCompat.Builder(
                appContext,
                notificationChannelStorage.getOrStoreChannelId("hive_notifications")
            )
                .setContentTitle(appContext.getString(R.string.notification_partner_picking_tasks_finished_title))
                .setContentText(deliveryDestination)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSound(soundUri, AudioManager.STREAM_NOTIFICATION)
                .setSmallIcon(
                    R.drawable.ic_push
                )
                .build()
                .apply {
                    contentIntent = pendingIntent
                }
        // Tag taskId, number 16. Nothing in this class cancels it.
        getNotificationManager().notify(taskId, 16, notification)
    }

    /**
     * Same flow as the finished variant, but with the cancelled action, title and number 17.
     */
    override fun showPartnerPickingTasksCancelledNotification(
        eventType: String,
        data: Map<String, Any?>
    ) {
        val taskId = data["taskId"] as? String
        val deliveryDestination = data["deliveryDestination"] as? String
        val intent = Intent(appContext, PickingTaskActivity::class.java).apply {
            putExtra("extras_notification_data", data.asRowData())
            action = "PartnerTasksCancelledPushEvent"
            putExtra("extras_picking_task_id", taskId)
            putExtra("extras_notification_event_type", eventType)
        }

        // Добавляем стек, чтобы обработать навигацию при закрытии (когда ПП активити закрываем
        // дальше полетит на Основную активити через этот стек)
        val stackBuilder =
            TaskStackBuilder.create(appContext).apply {
                addNextIntentWithParentStack(
                    Intent(appContext, PickingListActivity::class.java).apply {
                        putExtra(
                            "extras_acceptance_pre_selected_tab_type",
                            PickingFragmentsTypes.PICKING.ordinal
                        )
                    }
                )
                addNextIntent(intent)
            }
        // Keyed by the taskId hash.
        val pendingIntent =
            stackBuilder.getPendingIntent(taskId.hashCode(), FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)
        val soundUri = notificationsSoundUri
        val notification =
            NotificationCompat.Builder(appContext, notificationChannelStorage.getOrStoreChannelId("hive_notifications"))
                .setContentTitle(appContext.getString(R.string.notification_partner_picking_tasks_cancelled_title))
                .setContentText(deliveryDestination)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSound(soundUri, AudioManager.STREAM_NOTIFICATION)
                .setSmallIcon(R.drawable.ic_push)
                .build()
                .apply {
                    contentIntent = pendingIntent
                }
        // Tag taskId, number 17. Nothing in this class cancels it.
        getNotificationManager().notify(taskId, 17, notification)
    }
}
