/*
 * Flow collector that turns each emitted URL string into a view intent and starts it from the
 * fragment, so the system picks the app that opens it.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import android.content.Intent
import android.net.Uri

import kotlinx.coroutines.flow.FlowCollector

/** Opens each non-null emitted URL with an [Intent.ACTION_VIEW] intent. */
internal class ForecastsCollectFlow1Collector<T>(private val fragment: ForecastsFragment) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        value ?: return

        val url = value as String

        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        // Throws ActivityNotFoundException when no installed app can handle the parsed URI.
        fragment.startActivity(intent)
    }
}
