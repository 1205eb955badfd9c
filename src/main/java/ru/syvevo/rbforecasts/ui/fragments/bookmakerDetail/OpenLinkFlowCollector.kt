/*
 * Opens each non-null emitted string as a URI by starting an ACTION_VIEW activity intent from the
 * fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

class OpenLinkFlowCollector(
    private val fragment: BookmakerDetailFragment
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null emission starts nothing.
        if (value == null) return
        Intent(Intent.ACTION_VIEW).also {
            it.data = Uri.parse(value)
            // If no activity can handle the URI, startActivity throws ActivityNotFoundException,
            // which propagates out of emit to the collecting coroutine.
            fragment.startActivity(it)
        }
    }
}
