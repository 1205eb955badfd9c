/*
 * Clears web data: the first function removes cookies and cache, and the second also wipes web
 * storage, history, form data and SSL choices.
 */
package ru.syvevo.rbforecasts.extensions

import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView

fun WebView.clearWebViewCookies(){
    CookieManager.getInstance().removeAllCookies { }
    clearCache(true)
}

fun WebView.clearAllStorages(){
    WebStorage.getInstance().deleteAllData()
    CookieManager.getInstance().removeAllCookies(null)
    clearCache(true)
    clearHistory()
    clearFormData()
    clearSslPreferences()
}
