/*
 * Opens each non-null string from the flow as a link through an ACTION_VIEW intent started from
 * the fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

class UrlCollector(private val fragment: EventFragment) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == null) return

        (value as String).let { url ->
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // Uri.parse does not check the string; if no app can handle the resulting link,
                // the exception below is caught and the value is dropped.
                data = Uri.parse(url)
            }

            try {
                fragment.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No installed app can open this link.
            }
        }
    }
}
