package ru.syvevo.rbforecasts.ui.fragments.appDetail

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

class ViewLinkCollector(
    private val fragment: AppDetailFragment,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Null is ignored; a non-null link opens in whichever app handles ACTION_VIEW for that
        // URI.
        val link = value ?: return
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(link)
        fragment.startActivity(browserIntent)
    }
}
