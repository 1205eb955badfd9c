package ru.syvevo.rbforecasts

import io.appmetrica.analytics.AppMetrica

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Analytics {

    suspend fun getAnalyticsId(): String = withContext(Dispatchers.IO) {
        // A missing device ID becomes an empty string, and the lookup runs on the IO dispatcher.
        AppMetrica.getDeviceId(App.appContext) ?: ""
    }

    fun setup(context: App) {
    }
}
