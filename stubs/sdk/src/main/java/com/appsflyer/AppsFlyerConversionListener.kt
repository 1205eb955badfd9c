// Stand-in for the AppsFlyer SDK, which no registry serves; it sends nothing off the machine.
package com.appsflyer

/**
 * Receives the install attribution that AppsFlyerLib.start looks up.
 */
interface AppsFlyerConversionListener {
    fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?)
    fun onConversionDataFail(error: String?)
}
