// Stand-in for the Mindbox mobile SDK (cloud.mindbox:mobile-sdk), which no registry serves: it keeps the configuration,
// push tokens, operations and push clicks in memory and writes them to Logcat; nothing is sent off the device.
package cloud.mindbox.mobile_sdk

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import cloud.mindbox.mobile_sdk.models.operation.request.OperationBodyRequest
import cloud.mindbox.mobile_sdk.pushes.MindboxPushService

import com.google.firebase.messaging.RemoteMessage

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Operations run before [init] wait in a queue and are logged once it has run. A Mindbox push is a
 * data message with the keys [KEY_UNIQUE_KEY], [KEY_TITLE], [KEY_MESSAGE] and, optionally,
 * [KEY_URL]; its notification opens the given activity with the push's key and URL as extras.
 */
object Mindbox {
    private const val TAG = "Mindbox"
    private const val PREFS = "mindbox_stand_in"
    private const val PREF_DEVICE_UUID = "device_uuid"

    const val KEY_UNIQUE_KEY = "uniqueKey"
    const val KEY_TITLE = "title"
    const val KEY_MESSAGE = "message"
    const val KEY_URL = "clickUrl"

    private const val EXTRA_UNIQUE_KEY = "cloud.mindbox.push.UNIQUE_KEY"
    private const val EXTRA_URL = "cloud.mindbox.push.URL"

    @Volatile
    private var configuration: MindboxConfiguration? = null

    @Volatile
    private var deviceUuid: String? = null

    private val pushServices = CopyOnWriteArrayList<MindboxPushService>()
    private val pushTokens = ConcurrentHashMap<String, String>()
    private val pendingOperations = CopyOnWriteArrayList<Pair<String, OperationBodyRequest>>()
    private val operations = CopyOnWriteArrayList<Pair<String, OperationBodyRequest>>()
    private val clickedPushes = CopyOnWriteArrayList<String>()

    fun init(context: Context, configuration: MindboxConfiguration, pushServices: List<MindboxPushService>) {
        val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val known = prefs.getString(PREF_DEVICE_UUID, null)
        val uuid = known ?: UUID.randomUUID().toString().also { prefs.edit().putString(PREF_DEVICE_UUID, it).apply() }
        deviceUuid = uuid
        this.pushServices.clear()
        this.pushServices.addAll(pushServices)
        this.configuration = configuration
        Log.i(TAG, "init $configuration, device $uuid, push services ${pushServices.map { it.tag }}")
        if (known == null && configuration.shouldCreateCustomer) {
            Log.i(TAG, "customer created for device $uuid" +
                if (configuration.subscribeCustomerIfCreated) " and subscribed" else "")
        }
        while (pendingOperations.isNotEmpty()) {
            val (name, body) = pendingOperations.removeAt(0)
            record(name, body)
        }
    }

    fun executeAsyncOperation(context: Context, operationSystemName: String, operationBody: OperationBodyRequest) {
        if (configuration == null) {
            pendingOperations.add(operationSystemName to operationBody)
            Log.i(TAG, "operation $operationSystemName queued until init")
        } else {
            record(operationSystemName, operationBody)
        }
    }

    private fun record(operationSystemName: String, operationBody: OperationBodyRequest) {
        operations.add(operationSystemName to operationBody)
        Log.i(TAG, "operation $operationSystemName (device $deviceUuid): $operationBody")
    }

    fun updatePushToken(context: Context, token: String, pushService: MindboxPushService) {
        val previous = pushTokens.put(pushService.tag, token)
        if (previous != token) Log.i(TAG, "${pushService.tag} push token updated: $token")
    }

    /**
     * Shows [message] as a notification on [channelId] (created with [channelName] and
     * [channelDescription] where channels exist) when it is a Mindbox push; returns whether it was.
     */
    fun handleRemoteMessage(
        context: Context,
        message: RemoteMessage,
        channelId: String,
        channelName: String,
        channelDescription: String?,
        pushSmallIcon: Int,
        activityClass: Class<out Activity>,
    ): Boolean {
        val data = message.data
        val uniqueKey = data[KEY_UNIQUE_KEY] ?: return false
        val manager = context.getSystemService(NotificationManager::class.java) ?: return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = channelDescription
            manager.createNotificationChannel(channel)
        }
        val intent = Intent(context, activityClass)
            .putExtra(EXTRA_UNIQUE_KEY, uniqueKey)
            .putExtra(EXTRA_URL, data[KEY_URL])
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val pendingIntent = PendingIntent.getActivity(
            context, uniqueKey.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(pushSmallIcon)
            .setContentTitle(data[KEY_TITLE])
            .setContentText(data[KEY_MESSAGE])
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        manager.notify(uniqueKey.hashCode(), notification)
        Log.i(TAG, "push $uniqueKey shown on $channelId")
        return true
    }

    /** Records the click of a Mindbox push's notification; returns whether [intent] came from one. */
    fun onPushClicked(context: Context, intent: Intent): Boolean {
        val uniqueKey = intent.getStringExtra(EXTRA_UNIQUE_KEY) ?: return false
        clickedPushes.add(uniqueKey)
        Log.i(TAG, "push $uniqueKey clicked")
        return true
    }

    /** The URL of the Mindbox push whose notification started [intent], or null. */
    fun getUrlFromPushIntent(intent: Intent?): String? = intent?.getStringExtra(EXTRA_URL)
}
