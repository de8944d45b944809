/*
 * Turns incoming push events into in-app list refresh broadcasts and system notifications. Both
 * processNotification overloads end in the map-based one, which resolves notificationType and then
 * switches on the event name. Assign and cancel events clear earlier notifications by their tag
 * and numeric id. Accepted, reminder and completion events first make sure the channel exists
 * through initChannel, then broadcast a list update through LocalBroadcastManager, and call a show
 * method only for the DEFAULT type. Each show method builds a back stack of list and task screens
 * and wraps it in a PendingIntent keyed by the task or order id's hash. It posts under that id as
 * tag with a fixed numeric id, and the cancel branches reuse the same tag and id pairs.
 */
package app.obvorio.hive.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.obvorio.common.data.NotificationType
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.NotificationHelper
import app.obvorio.common.utils.Log
import app.obvorio.coreui.utils.extentions.getRefColorByAttr
import app.obvorio.featureorder.presentation.activity.DeliveryListActivity
import app.obvorio.featureorder.presentation.activity.DeliveryTaskActivity
import app.obvorio.featureorder.presentation.activity.HubPickingTaskActivity
import app.obvorio.featureorder.presentation.activity.PackagePickingTaskActivity
import app.obvorio.featureorder.presentation.activity.PackageUnpackTaskActivity
import app.obvorio.featureorder.presentation.activity.PickingListActivity
import app.obvorio.featureorder.presentation.activity.PickingTaskActivity
import app.obvorio.featureorder.presentation.activity.UnpackTaskActivity
import app.obvorio.hive.R
import ru.calvotor.darkstore.feature_assignment.presentation.activity.ResponsibleAssignmentActivity
import java.util.Locale

/**
 * appContext serves every string lookup, system service, broadcast and intent in this class, so it
 * should be the application context rather than an activity.
 */
