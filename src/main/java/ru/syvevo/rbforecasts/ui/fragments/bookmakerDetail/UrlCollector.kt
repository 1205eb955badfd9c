/*
 * Opens each non-null string emitted by a flow by parsing it as a URI and starting an ACTION_VIEW
 * intent from the fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

class UrlCollector<T>(
    private val fragment: BookmakerDetailFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null is skipped; any other value must be a String.
        value ?: return
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(value as String)
        }
        // If no installed app handles the URI, startActivity throws ActivityNotFoundException.
        fragment.startActivity(intent)
    }
}
