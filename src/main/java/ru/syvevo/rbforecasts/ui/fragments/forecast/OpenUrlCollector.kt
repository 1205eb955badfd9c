/*
 * Opens each non-null URL string from the flow in an activity that handles ACTION_VIEW for it,
 * started from the forecast fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast

import android.content.Intent
import android.net.Uri

import kotlinx.coroutines.flow.FlowCollector

class OpenUrlCollector<T>(private val fragment: ForecastFragment) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        if (value == null) return

        (value as String).let {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(it)
            fragment.startActivity(intent)
        }
    }
}
