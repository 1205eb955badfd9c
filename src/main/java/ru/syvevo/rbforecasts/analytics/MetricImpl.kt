/*
 * Routes each analytics event to exactly one SDK based on its source: AppMetrica through its
 * static reporter, or AppsFlyer through the injected instance, which also needs the context.
 */
package ru.syvevo.rbforecasts.analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib
import io.appmetrica.analytics.AppMetrica
import org.koin.core.annotation.Single

/**
 * Koin provides a single shared instance.
 */
@Single
class MetricImpl(
    private val context: Context,
    private val appsFlyerLib: AppsFlyerLib
) : Metric {

    override fun logEvent(event: String, params: Map<String, Any?>, metricSource: Metric.MetricSource) {
        when (metricSource) {
            Metric.MetricSource.APP_METRICA -> AppMetrica.reportEvent(event, params)
            Metric.MetricSource.APPS_FLYER -> appsFlyerLib.logEvent(context, event, params)
        }
    }
}
