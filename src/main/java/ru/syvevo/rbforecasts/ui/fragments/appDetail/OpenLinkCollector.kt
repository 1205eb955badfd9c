package ru.syvevo.rbforecasts.ui.fragments.appDetail

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

class OpenLinkCollector(
    private val fragment: AppDetailFragment,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Null is skipped, so no browser opens; Uri.parse accepts any string without validating
        // it.
        val link = value ?: return
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(link)
        fragment.startActivity(browserIntent)
    }
}
