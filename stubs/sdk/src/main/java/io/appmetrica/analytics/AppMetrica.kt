// Stand-in for the AppMetrica analytics SDK: the served build rejects the code's placeholder
// API key at activate() (it must be a UUID) and would send data to its own servers.
package io.appmetrica.analytics

import android.content.Context
import android.util.Log
import java.util.UUID

/**
 * Writes the reported events to the log instead of sending them anywhere. The device id is a
 * random UUID made on first use and kept in SharedPreferences, so it stays the same per install.
 */
object AppMetrica {

    private const val TAG = "AppMetrica"
    private const val PREFS = "appmetrica_stand_in"
    private const val KEY_DEVICE_ID = "device_id"

    @Volatile
    private var config: AppMetricaConfig? = null

    @JvmStatic
    fun activate(context: Context, config: AppMetricaConfig) {
        this.config = config
        if (config.logs) {
            Log.d(TAG, "activated, device id ${getDeviceId(context)}, crash reporting ${config.crashReporting}")
        }
    }

    @JvmStatic
    fun reportEvent(eventName: String, attributes: Map<String, Any?>?) {
        Log.d(TAG, "event $eventName ${attributes.orEmpty()}")
    }

    @JvmStatic
    @Synchronized
    fun getDeviceId(context: Context): String? {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs.getString(KEY_DEVICE_ID, null)?.let { return it }
        val id = UUID.randomUUID().toString()
        prefs.edit().putString(KEY_DEVICE_ID, id).apply()
        return id
    }
}