class NotificationHelperImpl(private val appContext: Context, val analytics: Analytics) :
    NotificationHelper {
    /**
     * Maps the payload's notificationType string to the enum, so "default" becomes "DEFAULT"
     * before the lookup. Uppercasing with Locale.ROOT keeps the match independent of the device
     * language, which could otherwise change how letters such as "i" are capitalised. Any name
     * that valueOf rejects is logged and falls back to DEFAULT, so an unrecognised type still lets
     * the notification be shown.
     */
    private fun createNotificationType(value: String): NotificationType = try {
        val str = value.uppercase(Locale.ROOT)
        NotificationType.valueOf(str)
    } catch (e: Exception) {
        Log.ec(e)
        NotificationType.DEFAULT
    }

    /**
     * Looked up anew on each call rather than cached; every show and remove method goes through
     * it.
     */
    override fun getNotificationManager(): NotificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    override fun initChannel(id: String) {
        // NotificationChannel exists only from API 26, and older versions post without channels,
        // so nothing needs to be created there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val manager = getNotificationManager()
        // An existing channel is left untouched, so a changed name, description or importance here
        // reaches only devices where the channel did not exist yet.
        val channel = manager.getNotificationChannel(id)
        if (channel == null) {
            var nChanel: NotificationChannel? = null
            // Only the two ids in the companion object are recognised; any other id leaves nChanel
            // null and nothing is created.
            if (id == CHANNEL_ID) {
                nChanel = NotificationChannel(
                    id,
                    appContext.getString(R.string.channel_name_notifications),
                    NotificationManager.IMPORTANCE_HIGH
                )
                // Importance is fixed at creation; after that the user's channel settings take
                // over.
                nChanel.description = appContext.getString(R.string.channel_name_notifications_desc)
            } else {
                if (id == CHANNEL_MESSAGES_ID) {
                    nChanel = NotificationChannel(
                        id,
                        appContext.getString(R.string.channel_name_messages),
                        NotificationManager.IMPORTANCE_HIGH
                    )
                    nChanel.description = appContext.getString(R.string.channel_name_messages_desc)
                }
            }
            if (nChanel != null) {
                manager.createNotificationChannel(nChanel)
            }
        }
    }

    /**
     * Flattens the intent's extras into a map and hands it to the map overload. Any exception,
     * whether thrown while reading extras or while handling the event, is logged and swallowed, so
     * the caller never sees it. An intent without extras still dispatches, with an empty map.
     */
    override fun processNotification(eventType: String, intent: Intent) {
        val data = HashMap<String, Any?>()
        try {
            intent.extras?.let { extras ->
                for (key in extras.keySet()) {
                    data[key] = extras[key]
                }
            }
            processNotification(eventType, data)
        } catch (e: Exception) {
            Log.ec("Exception while parsing data", e)
        }
    }

    override fun removeAllNotifications() {
        // Cancels every notification this app has posted, including newsletters on the messages
        // channel.
        getNotificationManager().cancelAll()
    }

    /**
     * Cancels only the notification posted with exactly this tag and id pair. The same id under
     * another tag stays visible, which is why the branches below pass the task or order id as the
     * tag.
     */
    override fun removeNotification(tag: String, id: Int) {
        val mng = getNotificationManager()
        mng.cancel(tag, id)
    }

    /**
     * Central dispatcher. Event names are matched exactly and case-sensitively, and any unknown
     * name falls through to the else branch, which only logs. Lists are refreshed even when a
     * payload lacks the ids that the removals need.
     */
    override fun processNotification(eventType: String, data: Map<String, Any?>) {
        val notificationTypeString = data["notificationType"] as? String
        // A missing or non-string notificationType yields DEFAULT, as does an unknown one through
        // createNotificationType. Only DEFAULT lets the show calls below run; any other type just
        // refreshes lists.
        val notificationType = notificationTypeString?.let { createNotificationType(it) } ?: NotificationType.DEFAULT
        Log.dr("event: $eventType, type: $notificationType, data: $data")

        when (eventType) {
            "PickingAssignedToUserPushEvent", "PickingTaskCancelledPushEvent" -> {
                val taskId = data["taskId"] as? String
                // Clears three notifications under this task id: picking accepted (1), partner
                // picking completed (11) and hub partner picking completed (12).
                taskId?.let {
                    removeNotification(it, 1)
                    removeNotification(it, 11 )
                    removeNotification(it, 12 )
                }
                // Receivers registered locally for this action reload the picking list. The
                // broadcast goes out even when taskId is absent.
                sendUpdateIntent(Intent("update_picking_list"))
            }

            "UnpickingAssignedToUserPushEvent" -> {
                (data["taskId"] as? String)?.let { removeNotification(it, 5) }
                sendUpdateIntent(Intent("update_picking_list"))
            }

            "DeliveryAssignedToUserPushEvent", "DeliveryTaskCancelledPushEvent" -> {
                (data["orderId"] as? String)?.let {
                    // Under the order id, 5 is the delivery accepted notification and 8 is the one
                    // from showDeliveryConsolidatedOrderAcceptedNotification.
                    removeNotification(it, 5)
                    removeNotification(it, 8)
                }
                sendUpdateIntent(Intent("update_delivery_list"))
            }

            "DeliveryConsolidatedOrderAcceptedPushEvent" -> {
                // Makes sure the channel exists before the show method posts to it; from API 26
                // on, a post to a channel that was never created is not displayed.
                initChannel(CHANNEL_ID)

                sendUpdateIntent(Intent("update_delivery_list"))
                if (notificationType == NotificationType.DEFAULT) {
                    showDeliveryConsolidatedOrderAcceptedNotification(data)
                }
            }


            "ShippingAssignedToUserPushEvent", "ShippingTaskAcceptedPushEvent",
            "ShippingAssignedTaskCancelPushEvent", "ShippingTaskCancelledPushEvent" -> {
                initChannel(CHANNEL_ID)

                // Shipping events only refresh the shipping list; they neither post nor remove any
                // notification.
                sendUpdateIntent(Intent("update_shipping_list"))
            }

            "PickingTaskAcceptedPushEvent" -> {
                initChannel(CHANNEL_ID)

                sendUpdateIntent(Intent("update_picking_list"))
                if (notificationType == NotificationType.DEFAULT) {
                    showPickingTaskAcceptedNotification(data)
                }
            }

            "HubPickingTaskAcceptedPushEvent" -> {
                initChannel(CHANNEL_ID)

                sendUpdateIntent(Intent("update_picking_list"))
                if (notificationType == NotificationType.DEFAULT) {
                    showHubPickingTaskAcceptedNotification(data)
                }
            }

            "UnpickingTaskAcceptedPushEvent" -> {
                initChannel(CHANNEL_ID)

                sendUpdateIntent(Intent("update_picking_list"))
                if (notificationType == NotificationType.DEFAULT) {
                    showUnpickingTaskAcceptedNotification(data)
                }
            }

            "DeliveryTaskAcceptedPushEvent" -> {
                initChannel(CHANNEL_ID)

                sendUpdateIntent(Intent("update_delivery_list"))
                if (notificationType == NotificationType.DEFAULT) {
                    showDeliveryTaskAcceptedNotification(data)
                }
            }

            "DeliveryAssignedTaskCancelPushEvent" -> {
                initChannel(CHANNEL_ID)

                sendUpdateIntent(Intent("update_delivery_list"))
                if (notificationType == NotificationType.DEFAULT) {
                    showDeliveryTaskCancelledNotification(data)
                }
            }

            "DeliveryTaskReminderPushEvent" -> {
                initChannel(CHANNEL_ID)

                // Reminders refresh no list; they only post a notification, and only for DEFAULT.
                if (notificationType == NotificationType.DEFAULT) {
                    showDeliveryTaskReminderNotification(data)
                }
            }

            "PickingByPartnerCompletedPushEvent" -> {
                initChannel(CHANNEL_ID)
                sendUpdateIntent(Intent("update_picking_list"))
                // A second, task-specific broadcast carries the task id, so a screen showing that
                // picking task can react, in addition to the general list refresh.
                sendUpdateIntent(
                    Intent("update_on_partner_picking_completed").putExtra(
                        "extras_picking_task_id",
                        data["taskId"] as String))

                if (notificationType == NotificationType.DEFAULT) {
                    showPartnerPickingCompletedNotification(data)
                }
            }

            "HubPickingAssignedToUserPushEvent", "HubPickingTaskCancelledPushEvent" -> {
                (data["taskId"] as? String)?.let {
                    // Under the task id, 7 is hub picking accepted, and 11 and 12 are the two
                    // partner completed notifications.
                    removeNotification(it, 7)
                    removeNotification(it, 11)
                    removeNotification(it, 12)
                }
                sendUpdateIntent(Intent("update_picking_list"))
            }

            "AssignmentTaskRegisteredPushEvent" -> {
                initChannel(CHANNEL_ID)

                // Both the regular and the admin assignment lists are refreshed from the same
                // event.
                sendUpdateIntent(Intent("update_assignment_list"))
                sendUpdateIntent(Intent("update_admin_assignment_list"))
                if (notificationType == NotificationType.DEFAULT) {
                    showAssignmentTaskAcceptedNotification(data)
                }
            }

            "AssignmentTaskFinishedPushEvent" -> {
                initChannel(CHANNEL_ID)

                sendUpdateIntent(Intent("update_assignment_list"))
                sendUpdateIntent(Intent("update_admin_assignment_list"))
                val taskId = data["taskId"] as? String
                // The early return comes after the broadcasts, so the lists refresh even without a
                // task id; only the removal of the assignment notification (id 10) is skipped.
                if (taskId == null) return
                removeNotification(taskId, 10)
            }

            "HubPickingByPartnerCompletedPushEvent" -> {
                initChannel(CHANNEL_ID)
                sendUpdateIntent(Intent("update_picking_list"))
                // Same pattern as the partner picking branch, with hub-specific action and extra
                // names that receivers must match.
                sendUpdateIntent(
                    Intent("update_on_partner_hub_picking_completed").putExtra(
                        "extras_hub_picking_task_id",
                        data["taskId"] as String))
                if (notificationType == NotificationType.DEFAULT){
                    showHubPartnerPickingCompletedNotification(data)
                }
            }

            "NewsLetterPushEvent" -> {
                // Newsletters use the separate messages channel, so users can silence them without
                // losing task notifications.
                initChannel(CHANNEL_MESSAGES_ID)

                val title = data["title"]  as? String
                val text = (data["text"]) as? String
                // A null tag with fixed id 4 means each newsletter replaces the previous one
                // instead of stacking. Title and text come straight from the payload and may be
                // null.
                showNewsLetterNotification(tag = null, id = 4, title = title, text = text)
            }


            else -> Log.ec(Exception("Unexpected Push Event type: $eventType"))
        }
    }

    private fun sendUpdateIntent(intent: Intent) {
        // LocalBroadcastManager delivers only to receivers registered in this process. Each intent
        // carries just an action, plus one extra in the partner completion cases.
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
    }

    private fun showNewsLetterNotification(tag: String?, id: Int, title: String?, text: String?) {
        // Built without a content intent, so tapping the newsletter only dismisses it through
        // auto-cancel.
        val builder = NotificationCompat.Builder(appContext, CHANNEL_MESSAGES_ID)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setSmallIcon(R.drawable.ic_push)
        // The accent color is set only on API 23 (M) and below; later versions get no explicit
        // color from this code.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            builder.setColor(appContext.getRefColorByAttr(R.attr.text1Color))
        }


        getNotificationManager().notify(tag, id, builder.build())
    }

    /**
     * Posts the picking accepted notification under tag taskId and id 1. Tapping it opens the task
     * screen on top of the picking list.
     */
    override fun showPickingTaskAcceptedNotification(data: Map<String, Any?>) {
        val taskId = (data["taskId"]) as? String
        val deliveryDestination = (data["deliveryDestination"]) as? String
        val isPack = (data["packageExist"]) as? Boolean
        // Only an explicit true packageExist selects the package variant; a missing, null or
        // non-Boolean value leads to PickingTaskActivity.
        val packSwitcher = isPack == true

        val targetActivity = if (packSwitcher) {
            PackagePickingTaskActivity::class.java
        } else {
            PickingTaskActivity::class.java
        }

        val pickingTaskActivityIntent = Intent(appContext, targetActivity).apply {
            action = "PickingTaskAcceptedPushEvent"
            putExtra("extras_picking_task_id", taskId)
        }

        val pickingListActivityIntent = Intent(
            appContext,
            PickingListActivity::class.java
        ).apply {
            action = "picking"
        }

        // addNextIntentWithParentStack also inserts any parents declared for PickingListActivity.
        // The task screen goes on top, so Back from the task returns to the list.
        val stackBuilder = TaskStackBuilder.create(appContext).apply {
            addNextIntentWithParentStack(pickingListActivityIntent)
            addNextIntent(pickingTaskActivityIntent)
        }

        // The request code is the task id's hash, so different tasks get separate PendingIntents.
        // A repeat for the same task reuses the existing one, and FLAG_UPDATE_CURRENT replaces its
        // extras with the new ones.
        val pendingIntent = stackBuilder.getPendingIntent(
            taskId.hashCode(),
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = NotificationCompat.Builder(appContext, CHANNEL_ID)
            .setContentTitle(appContext.getString(R.string.notification_picking_task_accepted_title))
            .setContentText(deliveryDestination)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setSmallIcon(R.drawable.ic_push)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            builder.setColor(appContext.getRefColorByAttr(R.attr.text1Color))
        }
        builder.setContentIntent(pendingIntent)

        // Posting again with the same taskId and 1 replaces the notification already shown.
        // PickingAssignedToUserPushEvent and PickingTaskCancelledPushEvent cancel this pair.
        getNotificationManager().notify(
            taskId,
            1,
            builder.build()
        )
    }

    /**
     * Same flow as picking accepted but always opens HubPickingTaskActivity, with its own extra
     * key and no package check.
     */
    override fun showHubPickingTaskAcceptedNotification(data: Map<String, Any?>) {
        val taskId = (data["taskId"]) as? String
        val deliveryDestination = (data["deliveryDestination"]) as? String

        val pickingTaskActivityIntent = Intent(appContext, HubPickingTaskActivity::class.java).apply {
            action = "HubPickingTaskAcceptedPushEvent"
            putExtra("extras_hub_picking_task_id", taskId)
        }

        val pickingListActivityIntent = Intent(
            appContext,
        PickingListActivity::class.java
        ).apply {
            action = "picking"
        }

        val stackBuilder = TaskStackBuilder.create(appContext).apply {
            addNextIntentWithParentStack(pickingListActivityIntent)
            addNextIntent(pickingTaskActivityIntent)
        }

        val pendingIntent = stackBuilder.getPendingIntent(
            taskId.hashCode(),
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = NotificationCompat.Builder(appContext, CHANNEL_ID)
            .setContentTitle(appContext.getString(R.string.notification_picking_task_accepted_title))
            .setContentText(deliveryDestination)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setSmallIcon(R.drawable.ic_push)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            builder.setColor(appContext.getRefColorByAttr(R.attr.text1Color))
        }
        builder.setContentIntent(pendingIntent)

        // Id 7 matches the removal in the hub picking assigned or cancelled branch.
        getNotificationManager().notify(
            taskId,
            7,
            builder.build()
        )
    }

    /**
     * Mirrors the picking accepted flow, choosing between package and plain unpack screens by
     * packageExist, and keys the task id under extras_unpack_task_id.
     */
    override fun showUnpickingTaskAcceptedNotification(data: Map<String, Any?>) {
        val taskId = (data["taskId"]) as? String
        val deliveryDestination = (data["deliveryDestination"]) as? String
        val isPack = (data["packageExist"]) as? Boolean
        val packSwitcher = isPack == true

        val targetActivity = if (packSwitcher) {
            PackageUnpackTaskActivity::class.java
        } else {
            UnpackTaskActivity::class.java
        }

        val unpackTaskActivityIntent = Intent(appContext, targetActivity).apply {
            action = "UnpickingTaskAcceptedPushEvent"
            putExtra("extras_unpack_task_id", taskId)
        }

        val unpackListActivityIntent = Intent(
            appContext,
            PickingListActivity::class.java
        ).apply {
            action = "picking"
        }

        val stackBuilder = TaskStackBuilder.create(appContext).apply {
            addNextIntentWithParentStack(unpackListActivityIntent)
            addNextIntent(unpackTaskActivityIntent)
        }

        val pendingIntent = stackBuilder.getPendingIntent(
            taskId.hashCode(),
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = NotificationCompat.Builder(appContext, CHANNEL_ID)
            .setContentTitle(appContext.getString(R.string.notification_unpacking_task_accepted_title))
            .setContentText(deliveryDestination)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setSmallIcon(R.drawable.ic_push)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            builder.setColor(appContext.getRefColorByAttr(R.attr.text1Color))
        }
        builder.setContentIntent(pendingIntent)

        // Id 5 under the task id; UnpickingAssignedToUserPushEvent removes it. The delivery
        // notifications also use 5, but under order ids as tags.
        getNotificationManager().notify(
            taskId,
            5,
            builder.build()
        )
    }

    override fun showDeliveryTaskCancelledNotification(data: Map<String, Any?>) {
        val taskId = data["taskId"] as? String
        val deliveryDestination = data["deliveryDestination"] as? String
        // The task id goes into the intent, while the order id serves as the request code and the
        // notification tag.
        val orderId = data["orderId"] as? String
        val packSwitcher = (data["packageExist"] as? Boolean) == true

        val pickingTaskActivityIntent = Intent(appContext, DeliveryTaskActivity::class.java).apply {
            action = "DeliveryAssignedTaskCancelPushEvent"
            putExtra("extras_delivery_task_id", taskId)
            // packageExist travels as an extra here, where the picking and unpacking methods use
            // it to choose the activity instead.
            putExtra("extras_delivery_package_exist", packSwitcher)
        }

        val deliveryListActivityIntent = Intent(
            appContext,
            DeliveryListActivity::class.java
        ).apply {
            action = "delivery"
        }

        val stackBuilder = TaskStackBuilder.create(appContext).apply {
            addNextIntentWithParentStack(deliveryListActivityIntent)
            addNextIntent(pickingTaskActivityIntent)
        }

        val pendingIntent = stackBuilder.getPendingIntent(
            orderId.hashCode(),
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = NotificationCompat.Builder(appContext, CHANNEL_ID)
            .setContentTitle(appContext.getString(R.string.notification_delivery_task_cancelled_title))
            .setContentText(deliveryDestination)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setSmallIcon(R.drawable.ic_push)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            builder.setColor(appContext.getRefColorByAttr(R.attr.text1Color))
        }
        builder.setContentIntent(pendingIntent)
        // Removes the accepted (5) and consolidated (8) notifications for the same order first, so
        // the order shows only the cancellation (6).
        if (orderId != null) {
            removeNotification(orderId, 5)
            removeNotification(orderId, 8)
        }
        getNotificationManager().notify(
            orderId,
            6,
            builder.build()
        )
    }

    /**
     * Tapping this notification opens only the delivery list; no task screen is stacked on top.
     */
    override fun showDeliveryTaskAcceptedNotification(data: Map<String, Any?>) {
        val orderId = data["orderId"] as? String
        val deliveryDestination = data["deliveryDestination"] as? String

        val deliveryListActivityIntent =
            Intent(appContext, DeliveryListActivity::class.java).apply {
                action = "delivery"
            }

        val stackBuilder = TaskStackBuilder.create(appContext).apply {
            addNextIntentWithParentStack(deliveryListActivityIntent)
        }

        val pendingIntent = stackBuilder.getPendingIntent(
            orderId.hashCode(),
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = NotificationCompat.Builder(appContext, CHANNEL_ID)
            .setContentTitle(appContext.getString(R.string.notification_delivery_task_accepted_title))
            .setContentText(deliveryDestination)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setSmallIcon(R.drawable.ic_push)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            builder.setColor(appContext.getRefColorByAttr(R.attr.text1Color))
        }
        builder.setContentIntent(pendingIntent)

        // Id 5 under the order id. It is replaced by 6 in the cancellation method and removed by 8
        // in showDeliveryConsolidatedOrderAcceptedNotification.
        getNotificationManager().notify(
            orderId,
            5,
            builder.build()
        )
    }

    /**
     * Keyed by task id with id 9. Title and text both come from resources, and nothing from the
     * payload except the task id is shown or passed on.
     */
    override fun showDeliveryTaskReminderNotification(data: Map<String, Any?>) {
        val taskId = data["taskId"] as? String

        val deliveryTaskActivityIntent =
            Intent(appContext, DeliveryTaskActivity::class.java).apply {
                // Unlike the other task screens, this intent's action is "delivery" rather than
                // the event name.
                action = "delivery"
                putExtra("extras_delivery_task_id", taskId)
            }

        val stackBuilder = TaskStackBuilder.create(appContext).apply {
            addNextIntentWithParentStack(Intent(appContext, DeliveryListActivity::class.java).apply {
                action = "delivery"
            })
            addNextIntent(deliveryTaskActivityIntent)
        }

        val pendingIntent = stackBuilder.getPendingIntent(
            taskId.hashCode(),
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = NotificationCompat.Builder(appContext, CHANNEL_ID)
            .setContentTitle(appContext.getString(R.string.notification_delivery_task_reminder_title))
            .setContentText(appContext.getString(R.string.notification_delivery_task_reminder_message))
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setSmallIcon(R.drawable.ic_push)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            builder.setColor(appContext.getRefColorByAttr(R.attr.text1Color))
        }
        builder.setContentIntent(pendingIntent)

        getNotificationManager().notify(
            taskId,
            9,
            builder.build()
        )
    }

    /**
     * Same stack and request code scheme as showDeliveryTaskAcceptedNotification, but with its own
     * title and id 8.
     */
    override fun showDeliveryConsolidatedOrderAcceptedNotification(data: Map<String, Any?>) {
        val orderId = data["orderId"] as? String
        val deliveryDestination = data["deliveryDestination"] as? String

        val deliveryListActivityIntent =
            Intent(appContext, DeliveryListActivity::class.java).apply {
                action = "delivery"
            }

        val stackBuilder = TaskStackBuilder.create(appContext).apply {
            addNextIntentWithParentStack(deliveryListActivityIntent)
        }

        val pendingIntent = stackBuilder.getPendingIntent(
            orderId.hashCode(),
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = NotificationCompat.Builder(appContext, CHANNEL_ID)
            .setContentTitle(appContext.getString(R.string.notification_delivery_add_to_route))
            .setContentText(deliveryDestination)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setSmallIcon(R.drawable.ic_push)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            builder.setColor(appContext.getRefColorByAttr(R.attr.text1Color))
        }
        builder.setContentIntent(pendingIntent)
        // Drops the plain accepted notification (5) for this order, so only the consolidated one
        // (8) remains.
        if (orderId != null) {
            removeNotification(orderId, 5)
        }

        getNotificationManager().notify(
            orderId,
            8,
            builder.build()
        )
    }

    /**
     * Posts the partner completion notice under tag taskId and id 11. The message combines the
     * destination and a pluralised product count.
     */
    override fun showPartnerPickingCompletedNotification(data: Map<String, Any?>) {
        val taskId = data["taskId"] as? String
        val deliveryDestination = data["deliveryDestination"] as? String
        // productsQuantity both selects the plural form and fills in the number; for example, 3
        // selects the resource's form for three and formats "3" into it.
        val productsQuantity = data["productsQuantity"] as Int

        val pickingTaskActivityIntent = Intent(appContext, PickingTaskActivity::class.java).apply {
            action = "PickingByPartnerCompletedPushEvent"
            putExtra("extras_picking_task_id", taskId)
        }

        val pickingListActivityIntent = Intent(
            appContext,
            PickingListActivity::class.java
        ).apply {
            action = "picking"
        }

        val stackBuilder = TaskStackBuilder.create(appContext).apply {
            addNextIntentWithParentStack(pickingListActivityIntent)
            addNextIntent(pickingTaskActivityIntent)
        }

        val pendingIntent = stackBuilder.getPendingIntent(
            taskId.hashCode(),
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The message template takes two arguments in order: the destination, then the already
        // pluralised product count string.
        val builder = NotificationCompat.Builder(appContext, CHANNEL_ID)
            .setContentTitle(appContext.getString(R.string.notification_picking_by_partner_completed_title))
            .setContentText(appContext.getString(R.string.notification_picking_by_partner_completed_message,
                deliveryDestination ,
                appContext.resources.getQuantityString(
                    R.plurals.customer_order_total_products,
                productsQuantity,
                productsQuantity
                )
            ))
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setSmallIcon(R.drawable.ic_push)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            builder.setColor(appContext.getRefColorByAttr(R.attr.text1Color))
        }

        builder.setContentIntent(pendingIntent)
        // Id 11 under the task id; the picking assigned and cancelled branches clear it.
        getNotificationManager().notify(
            taskId,
            11,
            builder.build()
        )


    }

    /**
     * Hub counterpart of showPartnerPickingCompletedNotification, opening HubPickingTaskActivity
     * and posting under id 12.
     */
    override fun showHubPartnerPickingCompletedNotification(data: Map<String, Any?>) {
        val taskId = data["taskId"] as? String
        val deliveryDestination = data["deliveryDestination"] as? String
        val productsQuantity = data["productsQuantity"] as Int

        val pickingTaskActivityIntent = Intent(appContext, HubPickingTaskActivity::class.java).apply {
            action = "HubPickingByPartnerCompletedPushEvent"
            putExtra("extras_hub_picking_task_id", taskId)
        }

        val pickingListActivityIntent = Intent(
            appContext,
            PickingListActivity::class.java
        ).apply {
            action = "picking"
        }

        val stackBuilder = TaskStackBuilder.create(appContext).apply {
            addNextIntentWithParentStack(pickingListActivityIntent)
            addNextIntent(pickingTaskActivityIntent)
        }

        val pendingIntent = stackBuilder.getPendingIntent(
            taskId.hashCode(),
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = NotificationCompat.Builder(appContext, CHANNEL_ID)
            .setContentTitle(appContext.getString(R.string.notification_picking_by_partner_completed_title))
            .setContentText(appContext.getString(R.string.notification_picking_by_partner_completed_message,
                deliveryDestination ,
                appContext.resources.getQuantityString(
                    R.plurals.customer_order_total_products,
                    productsQuantity,
                    productsQuantity
                )
            ))
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setSmallIcon(R.drawable.ic_push)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            builder.setColor(appContext.getRefColorByAttr(R.attr.text1Color))
        }

        builder.setContentIntent(pendingIntent)
        // Id 12 under the task id; both the picking and the hub picking assigned or cancelled
        // branches clear it.
        getNotificationManager().notify(
            taskId,
            12,
            builder.build()
        )


    }

    /**
     * Shows the registered assignment with its description as text, under tag taskId and id 10.
     */
    override fun showAssignmentTaskAcceptedNotification(data: Map<String, Any?>) {
        val taskId = data["taskId"] as? String
        val taskDescription = data["taskDescription"] as? String

        val deliveryTaskActivityIntent = Intent(appContext, ResponsibleAssignmentActivity::class.java).apply {
            action = "AssignmentTaskRegisteredPushEvent"
            putExtra("extras_assignment_task_id", taskId)
        }

        // The assignment screen sits on top of DeliveryListActivity, so Back from it leads to the
        // delivery list.
        val stackBuilder = TaskStackBuilder.create(appContext).apply {
            addNextIntentWithParentStack(Intent(appContext, DeliveryListActivity::class.java).apply {
                action = "delivery"
            })
            addNextIntent(deliveryTaskActivityIntent)
        }

        val pendingIntent = stackBuilder.getPendingIntent(
            taskId.hashCode(),
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = NotificationCompat.Builder(appContext, CHANNEL_ID)
            .setContentTitle(appContext.getString(R.string.notification_assignment_task_accepted_title))
            .setContentText(taskDescription)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setSmallIcon(R.drawable.ic_push)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            builder.setColor(appContext.getRefColorByAttr(R.attr.text1Color))
        }
        builder.setContentIntent(pendingIntent)

        // Id 10 is removed by AssignmentTaskFinishedPushEvent when that event carries the task id.
        getNotificationManager().notify(
            taskId,
            10,
            builder.build()
        )
    }

    companion object {
        /**
         * These ids are how the system identifies the channels. Renaming one creates a new channel
         * on devices and leaves the old one in place with its user settings.
         */
        private const val CHANNEL_ID = "hive_notifications"
        private const val CHANNEL_MESSAGES_ID = "hive_messages"
    }
}
