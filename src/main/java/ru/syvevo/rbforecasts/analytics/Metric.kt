package ru.syvevo.rbforecasts.analytics

/**
 * Analytics events of the screens. An event goes to AppMetrica unless metricSource names
 * AppsFlyer.
 */
interface Metric {

    enum class MetricSource { APP_METRICA, APPS_FLYER }

    fun logEvent(
        event: String,
        params: Map<String, Any?> = emptyMap(),
        metricSource: MetricSource = MetricSource.APP_METRICA
    )
}
