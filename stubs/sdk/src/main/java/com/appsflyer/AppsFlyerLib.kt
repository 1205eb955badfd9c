// Stand-in for the AppsFlyer SDK, which no registry serves; it sends nothing off the machine.
package com.appsflyer

import android.content.Context
import android.util.Log

/**
 * Writes the events the app logs to the log instead of sending them. There is no attribution
 * service to ask, so start reports the attribution lookup as failed.
 */
class AppsFlyerLib private constructor() {

    private var devKey: String? = null
    private var conversionListener: AppsFlyerConversionListener? = null
    private var started = false

    fun init(devKey: String, conversionListener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        this.devKey = devKey
        this.conversionListener = conversionListener
        return this
    }

    fun start(context: Context) {
        check(devKey != null) { "AppsFlyerLib.init must be called before start" }
        if (started) return
        started = true
        conversionListener?.onConversionDataFail("no attribution service on this machine")
    }

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any?>?) {
        Log.d(TAG, "event $eventName ${eventValues.orEmpty()}")
    }

    companion object {
        private const val TAG = "AppsFlyer"
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
