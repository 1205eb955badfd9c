/*
 * Starts the AppsFlyer SDK: init registers the dev key, the injected conversion listener and the
 * context with AppsFlyerLib, and only then calls start on that same context.
 */
package ru.syvevo.rbforecasts.appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerLib
import org.koin.core.annotation.Single

@Single
class AppsFlyerImpl(
    private val appsFlyerLib: AppsFlyerLib,
    private val conversionListener: MyAppsFlyerConversionListener,
    private val context: Context
) : IAppsFlyer {

    override fun init() {
        appsFlyerLib.init(DEV_KEY, conversionListener, context)
        appsFlyerLib.start(context)
    }

    private companion object {
        const val DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"
    }
}
