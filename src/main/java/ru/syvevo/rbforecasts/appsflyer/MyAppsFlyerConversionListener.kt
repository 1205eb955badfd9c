/*
 * Receives the AppsFlyer conversion callbacks and writes each one to the debug log under one tag;
 * Koin registers it as a single instance bound to AppsFlyerConversionListener.
 */
package ru.syvevo.rbforecasts.appsflyer

import android.util.Log
import com.appsflyer.AppsFlyerConversionListener
import org.koin.core.annotation.Single

/**
 * The app makes no use of install attribution beyond logging it.
 */
@Single(binds = [AppsFlyerConversionListener::class])
class MyAppsFlyerConversionListener : AppsFlyerConversionListener {

    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        Log.d(TAG, "conversion data: $conversionData")
    }

    /**
     * A null error is logged as the text null.
     */
    override fun onConversionDataFail(error: String?) {
        Log.d(TAG, "conversion data failed: $error")
    }

    private companion object {
        const val TAG = "AppsFlyerConversion"
    }
}
